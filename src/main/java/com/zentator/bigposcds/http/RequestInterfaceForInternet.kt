package com.zentator.bigposcds.http

import android.content.Context
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads of banner files, each by its full URL.
 */
interface RequestInterfaceForInternet {

    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>

    object Factory {
        // Every call names a full URL, so the base URL is never used.
        fun create(context: Context): RequestInterfaceForInternet = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .build()
            .create(RequestInterfaceForInternet::class.java)
    }
}
