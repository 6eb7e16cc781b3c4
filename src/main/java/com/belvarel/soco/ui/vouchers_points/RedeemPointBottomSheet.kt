/*
 * Shows a bottom sheet that asks the server which point amounts the cart total allows, lists them
 * in a number picker and passes the picked amount to a caller-supplied listener. show() stores the
 * total in the arguments; onCreateDialog inflates the layout, and initView starts the request,
 * styles the info text and wires the listeners. Every server outcome rebuilds listRedeemableSp and
 * calls setRedeemPointOnView, which fills the picker and schedules a debounced update of the saved
 * text and button state. Picker values are read as 1-based: value n maps to listRedeemableSp[n -
 * 1].
 */
package com.belvarel.soco.ui.vouchers_points

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.NumberPicker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RedeemPointBottomSheet : BottomSheetDialogFragment() {
    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var btnRedeem: Button
    private lateinit var tvRedeemText: TextView
    private lateinit var tvRedeemInfo: TextView
    private lateinit var imgClose: ImageView
    private lateinit var imageSp: ImageView
    private lateinit var numberPickerPoint: NumberPicker
    private lateinit var errorViewPoint: ErrorView
    private lateinit var ctx: Context

    /**
     * Read lazily from the arguments and falls back to 0 when they are missing; first read in
     * initView during onCreateDialog, so show() must have set the arguments before that.
     */
    private val amount by lazy { arguments?.getLong(EXTRA_AMOUNT) ?: 0L }
    /**
     * The pixel size of the size_1dp dimension, used as a multiplier for margins; it is 0 without
     * a context, which would make both margins 0.
     */
    private val dp by lazy { context?.resources?.getDimension(R.dimen.size_1dp) ?: 0f }
    /**
     * Holds the pending debounced update so a newer picker change, or onDestroyView, can cancel
     * it.
     */
    private var calculateJob: Job? = null
    /**
     * Choices shown in the picker, as strings; every fill path leaves a "0" entry in it, so the
     * picker is never empty.
     */
    private val listRedeemableSp: MutableList<String> = mutableListOf("0")
    private var buttonClickListener: ((spCount: Int) -> Unit)? = null

    companion object {
        private const val EXTRA_AMOUNT = "extraAmount"

        /**
         * The cast means the context must be an AppCompatActivity, otherwise this throws; the
         * instance is returned so the caller can attach a listener with setClickButtonListener.
         */
        fun show(context: Context, cartTotalAmt: Long): RedeemPointBottomSheet {
            val redeemPointBottomSheet: RedeemPointBottomSheet = RedeemPointBottomSheet()
                .also {
                    it.arguments = Bundle().apply { putLong(EXTRA_AMOUNT, cartTotalAmt) }
                }
            redeemPointBottomSheet.show(
                (context as AppCompatActivity).supportFragmentManager,
                "redeem-bottom"
            )
            return redeemPointBottomSheet
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for setRedeemSpannableText, which reads resources through it without the null check
        // used on context elsewhere.
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // initView runs before setContentView, so the request and its loading state start while
        // the dialog is still being built.
        val view: View = View.inflate(context, R.layout.bottomsheet_redeem_point, null)
        initView(view)
        dialog.setContentView(view)
        // view.parent only exists after setContentView, so this line must stay after it.
        mBehavior = BottomSheetBehavior.from(view.parent as View)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully open each time the fragment starts.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun setClickButtonListener(buttonClickListener: ((spCount: Int) -> Unit)? = null) {
        this.buttonClickListener = buttonClickListener
    }

    private fun initView(view: View) {
        imgClose = view.findViewById(R.id.imgClose)
        numberPickerPoint = view.findViewById(R.id.numberPickerSp)
        btnRedeem = view.findViewById(R.id.btnRedeem)
        tvRedeemText = view.findViewById(R.id.tvRedeemText)
        tvRedeemInfo = view.findViewById(R.id.tvRedeemInfo)
        imageSp = view.findViewById(R.id.imageSp)
        errorViewPoint = view.findViewById(R.id.errorViewPoint)
        // The request is started first so the loading indicator is up before the remaining setup
        // runs.
        hitRedeemPointApi(amount)
        setSpannableText()
        initListener()
    }

    /**
     * Each colored piece is found with indexOf in the full text, so every piece must occur in it
     * (a missing one gives -1 and an invalid span), and only its first occurrence is colored.
     */
    private fun setSpannableText() {
        val fullText: String = resources.getString(R.string.maksimal_full_text)
        val maksimalRedeemText: String = resources.getString(R.string.maksimal_redeem)
        val totalRedeemInfo: String = resources.getString(R.string.total_redeem_info)
        val dan: String = resources.getString(R.string.dan)
        val spPerHari: String = resources.getString(R.string.sp_per_hari)
        val trenMoi: String = resources.getString(R.string.tren_moi)
        val maksimalStartIndex: Int = fullText.indexOf(maksimalRedeemText)
        val maksimalEndIndex: Int = (maksimalStartIndex + maksimalRedeemText.length)

        val totalRedeemInfoStartIndex: Int = fullText.indexOf(totalRedeemInfo)
        val totalRedeemInfoEndIndex = totalRedeemInfoStartIndex + totalRedeemInfo.length

        val danStartIndex: Int = fullText.indexOf(dan)
        val danEndIndex = danStartIndex + dan.length

        val spPerHariStartIndex: Int = fullText.indexOf(spPerHari)
        val spPerHariEndIndex: Int = (spPerHariStartIndex + spPerHari.length)

        val trenMoiStartIndex: Int = fullText.indexOf(trenMoi)
        val trenMoiEndIndex: Int = (trenMoiStartIndex + trenMoi.length)

        val spannableString: SpannableStringBuilder = SpannableStringBuilder(fullText)
        // Spans are only applied while a context is available; without one the plain text is still
        // shown.
        context?.let { currentContext ->
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(currentContext, R.color.blackShopBy)),
                maksimalStartIndex,
                maksimalEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        currentContext,
                        R.color.gamificationPink
                    )
                ),
                totalRedeemInfoStartIndex,
                totalRedeemInfoEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(currentContext, R.color.blackShopBy)),
                danStartIndex,
                danEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        currentContext,
                        R.color.gamificationPink
                    )
                ),
                spPerHariStartIndex,
                spPerHariEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(currentContext, R.color.blackShopBy)),
                trenMoiStartIndex,
                trenMoiEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvRedeemInfo.text = spannableString
        tvRedeemInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun hitRedeemPointApi(totalRedeemCount: Long) {
        showLoading()
        val map = hashMapOf<String, String>()
        // The cart total goes to the server as a JSON filter, e.g. 150000 becomes
        // {"total_amount":150000}.
        map["filter"] = "{\"total_amount\":$totalRedeemCount}"
        BaseApplication.doServerCall(
            { CartRequest.getRedeemPoint(map) },
            object : ServerInterface<OnlyDataList<Int>> {

                // On any failure the list falls back to a lone "0", so the picker shows only zero
                // and the button ends up disabled.
                override fun onCustomError(e: ApiError) {
                    hideLoading()
                    listRedeemableSp.clear()
                    listRedeemableSp.add("0")
                    setRedeemPointOnView()
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    listRedeemableSp.clear()
                    listRedeemableSp.add("0")
                    setRedeemPointOnView()
                }

                override fun onSuccess(data: OnlyDataList<Int>) {
                    hideLoading()
                    // Cleared first so a repeated call does not append to the previous results.
                    listRedeemableSp.clear()
                    data.data?.let {
                        // Example: server data [10, 20, 50] becomes "10","20","50","0" and, after
                        // the reverse, "0","50","20","10", so "0" is always the first entry at
                        // picker value 1.
                        if (it.size > 0) {
                            // add all the point to list
                            it.forEach { intPoint ->
                                listRedeemableSp.add(intPoint.toString())
                            }
                            // add 0 at last
                            listRedeemableSp.add("0")
                            // reverse the list
                            listRedeemableSp.reverse()

                            // show on number picker
                            setRedeemPointOnView()
                        } else {
                            listRedeemableSp.add("0")
                            // show on number picker
                            setRedeemPointOnView()
                        }
                    } ?: run {
                        listRedeemableSp.add("0")
                        // show on number picker
                        setRedeemPointOnView()
                    }
                }
            }
        )
    }

    fun setRedeemPointOnView() {
        // The max equals the list size because values are read as value - 1; e.g. four entries
        // give values 1..4.
        numberPickerPoint.maxValue = listRedeemableSp.size
        numberPickerPoint.displayedValues = listRedeemableSp.toTypedArray()
        // Run once here as well because filling the picker does not trigger the value-change
        // listener.
        setRedeemPoint(numberPickerPoint)
    }

    private fun showLoading() {
        errorViewPoint.showLoading()
    }

    private fun hideLoading() {
        errorViewPoint.hideLoading()
    }

    private fun initListener() {
        imgClose.setOnClickListener {
            this@RedeemPointBottomSheet.dismiss()
        }
        btnRedeem.setOnClickListener {
            // Only a positive amount is passed to the listener; picking "0" just closes the sheet.
            if ((listRedeemableSp[numberPickerPoint.value - 1]).toInt() > 0) {
                buttonClickListener?.invoke(listRedeemableSp[numberPickerPoint.value - 1].toInt())
            }
            this@RedeemPointBottomSheet.dismiss()
        }
        // The margin is adjusted at once, while the text update is debounced.
        numberPickerPoint.setOnValueChangedListener { picker, oldVal, newVal ->
            calculateMarginImage(picker)
            setRedeemPoint(picker)
        }
    }

    private fun setRedeemPoint(picker: NumberPicker) {
        // Cancelling the previous job and waiting 300 ms means that during fast scrolling only the
        // last value updates the text and button.
        calculateJob?.cancel()
        // The scope is not tied to the fragment lifecycle, which is why onDestroyView cancels the
        // job by hand.
        calculateJob = CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            // The "0" entry at value 1 hides the saved text and disables the button; any other
            // entry shows it and enables the button.
            if (picker.value == 1 && listRedeemableSp[picker.value - 1] == "0") {
                tvRedeemText.visibility = View.INVISIBLE
                btnRedeem.isEnabled = false
            } else {
                val redeemAmount = listRedeemableSp[picker.value - 1]
                tvRedeemText.visibility = View.VISIBLE
                setRedeemSpannableText(
                    activity?.getString(
                        R.string.redeem_discount,
                        Utils.formatRupiah((redeemAmount.toInt() * 100).toString())
                    )
                )
                btnRedeem.isEnabled = true
            }
        }
    }

    /**
     * Builds "<you_hav_saved> <redeemPoint>", colors the prefix and makes the amount bold and
     * colored; a null redeemPoint appends "null" but skips the amount spans.
     */
    internal fun setRedeemSpannableText(redeemPoint: String?) {
        val spannableString = ctx.resources?.getString(R.string.you_hav_saved) + " " + redeemPoint
        val hav_saved = ctx.resources.getString(R.string.you_hav_saved)
        val big = spannableString.toString()

        val start = big.indexOf(hav_saved.toString())
        val end = start + hav_saved.length

        // Takes the first occurrence, so if the prefix text contained the same characters the
        // amount spans would land inside the prefix.
        val start_hst = big.indexOf(redeemPoint.toString())
        // Null only when redeemPoint is null, which the span blocks below check for.
        val end_hst = redeemPoint?.length?.plus(start_hst)

        val spannableStringBuilder = SpannableStringBuilder(spannableString)
        context?.let {
            val myTypeFace = Utils.getFont(it, R.font.lato_bold_xml)
            // The bold span is applied only if the font loads, so a missing font still leaves the
            // colors in place.
            if (myTypeFace != null && end_hst != null) {
                // EXCLUSIVE_INCLUSIVE lets the typeface span grow over text inserted at its end.
                spannableStringBuilder.setSpan(
                    CustomTypefaceSpan("", myTypeFace),
                    start_hst,
                    end_hst,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        context?.let {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.blackShopBy)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (end_hst != null) {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(it, R.color.colorLipstick)),
                    start_hst,
                    end_hst,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        tvRedeemText.text = spannableStringBuilder
        tvRedeemText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun calculateMarginImage(picker: NumberPicker) {
        // Value 1 is the "0" entry, so the image keeps whatever margin it had before.
        if (picker.value == 1) {
            return
        }
        val point = listRedeemableSp[picker.value - 1]
        val constraintLayoutParams: ConstraintLayout.LayoutParams =
            imageSp.layoutParams as ConstraintLayout.LayoutParams
        // Amounts of four or more characters get the larger margin: "1000" gives 48 dp and "500"
        // gives 36 dp.
        if (point.length >= 4) {
            constraintLayoutParams.marginStart = (48 * dp).toInt()
        } else {
            constraintLayoutParams.marginStart = (36 * dp).toInt()
        }
        // The params are assigned back so the view picks up the new margin.
        imageSp.layoutParams = constraintLayoutParams
    }

    override fun onDestroyView() {
        // Cancels a pending update so it cannot touch the views after they are destroyed.
        calculateJob?.cancel()
        calculateJob = null
        super.onDestroyView()
    }
}
