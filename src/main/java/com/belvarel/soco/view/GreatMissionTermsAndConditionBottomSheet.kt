/*
 * Shows a terms-and-conditions HTML string in a WebView inside a bottom sheet dialog. The
 * companion `show` puts the string in the fragment's arguments and shows the sheet through the
 * activity's support fragment manager. `onCreate` reads the string back into `tnc`.
 * `onCreateDialog` then inflates the layout, loads the HTML and keeps the sheet's behavior, and
 * `onStart` uses that behavior to open the sheet fully. `ctx` is set in `onAttach`, which runs
 * before `onCreateDialog`, so `initViews` can use it.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils

class GreatMissionTermsAndConditionBottomSheet : BottomSheetDialogFragment() {
    private lateinit var ctx: Context
    private var tnc: String? = ""
    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews(view: View) {
        val promoDetailData = view.findViewById<WebView>(R.id.promoDetailData)
        val closeButton = view.findViewById<ImageView>(R.id.crossImg)
        promoDetailData.settings.javaScriptEnabled = true
        promoDetailData.settings.defaultFontSize = 13
        Utils.getFont(ctx, R.font.lato_regular_xml)?.let { promoDetailData.settings.setFixedFontFamily(it.toString()) }
                // Puts a style block before the trimmed terms text: it declares a font face from
                // the app's font resource and black body text. The base URL is null and the
                // history URL is empty.
                promoDetailData.loadDataWithBaseURL(null, "<style>@font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}"
                        + "body {font-family: 'Font', lato_regular;color:#000000}</style>" + "" + tnc?.trim()?.toString(), "text/html", "utf-8", "")
                closeButton.setOnClickListener { dismiss() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        val extras = this.arguments
        // Without the key, `tnc` keeps its empty-string default. `show` always writes the key, but
        // its value may be null.
        if (extras != null && extras!!.containsKey(TNC)) {
            tnc = extras!!.getString(TNC)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.great_mission_terms_and_condition, null)
        dialog.setContentView(view)
        initViews(view)
        // The behavior comes from the parent of the inflated view, which is the sheet container.
        // That parent exists only after `setContentView`, so this line must follow it.
        mBehavior = BottomSheetBehavior.from((view.parent as View))

        return dialog
    }

    /**
     * Stays null until `onCreateDialog` runs, which is why `onStart` uses a safe call.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    override fun onStart() {
        super.onStart()
        // Expands the sheet so it opens at full height rather than at its collapsed height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TNC = "tnc"
        /**
         * `ctx` must be an `AppCompatActivity`, or the cast below throws. The tag used for the
         * fragment transaction is the same key string.
         */
        fun show(ctx: Context, tnc: String?) {
            val bottomSheetsDialog = GreatMissionTermsAndConditionBottomSheet()
            val bundle = Bundle()
            bundle.putString(TNC, tnc)
            bottomSheetsDialog.arguments = bundle
            val fm = (ctx as AppCompatActivity).getSupportFragmentManager()
            bottomSheetsDialog.show(fm, TNC)
        }
    }
}
