/*
 * Provides pages for a ViewPager, one card per banner, each showing the banner's mobile image and
 * opening a destination screen when tapped. addData replaces the list and notifies the pager,
 * getCount reports its size, instantiateItem builds a page and destroyItem removes it. Each tap
 * first reports the banner id through ClickInterface, then picks a destination from bannerType and
 * the banner's own fields. The click listener reads the data field when tapped rather than when
 * the page is built, so a later addData changes what an existing page opens.
 */
package com.belvarel.soco.soco.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.BannerDetailPojo
import com.belvarel.soco.ui.get_member.activity.GetMemberHomeActivity
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.meetOurExpert.activity.ExpertReviewActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

class SocoBannerAdapter : PagerAdapter {
    private val ctx: Context
    /**
     * Nullable and starts empty; getCount reports 0 for null, but instantiateItem dereferences it
     * with !! when loading the image.
     */
    private var data: List<BannerDetailPojo>? = ArrayList()
    private val layoutInflater: LayoutInflater
    /**
     * -1 loads images with the default cached loader and CENTER_CROP loads them center-cropped;
     * any other value leaves the image view without a loaded image.
     */
    private var scaleType = -1
    /**
     * Compared case-insensitively with the shop and home string resources to choose which routing
     * rules a tap follows.
     */
    private var bannerType = ""
    private val clickInterface: ClickInterface

