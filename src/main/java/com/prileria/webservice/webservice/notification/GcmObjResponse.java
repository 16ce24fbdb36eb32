package com.prileria.webservice.webservice.notification;

/**
 * Reply type of TokenApi.tokenSender, which nothing calls; no field of it is read.
 */
public class GcmObjResponse {
}
