package com.prileria.webservice.model;

/**
 * Reply of the Pay call without a body. The same endpoint answers setPayCharge with a
 * SetPackageRes, so Pay has its keys and accessors.
 */
public class Pay extends SetPackageRes {
}
