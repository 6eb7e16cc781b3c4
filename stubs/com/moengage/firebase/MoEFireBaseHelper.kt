// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.firebase

import android.content.Context
import com.moengage.firebase.listener.NonMoEngagePushListener
import com.moengage.pushbase.listener.TokenAvailableListener
import com.moengage.pushbase.model.Token

class MoEFireBaseHelper private constructor() {
    private val tokenListeners = mutableSetOf<TokenAvailableListener>()
    private val nonMoEngagePushListeners = mutableSetOf<NonMoEngagePushListener>()

    /**
     * Hands a new FCM token to the token listeners.
     */
    fun passPushToken(context: Context, token: String) {
        tokenListeners.forEach { it.onTokenAvailable(Token(token)) }
    }

    fun addTokenListener(listener: TokenAvailableListener) {
        tokenListeners.add(listener)
    }

    fun addNonMoEngagePushListener(listener: NonMoEngagePushListener) {
        nonMoEngagePushListeners.add(listener)
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
