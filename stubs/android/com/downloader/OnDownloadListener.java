package com.downloader;

/**
 * Stand-in for PRDownloader's OnDownloadListener (com.downloader), which no registry serves here:
 * the end of a download, told on the main thread.
 */
public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
