/*
 * Makes a terms link clickable in the registration text, with its own title resource and colour. A
 * tap builds a new BottomEmbedFragment from the terms URI, that title and the download label. It
 * sets a fixed PDF as the action link and shows the sheet on the host activity's fragment manager.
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

class FragmentRegistrationNewVnTermsSpan(private val termsConditionUrl: Uri?, private val frn:FragmentRegistrationNew,private val txtDownload:String):ClickableSpan() {
    override fun onClick(p0: View) {
        val embedFragment: BottomEmbedFragment =BottomEmbedFragment.newInstance(termsConditionUrl.toString(),
            frn.ctx!!.getString(R.string.registration_text_2_vn),txtDownload)
        embedFragment.setActionLink("https://cdn.example/policies/terms-and-conditions.pdf")
        // This fragment tag differs from the tag the other spans share, so a lookup by that shared
        // tag will not find this sheet.
        embedFragment.show(
            (frn.ctx!! as LoginRegistrationContainerActivity)
                .supportFragmentManager,
            "Bottom embed sheet Dialog Fragment3")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color =
            ContextCompat.getColor(frn.ctx!!, R.color.bg_pd_filled)
    }
}
