/*
 * Declares an empty class with no fields or methods.
 */
package com.prileria.webservice.webservice.util;

public class RetrofitUtils {
}
