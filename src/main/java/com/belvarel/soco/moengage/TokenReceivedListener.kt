/*
 * Passes each push token MoEngage reports to the app preference helper, saved under the
 * "FCM_TOKEN" key.
 */
package com.belvarel.soco.moengage

import com.belvarel.soco.base.BaseApplication

import com.moengage.pushbase.listener.TokenAvailableListener

import com.moengage.pushbase.model.Token

class TokenReceivedListener : TokenAvailableListener {
    override fun onTokenAvailable(token: Token) {
        BaseApplication.getPrefHelper()
            .saveFCMToken("FCM_TOKEN", token.pushToken)
    }
}
