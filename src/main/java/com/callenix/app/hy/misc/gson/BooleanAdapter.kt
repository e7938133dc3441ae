/*
 * Gson adapter for nullable Booleans: reading matches on the element's string form and falls back
 * to false, while writing wraps the value in a primitive.
 */
package com.callenix.app.hy.misc.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Lenient Boolean parsing: "1" is true; "0", "null", empty and unparsable values are false.
 */
class BooleanAdapter : JsonSerializer<Boolean?>, JsonDeserializer<Boolean?> {
    /**
     * The elvis after the try covers a null element (asString gives null, then the else branch
     * gives null) and any thrown exception, such as a JSON object's asString, so the result is
     * never null.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean? {
        return try {
            // Matching on the string form lets both the number 1 and the string "1" count as true.
            when (json?.asString) {
                "1" -> true
                "null", "0", "" -> false
                else -> json?.asBoolean
            }
        } catch (e: Exception) {
            null
        } ?: false
    }

    override fun serialize(src: Boolean?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src)
    }
}
