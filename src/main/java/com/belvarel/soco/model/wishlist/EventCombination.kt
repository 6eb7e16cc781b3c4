/*
 * Groups a product combination's id, size, shade-typed options, images and attributes; only
 * attributes can be reassigned.
 */
package com.belvarel.soco.model.wishlist

import com.belvarel.soco.model.payment.orderresponse.banktransfer.Image
import com.belvarel.soco.model.product.Attributes
import com.belvarel.soco.model.product.Shade

data class EventCombination(
    val id: String?,
    val size: com.belvarel.soco.model.product.Size?,
    val shade: Shade?,
    val variant: Shade?,
    val non_specify: Shade?,
    val images: List<Image>?,
    var attributes: Attributes?
)
