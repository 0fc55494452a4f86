// Stand-in for the AdView mediation SDK's adapter base (com.galribex.adapters.AdViewAdapter): holds the ration, reports nothing.
package com.galribex.adapters;

import android.content.Context;

import com.galribex.util.obj.Ration;

public abstract class AdViewAdapter {
    protected Ration ration;

    public abstract void handle();

    public void clean() {
    }

    public void showInstl(Context context) {
    }

    protected void onAdFailed(String key, Ration ration) {
    }

    protected void onAdRecieved(String key, Ration ration) {
    }

    protected void onAdClick(String key, Ration ration) {
    }
}
