/*
 * Shows a list of shop promotions as cards with a title, description, image and expiry date, and
 * sends a tap on a card to a screen chosen by the promotion's page type. The adapter builds each
 * row's holder from the inflated layout binding. On bind it passes the promotion at that position
 * to the holder, which fills in or hides each view. The card and its button both call the same
 * click handler. That handler may first log the click, then either opens the promotion URL in the
 * in-app browser or starts the activity matching more_info.page_type, passing value_type as its
 * argument.
 */
package com.belvarel.soco.ui.shop.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.databinding.ViewListPromotionBinding
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

class PromotionAdapter(
    val ctx: Context,
    recyclerView: RecyclerView,
    dataSet: ArrayList<ShopPromotion>?,
    listener: LoadMoreAdapter.LoadMoreAdapterListener
) : LoadMoreAdapter<ShopPromotion>(recyclerView, dataSet, listener) {
    /**
     * One image loader is shared by all rows of this adapter and loads each promotion's mobile
     * image into its card.
     */
    private val imageUtils: ImageUtils = ImageUtils()

    /**
     * A null list counts as empty, so no rows are shown.
     */
    override fun getItemCount(): Int {
        return dataSet.let {
            it?.size ?: 0
        }
    }

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {

        // Binds only when the list exists and has items; RecyclerView binds only positions below
        // getItemCount, so position falls inside the list.
        dataSet?.let {
            if (it.isNotEmpty()) {
                (holder as PromotionView)?.setData(dataSet!![position])
            }
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): PromotionView {
        val binding = ViewListPromotionBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return PromotionView(binding)
    }
    /**
     * Holds one card's binding; as an inner class it reads the adapter's ctx and imageUtils and
     * calls its handleClick.
     */
    inner class PromotionView(val binding: ViewListPromotionBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        @SuppressLint("SetTextI18n")
        fun setData(data: ShopPromotion?) {
            // A null promotion returns early and leaves the holder's views as an earlier bind set
            // them.
            if (data == null)
                return

            /** Set Title */
            if (!data.title.isNullOrEmpty()) {
                // Every field sets its visibility in both branches because holders are recycled,
                // and a view hidden for an earlier promotion must be shown again.
                binding.titleListPromo.visibility = View.VISIBLE
                binding.titleListPromo.text = data.title
            } else {
                binding.titleListPromo.visibility = View.GONE
            }

            /** Set Description */
            if (!data.description.isNullOrEmpty()) {
                binding.descListPromo.visibility = View.VISIBLE
                binding.descListPromo.text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(data.description, Html.FROM_HTML_MODE_LEGACY).toString().trim()
                    } else {
                        Html.fromHtml(data.description).toString().trim()
                    }
            }else{
                binding.descListPromo.visibility = View.GONE
            }

            /** Get image promotion_mobile */
            val imgUrl =
                data.images?.find { images -> images?.type == "promotion_mobile" }?.url.takeIf {  !it.isNullOrEmpty() }
                    ?: ""

            // imgUrl is the URL of the first image whose type is promotion_mobile. It is empty
            // when images is null, when no image has that type, or when that URL is null or empty,
            // and an empty value hides the image view.
            if (imgUrl.isNotEmpty()) {
                binding.imageListPromo.visibility = View.VISIBLE
                imageUtils.showImageDefault(ctx, binding.imageListPromo, imgUrl)
            } else {
                binding.imageListPromo.visibility = View.GONE
            }

            // The listeners capture this promotion, so a later bind of the same holder replaces
            // them with the new promotion.
            binding.promoLayout.setOnClickListener { handleClick(data) }
            binding.buttonSeePromo.setOnClickListener { handleClick(data) }

            if (!data.end_date.isNullOrEmpty()) {
                binding.expiryDate.visibility = View.VISIBLE
                // The text is the valid_until string, one space, then end_date formatted by
                // Utils.getIndoDateFromTimeStamp.
                binding.expiryDate.text =
                    ctx.resources?.getString(R.string.valid_until) + " " + Utils.getIndoDateFromTimeStamp(data.end_date)
            } else {
                binding.expiryDate.visibility = View.GONE
            }
        }
    }

    /**
     * Click analytics are sent only when title, location, url and end_date are all non-null;
     * navigation below runs either way.
     */
    private fun handleClick(data: ShopPromotion) {
        /*mix panel banner click*/
        if (data.title != null && data.location != null && data.url != null && data.end_date != null) {
            MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                data.title,
                ctx.getString(R.string.promotion_page),
                data.url,
                data.position,
                data.start_date,
                data.end_date
            )
        }

        // page_type picks the destination, and each branch below reads more_info.value_type as
        // that destination's argument.
        val pageType = data.more_info?.page_type

        // The two conditions exclude each other, so at most one of the browser path and the
        // page_type routing runs. With neither a page_type nor a url, the tap does nothing.
        if (pageType.isNullOrEmpty() && !data.url.isNullOrEmpty()) {
            InAppBrowserActivity.start(ctx, data.url, "Example Shop")
        }

        if (!pageType.isNullOrEmpty()) {
            // A page_type not listed here does nothing. For manufacturer, tactical_promo
            // and product_by_category, value_type must be non-null. egift and
            // show_product do nothing unless it parses as an Int.
            when (pageType) {
                "landing_page" -> {
                    data?.more_info?.value_type?.let {
                        LandingPageGenericActivity.start(ctx, it)
                    }
                }
                "see_more_flash_sale_banner" -> {
                    // The flash sale screen opens with an empty argument; value_type is not read
                    // here.
                    FlashSaleActivity.start(ctx, "")
                }
                "product_by_manufacturer" -> {
                    ShopBrandProfileActivity.start(
                        ctx,
                        data?.more_info?.value_type!!,
                        "Shop"
                    )
                }
                /** promo */
                "store_promo_page_list" -> {
                    // store_promo_page_list and our_store both open store selection and differ
                    // only in the arguments passed.
                    SelectStoreActivity.start(ctx, false, null, true)
                }

                /** store */
                "our_store" -> {
                    SelectStoreActivity.start(ctx, true)
                }

                /** Egift */
                "egift" -> {
                    data?.more_info?.value_type?.toIntOrNull()?.let {
                        EGiftCardContainerActivity.start(ctx, it)
                    }
                }
                "tactical_promo" -> {
                    TacticalPromoActivity.start(ctx, data?.more_info?.value_type!!)
                }
                "product_by_main_category" -> {
                    // This screen opens only for a non-empty value_type, and the other arguments
                    // are fixed defaults.
                    if (!data.more_info?.value_type.isNullOrEmpty()) {
                        ShopByDepartmentDetailActivity1.start(
                            ctx,
                            "Shop",
                            data?.more_info?.value_type,
                            0,
                            "",
                            Children(),
                            true
                        )
                    }
                }
                "partner_detail" -> {
                    // partner_detail passes value_type even when it is null.
                    PartnerPromotionDetailNew.start(ctx, null, data?.more_info?.value_type)
                }
                "show_product" -> {
                    data?.more_info?.value_type?.toIntOrNull()?.let {
                        ProductDetailActivity.start(ctx, it)
                    }
                }
                "product_by_category" -> {
                    CategoryPromoActivity.start(ctx,data?.more_info?.value_type!!,data?.url)
                }
            }
        }

    }

}
