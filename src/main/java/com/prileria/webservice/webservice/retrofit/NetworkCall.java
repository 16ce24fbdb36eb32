/*
 * Wraps a Retrofit call that may be null: with no call, enqueue and cancel do nothing, isCanceled
 * reports true and isExecuted reports false. enqueue takes a NetworkCallback, so results reach a
 * NetworkListener.
 */
package com.prileria.webservice.webservice.retrofit;

import retrofit2.Call;

public class NetworkCall<T> {

    private Call<T> call;

    public NetworkCall(Call<T> call) {
        this.call = call;
    }

    public void enqueue(NetworkCallback<T> callback) {
        if (call != null) {
            call.enqueue(callback);
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    public boolean isCanceled() {
        if (call != null) {
            return call.isCanceled();
        }
        return true;
    }

    public boolean isExecuted() {
        if (call != null) {
            return call.isExecuted();
        }
        return false;
    }

}
