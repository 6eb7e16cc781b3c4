/*
 * Inflates a voucher entry layout and forwards the typed code to a caller-supplied listener when
 * the apply button is tapped.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.belvarel.soco.R

class EnterVoucherCode : FrameLayout{
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context){
        inflate(context,R.layout.enter_voucher_code, this)
    }

    internal fun setOnApplyButtonClick(listener: ApplyClickListener){
        findViewById<TextViewBrandon>(R.id.applyBtn).setOnClickListener {
            // The text is read at click time rather than when the listener is set, so the latest
            // input is sent.
            val voucherCode = findViewById<EditTextBrandon>(R.id.voucherCode).text.toString()
            // Empty input is dropped silently, but whitespace-only text counts as non-empty and is
            // passed on.
            if (voucherCode.isNotEmpty()){
                listener.onApplyClick(voucherCode)
            }
        }
    }

    interface ApplyClickListener{
        fun onApplyClick(code: String)
    }

}
