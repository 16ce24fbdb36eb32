/*
 * Declares the client side of the web service's HTTP API as a Retrofit interface: each method
 * names a relative path, an HTTP verb and how its arguments travel, either as the Authorization
 * header, as URL path segments, as a Gson-converted JSON body or, for getToken only, as form
 * fields. Retrofit builds the implementation at runtime. All methods but setUserSurveyAnswerNew
 * return an RxJava Observable, so the client must be built with an RxJava call adapter. Most
 * replies are wrapped in BaseResponse, with the payload type as its parameter.
 */
package com.prileria.webservice.webservice.api;

import com.prileria.webservice.model.AdobeVclass;
import com.prileria.webservice.model.CahngePass;
import com.prileria.webservice.model.Certificate;
import com.prileria.webservice.model.ChargePackage;
import com.prileria.webservice.model.ChartObj;
import com.prileria.webservice.model.CityObj;
import com.prileria.webservice.model.Course;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.model.Departments;
import com.prileria.webservice.model.Exam;
import com.prileria.webservice.model.ExamLog;
import com.prileria.webservice.model.ExtraDataPoll;
import com.prileria.webservice.model.Invoice;
import com.prileria.webservice.model.MessageObj;
import com.prileria.webservice.model.MobileVersion;
import com.prileria.webservice.model.News;
import com.prileria.webservice.model.Pay;
import com.prileria.webservice.model.PollObj;
import com.prileria.webservice.model.QWorkSheetUserAnswerViewModel;
import com.prileria.webservice.model.RegisterObj;
import com.prileria.webservice.model.RepeatExamDetail;
import com.prileria.webservice.model.ResourceObj;
import com.prileria.webservice.model.SetChargePackage;
import com.prileria.webservice.model.SetPackageRes;
import com.prileria.webservice.model.StatsObj;
import com.prileria.webservice.model.SucsessRepeatExam;
import com.prileria.webservice.model.TimeLine;
import com.prileria.webservice.model.UserInfo;
import com.prileria.webservice.model.Validation;
import com.prileria.webservice.webservice.notification.GcmObj;
import com.prileria.webservice.webservice.request.AddBasketReq;
import com.prileria.webservice.webservice.request.ExamReq;
import com.prileria.webservice.webservice.request.GetAllShahrReq;
import com.prileria.webservice.webservice.request.GetCourse;
import com.prileria.webservice.webservice.request.GetNewsListReq;
import com.prileria.webservice.webservice.request.GetUserCourseReq;
import com.prileria.webservice.webservice.request.LogData;
import com.prileria.webservice.webservice.request.SetAnswerRes;
import com.prileria.webservice.webservice.request.StatusExamReq;
import com.prileria.webservice.webservice.request.SurveyAnswerReq;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.prileria.webservice.webservice.response.BaseResponseList;
import com.prileria.webservice.webservice.response.ExamFinishRes;
import com.prileria.webservice.webservice.response.GetTokenRes;
import com.prileria.webservice.webservice.response.StatusExamRes;
import com.prileria.webservice.webservice.response.UserInfoRes;
import com.prileria.webservice.webservice.response.ValidationRes;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Callers pass the whole Authorization header value themselves. Methods that declare no such
 * parameter send no Authorization header. Paths have no leading slash, so Retrofit resolves them
 * against the base URL's own path rather than the host root.
 */
public interface Apis {


    /**
     * With the RxJava adapter, no request is sent until the Observable is subscribed, and each
     * further subscription sends the request again. This matters here because a second
     * subscription would register the user twice.
     */
    @POST("apiw/mobilewrap/RegisterUser")
    Observable<BaseResponse> registerUser(
            @Header("Authorization") String authorization,
            @Body RegisterObj registerObj
    );

    /**
     * One of five calls without an Authorization parameter. The others are
     * checkValidationNationalId, checkValidationMobile, sendMessage and getToken.
     */
    @POST("apiw/mobilewrap/ForgotPass")
    Observable<BaseResponse> ForgetPass(
            @Body RegisterObj registerObj
    );

    @POST("apiw/mobilewrap/MobileClientInsert")
    Observable<BaseResponse> MobileClientInsert(
            @Header("Authorization") String authorization,
            @Body GcmObj gcmObj
    );

