package com.jalnotra.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.jalnotra.AdSdk;
import com.jalnotra.obj.AdInfo;
import com.jalnotra.obj.AdRequest;
import com.jalnotra.util.DeviceUtils;
import com.jalnotra.popup2.AdView;
import com.jalnotra.popup2.FloatingWindow;
import com.jalnotra.web.listener.AdEventListener;
import com.jalnotra.web.listener.AdEventListener2;
import com.jalnotra.webview.AdTaskBase;

import java.net.URLEncoder;

/**
 * Banner ad view. The constructor builds the full ad request from device and app state and queues
 * it on the executor.
 */
public class BannerAdView extends AdSdk implements AdEventListener, AdEventListener2 {
	private String sessionId;
	private String url;
	private AdRequest requestInfo = null;
	private String script = null;
	private String key = null;

	private RelativeLayout parentLayout = null;
	private FloatingWindow popup = null;
	private AlertDialog dialog = null;

	private int closeState = -1;
	private boolean closable = true;
	private AdInfo adData = null;
	private AdView loader = null;
	private int retryCount = 0;
	private boolean loaded = false;

	static {
		// A static block runs once when the class is initialised, before any instance is built.
		fixHelper.fixfunc(new int[]{284, 285, 286, 287, 288, 289, 290, 291, 292, 293, 294, 295, 296, 297, 298, 299, 300,
				301, 302, 303, 304, 305, 306});
	}

	private BannerAdView(Context context, String key,
			int displayType, int flag,
			boolean closable){
		 super(context);
		// Set before calcAdSize so the size calculation sees this ad type.
		adType = 4;
		this.key = key;
		this.closable = closable;
		// Must run before adWidth and adHeight are read below for width, height and the size
		// string.
		super.calcAdSize();
		String type = getRequestType(displayType);
		int[] screenSize = DeviceUtils.getScreenSize(getContext(), false);
		// Seconds since the epoch, e.g. 12345678 ms gives 12345.
		long currentTime = System.currentTimeMillis() / 1000L;
		String[] wifiInfo = DeviceUtils.getWifiInfo(getContext());

		requestInfo = new AdRequest();
		requestInfo.setAppId(key);
		requestInfo.setSy(1);
		requestInfo.setSt(1);
		requestInfo.setUa(0);
		requestInfo.setTm(0);
		requestInfo.setAc(DeviceUtils.accessCode);
		requestInfo.setAppName(DeviceUtils.getAppName(getContext()));
		requestInfo.setPackageName(getContext().getPackageName());
		requestInfo.setImei(DeviceUtils.getImei(getContext()));
		requestInfo.setModel(DeviceUtils.getModel(getContext()));
		requestInfo.setTime(String.valueOf(currentTime));
		// Maps display type 997 to 0, 998 to 1 and 996 to 2. Any other value leaves the request's
		// ad type unset.
		if (displayType == 997) {
            requestInfo.setAdType(0);
        } else if (displayType == 998) {
            requestInfo.setAdType(1);
        } else if (displayType == 996) {
            requestInfo.setAdType(2);
        }
		requestInfo.setUuid(DeviceUtils.getUuid());
		requestInfo.setToken(DeviceUtils.getToken());
		requestInfo.setSdkType(27);
		requestInfo.setNetType(DeviceUtils.getNetworkType(getContext()));
		requestInfo.setCarrier(DeviceUtils.getCarrier(getContext()));

		// Index 0 is the SSID and index 1 the BSSID. With no Wi-Fi info both are sent as empty
		// strings.
		if (wifiInfo != null) {
			requestInfo.setSsid(URLEncoder.encode(wifiInfo[0]));
			requestInfo.setBssid(URLEncoder.encode(wifiInfo[1]));
		} else {
			requestInfo.setSsid("");
			requestInfo.setBssid("");
		}
		// Placeholder value; replaced by DeviceUtils.getGd() further down.
		requestInfo.setGd(0);
		requestInfo.setWidth(adWidth);
		requestInfo.setHeight(adHeight);

		// With no cell info, lac and cid stay unset. For example, {4103, 52011} gives "4103" and
		// "52011".
		int[] cellInfo = DeviceUtils.getCellInfo(getContext());
		if (cellInfo != null) {
			requestInfo.setLac(cellInfo[0] + "");
			requestInfo.setCid(cellInfo[1] + "");
		}
		// For example, 320 by 50 gives "320x50".
		requestInfo.setAdSize(adWidth + "x" + adHeight);
		// The sign is computed from the request as it stands here, so the fields set below are
		// filled in only after it.
		requestInfo.setSign(AdSdk.buildSign(requestInfo));
		requestInfo.setRes(screenSize[0] + "x" + screenSize[1]);
		requestInfo.setIp(DeviceUtils.getIpAddress(getContext()));
		requestInfo.setAndid(DeviceUtils.androidId);
		// An absent app version is sent as an empty string rather than null.
		requestInfo.setAv(DeviceUtils.getAppVersion() == null ? "" : DeviceUtils.getAppVersion());
		requestInfo.setDensity(DeviceUtils
				.getDensity(getContext()));
		requestInfo.setRo(orientation);
		requestInfo.setGd(DeviceUtils.getGd());
		requestInfo.setMac(DeviceUtils.getMacAddress(getContext()));
		requestInfo.setUa(DeviceUtils.getUserAgent(getContext()));

		requestInfo.setBatteryLevel(AdSdk.batteryLevel);
		if (TextUtils.isEmpty(null)) {
			// Values are joined unencoded, and any getter returning null appears as the text
			// "null". Keep the keys in this order when adding fields.
			String params = "bi=" + requestInfo.getBi() + "&an="
					+ requestInfo.getAppName() + "&aid="
					+ requestInfo.getAppId() + "&sv="
					+ requestInfo.getSdkVersion() + "&cv="
					+ requestInfo.getClientVersion() + "&sy="
					+ requestInfo.getSy() + "&st="
					+ requestInfo.getSt() + "&as="
					+ requestInfo.getAdSize() + "&ac="
					+ requestInfo.getAc() + "&tm="
					+ requestInfo.getTm() + "&se="
					+ requestInfo.getSe() + "&ti="
					+ requestInfo.getTime() + "&ud="
					+ requestInfo.getUuid() + "&to="
					+ requestInfo.getToken() + "&ro="
					+ requestInfo.getRo() + "&re="
					+ requestInfo.getRe() + "&dt="
					+ requestInfo.getDt() + "&db="
					+ requestInfo.getDb() + "&lat="
					+ requestInfo.getLat() + "&lon="
					+ requestInfo.getLon() + "&nt="
					+ requestInfo.getNetType() + "&src="
					+ requestInfo.getSrc() + "&du="
					+ requestInfo.getDu() + "&gd="
					+ requestInfo.getGd() + "&ua="
					+ requestInfo.getUa() + "&andid="
					+ requestInfo.getAndid() + "&html5="
					+ requestInfo.getHtml5() + "&deny="
					+ requestInfo.getDeny() + "&blac="
					+ requestInfo.getBlac() + "&cid="
					+ requestInfo.getCid() + "&ov="
					+ requestInfo.getOv() + "&mc="
					+ requestInfo.getMac() + "&av="
					+ requestInfo.getAv() + "&bty="
					+ requestInfo.getBatteryLevel();
			executor.execute(new RequestTask(params, type, 1));
		} else {
			executor.execute(new RequestTask(null, 1));
		}
		AdTaskBase.initPreferences(getContext(), "sp_dev_info");
	}

