package com.selrador.tltv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.tlmv.R;
import com.selrador.tltv.data.ChannelManager;
import com.selrador.tltv.data.PlaybackManager;
import com.selrador.tltv.util.DragListener;
import com.selrador.tltv.util.UrlBuilder;
import com.selrador.tltv.util.download.DownloadCallback;
import com.selrador.tltv.util.download.DownloadTask;
import com.selrador.tltv.util.system.ScreenMetrics;
import com.selrador.tltv.util.system.metadata.MetaDataReader;
import com.selrador.tltv.util.update.UpdateChecker;
import com.selrador.tltv.util.update.UpdateInfo;
import com.selrador.tltv.view.AppGridView;
import com.selrador.tltv.view.ChannelInfoView;
import com.selrador.tltv.view.ChannelListView;
import com.selrador.tltv.view.ChannelNumberView;
import com.selrador.tltv.view.ControlBarView;
import com.selrador.tltv.view.SplashAdView;
import com.selrador.tltv.view.TipsView;
import com.selrador.tltv.view.VideoPlayerView;
import com.selrador.tltv.view.list.ChannelView;
import com.selrador.tltv.view.dialog.AdDialog;
import com.selrador.tltv.view.dialog.OptionsDialog;
import com.selrador.tltv.view.textview.TlTVTextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Main screen. It takes key, touch and drag input, download progress and the update-check result.
 */
public class SplashActivity extends Activity implements View.OnClickListener, UpdateChecker.ResultListener, DownloadCallback, DragListener {

    /**
     * Static, so one value is shared by every instance in the process and outlives a single
     * activity. initStatics sets it to false at class load.
     */
    private static boolean sFirstLaunch;
    private boolean loading = false;
    private boolean firstRun = true;
    private boolean exiting = false;
    private boolean adEnabled = true;
    private boolean playing = false;
    private boolean handled = false;
    private UrlBuilder updateChecker;
    private ControlBarView footerView;
    private GestureDetector gestureDetector = null;
    private ImageView logoView;
    private SplashAdView bannerView;
    private VideoPlayerView menuView;
    private TipsView progressView;
    private TlTVTextView titleView;
    private ChannelInfoView focusTracker;
    private ChannelListView dialogView;
    private ChannelNumberView contentView;
    private ScreenMetrics deviceInfo;
    private AdDialog touchHandler;
    private OptionsDialog keyHandler;
    private ServiceClient serviceClient;
    private PlaybackManager dataStore;
    private ChannelManager configStore;
    private String channelUrl;
    private AppGridView hintView;
    /**
     * -1 means no position has been set yet, for both fields.
     */
    private int activePosition = -1;
    private int lastPosition = -1;
    private ArrayList<UpdateInfo.Item> pendingItems;
    private float startX;
    private float startY;
    /**
     * A Handler built with no arguments binds to the looper of the constructing thread, normally
     * the main thread, so handleMessage runs there.
     */
    private Handler uiHandler = new Handler() {
        static {
            fixHelper.fixfunc(new int[]{2344, 1});
        }

        @Override
        public native void handleMessage(Message msg);
    };

    static {
        // fixfunc runs before initStatics in this block, and both run before any instance exists.
        fixHelper.fixfunc(new int[]{1702, 1703, 1704, 1705, 1706, 1707, 1708, 1709, 1710, 1711, 1712, 1713, 1714, 1715,
                1716, 1717, 1718, 1719, 1720, 1721, 1722, 1723, 1724, 1725, 1726, 1727, 1728, 1729, 1730, 1731, 1732,
                1733, 1734, 1735, 1736, 1737, 1738, 1739, 1740, 1741, 1742, 1743, 1744, 1745, 1746, 1747, 1748, 1749,
                1750, 1751, 1752, 1753, 1754, 1755, 1756, 1757, 1758});
        initStatics();
    }

    /**
     * Setter bridge that assigns the field and returns the same value, so a caller can use it as
     * an expression.
     */
    static String access$2000(SplashActivity activity, String url) {
        activity.channelUrl = url;
        return url;
    }

    /**
     * Same pattern for pendingItems. The list is stored as passed, without copying.
     */
    static ArrayList access$2100(SplashActivity activity, ArrayList list) {
        activity.pendingItems = list;
        return list;
    }

