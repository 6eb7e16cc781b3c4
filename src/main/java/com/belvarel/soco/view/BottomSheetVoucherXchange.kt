/*
 * Shows one partnership-program voucher in an expanded bottom sheet, loads its detail by id
 * through BeautyExchangeViewModel and lets the user redeem it. The companion's show puts the id
 * into the fragment arguments, and onCreate reads it back. onViewCreated wires the clicks and
 * starts the fetch, and setData passes the result to one setter per field, ending with the
 * redeem-button checks. Those checks compare the voucher's rules with the level, user id and point
 * balance kept in BaseApplication's preferences, and set the button's label and enabled state.
 * Redeeming goes through a confirmation dialog and then the redeem call; on success an event is
 * posted on the default EventBus, a success sheet opens and this sheet closes.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.LayoutBottomsheetVoucherBinding
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.bxchange.PartnerShipProgramData
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.beautyexchange.activity.BeautyExchangeVoucherHistory
import com.belvarel.soco.ui.beautyexchange.viewmodel.BeautyExchangeViewModel
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus

class BottomSheetVoucherXchange : BottomSheetDialogFragment() {

    /**
     * Assigned in onAttach and read only by showConfirmationPopUp, which runs from a click on an
     * attached fragment.
     */
    private lateinit var ctx: Context
    /**
     * Assigned in onCreateView; every view helper reads it, so none of them may run before that
     * callback.
     */
    private lateinit var binding: LayoutBottomsheetVoucherBinding
    /**
     * Set in onCreate. Both the load and the redeem call go through ?., so while this is null
     * neither request is made.
     */
    private var viewModel: BeautyExchangeViewModel? = null
    /**
     * Stays empty when no id argument was passed; the fetch then shows the empty view at once, and
     * the redeem click opens nothing.
     */
    private var partnerShipProgramId: String = ""

    /**
     * Picks the level label from appliesTo. "all" and "specific_users" show fixed strings,
     * "beauty_level" lists the levels from rules.beautyLevels, and null or any other value shows
     * "-".
     */
    private fun applyLevelView(appliesTo: String?, appliesToString: ArrayList<String>?) {
        if (appliesTo != null && appliesTo == "all") {
            binding.root.context?.let { context ->
                binding.applyLevelPoint.text = context.resources?.getString(R.string.all_level)
            }
        } else if (appliesTo != null && appliesTo == "beauty_level") {
            setLevelOnView(appliesToString)
        } else if (appliesTo != null && appliesTo == "specific_users") {
            binding.root.context?.let { context ->
                binding.applyLevelPoint.text = context.resources?.getString(R.string.exclusive)
            }
        } else {
            binding.applyLevelPoint.text = "-"
        }
    }

    /**
     * Reached only for "beauty_level" vouchers. The stored user_level must be in
     * rules.beautyLevels; a null list or no match locks the button with the level-increase
     * message, and a match goes on to the points check.
     */
    private fun checkBeautyLevel(data: PartnerShipProgramData?) {
        val beautyLevel = BaseApplication.getPrefHelper().getString("user_level")
        val beautyLevelExists = data?.rules?.beautyLevels?.contains(beautyLevel)
        if (beautyLevelExists == true) {
            checkSocoPointLevel(data)
        } else {
            binding.root.context?.resources?.getString(R.string.beauty_level_increase)?.let {
                setRedeemButtonText(it)
            }
            binding.btnRedeem.isEnabled = false
        }
    }

    /**
     * Enables redeem when the selling price is at most the stored SOCO_POINTS balance, which is
     * read as 0 when absent. Example: price 500 with balance 500 enables it, and balance 499
     * disables it with the point-increase message. A missing price counts as 0, so it passes this
     * check.
     */
    private fun checkSocoPointLevel(data: PartnerShipProgramData?) {
        val userSocoPoints = BaseApplication.getPrefHelper().readIntFromPreferences("SOCO_POINTS", 0)
        val sellingPoints = data?.socoPoints?.sellingSocoPoints ?: 0
        if (sellingPoints <= userSocoPoints) {
            binding.root.context?.resources?.getString(R.string.redeem_voucher)?.let {
                setRedeemButtonText(it)
            }
            binding.btnRedeem.isEnabled = true
        } else {
            binding.root.context?.resources?.getString(R.string.soco_point_increase_message)?.let {
                setRedeemButtonText(it)
            }
            binding.btnRedeem.isEnabled = false
        }
    }

    /**
     * Looks for a rules.users entry whose id equals the stored new user id. When one is found the
     * flow goes on to the points check; otherwise the button reads "-" and is disabled.
     */
    private fun checkSpecificUserLevel(data: PartnerShipProgramData?) {
        val userNewId: String? = BaseApplication.getPrefHelper().getNewUserId()
        val specificUserLevelExists = data?.rules?.users?.firstOrNull() { users ->
            users.id == userNewId
        }
        if (specificUserLevelExists?.id.equals(userNewId)) {
            checkSocoPointLevel(data)
        } else {
            setRedeemButtonText("-")
            binding.btnRedeem.isEnabled = false
        }
    }

    /**
     * Shows loading, then observes the detail LiveData with this fragment as lifecycle owner. Each
     * emission hides loading; a successful response goes to setData, and any other response shows
     * its message, or empty text, in the error view.
     */
    private fun getPartnerShipProgramData() {
        showLoading()
        if (partnerShipProgramId.isNotEmpty()) {
            viewModel?.getPartnerShipProgramDetailFromID(partnerShipProgramId)?.observe(this) {
                hideLoading()
                // All three conditions must hold: a response, SUCCESS status and non-null data.
                if (it != null && it.status == ResponseStatus.SUCCESS && it.data != null) {
                    it.data.let { partnerShipProgramData ->
                        setData(partnerShipProgramData)
                    }
                } else {
                    binding.errorView.showEmptyView(it?.message ?: "")
                }
            }
        } else {
            hideLoading()
            binding.errorView.showEmptyView()
        }
    }

    /**
     * Keeps errorView visible and only tells it to stop its loading state.
     */
    private fun hideLoading() {
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.hideLoading()
    }

    /**
     * The progress bar shows and the button is disabled before the request, which blocks further
     * taps until a response arrives. The button is enabled again only on failure; on success the
     * sheet is dismissed.
     */
    private fun hitGetRedeemVoucherApi() {
        binding.progressBar.visibility = View.VISIBLE
        binding.btnRedeem.isEnabled = false
        viewModel?.getRedeemPartnershipProgram(partnerShipProgramId)?.observe(this) {
            binding.progressBar.visibility = View.GONE
            if (it != null && it.status == ResponseStatus.SUCCESS && it.data != null) {
                // Lets any subscriber to this event type react to the redemption before the sheet
                // closes.
                EventBus.getDefault().post(MessageEvent(MessageEvent.UPDATE_SOCO_XCHANGE_CATEGORY))
                binding.root.context?.let { context ->
                    BottomSheetRedemptionSuccess.show(context, it.data)
                    dismiss()
                }

            } else {
                binding.root.context?.let { context ->
                    Utils.showToast(context, it?.message ?: "")
                }
                binding.btnRedeem.isEnabled = true
            }
        }
    }

    /**
     * A positive amount is shown through Utils.formatRupiah inside the price_format string; null,
     * zero or negative values show "-".
     */
    private fun rulesAmountLevelView(rulesAmount: Int?) {
        if (rulesAmount != null && rulesAmount > 0) {
            binding.rulesAmountText.text = resources.getString(R.string.price_format, Utils.formatRupiah(rulesAmount.toString()))
        } else binding.rulesAmountText.text = "-"
    }

    /**
     * Every setter takes nullable values and handles null itself. The button state comes last
     * because it may also show the redeemed-voucher link.
     */
    private fun setData(data: PartnerShipProgramData?) {
        setVoucherPartnerName(data?.partner?.name)
        setVoucherImage(data?.banner)
        voucherTitle(data?.title)
        setOriginalSocoPoint(data?.socoPoints?.originalSocoPoints, data?.socoPoints?.discountSocoPoints)
        setSellingSocoPoints(data?.socoPoints?.sellingSocoPoints)
        applyLevelView(data?.appliesTo, data?.rules?.beautyLevels)
        rulesAmountLevelView(data?.rules?.amount)
        voucherPeriodTimeView(data?.startDate, data?.endDate)
        voucherDescription(data?.tagline)
        setTags(data?.tagging)
        setTermsAndCondition(data?.termsCondition)
        setRedeemButtonView(data)
    }

    private fun setElevation(elevationValue: Float) {
        binding.constraintLayout.elevation = elevationValue
    }

    /**
     * Joins level names. One or two names use " & ", for example A and B give "A & B". Three or
     * more put commas between all but the last pair, so A, B, C, D give "A, B, C & D". A null or
     * empty list shows "-".
     */
    private fun setLevelOnView(appliesToString: ArrayList<String>?) {
        // The elvis operator binds tighter than >, so this reads (size ?: 0) > 0; the same holds
        // for <= on the next line.
        if (appliesToString?.size ?: 0 > 0) {
            if (appliesToString?.size ?: 0 <= 2) {
                appliesToString?.joinToString(" & ") { it1 -> it1 }.also {
                    binding.applyLevelPoint.text = it
                }
            } else {
                var levelString = ""
                // The list is known to be non-empty here, so the !! cannot hit null.
                for (index in appliesToString?.indices!!) {
                    when (index) {
                        0 -> {
                            levelString = appliesToString[index]
                        }
                        // The last index gets " & "; the first index starts the string, and every
                        // other index gets ", ".
                        appliesToString.size - 1 -> {
                            levelString += " & " + appliesToString[index]
                        }
                        else -> {
                            levelString += ", " + appliesToString[index]
                        }
                    }
                }
                binding.applyLevelPoint.text = levelString
            }
        } else binding.applyLevelPoint.text = "-"
    }

    /**
     * Close only dismisses the sheet; redeem opens the confirmation only when a program id is
     * present.
     */
    private fun setOnclickListener() {
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.btnRedeem.setOnClickListener {
            if (partnerShipProgramId.isNotEmpty()) {
                showConfirmationPopUp()
            }
        }
    }

    /**
     * The struck-out original price shows only when both the original and the discount points are
     * positive; otherwise its whole row is hidden.
     */
    private fun setOriginalSocoPoint(originalSocoPoints: Int?, discountSocoPoint: Int?) {
        if ((originalSocoPoints ?: 0) > 0 && (discountSocoPoint ?: 0) > 0) {
            binding.textOriginalSocoPointsStrike.text = originalSocoPoints.toString()
            binding.textOriginalSocoPointsStrike.setStrike()
        } else {
            binding.textOriginalSocoPointsStrikeLL.visibility = View.GONE
        }
    }

    /**
     * Each branch that sets the label also makes the button's container visible.
     */
    private fun setRedeemButtonText(text: String) {
        binding.btnRedeem.text = text
        binding.btnRedeemLl.visibility = View.VISIBLE
    }

    /**
     * The checks run in a fixed order. An already redeemed voucher is locked first, whatever the
     * points or level. "beauty_level" vouchers also check the level and "specific_users" vouchers
     * check the user; every other appliesTo value goes straight to the points check.
     */
    private fun setRedeemButtonView(data: PartnerShipProgramData?) {
        // A redeemed voucher also shows the link text to the voucher history.
        if (data?.isRedeem != null && data.isRedeem == true) {
            binding.root.context?.resources?.getString(R.string.voucher_redeemed)?.let {
                setRedeemButtonText(it)
            }
            binding.btnRedeem.isEnabled = false
            voucherRedeemSpannableText()
        } else if (data?.appliesTo != null && data.appliesTo == "beauty_level") {
            checkBeautyLevel(data)
        } else if (data?.appliesTo != null && data.appliesTo == "specific_users") {
            checkSpecificUserLevel(data)
        } else {
            checkSocoPointLevel(data)
        }
    }
    /**
     * At scroll offset 0 the header has zero elevation and translationZ. Any other offset raises
     * it to toolbar_elevation and size_4dp, and returning to the top resets both.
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
     * A null or non-positive price hides the field instead of showing 0.
     */
    private fun setSellingSocoPoints(sellingSocoPoints: Int?) {
        if (sellingSocoPoints != null && sellingSocoPoints > 0) {
            binding.textSellingSocoPoints.text = sellingSocoPoints.toString()
        } else {
            binding.textSellingSocoPoints.visibility = View.GONE
        }
    }

    /**
     * Adds one pill-styled TextViewRadiusNew per tag, with its first character capitalized, to
     * linearAddTags. Views are appended to the container; nothing here removes earlier ones.
     */
    private fun setTags(taggingList: ArrayList<String>?) {
        taggingList?.forEach {
            binding.root.context?.let { it1 ->
                val tvrn = TextViewRadiusNew(it1)
                tvrn.setText(Utils.getFirstCharacterInCap(it))
                tvrn.setMargin(4, 4, 0, 0)
                tvrn.setPaddingOnView(12, 12, 6, 6)
                tvrn.goneDropDownView()
                tvrn.setBackgroundRadius(R.drawable.round_filter_pink_radius_16)
                tvrn.setTextColor(R.color.white)
                binding.linearAddTags.addView(tvrn)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setTermsAndCondition(termsCondition: String?) {
        // Non-empty terms are loaded as HTML behind a style block that applies the bundled
        // lato_regular font and the text and link colors. The WebView's default font size is set
        // to 13.
        if (termsCondition != null && termsCondition.isNotEmpty()) {
            binding.textTerms.visibility = View.VISIBLE
            binding.termAndConditionWebView.visibility = View.VISIBLE
            binding.termAndConditionWebView.settings.javaScriptEnabled = true
            binding.termAndConditionWebView.settings.defaultFontSize = 13
            binding.termAndConditionWebView.loadDataWithBaseURL(
                    "",
                    "<style> @font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}body {font-family: 'Font', lato_regular;color:#231F20}a{color: #EB395F;text-decoration: none} </style>" + termsCondition,
                    "text/html", "UTF-8", ""
            )
        } else {
            // INVISIBLE rather than GONE, so the empty section still takes its layout space.
            binding.textTerms.visibility = View.INVISIBLE
            binding.termAndConditionWebView.visibility = View.INVISIBLE
        }
    }

    private fun setTranslationZ(translationZValue: Float) {
        binding.constraintLayout.translationZ = translationZValue

    }

    /**
     * A null url is passed to ImageUtils as an empty string.
     */
    private fun setVoucherImage(url: String?) {
        binding.root.context?.let {
            val imgView = binding.voucherImage
            ImageUtils.setImageByUrl(it, imgView, url ?: "")
        }
    }

    private fun setVoucherPartnerName(partnerName: String?) {
        binding.textPartnerName.text = partnerName ?: ""
    }

    /**
     * Builds the dialog from dialog_use_voucher with MyCustomTheme and no window title. Close and
     * cancel only dismiss it; proceed dismisses it and then starts the redeem request.
     */
    private fun showConfirmationPopUp() {
        val dialog: AlertDialog
        val builder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
        val inflater = LayoutInflater.from(ctx)
        val view: View = inflater.inflate(R.layout.dialog_use_voucher, null)
        val close: ImageView = view.findViewById(R.id.btn_close)
        val cancel: TextView = view.findViewById<TextViewBrandon>(R.id.txt_cancel)
        val proceed: TextView = view.findViewById<TextViewBrandon>(R.id.txt_proceed)
        val title: TextView = view.findViewById<TextViewBrandon>(R.id.title_dialog)
        val desc: TextView = view.findViewById<TextViewBrandon>(R.id.desc_dialog)
        title.text = ctx.getString(R.string.redeem_voucher)
        desc.text = ctx.getString(R.string.redeem_voucher_desc)
        builder.setView(view)
        builder.setCancelable(true)
        dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()

        // The listeners are attached after show(); they capture the dialog so each one can dismiss
        // it.
        close.setOnClickListener {
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()

        }
        proceed.setOnClickListener {
            dialog.dismiss()
            hitGetRedeemVoucherApi()
        }
    }

    private fun showLoading() {
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.showLoading()
    }

    /**
     * Loads the tagline as HTML with the same style block as the terms; null or empty hides the
     * view but keeps its space.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun voucherDescription(description: String? = "") {
        if (description != null && description.isNotEmpty()) {
            binding.voucherDescriptionText.visibility = View.VISIBLE
            binding.voucherDescriptionText.settings.javaScriptEnabled = true
            binding.voucherDescriptionText.settings.defaultFontSize = 13
            binding.voucherDescriptionText.loadDataWithBaseURL(
                    "",
                    "<style> @font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}body {font-family: 'Font', lato_regular;color:#231f20}a{color: #EB395F;text-decoration: none} </style>" + description,
                    "text/html", "UTF-8", ""
            )
        } else {
            binding.voucherDescriptionText.visibility = View.INVISIBLE
        }

    }

    /**
     * The start date is formatted with false as the second argument and the end date with the
     * default. Both must format to non-empty text to show "start - end"; otherwise "-" is shown.
     */
    @SuppressLint("SetTextI18n")
    private fun voucherPeriodTimeView(startDate: String?, endDate: String?) {
        val startFormat = Utils.formatValidAtFullMonthWithoutTime(startDate, false)
        val endFormat = Utils.formatValidAtFullMonthWithoutTime(endDate)
        if (startFormat.isNotEmpty() && endFormat.isNotEmpty()) {
            binding.periodVoucherText.text = "$startFormat - $endFormat"
        } else binding.periodVoucherText.text = "-"
    }

    /**
     * Finds the my_rewards text inside redeemed_voucher_text and gives that part a color, a font
     * and a click handler. Tapping it opens BeautyExchangeVoucherHistory and closes the sheet.
     */
    private fun voucherRedeemSpannableText() {
        val myXchange = object : ClickableSpan() {
            override fun onClick(p0: View) {
                binding.root.context?.let {
                    startActivity(Intent(it, BeautyExchangeVoucherHistory::class.java))
                }
                dismiss()
            }

            // Drops the default link underline and draws the clickable text in gamificationPink.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                binding.root.context?.let {
                    ds.color = ContextCompat.getColor(it, R.color.gamificationPink)
                }
            }
        }

        binding.root.context?.let {
            val sText = it.resources?.getString(R.string.redeemed_voucher_text)
            val htText = it.resources?.getString(R.string.my_rewards)
            // The span runs from where the substring starts to that point plus its length. For
            // example, a start of 4 and a length of 10 cover indices 4 until 14.
            val startIndex = htText?.let { sub -> sText?.indexOf(sub) }
            val endIndex = startIndex?.let { sub -> sub + (htText?.length ?: 0) }
            val lato = Utils.getFont(it, R.font.lato_regular)

            val spanText = SpannableStringBuilder(sText)
            /**
             * SpannableStringBuilder
             * 33 = Spans on the edges shouldn't expand
             * 34 = Spans expand at the end edge only
             **/
            if (startIndex != null && endIndex != null) {
                spanText.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.gamificationPink)), startIndex, endIndex, 33)
                if (lato != null) {
                    // The font span alone uses the end-expanding flag from the comment above; the
                    // color and click spans use the non-expanding one.
                    spanText.setSpan(CustomTypefaceSpan("", lato), startIndex, endIndex, 34)
                }
                spanText.setSpan(myXchange, startIndex, endIndex, 33)
            }
            binding.redeemVoucherSpannableText.text = spanText
            // Without LinkMovementMethod, taps never reach the ClickableSpan's onClick.
            binding.redeemVoucherSpannableText.movementMethod = LinkMovementMethod.getInstance()
            binding.redeemVoucherSpannableText.visibility = View.VISIBLE

        }
    }

    private fun voucherTitle(title: String?) {
        binding.textTitle.text = title ?: ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    /**
     * Reads the program id from the arguments; when it is missing the field stays "". setStyle is
     * called here so it applies when the dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(BeautyExchangeViewModel::class.java)
        arguments?.getString(EXTRA_PARTNER_SHIP_PROGRAM_ID)?.let { partnerShipProgramId = it }
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutBottomsheetVoucherBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The cast assumes the dialog this fragment creates is a BottomSheetDialog.
        val bottomSheet = dialog as BottomSheetDialog
        val behavior = bottomSheet.behavior
        // Set on every start, so the sheet opens fully expanded.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Attaches the click listeners, starts the fetch, sets up the scroll elevation and records the
     * screen name, in that order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnclickListener()
        getPartnerShipProgramData()
        setScrollableElevation()
        BaseApplication.screenTracker("SocoXchangeDetailVoucher")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val EXTRA_PARTNER_SHIP_PROGRAM_ID = "extra.partnership.program.id"

        /**
         * Passes the id through a Bundle so onCreate can read it back. The context is cast to
         * AppCompatActivity, so any other context type throws ClassCastException. Returns the
         * shown fragment.
         */
        fun show(ctx: Context, partnerShipProgramId: String): BottomSheetVoucherXchange {

            val fragment = BottomSheetVoucherXchange()
            val bundle = Bundle()
            bundle.putString(EXTRA_PARTNER_SHIP_PROGRAM_ID, partnerShipProgramId)
            fragment.arguments = bundle

            (ctx as AppCompatActivity).supportFragmentManager.let {
                fragment.show(it, "BottomSheetVoucherXchange")
            }
            return fragment
        }

    }

}
