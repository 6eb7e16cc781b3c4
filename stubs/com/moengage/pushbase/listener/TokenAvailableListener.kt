// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.pushbase.listener

import com.moengage.pushbase.model.Token

fun interface TokenAvailableListener {
    fun onTokenAvailable(token: Token)
}
