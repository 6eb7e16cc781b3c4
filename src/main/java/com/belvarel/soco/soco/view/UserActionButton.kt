/*
 * A CenterButton that sets its minimum size at construction and restyles itself, through
 * setTypeAction, into one of seven action states given by the TYPE_ constants. Each state can set
 * the background, text colour, an optional label and a left drawable. The file also adds a
 * Drawable extension that tints with SRC_ATOP, using BlendModeColorFilter from Android Q on and
 * the PorterDuff call before that.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.view.CenterButton

class UserActionButton : CenterButton {

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Passes 0 as defStyleAttr, so no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init()
    }

    private fun init() {
        // In the layout editor, raw pixel minimums are used. At runtime, 36dp by 146dp are
        // converted to pixels with Utils.dp2px.
        if (isInEditMode) {
            minHeight = 50
            minWidth = 100
        } else {
            minHeight = Utils.dp2px(36f)
            minWidth = Utils.dp2px(146f)
        }
    }

    /**
     * The argument is in dp; for example, 120 is set as Utils.dp2px(120f) pixels.
     */
    fun setMinimumWidthCustom(mimWidth: Int) {
        minWidth = Utils.dp2px(mimWidth.toFloat())
    }


    /**
     * With showText false, the current label stays and only the styling changes. Every branch
     * except TYPE_UNBLOCK replaces the left drawable, so unblock keeps whatever icon the previous
     * state set. A type outside 0 to 6 changes nothing.
     */
    fun setTypeAction(type: Int,showText:Boolean = true) {
        when (type) {
            TYPE_EDIT -> {
                setBackgroundResource(R.drawable.selector_darkpink_color)
                setTextColor(ContextCompat.getColor(context, R.color.black))
                if (showText) {
                    setText(context.getString(R.string.action_edit_profile))
                }
                // getDrawable may return null, which skips the tint and clears the left icon.
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_fill_edit)?.apply {
                    setColorFilter(Color.parseColor("#f384a7"))
                }
                setCompoundDrawablesWithIntrinsicBounds(
                    drawable, null, null, null
                )
            }
            TYPE_FOLLOW -> {
                setBackgroundResource(R.drawable.follow_btn_gradient)
                setTextColor(ContextCompat.getColor(context, R.color.white))
                if (showText) {
                    setText(context.getString(R.string.label_follow))
                }
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_follow
                    ), null, null, null
                )
            }
            TYPE_FOLLOWING -> {
                setBackgroundResource(R.drawable.selector_white_bordered)
                setTextColor(ContextCompat.getColor(context, R.color.black))
                if (showText) {
                    setText(context.getString(R.string.label_following_1))
                }
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_following
                    ), null, null, null
                )
            }
            TYPE_FOLLOW_BACK -> {
                setTextColor(ContextCompat.getColor(context, R.color.white))
                if (showText) {
                    setText(context.getString(R.string.label_follow_back))
                }
                setBackgroundResource(R.drawable.follow_btn_gradient)
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_follow
                    ), null, null, null
                )
            }
            TYPE_WRITE -> {
                setBackgroundResource(R.drawable.selector_white_bordered)
                setTextColor(ContextCompat.getColor(context, R.color.black))
                if (showText) {
                    setText(context.getString(R.string.write_review))
                }
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_fill
                    ), null, null, null
                )
            }
            TYPE_WRITED -> {
                // Clearing the background first makes setBackgroundColor install a new
                // ColorDrawable instead of recolouring an existing one.
                background = null
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorReviewed))
                setTextColor(ContextCompat.getColor(context, R.color.white))
                if (showText) {
                    setText(context.getString(R.string.write_review))
                }
                // Same label as TYPE_WRITE but a plain coloured fill with no icon.
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            TYPE_UNBLOCK -> {
                setBackgroundResource(R.drawable.selector_white_bordered)
                setTextColor(ContextCompat.getColor(context, R.color.black))
                if (showText) {
                    setText(context.getString(R.string.label_unblock))
                }
            }
        }
    }

    /**
     * Plain int codes 0 to 6 that select a branch in setTypeAction.
     */
    companion object {
        const val TYPE_EDIT = 0x0
        const val TYPE_FOLLOW = 0x1
        const val TYPE_FOLLOWING = 0x2
        const val TYPE_FOLLOW_BACK = 0x3
        const val TYPE_WRITE = 0x4
        const val TYPE_WRITED = 0x5
        const val TYPE_UNBLOCK = 0x6
    }
}

/**
 * Inside this extension, this.setColorFilter(color, mode) resolves to the Drawable member
 * function, because members win over extensions, so it does not recurse.
 */
fun Drawable.setColorFilter(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
