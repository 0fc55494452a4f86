package com.selrador.tltv.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.tlmv.R;
import com.selrador.tltv.core.AppConfig;
import com.selrador.tltv.util.AsyncLoader;
import com.selrador.tltv.util.net.FileDownloader;
import com.selrador.tltv.util.net.HttpRequest;
import com.selrador.tltv.util.system.metadata.MetaDataReader;
import com.selrador.tltv.view.dialog.MessageDialog;

import java.io.File;

/**
 * adShown starts false, and adController starts null until something assigns it.
 */
public class SplashAdView extends BaseView implements View.OnClickListener, AsyncLoader.ResultCallback {

	private Context context;
    private LinearLayout splashLayout;
    private ImageView insertAdImage;
    private AppConfig adData;
    private MessageDialog adController;
    private boolean adShown = false;

    static {
        // Binds the native method bodies of this class.
        fixHelper.fixfunc(new int[]{2377, 2378, 2379, 2380, 2381, 2382, 2383, 2384, 2385, 2386, 2387, 2388});
    }

    // Accessors used by the listener classes SplashAdView$1 and $2.
    static void access$2000(SplashAdView view) {
        view.g();
    }

    static MessageDialog access$2100(SplashAdView view) {
        // May return null, so callers must check before use.
        return view.adController;
    }
    
    public SplashAdView(Activity activity, Handler handler) {
        super(activity, handler);
        
        // findViewById returns null when an id is missing from the current layout. The activity
        // must therefore call setContentView before constructing this view.
        splashLayout = (LinearLayout)activity.findViewById(R.id.splashad);
        insertAdImage = (ImageView)activity.findViewById(R.id.insertadimg);

        this.context = activity;
    }
    
    // Shows the image; a click on it hides it.
    private void f() {
        insertAdImage.setOnClickListener(new SplashAdView$1(this));
        a(true);
    }

    // Reads the server's config and downloads the splash image it names; the file's path, or null.
    private String e() {
        String server = new MetaDataReader().a(context, "SERVER_URL");
        adData = JSON.parseObject(HttpRequest.fetch(server + "config.json"), AppConfig.class);
        if (adData == null || adData.splash == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "splash");
        return FileDownloader.download(context, server + adData.splash, file, null, null) ? file.getPath() : null;
    }

    // The splash is over: hidden, and not shown again.
    private void g() {
        adShown = true;
        a(false);
    }

    private void b(String path) {
        insertAdImage.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    public native boolean b();
	public boolean c() {
        // Hides the splash, on OK or when playing starts; true when it was showing.
        boolean shown = visible;
        g();
        return shown;
    }
	public native void a(AsyncLoader.ResultCallback listener);
    public native LinearLayout a();
    @Override
    public void a(boolean visible) {
        this.visible = visible;
        splashLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
	@Override
    public native void onClick(View view);

    // The image is ready (on the main thread); it shows unless the splash is already over.
    @Override
    public void a(String path) {
        if (!adShown) {
            b(path);
            f();
        }
    }

    // Loads the config and the image off the main thread; a(String) shows it.
    public void d() {
        new Thread(() -> {
            String path = e();
            if (path != null) {
                handler.post(() -> a(path));
            }
        }).start();
    }

}
