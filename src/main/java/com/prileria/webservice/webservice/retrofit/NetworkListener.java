package com.prileria.webservice.webservice.retrofit;

/**
 * Retrofit on Android delivers these callbacks on the main thread.
 */
public interface NetworkListener<T> {

    /**
     * is called when a response is received
     */
    void OnSuccess(boolean isSuccess, int code, T data);

    /**
     * is called when request is time out
     */
    void OnTimeout();

    /**
     * is called when other error occurred
     */
    void OnError(Throwable t);

}
