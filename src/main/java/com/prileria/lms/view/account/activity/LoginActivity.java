/*
 * Runs the sign-in screen: a full-screen looping background video, a username and password form,
 * and a password-reset panel that asks for a phone number. Tapping sign in validates both fields,
 * converts Arabic digits with AppHelper.arabicToDecimal, requests a token, stores it in AppStore
 * and then fetches the user's info. User info with type code "0" or "2" is accepted. If that info
 * carries a mobile version record, an update dialog comes first; otherwise goHomePage saves the
 * session and opens MainActivity. Accepting the update downloads an APK with PRDownloader to
 * external storage and hands it to the package installer. The view fields are assigned by
 * LoginActivity_ViewBinding.
 */
package com.prileria.lms.view.account.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.prileria.lms.R;
import com.prileria.lms.base.BaseActivity;
import com.prileria.lms.fcm.MyFirebaseInstanceIDService;
import com.prileria.lms.view.account.dialog.DialogLoading;
import com.prileria.lms.view.main.activity.MainActivity;
import com.prileria.webservice.DataProvider.AccountStore;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.model.RegisterObj;
import com.prileria.webservice.release.ReleaseInfo;
import com.prileria.webservice.utils.AppHelper;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.prileria.webservice.webservice.response.GetTokenRes;
import com.prileria.webservice.webservice.response.UserInfoRes;
import com.prileria.widget.textview.DefaultEditText;
import com.prileria.widget.textview.DefaultTextView;
import com.prileria.widget.textview.DefaultTextViewBold;

import java.io.File;

import rx.Subscriber;

public class LoginActivity extends BaseActivity {

    /**
     * Request code sent with the install intent in setup; the field is public, static and not
     * final, so other code can reassign it.
     */
    public static int REQUEST_CODE_INSTALL_PACKAGE = 100;
    /**
     * View fields stay package-visible because LoginActivity_ViewBinding assigns them and later
     * clears them; this class never assigns them itself.
     */
    DefaultEditText edt_user_name;
    DefaultEditText edt_password;
    DefaultTextViewBold txt_sign_in;
    DefaultTextViewBold txt_sign_up;
    TextView txt_title;
    VideoView video;
    /**
     * normal_login and forget_layaut are the login and reset panels; each click listener below
     * shows one of them and hides the other.
     */
    View normal_login;
    View forget_layaut;
    ImageView img_logo_login;
    TextView forget_txt;

    TextView back_to_login;

    TextView forget_send_tel;
    TextView forget_send;
    /**
     * Created anew on every downloadInit call and dismissed on download completion, error or
     * cancel.
     */
    private DialogLoading dialogLoading;

    @Override
    protected void initializeActivity() {
        txt_title.setText(getString(R.string.login));
        // The sign-up link appears only when the release configuration allows registration.
        txt_sign_up.setVisibility(ReleaseInfo.getInfo().isRegister() ? View.VISIBLE : View.GONE);
        img_logo_login.setImageDrawable(getResources().getDrawable(ReleaseInfo.getInfo().splashLogo()));
        initVideoView();
    }

