/*
 * start() files the request under a fresh id, runs the transfer on a new thread and posts each
 * callback to the main looper. cancel only sets a flag that the loop checks between 8 KB reads;
 * the partial file is then deleted and the cancel listener runs in place of completion. Progress
 * is posted at most every 100 ms, plus once at the end.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for PRDownloader's request and its builder (com.downloader), which no registry serves
 * here. start() fetches the URL with HTTP GET on its own thread into dirPath/fileName (folders
 * made as needed) and tells start, progress, cancel and the end on the main thread.
 */
public class DownloadRequest {

    public interface OnStartOrResumeListener {
        void onStartOrResume();
    }

    public interface OnPauseListener {
        void onPause();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnProgressListener {
        void onProgress(Progress progress);
    }

    public static class Builder {

        private final String url;
        private final String dirPath;
        private final String fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private volatile boolean cancelled;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** A download here is never paused, so this listener is not called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(final OnDownloadListener listener) {
        final int id = NEXT_ID.getAndIncrement();
        RUNNING.put(id, this);
        new Thread(() -> {
            try {
                if (onStartOrResumeListener != null)
                    main.post(onStartOrResumeListener::onStartOrResume);
                run();
                if (cancelled) {
                    if (onCancelListener != null)
                        main.post(onCancelListener::onCancel);
                } else
                    main.post(listener::onDownloadComplete);
            } catch (Exception e) {
                main.post(() -> listener.onError(new Error()));
            } finally {
                RUNNING.remove(id);
            }
        }, "download-" + id).start();
        return id;
    }

    static void cancel(int downloadId) {
        DownloadRequest request = RUNNING.get(downloadId);
        if (request != null)
            request.cancelled = true;
    }

    private void run() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() >= 400)
                throw new IOException("HTTP " + connection.getResponseCode());
            long total = connection.getContentLength();
            File dir = new File(dirPath);
            dir.mkdirs();
            File file = new File(dir, fileName);
            long done = 0;
            long lastPost = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    if (onProgressListener != null && now - lastPost >= 100) {
                        lastPost = now;
                        final Progress progress = new Progress(done, total);
                        main.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (cancelled)
                file.delete();
            else if (onProgressListener != null) {
                final Progress progress = new Progress(done, total);
                main.post(() -> onProgressListener.onProgress(progress));
            }
        } finally {
            connection.disconnect();
        }
    }
}