    /**
     * Leaves scaleType at -1 and bannerType empty, so images use default loading.
     */
    constructor(context: Context, clickInterface: ClickInterface) {
        ctx = context
        this.clickInterface = clickInterface
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    constructor(context: Context, scaleType: Int, bannerType: String, clickInterface: ClickInterface) {
        ctx = context
        this.scaleType = scaleType
        this.bannerType = bannerType
        this.clickInterface = clickInterface
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Stores the given list reference as is, replacing any earlier list, then tells the pager to
     * rebuild its pages.
     */
    fun addData(data: List<BannerDetailPojo>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return data?.size ?: 0
    }

    /**
     * The cast throws if the key is not a CardView, so the root of banner_view_image_container
     * must be a CardView.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as CardView
    }

    override fun instantiateItem(container: ViewGroup, index: Int): Any {
        val v = layoutInflater.inflate(R.layout.banner_view_image_container, container, false)
        val img = v.findViewById<AppCompatImageView>(R.id.image)

        v.setOnClickListener {
            // getOrNull gives a null id instead of throwing when the index no longer fits the
            // current list.
            clickInterface.onBannerClicked(data?.getOrNull(index)?.bannerId)
            if (bannerType.equals(ctx.resources?.getString(R.string.shop), true)) {
                val intent = Intent(ctx, ShopBrandProfileActivity::class.java)
                // Guards the !! accesses below against a list that shrank since the page was
                // built.
                if (data != null && index >= 0 && index < data!!.size) {

                    // An action needs a name, a non-null id and an id other than "0"; any other
                    // banner in shop mode can only open its urlBrand in the in-app browser.
                    if (data!![index].activityPojo != null && data!![index].activityPojo?.name != null && data!![index].activityPojo?.id != null && data!![index].activityPojo?.id!! != "0") {
                        val cat = data!![index].activityPojo!!.name!!
                        if (cat == ctx.resources?.getString(R.string.show_product)) {

                            intent.setClass(ctx, ProductDetailActivity::class.java)
                            // toInt throws NumberFormatException if the id is not a decimal
                            // integer.
                            intent.putExtra("product_id", data!![index].activityPojo!!.id!!.toInt())
                            ctx.startActivity(intent)

                        } else if (cat == ctx.resources?.getString(R.string.egift)) {
                            EGiftCardContainerActivity.start(ctx, data!![index].activityPojo!!.id!!.toInt())
                        } else if (cat == ctx.resources?.getString(R.string.product_by_manufature)) {
                            // Uses the intent created above, which still targets
                            // ShopBrandProfileActivity, and passes the id as a String rather than
                            // an Int.
                            intent.putExtra("ARG_BRAND_ID", data!![index].activityPojo!!.id!!)
                            ctx.startActivity(intent)
                        } else if (cat == ctx.resources?.getString(R.string.product_by_caetegory)) {
                            CategoryPromoActivity.start(ctx, data!![index].activityPojo!!.id!!, data?.get(index)?.urlBrand)

                        } else if (cat == ctx.resources?.getString(R.string.landing_page)) {
                            // Two named value types get dedicated screens. Any other non-empty
                            // value type goes to the generic landing page, otherwise a non-empty
                            // urlBrand opens in the browser, otherwise nothing happens.
                            if (data!![index].activityPojo?.value_type == ctx.resources?.getString(R.string.sociolla_universe)) {
                                intent.setClass(ctx, LandingPageActivity::class.java)
                                intent.putExtra("landing_Page_name", data!![index].activityPojo?.value_type)
                                ctx.startActivity(intent)

                            } else if (data!![index].activityPojo?.value_type == ctx.resources?.getString(R.string.reason_why)) {
                                intent.setClass(ctx, LandingJanPageActivity::class.java)
                                intent.putExtra("landing_Page_name", data!![index].activityPojo?.value_type)
                                ctx.startActivity(intent)
                            } else if(!data!![index].activityPojo?.value_type.isNullOrEmpty()){
                                LandingPageGenericActivity.start(ctx,data!![index].activityPojo?.value_type!!)
                            }else if(!data!![index].urlBrand.isNullOrEmpty()){
                                InAppBrowserActivity.start(ctx,data!![index].urlBrand!!,ctx.resources?.getString(R.string.soco_by_sociolla)!!)
                            }

                        } else if (cat == ctx.resources?.getString(R.string.product_by_promo_caetegory)) {
                            CategoryPromoActivity.start(ctx, data!![index].activityPojo!!.id!!, data?.get(index)?.urlBrand)
                        } else if (cat == "our_store") {
                            SelectStoreActivity.start(ctx, true)
                        } else if (cat == "store_promo_page_list") {
                            SelectStoreActivity.start(ctx, false, null, true)
                        } else {

                            // Unrecognised action names fall back to the banner URL when one is
                            // present.
                            if(!data!![index].urlBrand.isNullOrEmpty()){
                                InAppBrowserActivity.start(ctx,data!![index].urlBrand!!,ctx.resources?.getString(R.string.soco_by_sociolla)!!)
                            }

                        }

                        // Logged only when the banner had a valid action, after navigation starts.
                        // The fallback branch below logs nothing, and null fields appear as "null"
                        // inside the name string.
                        val eventLog = FirebaseAnalyticsHelper(ctx)
                        eventLog.setId(ctx.resources?.getString(R.string.banner_home))
                        eventLog.setName("Banner nameA: ${data!![index].title} Banner nameB: ${data!![index].activityPojo?.name}Banner nameC: ${data!![index].urlBrand}")
                        eventLog.sendEvent()

                        return@setOnClickListener

                    }else{
                        if(!data!![index].urlBrand.isNullOrEmpty()){
                            InAppBrowserActivity.start(ctx,data!![index].urlBrand!!,ctx.resources?.getString(R.string.soco_by_sociolla)!!)
                        }
                    }



                }
            }
            else if (bannerType.equals(ctx.resources?.getString(R.string.home), true)
                && data?.getOrNull(index)?.location.isNullOrEmpty().not()){

                // Expert-choice banners without a URL open the expert review screen
                if (data?.getOrNull(index)?.location.equals("expert-choice-banner", false)
                    && data?.getOrNull(index)?.urlBrand.isNullOrEmpty()) {
                    // This check runs only in home mode when location is non-empty. Home branches
                    // are tried in order and the first match wins, so a banner with a location
                    // never reaches the campaign, URL or member branches.
                    ctx.startActivity(Intent(ctx, ExpertReviewActivity::class.java))
                } else if (!data?.getOrNull(index)?.urlBrand.isNullOrEmpty()) {
                    // Opens nothing if the title resource resolves to null.
                    data?.getOrNull(index)?.urlBrand?.let { url ->
                        ctx.resources?.getString(R.string.soco_by_sociolla)?.let { it2 ->
                            InAppBrowserActivity.start(ctx, url, it2)
                        }
                    }
                }

            }
            else if (bannerType.equals(ctx.resources?.getString(R.string.home), true)
                && data?.getOrNull(index)?.more_info != null
                && data?.getOrNull(index)?.more_info?.page_type != null
                && data?.getOrNull(index)?.more_info?.value_type != null) {

                // Reached only when location is empty. Other page types do nothing here and do not
                // fall through to the URL branch below.
                if (data?.getOrNull(index)?.more_info?.page_type == "great_mission_landing_page") {
                    Utils.openCampaignPage(ctx, data?.get(index)?.more_info?.code, data?.getOrNull(index)?.urlBrand)
                }

            }
            else if (bannerType.equals(ctx.resources?.getString(R.string.home), true)
                && !data?.getOrNull(index)?.urlBrand.isNullOrEmpty()) {
                // Reached only when location is empty and more_info lacks page_type or value_type.
                data?.getOrNull(index)?.urlBrand?.let { url ->
                    ctx.resources?.getString(R.string.soco_by_sociolla)?.let { it2 ->
                        InAppBrowserActivity.start(ctx, url, it2)
                    }
                }
            }
            else if (bannerType.equals(ctx.resources?.getString(R.string.home), true)
                && data?.getOrNull(index)?.screenType == "mgm-android") {

                // Opens only when location is empty, more_info is incomplete and urlBrand is
                // empty.
                GetMemberHomeActivity.start(ctx)
            }

        }

        // Uses !! on data, so this throws if the list was set to null before pages are built.
        if (scaleType == -1)
            ImageUtils.setImageByUrlAndCache(ctx, img, data!![index].imageMobile)
        else if (scaleType == CENTER_CROP) {
            ImageUtils.showImageWithCacheCenterCrop(ctx, img, data!![index].imageMobile)
        }

        // The inflated view is both the added page and the key handed back to the pager, which
        // isViewFromObject and destroyItem depend on.
        container.addView(v)
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as CardView)
    }

    /**
     * The callback runs on every tap before any navigation, even when the id is null or no
     * destination matches.
     */
    interface ClickInterface {
        fun onBannerClicked(bannerId: String?)
    }

    companion object {
        /**
         * scaleType value that selects center-crop image loading.
         */
        private const val CENTER_CROP = 8080
    }
}
