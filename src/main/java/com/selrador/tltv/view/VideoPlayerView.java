/*
 * Plays a channel's streams on the platform MediaPlayer, through LocalMediaPlayer, and switches
 * between the channel's source URLs. a(ChannelView) stores the channel's URL list and plays its
 * first entry. a(String, boolean) records the current URL, shows its i/n index, and makes a new
 * player, which a(MediaPlayer, String) opens asynchronously. Once the stream is prepared, the
 * player starts and PositionThread is posted to the shared handler to report the position every
 * second; on an error, the next URL in the list is tried. The nested listeners and static
 * accessors read and write the same fields that these methods use.
 */
package com.selrador.tltv.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.alibaba.fastjson.app.TVSys;
import com.zalvavik.libtlproplayer.AbstractPlayer;
import com.zalvavik.libtlproplayer.tlProPlayer;
import com.tlmv.R;
import com.selrador.tltv.ServiceBinder;
import com.selrador.tltv.util.GestureListener;
import com.selrador.tltv.util.Toggler;
import com.selrador.tltv.util.c.Callback;
import com.selrador.tltv.util.c.PlaylistLoader;
import com.selrador.tltv.util.system.ScreenMetrics;
import com.selrador.tltv.view.list.ChannelView;

import java.util.ArrayList;

public class VideoPlayerView extends BaseView implements SurfaceHolder.Callback, Callback {
    private GestureListener playInfo;
    /**
     * An empty value means there is no source, and a(boolean, boolean) then plays nothing.
     */
    private String currentUrl = "";
    private tlProPlayer proPlayer;
    private LocalMediaPlayer localPlayer;
    /**
     * Positions are found with indexOf(currentUrl); a URL listed twice always resolves to its
     * first occurrence.
     */
    private ArrayList<String> playlistUrls;
    /**
     * Created once in the constructor and reused. onPrepared removes any pending post of it before
     * posting it again, so only one reporting loop runs on the handler.
     */
    private PositionThread progressThread;
    private long lastPosition = -1L;
    private ServiceBinder playlist;
    private PlaylistLoader playlistLoader;
    private boolean completed = false;
    /**
     * Set to true in onPrepared, before playback starts, and also writable through an accessor.
     */
    private boolean prepared = false;
    private boolean paused = false;
    private Context appContext;
    private String currentTitle = "";
    private boolean released = false;
    private boolean autoPlay = true;
    /**
     * Holds -1 until a size is stored through the accessors.
     */
    private int videoWidth = -1;
    private int videoHeight = -1;

    private Toggler timeCounter = new Toggler();

    // native method bodies are provided through fixHelper
    static {
        fixHelper.fixfunc(new int[]{3082, 3083, 3084, 3085, 3086, 3087, 3088, 3089, 3090, 3091, 3092, 3093, 3094, 3095,
                3096, 3097, 3098, 3099, 3100, 3101, 3102, 3103, 3104, 3105, 3106, 3107, 3108, 3109, 3110, 3111, 3112,
                3113, 3114, 3115, 3116, 3117, 3118, 3119, 3120, 3121});
    }

    // static accessors for the nested classes
    static int access$2000(VideoPlayerView view, int width) {
        view.videoWidth = width;
        return width;
    }

    static PositionThread access$2100(VideoPlayerView view) {
        return view.progressThread;
    }

    static PositionThread access$2200(VideoPlayerView view, PositionThread thread) {
        view.progressThread = thread;
        return thread;
    }

    static void access$2300(VideoPlayerView view, String msg) {
        view.c(msg);
    }

    static void access$2400(VideoPlayerView view, boolean visible) {
        view.d(visible);
    }

    static int access$2500(VideoPlayerView view, int height) {
        view.videoHeight = height;
        return height;
    }

    static tlProPlayer access$2600(VideoPlayerView view) {
        return view.proPlayer;
    }

    static boolean access$2700(VideoPlayerView view, boolean prepared) {
        view.prepared = prepared;
        return prepared;
    }

    static boolean access$2800(VideoPlayerView view) {
        return view.prepared;
    }

    static boolean access$2900(VideoPlayerView view) {
        return view.completed;
    }

    static GestureListener access$3000(VideoPlayerView view) {
        return view.playInfo;
    }

    static boolean access$3100(VideoPlayerView view) {
        return view.paused;
    }

    static void access$3200(VideoPlayerView view) {
        view.k();
    }

    static LocalMediaPlayer access$3300(VideoPlayerView view) {
        return view.localPlayer;
    }

    static int access$3400(VideoPlayerView view) {
        return view.videoWidth;
    }

    static int access$3500(VideoPlayerView view) {
        return view.videoHeight;
    }

    static SurfaceHolder access$3600(VideoPlayerView view) {
        return view.surfaceHolder;
    }

    static String access$3700(VideoPlayerView view) {
        return view.currentUrl;
    }

    static Toggler access$3800(VideoPlayerView view) {
        return view.timeCounter;
    }

    static ArrayList access$3900(VideoPlayerView view) {
        return view.playlistUrls;
    }

