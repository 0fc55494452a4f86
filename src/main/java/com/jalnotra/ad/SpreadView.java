/*
 * Splash ad view. The constructor fills an AdRequest with app, device, network and location
 * details, mounts an AdOverlayLayout wrapping a RelativeLayout into the given parent, and sends
 * message 0 to a main-looper SpreadHandler. It then runs a RequestTask on the executor, either
 * with a freshly built query or with the cached response from preferences. prepareAdContent and
 * loadAdImage turn the loaded ad into a pixel size and a click rectangle, then report to the
 * handler with 4, 1 or -1. Bitmaps are kept in a BitmapLruCache sized at a quarter of the maximum
 * heap.
 */
package com.jalnotra.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ali.fixHelper;
import com.jalnotra.AdSdk;
import com.jalnotra.obj.AdRequest;
import com.jalnotra.popup2.AdOverlayLayout;
import com.jalnotra.utils.DeviceUtils;
import com.jalnotra.webview.AdBaseTask;
import com.jalnotra.webview.listener.AdEventListener;
import com.jalnotra.webview.listener.AdEventListener2;

import java.lang.ref.SoftReference;
import java.net.URLEncoder;

//包装好的开屏广告控件
public class SpreadView extends AdSdk implements View.OnTouchListener,AdEventListener,AdEventListener2 {
	/**
	 * Bitmap cache keyed by the cacheKey passed to loadAdImage; it stays null if the constructor
	 * returns early after the support-library check.
	 */
	private LruCache imageCache = null;
	private String adUrl,adId;
	private int adState;
	private AdRequest adRequest = null;
	private String key = null;
	private String adCode;
	/**
	 * Splash style selector: 997, 998 and 996 become request spread styles 0, 1 and 2, and any
	 * other value leaves the style unset.
	 */
	private int adType = 998;
	/**
	 * Multiplier from ad units to pixels used by prepareAdContent; the constructor replaces it
	 * with the device density, so 1.5 only holds before that.
	 */
	private double scale = 1.5;  //根据屏幕密度
	private RelativeLayout parentLayout = null;
	private AdOverlayLayout adLayout = null;
	
	//点击区域
	private Rect clipRect = null;
	/**
	 * Preferences file sp_spread_info, holding sp_cacheTime in seconds and sp_cacheData, which the
	 * constructor reads to choose between a network request and cached data.
	 */
	private SharedPreferences prefs = null;
	
	/**
	 * Field initializers run before the constructor body, so the handler already exists when the
	 * constructor sends message 0.
	 */
	private SpreadHandler handler = new SpreadHandler(this);
	
	private int flag = 0;

	static {
		fixHelper.fixfunc(new int[]{445, 446, 447, 448, 449, 450, 451, 452, 453, 454, 455, 456, 457, 458, 459, 460, 461,
				462, 463, 464, 465, 466, 467});
	}

