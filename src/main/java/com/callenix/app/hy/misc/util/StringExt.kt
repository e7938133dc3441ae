/*
 * Small String helpers for paging by a numeric page kept as text and for string lists stored as
 * JSON through Gson.
 */
package com.callenix.app.hy.misc.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The next page number of a page kept as a string: "1".add() is "2"; a non-number counts as 0. */
fun String.add(): String = ((toIntOrNull() ?: 0) + 1).toString()

/** A string list stored as JSON; empty when the text is empty or not such a list. */
fun String?.toList(): MutableList<String> = try {
    // Gson gives null for null or empty input, hence the empty-list fallback; malformed JSON
    // throws and reaches the catch.
    Gson().fromJson<MutableList<String>>(this, object : TypeToken<MutableList<String>>() {}.type) ?: mutableListOf()
} catch (e: Exception) {
    mutableListOf()
}
