/*
 * Runs the referral screen, where a user invites others by email, by contacts, by share link or by
 * QR code, and sees their referral totals. onCreate builds the view binding and ViewModel, then
 * initUI wires the clicks and the scroll behaviour, and getUserData keeps `user` current from
 * ViewModel data. Email and share-link requests are sent through the ViewModel, and their replies
 * are read back as a ResponseNoData from either the body or the error body. A two-step coach mark
 * runs the first time the user's visited-tour list does not contain this screen's key, and
 * scrolling is blocked until it is skipped or done.
 */
package com.belvarel.soco.ui.get_member.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.databinding.ActivityGetMemberHomeBinding
import com.belvarel.soco.activity.InviteFriendsActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.fragment.BotomSheetMemberTNC
import com.belvarel.soco.fragment.BottomSheetShareQR
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.ResponseNoData
import com.belvarel.soco.model.pojo.ShareLinkInvite
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.get_member.referralstats.ui.ReferralStatsActivity
import com.belvarel.soco.ui.get_member.viewmodel.GetMemberHomeViewModel
import com.belvarel.soco.utils.TempData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Response

class GetMemberHomeActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityGetMemberHomeBinding

    /**
     * Becomes true once a share-link request returns success, so later share or scan taps go
     * straight to sharing.
     */
    private var isReferralSent: Boolean = false
    private val context: Context = this
    private lateinit var viewModel: GetMemberHomeViewModel
    /**
     * Starts from the cached TempData user so initUI can fill the view before the ViewModel
     * delivers fresh data.
     */
    private var user: UserPojoNew? = TempData.user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding = ActivityGetMemberHomeBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        viewModel = ViewModelProvider(this).get(GetMemberHomeViewModel::class.java)
        BaseApplication.screenTracker("MGM")
        initUI()
        getUserData()
    }

    /**
     * Leaves with finish in both branches; when the intent carries a "Back" extra, SocoActivity is
     * started first with "continue_shopping" set.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.hasExtra("Back")) {
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    /**
     * Each ViewModel delivery replaces `user` and redraws the totals. The coach mark is shown only
     * when the visited list exists and lacks this screen's key, so a null list never triggers it.
     */
    private fun getUserData() {
        viewModel.getUserData().observe(this, Observer {
            if (it != null) {
                user = it
                updateView(BaseApplication.getPrefHelper().isCountryVN)
            }
            if (it?.coachmark_visited!=null && !it?.coachmark_visited!!.contains("sociolla_get_member_tour")){
                showCoachMark()
            }
        })
    }

    /**
     * Registration is guarded so repeated onStart calls do not register twice; the matching
     * unregister is in onDestroy, so events still arrive while the screen is stopped.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A profile-update event refetches user data, which redraws the totals and may show the coach
     * mark again.
     */
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        if (event.updateProfile) {
            getUserData()
        }
    }

    /**
     * Every listed view sends its clicks to this activity's onClick, which tells them apart by
     * reference.
     */
    private fun initUI() {
        binding.back.setOnClickListener(this)
        binding.seeReferralDetails.setOnClickListener(this)
        binding.seeReferralDetailsToolbar.setOnClickListener(this)
        binding.inviteEmailSubmit.setOnClickListener(this)
        binding.termsAndCondition.setOnClickListener(this)
        binding.layoutInviteContact.setOnClickListener(this)
        binding.layoutInviteScan.setOnClickListener(this)
        binding.layoutInviteShareLink.setOnClickListener(this)
        // Show the compact reward info in the toolbar once the reward card scrolls out of view
        binding.nestedScrollView.setOnScrollChangeListener(androidx.core.widget.NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY >= binding.rewardInfo.getY()) {
                // Visibility is checked before it is set, so an unchanged state is not written
                // again on every scroll step. For example, with rewardInfo at y=400, scrollY 399
                // hides the toolbar info and 400 shows it.
                if (binding.rewardInfoToolBar.visibility != View.VISIBLE) {
                    binding.rewardInfoToolBar.visibility = View.VISIBLE
                }
            } else {
                if (binding.rewardInfoToolBar.visibility != View.GONE) {
                    binding.rewardInfoToolBar.visibility = View.GONE
                }
            }

        })

        // Draws with whatever user is cached; getUserData redraws once the ViewModel delivers.
        updateView(BaseApplication.getPrefHelper().isCountryVN)
    }

    /**
     * Vietnam users see reward points with the point icons; everyone else sees the referral count
     * and no reward layout.
     */
    private fun updateView(isVn: Boolean) {

        // Stays "0" when the matching points field is null, so the points text is never blank for
        // Vietnam users.
        var points="0"

        if (isVn){
            user?.totalPointsByRefferalsVi?.let{
                points=it
            }
        }else{
            user?.totalPointsByRefferalsId?.let{
                points=it
            }
        }

       if (isVn){
           binding.layoutRewards.visibility = View.VISIBLE
           binding.imgSp.visibility = View.VISIBLE
           binding.imgSpToolbar.visibility = View.VISIBLE
           binding.textViewPoints.text = points
           binding.textViewPointsToolbar.text = points
       }else{
           binding.layoutRewards.visibility = View.GONE
           binding.imgSp.visibility = View.GONE
           binding.imgSpToolbar.visibility = View.GONE
           // Can be null here, which leaves the text empty for non-Vietnam users without a
           // referral count.
           binding.textViewPoints.text = user?.total_referrals
           binding.textViewPointsToolbar.text = user?.total_referrals
       }
    }

    override fun onClick(v: View?) {

        if (v == binding.seeReferralDetails || v == binding.seeReferralDetailsToolbar) {
            // The flag passed is true for any locale other than "id", a null locale included.
            ReferralStatsActivity.start(context,!user?.locale.equals("id"))
        } else if (v == binding.inviteEmailSubmit) {

            // Trimmed first, so input made only of spaces counts as empty and gets the
            // required-email toast.
            var emailAddress = binding.emailAddress.text.toString().trim()

            if (emailAddress.isEmpty()) {
                Toast.makeText(context, R.string.message_required_email_1, Toast.LENGTH_SHORT).show()
            } else if (!Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
                Toast.makeText(context, R.string.email_address_invalid, Toast.LENGTH_SHORT).show()
            } else {
                hitApiToSendEmailInvite(emailAddress)
            }

        } else if (v == binding.layoutInviteContact) {
            // Opens InviteFriendsActivity directly when contacts access is already granted;
            // otherwise it asks for it first.
            checkPermission()
        } else if (v == binding.layoutInviteScan) {
            generateSharingUrl("scan")
        } else if (v == binding.layoutInviteShareLink) {
            generateSharingUrl("share")
        } else if (v == binding.termsAndCondition) {
            BotomSheetMemberTNC.show(context)
        } else if (v == binding.back) {
            onBackPressed()
        }

    }

    /**
     * Clears the button label and shows a spinner while the request runs; the observer restores
     * the label on any outcome.
     */
    private fun hitApiToSendEmailInvite(mailAddress: String) {


        binding.inviteEmailSubmit.setText("")
        binding.progressBarEmailInvite.visibility = View.VISIBLE

        viewModel.sendEmailInvite(mailAddress).observe(this, Observer {

            binding.inviteEmailSubmit.setText(R.string.krim)
            binding.progressBarEmailInvite.visibility = View.GONE

            var response: ResponseNoData? = null

            // A successful HTTP reply is read from the body. A failed one is parsed from the error
            // body with Gson, so server error codes are still seen on 4xx/5xx replies.
            if ((it?.data as? Response<*>)?.isSuccessful ?: false) {
                response = (it?.data as? Response<*>)?.body() as ResponseNoData?
            } else if ((it?.data as? Response<*>)?.isSuccessful?.not() ?: false) {
                try {
                    val temp = Gson().fromJson((it?.data as Response<*>)?.errorBody()?.string(), ResponseNoData::class.java)
                    response = temp
                } catch (e: Exception) {
                }
            }

            response?.let {

                if (response?.success == true) {
                    SnackBarUtils.onSuccess(binding.root, response?.message ?: getString(R.string.email_sent_success))
                } else if (response?.success == false) {
                    // Known error codes get their own messages. Any other failure shows the server
                    // message, or the general error if there is none.
                    if (response?.errorCode.equals("ALREADY_JOIN")) {
                        SnackBarUtils.onSuccess(binding.root, getString(R.string.email_already_exixts))
                    }else if (response?.errorCode.equals("USER_ALREADY_INVITED")) {
                        SnackBarUtils.onSuccess(binding.root, getString(R.string.referral_failed_max_reinvite_email))
                    }else if (response?.errorCode.equals("CANNOT_REINVITE_BEFORE_2_WEEKS")) {
                        SnackBarUtils.onSuccess(binding.root, getString(R.string.referral_failed_already_reinvite_email))
                    } else {
                        SnackBarUtils.onSuccess(binding.root, response?.message ?: getString(R.string.error_general))
                    }
                } else {
                    SnackBarUtils.onSuccess(binding.root, getString(R.string.error_general))
                }
            } ?: run {
                SnackBarUtils.onSuccess(binding.root, getString(R.string.error_general))
            }

        })


    }

    /**
     * Matched in onRequestPermissionsResult to tell the contacts request apart from others.
     */
    private val READ_CONTACT_PERMISSION_REQUEST_CODE: Int = 76
    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            InviteFriendsActivity.start(this)
        } else {
            // Runtime permission requests exist only from API 23; on lower levels nothing happens
            // here when the permission is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), READ_CONTACT_PERMISSION_REQUEST_CODE)
            }
        }
    }

    companion object {
        /**
         * Launches without the "Back" extra, so back from a screen opened this way just finishes
         * it.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, GetMemberHomeActivity::class.java))
        }
    }

    /**
     * On the first share or scan tap, the server is told about the link through sendSharingLink,
     * and sharing happens only if that succeeds. After that, taps share at once. A missing
     * referral_url falls back to the register path built from the stored username.
     */
    private fun generateSharingUrl(shareType: String) {
        if (isReferralSent) {
            var sharingLink = ""
            user?.let {
                if (user?.referral_url.isNullOrEmpty()) {
                    sharingLink = "https://www.shop.example" + "/register/" + BaseApplication.getPrefHelper().username
                } else {
                    sharingLink = user?.referral_url.orEmpty()
                }
                // Any type other than "share" opens the QR bottom sheet, so "scan" gets there too.
                if (shareType.equals("share")) {
                    Utils.goShare(this, sharingLink)
                } else {
                    BottomSheetShareQR.show(this, sharingLink)
                }

            }
        } else {
            // Passes the raw referral_url, which may be empty; the fallback link is only used for
            // the share itself.
            user?.let { sendSharingLink(it?.referral_url.orEmpty(), shareType) }
        }

    }

    private fun sendSharingLink(sharingLink: String, shareType: String) {
        binding.progressCenter.visibility = View.VISIBLE

        // The reply is decoded like the email invite: from the body on success, from the error
        // body otherwise.
        viewModel.getShareLink(ShareLinkInvite(true, sharingLink)).observe(this, Observer {

            binding.progressCenter.visibility = View.GONE
            var response: ResponseNoData? = null

            if ((it?.data as? Response<*>)?.isSuccessful ?: false) {
                response = (it?.data as? Response<*>)?.body() as ResponseNoData?
            } else if ((it?.data as? Response<*>)?.isSuccessful?.not() ?: false) {
                try {
                    val temp = Gson().fromJson((it?.data as Response<*>)?.errorBody()?.string(), ResponseNoData::class.java)
                    response = temp
                } catch (e: Exception) {
                }
            }


            // Only a confirmed success sets isReferralSent and shares. Failed or unreadable
            // replies just hide the spinner, so the next tap tries the request again.
            if (response?.success==true) {
                isReferralSent = true
                user?.let {
                    val link = if (it.referral_url.isNullOrEmpty()) "https://www.shop.example" + "/register/" + BaseApplication.getPrefHelper().username else it.referral_url.orEmpty()
                    if (shareType.equals("share")) {
                        Utils.goShare(this, link)
                    } else {
                        BottomSheetShareQR.show(this, link)
                    }
                }
            }

        })


    }

    /**
     * Records the tour as visited on the server as soon as it is shown, so skipping it partway
     * still counts as seen. Nothing is sent when no newUserId is stored.
     */
    private fun setCoachMarkVisited(){
        if (BaseApplication.getPrefHelper().newUserId != null) {
            val coachMarkFlagDataModel = CoachMarkFlagDataModel(
                arrayListOf("sociolla_get_member_tour")
            )
            viewModel.setCoachMarkVisited(
                BaseApplication.getPrefHelper().newUserId!!, coachMarkFlagDataModel
            )
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun showCoachMark() {
        // Block user scrolling while the coach mark is shown
        binding.nestedScrollView.setOnTouchListener(@SuppressLint("ClickableViewAccessibility")
        object : View.OnTouchListener {
            // Consuming every touch stops manual scrolling, so the highlighted views stay lined up
            // with the content underneath. Skip or Done removes this listener.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }
        })

        setCoachMarkVisited()

        // Repeats updateView's points choice so the intro overlay shows the same number as the
        // reward card.
        var points="0"

        if (BaseApplication.getPrefHelper().isCountryVN){
            user?.totalPointsByRefferalsVi?.let{
                points=it
            }
        }else{
            user?.totalPointsByRefferalsId?.let{
                points=it
            }
        }

        if (BaseApplication.getPrefHelper().isCountryVN) {
            binding.textViewPointsIntro.text = points
            binding.imgPointsIntro.visibility = View.VISIBLE
        } else {
            binding.textViewPointsIntro.text = user?.total_referrals
            binding.imgPointsIntro.visibility = View.GONE
        }

        binding.layoutIntroDialogSkip.setOnClickListener({
            binding.layoutIntro.visibility = View.GONE
            binding.toolBarDim.visibility = View.GONE
            // Posted so the scroll back to the top and the touch unblock run on the next frame,
            // after the overlay is hidden.
            binding.nestedScrollView.post(Runnable {
                kotlin.run {
                    binding.nestedScrollView.smoothScrollTo(
                        0,
                        0
                    )
                    binding.nestedScrollView.setOnTouchListener(null)
                }
            })

        })


        // Waits 100 ms before showing the overlay, then fades the overlay and dim in over 900 ms
        // after a further 100 ms.
        binding.layoutIntro.postDelayed(
            Runnable {
                run {
                    binding.layoutIntro.visibility = View.VISIBLE
                    binding.toolBarDim.visibility = View.VISIBLE

                    animateView(binding.layoutIntro, 900, 100)
                    animateView(binding.toolBarDim, 900, 100)

                    // Posted so rewardInfo's position and height are measured before the step-1
                    // dialog is placed just below it and the highlight is laid over it.
                    binding.layoutIntro.post(Runnable {
                        run {


                            binding.layoutIntroDialogCount.text = "1/2"
                            binding.layoutIntroDialog.y = binding.rewardInfo.y + binding.rewardInfo.height

                            binding.layoutIntroRewardInfo.y = binding.rewardInfo.y

                            binding.layoutIntroDialog.visibility = View.VISIBLE
                            binding.layoutIntroRewardInfo.visibility = View.VISIBLE

                            animateView(binding.layoutIntroDialog)
                            animateView(binding.layoutIntroRewardInfo)


                        }
                    })

                    // Step 2 retitles the dialog and hides Skip, then scrolls so the invite
                    // section sits below the dialog, the reward card and two 16dp margins. For
                    // example, with the section at y=1200, the dialog 300 px tall, the card 200 px
                    // and 16dp = 48 px, the target is 1200 − (300 + 200 + 96) = 604.
                    binding.layoutIntroDialogNext.setOnClickListener {

                        binding.layoutIntroDialogTitle.text =
                            context.getString(R.string.get_member_intro_step2_title)
                        binding.layoutIntroDialogDesc.text =
                            context.getString(R.string.get_member_intro_step2_desc)
                        binding.layoutIntroDialogCount.text = "2/2"
                        binding.layoutIntroDialogNext.text = context.getString(R.string.done_text)
                        binding.layoutIntroDialogSkip.visibility = View.INVISIBLE

                        binding.nestedScrollView.post(Runnable {
                            kotlin.run {
                                binding.nestedScrollView.smoothScrollTo(
                                    binding.sectionInvite.x.toInt(),
                                    (binding.sectionInvite.y.toInt() - (binding.layoutIntroDialog.height + binding.rewardInfo.height + resources.getDimension(
                                        R.dimen.size_16dp
                                    ) * 2)).toInt()
                                )
                                binding.layoutIntroRewardInfo.visibility = View.GONE
                                // Places the dialog directly above the invite section and the
                                // highlight over it, using the layout position before the scroll.
                                binding.layoutIntroDialog.y = binding.sectionInvite.y - binding.layoutIntroDialog.height
                                binding.layoutIntroInviteInfo.y = binding.sectionInvite.y
                                binding.layoutIntroInviteInfo.visibility = View.VISIBLE
                                animateView(binding.layoutIntroDialog)
                                animateView(binding.layoutIntroInviteInfo)
                            }
                        })

                        // Replaces this Next handler, so the second press ends the tour instead of
                        // repeating step 2.
                        binding.layoutIntroDialogNext.setOnClickListener {
                            binding.nestedScrollView.smoothScrollTo(
                                0,
                                0
                            )
                            binding.layoutIntro.visibility = View.GONE
                            binding.toolBarDim.visibility = View.GONE
                            binding.nestedScrollView.setOnTouchListener(null)

                        }
                    }

                }
            },
            100
        )


    }


    /**
     * Alpha is set to 0 first so that alphaBy(1) ends fully opaque. The defaults give a 500 ms
     * fade after a 500 ms delay.
     */
    private fun animateView(
        view: View,
        dur: Long = 500,
        delay: Long = 500
    ) {
        view.setAlpha(0F);
        view.animate().alphaBy(1.0f).setDuration(dur).setStartDelay(delay).start();
    }




    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, since the request asks for the contacts permission
        // alone. A denial does nothing.
        if (requestCode == READ_CONTACT_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            InviteFriendsActivity.start(this)
        }

    }


}
