/*
 * MediaPlayer that remembers its source. setDataSource(String) parses the path into a Uri, keeps
 * it in dataUri, then passes the path on to MediaPlayer. a() and the descriptor overload are
 * native.
 */
package com.selrador.tltv.view;

import android.media.MediaPlayer;
import android.net.Uri;

import com.ali.fixHelper;

import java.io.FileDescriptor;
import java.io.IOException;

public class LocalMediaPlayer extends MediaPlayer {

    private Uri dataUri;

    private FileDescriptor fileDescriptor;

    // native method bodies are provided through fixHelper
    static {
        fixHelper.fixfunc(new int[]{2917, 2918, 2919});
    }

    public native Uri a();

    @Override
    public native void setDataSource(FileDescriptor fd, long offset, long length);

    @Override
    public void setDataSource(String path) throws IOException {
        dataUri = Uri.parse(path);
        super.setDataSource(path);
    }
}
