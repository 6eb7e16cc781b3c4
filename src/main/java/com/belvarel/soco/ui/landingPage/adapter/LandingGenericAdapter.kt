/*
 * Renders a landing page as a RecyclerView whose rows are Section objects, each shown through one
 * of several holder classes. getItemViewType maps a section's sub_type string, and for "hero" its
 * is_banner_slider flag, to an integer view type. onCreateViewHolder inflates a layout and builds
 * the holder class for that type. onBindViewHolder works out the type again for the position,
 * casts the holder to that class and passes it the section or one of its parts. promoTabName and
 * tabKeyData are shared state that only tab banner rows read, and they are read at bind time.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.ui.landingPage.customlayout.ArticlePageLayout
import com.belvarel.soco.ui.landingPage.customlayout.CountDownLayout
import com.belvarel.soco.ui.landingPage.customlayout.DynamicColumnLayout
import com.belvarel.soco.ui.landingPage.customlayout.HeroBannerLayout
import com.belvarel.soco.ui.landingPage.customlayout.HeroSliderView
import com.belvarel.soco.ui.landingPage.customlayout.LandingFlashSaleLAyout
import com.belvarel.soco.ui.landingPage.customlayout.LandingMainImageLayout
import com.belvarel.soco.ui.landingPage.customlayout.MiniBannerLayout
import com.belvarel.soco.ui.landingPage.customlayout.ProductLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.ProductListLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.TwinBannerLayout
import com.belvarel.soco.ui.landingPage.customlayout.VoucherLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.YoutubeLandingLayout

/**
 * dataPojo supplies one row per Section, while tabKeyData is never indexed here and is handed
 * whole to each tab banner row.
 */
