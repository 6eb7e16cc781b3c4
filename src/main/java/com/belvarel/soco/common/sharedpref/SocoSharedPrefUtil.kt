/*
 * Gives static-style access to the application's single preference file. Each call reads
 * BaseApplication.instance.socoSharedPref afresh and forwards to it, and @JvmStatic lets Java
 * callers use these as static methods.
 */
package com.belvarel.soco.common.sharedpref

import com.belvarel.soco.base.BaseApplication

/**
 * The application's [SocoSharedPref], set up in BaseApplication.onCreate.
 */
object SocoSharedPrefUtil {

    private val pref: SocoSharedPref
        get() = BaseApplication.instance.socoSharedPref

    @JvmStatic
    fun setValue(key: String, value: String?) = pref.setValue(key, value)

    @JvmStatic
    fun setValue(key: String, value: Long) = pref.setValue(key, value)

    @JvmStatic
    fun getValue(key: String, defaultValue: String?): String? = pref.getValue(key, defaultValue)

    @JvmStatic
    fun getLongValue(key: String, defaultValue: Long): Long = pref.getLongValue(key, defaultValue)

    @JvmStatic
    fun removeKey(key: String) = pref.removeKey(key)
}