    /**
     * These forwarders call the private method directly on the caller's thread. Nothing here posts
     * to uiHandler.
     */
    static void access$2200(SplashActivity activity) {
        activity.onReady();
    }

    static void access$2300(SplashActivity activity, float value) {
        activity.animateScale(value);
    }

    static void access$2400(SplashActivity activity, int page) {
        activity.setPage(page);
    }

    static void access$2500(SplashActivity activity, int cols, int rows) {
        activity.setGridSize(cols, rows);
    }

    static void access$2600(SplashActivity activity, DownloadTask task) {
        activity.handleDownloadFinished(task);
    }

    static void access$2700(SplashActivity activity, ChannelView channel) {
        activity.applyChannel(channel);
    }

    /**
     * Reads the process-wide first-launch flag.
     */
    static boolean access$2800() {
        return sFirstLaunch;
    }

    /**
     * Writes the process-wide flag and returns the new value.
     */
    static boolean access$2900(boolean firstLaunch) {
        sFirstLaunch = firstLaunch;
        return firstLaunch;
    }

    /**
     * Returns the field as it is now. Fields with no initializer are null until assigned.
     */
    static AppGridView access$3000(SplashActivity activity) {
        return activity.hintView;
    }

    static void access$3100(SplashActivity activity, float scale) {
        activity.setScale(scale);
    }

    static void access$3200(SplashActivity activity, String url) {
        activity.playUrl(url);
    }

    static boolean access$3300(SplashActivity activity) {
        return activity.isFullscreen();
    }

    static PlaybackManager access$3400(SplashActivity activity) {
        return activity.dataStore;
    }

    static UrlBuilder access$3500(SplashActivity activity) {
        return activity.updateChecker;
    }

    static boolean access$3600(SplashActivity activity) {
        return activity.loading;
    }

    static TipsView access$3700(SplashActivity activity) {
        return activity.progressView;
    }

    static void access$3800(SplashActivity activity) {
        activity.refreshChannels();
    }

    static void access$3900(SplashActivity activity) {
        activity.enterFullscreen();
    }

    static void access$4000(SplashActivity activity) {
        activity.exitFullscreen();
    }

    static void access$4100(SplashActivity activity) {
        activity.showMenu();
    }

    static void access$4200(SplashActivity activity) {
        activity.toggleFullscreen();
    }

    static void access$4300(SplashActivity activity) {
        activity.hideMenu();
    }

    static ChannelManager access$4400(SplashActivity activity) {
        return activity.configStore;
    }

    static void access$4500(SplashActivity activity) {
        activity.showExitDialog();
    }

    static Handler access$4600(SplashActivity activity) {
        return activity.uiHandler;
    }

    static boolean access$4700(SplashActivity activity) {
        return activity.firstRun;
    }

    static ChannelNumberView access$4800(SplashActivity activity) {
        return activity.contentView;
    }

    static ChannelInfoView access$4900(SplashActivity activity) {
        return activity.focusTracker;
    }

    static ControlBarView access$5000(SplashActivity activity) {
        return activity.footerView;
    }

    static ServiceClient access$5100(SplashActivity activity) {
        return activity.serviceClient;
    }

    static ScreenMetrics access$5200(SplashActivity activity) {
        return activity.deviceInfo;
    }

    static TlTVTextView access$5300(SplashActivity activity) {
        return activity.titleView;
    }

    static ChannelListView access$5400(SplashActivity activity) {
        return activity.dialogView;
    }

    static void initStatics() {
        sFirstLaunch = false;
    }

    private native void setScale(float scale);

    private native void setPage(int page);

    private native void setGridSize(int cols, int rows);

    private native void initLayout(Context context);

    private native void applyChannel(ChannelView channel);

    private native void parseUrl(String url);

    private native boolean onBackKey(int keyCode, KeyEvent event);

    private native void requestPermissions();

    private native void animateScale(float value);

