package com.selrador.tltv.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.tlmv.R;
import com.selrador.tltv.util.net.FileDownloader;
import com.selrador.tltv.util.update.UpdateInfo;

/**
 * Receives download progress through the FileDownloader.ProgressCallback overrides, alongside the
 * BaseView key and visibility overrides.
 */
public class AppGridView extends BaseView implements FileDownloader.ProgressCallback {
    private SoftwareScrollView appScrollView;
    private RelativeLayout topView;

    // native method bodies are provided through fixHelper
    static {
        fixHelper.fixfunc(new int[]{3147, 3148, 3149, 3150, 3151, 3152, 3153, 3154, 3155, 3156, 3157, 3158, 3159});
    }

    public AppGridView(Activity activity, Handler handler) {
        super(activity, handler);
        // The view with id application_layout must be a SoftwareScrollView or the cast throws
        // ClassCastException; a missing view gives null instead.
        appScrollView = (SoftwareScrollView) activity.findViewById(R.id.application_layout);
        topView = (RelativeLayout) activity.findViewById(R.id.topview);
    }


    private void a(TextView textView, String text) {
        textView.setText(text);
    }

    private void c(TextView textView, int color) {
        textView.setTextColor(color);
    }

    // The progress callbacks may come from any thread; the views change on the handler's.
    @Override
    public void onStart2(TextView textView) {
        handler.post(() -> {
            c(textView, Color.WHITE);
            a(textView, "0%");
        });
    }

    // A whole download lets the grid start another.
    @Override
    public void onProgress(TextView progressView, int progress) {
        if (progress == 100) {
            SoftwareScrollView.access$2700(appScrollView, false);
        }
        handler.post(() -> a(progressView, progress + "%"));
    }

    @Override
    public native void onImage(TextView titleView, ImageView icon);

    public void a(UpdateInfo app) {
        appScrollView.setDownLoadListener(this);
        appScrollView.a(app);
    }

    @Override
    public void a(boolean visible) {
        this.visible = visible;
        topView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Keys while the grid is shown go to the grid.
    @Override
    public boolean a(int keyCode, KeyEvent event) {
        return appScrollView.dispatchKeyEvent(event);
    }

    // errorCode is the string resource of the message shown on the item. The grid may then start
    // another download.
    @Override
    public void onError(TextView progressView, int errorCode) {
        SoftwareScrollView.access$2700(appScrollView, false);
        handler.post(() -> {
            c(progressView, Color.RED);
            a(progressView, progressView.getContext().getString(errorCode));
        });
    }

    @Override
    public native boolean b(int keyCode, KeyEvent event);

    @Override
    public native boolean c(int keyCode, KeyEvent event);

    @Override
    public native boolean d(int keyCode, KeyEvent event);

    @Override
    public native boolean e(int keyCode, KeyEvent event);
}