    @Override
    protected void setupListeners() {
        txt_sign_in.setOnClickListener(view -> {
            // Login is skipped unless checkForm passes, so a request never goes out with an empty
            // username or password.
            if (checkForm())
                login();
        });
        txt_sign_up.setOnClickListener(view -> startActivity(new Intent(context, RegisterActivity.class)));

        forget_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normal_login.setVisibility(View.GONE);
                forget_layaut.setVisibility(View.VISIBLE);
            }
        });
        back_to_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normal_login.setVisibility(View.VISIBLE);
                forget_layaut.setVisibility(View.GONE);
            }
        });
        forget_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel switches back to login as soon as the reset request starts; its result
                // arrives later as a message.
                sendForget();
                normal_login.setVisibility(View.VISIBLE);
                forget_layaut.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getViewId(Bundle savedInstance) {
        return R.layout.activity_login;
    }

    /**
     * Checks the username first and stops at the first empty field, so only one error shows;
     * whitespace-only text passes because TextUtils.isEmpty only checks for null or zero length.
     */
    private boolean checkForm() {
        if (TextUtils.isEmpty(edt_user_name.getText().toString())) {
            showMessage(getString(R.string.error_username));
            return false;
        }
        if (TextUtils.isEmpty(edt_password.getText().toString())) {
            showMessage(getString(R.string.error_password));
            return false;
        }
        return true;
    }


    private void initVideoView() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout.LayoutParams videoLayoutParam = (RelativeLayout.LayoutParams) video.getLayoutParams();
        // The video view is sized to the whole display whatever the clip's aspect ratio; for
        // example, a 1080x1920 display gives layout params of 1080 by 1920.
        videoLayoutParam.width = metrics.widthPixels;
        videoLayoutParam.height = metrics.heightPixels;
        videoLayoutParam.leftMargin = 0;
        video.setLayoutParams(videoLayoutParam);
        // background video from the app's raw resources
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.logo_video);
        video.setVideoURI(uri);
        video.start();

        // Looping can only be set on the MediaPlayer once it is prepared, so it is set here and
        // playback is started again.
        video.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
            video.start();
        });
    }

    private void sendForget() {
        showLoading();
        RegisterObj registerObj = new RegisterObj();
        // The same phone field text is sent both as the mobile number and as the numeric id.
        registerObj.setMobile(forget_send_tel.getText().toString());
        registerObj.setNumericId(forget_send_tel.getText().toString());
        // onCompleted and onError both hide the loading indicator; on error a fixed message is
        // shown, and on success the string form of the response data is shown.
        new AccountStore().ForgetPass(registerObj).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage("اطلاعات وارد شده در سیستم موجود نیست.");
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                showMessage(baseResponse.getData().toString());
            }
        });
    }

    private void login() {
        showLoading();
        // The loading indicator stays up on success, because onCompleted does nothing and
        // getUserInfo hides it once it ends; on failure onError hides it and shows a fixed
        // message.
        new AccountStore().getToken(AppHelper.arabicToDecimal(edt_user_name.getText().toString()), AppHelper.arabicToDecimal(edt_password.getText().toString())).subscribe(new Subscriber<GetTokenRes>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage("نام کاربری و یا رمز عبور اشتباه می باشد.");
            }

            @Override
            public void onNext(GetTokenRes getTokenRes) {
                // Success means a non-null response with a non-empty access token. A null response
                // only hides loading, with no message, while a response without a token shows its
                // error description.
                if (getTokenRes != null && !TextUtils.isEmpty(getTokenRes.getAccess_token())) {
                    AppStore.setToken(getTokenRes.getAccess_token());
                    try {
                        getUserInfo();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    hideLoading();
                    if (getTokenRes != null)
                        showMessage(getTokenRes.getError_description());
                }
            }
        });
    }

    /**
     * Called only from login, after AppStore.setToken has stored the new access token.
     */
    private void getUserInfo() throws PackageManager.NameNotFoundException {
        new AccountStore().getUserInfo(context).subscribe(new Subscriber<UserInfoRes>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }

            @Override
            public void onNext(UserInfoRes response) {
                hideLoading();
                // Only type codes "0" and "2" are accepted; for example "1" shows the invalid-data
                // message and saves no session. Any non-null mobile version record opens the
                // update dialog, whatever version it names.
                if (!TextUtils.isEmpty(response.getTypeInt()) && (response.getTypeInt().equalsIgnoreCase("0") || response.getTypeInt().equalsIgnoreCase("2"))) {
                    if (response.getUserInfo().getMobileVersion() != null)
                        showDialogout(response);
                    else goHomePage(response);
                } else {
                    showMessage(getString(R.string.your_data_invalid));
                }
            }
        });
    }

    private void goHomePage(UserInfoRes response) {
        // Session data is stored in AppStore before MainActivity starts, and finish removes the
        // login screen from the back stack.
        AppStore.setUserInfo(response.getUserInfo());
        AppStore.setLogin(true);
        AppStore.setCountOrder(response.getUserInfo().getOrderCount());

        //send firebase token to server
        MyFirebaseInstanceIDService service = new MyFirebaseInstanceIDService();
        // Sends the registration id that was saved in private shared preferences under "regId".
        service.sendRegistrationToServer(getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE).getString("regId", ""), context);

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ORDER_COUNT", response.getUserInfo().getOrderCount());
        startActivity(intent);
        finish();
    }

    /**
     * Builds a full-screen dialog from dialog_login. An isForced value of 1 makes cancel show a
     * message and close the activity, while any other value lets cancel continue to the home page.
     * Accept starts the download in both cases.
     */
    protected void showDialogout(UserInfoRes response) {
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_login);

        DefaultTextView txt_title = dialog.findViewById(R.id.txt_title);
        DefaultTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        DefaultTextView txt_accept = dialog.findViewById(R.id.txt_accept);
        DefaultTextView txt_title_desc = dialog.findViewById(R.id.txt_title_desc);

        if (response.getUserInfo().getMobileVersion().getIsForced() == 1) {
            txt_title.setText("نسخه اپلیکیشن شما قدیمی بوده و شامل پشتیبانی نمی باشد. آیا هم اکنون مایل به دانلود آخرین نسخه هستید؟");
        } else {
            txt_title.setText("نسخه " + response.getUserInfo().getMobileVersion().getMobileVer().toString() + " اپلیکیشن در حال حاضر قابل دسترس می باشد. آیا هم اکنون مایل به دانلود هستید؟");
        }

        // Change notes are rendered as HTML and shown only when they are non-empty; otherwise the
        // view keeps the visibility set by its layout.
        if (!TextUtils.isEmpty(response.getUserInfo().getMobileVersion().getVersionChange())) {
            txt_title_desc.setTextFromHtml(response.getUserInfo().getMobileVersion().getVersionChange());
            txt_title_desc.setVisibility(View.VISIBLE);
        }

        txt_cancel.setOnClickListener(v -> {
            if (response.getUserInfo().getMobileVersion().getIsForced() == 1) {
                showMessage("شما به دلیل عدم به روزرسانی قادر به استفاده از این نسخه نیستید.");
                // The handler is created on the main thread, so finish runs there 2000 ms later,
                // after the message has been shown.
                new Handler().postDelayed(() -> finish(), 2000);
            } else {
                goHomePage(response);
            }

            dialog.dismiss();
        });
        txt_accept.setOnClickListener(v -> {
            downloadInit(response.getUserInfo().getMobileVersion().getFilePath());
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Downloads to the external storage root, then a folder named after the app, then a file with
     * that name plus ".apk"; for example, appName "Lms" gives <root>/Lms/Lms.apk. setup rebuilds
     * this same path, so the two must change together.
     */
    private void downloadInit(String url) {
        dialogLoading = new DialogLoading(context);
        dialogLoading.show(getSupportFragmentManager(), "loading");
        PRDownloader.download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ReleaseInfo.getInfo().appName() + "/", ReleaseInfo.getInfo().appName() + ".apk")
                .build()
                .setOnStartOrResumeListener(() -> showLoading())
                .setOnPauseListener(() -> {
                })
                .setOnCancelListener(() -> {
                    showMessage("عملیات دانلود با مشکل مواجه شد");
                    hideLoading();
                    dialogLoading.dismiss();
                })
                .setOnProgressListener(progress -> dialogLoading.setProgress((int) progress.currentBytes, (int) progress.totalBytes))
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        showMessage("عملیات دانلود با موفقیت به پایان رسید.");
                        hideLoading();
                        dialogLoading.dismiss();
                        // The installer is started only after a completed download, never after an
                        // error or a cancel.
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
        // Must name the same file that downloadInit wrote.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + ReleaseInfo.getInfo().appName() + "/" + ReleaseInfo.getInfo().appName() + ".apk");
        Uri fileUri;

        if (Build.VERSION.SDK_INT >= 24) {
            //from API 24 on, the file is shared through a FileProvider content URI
            fileUri = FileProvider.getUriForFile(this, "com.prileria.nimkatOnline.fileProvider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }

        // The grant flags let the installer open the content URI that FileProvider produced.
        Intent promptInstall = new Intent(Intent.ACTION_INSTALL_PACKAGE)
                .setDataAndType(fileUri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(promptInstall, REQUEST_CODE_INSTALL_PACKAGE);

        // The login screen closes right after the installer is launched.
        finish();
    }
}
