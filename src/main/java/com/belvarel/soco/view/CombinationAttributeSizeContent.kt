/*
 * Custom view for one size or shade choice in a variant picker, backed by the combination_content
 * layout. Every constructor calls init, which inflates that layout and fills viewHolder, so
 * setData and setDataProductDetails can use its views straight away. Each bind method sets the
 * pre-order badge, then the label, swatch or square, then colours from stock and isClicked. Taps
 * pass the bound Size to whatever OnClickInterfaceObject is stored at the time of the tap.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AttributePojo
import com.belvarel.soco.model.product.Size
import com.belvarel.soco.presenter.OnClickInterfaceObject

/**
 * A FrameLayout that inflates its own children, so every constructor must route through init
 * before any bind call.
 */
class CombinationAttributeSizeContent : FrameLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * GONE rather than INVISIBLE, so the badge takes no layout space when hidden.
     */
    private fun hidePreOrderIcon() {
        viewHolder.preOrderIcon.visibility = View.GONE
    }

    /**
     * Set once in init. Each constructor calls init, so it is never read before it is assigned.
     */
    lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context
    /**
     * Read inside each tap handler, so it may be set before or after binding. While it is null,
     * taps do nothing.
     */
    private var onClick: OnClickInterfaceObject<Size>? = null
    private var clicked: OnClickInterfaceObject<AttributePojo>? = null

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

    private fun init(context: Context) {
        ctx = context
        // Attaches the inflated children to this view. It must come before the ViewHolder is
        // built, because the holder's findViewById lookups need those children.
        inflate(context, R.layout.combination_content, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * The drawable depends on the stored country check, and the icon is then made visible because
     * a previous bind may have hidden it.
     */
    private fun showPreOrderIcon() {
        if (BaseApplication.prefHelper.isCountryVN()) {
            viewHolder.preOrderIcon.setImageResource(R.drawable.ic_pre_order_po_icon_vn)
        } else {
            viewHolder.preOrderIcon.setImageResource(R.drawable.ic_pre_order_po_icon)
        }
        viewHolder.preOrderIcon.visibility = View.VISIBLE
    }

    /**
     * Only a cache of child views looked up once. Extending RecyclerView.ViewHolder lets it be
     * built from any View.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textSquare: TextView
        var frameShade: ViewGroup
        var textSquarePdp: TextView
        var preOrderIcon: AppCompatImageView
        var frame: FrameLayout
        var shadeSizeLinearLayout: LinearLayout
        var shadeSizeImageView: ShapeableImageView
        var combinationNameTextView: TextView

        init {
            textSquare = view.findViewById(R.id.text_square)
            frameShade = view.findViewById(R.id.frame_shade)
            textSquarePdp = view.findViewById(R.id.text_square_pdp)
            preOrderIcon = view.findViewById(R.id.size_pre_order_icon)
            frame = view.findViewById(R.id.frame)
            shadeSizeLinearLayout = view.findViewById(R.id.shade_size_ll)
            shadeSizeImageView = view.findViewById(R.id.shade_size_iv)
            combinationNameTextView = view.findViewById(R.id.combinationName)
        }
    }

    /**
     * Binds a Size in the list style. Both the shade row and the text square are styled on every
     * call, whichever one is visible, so switching between shade and plain sizes keeps consistent
     * colours.
     */
    fun setData(data: Size) {
        // A null isPreOrder counts as false and hides the badge.
        if (data.isPreOrder == true) {
            showPreOrderIcon()
        } else {
            hidePreOrderIcon()
        }
        // A value means a shade: show its swatch and the label after the "-"; otherwise a plain text square
        if (!data.value.isNullOrEmpty()) {
            viewHolder.frame.visibility = View.GONE
            viewHolder.shadeSizeLinearLayout.visibility = View.VISIBLE
            // Example: name "Red-02" splits into ["Red", "02"], so the label is "02". For "A-B-C"
            // only "B" is shown.
            val splittedNames = data.name?.split("-")
            // With no "-" in the name, or a null name, the shade row is shown, but its label, tap
            // handler and image are not set by this call.
            if (!splittedNames.isNullOrEmpty() && splittedNames.size > 1) {
                val customLabel = splittedNames[1]
                viewHolder.combinationNameTextView.text = customLabel

                viewHolder.shadeSizeLinearLayout.setOnClickListener {
                    this.onClick?.dataClicked(data)
                }

                // The value is non-empty here. A value holding "#" goes to the colour-avatar
                // loader, and any other value is loaded as an image with ic_dummy_combination as
                // placeholder.
                if (data.value!!.contains("#")) {
                    ImageUtils.showImageRoundWithProductAvatarColor(
                        ctx,
                        viewHolder.shadeSizeImageView,
                        data.value
                    )
                } else {
                    ImageUtils.showImageWithCustomPlaceHolder(
                        ctx,
                        viewHolder.shadeSizeImageView,
                        data.value,
                        R.drawable.ic_dummy_combination
                    )
                }

            }
        } else {
            // Plain size: the text square shows the full name unsplit, and the shade row is
            // hidden.
            viewHolder.frame.visibility = View.VISIBLE
            viewHolder.shadeSizeLinearLayout.visibility = View.GONE
            viewHolder.textSquare.visibility = View.VISIBLE
            viewHolder.textSquare.text = data.name
            viewHolder.textSquare.setOnClickListener {
                this.onClick?.dataClicked(data)
            }
        }

        // A null stock counts as 0. Available means stock of at least 1 and isOutOfStock not true,
        // so stock 5 with isOutOfStock true takes the unavailable branch.
        if ((data.stock ?: 0L) > 0L && data.isOutOfStock != true) {
            // Selection wins over availability. Both outer branches use the same pink styling for
            // a clicked item, so only unselected items look different.
            if (data.isClicked == true) {
                viewHolder.textSquare.setTextColor(ContextCompat.getColor(ctx, R.color.bg_pd_filled))
                viewHolder.textSquare.setBackgroundResource(R.drawable.background_square_dark_pink)

                viewHolder.combinationNameTextView.setTextColor(ContextCompat.getColor(ctx, R.color.bg_pd_filled))
                viewHolder.shadeSizeLinearLayout.setBackgroundResource(R.drawable.background_square_dark_pink)
            } else {
                viewHolder.textSquare.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.blackShopBy
                    )
                )
                viewHolder.textSquare.setBackgroundResource(R.drawable.background_square_dark_black)

                viewHolder.combinationNameTextView.setTextColor(ContextCompat.getColor(ctx, R.color.blackShopBy))
                viewHolder.shadeSizeLinearLayout.setBackgroundResource(R.drawable.background_square_dark_black)
            }
        } else {
            // Unselected unavailable items get a light grey text and background, set directly from
            // a colour string.
            if (data.isClicked == true) {
                viewHolder.textSquare.setTextColor(ContextCompat.getColor(ctx, R.color.bg_pd_filled))
                viewHolder.textSquare.setBackgroundResource(R.drawable.background_square_dark_pink)


                viewHolder.combinationNameTextView.setTextColor(ContextCompat.getColor(ctx, R.color.bg_pd_filled))
                viewHolder.shadeSizeLinearLayout.setBackgroundResource(R.drawable.background_square_dark_pink)
            } else {
                viewHolder.textSquare.setTextColor(Color.parseColor("#e5e5e5"))
                viewHolder.textSquare.setBackgroundResource(R.drawable.background_square_grey_light)

                viewHolder.combinationNameTextView.setTextColor(Color.parseColor("#e5e5e5"))
                viewHolder.shadeSizeLinearLayout.setBackgroundResource(R.drawable.background_square_grey_light)
            }
        }
        // The shade frame is hidden at the end of both bind methods, whatever branch ran.
        viewHolder.frameShade.visibility = View.GONE
    }

    /**
     * Product-detail style. It uses the separate textSquarePdp view and hides textSquare. The name
     * is shown whole, with no "-" split and no swatch.
     */
    fun setDataProductDetails(data: Size) {
        if (data.isPreOrder == true) {
            showPreOrderIcon()
        } else {
            hidePreOrderIcon()
        }

        // The shade row and frame are not changed here. Their visibility comes from the layout or
        // from an earlier setData call.
        viewHolder.textSquarePdp.visibility = View.VISIBLE
        viewHolder.textSquarePdp.text = data.name
        viewHolder.textSquare.visibility = View.GONE

        viewHolder.textSquarePdp.setOnClickListener {
            this.onClick?.dataClicked(data)
        }
        // Same availability rule as setData: null stock is 0, and isOutOfStock true overrides any
        // positive stock.
        if ((data.stock ?: 0L) > 0L && (data.isOutOfStock != true)) {
            if (data.isClicked == true) {
                viewHolder.textSquarePdp.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.bg_pd_filled
                    )
                )
                viewHolder.textSquarePdp.setBackgroundResource(R.drawable.background_square_dark_pink)
                // The font weight also marks selection here: bold when clicked, regular otherwise,
                // in both stock branches.
                viewHolder.textSquarePdp.typeface = Utils.getFont(ctx, R.font.lato_bold_xml)
            } else {
                viewHolder.textSquarePdp.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.blackShopBy
                    )
                )
                // An unselected, available item uses the grey square here, where setData uses the
                // dark black square.
                viewHolder.textSquarePdp.setBackgroundResource(R.drawable.background_square_grey)
                viewHolder.textSquarePdp.typeface = Utils.getFont(ctx, R.font.lato_regular_xml)

            }
        } else {

            if (data.isClicked == true) {
                viewHolder.textSquarePdp.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.bg_pd_filled
                    )
                )
                viewHolder.textSquarePdp.setBackgroundResource(R.drawable.background_square_dark_pink)
                viewHolder.textSquarePdp.typeface = Utils.getFont(ctx, R.font.lato_bold_xml)

            } else {
                viewHolder.textSquarePdp.setTextColor(Color.parseColor("#e5e5e5"))
                viewHolder.textSquarePdp.setBackgroundResource(R.drawable.background_square_grey_light)
                viewHolder.textSquarePdp.typeface = Utils.getFont(ctx, R.font.lato_regular_xml)
            }
        }
        viewHolder.frameShade.visibility = View.GONE
    }

    /**
     * An overload taking the typed callback rather than a View.OnClickListener. It only stores the
     * reference, and the handlers set during binding look it up each time a tap happens.
     */
    fun setOnClickListener(clicked: OnClickInterfaceObject<Size>?) {
        this.onClick = clicked
    }
}
