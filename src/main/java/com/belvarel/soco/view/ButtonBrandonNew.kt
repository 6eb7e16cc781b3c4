/*
 * Sets a button's typeface from a string attribute in the ButtonBrandonNew styleable when the
 * button is inflated from XML. Only the two- and three-argument constructors read attributes. The
 * one-argument constructor keeps the default typeface. chooseFont maps the string to a bundled
 * font resource or a system sans-serif family, and the textFont flag "No" stops the typeface from
 * being applied.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils

class ButtonBrandonNew : AppCompatButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The property initializers run before this body, so font is always null here and
        // chooseFont always runs.
        font ?: chooseFont(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        font ?: chooseFont(context, attrs)
    }

    /**
     * Starts as "Yes", and only "notext" sets it to "No". No branch sets it back, since each
     * button reads attributes once.
     */
    private var textFont = "Yes"
    private var font: Typeface? = null

    private fun chooseFont(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ButtonBrandonNew)
        // Reads index 0 of the styleable. A missing or unmatched value leaves font null, and the
        // typeface from XML or the theme is then kept.
        when (array.getString(0)) {
            "regular" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.brandon_regular_xml)
            }
            "medium" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.brandon_medium_xml)
            }
            "black" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.brandon_black_xml)
            }
            "bold" -> font = Utils.getFont(context, R.font.brandon_bold_xml)
            "bold_italic" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.brandon_bold_italic_xml)
            }
            "brandon_bold" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.brandon_text_bold)
            }
            "notext" -> textFont = "No"
            "arial_italic" -> font = Utils.getFont(context, R.font.arial_italic_xml)
            "arial_bold" -> font = Utils.getFont(context, R.font.arial_bold_xml)
            "arial_black" -> font = Utils.getFont(context, R.font.arial_black_xml)
            "brandon_regular" -> font = Utils.getFont(context, R.font.brandon_regular_xml)
            "lato_regular" -> font = Utils.getFont(context, R.font.lato_regular_xml)
            "lato_medium" -> font = Utils.getFont(context, R.font.lato_medium_xml)
            "lato_bold" -> font = Utils.getFont(context, R.font.lato_bold_xml)
            "lato_black" -> font = Utils.getFont(context, R.font.lato_black_xml)
            "lato_bold_italic" -> font = Utils.getFont(context, R.font.lato_bold_italic_xml)
            "roboto_regular" -> font = Typeface.create("sans-serif", Typeface.NORMAL)
            "roboto_medium" -> font = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            "roboto_bold" -> font = Typeface.create("sans-serif", Typeface.BOLD)
        }

        // "notext" (compared ignoring case) or no font skips the assignment and keeps the inherited
        // typeface.
        if (!textFont.equals("No", true) && font != null) typeface = font

        // Recycled only after every read, because the TypedArray cannot be used after recycle.
        array.recycle()
    }
}
