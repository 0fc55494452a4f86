/*
 * Runs the TV player screen. onCreate builds the views, all of which report to uiHandler, and
 * starts a background read of the channel list; its end (message 1) leads onReady to play the last
 * watched channel, or else the first. Key presses pass through onKeyDown to a chain of handlers,
 * and the first one that takes the key ends the chain. Touches go through a GestureDetector: a
 * double tap toggles full screen and a swipe changes channel. Work done on other threads (channel
 * list, software list, downloads) is brought back to the main thread by posting to uiHandler.
 * activePosition is the state most of the handlers share.
 */
package com.selrador.tltv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class SplashActivity extends Activity implements View.OnClickListener, UpdateChecker.ResultListener, DownloadCallback, DragListener {

    /**
     * Static, so it is shared by all instances; read and written through access$2800 and
     * access$2900, and reset to false by initStatics.
     */
    private static boolean sFirstLaunch;
    /**
     * True from startLoading until onReady; exposed to the nested classes by access$3600.
     */
    private boolean loading = false;
    private boolean firstRun = true;
    private boolean exiting = false;
    private boolean adEnabled = true;
    private boolean playing = false;
    /**
     * Limits a swipe to one channel change per touch: GestureListener.onScroll sets it and
     * ACTION_DOWN clears it.
     */
    private boolean handled = false;
    private UrlBuilder urlBuilder;
    private ControlBarView footerView;
    private GestureDetector gestureDetector = null;
    private ImageView logoView;
    private SplashAdView splashView;
    private VideoPlayerView playerView;
    private TipsView progressView;
    private TlTVTextView titleView;
    private ChannelInfoView channelInfoView;
    private ChannelListView channelListView;
    private ChannelNumberView channelNumberView;
    private ScreenMetrics deviceInfo;
    private AdDialog adDialog;
    private OptionsDialog optionsDialog;
    private ServiceClient serviceClient;
    private PlaybackManager playbackManager;
    private ChannelManager channelManager;
    private String channelUrl;
    private AppGridView appGridView;
    /**
     * Index of the playing channel in channelManager.b(), set by applyChannel. It is -1 until a
     * channel plays, and the OK and LEFT/RIGHT paths of onDpadKey and the replay in onResume do
     * nothing while it is negative.
     */
    private int activePosition = -1;
    private int lastPosition = -1;
    private ArrayList<UpdateInfo.Item> pendingItems;
    private float startX;
    private float startY;
    /**
     * Created with no Looper while the activity is being built, so it runs on the main thread.
     * Messages sent and runnables posted from worker threads therefore run where views may be
     * touched. msg.what is 0, 1 or one of the R.id values below.
     */
    private Handler uiHandler = new Handler() {
        static {
            fixHelper.fixfunc(new int[]{2344, 1});
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // a channel to play (ChannelListView)
                    applyChannel((ChannelView) msg.obj);
                    break;
                case 1: // the channel list was read (SplashActivity$3)
                    onReady();
                    break;
                case R.id.back_bar: // the playing stream's position and duration (VideoPlayerView)
                    hideSplash();
                    // enterFullscreen hides the footer, so position updates are skipped while in
                    // full screen.
                    if (!isFullscreen()) {
                        footerView.a(msg.arg1, msg.arg2);
                    }
                    break;
                case R.id.seekBar: // the seek bar was moved (ControlBarView)
                    playerView.a(playerView.c(), footerView.b());
                    break;
            }
        }
    };

    static {
        fixHelper.fixfunc(new int[]{1702, 1703, 1704, 1705, 1706, 1707, 1708, 1709, 1710, 1711, 1712, 1713, 1714, 1715,
                1716, 1717, 1718, 1719, 1720, 1721, 1722, 1723, 1724, 1725, 1726, 1727, 1728, 1729, 1730, 1731, 1732,
                1733, 1734, 1735, 1736, 1737, 1738, 1739, 1740, 1741, 1742, 1743, 1744, 1745, 1746, 1747, 1748, 1749,
                1750, 1751, 1752, 1753, 1754, 1755, 1756, 1757, 1758});
        initStatics();
    }

    /**
     * The static access$ methods let the nested listener classes (SplashActivity$1 and the others)
     * read this activity's private fields and call its private methods. The setters return the
     * value they store, so a caller can use it in one expression.
     */
    static String access$2000(SplashActivity activity, String url) {
        activity.channelUrl = url;
        return url;
    }

    static ArrayList access$2100(SplashActivity activity, ArrayList list) {
        activity.pendingItems = list;
        return list;
    }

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

    static boolean access$2800() {
        return sFirstLaunch;
    }

    static boolean access$2900(boolean firstLaunch) {
        sFirstLaunch = firstLaunch;
        return firstLaunch;
    }

    static AppGridView access$3000(SplashActivity activity) {
        return activity.appGridView;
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
        return activity.playbackManager;
    }

    static UrlBuilder access$3500(SplashActivity activity) {
        return activity.urlBuilder;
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
        return activity.channelManager;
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
        return activity.channelNumberView;
    }

    static ChannelInfoView access$4900(SplashActivity activity) {
        return activity.channelInfoView;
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
        return activity.channelListView;
    }

    /**
     * Run from the static block, so sFirstLaunch is false whenever the class is loaded.
     */
    static void initStatics() {
        sFirstLaunch = false;
    }

    private native void setScale(float scale);

    private native void setPage(int page);

    private native void setGridSize(int cols, int rows);

    /**
     * Builds the screen's parts on R.layout.main, all sharing uiHandler.
     */
    private void initLayout(Context context) {
        // Runs after setContentView in onCreate. Later handlers dereference these fields without
        // null checks, so no key or message handling may run before this.
        deviceInfo = new ScreenMetrics();
        deviceInfo.a(this);
        progressView = new TipsView(this, uiHandler);
        splashView = new SplashAdView(this, uiHandler);
        playerView = new VideoPlayerView(this, uiHandler);
        channelInfoView = new ChannelInfoView(this, uiHandler, adEnabled);
        channelListView = new ChannelListView(this, uiHandler);
        channelNumberView = new ChannelNumberView(this, uiHandler);
        footerView = new ControlBarView(this, uiHandler);
        appGridView = new AppGridView(this, uiHandler);
        gestureDetector = new GestureDetector(context, new GestureListener());
        playbackManager = new PlaybackManager(context);
        channelManager = new ChannelManager();
    }

    /**
     * Plays channel, remembers it as the channel watched last and shows it on the info bar.
     */
    private void applyChannel(ChannelView channel) {
        // indexOf gives -1 for a channel that is not in the list, which leaves activePosition
        // negative. playbackManager keeps the channel number, which onReady later reads back and
        // looks up with channelManager.a.
        activePosition = channelManager.b().indexOf(channel);
        playbackManager.a(channel.num);
        playerView.a(channel);
        showChannel(channel, null);
    }

    private native void parseUrl(String url);

    // BACK closes the overlay that is open, else asks whether to exit.
    private boolean onBackKey(int keyCode, KeyEvent event) {
        // Order matters: the channel list closes before the number entry, then the info bar, then
        // the splash; with none of them open the exit dialog shows. Every BACK press is consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (channelListView.i()) {
            channelListView.a(false);
        } else if (channelNumberView.i()) {
            channelNumberView.a(false);
        } else if (channelInfoView.i()) {
            channelInfoView.a(false);
        } else if (splashView.i()) {
            hideSplash();
        } else {
            showExitDialog();
        }
        return true;
    }

    private native void requestPermissions();

    private native void animateScale(float value);

    /**
     * On the main thread: a checked download goes to the package installer; a failed one shows
     * its error on the item and as a toast. The item is found by its download url.
     */
    private void handleDownloadFinished(DownloadTask task) {
        // e() is the error text, null on success; d() is the downloaded file's path and b() the
        // url used as the item's view tag. FLAG_ACTIVITY_NEW_TASK lets the installer start in a
        // task of its own.
        if (task.e() == null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(task.d())), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            appGridView.onError((TextView) findViewById(R.id.application_layout).findViewWithTag(task.b())
                    .findViewWithTag("app_download_tag"), R.string.download_failed);
            showToast(task.e());
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    // DPAD_UP and DPAD_DOWN change channel as CHANNEL_UP and CHANNEL_DOWN do.
    // While the channel list is open it takes these keys; else OK opens it at the channel playing
    // and DPAD_LEFT/RIGHT play the previous or next source, shown on the info bar.
    private boolean onDpadKey(int keyCode, KeyEvent event) {
        // While the list is open its own handler decides. If it returns false, onKeyDown goes on
        // to onMediaKey with the same key.
        if (channelListView.i()) {
            return channelListView.a(keyCode, event);
        }
        // The guard keeps get(activePosition) from being called with -1 before any channel has
        // played.
        if (activePosition >= 0 && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            channelListView.a(channelManager);
            channelListView.a(channelManager.b().get(activePosition));
            channelListView.a(true);
            return true;
        }
        if (activePosition >= 0 && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            // Passes true for RIGHT and false for LEFT.
            playerView.b(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
            channelInfoView.a(!isFullscreen());
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            return onMediaKey(keyCode == KeyEvent.KEYCODE_DPAD_UP ? KeyEvent.KEYCODE_CHANNEL_UP
                    : KeyEvent.KEYCODE_CHANNEL_DOWN, event);
        }
        return false;
    }

    /**
     * Shows TipsView and reads the channel list (SERVER_URL + channels.json) off the main thread;
     * onReady follows through uiHandler.
     */
    private void startLoading() {
        // The read runs on SplashActivity$3 so it does not block the main thread; that thread ends
        // by sending message 1 to uiHandler, and onReady clears loading.
        loading = true;
        progressView.a(true);
        new SplashActivity$3(this, new MetaDataReader().a(this, "SERVER_URL") + "channels.json").start();
    }

    private native void startDownload(String url);

    // CHANNEL_UP plays the previous channel, CHANNEL_DOWN the next, wrapping at the ends.
    private boolean onMediaKey(int keyCode, KeyEvent event) {
        ArrayList<ChannelView> channels = channelManager.b();
        // A key other than CHANNEL_UP/DOWN, or an empty list, returns false, so the % below never
        // divides by zero.
        if (keyCode != KeyEvent.KEYCODE_CHANNEL_UP && keyCode != KeyEvent.KEYCODE_CHANNEL_DOWN || channels.isEmpty()) {
            return false;
        }
        // Worked example with 5 channels and activePosition 0: CHANNEL_UP adds 4, and (0+4)%5 = 4
        // is the last channel; CHANNEL_DOWN at 4 gives (4+1)%5 = 0. Adding size-1 instead of
        // subtracting 1 keeps the sum non-negative, so the index is never negative once a channel
        // plays. With activePosition -1, CHANNEL_DOWN gives 0, the first channel.
        int step = keyCode == KeyEvent.KEYCODE_CHANNEL_UP ? channels.size() - 1 : 1;
        applyChannel(channels.get((activePosition + step) % channels.size()));
        return true;
    }

    private native void playUrl(String url);

    // Full screen hides the system bars (and the overlays).
    private boolean isFullscreen() {
        // Full screen is read from the window's system UI flags rather than kept in a field, so it
        // always matches what enterFullscreen and exitFullscreen last set.
        return (getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
    }

    /**
     * MENU opens or closes the software list; while it is open BACK closes it and the other keys
     * go to it. False when the key is not the list's.
     */
    private boolean onMenuKey(int keyCode, KeyEvent event) {
        // onKeyDown tries this handler first, so MENU works even while other overlays are open.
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
            // Keys the grid does not use are still consumed, since true is returned whatever a()
            // gives.
            appGridView.a(keyCode, event);
        }
        return true;
    }

    private native void loadNext();

    // Digits show the number typed; after a pause (SplashActivity$1), or on OK, its channel plays.
    private boolean onNumberKey(int keyCode, KeyEvent event) {
        // The digit goes to channelNumberView, then the channel with the number it now shows is
        // looked up for its name; with no match the name is empty.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            channelNumberView.a(keyCode - KeyEvent.KEYCODE_0);
            ChannelView channel = channelManager.a(channelNumberView.a());
            channelNumberView.b(channel != null ? channel.name : "");
            // Cancelling by the channelNumberView token first means each digit restarts the 3000
            // ms wait, so only one run is pending and it plays 3000 ms after the last digit.
            uiHandler.removeCallbacksAndMessages(channelNumberView);
            uiHandler.postAtTime(new SplashActivity$1(this), channelNumberView, SystemClock.uptimeMillis() + 3000);
            return true;
        }
        // onKeyDown calls this before onDpadKey, so OK while a number is shown confirms it instead
        // of opening the channel list; the pending timed run is cancelled so the channel is not
        // applied twice.
        if (channelNumberView.i() && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            uiHandler.removeCallbacksAndMessages(channelNumberView);
            new SplashActivity$1(this).run();
            return true;
        }
        return false;
    }

    private void hideSplash() {
        splashView.c();
    }

    private native boolean onVolumeKey(int keyCode, KeyEvent event);

    private native void hideAd();

    private native boolean onSearchKey(int keyCode, KeyEvent event);

    /**
     * The list is read: plays the channel watched last, else the first; with no channel a message
     * says so.
     */
    private void onReady() {
        // The flag and TipsView are cleared first, so they end even when the list is empty.
        loading = false;
        progressView.a(false);
        ArrayList<ChannelView> channels = channelManager.b();
        if (channels.isEmpty()) {
            showToast(getString(R.string.no_channels));
            return;
        }
        // playbackManager.a() is the number applyChannel kept; if no channel has that number, a()
        // gives null and the first channel plays.
        ChannelView last = channelManager.a(playbackManager.a());
        applyChannel(last != null ? last : channels.get(0));
    }

    private native void finishSetup();

    private native void prepareUi();

    private native boolean checkNetwork();

    private native void startTimer();

    private native void stopTimer();

    // The video alone: the overlays hide and stay hidden until full screen ends.
    private void enterFullscreen() {
        // Setting only SYSTEM_UI_FLAG_FULLSCREEN replaces any other flags. The footer is hidden
        // here, but exitFullscreen shows only the info bar again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        channelInfoView.a(false);
        channelListView.a(false);
        channelNumberView.a(false);
        footerView.a(false);
    }

    private void exitFullscreen() {
        // SYSTEM_UI_FLAG_VISIBLE clears every flag, so isFullscreen turns false.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        channelInfoView.a(true);
    }

    private void toggleFullscreen() {
        if (isFullscreen()) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }
    }

    /**
     * Shows AppGridView and fetches the software list (SERVER_URL + software.json) off the main
     * thread; onResult fills the grid.
     */
    private void showMenu() {
        appGridView.a(true);
        // The listener is set on the UpdateChecker singleton before the fetch thread starts, so no
        // result can arrive without a listener. Each call starts a new fetch.
        String url = new MetaDataReader().a(this, "SERVER_URL") + "software.json";
        UpdateChecker.getInstance().a(this);
        new Thread(() -> UpdateChecker.getInstance().a(url)).start();
    }

    private void hideMenu() {
        appGridView.a(false);
    }

    private boolean isMenuShown() {
        return appGridView.i();
    }

    // OK finishes (SplashActivity$4), Cancel stays (SplashActivity$5).
    private void showExitDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.exit_app)
                .setPositiveButton(android.R.string.ok, new SplashActivity$4(this))
                .setNegativeButton(android.R.string.cancel, new SplashActivity$5(this)).show();
    }

    private void releasePlayer() {
        playerView.g();
    }

    private native void refreshChannels();

    // Called on the DownloadThread.
    @Override
    public void onDownloadFinished(DownloadTask task) {
        // Posting moves the work to the main thread, since handleDownloadFinished starts an
        // activity and touches views.
        uiHandler.post(() -> handleDownloadFinished(task));
    }

    // Called on the DownloadThread; shows the percentage on the item being downloaded.
    @Override
    public void onDownloadProgress(DownloadTask task, int progress) {
        // The item is the view tagged with the task's url inside R.id.application_layout; its
        // child tagged app_download_tag shows the progress.
        uiHandler.post(() -> appGridView.onProgress((TextView) findViewById(R.id.application_layout)
                .findViewWithTag(task.b()).findViewWithTag("app_download_tag"), progress));
    }

    /**
     * The info bar shows the channel with the previous and next ones, unless in full screen.
     */
    public void showChannel(ChannelView channel, String source) {
        ArrayList<ChannelView> channels = channelManager.b();
        // Worked example with 3 channels and the channel at index 0: the line above shows
        // (0+3-1)%3 = 2, the last channel, and the line below (0+1)%3 = 1. For a channel not in
        // the list, i is -1 and the lines show index n-2 and 0. Channels are written with their
        // toString.
        int i = channels.indexOf(channel);
        int n = channels.size();
        channelInfoView.b(channel.toString());
        channelInfoView.c("\u25b2 " + channels.get((i + n - 1) % n) + "\n\u25bc " + channels.get((i + 1) % n));
        channelInfoView.a(!isFullscreen());
    }

    @Override
    public native void onPress(Object paramObject);

    // Called on UpdateChecker's ParseThread: the software list fills the grid, or a message says
    // there is none.
    @Override
    public void onResult(boolean success, UpdateChecker checker) {
        // checker.a() is read on the main thread, after the fetch has ended; a failure leaves the
        // grid as it was.
        uiHandler.post(() -> {
            if (success) {
                appGridView.a(checker.a());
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

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public native void onClick(View paramView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must precede initLayout, splashView.d() shows the splash before the list
        // read starts, and startLoading needs the channelManager that initLayout creates.
        setContentView(R.layout.main);
        initLayout(this);
        splashView.d();
        startLoading();
    }

    @Override
    public void onDestroy() {
        // A null token drops every pending callback and message: a waiting channel-number run and
        // any posted download or list results. None of them runs after destroy.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // OK while the splash shows only hides it.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && splashView.i()) {
            hideSplash();
            return true;
        }
        // The software list takes every key while it is open; then each kind of key has its handler.
        if (onMenuKey(keyCode, event) || onBackKey(keyCode, event)
                || onNumberKey(keyCode, event) || onDpadKey(keyCode, event)
                || onMediaKey(keyCode, event)) {
            return true;
        }
        // Keys that no handler takes get the platform's default handling; BACK never reaches it,
        // since onBackKey always takes it.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    // The player is released while the activity is hidden.
    @Override
    public void onPause() {
        releasePlayer();
        super.onPause();
    }

    // Back from onPause, the stream playing before plays again.
    @Override
    public void onResume() {
        super.onResume();
        if (activePosition >= 0) {
            playerView.a(playerView.c(), true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A new touch may swipe once more.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = false;
        }
        // Every touch event goes to the GestureDetector, and its result is this method's return
        // value.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * A double tap toggles full screen; the first mostly vertical scroll of a touch changes
     * channel.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        static {
            fixHelper.fixfunc(new int[]{528, 529});
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            toggleFullscreen();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A vertical swipe plays, once per touch, the next channel (up) or the previous (down).
            if (handled || Math.abs(distanceY) <= Math.abs(distanceX)) {
                return false;
            }
            // Set before the channel change, so the rest of this touch's onScroll calls return
            // false at the check above.
            handled = true;
            // distanceY is the previous y minus the current one, so it is positive when the finger
            // moves up, which maps to CHANNEL_DOWN, the next channel.
            return onMediaKey(distanceY > 0 ? KeyEvent.KEYCODE_CHANNEL_DOWN : KeyEvent.KEYCODE_CHANNEL_UP, null);
        }

    }

}
