/*
 * A dialog cancel listener that stores the PopupAdView and a Context given at construction, so
 * onCancel can use both when the popup's dialog is cancelled.
 */
package com.jalnotra.popup;

import android.content.Context;
import android.content.DialogInterface;

import com.ali.fixHelper;

final class PopupCancelListener implements android.content.DialogInterface.OnCancelListener{
	private PopupAdView owner;
	private Context context;

	static {
		fixHelper.fixfunc(new int[]{178, 1});
	}
	
	PopupCancelListener(PopupAdView owner, Context context){
		this.owner = owner;
		this.context = context;
	}

	public final native void onCancel(DialogInterface dialog);
}
