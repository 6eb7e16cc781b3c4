/*
 * Draws a horizontal range slider and turns touches into a selected minimum and maximum. valueToX
 * and xToValue map between values and pixels along a track inset by the thumb radius, and both
 * onDraw and onTouchEvent go through them. A touch picks the nearer thumb on down and moves it on
 * each move, firing onChanging; on release it reports onChanged. With steps enabled, values snap
 * to the nearest entry of progressSteps, and those steps are drawn as dots.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import kotlin.math.abs

/**
 * Range slider with two thumbs that select a minimum and a maximum value between [minValue] and
 * [maxValue]; with steps enabled the thumbs snap to the given step values, drawn as dots.
 */
class SeekBarRangedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSeekBarRangedChangeListener {
        /** Called when a thumb is released. */
        fun onChanged(seekBarRanged: SeekBarRangedView?, minValue: Float, maxValue: Float)

        /** Called while a thumb is dragged. */
        fun onChanging(seekBarRanged: SeekBarRangedView?, minValue: Float, maxValue: Float) {}
    }

    /**
     * Sizes are in dp times density, so at density 2 the thumb radius is 20 px.
     */
    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFDDDDDD.toInt(); strokeWidth = 3 * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorRosePink); strokeWidth = 3 * density
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = rangePaint.color }
    private var listener: OnSeekBarRangedChangeListener? = null
    private var stepsEnabled = false
    /**
     * Which thumb the current gesture moves: true for the minimum, false for the maximum, null
     * when no gesture is active.
     */
    private var draggingMin: Boolean? = null

    /** A thumb that sits at the old end of the range moves along to the new end. */
    var minValue = 0f
        set(value) {
            // The check uses the old bound. Lowering minValue from 10 to 0 moves a selected
            // minimum of 10 to 0, while a selected minimum of 20 stays at 20.
            val atMin = selectedMinValue <= field
            field = value
            // Assigning even the unchanged value runs its setter, which clamps it into the new
            // range.
            selectedMinValue = if (atMin) value else selectedMinValue
            invalidate()
        }
    var maxValue = 100f
        set(value) {
            // Raising maxValue from 100 to 200 moves a selected maximum of 100 to 200; a selected
            // maximum of 80 stays at 80.
            val atMax = selectedMaxValue >= field
            field = value
            selectedMaxValue = if (atMax) value else selectedMaxValue
            invalidate()
        }
    /**
     * The setter clamps into [minValue, max(minValue, maxValue)]; maxOf keeps that range valid
     * when maxValue is below minValue, where coerceIn would throw. Keeping the minimum below the
     * selected maximum is done only in moveThumb.
     */
    var selectedMinValue = 0f
        set(value) { field = value.coerceIn(minValue, maxOf(minValue, maxValue)); invalidate() }
    var selectedMaxValue = 100f
        set(value) { field = value.coerceIn(minValue, maxOf(minValue, maxValue)); invalidate() }
    /**
     * Stored as a sorted copy, so ties in snapping go to the lower step.
     */
    var progressSteps: List<Float> = emptyList()
        set(value) { field = value.sorted(); invalidate() }
    var progressStepRadius = 0f
        set(value) { field = value; invalidate() }

    // Call forms for the Kotlin callers that use the setter names instead of the properties.
    @JvmName("setMinValueTo")
    fun setMinValue(value: Float) { minValue = value }
    /**
     * The JVM names differ from the property setters such as setMaxValue, whose signatures these
     * functions would otherwise clash with.
     */
    @JvmName("setMaxValueTo")
    fun setMaxValue(value: Float) { maxValue = value }
    @JvmName("setProgressStepsTo")
    fun setProgressSteps(steps: List<Float>) { progressSteps = steps }
    @JvmName("setProgressStepRadiusTo")
    fun setProgressStepRadius(radius: Float) { progressStepRadius = radius }

    fun enableProgressBySteps(enable: Boolean) {
        stepsEnabled = enable
        invalidate()
    }

    fun setOnSeekBarRangedChangeListener(listener: OnSeekBarRangedChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height wraps two thumb radii plus vertical padding unless the parent fixes it; the
        // width takes whatever the parent offers.
        val height = resolveSize((thumbRadius * 2 + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    /**
     * The track is inset by the thumb radius, so thumbs at either end are drawn whole.
     */
    private val trackLeft get() = paddingLeft + thumbRadius
    private val trackRight get() = width - paddingRight - thumbRadius

    private fun valueToX(value: Float): Float {
        val span = maxValue - minValue
        // With min 0, max 100 and a track from 20 to 220 px, value 25 maps to 20 + 0.25 × 200 =
        // 70. A zero or negative span puts every value at the left edge.
        return if (span <= 0f) trackLeft else trackLeft + (value - minValue) / span * (trackRight - trackLeft)
    }

    private fun xToValue(x: Float): Float {
        // Touches past either end clamp to 0..1: on the same track, x 70 gives 25 and x 300 gives
        // 100.
        val fraction = ((x - trackLeft) / (trackRight - trackLeft)).coerceIn(0f, 1f)
        val value = minValue + fraction * (maxValue - minValue)
        if (!stepsEnabled || progressSteps.isEmpty()) return value
        // With steps [0, 50, 100], a raw value of 30 snaps to 50, because its distance is 20
        // against 30 for 0.
        return progressSteps.minByOrNull { abs(it - value) } ?: value
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        canvas.drawLine(trackLeft, cy, trackRight, cy, trackPaint)
        val minX = valueToX(selectedMinValue)
        val maxX = valueToX(selectedMaxValue)
        canvas.drawLine(minX, cy, maxX, cy, rangePaint)
        if (stepsEnabled && progressStepRadius > 0f) {
            for (step in progressSteps) {
                val x = valueToX(step)
                // Dots between the two thumbs take the range colour; the others take the track
                // colour.
                canvas.drawCircle(x, cy, progressStepRadius, if (x in minX..maxX) rangePaint else trackPaint)
            }
        }
        canvas.drawCircle(minX, cy, thumbRadius, thumbPaint)
        canvas.drawCircle(maxX, cy, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val minX = valueToX(selectedMinValue)
                val maxX = valueToX(selectedMaxValue)
                // When the thumbs coincide, a touch left of them moves the minimum and any other
                // touch moves the maximum, so they can be pulled apart. Otherwise the nearer thumb
                // wins, and ties go to the minimum.
                draggingMin = if (minX == maxX) event.x < minX else abs(event.x - minX) <= abs(event.x - maxX)
                // This stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The final position is applied before onChanged; draggingMin is then cleared, so
                // moves without a new down are ignored.
                moveThumb(event.x)
                draggingMin = null
                listener?.onChanged(this, selectedMinValue, selectedMaxValue)
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun moveThumb(x: Float) {
        val value = xToValue(x)
        when (draggingMin) {
            // minOf and maxOf keep each thumb from passing the other, and the setters then clamp
            // into the range.
            true -> selectedMinValue = minOf(value, selectedMaxValue)
            false -> selectedMaxValue = maxOf(value, selectedMinValue)
            null -> return
        }
        listener?.onChanging(this, selectedMinValue, selectedMaxValue)
    }
}
