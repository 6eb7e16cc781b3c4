/*
 * A clickable text span that runs the given lambda on tap.
 */
package com.belvarel.soco.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomClickableSpan(private val handler: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        handler.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Clears the underline that the default span draws, so the link shows without one.
        ds.isUnderlineText = false
    }

}
