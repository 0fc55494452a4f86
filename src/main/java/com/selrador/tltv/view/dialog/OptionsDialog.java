/*
 * A plain dialog on the given context, adding nothing to Dialog.
 */
package com.selrador.tltv.view.dialog;

import android.app.Dialog;
import android.content.Context;

public class OptionsDialog extends Dialog {

    public OptionsDialog(Context context) {
        super(context);
    }
}
