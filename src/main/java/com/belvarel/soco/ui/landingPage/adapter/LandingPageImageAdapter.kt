/*
 * Shows a promo banner's image list as the only row of a RecyclerView by delegating to
 * LandingPageImageLayout. onCreateViewHolder builds that layout object and returns its holder;
 * onBindViewHolder reattaches the holder and loads image_banners, so binding relies on creation
 * having run first.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.landingpage.PromoBanner
import com.belvarel.soco.ui.landingPage.customlayout.LandingPageImageLayout

class LandingPageImageAdapter(
    private var dataPojo: PromoBanner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var landingPageLayout: LandingPageImageLayout

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        landingPageLayout.viewHolder = viewHolder as LandingPageImageLayout.ViewHolder
        landingPageLayout.setData(dataPojo.image_banners!!,)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        landingPageLayout = LandingPageImageLayout(parent.context, "landingPage")
        return landingPageLayout.viewHolder
    }

    override fun getItemCount(): Int {
        // Always one row; every banner image is handled inside it.
        return 1
    }
}
