/*
 * OpenGL surface view for the player. Its inner renderer keeps frame and view sizes, an aspect
 * ratio, dirty and ready flags and a player reference. Drawing, surface changes, pause, resume and
 * finalisation are native.
 */
package com.zalvavik.libtlproplayer;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.ali.fixHelper;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PlayerSurfaceView extends GLSurfaceView {
    private FrameRenderer renderer;

    static {
        fixHelper.fixfunc(new int[]{1396, 1397, 1398});
    }

    /**
     * Protected, so only subclasses and this package can create views.
     */
    protected PlayerSurfaceView(Context context) {
        super(context);
    }

    /**
     * Non-static inner class, so every renderer belongs to an enclosing view; mode is its only
     * field open to outside code.
     */
    public class FrameRenderer implements Renderer {
        public int mode;
        private float aspect;
        private boolean dirty;
        private int frameHeight;
        private int frameWidth;
        private int height;
        private tlProPlayer player;
        private boolean ready;
        private int width;

        static {
            fixHelper.fixfunc(new int[]{1801, 1802, 1803, 1804});
        }

        private native void adjustSize(float f, int i, int i2);

        @Override
        public native void onDrawFrame(GL10 gl10);

        @Override
        public native void onSurfaceChanged(GL10 gl10, int i, int i2);

        @Override
        public native void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig);
    }

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    @Override
    protected native void finalize();
}
