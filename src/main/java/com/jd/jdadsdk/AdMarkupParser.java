/*
 * Pulls the ad markup string out of a bid response body once, in the constructor: it reads the
 * seatbid object, then its bid array, takes the first bid and stores that bid's adm value in
 * adMarkup.
 */
package com.jd.jdadsdk;

import android.text.TextUtils;

import com.ali.fixHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdMarkupParser {
	private String adMarkup;
	private Response response;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{2037, 1});
	}
	
	public AdMarkupParser(Response response) {
		this.response = response;
		// A null response or an empty body skips parsing and leaves adMarkup null.
		if (this.response != null && !TextUtils.isEmpty(this.response.getBody())) {
			try {
				JSONObject obj = new JSONObject(response.getBody());
				JSONObject seatObj = (JSONObject) obj.get("seatbid");
				JSONArray bids = (JSONArray) seatObj.get("bid");
				JSONObject firstBid = (JSONObject) bids.get(0);
				adMarkup = firstBid.get("adm").toString();
			} catch (JSONException e) {
				AdLogger.info("Error when parsing JSon response");
			}
		}
	}

	public native String getAdMarkup();
}
