/*
 * Runnable, one per grid item and run on its own thread, that hands the item and its title and
 * icon views to the scroll view's icon loading.
 */
package com.selrador.tltv.view;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.selrador.tltv.util.update.UpdateInfo;

class SoftwareScrollView$3
  implements Runnable
{
  final SoftwareScrollView val$d;
  final UpdateInfo.Item val$a;
  final TextView val$b;
  final ImageView val$c;

  static {
    fixHelper.fixfunc(new int[]{168, 1});
  }

  SoftwareScrollView$3(SoftwareScrollView scrollView, UpdateInfo.Item item, TextView titleView, ImageView iconView) {
    val$d = scrollView;
    val$a = item;
    val$b = titleView;
    val$c = iconView;
  }
  
  @Override
  @SuppressLint({"SdCardPath", "SimpleDateFormat"})
  public void run() {
    SoftwareScrollView.access$2100(val$d, val$a, val$b, val$c);
  }
}
