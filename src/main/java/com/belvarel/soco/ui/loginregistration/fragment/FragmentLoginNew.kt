/*
 * Runs the login screen: email/password and Facebook sign-in, the guest-shopping entry, error
 * display and the hand-off after a successful login. Both sign-in paths end in
 * handleLoginResponse. It either loads the user (onLoginSuccess or userNameBlank), optionally
 * merges guest data (mergeNonLogin) and then leaves, or it sends the user to profile completion.
 * Leaving goes through openHomeIntent, which either posts EventBus events for the screen that
 * opened login or starts a fresh task, then finishes the host activity. Requests return LiveData
 * from LoginViewModel. ctx, set in onAttach, is the host activity used for casts, resources and
 * finishing.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.messaging.FirebaseMessaging
import com.belvarel.soco.R
import com.belvarel.soco.activity.CompleteProfileActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentLoginNewBinding
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.FacebookLoginRequest
import com.belvarel.soco.model.LoginPojo
import com.belvarel.soco.model.PostLoginAddProductEvent
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.PostLoginStorePageEvent
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity
import com.belvarel.soco.ui.shopasguest.ShopAsGuestLoginActivity
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.MaskSubscriptionDialog
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Ties the guest-shopping launch in guestLoginClickAction to the RESULT_OK check in
 * onActivityResult. Results with any other code go to the Facebook callback manager.
 */
const val GUEST_Login_REQUEST_CODE = 123

/**
 * Is itself the click listener for the login button, the Facebook row, forgot-password,
 * activate-account and the password eye, and the focus listener for both input fields. onClick and
 * onFocusChange dispatch by view id.
 */
