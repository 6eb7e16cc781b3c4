/*
 * Wraps the platform NumberPicker in a frame and exposes its value, maximum and displayed labels
 * as properties that read and write the inner picker directly. The change callback is wrapped
 * again, so callers receive this wrapper instead of the inner widget.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Number picker counting from 1 (the platform picker inside), whose value-change callback hands
 * back this view.
 */
class NumberPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The minimum is fixed at 1, and nothing here changes it.
     */
    private val picker = android.widget.NumberPicker(context).apply { minValue = 1 }

    init {
        addView(picker, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var value: Int
        get() = picker.value
        set(value) { picker.value = value }

    var maxValue: Int
        get() = picker.maxValue
        set(value) { picker.maxValue = value }

    var displayedValues: Array<String>?
        get() = picker.displayedValues
        set(value) { picker.displayedValues = value }

    fun setOnValueChangedListener(listener: (picker: NumberPicker, oldVal: Int, newVal: Int) -> Unit) {
        // The inner picker argument is dropped and this wrapper is passed in its place.
        picker.setOnValueChangedListener { _, oldVal, newVal -> listener(this, oldVal, newVal) }
    }
}
