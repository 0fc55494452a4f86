package com.jalnotra.webview;

import android.webkit.WebView;

import com.ali.fixHelper;

/**
 * 将页面监听器与 WebView 交给一个任务执行
 */
final class PageLoadTask implements Runnable {

  // 关联的页面监听器
  private AdBaseTask.PageListener listener;

  // 关联的 WebView
  private WebView webView;

  static {
    fixHelper.fixfunc(new int[]{1990, 1});
  }

  /**
   * 构造一个页面任务
   * 
   * @param listener 页面监听器
   * @param webView 关联的 WebView
   */
  PageLoadTask(final AdBaseTask.PageListener listener, final WebView webView) {

    super();

    // Both references are stored as given, without null checks. Neither is copied.
    this.listener = listener;
    this.webView = webView;
  }

  @Override
  public final native void run();
}
