/*
 * Each instance method packs its arguments into a request body, asks Domain for an Apis client,
 * adds the header from auth() and returns that call's Observable passed through on(). The class
 * keeps no state, so calls may come in any order and from any instance. The token is read when a
 * method is called, not when its Observable is subscribed, so an Observable built before a token
 * change still carries the old token.
 */
package com.prileria.webservice.DataProvider;

import com.prileria.webservice.Domain;
import com.prileria.webservice.model.Exam;
import com.prileria.webservice.model.ExamLog;
import com.prileria.webservice.model.ExtraDataPoll;
import com.prileria.webservice.model.PollObj;
import com.prileria.webservice.model.QWorkSheetUserAnswerViewModel;
import com.prileria.webservice.model.RepeatExamDetail;
import com.prileria.webservice.model.SucsessRepeatExam;
import com.prileria.webservice.webservice.request.ExamReq;
import com.prileria.webservice.webservice.request.SetAnswerRes;
import com.prileria.webservice.webservice.request.StatusExamReq;
import com.prileria.webservice.webservice.request.SurveyAnswerReq;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.prileria.webservice.webservice.response.BaseResponseList;
import com.prileria.webservice.webservice.response.ExamFinishRes;
import com.prileria.webservice.webservice.response.StatusExamRes;
import com.prileria.webservice.webservice.retrofit.NetworkCall;
import com.prileria.webservice.webservice.retrofit.NetworkCallback;
import com.prileria.webservice.webservice.retrofit.NetworkListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Exam, survey and repeat calls, built like NewsStore: sent on the io scheduler, delivered on the
 * main thread. setUserSurveyAnswerNew goes through a Call and a NetworkListener instead.
 */
public class ExamStore {

    /**
     * Joins the scheme and the stored token into the Authorization value; AppStore.getToken() is
     * read anew on every call, and a null token becomes the text "bearer null" by Java string
     * joining.
     */
    private static String auth() {
        return "bearer " + AppStore.getToken();
    }

    /**
     * Besides the threads named in the class comment, unsubscribeOn moves the work of
     * unsubscribing, such as cancelling the HTTP call, off the main thread when a screen drops its
     * subscription there.
     */
    private static <T> Observable<T> on(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
    }

    public Observable<BaseResponse<StatusExamRes>> getStatusExam(String examId) {
        return on(Domain.getApiClient().getStatusExam(auth(), new StatusExamReq(examId)));
    }

    /**
     * The only method that sends a state with the exam id; the other ExamReq calls build it from
     * the id alone.
     */
    public Observable<BaseResponse<List<Exam>>> getExam(String examId, String state) {
        return on(Domain.getApiClient().getExam(auth(), new ExamReq(examId, state)));
    }

    /**
     * The chosen alternate ids travel as one list, so a question with several marked answers is
     * saved in a single request.
     */
    public Observable<BaseResponse<String>> setAnswer(String examId, String questionId, ArrayList<Integer> alternateIds) {
        return on(Domain.getApiClient().setAnswer(auth(), new SetAnswerRes(examId, questionId, alternateIds)));
    }

    public Observable<BaseResponse<String>> SetAnswerworkSheet(String examHistoryId, String userAnswer, String questionId) {
        return on(Domain.getApiClient().SetAnswerworkSheet(auth(), new QWorkSheetUserAnswerViewModel(examHistoryId, userAnswer, questionId)));
    }

    public Observable<BaseResponse<ExamFinishRes>> examFinish(String examId) {
        return on(Domain.getApiClient().examFinish(auth(), new ExamReq(examId)));
    }

    public Observable<BaseResponseList<PollObj, List<ExtraDataPoll>>> getAllSurveyQuestion(String examId) {
        return on(Domain.getApiClient().getAllSurveyQuestion(auth(), new ExamReq(examId)));
    }

    public Observable<BaseResponse> setUserSurveyAnswer(SurveyAnswerReq req) {
        return on(Domain.getApiClient().setUserSurveyAnswer(auth(), req));
    }

    /**
     * Static and not an Observable: the request is enqueued at once through NetworkCall and its
     * reply reaches the listener via NetworkCallback, so nothing has to subscribe.
     */
    public static void setUserSurveyAnswerNew(SurveyAnswerReq req, NetworkListener<BaseResponse> listener) {
        new NetworkCall<>(Domain.getApiClient().setUserSurveyAnswerNew(auth(), req)).enqueue(new NetworkCallback<>(listener));
    }

    public Observable<BaseResponse<RepeatExamDetail>> getRepeatExamDetail(String examId) {
        return on(Domain.getApiClient().getRepeatExamDetail(auth(), new ExamReq(examId)));
    }

    public Observable<BaseResponse<List<ExamLog>>> getExamLog(String examId) {
        return on(Domain.getApiClient().getExamLog(auth(), new ExamReq(examId)));
    }

    public Observable<BaseResponse<SucsessRepeatExam>> setRepeatExam(String examId) {
        return on(Domain.getApiClient().setRepeatExam(auth(), new ExamReq(examId)));
    }
}
