/*
 * MediaScannerConnection callback that Android invokes with the scanned path and its content Uri
 * once a scan finishes, and Android passes a null Uri when the scan fails. The MediaHelper given
 * to the constructor is not stored.
 */
package com.jalnotra.webview.permission;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ali.fixHelper;

final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    static {
        fixHelper.fixfunc(new int[]{481, 1});
    }

    ScanCompletedListener(MediaHelper owner) {
    }

    @Override
    public native final void onScanCompleted(String s, Uri uri);
}