	/**
	 * The context must be an Activity because it is cast for the density lookups, and parentView
	 * must be a ViewGroup because it is cast to add the overlay.
	 */
	@SuppressWarnings("deprecation")
	public SpreadView(Context context, String key,View parentView,int type) {
		super(context);
		// adSize is set before calcAdSize is called, and adWidth and adHeight are read into the
		// request further down.
		adSize = 4;
		calcAdSize();
		this.key = key;
		adType = type;
		//根据屏幕比例的加载图片
		scale = DeviceUtils.getDensity((Activity) getContext());
	
		// This local shadows the adCode field; only the fresh-request branch passes it on to
		// RequestTask.
		String adCode = getAdCode(adType);
		int[] screenSize = DeviceUtils.getScreenSize(getContext(), false);
		// Whole seconds since the epoch.
		long time = System.currentTimeMillis() / 1000;
		// The location array is either null or holds latitude then longitude.
		String[] location = DeviceUtils.getLocation(getContext());
		adRequest = new AdRequest();
		adRequest.setAppId(this.key);
		adRequest.setOsType(1);
		adRequest.setAdType(4);
		adRequest.setTestMode(0);
		adRequest.setHtml5(0);
		adRequest.setSdkType(DeviceUtils.SDK_TYPE);
		adRequest.setAppName(DeviceUtils.getAppName(getContext()));
		adRequest.setPackageName(getContext().getPackageName());
		adRequest.setImei(DeviceUtils.getImei(getContext()));
		adRequest.setAndroidId(DeviceUtils.getAndroidId(getContext()));
		adRequest.setTime(String.valueOf(time));
		//开屏样式
		if (adType == 997) {
			adRequest.setSpreadStyle(0);
		} else if (adType == 998) {
			adRequest.setSpreadStyle(1);
		} else if (adType == 996) {
			adRequest.setSpreadStyle(2);
		}
		adRequest.setOsVersion(DeviceUtils.getOsVersion());
		adRequest.setDeviceModel(DeviceUtils.getDeviceModel());
		adRequest.setSource(27);
		adRequest.setNetworkType(DeviceUtils.getNetworkType(getContext()));
		adRequest.setDeviceType(DeviceUtils.getDeviceType(getContext()));
		// Coordinates are URL-encoded because they go into the query string; with no location both
		// become empty strings.
		if (location != null) {
			adRequest.setLatitude(URLEncoder.encode(location[0]));
			adRequest.setLongitude(URLEncoder.encode(location[1]));
		} else {
			adRequest.setLatitude("");
			adRequest.setLongitude("");
		}
		adRequest.setSequence(0);
		adRequest.setAdWidth(adWidth);
		adRequest.setAdHeight(adHeight);
		// Full width by three quarters of height, with integer division first: 1080x1920 gives
		// 1080x1440.
		adRequest.setAdSize(screenSize[0] + "x" + screenSize[1] / 4 * 3);
		// The token is computed here, before resolution, lac, cid and the later fields are set on
		// the request.
		adRequest.setToken(AdSdk.createToken(adRequest));
		adRequest.setResolution(screenSize[0] + "x" + screenSize[1]);
		int[] cellInfo = DeviceUtils.getCellInfo(getContext());
		// cellInfo holds lac then cid; when it is null both are left unset.
		if (cellInfo != null) {
			adRequest.setLac("" + cellInfo[0]);
			adRequest.setCid("" + cellInfo[1]);
		}
		adRequest.setOperator(DeviceUtils.getOperator(getContext()));
		adRequest.setSdkVersion(DeviceUtils.SDK_VERSION);
		adRequest.setAppVersion(DeviceUtils.getAppVersion() == null ? "" : DeviceUtils.getAppVersion());
		adRequest.setDensity(DeviceUtils.getDensity((Activity) getContext()));
		adRequest.setOrientation(orientation);
		adRequest.setDeviceBrand(DeviceUtils.getDeviceBrand());
		adRequest.setMac(DeviceUtils.getMacAddress(getContext()));
		adRequest.setUserAgent(DeviceUtils.getUserAgent(getContext()));
		adRequest.setBatteryLevel(AdSdk.batteryLevel);
		parentLayout = new RelativeLayout(context);
		adLayout = new AdOverlayLayout(getContext());
		((ViewGroup)parentView).addView(adLayout.build(parentLayout, getContext(), 0, 0, 0, 0, true, 0,
				"", "", this, this));
		// Sent before the support check below, so the handler gets message 0 even when the
		// constructor returns early.
		handler.sendEmptyMessage(0);
		// Both support-library classes are probed by name; if either is missing, a toast is shown
		// and no cache, preferences or request are set up.
		try {
			Class.forName("android.support.v4.util.LruCache");
			Class.forName("android.support.v4.app.NotificationCompat");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(getContext(), "请添加最新版的android-support-v4 或 v13.jar", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// maxMemory is in bytes, so a 256 MB heap gives a 64 MB cache budget.
		final int maxMemory = (int)Runtime.getRuntime().maxMemory();
		final int cacheSize = maxMemory / 4;
		imageCache = new BitmapLruCache(this, cacheSize);
		prefs = AdBaseTask.AdTaskBase.getSharedPreferences(getContext(),
				"sp_spread_info");
		// A missing key reads as 0, so the first run always takes the network branch.
		final long cacheTime = prefs.getLong("sp_cacheTime", 0);
		// With sp_cacheTime 1000 and the current second at 1006, the difference is 6, which
		// triggers a fresh request.
		if(System.currentTimeMillis()/1000 - cacheTime>5){//距上次缓存超过5秒则重新请求，否则直接使用缓存数据
			AdRequest request = adRequest;
			// Parameters are read from adRequest in this fixed order; of these, only latitude and
			// longitude were URL-encoded above.
			executor.execute(new RequestTask("bi=" + request.getPackageName() + "&an="
					+ request.getAppName() + "&aid=" + request.getAppId() + "&sv=" + request.getSdkVersion() + "&cv="
					+ request.getClientVersion() + "&sy=" + request.getOsType() + "&st=" + request.getAdType() + "&as="
					+ request.getAdSize() + "&ac=" + request.getAdCount() + "&tm=" + request.getTestMode() + "&se="
					+ request.getSequence() + "&ti=" + request.getTime() + "&ud=" + request.getUuid() + "&to="
					+ request.getToken() + "&ro=" + request.getOrientation() + "&re=" + request.getResolution()
					+ "&dt=" + request.getDeviceType() + "&db=" + request.getDeviceBrand() + "&lat="
					+ request.getLatitude() + "&lon=" + request.getLongitude() + "&nt=" + request.getNetType()
					+ "&src=" + request.getSource() + "&du=" + request.getDuration() + "&gd=" + request.getGender()
					+ "&ua=" + request.getUserAgent() + "&andid=" + request.getAndroidId() + "&html5="
					+ request.getHtml5() + "&deny=" + request.getDeny() + "&blac=" + request.getBlackList() + "&cid="
					+ request.getCid() + "&ov=" + request.getOsVersion() + "&mc=" + request.getMac() + "&av="
					+ request.getAppVersion() + "&bty=" + request.getBatteryLevel(), adCode, 4));
		}else{
			// The cached path passes the stored response and no adCode; a missing sp_cacheData
			// gives null.
			executor.execute(new RequestTask(prefs.getString("sp_cacheData", null), 4));
		}
	}
	
	public final native RelativeLayout a_13();
	/**
	 * Static, so every SpreadView shares one listener, and the latest call replaces it.
	 */
	public static void setEventListener(AdSdk.SpreadEventListener listener) {
		AdSdk.eventListener = listener;	
	}
	
	//按广告尺寸缩放并计算点击区域，然后通知显示
	private void prepareAdContent() {
		String content = adInfo.getAdContent();
		Message message = new Message();
		// Null or empty content sends -1 instead of the display message.
		if (content != null && content.length() > 0) {
			Rect rect = null;
			try {
				// Ad units are multiplied by scale, so 320x50 at 1.5 becomes 480x75 pixels; adInfo
				// is overwritten with the pixel values. If either value is null, the exception is
				// caught and rect stays null.
				Double height = adInfo.getHeight().intValue() * scale;
				Double width = adInfo.getWidth().intValue() * scale;
				adWidth = width.intValue();
				adHeight = height.intValue();
				adInfo.setWidth(width.intValue());
				adInfo.setHeight(height.intValue());
				rect = new Rect(0, 0, width.intValue(), height.intValue());
				if (adInfo.getClickArea() != null) {
					// A click area such as (100,200,900,800) is stripped of brackets and split;
					// anything other than four parts leaves clipRect as it was, and a bad number
					// lands in the catch, which clears it.
					String[] area = adInfo.getClickArea().replace("(", "").replace(")", "").split(",");
					if (area.length == 4) {
						clipRect = DeviceUtils.createRect(Integer.parseInt(area[0].trim()),
								Integer.parseInt(area[1].trim()), Integer.parseInt(area[2].trim()),
								Integer.parseInt(area[3].trim()));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				clipRect = null;
			}
			// Converts the per-mille area into pixels of rect; a null rect or null area gives
			// null.
			clipRect = scaleRect(rect, clipRect);
			// Message 4 carries this view as obj so the handler can reach it.
			message.what = 4;
			message.obj = this;
			handler.sendMessage(message);
		} else {
			message.what = -1;
			message.obj = this;
			handler.sendMessage(message);
		}
	}
	
	//加载广告图片并放入缓存，计算尺寸与点击区域后通知显示
	private void loadAdImage(String url, String cacheKey, boolean keepSize) {
		int[] screenSize = DeviceUtils.getScreenSize(getContext(), true);
		Message message = new Message();
		Bitmap bitmap;
		// A null url skips loading and goes straight to the failure message.
		if (url != null) {
			bitmap = a(url, keepSize);
		} else {
			bitmap = null;
		}
		if (bitmap != null) {
			// The bitmap is cached before any sizing, so a later click-area parse failure still
			// leaves it in the cache.
			imageCache.put(cacheKey, bitmap);
			// With keepSize the bitmap's own size is used; otherwise the screen width by five
			// sixths of it, so a width of 1080 gives 1080x900.
			Rect rect = keepSize ? new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight())
					: new Rect(0, 0, screenSize[0], screenSize[0] * 5 / 6);
			// adWidth and adHeight always take the bitmap size, even when the request and adInfo
			// get the screen-based size below.
			adWidth = bitmap.getWidth();
			adHeight = bitmap.getHeight();
			if (keepSize) {
				adRequest.setAdWidth(adWidth);
				adRequest.setAdHeight(adHeight);
				adInfo.setWidth(adWidth);
				adInfo.setHeight(adHeight);
			} else {
				adRequest.setAdWidth(screenSize[0]);
				adRequest.setAdHeight(screenSize[0] * 5 / 6);
				adInfo.setWidth(screenSize[0]);
				adInfo.setHeight(screenSize[0] * 5 / 6);
			}
			// The click area is parsed the same way as in prepareAdContent, but here it is scaled
			// against the bitmap or screen rectangle.
			try {
				if (adInfo.getClickArea() != null) {
					String[] area = adInfo.getClickArea().replace("(", "").replace(")", "").split(",");
					if (area.length == 4) {
						clipRect = DeviceUtils.createRect(Integer.parseInt(area[0].trim()),
								Integer.parseInt(area[1].trim()), Integer.parseInt(area[2].trim()),
								Integer.parseInt(area[3].trim()));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				clipRect = null;
			}
			clipRect = scaleRect(rect, clipRect);
			// Success sends 1 with this view; failure below sends -1 with arg1 set to 2, whereas
			// prepareAdContent's failure leaves arg1 at 0.
			message.what = 1;
			message.obj = this;
			handler.sendMessage(message);
		} else {
			message.what = -1;
			message.obj = this;
			message.arg1 = 2;
			handler.sendMessage(message);
		}
	}
	
	public final native void setLogo(String logo);
	public final native void setLogo(int id);
	public final native void setSpreadNotifyType(int type);
	public final native void destroy();
	@Override
	protected final native void a(Message msg);
	@Override
	protected final native void a(MotionEvent event, int x, int y, String url);
	@Override
	protected final native boolean a(Object obj);
	@Override
	protected final native boolean b(Object obj);
	@Override
	public final native void a(String url);
	@Override
	public final native void b(String resultJson);
	@Override
	public final native void c(String resultJson);
	@Override
	public final native void c(int errCode);
	@Override
	public final native WebResourceResponse b_5(String url);
	@Override
	public final native void d(String url);
	@Override
	public final native void e(String url);
	@Override
	public final native void f();
	public final native void g();
	@Override
	public native void setBackgroundColor(int color);
	@Override
	public native void setBackgroundDrawable(Drawable drawable);
	@Override
	public native boolean onTouch(View v, MotionEvent event);
	//图片加载任务
	final class ImageLoadTask implements Runnable{
		/**
		 * The source passed to the constructor; run() takes no argument and reads it from this
		 * field.
		 */
		private String url = null;
		/**
		 * Captured at construction, so the task keeps the enclosing view reachable while it waits
		 * or runs.
		 */
		private SpreadView owner = SpreadView.this;

		static {
			fixHelper.fixfunc(new int[]{1798, 1});
		}
		
		public ImageLoadTask(String source){
			url = source;
		}
		@Override
		public final native void run();
	}
	//消息处理机制
	static final class SpreadHandler extends Handler{
		/**
		 * A soft reference, so the handler alone does not keep the view reachable, and the
		 * referent may be cleared under memory pressure.
		 */
		private SoftReference imageRef = null;
		private boolean ready = false;

		static {
			fixHelper.fixfunc(new int[]{1784, 1785, 1786, 1787, 1788, 1789});
		}

		public SpreadHandler(SpreadView spreadView){
			// Bound to the main looper, so messages sent from any thread are handled on the main
			// thread.
			super(Looper.getMainLooper());
			imageRef = new SoftReference(spreadView);
		}
		private native void a(Message msg);
		private native void a(String comStr, int widthScale, int heightScale, Message msgWhat);
		@Override
		public final native void handleMessage(Message msg);
		private native View a(int adType,Message msg);
		private native void a(String strUrl,Message msg);
		private native void b(Message msg);
	}
	
	/**
	 * 按千分比把目标矩形换算到源矩形的尺寸
	 * 
	 * @param srcRect
	 * @param destRect
	 * @return
	 */
	private static Rect scaleRect(Rect srcRect, Rect destRect){
		// Null unless both rectangles are given.
		Rect clipRect = null;
		if(srcRect != null && destRect != null){
			// destRect is in thousandths of srcRect's right and bottom, so left 100 on a 1080-wide
			// source gives 108; multiplying before dividing keeps the integer result from
			// truncating early.
			clipRect = new Rect((destRect.left*srcRect.right)/1000, (destRect.top*srcRect.bottom)/1000, 
					(destRect.right*srcRect.right)/1000, (destRect.bottom*srcRect.bottom)/1000);
		}
		return clipRect;
	}
	private native ImageView a_6();
	private native Bitmap a(final String loadUrl,boolean citSharpcut);
	
}
