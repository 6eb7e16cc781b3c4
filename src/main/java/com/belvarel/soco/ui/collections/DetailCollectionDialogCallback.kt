/*
 * Handles the answers from the collection publish dialog: approval does nothing. Denial acts only
 * when the event carries a Product not yet in the activity's deletedList: it records that product
 * and shows the deletion success popup for it.
 */
package com.belvarel.soco.ui.collections

import androidx.appcompat.app.AlertDialog
import com.belvarel.soco.R
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.event.MessageEvent

internal class DetailCollectionDialogCallback(private val messageEvent: MessageEvent,
    private val activity: DetailCollectionActivity) : CollectionPublishDialog.IDialogCallback {
    public override fun approvalDone(dialog: AlertDialog): Unit {
    }

    public override fun denialDone(dialog: AlertDialog): Unit {
        if (messageEvent.data is Product) {
            val product: Product = messageEvent.data as Product
            // The contains check stops a product from being recorded twice and its popup from
            // showing again.
            if (!activity.deletedList.contains(product)) {
                activity.deletedList.add(product)
                activity.showSuccessPopupFeatured(content = activity.getResources().getString(R.string.Produk_berhasil_dihapus_col),
                        deleted = true, product = product)
            }
        }
    }
}
