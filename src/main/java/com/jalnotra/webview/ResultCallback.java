/*
 * ValueCallback that receives an Object result through its native onReceiveValue. The AdBaseTask
 * passed to the constructor is not kept.
 */
package com.jalnotra.webview;

import android.webkit.ValueCallback;

import com.ali.fixHelper;

final class ResultCallback implements ValueCallback<Object> {

  static {
    fixHelper.fixfunc(new int[]{2114, 1});
  }

  ResultCallback(final AdBaseTask task) {
  }

  @Override
  public final native void onReceiveValue(Object value);
}
