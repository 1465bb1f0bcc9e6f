/*
 * Stand-in for the HTTP server library's Gson converter (not served by any registry here): turns
 * the response objects into JSON with Gson.
 */
package com.safframework.server.converter.gson

import com.google.gson.Gson

class GsonConverter {
    private val gson = Gson()

    fun toJson(any: Any): String = gson.toJson(any)
}
