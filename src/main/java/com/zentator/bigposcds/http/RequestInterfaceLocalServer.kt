/*
 * Declares two POST calls to the mother. Each takes a JSON body and emits the Retrofit Response in
 * an RxJava2 Observable. Factory wires in the RxJava2 call adapter and the Gson converter, so
 * bodies and replies map to JsonObject.
 */
package com.zentator.bigposcds.http

import android.content.Context
import com.google.gson.JsonObject
import com.zentator.bigposcds.global.Consts
import com.zentator.bigposcds.global.Preferences
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Calls to the mother (the POS terminal's server), at the stored "http://<motherIP>:8080/".
 */
interface RequestInterfaceLocalServer {

    @POST(APIConstants.API_getCDSOrderFromProList)
    fun getFirstTimeOrdersData(@Body body: JsonObject): Observable<Response<JsonObject>>

    @POST(APIConstants.API_autoDisAppearOrder)
    fun autoDisappearOrderApi(@Body body: JsonObject): Observable<Response<JsonObject>>

    /**
     * Each create reads the stored address again and builds a fresh Retrofit client, so a changed
     * mother address applies from the next create on.
     */
    object Factory {
        /**
         * Throws when no mother URL is stored.
         */
        fun create(context: Context): RequestInterfaceLocalServer = Retrofit.Builder()
            .baseUrl(Preferences.getPreference(context, Consts.MOTHERLOCALSERVER_IP))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RequestInterfaceLocalServer::class.java)
    }
}
