/*
 * Extends AppCompatCheckBox so that a font name given in XML picks one of a fixed set of bundled
 * typefaces. The constructors that receive an AttributeSet call chooseFont, which reads the first
 * CheckBoxBrandon styleable attribute, maps its string through a when table to a font resource,
 * applies it with setTypeface and recycles the TypedArray. The single-argument constructor reads
 * no attributes, so a view built in code keeps the default typeface.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils

class CheckBoxBrandon : AppCompatCheckBox {
    private var font: Typeface? = null
    /**
     * Holds the context from whichever constructor ran; chooseFont reads the styled attributes
     * through it.
     */
    private var ctx: Context? = null

    constructor(context: Context) : super(context) {
        ctx = context
    }

    private fun chooseFont(context: Context, attrs: AttributeSet) {
        this.ctx = context
        val a = ctx!!.obtainStyledAttributes(attrs, R.styleable.CheckBoxBrandon)
        // Index 0 is the first attribute in R.styleable.CheckBoxBrandon. When it is absent, font
        // stays null and the typeface from XML or the theme is kept. Unknown names fall back
        // to brandon_regular.
        val brandonFontItalic = a.getString(0)
        brandonFontItalic?.let {
            font = when (brandonFontItalic) {
                "bold" -> Utils.getFont(ctx!!, R.font.brandon_bold_xml)
                "black" -> Utils.getFont(ctx!!, R.font.brandon_black_xml)
                "medium" -> Utils.getFont(ctx!!, R.font.brandon_medium_xml)
                "brandon_regular" -> Utils.getFont(ctx!!, R.font.brandon_regular_xml)
                "bold_italic" -> Utils.getFont(ctx!!, R.font.brandon_bold_italic_xml)
                "lato_bold" -> Utils.getFont(ctx!!, R.font.lato_bold_xml)
                "lato_bold_italic" -> Utils.getFont(ctx!!, R.font.lato_bold_italic_xml)
                "lato_regular" -> Utils.getFont(ctx!!, R.font.lato_regular_xml)
                "lato_medium" -> Utils.getFont(ctx!!, R.font.lato_medium_xml)
                "lato_black" -> Utils.getFont(ctx!!, R.font.lato_black_xml)
                "arial_bold" -> Utils.getFont(ctx!!, R.font.arial_bold_xml)
                "arial_italic" -> Utils.getFont(ctx!!, R.font.arial_italic_xml)
                "arial_black" -> Utils.getFont(ctx!!, R.font.arial_black_xml)
                else -> Utils.getFont(ctx!!, R.font.brandon_regular_xml)
            }
        }
        if (font != null) this.setTypeface(font)
        // The TypedArray is recycled only after the string has been read, because a TypedArray
        // must not be read after recycle.
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // super runs first and applies the XML and AppCompat styling, then chooseFont may replace
        // the typeface that styling set.
        if (font == null) {
            chooseFont(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Same order as the two-argument constructor: super applies defStyleAttr and the XML
        // attributes, then the custom font overrides them when one was named.
        if (font == null) {
            chooseFont(context, attrs)
        }
    }
}
