/*
 * A FrameLayout that inflates a layout holding an image inside a card, loads a URL into that
 * image, styles the card and makes the card a tap target for a ShopPromotion. Each constructor
 * calls init, which fills the lateinit ctx and viewHolder, so init must run before any other
 * method. setListener picks a header image URL once, then on each tap chooses a screen from
 * more_info.page_type and afterwards sends an analytics event.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.BrandPromoActivity
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity

class ThumbnailProductImageView : FrameLayout {
    private val imageUtils = ImageUtils()

    internal lateinit var ctx: Context
    /**
     * A RecyclerView.ViewHolder used here only to keep the looked-up child views, so later calls
     * don't search for them again.
     */
    internal lateinit var viewHolder: ViewHolder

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
        ctx = context

        // Inflating with this as the parent adds the layout's views as children of this view, so
        // the lookups in ViewHolder can find image and imageContainer.
        View.inflate(context, R.layout.thumbnail_product_image_view, this)
        viewHolder = ViewHolder(this)

    }

    /**
     * The values are pixels written into the card's existing layout params. No requestLayout is
     * called here, so the new size shows on the next layout pass.
     */
    internal fun setDimension(width: Int, height: Int) {
        viewHolder.imageContainer.layoutParams.width = width
        viewHolder.imageContainer.layoutParams.height = height
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.image)
        val imageContainer: CardView = view.findViewById(R.id.imageContainer)
    }

    /**
     * A null url leaves whatever image is already shown.
     */
    fun setImage(url: String?) {
        if(url != null) {
            imageUtils.showImageDefault(ctx, viewHolder.image, url)
        }
    }

    /**
     * A drawable of 0 means no resource id: padding is cleared and the white background is used.
     * Any other id gets 2dp of content padding on each side, so the given background stays visible
     * around the image.
     */
    fun setImageViewBackground(drawable: Int) {
        if (drawable == 0) {
            viewHolder.imageContainer.setContentPadding(0, 0, 0, 0)
            viewHolder.imageContainer.background = ContextCompat.getDrawable(ctx, R.drawable.background_white_4dp)
        } else {
            viewHolder.imageContainer.setContentPadding(
                Utils.dp2px(2f), Utils.dp2px(2f), Utils.dp2px(2f),
                Utils.dp2px(2f)
            )
            viewHolder.imageContainer.background = ContextCompat.getDrawable(ctx, drawable)
        }
    }

    internal fun setListener(promotionPojo: ShopPromotion){
        // Stays empty unless an image has type "image_600" and a non-empty url. The first such
        // entry wins.
        var imageUrl = ""
        if (promotionPojo.images != null && promotionPojo.images!!.isNotEmpty()) {
            for (image in promotionPojo.images!!) {
                if(image.type =="image_600"){
                    if(!image.url.isNullOrEmpty()){
                        imageUrl = image.url.toString()
                        break
                    }
                }
            }
        }
        // The listener closes over imageUrl as it was when setListener ran. Calling setListener
        // again replaces the listener.
        viewHolder.imageContainer.setOnClickListener {
            when {
                "product_by_manufacturer" == promotionPojo.more_info?.page_type -> {
                    val productintent = Intent()
                    productintent.setClass(this.context, BrandPromoActivity::class.java)
                    productintent.putExtra(
                        "product_id",
                        promotionPojo.more_info?.value_type
                    )
                    // A null banner_mobile makes the comparison null rather than false, so null
                    // and "" both fall back to imageUrl, which may itself be empty.
                    if (promotionPojo.banner_mobile?.equals("", ignoreCase = true) == false) {
                        promotionPojo.banner_mobile?.let { productintent.putExtra("product_header", it) }
                    } else {
                        productintent.putExtra(
                            "product_header",
                            imageUrl
                        )
                    }
                    productintent.putExtra(
                        "product_header_desc",
                        promotionPojo.modified_deskripsi
                    )
                    productintent.putExtra(
                        "product_activity_name",
                        promotionPojo.more_info?.page_type
                    )
                    context.startActivity(productintent)
                }
                "partner_page" == promotionPojo.more_info?.page_type -> {
                    val productintent = Intent()
                    productintent.setClass(this.context, PartnerPromotionContainerActivity::class.java)
                    context.startActivity(productintent)
                }
                "partner_detail" == promotionPojo.more_info?.page_type -> {
                    // The second argument is always null from this view.
                    PartnerPromotionDetailNew.start(ctx, null, promotionPojo.more_info?.value_type)
                }
                "product_by_category" == promotionPojo.more_info?.page_type -> {
                    // value_type must be non-null here, because the !! throws when more_info or
                    // value_type is null.
                    CategoryPromoActivity.start(ctx, promotionPojo.more_info?.value_type!!, promotionPojo.url)
                }
                else -> {
                    // The product id is passed as an Int; when value_type is null or not a
                    // decimal integer string, no screen is opened.
                    val productId = promotionPojo.more_info?.value_type?.toIntOrNull()
                    if (productId != null) {
                        val productintent = Intent()
                        productintent.setClass(this.context, ProductDetailActivity::class.java)
                        productintent.putExtra(
                            "product_id",
                            productId
                        )
                        context.startActivity(productintent)
                    }
                }
            }
            // The event is sent after every tap, even when the last branch opens nothing. The name
            // text reads "null" when page_type is missing.
            val helper = FirebaseAnalyticsHelper(context)
            helper.setId("Banner Promotion")
            helper.setName("Banner nameA: Banner nameB: ${promotionPojo.more_info?.page_type}")
            helper.sendEvent()
        }
    }
}
