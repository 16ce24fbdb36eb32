package com.downloader;

/**
 * Stand-in for PRDownloader's Error (com.downloader), which no registry serves here: handed to
 * OnDownloadListener.onError when the server refuses the file or the connection or the file write
 * fails. The code reads nothing from it.
 */
public class Error {
}
