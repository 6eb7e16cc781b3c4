/*
 * Shows an empty-search message, a dark and a light line of text, an icon and a button, inflated
 * into a white frame that starts hidden. When built from XML, it fills those parts from the
 * SearchEmptyView attributes and shows itself if the flag attribute is true. In code, callers set
 * text, icon and button through the public methods and toggle it with show and hide. Each setter
 * finds its child by id on every call.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.belvarel.soco.R

class SearchEmptyView : FrameLayout {

    private lateinit var ctx: Context

    /**
     * This constructor reads no attributes, so the view stays hidden with the layout's own texts
     * until show and the setters are called.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.search_empty_view, this)
        setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        visibility = View.GONE
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        ctx = context
        inflate(context, R.layout.search_empty_view, this)
        setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        visibility = View.GONE

        // Attributes are read by index within the styleable array: 0 dark text, 1 icon, 2 light
        // text, 3 visibility flag. Null or empty values leave the layout's content as it is.
        val ta: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SearchEmptyView, 0, 0)
        val darkTextString = ta.getString(0)
        darkTextString.let {
            if (!it.isNullOrEmpty()) {
                setDarkText(it)
            }
        }

        val lightTextString = ta.getString(2)
        lightTextString.let {
            if (!it.isNullOrEmpty()) {
                setLightText(it)
            }
        }

        val icon = ta.getDrawable(1)
        icon?.let {
            setIcon(it)
        }

        val isVisible:Boolean = ta.getBoolean(3, false)
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be used again.
        ta.recycle()
        if (isVisible == true) {
            show()
        }
    }

    private fun setIcon(drawable:Drawable) {
        val iconView = this.findViewById<AppCompatImageView>(R.id.icon_image)
        iconView.setImageDrawable(drawable)
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * INVISIBLE hides the icon but keeps its space in the layout.
     */
    fun hideIcon() {
        val iconView = this.findViewById<AppCompatImageView>(R.id.icon_image)
        iconView.visibility = View.INVISIBLE
    }

    fun setButtonVisibility(visibility: Int) {
        val btn = this.findViewById<TextView>(R.id.btn)
        btn.visibility = visibility
    }

    fun setDarkText(darkTextStr: String) {
        val darkText = this.findViewById<TextView>(R.id.dark_text)
        darkText.text = darkTextStr
    }

    fun setLightText(lightTextStr: String) {
        val darkText = this.findViewById<TextView>(R.id.light_text)
        darkText.text = lightTextStr
    }

    fun setOnSearchButtonClickListener(listener: SearchButtonClickListener) {
        val btn = this.findViewById<TextView>(R.id.btn)
        // Each call replaces the button's previous click listener.
        btn.setOnClickListener {
            listener.onButtonClickListener()
        }
    }

    fun show() {
        visibility = View.VISIBLE
    }

    interface SearchButtonClickListener {
        fun onButtonClickListener()
    }
}
