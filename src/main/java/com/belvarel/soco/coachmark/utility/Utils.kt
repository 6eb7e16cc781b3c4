/*
 * Stateless helpers that turn density-independent pixels into screen pixels using the context's
 * display metrics, and test lists and strings for emptiness, with null counting as empty.
 */
package com.belvarel.soco.coachmark.utility

import android.content.Context
import android.util.TypedValue

object Utils {
    fun dpToPx(context: Context, dp: Int): Float {
        return dpToPx(context, dp.toFloat())
    }

    private fun dpToPx(context: Context, dipValue: Float): Float {
        val metrics = context.resources.displayMetrics
        // applyDimension scales by the display density, so 16 dp on a density-2.0 screen gives
        // 32.0 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            metrics
        )
    }

    /**
     * Null and zero-size lists both count as empty; isNotEmpty below is its exact negation.
     */
    fun isEmpty(list: List<Any>?): Boolean {
        return list == null || !list.isNotEmpty()
    }

    fun isNotEmpty(list: List<Any>?): Boolean {
        return list != null && list.isNotEmpty()
    }

    // The literal text "null" is treated as empty too
    fun isEmpty(string: String?): Boolean {
        return string == null || string == "" || string == "null"
    }

    fun isNotEmpty(string: String?): Boolean {
        return string != null && string != "" && string != "null"
    }

}
