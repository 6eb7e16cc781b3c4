/*
 * Renders a list of landing-page Section objects as a mix of banner, product, voucher and video
 * rows. getItemViewType turns each section's sub_type string into an int view type.
 * onCreateViewHolder builds the holder class and layout for that type. onBindViewHolder recomputes
 * the type for the position, casts the holder back to that same class, and hands it the section or
 * one of its fields. The list given to the constructor is held by reference, and updateData
 * refills that same list.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.ui.landingPage.customlayout.DynamicColumnLayout
import com.belvarel.soco.ui.landingPage.customlayout.HeroBannerLayout
import com.belvarel.soco.ui.landingPage.customlayout.LandingMainImageLayout
import com.belvarel.soco.ui.landingPage.customlayout.MiniBannerLayout
import com.belvarel.soco.ui.landingPage.customlayout.ProductLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.ProductListLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.TwinBannerLayout
import com.belvarel.soco.ui.landingPage.customlayout.VoucherLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.YoutubeLandingLayout

class TabKeyBannerAdapter(

    private val dataPojo: ArrayList<Section>
):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * View-type ids. Each value must stay distinct, because onCreateViewHolder and
     * onBindViewHolder both branch on it and cast the holder to the class chosen for that id.
     */
    companion object {
        private const val SHOW_PRODUCT = 5
        private const val VOUCHER_BANNER = 6
        private const val MAIN_BANNER = 4
        private const val VIDEOS_BANNER = 7
        private const val TITLE_BANNER = 8
        private const val DYNAMIC_COLUMN_BANNER=9
        private const val TWIN_BANNER = 10
        private const val VIDEO =11
        private const val TITLE_HERO_BANNER=12
        private const val HERO_BANNER=1
        private const val MINI_BANNER=2
        private const val PRODUCT_BANNER=3
    }

    override fun getItemCount(): Int {
        return dataPojo.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null sub_type becomes the empty string, which matches no case and falls to
        // HERO_BANNER. For example, a section with sub_type null is built as a HeroBannerLayout
        // and bound with setDataHero.
        val string = dataPojo[position].sub_type?:""
        return when(string) {
            "voucher_code_banner"->{
                VOUCHER_BANNER
            }
            "video_manual"->{
                VIDEOS_BANNER
            }
            "product"->{
                SHOW_PRODUCT
            }
            "main"->{
                MAIN_BANNER
            }
            "mini"->{
                MINI_BANNER
            }
            "title"->{
                // The "title" sub_type yields TITLE_HERO_BANNER (12), which is created and bound
                // in the same way as HERO_BANNER.
                TITLE_HERO_BANNER
            }
            "product_class_banner"->{
                PRODUCT_BANNER
            }
            "dynamic_column_banner"->{
                DYNAMIC_COLUMN_BANNER
            }
            "video"->{
                VIDEO
            }
            "twin"->{
                TWIN_BANNER
            }
            else->{
                // Any sub_type not listed above is shown as a hero banner, so every section gets
                // some row.
                HERO_BANNER
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the section now at this position. The cast in each branch
        // relies on it matching the type the holder was created with, which holds while list
        // changes go through updateData's full refresh.
        when (getItemViewType(position)) {
            // Hero, mini, main and title sections must carry a non-null banner, since the !!
            // throws a NullPointerException otherwise.
            HERO_BANNER->{
                (holder as HeroBannerLayout).setDataHero(dataPojo[position].banner!!)
            }
            MINI_BANNER->{
                (holder as MiniBannerLayout).setDataMini(dataPojo[position].banner!!)
            }
            PRODUCT_BANNER->{
                (holder as ProductLandingLayout).setProductData(dataPojo[position])
            }
            MAIN_BANNER->{
                (holder as LandingMainImageLayout).setDataMain(dataPojo[position].banner!!)
            }
            SHOW_PRODUCT -> {
                (holder as ProductListLandingLayout).setProductData(dataPojo[position])
                // The product list holder also gets a fixed page-source label, set after its data.
                holder.setPageSourceMethod("Campaign Landing page")
            }
            VOUCHER_BANNER->{
                (holder as VoucherLandingLayout).setDataVoucher(dataPojo[position])
            }
            // video_manual sections need a non-null video_manual field. The holder receives both
            // the whole section and that field.
            VIDEOS_BANNER -> {
                (holder as YoutubeLandingLayout).setDataVideo(
                    dataPojo[position], dataPojo[position].video_manual!!
                )
            }
            TITLE_BANNER -> {
                (holder as HeroBannerLayout).setDataHero(dataPojo[position].banner!!)
            }
            DYNAMIC_COLUMN_BANNER->{
                (holder as DynamicColumnLayout).setDataDynamicColumn(dataPojo[position])
            }
            // Twin banners are the only banner type passed without !!, so a null banner reaches
            // setDataTwin as it is.
            TWIN_BANNER->{
                (holder as TwinBannerLayout).setDataTwin(dataPojo[position].banner)
            }
            // VIDEO reuses YoutubeLandingLayout like VIDEOS_BANNER but binds through
            // setDataVideoShop, using the section's video, which must be non-null.
            VIDEO->{
                (holder as YoutubeLandingLayout).setDataVideoShop(dataPojo[position].video!!)
            }
            TITLE_HERO_BANNER->{
                (holder as HeroBannerLayout).setDataHero(dataPojo[position].banner!!)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type inflates activity_mini_recyclerview except MAIN_BANNER, which inflates
        // activtity_landing_featured. The holder class chosen here must be the one
        // onBindViewHolder casts to for the same type.
        when (viewType) {
            HERO_BANNER -> return HeroBannerLayout(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false))

            VOUCHER_BANNER->{
                return VoucherLandingLayout(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.activity_mini_recyclerview, parent, false)
                )
            }
            MINI_BANNER->{
                return MiniBannerLayout(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.activity_mini_recyclerview, parent, false)
                )

            }
            PRODUCT_BANNER->{
                return ProductLandingLayout(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.activity_mini_recyclerview, parent, false)
                )
            }
            MAIN_BANNER->{
                return LandingMainImageLayout(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.activtity_landing_featured, parent, false)
                )
            }
            SHOW_PRODUCT -> {
                return ProductListLandingLayout(
                    LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                )
            }
            VIDEOS_BANNER -> {
                return YoutubeLandingLayout(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.activity_mini_recyclerview, parent, false)
                )
            }
            TITLE_BANNER -> {
                return HeroBannerLayout(LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false))
            }
            DYNAMIC_COLUMN_BANNER->{
                return DynamicColumnLayout(LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false))
            }
            TWIN_BANNER->{
                return TwinBannerLayout(LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false))
            }
            VIDEO->{
                return YoutubeLandingLayout(LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false))
            }
            TITLE_HERO_BANNER->{
                return HeroBannerLayout(LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false))
            }
        }
        // Reached only for a viewType that none of the branches above return for. It builds the
        // same holder and layout as MAIN_BANNER.
        return LandingMainImageLayout(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.activtity_landing_featured, parent, false)
        )

    }
    /**
     * Replaces the list contents in place, so the ArrayList passed to the constructor changes too,
     * and then rebinds every row. The lint warning about this coarse refresh is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(tabKeyDataSet: List<Section>){
      dataPojo.clear()
        dataPojo.addAll(tabKeyDataSet)
        notifyDataSetChanged()
    }
}
