/*
 * Builds one pager page per entry in dataImages, so the page count follows that list. Each page
 * fills a card in one of two ways. An "image" entry shows its picture, and a tap logs a banner
 * click before routing through the matching Banner in data. Every other entry shows a YouTube
 * thumbnail, and a tap opens a bottom-sheet player. mCurrentPosition is shared between page setup
 * and setPrimaryItem so a HeightWrappingViewPager is remeasured only when the visible page
 * changes.
 */
package com.belvarel.soco.ui.newarrival.view

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.model.landingpage.Mobile
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.helper.fragments.BottomPlayerFragment
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

class ProductSliderAdapter (private val ctx: Context, private var dataImages: ArrayList<Mobile?>?, private var data : List<Banner>) : PagerAdapter() {
    /**
     * Starts at -1 because positions are never negative, so the first setPrimaryItem call always
     * triggers a remeasure.
     */
    private var mCurrentPosition = -1
    override fun getCount(): Int {
       // A null list gives zero pages rather than failing.
       return if(dataImages!=null) dataImages !!.size else 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key returned by instantiateItem is the inflated root view itself, so a page matches
        // when it is that same view.
        return view == `object` as ViewGroup
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // setPrimaryItem is called many times during a scroll, and this check limits remeasuring
        // to real page changes; mCurrentPosition only advances when the container is a
        // HeightWrappingViewPager.
        if (position != mCurrentPosition) {
            if (container is HeightWrappingViewPager) {
                val fragment = `object` as ViewGroup
                mCurrentPosition = position
                container.measureCurrentView(fragment)
            }
        }
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val rootView =
            inflater.inflate(R.layout.product_slider_image_container, container, false)
        val arrivalImageView: AppCompatImageView =
            rootView.findViewById(R.id.arrivalImageBanner)
        val playIcon : ImageView = rootView.findViewById(R.id.arrivalVideoPlayBanner)
        val parentLayout : CardView = rootView.findViewById(R.id.bannerLayout)
        // An empty or null list hides the card instead of binding data.
        if((dataImages?.size?:0)>0){
            parentLayout.visibility = View.VISIBLE
            // Only the exact type "image" takes this branch; any other type, including null, is
            // treated as a video.
            if(dataImages ?.get(position)?.type.equals("image")){
                playIcon.visibility=View.GONE
                ImageUtils.showImageWithoutPlaceHolder(arrivalImageView, dataImages?.get(position)?.url)
                parentLayout.setOnClickListener {
                    // data is read with the same position as dataImages when the tap happens, so
                    // data needs an entry at every image position or this throws
                    // IndexOutOfBoundsException.
                    val bannerPosition = data[position].position
                    MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                        data[position].title,
                        ctx.getString(R.string.hero_banner),
                        data[position].url,
                        bannerPosition,
                        data[position].start_date, data[position].end_date
                    )
                    Log.e("data","size"+data!!.size)
                    // When an enabled event timer is present, the tap only adds a calendar
                    // reminder and never navigates.
                    if(data[position].more_info?.event_timer != null && data[position].more_info?.event_timer?.enable == true){
                        Utils.addEventReminderCalender(ctx, data[position].more_info!!.event_timer!!)

                    } else {
                        Log.e("data","ShopBrandProfileActivity"+data[position].more_info?.mobile_apps_link)

                        // Built in advance for the brand-profile case; the show_product branch
                        // retargets this same intent with setClass.
                        val intent = Intent(ctx, ShopBrandProfileActivity::class.java)
                        val pageType: String? = data[position].more_info?.mobile_apps_link?.page_type
                        // A page_type that matches no branch does nothing here.
                        when(pageType){
                            "landing_page"->{
                                // Throws a NullPointerException if mobile_apps_link or value_type
                                // is missing.
                                val valueType : String = data[position].more_info?.mobile_apps_link!!.value_type!!
                                LandingPageGenericActivity.start(ctx, valueType)
                            }
                            "see_more_flash_sale_banner"->{
                                FlashSaleActivity.start(ctx, "")
                            }
                            "product_by_manufacturer"->{
                                intent.putExtra("ARG_BRAND_ID", data[position].more_info?.mobile_apps_link?.value_type)
                                // The page_tab value selects the starting tab: "promo" gives 2,
                                // "product" gives 1, and any other value gives 0.
                                intent.putExtra("CURRENT_PAGE",  if(data[position].more_info?.mobile_apps_link?.page_tab == "promo") 2 else if(data[position].more_info?.mobile_apps_link?.page_tab == "product") 1 else 0)
                                ctx.startActivity(intent)
                            }
                            "product_by_promo_category"->{
                                val valueType : String = data[position].more_info?.mobile_apps_link!!.value_type!!
                                CategoryPromoActivity.start(ctx, valueType, data[position].url)
                            }
                            "store_promo_page_list"->{
                                SelectStoreActivity.start(ctx, false, null, true)
                            }
                            "great_mission_landing_page"->{
                                Utils.openCampaignPage(ctx,data[position].more_info?.code,data[position].url)
                            }
                            "our_store"->{
                                SelectStoreActivity.start(ctx, true)
                            }
                            "egift"->{
                                val valueType : String = data[position].more_info?.mobile_apps_link?.value_type!!
                                // A value_type that is not numeric makes toInt throw
                                // NumberFormatException.
                                EGiftCardContainerActivity.start(ctx, valueType.toInt())

                            }
                            "product_by_main_category"->{
                                val valueType : String? = data[position].more_info?.mobile_apps_link!!.value_type
                                // A null or empty value_type skips navigation without any error.
                                if(!valueType.isNullOrEmpty()) {
                                    ShopByDepartmentDetailActivity1.start(
                                        ctx,
                                        "Shop",
                                        valueType,
                                        0,
                                        "",
                                        Children(),
                                        true
                                    )
                                }
                            }
                            "show_product"->{
                                intent.setClass(ctx, ProductDetailActivity::class.java)
                                // A null value_type puts a null extra, and a non-numeric value
                                // throws NumberFormatException.
                                intent.putExtra("product_id", data[position].more_info?.mobile_apps_link?.value_type?.toInt())
                                ctx.startActivity(intent)
                            }
                            "product_by_category"->{
                                val valueType : String = data[position].more_info?.mobile_apps_link!!.value_type!!
                                CategoryPromoActivity.start(ctx, valueType, data[position].url)

                            }
                        }
                        // Fallback used only when there is no page_type at all and the banner has
                        // a URL; an unknown non-empty page_type opens nothing.
                        if(pageType.isNullOrEmpty() && data[position].url.isNotEmpty())
                            InAppBrowserActivity.start(ctx, data[position].url, "Example Beauty Store")
                    }

                }
            }else{
                playIcon.visibility=View.VISIBLE
                // The thumbnail URL comes from the video id extracted from the entry URL, which
                // may be null.
                val videoId: String? = Utils.getVideoIdYouTube(dataImages?.get(position)?.url)
                val urlImageSlider: String = YoutubeUtils.getImageThumb(videoId)
                ImageUtils.showImageWithoutPlaceHolder(arrivalImageView, urlImageSlider)
                parentLayout.setOnClickListener{
                    // Rebuilds an embed URL from the extracted id and parses it again; a null
                    // result means the tap does nothing.
                    val videoID = YoutubeUtils.getVideoId("https://www.youtube.com/embed/$videoId")
                    if (videoID != null) {
                        val bottomPlayerFragment = BottomPlayerFragment.newInstance(videoID, "")
                        bottomPlayerFragment.show(
                            (rootView.context as FragmentActivity).supportFragmentManager,
                             "Bottom player sheet Dialog Fragment"
                        )
                    }
                }
            }
        }else{
            parentLayout.visibility = View.GONE
        }
        // Adding the view here and returning it as the key is what lets isViewFromObject match it
        // and destroyItem remove it.
        container.addView(rootView)
        return rootView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ViewGroup)
    }
}
