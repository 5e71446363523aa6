package com.calvibex.bestofdubsmashandvelfie.service;

import android.content.Context;

import com.calvibex.bestofdubsmashandvelfie.utils.SharedPrefUtils;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * Factory for building a {@link retrofit.RestAdapter} on the feed endpoint of the preferences.
 */
public class RestAdaptorFactory {
    public static RestAdapter getRestAdapter(Context context, GsonConverter gsonConverter) {
        return new RestAdapter.Builder()
                .setEndpoint(SharedPrefUtils.getMainURL(context))
                .setConverter(gsonConverter)
                .build();
    }
}
