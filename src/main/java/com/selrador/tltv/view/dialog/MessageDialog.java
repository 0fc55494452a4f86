/*
 * A plain dialog on the given context, adding nothing to Dialog.
 */
package com.selrador.tltv.view.dialog;

import android.app.Dialog;
import android.content.Context;

public class MessageDialog extends Dialog {

    public MessageDialog(Context context) {
        super(context);
    }
}
