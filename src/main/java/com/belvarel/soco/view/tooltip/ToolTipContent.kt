/*
 * A frame view that inflates the tooltip_content layout into itself and offers setters for the
 * title, description, progress text, count badge and skip and next buttons. Every constructor
 * calls init, which stores the context in ctx, sets full-width, wrap-content params and inflates
 * the layout. The other methods look up their child view by id on each call, so they depend on
 * init having run. Clicks go to a ToolTipSkipAndNextListener supplied by the caller.
 */
package com.belvarel.soco.view.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvarel.soco.R
import com.belvarel.soco.view.TextViewBrandon

class ToolTipContent : FrameLayout {

	private lateinit var ctx: Context

	constructor(context: Context) : super(context) {
		init(context)
	}

	private fun init(context: Context) {
		ctx = context
		layoutParams = LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.WRAP_CONTENT
		)
		FrameLayout.inflate(context, R.layout.tooltip_content, this)
	}

	/**
	 * The default argument reads ctx when the method is called, so the scan_next string is
	 * resolved only after init has set ctx.
	 */
	fun setNextButton(text: String = ctx.getString(R.string.scan_next)) {
		findViewById<TextViewBrandon>(R.id.nextButton).text = text
	}

	fun getTitle() = findViewById<TextViewBrandon>(R.id.newText).text.toString()

	fun setDescription(text: String) {
		findViewById<TextViewBrandon>(R.id.scanTextValue).text = text
	}

	fun setDescriptionBreakLine(text: String) {
		// Each comma followed by a space becomes a line break, so "A, B, C" shows as three lines;
		// a comma with no space after it stays.
		findViewById<TextViewBrandon>(R.id.scanTextValue).text = text.replace(", ", "\n")
	}

	internal fun setDoneButton() {
		val view = findViewById<TextViewBrandon>(R.id.nextButton)
		view.text = ctx.getString(R.string.tooltip_done)
	}

	fun setNextButtonVisibility(isVisible: Boolean) {
		findViewById<TextViewBrandon>(R.id.nextButton).visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	fun setOnSkipAndNextListener(listener: ToolTipSkipAndNextListener) {
		// Registering again replaces the click listeners set earlier on these two views.
		findViewById<TextViewBrandon>(R.id.skipText).setOnClickListener { listener.onSkipClickListener() }
		findViewById<TextViewBrandon>(R.id.nextButton).setOnClickListener { listener.onNextClickListener() }
	}

	fun setProgressText(text: String) {
		findViewById<TextViewBrandon>(R.id.progressText).text = text
	}

	fun setProgressVisibility(visibility: Int) {
		findViewById<TextViewBrandon>(R.id.progressText).visibility = visibility
	}

	fun setSkipTextVisibility(isVisible: Boolean) {
		findViewById<TextViewBrandon>(R.id.skipText).visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	fun setTitle(text: String) {
		findViewById<TextViewBrandon>(R.id.newText).text = text
	}

	fun setTitleVisibility(visibility: Int) {
		findViewById<TextViewBrandon>(R.id.newText).visibility = visibility
	}

	fun setToolTipCountVisibility(visibility: Int) {
		findViewById<TextViewBrandon>(R.id.tooltipCount).visibility = visibility
		val params = findViewById<TextViewBrandon>(R.id.newText).layoutParams as ConstraintLayout.LayoutParams

		// Only View.GONE clears the title's left margin; any other value, including INVISIBLE,
		// sets it to 12dp.
		if (visibility == GONE) {
			params.setMargins(0, 0, 0, 0)
		} else {
			params.setMargins(ctx.resources.getDimensionPixelSize(R.dimen.size_12dp), 0, 0, 0)
		}
	}

	fun setToolTipNumber(text: String) {
		findViewById<TextViewBrandon>(R.id.tooltipCount).text = text
	}

	fun setTooltipCountVisibility(isVisible: Boolean) {
		if (isVisible) {
			findViewById<TextViewBrandon>(R.id.tooltipCount).visibility = View.VISIBLE
		} else {
			// INVISIBLE keeps the count's space, while its background and text are cleared. The
			// title then gets fresh wrap-content params with a zero start margin, so its earlier
			// constraints are not carried over.
			findViewById<TextViewBrandon>(R.id.tooltipCount).visibility = INVISIBLE
			findViewById<TextViewBrandon>(R.id.tooltipCount).setBackgroundResource(0)
			findViewById<TextViewBrandon>(R.id.tooltipCount).text = ""
			val marginParams = ConstraintLayout.LayoutParams(
				ConstraintLayout.LayoutParams.WRAP_CONTENT,
				ConstraintLayout.LayoutParams.WRAP_CONTENT
			)
			marginParams.marginStart = 0
			findViewById<TextViewBrandon>(R.id.newText).layoutParams = marginParams
		}
	}

	interface ToolTipSkipAndNextListener {
		fun onNextClickListener()
		fun onSkipClickListener()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		init(context)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		init(context)
	}
}
