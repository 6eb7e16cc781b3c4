/*
 * Inflates a block-notice layout into a FrameLayout and keeps the constructing context so setData
 * can load strings. Inflation errors are caught and logged rather than thrown. setData fills the
 * title and message views with the block texts only when isBlocked is true. Passing false leaves
 * the texts the layout already holds.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout

import com.belvarel.soco.R
import com.belvarel.soco.view.TextViewBrandon

import java.lang.reflect.InvocationTargetException

class UserBlockView : FrameLayout {
    private var ctx: Context? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        try {
            inflate(context, R.layout.view_user_block, this)
        } catch (e: InvocationTargetException) {
            Log.e("error", "invocation")
            val t = e.cause
            t?.printStackTrace()
        } catch (e: Exception) {
            Log.e("error", "exception")
            e.printStackTrace()
        }
    }

    fun setData(isBlocked: Boolean) {

        if (isBlocked) {
            findViewById<TextViewBrandon>(R.id.tv_u_r_block).text = ctx?.getText(R.string.accout_block)
            findViewById<TextViewBrandon>(R.id.tv_block_msg).text = ctx?.getText(R.string.u_can_unblock)
        }
    }
}
