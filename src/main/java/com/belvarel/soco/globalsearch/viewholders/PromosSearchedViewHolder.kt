/*
 * A search-results row shows a promotion or banner title with an optional tag icon and sends a tap
 * to a screen chosen by the promotion's page type. Both bind overloads store the page source and
 * keyword, set the title, then pass url, more_info and location to setData. setData picks the tag
 * drawable and installs the click listener. On a tap the listener sends a GA4 campaign event and a
 * MixPanel event, then starts an activity for page_type. Without more_info or a page_type, it
 * opens url in the in-app browser.
 */
package com.belvarel.soco.globalsearch.viewholders


import com.belvarel.soco.R
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.activity.LandingPageActivities
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.promotion.PromotionInfo
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.shop_global_search.BannerItem
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

class PromosSearchedViewHolder(view: View): RecyclerView.ViewHolder(view) {
    /**
     * Both inflate layouts must contain views with ids image and text, because these lookups run
     * when the holder is built.
     */
    private val image: ImageView = itemView.findViewById(R.id.image)
    private val text: TextView = itemView.findViewById(R.id.text)
    private val context = view.context
    /**
     * The page source from bind; at click time it is compared with "Product Found" to choose the
     * MixPanel event.
     */
    private var productEmpty: String = ""
    /**
     * The search keyword from bind, sent only with the keyword-found MixPanel event.
     */
    private var searchTexted: String = ""

    companion object {
        fun inflate(
            context: Context,
            viewGroup: ViewGroup,
            attachToRoot: Boolean
        ): PromosSearchedViewHolder = PromosSearchedViewHolder(
            LayoutInflater.from(context).inflate(
                com.belvarel.soco.R.layout.view_adapter_promos_search,
                viewGroup,
                attachToRoot
            )
        )

        /**
         * Builds the same holder as inflate but from the brand text layout, so binding and click
         * routing are shared.
         */
        fun inflateBrand(
            context: Context,
            viewGroup: ViewGroup,
            attachToRoot: Boolean
        ): PromosSearchedViewHolder = PromosSearchedViewHolder(
            LayoutInflater.from(context).inflate(
                com.belvarel.soco.R.layout.view_adapter_brand_text_search,
                viewGroup,
                attachToRoot
            )
        )
    }

    /**
     * For example, page_sorce "Product Found" with a non-empty promo_name sends the keyword-found
     * event with searchKeyword on tap. The default "" always sends the initiate-search event.
     */
    fun bind(data: ShopPromotion, page_sorce:String = "", searchKeyword:String="") {
        productEmpty = page_sorce
        searchTexted = searchKeyword
        text.text = data.title ?: ""
        setData(data.url, data.more_info, data.location)
    }

    private fun setData(
        url: String?,
        data: PromotionInfo?,
        location: String?
    ) {
        // Reset to visible first, because a recycled row may still be hidden from its previous
        // item.
        image.visibility = View.VISIBLE
        if(data?.search_label.isNullOrEmpty()){
            image.visibility = View.GONE
        }
        else {
            // Labels match exactly and are case-sensitive, so "Sale" falls to else and hides the
            // icon.
            when (data?.search_label) {
                "campaign" -> {
                    setImage(com.belvarel.soco.R.drawable.brand_search_tag)
                }
                "new" -> {
                    setImage(com.belvarel.soco.R.drawable.ic_promo_tag_new)
                }
                "sale" -> {
                    setImage(com.belvarel.soco.R.drawable.ic_promo_tag_sale)
                }
                "promo" -> {
                    setImage(com.belvarel.soco.R.drawable.ic_promo_tag__promo)
                }
                else -> {
                    image.visibility = View.GONE
                }
            }
        }
        // Each bind replaces the listener, so a recycled row routes with the current item's data,
        // url and location.
        itemView.setOnClickListener {
            // Routing needs a page_type; otherwise the url fallback below is used, and no
            // analytics event is sent.
            if (data != null && !data.page_type.isNullOrEmpty()) {
                FirebaseAnalyticsHelper.instance.sendCampaignClickEventToGA4(data.promo_slug, location, data.promo_name, data.url)
                if (!data.promo_name.isNullOrEmpty() && productEmpty == "Product Found") {
                    MixPanelEvent.SetUserAttributes.sendKeywordSearchFoundData("search_bar_promo_click",
                        data.promo_name,
                        searchTexted
                    )
                } else {
                    MixPanelEvent.SetUserAttributes.sendInitiateSearchData("search_bar_promo_click", data.promo_name)
                }
                // A page_type not listed here still sends both analytics events, but nothing is
                // opened.
                when (data.page_type) {
                    "landing_page" -> {
                        if (data.value_type != null) {
                            LandingPageActivities.start(context, data.value_type)
                        }
                    }
                    "product_by_promo_category" -> {
                        if (data.value_type != null) {
                            // Promo-category and plain-category pages both open
                            // CategoryPromoActivity, with url passed along.
                            CategoryPromoActivity.start(context, data.value_type, url)
                        }
                    }
                    "product_by_main_category" -> {
                            // As in the other branches, value_type is required non-null here. A
                            // manufacturer's null page_tab opens the brand's first tab.
                            if (data.value_type != null) {
                                ShopByDepartmentDetailActivity1.start(
                                    context, "Shop",
                                    data.value_type,
                                    0, "", Children(), true)
                            }
                    }
                    "product_by_manufacturer" -> {
                        if (data.value_type != null) {
                            // value_type is used as the brand id, and page_tab is passed as is,
                            // including null.
                            val intent = Intent(context, ShopBrandProfileActivity::class.java).apply {
                                putExtra("ARG_BRAND_ID", data.value_type)
                                putExtra("page_tab", data.page_tab)
                            }
                            context.startActivity(intent)
                        }
                    }
                    "product_by_category" -> {
                        if (data.value_type != null) {
                            CategoryPromoActivity.start(context, data.value_type, url)
                        }
                    }
                    "show_product" -> {
                        // The product screen opens even with an empty value_type, but then without
                        // a product_id extra.
                        val intent =
                            Intent(context, ProductDetailActivity::class.java)
                        if (!data.value_type.isNullOrEmpty()) {
                            // value_type must be a decimal integer string, for example "123"
                            // becomes 123.
                            intent.putExtra("product_id", data.value_type.toInt())
                        }
                        context.startActivity(intent)
                    }
                    "egift" -> {
                        if (data.value_type != null)
                            // Same integer rule as show_product, but here an empty string is not
                            // skipped.
                            EGiftCardContainerActivity.start(context, data.value_type.toInt())
                    }
                }
            } else {
                // If url is also null or empty, the tap does nothing.
                if (!url.isNullOrEmpty()) {
                    InAppBrowserActivity.start(
                        context,
                        url,
                        "Example Store"
                    )
                }
            }
        }
    }

    fun setImage(imageResource: Int) {
        image.setImageDrawable(ContextCompat.getDrawable(context, imageResource))
    }

    /**
     * Banner items bind exactly like promotions, through the same fields and setData.
     */
    fun bind(data: BannerItem, page_sorce:String = "", searchKeyword:String="") {
        productEmpty = page_sorce
        searchTexted = searchKeyword
        text.text = data.title ?: ""
        setData(data.url, data.more_info, data.location)
    }
}
