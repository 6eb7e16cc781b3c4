/*
 * Hosts the login, registration and forgot-password screens in one container, swapping fragments
 * into R.id.container and keeping the toolbar title, the bottom prompt and the register-button
 * area in step with the page shown. onCreate reads the launch extras into fields, sets up the
 * toolbar and then opens the first page; that order matters because initViews branches on
 * isRegister. The toolbar title also serves as the record of which page is current, since the
 * bottom prompt and onBackPressed both compare it against string resources to pick the next page.
 * Public methods let hosted fragments switch pages, prepare for Facebook sign-up and open an email
 * chooser, and an EventBus message can restart the screen.
 */
package com.belvarel.soco.ui.loginregistration.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.facebook.AccessToken
import com.facebook.internal.CallbackManagerImpl
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityLoginRegistrationContainerBinding
import com.belvarel.soco.model.PostLoginAddProductEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.loginregistration.fragment.FragmentForgotPassword
import com.belvarel.soco.ui.loginregistration.fragment.FragmentLoginNew
import com.belvarel.soco.ui.loginregistration.fragment.FragmentRegistrationNew
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginRegistrationContainerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginRegistrationContainerBinding
    /**
     * Picks the first page shown and changes what back does on the R.string.daftar page.
     */
    private var isRegister = false

    private var backToPreviousScreen = false

    private var screenLocation = ""

    private var referralCode = ""

    var productAddToBag: Product? = null

    /**
     * Stays -1 unless the launch intent carries VOUCHER_POSITION.
     */
    var voucherPosition: Int = -1

    var eventFromPDP: PostLoginAddProductEvent? = null

    var isFromPdp = false

    var appShortCut = ""

    /**
     * Nullable in type, but getDataFromIntent always assigns it a value.
     */
    var isGuestLogin: Boolean? = false

    /**
     * Each extra is copied only when its key is present, so fields for missing keys keep their
     * declared defaults.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra("isRegister")) {
            isRegister = intent.getBooleanExtra("isRegister", false)
        }

        if (intent.hasExtra(BACK_TO_PREVIOUS_SCREEN)) {
            backToPreviousScreen = intent.getBooleanExtra(BACK_TO_PREVIOUS_SCREEN, false)
        }

        if (intent.hasExtra(ADD_PRODUCT_BAG)) {
            // From Android 13 (TIRAMISU) the typed overload is used; older releases use the
            // deprecated one with a safe cast, so a parcelable that is not a Product leaves the
            // field null.
            productAddToBag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(ADD_PRODUCT_BAG, Product::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(ADD_PRODUCT_BAG) as? Product
            }
        }
        if (intent.hasExtra(VOUCHER_POSITION)) {
            // The 0 default cannot apply here because the key was checked just above.
            voucherPosition = intent.getIntExtra(VOUCHER_POSITION, 0)
        }
        if (intent.hasExtra(EVENT_FROM_PDP)) {
            // isFromPdp turns true whenever the key exists, before the value is cast.
            isFromPdp = true
            eventFromPDP = intent.extras?.get(EVENT_FROM_PDP) as PostLoginAddProductEvent
        }

        if (intent.hasExtra(APP_SHORTCUT)) {
            // The !! holds because hasExtra returning true means the intent has an extras bundle.
            appShortCut = intent.extras!!.getString(APP_SHORTCUT, "")
        }

        if (intent.hasExtra(REFERRAL_CODE)) {
            referralCode = intent.extras!!.getString(REFERRAL_CODE, "")
        }

        if (intent.hasExtra(SCREEN_LOCATION)) {
            screenLocation = intent.extras!!.getString(SCREEN_LOCATION, "")
        }

        // Read without a hasExtra check, so a missing key gives false.
        isGuestLogin = intent?.getBooleanExtra(GUEST_LOGIN, false)
    }

    /**
     * Must run after getDataFromIntent, which sets the isRegister flag it reads.
     */
    private fun initViews() {

        if (isRegister) {
            openFragmentRegistrationPage()
        } else {
            openFragmentLoginPage()
        }

        // The prompt toggles pages by reading the current title: on the R.string.masuk title it
        // opens registration, on R.string.daftar it opens login, and on any other title (forgot
        // password, Facebook update) a tap does nothing.
        binding.loginBottomTextHeading.setOnClickListener {
            if (binding.toolbarLoginRegistration.getTitle() == getString(R.string.masuk)) {
                openFragmentRegistrationPage()

            } else if (binding.toolbarLoginRegistration.getTitle() == getString(R.string.daftar)) {
                openFragmentLoginPage()
            }
        }


    }


    private fun openFragmentRegistrationPage() {
        // Forwards the launch-time flags so the registration fragment sees the same back
        // behaviour, screen location and referral code as the activity.
        val extrasToRegistrationPage = bundleOf(
            BACK_TO_PREVIOUS_SCREEN to backToPreviousScreen,
            SCREEN_LOCATION to screenLocation,
            REFERRAL_CODE to referralCode
        )
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            // The registration page replaces whatever the container shows, so switching pages
            // leaves one page in it.
            replace(
                R.id.container, FragmentRegistrationNew::class.java, extrasToRegistrationPage
            )

        }
        // Shown again here because the forgot-password and Facebook paths hide it.
        binding.contentButtonRegister.visibility = View.VISIBLE
        setHeaderButtonToolbarHeadingText(
            getString(R.string.daftar),
            getString(R.string.masuk_sekarang),
            getString(R.string.suda_memiliki_skun)
        )

    }

    /**
     * Set heading text from tool bar and header text from content and buten text bottom
     */
    private fun setHeaderButtonToolbarHeadingText(
        toolbarLoginRegistrationText: String,
        loginBottomTextHeadingText: String,
        loginBottomTestString: String
    ) {
        // The title set here is what onBackPressed and the bottom prompt later match on, so it
        // must equal the resource strings they compare against.
        binding.toolbarLoginRegistration.setTitle(toolbarLoginRegistrationText)
        binding.loginBottomTextHeading.text = loginBottomTextHeadingText
        binding.loginBottomText.text = loginBottomTestString

    }


    private fun setUpToolbar() {
        binding.toolbarLoginRegistration.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbarLoginRegistration.isViewLine(true)
        binding.toolbarLoginRegistration.isToolbarLine(false)
        // The left arrow feeds into the same onBackPressed logic as the system back key.
        binding.toolbarLoginRegistration.setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }


    /**
     * Hides the register area and sets a title that matches no case in onBackPressed, so back from
     * this state falls through to the default handling.
     */
    fun getActivityReadyForFBLogin() {
        binding.toolbarLoginRegistration.setTitle(getString(R.string.update_data))
        binding.contentButtonRegister.visibility = View.GONE
    }

    /**
     * calling fragment on active onActivityResult for FB Login
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying the Facebook login request code are passed on, and only to
        // whichever fragment currently sits in R.id.container.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            supportFragmentManager.findFragmentById(R.id.container)?.let {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // A launch intent with the "Back" extra sends the user to SocoActivity with
        // continue_shopping set, clearing the task instead of stepping back through pages.
        if (intent.hasExtra("Back")) {
            val intent = Intent(
                this, SocoActivity::class.java
            )
            intent.putExtra("continue_shopping", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else {
            // Example: opened with isRegister false, the user taps the prompt to reach
            // registration; back then sees the R.string.daftar title and returns to login, while a
            // second back on the R.string.masuk title leaves the activity.
            when (binding.toolbarLoginRegistration.getTitle()) {
                getString(R.string.masuk) -> {
                    super.onBackPressed()
                }
                getString(R.string.daftar) -> {
                    // When registration was the launch page there is no login page to return to,
                    // so the activity closes.
                    if (isRegister) {
                        finish()
                    } else {
                        openFragmentLoginPage()
                    }
                }
                getString(R.string.lupa_password) -> {
                    openFragmentLoginPage()
                }
                else -> {
                    super.onBackPressed()

                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginRegistrationContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy so the bus drops this instance once it is
        // destroyed.
        EventBus.getDefault().register(this)
        getDataFromIntent()
        setUpToolbar()
        initViews()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        when (event.status) {
            // The new instance starts without extras, so it opens on the login page with every
            // flag at its default.
            MessageEvent.REMOVE_REGISTRATION_FRAGMENT -> {
                finish()
                startActivity(
                    Intent(
                        this,
                        LoginRegistrationContainerActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Keys shared by the launch intent and the fragment argument bundles built in this class.
     */
    companion object {
        const val BACK_TO_PREVIOUS_SCREEN = "BACK_TO_PREVIOUS_SCREEN"
        const val IS_PROFILE_COMPLETED_POS = "is_profile_completed_POS"
        const val SCREEN_LOCATION = "screen_location"
        const val REFERRAL_CODE = "referral_code"
        const val ACCESS_TOKEN = "access_token"
        const val ADD_PRODUCT_BAG = "add_product_bag"
        const val EVENT_FROM_PDP = "event_from_pdp"
        const val REGISTRATION_BOTTOM_SHEET = "isOpenRegisBottomSheet"
        const val VOUCHER_POSITION = "voucher_position"
        const val APP_SHORTCUT = "app_shortcut"
        const val GUEST_LOGIN = "guestLogin"

        const val REGISTRATION_HASH = "registration_hash"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so the removal applies to the bundle super has already filled.
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
    }

    fun openFragmentForgotPassword() {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            // Uses add, so the login page stays underneath; back on the R.string.lupa_password
            // title then calls openFragmentLoginPage, whose replace clears both.
            add(R.id.container, FragmentForgotPassword::class.java, null, null)
        }
        binding.toolbarLoginRegistration.setTitle(getString(R.string.lupa_password))
        binding.contentButtonRegister.visibility = View.GONE
    }


    /**
     * Both flags default to false, which matches how initViews and onBackPressed call it; they
     * only reach the fragment's arguments.
     */
    fun openFragmentLoginPage(isCompletedProfile: Boolean = false, isOpenRegisBottomSheet: Boolean = false) {
        val extrasToRegistrationPage = bundleOf(
            BACK_TO_PREVIOUS_SCREEN to backToPreviousScreen,
            SCREEN_LOCATION to screenLocation,
            IS_PROFILE_COMPLETED_POS to isCompletedProfile,
            REGISTRATION_BOTTOM_SHEET to isOpenRegisBottomSheet
        )
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.container, FragmentLoginNew::class.java, extrasToRegistrationPage, null)

        }
        binding.contentButtonRegister.visibility = View.VISIBLE
        setHeaderButtonToolbarHeadingText(
            getString(R.string.masuk),
            getString(R.string.action_sign_up_no2),
            getString(R.string.description_sign_up_2)
        )

    }


    /**
     * Takes screenLocation from the parameter rather than the field, and adds the fragment on top
     * of the current one instead of replacing it.
     */
    fun openFragmentRegistrationPageFromFB(accessToken: AccessToken?, screenLocation: String) {
        val extrasToRegistrationPage = bundleOf(
            BACK_TO_PREVIOUS_SCREEN to backToPreviousScreen,
            SCREEN_LOCATION to screenLocation,
            ACCESS_TOKEN to accessToken
        )
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(
                R.id.container, FragmentRegistrationNew::class.java, extrasToRegistrationPage
            )

        }
        binding.contentButtonRegister.visibility = View.VISIBLE
        setHeaderButtonToolbarHeadingText(
            getString(R.string.daftar),
            getString(R.string.masuk_sekarang),
            getString(R.string.suda_memiliki_skun)
        )

    }

    /**
     * send mail to customer service
     * */
    fun sendMailToSociolla() {
        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email; the
        // address depends on the country stored in preferences.
        val intent = Intent(Intent.ACTION_SENDTO)
        if (BaseApplication.getPrefHelper().isCountryID()) {
            intent.data = Uri.parse("mailto:cs@shop.example")
        } else {
            intent.data = Uri.parse("mailto:cs.vn@shop.example")
        }
        try {
            startActivity(Intent.createChooser(intent, "Send email using..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "No email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

}
