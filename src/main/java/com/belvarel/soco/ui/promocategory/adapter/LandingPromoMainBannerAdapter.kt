/*
 * Feeds promo banners into a RecyclerView through LandingPromoMainImageLayout, which builds each
 * row's holder and fills it with a banner. addAll replaces the whole list and redraws all rows.
 */
package com.belvarel.soco.ui.promocategory.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.promocategory.PromoBanner

class LandingPromoMainBannerAdapter(
    private val ctx: Context,
    private val bannerMini: ArrayList<PromoBanner>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Reassigned by every onCreateViewHolder call, so it refers to the most recently created
     * layout; onBindViewHolder relies on that call having run first.
     */
    private lateinit var landingPageLayout: LandingPromoMainImageLayout

    fun addAll(data: List<PromoBanner>) {
        bannerMini.clear()
        bannerMini.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return bannerMini.size
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Points that layout at the holder being bound, so setDataMain fills this row's views.
        landingPageLayout.viewHolder = holder as LandingPromoMainImageLayout.ViewHolder

        landingPageLayout.setDataMain(bannerMini[position])


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        landingPageLayout = LandingPromoMainImageLayout(parent.context)
        return landingPageLayout.viewHolder
    }


}
