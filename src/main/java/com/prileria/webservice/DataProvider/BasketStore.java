/*
 * Builds basket, order, payment and credit-charge observables. Every call adds the bearer header
 * and goes through on(), so its work starts on io and its results arrive on the main thread.
 * checkOrder's strings, orderInvoice's Invoice and pay's Pay are the types that DialogMustDeleted,
 * DialogInvoice and DialogPay take.
 */
package com.prileria.webservice.DataProvider;

import com.prileria.webservice.Domain;
import com.prileria.webservice.model.ChargePackage;
import com.prileria.webservice.model.Course;
import com.prileria.webservice.model.Invoice;
import com.prileria.webservice.model.Pay;
import com.prileria.webservice.model.SetChargePackage;
import com.prileria.webservice.model.SetPackageRes;
import com.prileria.webservice.webservice.request.AddBasketReq;
import com.prileria.webservice.webservice.response.BaseResponse;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Basket, order and payment calls, built like NewsStore: sent on the io scheduler, delivered on
 * the main thread.
 */
public class BasketStore {

    /**
     * The token is read when each method is called, not when its observable is subscribed.
     */
    private static String auth() {
        return "bearer " + AppStore.getToken();
    }

    /**
     * Subscribing happens on io, delivery happens on the main thread, and unsubscribing goes back
     * to io.
     */
    private static <T> Observable<T> on(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
    }

    /**
     * Both basket edits wrap the id list in an AddBasketReq. Adding answers with a bare
     * BaseResponse, while deleting answers with the course list.
     */
    public Observable<BaseResponse> addToBasket(List<Integer> bplanCourseIds) {
        return on(Domain.getApiClient().addToBasket(auth(), new AddBasketReq(bplanCourseIds)));
    }

    public Observable<BaseResponse<List<Course>>> deletedCourse(List<Integer> bplanCourseIds) {
        return on(Domain.getApiClient().deletedCourse(auth(), new AddBasketReq(bplanCourseIds)));
    }

    public Observable<BaseResponse<List<Course>>> getBasket() {
        return on(Domain.getApiClient().getBasket(auth()));
    }

    /**
     * The returned strings are the entries that DialogMustDeleted lists.
     */
    public Observable<BaseResponse<List<String>>> checkOrder() {
        return on(Domain.getApiClient().checkOrder(auth()));
    }

    public Observable<BaseResponse<Invoice>> orderInvoice() {
        return on(Domain.getApiClient().orderInvoice(auth()));
    }

    /**
     * The Pay in the reply is what DialogPay displays and maps to a PayType through its result.
     */
    public Observable<BaseResponse<Pay>> pay() {
        return on(Domain.getApiClient().pay(auth()));
    }

    public Observable<BaseResponse<List<ChargePackage>>> getAllCreditPlan() {
        return on(Domain.getApiClient().getAllCreditPlan(auth()));
    }

    /**
     * The chosen package goes in the request body, and the reply is wrapped as a SetPackageRes.
     */
    public Observable<BaseResponse<SetPackageRes>> setPayCharge(SetChargePackage setChargePackage) {
        return on(Domain.getApiClient().setPayCharge(auth(), setChargePackage));
    }
}
