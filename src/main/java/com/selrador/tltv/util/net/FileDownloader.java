/*
 * Downloads a URL into a local file over HttpURLConnection and reports progress to an optional
 * ProgressCallback. download copies the body through a 10 KB buffer into a buffered file stream
 * and turns the running byte count into a percentage with percent. Its finally block closes every
 * stream through the null-tolerant closeStream overloads, whether the copy succeeded or not.
 */
package com.selrador.tltv.util.net;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrador.tltv.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    /**
     * Streams link into file and always returns; true only when the whole body was read and
     * flushed without an IOException. On failure the partly written file is left in place. Only
     * onProgress is called, with progressView passed through.
     */
    public static boolean download(Context context, String link, File file, ProgressCallback progressCallback, TextView progressView) {
        OutputStream os = null;
        OutputStream bos = null;
        InputStream is = null;
        BufferedInputStream bis = null;
        // download_size counts the body bytes read so far; current_percent is the last value sent
        // to the callback, so the same percentage is not reported twice.
        int download_size = 0;
        int current_percent = 0;

        int file_size;

        try {
            URL url = new URL(link);

            // 链接网络
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // 获取文件大小
            is = connection.getInputStream();
            // getContentLength gives -1 when the server sends no length; percent then goes
            // negative, the check below never passes, and no progress is reported.
            file_size = connection.getContentLength();
            bis = new BufferedInputStream(is);
            // 创建文件
            os = new FileOutputStream(file);
            bos = new BufferedOutputStream(os);
            // 写入到文件
            byte[] buffer = new byte[1024 * 10];
            while (true) {
                int length = bis.read(buffer);
                // With a non-empty buffer, read blocks until at least one byte arrives, so only
                // end of stream (-1) ends the loop.
                if (length <= 0) {
                    break;
                }
                download_size += length;
                int percent = percent(download_size, file_size);
                // Reports only when the percentage has grown by two or more points. With a
                // 1000-byte file, 20 bytes gives 2 and is sent, 30 bytes gives 3 (a gain of 1) and
                // is skipped, and 40 bytes gives 4 and is sent. Progress is sent before the chunk
                // is written.
                if (percent - current_percent > 1) {
                    current_percent = percent;
                    if (progressCallback != null) {
                        progressCallback.onProgress(progressView, percent);
                    }
                }
                bos.write(buffer, 0, length);
            }
            // closeStream swallows IOExceptions, so a write error raised only while closing would
            // not turn the result into false; flushing here lets such an error reach the catch.
            bos.flush();
            return true;
        } catch (FileNotFoundException ex) {
            Logger.error(ex.getMessage());
            return false;
        } catch (IOException ex) {
            Logger.error(ex.getMessage());
            return false;
        } finally {
            closeStream(is);
            closeStream(bis);
            // bos is closed before os, so its remaining buffer is flushed into a stream that is
            // still open.
            closeStream(bos);
            closeStream(os);
        }

    }

    /**
     * Integer percentage of downloadSize out of fileSize, truncated: 512 of 2048 is 25, and 1023
     * of 1024 is 99. The division is in float, so a fileSize of 0 gives Infinity, which the cast
     * turns into Integer.MAX_VALUE, while 0 of 0 is NaN and becomes 0.
     */
    public static int percent(int downloadSize, int fileSize) {
        return (int) (((float) downloadSize / fileSize) * 100);
    }

    /**
     * Prints any IOException instead of throwing it, so one failing close cannot stop the others
     * in download's finally block.
     */
    private static void closeStream(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same handling as the InputStream overload, for output streams.
     */
    private static void closeStream(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public interface ProgressCallback {
        void onStart2(TextView progressView);

        void onProgress(TextView progressView, int progress);
        void onImage(TextView titleView, ImageView icon);
        void onError(TextView progressView, int message);
    }

}
