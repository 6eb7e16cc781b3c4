/*
 * Renders one shade swatch as a self-contained FrameLayout. Construction inflates the layout and
 * caches its child views in a ViewHolder. setData then sets each child's visibility, image and
 * border from a Shade. A tap on the swatch image is passed to the handler given to
 * setOnClickListener, which is read only when the tap happens, so it may be set before or after
 * setData. The pre-order icon, frame background and sold-out overlay are set on both branches, so
 * a reused view keeps no state from an earlier shade.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.AttributePojo
import com.belvarel.soco.model.product.Shade
import com.belvarel.soco.presenter.OnClickInterfaceObject

class CombinationAttributeShadeContent : FrameLayout {

    private var clicked: OnClickInterfaceObject<AttributePojo>? = null
    private lateinit var ctx : Context
    private var onClicked: OnClickInterfaceObject<Shade>? = null
    /**
     * Assigned in init from every constructor, so it is ready before setData runs.
     */
    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        init(context)
    }

    /**
     * Wraps this FrameLayout itself rather than a list row, and its lookups run once, so each id
     * must exist in the inflated layout or assigning to the non-null property fails.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textSquare : TextView = view.findViewById(R.id.text_square)
        var textSquarePdp : TextView = view.findViewById(R.id.text_square_pdp)
        var imageShadeCombination : AppCompatImageView = view.findViewById(R.id.image_shade_combination)
        var frameShade : ViewGroup = view.findViewById(R.id.frame_shade)
        var soldOutBorder :AppCompatImageView= view.findViewById(R.id.sold_out_border)
        var preOrderIcon :AppCompatImageView= view.findViewById(R.id.shade_pre_order_icon)
    }


    private fun init(context: Context) {
        ctx = context
        // Inflating must come before the ViewHolder is built, because its lookups need the
        // children to exist.
        inflate(context, R.layout.combination_content, this)
        viewHolder = ViewHolder(this)
    }


    fun setData(data: Shade) {

        // A null isPreOrder counts as false and hides the icon.
        if (data.isPreOrder == true) {
            showPreOrderIcon()
        } else {
            hidePreOrderIcon()
        }
        viewHolder.textSquare.visibility = View.GONE
        viewHolder.textSquarePdp.visibility = View.GONE
        viewHolder.frameShade.visibility = View.VISIBLE
        // A null value becomes an empty string, which has no "#" and so takes the image branch.
        val value = data.value?:""
        // A value containing "#" is a color code, otherwise an image URL
        if (value.contains("#")) {
            ImageUtils.showImageRoundWithProductAvatarColor(ctx, viewHolder.imageShadeCombination, value)
        } else{
            ImageUtils.showImageRoundWithRoundPlaceholder(ctx, viewHolder.imageShadeCombination, value, R.drawable.shade_placeholder_small)

        }
        viewHolder.imageShadeCombination.setOnClickListener {

            onClicked?.dataClicked(data)
        }
        // Sold out is only shown when a stock value is present
        if (data.isClicked) {
            // For example, stock 0 shows the overlay, as does stock 5 with isOutOfStock true,
            // while stock 5 with isOutOfStock false or null hides it.
            if (data.stock != null && (data.stock == 0L || data.isOutOfStock == true)) {
                viewHolder.frameShade.setBackgroundResource(R.drawable.border_bullet_shade_circle_border_color)
                viewHolder.soldOutBorder.visibility = View.VISIBLE
            } else {
                viewHolder.frameShade.setBackgroundResource(R.drawable.border_bullet_shade_circle_border_color)
                viewHolder.soldOutBorder.visibility = View.GONE
            }

        } else {
            if (data.stock != null && (data.stock == 0L || data.isOutOfStock == true)) {
                // Resource id 0 clears the border drawn while the shade was clicked.
                viewHolder.frameShade.setBackgroundResource(0)
                viewHolder.soldOutBorder.visibility = View.VISIBLE
            } else {
                viewHolder.frameShade.setBackgroundResource(0)
                viewHolder.soldOutBorder.visibility = View.GONE
            }
        }
    }


    /**
     * Overloads View.setOnClickListener with a Shade handler, and only taps on the swatch image
     * reach it.
     */
    fun setOnClickListener(clicked: OnClickInterfaceObject<Shade>) {
        this.onClicked = clicked
    }

    private fun hidePreOrderIcon() {
        viewHolder.preOrderIcon.visibility = View.GONE
    }

    private fun showPreOrderIcon() {
        // isCountryVN picks which pre-order drawable is used, and both paths then make the icon
        // visible.
        if (BaseApplication.prefHelper.isCountryVN()){
            viewHolder.preOrderIcon.setImageResource(R.drawable.ic_pre_order_po_icon_vn)
        }else{
            viewHolder.preOrderIcon.setImageResource(R.drawable.ic_pre_order_po_icon)
        }
        viewHolder.preOrderIcon.visibility = View.VISIBLE
    }

}
