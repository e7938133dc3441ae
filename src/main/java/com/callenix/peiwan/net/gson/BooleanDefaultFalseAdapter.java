/*
 * Gson adapter for Boolean that reads an empty or "null" string as false and otherwise defers to
 * Gson's own boolean parsing. Writing emits a plain JSON boolean.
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

public class BooleanDefaultFalseAdapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // getAsString throws for a JSON object, so that exception is swallowed and the value
            // falls through to getAsBoolean.
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {//后台返回""或者"null"时返回默认值false
                return false;
            }
        } catch (Exception ignore) {
        }
        try {
            // A string primitive is parsed with Boolean.parseBoolean, so "yes" gives false, and so
            // does the number 1, read as the text "1". Only NumberFormatException is rewrapped as
            // JsonSyntaxException.
            return json.getAsBoolean();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
