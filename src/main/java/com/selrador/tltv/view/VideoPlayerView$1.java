/*
 * Thread that holds the VideoPlayerView passed in; its native run only executes once start is
 * called.
 */
package com.selrador.tltv.view;

import com.ali.fixHelper;

class VideoPlayerView$1 extends Thread {
    final VideoPlayerView playerView;

    static {
        fixHelper.fixfunc(new int[]{1641, 1});
    }

    VideoPlayerView$1(VideoPlayerView view) {
        super();
        this.playerView = view;
    }

    @Override
    public native void run();
}
