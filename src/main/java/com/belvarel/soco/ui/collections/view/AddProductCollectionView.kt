/*
 * Renders one collection card and shows its title, product count, featured state and selection.
 * All three constructors call init, which inflates the layout into this frame, reads a fixed
 * width, sets match-parent/wrap-content params and builds the inner holder that caches the child
 * views. setData relies on that holder, so it can only run once a constructor has finished. It
 * then fills the texts, sets visibility and styling for the featured controls, and sets the
 * selected background and checkbox.
 */
package com.belvarel.soco.ui.collections.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.ui.collections.models.DetailCollectionData

class AddProductCollectionView : FrameLayout {

    /**
     * Assigned only in init and public so callers can reach the cached child views; touching it
     * earlier throws because it is lateinit.
     */
    lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context
    /**
     * Pixel width from R.dimen.size_165dp; it is null only until init runs.
     */
    private var sizeWidth: Int? = null


    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        // The layout is attached to this frame, so the holder's findViewById calls below find its
        // children.
        inflate(context, R.layout.item_your_collection, this)

        // getDimension returns pixels as a Float; toInt drops the fraction.
        sizeWidth = context.resources.getDimension(R.dimen.size_165dp).toInt()
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewHolder = ViewHolder(this)
    }


    /**
     * Wraps this frame as the item view and looks each child up once, so setData does no view
     * searches.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val constraintMain: ConstraintLayout = view.findViewById(R.id.constraint_main)
        val textCollectionName: TextView =
            view.findViewById(R.id.text_collection_name)
        val textProductCount: TextView =
            view.findViewById(R.id.text_product_count)
        val textFeatured: TextView =
            view.findViewById(R.id.text_featured)
        val textSetFeatured: TextView =
            view.findViewById(R.id.text_set_as_featured)
        val linearFeatured: LinearLayout = view.findViewById(R.id.linearfeatured)
        val imageCheckBox: ImageView = view.findViewById(R.id.image_checkbox)
    }

    fun setData(
        detailCollectionData: DetailCollectionData?,
        isSetFeaturedEnabled: Boolean,
        isMaxCollection: Boolean
    ) {
        viewHolder.textCollectionName.text = detailCollectionData?.title
        viewHolder.textProductCount.text =
            detailCollectionData?.totalProducts.toString() + " " + resources.getString(R.string.products)

        // Only when isCountryVN() is true do both featured labels get the fixed width, written
        // into their existing LayoutParams objects.
        if (BaseApplication.prefHelper.isCountryVN()) {
            sizeWidth?.let {
                val featuredParams = viewHolder.textFeatured.layoutParams
                featuredParams.width = it
                val setFeaturedParams = viewHolder.textSetFeatured.layoutParams
                setFeaturedParams.width = it
            }
        }

        // When disabled, no visibility here is changed, so the state left by the layout or an
        // earlier setData stays.
        if (isSetFeaturedEnabled) {
            if (detailCollectionData?.isFeatured == true) {
                viewHolder.linearFeatured.visibility = View.VISIBLE
                viewHolder.textFeatured.visibility = View.VISIBLE
                viewHolder.textSetFeatured.visibility = View.GONE
            } else {
                viewHolder.linearFeatured.visibility = View.VISIBLE
                viewHolder.textSetFeatured.visibility = View.VISIBLE

                // At the collection limit the button is grey with white text; otherwise it is
                // white-bordered with purple-brown text.
                if (isMaxCollection) {
                    viewHolder.textSetFeatured.setBackgroundResource(R.drawable.bg_unselected_grey_4dp)
                    viewHolder.textSetFeatured.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                } else {
                    viewHolder.textSetFeatured.setBackgroundResource(R.drawable.bg_black_border_inside_white)
                    viewHolder.textSetFeatured.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.colorPurpleBrown
                        )
                    )
                }
                viewHolder.textFeatured.visibility = View.GONE
            }
        }

        // A null data object or null isSelected falls into the unselected branch.
        if (detailCollectionData?.isSelected == true) {
            viewHolder.constraintMain.setBackgroundResource(R.drawable.bg_lightpink_selected)
            viewHolder.imageCheckBox.visibility = View.VISIBLE
        } else {
            viewHolder.constraintMain.setBackgroundResource(R.drawable.bg_border_grey_neutral_radius_4)
            viewHolder.imageCheckBox.visibility = View.GONE
        }

    }

    /**
     * Constructors that take attributes also end in init, so inflating from XML builds the same
     * views.
     */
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

}
