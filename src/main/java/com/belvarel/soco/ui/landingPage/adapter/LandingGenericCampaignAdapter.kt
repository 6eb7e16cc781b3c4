/*
 * Renders a list of landing-page Section objects in a RecyclerView, using each section's
 * landingBannerType to pick the row type. onCreateViewHolder inflates a layout and wraps it in the
 * holder class for that type; unknown types get an empty placeholder. onBindViewHolder casts the
 * holder back to the same class and hands over the section, and many holders also get the shared
 * tabCode. tabCode is only read at bind time, so setTabCode should run before rows are bound. The
 * tab-to-sections map is passed whole to TAB_BANNER rows only.
 */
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
 * Both constructor lists are kept as the caller's own references and are never modified here, so
 * caller changes appear only after a notify call on the adapter.
 */
class LandingGenericCampaignAdapter(
    private var dataPojo: ArrayList<Section>,
    private var tabCampaignChildData: LinkedHashMap<String, ArrayList<Section>>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setTabCode is called; forwarded to the product, video, article, category-tab and
     * sliding holders.
     */
    private var tabCode: String? = null

    /**
     * Used for any view type no branch handles; binding it does nothing because the when in
     * onBindViewHolder has no else branch.
     */
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun getItemCount(): Int {
        return dataPojo.size
    }
    override fun getItemViewType(position: Int): Int {
        // Because the banner type is the view type, RecyclerView recycles holders only among
        // sections of the same type, so each cast in onBindViewHolder meets the class
        // onCreateViewHolder built for it.
        return dataPojo[position].landingBannerType
    }

    // View types are the section's landing banner type codes
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = dataPojo[position]
        // Read again from the section rather than from viewHolder.itemViewType; both come from the
        // same landingBannerType, so they agree.
        val viewType = getItemViewType(position)
        when (viewType) {
            LandingGenericAdapter.PRODUCT_BANNER -> {
                (viewHolder as ProductLandingLayout).setProductCampaignData(dataPojo[position], tabCode)
            }
            LandingGenericAdapter.SHOW_PRODUCT -> {
                (viewHolder as ProductListLandingLayout).setCampaignProductData(dataPojo[position],tabCode, true)
            }
            LandingGenericAdapter.VOUCHER_BANNER -> {
                (viewHolder as VoucherLandingLayout).setDataVoucher(data)
            }
            LandingGenericAdapter.VIDEO_BANNER -> {
                (viewHolder as YoutubeLandingLayout).setDataVideo(dataPojo[position], dataPojo[position].video_manual!!)
            }
            LandingGenericAdapter.DYNAMIC_COLUMN_BANNER -> {
                (viewHolder as DynamicColumnLayout).setDataDynamicColumn(data)
            }
            LandingGenericAdapter.TAB_BANNER -> {
                (viewHolder as TabCampaignBannerLayout).setTabData(dataPojo[position].banner!!,tabCampaignChildData)
            }
            LandingGenericAdapter.SLIDER_HERO -> {
                (viewHolder as HeroSliderView).setData(dataPojo[position].banner!!,dataPojo[position].is_slider)
            }
            LandingGenericAdapter.LANDING_MAIN_SLIDER -> {
                (viewHolder as LandingMainSliderLayout).setData(dataPojo[position].banner)
            }
            LandingGenericAdapter.VIDEO -> {
                (viewHolder as YoutubeLandingLayout).setCampaignDataVideoShop(dataPojo[position],tabCode)
            }
            // Binds exactly as SHOW_PRODUCT does, with the same holder class and the flag true;
            // only the view type differs, so the two keep separate recycle pools.
            LandingGenericAdapter.SHOW_PRODUCT_WITH_BANNER -> {
                (viewHolder as ProductListLandingLayout).setCampaignProductData(dataPojo[position],tabCode, true)
            }
            LandingGenericAdapter.PRODUCT_CATEGORY_TAB -> {
                (viewHolder as TabProductLayout).setCampaignProductData(dataPojo[position],tabCode)
            }
            LandingGenericAdapter.ARTICLE -> {
                (viewHolder as ArticlePageLayout).setCampaignDataArticle(dataPojo[position],tabCode)
            }
            LandingGenericAdapter.PRODUCT_SLIDING -> {
                (viewHolder as NewArrivalView).setProductSlidingBanner(dataPojo[position],tabCode)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Most types share activity_mini_recyclerview and differ only in holder class; TAB_BANNER,
        // SLIDER_HERO, LANDING_MAIN_SLIDER, PRODUCT_CATEGORY_TAB and PRODUCT_SLIDING inflate their
        // own layouts.
        return when (viewType) {
            LandingGenericAdapter.PRODUCT_BANNER -> {
                // attachToRoot is false because RecyclerView attaches the item view itself;
                // passing parent still gives the inflated root its layout params.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                ProductLandingLayout(itemView)
            }
            LandingGenericAdapter.SHOW_PRODUCT -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                ProductListLandingLayout(itemView)
            }
            LandingGenericAdapter.VOUCHER_BANNER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                VoucherLandingLayout(itemView)
            }
            // VIDEO_BANNER and VIDEO both create YoutubeLandingLayout but are bound through
            // different methods.
            LandingGenericAdapter.VIDEO_BANNER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                YoutubeLandingLayout(itemView)
            }
            LandingGenericAdapter.DYNAMIC_COLUMN_BANNER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                DynamicColumnLayout(itemView)
            }
            LandingGenericAdapter.TAB_BANNER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.tap_top_banner, parent, false)
                TabCampaignBannerLayout(itemView)
            }
            LandingGenericAdapter.SLIDER_HERO -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.hero_slider_layout, parent, false)
                HeroSliderView(itemView)
            }
            LandingGenericAdapter.LANDING_MAIN_SLIDER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.landing_main_slider_layout, parent, false)
                LandingMainSliderLayout(itemView)
            }
            LandingGenericAdapter.VIDEO -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                YoutubeLandingLayout(itemView)
            }
            LandingGenericAdapter.SHOW_PRODUCT_WITH_BANNER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                ProductListLandingLayout(itemView)
            }
            LandingGenericAdapter.PRODUCT_CATEGORY_TAB -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_tab_product, parent, false)
                TabProductLayout(itemView)
            }
            LandingGenericAdapter.ARTICLE -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                ArticlePageLayout(itemView)
            }
            LandingGenericAdapter.PRODUCT_SLIDING -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.arrival_view_layout, parent, false)
                NewArrivalView(itemView)
            }
            else -> {
                // A bare View with no content, so a section with an unknown type takes a row but
                // shows nothing.
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    /**
     * Only stores the code and triggers no refresh; rows already bound keep the old code until
     * they are bound again.
     */
    fun setTabCode(mTabCode: String?){
        tabCode = mTabCode
    }

}
