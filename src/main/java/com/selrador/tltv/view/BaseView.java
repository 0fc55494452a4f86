/*
 * Base for the screen's view controllers. Each one keeps the activity's Handler for posting work,
 * and a visible flag that subclasses set in a(boolean) and i() reports. The key methods a to e
 * take a key code and an event and return a boolean.
 */
package com.selrador.tltv.view;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;

import com.ali.fixHelper;
import com.selrador.tltv.util.AsyncLoader;

public class BaseView extends AsyncLoader {
    protected Handler handler;
    protected boolean visible = false;

    // native method bodies are provided through fixHelper
    static {
        fixHelper.fixfunc(new int[]{3134, 3135, 3136, 3137, 3138, 3139, 3140});
    }

    /**
     * The activity is not stored here; subclasses use it in their own constructors to look up
     * their views.
     */
    public BaseView(Activity activity, Handler handler) {
        this.handler = handler;
    }

    public native void a(boolean v);

    public native boolean a(int keyCode, KeyEvent event);

    // Whether the view is shown.
    public boolean i() {
        return visible;
    }

    public native boolean b(int keyCode, KeyEvent event);

    public native boolean c(int keyCode, KeyEvent event);

    public native boolean d(int keyCode, KeyEvent event);

    public native boolean e(int keyCode, KeyEvent event);
}
