/*
 * A dialog show listener holding a PopupAdView and a Context from construction, so onShow runs
 * with both when the dialog appears.
 */
package com.jalnotra.popup;

import android.content.Context;
import android.content.DialogInterface;

import com.ali.fixHelper;

final class PopupShowListener implements android.content.DialogInterface.OnShowListener{
	
	private PopupAdView owner;
	private Context context;

	static {
		fixHelper.fixfunc(new int[]{209, 1});
	}
	
	PopupShowListener(PopupAdView owner, Context context){
		this.owner = owner;
		this.context = context;
	}

	public final native void onShow(DialogInterface dialog);
}
