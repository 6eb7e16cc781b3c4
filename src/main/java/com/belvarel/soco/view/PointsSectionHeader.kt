/*
 * Inflates the points_section_header layout into this FrameLayout and styles its header_text,
 * headerLayout, divider and sp children. Every constructor inflates through one of the init
 * overloads. Only the overloads that take attrs read styled attributes, so a view built in code
 * keeps the layout's defaults until setHeaderText is called. Each setter looks up its child by id
 * on every call, so it must run only after inflation.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.belvarel.soco.R

class PointsSectionHeader : FrameLayout {

    /**
     * Assigned in init before any setter runs; setHeaderBackground needs it to resolve colors.
     */
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context) {
        ctx = context
        FrameLayout.inflate(context, R.layout.points_section_header, this)
    }

    /**
     * Most attributes use -1 or false as a "not set" value and then leave the inflated layout as
     * it is, but text size, sp layout and the icon are always applied.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        ctx = context
        FrameLayout.inflate(context, R.layout.points_section_header, this)
        // Indices below refer to attributes of R.styleable.PointsSectionHeader
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PointsSectionHeader, 0, 0)
        val headerText = typedArray.getString(6)
        if (!headerText.isNullOrEmpty()) setHeaderText(headerText)
        val headerTextSize = resources.getDimension(R.dimen.size_12sp)
        // The default is R.dimen.size_12sp resolved to pixels and truncated. At a scale of 2.0
        // that gives 24f, so 24. It is applied in pixels so the sp scaling is not done twice.
        setHeaderSize(typedArray.getDimensionPixelSize(5, headerTextSize.toInt()))
        val headerFont = typedArray.getInt(2, -1)
        if (headerFont != -1) setHeaderFont(headerFont)
        val headerGravity = typedArray.getInt(3, -1)
        if (headerGravity != -1) setHeaderGravity(headerGravity)
        val headerBackground = typedArray.getResourceId(0, -1)
        if (headerBackground != -1) setHeaderBackground(headerBackground)
        val headerCaps = typedArray.getBoolean(1, false)
        // Only true is applied, so false keeps whatever allCaps the layout defines.
        if (headerCaps) setHeaderCaps(headerCaps)
        // Runs whether or not the attribute is set, so header_text's layout params are always
        // replaced.
        showSp(typedArray.getBoolean(9, false))
        val showDivider = typedArray.getBoolean(7, false)
        if (showDivider) showDivider()
        val headerIcon = typedArray.getResourceId(4, -1)
        // The icon id is read before recycle because the array must not be used afterwards.
        typedArray.recycle()
        // With no icon set, this clears any compound drawable the layout put on header_text.
        if (headerIcon != -1) setHeaderIcon(headerIcon) else
            findViewById<TextViewBrandon>(R.id.header_text).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * color is a color resource id, not a color value.
     */
    private fun setHeaderBackground(color: Int) {
        val headerContainer = findViewById<LinearLayout>(R.id.headerLayout)
        headerContainer.setBackgroundColor(ContextCompat.getColor(ctx, color))
    }

    private fun setHeaderCaps(headerCaps: Boolean) {
        findViewById<TextViewBrandon>(R.id.header_text).isAllCaps = headerCaps
    }

    /**
     * Only BRANDON_BOLD maps to a font. Any other id gives an empty string, and the font stays
     * unchanged.
     */
    private fun setHeaderFont(fontId: Int) {
        val font = when (fontId) {
            BRANDON_BOLD -> "bold"
            else -> ""
        }
        if (font.isNotEmpty()) findViewById<TextViewBrandon>(R.id.header_text).setFont(font)
    }

    /**
     * Values other than CENTER, START and END are ignored.
     */
    private fun setHeaderGravity(gravity: Int) {
        when (gravity) {
            CENTER -> findViewById<TextViewBrandon>(R.id.header_text).gravity = Gravity.CENTER
            START -> findViewById<TextViewBrandon>(R.id.header_text).gravity = Gravity.START
            END -> findViewById<TextViewBrandon>(R.id.header_text).gravity = Gravity.END
        }
    }

    /**
     * Passing icon as the first argument puts it on the left side.
     */
    private fun setHeaderIcon(icon: Int) {
        findViewById<TextViewBrandon>(R.id.header_text).setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

    private fun setHeaderSize(size: Int) {
        findViewById<TextViewBrandon>(R.id.header_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    internal fun setHeaderText(text: String = "") {
        findViewById<TextViewBrandon>(R.id.header_text).text = text
    }

    private fun showDivider() {
        findViewById<View>(R.id.divider).visibility = VISIBLE
    }

    /**
     * When true, header_text wraps its content and the sp image is shown. When false, the text
     * fills the width and sp keeps its layout visibility.
     */
    private fun showSp(showSp: Boolean) {
        if (showSp) {
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            findViewById<TextViewBrandon>(R.id.header_text).layoutParams = params
            findViewById<ImageView>(R.id.sp).visibility = VISIBLE
        } else {
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            findViewById<TextViewBrandon>(R.id.header_text).layoutParams = params
        }
    }

    /**
     * Compared with the integers init reads for gravity and font, so they must match the values
     * those attributes declare.
     */
    companion object {
        const val CENTER = 1
        const val START = 2
        const val END = 3

        const val BRANDON_BOLD = 1
    }
}
