/*
 * Converts between JSON text, Gson-mapped objects and org.json JSONObject, returning null on
 * failure instead of throwing.
 */
package com.prileria.webservice.webservice.util;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConvertor {


    public static Object fromJson(String json, Class modelClass) throws Exception {
        try {
            // A new default Gson is built on each call, so the settings and date adapter from
            // ApiClient don't apply here.
            return  new Gson().fromJson(json, modelClass);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject toJson(Object obj) {
        JSONObject json = null;
        try {
            Gson gson = new Gson();
            // An object that serializes to a JSON array or primitive fails the JSONObject parse
            // and gives null.
            json = new JSONObject(gson.toJson(obj));
        } catch (Exception e) {
            // conversion failures yield null
        }
        return json;

    }

    public static JSONObject stringToJsonObject(String str) {
        JSONObject json = null;
        try {
            json = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }


}
