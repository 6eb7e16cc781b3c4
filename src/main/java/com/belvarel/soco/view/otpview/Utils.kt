/*
 * Loads a font resource as a Typeface with a plain sans-serif fallback, and turns dp values into
 * whole pixels using a Context's display metrics.
 */
package com.belvarel.soco.view.otpview

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue

import androidx.core.content.pm.PackageInfoCompat
import androidx.core.content.res.ResourcesCompat

internal object Utils {
    fun getFont(ctx: Context?, fontId: Int?): Typeface? {
        var typeface: Typeface? = null
        return try {
            // A null context or font id, or a Play services version code below 11, skips the
            // resource lookup and yields sans-serif.
            if (ctx == null || fontId == null || PackageInfoCompat.getLongVersionCode(ctx.packageManager.getPackageInfo("com.google.android.gms", 0)) < 11) {
                return Typeface.create("sans-serif", Typeface.NORMAL)
            }
            try {
                typeface = ResourcesCompat.getFont(ctx, fontId)
            } catch (e: Resources.NotFoundException) {
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            } catch (e: RuntimeException) {
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            } catch (e: Exception) {
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            }
            typeface
        } catch (e: Exception) {
            // Reached when the package lookup above throws, for example when that package is not
            // installed; typeface is still null then, so null is returned.
            typeface
        }

    }

    /**
     * The float result is truncated, so 3dp at density 1.5 gives 4.5 and then 4 pixels.
     */
    internal fun getPixels(context: Context, valueInDp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp.toFloat(), context.resources.displayMetrics).toInt()
    }

    internal fun getPixels(context: Context, valueInDp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, context.resources.displayMetrics).toInt()
    }
}
