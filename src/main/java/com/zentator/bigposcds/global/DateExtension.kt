/*
 * Formats and measures "yyyy-MM-dd HH:mm:ss" timestamps in the timezone stored in preferences.
 * Every formatter goes through dateFormateWithTimeZone, which uses the English locale and applies
 * the stored timezone ID when there is one. Parse failures become "" or -1 instead of exceptions.
 */
package com.zentator.bigposcds.global

import com.zentator.bigposcds.base.App
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.dateFormatter() : SimpleDateFormat {
    return SimpleDateFormat(this, Locale.ENGLISH)
}

/**
 * With no stored ID, or with the flag false, the device default timezone applies.
 */
fun String.dateFormateWithTimeZone(isNeedToaddTimeZone: Boolean = true): DateFormat {
    return  this.dateFormatter().apply {
      val  timeZome = this@dateFormateWithTimeZone.getTimeZone()
        if(timeZome.isNotEmpty() && isNeedToaddTimeZone)
            this.timeZone = TimeZone.getTimeZone(timeZome)
    }
}

fun Any?.getCalendarInstance(): Calendar {
    return Calendar.getInstance(Locale.ENGLISH)
}

fun HashMap<String, Any>.getCurrentDateDDMMYYYY(): String {
    return try {
        this.getCalendarInstance().time.let {
            "dd-MM-yyyy".dateFormateWithTimeZone().format(it) }
        }catch (e:Exception){""}
    }

fun Any?.getCurrentdatetimeformat(): String {
    return "yyyy-MM-dd HH:mm:ss".dateFormateWithTimeZone().format(Date())
}

/**
 * Reformats a timestamp ending 14:05:09 as "14:05", or as "2:05:09 PM" with isNeededAMPM. Input
 * that is "null", "-", empty or unparsable gives "".
 */
fun String.convertDateToTime(isNeededAMPM:Boolean = false): String{
    try{
        return if(this != "null" && this.isNotEmpty() &&this != "-"){
            val date = "yyyy-MM-dd HH:mm:ss".dateFormateWithTimeZone().parse(this)
            if(isNeededAMPM) "h:mm:ss a".dateFormateWithTimeZone().format(date) else "HH:mm".dateFormateWithTimeZone().format(date)
        }else ""
    }catch (e:Exception){
        return ""
    }
}

fun Any?.getTimeZone(): String {
    return Preferences.getPreference(App.context, Consts.PREF_TIMEZONE)
}
/**
 * Returns 2 once order_status_time is at least getOrderAutoDis() seconds old, otherwise -1. An
 * unparsable time gives -1 from convertDateSeconds, and so -1 here.
 */
fun HashMap<String, Any>.getDisAppearTime(): Int {
    val timeDiffSeconds = checkString(this["order_status_time"]).convertDateSeconds()
    if(timeDiffSeconds >= 0 && timeDiffSeconds >=  getOrderAutoDis().toLong())return 2
    return -1
}
fun String.convertDateSeconds(isNeedMiliSecond: Boolean = false): Long {
    try{
        return if (this != "null" && this.isNotEmpty() &&this != "-"){
            val dateFormat = "yyyy-MM-dd HH:mm:ss".dateFormateWithTimeZone()

            val date1:Date? = dateFormat.parse(this)
            // Formatting now and parsing it back drops the milliseconds, so both times are whole
            // seconds. A future timestamp clamps to 0, and bad input returns -1.
            val cal:Date? = dateFormat.parse(Date().run { dateFormat.format(this) })
            val dif = (cal?.time ?: 0L) - (date1?.time ?: 0L)
            if (dif < 0) { 0 } else {
                if ( isNeedMiliSecond ){ dif }
                else{ dif / (1000) }
            }
        }else -1
    }catch (e:Exception){
        return -1
    }
}
