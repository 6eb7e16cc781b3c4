/*
 * Sizes itself and its children to a box with a configured width:height ratio, read from XML
 * attributes with 4:3 as the fallback. The context-only constructor skips attribute reading and
 * keeps the 4:3 field defaults.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.belvarel.soco.R

/**
 * Custom FrameLayout which maintains an aspect ratio at all times.
 * It will base it's size on the width, but never taller than the defined maximum height.
 */
class FixedAspectRatioFrameLayout : FrameLayout {
    private var mAspectRatioWidth = 4
    private var mAspectRatioHeight = 3

    constructor(context: Context?) : super(context!!)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioFrameLayout)
        mAspectRatioWidth = a.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioWidth, 4)
        mAspectRatioHeight = a.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioHeight, 3)
        // The typed array must be recycled after both values are read.
        a.recycle()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // Example: a width of 400 at 4:3 gives 300. Integer division truncates any remainder.
        val suggestHeight = width * mAspectRatioHeight / mAspectRatioWidth
        // If the parent bounds the height, at 240 for example, the width shrinks to 240*4/3 = 320.
        // Otherwise the height becomes the suggestion, even when the parent offered more.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && suggestHeight > height) {
            width = height * mAspectRatioWidth / mAspectRatioHeight
        } else {
            height = suggestHeight
        }
        // EXACTLY specs force FrameLayout to take these sizes and measure its children against
        // them.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