    static void access$4000(VideoPlayerView view) {
        view.q();
    }

    static void access$4100(VideoPlayerView view) {
        view.p();
    }

    @Override
    public native int a(String target, String src);

    private AbstractPlayer.OnStartListener playerListener = new AbstractPlayer.OnStartListener() {
        static {
            fixHelper.fixfunc(new int[]{1467, 1});
        }

        @Override
        public native void onStart(AbstractPlayer mp);
    };

    private AbstractPlayer.OnCompletionListener playerStateListener = new AbstractPlayer.OnCompletionListener() {
        static {
            fixHelper.fixfunc(new int[]{1471, 1});
        }

        @Override
        public native void onCompletion(AbstractPlayer mp);
    };

    private AbstractPlayer.OnInfoListener playerInfoListener = new AbstractPlayer.OnInfoListener() {
        static {
            fixHelper.fixfunc(new int[]{1508, 1});
        }

        @Override
        public native boolean onInfo(AbstractPlayer mp, int what, int extra);
    };

    private MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {
        static {
            fixHelper.fixfunc(new int[]{1525, 1});
        }

        @Override
        public native void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    };
    private LinearLayout playerLayout;
    private Surface surface;
    private VideoSurfaceView subtitleView;
    private VideoSurfaceView videoView;
    private SurfaceHolder surfaceHolder;

    /**
     * Prepared callback for the system player; this is where playback actually begins, since
     * a(MediaPlayer, String) only calls prepareAsync.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        static {
            fixHelper.fixfunc(new int[]{1537, 1});
        }

        @Override
        public void onPrepared(MediaPlayer player) {
            prepared = true;
            player.start();
            // Removing the callback first keeps a second prepare, for example after switching
            // source, from leaving two position loops posted.
            handler.removeCallbacks(progressThread);
            handler.post(progressThread);
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        static {
            fixHelper.fixfunc(new int[]{1560, 1});
        }

        @Override
        public native void onCompletion(MediaPlayer player);
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        static {
            fixHelper.fixfunc(new int[]{1561, 1});
        }

        // The next source of the channel plays; after the last one a message says all failed.
        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {
            ArrayList<String> urls = playlistUrls;
            // When currentUrl is not in the list, indexOf gives -1, so next is 0 and the first
            // source plays. Example: with three URLs and the third one failing, next is 3, which
            // is not less than 3, so the failure message is shown.
            int next = urls.indexOf(currentUrl) + 1;
            if (next < urls.size()) {
                // This goes through a(String, boolean), which makes a new player for the next URL.
                a(urls.get(next), true);
            } else {
                c(appContext.getString(R.string.sources_failed));
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call its
            // OnCompletionListener.
            return true;
        }
    };

    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        static {
            fixHelper.fixfunc(new int[]{2854, 1});
        }

        @Override
        public native boolean onInfo(MediaPlayer player, int what, int extra);
    };

    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        static {
            fixHelper.fixfunc(new int[]{1460, 1});
        }

        @Override
        public native void onBufferingUpdate(MediaPlayer player, int percent);
    };

    private class PositionThread extends Thread {
        static {
            fixHelper.fixfunc(new int[]{2748, 2749});
        }

        // The position and duration (ms) go to the handler's owner, as message R.id.back_bar.
        private void a(int position) {
            // The position goes in arg1 and the duration in arg2. The duration is read again on
            // every tick.
            handler.obtainMessage(R.id.back_bar, position, localPlayer.getDuration()).sendToTarget();
        }

        // Posted to the handler once the stream is prepared (never started as a thread): reports
        // the position once a second while the stream plays.
        @Override
        public void run() {
            // The loop ends on its own once the player is released or stops playing, because it is
            // not rescheduled. Restarting it needs a fresh post, as onPrepared does.
            if (localPlayer != null && localPlayer.isPlaying()) {
                a(localPlayer.getCurrentPosition());
                handler.postDelayed(this, 1000);
            }
        }
    }

    public VideoPlayerView(Activity activity, Handler handler) {
        super(activity, handler);
        playerLayout = (LinearLayout) activity.findViewById(R.id.playerlayout);
        playerLayout.setFocusableInTouchMode(true);
        // The list starts empty, so indexOf and size are usable before any channel is set.
        playlistUrls = new ArrayList<String>();
        progressThread = new PositionThread();
        // Toasts use the application context, so they do not depend on the activity.
        appContext = activity.getApplicationContext();
        // With autoPlay true this is a(false, true). No player exists yet, so one is created;
        // currentUrl is empty, so nothing is opened and the call returns false.
        a(!autoPlay, true);
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
        if (subtitleView != null) {
            subtitleView.setVisibility(View.GONE);
        }
    }

    // Seeks url, when it is the stream playing, to position (ms); false otherwise.
    public boolean a(String url, long position) {
        // Returns false when there is no player or url is not the stream playing. The cast to int
        // wraps positions beyond Integer.MAX_VALUE milliseconds, which is about 24.8 days.
        if (localPlayer == null || !url.equals(currentUrl)) {
            return false;
        }
        localPlayer.seekTo((int) position);
        return true;
    }

    // Opens url on player, which starts once prepared; false when player refuses it.
    private boolean a(MediaPlayer player, String url) {
        try {
            // Both listeners are set before the source, so they are in place by the time preparing
            // finishes or fails.
            player.setOnPreparedListener(preparedListener);
            player.setOnErrorListener(errorListener);
            player.setDataSource(url);
            // prepareAsync returns at once; playback starts later, in preparedListener.
            player.prepareAsync();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Makes a new system player when force is set or there is none, and plays currentUrl on it
     * when play is set and there is one.
     */
    private boolean a(boolean force, boolean play) {
        if (force || localPlayer == null) {
            // The old player is released before its replacement is created, so only one system
            // player exists at a time.
            g();
            localPlayer = new LocalMediaPlayer();
        }
        // Short-circuit order: the player is opened only when play is set and a URL is present;
        // otherwise the result is false.
        return play && currentUrl.length() > 0 && a(localPlayer, currentUrl);
    }

