package com.selrador.tltv.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the number of the channel watched last, across starts.
 */
public class PlaybackManager {
    private SharedPreferences prefs;

    public PlaybackManager(Context context) {
        prefs = context.getSharedPreferences("playback", Context.MODE_PRIVATE);
    }

    /**
     * The number saved last, or -1 when none was saved.
     */
    public int a() {
        return prefs.getInt("last_channel", -1);
    }

    public void a(int num) {
        prefs.edit().putInt("last_channel", num).apply();
    }
}
