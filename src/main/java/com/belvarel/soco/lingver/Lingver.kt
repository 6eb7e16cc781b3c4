/*
 * Persists the chosen locale through a LocaleStore and applies it to Locale's default and to the
 * resources of a context and its application context. init builds the preference store, keeps the
 * single instance and applies the stored or default locale. Later setLocale calls save a new
 * locale and apply it.
 */
package com.belvarel.soco.lingver

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.belvarel.soco.lingver.store.LocaleStore
import java.util.Locale

/**
 * Keeps the app's language: the chosen locale is stored and applied to the application's and the
 * given context's resources.
 */
class Lingver private constructor(private val store: LocaleStore) {

    val locale: Locale
        get() = store.getLocale()

    val language: String
        get() = store.getLocale().language

    fun setLocale(context: Context, language: String) {
        setLocale(context, Locale(language))
    }

    fun setLocale(context: Context, locale: Locale) {
        // An explicit choice first records that the system locale is no longer followed, then
        // saves and applies the locale.
        store.setFollowSystemLocale(false)
        store.persistLocale(locale)
        update(context, locale)
    }

    internal fun update(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        updateResources(context, locale)
        val appContext = context.applicationContext
        // The application context is updated too, unless it is the same object, so resources read
        // through either one show the new language.
        if (appContext != null && appContext !== context) updateResources(appContext, locale)
    }

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, locale: Locale) {
        val res = context.resources
        // The configuration is copied so that only the locale changes on the resources' current
        // settings.
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        res.updateConfiguration(config, res.displayMetrics)
    }

    /**
     * Stores the locale in the app's shared preferences.
     */
    private class PreferenceLocaleStore(context: Context, private val defaultLocale: Locale) : LocaleStore {
        private val prefs = context.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE)

        override fun persistLocale(locale: Locale) {
            prefs.edit().putString(KEY_LANGUAGE, locale.language).putString(KEY_COUNTRY, locale.country).apply()
        }

        override fun getLocale(): Locale {
            // Without a saved language, the default given to init is returned. A missing country
            // becomes empty, so a stored "en" alone gives Locale("en", "").
            val language = prefs.getString(KEY_LANGUAGE, null) ?: return defaultLocale
            return Locale(language, prefs.getString(KEY_COUNTRY, "") ?: "")
        }

        override fun isFollowingSystemLocale(): Boolean = prefs.getBoolean(KEY_FOLLOW_SYSTEM, false)

        override fun setFollowSystemLocale(value: Boolean) {
            prefs.edit().putBoolean(KEY_FOLLOW_SYSTEM, value).apply()
        }
    }

    companion object {
        private const val KEY_LANGUAGE = "language_key"
        private const val KEY_COUNTRY = "country_key"
        private const val KEY_FOLLOW_SYSTEM = "follow_system_locale_key"

        private var instance: Lingver? = null

        /**
         * Sets the app's language to [defaultLanguage] unless one was chosen before.
         */
        @JvmStatic
        fun init(application: Application, defaultLanguage: String): Lingver {
            val lingver = Lingver(PreferenceLocaleStore(application, Locale(defaultLanguage)))
            instance = lingver
            // Applying the locale here means the first launch shows defaultLanguage and later
            // launches show the saved choice.
            lingver.update(application, lingver.locale)
            return lingver
        }

        @JvmStatic
        fun getInstance(application: Application): Lingver {
            // Called before init, this initialises with the device's current language as the
            // default.
            return instance ?: init(application, Locale.getDefault().language)
        }
    }
}
