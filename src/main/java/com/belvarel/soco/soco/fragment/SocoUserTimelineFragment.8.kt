package com.belvarel.soco.soco.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.promotion.PromotionActivity
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.adapter.UserProfileSocoAdapter
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.ui.get_member.activity.GetMemberHomeActivity
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.fragment.SocoShopFragment
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems
import java.util.ArrayList

class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener,
    UserPostFilterView.OnFilterListener, RecentReviewItems.BookmarkClickListener,
    RecentReviewItems.HelpfulClickListener, OnLevelDialogCancelListener {
    /**
     * Must be assigned before popupClickAction runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ctx: Context
    private var mAdapter: UserProfileSocoAdapter? = null
    private val postData = ArrayList<NewsFeedPojo>()


    /**
     * Routes a tapped floating banner by more_info.page_type. When no branch finds a target, it
     * falls back to opening data.url in the in-app browser if the URL is non-empty. Otherwise the
     * tap does nothing.
     */
    private fun popupClickAction(data: NewsFeedFlotingModel) {
        // The host activity is assumed to be SocoActivity. Any other host makes this cast throw
        // ClassCastException.
        val socoActivity = activity as SocoActivity
        // The flash-sale id comes from the fragment tagged "2" and is set only when that fragment
        // is a SocoShopFragment. Otherwise it stays null.
        val lastSocoFragment =
            socoActivity.supportFragmentManager.findFragmentByTag("2")
        var flashSaleID: String? = null
        if (lastSocoFragment is SocoShopFragment) {
            flashSaleID = lastSocoFragment.flashId
            Log.e("flashSaleID", flashSaleID ?: "Null")
        }
        if (data.more_info != null) {
            if (!data.more_info!!.page_type.isNullOrEmpty()) {

                if (data.more_info!!.page_type == "partner_page") {
                    PartnerPromotionContainerActivity.start(ctx)
                } else if (data.more_info!!.page_type == "great_mission_landing_page") {
                    Utils.openCampaignPage(
                        ctx,
                        data.more_info!!.code,
                        data.url.toString()
                    )
                } else if (data.more_info!!.page_type == "promotion_landing_page") {
                    val intent = Intent(ctx, PromotionActivity::class.java)
                    ctx.startActivity(intent)
                } else if (data.more_info!!.page_type == "see_more_flash_sale_banner") {
                    // Without a flash-sale id the tap is ignored, with no fallback to the URL.
                    if (!flashSaleID.isNullOrEmpty()) {
                        FlashSaleActivity.start(ctx, flashSaleID)
                    }
                } else if (data.more_info!!.value_type != "0" && data.more_info!!.value_type != "") {
                    if (data.more_info!!.page_type == "tactical_promo") {
                        TacticalPromoActivity.start(ctx, data.more_info!!.value_type!!)
                    } else if (data.more_info!!.page_type == "partner_detail") {
                        PartnerPromotionDetailNew.start(ctx, null, data.more_info!!.value_type!!)
                    } else if (data.more_info!!.page_type == "partner_page") {
                        PartnerPromotionContainerActivity.start(ctx)
                    } else if (data.more_info!!.page_type == "egift") {
                        // A non-numeric value_type makes toInt() throw NumberFormatException. A
                        // null one skips the start.
                        data.more_info!!.value_type?.toInt()?.let {
                            EGiftCardContainerActivity.start(
                                ctx,
                                it
                            )
                        }
                    } else if (data.more_info!!.page_type == "show_product") {

                        // toInt() throws NumberFormatException unless value_type is a whole
                        // number, e.g. "123" gives 123.
                        ProductDetailActivity.start(
                            ctx,
                            data.more_info!!.value_type!!.toInt()
                        )

                    } else if (data.more_info!!.page_type == "product_by_manufacturer") {
                        val intent = Intent()
                        intent.setClass(ctx, ShopBrandProfileActivity::class.java)
                        intent.putExtra("ARG_BRAND_ID", data.more_info!!.value_type)
                        startActivity(intent)
                    } else if (data.more_info!!.page_type == "product_by_promo_category") {
                        CategoryPromoActivity.start(
                            ctx,
                            data.more_info!!.value_type!!,
                            data.url
                        )
                    } else if (data.more_info!!.page_type == "product_by_manufacturer") {
                        ShopBrandProfileActivity.start(ctx, data.more_info!!.value_type!!)
                    } else if (data.more_info!!.page_type == "product_by_category") {
                        CategoryPromoActivity.start(
                            ctx,
                            data.more_info!!.value_type!!,
                            data.url
                        )
                    } else if (data.more_info!!.page_type == "landing_page") {
                        // Two exact titles get dedicated landing screens and any other non-empty
                        // value goes to the generic one. The URL is used only when value_type is
                        // empty.
                        if (data.more_info!!.value_type == "Sociolla Universe") {
                            LandingPageActivity.start(ctx, data.more_info!!.value_type)
                        } else if (data.more_info!!.value_type == "9 Reasons Why") {
                            LandingJanPageActivity.start(ctx, data.more_info!!.value_type)
                        } else if (!data.more_info!!.value_type.isNullOrEmpty()) {
                            LandingPageGenericActivity.start(ctx, data.more_info!!.value_type)
                        } else if (!data.url.isNullOrEmpty()) {
                            InAppBrowserActivity.start(
                                ctx,
                                data.url.toString(),
                                "Example Beauty"
                            )
                        }
                    } else {
                        if (!data.url.isNullOrEmpty())
                            InAppBrowserActivity.start(
                                ctx,
                                data.url.toString(),
                                "Example Beauty"
                            )
                    }
                } else {
                    // Here value_type is "0" or empty, so the title checks below never match. "0"
                    // opens the generic landing page and an empty value falls through to the URL.
                    if (data.more_info!!.page_type == "landing_page") {
                        if (data.more_info!!.value_type == "Sociolla Universe") {
                            LandingPageActivity.start(ctx, data.more_info!!.value_type.toString())
                        } else if (data.more_info!!.value_type == "9 Reasons Why") {
                            LandingJanPageActivity.start(ctx, data.more_info!!.value_type.toString())
                        } else if (!data.more_info!!.value_type.isNullOrEmpty()) {
                            LandingPageGenericActivity.start(ctx, data.more_info!!.value_type)
                        } else if (!data.url.isNullOrEmpty()) {
                            InAppBrowserActivity.start(
                                ctx,
                                data.url.toString(),
                                "Example Beauty"
                            )
                        }
                    } else if (data.more_info!!.page_type == "tactical_promo") {
                        TacticalPromoActivity.start(ctx, data.more_info!!.value_type)
                    } else if (data.more_info!!.page_type == "partner_detail") {
                        PartnerPromotionDetailNew.start(ctx, null, data.more_info!!.value_type)
                    } else if (data.more_info!!.page_type == "partner_page") {
                        PartnerPromotionContainerActivity.start(ctx)
                    } else if (data.more_info!!.page_type == "egift") {
                        // "0" parses to 0. An empty value_type throws NumberFormatException.
                        data.more_info!!.value_type.toInt().let {
                            EGiftCardContainerActivity.start(
                                ctx,
                                it
                            )
                        }
                    } else if (data.more_info!!.page_type == "show_product") {

                        ProductDetailActivity.start(
                            ctx,
                            data.more_info!!.value_type.toInt()
                        )

                    } else if (data.more_info!!.page_type == "product_by_manufacturer") {
                        val intent = Intent()
                        intent.setClass(ctx, ShopBrandProfileActivity::class.java)
                        intent.putExtra("ARG_BRAND_ID", data.more_info!!.value_type)
                        startActivity(intent)
                    } else if (data.more_info!!.page_type == "mgm-page") {
                        GetMemberHomeActivity.start(ctx)
                    } else if (data.more_info!!.page_type == "our_store") {
                        SelectStoreActivity.start(ctx,true)
                    } else if (data.more_info!!.page_type == "store_promo_page_list") {
                        SelectStoreActivity.start(ctx, false, null, true)
                    } else {
                        if (!data.url.isNullOrEmpty())
                            InAppBrowserActivity.start(
                                ctx,
                                data.url.toString(),
                                "Example Beauty"
                            )
                    }
                }

            } else if (!data.url.isNullOrEmpty()) {
                // With no page_type, only the URL can be opened.
                InAppBrowserActivity.start(
                    ctx,
                    data.url.toString(),
                    "Example Beauty"
                )
            }
        } else if (!data.url.isNullOrEmpty()) {
            // A null more_info leaves the URL as the only target.
            InAppBrowserActivity.start(
                ctx,
                data.url,
                "Example Beauty"
            )
        }
    }

    private fun redirectStore() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.belvarel.soco")
        )
        // NEW_TASK lets the store screen run in its own task rather than on top of this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app handles market: URIs, this throws ActivityNotFoundException and the API data
        // below is never cleared.
        startActivity(intent)
        Utils.clearApiData()
    }
    // Detaching and re-attaching recreates the fragment's view.
    private fun reloadFragment() {
        // These are two separate transactions, committed asynchronously and run in the order
        // queued. The detach therefore completes before the attach rebuilds the view.
        activity?.supportFragmentManager?.beginTransaction()?.detach(this)?.commit()
        activity?.supportFragmentManager?.beginTransaction()?.attach(this)?.commit()
    }
    /**
     * Empties the list and the adapter's state before notifying, so the list redraws empty instead
     * of showing stale rows.
     */
    private fun resetScrollListener() {
        postData.clear()
        mAdapter?.resetState()
        mAdapter?.notifyDataSetChanged()
        // requireView() throws IllegalStateException when called before the view exists or after
        // it is destroyed.
        requireView().findViewById<RecyclerView>(R.id.listview).visibility = View.VISIBLE
    }
}