class LandingGenericAdapter(private var dataPojo: ArrayList<Section>,private var tabKeyData : ArrayList<Section>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This field is public and also written through setPromoTabName, so either route changes what
     * the next tab banner bind receives.
     */
    @JvmField var promoTabName : String?=null

    /**
     * The count is the list size with no extra header or footer rows, so an empty list shows
     * nothing and never calls the other methods.
     */
    override fun getItemCount(): Int {
        return dataPojo.size
    }

    /**
     * A null sub_type becomes "", which matches no branch and so drops to the HERO_BANNER
     * fallback. For example, sub_type "hero" with is_banner_slider true gives SLIDER_HERO (15),
     * the same type as "hero_slider".
     */
    override fun getItemViewType(position: Int): Int {
        when(dataPojo[position].sub_type?:"" ){
            "main" ->{
                return MAIN_BANNER
            }
            "hero" ->{
                // "hero" is the only sub_type whose type also depends on a second field, so the
                // same string can produce two different holder classes.
                if(dataPojo[position].is_banner_slider){
                    return SLIDER_HERO
                }else{
                    return HERO_BANNER
                }

            }
            "tab_banner" ->{
                return TAB_BANNER
            }
            "hero_slider" ->{
                return SLIDER_HERO
            }

            "mini" ->{
                return MINI_BANNER
            }
            "title" ->{
                return TITLE_HERO_BANNER
            }
            "video" ->{
                return VIDEO
            }
            "twin" ->{
                return TWIN_BANNER
            }
            "video_manual" ->{
                return VIDEO_BANNER
            }
            "dynamic_column_banner"->
            {
                return DYNAMIC_COLUMN_BANNER
            }
            "voucher_code_banner" ->{
                return VOUCHER_BANNER
            }
            "product_class_banner" ->{
                return PRODUCT_BANNER
            }
            "product" ->{
                return SHOW_PRODUCT
            }
            "countdown_banner" ->{
                return COUNT_DOWN_BANNER
            }
            "regular_flashsale" ->{
                return FLASH_SALE
            }
            "article" ->{
                return ARTICLE
            }



        }
       // Any unlisted sub_type lands here and is drawn by HeroBannerLayout, so such a section
       // still needs a non-null banner when it binds.
       return HERO_BANNER
    }


    /**
     * The type is recomputed from dataPojo instead of read from the holder, so the section at this
     * position must still have the sub_type used when the holder was created, or the casts below
     * throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        when(getItemViewType(position)){


            MAIN_BANNER->{
                val layout=holder as LandingMainImageLayout
                // The !! throws NullPointerException when a section of this type has no banner,
                // and every branch that reads banner, video, video_manual or article behaves the
                // same way.
                layout.setDataMain(dataPojo[position].banner!!)
            }
            HERO_BANNER->{
                val layout=holder as HeroBannerLayout
                layout.setDataHero(dataPojo[position].banner!!)
            }
            MINI_BANNER->{
                val layout=holder as MiniBannerLayout
                layout.setDataMini(dataPojo[position].banner!!)
            }
            TITLE_BANNER->{
                val layout=holder as HeroBannerLayout
                layout.setDataHero(dataPojo[position].banner!!)
            }
            TWIN_BANNER->{
                val layout=holder as TwinBannerLayout
                layout.setDataTwin(dataPojo[position].banner!!)
            }
            TAB_BANNER->{
                // TabBannerLayout gets the current promoTabName and the whole tabKeyData list
                // along with its own banner.
                val layout=holder as TabBannerLayout
                layout.setPromoTab(promoTabName)
                layout.setDataMini(dataPojo[position].banner!!, tabKeyData)

            }
            TITLE_HERO_BANNER->{
                val layout=holder as HeroBannerLayout
                layout.setDataHero(dataPojo[position].banner!!)
            }
            VIDEO_BANNER ->{
                val layout=holder as YoutubeLandingLayout
                // "video_manual" and "video" both use YoutubeLandingLayout but call different
                // setters: this one gets the whole section plus video_manual, while VIDEO gets
                // only the video part.
                layout.setDataVideo(dataPojo[position],dataPojo[position].video_manual!!)
            }
            DYNAMIC_COLUMN_BANNER->{
                val layout=holder as DynamicColumnLayout
                // Dynamic column, voucher and both product types receive the entire Section
                // without !!, so any null checks are left to those holders.
                layout.setDataDynamicColumn(dataPojo[position])
            }
            VIDEO ->{
                val layout=holder as YoutubeLandingLayout
                layout.setDataVideoShop(dataPojo[position].video!!)
            }
            VOUCHER_BANNER ->{
                val layout=holder as VoucherLandingLayout
                layout.setDataVoucher(dataPojo[position])
            }
            PRODUCT_BANNER ->{
                val layout=holder as ProductLandingLayout
                layout.setProductData(dataPojo[position])
            }
            SHOW_PRODUCT ->{
                val layout=holder as ProductListLandingLayout
                layout.setProductData(dataPojo[position])
            }
            COUNT_DOWN_BANNER ->{
                val layout=holder as CountDownLayout
                layout.setDataMini(dataPojo[position].banner!!)
            }
            FLASH_SALE ->{
                val layout=holder as LandingFlashSaleLAyout

                // The flash sale row is bound without any data from its section, so its position
                // in dataPojo only decides where it appears.
                layout.shopFlashSaleList()
            }
            ARTICLE ->{
                val layout=holder as ArticlePageLayout
                layout.setDataArticleNew(dataPojo[position].article!!)
            }
            SLIDER_HERO->{
                val view=holder as HeroSliderView
                // This branch serves both "hero" sections with the slider flag and "hero_slider"
                // sections, because both map to SLIDER_HERO.
                view.setData(dataPojo[position].banner!!)
            }



        }



    }

    /**
     * Most types share activity_mini_recyclerview, while MAIN_BANNER, FLASH_SALE, TAB_BANNER and
     * SLIDER_HERO inflate their own layouts. attachToRoot is false because RecyclerView attaches
     * the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {

        // Every branch, including else, assigns this val exactly once, which is what lets it be
        // declared without an initial value.
        val holder:RecyclerView.ViewHolder
        when(viewType) {
            MAIN_BANNER->{
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.activtity_landing_featured, parent, false)
                holder=LandingMainImageLayout(view)
            }
            HERO_BANNER -> {
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
                 holder=HeroBannerLayout(view)
            }
            MINI_BANNER->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
                holder=MiniBannerLayout(view)
            }
            TITLE_BANNER->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
                holder=HeroBannerLayout(view)
            }
            TITLE_HERO_BANNER->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
                holder=HeroBannerLayout(view)
            }
            VIDEO_BANNER ->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
                holder=YoutubeLandingLayout(view)

            }
            COUNT_DOWN_BANNER->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
                holder=CountDownLayout(view)
            }
            TWIN_BANNER->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
                holder=TwinBannerLayout(view)

            }
            DYNAMIC_COLUMN_BANNER ->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
                holder=DynamicColumnLayout(view)
            }
            VIDEO ->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
                holder=YoutubeLandingLayout(view)

            }
            VOUCHER_BANNER ->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
                holder=VoucherLandingLayout(view)
            }
            PRODUCT_BANNER->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
                holder=ProductLandingLayout(view)
            }
            SHOW_PRODUCT->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
                holder=ProductListLandingLayout(view)
            }
            FLASH_SALE ->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.flash_root_product, parent, false)
                holder=LandingFlashSaleLAyout(view)
            }
            ARTICLE ->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_mini_recyclerview, parent, false)
                holder=ArticlePageLayout(view)
            }
            TAB_BANNER->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.tap_top_banner, parent, false)
                // The holder class here must match the cast in onBindViewHolder's TAB_BANNER
                // branch, because a different class would fail at bind time.
                holder=TabBannerLayout(view)
            }
            SLIDER_HERO->{
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.hero_slider_layout, parent, false)
                holder=HeroSliderView(view)

            }
            else -> {
                // A viewType with no case here is built as LandingMainImageLayout with the
                // featured layout.
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.activtity_landing_featured, parent, false)
                 holder=LandingMainImageLayout(view)
            }



        }




        return  holder
    }




    /**
     * RecyclerView pools holders by these integers, so each value must stay unique. Two types
     * sharing a value would let a pooled holder of one class reach a cast for another class.
     */
    companion object{
        const val HERO_BANNER=1
        const val MINI_BANNER=2
        const val PRODUCT_BANNER=3
        const val MAIN_BANNER=4
        const val TAB_BANNER=13
        const val SHOW_PRODUCT=5
        const val VOUCHER_BANNER=6
        const val VIDEO_BANNER =7
        const val TITLE_BANNER=8
        const val DYNAMIC_COLUMN_BANNER=9 ///// dynamic_column_banner
        const val TWIN_BANNER = 10 // twin
        const val VIDEO =11 ///  video
        const val TITLE_HERO_BANNER=12 ///  title
        const val COUNT_DOWN_BANNER=14 ///  countdown_banner
        const val SLIDER_HERO=15
        const val FLASH_SALE =16
        const val ARTICLE = 17
        const val LANDING_MAIN_SLIDER=18


        const val SHOW_PRODUCT_WITH_BANNER=19
        const val PRODUCT_CATEGORY_TAB=20
        const val PRODUCT_SLIDING =21
    }
    /**
     * Only the field is updated, with no notify call, so tab banner rows already on screen keep
     * the old name until they are bound again.
     */
    fun setPromoTabName(promoTabName : String?){
        this.promoTabName = promoTabName
    }

}
