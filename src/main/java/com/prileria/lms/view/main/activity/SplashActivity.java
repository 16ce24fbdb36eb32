/*
 * Shows a splash screen, waits two seconds, then asks the server for the current user's info and
 * routes on the answer. Account type "0" or "2" goes to the main screen, or first to an update
 * prompt when a mobile version is attached. Any other type is logged out and sent to login. A 401
 * falls back to a version check without a session, and other errors show a retry snackbar.
 * Accepting an update downloads the APK with a progress dialog and opens the installer. The
 * downloadUrl and dialogLoading fields carry state from the prompt to the permission and download
 * callbacks.
 */
package com.prileria.lms.view.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.view.account.activity.LoginActivity;
import com.prileria.lms.view.account.dialog.DialogLoading;
import com.prileria.webservice.DataProvider.AccountStore;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.model.MobileVersion;
import com.prileria.webservice.release.ReleaseInfo;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.prileria.webservice.webservice.response.UserInfoRes;
import com.prileria.widget.textview.DefaultTextView;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * Implements EasyPermissions.PermissionCallbacks so that grant and deny results forwarded from
 * onRequestPermissionsResult reach onPermissionsGranted and onPermissionsDenied.
 */
public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Delay in milliseconds before setupListeners starts the first getUserInfo call.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;

    /**
     * Request codes that updateProgram passes to startActivityForResult for the installer and for
     * the downloading screen.
     */
    public static int REQUEST_CODE_INSTALL_PACKAGE = 100;
    public static int REQUEST_CODE_DOWNLOADING_DIALOG = 101;
    /**
     * Used with the tag "UPDATE" when updateProgram cancels its notification.
     */
    public static int UPDATE_NOTIFICATION_ID = 102;
    /**
     * These fields are filled by ButterKnife.bind in initializeActivity, through
     * SplashActivity_ViewBinding, and are null before that call.
     */
    @BindView(R.id.txt_version)
    DefaultTextView txt_version;
    @BindView(R.id.txt_address)
    DefaultTextView txt_address;
    @BindView(R.id.layout_parent)
    RelativeLayout layout_parent;
    @BindView(R.id.splash)
    ImageView splash;
    @BindView(R.id.splash_logo)
    ImageView splash_logo;
    /**
     * Set when the update prompt is accepted and read again by RequestPer and
     * onPermissionsGranted, so a download can restart with the same file after a permission grant.
     * It stays empty until then.
     */
    private String downloadUrl = "";
    /**
     * A new instance is made on each downloadInit, and onBackPressed checks it to block back while
     * it is visible.
     */
    private DialogLoading dialogLoading;
    /**
     * Holds the delayed session check so that onDestroy can remove it.
     */
    private final Handler handler = new Handler();

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    protected void initializeActivity() {
        ButterKnife.bind(this);
        // The splash drawables come from ReleaseInfo.getInfo(), so they change with that
        // configuration rather than with this layout.
        splash.setImageDrawable(getResources().getDrawable(ReleaseInfo.getInfo().backgroundSplash()));
        splash_logo.setImageDrawable(getResources().getDrawable(ReleaseInfo.getInfo().splashLogo()));
        // The array is empty, so no permission is missing and no request is made here.
        String[] permissions = {};
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, "camera_rationale", 100, permissions);
        }
        // Both labels sit in one try, so if getVersionApp throws NameNotFoundException,
        // txt_address is left unset as well.
        try {
            txt_version.setText(" نسخه " + AppHelper.getVersionApp(this));
            txt_address.setText(ReleaseInfo.getInfo().returnBank());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setupListeners() {
        // Runs getUserInfo after 2000 ms so the splash stays on screen for that long.
        handler.postDelayed(() -> {
            try {
                getUserInfo();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }, SPLASH_DISPLAY_LENGTH);
        // Tapping the version label calls setup, which installs an APK that was already downloaded
        // and does nothing when there is none.
        txt_version.setOnClickListener(view -> setup());

    }

    /**
     * Its callers catch the declared NameNotFoundException and only print it. The outcome shows
     * only through the subscriber's navigation, dialogs or snackbar.
     */
    private void getUserInfo() throws PackageManager.NameNotFoundException {

        new AccountStore().getUserInfo(context).subscribe(new Subscriber<UserInfoRes>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // an unauthorized user only gets the version check
                if (e instanceof HttpException && ((HttpException) e).code() == 401)
                    CheckVersion();
                else
                    showError();
            }

            @Override
            public void onNext(UserInfoRes userInfoRes) {
                hideLoading();
                // Only type "0" or "2", compared ignoring case, keeps the session. For example,
                // "1", an empty value or a null value logs out and opens LoginActivity.
                if (!TextUtils.isEmpty(userInfoRes.getTypeInt()) && (userInfoRes.getTypeInt().equalsIgnoreCase("0") || userInfoRes.getTypeInt().equalsIgnoreCase("2"))) {
                    // A non-null mobile version in the user info means an update is on offer, so
                    // the prompt is shown before the home page.
                    if (userInfoRes.getUserInfo().getMobileVersion() != null) {
                        showDialogout(userInfoRes);
                    } else goHomePage(userInfoRes);
                } else {
                    AppStore.logout();
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });

    }

    /**
     * Stores the user, the login flag and the order count in AppStore before starting
     * MainActivity, which also gets the count as the "ORDER_COUNT" extra. finish keeps the splash
     * out of the back stack.
     */
    private void goHomePage(UserInfoRes userInfoRes) {
        AppStore.setUserInfo(userInfoRes.getUserInfo());
        AppStore.setLogin(true);
        AppStore.setCountOrder(userInfoRes.getUserInfo().getOrderCount());

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ORDER_COUNT", userInfoRes.getUserInfo().getOrderCount());
        startActivity(intent);
        finish();
    }

    /**
     * isForced == 1 picks the forced-update title and makes cancel close the app. Any other value
     * shows the new version number, and cancel continues to the home page. Change notes are shown
     * as HTML only when they are non-empty.
     */
    protected void showDialogout(UserInfoRes userInfoRes) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_login);

        DefaultTextView txtTitle = dialog.findViewById(R.id.txt_title);
        DefaultTextView txtCancel = dialog.findViewById(R.id.txt_cancel);
        DefaultTextView txtAccept = dialog.findViewById(R.id.txt_accept);
        DefaultTextView txtDesc = dialog.findViewById(R.id.txt_title_desc);

        if (userInfoRes.getUserInfo().getMobileVersion().getIsForced() == 1)
            txtTitle.setText("نسخه اپلیکیشن شما قدیمی بوده و شامل پشتیبانی نمی باشد. آیا هم اکنون مایل به دانلود آخرین نسخه هستید؟");
        else
            txtTitle.setText("نسخه " + userInfoRes.getUserInfo().getMobileVersion().getMobileVer().toString() + " اپلیکیشن در حال حاضر قابل دسترس می باشد. آیا هم اکنون مایل به دانلود هستید؟");

        if (!TextUtils.isEmpty(userInfoRes.getUserInfo().getMobileVersion().getVersionChange())) {
            txtDesc.setTextFromHtml(userInfoRes.getUserInfo().getMobileVersion().getVersionChange());
            txtDesc.setVisibility(View.VISIBLE);
        }

        txtCancel.setOnClickListener(view -> {
            if (userInfoRes.getUserInfo().getMobileVersion().getIsForced() == 1) {
                showMessage("شما به دلیل عدم به روزرسانی قادر به استفاده از این نسخه نیستید.");
                // The delay leaves the message on screen for 2 s before finishing. It is posted on
                // a new Handler, so onDestroy's cleanup of the handler field does not cancel it.
                new Handler().postDelayed(() -> finish(), 2000);
            } else
                goHomePage(userInfoRes);

            dialog.dismiss();
        });
        txtAccept.setOnClickListener(view -> {
            // Stored in the field so that a later permission grant retries the same file.
            downloadUrl = userInfoRes.getUserInfo().getMobileVersion().getFilePath();
            downloadInit(downloadUrl);
            dialog.dismiss();
        });


        dialog.show();
    }

    /**
     * The snackbar stays until it is dismissed. Its retry action calls getUserInfo again, and a
     * further failure shows a new snackbar.
     */
    private void showError() {
        Snackbar snackbar;
        snackbar = Snackbar.make(findViewById(R.id.layout_parent), getString(R.string.error_server), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.try_again), view -> {
            snackbar.dismiss();
            try {
                getUserInfo();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        });
        snackbar.show();
    }

    /**
     * Starts the download at once when both storage permissions are held; otherwise requests them
     * with code 100, and the grant returns through onPermissionsGranted. It downloads from the
     * downloadUrl field, not from its url argument.
     */
    public void RequestPer(String url) {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        if (EasyPermissions.hasPermissions(this, permissions)) {
            downloadInit(downloadUrl);
        } else {
            EasyPermissions.requestPermissions(this, "به دلیل عدم دسترسی به فضای ذخیره سازی دانلود داخلی مقدور نیست لطفا از طریق سایت نسبت دانلود و نصب نسخه جدید اقدام نمایید", 100, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the raw result to EasyPermissions is what leads to the onPermissionsGranted or
        // onPermissionsDenied calls below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // A grant for any request code restarts the download from downloadUrl.
        downloadInit(downloadUrl);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        showMessage("به دلیل عدم دسترسی به فضای ذخیره سازی دانلود داخلی مقدور نیست لطفا از طریق سایت نسبت دانلود و نصب نسخه جدید اقدام نمایید");
    }

    /**
     * Saves the file as <external files dir>/<appName>/<appName>.apk, the same path setup reads.
     * Cancel and error show a message and close the dialog. Completion closes it and calls setup
     * to install.
     */
    private void downloadInit(String downloadUrl) {
        dialogLoading = new DialogLoading(context);
        dialogLoading.show(getSupportFragmentManager(), "loading");
        PRDownloader.download(downloadUrl, context.getExternalFilesDir(null).getAbsolutePath() + "/" + ReleaseInfo.getInfo().appName() + "/", ReleaseInfo.getInfo().appName() + ".apk")
                .build()
                .setOnStartOrResumeListener(() -> showLoading())
                .setOnPauseListener(() -> {
                })
                .setOnCancelListener(() -> {
                    showMessage("عملیات دانلود با مشکل مواجه شد");
                    hideLoading();
                    dialogLoading.dismiss();
                })
                .setOnProgressListener(progress -> {
                    // The byte counts are cast to int for the dialog. For example, a
                    // 5,000,000-byte file halfway done calls setProgress(2500000, 5000000).
                    dialogLoading.setProgress(((int) progress.currentBytes), (int) progress.totalBytes);
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        showMessage("عملیات دانلود با موفقیت به پایان رسید.");
                        hideLoading();
                        dialogLoading.dismiss();
                        setup();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        showMessage("عملیات دانلود با مشکل مواجه شد");
                        hideLoading();
                        dialogLoading.dismiss();
                    }
                });
    }


    private void setup() {
        File file = new File(context.getExternalFilesDir(null).getPath() + "/" + ReleaseInfo.getInfo().appName() + "/" + ReleaseInfo.getInfo().appName() + ".apk");
        if (!file.exists())
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileURI = FileProvider.getUriForFile(this, "com.prileria.nimkatOnline.fileProvider", file);
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setData(fileURI);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            Uri fileURI = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileURI, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * The target is Downloads/<app_name>-<newVersion>.apk, so version "2.1" gives
     * "<app_name>-2.1.apk". The URI is built before the download so the completion receiver can
     * use it. If the file exists, the installer starts at once; otherwise DownloadManager fetches
     * it first. The update notification is cancelled in both cases.
     */
    public void updateProgram(String newVersion, String url) {
        File file = createNewVersionFile(newVersion);
        final Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.prileria.nimkatOnline.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        if (!file.exists()) {
            Intent downloadingIntent = new Intent(this, MainActivity.class);
            downloadingIntent.putExtra("type", "downloading");
            startActivityForResult(downloadingIntent, REQUEST_CODE_DOWNLOADING_DIALOG);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDescription(getString(R.string.do_you_repeat_exam));
            request.setTitle(getString(R.string.app_name));
            request.setDestinationUri(Uri.fromFile(file));
            final DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            final long downloadId = manager.enqueue(request);
            // This receiver unregisters itself on the first completion broadcast, so the installer
            // is started once.
            BroadcastReceiver onComplete = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(uri, manager.getMimeTypeForDownloadedFile(downloadId));
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(install, REQUEST_CODE_INSTALL_PACKAGE);
                    unregisterReceiver(this);
                }
            };
            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(install, REQUEST_CODE_INSTALL_PACKAGE);
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel("UPDATE", UPDATE_NOTIFICATION_ID);
    }

    private File createNewVersionFile(String newVersion) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "/", getString(R.string.app_name) + "-" + newVersion + ".apk");
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed getUserInfo so that no server call starts after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the download progress dialog is visible, back is ignored so the download screen
        // cannot be left.
        if (dialogLoading != null && dialogLoading.isVisible())
            return;
        super.onBackPressed();
    }

    /**
     * Reached after a 401 from getUserInfo, so it runs without a session. Data leads to the update
     * prompt, and null data logs out to login. Its errors show the retry snackbar, which retries
     * getUserInfo rather than this call.
     */
    private void CheckVersion() {
        try {
            new AccountStore().getMobileVersion(context).subscribe(new Subscriber<BaseResponse<MobileVersion>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    showError();
                }

                @Override
                public void onNext(BaseResponse<MobileVersion> baseResponse) {
                    if (baseResponse.getData() != null)
                        CheckVersionResult(baseResponse.getData());
                    else {
                        AppStore.logout();
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();
                    }

                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same layout as showDialogout, but a non-forced cancel here logs out to login, since
     * no user info was loaded. Accept passes the file path straight to downloadInit without
     * setting downloadUrl.
     */
    private void CheckVersionResult(MobileVersion mobileVersion) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_login);

        DefaultTextView txtTitle = dialog.findViewById(R.id.txt_title);
        DefaultTextView txtCancel = dialog.findViewById(R.id.txt_cancel);
        DefaultTextView txtAccept = dialog.findViewById(R.id.txt_accept);
        DefaultTextView txtDesc = dialog.findViewById(R.id.txt_title_desc);

        if (mobileVersion.getIsForced() == 1)
            txtTitle.setText("نسخه اپلیکیشن شما قدیمی بوده و شامل پشتیبانی نمی باشد. آیا هم اکنون مایل به دانلود آخرین نسخه هستید؟");
        else
            txtTitle.setText("نسخه " + mobileVersion.getMobileVer().toString() + " اپلیکیشن در حال حاضر قابل دسترس می باشد. آیا هم اکنون مایل به دانلود هستید؟");

        if (!TextUtils.isEmpty(mobileVersion.getVersionChange())) {
            txtDesc.setTextFromHtml(mobileVersion.getVersionChange());
            txtDesc.setVisibility(View.VISIBLE);
        }

        txtCancel.setOnClickListener(view -> {
            if (mobileVersion.getIsForced() == 1) {
                showMessage("شما به دلیل عدم به روزرسانی قادر به استفاده از این نسخه نیستید.");
                new Handler().postDelayed(() -> finish(), 2000);
            } else {
                AppStore.logout();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
            dialog.dismiss();
        });
        txtAccept.setOnClickListener(view -> {
            downloadInit(mobileVersion.getFilePath());
            dialog.dismiss();
        });


        dialog.show();
    }
}
