/*
 * A RecyclerView row that shows a horizontal strip of videos in one of two modes: a plain list of
 * VideoPojo items through VideoAdapter, or VideoShopModel items shown through VideoShopAdapter
 * followed by a load-state footer in a ConcatAdapter. setCampaignDataVideoShop resets paging,
 * shows the shimmer placeholder, requests the first page and installs a scroll listener that
 * requests later pages once the strip can scroll no further right. Each server reply hides the
 * shimmer and sets the footer to Done. Every setter reassigns the strip's adapter, so a recycled
 * holder can switch between modes.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.VideoPojo
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.model.landingpage.VideoShopModel
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.adapter.LoadState
import com.belvarel.soco.soco.adapter.LoadStateAdapter
import com.belvarel.soco.ui.landingPage.adapter.VideoAdapter
import com.belvarel.soco.ui.landingPage.adapter.VideoShopAdapter
import com.belvarel.soco.view.TextViewBrandon

class YoutubeLandingLayout(private val view: View) : RecyclerView.ViewHolder(view) {
    private val shimmerLayout: ShimmerFrameLayout = view.findViewById(R.id.shimmerLl)
    private val shimmerPlaceHolder: LinearLayout = view.findViewById(R.id.shimmer_placeholder)
    private val miniRecyclerView: RecyclerView = view.findViewById(R.id.minirecylerview)
    private val relatedGlossary: TextViewBrandon = view.findViewById(R.id.relatedglossary)
    private var videoAdapter: VideoAdapter? = null
    /**
     * setDataVideo refills this same list in place rather than replacing it, then notifies the
     * adapter that was built from it in init.
     */
    private val videoList= ArrayList<VideoPojo>()
    private var videoShopAdapter:VideoShopAdapter?= null
    private var concatAdapter:ConcatAdapter?= null
    /**
     * The footer's loadState also serves as the in-flight guard for paging requests.
     */
    private val loadStateAdapter by lazy {
        LoadStateAdapter(1)
    }
    /**
     * Turned off once a page returns fewer than five items; paging pages of 5, 5 and 3 sends skip
     * 0, 5 and 10, then leaves skip at 15 and this flag false.
     */
    private var isLoadMore = true
    internal var skip = 0
    init {
        init()
    }

    private fun init(){
        skip = 0
        isLoadMore = true
        videoAdapter = VideoAdapter(videoList)
        miniRecyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        miniRecyclerView.setHasFixedSize(true)
        val adapter = VideoShopAdapter()
        videoShopAdapter = adapter

        // Built once per holder, with shop items first and the footer after them; later binds
        // reuse it.
        concatAdapter = ConcatAdapter(adapter, loadStateAdapter)
    }

    private fun hitVideoApi(videoSection: Section, tabCode: String?){
        BaseApplication.doServerCall({
            // skip is read when this request lambda runs, so the offset is whatever the last
            // successful reply left.
            UserRequest.landingCampaignVideoRequest(videoSection.slugName,videoSection.title,tabCode,skip)
        }, object : ServerInterface<OnlyDataList<VideoShopModel>> {
            override fun onSuccess(data: OnlyDataList<VideoShopModel>) {
                // Advances by five even when the reply is empty or short.
                skip += 5
                if ((data.data?.size ?: 0) < 5){
                    isLoadMore = false
                }
                data.data?.let {
                    if (it.isNotEmpty()) {

                        videoShopAdapter?.addAll(data.data as ArrayList<VideoShopModel>)
                    }
                }
                showShimmer(false)
                loadStateAdapter.loadState = LoadState.Done

            }

            // The error paths leave skip and isLoadMore unchanged, so the next scroll to the end
            // retries the same offset.
            override fun onError(e: Throwable) {
                showShimmer(false)
                loadStateAdapter.loadState = LoadState.Done
            }

            override fun onCustomError(e: ApiError) {
                showShimmer(false)
                loadStateAdapter.loadState = LoadState.Done
            }
        })

    }

    private fun setScrollOnRecyclerview(dataPojo: Section, tabCode: String?){
        // A recycled holder would otherwise keep listeners bound to an earlier section, and each
        // one would send its own request.
        miniRecyclerView.clearOnScrollListeners()
        miniRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)


                // Direction 1 checks rightward scrolling, so this holds only when the strip sits
                // at its last item.
                if (!ViewCompat.canScrollHorizontally(recyclerView, 1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && isLoadMore) {

                        // Repeated idle events at the end see Loading and send no second request
                        // until a reply sets Done.
                        if (loadStateAdapter.loadState != LoadState.Loading) {
                            loadStateAdapter.loadState =  LoadState.Loading
                            hitVideoApi(dataPojo,tabCode)
                        }
                    }

                }
            }


        })
    }

    private fun showShimmer(value: Boolean) {
        if (value) {
            shimmerLayout.startShimmer()
            shimmerLayout.visibility = View.VISIBLE
            // Resets the placeholder to full width with an 8dp start margin each time the shimmer
            // is shown.
            shimmerPlaceHolder.weightSum = 1f
            shimmerPlaceHolder.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = Utils.dp2px(8.0f)
                }
        } else {
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
        }
    }

    fun setCampaignDataVideoShop(videoSection: Section,tabCode: String?) {
        // Paging state is reset before the first request so the new section starts from offset
        // zero.
        skip = 0
        isLoadMore = true
        videoShopAdapter?.clearData()
        miniRecyclerView.adapter = concatAdapter
        showShimmer(true)
        hitVideoApi(videoSection, tabCode)
        setScrollOnRecyclerview(videoSection,tabCode)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataVideo(
        videoBanner: Section,
        videoBannerList: ArrayList<VideoPojo>
    ) {
        miniRecyclerView.adapter = videoAdapter
        // The section header appears only for a non-empty display title; otherwise it is removed
        // from layout.
        if (!videoBanner.title_section_display.isNullOrEmpty()) {
            relatedGlossary.visibility = View.VISIBLE
            relatedGlossary.text = videoBanner.title_section_display
        } else {
            relatedGlossary.visibility = View.GONE
        }
        videoList.clear()
        videoList.addAll(videoBannerList)
        videoAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataVideoShop(videoBannerList: ArrayList<VideoShopModel>){
        // Fills the shop list directly without touching skip, isLoadMore or the scroll listener,
        // so paging continues only from whatever state a previous setCampaignDataVideoShop left.
        miniRecyclerView.adapter = concatAdapter
        videoShopAdapter?.clearData()
        videoShopAdapter?.addAll(videoBannerList)

    }
}
