/*
 * Implements OnOkay with an empty okay, so the Boolean result is ignored.
 */
package com.belvarel.soco.ui.collections

import com.belvarel.soco.presenter.OnOkay

class EditCollectionOkay : OnOkay<Boolean> {
    override fun okay(isOkay: Boolean) {
    }

}
