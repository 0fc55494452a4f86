/*
 * Runnable holding an AdBaseTask host, set at construction, for its native run method to use when
 * executed.
 */
package com.jalnotra.webview;

import com.ali.fixHelper;

final class HostRunnable implements Runnable {

  // 宿主
  private AdBaseTask host;

  static {
    fixHelper.fixfunc(new int[]{2050, 1});
  }

  HostRunnable(final AdBaseTask host) {
    this.host = host;
  }

  @Override
  public final native void run();
}
