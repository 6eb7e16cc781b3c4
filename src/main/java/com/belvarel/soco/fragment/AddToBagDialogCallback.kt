/*
 * Answers the pre-order dialog. Adding marks the bag as confirmed, dismisses the dialog and then
 * sends the add-to-bag request through the fragment, while cancelling does nothing here.
 */
package com.belvarel.soco.fragment

import androidx.appcompat.app.AlertDialog

import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.view.PreOrderAlertDialog

class AddToBagDialogCallback(
    private val bag: Bag,
    private val fragment: AddToBagFragment,
    private val isMoreTrack: Boolean
) : PreOrderAlertDialog.IDialogCallback {
    override fun addToBagDialog(dialog: AlertDialog) {
        bag.confirm = true
        dialog.dismiss()
        fragment.hitAddToBagApi(bag, isMoreTrack)
    }

    override fun cancelDialog(dialog: AlertDialog) {
        //no-op
    }
}
