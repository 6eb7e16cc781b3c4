/*
 * Empty-state panel for the shopping bag that starts hidden on a white background. show fills the
 * message, heading and image for either a plain empty bag or a removed pre-order item, and swaps
 * which of the two buttons is visible. hide and isShowing set and read visibility. Callers wire
 * the two buttons through the setOnClick methods, each replacing any listener set earlier on its
 * button.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.belvarel.soco.R

class MyBagEmptyContent : FrameLayout {
    private lateinit var ctx: Context

    constructor(context : Context): super(context) {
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

    private fun init(context: Context) {
        ctx = context
        inflate(context,R.layout.my_bag_empty_content,this)
        // Being focusable and clickable, the panel consumes touches itself, so taps on it do not
        // reach views underneath while it is shown.
        isFocusable = true
        isClickable = true
        // Stays hidden until show is called.
        hide()
        setBackgroundColor(ContextCompat.getColor(ctx,R.color.white))

    }

    /**
     * Only VISIBLE counts as showing; hide uses GONE, and an INVISIBLE panel also reports false.
     */
    fun isShowing(): Boolean {
        return visibility == VISIBLE
    }

    /**
     * Only an explicit true selects the pre-order content; false and null both give the plain
     * empty-bag content. Example: show(true) shows shop_other_products and hides
     * btn_continue_shopping, while show() does the reverse.
     */
    fun show(isRemovedPreOrderProduct : Boolean? = false) {
        if (isRemovedPreOrderProduct == true) {
            findViewById<TextView>(R.id.shop_other_products).visibility = VISIBLE
            findViewById<TextView>(R.id.btn_continue_shopping).visibility = GONE
            findViewById<TextView>(R.id.empty_message).text = ctx.resources.getString(R.string.pre_order_missed_text)
            findViewById<TextView>(R.id.empty_message_heading).text = ctx.resources.getString(R.string.sorry_you_missed_out)
            findViewById<AppCompatImageView>(R.id.empty_image).setImageResource(R.drawable.ic_missed_out_img_1)
        } else {
            findViewById<TextView>(R.id.shop_other_products).visibility = GONE
            findViewById<TextView>(R.id.btn_continue_shopping).visibility = VISIBLE
            findViewById<TextView>(R.id.empty_message).text = ctx.resources.getString(R.string.shopping_bag_empty_msg)
            findViewById<TextView>(R.id.empty_message_heading).text = ctx.resources.getString(R.string.your_shopping_bag_is_empty)
            findViewById<AppCompatImageView>(R.id.empty_image).setImageResource(R.drawable.ic_empty_bag)
        }

        // Made visible only after the texts and image are set.
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /**
     * Because show hides one of the two buttons, only the listener for the button visible in the
     * current mode can fire.
     */
    fun setOnClickContinueShopping(runnable : Runnable) {
        findViewById<TextView>(R.id.btn_continue_shopping).setOnClickListener {
            runnable.run()
        }
    }

    fun setOnClickContinueShopOtherProducts(runnable : Runnable) {
        findViewById<TextView>(R.id.shop_other_products).setOnClickListener {
            runnable.run()
        }
    }

}
