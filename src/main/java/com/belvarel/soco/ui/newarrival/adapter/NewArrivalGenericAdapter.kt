/*
 * Lays out a page of Section entries and shows each one with the holder class that matches its
 * landingBannerType. onCreateViewHolder maps each type to a holder and a layout. onBindViewHolder
 * casts the holder back to that same class before handing it the section's data, so both tables
 * must change together or binding throws ClassCastException. Types with no mapping get an empty
 * placeholder holder and are never bound. An optional tab code set through setTabCode is forwarded
 * to several binders.
 */
package com.belvarel.soco.ui.newarrival.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.ui.landingPage.adapter.TabCampaignBannerLayout
import com.belvarel.soco.ui.landingPage.customlayout.ArticlePageLayout
import com.belvarel.soco.ui.landingPage.customlayout.HeroSliderView
import com.belvarel.soco.ui.landingPage.customlayout.LandingMainSliderLayout
import com.belvarel.soco.ui.landingPage.customlayout.ProductLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.ProductListLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.VoucherLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.YoutubeLandingLayout
import com.belvarel.soco.ui.newarrival.view.NewArrivalDynamicColumnLayout
import com.belvarel.soco.ui.newarrival.view.NewArrivalView

class NewArrivalGenericAdapter(
    private var dataPojo: ArrayList<Section>,
    private var tabCampaignChildData: LinkedHashMap<String, ArrayList<Section>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setTabCode runs, and read again on every bind.
     */
    private var tabCode: String? = null

    override fun getItemCount(): Int {
        return dataPojo.size
    }

    override fun getItemViewType(position: Int): Int {
        // Uses the raw landingBannerType as the view type, so holders are recycled only among
        // sections of the same type.
        return dataPojo[position].landingBannerType
    }

    /**
     * Holds a plain View with no content, for view types that have no mapping.
     */
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val dataPojoValue = dataPojo[position]
        /**
         * Types not listed here, such as HERO_BANNER or FLASH_SALE, fall to the empty branch and
         * stay unbound.
         */
        when (getItemViewType(position)) {
            TAB_BANNER -> {
                // TAB_BANNER sections must carry a banner; a null one throws NullPointerException
                // on the next line.
                val bannerInfo = dataPojoValue.banner
                (holder as TabCampaignBannerLayout).setTabData(bannerInfo!!, tabCampaignChildData)
            }
            // VIDEO_BANNER requires video_manual, while VIDEO calls the other setter of the same
            // holder class and passes the tab code.
            VIDEO_BANNER -> {
                (holder as YoutubeLandingLayout).setDataVideo(
                    dataPojoValue,
                    dataPojoValue.video_manual!!
                )
            }
            VIDEO -> {
                (holder as YoutubeLandingLayout).setCampaignDataVideoShop(dataPojoValue, tabCode)
            }
            SHOW_PRODUCT -> {
                (holder as ProductListLandingLayout).setCampaignProductData(dataPojoValue, tabCode)
            }
            PRODUCT_BANNER -> {
                (holder as ProductLandingLayout).setProductCampaignData(dataPojoValue, tabCode)
            }
            DYNAMIC_COLUMN_BANNER -> {
                (holder as NewArrivalDynamicColumnLayout).setDataDynamicColumn(dataPojoValue)
            }
            VOUCHER_BANNER -> {
                (holder as VoucherLandingLayout).setDataVoucher(dataPojoValue)
            }
            ARTICLE -> {
                (holder as ArticlePageLayout).setCampaignDataArticle(dataPojoValue, tabCode)
            }
            // Binds exactly as SHOW_PRODUCT does; the two types differ only in their view type
            // number.
            SHOW_PRODUCT_WITH_BANNER -> {
                (holder as ProductListLandingLayout).setCampaignProductData(dataPojoValue, tabCode)
            }
            // Unlike the other banner-based cases, this passes the banner without a non-null
            // assertion.
            LANDING_MAIN_SLIDER -> {
                (holder as LandingMainSliderLayout).setData(dataPojoValue.banner)
            }
            SLIDER_HERO -> {
                val banner = dataPojoValue.banner
                (holder as HeroSliderView).setData(banner!!)
            }
            PRODUCT_SLIDING -> {
                (holder as NewArrivalView).setData(dataPojoValue.banner!!, dataPojoValue)
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Most types reuse activity_mini_recyclerview and differ only in holder class; any
        // unmatched type gets the empty holder.
        return when (viewType) {
            PRODUCT_BANNER -> ProductLandingLayout(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
            )
            VOUCHER_BANNER -> VoucherLandingLayout(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
            )
            PRODUCT_SLIDING -> NewArrivalView(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.arrival_view_layout, parent, false)
            )
            SHOW_PRODUCT -> ProductListLandingLayout(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
            )
            DYNAMIC_COLUMN_BANNER -> NewArrivalDynamicColumnLayout(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
            )
            ARTICLE -> ArticlePageLayout(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
            )
            VIDEO -> YoutubeLandingLayout(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
            )
            VIDEO_BANNER -> YoutubeLandingLayout(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
            )
            SHOW_PRODUCT_WITH_BANNER -> ProductListLandingLayout(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
            )
            LANDING_MAIN_SLIDER -> LandingMainSliderLayout(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.landing_main_slider_layout, parent, false)
            )
            SLIDER_HERO -> HeroSliderView(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.hero_slider_layout, parent, false)
            )
            TAB_BANNER -> TabCampaignBannerLayout(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.tap_top_banner, parent, false)
            )
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * Does not notify the adapter, so call it before rows bind; rows already shown keep the old
     * code.
     */
    fun setTabCode(mTabCode: String?) {
        tabCode = mTabCode
    }

    /**
     * These values double as RecyclerView view types, so they must stay distinct; eight of them
     * (1, 2, 4, 8, 10, 12, 14, 16) have no holder and get the empty placeholder.
     */
    companion object {
        const val HERO_BANNER = 1
        const val MINI_BANNER = 2
        const val PRODUCT_BANNER = 3
        const val MAIN_BANNER = 4
        const val SHOW_PRODUCT = 5
        const val VOUCHER_BANNER = 6
        const val VIDEO_BANNER = 7
        const val TITLE_BANNER = 8
        const val DYNAMIC_COLUMN_BANNER = 9
        const val TWIN_BANNER = 10
        const val VIDEO = 11
        const val TITLE_HERO_BANNER = 12
        const val TAB_BANNER = 13
        const val COUNT_DOWN_BANNER = 14
        const val SLIDER_HERO = 15
        const val FLASH_SALE = 16
        const val ARTICLE = 17
        const val LANDING_MAIN_SLIDER = 18
        const val SHOW_PRODUCT_WITH_BANNER = 19
        const val PRODUCT_SLIDING = 20
    }
}
