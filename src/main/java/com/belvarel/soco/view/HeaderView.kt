/*
 * Inflates the header_view layout into itself and, when built with XML attributes, fills the
 * heading, the description, the colored description and the image from the HeaderView styleable,
 * skipping missing or empty values. Clicks on the colored description go to a listener that can be
 * registered at any time, because it is looked up only when a click happens. The single-argument
 * constructor only inflates, so views built that way keep the layout's defaults and never report
 * clicks.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.belvarel.soco.R

/**
 * This class is used to initiate header view
 */
class HeaderView : FrameLayout {

    interface HeaderClickListener {
        fun onColoredTextClick()
    }

    /**
     * Stays null until setOnHeaderClickListener is called, and a click does nothing while it is
     * null.
     */
    private var listener: HeaderClickListener? = null

    // Constructor with single parameter to initiate context .
    constructor(context: Context) : super(context) {
        // No attributes are read and no click handler is attached here, unlike the attribute
        // constructors.
        init(context)
    }

    private fun setHeaderText(s: String = "") {
        findViewById<TextViewBrandon>(R.id.headingText).text = s
    }

    internal fun setOnHeaderClickListener(listener: HeaderClickListener) {
        this.listener = listener
    }

    private fun setDescriptionText(s: String = "") {
        findViewById<TextViewBrandon>(R.id.descText).text = s
    }

    private fun setColoredDescriptionText(s: String = "") {
        findViewById<TextViewBrandon>(R.id.coloredDescText).text = s
    }

    private fun setHeaderImage(@DrawableRes id: Int) {
        findViewById<AppCompatImageView>(R.id.headerimage).setImageResource(id)
    }

    private fun init(context: Context) {
        FrameLayout.inflate(context, R.layout.header_view, this)
    }

    //method definition to set parameter.
    private fun init(context: Context, atters: AttributeSet?) {
        FrameLayout.inflate(context, R.layout.header_view, this)


        //using context get attribute set and initialize value.
        val ta = context.theme.obtainStyledAttributes(atters, R.styleable.HeaderView, 0, 0)
        // index 3: heading text
        val headerText =
                ta.getString(3)
        // A missing or empty attribute leaves whatever text the layout itself defines.
        if (!headerText.isNullOrEmpty()) {
            setHeaderText(headerText)
        }

        // index 1: description text
        val description = ta.getString(1)
        if (!description.isNullOrEmpty()) {
            setDescriptionText(description)
        }

        // index 0: colored description text
        val coloredDescriptionText = ta.getString(0)
        if (!coloredDescriptionText.isNullOrEmpty()) {
            setColoredDescriptionText(coloredDescriptionText)
        }

        // index 2: header image resource
        val imageId = ta.getResourceId(2, -1)
        ta.recycle()

        if (imageId != -1) {
            setHeaderImage(imageId)
        }

        // The listener is read at click time, so registering it after construction still works.
        findViewById<TextViewBrandon>(R.id.coloredDescText).setOnClickListener {
            listener?.onColoredTextClick()
        }
    }

    //passing constructor parameter
    constructor(context: Context, atters: AttributeSet?) : super(context, atters) {
        init(context, atters)
    }

    constructor(context: Context, attrs: AttributeSet?, defStylesAttr: Int)
            : super(context, attrs, defStylesAttr) {
        init(context, attrs)
    }
}
