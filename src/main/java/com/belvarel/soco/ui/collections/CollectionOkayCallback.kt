package com.belvarel.soco.ui.collections

import com.belvarel.soco.presenter.OnOkay

class CollectionOkayCallback: OnOkay {
    override fun okay(res: Any) {
        // Any non-Boolean res throws ClassCastException here.
        okay(res as Boolean)
    }

    fun okay(isOkay:Boolean){

    }
}
