/*
 * Builds course, content, live class, department and certificate observables on the API client
 * from Domain. Every one sends the bearer header read at call time and goes through on(), so
 * network work starts on io and results arrive on the main thread.
 */
package com.prileria.webservice.DataProvider;

import com.prileria.webservice.Domain;
import com.prileria.webservice.model.AdobeVclass;
import com.prileria.webservice.model.Certificate;
import com.prileria.webservice.model.Course;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.model.Departments;
import com.prileria.webservice.model.ResourceObj;
import com.prileria.webservice.webservice.request.GetCourse;
import com.prileria.webservice.webservice.request.GetUserCourseReq;
import com.prileria.webservice.webservice.request.LogData;
import com.prileria.webservice.webservice.response.BaseResponse;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Course, content and certificate calls, built like NewsStore: sent on the io scheduler,
 * delivered on the main thread.
 */
public class CourseStore {

    /**
     * Concatenated when each method runs, so an observable created before a token change keeps the
     * earlier value.
     */
    private static String auth() {
        return "bearer " + AppStore.getToken();
    }

    /**
     * subscribeOn moves the subscription to io, observeOn moves delivery to the Android main
     * thread, and unsubscribeOn moves teardown to io.
     */
    private static <T> Observable<T> on(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
    }

    /**
     * The GetCourse request object goes through unchanged as the call's filter argument.
     */
    public Observable<BaseResponse<List<Course>>> getCourseList(GetCourse getCourse) {
        return on(Domain.getApiClient().getCourseList(auth(), getCourse));
    }

    public Observable<BaseResponse<List<Course>>> getUserCourse(GetUserCourseReq req) {
        return on(Domain.getApiClient().getUserCourse(auth(), req));
    }

    /**
     * The course id is passed as a string, and the detail comes back as a list of CourseData.
     */
    public Observable<BaseResponse<List<CourseData>>> getCourseDetail(String courseId) {
        return on(Domain.getApiClient().getCourseDetail(auth(), courseId));
    }

    /**
     * The resource id goes through as given, and the reply is a list of ResourceObj.
     */
    public Observable<BaseResponse<List<ResourceObj>>> getResource(String resourceId) {
        return on(Domain.getApiClient().getResource(auth(), resourceId));
    }

    /**
     * The log entry is sent with the header, and only a bare BaseResponse comes back.
     */
    public Observable<BaseResponse> LogDataReq(LogData logData) {
        return on(Domain.getApiClient().LogDataReq(auth(), logData));
    }

    /**
     * Both ids go through unchanged, and the reply carries one AdobeVclass.
     */
    public Observable<BaseResponse<AdobeVclass>> getAdobeVclass(String scoId, String examId) {
        return on(Domain.getApiClient().getAdobeVclass(auth(), scoId, examId));
    }

    public Observable<BaseResponse<List<Departments>>> getDepartment() {
        return on(Domain.getApiClient().getDepartment(auth()));
    }

    public Observable<BaseResponse<List<Certificate>>> GetUserCertificate() {
        return on(Domain.getApiClient().GetUserCertificate(auth()));
    }

    /**
     * Keyed on examUserId, which AcceptUserCertificate also takes. This call returns one
     * Certificate, while the accept call returns a string payload.
     */
    public Observable<BaseResponse<Certificate>> GetCertificateFile(int examUserId) {
        return on(Domain.getApiClient().GetCertificateFile(auth(), examUserId));
    }

    public Observable<BaseResponse<String>> AcceptUserCertificate(int examUserId) {
        return on(Domain.getApiClient().AcceptUserCertificate(auth(), examUserId));
    }
}
