/*
 * A radio button whose typeface is chosen at construction. The code-only constructor applies plain
 * sans-serif. The XML constructors read one integer attribute and turn a recognised value into a
 * font label, which chooseFont resolves into a Typeface. Bundled fonts load through Utils.getFont
 * and system sans-serif through Typeface.create.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils

class RadioButtonsBrandon : AppCompatRadioButton {

    companion object {
        /**
         * These are the values expected in the first attribute of the RadioButtonsBrandon
         * styleable, and setHeaderFont maps only these two.
         */
        const val ROBOTO_BOLD = 1
        const val ROBOTO_REGULAR = 2
    }

    private var ctx: Context? = null
    private var font: Typeface? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor (context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * Choose Font
     */
    private fun chooseFont(customFont: String) {
        // Maps a label to a typeface and applies it; any unlisted label falls back to the regular
        // Brandon resource.
        when (customFont) {
            "brandon_regular" ->
                font = Utils.getFont(context, R.font.brandon_regular_xml)
            "bold" ->
                font = Utils.getFont(context, R.font.brandon_bold_xml)
            "medium" ->
                font = Utils.getFont(context, R.font.brandon_medium_xml)
            "bold_italic" ->
                font = Utils.getFont(context, R.font.brandon_bold_italic_xml)
            "black" ->
                font = Utils.getFont(context, R.font.brandon_black_xml)
            "lato_regular" ->
                font = Utils.getFont(context, R.font.lato_regular_xml)
            "lato_bold" ->
                font = Utils.getFont(context, R.font.lato_bold_xml)
            "lato_medium" ->
                font = Utils.getFont(context, R.font.lato_medium_xml)
            "lato_bold_italic" ->
                font = Utils.getFont(context, R.font.lato_bold_italic_xml)
            "lato_black" ->
                font = Utils.getFont(context, R.font.lato_black_xml)
            "arial_black" ->
                font = Utils.getFont(context, R.font.arial_black_xml)
            "arial_bold" ->
                font = Utils.getFont(context, R.font.arial_bold_xml)
            "arial_italic" ->
                font = Utils.getFont(context, R.font.arial_italic_xml)
            "roboto_regular" ->
                font = Typeface.create("sans-serif", Typeface.NORMAL);
            "roboto_bold" ->
                font = Typeface.create("sans-serif", Typeface.BOLD);
            else -> font = Utils.getFont(context, R.font.brandon_regular_xml)
        }
        typeface = font
    }

    private fun init(context: Context) {
        // Only the code-only constructor sets a typeface here; the XML path keeps the inherited
        // one unless the attribute matches.
        typeface = Typeface.create("sans-serif", Typeface.NORMAL);
    }

    /**
     * Set Header font family
     */
    private fun setHeaderFont(fontId: Int) {
        var fontLabel = ""
        // For example, 1 gives "roboto_bold" and so sans-serif BOLD, while any other value such as
        // 3 leaves the label empty.
        when (fontId) {
            ROBOTO_BOLD -> fontLabel = "roboto_bold"
            ROBOTO_REGULAR -> fontLabel = "roboto_regular"
        }
        // Skipping the call on an empty label keeps the current typeface instead of letting
        // chooseFont's fallback replace it.
        if (fontLabel.isNotEmpty()) {
            chooseFont(fontLabel)
        }
    }

    private fun init(context: Context, attrs: AttributeSet) {
        ctx = context
        // -1 marks an absent attribute, so setHeaderFont runs only when the XML sets a value.
        val defaultValue = -1
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.RadioButtonsBrandon, 0, 0)
        val currentFontId = ta.getInt(0, defaultValue)
        // The value is read before the TypedArray is recycled, because it must not be used
        // afterwards.
        ta.recycle()
        if (currentFontId != defaultValue)
            setHeaderFont(currentFontId)
    }

}
