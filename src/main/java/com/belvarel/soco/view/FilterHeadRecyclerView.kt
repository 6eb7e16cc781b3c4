/*
 * Inflates a header text above a filter RecyclerView, together with a toggle for an
 * available-at-Sociolla filter. The two-argument constructors read the header's text, size, font,
 * color and caps from styleable attributes. The one-argument constructor only inflates, so the
 * layout's defaults stay in place. isSociollaFilterActive holds the toggle state: taps flip it and
 * swap the icon before calling the registered callback, while tickAvailableAtSociollaFilter sets
 * it from code without notifying anyone.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R

class FilterHeadRecyclerView : FrameLayout {

	private var isSociollaFilterActive = false

	constructor(context: Context) : super(context) {
		init(context)
	}

	private fun init(context: Context) {
		inflate(context, R.layout.filter_header_recycler_view, this)
	}

	private fun setHeaderCaps(headerCaps: Boolean) {
		val headerText = findViewById<TextViewBrandon>(R.id.header_text)
		headerText.isAllCaps = headerCaps
	}

	private fun setHeaderFont(fontId: Int) {
		var fontName = ""
		// Only BRANDON_BOLD maps to a font name. Any other id leaves fontName empty, and the
		// header font stays unchanged.
		if(fontId == BRANDON_BOLD) {
			fontName = "bold"
		}
		if(fontName.isNotEmpty()) {
			val headerText = findViewById<TextViewBrandon>(R.id.header_text)
			headerText.setFont(fontName)
		}
	}

	private fun setHeaderSize(size: Int) {
		val headerText = findViewById<TextViewBrandon>(R.id.header_text)
		// The size already comes in pixels from getDimensionPixelSize, so COMPLEX_UNIT_PX keeps it
		// from being scaled a second time.
		headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
	}

	private fun setHeaderTextColor(color: Int) {
		val headerText = findViewById<TextViewBrandon>(R.id.header_text)
		headerText.setTextColor(color)
	}

	internal fun getFilterRecyclerView() : RecyclerView {
		return findViewById(R.id.filter_recycler_view)
	}

	internal fun setHeaderText(text: String = "") {
		val headerText = findViewById<TextViewBrandon>(R.id.header_text)
		headerText.text = text
	}

	/**
	 * Replaces any earlier handler on the toggle view. Each tap flips the state, updates the icon
	 * to match, then reports the result, so the callback receives the value after the flip.
	 */
	internal fun setOnClickListener(listener: OnClickListener) {
		findViewById<TextView>(R.id.available_at_sociolla_filter).setOnClickListener {
			if (isSociollaFilterActive) {
				isSociollaFilterActive = false
				findViewById<TextView>(R.id.available_at_sociolla_filter).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_available_at_sociolla_inactive,0,0,0)
			} else {
				isSociollaFilterActive = true
				findViewById<TextView>(R.id.available_at_sociolla_filter).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_available_at_sociolla,0,0,0)
			}
			listener.availableAtSociollaToggle(isSociollaFilterActive)
		}
	}

	fun tickAvailableAtSociollaFilter(tick: Boolean) {
		isSociollaFilterActive = tick
		if(tick) {
			findViewById<TextView>(R.id.available_at_sociolla_filter).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_available_at_sociolla, 0, 0, 0)
		} else {
			findViewById<TextView>(R.id.available_at_sociolla_filter).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_available_at_sociolla_inactive, 0, 0, 0)
		}
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init(context, attrs)
	}

	private fun init(context: Context, attrs: AttributeSet) {
		inflate(context, R.layout.filter_header_recycler_view, this)
		val a = context.theme.obtainStyledAttributes(
			attrs,
			R.styleable.FilterHeadRecyclerView,
			0, 0
		)

		val headerString = a.getString(3)
		if(!headerString.isNullOrEmpty()) {
			setHeaderText(headerString)
		}

		// Default text size
		val defaultSize = resources.getDimension(R.dimen.size_12sp).toInt()

		// Text size
		val textSize = a.getDimensionPixelSize (
			2,
			defaultSize
		)
		setHeaderSize(textSize)

		val font = a.getInt(1, -1)
		if(font != -1) {
			setHeaderFont(font)
		}

		val color = a.getColor(4, -1)
		// The color is applied only when the attribute exists, so the fallback passed to getColor
		// is never used as a color.
		if(a.hasValue(4)) {
			setHeaderTextColor(color)
		}
		val caps = a.getBoolean(0, false)
		// The caps flag is read before recycle, because the TypedArray must not be used afterward.
		// A false value is skipped, which leaves the layout's own caps setting.
		a.recycle()
		if(caps) {
			setHeaderCaps(caps)
		}
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
			: super(context, attrs, defStyleAttr) {
		init(context, attrs)
	}

	companion object {
		const val BRANDON_BOLD = 1
	}

	interface OnClickListener {
		fun availableAtSociollaToggle(sociollaFilterActive: Boolean)
	}


}