    /**
     * Unlike most methods here, the reply is read as a bare JSON array of ValidationRes, not
     * wrapped in BaseResponse. The server must therefore answer with an array at the top level.
     */
    @POST("apiw/mobilewrap/IsvalidNidforAdd")
    Observable<List<ValidationRes>> checkValidationNationalId(
             @Body Validation body
    );

    @POST("apiw/mobilewrap/IsvalidMobile")
    Observable<List<ValidationRes>> checkValidationMobile(
         @Body Validation body
    );

    /**
     * Same RegisterObj-free, header-free style as the validation calls, but here the array of
     * ValidationRes comes inside the BaseResponse wrapper.
     */
    @POST("apiw/mobilewrap/SendSmsSameText")
    Observable<BaseResponse<List<ValidationRes>>> sendMessage(
         @Body MessageObj body
    );

    @POST("apiw/mobilewrap/GetAllOstans")
    Observable<BaseResponse<List<StatsObj>>> getAllOstan(
            @Header("Authorization") String authorization
    );

    @POST("apiw/mobilewrap/GetAllShahr")
    Observable<BaseResponse<List<CityObj>>> getAllShahr(
            @Header("Authorization") String authorization,
            @Body GetAllShahrReq body

    );

    @POST("apiw/mobilewrap/GetAllDepartments")
    Observable<BaseResponse<List<Departments>>> getDepartment(
            @Header("Authorization") String authorization
    );

    @POST("apiw/mobilewrap/showCourse")
    Observable<BaseResponse<List<Course>>> getCourseList(
            @Header("Authorization") String authorization,
            @Body GetCourse body
    );

    /**
     * Raw BaseResponse without a type argument: Gson then reads any payload fields as plain
     * objects, such as maps, lists and numbers, instead of model classes.
     */
    @POST("apiw/mobilewrap/InsertOrder")
    Observable<BaseResponse> addToBasket(
            @Header("Authorization") String authorization,
            @Body AddBasketReq body
    );

    /**
     * Takes the same AddBasketReq as addToBasket. It answers with a list of Course, which callers
     * can read as the basket after the deletion.
     */
    @POST("apiw/mobilewrap/DeleteOrderUser")
    Observable<BaseResponse<List<Course>>> deletedCourse(
            @Header("Authorization") String authorization,
            @Body AddBasketReq body
    );

    @POST("apiw/mobilewrap/selectOrderUser")
    Observable<BaseResponse<List<Course>>> getBasket(
            @Header("Authorization") String authorization
    );

    @POST("apiw/mobilewrap/CheckOrder")
    Observable<BaseResponse<List<String>>> checkOrder(
            @Header("Authorization") String authorization
    );

    @POST("apiw/mobilewrap/ShowClass")
    Observable<BaseResponse<List<Course>>> getUserCourse(
            @Header("Authorization") String authorization,
            @Body GetUserCourseReq body
    );

    /**
     * The trailing "/0" is part of the fixed path. Retrofit URL-encodes the courseId value, so a
     * value containing "/" arrives as "%2F" and does not add a path segment. For example, courseId
     * "15" yields "apiw/mobilewrap/ByExamUser/15/0".
     */
    @GET("apiw/mobilewrap/ByExamUser/{courseId}/0")
    Observable<BaseResponse<List<CourseData>>> getCourseDetail(
            @Header("Authorization") String authorization,
            @Path("courseId") String courseId);

    /**
     * Posts to the same "Pay" path as setPayCharge, but sends no body and expects a Pay payload.
     * It therefore relies on the server to act on the user's current order alone.
     */
    @POST("apiw/mobilewrap/Pay")
    Observable<BaseResponse<Pay>> pay(
            @Header("Authorization") String authorization
    );

    @POST("apiw/mobilewrap/GetExamInfo")
    Observable<BaseResponse<List<Exam>>> getExam(
            @Header("Authorization") String authorization,
            @Body ExamReq body);

    @POST("apiw/mobilewrap/RepeatExamDetail")
    Observable<BaseResponse<RepeatExamDetail>> getRepeatExamDetail(
            @Header("Authorization") String authorization,
            @Body ExamReq body);

    @POST("apiw/mobilewrap/ExamResultDetail")
    Observable<BaseResponse<StatusExamRes>> getStatusExam(
            @Header("Authorization") String authorization,
            @Body StatusExamReq body
    );

