/*
 * Shows HTML terms text in a bottom sheet. newInstance packs the text into the fragment arguments
 * and onCreate reads it back. onViewCreated then loads it into a WebView and wires the close icon
 * to dismiss the sheet.
 */
package com.belvarel.soco.ui.cart.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R

/**
 * Bundle key used by newInstance to write the text and by onCreate to read it.
 */
const val T_C_RULE = "tCRule"

class TermsAndConditionDialog() :
    BottomSheetDialogFragment() {

    private var termsConditionsRule : String? = null



    companion object {
        /**
         * The text goes through arguments rather than a field, so the fragment framework can
         * restore it when the dialog is recreated.
         */
        fun newInstance(tCRule : String?): TermsAndConditionDialog {

            val dialog = TermsAndConditionDialog()
            val arguments = Bundle()
            arguments.putString(T_C_RULE, tCRule)
            dialog.arguments = arguments
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the theme to apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Null when the argument was null or missing.
        termsConditionsRule = this.arguments?.getString(T_C_RULE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_terms_and_condition, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text is loaded as HTML with no base URL, and orEmpty keeps a null rule from reaching
        // the call.
        this.view!!.findViewById<WebView>(R.id.gwp_web_view)
            .loadDataWithBaseURL(null,
                termsConditionsRule.orEmpty(), "text/html", "utf-8", null)

        this.view!!.findViewById<AppCompatImageView>(R.id.close_iv)
            .setOnClickListener{
                dismiss()
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
