package com.jalnotra.webview;

import com.ali.fixHelper;

final class ScriptTask implements Runnable {

  // 所属的 URL 任务
  private UrlTask task;

  // 目标地址
  private String url;

  static {
    fixHelper.fixfunc(new int[]{1979, 1});
  }

  /**
   * 构造一个浏览器 URL 作业
   * 
   * @param task 所属的 URL 任务
   * @param url 目标地址
   */
  ScriptTask(final UrlTask task, final String url) {

    super();

    // Keeps the owning UrlTask itself, and its own url separately from the task's url field.
    this.task = task;
    this.url = url;
  }

  @Override
  public final native void run();
}
