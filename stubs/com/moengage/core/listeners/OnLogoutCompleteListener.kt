// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.core.listeners

import com.moengage.core.model.LogoutData

interface OnLogoutCompleteListener {
    fun logoutComplete(logoutData: LogoutData)
}
