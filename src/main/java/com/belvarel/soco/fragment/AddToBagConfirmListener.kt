/*
 * When the attention dialog is confirmed, marks the bag as confirmed and sends the add-to-bag
 * request through the fragment with the same isMoreTrack flag.
 */
package com.belvarel.soco.fragment

import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.ui.beautyexchange.view.DialogAttentionBeautyXchangeProduct

class AddToBagConfirmListener(
    private val bag: Bag,
    private val fragment: AddToBagFragment,
    private val isMoreTrack: Boolean
) :
    DialogAttentionBeautyXchangeProduct.IClickDialog {

    override fun onClickConfirm() {
        bag.confirm = true
        fragment.hitAddToBagApi(bag, isMoreTrack)
    }
}
