package com.selrador.tltv.view;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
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


    private native void a(TextView textView, String text);

    private native void c(TextView textView, int color);

    @Override
    public native void a(TextView textView);

    @Override
    public native void a(TextView progressView, int progress);

    @Override
    public native void a(TextView titleView, ImageView icon);

    public native void a(UpdateInfo app);

    @Override
    public native void a(boolean v);

    @Override
    public native boolean a(int keyCode, KeyEvent event);

    @Override
    public native void b(TextView progressView, int errorCode);

    @Override
    public native boolean b(int keyCode, KeyEvent event);

    @Override
    public native boolean c(int keyCode, KeyEvent event);

    @Override
    public native boolean d(int keyCode, KeyEvent event);

    @Override
    public native boolean e(int keyCode, KeyEvent event);
}
