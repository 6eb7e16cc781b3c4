package com.belvarel.soco.moengage

import com.belvarel.soco.base.BaseApplication

import mc.b_2

import nc.e

class TokenReceivedListener : b_2 {
    /**
     * Saves every delivered token under the FCM_TOKEN preference key.
     */
    override fun onTokenAvailable(token: e) {
        BaseApplication.getPrefHelper()
            .saveFCMToken("FCM_TOKEN", token.a())
    }
}
