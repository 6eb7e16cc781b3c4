/*
 * Handles the pre-order dialog's buttons. Confirming marks the bag confirmed, closes the dialog
 * and hands the bag to the activity to add; cancelling does nothing.
 */
package com.belvarel.soco.barcode.activity

import androidx.appcompat.app.AlertDialog

import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.view.PreOrderAlertDialog

class ReviewDetailOpenDialogCallback(
    private val bag: Bag,
    private val activity: ReviewDetailActivity
) : PreOrderAlertDialog.IDialogCallback {

    override fun addToBagDialog(dialog: AlertDialog) {
        // The flag is set before productAddToBag, so the activity receives a bag already marked
        // confirmed.
        bag.isConfirm = true
        dialog.dismiss()
        activity.productAddToBag(bag)
    }

    override fun cancelDialog(dialog: AlertDialog) {}
}
