// Stand-in for com.github.rtugeek:colorseekbar (not served): a bar of colour seeds; dragging the thumb picks the blended colour and reports it.
package com.rtugeek.android.colorseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ColorSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnColorChangeListener {
        fun onColorChangeListener(colorBarPosition: Int, alphaBarPosition: Int, color: Int)
    }

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2 * density }
    private var seeds = intArrayOf(Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE)
    private var position = 0
    private var listener: OnColorChangeListener? = null

    var maxPosition = 100
        set(value) { field = value; invalidate() }
    /**
     * Setting this changes nothing and no alpha bar is ever drawn, unlike the library, which draws
     * an alpha bar when it is true.
     */
    var isShowAlphaBar = false
    /** Bar height in dp. */
    var barHeight = 2f
        set(value) { field = value; requestLayout() }
    /** Thumb height in dp. */
    var thumbHeight = 30f
        set(value) { field = value; requestLayout() }

    /** An array resource of colours blended along the bar. */
    var colorSeeds: Int = 0
        set(value) {
            field = value
            val array = resources.obtainTypedArray(value)
            seeds = IntArray(array.length()) { array.getColor(it, Color.BLACK) }
            array.recycle()
            invalidate()
        }

    /** The colour at the thumb; setting it moves the thumb to the nearest colour on the bar. */
    var color: Int
        get() = colorAt(position)
        set(value) {
            position = (0..maxPosition).minByOrNull { distance(colorAt(it), value) } ?: 0
            invalidate()
        }

    fun setOnColorChangeListener(listener: OnColorChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = (maxOf(barHeight, thumbHeight) * density).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    private fun barRect(): RectF {
        val h = barHeight * density
        val top = (height - h) / 2
        return RectF(paddingLeft.toFloat(), top, (width - paddingRight).toFloat(), top + h)
    }

    override fun onDraw(canvas: Canvas) {
        val rect = barRect()
        barPaint.shader = LinearGradient(rect.left, 0f, rect.right, 0f, seeds, null, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, barPaint)
        val x = rect.left + rect.width() * position / maxOf(1, maxPosition)
        thumbPaint.color = Color.DKGRAY
        val r = maxOf(thumbHeight, barHeight) * density / 2
        canvas.drawCircle(x, height / 2f, r, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rect = barRect()
        position = (((event.x - rect.left) / rect.width()) * maxPosition).toInt().coerceIn(0, maxPosition)
        parent?.requestDisallowInterceptTouchEvent(true)
        invalidate()
        // The alpha bar position passed is always 0 in this stub.
        listener?.onColorChangeListener(position, 0, color)
        if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun colorAt(pos: Int): Int {
        if (seeds.size == 1) return seeds[0]
        val f = pos.toFloat() / maxOf(1, maxPosition) * (seeds.size - 1)
        val i = f.toInt().coerceIn(0, seeds.size - 2)
        val t = f - i
        val a = seeds[i]
        val b = seeds[i + 1]
        fun mix(x: Int, y: Int) = (x + (y - x) * t).toInt()
        return Color.argb(mix(Color.alpha(a), Color.alpha(b)), mix(Color.red(a), Color.red(b)), mix(Color.green(a), Color.green(b)), mix(Color.blue(a), Color.blue(b)))
    }

    private fun distance(a: Int, b: Int): Int =
        Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b))
}
