/*
 * Serves as an Html.ImageGetter. For each image it returns an empty placeholder at once and loads
 * the bitmap with Glide on an IO coroutine. Once loaded, the image is scaled by 1.25, stored
 * inside the placeholder and given bounds, and the TextView's text is set again on the main thread
 * so the image takes up space and is drawn.
 */
package com.belvarel.soco.view

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class HtmlImageGetter(private val res: Resources,
                      private val glide: RequestManager,
                      private val htmlTextView: TextView) : Html.ImageGetter {

    class BitmapDrawablePlaceHolder(res: Resources, bitmap: Bitmap?) : BitmapDrawable(res, bitmap) {

        private var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            // Draws nothing until a loaded image has been set.
            drawable?.draw(canvas)
        }


        fun setDrawable(drawable: Drawable) {
            this.drawable = drawable
        }
    }

    override fun getDrawable(url: String): Drawable {
        // Its bounds stay empty until the load finishes, so the image takes no room at first.
        val bitmapDrawablePlaceHolder = BitmapDrawablePlaceHolder(res, null)

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The blocking get() is run on the IO dispatcher rather than the main thread.
                val bitmap = glide.asBitmap().load(url).submit().get()
                val drawable = BitmapDrawable(res, bitmap)
                // For example, an intrinsic size of 200 by 120 becomes bounds of 250 by 150.
                val widthDouble = drawable.intrinsicWidth.toDouble() * 1.25
                val width = widthDouble.roundToInt()
                val heightDouble = drawable.intrinsicHeight.toDouble() * 1.25
                val height = heightDouble.roundToInt()

                drawable.setBounds(0, 0, width, height)
                bitmapDrawablePlaceHolder.setDrawable(drawable)
                // The TextView sizes the image from the placeholder's bounds, not from the inner
                // drawable's, so both need the scaled size.
                bitmapDrawablePlaceHolder.setBounds(0, 0, width, height)

                withContext(Dispatchers.Main) {
                    // re-set the text so the loaded image is laid out
                    htmlTextView.text = htmlTextView.text
                }
            } catch (e: Throwable) {
                // a failed image load leaves the empty placeholder
            }
        }

        return bitmapDrawablePlaceHolder
    }
}
