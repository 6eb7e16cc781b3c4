/*
 * A text view that picks its typeface from a string. When it is inflated from XML, chooseFont
 * reads the first attribute of the TextViewBrandon styleable and maps it either to a bundled font
 * through Utils.getFont or to a system family through Typeface.create. setFont does the same kind
 * of mapping at run time from a name the caller passes in. Both keep the choice in the shared font
 * field and apply it unless the name means "notext". The width/height constructor sizes the view
 * for a LinearLayout parent, and setStrike adds a strike-through.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils

@SuppressLint("ViewConstructor")
open class TextViewBrandon : AppCompatTextView {
    /**
     * The last typeface chosen by chooseFont or setFont; setFont reapplies it unchanged when it is
     * given a name it does not map.
     */
    private var font: Typeface? = null
    /**
     * Gate for applying the typeface in chooseFont: only the "notext" attribute sets it to "No",
     * which skips setTypeface, and every other path leaves or sets "Yes".
     */
    private var textFont: String? = "Yes"

    private var ctx: Context? = null


    /**
     * There is no attribute set here, so no font is applied and the typeface stays the TextView
     * default until setFont is called.
     */
    constructor(context: Context) : super(context) {
        ctx = context

    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Font loading is skipped in the layout editor preview, so the preview renders with the
        // default typeface.
        if (font == null && !isInEditMode) {
            chooseFont(context, attributeSet)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet,
                defStyle: Int) : super(context, attributeSet, defStyle) {
        if (font == null && !isInEditMode) {
            chooseFont(context, attributeSet)
        }
    }

    /**
     * Maps the XML font attribute to a typeface; for example "lato_bold" loads
     * R.font.lato_bold_xml. An unrecognised non-null value falls back to brandon_regular_xml,
     * while a missing attribute leaves font null.
     */
    @SuppressLint("ResourceType")
    private fun chooseFont(context: Context, set: AttributeSet) {
        ctx = context
        // Only the attributes declared in R.styleable.TextViewBrandon are resolved, so index 0
        // below is the first attribute in that declaration.
        val array = context.obtainStyledAttributes(set, R.styleable.TextViewBrandon)

        when (array.getString(0)) {

            // no font attribute: keep the default typeface
            null -> {
            }
            "lato_bold" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.lato_bold_xml)
            }
            "medium" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.brandon_medium_xml)
            }
            "roboto_bold" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.roboto_bold_xml)
            }
            "notext" -> {
                // Leaves font null and sets the gate that stops setTypeface below, so the view
                // keeps whatever typeface TextView already set up.
                textFont = "No"
            }
            "arial_italic" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.arial_italic_xml)
            }
            "brandon_bold" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.brandon_text_bold)
            }
            "lato_black" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.lato_black_xml)
            }
            "arial_bold" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.arial_bold_xml)
            }
            "lato_medium" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.lato_medium_xml)
            }
            "bold" -> {
                textFont = "Yes"
                font = Typeface.create("", Typeface.BOLD)
            }
            "black" -> {
                font = Utils.getFont(context, R.font.brandon_black_xml)
                textFont = "Yes"
            }
            "light" -> {
                font = Utils.getFont(context, R.font.brandon_text_light)
                textFont = "Yes"
            }

            "roboto_italic" -> {
                textFont = "Yes"
                font = Typeface.create("sans-serif", Typeface.ITALIC)
            }

            "roboto_medium" -> {
                textFont = "Yes"
                font = Typeface.create("sans-serif-medium", Typeface.NORMAL)

            }

            "lato_bold_italic" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.lato_bold_italic_xml)
            }

            "brandon_regular" -> {
                font = Utils.getFont(context, R.font.brandon_regular_xml)
            }
            "roboto_regular" -> {
                textFont = "Yes"
                font = Typeface.create("sans-serif", Typeface.NORMAL)
            }
            "brandon_medium" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.brandon_text_medium)
            }

            "arial_black" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.arial_black_xml)
            }

            "bold_italic" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.brandon_bold_italic_xml)
            }

            "lato_regular" -> {
                textFont = "Yes"
                font = Utils.getFont(context, R.font.lato_regular_xml)
            }
            else -> {
                font = Utils.getFont(context, R.font.brandon_regular_xml)
            }


        }

        // For a missing attribute textFont is still "Yes" and font is null, so setTypeface is
        // called with null.
        if (!textFont.equals("No", ignoreCase = true))
            setTypeface(font)

        // Returns the TypedArray to the framework pool; this must come after getString, because a
        // recycled array must not be read.
        array.recycle()

        val editText = EditTextBrandon(context)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {

            }

        })

    }


    /**
     * Code-only constructor: with no attribute set chooseFont never runs, and the sizes go
     * straight to setDynamicHeightWidth.
     */
    @SuppressLint("ResourceType")
    constructor(context: Context,width: Int,height: Int) : super(context) {
        ctx = context

        setDynamicHeightWidth(width, height)
    }

    /**
     * Converts both values with the coachmark utility's dpToPx, truncates them with toInt, and
     * installs LinearLayout-typed params to match a LinearLayout parent.
     */
    fun setDynamicHeightWidth(width: Int, height: Int) {
        val mwidth = com.belvarel.soco.coachmark.utility.Utils.dpToPx(context, width).toInt()
        val mheight = com.belvarel.soco.coachmark.utility.Utils.dpToPx(context, height).toInt()
        layoutParams = LinearLayout.LayoutParams(mwidth, mheight)
    }


    /**
     * Run-time counterpart of chooseFont with a partly different table: here "roboto_bold" maps to
     * system sans-serif bold and "bold" to brandon_bold_xml, and some names exist only here. With
     * no else branch, an unknown or null name reapplies the previous font; e.g.
     * setFont("lato_bold") followed by setFont("x") still shows Lato bold.
     */
    fun setFont(nameFont: String?) {

        when (nameFont) {
            "dm_serif_display_regular" -> {
                font = Utils.getFont(context, R.font.dm_serif_display_regular)
            }
            "lato_bold" -> {
                font = Utils.getFont(context, R.font.lato_bold_xml)
            }
            "medium" -> {
                font = Utils.getFont(context, R.font.brandon_medium_xml)
            }
            "roboto_bold" -> {
                font = Typeface.create("sans-serif", Typeface.BOLD)
            }
            "arial_italic" -> {
                font = Utils.getFont(context, R.font.arial_italic_xml)
            }

            "lato_black" -> {
                font = Utils.getFont(context, R.font.lato_black_xml)
            }

            "lato_italic" -> {
                font = Utils.getFont(context, R.font.lato_italic_xml)
            }

            "arial_bold" -> {
                font = Utils.getFont(context, R.font.arial_bold_xml)
            }
            "lato_medium" -> {
                font = Utils.getFont(context, R.font.lato_medium_xml)
            }
            "bold" -> {
                font = Utils.getFont(context, R.font.brandon_bold_xml)
            }
            "black" -> {
                font = Utils.getFont(context, R.font.brandon_black_xml)
            }
            "svn_brandon_text_bold" -> {
                font = Utils.getFont(context, R.font.svn_brandon_text_bold)
            }


            "roboto_medium" -> {
                font = Typeface.create("sans-serif-medium", Typeface.NORMAL)

            }

            "lato_bold_italic" -> {
                font = Utils.getFont(context, R.font.lato_bold_italic_xml)
            }

            "brandon_regular" -> {
                font = Utils.getFont(context, R.font.brandon_regular_xml)
            }
            "roboto_regular" -> {
                font = Typeface.create("sans-serif", Typeface.NORMAL)
            }
            "brandon_text_bold" -> {
                font = Utils.getFont(context, R.font.brandon_text_bold)
            }


            "arial_black" -> {
                font = Utils.getFont(context, R.font.arial_black_xml)
            }

            "bold_italic" -> {
                font = Utils.getFont(context, R.font.brandon_bold_italic_xml)
            }

            "lato_regular" -> {
                font = Utils.getFont(context, R.font.lato_regular_xml)
            }


        }

        // The comparison ignores case, so "NOTEXT" also skips applying the font; String?.equals
        // treats null as unequal, so a null name still calls setTypeface.
        if (!nameFont.equals("notext", ignoreCase = true)) setTypeface(font)


    }

    /**
     * ORs the flag into the existing paint flags so the other flags survive; nothing in this class
     * clears it again.
     */
    @SuppressLint("ResourceType")
    fun setStrike() {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }


}
