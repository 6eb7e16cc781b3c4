/*
 * Renders one shop promotion as a card and sends taps on it to a destination screen. Each
 * constructor runs init, which inflates the layout and caches its children in a ViewHolder.
 * setData then fills or hides each child and wires both the card and its button to handleClick.
 * handleClick first reports the banner click to MixPanelEvent when the needed fields are present.
 * It then picks a destination from more_info.page_type, or opens data.url in the in-app browser
 * when no page type is set. setData relies on the viewHolder that init assigns, so it can only run
 * after construction.
 */
package com.belvarel.soco.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

class PromotionView : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private lateinit var ctx: Context

    internal lateinit var viewHolder: ViewHolder
    private val imageUtils = ImageUtils()
    /**
     * Every constructor calls this, so ctx and viewHolder are set before setData can run.
     * Inflating with this view as the root attaches the layout's views as children, and ViewHolder
     * then finds them by id.
     */
    private fun init(context: Context) {
        this.ctx = context
        FrameLayout.inflate(context, R.layout.view_list_promotion, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Null data returns at once and leaves the view as it was, including the text and click
     * listeners from any earlier call.
     */
    fun setData(data: ShopPromotion?) {

        if (null == data) {
            return
        }

        if (false == data.title.isNullOrEmpty()) {
            viewHolder.titleItemPromotion.visibility = View.VISIBLE
            viewHolder.titleItemPromotion.text = data.title
        } else {
            viewHolder.titleItemPromotion.visibility = View.GONE
        }

        if (false == data.description.isNullOrEmpty()) {
            viewHolder.descItemPromotion.visibility = View.VISIBLE
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24, so older
            // devices use the single-argument overload. Converting to String drops all spans, so
            // only plain text with its outer whitespace trimmed is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.descItemPromotion.text =
                    Html.fromHtml(data.description, Html.FROM_HTML_MODE_LEGACY).toString().trim()
            } else {
                viewHolder.descItemPromotion.text = Html.fromHtml(data.description).toString().trim()
            }
        } else {
            viewHolder.descItemPromotion.visibility = View.GONE
        }

        // Takes the first image whose type is promotion_mobile. A null list, no match or a null
        // url all end as an empty string, which hides the image below. For example, images of
        // types banner and promotion_mobile with url x give x.
        val imageUrl: String = data.images?.find { it.type == "promotion_mobile" }?.url
            ?.ifEmpty { "" } ?: ""
        if (false == imageUrl.isNullOrEmpty()) {
            viewHolder.imgItemPromotion.visibility = View.VISIBLE
            imageUtils.showImageDefault(ctx, viewHolder.imgItemPromotion, imageUrl)
        } else {
            viewHolder.imgItemPromotion.visibility = View.GONE
        }

        // The card and its button both call the same handleClick. The listeners are replaced on
        // every non-null setData, so a reused view acts on the latest data.
        viewHolder.mContainer.setOnClickListener {
            handleClick(data)
        }

        viewHolder.buttonSeePromotion.setOnClickListener {
            handleClick(data)
        }

        // The shown text is the valid_until string, one space, then end_date as converted by
        // Utils.getIndoDateFromTimeStamp.
        if (false == data.end_date.isNullOrEmpty()) {
            viewHolder.expiryDate.visibility = View.VISIBLE
            viewHolder.expiryDate.text = resources.getString(R.string.valid_until) +
                    " " + Utils.getIndoDateFromTimeStamp(data.end_date)
        } else {
            viewHolder.expiryDate.visibility = View.GONE
        }
    }

    private fun handleClick(data: ShopPromotion) {

        // The analytics event is sent only when title, location, url, start_date and end_date are
        // all non-null. location is only checked, and position is passed as it is.
        if (data.title != null && data.location != null && data.url != null) {
            if (data.start_date != null && data.end_date != null) {
                MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                    data.title,
                    context.getString(R.string.promotion_page),
                    data.url,
                    data.position,
                    data.start_date,
                    data.end_date
                )
            }
        }

        val page_type = data.more_info?.page_type
        // Without a page type the promotion is opened as a web page
        if (page_type.isNullOrEmpty()) {
            // With no page type and a null or empty url, a tap does nothing beyond the analytics
            // call.
            if (data.url.isNullOrEmpty().not()) {
                InAppBrowserActivity.start(context!!, data.url, "Example Store")
            }
        }

        // This runs only for a non-empty page type, so it never overlaps the browser branch above.
        // A page type the when does not list does nothing.
        if (true == page_type?.isNotEmpty()) {
            when (page_type) {
                "store_promo_page_list" -> {
                    SelectStoreActivity.start(ctx, false, null, true)
                }
                "our_store" -> {
                    SelectStoreActivity.start(ctx, true)
                }
                "show_product" -> {
                    // value_type must be a decimal integer string here. !! throws on null, and
                    // toInt throws NumberFormatException on any other text.
                    ProductDetailActivity.start(
                        ctx,
                        data.more_info.value_type!!.toInt(),
                    )
                }
                "landing_page" -> {
                    // A null slug skips navigation instead of throwing.
                    val slug = data.more_info.value_type
                    if (null != slug) {
                        LandingPageGenericActivity.start(ctx, slug)
                    }

                }
                "see_more_flash_sale_banner" -> {
                    FlashSaleActivity.start(ctx, "")
                }
                "partner_detail" -> {
                    PartnerPromotionDetailNew.start(
                        ctx,
                        null,
                        data.more_info.value_type,
                    )
                }
                "product_by_main_category" -> {
                    // Here value_type is passed on as position, and a null or empty value skips
                    // navigation.
                    val position = data.more_info.value_type
                    if (false == position.isNullOrEmpty()) {
                        ShopByDepartmentDetailActivity1.start(
                            ctx,
                            "Shop",
                            position,
                            0,
                            "",
                            Children(),
                            true
                        )
                    }
                }
                "product_by_category" -> {
                    // !! requires a non-null value_type, and data.url is passed on even when it is
                    // null.
                    CategoryPromoActivity.start(
                        ctx,
                        data.more_info.value_type!!,
                        data.url,
                    )
                }
                "product_by_manufacturer" -> {
                    ShopBrandProfileActivity.start(ctx, data.more_info.value_type!!, "Shop")
                }
                "tactical_promo" -> {
                    TacticalPromoActivity.start(
                        ctx,
                        data.more_info.value_type!!
                    )
                }
                "egift" -> {
                    // Uses the same integer parse as show_product, so a non-numeric or null
                    // value_type throws.
                    EGiftCardContainerActivity.start(context!!, data.more_info.value_type!!.toInt())
                }
            }
        }
    }

    /**
     * Looks up the card's children once, so setData does not repeat findViewById calls.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mContainer: CardView = view.findViewById(R.id.promoLayout)
        var titleItemPromotion: TextViewBrandon =
            view.findViewById(R.id.title_list_promo)
        var descItemPromotion: TextViewBrandon =
            view.findViewById(R.id.desc_list_promo)
        var imgItemPromotion: ImageView = view.findViewById(R.id.image_list_promo)
        var buttonSeePromotion: Button = view.findViewById(R.id.button_see_promo)
        var expiryDate: TextViewBrandon = view.findViewById(R.id.expiry_date)
    }

}
