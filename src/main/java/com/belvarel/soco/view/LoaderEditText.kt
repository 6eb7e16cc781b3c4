/*
 * Wraps an edit field and a loader view in a FrameLayout inflated through view binding, and gives
 * same-module callers a small API to read and set the text, show or hide the loader and receive
 * text changes. Every constructor inflates the layout through an init overload. Only the overloads
 * that get an AttributeSet read the LoaderEditText styleable: loader background, hint, hint
 * colour, field background, font and start padding. The binding exists only after init, which the
 * constructors always run first.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import com.belvarel.soco.R
import android.view.LayoutInflater
import com.belvarel.soco.databinding.LoaderEditTextBinding

class LoaderEditText : FrameLayout {

    private var ctx: Context? = null
    /**
     * Assigned in both init overloads, so any method called after construction can use it.
     */
    private lateinit var binding: LoaderEditTextBinding

    /**
     * Built from code without attributes, so none of the styled values below are applied.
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

    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context) {
        ctx = context
        binding = LoaderEditTextBinding.inflate(LayoutInflater.from(context), this, true)

        // Each touch switches focusability back on. Returning false lets the EditText still handle
        // the touch itself, so the field can take focus from that tap.
        binding.editText.setOnTouchListener { _, _ ->
            binding.editText.isFocusable = true
            binding.editText.isFocusableInTouchMode = true
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context, attrs: AttributeSet?) {
        ctx = context
        binding = LoaderEditTextBinding.inflate(LayoutInflater.from(context), this, true)

        binding.editText.setOnTouchListener { _, _ ->
            binding.editText.isFocusable = true
            binding.editText.isFocusableInTouchMode = true
            false
        }

        // The TypedArray obtained here must be recycled, which happens at the end of this method.
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.LoaderEditText, 0, 0)

        // A missing value at index 5 yields -1, which removes the loader's background instead of
        // leaving the layout's.
        setLoaderEdBackground(
            attributes.getResourceId(
                5,
                -1
            )
        )
        setEdHint(attributes.getString(2))
        // -1 marks "not set" for the colour and for the two ints at indices 0 and 1, which reuse
        // this variable.
        var edTextColorHint = attributes.getColor(4, -1)
        if (edTextColorHint != -1) {
            setEdTextColorHint(edTextColorHint)
        }
        edTextColorHint = attributes.getInt(0, -1)
        if (edTextColorHint != -1) {
            setEdBackground(edTextColorHint)
        }
        edTextColorHint = attributes.getInt(1, -1)
        if (edTextColorHint != -1) {
            setEdFont(edTextColorHint)
        }
        // A missing dimension yields 0, so the start padding is always overwritten, with 0 when
        // absent.
        setEdPaddingStart(
            attributes.getDimensionPixelSize(
                3,
                0
            )
        )
        // Nothing may read attributes after this call.
        attributes.recycle()
    }

    private fun setEdBackground(background: Int) {
        // Only the value 1 (BRANDON_BOLD) clears the field's background; any other value keeps the
        // layout's.
        if (background == BRANDON_BOLD) {
            binding.editText.background = null
        }
    }

    private fun setEdFont(fontId: Int) {
        // Codes map to font names; for example 2 gives "roboto_bold", while an unlisted code such
        // as 3 gives "" and the check below skips it, leaving the font unchanged.
        val fontName: String = when (fontId) {
            BRANDON_BOLD -> "bold"
            ROBOTO_BOLD -> "roboto_bold"
            notext -> "notext"
            else -> ""
        }
        if (fontName.isNotEmpty()) {
            binding.editText.setFont(fontName)
        }
    }

    private fun setEdHint(hint: String?) {
        if (hint != null) {
            binding.editText.hint = hint
        }
    }

    private fun setEdPaddingStart(padding: Int) {
        // Sets the left padding from the argument and keeps the current top, right and bottom
        // padding.
        binding.editText.setPadding(
            padding,
            binding.editText.paddingTop,
            binding.editText.paddingRight,
            binding.editText.paddingBottom
        )
    }

    private fun setEdTextColorHint(color: Int) {
        binding.editText.setHintTextColor(color)
    }

    private fun setLoaderEdBackground(background: Int) {
        // -1 stands for "no resource".
        if (background == -1) {
            binding.loaderEditText.background = null
        } else {
            binding.loaderEditText.setBackgroundResource(background)
        }
    }

    internal fun getVoucherText(): String {
        return binding.editText.text.toString()
    }

    internal fun setLoaderVisibility(visibility: Int) {
        binding.loader.visibility = visibility
    }

    /**
     * Each call adds another watcher and earlier ones stay registered, so calling it twice
     * delivers every change to both listeners.
     */
    internal fun setOnLoaderEditTextListener(listener: LoaderEditTextListener) {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                listener.afterTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                listener.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener.onTextChanged(s, start, before, count)
            }
        })
    }

    internal fun setText(text: String) {
        binding.editText.setText(text)
    }

    interface LoaderEditTextListener {
        fun afterTextChanged(s: Editable?)
        fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    }

    companion object {
        /**
         * These codes are compared against the ints read from attribute indices 0 and 1.
         */
        const val BRANDON_BOLD: Int = 1
        const val ROBOTO_BOLD: Int = 2
        const val notext: Int = 4
    }
}
