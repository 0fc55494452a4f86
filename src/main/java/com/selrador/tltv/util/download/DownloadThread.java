package com.selrador.tltv.util.download;

import com.ali.fixHelper;

public class DownloadThread extends Thread {
    
    private DownloadTask task;
    private DownloadCallback listener;

    static {
        // Binds the native method bodies of this class.
        fixHelper.fixfunc(new int[]{498, 499});
    }
    
    /**
     * The callback is taken once from task.f() when the thread is built. A null task throws
     * NullPointerException here.
     */
    public DownloadThread(DownloadTask task){
    	this.task = task;
    	this.listener = task.f();
    }
     
    @Override
    public native void run();
    private native boolean a(String tempPath,
            String errorMessage, String path);
    
    /**
     * Static, so one flag is shared by every DownloadThread instance.
     */
    private static boolean initialized = false;    
}
