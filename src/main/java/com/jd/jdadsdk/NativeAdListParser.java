/*
 * Turns a response body holding an items array into NativeAdRef objects, one per element, copying
 * id, title, img, track_url, url and desc, and keeps them in ads for getAds.
 */
package com.jd.jdadsdk;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdListParser {

	private Response response;
	/**
	 * Initial capacity 30 only; the list grows past that, and stays empty when the response is
	 * null or parsing fails early.
	 */
	private List ads = new ArrayList(30);

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{2215, 1});
	}
	
	public NativeAdListParser(Response response) {
		// A null response returns at once, leaving response null and ads empty.
		if (response == null) {
			return;
		}
		this.response = response;
		
		try {
			JSONObject jsonObject = new JSONObject(this.response.getBody());
			JSONArray itemsArray = jsonObject.getJSONArray("items");
			if (itemsArray != null && itemsArray.length()>0) {
				for (int i = 0; i < itemsArray.length(); i++) {
					NativeAdRef adRef = new NativeAdRef();
					JSONObject item = itemsArray.getJSONObject(i);
					// optInt and optString give 0 or an empty string for absent fields instead of
					// throwing, so a sparse item still yields an entry.
					adRef.setId(item.optInt("id"));
					adRef.setTitle(item.optString("title"));
					adRef.setImgUrl(item.optString("img"));
					adRef.setTrackUrl(item.optString("track_url"));
					adRef.setUrl(item.optString("url"));
					adRef.setDesc(item.optString("desc"));
					ads.add(adRef);
				}
			}
		} catch (JSONException e) {
			// A failure partway through keeps entries added before it and drops the rest.
			e.printStackTrace();
		}
	}
	
	public native List getAds();
}
