package com.belvarel.soco.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton

/**
 * Button that draws its left icon and its label together in the middle of the button, instead of
 * the icon at the left edge and the label centred on its own.
 */
open class CenterButton : AppCompatButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (left != null) {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            val textWidth = paint.measureText(text.toString())
            val contentWidth = left.intrinsicWidth + compoundDrawablePadding + textWidth
            val space = width - paddingLeft - paddingRight - contentWidth
            canvas.save()
            canvas.translate(space / 2, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
