/*
 * A clickable text span that opens the terms and conditions in a bottom sheet. On click it builds
 * a BottomEmbedFragment from the URI text, the terms title string and the download label, and sets
 * a fixed action link. It then shows the sheet on the owner's host activity, which it casts to
 * LoginRegistrationContainerActivity. When drawn, the span has no underline and uses the link
 * colour.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.ui.helper.fragments.BottomEmbedFragment
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity

class TermsAndConditionSpan(val termsConditionUrl: Uri?, val owner: FragmentLoginNew, val txtDownload: String) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        BottomEmbedFragment.newInstance(
            termsConditionUrl.toString(),
            owner.ctx.getString(R.string.registration_text_2_en),
            txtDownload)
            .apply {
                setActionLink("https://docs.example/policies/terms-and-conditions.pdf")
            }.show((owner.ctx as LoginRegistrationContainerActivity).supportFragmentManager, "Bottom embed sheet Dialog Fragment")

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(owner.ctx, R.color.bg_pd_filled)
    }
}
