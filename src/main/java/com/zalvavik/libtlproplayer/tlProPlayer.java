/*
 * Java front end of a native video player. Loading the class loads and initialises the engine
 * library; each instance registers itself with the engine and then initialises it with the
 * context. Control calls such as start, pause and seekTo pass straight to native methods. The
 * engine reports back through postEventFromNative, which handles one code directly and posts all
 * others to an EventHandler that delivers them to the listeners stored in AbstractPlayer.
 */
package com.zalvavik.libtlproplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.ali.fixHelper;

import java.util.Map;

public class tlProPlayer extends AbstractPlayer {
    /**
     * Null when neither the current nor the main looper exists; postEventFromNative then drops
     * every event except the directly handled code.
     */
    private Handler eventHandler;
    /**
     * Read through access$2000; no Java method here assigns it.
     */
    private long mTlProNativeContext;
    private int mAR = 288;
    private int mVR = 288;
    private PlayerSurfaceView surfaceView;

    static {
        fixHelper.fixfunc(new int[]{1050, 1051, 1052, 1053, 1054, 1055, 1056, 1057, 1058, 1059, 1060, 1061, 1062, 1063,
                1064, 1065, 1066, 1067, 1068, 1069, 1070});
        // Loading must come first, because initLibrary calls the native tlPro_init.
        System.loadLibrary("tlproplayer");
        initLibrary();
    }

    public tlProPlayer(Context context) {
        super(context);
        try {
            // Prefers the creating thread's looper so callbacks run on that thread, falling back
            // to the main looper for a thread without one.
            Looper looper = Looper.myLooper();
            if (looper != null) {
                eventHandler = new EventHandler(this, looper);
            } else {
                Looper mainLooper = Looper.getMainLooper();
                if (mainLooper != null) {
                    eventHandler = new EventHandler(this, mainLooper);
                } else {
                    eventHandler = null;
                }
            }
            // Setup hands this instance to the engine before _initialize; a non-zero result from
            // _initialize aborts the constructor.
            tlPro_setup(this);
            if (_initialize(context) != 0) {
                throw new Exception("init tlProPlayer failed.");
            }
        } catch (Throwable thrown) {
            // Any failure, including the init exception, leaves through rethrow unchanged, so
            // callers see the original throwable, even a checked one.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs on the looper chosen in the constructor and reads the listener fields at delivery time,
     * so a listener set after an event was posted still receives it.
     */
    private class EventHandler extends Handler {
        private tlProPlayer player;

        static {
            fixHelper.fixfunc(new int[]{2678, 1});
        }

        public EventHandler(tlProPlayer mp, Looper looper) {
            super(looper);
            this.player = mp;
        }

        // The engine's event codes: 1 prepared, 2 completed, 3 buffering percent, 6 started,
        // 100 error and 200 info.
        @Override
        public void handleMessage(Message message) {
            // Unlisted codes are ignored. For code 3 arg1 is passed on, so what 3 with arg1 45
            // calls onProgress(player, 45); errors and info pass arg1 and arg2 unchanged.
            switch (message.what) {
                case 1:
                    if (player.preparedListener != null) {
                        player.preparedListener.onPrepared(player);
                    }
                    break;
                case 2:
                    if (player.completionListener != null) {
                        player.completionListener.onCompletion(player);
                    }
                    break;
                case 3:
                    if (player.progressListener != null) {
                        player.progressListener.onProgress(player, message.arg1);
                    }
                    break;
                case 6:
                    if (player.playListener != null) {
                        player.playListener.onStart(player);
                    }
                    break;
                case 100:
                    if (player.errorListener != null) {
                        player.errorListener.onError(player, message.arg1, message.arg2);
                    }
                    break;
                case 200:
                    if (player.infoListener != null) {
                        player.infoListener.onInfo(player, message.arg1, message.arg2);
                    }
                    break;
            }
        }
    }

    private static final native void tlPro_init();

    private final native void tlPro_setup(Object obj);

    private native void _initS(int i, int i2);

    private native void _DS();

    private native void _destoryS();

    private final native void tlPro_finalize();

    private native void _setDataSource(String str);

    private native void _setRef(String str);

    private native void _setCH(String str, int i);

    private native void _setUA(String str);

    private native void _setHw(boolean z);

    private native void _register();

    private native void _unregister();

    private native boolean _isPlaying();

    private native boolean _isStopped();

    private native boolean _isLooping();

    private native int _seek(double d);

    private native void _setLooping(boolean z);

    private native void _prepareAsync();

    private native void _pause();

    private native int _start();

    private native void _stop();

    private native void _setsurface(Surface surface);

    private native void _release();

    private native int _initialize(Context context);

    private native void _close();

    private native double _getDuration();

    private native double _getCurrentPos();

    private native int _getVideoWidth();

    private native int _getVideoHeight();

    /**
     * Called from the static initialiser after the library is loaded.
     */
    static void initLibrary() {
        tlPro_init();
    }

    private native void _setTO(int i);

    private native void _setCacheSize(int i);

    private native int _getCacheSize();

    private native void _resume();

    static long access$2000(tlProPlayer x0) {
        return x0.mTlProNativeContext;
    }

    private native void _setMute(boolean z);

    private native boolean _isMuted();

    /**
     * Entry point for engine events, with the player passed as an Object. A null reference is
     * ignored. Code 40960 goes at once to handleNativeEvent on the calling thread, and any other
     * code becomes a Message carrying what, arg1, arg2 and obj for the event handler.
     */
    private static void postEventFromNative(Object mediaplayer_ref, int what, int arg1, int arg2, Object obj) {
        tlProPlayer player = (tlProPlayer) mediaplayer_ref;
        if (player == null) {
            return;
        }
        if (what == 40960) {
            player.handleNativeEvent();
        } else if (player.eventHandler != null) {
            Message m = player.eventHandler.obtainMessage(what, arg1, arg2, obj);
            player.eventHandler.sendMessage(m);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        _setsurface(surface);
    }

    @Override
    public void setDataSource(String url) {
        _setDataSource(url);
    }

    // Referer and User-Agent headers go to the engine before the url.
    @Override
    public void setDataSource(String url, Map<String, String> headers) {
        // Only the keys Referer and User-Agent are read; other headers are ignored, and a null map
        // sets just the url.
        if (headers != null && headers.containsKey("Referer")) {
            _setRef(headers.get("Referer"));
        }
        if (headers != null && headers.containsKey("User-Agent")) {
            _setUA(headers.get("User-Agent"));
        }
        _setDataSource(url);
    }

    @Override
    protected native void finalize();

    public native void handleNativeEvent();

    public void prepareAsync() {
        _prepareAsync();
    }

    public void start() {
        // The int returned by _start is discarded, so start reports no result to its caller.
        _start();
    }

    public void pause() {
        _pause();
    }

    public void resume() {
        _resume();
    }

    public void stop() {
        _stop();
    }

    public void release() {
        _release();
    }

    public native void close();

    public native void destroySurface();

    public native void setTimeout(int i);

    public native void setCacheSize(int i);

    // Milliseconds in, seconds to the engine.
    public void seekTo(int msec) {
        // Dividing by 1000.0 keeps fractions, so 1500 ms becomes 1.5 seconds; the int result of
        // _seek is discarded.
        _seek(msec / 1000.0);
    }

    public native void setReferer(String str);

    public native void setUserAgent(String str);

    public native void setChannel(String str, int i);

    public boolean isPlaying() {
        return _isPlaying();
    }

    public void setLooping(boolean looping) {
        _setLooping(looping);
    }

    // Rethrows any throwable without the compiler requiring a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown as is; the
        // method never returns, and its RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
