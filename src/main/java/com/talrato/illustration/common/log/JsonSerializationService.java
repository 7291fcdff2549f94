/*
 * Gson-backed JSON converter that ARouter registers as its serialization service for turning route
 * extras into JSON and back.
 */
package com.talrato.illustration.common.log;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/customs/json")
public class JsonSerializationService implements SerializationService {

    /**
     * This stays null until init runs, so init must be called before any conversion method.
     */
    Gson gson;

    @Override
    public void init(Context context) {
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }


    /**
     * This takes a full reflective Type, so generic targets such as lists keep their element type,
     * unlike json2Object.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }
}
