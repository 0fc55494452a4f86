package com.jalnotra.webview;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * H5 触摸事件监听器
 */
final class TouchListener implements View.OnTouchListener {

  static {
    fixHelper.fixfunc(new int[]{1995, 1});
  }

  /**
   * The host is neither stored nor read here, so the listener keeps no per-host state in fields.
   */
  TouchListener(final AdBaseTask host) {

    super();
  }

  /**
   * 监听触摸事件
   * 
   * @param touchedView 触摸的目标组件
   * @param touchedEvent 触摸事件
   * @return 是否消费该事件
   */
  @Override
  public final native boolean onTouch(View touchedView, MotionEvent touchedEvent);
}
