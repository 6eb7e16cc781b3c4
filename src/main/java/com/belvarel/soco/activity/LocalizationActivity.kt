/*
 * Lets the user pick Indonesia or Vietnam and records the choice in three ways: an analytics
 * country attribute, a saved country preference, and an app locale of "en" or "vi". onCreate
 * inflates the binding and reads the comingFrom extra, then initViews wires both buttons. The
 * destination is fixed when the listeners are set, so getDataFromIntent has to run before
 * initViews. With comingFrom "MyProfile" a tap opens LocationActivity; otherwise it opens
 * UserOnboardActivity.
 */
package com.belvarel.soco.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.data.pref.PrefHelper
import com.belvarel.soco.databinding.ActivityLocalizationScreenBinding
import com.belvarel.soco.lingver.Lingver
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.ui.useronboard.activity.UserOnboardActivity
import com.belvarel.soco.viewmodel.SocoActivityViewModel

class LocalizationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLocalizationScreenBinding
    /**
     * Stays empty unless the launching intent carries a comingFrom string, and an empty value
     * selects the onboarding branch in initViews.
     */
    private var comingFrom = ""
    private lateinit var viewModel: SocoActivityViewModel

    /**
     * Observes the view model's country list with this activity as lifecycle owner and saves the
     * first entry's _id under "savecountry". A non-null empty list passes null as the value, and a
     * null list saves nothing.
     */
    private fun getCountryName() {
        viewModel.getCountryName().observe(this, {
            if (it != null) {
                BaseApplication.prefHelper.saveToPreference(
                    "savecountry",
                    it.firstOrNull()?._id
                )
            }
        })
    }


    private fun getDataFromIntent() {
        if (intent.hasExtra("comingFrom")) {
            comingFrom = intent?.extras?.getString("comingFrom", "") ?: ""
        }
    }

    fun initViews() {
        // // initialize view model
        viewModel = ViewModelProvider(this).get(SocoActivityViewModel::class.java)
        // Set to true every time the views are built, whichever branch is taken.
        BaseApplication.appLaunchedFirstTime = true
        // Only the exact string "MyProfile" takes this branch. Each tap forwards that same value,
        // which makes LocationActivity skip its location lookup and return to SocoActivity.
        if (comingFrom.equals("MyProfile")) {
            binding?.indonesia?.setOnClickListener {
                EventTracker.SetUserAttributes.setCountryEvent(KEY_IN)
                BaseApplication.prefHelper.saveCountry(PrefHelper.COUNTRY_INDONESIA)
                Lingver.getInstance(BaseApplication.instance).setLocale(this, "en")
                val intent = Intent(this, LocationActivity::class.java)
                intent.putExtra("comingFrom", "MyProfile")
                startActivity(intent)
                finish()
            }
            binding?.vientam?.setOnClickListener {
                EventTracker.SetUserAttributes.setCountryEvent(KEY_VI)
                BaseApplication.prefHelper.saveCountry(PrefHelper.COUNTRY_VIETNAM)
                // Only the Vietnam buttons, in both branches, ask for the country list here; the
                // Indonesia buttons save just the country constant.
                getCountryName()
                Lingver.getInstance(BaseApplication.instance).setLocale(this, "vi")
                val intent = Intent(this, LocationActivity::class.java)
                intent.putExtra("comingFrom", "MyProfile")
                startActivity(intent)
                finish()
            }
        } else {
            binding?.indonesia?.setOnClickListener {
                EventTracker.SetUserAttributes.setCountryEvent(KEY_IN)
                Lingver.getInstance(BaseApplication.instance).setLocale(this, "en")
                BaseApplication.prefHelper.saveCountry(PrefHelper.COUNTRY_INDONESIA)
                startActivity(
                    Intent(this, UserOnboardActivity::class.java)
                )
                finish()
            }
            binding?.vientam?.setOnClickListener {
                EventTracker.SetUserAttributes.setCountryEvent(KEY_VI)
                Lingver.getInstance(BaseApplication.instance).setLocale(this, "vi")
                BaseApplication.prefHelper.saveCountry(PrefHelper.COUNTRY_VIETNAM)
                getCountryName()
                startActivity(Intent(this, UserOnboardActivity::class.java))
                finish()
            }
        }
        // The map reflects the country already saved when the screen opens, not a new tap.
        // Whenever isCountryVN is false, the Indonesia map is shown.
        if (BaseApplication.prefHelper.isCountryVN)
            binding.ivMap.setImageResource(R.drawable.ic_map_vn)
        else
            binding.ivMap.setImageResource(R.drawable.ic_map_id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar_FullScreen)
        super.onCreate(savedInstanceState)
        binding = ActivityLocalizationScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getDataFromIntent()
        initViews()
        BaseApplication.screenTracker("SelectCountry")
    }

    /**
     * Removes the saved-state registry entry that super just wrote, so a recreated activity does
     * not get that registry data back from this bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
    }

    companion object {
        private val KEY_IN = "Indonesia"
        private val KEY_VI = "Vietnam"
    }
}
