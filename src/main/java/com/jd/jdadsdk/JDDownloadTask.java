/*
 * An AsyncTask with no fields or constructor of its own. doInBackground, onPostExecute and the a
 * and b helpers, which take String urls or a Boolean result, are all native.
 */
package com.jd.jdadsdk;

import android.os.AsyncTask;

import com.ali.fixHelper;

public class JDDownloadTask extends AsyncTask
{

	static
	{
		fixHelper.fixfunc(new int[] { 2858, 2859, 2860, 2861, 2862, 2863 });
	}

	protected native void a();

	protected native Boolean a(final String... url);

	protected native void b();

	protected native void a(final Boolean result);

	@Override
	protected native Object doInBackground(Object... params);

	@Override
	protected native void onPostExecute(Object result) ;
}
