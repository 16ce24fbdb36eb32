/*
 * Retrofit endpoint POSTing a GcmObj body to push/ws/index.php, returning a GcmObjResponse call.
 */
package com.prileria.webservice.webservice.notification;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TokenApi {

    @POST("push/ws/index.php")
    Call<GcmObjResponse> tokenSender(@Body GcmObj gcmObj);


}
