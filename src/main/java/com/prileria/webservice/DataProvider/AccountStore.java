/*
 * Builds account observables on the API client from Domain. Each method passes its arguments
 * straight through, and each result goes through on() for threading. Most methods add a bearer
 * header built from the stored token, but getToken, ForgetPass, both validation checks and
 * sendMessage send none. getUserInfo and getMobileVersion also send the app's version name, and
 * they throw if the package lookup fails.
 */
package com.prileria.webservice.DataProvider;

import android.content.Context;
import android.content.pm.PackageManager;

import com.prileria.webservice.Domain;
import com.prileria.webservice.enums.GrantType;
import com.prileria.webservice.model.CahngePass;
import com.prileria.webservice.model.ChartObj;
import com.prileria.webservice.model.CityObj;
import com.prileria.webservice.model.MessageObj;
import com.prileria.webservice.model.MobileVersion;
import com.prileria.webservice.model.RegisterObj;
import com.prileria.webservice.model.StatsObj;
import com.prileria.webservice.model.UserInfo;
import com.prileria.webservice.model.Validation;
import com.prileria.webservice.webservice.notification.GcmObj;
import com.prileria.webservice.webservice.request.GetAllShahrReq;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.prileria.webservice.webservice.response.GetTokenRes;
import com.prileria.webservice.webservice.response.UserInfoRes;
import com.prileria.webservice.webservice.response.ValidationRes;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Account calls, built like NewsStore: sent on the io scheduler, delivered on the main thread.
 */
public class AccountStore {

    /**
     * The token is read when a method is called, not when its observable is subscribed, so an
     * observable built before login carries the old token. A null token yields the header "bearer
     * null", by string concatenation.
     */
    private static String auth() {
        return "bearer " + AppStore.getToken();
    }

    /**
     * subscribeOn puts the subscription work on an io thread, observeOn delivers items, errors and
     * completion on the Android main thread, and unsubscribeOn keeps teardown off the main thread.
     */
    private static <T> Observable<T> on(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
    }

    /**
     * Reads this app's own package info. NameNotFoundException passes on to the caller, which is
     * why the two version-sending methods declare it.
     */
    private static String versionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * Sends the credentials with the password grant type and no header, since no token exists yet
     * at this point.
     */
    public Observable<GetTokenRes> getToken(String userName, String password) {
        return on(Domain.getApiClient().getToken(GrantType.PASSWORD.toString(), userName, password));
    }

    /**
     * versionName runs before the observable is built, so a failed package lookup throws here
     * synchronously rather than arriving through onError.
     */
    public Observable<UserInfoRes> getUserInfo(Context context) throws PackageManager.NameNotFoundException {
        return on(Domain.getApiClient().getuserInfo(auth(), versionName(context)));
    }

    public Observable<BaseResponse<MobileVersion>> getMobileVersion(Context context) throws PackageManager.NameNotFoundException {
        return on(Domain.getApiClient().getMobileVersion(auth(), versionName(context)));
    }

    /**
     * Sends no header, so it can be called without a token.
     */
    public Observable<BaseResponse> ForgetPass(RegisterObj registerObj) {
        return on(Domain.getApiClient().ForgetPass(registerObj));
    }

    /**
     * Unlike ForgetPass, this carries the bearer header, so it needs a stored token.
     */
    public Observable<BaseResponse> MobileClientInsert(GcmObj gcmObj) {
        return on(Domain.getApiClient().MobileClientInsert(auth(), gcmObj));
    }

    public Observable<BaseResponse<List<StatsObj>>> getAllOstan() {
        return on(Domain.getApiClient().getAllOstan(auth()));
    }

    public Observable<BaseResponse<List<CityObj>>> getAllShahr(GetAllShahrReq req) {
        return on(Domain.getApiClient().getAllShahr(auth(), req));
    }

    public Observable<BaseResponse<List<ChartObj>>> getAllChart() {
        return on(Domain.getApiClient().getAllChart(auth()));
    }

    public Observable<BaseResponse> registerUser(RegisterObj registerObj) {
        return on(Domain.getApiClient().registerUser(auth(), registerObj));
    }

    /**
     * Both validation calls return a bare list rather than a BaseResponse, and neither sends a
     * header.
     */
    public Observable<List<ValidationRes>> checkValidationNationalId(Validation validation) {
        return on(Domain.getApiClient().checkValidationNationalId(validation));
    }

    public Observable<List<ValidationRes>> checkValidationMobile(Validation validation) {
        return on(Domain.getApiClient().checkValidationMobile(validation));
    }

    /**
     * Sends no header even though its reply is wrapped in BaseResponse.
     */
    public Observable<BaseResponse<List<ValidationRes>>> sendMessage(MessageObj messageObj) {
        return on(Domain.getApiClient().sendMessage(messageObj));
    }

    public Observable<BaseResponse<List<UserInfo>>> getSelectUser() {
        return on(Domain.getApiClient().getSelectUser(auth()));
    }

    public Observable<BaseResponse> updateProfile(UserInfo userInfo) {
        return on(Domain.getApiClient().updateProfile(auth(), userInfo));
    }

    /**
     * The password change goes with the bearer header read at call time.
     */
    public Observable<BaseResponse> changePassword(CahngePass cahngePass) {
        return on(Domain.getApiClient().changePassword(auth(), cahngePass));
    }
}
