/*
 * Inflates a pill that holds an icon and a label. When the pill is built from XML, both are filled
 * from the FilterSortingPill styleable attributes. The one-argument constructor leaves them as the
 * layout defines them.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belvarel.soco.R

class FilterSortingPill : FrameLayout {

	private lateinit var ctx: Context

	constructor(context: Context) : super(context) {
		init(context)
	}

	private fun init(context: Context) {
		this.ctx = context
		inflate(ctx, R.layout.filter_sorting_pill, this)
	}

	private fun setPillLogo(pillLogoReference: Int) {
		val pillLogo = findViewById<ImageView>(R.id.pill_logo)
		pillLogo.setImageResource(pillLogoReference)
	}

	private fun setPillName(pillNameStr: String) {
		val pillName = findViewById<TextView>(R.id.pill_name)
		pillName.text = pillNameStr
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		init(context, attrs)
	}

	private fun init(context: Context, attrs: AttributeSet?) {
		this.ctx = context
		inflate(ctx, R.layout.filter_sorting_pill, this)
		val a = context.theme.obtainStyledAttributes(
			attrs,
			R.styleable.FilterSortingPill,
			0, 0
		)

		// A value of -1 marks a missing drawable attribute, so the icon is set only when one is
		// given.
		val pillLogoReference = a.getResourceId(0, -1)
		if(pillLogoReference != -1) {
			setPillLogo(pillLogoReference)
		}

		val pillNameStr = a.getString(1)
		// The name is read before recycle, and a null or empty name keeps the layout's own label.
		a.recycle()
		if(!pillNameStr.isNullOrEmpty()) {
			setPillName(pillNameStr)
		}
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
			: super(context, attrs, defStyleAttr) {
		init(context, attrs)
	}


}
