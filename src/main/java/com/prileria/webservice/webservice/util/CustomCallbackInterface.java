/*
 * Retrofit callback contract that also carries a string tag and cancellation state.
 */
package com.prileria.webservice.webservice.util;

import retrofit2.Callback;

public interface CustomCallbackInterface<T> extends Callback<T> {

    String getTag();
    String setTag(String tag);
    void cancel();
    boolean isCanceled();
}