class FragmentLoginNew : Fragment(), View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Token from the last successful Facebook SDK login. It is kept so a pending Facebook
     * registration can be handed to the container activity.
     */
    private var accessToken: AccessToken? = null
    /**
     * True while the password is shown as plain text; only the eye button in onClick flips it.
     */
    private var isvisible: Boolean = false
    /**
     * Taken from the screen_location argument. It is sent with login requests and checked against
     * seeMoreReviewPage in openHomeIntent.
     */
    private var screenLocation: String = ""
    /**
     * When true, onViewCreated shows the profile-completed banner once.
     */
    private var isProfileCompletedPOS: Boolean = false
    /**
     * When true, onViewCreated opens the phone-number registration bottom sheet.
     */
    private var isOpenRegisBottomSheet: Boolean = false
    /**
     * When true, openHomeIntent posts result events for the screen that opened login instead of
     * starting a new task.
     */
    private var backToPreviousScreen: Boolean = false
    /**
     * Assigned in onAttach. Every member that reads it relies on the fragment already being
     * attached.
     */
    lateinit var ctx: Context
    private lateinit var binding: FragmentLoginNewBinding
    /**
     * Created in initViews before setFbLoginCallback reads it with !!. onActivityResult forwards
     * non-guest results to it.
     */
    private var callbackManager: CallbackManager? = null
    private lateinit var viewModel: LoginViewModel
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is passed only for layout parameters; the view is not attached to it here.
        binding = FragmentLoginNewBinding.inflate(layoutInflater, container, false)
        // Scoped to the fragment, so the same view model survives view recreation while the
        // fragment lives.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // onCreateView can run again for the same fragment, while unregistering happens only in
        // onDestroy. The check avoids registering the same subscriber twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or key gives false or an empty string.
        backToPreviousScreen = arguments?.getBoolean("BACK_TO_PREVIOUS_SCREEN") ?: false
        isProfileCompletedPOS = arguments?.getBoolean("is_profile_completed_POS") ?: false
        isOpenRegisBottomSheet = arguments?.getBoolean("isOpenRegisBottomSheet") ?: false
        screenLocation = arguments?.getString("screen_location") ?: ""
        // Views and listeners are wired before the guest row and banners, which use the same
        // binding.
        initViews()
        guestLoginClickAction()

        BaseApplication.screenTracker("Login Screen")
        // The banner hides itself after 2000 ms (see handleSuccessMessage).
        if (isProfileCompletedPOS) {
            ctx.resources?.getString(R.string.profile_completed_login_now)?.let { message ->
                handleSuccessMessage(message)
            }
        }
        if (isOpenRegisBottomSheet) {
            context?.let { BottomSheetRegisterPhoneNumber.show(it) }
        }
    }

    private fun guestLoginClickAction() {
        // The guest row is shown only if the host is the container activity, its isGuestLogin is
        // true and the stored country check passes. Under any other host the row keeps its layout
        // visibility.
        if (activity is LoginRegistrationContainerActivity) {
            (activity as? LoginRegistrationContainerActivity)?.apply {
                if (isGuestLogin == true && BaseApplication.prefHelper.isCountryID()) {
                    binding.shopAsGuestLl.visibility = View.VISIBLE
                } else {
                    binding.shopAsGuestLl.visibility = View.GONE
                }
            }
        }
        // The result comes back in onActivityResult; RESULT_OK there leads straight to
        // openHomeIntent.
        binding.shopAsGuestLl.setOnClickListener {
            val intent = Intent(ctx, ShopAsGuestLoginActivity::class.java)
            startActivityForResult(intent, GUEST_Login_REQUEST_CODE)
        }
    }

    private fun initViews() {
        showVoucherImage()
        // Must exist before setFbLoginCallback, which dereferences it with !!.
        callbackManager = CallbackManager.Factory.create()
        // Requests only the email permission and forces the SDK's web login flow.
        binding.loginButton.permissions = listOf("email")
        binding.loginButton.loginBehavior = LoginBehavior.WEB_ONLY
        setFbLoginCallback()

        binding.apply {
            // All clicks go to this fragment's onClick, which branches on the view id.
            buttonLogin.setOnClickListener(this@FragmentLoginNew)
            loginButtonLL.setOnClickListener(this@FragmentLoginNew)
            lupaPassword.setOnClickListener(this@FragmentLoginNew)
            labelActivateAccount.setOnClickListener(this@FragmentLoginNew)
            passwordVisible.setOnClickListener(this@FragmentLoginNew)
            username.onFocusChangeListener = this@FragmentLoginNew
            password.onFocusChangeListener = this@FragmentLoginNew
            // Each field gets its own watcher, so afterTextChanged can tell from the view id which
            // layout to clear.
            username.addTextChangedListener(ValidationType(username))
            password.addTextChangedListener(ValidationType(password))
        }
        // Only the VN build shows the policy sentence with its terms and privacy links.
        if (BaseApplication.prefHelper.isCountryVN()) {
            spannable() // bolt spannable text vn
        }
    }

    private fun setFbLoginCallback() {
        // The SDK delivers results to this callback after callbackManager receives them in
        // onActivityResult.
        binding.loginButton.registerCallback(callbackManager!!, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                onRegisterCallback(loginResult)
            }

            override fun onCancel() {
                // Cancelling only shows a toast; the Facebook buttons stay visible.
                Toast.makeText(ctx, "Login Cancelled", Toast.LENGTH_LONG).show()
            }

            override fun onError(exception: FacebookException) {
                exception.printStackTrace()
                // The failure is shown as a snackbar anchored to the Facebook button.
                SnackBarUtils.onFailed(
                    binding.loginButton,
                    getString(R.string.failed_try_later)
                )
            }
        })
    }

    //Facebook callback
    private fun onRegisterCallback(result: LoginResult?) {
        // Both Facebook entry points and the divider are hidden once a token arrives. Nothing in
        // this fragment shows them again.
        binding.loginButton.visibility = View.GONE
        binding.loginButtonLL.visibility = View.GONE
        binding.orLayout.visibility = View.GONE
        accessToken = result?.accessToken
        var token: String?
        LoginManager.getInstance().logOut()
        BaseApplication.prefHelper.apply {
            // Picks the attribution source. url_click selects the utm_* keys; otherwise
            // registration_url_click selects the registration_utm_* keys; otherwise no utm values
            // are sent. Example: url_click false, registration_url_click true and an empty
            // screenLocation give a request with the token and the three registration_utm values
            // but no screen_location.
            if (readFromPreferencesBoolean("url_click", false)) {
                // into deeplink case
                if (screenLocation.isEmpty()) {
                    token = result?.accessToken?.token
                    val utmsource =
                        BaseApplication.prefHelper.readFromPreferences("utm_source", "")
                    val utmmedium =
                        BaseApplication.prefHelper.readFromPreferences("utm_medium", "")
                    val utmcampaign =
                        BaseApplication.prefHelper.readFromPreferences("utm_campaign", "")

                    loginWithFacebook(
                        FacebookLoginRequest(
                            token,
                            utm_source = utmsource, utm_medium = utmmedium, utm_campaign = utmcampaign
                        )
                    )
                } else {
                    token = result?.accessToken?.token
                    val utmsource =
                        BaseApplication.prefHelper.readFromPreferences("utm_source", "")
                    val utmmedium =
                        BaseApplication.prefHelper.readFromPreferences("utm_medium", "")
                    val utmcampaign =
                        BaseApplication.prefHelper.readFromPreferences("utm_campaign", "")
                    loginWithFacebook(
                        FacebookLoginRequest(
                            token,
                            screen_location = screenLocation,
                            utm_source = utmsource, utm_medium = utmmedium, utm_campaign = utmcampaign
                        )
                    )
                }
            } else if (readFromPreferencesBoolean("registration_url_click", false)) {
                // when from registration deeplink
                if (screenLocation.isEmpty()) {
                    token = result?.accessToken?.token
                    val utmsource =
                        BaseApplication.prefHelper.readFromPreferences("registration_utm_source", "")
                    val utmmedium =
                        BaseApplication.prefHelper.readFromPreferences("registration_utm_medium", "")
                    val utmcampaign =
                        BaseApplication.prefHelper.readFromPreferences("registration_utm_campaign", "")

                    loginWithFacebook(
                        FacebookLoginRequest(
                            token,
                            utm_source = utmsource, utm_medium = utmmedium, utm_campaign = utmcampaign
                        )
                    )
                } else {
                    token = result?.accessToken?.token
                    val utmsource =
                        BaseApplication.prefHelper.readFromPreferences("registration_utm_source", "")
                    val utmmedium =
                        BaseApplication.prefHelper.readFromPreferences("registration_utm_medium", "")
                    val utmcampaign =
                        BaseApplication.prefHelper.readFromPreferences("registration_utm_campaign", "")

                    loginWithFacebook(
                        FacebookLoginRequest(
                            token,
                            screen_location = screenLocation,
                            utm_source = utmsource, utm_medium = utmmedium, utm_campaign = utmcampaign
                        )
                    )
                }
            } else {
                // normal registration case
                if (screenLocation.isEmpty()) {
                    token = result?.accessToken?.token
                    loginWithFacebook(
                        FacebookLoginRequest(
                            token
                        )
                    )
                } else {
                    token = result?.accessToken?.token
                    loginWithFacebook(
                        FacebookLoginRequest(
                            token,
                            screen_location = screenLocation
                        )
                    )
                }
            }
        }
    }

    /*
     * Call login facebook api.
     */
    private fun loginWithFacebook(fb: FacebookLoginRequest) {
        // Swaps the login button for the progress bar until a response path hides it again.
        showLoading(true)
        // Tied to viewLifecycleOwner, so responses stop arriving once this fragment's view is
        // destroyed.
        viewModel.loginWithFacebook(fb).observe(viewLifecycleOwner) { resource ->
            if (resource.data?.user?.isFbRegisteredPending == true) {
                (ctx as? LoginRegistrationContainerActivity)?.openFragmentRegistrationPageFromFB(
                    accessToken,
                    screenLocation
                )
            } else {
                // Every other Facebook reply goes through the same handling as email login, tagged
                // facebook for analytics.
                handleLoginResponse(resource, "facebook")
            }
        }
    }

    /*Call login api here By email id and password.*/
    private fun onLogin() {
        // Stays visible until handleLoginResponse or a later step hides it.
        showLoading(true)
        // The username is trimmed and the password is sent as typed. The observer follows the
        // fragment's lifecycle, not the view's.
        viewModel.login(
            binding.username.text.toString().trim(), binding.password.text.toString(),
            screenLocation
        ).observe(this) { loginResource ->
            handleLoginResponse(loginResource, "email")
        }
    }

    /**
     * Loads the full profile with the Bearer token and the client user id from the login reply.
     * The stored username is sent only when it, userId and token are all non-empty; otherwise an
     * empty name is sent. Example: a stored name but an empty token sends "".
     */
    private fun onLoginSuccess(token: String, userId: String?) {
        val userName =
            if (!BaseApplication.prefHelper.getUsername()
                    .isNullOrEmpty() && !userId.isNullOrEmpty() && token.isNotEmpty()
            ) BaseApplication.prefHelper.getUsername() ?: "" else ""
        // Loading hides on any reply. On success, a pending guest merge runs first; otherwise the
        // 2-second success banner shows and then the screen is left. Any other status shows the
        // general error.
        viewModel.getUserProfile(userName, userId!!, token).observe(this) { response ->
            showLoading(false)
            if (response?.status == ResponseStatus.SUCCESS) {
                if (BaseApplication.prefHelper.isNonLoginMergeApi()) {
                    mergeNonLogin(
                        BaseApplication.prefHelper.getNewUserId(),
                        BaseApplication.prefHelper.getEmail(),
                        true
                    )
                } else {
                    redirectToHomeIntent()
                }
            } else {
                showError(getString(R.string.error_general))
            }
        }
    }

    /**
     * Used when no username is stored. It fetches the current user, saves the session through
     * setDataResponse, then merges guest data or leaves at once without the success banner. If no
     * data comes back, only the loading indicator is hidden and no error is shown.
     */
    private fun userNameBlank(token: String?, userId: String?) {
        viewModel.getUserMe(userId!!, token ?: "").observe(this) { loginUsingTokenResource ->
            if (loginUsingTokenResource?.data != null) {
                setDataResponse(loginUsingTokenResource.data!!, token, userId)
                if (BaseApplication.prefHelper.isNonLoginMergeApi()) {
                    mergeNonLogin(userId, loginUsingTokenResource.data!!.email, false)
                } else {
                    showLoading(false)
                    openHomeIntent()
                }
            } else {
                showLoading(false)
            }
        }
    }

    /**
     * Copies the fetched user into preferences: the profile-completion flag, beauty points and the
     * login session.
     */
    private fun setDataResponse(data: UserPojoNew, token: String?, userId: String?) {
        // The flag is written only when both lists are non-null. Both non-empty writes false;
        // otherwise true. Example: beauty [x] and interest [] writes true; a null interest leaves
        // the old value.
        if (data.beauty != null && data.interest != null) {
            if (data.beauty!!.isNotEmpty() && data.interest!!.isNotEmpty()) {
                BaseApplication.prefHelper.saveToPreferenceBoolean(
                    "not_completing_user_profile",
                    false
                )
            } else BaseApplication.prefHelper.saveToPreferenceBoolean(
                "not_completing_user_profile",
                true
            )
        }
        BaseApplication.prefHelper.saveToPreference(
            "beauty_point",
            data.pointbeauty
        )
        // The display name is the first and last name joined by one space.
        BaseApplication.prefHelper.createLoginSession(
            data.firstNameNew + " " + data.lastNameNew,
            data.userNameNew,
            userId,
            token,
            data.image,
            data.email
        )
    }

    /**
     * Routes a login reply; only the first matching case runs. With a stored username and
     * non-empty names, the profile loads. If all four user fields are present, profile completion
     * opens. With no stored username, the user is fetched. Any other success only hides loading. A
     * failed or empty reply goes to showError.
     */
    private fun handleLoginResponse(loginResource: Resource<LoginPojo>?, loginType: String) {
        if (loginResource?.status == ResponseStatus.SUCCESS && loginResource.data != null) {
            // A null first or last name still passes these != "" checks; only an empty string
            // fails them.
            if (!BaseApplication.prefHelper.getUsername()
                    .isNullOrEmpty() && loginResource.data?.user?.firstname != "" && loginResource.data?.user?.lastname != ""
            ) {
                var token = ""
                // The server token becomes "Bearer " plus the token. An empty server token leaves
                // "", which then makes onLoginSuccess send no username.
                if (loginResource.data?.token != "") token =
                    "Bearer " + loginResource.data?.token
                onLoginSuccess(token, loginResource.data?.user?.clients?.sociolla?.userId)
                // Analytics for a completed login and the user's identity are sent right after the
                // profile request starts, without waiting for it.
                MixPanelEvent.SetUserAttributes.sendLogInCompletedData(
                    loginType,
                    loginResource.data?.user?.email, loginResource.data?.user?.id,
                    screenLocation
                )
                MixPanelEvent.SetUserAttributes.sendIdentifyIDData(
                    loginResource.data?.user?.id, loginResource.data?.user?.email
                )
            } else if (loginResource.data!!.user?.username != null && loginResource.data!!.user?.email != null && loginResource.data!!.user?.firstname != null && loginResource.data!!.user?.lastname != null) {
                // Reached when the first case fails and username, email, first and last name are
                // all non-null. Because this check comes before the no-username case, an empty
                // stored username with all four fields set opens profile completion, not
                // userNameBlank. A failed push-token task passes an empty device token. The
                // callback does nothing if the fragment was detached meanwhile.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (!isAdded) return@addOnCompleteListener
                    onUserNameBlank(
                        loginResource.data!!.user?.username!!,
                        loginResource.data!!.user?.email!!,
                        if (task.isSuccessful) task.result ?: "" else "",
                        loginResource.data!!.user?.firstname!!,
                        loginResource.data!!.user?.lastname!!
                    )
                }
            } else if ((BaseApplication.prefHelper.getUsername()
                    .isNullOrEmpty()) && loginResource.data != null
            ) {
                // Used when no username is stored and some user field is missing. The Bearer
                // prefix is added as in the first case.
                var token: String? = ""
                if (loginResource.data?.token != "") token =
                    "Bearer " + loginResource.data?.token
                showLoading(true)
                // The success snackbar shows before the user fetch; loading stays on until
                // userNameBlank gets a reply.
                SnackBarUtils.onSuccessFailureColor(
                    binding.root,
                    getString(R.string.login_success_msg),
                    R.color.colorSuccess
                )
                userNameBlank(
                    token,
                    loginResource.data?.user?.clients?.sociolla?.userId
                )
            } else {
                // A successful reply that matches no case only hides loading, with no message.
                showLoading(false)
            }
        } else {
            showLoading(false)
            // A null message falls through to showError's general error.
            showError(loginResource?.message)
        }
    }

    /**
     * Passes the login data to CompleteProfileActivity as extras and finishes the host activity,
     * so back does not return to login.
     */
    private fun onUserNameBlank(
        username: String, email: String, device_token: String,
        firstName: String, lastName: String
    ) {
        showLoading(false)
        val intent = Intent(ctx, CompleteProfileActivity::class.java)
        intent.putExtra("username", username)
        intent.putExtra("email", email)
        intent.putExtra("deviceToken", device_token)
        intent.putExtra("firstName", firstName)
        intent.putExtra("lastName", lastName)
        startActivity(intent)
        (ctx as AppCompatActivity).finish()
    }

    private fun mergeNonLogin(userId: String?, userEmail: String?, isFromLoginSuccess: Boolean) {
        // When either userId or userEmail is null or empty, no request is made. Loading is then
        // hidden and navigation happens without merging.
        if (!userId.isNullOrEmpty() && !userEmail.isNullOrEmpty()) {
            // On reply, loading is hidden. Success clears is_non_login_merge; failure shows the
            // error. Either way navigation continues: isFromLoginSuccess picks the
            // banner-then-leave path, otherwise the screen is left at once.
            viewModel.mergeNonLogin(Utils.getUserTokenForNonLogin(), userId, userEmail)
                .observe(this) {
                    showLoading(false)
                    if (it?.status == ResponseStatus.SUCCESS) {
                        BaseApplication.prefHelper.saveToPreference(
                            "is_non_login_merge",
                            false
                        )
                    } else {
                        showError(it?.message)
                    }
                    if (isFromLoginSuccess) {
                        redirectToHomeIntent()
                    } else {
                        showLoading(false)
                        openHomeIntent()
                    }
                }
        } else {
            showLoading(false)
            if (isFromLoginSuccess) {
                redirectToHomeIntent()
            } else {
                openHomeIntent()
            }
        }
    }

    /**
     * Shows the login-success banner, then leaves after a delay.
     */
    private fun redirectToHomeIntent() {
        loginMessage()
        // The 2000 ms delay keeps the banner from loginMessage visible; it is hidden just before
        // openHomeIntent finishes the activity.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.includeErrorDisplay.root.visibility = View.GONE
            openHomeIntent()
        }, 2000)
    }

    /**
     * Leaves the login flow. Either it posts events back to the screen that opened login, or it
     * starts a new task. In both cases the host activity finishes at the end.
     */
    private fun openHomeIntent() {
        var appShortCut: String? = ""
        var productAddToBag: Product? = null
        var voucherPosition: Int = -1
        var isFromPdp: Boolean = false
        var eventFromPdp: PostLoginAddProductEvent? = null
        // Under any other host the defaults stay: no product, voucher -1, not from the product
        // page, empty shortcut.
        if (activity is LoginRegistrationContainerActivity) {
            (activity as? LoginRegistrationContainerActivity)?.let {
                productAddToBag = it.productAddToBag
                voucherPosition = it.voucherPosition
                isFromPdp = it.isFromPdp
                eventFromPdp = it.eventFromPDP
                appShortCut = it.appShortCut
            }
        }
        if (backToPreviousScreen) {
            // PostLoginEvent is posted for every caller except seeMoreReviewPage.
            if (screenLocation != "seeMoreReviewPage") {
                EventBus.getDefault().post(PostLoginEvent())
            }
            // At most one follow-up event is posted, in this order: the stored product-page event
            // if isFromPdp, else an add-to-bag event for productAddToBag, else a store-page event
            // when voucherPosition is not -1. Example: isFromPdp false, no product and
            // voucherPosition 2 post PostLoginStorePageEvent(2).
            if (isFromPdp) {
                eventFromPdp?.let {
                    EventBus.getDefault().post(it)
                }
            } else {
                productAddToBag?.let {
                    val eventPostLogin =
                        PostLoginAddProductEvent(it)
                    EventBus.getDefault().post(eventPostLogin)
                } ?: run {
                    if (voucherPosition != -1) {
                        val postLoginStorePageEvent =
                            PostLoginStorePageEvent(voucherPosition)
                        EventBus.getDefault().post(postLoginStorePageEvent)
                    }
                }
            }

        } else {
            // Builds the launch for a fresh task and sets the coach preference to true before
            // starting it.
            EventBus.getDefault().post(MessageEvent(MessageEvent.LOGIN_REISTRATION_ENABLED))
            val intent = Intent(BaseApplication.context, SocoActivity::class.java)
            BaseApplication.prefHelper.saveToPreference("coach", true)
            productAddToBag?.let { intent.putExtra("add_product_bag", it) }
            // Only the shortcut value "1" adds an empty slugname and the current screen name.
            if (appShortCut == "1") {
                intent.putExtra("slugname", "")
                intent.putExtra("screen_name", screenLocation)
            }
            intent.putExtra("is_from_login", true)
            // Clears the existing task, so the started activity becomes its root.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // startActivity is skipped once the fragment is detached, for example when reached
            // after the 2000 ms delay. The finish below still runs.
            if (isAdded) {
                startActivity(intent)
            }
        }
        (ctx as AppCompatActivity).finish()
    }

    /**
     * Fills the retry panel with a message whose reset-password phrase is coloured, bold when the
     * font loads, and opens forgot-password when tapped.
     */
    private fun passwordSpannableText() {
        val passwordspan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                (ctx as LoginRegistrationContainerActivity).openFragmentForgotPassword()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(ctx, R.color.bg_pd_filled)
            }
        }
        val text = resources.getString(R.string.lupa_password_full_msg)
        val lupaPassword = resources.getString(R.string.reset_password)
        // The span covers the first occurrence of the phrase. Example: a 14-character phrase
        // starting at index 10 gives the range 10 to 24.
        val start: Int = text.indexOf(lupaPassword)
        val end: Int = start + lupaPassword.length
        val plainPassword: Typeface? = Utils.getFont(ctx, R.font.lato_bold_xml)
        val ssBuilder = SpannableStringBuilder(
            text
        )
        val fcsPassword =
            ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.bg_pd_filled))
        ssBuilder.setSpan(
            fcsPassword,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The bold typeface is applied only if the font resource could be loaded.
        if (plainPassword != null) {
            ssBuilder.setSpan(
                CustomTypefaceSpan("", plainPassword), start, end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        ssBuilder.setSpan(
            passwordspan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what makes the ClickableSpan react to taps.
        binding.includeLoginReattampt.reattamptSpannableText.text = ssBuilder
        binding.includeLoginReattampt.reattamptSpannableText.movementMethod =
            LinkMovementMethod.getInstance()
        binding.includeLoginReattampt.reattamptSpannableText.movementMethod =
            LinkMovementMethod.getInstance()

    }

    /**
     * Maps a server message to UI by comparing it, ignoring case, with string resources; the first
     * match wins. The username case marks the username field. The password and locked cases show
     * the timed banner, and the last two also open the retry panel. Quick registration opens a
     * dialog, and the removed-account case shows the retry panel with a mail link.
     */
    private fun showError(errorMessage: String?) {
        // The retry panel is hidden first, so it stays visible only for the branches that show it
        // again.
        binding.includeLoginReattampt.root.setVisibility(View.GONE)
        when {
            errorMessage.equals(getString(R.string.username_not_found), true) -> {
                binding.inputLayoutUsername.error = getString(R.string.username_not_found_1)
                binding.inputLayoutUsername.setHintTextAppearance(R.style.TextInputLayout_Error)
            }
            errorMessage.equals(getString(R.string.incorrect_passowrd), true) -> {
                val displayErrorMesage = getString(R.string.incorrect_passowrd_login)
                handleErrorView(displayErrorMesage)
            }
            errorMessage.equals(getString(R.string.login_lupa_password), true) -> {
                val displayErrorMesage = getString(R.string.lupa_password_display)
                handleErrorView(displayErrorMesage)
            }
            errorMessage.equals(getString(R.string.silakan_lupa_password), true) -> {
                binding.includeLoginReattampt.root.setVisibility(View.VISIBLE)
                val displayErrorMesage = getString(R.string.incorrect_passowrd_login)
                handleErrorView(displayErrorMesage)
                passwordSpannableText()
            }
            errorMessage.equals(getString(R.string.account_loacked), true) -> {
                binding.includeLoginReattampt.root.setVisibility(View.VISIBLE)
                val displayErrorMesage = getString(R.string.incorrect_passowrd_login)
                handleErrorView(displayErrorMesage)
                reAttemptSpannableText()

            }
            errorMessage.equals(getString(R.string.quick_registration), true) -> {
                ctx.let {
                    quickRegistrationDialog(it)
                }
            }
            errorMessage.equals(getString(R.string.user_already_removed), true) -> {
                binding.includeLoginReattampt.root.setVisibility(View.VISIBLE)
                userAlreadyRemovedSpannableText()
            }
            else -> {
                // Unmatched messages show as they are; a null or empty one becomes the general
                // error.
                if (errorMessage.isNullOrEmpty()) {
                    SnackBarUtils.onFailed(
                        binding.root,
                        getString(R.string.error_general)
                    )
                } else {
                    SnackBarUtils.onFailed(binding.root, errorMessage)
                }
            }
        }
    }

    /**
     * Shows a non-cancellable confirmation with a single OK button. OK resends quick registration
     * for the typed username.
     */
    private fun quickRegistrationDialog(ctx: Context) {
        // Stores ctx in MaskSubscriptionDialog's shared context field; the rest of this method
        // reads it back from there.
        MaskSubscriptionDialog.context = ctx
        val inflater = LayoutInflater.from(MaskSubscriptionDialog.context)
        val view = inflater.inflate(R.layout.dialog_brandon, null)
        val titledialog = view.findViewById<View>(R.id.title_dialog) as TextViewBrandon
        val descdialog = view.findViewById<View>(R.id.desc_dialog) as TextViewBrandon

        val okdialog = view.findViewById<View>(R.id.yes_dialog) as TextViewBrandon
        val cancel_dialog = view.findViewById<View>(R.id.no_dialog) as TextViewBrandon

        // The dialog offers only OK.
        cancel_dialog.visibility = View.GONE

        val builder = AlertDialog.Builder(MaskSubscriptionDialog.context)
        builder.setCancelable(false)
        builder.setView(view)
        val dialog = builder.create()
        titledialog.text =
            MaskSubscriptionDialog.context.resources.getString(R.string.confirmation_title)
        titledialog.setTextSize(14f)
        titledialog.setTextColor(
            ContextCompat.getColor(
                MaskSubscriptionDialog.context,
                R.color.black
            )
        )
        titledialog.setFont("brandon_text_bold")
        titledialog.setLetterSpacing(0.15f)
        descdialog.text =
            MaskSubscriptionDialog.context.resources.getString(R.string.registration_link_txt)
        descdialog.setTextSize(14f)
        descdialog.setTextColor(
            ContextCompat.getColor(
                MaskSubscriptionDialog.context,
                R.color.black
            )
        )
        descdialog.setFont("lato_regular")
        descdialog.setLineSpacing(
            MaskSubscriptionDialog.context.resources.getDimension(R.dimen.size_9sp),
            1f
        )
        okdialog.text = MaskSubscriptionDialog.context.resources.getString(R.string.ok)
        okdialog.setTextSize(14f)
        okdialog.setTextColor(
            ContextCompat.getColor(
                MaskSubscriptionDialog.context,
                R.color.colorDarkPink
            )
        )
        okdialog.setFont("brandon_text_bold")
        okdialog.setLetterSpacing(0.14f)
        okdialog.setOnClickListener { view1: View? ->
            dialog.dismiss()
            // The resend result is not observed here; the user gets no further feedback from this
            // fragment.
            viewModel.quickRegisterResend(binding.username.text.toString().trim())
        }
        dialog.show()
    }

    /**
     * Same layout as passwordSpannableText, but the account-cannot-be-accessed message links its
     * email phrase to the container's mail action.
     */
    private fun userAlreadyRemovedSpannableText() {
        val removedSpan = object : ClickableSpan() {
            // With a host other than the container activity, the safe cast makes the tap do
            // nothing.
            override fun onClick(widget: View) {
                (ctx as? LoginRegistrationContainerActivity)?.sendMailToSociolla()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(ctx, R.color.bg_pd_filled)
            }
        }
        val text = resources.getString(R.string.account_cannot_accesssed)
        val reatempSpan = resources.getString(R.string.email_to)
        val start: Int = text.indexOf(reatempSpan)
        val end: Int = start + reatempSpan.length
        val plainPassword: Typeface? = Utils.getFont(ctx, R.font.lato_bold_xml)
        val ssBuilder = SpannableStringBuilder(
            text
        )
        val fcsPassword =
            ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.bg_pd_filled))
        ssBuilder.setSpan(
            fcsPassword,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (plainPassword != null) {
            ssBuilder.setSpan(
                CustomTypefaceSpan("", plainPassword), start, end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        ssBuilder.setSpan(
            removedSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.includeLoginReattampt.reattamptSpannableText.text = ssBuilder
        binding.includeLoginReattampt.reattamptSpannableText.movementMethod =
            LinkMovementMethod.getInstance()
        binding.includeLoginReattampt.reattamptSpannableText.movementMethod =
            LinkMovementMethod.getInstance()

    }

    /**
     * Fills the retry panel with the locked-account message, whose reset phrase links to
     * forgot-password.
     */
    private fun reAttemptSpannableText() {
        val reatempSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                (ctx as LoginRegistrationContainerActivity).openFragmentForgotPassword()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(ctx, R.color.bg_pd_filled)
            }
        }
        val text = resources.getString(R.string.attempt_login_full_5_time)
        val reatempSpans = resources.getString(R.string.reset_password_msg)

        val start: Int = text.indexOf(reatempSpans)
        val end: Int = start + reatempSpans.length
        val plainPassword: Typeface? = Utils.getFont(ctx, R.font.lato_bold_xml)
        val ssBuilder = SpannableStringBuilder(
            text
        )
        val fcsPassword =
            ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.bg_pd_filled))
        ssBuilder.setSpan(
            fcsPassword,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (plainPassword != null) {
            ssBuilder.setSpan(
                CustomTypefaceSpan("", plainPassword), start, end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        ssBuilder.setSpan(
            reatempSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.includeLoginReattampt.reattamptSpannableText.text = ssBuilder
        binding.includeLoginReattampt.reattamptSpannableText.movementMethod =
            LinkMovementMethod.getInstance()

    }

    /**
     * Shows the shared banner with the copy icon and hides it after 2000 ms.
     */
    private fun handleSuccessMessage(errorMessage: String = "") {
        with(binding.includeErrorDisplay) {
            root.visibility = View.VISIBLE
            errorImage.setImageResource(R.drawable.ic_code_copy)
            errorTextMessage.text = errorMessage
            Handler(Looper.getMainLooper()).postDelayed({
                binding.includeErrorDisplay.root.visibility = View.GONE
            }, 2000)
        }
    }

    /**
     * Shows a message in the same banner without changing its icon, then hides it after 2000 ms.
     */
    private fun handleErrorView(errorMessage: String = "") {
        with(binding.includeErrorDisplay) {
            root.visibility = View.VISIBLE
            val messageTxt = errorTextMessage
            // The VN build switches the banner text to its own font.
            if (BaseApplication.prefHelper.isCountryVN()) {
                messageTxt.typeface = Utils.getFont(ctx, R.font.svn_brandon_text_regular)
            }
            messageTxt.text = errorMessage
            Handler(Looper.getMainLooper()).postDelayed({
                binding.includeErrorDisplay.root.visibility = View.GONE
            }, 2000)
        }
    }

    /**
     * Shows the login-success banner with no timer; redirectToHomeIntent hides it.
     */
    private fun loginMessage() {
        with(binding.includeErrorDisplay) {
            root.visibility = View.VISIBLE
            errorImage.setImageResource(R.drawable.ic_login_sucess)
            val messageTxt = errorTextMessage
            if (BaseApplication.prefHelper.isCountryVN()) {
                messageTxt.typeface = Utils.getFont(ctx, R.font.svn_brandon_text_regular)
            }
            messageTxt.text = getString(R.string.login_success_msg)
        }
    }

    /**
     * Only one of the login button and the progress bar is visible at a time.
     */
    private fun showLoading(show: Boolean) {
        binding.buttonLogin.visibility = if (show) View.GONE else View.VISIBLE
        binding.progressLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Builds the VN policy sentence from five string parts joined by spaces. The second part is
     * styled and opens the terms page in a chooser; the fourth is styled and opens the privacy
     * page.
     */
    private fun spannable() {
        //terms and condition bolt text
        val textClick = ctx.getString(R.string.txt_download)
        val privacyUri: Uri
        val tnguserUri: Uri
        // The VN build and other builds use different page addresses.
        if (BaseApplication.prefHelper.isCountryVN()) {
            privacyUri = Uri.parse("https://vn.beautyshop.example/page/privacypolicy")
            tnguserUri = Uri.parse("https://vn.beautyshop.example/page/termsandconditions")
        } else {
            privacyUri = Uri.parse("https://www.beautyreview.example/page/privacypolicy")
            tnguserUri = Uri.parse("https://www.beautyreview.example/page/termsandconditions")
        }
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, privacyUri), textClick))
            }
        }
        val termsandUserSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, tnguserUri), textClick))
            }
        }
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(ctx.getString(R.string.registration_text_vn_1))
        // The start index is taken before the leading space is added, so each styled range
        // includes its space. Example: a 30-character first part puts the terms range from 30 to
        // the new end.
        val initialTextStartPosition = spannableStringBuilder.length
        spannableStringBuilder.append(" " + ctx.getString(R.string.registration_text_2_en))
        val amountTextForegroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                ctx,
                R.color.bg_pd_filled
            )
        )
        spannableStringBuilder.setSpan(
            amountTextForegroundColorSpan,
            initialTextStartPosition,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            initialTextStartPosition,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The terms link covers the second part and the privacy link the fourth, matching the
        // titles used in TermsAndConditionSpan and PrivacyPolicySpan.
        spannableStringBuilder.setSpan(
            termsandUserSpan,
            initialTextStartPosition,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(" " + ctx.getString(R.string.registration_text_3_vn))
        val inltialTextStart = spannableStringBuilder.length
        spannableStringBuilder.append(" " + ctx.getString(R.string.registration_text_4_en))
        val termForegroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                ctx,
                R.color.bg_pd_filled
            )
        )
        spannableStringBuilder.setSpan(
            termForegroundColorSpan,
            inltialTextStart,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            inltialTextStart,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            privacyPolicySpan,
            inltialTextStart,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(" " + ctx.getString(R.string.registration_text_vn_5))
        binding.textPolicy.visibility = View.VISIBLE
        binding.textPolicy.text = spannableStringBuilder
        // Required so the two clickable ranges receive taps.
        binding.textPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Chooses the voucher image for the VN build or for other builds.
     */
    private fun showVoucherImage() {
        if (BaseApplication.prefHelper.isCountryVN()) {
            binding.icLoginBoucherImg.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_bebas_vn))
        } else {
            binding.icLoginBoucherImg.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_bebas))
        }
    }

    /**
     * Handles taps on the views registered in initViews, by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonLogin -> {
                // Without a network connection, only a toast is shown and nothing is validated.
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    BaseApplication.eventTracker("Login Screen", "Login")
                    ctx.let { ctx ->
                        KeyboardUtils.hideSoftInput(ctx as AppCompatActivity)
                    }
                    // Clears errors from an earlier attempt before validating again.
                    binding.inputLayoutUsername.error = null
                    binding.inputLayoutPassword.error = null
                    // Both fields empty marks both fields. Otherwise the first empty field is
                    // marked and focused. Only two non-empty fields start onLogin.
                    if (binding.username.text.toString().isEmpty() && binding.password.text.toString()
                            .isEmpty()
                    ) { //No data in username and password
                        binding.inputLayoutUsername.error = getString(R.string.message_required_emails_1)
                        binding.inputLayoutPassword.error = getString(R.string.message_required_emails_1)
                        binding.inputLayoutUsername.setHintTextAppearance(R.style.TextInputLayout_Error)
                        binding.inputLayoutPassword.setHintTextAppearance(R.style.TextInputLayout_Error)
                    } else {
                        if (binding.username.text.toString().isEmpty()) { //No data in username
                            binding.inputLayoutUsername.error =
                                getString(R.string.message_required_emails_1)
                            binding.username.requestFocus()
                        } else if (binding.password.text.toString().isEmpty()) { //No data in password
                            binding.inputLayoutPassword.error =
                                getString(R.string.message_required_emails_1)
                            binding.password.requestFocus()
                        } else {
                            onLogin()
                        }
                    }
                } else {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                }
            }
            R.id.lupaPassword -> {
                BaseApplication.eventTracker("Login Screen", "Forgot Password")
                (ctx as LoginRegistrationContainerActivity).openFragmentForgotPassword()
            }
            R.id.passwordVisible -> {
                /*Handling password show & hide feature*/
                if (isvisible) {
                    isvisible = false
                    binding.password.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    binding.password.typeface = Utils.getFont(ctx, R.font.lato_regular_xml)
                    binding.password.setSelection(binding.password.length())
                    binding.passwordVisible.setImageResource(R.drawable.ic_password_hide)
                } else {
                    isvisible = true
                    binding.password.inputType = InputType.TYPE_CLASS_TEXT
                    binding.password.typeface = Utils.getFont(ctx, R.font.lato_regular_xml)
                    binding.password.setSelection(binding.password.length())
                    binding.passwordVisible.setImageResource(R.drawable.ic_password_show)
                }
            }
            R.id.loginButtonLL -> {
                // Starts the SDK login through the hidden SDK button; the result comes back
                // through setFbLoginCallback.
                binding.loginButton.performClick()
            }
            R.id.labelActivateAccount -> {
                // code for show bottomsheet register phone number
                context?.let { BottomSheetRegisterPhoneNumber.show(it) }
            }
        }
    }

    /**
     * Trims first, so a field of only spaces counts as empty.
     */
    private fun isEmpty(etText: AppCompatEditText?): Boolean {
        return etText?.text.toString().trim().isEmpty()
    }

    /**
     * Runs on both focus gain and loss. It resets the hint style, and for the password field it
     * also flags an empty username.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.username -> {
                binding.inputLayoutUsername.setHintTextAppearance(R.style.error_appearance_after)
            }
            R.id.password -> {
                binding.inputLayoutPassword.setHintTextAppearance(R.style.error_appearance_after)
                if (isEmpty(binding.username)) {
                    binding.inputLayoutUsername.error = ctx.getString(R.string.message_required_emails_1)
                }
            }
        }
    }

    /**
     * Called through EventBus while the fragment is registered, from onCreateView to onDestroy. It
     * shows the same banner as the is_profile_completed_POS argument.
     */
    @Subscribe
    fun onProfileCompleted(event: MyProfileCreated) {
        ctx.resources?.getString(R.string.profile_completed_login_now)?.let {
            handleSuccessMessage(it)
        }
    }

    /**
     * Watches one field. Editing clears that field's error display, and editing the password flags
     * the username again if it is empty.
     */
    inner class ValidationType(val view: View) : TextWatcher {
        override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            when (view.id) {
                R.id.username -> {
                    binding.inputLayoutUsername.isErrorEnabled = false
                }
                R.id.password -> {
                    binding.inputLayoutPassword.isErrorEnabled = false
                    if (isEmpty(binding.username)) {
                        binding.inputLayoutUsername.error = ctx.getString(R.string.message_required_emails_1)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful guest-shopping result leaves the screen. Any other result, including
        // guest cancel, goes to the Facebook SDK.
        if (requestCode == GUEST_Login_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            openHomeIntent()
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this)
    }

}
