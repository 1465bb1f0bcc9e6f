/*
 * Converts loosely typed values, such as parsed JSON or database columns, into Kotlin types
 * without throwing. Each converter falls back to a default on null, NaN, the text "null" or a
 * caught parse failure. toAnyList reuses checkString, so numeric and null columns come back as
 * strings.
 */
package com.zentator.bigposcds.global

import android.database.Cursor
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import java.text.NumberFormat

/**
 * Double and numeric String values are truncated toward zero ("3.9" gives 3, "-2.7" gives -2), a
 * Float is truncated and an Int is returned as is. NaN, empty or unparsable text and any other
 * type leave the default, because toReturn is set only after a conversion succeeds.
 */
fun Any?.toInteger(needToReturn:Int=0):Int{
    var toReturn = needToReturn
    try{
        if(this != null){
            val doubleValue: Double = if(this is Double ){
                if(this.isNaN())return toReturn
                this
            }else if(this is Float ){
                if(this.isNaN())return toReturn
                toReturn = this.toInt()
                return toReturn
            }else if(this is String){
                if(this.isEmpty() || this.equals("NaN",true))return toReturn
                this.toDouble()
            }
            else if(this is Int){
                toReturn = this
                return toReturn
            }else checkString(needToReturn.toString()).toDouble()
            toReturn = doubleValue.toInt()
        }
    }catch (e:Exception){

    }
    return toReturn
}

/**
 * Converts only Double, String and Int; a Float or any other type returns the default.
 */
fun Any?.anyDouble(needToReturn: Double = 0.0): Double {
    var toReturn = needToReturn
    try {
        if (this != null) {
            if (this is Double) {
                if (!this.isNaN()) toReturn = this
            } else if (this is String) {
                toReturn = if (this.isNotEmpty() && !this.equals("NaN", true)) this.toDouble() else return toReturn
            } else if (this is Int) {
                toReturn = this.toDouble()
            }
        }
    } catch (e: Exception) {
    }
    return toReturn
}

/**
 * Double and Int come back in text form (2.5 gives "2.5"). A String is kept unless it is empty or
 * trims to "null", which yields needReturn, as does any other type.
 */
fun checkString(value: Any?, needReturn:String=""):String{
    val string = value as? String ?: needReturn
    val double = value as? Double ?: -1.0
    // the Double fallback never equals a boxed Int, so an Int -1 is still printed
    val int = value as? Int ?: -1.0
    return if(value is Double){
        double.toString()
    }else if(int != -1.0){
        int.toString()
    }
    else if(string.isNotEmpty() && string.trim() != "null")string else needReturn
}
fun Double.removeZero(): String{
    return NumberFormat.getInstance().format(this)
}

fun checkBoolean(value: Any?):Boolean{
    return (value as? Boolean) ?: false
}
fun Any?.checkArrayList():ArrayList<HashMap<String, Any>>{
    return (this as? ArrayList<HashMap<String, Any>>)?:ArrayList<HashMap<String, Any>>()
}
fun checkAnyArrayList(value: Any?):ArrayList<Any?>{
    return (value as? ArrayList<Any?>) ?: ArrayList<Any?>()
}
/**
 * Only a non-empty Gson LinkedTreeMap is rebuilt, by writing it to JSON and reading it back as a
 * HashMap. A HashMap is returned as is, and anything else as an empty map.
 */
fun checkHashMap(value: Any?):HashMap<String, Any>{
  return  if(value != null){
      val toChange = (value as? LinkedTreeMap<String, Any>) ?: LinkedTreeMap<String, Any>()
      if(toChange.isEmpty()) return ((value as? HashMap<String, Any>) ?: hashMapOf<String,Any?>()) as HashMap<String, Any>
      val toJson: String = Gson().toJson(value) ?: ""
      if (toJson.isNotEmpty())Gson().fromJson(toJson,HashMap::class.java) as HashMap<String, Any> else hashMapOf<String,Any>()
    }else hashMapOf<String,Any>()
}

/**
 * Builds one map per row, keyed by column name; an empty cursor gives an empty list. Null columns
 * become "" and numbers become their text form. The cursor is left open for the caller.
 */
fun Cursor.toAnyList(): ArrayList<HashMap<String, Any>> {
    var array: ArrayList<HashMap<String, Any>> = ArrayList()
    if (moveToFirst()) {
        do {
                val hashmap: HashMap<String, Any> = HashMap()
                val columnNamesList:List<String> = columnNames.toList()
                columnNamesList.forEach(){
                    when (getType(getColumnIndex(it))) {
                        Cursor.FIELD_TYPE_NULL -> hashmap.put(it, checkString(getString(getColumnIndex(it))))
                        Cursor.FIELD_TYPE_INTEGER -> hashmap.put(it, checkString(getInt(getColumnIndex(it))))
                        Cursor.FIELD_TYPE_FLOAT -> hashmap.put(it, checkString(getDouble(getColumnIndex(it))))
                        else -> hashmap.put(it,getString(getColumnIndex(it)))
                    }
                }
                array.add(hashmap)
        } while (moveToNext())
    }
    return array
}
