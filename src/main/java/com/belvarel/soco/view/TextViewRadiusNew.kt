/*
 * Shows a rounded, selectable chip with a text label and optional up and down arrow icons in black
 * and white. Every constructor runs init, which inflates the chip layout into this FrameLayout and
 * caches its children in viewHolder. All other methods reach the children only through that
 * holder. The isSelected flag sets the label color and background in changeSelectionUI, which runs
 * on setSelected and on setText.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.presenter.OnClickInterfaceObject

class TextViewRadiusNew : FrameLayout {
    lateinit var viewHolder: ViewHolder
    /**
     * Starts true, so a new chip shows white text on pink until setSelected(false) is called.
     */
    internal var isSelected = true

    var clicked: OnClickInterfaceObject<String>? = null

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

    private fun changeSelectionUI() {
        viewHolder.frame_radius_close.setBackgroundResource(R.drawable.round_filter_pink_radius_16)
        // Selected gives white text on the pink background; unselected gives black text on the
        // grey background.
        if (isSelected) {
            viewHolder.txt_radius_close.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            viewHolder.frame_radius_close.setBackgroundResource(R.drawable.round_filter_pink_radius_16)
        } else {
            viewHolder.txt_radius_close.setTextColor(ContextCompat.getColor(context!!, R.color.black))
            viewHolder.frame_radius_close.setBackgroundResource(R.drawable.round_filter_grey_radius_16)
        }
    }


    private fun hideDropUpAndDownBlackImage() {
        viewHolder.drop_up_image_black.visibility = View.INVISIBLE
        viewHolder.drop_down_image_black.visibility = View.INVISIBLE
    }

    private fun init(context: Context) {
        inflate(context, R.layout.text_view_radius_close, this)
        layoutParams = ViewGroup.LayoutParams(-2, -2)
        viewHolder = ViewHolder(this)
    }

    val frameRadius: LinearLayout
        get() = viewHolder.frame_radius_close
    val text: String
        get() = viewHolder.txt_radius_close.text.toString()

    fun goneDropDownView() {
        viewHolder.dropdownView.visibility = View.GONE
    }
    /**
     * Unlike the visible methods, this hides all four arrows with GONE, so they take no space in
     * the layout.
     */
    fun goneDropUpAndDownBlackImage(){
        viewHolder.drop_up_image_black.visibility = View.GONE
        viewHolder.drop_down_image_black.visibility = View.GONE
        viewHolder.drop_down_image_white.visibility = View.GONE
        viewHolder.drop_up_image_white.visibility = View.GONE
    }
    /**
     * The argument goes to setBackgroundResource, so it must be a drawable resource id, not a
     * color value.
     */
    fun setBackgroundRadius(color: Int) {
        viewHolder.frame_radius_close.setBackgroundResource(color)
    }

    fun setMargin(left: Int, right: Int, top: Int, bottom: Int) {
        // LayoutParams here resolves to FrameLayout.LayoutParams, with width MATCH_PARENT (-1) and
        // height WRAP_CONTENT (-2); each margin goes through Utils.dp2px.
        val param = LayoutParams(-1, -2)
        param.topMargin = Utils.dp2px(top.toFloat())
        param.leftMargin = Utils.dp2px(left.toFloat())
        param.bottomMargin = Utils.dp2px(bottom.toFloat())
        param.rightMargin = Utils.dp2px(right.toFloat())
        viewHolder.frame_radius_close.layoutParams = param
    }

    fun setOnClick(click: OnClickInterfaceObject<String>) {
        clicked = click
    }

    fun setPaddingOnView(left: Int, right: Int, top: Int, bottom: Int) {
        // Arguments arrive as left, right, top, bottom, but setPadding takes left, top, right,
        // bottom; for example, setPaddingOnView(4, 8, 2, 0) pads 4 left, 2 top and 8 right.
        viewHolder.frame_radius_close.setPadding(
            Utils.dp2px(left.toFloat()),
            Utils.dp2px(top.toFloat()),
            Utils.dp2px(right.toFloat()),
            Utils.dp2px(bottom.toFloat())
        )
    }

    override fun setSelected(isSelected: Boolean) {
        this.isSelected = isSelected
        changeSelectionUI()
    }

    fun setText(str: String?) {
        // Colors are refreshed from the current isSelected before the new text is shown.
        changeSelectionUI()
        viewHolder.txt_radius_close.text = str
        // Only non-null text gets a listener; null keeps any earlier one. The listener reads
        // clicked at tap time, so setOnClick may come after setText, and "Red  x" is reported as
        // "Red".
        str?.let {
            viewHolder.txt_radius_close.setOnClickListener {
                // Report the label without its close marker
                clicked?.dataClicked(str.replace("  x", ""))
            }
        }
    }

    fun setTextAZAndZA(str: String) {
        // Changes only the text; the colors and the click listener stay as they were.
        viewHolder.txt_radius_close.text = str
    }

    fun setTextColor(color: Int) {
        viewHolder.txt_radius_close.setTextColor(
            ContextCompat.getColor(
                context!!,
                color
            )
        )
    }
    /**
     * Shows the white down arrow alone; the white up arrow and both black arrows become INVISIBLE
     * and keep their space.
     */
    fun visibleDropDownWhiteImage(){
        hideDropUpAndDownBlackImage()
        viewHolder.drop_down_image_white.visibility = View.VISIBLE
        viewHolder.drop_up_image_white.visibility = View.INVISIBLE
    }
    /**
     * Shows both black arrows and hides both white ones, keeping their space.
     */
    fun visibleDropUpAndDownBlackImage() {
        viewHolder.drop_down_image_white.visibility = View.INVISIBLE
        viewHolder.drop_up_image_white.visibility = View.INVISIBLE
        viewHolder.drop_up_image_black.visibility = View.VISIBLE
        viewHolder.drop_down_image_black.visibility = View.VISIBLE
    }
    fun visibleDropUpWhiteImage(){
        hideDropUpAndDownBlackImage()
        viewHolder.drop_down_image_white.visibility = View.INVISIBLE
        viewHolder.drop_up_image_white.visibility = View.VISIBLE
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold itemView; the init block looks up the seven
     * child views once by id.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var frame_radius_close: LinearLayout
        internal var txt_radius_close: TextViewBrandon
        internal var drop_up_image_black: ImageView
        internal var drop_down_image_black: ImageView
        internal var drop_up_image_white: ImageView
        internal var drop_down_image_white: ImageView
        internal var dropdownView: RelativeLayout

        init {
            frame_radius_close = itemView.findViewById(R.id.frame_radius_close)
            txt_radius_close = itemView.findViewById(R.id.txt_radius_close)
            drop_up_image_black = itemView.findViewById(R.id.drop_up_image_black)
            drop_down_image_black = itemView.findViewById(R.id.drop_down_image_black)
            drop_up_image_white = itemView.findViewById(R.id.drop_up_image_white)
            drop_down_image_white = itemView.findViewById(R.id.drop_down_image_white)
            dropdownView = itemView.findViewById(R.id.dropdownView)
        }
    }
}
