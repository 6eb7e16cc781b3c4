/*
 * A view holder that lists hero banners vertically with 8dp spacing and shows or hides
 * glossaryLayout depending on the data. init sets the layout manager, the decoration and a first
 * adapter over the shared bannerMini list. setDataHero refills that list and attaches a fresh
 * adapter. The one exception is when there is a single banner without a mobile image:
 * glossaryLayout is then hidden and the method returns early.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.ui.landingPage.adapter.HeroBannerAdapter
import java.util.ArrayList

class HeroBannerLayout(private val view: View) : RecyclerView.ViewHolder(view) {

    private val minirecylerview = view.findViewById<RecyclerView>(R.id.minirecylerview)
    /**
     * This list is shared with every adapter this holder creates, so it is refilled in place.
     */
    private val bannerMini = arrayListOf<Banner>()

    private var miniAdapter: HeroBannerAdapter? = null
    private val glossaryLayout = view.findViewById<RelativeLayout>(R.id.glossaryLayout)

    init {
        init()
    }

    private fun init() {
        val context = view.context
        minirecylerview.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false)
        minirecylerview.addItemDecoration(
            RecyclerViewMargin(
                view.context.resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
        miniAdapter = HeroBannerAdapter(view.context, bannerMini)
        minirecylerview.adapter = miniAdapter

    }

    fun setDataHero(miniBannerList: ArrayList<Banner>) {
        bannerMini.clear()
        bannerMini.addAll(miniBannerList)
        // The layout is hidden only when there is exactly one banner and its image.mobile is null
        // or empty. In that case the method returns before a new adapter is attached. An empty
        // list still makes the layout visible.
        if(bannerMini.size == 1) {
            if(bannerMini[0].image.mobile.isNullOrEmpty()) {
                glossaryLayout.visibility = View.GONE
                return
            }
        }
        glossaryLayout.visibility = View.VISIBLE
    // A new adapter is built over the same list on every bind, which redraws all rows instead of
    // calling notify on the old adapter.
    miniAdapter = HeroBannerAdapter(view.context, bannerMini)
    minirecylerview.adapter = miniAdapter

}
}