    @POST("apiw/mobilewrap/SetAnswerworkSheet")
    Observable<BaseResponse<String>> SetAnswerworkSheet(
            @Header("Authorization") String authorization,
            @Body QWorkSheetUserAnswerViewModel body

    );

    @POST("apiw/mobilewrap/SelectUser")
    Observable<BaseResponse<List<UserInfo>>> getSelectUser(
            @Header("Authorization") String authorization
    );

    @POST("apiw/mobilewrap/BaseUpdateUser")
    Observable<BaseResponse> updateProfile(
            @Header("Authorization") String authorization,
            @Body UserInfo body

    );
    /**
     * The returned UserInfoRes is read directly, not wrapped in BaseResponse. The trailing "/"
     * after the version segment is kept in the request URL.
     */
    @GET("apiw/mobilewrap/Info/{version}/")
    Observable<UserInfoRes> getuserInfo(
            @Header("Authorization") String authorization,
            @Path("version") String version
    );

    /**
     * The only form-encoded call. It sends grant_type, username and password as form fields in the
     * shape of an OAuth 2 token request, and it goes to "token" rather than under apiw/mobilewrap.
     */
    @FormUrlEncoded
    @POST("token")
    Observable<GetTokenRes> getToken(
            @Field("grant_type") String grantType,
            @Field("username") String userName,
            @Field("password") String password
    );

    @POST("apiw/mobilewrap/GetAllCreditPlan")
    Observable<BaseResponse<List<ChargePackage>>> getAllCreditPlan(
            @Header("Authorization") String authorization
    );

    @POST("apiw/mobilewrap/OrderInvoice")
    Observable<BaseResponse<Invoice>> orderInvoice(
            @Header("Authorization") String authorization
    );

    @POST("apiw/mobilewrap/SetAnswer")
    Observable<BaseResponse<String>> setAnswer(
            @Header("Authorization") String authorization,
            @Body SetAnswerRes body
    );

    @POST("apiw/mobilewrap/ExamFinish")
    Observable<BaseResponse<ExamFinishRes>> examFinish(
            @Header("Authorization") String authorization,
            @Body ExamReq body);

    /**
     * BaseResponseList takes two type arguments here. PollObj is one part of the reply and a list
     * of ExtraDataPoll is the other, so both must match the server's JSON shape for Gson to fill
     * them.
     */
    @POST("apiw/mobilewrap/GetAllSurveyQuestion")
    Observable<BaseResponseList<PollObj,List<ExtraDataPoll>>> getAllSurveyQuestion(
            @Header("Authorization") String authorization,
            @Body ExamReq body

    );

    @POST("apiw/mobilewrap/SetUserSurveyAnswer")
    Observable<BaseResponse> setUserSurveyAnswer(
            @Header("Authorization") String authorization,
            @Body SurveyAnswerReq body

    );

    /**
     * Same endpoint and body as setUserSurveyAnswer, but it returns a plain Retrofit Call. That
     * Call is run with execute() on the calling thread or enqueue() with a callback, and it can be
     * run only once unless cloned.
     */
    @POST("apiw/mobilewrap/SetUserSurveyAnswer")
    Call<BaseResponse> setUserSurveyAnswerNew(
            @Header("Authorization") String authorization,
            @Body SurveyAnswerReq body

    );

    /**
     * Shares the "Pay" endpoint with pay. Here the body is a SetChargePackage and the reply is
     * read as SetPackageRes, so the server must answer this shape when a package body is present.
     */
    @POST("apiw/mobilewrap/Pay")
    Observable<BaseResponse<SetPackageRes>> setPayCharge(
            @Header("Authorization") String authorization,
            @Body SetChargePackage body

    );

    @POST("apiw/mobilewrap/RepeatExamLog")
    Observable<BaseResponse<List<ExamLog>>> getExamLog(
            @Header("Authorization") String authorization,
            @Body ExamReq body

    );

    @POST("apiw/mobilewrap/RepeatExam")
    Observable<BaseResponse<SucsessRepeatExam>> setRepeatExam(
            @Header("Authorization") String authorization,
            @Body ExamReq body
    );

    @POST("apiw/mobilewrap/LogMe")
    Observable<BaseResponse> LogDataReq(
            @Header("Authorization") String authorization,
            @Body LogData data
    );

