/*
 * Defines storage for a chosen locale plus a follow-system-locale flag.
 */
package com.belvarel.soco.lingver.store

import java.util.Locale

interface LocaleStore {
    fun persistLocale(locale: Locale)
    fun getLocale(): Locale
    fun isFollowingSystemLocale(): Boolean
    fun setFollowSystemLocale(value: Boolean)
}
