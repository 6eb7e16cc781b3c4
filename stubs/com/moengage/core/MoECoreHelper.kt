// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.core

import android.content.Context
import com.moengage.core.listeners.AppBackgroundListener
import com.moengage.core.listeners.OnLogoutCompleteListener
import com.moengage.core.model.LogoutData

object MoECoreHelper {
    private val appBackgroundListeners = mutableSetOf<AppBackgroundListener>()
    private val logoutListeners = mutableSetOf<OnLogoutCompleteListener>()

    fun addAppBackgroundListener(listener: AppBackgroundListener) {
        appBackgroundListeners.add(listener)
    }

    fun addLogoutCompleteListener(listener: OnLogoutCompleteListener) {
        logoutListeners.add(listener)
    }

    /**
     * Forgets the current user and tells the logout listeners.
     */
    fun logoutUser(context: Context) {
        logoutListeners.forEach { it.logoutComplete(LogoutData()) }
    }
}
