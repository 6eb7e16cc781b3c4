/*
 * Styles a price label from one custom XML attribute and lets callers strike the price through.
 * The constructor calls chooseFont once. That reads the attribute, maps its keyword to a bundled
 * font resource through Utils.getFont and assigns the result as the typeface. The keyword "notext"
 * opts out, so the view keeps the typeface set by its super constructor. setStrike and
 * removeStrike only toggle the strike-through bit in paintFlags, so they can be called repeatedly
 * and in any order.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils

class TextViewPrice : AppCompatTextView {
    /**
     * Typeface resolved from the attribute; it stays null when the attribute is missing or set to
     * "notext".
     */
    private var font: Typeface? = null
    /**
     * Only the "notext" keyword sets this to "No"; every other keyword resets it to "Yes".
     */
    private var textFont: String? = "Yes"

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (font == null) {
            chooseFont(context, attrs)
        }
    }

    private fun chooseFont(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextViewPrice)
        // Reads the first attribute of the TextViewPrice styleable. When it is absent, the result
        // is null, font stays null and textFont stays "Yes", so no typeface is applied below.
        val fontString = array.getString(0)
        if (fontString != null) {
            // Keywords match exactly and case-sensitively, so a value such as "Bold" does not
            // match "bold" and falls through to the else branch.
            when (fontString) {
                "notext" -> textFont = "No"
                "medium" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.brandon_medium_xml)
                }
                "bold" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.brandon_bold_xml)
                }
                "bold_italic" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.brandon_bold_italic_xml)
                }
                "black" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.brandon_black_xml)
                }
                "lato_regular" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.lato_regular_xml)
                }
                "lato_bold" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.lato_bold_xml)
                }
                "lato_medium" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.lato_medium_xml)
                }
                "lato_black" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.lato_black_xml)
                }
                "lato_bold_italic" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.lato_bold_italic_xml)
                }
                "roboto_regular" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.roboto_regular_xml)
                }
                "roboto_medium" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.roboto_medium_xml)
                }
                "roboto_bold" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.roboto_bold_xml)
                }
                "roboto_italic" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.roboto_italic_xml)
                }
                "arial_bold" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.arial_bold_xml)
                }
                "arial_italic" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.arial_italic_xml)
                }
                "arial_black" -> {
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.arial_black_xml)
                }
                else -> {
                    // Any unlisted keyword gets the Brandon regular font rather than leaving the
                    // typeface unchanged.
                    textFont = "Yes"
                    font = Utils.getFont(context, R.font.brandon_regular_xml)
                }
            }
        }
        // The typeface is replaced only when a font was resolved and the view was not marked
        // "notext"; otherwise the typeface set by the super constructor stays.
        if (!textFont.equals("No", ignoreCase = true) && font != null) {
            typeface = font
        }
        // The TypedArray is released here, so it must not be read after this point.
        array.recycle()
    }

    fun removeStrike() {
        // Clears strike-through and keeps the other flags already set.
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    /**
     * OR-ing in the flag is idempotent, so a second call still draws one line; removeStrike clears
     * only this bit.
     */
    fun setStrike() {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
