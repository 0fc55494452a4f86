package com.selrador.tltv.view;

import android.view.View;

import com.ali.fixHelper;
import com.selrador.tltv.util.update.UpdateInfo;

/**
 * Bound to one UpdateInfo.Item and its position. Both are fixed when the listener is created.
 */
class SoftwareScrollView$2
  implements View.OnClickListener
{
  final SoftwareScrollView val$c;
  final UpdateInfo.Item val$a;
  final int val$b;

  static {
    // Binds the native method bodies of this class.
    fixHelper.fixfunc(new int[]{174, 1});
  }

  SoftwareScrollView$2(SoftwareScrollView scrollView, UpdateInfo.Item item, int position) {
    val$c = scrollView;
    val$a = item;
    val$b = position;
  }
  
  @Override
  public native void onClick(View view);
}
