/*
 * Holds the endpoint name strings for the cds client as compile-time constants, so requests share
 * one spelling of each name.
 */
package com.zentator.bigposcds.http

/**
 * API Lists use in cds client
 */
object APIConstants {

    const val API_getCDSOrderList = "getCDSOrderList"
    const val API_getCDSAppId = "getCDSAppId"
    const val API_getCDSOrderFromProList = "getCDSOrderFromProList"
    const val API_getCDSStatus = "getCDSStatus"
    const val API_autoDisAppearOrder = "autoDisAppearOrder"
    const val API_UpdateAutoDisappearTime = "updateAutoDisappearTime"

}
