/*
 * Adapts Retrofit's callback to NetworkListener by routing each outcome to OnSuccess, OnTimeout or
 * OnError.
 */
package com.prileria.webservice.webservice.retrofit;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkCallback<T> implements Callback<T> {

    private NetworkListener<T> listener;

    public NetworkCallback(NetworkListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if(listener != null){
            try {
                // Any HTTP status reaches OnSuccess, with isSuccess false outside 2xx and the body
                // null in that case, and an exception thrown by OnSuccess is passed to OnError
                // instead.
                listener.OnSuccess(response.isSuccessful(), response.code(), response.body());
            }catch (Exception e){
                listener.OnError(e);
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A canceled call reports nothing to the listener.
        if(!call.isCanceled()){
            if(listener != null){
                if(t instanceof SocketTimeoutException){
                    listener.OnTimeout();
                } else {
                    listener.OnError(t);
                }
            }
        }
    }

}
