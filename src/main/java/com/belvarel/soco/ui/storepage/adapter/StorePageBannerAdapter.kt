/*
 * Supplies ViewPager pages for store-page promo banners. Each page inflates a banner layout and
 * loads the first "mobile_web" image of its promo. Tapping a page opens a screen chosen from the
 * promo's more_info page_type and value_type, or falls back to the promo URL in the in-app
 * browser. addData swaps in a new list and notifies the pager, and getItemPosition reports every
 * page as gone, so all pages are rebuilt from the new list.
 */
package com.belvarel.soco.ui.storepage.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.promotion.StorePagePromoModel
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.PromotionPartnerActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

class StorePageBannerAdapter: PagerAdapter {
    private var ctx:Context
    /**
     * Nullable but starts as an empty list, so getCount reports 0 until addData supplies promos.
     */
    private var data: List<StorePagePromoModel>?= ArrayList()
    private var layoutInflater: LayoutInflater
    private var bannerType = ""

    constructor(context: Context) {
        this.ctx = context
        // The inflater comes from the same context that later starts every destination activity.
        this.layoutInflater =  this.ctx.getSystemService((Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
    }

    constructor(context: Context, bannerType: String) {
        this.ctx = context
        this.bannerType = bannerType
        this.layoutInflater =  this.ctx.getSystemService((Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
    }

    /**
     * Replaces the list reference rather than merging. Because getItemPosition answers
     * POSITION_NONE, the notify call makes the pager destroy and re-create every visible page
     * against this list.
     */
    fun addData(data: List<StorePagePromoModel>){
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * The cast expects the object returned by instantiateItem, the inflated layout root, to be a
     * LinearLayout.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val linearLayout: LinearLayout = `object` as LinearLayout
        container.removeView(linearLayout)
    }

    override fun getCount(): Int {
        // A null list counts as zero pages.
        data?.let{

            return it.size
        }
        return 0
    }


    override fun instantiateItem(container: ViewGroup, index: Int): Any {
        // attachToRoot is false because the page is attached explicitly by container.addView
        // further down, which PagerAdapter requires before returning it.
        var layout: View = layoutInflater.inflate(R.layout.item_view_store_banner, container,false)
        var image: AppCompatImageView = layout.findViewById(R.id.image)

        // The listener keeps only the index and reads data when tapped, so it sees whatever list
        // addData last installed.
        layout.setOnClickListener {
            // Bounds are rechecked at tap time because data may have been replaced by a shorter
            // list or null since this page was built.
            if(data == null||index<0||index>=data!!.size) return@setOnClickListener

            // This branch runs when more_info, page_type or value_type is missing. In that case
            // only a partner page or the plain URL can be opened, and no analytics event is sent.
            if (data!!.get(index).more_info == null || data!!.get(index).more_info!!.page_type == null || data!!.get(
                    index
                ).more_info!!.value_type == null
            ) {
                // Without full routing info, only partner page or the banner URL can be opened
                if (data!!.get(index).more_info?.page_type != null && data!!.get(
                        index
                    ).more_info!!.page_type.equals("partner_page")
                ) {
                    PartnerPromotionContainerActivity.start(ctx)
                } else if (data!!.get(index).url != null && data!!.get(
                        index
                    ).url!!.length != 0
                ) {
                    InAppBrowserActivity.start(ctx, data!!.get(index).url!!, "SOCO by Sociolla");
                }
            } else {
                // page_type must match one of these strings exactly. Any other value falls to the
                // else branch and opens the URL, if one is present.
                when (data!!.get(index).more_info!!.page_type!!) {
                    "landing_page" -> {
                        // Two exact value_type titles get dedicated landing screens. For example,
                        // "9 Reasons Why" opens LandingJanPageActivity, and any other non-empty
                        // value opens the generic landing page.
                        if (data!!.get(index).more_info!!.value_type!!.equals("Sociolla Universe")) {
                            LandingPageActivity.start(ctx,
                                data!!.get(index).more_info!!.value_type!!
                            )
                        } else if (data!!.get(index).more_info!!.value_type!!.equals("9 Reasons Why")) {
                            LandingJanPageActivity.start(
                                ctx,
                                data!!.get(index).more_info!!.value_type!!
                            )
                        } else if (data!!.get(index).more_info!!.value_type != null && data!!.get(
                                index
                            ).more_info!!.value_type!!.isNotEmpty()
                        ) {
                            // value_type is already known to be non-null here, so an empty string
                            // is what skips this and reaches the URL fallback.
                            LandingPageGenericActivity.start(
                                ctx,
                                data!!.get(index).more_info!!.value_type!!
                            );
                        } else if (data!!.get(index).url != null && data!!.get(
                                index
                            ).url!!.length != 0
                        ) {
                            InAppBrowserActivity.start(ctx, data!!.get(index).url!!, "SOCO by Sociolla");
                        }

                    }
                    "partner_page" -> PartnerPromotionContainerActivity.start(ctx)
                    "product_by_category" -> {
                        // The URL is passed through as-is and may be null.
                        CategoryPromoActivity.start(
                            ctx,
                            data!!.get(index).more_info!!.value_type!!,
                            data!!.get(index).url
                        )
                    }
                    "product_by_main_category" -> {
                        ShopByDepartmentDetailActivity1.start(
                            ctx,
                            "Shop",
                            data!!.get(index).more_info?.value_type,
                            0,
                            "",
                            Children(),
                            true
                        );

                    }

                    "product_by_manufacturer" -> {
                        // Tab to open on the brand profile: home 0, product 1, promo 2
                        var state = 0;
                        // Maps page_tab to a tab index. For example, "product" gives 1 and "promo"
                        // gives 2. A missing, empty or unrecognised tab leaves 0, the home tab.
                        if (data!!.get(index).more_info!!.page_tab != null && data!!.get(
                                index
                            ).more_info!!.page_tab!!.length != 0
                        ) {
                            when (data!!.get(index).more_info!!.page_tab!!) {
                                "promo" -> state = 2
                                "product" -> state = 1
                                "home" -> state = 0

                            }
                        }
                        ShopBrandProfileActivity.start(
                            ctx,
                            data!!.get(index).more_info!!.value_type!!,
                            state
                        )
                    }
                    "product_by_promo_category" -> CategoryPromoActivity.start(
                        ctx,
                        data!!.get(index).more_info!!.value_type!!,
                        data!!.get(index).url
                    )
                    "tactical_promo" -> {
                        if (data!!.get(index).more_info!!.value_type != null) {
                            TacticalPromoActivity.start(
                                ctx,
                                data!!.get(index).more_info!!.value_type!!
                            )
                        }
                    }
                    "partner_detail" -> {
                        PartnerPromotionDetailNew.start(
                            ctx,
                            null,
                            data!!.get(index).more_info!!.value_type!!
                        )
                    }
                    "egift" -> {
                        // toInt throws NumberFormatException when value_type is not a decimal
                        // integer, for example "abc", and nothing in this listener catches it. The
                        // same holds for show_product below.
                        EGiftCardContainerActivity.start(
                            ctx,
                            data!!.get(index).more_info!!.value_type!!.toInt()
                        )
                    }
                    "great_mission_landing_page" -> {
                        // The campaign code is read with a safe call and may be passed as null
                        // along with a possibly null URL.
                        Utils.openCampaignPage(
                            ctx,
                            data!!.get(index).more_info?.code,
                            data!!.get(index).url
                        )

                    }
                    "store_promo_page_list" -> SelectStoreActivity.start(ctx, false, null, true)
                    "our_store" -> SelectStoreActivity.start(ctx, true)
                    "promotion_landing_page" -> ctx.startActivity(
                        Intent(
                            ctx,
                            PromotionPartnerActivity::class.java
                        )
                    )
                    "show_product" -> ProductDetailActivity.start(
                        ctx,
                        data!!.get(index).more_info!!.value_type!!.toInt()
                    )
                    else -> {
                        if (data!!.get(index).url != null && data!!.get(index).url!!.length != 0
                        ) {
                            InAppBrowserActivity.start(ctx, data!!.get(index).url!!, "SOCO by Sociolla");
                        }
                    }
                }


                // The analytics event is sent only after full routing info was present. It is sent
                // whichever destination the switch picked, including when the else branch had no
                // URL to open.
                var helperFVS = FirebaseAnalyticsHelper(ctx)
                helperFVS.setId("Banner Home")
                // The event name joins the title, page_type and URL; any of them that is null
                // appears as the text "null".
                helperFVS.setName(
                    "Banner nameA: " + data!!.get(index).title
                            + " Banner nameB: " + data!!.get(index).more_info!!.page_type + "Banner nameC: " + data!!.get(
                        index
                    ).url
                )
                helperFVS.sendEvent()

            }
        }


        // Image loading uses data?.get(index), so a null list leaves the image at the layout
        // default. The pager asks only for indices below getCount, so get stays in range.
        var list = data?.get(index)?.images

        if(list != null && list!!.isNotEmpty()){

            // Keeps only images typed "mobile_web". A null element in the images list would throw
            // at the !! here.
            var filterList = data?.get(index)?.images?.filter { itx ->
                (itx!!.type == "mobile_web")
            }

            if(filterList != null && filterList.isNotEmpty()){
                // Only the first matching image is used. If its url is null, nothing is loaded and
                // the view keeps its layout default.
                if(filterList.get(0)!!.url!= null)
                    ImageUtils.setImageByUrlAndCache(ctx, image, filterList.get(0)!!.url!!)
            }
        }


        container.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // A page matches its key because instantiateItem returns the page view itself as the key.
        return view==`object` as LinearLayout
    }

    override fun getItemPosition(obj: Any): Int {
        // Reporting every page as gone forces a full rebuild on each notifyDataSetChanged, so no
        // page keeps a stale index into a replaced list.
        return POSITION_NONE
    }


}
