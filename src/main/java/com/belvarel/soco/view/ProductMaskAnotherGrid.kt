/*
 * Shows one product as a grid cell and binds a Product into it: image, brand, name, a sold-out
 * badge, rating and review text, and a quick-view button. Each constructor inflates the layout
 * into this frame and builds a ViewHolder that caches the child views and also holds the behaviour
 * tag. Call setBehaviour before setData, because setData reads that tag. setDefault,
 * setViewForGridView and isSelected only change the background or height of productGridLayout.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.fragment.QuickViewFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.product.Product

class ProductMaskAnotherGrid : FrameLayout {
    private lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder

    companion object {
        const val TAG_SOCO_BEHAVIOR = 2
        const val TAG_REVIEW_BEHAVIOR = 3
        const val TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR = 4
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

    /**
     * Every constructor ends here, so ctx and viewHolder are set before any other method can read
     * them.
     */
    private fun init(context: Context){
        this.ctx = context
        inflate(context, R.layout.activity_mask_grid_view, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * An empty brand or product name leaves the earlier text in place, so a reused cell keeps what
     * it last showed.
     */
    fun setData(product: Product){
        // The default mask image is used when the image list is null, when it is empty, or when
        // its first entry or that entry's url is null.
        product.images?.let {
            if (it.isNotEmpty()) {
                it[0]?.url?.let {
                    ImageUtils.setImageByUrl(BaseApplication.instance, viewHolder.productImg, it)
                } ?: viewHolder.productImg.setImageResource(R.drawable.mask_default)
            } else {
                viewHolder.productImg.setImageResource(R.drawable.mask_default)
            }
        }?: viewHolder.productImg.setImageResource(R.drawable.mask_default)

        product.brand?.let {
            if(!it.name.isNullOrEmpty()){
                viewHolder.brandName.text = product.brand?.name
            }
        }

        if(!product.name.isNullOrEmpty()){
            viewHolder.productName.text = product.name
        }

        product.default_combination?.let {
            // Only a stock of at least 1 hides the badge. A stock of 0, a null stock or a missing
            // default_combination shows it.
            if(it.stock!=null && it.stock!! >=1){
                viewHolder.soldOutProduct.visibility = View.GONE
            } else {
                viewHolder.soldOutProduct.visibility = View.VISIBLE
            }
        } ?: run {
            viewHolder.soldOutProduct.visibility = View.VISIBLE
        }

        viewHolder.ratingReviewLayout.visibility = View.VISIBLE
        // A tag outside these three constants leaves both texts at their current visibility.
        if(viewHolder.tag == TAG_SOCO_BEHAVIOR || viewHolder.tag == TAG_REVIEW_BEHAVIOR || viewHolder.tag == TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR){
            viewHolder.ratingText.visibility = View.VISIBLE
            viewHolder.reviewText.visibility = View.VISIBLE
        }

        // The listener is set again on every bind, so it always opens the product bound last.
        findViewById<TextViewBrandon>(R.id.product_view_btn).let {
            it.setOnClickListener {
                val fragment = QuickViewFragment.newInstance(product)
                // The cast needs the view's context to be an AppCompatActivity, or it throws.
                fragment.show((ctx as AppCompatActivity).supportFragmentManager,"QuickViewFragment")
            }
        }
    }

    fun setBehaviour(tag: Int) {
        viewHolder.tag = tag
    }

    fun setDefault(){
        viewHolder.productGridLayout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
    }

    fun setViewForGridView(){
        val height = ctx.resources.getDimensionPixelSize(R.dimen.product_grid_view_height)
        // This replaces the layout params, so the width becomes MATCH_PARENT and the height
        // becomes a fixed dimension.
        viewHolder.productGridLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
    }

    fun isSelected(selected: Boolean) {
        if(selected){
            viewHolder.productGridLayout.setBackgroundResource(R.drawable.background_mask_selected)
        } else{
            viewHolder.productGridLayout.setBackgroundResource(R.drawable.mask_product_unselected)
        }
    }

    /**
     * It looks up each child view once, when the view is inflated.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val productGridLayout: LinearLayout = view.findViewById(R.id.productGridLayout)
        val productImg: ImageView = view.findViewById(R.id.product_img)
        val productCheckBtn: ImageView = view.findViewById(R.id.productCheckBtn)
        val brandName: TextViewBrandon = view.findViewById(R.id.brand_name)
        val productName: TextViewBrandon = view.findViewById(R.id.product_name)
        val soldOutProduct : ButtonBrandonNew = view.findViewById(R.id.inStock)
        val ratingText: TextViewBrandon = view.findViewById(R.id.ratingText)
        val reviewText: TextViewBrandon = view.findViewById(R.id.review_text)
        val ratingReviewLayout: LinearLayout = view.findViewById(R.id.ratingReviewLayout)
        /**
         * A new cell starts with the SOCO tag until setBehaviour changes it.
         */
        var tag = TAG_SOCO_BEHAVIOR
    }
}
