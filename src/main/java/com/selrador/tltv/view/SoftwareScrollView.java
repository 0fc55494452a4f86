/*
 * Shows the items of an update list as a focusable grid inside a vertical scroll container and
 * handles remote-control navigation over it. a(UpdateInfo) rebuilds one horizontal row for each
 * group of columns items. Each item is a vertical layout with icon, title, download and install
 * text, and gets listener objects that call back through the access$ methods. dispatchKeyEvent
 * moves selectIndex across the grid and clicks the selected item. The listeners and this class
 * share selectIndex and the installing flag, and each item's icon is loaded on its own thread and
 * set on the UI thread.
 */
package com.selrador.tltv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.tlmv.R;
import com.selrador.tltv.util.ImageLoader;
import com.selrador.tltv.util.net.FileDownloader;
import com.selrador.tltv.util.system.app.PackageUtil;
import com.selrador.tltv.util.update.UpdateInfo;

import java.util.ArrayList;

public class SoftwareScrollView extends ScrollView {
    
    private Context context; 
    /**
     * Items per row; the index arithmetic in a(int, int), lineSize and the key handler all divide
     * by it, so it must stay positive.
     */
    private int columns = 5;
    /**
     * Base size in pixels; each icon is a square twice this size.
     */
    private int itemHeight = 30;
    /**
     * Index into views of the selected item, set by key moves, focus gains and clicks.
     */
    private int selectIndex = 0;
    /**
     * Number of rows, rounded up so that a partly filled last row counts.
     */
    private int lineSize = 0;    
    private boolean downloadStarted = false;
    private boolean downloadFinished = false;
    /**
     * Set when a click starts a download and cleared by a(UpdateInfo); while it is set, clicks on
     * uninstalled items start nothing.
     */
    private boolean installing = false;
    private boolean installFinished = false;
    private int focusIndex = 0;
    
    private LinearLayout container;
    /**
     * Item layouts in list order, so an item's position here equals row * columns + column.
     */
    private ArrayList<View> views;
    private ImageLoader imageLoader;

    private FileDownloader.ProgressCallback downloadListener;        
    
    private final String layoutTag = "app_layout_tag";
    private final String titleTag = "app_title_tag";    
    /**
     * SoftwareScrollView$2 finds each item's progress text by this tag value.
     */
    private final String downloadTag = "app_download_tag";   
    private final String installTag = "app_install_tag";    

    static {
        // Binds the native method bodies of this class.
        fixHelper.fixfunc(new int[]{784, 785, 786, 787, 788, 789, 790, 791, 792});
    }

    // Accessors used by the listener classes SoftwareScrollView$1..$3 (and AppGridView.onError).
    static int access$2000(SoftwareScrollView view, int index) {
        view.selectIndex = index;
        return index;
    }

    static void access$2100(SoftwareScrollView view, UpdateInfo.Item item, TextView titleView,
            ImageView iconView) {
        view.a(item, titleView, iconView);
    }

    static boolean access$2200(SoftwareScrollView view) {
        return view.installing;
    }

    static boolean access$2300(SoftwareScrollView view, boolean started) {
        view.downloadStarted = started;
        return started;
    }

    static String access$2400(SoftwareScrollView view) {
        return view.getDownloadFilePath();
    }

    static boolean access$2500(SoftwareScrollView view, boolean finished) {
        view.downloadFinished = finished;
        return finished;
    }