	public BannerAdView(Context context, String key, int displayType,
			boolean closable) {
		this(context, key, displayType, 1, closable);
	}

	private native void handleTouch(MotionEvent event, int x, int y);

	private native boolean checkActivity(Activity activity);

	private native boolean checkPopup(Activity activity);

	public final native View getAdView();

    public final native void attachView(View view);

	public final native boolean canShow(Activity activity);

	@Override
	protected final native void handleMessage(Message message);

    @Override
    public final native WebResourceResponse interceptRequest(String url);

    @Override
    public final native void onPageStart(String value);

    @Override
    public final native void onPageFinish(String value);

    @Override
    public final native void onLoadError(String value);

    @Override
    public final native void onScriptEvent(String value);

    @Override
    protected final native boolean handleResult(Object result);

	public final native void close();

	@Override
	public final native void onWebReady();

	public final native void refresh();

	public final native void show();

	public final native void setCloseState(int state);

	@Override
	public native boolean onKeyDown(int keyCode, KeyEvent event);

	@Override
	protected final native boolean handleResponse(Object response);

	@Override
	protected final native void handleAdTouch(MotionEvent event,
			int x, int y, String link);

	@Override
	public final native void onProgress(int progress);

	@Override
	public final native void handleUrl(String value);

	/**
	 * Touch listener tied to the enclosing banner, carrying the ad data it was created with.
	 */
	final class TouchHandler implements View.OnTouchListener {
		private BannerAdView owner = BannerAdView.this;
		private AdInfo adData = null;

		static {
			fixHelper.fixfunc(new int[]{1252, 1});
		}

		public TouchHandler(AdInfo adData) {
			this.adData = adData;
		}

		@Override
		public final native boolean onTouch(View view,
				MotionEvent event);
	}
}
