/*
 * Shows a bottom sheet filled from one PartnerShipProgramData passed in through the fragment
 * arguments. The companion show() puts that object in a Bundle and attaches the fragment to the
 * hosting activity's supportFragmentManager. onCreate reads the object back into data and sets the
 * sheet theme, and onCreateView inflates the binding. onViewCreated then wires the buttons and
 * calls setData, which fills the title, minimum-payment row, validity row, tappable link text and
 * remaining points. onStart opens the sheet fully expanded; because binding is lateinit, every
 * helper that touches it must run after onCreateView.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.BottomsheetRedemptionSuccessBinding
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.bxchange.PartnerShipProgramData
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.beautyexchange.activity.BeautyExchangeVoucherHistory
import org.greenrobot.eventbus.EventBus

class BottomSheetRedemptionSuccess : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetRedemptionSuccessBinding
    /**
     * Stays null when the arguments lack the key or hold another Parcelable type; setData then
     * shows an empty title, hides the minimum-payment row and shows 0 points.
     */
    private var data: PartnerShipProgramData? = null

    /**
     * Finds the di_sini1 string inside cek_rewards_lainnya_di_sini and makes only that range pink,
     * restyled and clickable. A tap posts an OPEN_SOCO_XCHANGE_BEAUTY_OR_OTHER_CATEGORY
     * MessageEvent on the default EventBus and dismisses the sheet.
     */
    private fun redeemAgainText() {
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                EventBus.getDefault()
                    .post(MessageEvent(MessageEvent.OPEN_SOCO_XCHANGE_BEAUTY_OR_OTHER_CATEGORY))
                dismiss()
            }

            // Overrides the default link look, dropping the underline and forcing the same pink as
            // the ForegroundColorSpan, so the clickable range is not drawn in the theme's link
            // colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                binding.root.context?.let {
                    ds.color = ContextCompat.getColor(
                        it,
                        R.color.gamificationPink
                    )
                }
            }
        }
        binding.root.context?.let {
            val text = it.resources?.getString(R.string.cek_rewards_lainnya_di_sini)
            val diSiniText = it.resources?.getString(R.string.di_sini1)
            val startIndex = diSiniText?.let { it1 -> text?.indexOf(it1) }
            // End is exclusive: if the link word starts at index 20 and is 7 characters long, the
            // spans cover indices 20 up to 27.
            val endIndex = startIndex?.let { it1 -> diSiniText?.let { it2 -> it1 + it2.length } }
            val robotoMedium = Utils.getFont(it, R.font.lato_regular)
            val spannableString =
                SpannableStringBuilder(text)
            if (startIndex != null && endIndex != null) {
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(it, R.color.gamificationPink)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The typeface span is added only when Utils.getFont returned a font; otherwise
                // the range keeps the view's own font with just colour and click.
                if (robotoMedium != null) {
                    spannableString.setSpan(
                        CustomTypefaceSpan("", robotoMedium),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }


                spannableString.setSpan(
                    clickable,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.diSiniSpannableText.text = spannableString
            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
            binding.diSiniSpannableText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * A positive amount shows the min_pembayaran label followed by the rupiah-formatted price.
     * Null, zero or negative amounts remove the text with GONE but only make the dot INVISIBLE, so
     * the dot keeps its space.
     */
    private fun rulesAmountLevelView(rulesAmount: Int?) {
        if (rulesAmount != null && rulesAmount > 0) {
            val fromResourceString = resources.getString(R.string.min_pembayaran)
            val replaceAmount =
                resources.getString(
                    R.string.price_format,
                    Utils.formatRupiah(rulesAmount.toString())
                )
            binding.rulesAmountText.text = "$fromResourceString $replaceAmount"
        } else {
            binding.rulesAmountText.visibility = View.GONE
            binding.ivDot1.visibility = View.INVISIBLE
        }
    }

    /**
     * Order matters only in that every call writes into binding, so this must run after
     * onCreateView.
     */
    private fun setData() {
        val endDate = data?.endDate
        voucherTitle(data?.title)
        rulesAmountLevelView(data?.rules?.amount)
        voucherPeriodTimeView(endDate)
        redeemAgainText()
        setUserSocoPoints(data?.remainingPoints)
    }

    private fun setOnclickListener() {
        with(binding) {
            close.setOnClickListener {
                dismiss()
            }

            // Opens the voucher history screen from the root view's context, then closes the
            // sheet.
            goToMyRewards.setOnClickListener {
                binding.root.context?.let {
                    startActivity(Intent(it, BeautyExchangeVoucherHistory::class.java))
                }
                dismiss()
            }
        }
    }

    /**
     * Null or non-positive values show "0": for example, -5 gives "0" and 120 gives "120".
     */
    private fun setUserSocoPoints(remainingPoints: Int?) {
        val points: Int = remainingPoints ?: 0
        if (points > 0) {
            binding.textSocoPoints.text = remainingPoints.toString()
        } else {
            binding.textSocoPoints.text = "0"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun voucherPeriodTimeView(endDate: String?) {
        val timeOut = Utils.formatValidAtFullMonthWithoutTime(
            endDate
        )
        // An empty formatted date hides this row the same way as the amount row: text GONE, dot
        // INVISIBLE.
        if (timeOut.isNotEmpty()) {
            binding.voucherPeriodTextView.text =
                resources.getString(R.string.valid_until) + " " + timeOut
        } else {
            binding.voucherPeriodTextView.visibility = View.GONE
            binding.ivDot2.visibility = View.INVISIBLE
        }
    }

    private fun voucherTitle(title: String?) {
        val voucherTitle = title ?: ""
        binding.textTitle.text = voucherTitle
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33 and above the typed getParcelable is used. Older versions use the deprecated
        // untyped call with a safe cast, so a wrong type yields null instead of throwing.
        arguments?.let { bundle ->
            val partnerShipProgram = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(EXTRA_PARTNER_SHIP_PROGRAM, PartnerShipProgramData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(EXTRA_PARTNER_SHIP_PROGRAM) as? PartnerShipProgramData
            }
            partnerShipProgram?.let {
                data = it
            }
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetRedemptionSuccessBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The hard cast relies on BottomSheetDialogFragment creating a BottomSheetDialog. Setting
        // STATE_EXPANDED opens the sheet fully instead of at its peek height.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnclickListener()
        setData()
        BaseApplication.screenTracker("SocoXchangeRedeemedVoucher")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_PARTNER_SHIP_PROGRAM = "extra.partner_ship_program"

        /**
         * Looks for the activity in ctx itself or one level down in its base context. If neither
         * is an AppCompatActivity, the fragment is still built and returned but never shown.
         */
        fun show(ctx: Context, partnerShipProgram: PartnerShipProgramData?): BottomSheetRedemptionSuccess {
            val mBottomSheetSubmission = BottomSheetRedemptionSuccess()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_PARTNER_SHIP_PROGRAM, partnerShipProgram)
            mBottomSheetSubmission.arguments = bundle
            ((ctx as? AppCompatActivity) ?: ((ctx as? ContextWrapper)?.baseContext as? AppCompatActivity))?.supportFragmentManager?.let {
                mBottomSheetSubmission.show(
                    it,
                    "BottomSheetRedemptionSuccess"
                )
            }
            return mBottomSheetSubmission
        }
    }
}
