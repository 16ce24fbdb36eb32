/*
 * Plays one lesson video in landscape, either from a downloaded copy or streamed from the intent's
 * link, and reports watch time to the server in randomly sized chunks. onCreate picks the source
 * using a single shared-preferences slot (keys "Loid", "medialink", "mediaPosition") that
 * remembers one lesson's local file and position. onPause writes that position and onResume reads
 * it back. After the video prepares, a one-second Handler loop counts playing seconds and calls
 * CallServer once the count passes the current interval. On a successful download, the static
 * receiver recreates the activity held in a static field, and the new instance finds the file and
 * plays it locally.
 */
package com.prileria.lms.view.course.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.webservice.DataProvider.CourseStore;
import com.prileria.webservice.release.ReleaseInfo;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.utils.MyBroadcastReceiver;
import com.prileria.webservice.webservice.request.LogData;
import com.prileria.webservice.webservice.response.BaseResponse;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

import rx.Subscriber;

public class MyPlayer extends BaseActivity {
    VideoView myVideoView;
    TextView txt_title;
    ImageView img_back;
    FloatingActionButton LoDiscution,loDownload;
    private ProgressDialog progressDialog;
    private MediaController mediaControls;
    private SharedPreferences prefs;
    /**
     * Position in milliseconds that onPrepared seeks to; it is filled from preferences in onResume
     * or from the saved bundle in onRestoreInstanceState.
     */
    private int videoPosition = 0;
    private Toolbar toolbar;
    private int isRunning = 0;
    private int StoredLOId;
    Handler handler = new Handler();
    String Loid, ExamId, TitleName,UserId,link;
    /**
     * Playing seconds counted since the last report; CallServer sends this number as the event
     * time.
     */
    private int totalSec = 0;
    private Random random = new Random();
    /**
     * Report threshold in milliseconds: nextInt(10) gives 0 to 9, so this is 5000 to 14000, that
     * is 5 to 14 seconds.
     */
    private int interval = (random.nextInt(10) + 5) * 1000;
    /**
     * Static so that the static download receiver can reach the current player; each new instance
     * overwrites it in onCreate.
     */
    private static Activity activity;
    /**
     * A second is added only while the video is playing, and a report fires once the count exceeds
     * the threshold in seconds. With interval 7000 the check is totalSec > 7, so the report goes
     * out with 8 seconds, a new interval is drawn and the count restarts at 0.
     */
    private Runnable updateData = new Runnable() {
        @Override
        public void run() {
            if (myVideoView.isPlaying()) {
                totalSec++;
                if (totalSec > (interval / 1000)) {
                    CallServer(Loid, ExamId, totalSec, TitleName);
                    interval = (random.nextInt(10) + 5) * 1000;
                    totalSec = 0;
                }
            }
            // Reposts itself until the player is destroyed, whether or not playback is running, so
            // seconds spent paused are checked but not counted.
            handler.postDelayed(updateData, 1000);
        }
    };

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_my_player;
    }

    @Override
    protected void initializeActivity() {

    }
    /**
     * Static so that the same instance can be handed to AppHelper.downloadFile and later
     * unregistered in the Uri overload below. A completion broadcast without an id extra is read
     * as id 0.
     */
    static MyBroadcastReceiver attachmentDownloadCompleteReceiveopeninApp = new MyBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                RefteshParentActivitywithDl(context, downloadId);
            }

        }
    };

    /**
     * Looks up the finished download by id. Only a row whose status is successful and that has a
     * local URI leads on to the recreate step; any other state is passed over. The cursor is
     * closed whether or not a row matched.
     */
    private static void RefteshParentActivitywithDl(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                c.getString(c.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));

                if (uriString != null) {
                    RefteshParentActivitywithDl(context, Uri.parse(uriString));
                }
            }
        }
        c.close();
    }

    /**
     * Unregisters the receiver so that it acts on one completion only, then recreates the current
     * player; the new instance's onCreate sees the downloaded file and switches to it. A
     * NoSuchMethodException from the method lookup is only printed.
     */
    private static void RefteshParentActivitywithDl(Context context, Uri contentUri) {
        Log.d("myTag", String.valueOf(contentUri));
        context.unregisterReceiver(attachmentDownloadCompleteReceiveopeninApp);
        try {
            activity.recreate();
            context.getClass().getMethod("RecreateMe");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void setupListeners() {
        // Playback is paused before the download starts; the receiver passed along is what later
        // recreates this screen.
        loDownload.setOnClickListener(view -> {
            myVideoView.pause();
            AppHelper.downloadFile(this, link,
                    TitleName, true, attachmentDownloadCompleteReceiveopeninApp);

        });
        img_back.setOnClickListener(view -> {
            onBackPressed();
        });
        // Opens ContentActivity on the release's discussion link, with the lesson id as dId and
        // the user id as oops in the query string.
        LoDiscution.setOnClickListener(view -> {
            String dId = Loid;
            Intent intent = new Intent(context, ContentActivity.class);
            String discPath = ReleaseInfo.getInfo().discLink() + "?dId=" + dId + "&oops=" + UserId;
            intent.putExtra("DISC_PATH", discPath);
            startActivity(intent);
        });
    }

    /**
     * Sends one watch-time event. The lesson, exam and user ids are parsed from strings, so a null
     * or non-numeric value throws before any request is made. The subscriber does nothing with the
     * outcome beyond reading the response type.
     */
    private void CallServer(String Lo, String Exam, int total, String title) {
        LogData logData = new LogData();
        logData.setLoId(Integer.parseInt(Lo.toString()));
        logData.setExamId(Integer.parseInt(Exam.toString()));
        logData.setEventTime(total);
        logData.setTitle(title);
        logData.setUserId(Integer.parseInt(UserId));
        CourseStore courseStore = new CourseStore();
        courseStore.LogDataReq(logData).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                baseResponse.getTypeInt().intValue();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyPlayer.activity = this;
        Loid = getIntent().getStringExtra("Loid");
        ExamId = getIntent().getStringExtra("ExamId");
        TitleName = getIntent().getStringExtra("TitleName");
        UserId = getIntent().getStringExtra("UserId");
        link = getIntent().getStringExtra("link");
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String path = "";
        try {
            URL url = new URL(link);
            path = url.getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        File file = new File(context.getExternalFilesDir(null).getPath() + "/" + ReleaseInfo.getInfo().appName() + "/" + path.substring(0, path.lastIndexOf("/") + 1) + TitleName);
        // The preferences hold one lesson at a time; a slot left by another lesson is wiped so
        // that its link and position cannot apply here.
        if (prefs.getString("medialink", "") != "") {
            if (!Loid.equalsIgnoreCase(prefs.getString("Loid", ""))) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("mediaPosition", 0);
                editor.putString("Loid", "");
                editor.putString("medialink", "");
                editor.commit();
            }
        }
        // A local copy exists, so this lesson takes the slot. The saved position is kept only if
        // the slot already belonged to this lesson, and the download button is hidden.
        if (file.exists()) {
            SharedPreferences.Editor editor = prefs.edit();
            if (!prefs.getString("Loid", "").equalsIgnoreCase(Loid)) {
                editor.putInt("mediaPosition", 0);
            }
            editor.putString("Loid", Loid);
            editor.putString("medialink", file.getPath());
            editor.commit();
            loDownload.setVisibility(View.GONE);
        }
        // The stored file is played only if it belongs to this lesson and is still on disk;
        // otherwise link keeps the intent's URL and the video streams.
        if (prefs.getString("medialink", "") != "" && Loid.equalsIgnoreCase(prefs.getString("Loid", ""))) {
            File storedMedia = new File(prefs.getString("medialink", ""));
            if (storedMedia.exists()) {
                link = prefs.getString("medialink", "");
            }
        } else {
            link = getIntent().getStringExtra("link");
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        if (mediaControls == null) {
            mediaControls = new MediaController(MyPlayer.this);
        }
        txt_title.setText(TitleName);

        //create a progress bar while the video file is loading

        progressDialog = new ProgressDialog(MyPlayer.this);
        TextView title = new TextView(MyPlayer.this);
        title.setGravity(Gravity.CENTER);
        title.setText("در حال دریافت ...");
        progressDialog.setCustomTitle(title);
        //set a message for the progress bar
        progressDialog.setMessage("لطفا کمی صبر کنید...");
        //set the progress bar not cancelable on users' touch
        progressDialog.setCancelable(false);
        //show the progress bar
        progressDialog.show();

        // Errors while setting the controller or URI are logged rather than thrown, so onCreate
        // goes on and the listeners below are still attached.
        try {
            //set the media controller in the VideoView
            myVideoView.setMediaController(mediaControls);
            Uri video = Uri.parse(link);
            //set the uri of the video to be played
            myVideoView.setVideoURI(video);

        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        // Seeking and playback wait for prepare. videoPosition has been set by onResume or
        // onRestoreInstanceState, and the reporting loop starts here, once however often the
        // video prepares again.
        myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {

                progressDialog.dismiss();
                myVideoView.seekTo(videoPosition);
                myVideoView.start();
                handler.removeCallbacks(updateData);
                updateData.run();
            }

        });

        // A stream that fails never prepares, so the loading dialog is closed here; the video view
        // then tells the user.
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                progressDialog.dismiss();
                return false;
            }
        });

        myVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        // At the end of the video, the seconds counted since the last report are sent even if
        // below the threshold. The counter and threshold are then reset, and the video is rewound
        // to 1 ms so that a new start begins near the beginning.
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                CallServer(Loid, ExamId, totalSec, TitleName);
                interval = (random.nextInt(10) + 5) * 1000;
                totalSec = 0;
                Toast.makeText(MyPlayer.this, "پایان درس", Toast.LENGTH_SHORT).show();
                myVideoView.seekTo(1);
            }
        });
    }

    /**
     * Runs after onRestoreInstanceState and clears videoPosition first. So the position onPrepared
     * seeks to comes from the preferences slot when the slot holds this lesson, and is 0
     * otherwise; in that case the stored position is zeroed as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        videoPosition = 0;
        if (prefs != null) {
            if (Loid.equalsIgnoreCase(prefs.getString("Loid", ""))) {
                videoPosition = prefs.getInt("mediaPosition", 0);
                myVideoView.seekTo(videoPosition);
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("mediaPosition", 0);
                editor.commit();
            }
        }
    }

    /**
     * Positions of 10 ms or less are not written, so pausing before playback has really started
     * keeps an earlier saved position. The slot is always claimed for this lesson, and commit
     * writes synchronously.
     */
    @Override
    public void onPause() {
        super.onPause();

        SharedPreferences.Editor editor = prefs.edit();
        if (myVideoView.getCurrentPosition() > 10) {
            editor.putInt("mediaPosition", myVideoView.getCurrentPosition());
        }
        editor.putString("Loid", Loid);
        editor.commit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting loop, which would otherwise keep running after the activity is
        // gone.
        handler.removeCallbacks(updateData);
    }

    /**
     * The position is stored and playback paused only when the position is nonzero; at 0 nothing
     * is saved, so onRestoreInstanceState leaves videoPosition alone.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (myVideoView.getCurrentPosition() != 0) {

            savedInstanceState.putString("Loid", Loid);
            savedInstanceState.putInt("Position", myVideoView.getCurrentPosition());
            myVideoView.pause();
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * The Loid check, with "" when the key is absent, makes sure the saved position belongs to
     * this lesson before seeking; onResume later replaces the value, as noted there.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (Loid.equalsIgnoreCase(savedInstanceState.getString("Loid", ""))) {
            videoPosition = savedInstanceState.getInt("Position");
            myVideoView.seekTo(videoPosition);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
}
