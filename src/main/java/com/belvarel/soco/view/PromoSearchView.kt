/*
 * A FrameLayout that inflates a promotion row, shows a promotion's title and an optional tag icon,
 * and sends taps to a screen chosen by the promotion's page type. Every constructor runs init,
 * which sets ctx and viewHolder; setData reads both, so it only works after construction. Each
 * setData call takes one promotion and its list position. It sets the text, the icon and the top
 * padding, then replaces the click listener. The listener either starts an activity for a known
 * page type or, when the page type is null or empty, opens the promotion URL.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.LandingPageActivities
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

class PromoSearchView : FrameLayout {

    private lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder

    /**
     * Finds the three child views once, so later binds do not search the tree again; if an id is
     * missing from the inflated layout, construction fails on the non-null assignment.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val promoTypeImage: AppCompatImageView
        val promoTypeText: TextView
        val linearLayout: LinearLayout

        init {
            promoTypeImage = view.findViewById(R.id.promoTypeImage)
            promoTypeText = view.findViewById(R.id.promoTypeText)
            linearLayout = view.findViewById(R.id.linear_layout)
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        this.ctx = context
        // Passing this as the root attaches the inflated views under this frame, which is why
        // ViewHolder(this) can find them.
        View.inflate(context, R.layout.promo_search_view, this)
        this.viewHolder = ViewHolder(this)

        // Requests full width and content height; a parent that adds this view with its own params
        // can override them.
        layoutParams = LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT)
    }

    /**
     * Sets padding rather than a margin, and resets left, right and bottom padding to zero.
     */
    private fun setMarginTop(marginInPX: Int) {
        this.viewHolder.linearLayout.setPadding(0, marginInPX, 0, 0)
    }


    fun setData(data: ShopPromotion, position: Int) {

        // The empty-string branch clears any title left over from a previous bind of the same
        // view.
        if (!data.title.isNullOrEmpty())
            this.viewHolder.promoTypeText.text = data.title
        else
            this.viewHolder.promoTypeText.text = ""

        // The label must equal one of three string resources exactly, for example the text of
        // R.string.promo_new gives the new tag; any other non-empty label hides the icon, as does
        // a missing one.
        if (!data.more_info?.search_label.isNullOrEmpty()) {
            this.viewHolder.promoTypeImage.visibility = View.VISIBLE
            val imageType = data.more_info?.search_label

            if (imageType == ctx.resources.getString(R.string.promo_sale)) {
                this.viewHolder.promoTypeImage.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_promo_tag_sale))
            } else if (imageType == ctx.resources.getString(R.string.promo_new)) {
                this.viewHolder.promoTypeImage.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_promo_tag_new))
            } else if (imageType == ctx.resources.getString(R.string.promo_promo)) {
                this.viewHolder.promoTypeImage.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_promo_tag__promo))
            } else {
                this.viewHolder.promoTypeImage.visibility = View.GONE
            }
        } else {
            this.viewHolder.promoTypeImage.visibility = View.GONE
        }

        // The row at position 0 gets no top gap, while every later row gets 12dp converted to
        // pixels, spacing rows apart.
        if (position != 0) {
            setMarginTop(Utils.dp2px(12f))
        } else {
            setMarginTop(Utils.dp2px(0f))
        }

        // Each bind replaces the listener, so a tap always uses the data from the latest setData
        // call.
        this.viewHolder.itemView.setOnClickListener {
            data.more_info?.page_type?.let {
                if (it.isNotEmpty()) {
                    // A non-empty page type that matches no branch does nothing, and the URL
                    // fallback below is skipped too, because that only runs for a null or empty
                    // page type.
                    when (data.more_info?.page_type) {
                        "landing_page" -> {
                            data.more_info?.value_type?.let {
                                LandingPageActivities.start(ctx, it)
                            }
                        }

                        "product_by_category" -> {
                            data.more_info?.value_type?.let {
                                CategoryPromoActivity.start(ctx, it, data.url)
                            }
                        }

                        "product_by_main_category" -> {
                            // The elvis return leaves the whole listener when value_type is null,
                            // so no screen starts.
                            ShopByDepartmentDetailActivity1.start(
                                ctx,
                                "Shop",
                                data.more_info?.value_type ?: return@setOnClickListener,
                                0,
                                "",
                                Children(),
                                true
                            )
                        }

                        "product_by_promo_category" -> {
                            data.more_info?.value_type?.let {
                                CategoryPromoActivity.start(ctx, it, data.url)
                            }
                        }

                        "product_by_manufacturer" -> {
                            val intent = Intent(ctx, ShopBrandProfileActivity::class.java)
                            intent.putExtra(
                                "ARG_BRAND_ID",
                                data.more_info?.value_type ?: return@setOnClickListener
                            )
                            ctx.startActivity(intent)
                        }

                        "show_product" -> {
                            // The intent is first aimed at the brand profile, then setClass
                            // retargets it, so the product detail screen opens with the product_id
                            // extra.
                            val intent = Intent(ctx, ShopBrandProfileActivity::class.java)
                            intent.putExtra(
                                "product_id",
                                data.more_info?.value_type ?: return@setOnClickListener
                            )
                            intent.setClass(
                                ctx,
                                ProductDetailActivity::class.java
                            )

                            ctx.startActivity(intent)
                        }

                        "egift" -> {
                            data.more_info?.value_type?.let {
                                // value_type must hold a decimal integer string; otherwise toInt
                                // throws inside the click handler.
                                EGiftCardContainerActivity.start(ctx, it.toInt())
                            }
                        }
                    }
                }
            }

            // Without a page type, fall back to opening the promotion URL in the in-app browser
            if (data.more_info?.page_type?.isNotEmpty() != true) {
                // A null or empty URL means the tap does nothing at all.
                if (data.url?.isNotEmpty() == true) {
                    InAppBrowserActivity.start(ctx, data.url, "Example Shop")
                }
            }

        }

    }
}
