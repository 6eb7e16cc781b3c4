package com.belvarel.soco.ui.landingPage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.ui.landingPage.customlayout.ArticlePageLayout
import com.belvarel.soco.ui.landingPage.customlayout.DynamicColumnLayout
import com.belvarel.soco.ui.landingPage.customlayout.HeroSliderView
import com.belvarel.soco.ui.landingPage.customlayout.LandingMainSliderLayout
import com.belvarel.soco.ui.landingPage.customlayout.ProductLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.ProductListLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.TabProductLayout
import com.belvarel.soco.ui.landingPage.customlayout.VoucherLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.YoutubeLandingLayout
import com.belvarel.soco.ui.newarrival.view.NewArrivalView

/**
 * Shows one row per Section, choosing the holder from the section's landingBannerType. Codes
 * without a branch here render as a blank view.
 */
class LandingGenericCampaignAdapter(
    private var dataPojo: ArrayList<Section>,
    private var tabCampaignChildData: LinkedHashMap<String, ArrayList<Section>>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setTabCode is called. It is passed to the product, video, article and new-arrival
     * layouts when they bind.
     */
    private var tabCode: String? = null

    /**
     * Holder for unknown type codes. It has no branch in onBindViewHolder, so nothing is ever
     * bound to it.
     */
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun getItemCount(): Int {
        return dataPojo.size
    }
    /**
     * The type code itself is the view type. Every code handled in onBindViewHolder needs a
     * matching branch in onCreateViewHolder, or the cast during binding fails on an
     * EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return dataPojo[position].landingBannerType
    }

    // View types are the section's landing banner type codes
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = dataPojo[position]
        val viewType = getItemViewType(position)
        // Codes 5 and 19 bind identically. Codes 7 and 11 share YoutubeLandingLayout but call
        // different setters.
        when (viewType) {
            3 -> {
                (viewHolder as ProductLandingLayout).setProductCampaignData(dataPojo[position], tabCode)
            }
            5 -> {
                (viewHolder as ProductListLandingLayout).setCampaignProductData(dataPojo[position],tabCode, true)
            }
            6 -> {
                (viewHolder as VoucherLandingLayout).setDataVoucher(data)
            }
            7 -> {
                (viewHolder as YoutubeLandingLayout).setDataVideo(dataPojo[position], dataPojo[position].video_manual!!)
            }
            9 -> {
                (viewHolder as DynamicColumnLayout).setDataDynamicColumn(data)
            }
            13 -> {
                (viewHolder as TabCampaignBannerLayout).setTabData(dataPojo[position].banner!!,tabCampaignChildData)
            }
            15 -> {
                (viewHolder as HeroSliderView).setData(dataPojo[position].banner!!,dataPojo[position].is_slider)
            }
            18 -> {
                (viewHolder as LandingMainSliderLayout).setData(dataPojo[position].banner)
            }
            11 -> {
                (viewHolder as YoutubeLandingLayout).setCampaignDataVideoShop(dataPojo[position],tabCode)
            }
            19 -> {
                (viewHolder as ProductListLandingLayout).setCampaignProductData(dataPojo[position],tabCode, true)
            }
            20 -> {
                (viewHolder as TabProductLayout).setCampaignProductData(dataPojo[position],tabCode)
            }
            17 -> {
                (viewHolder as ArticlePageLayout).setCampaignDataArticle(dataPojo[position],tabCode)
            }
            21 -> {
                (viewHolder as NewArrivalView).setProductSlidingBanner(dataPojo[position],tabCode)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> {
                // Most types share activity_mini_recyclerview, so the holder class alone decides
                // what the row shows.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                ProductLandingLayout(itemView)
            }
            5 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                ProductListLandingLayout(itemView)
            }
            6 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                VoucherLandingLayout(itemView)
            }
            7 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                YoutubeLandingLayout(itemView)
            }
            9 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                DynamicColumnLayout(itemView)
            }
            13 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.tap_top_banner, parent, false)
                TabCampaignBannerLayout(itemView)
            }
            15 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.hero_slider_layout, parent, false)
                HeroSliderView(itemView)
            }
            18 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.landing_main_slider_layout, parent, false)
                LandingMainSliderLayout(itemView)
            }
            11 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                YoutubeLandingLayout(itemView)
            }
            19 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                ProductListLandingLayout(itemView)
            }
            20 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_tab_product, parent, false)
                TabProductLayout(itemView)
            }
            17 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                ArticlePageLayout(itemView)
            }
            21 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.arrival_view_layout, parent, false)
                NewArrivalView(itemView)
            }
            else -> {
                // An unrecognised type code gets a plain View, so it shows nothing instead of
                // crashing the list.
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    /**
     * This does not refresh any rows. The code is only read in onBindViewHolder, so rows already
     * bound keep the previous value until they are rebound.
     */
    fun setTabCode(mTabCode: String?){
        tabCode = mTabCode
    }

}
