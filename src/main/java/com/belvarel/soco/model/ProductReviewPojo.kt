/*
 * Describes a reviewed product whose variant and combination survive parcelling between Android
 * components, while the remaining catalogue fields live only in memory.
 */
package com.belvarel.soco.model

import android.os.Parcelable

import com.belvarel.soco.model.product.Brand
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.DefaultCategory
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.model.product.ReviewStats
import kotlinx.parcelize.Parcelize

// Only variant and combination are written to the parcel
@Parcelize
data class ProductReviewPojo(
    var variant: String? = null,
    var combination: Combinations?
) : Parcelable {
    /**
     * After unparcelling, these body fields hold their initial values again: for example, an empty
     * images list, id 0 and a null brand.
     */
    var images: ArrayList<Images>? = ArrayList()

    var is_active_in_sociolla: Boolean? = false

    var default_category: DefaultCategory? = null

    var id: Int? = 0

    var review_stats: ReviewStats? = null

    var url_sociolla: String? = null

    var is_active_in_review: Boolean? = false

    var brand: Brand? = null

    var name: String? = null

    var url_share: String? = null
}
