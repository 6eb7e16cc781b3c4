/*
 * Interface for benefit clicks: one callback takes a slug, the other a voucher model.
 */
package com.belvarel.soco.ui.benefit.listeners

import com.belvarel.soco.model.NewsFeedFlotingModel

interface OnBenefitClickListener {
    fun onClicked(slug: String)
    fun onClickedVoucher(newsFeedFloatingModel: NewsFeedFlotingModel)
}
