/*
 * A RecyclerView row holding a horizontal strip of article cards, filled either from a list handed
 * in or by paging through a campaign article API. setCampaignDataArticle resets paging, shows the
 * shimmer, requests the first page and installs a scroll listener that requests the next page when
 * the strip rests at its right end. Each page is appended to the shared bannerMini list that
 * ArticlePageAdapter reads, and a LoadStateAdapter placed after it shows the loading footer.
 * setDataArticleNew and setDataGlossary swap in other adapters, after which miniAdapter and the
 * footer are no longer attached to the strip.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.landingpage.ArticleData
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.adapter.LoadState
import com.belvarel.soco.soco.adapter.LoadStateAdapter
import com.belvarel.soco.ui.landingPage.adapter.ArticlePageAdapter
import com.belvarel.soco.ui.landingPage.adapter.ArticlePageNewAdapter
import com.belvarel.soco.ui.landingPage.adapter.GlossaryPageAdapter
import com.belvarel.soco.view.TextViewBrandon

class ArticlePageLayout(private val view: View) : RecyclerView.ViewHolder(view) {

    private val miniRecyclerView: RecyclerView = view.findViewById(R.id.minirecylerview)
    private val glossaryLayout: RelativeLayout = view.findViewById(R.id.glossaryLayout)
    private val relatedGlossary: TextViewBrandon = view.findViewById(R.id.relatedglossary)
    private val shimmerLayout: ShimmerFrameLayout = view.findViewById(R.id.shimmerLl)
    /**
     * The single list handed to ArticlePageAdapter in init; the methods here change it in place
     * and notify, and never replace the list object.
     */
    private val bannerMini = ArrayList<ArticleData>()
    private var miniAdapter: ArticlePageAdapter? = null
    /**
     * Offset sent with each request; it grows by 5 on every successful response, even an empty
     * one.
     */
    internal var skip = 0
    private val loadStateAdapter: LoadStateAdapter by lazy { LoadStateAdapter(1) }
    /**
     * Turned off once a page comes back empty, so the scroll listener stops requesting more.
     */
    private var isLoadMore = true

    init {
        init()
    }

    /**
     * Every outcome hides the shimmer and sets the footer back to Done, which lets the scroll
     * listener start the next request.
     */
    private fun hitArticleApi(articleSection: Section, tabCode: String?) {

        BaseApplication.doServerCall(
            method = {
                UserRequest.landingCampaignArticleRequest(
                    articleSection?.slugName,
                    articleSection?.title,
                    tabCode,
                    skip
                )
            },
            serverInterface = object : ServerInterface<OnlyDataList<ArticleData>> {

                override fun onCustomError(e: ApiError) {
                    showShimmer(false)
                    loadStateAdapter.loadState = LoadState.Done
                }

                override fun onError(e: Throwable) {
                    showShimmer(false)
                    loadStateAdapter.loadState = LoadState.Done
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(data: OnlyDataList<ArticleData>) {
                    // Raised before the result is checked, e.g. skip goes 0 → 5 after the first
                    // page and 5 → 10 after the second.
                    skip += 5
                    if ((data.data?.size ?: 0) == 0) {
                        isLoadMore = false
                    }
                    // New items are appended after the earlier pages rather than replacing them.
                    if (!data.data.isNullOrEmpty()) {
                        bannerMini.addAll(data.data!!)
                        miniAdapter?.notifyDataSetChanged()
                    }
                    showShimmer(false)
                    loadStateAdapter.loadState = LoadState.Done
                }

            })
    }

    private fun init() {
        // Runs once from the constructor, setting up the layout manager, spacing and the
        // concatenated adapter shared by all later binds.
        skip = 0
        isLoadMore = true
        miniRecyclerView.setHasFixedSize(true)
        val spacing = view.context.resources.getDimensionPixelSize(R.dimen.size_6dp)
        miniRecyclerView.addItemDecoration(RecyclerViewMargin(spacing))
        miniRecyclerView.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        relatedGlossary.visibility = View.GONE
        val articleAdapter = ArticlePageAdapter(view.context, bannerMini)
        miniAdapter = articleAdapter
        // Article cards come first and the loading footer sits after them at the far end of the
        // strip.
        val concatAdapter = ConcatAdapter(
            articleAdapter, loadStateAdapter
        )
        miniRecyclerView.adapter = concatAdapter
    }

    private fun setScrollOnRecyclerview(dataPojo: Section, tabCode: String?) {
        // Removing the old listener first stops a recycled holder from also fetching pages for the
        // section it was bound to before.
        miniRecyclerView.clearOnScrollListeners()
        miniRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {

                super.onScrollStateChanged(recyclerView, newState)
                // canScrollHorizontally(1) false means the strip is at its right end, and state 0
                // is SCROLL_STATE_IDLE, so a fetch starts only once scrolling has settled at the
                // end.
                if (!recyclerView.canScrollHorizontally(1) && newState == 0) {
                    // The Loading check blocks a second request while one is still in flight.
                    if (isLoadMore && loadStateAdapter.loadState != LoadState.Loading) {
                        loadStateAdapter.loadState = LoadState.Loading
                        hitArticleApi(dataPojo, tabCode)
                    }
                }
            }
        })
    }

    private fun showShimmer(value: Boolean) {
        if (value) {
            shimmerLayout.startShimmer()
            shimmerLayout.visibility = View.VISIBLE
        } else {
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCampaignDataArticle(articleSection: Section, tabCode: String?) {
        // Paging state and items are reset before the first request so a rebound holder neither
        // keeps the old offset nor appends to the previous section's cards.
        skip = 0
        isLoadMore = true
        bannerMini.clear()
        miniAdapter?.notifyDataSetChanged()
        showShimmer(true)
        hitArticleApi(articleSection, tabCode)
        setScrollOnRecyclerview(articleSection, tabCode)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataArticle(miniBannerList: ArrayList<ArticleData>) {
        bannerMini.clear()
        bannerMini.addAll(miniBannerList)
        miniAdapter?.notifyDataSetChanged()
    }

    /**
     * Reuses the same list but attaches ArticlePageNewAdapter, so later notifyDataSetChanged calls
     * through miniAdapter no longer refresh what is shown.
     */
    fun setDataArticleNew(miniBannerList: ArrayList<ArticleData>) {
        bannerMini.clear()
        bannerMini.addAll(miniBannerList)
        miniRecyclerView.adapter =
            ArticlePageNewAdapter(view.context, bannerMini)
    }

    /**
     * Pushes the glossary block down by a 25dp top margin, shows the related-glossary label and
     * uses a glossary background color. The list is given straight to GlossaryPageAdapter and
     * never copied into bannerMini.
     */
    fun setDataGlossary(miniBannerList: ArrayList<ArticleData>) {
        val extraTopMargin = view.context.resources.getDimensionPixelSize(R.dimen.size_25dp)
        val screenRelativeMargin = glossaryLayout.layoutParams as RelativeLayout.LayoutParams
        screenRelativeMargin.setMargins(0, extraTopMargin, 0, 0)
        glossaryLayout.layoutParams = screenRelativeMargin
        relatedGlossary.visibility = View.VISIBLE

        miniRecyclerView.adapter =
            GlossaryPageAdapter(view.context, miniBannerList)
        glossaryLayout.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                R.color.glossaryBackgroud
            )
        )
    }
}
