/*
 * Shows a confirmation dialog for one of two redemptions: exchanging loyalty points into a partner
 * account identified by a phone number, or redeeming a partner voucher. The factory methods store
 * either a Partner or a PartnerVoucher in the arguments, and onCreate copies it into the matching
 * field. onViewCreated then picks the points setup or the voucher setup from whichever field is
 * set. The exchange click sends the request through the view model and observes its result. It
 * then opens a RedeemResultDialog for success or failure and dismisses itself. ctx must be
 * captured in onAttach before onCreateView hands it to the view model.
 */
package com.belvarel.soco.ui.pointsandrewards.dialogs

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.exchageloyaltypoints.ExchangeRequest
import com.belvarel.soco.model.partner.Partner
import com.belvarel.soco.model.voucher.PartnerVoucher
import com.belvarel.soco.model.voucher.VoucherResultModel
import com.belvarel.soco.ui.pointsandrewards.viewmodel.RedeemDialogViewModel
import com.belvarel.soco.view.EditTextBrandon
import com.belvarel.soco.view.TextViewBrandon

/**
 * The mode is fixed by the arguments: partner set means points mode, partnerVoucher set means
 * voucher mode, and neither set closes the dialog.
 */
class RedeemSocoPointsDialog: DialogFragment() {
    /**
     * Used only by setPartnerImage to load the partner logo into the partner_image view.
     */
    private val imageUtils = ImageUtils()
    private var partner: Partner? = null
    private var partnerVoucher: PartnerVoucher? = null
    /**
     * Captured in onAttach and used for the view model, colors and image spans. It is also cast to
     * AppCompatActivity, so the host must be one.
     */
    private lateinit var ctx: Context
    private lateinit var viewModel: RedeemDialogViewModel

    companion object {
        /**
         * Argument keys; each factory below writes exactly one of them, which selects the dialog's
         * mode.
         */
        const val DATA_POJO = "DATA_POJO"
        const val DATA_POJO_VOUCHER = "DATA_POJO_VOUCHER"

        /**
         * Builds a dialog in points mode, which asks for a phone number before exchanging.
         */
        fun newInstance(data: Partner) =
            RedeemSocoPointsDialog().apply {
                val b = Bundle()
                b.putParcelable(DATA_POJO, data)
                arguments = b
            }

        /**
         * Builds a dialog in voucher mode, which shows no input and redeems by voucher id.
         */
        fun newInstance(data: PartnerVoucher) =
            RedeemSocoPointsDialog().apply {
                val b = Bundle()
                b.putParcelable(DATA_POJO_VOUCHER, data)
                arguments = b
            }
    }