    /**
     * On the main thread: a checked download goes to the package installer; a failed one shows
     * its error on the item and as a toast. The item is found by its download url.
     */
    private void handleDownloadFinished(DownloadTask task) {
        if (task.e() == null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(task.d())), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            hintView.onError((TextView) findViewById(R.id.application_layout).findViewWithTag(task.b())
                    .findViewWithTag("app_download_tag"), R.string.download_failed);
            showToast(task.e());
        }
    }

    private native void showToast(String message);

    private native boolean onDpadKey(int keyCode, KeyEvent event);

    private native void startLoading();

    private native void startDownload(String url);

    private native boolean onMediaKey(int keyCode, KeyEvent event);

    private native void playUrl(String url);

    private native boolean isFullscreen();

    /**
     * MENU opens or closes the software list; while it is open BACK closes it and the other keys
     * go to it. False when the key is not the list's.
     */
    private boolean onMenuKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (isMenuShown()) {
                hideMenu();
            } else {
                showMenu();
            }
            return true;
        }
        if (!isMenuShown()) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideMenu();
        } else {
            hintView.a(keyCode, event);
        }
        return true;
    }

    private native void loadNext();

    private native boolean onNumberKey(int keyCode, KeyEvent event);

    private native void hideSplash();

    private native boolean onVolumeKey(int keyCode, KeyEvent event);

    private native void hideAd();

    private native boolean onSearchKey(int keyCode, KeyEvent event);

    private native void onReady();

    private native void finishSetup();

    private native void prepareUi();

    private native boolean checkNetwork();

    private native void startTimer();

    private native void stopTimer();

    private native void enterFullscreen();

    private native void exitFullscreen();

    private native void toggleFullscreen();

    /**
     * Shows AppGridView and fetches the software list (SERVER_URL + software.json) off the main
     * thread; onResult fills the grid.
     */
    private void showMenu() {
        hintView.a(true);
        String url = new MetaDataReader().a(this, "SERVER_URL") + "software.json";
        UpdateChecker.getInstance().a(this);
        new Thread(() -> UpdateChecker.getInstance().a(url)).start();
    }

    private void hideMenu() {
        hintView.a(false);
    }

    private boolean isMenuShown() {
        return hintView.i();
    }

    private native void showExitDialog();

    private native void releasePlayer();

    private native void refreshChannels();

    // Called on the DownloadThread.
    @Override
    public void onDownloadFinished(DownloadTask task) {
        uiHandler.post(() -> handleDownloadFinished(task));
    }

    // Called on the DownloadThread; shows the percentage on the item being downloaded.
    @Override
    public void onDownloadProgress(DownloadTask task, int progress) {
        uiHandler.post(() -> hintView.onProgress((TextView) findViewById(R.id.application_layout)
                .findViewWithTag(task.b()).findViewWithTag("app_download_tag"), progress));
    }

    public native void showChannel(ChannelView channel, String source);

    @Override
    public native void onPress(Object paramObject);

    // Called on UpdateChecker's ParseThread: the software list fills the grid, or a message says
    // there is none.
    @Override
    public void onResult(boolean success, UpdateChecker checker) {
        uiHandler.post(() -> {
            if (success) {
                hintView.a(checker.a());
            } else {
                showToast(getString(R.string.software_list_failed));
            }
        });
    }

    @Override
    public native boolean onDrag(Object paramObject, int x, int y);

    @Override
    public native void onRelease(Object paramObject);

    @Override
    public native boolean onScroll2(Object paramObject, int paramInt1, int paramInt2);

    /**
     * Sees every key event before onKeyDown and onKeyUp. Returning true stops the event there.
     */
    @Override
    public native boolean dispatchKeyEvent(KeyEvent event);

    @Override
    public native void finish();

    @Override
    public native void onClick(View paramView);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onDestroy();

    /**
     * Returning true consumes the key. Returning false lets the default handling run, such as back
     * finishing the activity.
     */
    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent);

    @Override
    public native boolean onKeyUp(int keyCode, KeyEvent paramKeyEvent);

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    /**
     * Receives only touches that no child view consumed.
     */
    @Override
    public native boolean onTouchEvent(MotionEvent event);

    /**
     * Only onDoubleTap and onScroll are overridden. Other gestures keep the default of returning
     * false.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        static {
            fixHelper.fixfunc(new int[]{528, 529});
        }

        @Override
        public native boolean onDoubleTap(MotionEvent paramMotionEvent);

        /**
         * The distances are measured since the previous onScroll, not since e1. A positive
         * distanceX means the finger moved left.
         */
        @Override
        public native boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    }

}
