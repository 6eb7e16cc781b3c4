/*
 * Lets the user choose Indonesia or Vietnam from two layouts. Each tap sets the analytics country
 * attribute, app locale ("en" or "vi") and saved country, then opens UserOnboardActivity and
 * closes this screen. onCreate must set the layout and create the view model before initViews,
 * because the listeners look up views and the Indonesia tap uses the view model.
 */
package com.belvarel.soco.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.data.pref.PrefHelper
import com.belvarel.soco.lingver.Lingver
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.ui.useronboard.activity.UserOnboardActivity
import com.belvarel.soco.viewmodel.SocoActivityViewModel

class LocationNotFoundActivity : AppCompatActivity() {
    private lateinit var viewModel: SocoActivityViewModel

    /**
     * Stores the first returned country's _id under "savecountry". A non-null empty list saves
     * null, and a null list saves nothing.
     */
    private fun getCountryName() {
        viewModel.getCountryName().observe(this, Observer {
            if (it != null) {
                BaseApplication.prefHelper.saveToPreference(
                    "savecountry",
                    it.firstOrNull()?._id
                )
            }
        })
    }


    fun initViews() {
        findViewById<LinearLayout>(R.id.indonesia).setOnClickListener {
            // Only the Indonesia choice triggers the country-list lookup; the Vietnam tap saves
            // just the country constant.
            getCountryName()
            EventTracker.SetUserAttributes.setCountryEvent(KEY_IN)
            Lingver.getInstance(BaseApplication.instance).setLocale(this, "en")
            BaseApplication.prefHelper.saveCountry(PrefHelper.COUNTRY_INDONESIA)
            startActivity(Intent(this, UserOnboardActivity::class.java))
            finish()
        }
        findViewById<LinearLayout>(R.id.vientam).setOnClickListener {
            EventTracker.SetUserAttributes.setCountryEvent(KEY_VI)
            Lingver.getInstance(BaseApplication.instance).setLocale(this, "vi")
            BaseApplication.prefHelper.saveCountry(PrefHelper.COUNTRY_VIETNAM)
            startActivity(Intent(this, UserOnboardActivity::class.java))
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_not_found)
        viewModel = ViewModelProvider(this).get(SocoActivityViewModel::class.java)
        initViews()
    }

    companion object {
        private val KEY_IN = "Indonesia"
        private val KEY_VI = "Vietnam"
    }
}
