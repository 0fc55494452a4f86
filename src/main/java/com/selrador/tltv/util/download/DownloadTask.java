/*
 * Describes one file download and checks its result. The constructor fixes the source url, the
 * expected size and the checksum, and derives the final path (savePath/fileName) and a temporary
 * path with a .tmp suffix. A downloader writes to c() and must leave the finished file at d()
 * before a() is called. a() verifies that file and, on failure, records a reason readable through
 * e() and deletes the file. The callback is not a constructor argument, so a(DownloadCallback)
 * must be called before any code asks f() for it.
 */
package com.selrador.tltv.util.download;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.ali.fixHelper;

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
        // Must run after fileName and savePath are assigned, since both temporary fields are built
        // from them.
        g();
    }
    
    /**
     * Checks the downloaded file against the expected size (when above 0) and checksum (when
     * given). A failed check keeps its reason for e() and deletes the file.
     */
    public boolean a() {
        File file = new File(d());
        try {
            // A missing or non-regular file fails here; a fileSize of 0 or less skips the length
            // check, as for a download whose size is unknown.
            if (!file.isFile() || fileSize > 0 && file.length() != fileSize) {
                errorMessage = "Download failed";
            } else if (checksum != null && !checksum.equalsIgnoreCase(String.format("%032x",
                    new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath())))))) {
                errorMessage = "Checksum mismatch";
            } else {
                return true;
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            errorMessage = e.toString();
        }
        h();
        return false;
    }

    public String b() {
        return url;
    }

    public String c() {
        return tempPath;
    }

    public String d() {
        return new File(savePath, fileName).getPath();
    }

    public String e() {
        return errorMessage;
    }

    public DownloadCallback f() {
        return listener;
    }

    public void a(DownloadCallback listener) {
        this.listener = listener;
    }

    private void g() {
        tempName = fileName + ".tmp";
        tempPath = new File(savePath, tempName).getPath();
    }

    private void h() {
        new File(d()).delete();
    }
  
}
