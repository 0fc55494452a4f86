package com.jalnotra.popup2;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.jalnotra.callback.AdLoadCallback;
import com.jalnotra.webview.listener.AdEventListener;
import com.jalnotra.webview.listener.AdEventListener2;
import com.jalnotra.util.DeviceUtils;
import com.jalnotra.obj.AdInfo;
import com.jalnotra.obj.AdRequest;
import com.jalnotra.webview.AdBaseTask;

import java.util.HashMap;

final public class AdView extends RelativeLayout {

  // 广告请求
  private AdRequest adItem = null;

  // 广告数据的具体内容
  private AdInfo adInfo = null;

  // 来源 Logo
  private ImageView logo = null;

  // 主要内容布局
  private RelativeLayout contentLayout = null;

  // 主要内容 WebView
  private WebView webView = null;

  // 次要内容 WebView
  private WebView secondWebView = null;

  // 布局模式
  private int layoutMode;

  // 设备分辨率密度
  private double density = 2.0;

  // 监听器
  private AdLoadCallback config;

  static {
    // Runs once at class initialisation, before the constructor and any native method of this view
    // can be called.
    fixHelper.fixfunc(new int[]{892, 893, 894, 895, 896, 897, 898, 899, 900, 901});
  }

  /**
   * 构造一个基本广告布局容器
   *
   * @param context 宿主环境
   * @param adItem 广告请求
   * @param adInfo 一条广告内容
   */
  public AdView(Context context, AdRequest adItem, AdInfo adInfo) {
    // Field initialisers run only after super(context) returns. Callbacks from the RelativeLayout
    // constructor therefore see these fields null or zero.
    super(context);
    // Neither the request nor the info is checked for null here.
    this.adItem = adItem;
    this.adInfo = adInfo;
    // Replaces the 2.0 default once the context is available. getContext() returns it only after
    // super(context).
    density = DeviceUtils.getDensity(getContext());
  }

  /**
   * 设置加载回调
   *
   * @param callback 监听器
   */
  public final native void setLoadCallback(AdLoadCallback callback);

  /**
   * 创建内容布局
   *
   * @return LinearLayout
   */
  public final native LinearLayout createContentLayout();

  /* 分层显示 */
  private native void addWebLayer(ViewGroup parent, int z, String url);

  /**
   * 监听窗口可视变化
   */
  @Override
  protected final native void onWindowVisibilityChanged(int visibility);

  /**
   * 创建监听参数集合
   *
   * @param clickType 点击类型
   * @param clickCount 点击次数
   * @return 监听参数集合
   */
  public final native HashMap buildParams(int clickType, int clickCount);

  /**
   * 获取该 AdView 加载的广告所对应的 Task
   *
   * @return AdTask
   */
  public final native AdBaseTask getTask();

  /**
   * 查询广告来源 Logo
   *
   * @return 来源 Logo
   */
  public final native ImageView getLogo();

  /**
   * 加载广告内容
   *
   * @param params 广告参数
   * @param url Web 视图地址
   * @param localHtml 是否本地 html
   * @param absoluteHost 请求根地址
   * @param ad_key 广告标识
   * @param adType 广告类型
   */
  public final native void loadAd(HashMap params, String url, boolean localHtml,
      String absoluteHost, String ad_key, int adType, AdEventListener adEventListener,
      AdEventListener2 secondAdEventListener);

  /**
   * 查询主要内容所属的 WebView
   *
   * @return 该视图的 WebView 组件
   */
  public final native WebView getWebView();

  /**
   * 查询次要 WebView
   *
   * @return WebView
   */
  public final native WebView getSecondWebView();
}
