/*
 * Builds a Retrofit GsonConverter whose Gson maps snake_case JSON keys to camelCase fields. The
 * given deserializer handles typeClass only.
 */
package com.calvibex.bestofdubsmashandvelfie.service;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;

import retrofit.converter.GsonConverter;

/**
 * Factory for building a {@link retrofit.converter.GsonConverter}.
 */
public class GsonConverterFactory {
    /**
     * For example, the JSON key max_tag_id maps to a field named maxTagId.
     */
    public static GsonConverter getGsonConverter(Type typeClass, JsonDeserializer deserializer) {
        final Gson gson = new GsonBuilder().setFieldNamingPolicy(
                FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).
                registerTypeAdapter(typeClass, deserializer).create();

        return new GsonConverter(gson);
    }
}
