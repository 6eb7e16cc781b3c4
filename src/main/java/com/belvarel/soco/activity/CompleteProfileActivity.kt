/*
 * Runs the profile-completion flow inside one fragment container. It picks the first screen from
 * intent extras and from completion flags stored in preferences. onCreate reads the extras before
 * anything else, because isComeFromReview and openBeautyProfile decide whether the cached user is
 * parsed and which loader runs. The toolbar's right-hand text starts a skip request through
 * BeautyProfileViewModel. On success it writes onboarding preferences and opens SocoActivity.
 * Fragments drive the shared toolbar and progress bar through the public helpers, and permission
 * and activity results go on to UserProfileFragment when it fills the container.
 */
package com.belvarel.soco.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityCompleteProfileBinding
import com.belvarel.soco.fragment.BeautyProfileFragment
import com.belvarel.soco.fragment.ReviewBeautyProfileFragment
import com.belvarel.soco.fragment.UserInterestFragment
import com.belvarel.soco.fragment.UserProfileFragment
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.viewmodel.BeautyProfileViewModel

class CompleteProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCompleteProfileBinding
    private var progressDialog: ShowLoadingCustom? = null
    /**
     * Passed unchanged to each fragment's newInstance, except ReviewBeautyProfileFragment, which
     * always receives true.
     */
    private var backToPreviousScreen: Boolean = false
    /**
     * Public, and set from the "isReview" extra. When true, onCreate parses the cached user and
     * uses loadFragmentFromReview instead of loadFragment.
     */
    var isComeFromReview: Boolean = false
    private var openBeautyProfile: Boolean = false
    private var screenName: String = ""
    /**
     * Filled only on the review path. It stays null when the USER_ME_DATA preference is null or
     * empty.
     */
    var userMe: UserPojoNew? = null
    private lateinit var viewModel: BeautyProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompleteProfileBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        viewModel = ViewModelProvider(this)[BeautyProfileViewModel::class.java]
        // Must run before the two isComeFromReview checks below, because every flag starts out
        // false.
        getDataFromIntent()
        if (isComeFromReview) {
            getProfileData()
        }
        setUpToolbar()
        if (isComeFromReview)
            loadFragmentFromReview()
        else
            loadFragment()
        initViews()
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra("BACK_TO_PREVIOUS_SCREEN")) {
            backToPreviousScreen = intent.getBooleanExtra("BACK_TO_PREVIOUS_SCREEN", false)
        }
        intent.extras?.let {
            // Bundle.getBoolean returns false for a missing key, so an intent without "isReview"
            // or "openBeautyProfile" takes the normal flow.
            isComeFromReview = it.getBoolean("isReview")
        }
        intent.extras?.let {
            openBeautyProfile = it.getBoolean("openBeautyProfile")
        }
        if (intent.hasExtra("screen_Name")) {
            // extras is non-null here because hasExtra just found the key. The empty-string
            // default applies when the stored value is null.
            screenName = intent.extras!!.getString("screen_Name", "")
        }
    }

    private fun getProfileData() {
        val userJSON =
            BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
        if (!userJSON.isNullOrEmpty()) {
            userMe = Gson().fromJson(userJSON, UserPojoNew::class.java)
        }
    }

    private fun goActionSkip() {
        // Without a connection, a toast is shown and no request is made, so no observer is added.
        if (!NetworkUtils.isNetworkConnected(this)) {
            Toast.makeText(
                this,
                resources.getString(R.string.connection_error),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }

        // Every tap adds a new observer to the LiveData returned by onSkip. Each observer is
        // removed when this activity is destroyed.
        viewModel.onSkip().observe(this, {
            if (it?.status == ResponseStatus.SUCCESS) {
                KeyboardUtils.hideSoftInput(this)
                BaseApplication.prefHelper.saveToPreference(
                    "pref_onboard",
                    "0"
                )
                BaseApplication.prefHelper.saveToPreference("on_board", true)
                BaseApplication.prefHelper.saveToPreference(
                    "isProfileFlowCompleted",
                    false
                )
                // The title tells which step is being skipped. It still equals full_profile, as
                // set in setUpToolbar, until a fragment calls setToolBarTitle, so the profile
                // event fires first and the beauty-profile event fires after a title change.
                if (binding.toolbar.getTitle() == getString(R.string.full_profile)) {
                    MixPanelEvent.SetUserAttributes.sendSkipCompleteProfileData(true)

                } else {
                    MixPanelEvent.SetUserAttributes.sendSkipCompleteBpData(true)

                }
                // CLEAR_TOP plus finish() leaves SocoActivity as the destination and removes this
                // screen from the back stack.
                startActivity(
                    Intent(
                        this@CompleteProfileActivity,
                        SocoActivity::class.java
                    ).putExtra("is_from_login", true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                finish()
            } else {

                SnackBarUtils.onFailed(binding.root, it.message)
            }
        })


    }

    private fun initViews() {
        progressDialog = ShowLoadingCustom(this)
        // Both observers are set up once, in onCreate. progressDialog is created first so the
        // loader observer has a dialog to show or hide.
        viewModel.message.observe(this, {
            it?.let { msg -> SnackBarUtils.onFailed(binding.root, msg) }
        })
        viewModel.progressLoader.observe(this, { showLoader ->
            if (showLoader) progressDialog?.show()
            else progressDialog?.hide()
        })
    }

    private fun loadFragment() {
        // The screen is chosen in this order. If both the profile and the beauty profile are
        // complete, interests are shown. If only the profile is complete, the beauty profile is
        // shown. If only the beauty profile is complete, interests are shown. If neither is
        // complete, the user profile is shown.
        val mFragment: Fragment = when {
            BaseApplication.prefHelper.isProfileCompleted() -> {
                if (BaseApplication.prefHelper.isBeautyProfileCompleted()) {
                    UserInterestFragment.newInstance(backToPreviousScreen, screenName)
                        .apply {
                            // A new Bundle is assigned to arguments, with "edit_interest" set to
                            // false.
                            val bundle = Bundle()
                            bundle.putBoolean("edit_interest", false)
                            arguments = bundle
                        }
                } else {
                    BeautyProfileFragment.newInstance(
                        backToPreviousScreen,
                        screenName
                    )
                }
            }
            BaseApplication.prefHelper.isBeautyProfileCompleted() -> {
                UserInterestFragment.newInstance(backToPreviousScreen, screenName).apply {
                    val bundle = Bundle()
                    bundle.putBoolean("edit_interest", false)
                    arguments = bundle
                }
            }
            else -> UserProfileFragment.newInstance(backToPreviousScreen, screenName)
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, mFragment)
            .commit()
    }

    private fun loadFragmentFromReview() {
        // On the review path, openBeautyProfile picks the review beauty profile screen. Otherwise
        // the user profile form opens.
        val mFragment: Fragment = if (openBeautyProfile) {
            ReviewBeautyProfileFragment.newInstance(true, screenName)
        } else {
            UserProfileFragment.newInstance(backToPreviousScreen, screenName)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, mFragment)
            .commit()
    }

    private fun setUpToolbar() {
        binding.toolbar.setTitle(getString(R.string.full_profile))
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar.hideHumburger(true)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        binding.toolbar.setColorTxtRight(R.color.colorRosePink)
        // The right-hand text is the only trigger for goActionSkip in this class.
        binding.toolbar.isVisibleTextRight(getString(R.string.lewati)) { goActionSkip() }
        binding.toolbar.setFontRightText("bold")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // Only UserProfileFragment receives forwarded permission results. Other fragments in the
        // container get nothing from this override.
        if (fragment is UserProfileFragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Besides toggling the toolbar's left control, this always moves the progress bar to step 2.
     */
    fun hideBackButton(needToHide: Boolean) {
        binding.toolbar.hideHumburger(needToHide)
        binding.progressBar.setProgress(2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is UserProfileFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // super runs first, so the fragment list already reflects the pop when it is inspected.
        super.onBackPressed()
        val tag = supportFragmentManager.fragments.size
        val fragment: Fragment? =
            supportFragmentManager.fragments[if (tag > 0) tag - 1 else tag]
        fragment?.let {
            if (it.isVisible) {
                when (fragment) {
                    is BeautyProfileFragment -> {
                        // isSecond picks the sub-step. "Beauty Profile 2" hides the skip text and
                        // the description, while "Beauty Profile" shows both. Progress is set to 2
                        // in both cases, and loadData then reloads the fragment.
                        if (fragment.isSecond()) {
                            setToolBarTitle(false, "Beauty Profile 2")
                            setProfileProgress(2)
                            fragment.hideTitleDesc()
                            fragment.loadData()
                        } else {
                            setToolBarTitle(true, "Beauty Profile")
                            setProfileProgress(2)
                            fragment.visibleTitleDesc()
                            fragment.loadData()
                        }
                    }
                }
            }
        }
    }

    fun setProfileProgress(index: Int) {
        binding.progressBar.setProgress(index)
    }

    /**
     * Always shows the left toolbar control. isSkip only toggles the skip text, between VISIBLE
     * and GONE.
     */
    fun setToolBarTitle(isSkip: Boolean, title: String) {
        binding.toolbar.setTitle(title)
        binding.toolbar.hideHumburger(false)
        if (isSkip) {
            binding.toolbar.setVisibilityRightText(View.VISIBLE)
        } else
            binding.toolbar.setVisibilityRightText(View.GONE)
    }

}
