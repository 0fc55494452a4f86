/*
 * Base for a media player that keeps one listener of each kind, a data source and a wake lock
 * slot, and reads the music stream's maximum volume from the audio service when constructed. The
 * setters only store listeners; subclasses read the protected fields to deliver events. The data
 * source, surface and finalisation methods are native here and may be overridden.
 */
package com.zalvavik.libtlproplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;
import android.view.Surface;

import com.ali.fixHelper;

import java.util.Map;

public abstract class AbstractPlayer {
    private AudioManager audioManager;
    protected DataSource dataSource;
    protected OnCompletionListener completionListener;
    protected OnProgressListener progressListener;
    protected OnInfoListener infoListener;
    protected OnErrorListener errorListener;
    protected OnPreparedListener preparedListener;
    protected OnStartListener playListener;
    /**
     * Read once, in the constructor.
     */
    private int maxVolume;
    protected PowerManager.WakeLock wakeLock = null;

    static {
        fixHelper.fixfunc(new int[]{1359, 1360, 1361, 1362, 1363, 1364, 1365, 1366, 1367, 1368});
    }

    /**
     * A null AudioManager from getSystemService would make this constructor throw when it reads
     * the maximum volume.
     */
    public AbstractPlayer(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public interface OnCompletionListener {
        void onCompletion(AbstractPlayer abstractPlayer);
    }

    public interface OnStartListener {
        void onStart(AbstractPlayer abstractPlayer);
    }

    /**
     * The event handler in tlProPlayer ignores the boolean results of onError and onInfo.
     */
    public interface OnErrorListener {
        boolean onError(AbstractPlayer abstractPlayer, int i, int i2);
    }

    public interface OnInfoListener {
        boolean onInfo(AbstractPlayer abstractPlayer, int i, int i2);
    }

    public interface OnPreparedListener {
        void onPrepared(AbstractPlayer abstractPlayer);
    }

    public interface OnProgressListener {
        void onProgress(AbstractPlayer abstractPlayer, int i);
    }

    public interface DataSource {
    }

    /**
     * Each setter replaces the previous listener; passing null removes it, and tlProPlayer's
     * dispatch skips null listeners.
     */
    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        completionListener = onCompletionListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        errorListener = onErrorListener;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        progressListener = onProgressListener;
    }

    public void setOnInfoListener(OnInfoListener onInfoListener) {
        infoListener = onInfoListener;
    }

    public void setOnStartListener(OnStartListener onStartListener) {
        playListener = onStartListener;
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        preparedListener = onPreparedListener;
    }

    public native void setDataSource(DataSource dataSource);

    public native void setDataSource(String str);

    public native void setDataSource(String str, Map<String, String> map);

    public native void setSurface(Surface surface);

    @Override
    protected native void finalize();
}
