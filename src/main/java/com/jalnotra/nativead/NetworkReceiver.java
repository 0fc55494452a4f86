/*
 * A broadcast receiver that keeps the NativeAdRequester given to its constructor, so onReceive can
 * reach that requester.
 */
package com.jalnotra.nativead;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;

final class NetworkReceiver extends BroadcastReceiver{

	private NativeAdRequester owner;

	static {
		fixHelper.fixfunc(new int[]{2400, 1});
	}
	
	NetworkReceiver(NativeAdRequester owner){
		this.owner = owner;
	}

	public final native void onReceive(Context context, Intent intent);
}
