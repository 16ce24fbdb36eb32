package com.prileria.webservice;

import com.prileria.webservice.webservice.api.Apis;
import com.prileria.webservice.webservice.api.Init;

/**
 * Entry point of the stores to the backend: the Apis service on Init's Retrofit, whose RxJava
 * call adapter the Observables of Apis need.
 */
public class Domain {

    public static Apis getApiClient() {
        return Init.setup().create(Apis.class);
    }
}
