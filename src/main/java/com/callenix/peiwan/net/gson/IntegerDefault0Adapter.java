/*
 * Gson adapter for Integer values. deserialize checks the element's text form first, then defers
 * to JsonElement.getAsInt and rethrows a NumberFormatException as JsonSyntaxException; serialize
 * writes the value as a plain JSON number.
 */
package com.callenix.peiwan.net.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Reads "" or "null" as 0; anything else goes through Gson's int conversion.
 */
public class IntegerDefault0Adapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Elements without a text form make getAsString throw; that exception is swallowed, and
        // the element goes on to the int conversion below.
        try {
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {//后台返回""或者"null"时返回默认值0
                return 0;
            }
        } catch (Exception ignore) {
        }
        try {
            // A JSON number is truncated, so 3.7 gives 3; a string goes through Integer.parseInt,
            // so "3.7" or "abc" ends in JsonSyntaxException.
            return json.getAsInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
