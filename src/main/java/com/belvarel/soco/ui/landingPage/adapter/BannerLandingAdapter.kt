/*
 * Supplies ViewPager pages for landing banners, each an image loaded from the banner's
 * banner_link_mobile. addData replaces the list and notifies the pager. getItemPosition then
 * forces every page to be rebuilt, so the new images appear. Only when bannerType is "shop" (any
 * case) does a tap route by the banner's activity name to a product detail, brand profile or
 * e-gift card screen. Each page is identified by its own view object, which instantiateItem
 * returns and destroyItem removes.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.landingpage.MainBannerList2
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

class BannerLandingAdapter : PagerAdapter{
    private var data: List<MainBannerList2> = ArrayList()
    private var context: Context
    private var layoutInflater: LayoutInflater
    private var imageUtils = ImageUtils()
    private var scaleType = -1
    /**
     * The one-argument constructor leaves this at its default, which is not "shop", so those pages
     * do nothing when tapped.
     */
    private var bannerType = ""

    constructor(context: Context) {
        this.context = context
        this.layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    constructor(context: Context, scaleType: Int, bannerType: String) {
        this.context = context
        this.scaleType = scaleType
        this.bannerType = bannerType
        this.layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Keeps a reference to the given list rather than a copy, then notifies the pager so pages are
     * rebuilt.
     */
    fun addData(dataList: java.util.ArrayList<MainBannerList2>) {
        data = dataList
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The item is the view returned by instantiateItem, so this cast matches the cast made
        // there.
        container.removeView(item as AppCompatImageView)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun instantiateItem(container: ViewGroup, index: Int): Any {
        // Inflated with attachToRoot false; the view is added to the container explicitly below.
        val view: View = layoutInflater.inflate(R.layout.banner_view_image_container, container, false)

        view.setOnClickListener {
            if (bannerType.equals("shop", true)) {
                val intent = Intent(context, ShopBrandProfileActivity::class.java)
                data?.let {  dLists ->
                    if (index >= 0) {
                        if (index < dLists.size) {
                            // Banners whose activity id is "0" are skipped. activity is
                            // force-unwrapped, so a banner with a null activity throws here.
                            if (dLists[index].activity!!.id != "0") {
                                when (data[index].activity!!.name) {
                                    "show_product" -> {
                                        // The intent first built for the brand profile is
                                        // retargeted to product detail. The id is parsed to an
                                        // Int, so "123" becomes 123, and non-numeric text throws
                                        // NumberFormatException.
                                        intent.setClass(context, ProductDetailActivity::class.java)
                                        intent.putExtra(
                                            "product_id",
                                            data[index].activity!!.id!!.toInt()
                                        )
                                        context.startActivity(intent)
                                    }
                                    "product_by_manufacturer" -> {
                                        // The brand profile receives the id as the raw string,
                                        // unparsed.
                                        intent.putExtra("ARG_BRAND_ID", data[index].activity!!.id)
                                        context.startActivity(intent)
                                    }
                                    "egift"  -> {
                                        // E-gift cards open through the activity's own start
                                        // helper with the parsed id. Activity names other than
                                        // these three are ignored.
                                        EGiftCardContainerActivity.start(
                                            context,
                                            data[index].activity!!.id!!.toInt()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Requires the layout's root view to be an AppCompatImageView, the same type destroyItem
        // and isViewFromObject cast to.
        imageUtils.showImageDefault(context, (view as AppCompatImageView), data[index].banner_link_mobile)
        container.addView(view)

        return view
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == (item as AppCompatImageView)
    }

    override fun getItemPosition(item: Any): Int {
        // Returning POSITION_NONE for every page makes the ViewPager destroy and recreate all
        // pages after notifyDataSetChanged. Without it, pages already shown would keep their old
        // images after addData.
        return POSITION_NONE
    }

}