    /**
     * The version value fills one path segment. For example, "12" produces
     * "apiw/mobilewrap/CheckVersion/12/".
     */
    @GET("apiw/mobilewrap/CheckVersion/{version}/")
    Observable<BaseResponse<MobileVersion>> getMobileVersion(
            @Header("Authorization") String authorization,
            @Path("version") String version
    );


    /**
     * The path parameter is the whole last segment, so the type string picks the endpoint itself.
     * For example, type "GetNews" posts to "apiw/mobilewrap/GetNews". The value is URL-encoded, so
     * it cannot reach other paths through "/".
     */
    @POST("apiw/mobilewrap/{NewsType}")
    Observable<BaseResponse<List<News>>> getAllNews(
            @Header("Authorization") String authorization,
            @Path("NewsType") String type,
            @Body GetNewsListReq filter
    );



    @GET("apiw/mobilewrap/Resources/{resourceId}")
    Observable<BaseResponse<List<ResourceObj>>> getResource(
            @Header("Authorization") String authorization,
            @Path("resourceId") String resourceId
    );

    @POST("apiw/mobilewrap/GetAllCharts")
    Observable<BaseResponse<List<ChartObj>>> getAllChart(
            @Header("Authorization") String authorization
    );


    @POST("apiw/mobilewrap/UpdatePass")
    Observable<BaseResponse> changePassword(
            @Header("Authorization") String authorization,
            @Body CahngePass body
    );

    @POST("apiw/mobilewrap/TimeLineByExam")
    Observable<BaseResponse<List<TimeLine.TimeLineViewModel>>> TimeLineByExam(
            @Header("Authorization") String authorization,
            @Body TimeLine.PageInfoModel body
    );

    @POST("apiw/mobilewrap/TimeLineByDiscussion")
    Observable<BaseResponse<List<TimeLine.TimeLineViewModel>>> TimeLineByDiscussion(
            @Header("Authorization") String authorization,
            @Body TimeLine.PageInfoModel body
    );

    @POST("apiw/mobilewrap/TimeLineAddPost")
    Observable<BaseResponse<List<TimeLine.TimeLineViewModel>>> TimeLineAddPost(
            @Header("Authorization") String authorization,
            @Body TimeLine.TimeLineRegisterBindingModel body
    );

    /**
     * The int id is turned into text for the path. For example, 42 gives
     * "apiw/mobilewrap/TimeLineLikeToggle/42/". It is sent as a GET request even though the call
     * changes state on the server.
     */
    @GET("apiw/mobilewrap/TimeLineLikeToggle/{timeLineId}/")
    Observable<BaseResponse> TimeLineLikeToggle(
            @Header("Authorization") String authorization,
            @Path("timeLineId") int timeLineId
    );

    @GET("apiw/mobilewrap/TimeLineDisLikeToggle/{timeLineId}/")
    Observable<BaseResponse> TimeLineDisLikeToggle(
            @Header("Authorization") String authorization,
            @Path("timeLineId") int timeLineId
    );

    /**
     * Two path parameters with a fixed "0" between them. For example, scoId "a1" and examId "7"
     * give "apiw/mobilewrap/getAdobeVclass/a1/0/7".
     */
    @GET("apiw/mobilewrap/getAdobeVclass/{scoId}/0/{examId}")
    Observable<BaseResponse<AdobeVclass>> getAdobeVclass(
            @Header("Authorization") String authorization,
            @Path("scoId") String scoId,
            @Path("examId") String examId
    );

    /**
     * Returns only a String payload, while GetCertificateFile, for the same examUserId, returns a
     * Certificate object.
     */
    @GET("apiw/mobilewrap/AcceptUserCertificate/{examUserId}")
    Observable<BaseResponse<String>> AcceptUserCertificate(
            @Header("Authorization") String authorization,
            @Path("examUserId") int examUserId
    );

    @POST("apiw/mobilewrap/GetUserCertificate")
    Observable<BaseResponse<List<Certificate>>> GetUserCertificate(
            @Header("Authorization") String authorization
    );

    @GET("apiw/mobilewrap/GetCertificateFile/{examUserId}")
    Observable<BaseResponse<Certificate>> GetCertificateFile(
            @Header("Authorization") String authorization,
            @Path("examUserId") int examUserId
    );



}