    private void c(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
    }

    private native boolean c(boolean show_message);

    public native void a(int width, int height);

    private native void d(String u);

    private native void d(boolean visible);

    public native void a(int index, ScreenMetrics so);

    public native void a(TVSys s, boolean pro);

    public native void a(ServiceBinder list);

    public native void a(GestureListener info);

    // Plays the channel's first source.
    public void a(ChannelView channel) {
        // Keeps the channel's list itself, not a copy. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        playlistUrls = channel.urls;
        a(channel.urls.get(0), true);
    }

    @Override
    public native void a(String msg);

    public void a(String url, boolean start) {
        currentUrl = url;
        // Shows a one-based index, for example "2/3" for the second of three URLs; a URL not in
        // the list shows "0/3".
        e((playlistUrls.indexOf(url) + 1) + "/" + playlistUrls.size());
        // force is always true here, so every source change gets a fresh player.
        a(true, start);
    }

    @Override
    public native void a(boolean v);

    public native boolean a();

    // Shows s as the source playing ("i/n").
    private void e(String s) {
        ((TextView) playerLayout.getRootView().findViewById(R.id.source)).setText(s);
    }

    public native void b(String md5);

    // Plays the channel's next source (next) or the previous one, wrapping at the ends.
    public void b(boolean next) {
        // The step back adds n - 1 instead of subtracting 1, so the sum never goes negative before
        // the modulo. Example: with n = 3, going back from index 0 gives (0 + 2) % 3 = 2, and
        // going forward from index 2 gives 0. When the list is empty, n = 0 and % 0 throws
        // ArithmeticException.
        int n = playlistUrls.size();
        a(playlistUrls.get((playlistUrls.indexOf(currentUrl) + (next ? 1 : n - 1)) % n), true);
    }

    private native void j();

    public native boolean b();

    // The URL playing.
    public String c() {
        // Returns the empty string until a source has been set.
        return currentUrl;
    }

    public native void d();

    public native void e();

    public native void f();

    private native void k();

    private native long l();

    private native void m();

    private native void n();

    private native void o();

    private native void p();

    private native void q();

    @Override
    protected native void finalize();

    // Releases the system player.
    public void g() {
        // The field is cleared after release, so a(boolean, boolean) and PositionThread treat the
        // player as gone, and a second call does nothing.
        if (localPlayer != null) {
            localPlayer.release();
            localPlayer = null;
        }
    }

    public native void h();

    @Override
    public native void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

    @Override
    public native void surfaceCreated(SurfaceHolder holder);

    @Override
    public native void surfaceDestroyed(SurfaceHolder holder);

    // Shrinks one side so the size matches the ratio of the last two arguments.
    public static class VideoSize {
        public int width = 0;
        public int height = 0;

        /**
         * Only sides larger than the ratio allows are reduced; the result never exceeds the given
         * width and height.
         */
        public VideoSize(int width, int height, int ratioWidth, int ratioHeight) {
            this.width = width;
            this.height = height;
            // A zero or negative ratio side leaves the size unchanged, and equal ratios match neither
            // branch.
            if (ratioWidth > 0 && ratioHeight > 0) {
                // Cross-multiplying compares height/width against ratioHeight/ratioWidth without
                // division. Example: 1000x1000 with ratio 16, 9 gives 16000 > 9000, so the box is
                // too tall. Very large inputs can overflow these int products.
                if (this.height * ratioWidth > this.width * ratioHeight) {
                    // Integer division truncates: 1000x1000 with ratio 16, 9 gives height
                    // 1000*9/16 = 562.
                    this.height = this.width * ratioHeight / ratioWidth;
                } else if (this.height * ratioWidth < this.width * ratioHeight) {
                    // Example: 1920x1080 with ratio 4, 3 gives width 1080*4/3 = 1440, height
                    // 1080.
                    this.width = this.height * ratioWidth / ratioHeight;
                }
            }
        }
    }
}
