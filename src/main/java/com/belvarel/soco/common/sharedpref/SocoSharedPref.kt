/*
 * Wraps one private SharedPreferences file. Each write opens an editor and applies it, which
 * updates memory at once and saves to disk in the background.
 */
package com.belvarel.soco.common.sharedpref

import android.content.Context
import android.content.SharedPreferences

/**
 * A private preference file named [name], holding strings and longs by key.
 */
class SocoSharedPref(context: Context, name: String) {

    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun setValue(key: String, value: String?) {
        // Putting a null string removes the key, so a later read returns the default.
        prefs.edit().putString(key, value).apply()
    }

    fun setValue(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun getValue(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun getLongValue(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun removeKey(key: String) {
        prefs.edit().remove(key).apply()
    }
}
