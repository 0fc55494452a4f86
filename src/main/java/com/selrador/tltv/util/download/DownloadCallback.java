/*
 * Receives a download task's progress in percent and its completion.
 */
package com.selrador.tltv.util.download;

public interface DownloadCallback {
    void onDownloadProgress(DownloadTask task, int percent);
    void onDownloadFinished(DownloadTask task);
}
