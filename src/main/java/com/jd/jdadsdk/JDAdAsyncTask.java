/*
 * An AsyncTask bound to the one BaseAds passed to its constructor and kept in ad. Its background,
 * completion and cancel callbacks are all native. So are the helpers that take a URL, post bytes
 * and a header map, or build a Response from an HttpURLConnection.
 */
package com.jd.jdadsdk;

import android.os.AsyncTask;

import com.ali.fixHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class JDAdAsyncTask extends AsyncTask
{

	static
	{
		fixHelper.fixfunc(new int[] { 2511, 2512, 2513, 2514, 2515, 2516, 2517, 2518 });
	}

	protected native void a(final Response response);

	protected native void b(final Response response);

	protected native Response a(HttpURLConnection connection);

	protected native HttpURLConnection a(final URL url,
			final byte[] postData, final Map headers);

	private BaseAds ad;

	public JDAdAsyncTask(BaseAds ad)
	{
		super();
		this.ad = ad;
	}

	protected native Response a(final Void... params);

	@Override
	protected native Object doInBackground(Object... params);

	@Override
	protected native void onPostExecute(Object response);

	@Override
	protected native void onCancelled(final Object response);

}
