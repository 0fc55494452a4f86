package com.selrador.tltv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.selrador.tltv.util.ImageLoader;
import com.selrador.tltv.util.net.FileDownloader;
import com.selrador.tltv.util.update.UpdateInfo;

import java.util.ArrayList;

/**
 * Grid defaults are 5 columns and an itemHeight of 30. The download and install flags all start
 * false.
 */
public class SoftwareScrollView extends ScrollView {
    
    private Context context; 
    private int columns = 5;
    private int itemHeight = 30;
    private int selectIndex = 0;
    private int lineSize = 0;    
    private boolean downloadStarted = false;
    private boolean downloadFinished = false;
    private boolean installing = false;
    private boolean installFinished = false;
    private int focusIndex = 0;
    
    private LinearLayout container;
    private ArrayList<View> views;
    private ImageLoader dialog;

    private FileDownloader.ProgressCallback downloadListener;        
    
    private final String layoutTag = "app_layout_tag";
    private final String titleTag = "app_title_tag";    
    private final String downloadTag = "app_download_tag";   
    private final String installTag = "app_install_tag";    

    static {
        // Binds the native method bodies of this class.
        fixHelper.fixfunc(new int[]{784, 785, 786, 787, 788, 789, 790, 791, 792});
    }

    // Accessors used by the listener classes SoftwareScrollView$1..$3.
    static int access$2000(SoftwareScrollView view, int index) {
        // Returns the stored value so the caller can use it as an expression. The index is not
        // range-checked.
        view.selectIndex = index;
        return index;
    }

    static void access$2100(SoftwareScrollView view, UpdateInfo.Item item, TextView titleView,
            ImageView iconView) {
        // Forwards to the private a(Item, TextView, ImageView), which the separate listener
        // classes cannot call directly.
        view.a(item, titleView, iconView);
    }

    static boolean access$2200(SoftwareScrollView view) {
        return view.installing;
    }

    static boolean access$2300(SoftwareScrollView view, boolean started) {
        // Like the other flag accessors, this one returns the value it stored.
        view.downloadStarted = started;
        return started;
    }

    static String access$2400(SoftwareScrollView view) {
        // Exposes the private getDownloadFilePath to the listener classes.
        return view.getDownloadFilePath();
    }

    static boolean access$2500(SoftwareScrollView view, boolean finished) {
        view.downloadFinished = finished;
        return finished;
    }

    static FileDownloader.ProgressCallback access$2600(SoftwareScrollView view) {
        // Returns whatever downloadListener holds at call time. It starts null.
        return view.downloadListener;
    }

    static boolean access$2700(SoftwareScrollView view, boolean installing) {
        view.installing = installing;
        return installing;
    }

    static Context access$2800(SoftwareScrollView view) {
        return view.context;
    }

    static boolean access$2900(SoftwareScrollView view, boolean finished) {
        view.installFinished = finished;
        return finished;
    }

    public SoftwareScrollView(Context context) {
        super(context);
        // All three constructors end in a(context). Setup therefore runs whether the view is built
        // in code or inflated from XML, which uses the AttributeSet constructors.
        a(context);
    }

    public SoftwareScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a(context);
    }

    public SoftwareScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        a(context);
    }
        
    private native void a(Context context);   
    
    private native String getDownloadFilePath();
    private native void a(UpdateInfo.Item item, TextView titleView, ImageView iconView);    
 
    private native int a(int y, int x);
    
    public native int getLineSize();
    public native int getSelectIndex();
    public native void a(UpdateInfo items);    
    
    /**
     * Replaces ScrollView's key dispatch. Default arrow-key scrolling and child dispatch happen
     * only if this calls super.
     */
    @Override
    public native boolean dispatchKeyEvent(KeyEvent event);
    public native void setDownLoadListener(FileDownloader.ProgressCallback downloadListener);
    
    
}
