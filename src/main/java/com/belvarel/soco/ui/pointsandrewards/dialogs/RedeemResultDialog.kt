/*
 * Shows the outcome of exchanging loyalty points or redeeming a voucher, choosing one of four
 * layouts from an integer type. newInstance puts the type and a VoucherResultModel into the
 * arguments, and onCreate reads them back. onStart widens the window, and onViewCreated fills in
 * the title, result image, voucher card and a styled description. In successful voucher redemption
 * the OK button first posts the model on the default EventBus and then dismisses the dialog; the
 * other branches dismiss without posting anything. An unknown type closes the dialog at once.
 */
package com.belvarel.soco.ui.pointsandrewards.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.voucher.VoucherResultModel
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus

class RedeemResultDialog : DialogFragment() {

    /**
     * Stays -1 when no type is passed; that matches no branch in onViewCreated, so the dialog
     * dismisses itself.
     */
    private var dialogType = -1
    /**
     * Set in onAttach, which runs before onViewCreated, where the font and the image spans need
     * it.
     */
    private lateinit var ctx: Context
    private var data: VoucherResultModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            dialogType = args.getInt(DIALOG_TYPE, -1)
            data = args.getParcelable(DATA_POJO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_redeem_result_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog window exists, so the width can be stretched to the screen while
        // the height follows the content.
        val dialog = this.dialog
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // Span offsets follow the fixed text around the points, price and partner name;
    // the ImageSpan replaces the second space after the points.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a model the view keeps its inflated defaults and the OK button gets no listener.
        val data = this.data ?: return
        // The formatted price is built once, and its length P shifts every span that comes after
        // the price in the descriptions below.
        val formattedIsPointVoucherIDR = Utils.showPrice(data.idr)

        when (dialogType) {
            SUCCESS_POINTS -> {
                requireView().findViewById<TextViewBrandon>(R.id.result_dialog_title).text = getString(R.string.exchange_points_successfully)
                requireView().findViewById<ImageView>(R.id.exchange_result_image).setImageResource(R.drawable.ic_exchange_success)
                requireView().findViewById<CardView>(R.id.voucher_layout).isVisible = false
                setOkButtonClick()
                val sourceFont = Utils.getFont(ctx, R.font.lato_bold_xml)
                val imageSpan: ImageSpan = ImageSpan(ctx, R.drawable.ic_sp_small, ImageSpan.ALIGN_BASELINE)
                // The offsets come from the literal prefix "Penukaran ", which is 10 characters.
                // With points "500" (L = 3), the bold points cover 10 to 13, the three spaces fill
                // 13 to 15 with the icon on 14, and the price starts at 24, which is 21 + L.
                val textToShow = "Penukaran ${data.loyaltyPoints}   senilai $formattedIsPointVoucherIDR ke akun ${data.partnerName} telah berhasil dilakukan. " +
                        "Silakan tunggu pihak ${data.partnerName} memproses dana dalam 1x24 jam. Email notifikasi akan terkirim ketika dana telah masuk."
                val spannable = SpannableString(textToShow)
                // The bold spans are applied only when the font loads, but the icon span is set
                // either way. Every branch reads the length of loyaltyPoints with !!, so a model
                // without points cannot render.
                sourceFont?.let {
                    spannable.setSpan(CustomTypefaceSpan("", sourceFont), 10, 10 + data.loyaltyPoints!!.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    spannable.setSpan(CustomTypefaceSpan("", sourceFont), 21 + data.loyaltyPoints!!.length, 21 + data.loyaltyPoints!!.length + formattedIsPointVoucherIDR.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                spannable.setSpan(imageSpan, 11 + data.loyaltyPoints!!.length, 12 + data.loyaltyPoints!!.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                requireView().findViewById<TextViewBrandon>(R.id.description).text = spannable
            }
            SUCCESS_VOUCHER -> {
                requireView().findViewById<TextViewBrandon>(R.id.result_dialog_title).text = getString(R.string.redeem_voucher_berhasil)
                requireView().findViewById<TextViewBrandon>(R.id.ok_button).text = getString(R.string.action_done)
                requireView().findViewById<ImageView>(R.id.exchange_result_image).setImageResource(R.drawable.ic_exchange_success)
                requireView().findViewById<CardView>(R.id.voucher_layout).isVisible = true
                val voucherText: TextView = requireView().findViewById<TextViewBrandon>(R.id.voucher_code)
                voucherText.text = data.code
                requireView().findViewById<TextViewBrandon>(R.id.voucher_copy).setOnClickListener {
                    val clipboard =
                        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the same code shown on the card, as plain text labelled with
                    // VOUCHER_CLIPBOARD.
                    val clip = ClipData.newPlainText(VOUCHER_CLIPBOARD, data.code)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(requireActivity(), getString(R.string.voucher_copied), Toast.LENGTH_SHORT).show()
                }
                requireView().findViewById<TextViewBrandon>(R.id.ok_button)
                    .setOnClickListener {
                        // Posts the fragment's model, which is the same object as the local data,
                        // before dismissing. This is the only path here that passes the result on
                        // to other code.
                        EventBus.getDefault().post(this.data)
                        dismiss()
                    }
                val sourceFont = Utils.getFont(ctx, R.font.lato_bold_xml)
                val imageSpan: ImageSpan = ImageSpan(ctx, R.drawable.ic_sp_small, ImageSpan.ALIGN_BASELINE)
                // The price ends at 21 + L + P. A space, "dengan", a space, "voucher" and a space
                // add 16 characters, which puts the opening quote at 37 + L + P. The bold range
                // ends 2 past the name so it includes both quotes: with L = 3, P = 9 and a name of
                // length 5, it covers 49 to 56.
                val textToShow = "Penukaran ${data.loyaltyPoints}   senilai $formattedIsPointVoucherIDR dengan voucher \"${data.partnerName}\" " +
                        "telah berhasil dilakukan. Kode Voucher kamu adalah : "
                val spannable = SpannableString(textToShow)
                spannable.setSpan(imageSpan, 11 + data.loyaltyPoints!!.length, 12 + data.loyaltyPoints!!.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                sourceFont?.let {
                    spannable.setSpan(CustomTypefaceSpan("", sourceFont), 37 + data.loyaltyPoints!!.length + formattedIsPointVoucherIDR.length, 39 + data.loyaltyPoints!!.length + formattedIsPointVoucherIDR.length + data.partnerName!!.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                requireView().findViewById<TextViewBrandon>(R.id.description).text = spannable
            }
            FAILURE_POINTS -> {
                requireView().findViewById<TextViewBrandon>(R.id.result_dialog_title).text = getString(R.string.soco_points_gagal)
                requireView().findViewById<ImageView>(R.id.exchange_result_image).setImageResource(R.drawable.ic_exchange_failed)
                requireView().findViewById<CardView>(R.id.voucher_layout).isVisible = false
                val imageSpan: ImageSpan = ImageSpan(ctx, R.drawable.ic_sp_small, ImageSpan.ALIGN_BASELINE)
                // The prefix "Maaf, penukaran " is 16 characters, so the three spaces after the
                // points start at 16 + L and the icon takes the middle one at 17 + L. This branch
                // sets no bold spans.
                val textToShow = "Maaf, penukaran ${data.loyaltyPoints}   senilai $formattedIsPointVoucherIDR ke akun ${data.partnerName} " +
                        "gagal dilakukan. Pastikan nomor telepon yang kamu masukan benar dan telah terdaftar di ${data.partnerName}."
                val spannable = SpannableString(textToShow)
                spannable.setSpan(imageSpan, 17 + data.loyaltyPoints!!.length, 18 + data.loyaltyPoints!!.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                requireView().findViewById<TextViewBrandon>(R.id.description).text = spannable
                setOkButtonClick()
            }
            FAILURE_VOUCHER -> {
                requireView().findViewById<TextViewBrandon>(R.id.result_dialog_title).text = getString(R.string.redeem_voucher_gagal)
                requireView().findViewById<ImageView>(R.id.exchange_result_image).setImageResource(R.drawable.ic_exchange_failed)
                requireView().findViewById<CardView>(R.id.voucher_layout).isVisible = false
                val sourceFont = Utils.getFont(ctx, R.font.lato_bold_xml)
                val imageSpan: ImageSpan = ImageSpan(ctx, R.drawable.ic_sp_small, ImageSpan.ALIGN_BASELINE)
                // Uses the same 16-character prefix as the points failure. The price starts at 16
                // + L + 11 = 27 + L, and the quote before the partner name sits at 27 + L + P + 16
                // = 43 + L + P. As before, the bold range runs 2 past the name to include both
                // quotes.
                val textToShow = "Maaf, Penukaran ${data.loyaltyPoints}   senilai $formattedIsPointVoucherIDR " +
                        "dengan voucher \"${data.partnerName}\" gagal dilakukan. Coba lagi dan pastikan koneksi internet kamu lancar."
                val spannable = SpannableString(textToShow)
                sourceFont?.let {
                    spannable.setSpan(CustomTypefaceSpan("", sourceFont), 16, 16 + data.loyaltyPoints!!.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    spannable.setSpan(CustomTypefaceSpan("", sourceFont), 27 + data.loyaltyPoints!!.length, 27 + data.loyaltyPoints!!.length + formattedIsPointVoucherIDR.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    spannable.setSpan(CustomTypefaceSpan("", sourceFont), 43 + data.loyaltyPoints!!.length + formattedIsPointVoucherIDR.length, 45 + data.loyaltyPoints!!.length + formattedIsPointVoucherIDR.length + data.partnerName!!.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                spannable.setSpan(imageSpan, 17 + data.loyaltyPoints!!.length, 18 + data.loyaltyPoints!!.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                requireView().findViewById<TextViewBrandon>(R.id.description).text = spannable
                setOkButtonClick()
            }
            else -> dismiss()
        }
    }

    /**
     * Used by every branch except successful voucher redemption, whose OK button also posts the
     * result before closing.
     */
    private fun setOkButtonClick() {
        requireView().findViewById<TextViewBrandon>(R.id.ok_button)
            .setOnClickListener {
                dismiss()
            }
    }

    companion object {
        /**
         * Values passed as dialogType to newInstance, each selecting one branch in onViewCreated.
         */
        const val SUCCESS_POINTS = 1
        const val SUCCESS_VOUCHER = 2
        const val FAILURE_POINTS = 3
        const val FAILURE_VOUCHER = 4
        const val DATA_POJO = "DATA_POJO"
        const val DIALOG_TYPE = "DIALOG_TYPE"
        private const val VOUCHER_CLIPBOARD = "SOCO_VOUCHER"
        /**
         * Puts the type and model in the arguments so both survive fragment recreation and reach
         * onCreate.
         */
        fun newInstance(dialogType: Int, data: VoucherResultModel): RedeemResultDialog {
            val dialog = RedeemResultDialog()
            val args = Bundle()
            args.putInt(DIALOG_TYPE, dialogType)
            args.putParcelable(DATA_POJO, data)
            dialog.arguments = args
            return dialog
        }
    }
}
