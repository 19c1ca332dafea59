/*
 * Serialises any value, null included, to a JSON string using a fresh Gson.
 */
package com.ixtevo.utils

import com.google.gson.Gson

object JsonUtils {
    fun formatToJson(any: Any?): String = Gson().toJson(any)
}
