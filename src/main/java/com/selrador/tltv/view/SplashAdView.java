package com.selrador.tltv.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.tlmv.R;
import com.selrador.tltv.core.AppConfig;
import com.selrador.tltv.util.AsyncLoader;
import com.selrador.tltv.view.dialog.MessageDialog;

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
    
    private native void f();
    private native String e();    
    private native void g();
    private native void b(String path);

    public native boolean b();
	public native boolean c();
	public native void a(AsyncLoader.ResultCallback listener);
    public native LinearLayout a();
    @Override
    public native void a(boolean visible);
	@Override
    public native void onClick(View view);
    @Override
    public native void a(String url);
    public native void d();

}
