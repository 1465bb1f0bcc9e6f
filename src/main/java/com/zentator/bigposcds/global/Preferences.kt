/*
 * Wraps one SharedPreferences file with typed read, write and remove helpers. Each write opens its
 * own editor and commits at once, with no batching across calls. Lists are stored as a size key
 * plus one string key per index. setPreferenceArray writes them, getPreferenceArray reads them
 * back, and clearPreferenceArray removes them by searching for their values.
 */
package com.zentator.bigposcds.global

import android.content.Context
import android.content.SharedPreferences

/**
 * All values live in the private file "pref_Zentator_cds". Every write here uses commit(), which
 * blocks the caller until the file is written.
 */
object Preferences {
    /**
     * Every helper below goes through this call, so all of them read and write the same file.
     */
    fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("pref_Zentator_cds", Context.MODE_PRIVATE)
    }

    /**
     * A null value passed to putString removes the key rather than storing a string.
     */
    fun setPreference(context: Context, key: String, value: String?) {
        val edit = getSharedPreferences(context).edit()
        edit.putString(key, value)
        edit.commit()
    }

    fun setPreference_float(context: Context, key: String, value: Float) {
        val edit = getSharedPreferences(context).edit()
        edit.putFloat(key, value)
        edit.commit()
    }

    fun setPreference(context: Context, key: String, value: Boolean) {
        val edit = getSharedPreferences(context).edit()
        edit.putBoolean(key, value)
        edit.commit()
    }

    fun setPreference_int(context: Context, key: String, value: Int) {
        val edit = getSharedPreferences(context).edit()
        edit.putInt(key, value)
        edit.commit()
    }

    fun setPreference_long(context: Context, key: String, value: Long) {
        val edit = getSharedPreferences(context).edit()
        edit.putLong(key, value)
        edit.commit()
    }

    /**
     * Writes key_size and then key_0, key_1 and so on in one commit. For example, "items" with
     * ["a","b"] stores items_size=2, items_0="a" and items_1="b". Returns commit's success flag.
     */
    fun setPreferenceArray(mContext: Context, key: String, array: ArrayList<String>): Boolean {
        val editor = getSharedPreferences(mContext).edit()
        editor.putInt(key + "_size", array.size)
        for (i in array.indices) editor.putString(key + "_" + i, array.get(i))
        return editor.commit()
    }

    /**
     * Works by value, not by index: for each stored element it asks findPrefrenceKey for the first
     * key holding the same string, then removes that key with one commit per removal.
     */
    fun clearPreferenceArray(c: Context, key: String) {
        val prefs = getSharedPreferences(c)
        if (getPreferenceArray(c, key) != null && getPreferenceArray(c, key).size > 0) {
            for (val_prefrence in getPreferenceArray(c, key)) {
                if (findPrefrenceKey(c, val_prefrence) != null && prefs.contains(findPrefrenceKey(c, val_prefrence))) {
                    val editor = prefs.edit()
                    editor.remove(findPrefrenceKey(c, val_prefrence))
                    editor.commit()
                }
            }
        }
    }

    /**
     * Returns the first key whose value equals the given string, in the map's iteration order, or
     * null if none does.
     */
    fun findPrefrenceKey(con: Context, value: String): String? {
        val prefs = getSharedPreferences(con)
        val allEntries = prefs.all
        var key: String? = null
        for (entry in allEntries.entries) {
            key = entry.key
            // Compares with equals, so non-string values such as ints or booleans never match.
            if ((value == entry.value)) {
                return key
            }
        }
        return null
    }

    fun removePreference(context: Context, key: String) {
        val edit = getSharedPreferences(context).edit()
        edit.remove(key)
        edit.commit()
    }

    /**
     * A missing key gives an empty string, so callers cannot tell it apart from a stored empty
     * value.
     */
    fun getPreference(context: Context, key: String): String {
        return getSharedPreferences(context).getString(key, "") ?: ""
    }

    fun getPreferenceArray(mContext: Context, key: String): ArrayList<String> {
        val prefs = getSharedPreferences(mContext)
        val size = prefs.getInt(key + "_size", 0)
        val array = ArrayList<String>(size)
        // A missing index key reads as null, and toString turns it into the text "null". The list
        // therefore always has exactly size entries.
        for (i in 0 until size) array.add(prefs.getString(key + "_" + i, null).toString())
        return array
    }

    fun getPreference_long(context: Context, key: String): Long {
        return getSharedPreferences(context).getLong(key, 0)
    }

    fun getPreference_boolean(context: Context, key: String): Boolean {
        return getSharedPreferences(context).getBoolean(key, false)
    }

    /*default value of get integer value always 0 if there is any diff need that  value we will pass here
   */
    fun getPreference_int(context: Context, key: String, defvalue: Int=0): Int {
        return getSharedPreferences(context).getInt(key, defvalue)
    }

    fun removeAllPreference(context: Context) {
        val prefs = getSharedPreferences(context)
        val edit = prefs.edit()
        edit.clear()
        edit.commit()
    }

    /**
     * Builds tab-wrapped "key = value" pairs, so {a=1} gives "\ta = 1\t". An empty file gives an
     * empty string.
     */
    fun getAllPreference(context: Context): String {
        val prefs = getSharedPreferences(context)
        val allEntries = prefs.all
        var str = ""
        try {
            for (entry in allEntries.entries) {
                str = str + "\t" + entry.key + " = " + entry.value + "\t"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }
}
