/*
 * A clickable text span that opens the privacy page in a bottom sheet hosted by the registration
 * activity. It draws the link in the app's filled color, without an underline.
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

/**
 * Second Vietnamese privacy link, titled with the policy string privacy_registration_text_vn.
 */
class FragmentRegistrationNewVnPolicySpan(private val privacyUrl: Uri?, private val frn:FragmentRegistrationNew,private val txtDownload:String):ClickableSpan(){
    override fun onClick(view: View) {
        // The sheet gets privacyUrl as text, the localized title and txtDownload; frn.ctx must be
        // non-null, or this throws.
        val embedFragment: BottomEmbedFragment =BottomEmbedFragment.newInstance(privacyUrl.toString(),
            frn.ctx!!.getString(R.string.privacy_registration_text_vn),txtDownload)
        // The action link is fixed and does not follow privacyUrl.
        embedFragment.setActionLink("https://cdn.example/policies/privacy-policy.pdf")
        // Throws unless frn.ctx is a LoginRegistrationContainerActivity, whose fragment manager
        // hosts the sheet.
        embedFragment.show(
            (frn.ctx!! as LoginRegistrationContainerActivity)
                .supportFragmentManager,
            "Bottom embed sheet Dialog Fragment2")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after super, which turns on the link color and the underline.
        ds.isUnderlineText = false
        ds.color =
            ContextCompat.getColor(frn.ctx!!, R.color.bg_pd_filled)
    }
}
