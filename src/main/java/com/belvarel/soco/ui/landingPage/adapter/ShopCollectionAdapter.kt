/*
 * Turns a list of Section objects into RecyclerView rows, each picked by the section's sub_type
 * string. getItemViewType maps that string to one of the integer constants in the companion
 * object. onCreateViewHolder inflates a layout and builds the holder class for that constant.
 * onBindViewHolder casts the holder back to the same class and passes it fields of the section at
 * that position. All three methods must agree on each constant, because a holder built as one
 * class and bound as another throws ClassCastException.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.ui.landingPage.customlayout.ArticlePageLayout
import com.belvarel.soco.ui.landingPage.customlayout.DynamicColumnLayout
import com.belvarel.soco.ui.landingPage.customlayout.HeroBannerLayout
import com.belvarel.soco.ui.landingPage.customlayout.LandingMainImageLayout
import com.belvarel.soco.ui.landingPage.customlayout.MiniBannerLayout
import com.belvarel.soco.ui.landingPage.customlayout.ProductBrandListLayout
import com.belvarel.soco.ui.landingPage.customlayout.ProductLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.ProductListLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.ShopLuxLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.TapTopBannerLayout
import com.belvarel.soco.ui.landingPage.customlayout.TwinBannerLayout
import com.belvarel.soco.ui.landingPage.customlayout.VoucherLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.YoutubeLandingLayout

/**
 * Rows are read directly from dataPojo by position, so every position RecyclerView asks about must
 * be a valid index into that list.
 */
