// Stand-in for com.github.DASAR:ShiftColorPicker (not served): a row of colour cells; tapping one selects that colour and reports it.
package uz.shift.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class LineColorPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnColorChangedListener {
        fun onColorChanged(color: Int)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 3 * resources.displayMetrics.density }
    private var colors = intArrayOf(Color.BLACK, Color.WHITE)
    private var selected = 0
    private var listener: OnColorChangedListener? = null

    var selectedColor: Int
        get() = colors[selected]
        set(value) {
            val index = colors.indexOf(value)
            if (index >= 0) selected = index
            invalidate()
        }

    fun setColors(colors: IntArray) {
        this.colors = colors
        selected = 0
        invalidate()
    }

    fun setOnColorChangedListener(listener: OnColorChangedListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width.toFloat() / colors.size
        colors.forEachIndexed { i, c ->
            paint.color = c
            canvas.drawRect(i * cell, 0f, (i + 1) * cell, height.toFloat(), paint)
        }
        markPaint.color = if (Color.luminance(colors[selected]) > 0.5f) Color.BLACK else Color.WHITE
        canvas.drawRect(selected * cell, 0f, (selected + 1) * cell, height.toFloat(), markPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val index = (event.x / (width.toFloat() / colors.size)).toInt().coerceIn(0, colors.size - 1)
        if (index != selected) {
            selected = index
            invalidate()
            listener?.onColorChanged(colors[index])
        }
        if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
