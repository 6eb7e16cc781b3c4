/*
 * Edit field that picks its typeface from a custom XML attribute when inflated from a layout. Each
 * constructor that takes attributes calls chooseFont, which reads the first value of the styleable
 * and passes it to setFont. setFont resolves a Typeface into the font field and sets the textFont
 * flag. chooseFont then applies the stored face unless the flag is "No". The one-argument
 * constructor does no lookup, and calling setFont later only updates the fields without changing
 * the displayed typeface.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils

class EditTextBrandon : AppCompatEditText{
    /**
     * Holds the face resolved by setFont; it stays null for "bold", "notext" or a missing
     * attribute, and then the inherited typeface is kept.
     */
    private var font : Typeface? = null
    /**
     * Acts as a switch: "No", set only by "notext", stops chooseFont from applying any face.
     */
    private var textFont = "Yes"

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Skipped in the layout editor preview, so the preview keeps the default face.
        if (font == null && !this.isInEditMode) {
            chooseFont(context, attrs)
        }
    }

    private fun chooseFont(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextBrandon)
        val customFont = typedArray.getString(0)
        if (customFont != null) {
            setFont(customFont)
        }
        if (!textFont.equals("No", ignoreCase = true)) {
            if (font != null) {
                this.typeface = font
            }
        }
        // Recycled after reading because a TypedArray is a pooled resource that must be returned.
        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (font == null && !this.isInEditMode) {
            chooseFont(context, attrs)
        }
    }


    fun setFont(customFont: String) {
        // Brandon, Lato and Arial names load bundled font resources through Utils.getFont, while
        // the roboto_medium, roboto_regular and roboto_italic names build system sans-serif faces;
        // any unknown name falls back to brandon_regular, so "foo" yields the same face as
        // "brandon_regular".
        val fontValue : Typeface?
        when (customFont) {
            "brandon_regular" -> {
                textFont = "Yes"
                fontValue = Utils.getFont(context, R.font.brandon_regular_xml)
            }
            "bold" -> {
                // Returns before assigning anything, so both fields keep their previous values.
                return
            }
            "black" -> {
                fontValue = Utils.getFont(context, R.font.brandon_black_xml)
                textFont = "Yes"
            }
            "medium" -> {
                fontValue = Utils.getFont(context, R.font.brandon_medium_xml)
                textFont = "Yes"
            }
            "bold_italic" -> {
                fontValue = Utils.getFont(context, R.font.brandon_bold_italic_xml)
                textFont = "Yes"
            }
            "roboto_bold" -> {
                fontValue = Utils.getFont(context, R.font.roboto_bold_xml)
                textFont = "Yes"
            }
            "roboto_medium" -> {
                textFont = "Yes"
                fontValue = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }
            "roboto_regular" -> {
                textFont = "Yes"
                fontValue = Typeface.create("sans-serif", Typeface.NORMAL)
            }
            "roboto_italic" -> {
                textFont = "Yes"
                fontValue = Typeface.create("sans-serif", Typeface.ITALIC)
            }
            "lato_regular" -> {
                textFont = "Yes"
                fontValue = Utils.getFont(context, R.font.lato_regular_xml)
            }
            "lato_bold_italic" -> {
                textFont = "Yes"
                fontValue = Utils.getFont(context, R.font.lato_bold_italic_xml)
            }
            "lato_black" -> {
                textFont = "Yes"
                fontValue = Utils.getFont(context, R.font.lato_black_xml)
            }
            "lato_medium" -> {
                textFont = "Yes"
                fontValue = Utils.getFont(context, R.font.lato_medium_xml)
            }
            "arial_bold" -> {
                textFont = "Yes"
                fontValue = Utils.getFont(context, R.font.arial_bold_xml)
            }
            "arial_black" -> {
                textFont = "Yes"
                fontValue = Utils.getFont(context, R.font.arial_black_xml)
            }
            "arial_italic" -> {
                textFont = "Yes"
                fontValue = Utils.getFont(context, R.font.arial_italic_xml)
            }
            "notext" -> {
                // Returns with font untouched, so chooseFont leaves the inherited typeface in
                // place.
                textFont = "No"
                return
            }
            else -> {
                textFont = "Yes"
                fontValue = Utils.getFont(context, R.font.brandon_regular_xml)
            }
        }
        font = fontValue
    }
}
