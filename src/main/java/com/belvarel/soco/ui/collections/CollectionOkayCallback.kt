/*
 * Implements OnOkay for Boolean results with an okay handler that ignores its argument.
 */
package com.belvarel.soco.ui.collections

import com.belvarel.soco.presenter.OnOkay

class CollectionOkayCallback: OnOkay<Boolean> {
    override fun okay(isOkay:Boolean){

    }
}
