package com.downloader;

/**
 * Stand-in for PRDownloader (com.downloader), which no registry serves here: starts the request
 * for a URL and a target folder and file, and cancels a running one by the id start returned.
 */
public class PRDownloader {

    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }

    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }
}
