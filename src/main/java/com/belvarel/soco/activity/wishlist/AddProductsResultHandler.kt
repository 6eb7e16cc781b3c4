/*
 * Handles the result of adding selected wishlist products to a collection picked in the bottom
 * sheet. On success it broadcasts an added-products event, closes the sheet, clears the selection
 * text and shows a confirmation. Otherwise it closes the sheet and shows the resource's message
 * with a warning icon.
 */
package com.belvarel.soco.activity.wishlist

import com.belvarel.soco.R
import com.belvarel.soco.bottomsheet.BottomSheetSelectCollection
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.collections.models.FeaturedCollectionData
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus

internal class AddProductsResultHandler(
    private val dialog: BottomSheetSelectCollection,
    private val activity: WishListActivity
) : (Resource<FeaturedCollectionData>) -> Unit {
    override fun invoke(resource: Resource<FeaturedCollectionData>) {
        if (resource.status == ResponseStatus.SUCCESS) {
            EventBus.getDefault().post(MessageEvent(MessageEvent.ADDED_PRODUCTS_COLLECTION, ""))
            dialog.dismiss()
            activity.resetSelectionText()
            activity.showSnackBar(
                activity.getString(R.string.productAdded),
                R.drawable.ic_toast_wishlist_suc
            )
        } else {
            dialog.dismiss()
            activity.showSnackBar(resource.message.toString(), R.drawable.ic_warning)
            activity.resetSelectionText()
        }
        // This runs after either branch, so the loading indicator is cleared whatever the outcome.
        activity.binding.errorView.hideLoading()
    }
}
