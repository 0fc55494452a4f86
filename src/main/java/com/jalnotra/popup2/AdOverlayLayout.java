/*
 * Ad overlay layout built on RelativeLayout: it holds close, image, icon, title and description
 * views, plus the ad data, request and touch listener it is bound to. Only the constructor is
 * written in Java, and it records the screen density. Building the layout, binding data, adding
 * items and creating the text container are native methods. The view and data fields start null
 * until those methods act on them.
 */
package com.jalnotra.popup2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.jalnotra.util.DeviceUtils;
import com.jalnotra.obj.AdInfo;
import com.jalnotra.obj.AdRequest;
import com.jalnotra.webview.listener.AdEventListener;
import com.jalnotra.webview.listener.AdEventListener2;

/**
 * 广告遮罩布局
 */
final public class AdOverlayLayout extends RelativeLayout {

  // 关闭按钮布局
  private ImageView closeView = null;

  // 图片布局
  private ImageView imageView = null;

  private ImageView iconView = null;

  private TextView titleView = null;

  private TextView descView = null;

  /**
   * The 2.0 default is replaced by the device value in the constructor.
   */
  private double density = 2.0;

  // 广告数据
  private AdInfo adInfo = null;

  private AdRequest adItem = null;

  // 事件监听器
  private View.OnTouchListener touchListener;

  static {
    fixHelper.fixfunc(new int[]{903, 904, 905, 906});
  }

  /**
   * 构造一个遮罩布局
   *
   * @param context 宿主环境
   */
  public AdOverlayLayout(Context context) {
    super(context);
    // getContext() returns the context passed to super, so this line works only after
    // super(context) has run.
    density = DeviceUtils.getDensity(getContext());
  }

  /**
   * 生成悬浮层布局
   *
   * @return layout
   */
  public final native ViewGroup build(RelativeLayout parent, Context context, int w, int h,
      int l, int t, boolean style, int style2, String title, String desc, AdEventListener listener,
      AdEventListener2 listener2);

  public final native void bind(AdInfo adInfo, AdRequest adItem, View.OnTouchListener listener);

  private native void addItem(ViewGroup parent, int w, int h, String url);

  private native LinearLayout createTextContainer();
}
