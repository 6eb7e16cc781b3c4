/*
 * Turns one reusable logo tile into a product, brand or partner cell, depending on which setData
 * variant is called. Every constructor inflates brand_view and builds the holder in init, so all
 * other methods need construction to have finished. The brand variants share brandViewClick. On a
 * tap it saves a search-history entry when a query was set, runs the optional callback and starts
 * a brand screen. The product variant starts a product screen instead. The partner variant marks
 * the partner selected and posts it on the default EventBus. The size and padding helpers change
 * brandLayout directly.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.apiRepository.SearchTabApiRepository
import com.belvarel.soco.barcode.activity.ReviewDetailActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.SearchHistory.SearchHistoryPost
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.partner.Partner
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.helper.activities.BrandDetailActivity
import com.belvarel.soco.ui.reviewsection.fragment.ReviewHomeFragment
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import org.greenrobot.eventbus.EventBus

class BrandView : FrameLayout {

    internal lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context
    /**
     * Stays empty unless setQuery is called, and an empty query means taps save no search history.
     */
    private var query = ""

    /**
     * Called with the tapped brand just before the activity starts, and only when the network is
     * connected.
     */
    private var clickCallback: ((Brands) -> Unit)? = null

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
     * Replaces any earlier listener on brandLayout, so the last setData call decides what a tap
     * does.
     */
    private fun brandViewClick(comingFrom : String, brands : Brands){
        viewHolder.brandLayout.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)){
                if (query.length > 0){
                    SearchTabApiRepository.saveSearchedData(
                        SearchHistoryPost(
                            query,
                            "brand",
                            brands.id.toString()
                        )
                    )

                }

                val intent = Intent()
                // "ReviewTab" always wins and always passes product behaviour 3, whatever the
                // brand flags or country.
                if(comingFrom.equals("ReviewTab")){
                    intent.setClass(context, BrandDetailActivity::class.java)
                    intent.putExtra("brand_id", brands._id!!)
                    intent.putExtra("AVAILABLE_FOR_SOCIOLLA", brands.availableForSociolla)
                    intent.putExtra("ARG_PRODUCT_BEHAVIOUR", 3)
                }else if ((!brands.availableForSociolla && !brands.isActiveInSociolla || this.tag == ReviewHomeFragment.REVIEW_TAG) && !BaseApplication.prefHelper.isCountryVN() ){
                    intent.setClass(context, BrandDetailActivity::class.java)
                    intent.putExtra("brand_id", brands._id!!)
                    intent.putExtra("AVAILABLE_FOR_SOCIOLLA", brands.availableForSociolla)
                    if (this.tag == ReviewHomeFragment.REVIEW_TAG) intent.putExtra("ARG_PRODUCT_BEHAVIOUR", 3)

                }else{
                    intent.setClass(context, ShopBrandProfileActivity::class.java)
                    intent.putExtra("ARG_BRAND_ID", brands._id)
                }


                // The callback runs before startActivity, so it sees the brand while this screen
                // is still in front.
                clickCallback?.invoke(brands)

                context.startActivity(intent)
            }else{
                // When offline only the toast shows: no history is saved, no callback runs and no
                // activity starts.
                Utils.showToast(ctx, ctx.resources?.getString(R.string.connection_error))
            }
        }
    }

    private fun init(context: Context) {
        this.ctx = context

        View.inflate(context, R.layout.brand_view, this)
        viewHolder = ViewHolder(this)
    }

    fun setClickBrandCallback(clickCallback: ((Brands) -> Unit)? = null) {
        this.clickCallback = clickCallback
    }

    /**
     * Uses the first image's url as the picture. A null or non-positive id makes taps do nothing.
     * Non-egift products open product detail if active in Sociolla, otherwise review detail if
     * active in review, otherwise nothing.
     */
    internal fun setData(product: Product) {
        if (!product.images.isNullOrEmpty()) {
            ImageUtils.setImageByUrl(ctx, viewHolder.name, product.images?.get(0)?.url)
        }

        viewHolder.brandLayout.setOnClickListener {
            val id = product.id
            if (id != null && id > 0) {

                if (product.classification == "egift") {
                    EGiftCardContainerActivity.start(ctx, id)
                } else {
                    if (product.is_active_in_sociolla == true) {
                        ProductDetailActivity.start(ctx, id, product.viewType, "")

                    } else if (product.is_active_in_review == true) {
                        ReviewDetailActivity.start(
                            ctx,
                            product.id.toString(),
                            product.default_category?.my_soco_sql_id,
                            ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Same as setData(comingFrom, brands), but it also gives brandLayout the light pink border
     * background.
     */
    internal fun setDataBrand(comingFrom : String, brands: Brands) {
           if (!brands.logo.isNullOrEmpty()) {
             ImageUtils.setImageByUrl(ctx, viewHolder.name,brands.logo)
        }

        viewHolder.brandLayout.background = ContextCompat.getDrawable(ctx,R.drawable.border_lightpink_radius4_8)


        brandViewClick(comingFrom, brands)
    }

    /**
     * Edits the existing layout params of brandLayout in place, so they must already exist from
     * inflation.
     */
    internal fun setDimensions(width: Int, height: Int) {
        viewHolder.brandLayout.layoutParams.width = width
        viewHolder.brandLayout.layoutParams.height = height
    }

    fun setPadding(padding: Int) {
        // Only the top padding is checked. A tile whose top already equals padding keeps its other
        // sides unchanged.
        if (viewHolder.brandLayout.paddingTop != padding){
            viewHolder.brandLayout.setPadding(padding, padding, padding, padding)
        }
    }

    internal fun setQuery(query: String) {
        this.query = query
    }

    /**
     * Fixes the tile to the 62dp by 40dp dimension resources and lets the logo wrap its content,
     * centred.
     */
    internal fun setToSmallSize() {
        viewHolder.brandLayout.layoutParams.width = ctx.resources.getDimensionPixelSize(R.dimen.size_62dp)
        viewHolder.brandLayout.layoutParams.height = ctx.resources.getDimensionPixelSize(R.dimen.size_40dp)
        viewHolder.name.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .also { it.gravity = Gravity.CENTER }
    }

    internal fun setData(comingFrom : String, brands: Brands) {
           if (!brands.logo.isNullOrEmpty()) {
             ImageUtils.setImageByUrl(ctx, viewHolder.name,brands.logo)
        }

        brandViewClick(comingFrom, brands)

    }

    /**
     * The background is pink only when isSelected is true. False and null both give grey.
     */
    internal fun setData(partner: Partner) {

        if (partner.isSelected != null) {
            if (partner.isSelected!!) {
                viewHolder.brandLayout.setBackgroundResource(R.drawable.border_pink_radius)

            } else {
                viewHolder.brandLayout.setBackgroundResource(R.drawable.border_grey_radius)

            }
        } else {
            viewHolder.brandLayout.setBackgroundResource(R.drawable.border_grey_radius)

        }

        if (!partner.logo.isNullOrEmpty()) {
            ImageUtils.setImageByUrl(ctx, viewHolder.name, partner.logo)
        }

        viewHolder.brandLayout.setOnClickListener {
            // A tap on a partner already selected posts nothing. The background here only changes
            // when setData runs again.
            if (partner.isSelected != true) {
                partner.isSelected = true
                EventBus.getDefault().post(partner)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById(R.id.image) as ImageView
        val brandLayout = view.findViewById(R.id.brandLayout) as FrameLayout
    }
}