class ShopCollectionAdapter(
    recyclerView: RecyclerView,
    private var dataPojo: ArrayList<Section>,
    private var slug_name: String,
    private var compaignData: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The row count is the list size, so an empty list shows no rows and none of the methods below
     * are called.
     */
    override fun getItemCount(): Int = dataPojo.size

    /**
     * These are the view-type ids shared by the three adapter methods. Each value must stay
     * distinct, because RecyclerView keeps a separate reuse pool per id and only rebinds a holder
     * to rows with the same id.
     */
    companion object {
        const val HeroBanner = 1
        const val MiniBanner = 2
        const val ProductBanner = 3
        const val MainBanner = 4
        const val ShowProduct = 5
        const val voucherBanner = 6
        const val VIDEOSBanner = 7
        const val TITLEBANNER = 8
        const val DYNAMIC_COLUMN_BANNER = 9
        const val TwinBanner = 10
        const val Video = 11
        const val article = 12
        const val glossary = 13
        const val ProductBrand = 14
        const val owntitle = 15
        const val tab_top = 16
        const val product_luxury = 17

    }

    /**
     * The sub_type!! throws NullPointerException for any section whose sub_type is null. Keys are
     * matched exactly, so "tab-top" (with a hyphen) gives 16, while "tab_top" falls to the else
     * branch and gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataPojo[position].sub_type!!) {
            "main" -> {
                MainBanner
            }
            "mini" -> {
                MiniBanner
            }
            "hero" -> {
                HeroBanner
            }
            "title" -> {
                // "title" sections share HeroBanner with "hero", so they get HeroBannerLayout
                // holders and are bound through setDataHero.
                HeroBanner
            }
            "product_class_banner" -> {
                ProductBanner
            }
            "product_brand_banner" -> {
                ProductBrand
            }
            "voucher_code_banner" -> {
                voucherBanner
            }
            "product" -> {
                ShowProduct
            }
            "video_manual" -> {
                VIDEOSBanner
            }
            "video" -> {
                Video
            }
            "dynamic_column_banner" -> {
                DYNAMIC_COLUMN_BANNER
            }
            "twin" -> {
                TwinBanner
            }
            "article" -> {
                article
            }
            "glossary" -> {
                glossary
            }
            "owntitle" -> {
                owntitle
            }
            "tab-top" -> {
                tab_top
            }
            "product_luxury" -> {
                product_luxury
            }
            else -> {
                // Any string not listed above becomes HeroBanner. The row is then bound with
                // setDataHero, which requires the section's banner to be non-null.
                HeroBanner
            }
        }
    }


    /**
     * RecyclerView sets holder.itemViewType from getItemViewType for the row the holder was
     * created for, so each cast matches the class built in onCreateViewHolder. Each !! throws if
     * the section lacks the field its type needs, for example a "mini" section with a null banner.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {

            // MainBanner reuses the MiniBannerLayout class but fills it through setDataMain
            // instead of setDataMini.
            MainBanner -> (holder as MiniBannerLayout).setDataMain(dataPojo[position].banner!!)


            MiniBanner ->
                (holder as MiniBannerLayout).setDataMini(dataPojo[position].banner!!)

            // VIDEOSBanner passes the whole section together with its video_manual, while Video
            // below passes only the video field.
            VIDEOSBanner ->
                (holder as YoutubeLandingLayout).setDataVideo(dataPojo[position], dataPojo[position].video_manual!!)

            Video ->
                (holder as YoutubeLandingLayout).setDataVideoShop(dataPojo[position].video!!)

            ProductBanner ->
                (holder as ProductLandingLayout).setProductData(dataPojo[position])

            voucherBanner ->
                (holder as VoucherLandingLayout).setDataVoucher(dataPojo[position])

            ShowProduct ->
                (holder as ProductListLandingLayout).setProductData(dataPojo[position])

            HeroBanner ->
                (holder as HeroBannerLayout).setDataHero(dataPojo[position].banner!!)
            // owntitle fills a LandingMainImageLayout, which is built from its own
            // activtity_landing_featured layout rather than the shared list layout.
            owntitle ->
                (holder as LandingMainImageLayout).setDataMain(dataPojo[position].banner!!)

            TITLEBANNER ->
                (holder as HeroBannerLayout).setDataHero(dataPojo[position].banner!!)

            DYNAMIC_COLUMN_BANNER ->
                (holder as DynamicColumnLayout).setDataDynamicColumn(dataPojo[position])

            TwinBanner ->
                (holder as TwinBannerLayout).setDataTwin(dataPojo[position].banner!!)

            // article and glossary share the ArticlePageLayout class but call different setters.
            // Their separate ids keep each holder bound to one kind of row.
            article ->
                (holder as ArticlePageLayout).setDataArticle(dataPojo[position].article!!)

            glossary ->
                (holder as ArticlePageLayout).setDataGlossary(dataPojo[position].glossary!!)

            // The same section is passed twice, along with its slugName and banner, and both of
            // those must be non-null.
            ProductBrand ->
                (holder as ProductBrandListLayout).setProductBrandData(dataPojo[position].slugName!!, dataPojo[position], dataPojo[position].banner!!, dataPojo[position])

            // banner and slugName must be non-null here, while title_section_display is passed
            // without any assertion.
            tab_top -> {
                (holder as TapTopBannerLayout).setDataMini(dataPojo[position].banner!!,dataPojo[position].slugName!!,dataPojo[position].title_section_display)
            }

            // catId and title are passed without non-null assertions, unlike most branches above.
            product_luxury ->  (holder as ShopLuxLandingLayout).setLuxuryData(dataPojo[position].catId,dataPojo[position].title)
        }
    }


    /**
     * The view type decides the holder class. All types inflate the shared
     * activity_mini_recyclerview layout except tab_top, owntitle, product_luxury and the fallback
     * branch, which each use their own layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            MiniBanner -> {
                // attachToRoot is false because RecyclerView attaches item views itself. Passing
                // parent still lets the inflated root get layout params suited to the
                // RecyclerView.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return MiniBannerLayout(view)
            }

            ProductBrand -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return ProductBrandListLayout(view)
            }


            // MainBanner builds the same holder class and layout as MiniBanner; only the setter
            // used in onBindViewHolder differs.
            MainBanner -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return MiniBannerLayout(view)
            }


            ProductBanner -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return ProductLandingLayout(view)
            }

            voucherBanner -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return VoucherLandingLayout(view)
            }

            ShowProduct -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return ProductListLandingLayout(view)
            }

            // The TITLEBANNER branch builds HeroBannerLayout, matching the class its bind branch
            // casts to.
            TITLEBANNER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return HeroBannerLayout(view)
            }

            HeroBanner -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return HeroBannerLayout(view)
            }

            tab_top -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.tap_top_banner, parent, false)
                return TapTopBannerLayout(view)
            }
            owntitle -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activtity_landing_featured, parent, false)
                return LandingMainImageLayout(view)
            }

            VIDEOSBanner -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return YoutubeLandingLayout(view)
            }

            DYNAMIC_COLUMN_BANNER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return DynamicColumnLayout(view)
            }

            Video -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return YoutubeLandingLayout(view)
            }

            TwinBanner -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return TwinBannerLayout(view)
            }

            article -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return ArticlePageLayout(view)
            }

            glossary -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return ArticlePageLayout(view)
            }

            product_luxury -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.shop_lux_layout, parent, false)
                return ShopLuxLandingLayout(view)
            }

            else -> {
                // Any view type without its own branch gets the same holder and layout as
                // owntitle.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activtity_landing_featured, parent, false)
                return LandingMainImageLayout(view)
            }
        }
    }

}
