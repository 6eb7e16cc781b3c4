/*
 * Groups the all and verified review counts, as strings, for one product, with a Context.
 */
package com.belvarel.soco.model

import android.content.Context

data class ReviewCount(
    var allReview:String?,
    var productId:String?,
    var verfiedReview:String?,
    var ctx: Context?
)
