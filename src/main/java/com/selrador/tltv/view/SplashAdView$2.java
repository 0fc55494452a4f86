package com.selrador.tltv.view;

import android.view.View;

import com.ali.fixHelper;

class SplashAdView$2
  implements View.OnClickListener
{
  final SplashAdView val$a;

  static {
    // Binds the native method bodies of this class.
    fixHelper.fixfunc(new int[]{2747, 1});
  }

  SplashAdView$2(SplashAdView splashAdView) {
    val$a = splashAdView;
  }
  
  @Override
  public native void onClick(View view);
}
