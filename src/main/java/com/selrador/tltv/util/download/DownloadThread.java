package com.selrador.tltv.util.download;

import com.ali.fixHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {
    
    private DownloadTask task;
    private DownloadCallback listener;

    static {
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
     
    /**
     * Downloads, checks (task.a()) and then tells the callback, all on this thread.
     */
    @Override
    public void run() {
        a(task.b(), task.c(), task.d());
        task.a();
        listener.onDownloadFinished(task);
    }

    /**
     * Streams url into tempPath with progress, then renames it to path. An older file at path is
     * deleted first, and a failed transfer deletes tempPath, so only a whole download is at path.
     */
    private boolean a(String url,
            String tempPath, String path) {
        File temp = new File(tempPath);
        new File(path).delete();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            long size = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int length, percent = -1;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                    done += length;
                    if (size > 0 && done * 100 / size != percent) {
                        percent = (int) (done * 100 / size);
                        listener.onDownloadProgress(task, percent);
                    }
                }
            }
            return temp.renameTo(new File(path));
        } catch (IOException e) {
            temp.delete();
            return false;
        }
    }
    
    /**
     * Static, so one flag is shared by every DownloadThread instance.
     */
    private static boolean initialized = false;    
}
