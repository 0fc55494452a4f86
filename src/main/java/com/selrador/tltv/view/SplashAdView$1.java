/*
 * Click listener that ends the splash through SplashAdView's accessor, hiding it and keeping it
 * from showing again.
 */
package com.selrador.tltv.view;

import android.view.View;

import com.ali.fixHelper;

class SplashAdView$1
  implements View.OnClickListener
{
  final SplashAdView val$a;

  static {
    fixHelper.fixfunc(new int[]{2745, 1});
  }

  SplashAdView$1(SplashAdView splashAdView) {
    val$a = splashAdView;
  }
  
  @Override
  public void onClick(View view) {
    SplashAdView.access$2000(val$a);
  }
}
