/*
 * Shows a fixed-length numeric code as a row of boxes, while the typing goes into an EditText laid
 * transparently over them. Every text change redraws the boxes from that field and calls
 * onInteractionListener. It also calls onOTPComplete when the text reaches length. buildBoxes
 * recreates the boxes and the length filter whenever length changes. showError redraws the same
 * digits with red borders until the next text change or rebuild.
 */
package com.belvarel.soco.view.otpview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.belvarel.soco.R

/**
 * Code input drawn as a row of boxes, one digit per box; typing goes to a hidden field, the
 * [OTPListener] hears every change and the complete code, and [showError] marks the boxes red.
 */
class OtpTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The number of boxes, from the layout's app:length (4 when the layout gives none). */
    var length = context.obtainStyledAttributes(attrs, R.styleable.OtpTextView, defStyleAttr, 0)
        .run { getInt(R.styleable.OtpTextView_length, 4).also { recycle() } }
        set(value) { field = value; buildBoxes() }

    /**
     * While null, change and completion events are dropped.
     */
    private var listener: OTPListener? = null
    private val boxes = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
    /**
     * With transparent text, no cursor and no background, the field takes taps and keys while only
     * the boxes are seen; long-click is off, so no text-selection menu opens.
     */
    private val input = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        setTextColor(Color.TRANSPARENT)
        background = null
        isCursorVisible = false
        isLongClickable = false
    }

    init {
        addView(boxes, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Added after the boxes, so it lies on top and receives touches over the whole view.
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showDigits(false)
                listener?.onInteractionListener()
                // This fires whenever the text length equals length, including after setOTP or
                // after deleting and retyping the last digit.
                if ((s?.length ?: 0) == length) listener?.onOTPComplete(s.toString())
            }
        })
        // The initial length from the attribute does not go through the setter, so the boxes are
        // built here.
        buildBoxes()
    }

    /** The code typed so far. */
    val otp: String?
        get() = input.text?.toString()

    fun setOTP(otp: String) {
        // Characters beyond length are dropped; setText runs the watcher, so listeners fire just
        // as with typing.
        input.setText(otp.take(length))
        // The cursor is moved to the end so further typing appends.
        input.setSelection(input.text.length)
    }

    fun setOtpListener(listener: OTPListener?) {
        this.listener = listener
    }

    fun requestFocusOTP() {
        input.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    fun showError() {
        showDigits(true)
    }

    private fun buildBoxes() {
        // The filter keeps typed input no longer than the number of boxes.
        input.filters = arrayOf(InputFilter.LengthFilter(length))
        boxes.removeAllViews()
        val density = resources.displayMetrics.density
        repeat(length) {
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 20f
                setTextColor(Color.BLACK)
            }
            // Each box is 44 × 48 dp with 4 dp on each side, so 4 boxes take 208 dp of width.
            boxes.addView(box, LinearLayout.LayoutParams((44 * density).toInt(), (48 * density).toInt()).apply {
                marginStart = (4 * density).toInt(); marginEnd = (4 * density).toInt()
            })
        }
        showDigits(false)
    }

    private fun showDigits(error: Boolean) {
        val text = input.text?.toString().orEmpty()
        val density = resources.displayMetrics.density
        for (i in 0 until boxes.childCount) {
            val box = boxes.getChildAt(i) as TextView
            // Box i shows the i-th character, or stays empty when the code is shorter.
            box.text = text.getOrNull(i)?.toString() ?: ""
            box.background = GradientDrawable().apply {
                cornerRadius = 4 * density
                // In error all borders are red; otherwise filled boxes are black and empty ones
                // light grey, e.g. "12" with length 4 gives two black and two grey.
                setStroke((1 * density).toInt(), if (error) Color.RED else if (i < text.length) Color.BLACK else Color.LTGRAY)
            }
        }
    }
}
