/*
 * Renders each Banner as a row that holds an auto-advancing image pager with a page indicator,
 * above a horizontal product list. The list passed to the constructor is the adapter's own backing
 * list, and addData replaces its contents. Each bind installs new pager and product adapters. The
 * product adapter of the row bound last is kept in a shared field so that wish-list events can be
 * forwarded to it. setPageSourceMethod should run before rows bind, because bind reads pageSource.
 */
package com.belvarel.soco.ui.newarrival.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.ui.landingPage.adapter.ProductListLandingAdapter
import com.belvarel.soco.ui.newarrival.activity.NewArrivalUpdateActivity
import com.belvarel.soco.ui.newarrival.view.ProductSliderAdapter
import java.util.Timer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.relex.circleindicator.CircleIndicator

class NewArrivalDataAdapter(
    val context: Context,
    val data: ArrayList<Banner>
) : RecyclerView.Adapter<NewArrivalDataAdapter.ViewHolder>() {

    private var swipeTimer: Timer? = null
    /**
     * Read only in bind; changing it does not rebind rows already on screen, so those rows keep
     * the old value.
     */
    private var pageSource: String = ""

    private fun checkSwipeTimerInitialized() {
        if (swipeTimer != null) {
            swipeTimer?.cancel()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: ArrayList<Banner>?) {
        this.data.clear()
        if (data != null) {
            this.data.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every bind overwrites this, so it holds the adapter of the row bound most recently, or null
     * if that row had no products.
     */
    private var productLandingPageAdapter: ProductListLandingAdapter? = null
    /**
     * Only that one row's product list is notified; when the field is null this does nothing.
     */
    fun onProductEvents(event: WishListEvent) {
        productLandingPageAdapter?.notifyItem(event)
    }

    fun setPageSourceMethod(pageName: String) {
        pageSource = pageName
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater =
            parent.context.let { it1 -> LayoutInflater.from(it1) }
        return ViewHolder(
            inflater.inflate(
                R.layout.new_arrival_adapter, parent, false
            )
        )
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val bannerViewPager: HeightWrappingViewPager = itemView.findViewById(R.id.banner_view_pager)
        private val circleIndicator: CircleIndicator = itemView.findViewById(R.id.indicator)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recylerData)
        private var sliderJob: Job? = null

        // Auto-advances the banner slider every 5 seconds while the activity is alive
        private fun setViewPagerSlider(listSize: Int) {
            sliderJob = (context as? NewArrivalUpdateActivity)?.lifecycleScope?.launch {
                // Runs until the row is bound again or the activity's lifecycleScope is cancelled.
                // It only starts when the context is a NewArrivalUpdateActivity.
                while (true){
                    delay(5000L)
                    slidePopUp(listSize)
                }
            }
        }

        /**
         * Steps one page forward and wraps at the end: with listSize 3, item 1 goes to 2 and item
         * 2 goes back to 0. With a single image the pager stays still.
         */
        fun slidePopUp(listSize: Int) {
            if (listSize == 1) return
            if (bannerViewPager.currentItem == (listSize - 1)) {
                bannerViewPager.setCurrentItem(0, true)
            } else {
                bannerViewPager.setCurrentItem(bannerViewPager.currentItem + 1, true)
            }
        }

        fun bind(
            banner: Banner
        ) {
            val images = banner.more_info?.images?.mobile

            // The slider adapter gets this row's mobile images plus the whole banner list.
            bannerViewPager.adapter = ProductSliderAdapter(context, images, data)
            checkSwipeTimerInitialized()
            // Stops the loop started by this holder's previous bind, so a recycled row never has
            // two loops stepping the same pager.
            sliderJob?.cancel()
            sliderJob = null
            // page indicator and auto-slide only when there is more than one image
            if ((banner.more_info?.images?.mobile?.size ?: 0) > 1) {
                circleIndicator.visibility = View.VISIBLE
                circleIndicator.setViewPager(bannerViewPager)
                setViewPagerSlider(images?.size ?: 0)
            } else {
                circleIndicator.visibility = View.GONE
            }
            // setting recycler view dynamically
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val products = banner.more_info?.products
            // With no products this is null, and setting it also clears any list left in a
            // recycled row.
            productLandingPageAdapter =
                products?.let { ProductListLandingAdapter(it, pageSource) }
            recyclerView.adapter = productLandingPageAdapter
        }
    }
}
