/*
 * Runnable that pairs an AdBaseTask host with a URL string, both set once at construction, for its
 * native run method to use. The host is final and readable within the package.
 */
package com.jalnotra.webview;

import com.ali.fixHelper;

final class UrlTask implements Runnable {

  // 宿主
  final AdBaseTask host;

  // 任务使用的地址
  private String url;

  static {
    fixHelper.fixfunc(new int[]{2044, 1});
  }

  /**
   * 构造一个地址任务
   */
  UrlTask(final AdBaseTask host, final String url) {

    super();

    this.host = host;
    this.url = url;
  }

  @Override
  public final native void run();
}
