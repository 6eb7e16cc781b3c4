/*
 * Shows one voucher's details in a bottom sheet: partner, banner, title, point prices, rules
 * amount, validity period, description, tags, terms, and either the voucher code or a used or
 * expired state. The companion show puts the model into the fragment's arguments and shows it on
 * the activity's support fragment manager. onCreate reads the model back, onCreateView inflates
 * the binding, and onViewCreated fills the views through setData and wires the listeners. Tapping
 * the code copies it, shows a snackbar and starts a two-second inline alert. The alert's coroutine
 * is kept in alertJob so that a later tap can restart it.
 */
package com.belvarel.soco.bottomsheet

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.databinding.BottomsheetBxVoucherDetailBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.bxchange.BXVoucherModel
import com.belvarel.soco.ui.beautyexchange.view.BottomSheetVoucherQR
import com.belvarel.soco.view.TextViewRadiusNew
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity
import kotlin.time.Duration.Companion.seconds

@SuppressLint("SetJavaScriptEnabled")
class BottomSheetBXVoucherDetail : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so any helper that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomsheetBxVoucherDetailBinding
    /**
     * Set in onAttach and read by copyCode and by the show-code button.
     */
    private var ctx: Context? = null
    /**
     * Filled from the arguments in onCreate. It stays null when the key is absent, and then
     * onViewCreated skips setData.
     */
    private var bxVoucherModel: BXVoucherModel? = null
    /**
     * The alert coroutine that is currently running, kept so that showAlert can cancel it before
     * it starts a new one.
     */
    private var alertJob: Job? = null

    companion object {
        private const val BX_VOUCHER_MODEL = "bxVoucherModel"
        /**
         * Passing the model through arguments rather than a field lets the fragment manager
         * recreate the sheet with it. The context is cast to AppCompatActivity, so any other
         * context type throws ClassCastException. The instance is returned so that the caller can
         * hold on to it.
         */
        fun show(ctx: Context, bxVoucherModel: BXVoucherModel): BottomSheetBXVoucherDetail {
            val bottomSheetBXVoucherDetail = BottomSheetBXVoucherDetail()
            val bundle = Bundle()
            bundle.putParcelable(BX_VOUCHER_MODEL, bxVoucherModel)
            bottomSheetBXVoucherDetail.arguments = bundle
            val activity = ctx as AppCompatActivity
            val fragmentManager = activity.supportFragmentManager
            bottomSheetBXVoucherDetail.show(
                fragmentManager,
                "BottomSheetBXVoucherDetail"
            )
            return bottomSheetBXVoucherDetail
        }
    }

    /**
     * Copies the code text shown on screen, not the model field. It then shows a snackbar in the
     * dialog window's content view and starts the inline alert.
     */
    private fun copyCode() {
        val clipboard: ClipboardManager =
            ctx?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("voucherCode", binding.tvVoucherCode.text)
        clipboard.setPrimaryClip(clip)
        SnackBarUtils.onCopied(
            dialog?.window?.decorView!!.findViewById<View>(android.R.id.content),
            getString(R.string.voucher_copy_copied)
        )
        showAlert()
    }

    private fun rulesAmountLevelView(rulesAmount: Int?) {
        // A null amount counts as 0. For example, 50000 is formatted with Utils.formatRupiah and
        // then put into price_format, while 0 or null shows "-".
        if ((rulesAmount ?: 0) > 0) {
            binding.rulesAmountText.text = resources.getString(
                R.string.price_format, Utils.formatRupiah(rulesAmount.toString())
            )
        } else {
            binding.rulesAmountText.text = "-"
        }
    }

    private fun setElevation(elevationValue: Float) {
        binding.constraintLayout.elevation = elevationValue
    }

    private fun setOnclickListener() {
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The struck-through price appears only when both values are above zero. With original 100 and
     * discount 20, it shows a struck "100". With original 100 and a null discount, both the text
     * and its container are hidden.
     */
    private fun setOriginalSocoPoint(originalSocoPoints: Int?, discountSocoPoint: Int?) {

        val originalSocoPoint = originalSocoPoints ?: 0
        val discountSocoPoints = discountSocoPoint ?: 0

        if (originalSocoPoint > 0 && discountSocoPoints > 0) {
            binding.textOriginalSocoPointsStrike.text = originalSocoPoints.toString()
            binding.textOriginalSocoPointsStrike.setStrike()
        } else {
            binding.textOriginalSocoPointsStrike.visibility = View.GONE
            binding.textOriginalSocoPointsStrikeLL.visibility = View.GONE
        }
    }

    /**
     * Used is checked before expired. A used voucher keeps the button's layout text, and an
     * expired one replaces it with voucher_expired. Only the final branch shows the code layout
     * and fills in the code.
     */
    private fun setRedeemButtonView(data : BXVoucherModel) {
        if (data.isUsed == true) {
            binding.btnUsed.visibility = View.VISIBLE
            binding.codeLayout.visibility = View.GONE
        } else if (data.isExpired == true) {
            binding.btnUsed.visibility = View.VISIBLE
            binding.codeLayout.visibility = View.GONE
            binding.btnUsed.text = context?.getString(R.string.voucher_expired) ?: ""
        } else {
            binding.codeLayout.visibility = View.VISIBLE
            binding.btnUsed.visibility = View.GONE
            binding.tvVoucherCode.text = data.voucherCode
        }
    }

    /**
     * The header starts flat. While the content is scrolled away from the top, it gets toolbar
     * elevation and a 4dp translationZ, and it drops back to zero when scrollY returns to 0.
     */
    private fun setScrollableElevation() {
        setElevation(resources.getDimension(R.dimen.size_0dp))
        setTranslationZ(resources.getDimension(R.dimen.size_0dp))
        binding.nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY == 0) {
                setElevation(resources.getDimension(R.dimen.size_0dp))
                setTranslationZ(resources.getDimension(R.dimen.size_0dp))
            } else {
                setElevation(resources.getDimension(R.dimen.toolbar_elevation))
                setTranslationZ(resources.getDimension(R.dimen.size_4dp))
            }
        }
    }

    /**
     * Null or non-positive values hide the view instead of showing 0.
     */
    private fun setSellingSocoPoints(sellingSocoPoints: Int?) {
        if ((sellingSocoPoints ?: 0) > 0) {
            binding.textSellingSocoPoints.text = sellingSocoPoints.toString()
        } else {
            binding.textSellingSocoPoints.visibility = View.GONE
        }
    }

    /**
     * Adds one styled chip per tag to linearAddTags. Existing children are not removed, so each
     * call appends to them. A null list adds nothing.
     */
    private fun setTags(tagging: ArrayList<String>?) {
        if (tagging != null) {
            for (tag in tagging) {
                binding.root.context?.let { context ->
                    val tviewRadius = TextViewRadiusNew(context)
                    tviewRadius.setText(tag)
                    tviewRadius.setMargin(4, 4, 0, 0)
                    tviewRadius.setPaddingOnView(12, 12, 6, 6)
                    tviewRadius.goneDropDownView()
                    tviewRadius.setBackgroundRadius(R.drawable.round_filter_pink_radius_16)
                    tviewRadius.setTextColor(R.color.white)
                    binding.linearAddTags.addView(tviewRadius)
                }
            }
        }
    }

    /**
     * The style block is prepended to the terms HTML so that the WebView uses the bundled Lato
     * font and the app's text and link colours. Null or empty terms make the heading and the
     * WebView INVISIBLE, which keeps their space in the layout, unlike GONE.
     */
    private fun setTermsAndCondition(termsCondition: String?) {
        if (termsCondition.isNullOrEmpty().not()) {
            binding.textTerms.visibility = View.VISIBLE
            binding.termAndConditionWebView.visibility = View.VISIBLE
            binding.termAndConditionWebView.settings.javaScriptEnabled = true
            binding.termAndConditionWebView.settings.defaultFontSize = 13
            binding.termAndConditionWebView.loadDataWithBaseURL(
                "",
                "<style> @font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}body {font-family: 'Font', lato_regular;color:#231F20}a{color: #EB395F;text-decoration: none} </style>" + termsCondition,
                "text/html",
                "UTF-8",
                ""
            )
        } else {
            binding.textTerms.visibility = View.INVISIBLE
            binding.termAndConditionWebView.visibility = View.INVISIBLE
        }
    }

    /**
     * Paired with setElevation so that the header's raised look changes as one.
     */
    private fun setTranslationZ(translationZValue: Float) {
        binding.constraintLayout.translationZ = translationZValue
    }

    /**
     * A null URL is passed to ImageUtils as an empty string.
     */
    private fun setVoucherImage(url: String?) {
        binding.root.context?.let { context ->
            ImageUtils.setImageByUrl(context, binding.voucherImage, url ?: "")
        }
    }

    private fun setVoucherPartnerName(partnerName: String?) {
        binding.textPartnerName.text = partnerName ?: ""
    }

    /**
     * Cancelling the previous job first means rapid taps do not let an older job hide a newer
     * alert early. The alert shows at once and hides after two seconds unless it was cancelled.
     * The close icon hides it immediately and cancels this job.
     */
    private fun showAlert() {
        alertJob?.cancel()
        val job = lifecycleScope.launch {
            binding.snackBarView.visibility = View.VISIBLE
            delay(2.seconds)
            if (isActive) {
                binding.snackBarView.visibility = View.GONE
            }
        }
        alertJob = job
        binding.closeDeletedPopupIv.setOnClickListener {
            binding.snackBarView.visibility = View.GONE
            if (job.isActive) {
                job.cancel()
            }
        }
    }

    /**
     * Called with the model's tagline. It uses the same style prefix and the same INVISIBLE
     * handling as the terms.
     */
    private fun voucherDescription(description: String? = "") {
        if (!description.isNullOrEmpty()) {
            binding.voucherDescriptionText.visibility = View.VISIBLE
            binding.voucherDescriptionText.settings.javaScriptEnabled = true
            binding.voucherDescriptionText.settings.defaultFontSize = 13
            binding.voucherDescriptionText.loadDataWithBaseURL(
                "",
                "<style> @font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}body {font-family: 'Font', lato_regular;color:#231f20}a{color: #EB395F;text-decoration: none} </style>$description",
                "text/html",
                "UTF-8",
                ""
            )
        } else {
            binding.voucherDescriptionText.visibility = View.INVISIBLE
        }
    }

    /**
     * The start and end dates are formatted separately, the start with the extra false flag. If
     * either result is empty, only "-" is shown instead of a partial range.
     */
    @SuppressLint("SetTextI18n")
    private fun voucherPeriodTimeView(startDate: String?, endDate: String?) {
        val dayHourStart = Utils.formatValidAtFullMonthWithoutTime(startDate, false)
        val dayHour = Utils.formatValidAtFullMonthWithoutTime(endDate)
        if (dayHourStart.isNotEmpty() && dayHour.isNotEmpty()) {
            binding.periodVoucherText.text =
                "$dayHourStart - $dayHour"
        } else {
            binding.periodVoucherText.text = "-"
        }
    }

    /**
     * A null title clears the text.
     */
    private fun voucherTitle(title: String?) {
        binding.textTitle.text = title ?: ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    /**
     * On API 33 and above, the typed getParcelable is used. Older versions use the deprecated
     * untyped call with a safe cast, so a value of the wrong type yields null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            if (args.containsKey(BX_VOUCHER_MODEL)) {

                bxVoucherModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(BX_VOUCHER_MODEL, BXVoucherModel::class.java)
                } else {
                    @Suppress("DEPRECATION") args.getParcelable(BX_VOUCHER_MODEL) as? BXVoucherModel
                }

            }
        }
        // The style has to be set here, before the dialog is created, for the sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            BottomsheetBxVoucherDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The sheet is forced fully expanded on every start, so it does not open at its peek height.
     */
    override fun onStart() {
        super.onStart()

        val d: BottomSheetDialog = dialog as BottomSheetDialog
        d.behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    /**
     * Listeners are set before the data is filled. The show-code button passes the context, the
     * possibly null model and this fragment on to the QR sheet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnclickListener()

        bxVoucherModel?.let {
            setData(it)
        }

        setScrollableElevation()

        binding.tvVoucherCode.setOnClickListener {
            copyCode()
        }

        binding.btnShowCode.setOnClickListener {
            BottomSheetVoucherQR.show(ctx!!, bxVoucherModel, this)
        }
    }

    /**
     * Public, so a caller holding the instance can refill the views. Nested nulls, such as a
     * missing partner or socoPoints, reach each helper as null, and the helpers supply the empty
     * or hidden state.
     */
    fun setData(data : BXVoucherModel) {
        setVoucherPartnerName(data.partner?.name)
        setVoucherImage(data.banner)
        voucherTitle(data.title)
        setOriginalSocoPoint(data.socoPoints?.originalSocoPoints, data.socoPoints?.discountSocoPoints)
        setSellingSocoPoints(data.socoPoints?.sellingSocoPoints)
        rulesAmountLevelView(data.rules?.amount)
        voucherPeriodTimeView(data.startDate, data.endDate)
        voucherDescription(data.tagline)
        setTags(data.tagging)
        setTermsAndCondition(data.termsCondition)
        setRedeemButtonView(data)
    }

    /**
     * Only delegates to super. The binding keeps its reference after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
