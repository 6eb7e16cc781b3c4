/*
 * Shows an animated GIF while it works out the user's country from the device location, then
 * routes the user onward. onCreate creates the view model, starts observing the country list,
 * loads the GIF and reads comingFrom. Unless comingFrom is "MyProfile", it starts AirLocation,
 * whose callback either falls back to LocalizationActivity or passes the first fix to getAddress.
 * getAddress reverse-geocodes that fix and, for Indonesia or Vietnam, sets locale, country and
 * analytics before opening UserOnboardActivity. In the "MyProfile" case no location is read; each
 * country-list delivery calls initViews, which returns to SocoActivity after a delay.
 */
package com.belvarel.soco.activity

import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.belvarel.soco.R
import com.belvarel.soco.airlocationlibrary.AirLocation
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.data.pref.PrefHelper
import com.belvarel.soco.lingver.Lingver
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.useronboard.activity.UserOnboardActivity
import com.belvarel.soco.viewmodel.SocoActivityViewModel
import java.util.Locale

class LocationActivity : AppCompatActivity() {
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var viewModel: SocoActivityViewModel
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; onDestroy clears
     * its pending callbacks.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds before the "MyProfile" path leaves this screen.
     */
    private val splashTime = 3000
    private var comingFrom = ""

    /**
     * Unlike the other screens' versions, this observer also calls initViews on every delivery,
     * even a null one, so each emission schedules its own delayed start. getAddress calls this
     * again, which registers another observer.
     */
    private fun getCountryName() {
        viewModel.getCountryName().observe(this, Observer {
            if (it != null) {
                BaseApplication.prefHelper.saveToPreference("savecountry", it.firstOrNull()?._id)
            }
            initViews()
        })
    }

    private fun initViews() {
        // Reads comingFrom when the observer fires. LiveData delivers only once the activity is
        // started, after onCreate has already run getDataFromIntent.
        if (comingFrom == "MyProfile") {
            mHandler.postDelayed({
                val i = Intent(BaseApplication.context, SocoActivity::class.java)
                // Clearing the task makes SocoActivity the only activity left, so Back does not
                // return to the profile or country screens.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(i)
                finish()
            }, splashTime.toLong())
        }
    }


    private fun loadGif() {
        val imageView = findViewById<AppCompatImageView>(R.id.img_gif)
        Glide
            .with(this)
            .asGif()
            .load(R.raw.gifsplash).into(imageView)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // AirLocation receives the settings-dialog results through this forward and the permission
        // results through the next one.
        airLocation.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        airLocation.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Created as a property initializer, so it exists before onCreate and can receive forwarded
     * results at any time.
     */
    private val airLocation: AirLocation = AirLocation(this, object : AirLocation.Callback {
        override fun onFailure(locationFailedEnum: AirLocation.LocationFailedEnum) {
            val intent = Intent(this@LocationActivity, LocalizationActivity::class.java)
            startActivity(intent)
            finish()
        }

        override fun onSuccess(locations: java.util.ArrayList<Location>) {
            // An empty list is ignored, which leaves the user on the GIF with no navigation.
            if (locations.isNotEmpty()) {
                Log.e("cabsasdsf ", " " + locations[0].latitude + locations[0].longitude)
                getAddress(locations[0].latitude, locations[0].longitude)
            }

        }

    })


    // Picks country and language from the reverse-geocoded country code;
    // any other result falls back to manual country selection.
    fun getAddress(lat: Double, lng: Double) {
        // Any exception, such as an IOException when the geocoder cannot reach its service, falls
        // back to the manual picker.
        try {
            val geocoder = Geocoder(applicationContext, Locale.getDefault())
            // Asks for at most one address, which is the only one examined.
            val list = geocoder.getFromLocation(lat, lng, 1)
            if (!list.isNullOrEmpty()) {
                Log.e("country code", list.get(0).countryCode)
                when {
                    // Matches only the all-lowercase or all-uppercase code, so "ID" or "id" take
                    // this branch.
                    list.get(0)?.countryCode.equals("id") || list.get(0)?.countryCode.equals("ID") -> {
                        getCountryName()
                        EventTracker.SetUserAttributes.setCountryEvent(KEY_IN)
                        Lingver.getInstance(BaseApplication.instance).setLocale(this, "en")
                        BaseApplication.prefHelper.saveCountry(PrefHelper.COUNTRY_INDONESIA)
                        val intent = Intent(this, UserOnboardActivity::class.java)
                        // Starts onboarding in a new task and clears activities above it, then
                        // finishes this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }
                    list.get(0)?.countryCode.equals("vn") || list.get(0)?.countryCode.equals("VN") -> {
                        EventTracker.SetUserAttributes.setCountryEvent(KEY_VI)
                        BaseApplication.prefHelper.saveCountry(PrefHelper.COUNTRY_VIETNAM)
                        getCountryName()
                        Lingver.getInstance(BaseApplication.instance).setLocale(this, "vi")
                        val intent = Intent(this, UserOnboardActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }
                    else -> {
                        val intent = Intent(this, LocalizationActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            } else {
                startActivity(Intent(this, LocalizationActivity::class.java))
                finish()
            }
        } catch (e: Exception) {
            startActivity(Intent(this, LocalizationActivity::class.java))
            finish()
        }
    }


    fun getDataFromIntent() {
        if (intent.hasExtra("comingFrom")) {
            comingFrom = intent?.extras?.getString("comingFrom", "") ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar_FullScreen)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_screen)
        viewModel = ViewModelProvider(this).get(SocoActivityViewModel::class.java)
        getCountryName()
        loadGif()
        getDataFromIntent()
        BaseApplication.screenTracker("LocationAccess")
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Coming from the profile skips location entirely; navigation is left to the observer
        // started above and initViews.
        if (comingFrom != "MyProfile") {
            airLocation.start()
        }
    }

    override fun onDestroy() {
        // Prevents a pending "MyProfile" redirect from starting SocoActivity after this screen is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val KEY_IN = "Indonesia"
        const val KEY_VI = "Vietnam"

    }

}
