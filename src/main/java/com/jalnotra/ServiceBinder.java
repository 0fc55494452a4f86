package com.jalnotra;

import android.content.Context;
import android.content.ServiceConnection;

import com.ali.fixHelper;
import com.jalnotra.obj.AdInfo;
import com.jalnotra.util.ServiceCallback;

/**
 * Keeps the tag, ad data, context and connection given at construction so that onComplete can use
 * them when the service callback fires.
 */
final class ServiceBinder implements ServiceCallback {
	private String tag;
	private AdInfo adData;
	private Context context;
	private ServiceConnection connection;

	static {
		fixHelper.fixfunc(new int[]{1125, 1});
	}

	ServiceBinder(String tag, AdInfo adData, Context context,
			ServiceConnection connection) {
		this.tag = tag;
		this.adData = adData;
		this.context = context;
		this.connection = connection;
	}

	@Override
	public final native void onComplete();
}