    static FileDownloader.ProgressCallback access$2600(SoftwareScrollView view) {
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
        // Every constructor ends here, so the fields are ready however the view is created.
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
        
    private void a(Context context) {
        this.context = context;
        views = new ArrayList<View>();
        imageLoader = new ImageLoader();
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView accepts one direct child, so all rows go into this container.
        addView(container);
    }

    // The folder the APKs are saved in.
    private String getDownloadFilePath() {
        return context.getExternalFilesDir(null).getPath();
    }

    // Loads the icon off the main thread (SoftwareScrollView$3) and sets it on the main thread.
    private void a(UpdateInfo.Item item, TextView titleView, ImageView iconView) {
        Bitmap bitmap = imageLoader.a(item.d().a());
        // Views must be changed on the UI thread, so the bitmap is handed over through post.
        iconView.post(() -> iconView.setImageBitmap(bitmap));
    }

    // The index of the item at row y, column x.
    private int a(int y, int x) {
        // Row-major order: with 5 columns, row 2, column 3 gives 2 * 5 + 3 = 13.
        return y * columns + x;
    }

    public native int getLineSize();
    public native int getSelectIndex();

    /**
     * Shows the items of all groups in a grid of columns per row: icon, title, download progress
     * and whether the package is installed. The first item takes the focus.
     */
    public void a(UpdateInfo updateInfo) {
        container.removeAllViews();
        views.clear();
        // A new list clears the installing flag, so a click may start a download again.
        installing = false;
        selectIndex = 0;
        ArrayList<UpdateInfo.Item> list = new ArrayList<UpdateInfo.Item>();
        for (UpdateInfo.Group group : updateInfo.a()) {
            list.addAll(group.b());
        }
        // Ceiling division: 12 items over 5 columns give (12 + 4) / 5 = 3 rows.
        lineSize = (list.size() + columns - 1) / columns;
        // Each column gets an equal share of the screen width in pixels, for example 1920 / 5 =
        // 384, whatever this view's own width is.
        int itemWidth = context.getResources().getDisplayMetrics().widthPixels / columns;
        LinearLayout line = null;
        for (int i = 0; i < list.size(); i++) {
            UpdateInfo.Item item = list.get(i);
            // A new row starts at every multiple of columns, beginning at 0, so line is never null
            // when an item is added.
            if (i % columns == 0) {
                line = new LinearLayout(context);
                container.addView(line);
            }
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // The download url finds the item's views again when its download reports.
            layout.setTag(item.c().a());
            // Focusable so that requestFocus and the focus listener work with a remote.
            layout.setFocusable(true);
            ImageView icon = new ImageView(context);
            layout.addView(icon, itemHeight * 2, itemHeight * 2);
            TextView title = new TextView(context);
            title.setTag(titleTag);
            title.setText(item.a());
            layout.addView(title);
            TextView download = new TextView(context);
            download.setTag(downloadTag);
            layout.addView(download);
            TextView install = new TextView(context);
            install.setTag(installTag);
            // The install state is looked up again on every rebuild, before the label is chosen.
            item.a(PackageUtil.getInstallState(context, item.b()));
            install.setText(item.e() ? context.getString(R.string.app_installed) : "");
            layout.addView(install);
            layout.setOnFocusChangeListener(new SoftwareScrollView$1(this, i, i / columns, i % columns,
                    lineSize, columns, itemWidth, itemHeight));
            layout.setOnClickListener(new SoftwareScrollView$2(this, item, i));
            line.addView(layout, itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            views.add(layout);
            // One thread per item, so a long list starts as many threads at once.
            new Thread(new SoftwareScrollView$3(this, item, title, icon)).start();
        }
        if (!views.isEmpty()) {
            // Focusing the first item matches the reset selectIndex of 0; an empty list leaves
            // focus where it was.
            views.get(0).requestFocus();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key releases, and any key on an empty grid, get the default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN || views.isEmpty()) {
            return super.dispatchKeyEvent(event);
        }
        // Row and column of the selection: index 7 with 5 columns is row 1, column 2.
        int y = selectIndex / columns, x = selectIndex % columns;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT: x--; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: x++; break;
            case KeyEvent.KEYCODE_DPAD_UP: y--; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: y++; break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // OK clicks the selected item, which runs its SoftwareScrollView$2 listener.
                return views.get(selectIndex).performClick();
            default:
                return super.dispatchKeyEvent(event);
        }
        int index = a(y, x);
        // x is checked on its own because a(y, x) alone would wrap: moving right from index 4
        // gives 5, the first item of row 1. A move off the grid keeps the selection, for example
        // down from index 7 in 8 items gives 12.
        if (x >= 0 && x < columns && index >= 0 && index < views.size()) {
            selectIndex = index;
            views.get(index).requestFocus();
        }
        // Arrow keys are consumed even when nothing moves, so ScrollView does not move focus by
        // itself.
        return true;
    }

    /**
     * SoftwareScrollView$2 reports each download start to this listener, so it must be set before
     * any item is clicked.
     */
    public void setDownLoadListener(FileDownloader.ProgressCallback downloadListener) {
        this.downloadListener = downloadListener;
    }
    
    
}
