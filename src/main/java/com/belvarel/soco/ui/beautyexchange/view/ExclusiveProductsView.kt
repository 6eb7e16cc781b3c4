/*
 * Custom ConstraintLayout that inflates a product strip, styles its background from category data,
 * and fills a horizontal product list. Each constructor inflates the layout and caches its child
 * views in a ViewHolder. After that, setBackground picks a banner image or colour, and setData
 * builds or refreshes the list adapter. setData also sets whether the "see all" link shows and
 * what it opens.
 */
package com.belvarel.soco.ui.beautyexchange.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.bxchange.GeneralCategoryData
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.beautyexchange.activity.ExclusiveProductsActivity
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.view.WrapContentLinearLayoutManager

class ExclusiveProductsView : ConstraintLayout {
    /**
     * Set by initView, so it is non-null after any constructor returns.
     */
    private var mContext: Context? = null
    private var mViewHolder: ViewHolder? = null

    private var genericAdapter: GenericSocoShopAdapter<Product>? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        inflate(context, R.layout.layout_exclusive_products_beauty_xchange, this)
        mViewHolder = ViewHolder(this)
    }

    /**
     * Uses only the first menu product named "exclusive_products". A non-empty bannerUrl wins over
     * color: if both are set, only the image is shown and the colour is ignored. With no matching
     * entry, or a null or empty menu, nothing changes.
     */
    fun setBackground(generalCategoryData: GeneralCategoryData) {
        if (generalCategoryData.menu != null &&
            generalCategoryData.menu?.products != null &&
            generalCategoryData.menu?.products?.isNotEmpty() == true
        ) {
            for (products in generalCategoryData.menu?.products!!) {
                if (products.name == "exclusive_products") {
                    if (products.background != null) {
                        if (products.background?.bannerUrl != null && products.background?.bannerUrl?.isNotEmpty() == true) {
                            // Resource 0 clears the layout's default background so the banner or
                            // colour below is visible.
                            mViewHolder?.constraintMain?.setBackgroundResource(0)
                            if (mViewHolder?.imageBackground != null) {
                                ImageUtils.showImage(
                                    mViewHolder!!.imageBackground,
                                    products.background!!.bannerUrl
                                )
                            }
                            return
                        } else if (products.background?.color != null && products.background?.color?.isNotEmpty() == true) {
                            mViewHolder?.constraintMain?.setBackgroundResource(0)
                            if (mViewHolder?.imageBackground != null) {
                                // The colour is set on this view itself, while the resource is
                                // cleared from constraintMain. Color.parseColor throws
                                // IllegalArgumentException for a string it cannot parse.
                                setBackgroundColor(Color.parseColor(products.background?.color))
                            }
                        }
                    }
                    // Only the first matching entry is applied
                    return
                }
            }
        }
    }

    /**
     * Safe to call repeatedly with new data. Only the first call builds the list, and later calls
     * update it in place.
     */
    fun setData(
        productsList: ArrayList<Product>,
        totalSocoPoints: Int,
        carpetId: String
    ) {
        // Layout manager and item decoration are attached only once. Adding the RecyclerViewMargin
        // decoration on every call would stack the margins.
        if (genericAdapter == null) {
            genericAdapter = GenericSocoShopAdapter(
                productsList,
                777
            )
            genericAdapter?.setTotalSocoPoints(totalSocoPoints)
            val linearLayoutManager = WrapContentLinearLayoutManager(
                mContext,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            mViewHolder?.recyclerExclusive?.layoutManager = linearLayoutManager
            mViewHolder?.recyclerExclusive?.adapter = genericAdapter
            mViewHolder?.recyclerExclusive?.addItemDecoration(
                RecyclerViewMargin(
                    resources.getDimensionPixelSize(R.dimen.size_8dp)
                )
            )
        } else {
            // Reuses the existing adapter: updates the points total and replaces its items with
            // productsList.
            genericAdapter?.setTotalSocoPoints(totalSocoPoints)
            genericAdapter?.clearAddAll(productsList)
        }

        // The link is shown only above 10 items. For example, 11 products show "see all" and hide
        // the spacer, while exactly 10 hide the link and show the spacer.
        if (productsList.size > 10) {
            mViewHolder?.textSeeAll?.visibility = View.VISIBLE
            mViewHolder?.viewSpace?.visibility = View.GONE
        } else {
            mViewHolder?.textSeeAll?.visibility = View.GONE
            mViewHolder?.viewSpace?.visibility = View.VISIBLE
        }

        // The listener is replaced on each call, so it always carries the latest totalSocoPoints
        // and carpetId into the launched activity's extras.
        mViewHolder?.textSeeAll?.setOnClickListener {
            if (mContext != null) {
                mContext?.startActivity(
                    Intent(mContext, ExclusiveProductsActivity::class.java)
                        .putExtra("totalSocoPoints", totalSocoPoints)
                        .putExtra("carpetId", carpetId)
                )
            }
        }
    }

    /**
     * Plain holder of child-view lookups done once at init. It extends RecyclerView.ViewHolder but
     * is not used by an adapter here.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        val recyclerExclusive: RecyclerView = view.findViewById(R.id.recycler_exclusive)
        val textSeeAll: TextView = view.findViewById(R.id.text_see_all_exclusive)
        val viewSpace: View = view.findViewById(R.id.view_space)
        val imageBackground: ImageView = view.findViewById(R.id.exclusive_bg)
        val constraintMain: ConstraintLayout = view.findViewById(R.id.constraintMain)
    }

}
