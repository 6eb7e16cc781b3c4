/*
 * Zoom and pan live in drawMatrix, which is copied to imageMatrix after each change, while zoom
 * tracks the scale against the fitted picture from 1 to maxZoom. fitImage resets the matrix to a
 * centred fit. Pinch, double tap and drag gestures post scale or translate steps onto it, and each
 * step is followed by fixTranslation. A new drawable or a size change returns the picture to the
 * fit.
 */
package com.belvarel.soco.imagezoominzoomout

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that fits its picture in the view and lets the user zoom it with two fingers or a
 * double tap and move it around while zoomed; [resetZoom] fits it again.
 */
open class TouchImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val drawMatrix = Matrix()
    private var zoom = 1f
    private val last = PointF()
    private val maxZoom = 4f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor is clamped so the total stays within 1..4. At zoom 3, a pinch of 1.5
            // would reach 4.5, so the factor becomes 4/3 and zoom lands on exactly 4.
            val factor = (zoom * detector.scaleFactor).coerceIn(1f, maxZoom) / zoom
            zoom *= factor
            drawMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            fixTranslation()
            return true
        }
    })

    var mGestureDetector: GestureDetector? = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (zoom > 1f) {
                resetZoom()
            } else {
                // From the fitted size, the scale doubles around the tapped point, so that point
                // stays under the finger until fixTranslation shifts the picture.
                zoom = 2f
                drawMatrix.postScale(2f, 2f, e.x, e.y)
                fixTranslation()
            }
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    val isZoomed: Boolean
        get() = zoom > 1f

    /** Fits the whole picture in the view again. */
    fun resetZoom() {
        zoom = 1f
        fitImage()
    }

    /** Zooms the picture to [scale] times its fitted size, around the view's centre. */
    fun setZoom(scale: Float) {
        // The matrix is refitted first so that scale applies to the fitted size rather than on top
        // of an earlier zoom.
        fitImage()
        zoom = scale
        drawMatrix.postScale(scale, scale, width / 2f, height / 2f)
        fixTranslation()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        zoom = 1f
        fitImage()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        zoom = 1f
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        zoom = 1f
        fitImage()
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        // At the fitted size, horizontal scrolling is never claimed, so the parent gets the swipe.
        // When zoomed, it is claimed only while the picture still extends past that edge.
        if (zoom <= 1f) return false
        val rect = imageRect()
        return if (direction < 0) rect.left < 0f else rect.right > width
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        mGestureDetector?.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                last.set(event.x, event.y)
                // While zoomed, the parent is told not to intercept this gesture, so drags pan the
                // picture.
                parent?.requestDisallowInterceptTouchEvent(zoom > 1f)
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && zoom > 1f) {
                drawMatrix.postTranslate(event.x - last.x, event.y - last.y)
                fixTranslation()
                last.set(event.x, event.y)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When one finger lifts, dragging continues from the pointer that remains so the
                // picture does not jump. If index 0 leaves, pointer 1 takes over.
                val i = if (event.actionIndex == 0) 1 else 0
                last.set(event.getX(i), event.getY(i))
            }
            MotionEvent.ACTION_UP -> performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun fitImage() {
        val d = drawable ?: return
        // Without a laid-out size or a drawable with intrinsic dimensions there is nothing to fit,
        // so the matrix stays as it was.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        drawMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        imageMatrix = drawMatrix
    }

    private fun imageRect(): RectF {
        val d = drawable ?: return RectF()
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        drawMatrix.mapRect(rect)
        return rect
    }

    /** Keeps the picture on screen: centred when smaller than the view, edge to edge otherwise. */
    private fun fixTranslation() {
        val rect = imageRect()
        val dx = when {
            // In a view 1000 wide, a picture 800 wide at left 50 gets dx 100 - 50 = 50, which
            // centres it. A picture 2000 wide at left 30 gets dx -30, which closes the gap at the
            // left.
            rect.width() <= width -> (width - rect.width()) / 2 - rect.left
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> (height - rect.height()) / 2 - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        drawMatrix.postTranslate(dx, dy)
        imageMatrix = drawMatrix
    }
}
