/*
 * Keeps session values in Hawk key-value storage through static put, get and delete methods, so
 * every caller reads the same persisted store. Getters fill in defaults for unset keys: null for
 * token, user id, mobile, user info and full name, false for the login flag, and "0" for the order
 * count. setUserInfo also writes the user id, and logout wipes everything at once.
 */
package com.prileria.webservice.DataProvider;

import com.prileria.webservice.model.UserInfo;
import com.orhanobut.hawk.Hawk;

public class AppStore {


    public static void setToken(String token) {
        Hawk.put("TOKEN", token);
    }

    public static String getToken() {
        String token = Hawk.get("TOKEN", "");
        // A stored empty string is treated the same as an unset key, so callers only need to test
        // for null.
        return token.equalsIgnoreCase("") ? null : token;
    }

    public static void deleteToken() {
        Hawk.delete("TOKEN");
    }


    public static void setUserId(String id) {
        Hawk.put("USERI_ID", id);
    }

    public static String getUserId() {
        String userId = Hawk.get("USERI_ID", "");
        return userId.equalsIgnoreCase("") ? null : userId;
    }

    public static void deleteUserId() {
        Hawk.delete("USERI_ID");
    }


    public static void setLogin(boolean login) {
        Hawk.put("IS_LOGIN", login);
    }

    public static boolean isLogin() {
        return Hawk.get("IS_LOGIN", false);
    }



    public static void deleteMobile() {
        Hawk.delete("MOBILE");
    }

    public static void setMobile(String mobile) {
        Hawk.put("MOBILE", mobile);
    }

    public static String getMobile() {
        return Hawk.get("MOBILE", null);
    }


    public static void setUserInfo(UserInfo userInfo) {
        Hawk.put("USERI_INFO", userInfo);
        // A null userInfo, or one whose id is null, is still stored but leaves USERI_ID unchanged;
        // otherwise the id is copied as text, e.g. 42 becomes "42".
        if (userInfo != null && userInfo.getUserId() != null)
            setUserId(String.valueOf(userInfo.getUserId()));
    }

    public static UserInfo getUserInfo() {
        return Hawk.get("USERI_INFO", null);
    }


    public static void deleteFullName() {
        Hawk.delete("FULL_NAME");
    }

    public static void setFullName(String name) {
        Hawk.put("FULL_NAME", name);
    }

    public static String getFullName() {
        return Hawk.get("FULL_NAME", null);
    }



    public static void deleteCountOrder() {
        Hawk.delete("ORDER_COUNT");
    }

    public static void setCountOrder(String count) {
        Hawk.put("ORDER_COUNT", count);
    }

    public static String getCountOrder() {
        return Hawk.get("ORDER_COUNT", "0");
    }





    public static void logout() {
        // Removes every Hawk key, including keys written outside this class, so each getter above
        // falls back to its default.
        Hawk.deleteAll();
    }

}
