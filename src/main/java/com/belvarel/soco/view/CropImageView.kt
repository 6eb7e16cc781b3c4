/*
 * Extends TouchImageView with croppedImage, which maps the visible area of the view back to source
 * bitmap pixels through the image matrix.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

import com.belvarel.soco.helper.Utils
import com.belvarel.soco.imagezoominzoomout.TouchImageView

import kotlin.math.abs
import kotlin.math.min

class CropImageView : TouchImageView {
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    /**
     * A negative translation means the image is shifted left or up by that many screen pixels, and
     * dividing by the scale converts this to bitmap pixels. Example: scale 2, transX -300 and view
     * left 0 give left 150, and an 800-pixel-wide view spans 400 bitmap pixels, capped at the
     * bitmap's remaining width. The result is null for drawables that are not BitmapDrawable.
     */
    val croppedImage: Bitmap?
        get() {
            val drawable = getDrawable()
            Utils.log("Hdk drawable : " + drawable)

            if (drawable !is BitmapDrawable) {
                return null
            }
            val m = imageMatrix
            val values = FloatArray(9)
            m.getValues(values)

            val scaleX = values[Matrix.MSCALE_X]
            val scaleY = values[Matrix.MSCALE_Y]
            val vtransx = values[Matrix.MTRANS_X]
            val vtransy = values[Matrix.MTRANS_Y]

            val x = if ((vtransx < 0.0)) abs(vtransx) else 0f
            val y = if ((vtransy < 0.0)) abs(vtransy) else 0f

            val bm = drawable.getBitmap()

            val left = (x + getLeft()) / scaleX
            val top = (y + getTop()) / scaleY

            val width = (min(
                    (getWidth() / scaleX).toDouble(),
                    (bm.getWidth() - left).toDouble())).toFloat()
            val height = (min(
                    (getHeight() / scaleY).toDouble(),
                    (bm.getHeight() - top).toDouble())).toFloat()

            return Bitmap.createBitmap(bm, left.toInt(), top.toInt(), width.toInt(), height.toInt())
        }
}
