package com.belvarel.soco.smsverification

// No-op callback for the SMS listener start result.
internal  object StartSMSListenerLambda : (Void?) -> Unit{
    /**
     * Discards the start result; nothing follows from it.
     */
    override fun invoke(p1: Void?) {

    }
}
