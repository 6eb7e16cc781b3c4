/*
 * A voucher entry form that sends a typed code to the server and shows the result under the field.
 * init inflates the layout and wires two listeners. The apply button reads the LoaderEditText,
 * shows its loader and calls applyVoucherCall, while typing hides the previous result message.
 * applyVoucherCall passes a request lambda and a ServerInterface callback to
 * BaseApplication.doServerCall. Each of the three callback paths hides the loader again: rejected
 * and accepted codes write a coloured message into error_text, and custom or unexpected errors
 * show a toast instead. The optional VoucherActionListener is told only about an accepted code.
 */
package com.belvarel.soco.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.voucher.VoucherApplyResponse
import com.belvarel.soco.soco.api.request.TimelineRequest

class RedeemVoucherView : FrameLayout {

    private lateinit var ctx: Context
    /**
     * Stays null until setVoucherActionListener is called. Without it, an accepted code still
     * shows its message, but no one else is notified.
     */
    private var listener: VoucherActionListener? = null

    interface VoucherActionListener {
        fun onVoucherAppliedSuccessListener()
    }

    internal fun setVoucherActionListener(listener: VoucherActionListener) {
        this.listener = listener
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.redeem_voucher_view, this)

        // An empty field sends no request and leaves the loader hidden.
        findViewById<TextViewBrandon>(R.id.apply_voucher).setOnClickListener {
            val text = findViewById<LoaderEditText>(R.id.voucher_edit_text).getVoucherText()
            if (text.isNotEmpty()) {
                findViewById<LoaderEditText>(R.id.voucher_edit_text).setLoaderVisibility(View.VISIBLE)
                applyVoucherCall(text)
            }
        }

        findViewById<LoaderEditText>(R.id.voucher_edit_text).setOnLoaderEditTextListener(object :
            LoaderEditText.LoaderEditTextListener {
            // Clears any earlier valid or invalid message as soon as the user edits the code.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextViewBrandon>(R.id.error_text).visibility = View.GONE
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun applyVoucherCall(voucherText: String) {
        // The first lambda builds the request for the typed code, and the object receives its
        // outcome.
        BaseApplication.doServerCall(
            {
                TimelineRequest.applyVoucherCode(
                    voucherText
                )
            },
            object : ServerInterface<VoucherApplyResponse> {
                override fun onSuccess(data: VoucherApplyResponse) {
                    // A false flag means the server answered but rejected the code. The flag must
                    // be non-null, because the !! would otherwise throw.
                    if (!data.success!!) {
                        findViewById<TextViewBrandon>(R.id.error_text).text =
                            ctx.resources.getString(R.string.invalid_voucher)
                        findViewById<TextViewBrandon>(R.id.error_text).setTextColor(
                            ContextCompat.getColor(
                                ctx,
                                R.color.bg_pd_filled
                            )
                        )
                        findViewById<TextViewBrandon>(R.id.error_text).visibility = View.VISIBLE
                        findViewById<LoaderEditText>(R.id.voucher_edit_text).setLoaderVisibility(
                            View.GONE
                        )
                    } else {
                        // The listener runs before the success message is written, so it sees the
                        // view still showing its previous state.
                        listener?.onVoucherAppliedSuccessListener()
                        findViewById<TextViewBrandon>(R.id.error_text).text =
                            ctx.resources.getString(R.string.valid_vouchers_added)

                        findViewById<TextViewBrandon>(R.id.error_text).setTextColor(
                            ContextCompat.getColor(
                                ctx,
                                R.color.darkGreen
                            )
                        )
                        findViewById<TextViewBrandon>(R.id.error_text).visibility = View.VISIBLE
                        findViewById<LoaderEditText>(R.id.voucher_edit_text).setLoaderVisibility(
                            View.GONE
                        )
                    }
                }

                override fun onCustomError(e: ApiError) {
                    // With no connection, a fixed resource string is shown. Otherwise the server's
                    // message is shown with underscores turned into spaces, for example
                    // "CODE_EXPIRED" becomes "CODE EXPIRED".
                    if (e.code == ApiError.NO_INTERNET) {
                        Utils.showToast(
                            ctx,
                            ctx.resources.getString(R.string.connection_error)
                        )
                    } else {
                        if (e.message.contains("_")) {
                            Utils.showToast(ctx, e.message.replace("_", " "))
                        } else {
                            Utils.showToast(ctx, e.message)
                        }
                    }
                    // Runs after either toast branch, so the loader is hidden for every custom
                    // error.
                    findViewById<LoaderEditText>(R.id.voucher_edit_text).setLoaderVisibility(
                        View.GONE
                    )
                }

                // Any other failure shows a fixed English message rather than a string resource,
                // then hides the loader.
                override fun onError(e: Throwable) {
                    Utils.showToast(ctx, "Something went wrong, please try again later.")
                    findViewById<LoaderEditText>(R.id.voucher_edit_text).setLoaderVisibility(
                        View.GONE
                    )
                }
            })
    }

    /**
     * Gives callers the section header from the inflated layout so they can set it up. It only
     * works after init has inflated the layout.
     */
    internal fun getVoucherHeader(): PointsSectionHeader {
        return findViewById(R.id.header)
    }

    /**
     * Like the other constructors, this one runs init, so both click wiring and inflation happen
     * however the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }
}
