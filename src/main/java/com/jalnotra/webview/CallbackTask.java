/*
 * Runnable that carries an AdBaseTask.ActionCallback, stored at construction, so the callback can
 * be acted on later by whatever executes it. Its run method is native.
 */
package com.jalnotra.webview;

import com.ali.fixHelper;

final class CallbackTask implements Runnable {

  // 监听器
  private AdBaseTask.ActionCallback callback;

  static {
    fixHelper.fixfunc(new int[]{2224, 1});
  }

  /**
   * 构造默认的动作触发器
   * 
   * @param callback 回调
   */
  CallbackTask(final AdBaseTask.ActionCallback callback) {

    super();

    this.callback = callback;
  }

  @Override
  public final native void run();
}
