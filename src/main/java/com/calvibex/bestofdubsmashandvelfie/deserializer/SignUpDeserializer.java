/*
 * A Gson deserializer declared for IPoJo that always builds a SignUpResponse, whatever type Gson
 * asked for, by parsing the element again with a fresh default Gson.
 */
package com.calvibex.bestofdubsmashandvelfie.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.calvibex.bestofdubsmashandvelfie.gsonpojo.IPoJo;
import com.calvibex.bestofdubsmashandvelfie.model.SignUpResponseModel.SignUpResponse;

import java.lang.reflect.Type;

public class SignUpDeserializer implements JsonDeserializer<IPoJo> {


    @Override
    public SignUpResponse deserialize(JsonElement je, Type type, JsonDeserializationContext jdc) throws JsonParseException {
        // getAsJsonObject throws IllegalStateException for arrays or primitives. A separate Gson
        // is used because it does not have this deserializer registered, so parsing does not
        // recurse back into it.
        return new Gson().fromJson(je.getAsJsonObject(), SignUpResponse.class);
    }

}
