package com.prileria.webservice.DataProvider;

import com.prileria.webservice.model.UserInfo;
import com.orhanobut.hawk.Hawk;

/**
 * Static wrappers over Hawk keys. Each setter, getter and delete must use the same literal key,
 * spelled exactly as written, e.g. "USERI_ID".
 */
public class AppStore {


    public static void setToken(String id) {
        Hawk.put("TOKEN", id);
    }

    public static String getToken() {
        String token = Hawk.get("TOKEN", "");
        // A stored empty string comes back as null, the same as no token at all, so callers need
        // only test for null.
        return token.equalsIgnoreCase("") ? null : token;
    }

    public static void deleteToken() {
        Hawk.delete("TOKEN");
    }


    public static void setUserId(String id) {
        Hawk.put("USERI_ID", id);
    }

    public static String getUserId() {
        String us = Hawk.get("USERI_ID", "");
        return us.equalsIgnoreCase("") ? null : us;
    }

    public static void deleteUserId() {
        Hawk.delete("USERI_ID");
    }


    public static void setLogin(boolean b) {
        Hawk.put("IS_LOGIN", b);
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


    public static void setUserInfo(UserInfo obj) {
        Hawk.put("USERI_INFO", obj);
        if (obj != null && obj.getUserId() != null)
            setUserId(String.valueOf(obj.getUserId()));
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

    public static void setCountOrder(String name) {
        Hawk.put("ORDER_COUNT", name);
    }

    public static String getCountOrder() {
        // With nothing stored the count comes back as "0", not null.
        return Hawk.get("ORDER_COUNT", "0");
    }





    public static void logout() {
        // deleteAll removes every Hawk entry, not just the keys used in this class.
        Hawk.deleteAll();
    }

}
