/*
 * Host-side callback that receives the position of a tapped promo row.
 */
package com.belvarel.soco.pdpPromoVN

interface PromoHorizontalClickListener {
    fun onItemClickData(position: Int)
}
