package com.jalnotra.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;

import com.ali.fixHelper;

/**
 * 监听可视与布局变化的 WebView
 */
final class ObservableWebView extends WebView {

  // 监听源
  private AdBaseTask host;

  static {
    // Runs once at class initialisation, before any constructor or overridden callback of this
    // view can run.
    fixHelper.fixfunc(new int[]{2059, 2060, 2061, 2062});
  }

  /**
   * 构造一个监视器组件
   */
  ObservableWebView(final AdBaseTask host, final Context context) {
    super(context);

    // Assigned only after super(context) returns, so any override the WebView constructor triggers
    // still sees host as null.
    this.host = host;
  }

  /**
   * 监听可视化变化
   * 
   * @param changedView 变化视图
   * @param visibility 目标可视度
   */
  @Override
  protected final native void onVisibilityChanged(View changedView, int visibility);

  /**
   * 监听窗口可视变化
   * 
   * @param visibility 可视度
   */
  @Override
  protected final native void onWindowVisibilityChanged(int visibility);

  /**
   * 监听系统配置变化
   * 
   * @param newConfig 新的系统配置
   */
  @Override
  public final native void onConfigurationChanged(Configuration newConfig);

  /**
   * 监听重新排布
   * 
   * @param changed 是否改变
   * @param left 目标left点
   * @param top 目标top点
   * @param right 目标right点
   * @param bottom 目标bottom点
   */
  @Override
  protected final native void onLayout(boolean changed, int left, int top, int right, int bottom);
}
