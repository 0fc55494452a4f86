package com.alibaba.fastjson.app;

/**
 * The app's own class (not part of fastjson), passed to VideoPlayerView.a(TVSys, boolean); no
 * member of it is used yet.
 */
public class TVSys {
}
