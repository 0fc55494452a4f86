/*
 * Stores a url, a header map and an int status exactly as passed; the map reference itself is
 * kept, not a copy. b, a and getBody are native.
 */
package com.jd.jdadsdk;

import com.ali.fixHelper;

import java.util.Map;

public class Response
{
	static
	{
		fixHelper.fixfunc(new int[] { 1220, 1221 });
	}

	private String url;
	private Map headers;
	private int status;

	public native String b();

	public native int a();

	// Read by AdMarkupParser and NativeAdListParser.
	public native String getBody();

	public Response(final String url, final Map headers, final int status)
	{
		this.url = url;
		this.headers = headers;
		this.status = status;
	}
}
