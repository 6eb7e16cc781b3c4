/*
 * Builds a Material text-input layout that reads two custom XML attributes, a line colour and a
 * font name. It then appends a one-pixel line in that colour and applies the matching typeface.
 * The work runs once from the attribute-taking constructors, and it is skipped in layout-editor
 * preview, where isInEditMode is true. Font names map to bundled font resources or system
 * sans-serif families, and unknown names fall back to brandon regular.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils

class TextInputLayoutBrandon : TextInputLayout {

    /**
     * Holds the typeface chosen from the attributes; it stays null when no font name is given.
     */
    private var font: Typeface? = null

    /**
     * Without an AttributeSet there is nothing to read, so no line is added and the default
     * typeface is kept.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (font == null && !isInEditMode) {
            chooseFont(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (font == null && !isInEditMode) {
            chooseFont(context, attrs)
        }
    }

    private fun chooseFont(context: Context, attrs: AttributeSet) {
        // The indices 0 and 1 below are positions in this styleable array, so they depend on the
        // order of attributes declared there.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayoutBrandon)
        val thickness = typedArray.getString(1)

        // Falls back to grey_3 when the attribute is not set.
        val lineColor = typedArray.getColor(
                0,
                ContextCompat.getColor(context, R.color.grey_3)
        )

        // 1px line in the configured colour
        val view = View(context)
        // -1 is MATCH_PARENT, so the line spans the full width and is 1 px tall.
        view.layoutParams = ViewGroup.LayoutParams(-1, 1)
        view.setBackgroundColor(lineColor)

        // addView appends, so the line sits after the children the superclass has already created.
        addView(view)

        if (thickness != null) {
            // The roboto medium, regular and italic styles come from system families by name,
            // while roboto bold and every other listed name load a bundled resource through
            // Utils.getFont.
            when (thickness) {
                "brandon_regular" -> font = Utils.getFont(context, R.font.brandon_regular_xml)
                "medium" -> font = Utils.getFont(context, R.font.brandon_medium_xml)
                "bold" -> font = Utils.getFont(context, R.font.brandon_bold_xml)
                "black" -> font = Utils.getFont(context, R.font.brandon_black_xml)
                "bold_italic" -> font = Utils.getFont(context, R.font.brandon_bold_italic_xml)

                "lato_regular" -> font = Utils.getFont(context, R.font.lato_regular_xml)
                "lato_medium" -> font = Utils.getFont(context, R.font.lato_medium_xml)
                "lato_bold" -> font = Utils.getFont(context, R.font.lato_bold_xml)
                "lato_black" -> font = Utils.getFont(context, R.font.lato_black_xml)
                "lato_bold_italic" -> font = Utils.getFont(context, R.font.lato_bold_italic_xml)

                "arial_bold" -> font = Utils.getFont(context, R.font.arial_bold_xml)
                "arial_italic" -> font = Utils.getFont(context, R.font.arial_italic_xml)
                "arial_black" -> font = Utils.getFont(context, R.font.arial_black_xml)

                "roboto_medium" -> font = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                "roboto_regular" -> font = Typeface.create("sans-serif", Typeface.NORMAL)
                "roboto_italic" -> font = Typeface.create("sans-serif", Typeface.ITALIC)
                "roboto_bold" -> font = Utils.getFont(context, R.font.roboto_bold_xml)

                else -> font = Utils.getFont(context, R.font.brandon_regular_xml)

            }
        }
        // Runs even when the font name is null, which passes a null typeface to the layout.
        typeface = font

        // Recycled only after both attributes have been read, because the array must not be used
        // once it is returned.
        typedArray.recycle()
    }

}
