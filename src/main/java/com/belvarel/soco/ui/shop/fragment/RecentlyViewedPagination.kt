/*
 * Pages the horizontal recently-viewed list. It reads its last-page and loading state from flags
 * on SocoShopFragment and starts the next fetch through that fragment.
 */
package com.belvarel.soco.ui.shop.fragment

import com.belvarel.soco.model.product.LoadingProduct
import com.belvarel.soco.utils.HorizontalPagination
import com.belvarel.soco.view.WrapContentLinearLayoutManager

internal class RecentlyViewedPagination(linearLayoutManager: WrapContentLinearLayoutManager, private var fragment: SocoShopFragment) :
    HorizontalPagination(linearLayoutManager) {
    override fun isLastPage() = fragment.isRecentlyViewedLast

    override fun isLoading() = fragment.isRecentlyViewedLoading

    /**
     * The loading flag is set before the fetch, so isLoading reports true while it runs. A
     * LoadingProduct placeholder is shown at the end of the list meanwhile.
     */
    override fun loadMoreItems() {
        fragment.isRecentlyViewedLoading = true
        fragment.recentlyViewedAdapter?.showLoading(LoadingProduct())
        fragment.getRecentlyViewedData()
    }
}
