/*
 * A composite header-plus-list view: it inflates root_title_recycler into itself, then styles a
 * header text, its heading bar, a see_all button, an empty-state view, an error view and a
 * RecyclerView. The constructors that take attributes read a styled-attribute array by index and
 * pass each value to the matching setter, while the single-argument constructor only inflates and
 * keeps the layout defaults. Every setter looks its child up by id on each call instead of caching
 * it, so all of them work only after inflation in init. Callers then fill recyclerView through the
 * getter and adjust the header or button at runtime.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.view.tooltip.ToolTipLayout

class RootTitleRecycler : FrameLayout {
    /**
     * Set in both init overloads and used by the color and drawable lookups, so those setters must
     * not run before init.
     */
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        ctx = context
        // Inflation must come before any setter below, because each one finds its child view by id
        // inside the inflated layout.
        inflate(context, R.layout.root_title_recycler, this)

        // attributes are read by their index in R.styleable.RootTitleRecycler
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.RootTitleRecycler, 0, 0)
        // Missing optional attributes are detected by sentinels: null or empty for strings, -1 for
        // resource ids, dimensions and the font enum, and -5 for colors. When a sentinel is found
        // the setter is skipped, so the layout default stays.
        var s = a.getString(11)
        if (!s.isNullOrEmpty()) setHeaderText(s)

        var resId = a.getResourceId(18, -1)
        if (resId != -1) setHeaderBackground(resId)

        resId = a.getResourceId(3, -1)
        if (resId != -1) setHeadingBackground(resId)

        // A missing header size falls back to the size_12sp dimension, which getDimension has
        // already turned into pixels and toInt truncates; setHeaderSize applies it as a pixel
        // size.
        setHeaderSize(
                a.getDimensionPixelSize(10, resources.getDimension(R.dimen.size_12sp).toInt()))

        setHeadingPaddingTop(
                a.getDimensionPixelSize(9, resources.getDimension(R.dimen.size_8dp).toInt()))

        setHeadingPaddingBottom(
                a.getDimensionPixelSize(8, resources.getDimension(R.dimen.size_8dp).toInt()))

        // Each compound-drawable setter replaces all four drawables, so when both attributes are
        // set, the start drawable applied next clears this end drawable.
        resId = a.getResourceId(5, -1)
        if (resId != -1) setHeadingDrawableEnd(resId)

        resId = a.getResourceId(6, -1)
        if (resId != -1) setHeadingDrawableStart(resId)

        // Each list-padding setter keeps the other three sides, so the order of these four calls
        // does not matter; a missing value becomes 0.
        setListPaddingTop(a.getDimensionPixelSize(16, 0))

        setListPaddingStart(a.getDimensionPixelSize(15, 0))

        setListPaddingEnd(a.getDimensionPixelSize(14, 0))

        setListPaddingBottom(a.getDimensionPixelSize(13, 0))

        val font = a.getInt(7, -1)
        // The font is skipped in the layout editor (isInEditMode), so the preview keeps the
        // default typeface.
        if (font != -1 && !isInEditMode) setHeaderFont(font)

        val spacing = a.getDimensionPixelSize(2, -1)
        if (spacing != -1) setHeaderTextSpacing(spacing.toFloat())

        val color = a.getColor(12, -5)
        if (color != -5) setHeaderTextColor(color)


        val headingTextColor = a.getColor(19, -5)
        if (headingTextColor != -5) setSeeAllTextColor(headingTextColor)

        val hasCaps = a.getBoolean(4, false)
        if (hasCaps) setHeaderCaps(hasCaps)
        var showSeeAll = a.getBoolean(20, false)
        // This call always runs, so see_all is GONE unless attribute 20 is true.
        showSeeAll(showSeeAll)

        s = a.getString(0)
        if (!s.isNullOrEmpty()) findViewById<SearchEmptyView>(R.id.root_search_empty_view).setDarkText(s)

        s = a.getString(1)
        if (!s.isNullOrEmpty()) findViewById<SearchEmptyView>(R.id.root_search_empty_view).setLightText(s)

        // This index defaults to true and must be read before recycle, because the TypedArray
        // cannot be used afterwards; it controls nested scrolling of the list, not the button.
        showSeeAll = a.getBoolean(17, true)
        a.recycle()
        findViewById<RecyclerView>(R.id.recylerView).isNestedScrollingEnabled = showSeeAll
    }

    internal fun setTitleFont(fontName: String) {
        findViewById<TextViewBrandon>(R.id.header_text).setFont(fontName)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.root_title_recycler, this)
    }

    /**
     * Each padding setter reads the current values of the other sides, so padding set earlier by
     * attributes or other setters survives; setPaddingForPagination instead overwrites all four
     * sides.
     */
    fun setListPaddingTop(padding: Int) {
        findViewById<RecyclerView>(R.id.recylerView).setPadding(
            findViewById<RecyclerView>(R.id.recylerView).paddingLeft,
            padding,
            findViewById<RecyclerView>(R.id.recylerView).paddingRight,
            findViewById<RecyclerView>(R.id.recylerView).paddingBottom
        )
    }

    fun setListPaddingStart(padding: Int) {
        findViewById<RecyclerView>(R.id.recylerView).setPadding(
            padding,
            findViewById<RecyclerView>(R.id.recylerView).paddingTop,
            findViewById<RecyclerView>(R.id.recylerView).paddingRight,
            findViewById<RecyclerView>(R.id.recylerView).paddingBottom
        )
    }

    fun setListPaddingEnd(padding: Int) {
        findViewById<RecyclerView>(R.id.recylerView).setPadding(
            findViewById<RecyclerView>(R.id.recylerView).paddingLeft,
            findViewById<RecyclerView>(R.id.recylerView).paddingTop,
            padding,
            findViewById<RecyclerView>(R.id.recylerView).paddingBottom
        )
    }

    private fun setListPaddingBottom(padding: Int) {
        findViewById<RecyclerView>(R.id.recylerView).setPadding(
            findViewById<RecyclerView>(R.id.recylerView).paddingLeft,
            findViewById<RecyclerView>(R.id.recylerView).paddingTop,
            findViewById<RecyclerView>(R.id.recylerView).paddingRight,
            padding
        )
    }

    /**
     * Sets the text together with a fixed 11sp size (the single-float setTextSize uses sp), a
     * letter spacing of 0.09 em and the blackShopBy color, overriding any styling from attributes.
     */
    fun setHeaderTextSize(text: String){
        findViewById<TextViewBrandon>(R.id.header_text).textSize = 11f
        findViewById<TextViewBrandon>(R.id.header_text).text = text
        findViewById<TextViewBrandon>(R.id.header_text).letterSpacing = 0.09f
        findViewById<TextViewBrandon>(R.id.header_text).setTextColor(ContextCompat.getColor(ctx,R.color.blackShopBy))
    }

    fun setErrorViewRightAlign(){
        // LayoutParams here is FrameLayout.LayoutParams. Assigning a new instance drops any
        // margins the error view had in XML and places it at the end edge, centred vertically.
        val param = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        param.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        findViewById<ErrorView>(R.id.error_view).layoutParams = param
    }

    /**
     * These getters run findViewById on every access, and the id spelling recylerView must match
     * the layout.
     */
    internal val recyclerView: RecyclerView
        get() = findViewById(R.id.recylerView)

    internal val headingLayoutView: LinearLayout
        get() = findViewById(R.id.headingLayout)

    internal val tooltipLayout: ToolTipLayout
        get() = findViewById(R.id.tooltipContainerEx)

    interface RightButtonClickListener {
        fun onRightButtonClickListener()
    }

    /**
     * Only the label and the click handler change; visibility stays as showSeeAll or the attribute
     * left it.
     */
    internal fun setOnRightButtonClickListener(text: String, listener: RightButtonClickListener) {
        findViewById<TextViewBrandon>(R.id.see_all).text = text
        findViewById<TextViewBrandon>(R.id.see_all).setOnClickListener { listener.onRightButtonClickListener() }
    }

    /**
     * Maps the companion constants to font names for TextViewBrandon.setFont, so 5 gives
     * lato_bold. Any other value, such as 3, gives an empty name and leaves the font unchanged.
     */
    internal fun setHeaderFont(font: Int) {
        val fontName: String
        when (font) {
            BRANDON_BOLD -> fontName = "bold"
            ROBOTO_BOLD -> fontName = "roboto_bold"
            notext -> fontName = "notext"
            LATO_BOLD -> fontName = "lato_bold"
            SVN_BRANDON_BOLD -> fontName = "svn_brandon_text_bold"
            else -> fontName = ""
        }
        if (fontName.length > 0) findViewById<TextViewBrandon>(R.id.header_text).setFont(fontName)
    }

    internal fun setHeaderText(text: String? = "") {
        findViewById<TextViewBrandon>(R.id.header_text).text = text
    }

    private fun setHeaderTextColor(color: Int) {
        findViewById<TextViewBrandon>(R.id.header_text).setTextColor(color)
    }

    /**
     * The argument is a color resource id resolved through ctx, not a color int, unlike
     * setHeaderTextColor.
     */
    private fun setHeaderBackground(color: Int) {
        findViewById<LinearLayout>(R.id.rootTitleLayout).setBackgroundColor(ContextCompat.getColor(ctx, color))
    }

    private fun setHeadingBackground(color: Int) {
        findViewById<LinearLayout>(R.id.headingLayout).setBackgroundColor(ContextCompat.getColor(ctx, color))
    }

    fun setHeaderTextSpacing(spacing: Float) {
        findViewById<TextViewBrandon>(R.id.header_text).letterSpacing = spacing
    }

    internal fun setHeaderSize(size: Int) {
        findViewById<TextViewBrandon>(R.id.header_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    private fun setHeadingDrawableStart(drawable: Int) {
        findViewById<TextViewBrandon>(R.id.header_text).setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
    }

    private fun setHeadingDrawableEnd(drawable: Int) {
        findViewById<TextViewBrandon>(R.id.header_text).setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
    }

    private fun setHeadingPaddingBottom(padding: Int) {
        findViewById<TextViewBrandon>(R.id.header_text).setPadding(
            findViewById<TextViewBrandon>(R.id.header_text).paddingLeft,
            findViewById<TextViewBrandon>(R.id.header_text).paddingTop,
            findViewById<TextViewBrandon>(R.id.header_text).paddingRight,
            padding
        )
    }

    private fun setHeadingPaddingTop(padding: Int) {
        findViewById<TextViewBrandon>(R.id.header_text).setPadding(
            findViewById<TextViewBrandon>(R.id.header_text).paddingLeft,
            padding,
            findViewById<TextViewBrandon>(R.id.header_text).paddingRight,
            findViewById<TextViewBrandon>(R.id.header_text).paddingBottom
        )
    }

    internal fun setStartMargin(startMargin: Int) {
        // The cast requires the RecyclerView's params to be FrameLayout.LayoutParams. Only the
        // left margin is replaced, after the value goes through Utils.dp2px.
        var params = findViewById<RecyclerView>(R.id.recylerView).layoutParams as LayoutParams
        params.leftMargin = Utils.dp2px(startMargin.toFloat())
        findViewById<RecyclerView>(R.id.recylerView).layoutParams = params;
    }

    fun visibleLabelReview(){
        val text = resources.getString(R.string.tulis_review_untuk_desc)
        val spannableString = SpannableString(text)

        // The span offsets are fixed character positions chosen by isCountryID, so they must stay
        // in step with each locale's tulis_review_untuk_desc text; setSpan throws if an end offset
        // is past the string length.
        val start_valueA = if(BaseApplication.getPrefHelper().isCountryID){60}else{22}
        val end_valueA = if(BaseApplication.getPrefHelper().isCountryID){67}else{35}

        val start_valueB = if(BaseApplication.getPrefHelper().isCountryID){80}else{44}
        val end_valueB = if(BaseApplication.getPrefHelper().isCountryID){95}else{71}
        // The first range gets both the colorDarkPink color and bold, while the second range is
        // only bold.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx,R.color.colorDarkPink)), start_valueA, end_valueA, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start_valueA, end_valueA, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start_valueB, end_valueB, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // text_descr_sp is looked up inside the included includeLabelSp view, and that view is
        // made visible only after its text is set.
        findViewById<View>(R.id.includeLabelSp).findViewById<TextView>(R.id.text_descr_sp).text = spannableString
        findViewById<View>(R.id.includeLabelSp).visibility = View.VISIBLE
    }

    internal fun setHeaderCaps(headerCaps: Boolean) {
        findViewById<TextViewBrandon>(R.id.header_text).isAllCaps = headerCaps
    }

    /**
     * With clipToPadding off, items scroll through the 100 px right padding, so the next item
     * shows at the edge. This call replaces every padding set earlier, including the attribute
     * values.
     */
    internal fun setPaddingForPagination(){
        findViewById<RecyclerView>(R.id.recylerView).clipToPadding = false
        findViewById<RecyclerView>(R.id.recylerView).elevation = 1f
        findViewById<RecyclerView>(R.id.recylerView).setPadding(0,0,100,0)
    }

    /**
     * Turns see_all into a clear action: it is shown at 12sp with the clear_cc text and a bold
     * font, and any click listener set earlier stays attached.
     */
    fun setClearButton(){
        findViewById<TextViewBrandon>(R.id.see_all).visibility = View.VISIBLE
        findViewById<TextViewBrandon>(R.id.see_all).setTextSize(12f)
        findViewById<TextViewBrandon>(R.id.see_all).text = context.getString(R.string.clear_cc)
        findViewById<TextViewBrandon>(R.id.see_all).setFont("brandon_text_bold")
    }

    fun setClipTpPadding(){
        findViewById<RecyclerView>(R.id.recylerView).clipToPadding = false
    }

    /**
     * Shows or hides the whole headingLayout row, not just the header text.
     */
    fun setHeaderVisibility(visibility: Int){
        findViewById<LinearLayout>(R.id.headingLayout).visibility = visibility
    }

    fun hideEmptyView(){
        findViewById<SearchEmptyView>(R.id.root_search_empty_view).hide()
    }

    fun showEmptyView(){
        findViewById<SearchEmptyView>(R.id.root_search_empty_view).show()
    }

    private fun setSeeAllTextColor(color: Int) {
        findViewById<TextViewBrandon>(R.id.see_all).setTextColor(color)
    }

    fun showSeeAll(showSeeAll: Boolean) {
        if (showSeeAll) findViewById<TextViewBrandon>(R.id.see_all).visibility = View.VISIBLE else findViewById<TextViewBrandon>(R.id.see_all).visibility = View.GONE
    }

    /**
     * Shows see_all with the given color int and text at 12sp, replacing its compound drawables
     * with only an end arrow, spaced by Utils.dp2px(8f).
     */
    fun setSeeAllColor(color: Int, text : String) {
        findViewById<TextViewBrandon>(R.id.see_all).visibility = View.VISIBLE
        findViewById<TextViewBrandon>(R.id.see_all).text = text
        findViewById<TextViewBrandon>(R.id.see_all).setTextColor(color)
        findViewById<TextViewBrandon>(R.id.see_all).setTextSize(12f)
        findViewById<TextViewBrandon>(R.id.see_all).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_dark_red, 0);
        findViewById<TextViewBrandon>(R.id.see_all).compoundDrawablePadding = Utils.dp2px(8f)
    }

    /**
     * Values of the font attribute (index 7) that setHeaderFont understands; no constant is
     * defined for 3.
     */
    companion object {
        const val BRANDON_BOLD = 1
        const val ROBOTO_BOLD = 2
        const val notext = 4
        const val LATO_BOLD = 5
        const val SVN_BRANDON_BOLD = 6
    }
}
