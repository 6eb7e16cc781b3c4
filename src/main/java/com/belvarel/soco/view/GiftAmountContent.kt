/*
 * Renders one selectable price cell for a Combinations entry inside a FrameLayout that inflates
 * its own layout and finds its views through an inner ViewHolder. A caller may first pass the
 * whole list to sendCombinationList, which decides whether the cell uses the taller fixed height.
 * setData reads that flag, so the list call must come first to have any effect. setData then fills
 * in the prices, chooses which price views show, sets colours and background from the disabled,
 * selected and stock states, and sends taps to the listener given by setOnClicked.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.presenter.OnClickInterfaceObject

class GiftAmountContent : FrameLayout {
    /**
     * Built in init from this view itself, so its lookups search the children inflated from
     * gift_amount_content.
     */
    lateinit var viewHolder: ViewHolder
    private var clicked: OnClickInterfaceObject<Combinations>? = null
    /**
     * Stored by every constructor through init and dereferenced with !! in setData for colours,
     * fonts and the dimension.
     */
    private var ctx: Context? = null
    /**
     * Set only by sendCombinationList and read by setData to apply the size_46dp height.
     */
    private var isSetHeight: Boolean = false

    inner class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        var txtSquare: TextView = view.findViewById(R.id.text_square)
        var textSquareDiscount: TextView = view.findViewById(R.id.text_square_discount)
        var textSquareStrike: TextView = view.findViewById(R.id.text_square_strike)
        var constraintlayout: ConstraintLayout = view.findViewById(R.id.constraintlayout)
    }


    constructor(context: Context) : super(context) {
        init(context)

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Each constructor ends here, and the layout must be inflated into this view before the
     * ViewHolder looks up its children.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.gift_amount_content, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Stops at the first entry whose two prices differ. For example, entries priced 50/50 and then
     * 100/80 set the flag on the second entry. An empty list leaves the flag unchanged.
     */
    fun sendCombinationList(data: MutableList<Combinations>) {
        // One discounted entry is enough to switch every cell to the taller height
        data.forEach {
            if (it.price != it.price_after_discount) {
                isSetHeight = true
                return
            }
        }

    }

    /**
     * When isDisabledAll is true, the whole cell is greyed and taps are ignored, whatever the
     * stock or selection.
     */
    fun setData(data: Combinations, isDisabledAll: Boolean = false) {
        // Clicks pass only for enabled cells whose stock is null or non-zero. clicked!! throws if
        // setOnClicked was never called.
        viewHolder.constraintlayout.setOnClickListener {
            if (!isDisabledAll && (data.stock == null || data.stock != 0L))
                clicked!!.dataClicked(data)
        }

        // All three texts are filled on every call, and the visibility block below decides which
        // of them are shown.
        viewHolder.textSquareDiscount.text = Utils.showPrice("${data.price_after_discount}")
        viewHolder.txtSquare.text = Utils.showPrice("${data.price}")
        viewHolder.textSquareStrike.text = Utils.showPrice("${data.price}")

        // A discounted entry shows the discounted price next to the original price struck through,
        // and the plain price is hidden. For example, price 100 with price_after_discount 80 shows
        // 80 and a struck 100.
        if (data.price != data.price_after_discount) {
            viewHolder.textSquareDiscount.visibility = View.VISIBLE
            viewHolder.textSquareStrike.visibility = View.VISIBLE
            viewHolder.txtSquare.visibility = View.GONE
            // The flag is OR-ed in so that the view's other paint flags are kept.
            viewHolder.textSquareStrike.paintFlags =
                viewHolder.textSquareStrike.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            viewHolder.textSquareDiscount.visibility = View.GONE
            viewHolder.textSquareStrike.visibility = View.GONE
            viewHolder.txtSquare.visibility = View.VISIBLE
        }

        if (isSetHeight) {
            val layoutParams = viewHolder.constraintlayout.layoutParams
            // getDimension gives pixels as a float for the current density, and toInt drops the
            // fraction. The existing params object is changed in place.
            layoutParams.height = ctx!!.resources.getDimension(R.dimen.size_46dp).toInt()
        }

        // Here a null stock is styled as in stock, and the click handler accepts it too.
        if (!isDisabledAll) {
            // A selected cell gets background_square_eb395f when in stock, or the grey background
            // when stock is 0.
            if (data.isClicked == true) {
                if (data.stock == null || data.stock != 0L)
                    viewHolder.constraintlayout.setBackgroundResource(R.drawable.background_square_eb395f)
                else
                    viewHolder.constraintlayout.setBackgroundResource(R.drawable.background_square_grey_e5e5e5)

                if (data.price != data.price_after_discount) {
                    viewHolder.textSquareDiscount.setTextColor(
                        ContextCompat.getColor(ctx!!, R.color.bg_pd_filled)
                    )

                    viewHolder.textSquareStrike.setTextColor(
                        ContextCompat.getColor(ctx!!, R.color.warm_grey)
                    )
                } else
                    viewHolder.txtSquare.setTextColor(
                        ContextCompat.getColor(ctx!!, R.color.gamificationPink)
                    )
            } else {
                // For an unselected cell, the text colours are set first, and the stock check
                // below may then override the txtSquare colour.
                if (data.price != data.price_after_discount) {
                    viewHolder.textSquareDiscount.setTextColor(
                        ContextCompat.getColor(ctx!!, R.color.bg_pd_filled)
                    )
                    viewHolder.textSquareStrike.setTextColor(
                        ContextCompat.getColor(ctx!!, R.color.warm_grey)
                    )

                } else
                    viewHolder.txtSquare.setTextColor(ContextCompat.getColor(ctx!!, R.color.blackShopBy))
                // Example: with stock 0 and no discount, txtSquare is first coloured blackShopBy
                // and then changed here to colorWhiteTwo on the grey background. With stock 5 it
                // stays blackShopBy on the dark background.
                if (data.stock == null || data.stock != 0L) {
                    viewHolder.constraintlayout.setBackgroundResource(R.drawable.background_square_dark_black)
                    viewHolder.txtSquare.setTextColor(ContextCompat.getColor(ctx!!, R.color.blackShopBy))
                } else {
                    viewHolder.constraintlayout.setBackgroundResource(R.drawable.background_square_grey_e5e5e5)
                    viewHolder.txtSquare.setTextColor(
                        ContextCompat.getColor(
                            ctx!!,
                            R.color.colorWhiteTwo
                        )
                    )
                }

            }
        } else {
            // Disabled mode ignores isClicked and stock. Every text becomes colorWhiteTwo, the
            // background turns grey, the prices use lato bold and the struck price uses lato
            // regular.
            viewHolder.txtSquare.setTextColor(ContextCompat.getColor(ctx!!, R.color.colorWhiteTwo))
            viewHolder.textSquareStrike.setTextColor(
                ContextCompat.getColor(
                    ctx!!,
                    R.color.colorWhiteTwo
                )
            )
            viewHolder.textSquareDiscount.setTextColor(
                ContextCompat.getColor(
                    ctx!!,
                    R.color.colorWhiteTwo
                )
            )
            viewHolder.constraintlayout.setBackgroundResource(R.drawable.background_square_grey_e5e5e5)
            viewHolder.txtSquare.typeface = Utils.getFont(ctx!!, R.font.lato_bold)
            viewHolder.textSquareDiscount.typeface = Utils.getFont(ctx!!, R.font.lato_bold)
            viewHolder.textSquareStrike.typeface = Utils.getFont(ctx!!, R.font.lato_regular)

        }

    }

    /**
     * Replaces any earlier listener. The handler built in setData reads this field only when a tap
     * happens, so it can be set before or after setData.
     */
    fun setOnClicked(clicked: OnClickInterfaceObject<Combinations>) {
        this.clicked = clicked
    }

}
