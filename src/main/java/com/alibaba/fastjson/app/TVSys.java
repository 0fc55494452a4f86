package com.alibaba.fastjson.app;

/**
 * The app's own class (not part of fastjson), passed to VideoPlayerView.a(TVSys, boolean); it
 * has no members.
 */
public class TVSys {
}
