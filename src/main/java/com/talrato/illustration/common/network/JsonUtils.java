/*
 * Wraps one shared Gson instance, created when the class loads, to convert between JSON text and
 * objects.
 */
package com.talrato.illustration.common.network;

import com.google.gson.Gson;

public class JsonUtils {
    private static Gson gson;


    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * json——javabean
     */
    public static <T> T fromJson(String jsonData, Class<T> type) {
        if (gson == null) {
            gson = new Gson();
        }
        // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches it.
        return gson.fromJson(jsonData, type);
    }

    public static String toJson(Object obj) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(obj);
    }
}
