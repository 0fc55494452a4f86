package com.selrador.tltv.util.download;

import android.content.Context;

import com.ali.fixHelper;

/**
 * Holds one download's source url, checksum, expected size, file name and save directory. The
 * constructor never sets listener, so it starts null.
 */
public class DownloadTask {
    
    private Context context;    
    private DownloadCallback listener;
    
    private long fileSize;
    private String url;
    private String checksum;
    
    private String fileName;
    private String errorMessage;
    private String savePath;
    private long downloaded;
    
    private String tempName;
    private String tempPath;

    static {
        // Binds the native method bodies of this class.
        fixHelper.fixfunc(new int[]{482, 483, 484, 485, 486, 487, 488, 489, 490});
    }
    
    public DownloadTask(Context context,
            String url,String checksum,String fileName,long fileSize,String savePath){
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.savePath = savePath;  
        this.checksum = checksum;
        // Called only after every constructor field is assigned, so g() already sees the caller's
        // url, checksum, size and paths.
        g();
    }
    
    public native boolean a();    
    public native String b();    
    public native String c();   
    public native String d();   
    
    public native String e();    
    public native DownloadCallback f();    
    public native void a(DownloadCallback listener);
    
    private native void g();
    private native void h();
  
}
