/*
 * SurfaceView subclass that adds only a constructor taking a Context.
 */
package com.selrador.tltv.view;

import android.content.Context;
import android.view.SurfaceView;

public class VideoSurfaceView extends SurfaceView{

    public VideoSurfaceView(Context context) {
        super(context);
    }
}
