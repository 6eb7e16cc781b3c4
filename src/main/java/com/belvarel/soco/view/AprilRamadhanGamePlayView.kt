/*
 * Renders a Ramadhan mission "tap to play" card, switches it between states from login status and
 * mission data, and turns a tap into a server play request whose result is revealed as a reward
 * dialog. The constructors call init, which inflates the layout and sets ctx and viewHolder; every
 * other method relies on both. setDataGamePlayView binds a mission and wires the buttons, and
 * tapPlay runs the request. On success it shows an opened-cap image for splashTime milliseconds,
 * then opens either the point dialog or the voucher dialog. Results and dialog buttons are
 * reported to other screens through EventBus MessageEvents.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.activity.AprilRamadhanHistoryActivity
import com.belvarel.soco.activity.PointsRewardsMainActivity
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.EmailModel
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.greatmission.AprilRamadhanHistoryPojo
import com.belvarel.soco.model.greatmission.GreatMissionData
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.event.MessageEvent

import org.greenrobot.eventbus.EventBus

class AprilRamadhanGamePlayView : FrameLayout {
    /**
     * Assigned only in init; reading it before init throws UninitializedPropertyAccessException,
     * but every constructor calls init first.
     */
    lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder
    /**
     * Delay in milliseconds between showing the opened cap (play_cap_3) and restoring the closed
     * cap before the reward dialog opens.
     */
    private val splashTime = 1000
    /**
     * Set only when the voucher dialog's shop-now link copies a code; otherwise stays null.
     */
    private var myClipboard: ClipboardManager? = null
    private var myClip: ClipData? = null

    /**
     * Each constructor hands its arguments to the matching FrameLayout constructor and then runs
     * init, so the layout and holder exist as soon as the view is built.
     */
    @JvmOverloads
    constructor(context: Context) : super(context) {
        init(context)
    }

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init(context)
    }

    /**
     * Shows the earned points in a dialog that closes only through its two buttons, so one of the
     * two events is posted every time it closes.
     */
    private fun openSocoPointView(data: AprilRamadhanHistoryPojo?) {
        val builder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
        val inflater = LayoutInflater.from(ctx)
        val view = inflater.inflate(R.layout.dialog_popup_sp_voucher, null)
        val spPointPopUp: TextView = view.findViewById(R.id.spPointPopUp)
        val text_close: TextViewBrandon = view.findViewById(R.id.text_close)
        val text_shop_now: TextViewBrandon = view.findViewById(R.id.text_shop_now)
        // Falls back to "0" when either the result or its earned_reward is null.
        val spPoint = data?.earned_reward ?: "0"
        spPointPopUp.text = spPoint
        builder.setView(view)
        val alertDialog = builder.create()
        // Window features must be requested before show, which is why this comes first.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touching outside and the back key both do nothing here, so the close and shop-now
        // handlers are the only way out.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        alertDialog.show()
        text_close.setOnClickListener {
            alertDialog.dismiss()
            EventBus.getDefault().post(MessageEvent(MessageEvent.APRIL_RAMADHAN_CLOSE_BUTTON))
        }
        text_shop_now.setOnClickListener {
            alertDialog.dismiss()
            EventBus.getDefault().post(MessageEvent(MessageEvent.APRIL_RAMADHAN_SHOP_NOW_BUTTON))
        }
    }

    /**
     * Voucher variant of the reward dialog; here earned_reward carries the voucher code rather
     * than a point count.
     */
    private fun openVoucherView(data: AprilRamadhanHistoryPojo?) {
        val builder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
        val inflater = LayoutInflater.from(ctx)
        val view = inflater.inflate(R.layout.dialog_popup_voucher, null)
        val text_close: TextViewBrandon = view.findViewById(R.id.text_close)
        val voucherPointText: TextView = view.findViewById(R.id.voucherPointText)
        val voucherCode: TextView = view.findViewById(R.id.voucherCode)
        val text_shop_now: TextViewBrandon = view.findViewById(R.id.text_shop_now)
        val voucherDate: TextView = view.findViewById(R.id.voucherDate)
        val popAmount: TextView = view.findViewById(R.id.popAmount)
        val popupTv: TextView = view.findViewById(R.id.popupTv)
        // Header, body and expiry are filled only when voucherInfo exists; otherwise those views
        // keep whatever the layout defines.
        if (data?.voucherInfo != null) {
            val header = data.voucherInfo?.header ?: ""
            popupTv.text = header
            val body = data.voucherInfo?.body ?: ""
            popAmount.text = body
            val tDate = data.voucherInfo?.to_date ?: ""
            // to_date goes to Utils.getIndoDateFromTimeStamp, with an empty string in its place
            // when it is missing; the formatted result follows the "Berlaku hingga " prefix.
            val dateStr = "Berlaku hingga " + Utils.getIndoDateFromTimeStamp(tDate)
            voucherDate.text = dateStr
        }
        val voucher = data?.earned_reward ?: ""
        voucherCode.text = voucher
        builder.setView(view)
        val alertDialog = builder.create()
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        alertDialog.show()
        text_close.setOnClickListener {
            alertDialog.dismiss()
            EventBus.getDefault().post(MessageEvent(MessageEvent.APRIL_RAMADHAN_CLOSE_BUTTON))
        }
        text_shop_now.setOnClickListener {
            alertDialog.dismiss()
            // Copies the shown code to the system clipboard only when one is shown, then posts the
            // shop-now event whether or not anything was copied.
            if (!TextUtils.isEmpty(voucherCode.text)) {

                myClipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                myClip = ClipData.newPlainText("text", voucherCode.getText())
                myClipboard!!.setPrimaryClip(myClip!!)

            }
            EventBus.getDefault().post(MessageEvent(MessageEvent.APRIL_RAMADHAN_SHOP_NOW_BUTTON))
        }

        // Runs after show and receives the dialog, so the inline links can dismiss it before
        // navigating.
        setFontWithText(voucherPointText, data, alertDialog)

    }

    /**
     * Turns voucher_points_text into a line with two tappable phrases: the history string and the
     * points-and-rewards string, each located by indexOf. Both phrases must occur inside
     * voucher_points_text. For example, with text "See History or Points" and phrase "History",
     * historyIndex is 4 and cartIndex is 11, so characters 4 to 10 become the link.
     */
    private fun setFontWithText(
        voucherPointText: TextView,
        data: AprilRamadhanHistoryPojo?,
        alertDialog: AlertDialog
    ) {
        val clickableSpanHistory = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Closes the dialog first so it does not stay over the activity that opens next.
                if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss()
                // Passes the mission id and both running totals from the play result to the
                // history screen.
                AprilRamadhanHistoryActivity.start(
                    ctx,
                    data?.mission_id,
                    data?.total_earned_soco_points,
                    data?.total_earned_voucher
                )
                EventBus.getDefault().post(MessageEvent(MessageEvent.APRIL_RAMADHAN_CLOSE_BUTTON))
            }

            // Replaces the default link styling: no underline, and the same lipstick colour as the
            // ForegroundColorSpan.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(ctx, R.color.colorLipstick)
            }
        }
        val clickableSpanPointsAndRewards = object : ClickableSpan() {
            override fun onClick(view: View) {
                if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss()
                val intent = Intent(ctx, PointsRewardsMainActivity::class.java)
                ctx.startActivity(intent)
                EventBus.getDefault().post(MessageEvent(MessageEvent.APRIL_RAMADHAN_CLOSE_BUTTON))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(ctx, R.color.colorLipstick)
            }
        }
        val itemsn_text = resources.getString(R.string.voucher_points_text)
        val itemsn_to_cart = resources.getString(R.string.history)
        val points_and_rewards = resources.getString(R.string.points_rewards_small)
        // Start and end offsets for the history phrase; the end is exclusive, matching
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        val historyIndex = itemsn_text.indexOf(itemsn_to_cart)
        val cartIndex = historyIndex + itemsn_to_cart.length
        val pointsIndex = itemsn_text.indexOf(points_and_rewards)
        val rewardsIndex = pointsIndex + points_and_rewards.length
        val typeface = Utils.getFont(ctx, R.font.lato_bold_xml)
        val spanTxt = SpannableStringBuilder(itemsn_text)


        spanTxt.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorLipstick)), historyIndex, cartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTxt.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorLipstick)), pointsIndex, rewardsIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // When the bold Lato font cannot be loaded, the phrases are still coloured and clickable,
        // only without the bold face.
        if (typeface != null) {
            spanTxt.setSpan(CustomTypefaceSpan("", typeface), historyIndex, cartIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spanTxt.setSpan(CustomTypefaceSpan("", typeface), pointsIndex, rewardsIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        spanTxt.setSpan(clickableSpanHistory, historyIndex, cartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTxt.setSpan(clickableSpanPointsAndRewards, pointsIndex, rewardsIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        voucherPointText.setText(spanTxt)
        // Without LinkMovementMethod the TextView does not deliver touches to ClickableSpan, and
        // neither link would respond.
        voucherPointText.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Hides the play button and shows a spinner while the request is in flight, so the button
     * cannot be tapped again. Every callback puts the button back.
     */
    private fun tapPlay(missionId: String) {
        viewHolder.tapPlayInprogressBar.visibility = View.VISIBLE
        viewHolder.tapDiSiiButton.visibility = View.GONE
        BaseApplication.doServerCall({
            TimelineRequest.tapDiSiniPlayApi(missionId)
        }, object : ServerInterface<OnlyDataMeta<AprilRamadhanHistoryPojo>> {
            override fun onSuccess(data: OnlyDataMeta<AprilRamadhanHistoryPojo>) {
                viewHolder.tapPlayInprogressBar.visibility = View.GONE
                viewHolder.tapDiSiiButton.visibility = View.VISIBLE
                // A response that is unsuccessful or has no data only restores the button, with no
                // message.
                if (data.isSuccessful && data.data != null) {
                    // Hides the title and descriptions and swaps the closed cap for the opened-cap
                    // image in the second image view.
                    viewHolder.titileImageView.visibility = View.INVISIBLE
                    viewHolder.playDescriptionTv.visibility = View.INVISIBLE
                    viewHolder.playDescriptionTv1.visibility = View.INVISIBLE
                    viewHolder.playCapImageView1.visibility = View.VISIBLE
                    viewHolder.playCapImageView.visibility = View.GONE
                    ImageUtils.setImageByDrawable(context, viewHolder.playCapImageView1, R.drawable.play_cap_3)

                    // Posts the result for the host to update point totals before the dialog
                    // appears; data.data was null-checked just above.
                    EventBus.getDefault().post(MessageEvent(MessageEvent.APRIL_RAMADHAN_UPDATE_POINTS, data.data!!))
                    // Show the opened cap for a moment before revealing the reward dialog
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(Runnable {
                        // Skips the reveal if the view left the window during the delay, so no
                        // dialog is built on a screen that is gone.
                        if (!ViewCompat.isAttachedToWindow(this@AprilRamadhanGamePlayView)) return@Runnable
                        viewHolder.playCapImageView1.visibility = View.GONE
                        viewHolder.playCapImageView.visibility = View.VISIBLE
                        ImageUtils.setImageByDrawable(context, viewHolder.playCapImageView, R.drawable.play_cap_1)
                        // The nullable equals returns false for a null reward_type. Only
                        // "soco_point" opens the point dialog; any other value, null included,
                        // opens the voucher dialog.
                        if (data.data?.reward_type.equals("soco_point")) {
                            openSocoPointView(data.data)
                        } else {
                            openVoucherView(data.data)
                        }
                    }, splashTime.toLong())
                }
            }

            // Network or parsing failures from the call show the generic error toast.
            override fun onError(e: Throwable) {
                viewHolder.tapPlayInprogressBar.visibility = View.GONE
                viewHolder.tapDiSiiButton.visibility = View.VISIBLE
                Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
            }

            // Server-side errors: the body is parsed as OnlyData<EmailModel> to get a message.
            // Whatever errorCode holds, a non-empty message is shown, otherwise the generic text.
            // With an empty body, error.message is used, and the generic text if that is empty
            // too.
            override fun onCustomError(error: ApiError) {
                viewHolder.tapPlayInprogressBar.visibility = View.GONE
                viewHolder.tapDiSiiButton.visibility = View.VISIBLE
                if (!error.body.isNullOrEmpty()) {
                    // Malformed JSON raises JsonParseException, which becomes null and leads to
                    // the generic toast.
                    val msgModel: OnlyData<EmailModel>? = try {
                        Gson().fromJson(error.body, object : TypeToken<OnlyData<EmailModel>>() {}.type)
                    } catch (e: JsonParseException) {
                        null
                    }
                    if (msgModel == null) {
                        Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
                    } else if (msgModel.errorCode.equals("BAD_REQUEST")) {
                        if (!msgModel.message.isNullOrEmpty()) {
                            Utils.showToast(ctx, msgModel.message)
                        } else {
                            Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
                        }
                    } else {
                        if (!msgModel.message.isNullOrEmpty()) {
                            Utils.showToast(ctx, msgModel.message)
                        } else {
                            Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
                        }
                    }
                } else if (error.message.length > 0) {
                    Utils.showToast(ctx, error.message)
                } else {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
                }
            }
        })
    }

    /**
     * Inflates with this view as parent and attaches the result to it, sets full width with
     * content height, and only then builds the holder, because the holder's lookups need the
     * inflated children.
     */
    fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.april_ramadhan_game_play_view, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    /**
     * Uses RecyclerView.ViewHolder only as a container that looks up each child once. Every field
     * is non-null, so the inflated layout must contain every id listed here.
     */
    class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val aprilRamadhanLoginRegistrationView: AprilRamadhanLoginRegistrationView = view.findViewById(R.id.aprilRamadhanLoginRegistrationView)
        val playCapImageView: AppCompatImageView = view.findViewById(R.id.playCapImageView)
        val playCapImageView1: AppCompatImageView = view.findViewById(R.id.playCapImageView1)
        val tapDiSiiButton: AppCompatButton = view.findViewById(R.id.tapDiSiiButton)
        val ingatkanButton: AppCompatButton = view.findViewById(R.id.ingatkanButton)
        val kamiAkanMengirimkanTV: TextView = view.findViewById(R.id.kamiAkanMengirimkanTV)
        val playDescriptionTv: TextView = view.findViewById(R.id.playDescriptionTv)
        val playDescriptionTv1: TextView = view.findViewById(R.id.playDescriptionTv1)
        var tncView: CardView = view.findViewById(R.id.tncView)
        var titileImageView: AppCompatImageView = view.findViewById(R.id.titileImageView)
        var tapPlayInprogressBar: ProgressBar = view.findViewById(R.id.tapPlayInprogressBar)

    }

    /**
     * For logged-in users, zero quota is checked before is_allowed_to_play, so an exhausted
     * mission shows the quota texts even if play is allowed. Both blocked states show the reminder
     * button and the closed cap play_cap_2. Logged-out users get the login/registration view
     * instead.
     */
    @SuppressLint("SetTextI18n")
    fun setDataGamePlayView(greatMissionData: GreatMissionData) {
        if (BaseApplication.getPrefHelper().isLoggedIn) {
            viewHolder.aprilRamadhanLoginRegistrationView.visibility = View.GONE
            // Example: total_quota 0 with is_allowed_to_play true still takes this branch and
            // hides the play button.
            if (greatMissionData.total_quota == 0) {
                viewHolder.ingatkanButton.visibility = View.VISIBLE
                viewHolder.kamiAkanMengirimkanTV.visibility = View.VISIBLE
                viewHolder.tapDiSiiButton.visibility = View.INVISIBLE
                viewHolder.playDescriptionTv.setText(ctx.resources.getString(R.string.quoto_text))
                viewHolder.playDescriptionTv1.setText(ctx.resources.getString(R.string.quoto_text_1))
                ImageUtils.setImageByDrawable(context, viewHolder.playCapImageView, R.drawable.play_cap_2)
            } else if (!greatMissionData.is_allowed_to_play) {
                viewHolder.ingatkanButton.visibility = View.VISIBLE
                viewHolder.kamiAkanMengirimkanTV.visibility = View.VISIBLE
                viewHolder.tapDiSiiButton.visibility = View.INVISIBLE
                viewHolder.playDescriptionTv.setText(ctx.resources.getString(R.string.after_play_text))
                viewHolder.playDescriptionTv1.setText(ctx.resources.getString(R.string.after_play_text1))
                ImageUtils.setImageByDrawable(context, viewHolder.playCapImageView, R.drawable.play_cap_2)
            } else {
                viewHolder.ingatkanButton.visibility = View.GONE
                viewHolder.kamiAkanMengirimkanTV.visibility = View.INVISIBLE
                viewHolder.tapDiSiiButton.visibility = View.VISIBLE
                viewHolder.playDescriptionTv.setText(ctx.resources.getString(R.string.default_play_text))
                viewHolder.playDescriptionTv1.setText(ctx.resources.getString(R.string.default_play_text1))
                ImageUtils.setImageByDrawable(context, viewHolder.playCapImageView, R.drawable.play_cap_1)
            }
        } else {
            viewHolder.aprilRamadhanLoginRegistrationView.visibility = View.VISIBLE
            viewHolder.aprilRamadhanLoginRegistrationView.setData()
        }
        // Undoes what a successful tapPlay hid, so calling this again after a play shows the
        // titled, closed-cap card again.
        viewHolder.playDescriptionTv.visibility = View.VISIBLE
        viewHolder.playDescriptionTv1.visibility = View.VISIBLE
        viewHolder.titileImageView.visibility = View.VISIBLE
        viewHolder.playCapImageView1.visibility = View.GONE
        viewHolder.playCapImageView.visibility = View.VISIBLE
        setNotificationIcon()
        ImageUtils.showImageWithCustomPlaceHolder(ctx, viewHolder.titileImageView, greatMissionData.banner ?: "", R.drawable.ic_ramadhan_title_img)
        // The listeners capture this greatMissionData; binding again replaces them with ones for
        // the new mission.
        viewHolder.tncView.setOnClickListener {
            if (!greatMissionData.terms_condition.isNullOrEmpty()) {
                GreatMissionTermsAndConditionBottomSheet.show(ctx, greatMissionData.terms_condition)
            }
        }
        viewHolder.tapDiSiiButton.setOnClickListener {
            // Login is checked again at tap time because the user may have logged out since the
            // card was bound.
            if (!BaseApplication.getPrefHelper().isLoggedIn) {
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(ctx, true, "april_mission")
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkConnected(ctx)) {
                // mission_id is force-unwrapped and must be non-null whenever the play button can
                // be tapped.
                tapPlay(greatMissionData.mission_id!!)
            } else {
                Utils.showToast(ctx, ctx.resources?.getString(R.string.connection_error))
            }
        }

        // Opens the system notification settings only while notifications are disabled; when they
        // are enabled, a tap does nothing.
        viewHolder.ingatkanButton.setOnClickListener {
            if (!Utils.checkNotificationEnable(ctx)) {
                val intent = Intent()
                // API 26+ takes the package in android.provider.extra.APP_PACKAGE. API 21–25 use
                // the app_package and app_uid extras. Older versions fall back to the app details
                // screen addressed by a package: URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                } else {
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:" + context.packageName)
                }
                context.startActivity(intent)
            }

        }
    }

    /**
     * Reads the current notification setting on each call and shows a check icon when
     * notifications are enabled or a bell icon when they are not. Because it is public, the icon
     * can be refreshed after the setting changes.
     */
    fun setNotificationIcon() {
        if (Utils.checkNotificationEnable(ctx)) {
            viewHolder.ingatkanButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_check_alt_2, 0, 0, 0);
        } else {
            viewHolder.ingatkanButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notif, 0, 0, 0);
        }
    }

}
