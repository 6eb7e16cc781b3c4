/*
 * Supplies hero banner pages to a ViewPager from a list of Banner objects. Each page is an
 * inflated card whose image is loaded from the banner's mobile image URL. A tap reads the banner
 * at that index at click time and routes on its mobile_apps_link page_type to a store, landing,
 * campaign, category, flash sale, product, brand or e-gift screen. Banners with no page_type but
 * with a url open in the in-app browser instead. addData swaps the whole list and notifies the
 * pager, and the inflated root view also serves as the page key, so isViewFromObject and
 * destroyItem both cast it to CardView.
 */
package com.belvarel.soco.adapter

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
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.banner.Banner
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

class CategoryHeroSlideViewAdapter : PagerAdapter {

    private var layoutInflater: LayoutInflater
    private var ctx: Context
    /**
     * Nullable; getCount reports 0 pages when it is null.
     */
    private var data: List<Banner>? = mutableListOf()
    /**
     * Stays empty unless the two-argument constructor is used.
     */
    private var bannerType = ""

    /**
     * Neither constructor has a field initializer for ctx or layoutInflater, so each must assign
     * both. This one leaves bannerType as "" and bannerRadius as null.
     */
    constructor(context: Context) {
        this.ctx = context
        layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }


    /**
     * Keeps the caller's list reference rather than copying it. Under PagerAdapter's default
     * getItemPosition, pages already built are not recreated, but their click handlers look up
     * data by index when clicked, so they act on the new list.
     */
    fun addData(data: List<Banner>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return data?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The cast throws if the key is not a CardView, so the root of hero_banner_image_container
        // must be a CardView. The comparison matches the page view against the key that
        // instantiateItem returned.
        return view == `object` as CardView
    }

    override fun instantiateItem(container: ViewGroup, index: Int): Any {
        val view = layoutInflater.inflate(R.layout.hero_banner_image_container, container, false)

        val imageView = view.findViewById<AppCompatImageView>(R.id.image)

        bannerRadius?.let {
            val imageCardView = view.findViewById<CardView>(R.id.imageCard)
            imageCardView.radius = it
        }

        imageView.setOnClickListener {
            // Created up front but used only by show_product, which retargets it to
            // ProductDetailActivity, and by product_by_manufacturer.
            val intentToBrand = Intent(ctx, ShopBrandProfileActivity::class.java)
            // The list may have been swapped for a shorter one since this page was built, and this
            // check skips a tap whose index is now past the end.
            if ((data?.size ?: 0) > index) {
                    // A null link or null page_type falls to the empty else branch; the url
                    // fallback after the when covers those banners.
                    when (data?.get(index)?.more_info?.mobile_apps_link?.page_type) {
                        "store_promo_page_list" -> {
                            SelectStoreActivity.start(ctx, false, null, true)
                        }
                        "landing_page" -> {
                            // value_type must be non-null in this branch and in the others that
                            // use !!, or a NullPointerException is thrown on tap.
                            LandingPageGenericActivity.start(
                                ctx,
                                Utils.getValueType(data?.get(index)?.more_info?.mobile_apps_link!!.value_type!!)
                            )
                        }
                        "our_store" -> {
                            SelectStoreActivity.start(ctx, true)
                        }
                        "great_mission_landing_page" -> {
                            Utils.openCampaignPage(ctx, data?.get(index)?.more_info?.code, data?.get(index)?.url)
                        }
                        "product_by_main_category" -> {
                            // Opens the department screen only when the derived value is
                            // non-empty; otherwise the tap does nothing here.
                            if (Utils.getValueType(data?.get(index)?.more_info?.mobile_apps_link!!.value_type!!).isNotEmpty()) {
                                ShopByDepartmentDetailActivity1.start(
                                    ctx,
                                    "Shop",
                                    Utils.getValueType(data?.get(index)?.more_info?.mobile_apps_link!!.value_type!!),
                                    0,
                                    "",
                                    category = Children(),
                                    isParrent = true
                                )
                            }
                        }
                        "product_by_category" -> {
                            val categoryId =
                                Utils.getValueType(data?.get(index)?.more_info?.mobile_apps_link!!.value_type!!)
                            // Category and promo-category links open the same screen with the same
                            // arguments.
                            CategoryPromoActivity.start(ctx, categoryId, data?.get(index)?.url)
                        }
                        "product_by_promo_category" -> {
                            val categoryId =
                                Utils.getValueType(data?.get(index)?.more_info?.mobile_apps_link!!.value_type!!)
                            CategoryPromoActivity.start(ctx, categoryId, data?.get(index)?.url)
                        }
                        "see_more_flash_sale_banner" -> {
                            FlashSaleActivity.start(ctx, "")
                        }
                        "show_product" -> {
                            intentToBrand.setClass(ctx, ProductDetailActivity::class.java)
                            val productId = Utils.getValueType(data?.get(index)?.more_info?.mobile_apps_link?.value_type!!)
                            // The value must parse as an Int, or toInt throws
                            // NumberFormatException.
                            intentToBrand.putExtra("product_id", productId.toInt())
                            ctx.startActivity(intentToBrand)
                        }
                        "product_by_manufacturer" -> {
                            val brandId =
                                Utils.getValueType(data?.get(index)?.more_info?.mobile_apps_link?.value_type!!)
                            intentToBrand.putExtra("ARG_BRAND_ID",brandId)
                            ctx.startActivity(intentToBrand)

                        }
                        "egift" -> {
                            // The same Int parsing rule applies to the e-gift id.
                            val egiftId =
                                Utils.getValueType(data?.get(index)?.more_info?.mobile_apps_link?.value_type!!).toInt()
                            EGiftCardContainerActivity.start(ctx, egiftId)
                        }
                        else -> { }
                    }

                //Check if there is url with empty page_type for open web browser url
                val pageType = data?.get(index)?.more_info?.mobile_apps_link?.page_type
                // Runs after the when, but a null or empty page_type leads only to the no-op else
                // branch, so only those banners can reach the browser. For example, page_type ""
                // with a url set opens the browser, while page_type "egift" never does.
                if (pageType.isNullOrEmpty() && !data?.get(index)?.url.isNullOrEmpty()) {
                    InAppBrowserActivity.start(
                        ctx,
                        data?.get(index)?.url!!,
                        "Example Beauty Store"
                    )
                }
            }
        }
        // Loaded when the page is built, not on tap. A null mobile URL is passed straight to
        // ImageUtils.
        val url = data?.get(index)?.image?.mobile
        ImageUtils.setImageByUrlAndCache(
            ctx,
            imageView,
            url
        )

        // The pager requires the page to be added to the container, and the same view is returned
        // as its key.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the view that instantiateItem added and returned as the key.
        container.removeView(`object` as CardView)
    }

    /**
     * Stays null unless assigned; when set, instantiateItem applies it as the imageCard corner
     * radius.
     */
    private var bannerRadius: Float? = null
    /**
     * Same setup as the one-argument constructor, and it also stores bannerType.
     */
    constructor(context: Context, bannerType: String) {
        this.ctx = context
        this.bannerType = bannerType
        layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
