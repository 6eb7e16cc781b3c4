/*
 * Shows one first-purchase voucher in a bottom sheet that opens fully expanded. It shows the code,
 * a header and terms rendered as HTML, with buttons to copy the code and to close. The companion
 * show() packs the voucher into the fragment arguments. Each lifecycle step depends on the one
 * before it: onAttach keeps the context, onCreate reads the voucher back, onCreateDialog inflates
 * and fills the views and captures the sheet behavior, and onStart expands the sheet.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.voucher.FirstPurchasePojo

/**
 * Show Voucher Detail in Bottom Sheet Fragment
 */

class FreeShippingVoucherBottomSheet : BottomSheetDialogFragment() {
    /**
     * Filled from the arguments in onCreate; stays null if the "voucherPojo" key is absent.
     */
    private var voucherPojo: FirstPurchasePojo? = null
    private lateinit var ctx: Context
    /**
     * Captured in onCreateDialog and used in onStart, so it is null until the dialog has been
     * built.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Both clipboard fields are reassigned on every copy tap and are not read anywhere else.
     */
    private var myClipboard: ClipboardManager? = null
    private var myClip: ClipData? = null

    companion object {


        /**
         * Used only as the fragment-manager tag; the argument key is the separate "voucherPojo"
         * string.
         */
        private const val VOUCHER = "VOUCHER"

        /**
         * The context must be an AppCompatActivity, because the cast to reach
         * supportFragmentManager throws otherwise.
         */
        fun show(ctx: Context, voucherPojo: FirstPurchasePojo) {
            val frag = FreeShippingVoucherBottomSheet()
            val args = Bundle()
            args.putParcelable("voucherPojo", voucherPojo)
            frag.arguments = args
            frag.show((ctx as AppCompatActivity).supportFragmentManager, this.VOUCHER)
        }
    }

    /**
     * Runs from onCreateDialog, after onAttach has set ctx and onCreate has set voucherPojo, so
     * the later Utils.getFont(ctx, ...) call can use ctx.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews(contentView: View) {
        // Without a voucher nothing is bound, including the copy and close listeners, so the
        // layout keeps its defaults.
        voucherPojo ?: return

        val promo_text = contentView.findViewById<TextViewBrandon>(R.id.promoText)
        val termCondition = contentView.findViewById<TextViewBrandon>(R.id.termCondition)
        val promoDetailData = contentView.findViewById<WebView>(R.id.promoDetailData)
        val copy_text = contentView.findViewById<TextViewBrandon>(R.id.copy_text)
        val closeComponent = contentView.findViewById<ImageView>(R.id.close_component)
        val vouherText = contentView.findViewById<TextView>(R.id.vouherText)
        val title_voucher = contentView.findViewById<TextViewBrandon>(R.id.title_voucher)

        // On this branch the four Brandon text views switch to the "svn_brandon_text_bold" font.
        if (BaseApplication.prefHelper.isCountryVN()) {
            promo_text.setFont("svn_brandon_text_bold")

            copy_text.setFont("svn_brandon_text_bold")

            title_voucher.setFont("svn_brandon_text_bold")

            termCondition.setFont("svn_brandon_text_bold")
        }

        // An empty or null code leaves the layout's default text, and that default is what a copy
        // tap would then copy.
        if (!voucherPojo?.code.isNullOrEmpty()) {
            promo_text.text = voucherPojo?.code
        }

        if (!voucherPojo?.voucher_info?.header.isNullOrEmpty()) {
            vouherText.text=voucherPojo?.voucher_info?.header
        }

        // Only null hides the label, so an empty terms string still shows it.
        if (voucherPojo?.voucher_info?.tnc != null) {
            termCondition.visibility = View.VISIBLE
        } else {
            termCondition.visibility = View.GONE
        }

        promoDetailData.settings.javaScriptEnabled = true
        val webSettings = promoDetailData.settings
        // Font size is in the WebView's own units, so a value of 13 applies to the loaded HTML
        // rather than to the app's text styles.
        webSettings.defaultFontSize = 13
        val typeface = Utils.getFont(ctx, R.font.lato_regular_xml)
        if (typeface != null)
            webSettings.fixedFontFamily = typeface.toString()

        // The terms are loaded as inline HTML with an empty base URL; null terms load an empty
        // page.
        promoDetailData.loadDataWithBaseURL(
            "",
            voucherPojo?.voucher_info?.tnc?.toString() ?: "",
            "text/html",
            "UTF-8",
            ""
        )

        // Copies whatever promo_text shows at tap time, not voucherPojo.code directly.
        copy_text.setOnClickListener {
            myClipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            myClip = ClipData.newPlainText("text", promo_text.text.toString())
            // A SecurityException from the clipboard is caught and shown as a "not copied" toast
            // instead of crashing.
            try {
                myClipboard!!.setPrimaryClip(myClip!!)
                Utils.showToast(ctx, getString(R.string.voucher_berhasil_disalin))
            } catch (e: SecurityException) {
                e.printStackTrace()

                Utils.showToast(ctx, getString(R.string.voucher_not_copied))

            }
        }

        closeComponent.setOnClickListener {
            this.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
        arguments?.let {
            if (it.containsKey("voucherPojo")) {
                voucherPojo = it.getParcelable<FirstPurchasePojo>("voucherPojo")
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, which is why this cast holds.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView: View = View.inflate(context, R.layout.fragment_voucher_detail_bottom_sheet, null)
        initViews(contentView)
        // The content view must be attached first, because its parent is the sheet container that
        // BottomSheetBehavior.from needs.
        dialog.setContentView(contentView)

        // Get the bottom sheet behaviour
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)

        return dialog
    }

    /**
     * If mBehavior was never set, the null check skips the expand.
     */
    override fun onStart() {
        super.onStart()

        // Set the state to be expanded
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
