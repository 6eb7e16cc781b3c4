/*
 * Pages the horizontal value-pack list. It takes its last-page and loading state from
 * SocoShopFragment flags, and CountDownTicker resets those flags and the page when it finishes.
 */
package com.belvarel.soco.ui.shop.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import com.belvarel.soco.model.product.LoadingProduct
import com.belvarel.soco.utils.HorizontalPagination

class ValuePackPagination(linearLayoutManager: LinearLayoutManager, private var fragment: SocoShopFragment) :
    HorizontalPagination(linearLayoutManager) {
    override fun isLastPage(): Boolean {
        return fragment.isValuePackLast
    }

    override fun isLoading(): Boolean {
        return fragment.isValuePackLoading
    }

    /**
     * The flag is set first so isLoading reports true during the fetch. The LoadingProduct
     * placeholder marks the pending page.
     */
    override fun loadMoreItems() {
        fragment.isValuePackLoading = true
        fragment.valuePackedAdapter?.showLoading(LoadingProduct())
        fragment.getValuePackData()
    }
}
