/*
 * Fetches a chart's news list through the shared API client, sending the stored token with a
 * "bearer " prefix as the first argument.
 */
package com.prileria.webservice.DataProvider;

import com.prileria.webservice.Domain;
import com.prileria.webservice.model.News;
import com.prileria.webservice.webservice.request.GetNewsListReq;
import com.prileria.webservice.webservice.response.BaseResponse;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsStore {


    public Observable<BaseResponse<List<News>>> getAllNews(String chartId, GetNewsListReq getNewsListReq){
        // subscribeOn runs the request on the io scheduler, observeOn delivers results on the
        // Android main thread, and unsubscribing also happens on io.
        return Domain.getApiClient().getAllNews("bearer "+AppStore.getToken(), chartId, getNewsListReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
    }
}
