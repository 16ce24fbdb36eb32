/*
 * Polls the system DownloadManager for one download every 100 ms on its own thread and mirrors the
 * progress into a ProgressDialog. Each pass reads the total size until it is known, then the bytes
 * so far and the status. The dialog is updated through runOnUiThread because views may only be
 * touched from the UI thread. The loop ends when the download fails, completes or leaves the
 * manager, or when any exception occurs.
 */
package com.prileria.webservice.webservice.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.database.Cursor;

import com.prileria.webservice.utils.AppHelper;

public class DownloadProgressCounter extends Thread {

    private final long downloadId;
    private final DownloadManager manager;
    private final DownloadManager.Query query;
    private final Activity activity;
    private Cursor cursor;
    private final ProgressDialog progressDialog;
    private int lastBytesDownloadedSoFar;
    private int totalBytes;


    public DownloadProgressCounter(long downloadId, DownloadManager manager, Activity activity, ProgressDialog progressDialog) {
        this.downloadId = downloadId;
        this.manager = manager;
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.query = new DownloadManager.Query();
        this.query.setFilterById(downloadId);
    }

    public void run() {
        // The id never changes, so a positive id loops until the break below, and an id of 0 or
        // less never polls at all.
        while (downloadId > 0) {
            try {
                Thread.sleep(100);

                cursor = manager.query(query);
                if (cursor.moveToFirst()) {
                    // The size reads as non-positive while it is still unknown, so it is re-read
                    // on each pass until it is positive.
                    if (totalBytes <= 0) {
                        totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    }
                    final int bytesDownloadedSoFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // && binds tighter than ||, so a failed status ends polling on its own, while
                    // completion also requires a known size.
                    if (status == DownloadManager.STATUS_FAILED || bytesDownloadedSoFar == totalBytes && totalBytes>0) {
                        // finished or failed: the next sleep throws InterruptedException, which ends the loop
                        interrupt();
                    } else if (totalBytes > 0) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Multiplying by 100L first avoids int overflow; for example,
                                // 512000 of 1024000 bytes gives 51200000 / 1024000 = 50.
                                progressDialog.setProgress((int) ((bytesDownloadedSoFar*100L) / totalBytes));
                                progressDialog.setMessage(AppHelper.humanReadableByteCount(bytesDownloadedSoFar/1024, true)+"/"+AppHelper.humanReadableByteCount(totalBytes/1024, true));
                            }
                        });

                    }

                } else {
                    // the download was removed from the manager
                    interrupt();
                }
                cursor.close();

            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

}
