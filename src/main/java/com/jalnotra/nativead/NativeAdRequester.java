/*
 * Holds the state for requesting native ads and turns the JSON of one ad into a NativeAdBean
 * attached to its AdInfo. The constructor makes a single-thread scheduled executor, fixes the ad
 * type at 6, reads the user agent once and then calls AdSdk.initialize with the same context.
 * Tasks of type RequestTask carry a target URL, post data and a reference to this requester.
 * ResponseHandler is bound to the main looper, so its messages are handled on the main thread.
 * buildQueryString flattens a parameter map into key=value pairs joined by "&".
 */
package com.jalnotra.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.jalnotra.AdSdk;
import com.jalnotra.listener.AdListener;
import com.jalnotra.obj.AdInfo;
import com.jalnotra.obj.NativeAdBean;
import com.jalnotra.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdRequester {
	
	/**
	 * One worker thread, so tasks submitted here run one after another.
	 */
	private ScheduledExecutorService executor;
	private Context context;
	/**
	 * Empty strings until the constructor stores the caller's values, which may themselves be
	 * null.
	 */
	private String appId = "", appKey = "";
	/**
	 * retryLimit starts at 3 and no shown code changes it; adType is replaced by 6 in the
	 * constructor.
	 */
	private int retryLimit = 3, adType = 0;
	private HashMap params;
	private AdListener listener;
	private ResponseHandler handler;
	private List nativeAds;
	/**
	 * Static, so one counter is shared by every requester in the process.
	 */
	private static int requestCount;
	private String userAgent = "";

	static {
		fixHelper.fixfunc(new int[]{2266, 2267, 2268, 2269});
		// Runs once when the class loads and sets requestCount to 0.
		initStatics();
	}
	
	public NativeAdRequester(Context mContext, String appId, String appKey, AdListener listener){
		executor = Executors.newScheduledThreadPool(1);
		this.context = mContext;
		this.appId = appId;
		this.appKey = appKey;
		this.adType = 6;
		this.listener = listener;
		// The handler keeps this requester as its owner, so the requester stays reachable while
		// the handler is referenced.
		handler = new ResponseHandler(this);
		// Read once here and kept for the life of the requester.
		userAgent = DeviceUtils.getUserAgent(mContext);
		AdSdk.initialize(mContext);
	}

	static void initStatics() {
		requestCount = 0;
	}

	public final native void e(int status);
	
    private native ArrayList a(String s);
	
	/**
	 * Fills a NativeAdBean from the JSON text json and attaches it to ad. If json is null or
	 * empty, ad is returned unchanged. Otherwise ad must be non-null, since its id is read first.
	 * Each field is set only when its key is present. On a JSONException the trace is printed and
	 * ad comes back with no bean attached, because attaching it is the last step.
	 */
	private static AdInfo parseNativeAd(String json, AdInfo ad) {
		if(TextUtils.isEmpty(json))
			return ad;
		NativeAdBean nativead = new NativeAdBean();
		try{
			JSONObject jsonobject = new JSONObject(json);
			// The id is copied before any key is read. A null ad throws NullPointerException here,
			// which the JSONException catch does not handle.
			nativead.setAdId(ad.getAdId());
			if(jsonobject.has("icon")){
				// optJSONObject returns null when "icon" holds a non-object such as a string, and
				// toString then throws an uncaught NullPointerException. The stored text and the
				// fields read below come from the same object.
				String icon = jsonobject.optJSONObject("icon").toString();
				nativead.setIcon(icon);
				JSONObject iconObject = new JSONObject(icon);
				if(iconObject!=null)
				{
					// An empty object "{}" still has its text stored by setIcon but sets no url or
					// size.
					if(iconObject.length()>0){
						if(iconObject.has("url"))
							nativead.setIconUrl(iconObject.optString("url", null));
						if(iconObject.has("height"))
							nativead.setIconHeight(iconObject.optInt("height", 0));
						if(iconObject.has("width"))
							nativead.setIconWidth(iconObject.optInt("width", 0));
					}
				}
			}
			if(jsonobject.has("logo")){
				// Same handling as the icon: a non-object "logo" throws NullPointerException, and
				// an empty one sets only the text.
				String logo = jsonobject.optJSONObject("logo").toString();
				nativead.setLogo(logo);
				JSONObject logoObject = new JSONObject(logo);
				if(logoObject!=null)
				{
					if(logoObject.length()>0){
						if(logoObject.has("url"))
							nativead.setLogoUrl(logoObject.optString("url", null));
						if(logoObject.has("height"))
							nativead.setLogoHeight(logoObject.optInt("height", 0));
						if(logoObject.has("width"))
							nativead.setLogoWidth(logoObject.optInt("width", 0));
					}
				}
			}
			if(jsonobject.has("images")){
				// The raw text is stored and then re-parsed. A value that is not an array throws
				// JSONException, so no bean is attached.
				String images = jsonobject.optString("images");
				nativead.setImages(images);
				JSONArray jsonarray = new JSONArray(images);
				// Each image overwrites the same setters, so later entries win per key. For
				// example, [{url:a,width:10},{url:b}] leaves url b and width 10.
				for(int i = 0; i < jsonarray.length(); i++){
					// An element that is not an object throws JSONException and abandons the whole
					// parse.
					JSONObject imageObject = jsonarray.getJSONObject(i);
					if(imageObject!=null)
					{
						if(imageObject.length()>0){
							if(imageObject.has("url"))
								nativead.setImageUrl(imageObject.optString("url", null));
							if(imageObject.has("height"))
								nativead.setImageHeight(imageObject.optInt("height", 0));
							if(imageObject.has("width"))
								nativead.setImageWidth(imageObject.optInt("width", 0));
						}
					}
				}
			}
			if(jsonobject.has("ver"))
				nativead.setVer(jsonobject.optInt("ver", 0));
			if(jsonobject.has("title"))
				nativead.setTitle(jsonobject.optString("title", null));
			if(jsonobject.has("desc"))
				nativead.setDesc(jsonobject.optString("desc", null));
			if(jsonobject.has("ctatext"))
				nativead.setCtaText(jsonobject.optString("ctatext", null));
			if(jsonobject.has("desc2"))
				nativead.setDesc2(jsonobject.optString("desc2", null));
			if(jsonobject.has("rating"))
				nativead.setRating(jsonobject.optString("rating", null));
			if(jsonobject.has("likes"))
				nativead.setLikes(jsonobject.optString("likes", null));
			if(jsonobject.has("downloads"))
				nativead.setDownloads(jsonobject.optString("downloads", null));
			if(jsonobject.has("price"))
				nativead.setPrice(jsonobject.optString("price", null));
			if(jsonobject.has("saleprice"))
				nativead.setSalePrice(jsonobject.optString("saleprice", null));
			if(jsonobject.has("phone"))
				nativead.setPhone(jsonobject.optString("phone", null));
			if(jsonobject.has("address"))
				nativead.setAddress(jsonobject.optString("address", null));
			if(jsonobject.has("displayurl"))
				nativead.setDisplayUrl(jsonobject.optString("displayurl", null));
			if(jsonobject.has("sponsored"))
				nativead.setSponsored(jsonobject.optString("sponsored", null));
			// The bean is attached only after every field has been read, so a failure earlier
			// leaves ad without one.
			ad.setNativeAdBean(nativead);
		}
		catch(JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
		return ad;
	}
	
	public final native void reportImpression(String url);
	
	public final native void reportClick(String url);
	
	/**
	 * Appends "&key=value" for each entry in HashMap key-set order, which is not insertion order,
	 * then drops the leading "&". For example, {a=1,b=2} may give "a=1&b=2" or "b=2&a=1". An empty
	 * map gives "". A null value appears as "null", values are not URL-encoded, and a non-String
	 * key throws ClassCastException.
	 */
	private static String buildQueryString(HashMap map){
		String ret = "";
		String key;
		Set set = map.keySet();
		// The update clause runs after each body, so key is assigned before it is appended.
		for(Iterator iterator = set.iterator(); iterator.hasNext(); ret = (new StringBuilder()).append(ret).append("&").append(key).append("=").append(map.get(key)).toString()){
			key = (String)iterator.next();
		}
		if(ret.length() > 0 && ret.startsWith("&"))
			return ret.substring(1, ret.length());
		else
			return ret;
	}
	
	/**
	 * Holds one request: the context, target URL and post data, plus the enclosing requester.
	 */
	final class RequestTask implements Runnable{
		private String lastError;
		private NativeAdRequester outer = NativeAdRequester.this;
		private Context context;
		private String adUrl, postData;

		static {
			fixHelper.fixfunc(new int[]{762, 1});
		}
		
		public RequestTask(Context context, String adUrl, String postData){
			this.context = context;
			this.adUrl = adUrl;
			this.postData = postData;
		}
		public final native void run();
	}
	
	/**
	 * Static nested class, so it reaches its requester only through owner.
	 */
	static final class ResponseHandler extends Handler{
		private NativeAdRequester owner;

		static {
			fixHelper.fixfunc(new int[]{794, 1});
		}

		public ResponseHandler(NativeAdRequester owner){
			// Bound to the main looper, so handleMessage runs on the main thread whichever thread
			// sends the message.
			super(Looper.getMainLooper());
			this.owner = owner;
		}

		public final native void handleMessage(Message message);
	}

}