    override fun onAttach(context: Context) {
        this.ctx = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DATA_POJO is checked first, so a bundle holding both keys runs in points mode. If
        // arguments are null, nothing is read here, and onViewCreated dismisses because both
        // fields stay null.
        arguments?.let {
            when {
                it.containsKey(DATA_POJO) -> {
                    partner = it.getParcelable<Partner>(DATA_POJO)!!
                }
                it.containsKey(DATA_POJO_VOUCHER) -> {
                    partnerVoucher = it.getParcelable<PartnerVoucher>(DATA_POJO_VOUCHER)
                }
                else -> {
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_redeem_soco_points_dialog, container, false)
        // Scoped to this dialog fragment, so the view model lives as long as the fragment. init
        // runs on every view creation with the attached context.
        viewModel = ViewModelProvider(this).get(RedeemDialogViewModel::class.java)
        viewModel.init(ctx)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; it makes the dialog span the
        // screen width and wrap its content height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Partner is checked first, matching the order used in onCreate.
        when {
            null != partner -> {
                initViewsForPoints()
            }
            null != partnerVoucher -> {
                initViewsForVoucher()
            }
            else -> {
                dismiss()
            }
        }

    }

    /**
     * Points mode shows the logo and the phone input and sets the title, description and hint from
     * the partner. It keeps the exchange button disabled until at least 10 characters are typed.
     */
    private fun initViewsForPoints() {
        view?.findViewById<TextViewBrandon>(R.id.dialog_title)?.text = getString(R.string.soco_points_gagal)
        view?.findViewById<ImageView>(R.id.partner_image)?.visibility = View.VISIBLE
        view?.findViewById<EditTextBrandon>(R.id.input)?.visibility = View.VISIBLE

        partner?.let {
            // partner logo
            if (it.logo != null) {
                // The logo URL or path goes to setPartnerImage, which needs the view to exist.
                it.logo?.let { it1 -> setPartnerImage(it1) }
            }
            // description and input hint
            if ((it.name != null) && (it.selectedPoints != null)) it.name?.let { it1 ->
                it.selectedPoints?.point!!.let { it2 ->
                    setDescriptionText(
                        it1,
                        it2, it.selectedPoints?.value.toString()
                    )
                }
            }
            // The hint is set whenever a name exists, even when the description was skipped for
            // lack of selectedPoints.
            it.name?.let { it1 ->
                setInputHint(it1)
            }
        }

        // cancel
        view?.findViewById<TextViewBrandon>(R.id.cancel)?.setOnClickListener {
            dismiss()
        }

        // edt text change watcher
        view?.findViewById<EditTextBrandon>(R.id.input)?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Ten characters is the threshold, e.g. "0812345678" enables the button and
                // "081234567" disables it again. The text color follows the enabled state: rose
                // pink when enabled, warm gray when disabled.
                if (s!!.length >= 10) {
                    view?.findViewById<TextViewBrandon>(R.id.exchange)?.isEnabled = true
                    view?.findViewById<TextView>(R.id.exchange)?.setTextColor(
                        ContextCompat.getColor(ctx,
                            R.color.colorRosePink
                        )
                    )
                } else {
                    view?.findViewById<TextViewBrandon>(R.id.exchange)?.isEnabled = false
                    view?.findViewById<TextView>(R.id.exchange)?.setTextColor(
                        ContextCompat.getColor(ctx,
                            R.color.colorWarmGray
                        )
                    )
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        // exchange
        view?.findViewById<TextViewBrandon>(R.id.exchange)?.setOnClickListener {
            // The request needs the selected point count, the partner id and name, and a non-empty
            // phone number. If any is missing, the click does nothing.
            if ((partner!!.selectedPoints != null) && (partner!!.id != null) && (partner!!.name != null)) {
                val mobile =
                    view?.findViewById<EditTextBrandon>(R.id.input)?.text.toString()
                if (mobile.isNotEmpty()) {
                    // ExchangeRequest is built as (points, partner id, partner name, phone
                    // number), in that order.
                    partner?.selectedPoints?.point!!.let {
                        partner?.id?.let { it1 ->
                            partner?.name?.let { it2 ->
                                exchangeLoyaltyPoints(
                                    ExchangeRequest(
                                        it,
                                        it1, it2, mobile
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Set after the listeners so the button starts disabled until the watcher sees enough
        // input.
        view?.findViewById<TextViewBrandon>(R.id.exchange)?.isEnabled = false
    }

    /**
     * Voucher mode hides the logo and the phone input, since the voucher id alone identifies what
     * is redeemed.
     */
    private fun initViewsForVoucher() {
        view?.findViewById<TextViewBrandon>(R.id.dialog_title)?.text = getString(R.string.redeem_points)
        view?.findViewById<ImageView>(R.id.partner_image)?.visibility = View.GONE
        view?.findViewById<EditTextBrandon>(R.id.input)?.visibility = View.GONE

        partnerVoucher?.let {
            // description
            if ((it.name != null) && (it.pointsValue != null) && (it.pointsValue != null)) {
                it.name?.let { it1 ->
                    setDescriptionTextForVoucher(
                        it1,
                        it.pointsValue!!, (it.pointsValue!! * 100).toString()
                    )
                }
            }
        }

        // cancel
        view?.findViewById<TextViewBrandon>(R.id.cancel)?.setOnClickListener {
            dismiss()
        }
        // Without a voucher id no click listener is attached, so tapping exchange does nothing.
        if (partnerVoucher!!.id != null) {
            // exchange
            view?.findViewById<TextViewBrandon>(R.id.exchange)?.setOnClickListener {
                partnerVoucher?.id?.let {id ->
                    viewModel.redeemVoucherCode(id).observe(viewLifecycleOwner, { response ->
                        // A null response is a failed redeem and shows the failure result.
                        response.let { voucherRes ->
                            val fragment = if (voucherRes?.success == true) {
                                // Success requires success == true, and the redeem code comes from
                                // the response data. Any other response, including null, leads to
                                // the failure dialog with an empty code.
                                RedeemResultDialog.newInstance(
                                    RedeemResultDialog.SUCCESS_VOUCHER, VoucherResultModel(
                                        partnerVoucher!!.pointsValue.toString(), (partnerVoucher!!.pointsValue!! * 100).toString(), partnerVoucher!!.name, voucherRes.data!!.redeemCode)
                                )
                            } else {
                                RedeemResultDialog.newInstance(
                                    RedeemResultDialog.FAILURE_VOUCHER, VoucherResultModel(
                                        partnerVoucher!!.pointsValue.toString(), (partnerVoucher!!.pointsValue!! * 100).toString(), partnerVoucher!!.name, ""
                                    )
                                )
                            }

                            // New dialog
                            val ft = (ctx as AppCompatActivity).supportFragmentManager.beginTransaction()
                            fragment.show(ft, getString(R.string.dialogFragment))

                            // Close this dialog
                            this.dismiss()
                        }
                    })
                }
            }
        }
    }

    /**
     * Unlike the voucher path, a null response is ignored here: no result dialog opens and this
     * dialog stays open.
     */
    private fun exchangeLoyaltyPoints(exchangeRequest: ExchangeRequest) {
        viewModel.exchangeLoyaltyPoints(exchangeRequest).observe(viewLifecycleOwner, { response ->
            response?.let {
                // Both outcomes carry the selected point count, its value, the partner name and an
                // empty code; only the result type differs.
                val fragment = if (it.success == true) {
                    RedeemResultDialog.newInstance(
                        RedeemResultDialog.SUCCESS_POINTS, VoucherResultModel(
                            partner!!.selectedPoints?.point.toString(), partner!!.selectedPoints?.value.toString(), partner!!.name, ""
                        )
                    )
                } else {
                    RedeemResultDialog.newInstance(
                        RedeemResultDialog.FAILURE_POINTS, VoucherResultModel(
                            partner!!.selectedPoints?.point.toString(), partner!!.selectedPoints?.value.toString(), partner!!.name, ""
                        )
                    )
                }

                // New dialog
                val ft = (ctx as AppCompatActivity).supportFragmentManager.beginTransaction()
                fragment.show(ft, getString(R.string.dialogFragment))

                // Close this dialog
                this.dismiss()
            }
        })
    }

    /**
     * The fixed prefix "Anda ingin menukar " is 19 characters, so the points start at index 19.
     * The icon replaces the second of the three spaces after them, and "   senilai " adds 11 more
     * before the price. With "500" (length 3), the points are bolded at 19–22, the icon sits at
     * 23, and the bold price starts at 33.
     */
    private fun getFormattedDescriptionForPoints(
        loyaltyPoints: String,
        idr: String,
        partner: String
    ): SpannableString {
        val idrFormatted = Utils.showPrice(idr)
        val img = ImageSpan(ctx!!, R.drawable.ic_sp_small, ImageSpan.ALIGN_BASELINE)
        val fullJoinedText =
            "Anda ingin menukar $loyaltyPoints" + "   senilai $idrFormatted ke akun $partner?"
        val tf = Typeface.create("sans-serif", Typeface.BOLD)
        val ss = SpannableString(fullJoinedText)
        ss.setSpan(CustomTypefaceSpan("", tf), 19, loyaltyPoints.length + 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        ss.setSpan(img, loyaltyPoints.length+19+1, loyaltyPoints.length+19+2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        ss.setSpan(CustomTypefaceSpan("", tf), 19+11+loyaltyPoints.length, (19 + 11 + loyaltyPoints.length+idrFormatted.length), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return ss
    }

    /**
     * Uses the same offsets as the points version for points, icon and price. The last span starts
     * 15 characters after the price ends, at the space before the opening quote, and ends before
     * the final "?", which bolds the quoted voucher name.
     */
    private fun getFormattedDescriptionForVoucher(
        loyaltyPoints: String,
        idr: String,
        partner: String
    ): SpannableString {
        val idrFormatted = Utils.showPrice(idr)
        val img = ImageSpan(ctx!!, R.drawable.ic_sp_small, ImageSpan.ALIGN_BASELINE)
        val fullJoinedText =
            "Anda ingin menukar $loyaltyPoints" + "   senilai $idrFormatted dengan voucher \"$partner\"?"
        val tf = Typeface.create("sans-serif", Typeface.BOLD)
        val ss = SpannableString(fullJoinedText)
        ss.setSpan(CustomTypefaceSpan("", tf), 19, loyaltyPoints.length + 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        ss.setSpan(img, loyaltyPoints.length+19+1, loyaltyPoints.length+19+2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        ss.setSpan(CustomTypefaceSpan("", tf), 19+11+loyaltyPoints.length, (19 + 11 + loyaltyPoints.length+idrFormatted.length), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        ss.setSpan(CustomTypefaceSpan("", tf), (20 + 25 + loyaltyPoints.length + idrFormatted.length), fullJoinedText.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return ss
    }

    /**
     * The view must already exist; this is called from the init methods, which run in
     * onViewCreated.
     */
    private fun setPartnerImage(str: String) {
        imageUtils.showImageDefault(ctx,view!!.findViewById(R.id.partner_image), str)
    }
    /**
     * The hint names the partner account whose phone number is expected.
     */
    private fun setInputHint(str: String) {
        view?.findViewById<EditTextBrandon>(R.id.input)!!.hint =
            "Masukkan no. HP akun $str Anda"
    }

    /**
     * The point count is passed as text so its length can drive the span offsets.
     */
    private fun setDescriptionText(name: String, selectedPoints: Int, idr: String) {
        view?.findViewById<TextViewBrandon>(R.id.desc_text)!!.text =
            getFormattedDescriptionForPoints(
                selectedPoints.toString(),
                idr,
                name
            )
    }

    /**
     * Same as setDescriptionText but uses the voucher sentence, which ends with the quoted voucher
     * name.
     */
    private fun setDescriptionTextForVoucher(name: String, selectedPoints: Int, idr: String) {
        view?.findViewById<TextViewBrandon>(R.id.desc_text)!!.text =
            getFormattedDescriptionForVoucher(
                selectedPoints.toString(),
                idr,
                name
            )
    }
}
