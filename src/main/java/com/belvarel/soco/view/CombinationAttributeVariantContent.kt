/*
 * Renders one shade as a tappable square tag inside a FrameLayout, in one of two styles: setData
 * fills the plain square text, while setDataProductDetails fills the product-details text and
 * hides the plain one. Every constructor runs init, which inflates the layout and binds the
 * ViewHolder before any render call. Both render methods toggle the pre-order icon, attach a tap
 * handler that forwards the shade to the listener stored by setOnClickListener, choose colours
 * from stock and selection state, and hide the shade frame.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AttributePojo
import com.belvarel.soco.model.product.Shade
import com.belvarel.soco.presenter.OnClickInterfaceObject

class CombinationAttributeVariantContent : FrameLayout {

    /**
     * Assigned in init by every constructor, so it is set before any render method runs.
     */
    lateinit var viewHolder: ViewHolder
    private var clicked: OnClickInterfaceObject<AttributePojo>? = null
    private lateinit var ctx: Context
    /**
     * Receiver for shade taps; while it is null, taps on either text do nothing.
     */
    private var onClick: OnClickInterfaceObject<Shade>? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Wraps this FrameLayout itself rather than a list row, to keep the findViewById lookups in
     * one place; the fields are non-null, so a missing id in combination_content makes
     * construction throw.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        var textSquare: TextView = view.findViewById(R.id.text_square)
        var textSquarePdp: TextView = view.findViewById(R.id.text_square_pdp)
        var frameShade: FrameLayout = view.findViewById(R.id.frame_shade)
        var preOrderIcon: AppCompatImageView = view.findViewById(R.id.size_pre_order_icon)

    }

    private fun hidePreOrderIcon() {
        viewHolder.preOrderIcon.visibility = View.GONE
    }


    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.combination_content, this)
        viewHolder = ViewHolder(this)
    }


    private fun showPreOrderIcon() {
        // The icon artwork depends on the country flag in the shared preferences helper; either
        // branch ends with the icon visible.
        if (BaseApplication.getPrefHelper().isCountryVN) {
            viewHolder.preOrderIcon.setImageResource(R.drawable.ic_pre_order_po_icon_vn)
        } else {
            viewHolder.preOrderIcon.setImageResource(R.drawable.ic_pre_order_po_icon)
        }

        viewHolder.preOrderIcon.visibility = View.VISIBLE
    }


    /**
     * Colours are worked out only here, so the caller must call this again after the shade's
     * isClicked or stock changes.
     */
    fun setData(data: Shade) {

        // The check is against true, so a null isPreOrder counts as not pre-order and hides the
        // icon.
        if (data.isPreOrder == true) {
            showPreOrderIcon()
        } else {
            hidePreOrderIcon()
        }

        viewHolder.textSquare.visibility = View.VISIBLE
        viewHolder.textSquare.text = data.name
        // Each call replaces the previous handler, so a reused view forwards the shade it was last
        // bound to. The listener is read at tap time, so it may be set before or after this call.
        viewHolder.textSquare.setOnClickListener {

            if (onClick == null)
                return@setOnClickListener
            else
                onClick!!.dataClicked(data)
        }


        // A shade counts as available only when its stock, with null read as 0, is positive and it
        // is not flagged out of stock. For example, stock null with isOutOfStock false gives 0 >
        // 0, which is false, so the unavailable branch runs.
        if ((data.stock ?: 0L) > 0 && data.isOutOfStock != true) {

            // A selected shade gets the same pink style whether or not it is available. A null
            // isClicked falls into the unselected style.
            when (data.isClicked) {
                true -> {
                    viewHolder.textSquare.setTextColor(ContextCompat.getColor(ctx, R.color.bg_pd_filled))
                    viewHolder.textSquare.setBackgroundResource(R.drawable.background_square_dark_pink)
                }
                else -> {
                    viewHolder.textSquare.setTextColor(ContextCompat.getColor(ctx, R.color.blackShopBy))
                    viewHolder.textSquare.setBackgroundResource(R.drawable.background_square_grey)
                }
            }
        } else {

            when (data.isClicked) {
                true -> {
                    viewHolder.textSquare.setTextColor(ContextCompat.getColor(ctx, R.color.bg_pd_filled))
                    viewHolder.textSquare.setBackgroundResource(R.drawable.background_square_dark_pink)
                }
                else -> {
                    // An unselected, unavailable shade uses a fixed colour literal and the lighter
                    // grey background instead of colour resources.
                    viewHolder.textSquare.setTextColor(Color.parseColor("#e5e5e5"))
                    viewHolder.textSquare.setBackgroundResource(R.drawable.background_square_grey_light)
                }
            }
        }

        // The shade frame is hidden on every render, and nothing in this class shows it.
        viewHolder.frameShade.visibility = View.GONE
    }


    //product details shades
    fun setDataProductDetails(data: Shade) {

        // Follows the same decision rules as setData, but styles the product-details text. It also
        // switches between bold and regular typefaces for selected and unselected shades, and
        // hides the plain square so that only one text shows.
        if (data.isPreOrder == true) {
            showPreOrderIcon()
        } else {
            hidePreOrderIcon()
        }


        viewHolder.textSquarePdp.visibility = View.VISIBLE
        viewHolder.textSquare.visibility = View.GONE
        viewHolder.textSquarePdp.text = data.name
        viewHolder.textSquarePdp.setOnClickListener {

            if (onClick == null)
                return@setOnClickListener
            else
                onClick!!.dataClicked(data)
        }


        if ((data.stock ?: 0L) > 0 && data.isOutOfStock != true) {

            when (data.isClicked) {
                true -> {
                    viewHolder.textSquarePdp.setTextColor(ContextCompat.getColor(ctx, R.color.gamificationPink))
                    viewHolder.textSquarePdp.setBackgroundResource(R.drawable.background_square_dark_pink)
                    viewHolder.textSquarePdp.typeface = Utils.getFont(ctx, R.font.lato_bold_xml)
                }
                else -> {
                    viewHolder.textSquarePdp.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                    viewHolder.textSquarePdp.setBackgroundResource(R.drawable.background_square_grey)
                    viewHolder.textSquarePdp.typeface = Utils.getFont(ctx, R.font.lato_regular_xml)
                }
            }
        } else {

            when (data.isClicked) {
                true -> {
                    viewHolder.textSquarePdp.setTextColor(ContextCompat.getColor(ctx, R.color.gamificationPink))
                    viewHolder.textSquarePdp.setBackgroundResource(R.drawable.background_square_dark_pink)
                    viewHolder.textSquarePdp.typeface = Utils.getFont(ctx, R.font.lato_bold_xml)
                }
                else -> {
                    viewHolder.textSquarePdp.setTextColor(Color.parseColor("#e5e5e5"))
                    viewHolder.textSquarePdp.setBackgroundResource(R.drawable.background_square_grey_light)
                    viewHolder.textSquarePdp.typeface = Utils.getFont(ctx, R.font.lato_regular_xml)

                }
            }
        }

        viewHolder.frameShade.visibility = View.GONE
    }


    /**
     * This overload takes a typed shade listener and is separate from View.setOnClickListener, so
     * it sets no listener on the frame itself. Passing null turns taps off.
     */
    fun setOnClickListener(clicked: OnClickInterfaceObject<Shade>?) {
        this.onClick = clicked
    }

}
