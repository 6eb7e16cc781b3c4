/*
 * Shows the settings screen: a profile header built from the cached user, an app-version row with
 * update status, and rows that open profile, password, about, newsletter, help, address, logout
 * and account deletion. onCreate inflates the binding and gets the view model, then loads the
 * cached user before intiViews, because the header reads userMe. The activity registers with
 * EventBus in onStart and unregisters in onDestroy, so a delete-user event can show a success
 * card. After 1.5 seconds that card triggers the same device-token deletion that logout uses. The
 * Play update check runs asynchronously and fills the version row only when it succeeds.
 */
package com.belvarel.soco.ui.preferences.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.ShippingAddressActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityPreferencesBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.preferences.viewmodel.PreferencesViewModel
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import com.belvarel.soco.view.DeleteAccountBottomSheet
import com.belvarel.soco.view.DialogConfirmationNew
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PreferencesActivity : AppCompatActivity() {
    private lateinit var viewModel: PreferencesViewModel
    /**
     * Stays null when no cached user JSON exists. Every read in setUserProfileData uses safe
     * calls, so a null user gets the default avatar frame instead of a crash.
     */
    var userMe: UserPojoNew? = null
    private lateinit var binding : ActivityPreferencesBinding

    /**
     * Built the first time logout is tapped and reused on later taps.
     */
    private lateinit var dialogConfirmation: DialogConfirmationNew

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreferencesBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        viewModel = ViewModelProvider(this).get(PreferencesViewModel::class.java)
        setToolBar()
        // Must run before intiViews, because setUserProfileData reads the userMe it fills in.
        getProfileData()
        intiViews()
        BaseApplication.screenTracker("PreferencesSetting");

    }



    private fun setToolBar() {
        binding!!.toolbar.setTitle(getString(R.string.setting_heading)!!)
        binding!!.toolbar.setTitleColor(R.color.purple_brown)
        binding!!.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding!!.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }


    /**
     * Both the confirmed logout and the delayed step after account deletion end here. This method
     * only asks the view model to delete the device token, and the view model handles whatever
     * follows.
     */
    private fun clearPrefAndRedirectToHome() {
        viewModel.deleteDeviceToken()
    }

    private fun createLogoutDialog() {
        // The guard makes sure the texts, fonts and click listener are set only once, however many
        // times logout is tapped.
        if (!::dialogConfirmation.isInitialized) {
            dialogConfirmation = DialogConfirmationNew(this);
            dialogConfirmation.setTextTitle(getString(R.string.action_logout));
            dialogConfirmation.setMessage(getString(R.string.message_confirm_logout));
            dialogConfirmation.setButton(getString(R.string.action_logout), getString(android.R.string.cancel))
            dialogConfirmation.setAllCapsNo()
            dialogConfirmation.setAllCapsYes()
            dialogConfirmation.setFontYesDialog("bold");
            dialogConfirmation.setFontNoDialog("bold");
            dialogConfirmation.setOnClick(object : OnClickInterfaceObject<Boolean> {
                override fun dataClicked(data: Boolean) {
                    // Only a true result continues to the token deletion; false is ignored and the
                    // dialog does nothing further.
                    if (data) {
                        clearPrefAndRedirectToHome()

                    }
                }

            });
        }
        dialogConfirmation.showDialogConfirmation();
    }


    private fun getProfileData () {
            // The default "" treats a missing key like an empty value, so the Gson parse is
            // skipped and userMe stays null.
            val userMeString = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
            if (!userMeString.isNullOrEmpty()) {
                 userMe = Gson().fromJson(userMeString, UserPojoNew::class.java)
            }
    }


    private fun intiViews() {

        // Starts the asynchronous Play check first; the version row is filled later by its
        // listener.
        trackInstallOrUpdate()
        setUserProfileData()
        // The about row and its divider are shown or hidden together, so the list keeps no stray
        // divider.
        val isVietnam = BaseApplication.prefHelper!!.isCountryVN
        if (isVietnam){
            binding!!.aboutSociolla.visibility = View.VISIBLE
            binding!!.viewAbout.visibility = View.VISIBLE
        }else{
            binding!!.aboutSociolla.visibility = View.GONE
            binding!!.viewAbout.visibility = View.GONE
        }
        binding!!.editProfile.setOnClickListener {
            val profileIntent = Intent(this@PreferencesActivity, SocoUserProfileActivity::class.java)
            startActivity(profileIntent)
        }

        binding!!.changePassword.setOnClickListener {
            val profileIntent = Intent(this@PreferencesActivity, ChangePasswordActivity::class.java)
            startActivity(profileIntent)
        }
        binding!!.aboutSociolla.setOnClickListener {
            val aboutSociollaIntnt = Intent(this@PreferencesActivity, AboutSociolla::class.java)
            startActivity(aboutSociollaIntnt)
        }

        binding!!.emailNewsLetter.setOnClickListener {
            val EmailNewsLetter = Intent(this@PreferencesActivity, EmailNewsLetterActivity::class.java)
            // Passes the edit flag as true to the newsletter screen.
            EmailNewsLetter.putExtra(EmailNewsLetterActivity.ARG_EDIT_NEWSLETTER, true)
            startActivity(EmailNewsLetter)
        }

        binding!!.helpCenterTv.setOnClickListener(View.OnClickListener {

                Utils.openHelpCenter(this@PreferencesActivity)

        })


        binding!!.logout.setOnClickListener {
            createLogoutDialog()
        }
        binding!!.deleteAccountTv.setOnClickListener(View.OnClickListener {
            showDeleteAccountDialog()
        })

        binding!!.shippingAddress.setOnClickListener{
            val shippingAddress = Intent(this@PreferencesActivity, ShippingAddressActivity::class.java)
            startActivity(shippingAddress)

        }

    }

    private fun setUserProfileData(){
        binding!!.fullNameLable.text = userMe?.nickname
        // Inserts userNameNew into the label_username format string.
        binding!!.userNameLabel.text = resources?.getString(R.string.label_username, userMe?.userNameNew)
        ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(this, binding!!.userImage, userMe?.image)

        // The expert-reviewer frame takes precedence over any level. Levels are matched as exact,
        // case-sensitive strings: "Diva Star" gives bg_diva_star_avtar, but "diva star", null or
        // an unknown level falls to else and gets the same ic_bg_circle_image as "SOCO Star".
        if(userMe?.is_expert_reviewer == true) {
            binding!!.frameImageAvtar.background = ContextCompat.getDrawable(this, R.drawable.bg_expert_level_circle)
        } else {
            when (userMe?.userLevelNew) {
                "SOCO Star" -> {
                    binding!!.frameImageAvtar.background = ContextCompat.getDrawable(this, R.drawable.ic_bg_circle_image)
                }
                "Rising Star" -> {
                    binding!!.frameImageAvtar.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_rising_star_avtar)
                }
                "Diva Star" -> {
                    binding!!.frameImageAvtar.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_diva_star_avtar)
                }

                "Super Star" -> {
                    binding!!.frameImageAvtar.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_super_star_avtar)
                }

                else -> {
                    binding!!.frameImageAvtar.background =
                        ContextCompat.getDrawable(this, R.drawable.ic_bg_circle_image)
                }
            }
        }

    }



    private fun showDeleteAccountDialog(){
        // Passes the stored newUserId to the sheet. The outcome comes back as a DELETE_USER
        // MessageEvent, which onMessageEvent handles.
        DeleteAccountBottomSheet.show(this, BaseApplication.prefHelper.newUserId)
    }

    private fun showDeleteAccountMessage(){
        // Reuses the included error card to show a success image and message.
        binding!!.includeErrorDisplay.cardView.visibility = View.VISIBLE
        binding!!.includeErrorDisplay.errorImage.setImageResource(R.drawable.ic_delete_account_success)
        val message = binding!!.includeErrorDisplay.errorTextMessage
        // For Vietnam the message font is swapped before the text is set.
        if (BaseApplication.prefHelper.isCountryVN()){
            message.typeface = Utils.getFont(this,R.font.svn_brandon_text_regular)
        }
        message.text = getString(R.string.delete_success_message)
        // Posts to the main looper. After 1500 ms it hides the card and runs the same token
        // deletion that logout uses.
        Handler(Looper.getMainLooper()).postDelayed({
            binding!!.includeErrorDisplay.cardView.visibility = View.GONE
            clearPrefAndRedirectToHome()
        },1500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity registers in onStart but unregisters only here, so events are still
        // delivered while it is stopped. The check avoids unregistering an activity that never
        // registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // Any status other than DELETE_USER is ignored.
        if (event.statustr.equals(MessageEvent.DELETE_USER)) {
          showDeleteAccountMessage()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
            // Runs after super has written the state, so this key is left out of the saved bundle.
            outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
    }

    // Checks the Play Store for a newer version and updates the version row accordingly
    private fun trackInstallOrUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Only a success listener is attached. If the check fails, getVersion is never called and
        // the version row keeps its layout defaults.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                getVersion(true)
            } else {
                getVersion(false)
            }
        }
    }

    private fun getVersion(versionAppStore: Boolean) {
        // Updates the views on the UI thread; if the caller is already on that thread, the block
        // runs right away.
        runOnUiThread {
            // The name and code are read from the installed package. Both branches format them
            // into version_name_code; only the status line below differs.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = packageInfo.versionName
            // Returns the full long version code on every API level, not only the int versionCode.
            val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
            if (!versionAppStore) {
                binding!!.appVersion.text = resources.getString(
                    R.string.version_name_code,
                    versionName,
                    versionCode
                )
                binding!!.appVersionText.setText(resources.getString(R.string.latest_version_info))
                binding!!.appVersionText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.warm_grey
                    )
                )
                binding!!.appVersionText.typeface = Utils.getFont(this, R.font.lato_regular_xml)
            } else {
                binding!!.appVersion.text = resources.getString(
                    R.string.version_name_code,
                    versionName,
                    versionCode
                )
                binding!!.appVersionText.setText(resources.getString(R.string.update_now))
                binding!!.appVersionText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorLipstick
                    )
                )
                binding!!.appVersionText.typeface = Utils.getFont(this, R.font.lato_bold)
                // The click handler exists only in the update branch, so the "latest version" text
                // does nothing when tapped.
                binding!!.appVersionText.setOnClickListener {
                    val appLinkInt =
                        Intent(Intent.ACTION_VIEW)
                    // Tries the market scheme first. If no app handles it, startActivity throws,
                    // and the catch retries with the web URL for the same package.
                    try {
                        appLinkInt.data = Uri.parse("market://details?id=com.belvarel.soco")
                        startActivity(appLinkInt)
                    } catch (e: java.lang.Exception) {
                        appLinkInt.data =
                            Uri.parse("https://play.google.com/store/apps/details?id=com.belvarel.soco&hl=en")
                        startActivity(appLinkInt)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The check is needed because onStart runs on every return to the screen, and EventBus
        // throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }



}
