/*
 * Provides a titled list section made of a header text, an optional see-all label and a
 * RecyclerView, inflated from root_title_recycler. When built with attributes, it inflates the
 * layout, binds the holder and applies styled values read by index. These cover header text,
 * background, size, paddings, font, color and caps, and finally the see-all visibility. Each
 * setter changes one property of the header or list and keeps the rest, and getRecyclerView hands
 * the list to callers for adapter and layout setup.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils

class RootTitleForRecyclerView : FrameLayout {
  /**
   * Kept from construction for the resource lookups in setHeaderBackground and setHeaderFontUtils.
   */
  private lateinit var ctx: Context

  interface RightButtonClickListener {
    fun onRightButtonClickListener()
  }

  lateinit var viewHolder: ViewHolder

  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context, attrs)
  }

  /**
   * Used by the context-only constructor: no attributes are read, so the header and list keep
   * whatever the layout defines and the see-all label keeps its layout visibility.
   */
  private fun init(context: Context) {
    this.ctx = context
    FrameLayout.inflate(context, R.layout.root_title_recycler, this)
    viewHolder = ViewHolder(this)

  }

  private fun init(context: Context, attrs: AttributeSet) {
    this.ctx = context
    FrameLayout.inflate(context, R.layout.root_title_recycler, this)
    viewHolder = ViewHolder(this)

    // Attributes are read by their index in R.styleable.RootTitleRecycler
    val array: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RootTitleRecycler, 0, 0)

    val text = array.getString(11)
    if (text != null && text.isNotEmpty()) {
      setHeaderText(text);
    }

    // The value is a resource id, not a color. -1 means none was given, and setHeaderBackground
    // resolves it to a color later.
    val background = array.getResourceId(18, -1)
    if (background != -1) {
      setHeaderBackground(background)
    }


    // The default dimension is truncated to whole pixels by toInt. The header size is always
    // applied in pixels, even when the attribute is absent. textSize is reused below for padding
    // values.
    var textSize = array.getDimensionPixelSize(10, resources.getDimension(R.dimen.size_12sp).toInt())
    setHeaderSize(textSize)

    textSize = array.getDimensionPixelSize(9, resources.getDimension(R.dimen.size_8dp).toInt())
    setHeadingPaddingTop(textSize)

    textSize = array.getDimensionPixelSize(8, resources.getDimension(R.dimen.size_8dp).toInt())
    setHeadingPaddingBottom(textSize)

    // List paddings default to 0 and are applied unconditionally, so an absent attribute sets that
    // side to 0 instead of keeping the layout's padding.
    textSize = array.getDimensionPixelSize(15, 0)
    setListPaddingStart(textSize)

    textSize = array.getDimensionPixelSize(14, 0)
    setListPaddingEnd(textSize)

    textSize = array.getDimensionPixelSize(13, 0)
    setListPaddingBottom(textSize)

    // Only 1, 2 and 4 map to a font in setHeaderFont; -1 or any other value leaves the typeface
    // unchanged.
    val font = array.getInt(7, -1)
    if (font != -1)
      setHeaderFont(font)

    // -5 marks an unset color, so only a supplied color is passed on.
    val textColor = array.getColor(12, -5)
    if (textColor != -5)
      setHeaderTextColor(textColor)

    val allCaps = array.getBoolean(4, false)
    if (allCaps)
      setHeaderCaps(allCaps)

    val isSeeAll = array.getBoolean(20, false)
    // Recycled only after its last read, since a recycled TypedArray must not be read again;
    // showSeeAll uses the already copied boolean.
    array.recycle()
    showSeeAll(isSeeAll)
  }

  /**
   * Codes compared against the font attribute in setHeaderFont.
   */
  companion object {
    const val BRANDON_BOLD = 1
    const val ROBOTO_BOLD = 2
    const val notext = 4
  }

  private fun setHeaderTextColor(color: Int) {
    this.viewHolder.headerText.setTextColor(color)
  }

  private fun setHeaderCaps(b: Boolean) {
    this.viewHolder.headerText.isAllCaps = b
  }

  private fun setHeaderSize(dimension: Int) {
    this.viewHolder.headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension.toFloat())
  }

  /**
   * Changes only the top side; left, right and bottom are read back from the current padding.
   */
  fun setHeadingPaddingTop(padding: Int) {
    this.viewHolder.headerText.setPadding(viewHolder.headerText.paddingLeft, padding, viewHolder.headerText.paddingRight, viewHolder.headerText.paddingBottom)
  }


  private fun setHeadingPaddingBottom(dimension: Int) {
    this.viewHolder.headerText.setPadding(viewHolder.headerText.paddingLeft, viewHolder.headerText.paddingTop, viewHolder.headerText.paddingRight, dimension)
  }

  /**
   * Sets the left padding of the list and keeps the other three sides as they are.
   */
  fun setListPaddingStart(padding: Int) {
    this.viewHolder.recyclerView.setPadding(padding, viewHolder.recyclerView.paddingTop, viewHolder.recyclerView.paddingRight, viewHolder.recyclerView.paddingBottom)
  }

  private fun setListPaddingEnd(dimension: Int) {
    this.viewHolder.recyclerView.setPadding(viewHolder.recyclerView.paddingLeft, viewHolder.recyclerView.paddingTop, dimension, viewHolder.recyclerView.paddingBottom)
  }

  private fun setListPaddingBottom(dimension: Int) {
    this.viewHolder.recyclerView.setPadding(viewHolder.recyclerView.paddingLeft, viewHolder.recyclerView.paddingTop, viewHolder.recyclerView.paddingRight, dimension)
  }

  /**
   * Sets the header typeface from whatever Utils.getFont returns for fontId, using the stored
   * context.
   */
  fun setHeaderFontUtils(fontId: Int) {
    this.viewHolder.headerText.typeface = Utils.getFont(ctx,fontId)
  }

  /**
   * Maps a font code to a name passed to setFont. An unknown code yields an empty name and no
   * change. Example: 2 becomes roboto_bold, and 3 becomes an empty name and is skipped.
   */
  private fun setHeaderFont(out: Int) {
    val font = when (out) {
      BRANDON_BOLD -> "bold"
      ROBOTO_BOLD -> "roboto_bold"
      notext -> "notext"
      else -> ""
    }

    if (font.isNotEmpty())
      this.viewHolder.headerText.setFont(font)
  }

  /**
   * Replaces the list's layout params with new full-width, wrap-height LinearLayout params, so any
   * earlier width, height or margins are dropped and only the left margin is set.
   */
  internal fun setStartMargin(startMargin: Int) {
      val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      layoutParams.setMargins(startMargin, 0,0,0)

      this.viewHolder.recyclerView.layoutParams = layoutParams
  }

  internal fun setHeaderText(text: String? = "") {
    this.viewHolder.headerText.text = text
  }

  /**
   * Gives callers the list to configure; this class sets neither its adapter nor its layout
   * manager.
   */
  internal fun getRecyclerView(): RecyclerView {
    return this.viewHolder.recyclerView
  }

  /**
   * true shows the see-all label; false uses GONE so it takes no space.
   */
  private fun showSeeAll(currentToolVisible: Boolean) {

    if (currentToolVisible)
      this.viewHolder.seeAll.visibility = View.VISIBLE
    else
      this.viewHolder.seeAll.visibility = View.GONE
  }

  /**
   * Takes a color resource id, which ContextCompat.getColor resolves through ctx before it is
   * painted on the title layout.
   */
  internal fun setHeaderBackground(color: Int) {
    this.viewHolder.rootTitleLayout.setBackgroundColor(ContextCompat.getColor(ctx, color))
  }


  class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
    val headerText: TextViewBrandon = view.findViewById(R.id.header_text)
    val seeAll: TextViewBrandon = view.findViewById(R.id.see_all)
    val recyclerView: RecyclerView = view.findViewById(R.id.recylerView)
    val rootTitleLayout: LinearLayout = view.findViewById(R.id.rootTitleLayout)

  }

}
