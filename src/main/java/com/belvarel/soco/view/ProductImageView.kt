/*
 * A FrameLayout that inflates a card holding one image and turns a promotion banner into a
 * tappable tile. All three constructors go through init, which sets ctx and viewHolder before any
 * other method reads them. Callers size the card with setDimension, load the picture with setImage
 * and style its border with setImageViewBackground. setListener binds a ShopPromotion so a tap on
 * the card opens a screen chosen by more_info.page_type and then sends an analytics event.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.BrandPromoActivity
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1

class ProductImageView : FrameLayout {

    internal lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder
    private val imageUtils = ImageUtils()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Must run in every constructor: every other method reads the lateinit ctx and viewHolder set
     * here.
     */
    private fun init(context: Context) {
        this.ctx = context

        // Attaching the layout to this view lets the ViewHolder's findViewById calls resolve the
        // child views.
        inflate(context, R.layout.product_image_view, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Writes into the container's existing layout params in pixels, so the card must already have
     * params from the inflated layout.
     */
    internal fun setDimension(width: Int, height: Int) {
        viewHolder.imageContainer.layoutParams.width = width
        viewHolder.imageContainer.layoutParams.height = height
    }

    /**
     * A null url leaves whatever image was loaded before in place.
     */
    fun setImage(url: String?) {
        if (url != null) {
            imageUtils.showImageDefault(ctx, viewHolder.image, url)
        }
    }

    /**
     * drawable is a resource id and 0 means none. Then a plain white background with no padding is
     * used. Otherwise a 2dp inset on every side lets the drawable show as a frame around the
     * image.
     */
    fun setImageViewBackground(drawable: Int) {
        if (drawable == 0) {
            viewHolder.imageContainer.setContentPadding(0, 0, 0, 0)
            viewHolder.imageContainer.setBackgroundResource(R.drawable.background_white_4dp)
        } else {
            viewHolder.imageContainer.setContentPadding(
                Utils.dp2px(2f),
                Utils.dp2px(2f),
                Utils.dp2px(2f),
                Utils.dp2px(2f)
            )
            viewHolder.imageContainer.setBackgroundResource(drawable)
        }
    }

    internal fun setListener(promotionPojo: ShopPromotion) {
        // Ends as the url of the first image typed "image_600" with a non-empty url, or stays "".
        // For example, images [thumb/a, image_600/"", image_600/b] give b.
        var imageUrl = ""

        val images = promotionPojo.images

        if (images != null && images.isNotEmpty()) {
            for (img in images) {
                val tmpType = img.type ?: ""

                if (tmpType == "image_600") {
                    if (!img.url.isNullOrEmpty()) {
                        imageUrl = img.url ?: ""
                        break
                    }
                }
            }
        }

        // imageUrl is captured once at bind time. Each tap reads more_info afresh from
        // promotionPojo.
        viewHolder.imageContainer.setOnClickListener {

            when (promotionPojo.more_info?.page_type) {

                "product_by_manufacturer" -> {
                    val intent = Intent()
                    intent.setClass(context, BrandPromoActivity::class.java)
                    intent.putExtra("product_id", promotionPojo.more_info?.value_type)

                    // The banner's mobile image wins when it is non-empty. Otherwise the 600 image
                    // is used, which may itself be "".
                    val imgHeader = promotionPojo.banner_mobile
                    if (imgHeader != null && !imgHeader.equals("", ignoreCase = true)){
                        intent.putExtra("product_header", imgHeader)
                    } else {
                        intent.putExtra("product_header", imageUrl)
                    }

                    intent.putExtra("product_header_desc", promotionPojo.modified_deskripsi)
                    intent.putExtra("product_activity_name", promotionPojo.more_info?.page_type)
                    context.startActivity(intent)
                }

                "partner_page" -> {
                    val intent = Intent()
                    intent.setClass(context, PartnerPromotionContainerActivity::class.java)
                    context.startActivity(intent)
                }

                "product_by_main_category" -> {
                    // Nothing opens when value_type is null.
                    promotionPojo.more_info?.value_type?.let {
                        ShopByDepartmentDetailActivity1.start(
                            ctx,
                            "Shop",
                            it,
                            0,
                            "",
                            Children(),
                            true
                        )
                    }
                }

                "partner_detail" -> {
                    PartnerPromotionDetailNew.start(
                        ctx, null,
                        promotionPojo.more_info?.value_type
                    )
                }

                "product_by_category" -> {
                    val catName = promotionPojo.more_info?.value_type!!
                    val url = promotionPojo.url
                    CategoryPromoActivity.start(ctx, catName, url)
                }

                else -> {
                    val intent = Intent()
                    intent.setClass(context, ProductDetailActivity::class.java)
                    // Every unmatched or null page_type lands here. Does nothing when value_type
                    // is null or not a numeric string.
                    val productId = promotionPojo.more_info?.value_type?.toIntOrNull()
                    if (productId != null) {
                        intent.putExtra("product_id", productId)
                        context.startActivity(intent)
                    }
                }
            }

            // Runs after the when block on every tap, whatever the branch, including the fallback
            // that launched nothing.
            FirebaseAnalyticsHelper(context).apply {
                setId("Banner Promotion")
                setName("Banner nameA: Banner nameB: ${promotionPojo.more_info?.page_type}")
                sendEvent()
            }
        }
    }

    /**
     * Only caches the two child lookups made once in init.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.image)
        val imageContainer: CardView = view.findViewById(R.id.imageContainer)
    }
}
