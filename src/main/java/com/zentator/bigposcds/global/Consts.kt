/*
 * Groups string constants for the app: the keys under which settings such as timezone, device and
 * server details are stored in preferences, and the display names of the supported languages.
 */
package com.zentator.bigposcds.global

object Consts {


    val LANGUALGE = "language"
    /**
     * Declared var, so reassigning it changes which stored value getTimeZone reads for all date
     * formatting.
     */
    var PREF_TIMEZONE = "country_timezone"
    var PREF_CDS_APP_ID = "cdsAppID"
    var PREF_DEVICE_ID = "cdsDeviceID"
    val CDSLOCALSERVER_IP = "cds_server_ip"
    val MOTHERLOCALSERVER_IP = "mother_server_ip"
    var PREF_CDS_ODER_AUTO_DIS = "cdsOrderAutoDis"
    var PREF_VIDEO_FILE_STATUS = "videoFileStatus"

    val LANGUALGE_ENGLISH = "English"
    val LANGUALGE_ENGLISH_UK = "English(UK)"
    val LANGUALGE_CHINESE_SIMPLIFIED = "简体中文"
    val LANGUALGE_CHINESE_TRADITIONAL = "繁體中文"
    val LANGUALGE_INDONESIA = "Indonesia"
    val LANGUALGE_JAPANIES = "日本語"
    val LANGUALGE_THAI = "ไทย"
    val LANGUALGE_VIETNAME = "Việt Nam"
    val LANGUALGE_NEPAL = "नेपाल"
    val LANGUALGE_ARABIC = "عربي"
    val LANGUALGE_URDU = "اردو"
    val LANGUALGE_BMelayu = "B.Melayu"

    val LANGCODE = "langcode"

    val CURRENCY = "currency"

    var MOTHER_TERMINAL_ID = "motherTerminalId"
}
