package com.jalnotra.webview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ali.fixHelper;

/**
 * Scroll handling is in the native onScroll. The host passed to the constructor is not kept by
 * this class.
 */
final class GestureListener extends GestureDetector.SimpleOnGestureListener {

  static {
    fixHelper.fixfunc(new int[]{2104, 1});
  }

  /**
   * 构造一个手势帮助类
   */
  GestureListener(final AdBaseTask host) {
    super();
  }

  /**
   * 定制手势动作
   * 
   * @param event1 手势事件
   * @param event2 手势事件
   * @param distanceX x 坐标偏移量
   * @param distanceY y 坐标偏移量
   * @return 是否消费该事件
   */
  @Override
  public final native boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX,
      float distanceY);
}
