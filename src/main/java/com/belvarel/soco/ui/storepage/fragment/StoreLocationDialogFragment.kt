/*
 * Shows a bottom sheet that asks the user to turn on location, then gets a location and posts a
 * StoreLocationEvent. newInstance puts the permission flag and product ids into the arguments, and
 * onViewCreated reads them back. onViewCreated then builds an AirLocation and, if permission was
 * already granted, either starts it or switches the text to a "turn on location" prompt. A
 * non-empty location result, or an OK activity result, posts StoreLocationEvent(true) and closes
 * the sheet. The isRedirectToSetting flag decides when a denied permission sends the user to the
 * app's settings screen.
 */
package com.belvarel.soco.ui.storepage.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentDialogStoreLocationBinding
import com.belvarel.soco.activity.AvailableStoreActivity
import com.belvarel.soco.airlocationlibrary.AirLocation
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.soco.event.StoreLocationEvent
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity


import org.greenrobot.eventbus.EventBus

/**
 * Request code for the app-details settings screen; onActivityResult compares against it to start
 * the location lookup again when the user returns.
 */
const val SETTING_REQUEST_CODE = 888

class StoreLocationDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentDialogStoreLocationBinding

    private var isLocPermGranted: Boolean? = null
    private var combinationId: String? = null
    private var productId: String? = null
    private var airLocation: AirLocation? = null
    /**
     * Set by an earlier denial without rationale, by the button, or by the granted argument; while
     * set, the next such denial opens settings; cleared on return from settings.
     */
    private var isRedirectToSetting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        BaseApplication.screenTracker("LocationEnable")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogStoreLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        airLocation = null;
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array counts as granted here, because all() is true on an empty
        // array, so the code goes on to the location check.
        val permissionGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (!permissionGranted) {
            val shouldShowRequestPermissionRationale =
                permissions.all { shouldShowRequestPermissionRationale(it) }
            // Denied without rationale: open the app settings once the user has asked again
            if (!shouldShowRequestPermissionRationale) {
                // The first denial without rationale only sets the flag, and the next one opens
                // settings. For example, denial 1 sets the flag to true, and denial 2 finds it
                // true and calls goToSetting.
                if (isRedirectToSetting) {
                    goToSetting();
                }
                isRedirectToSetting = true;
            }
            return;
        }
        if (isLocationIsEnabled()) {
            airLocation?.start()
        } else {
            enableTurnOnLocDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBundleData()
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        initializeAirLocation()
        checkIfLocationIsEnabled()
        // A null argument becomes false, so only an explicit granted flag lets the very first
        // denial go straight to settings.
        isRedirectToSetting = isLocPermGranted ?: false
        redirectToSoreListScreen()
        // The flag is set before starting, so a denial that follows this tap can open settings.
        binding.turnOnLocBtn.setOnClickListener {
            isRedirectToSetting = true
            airLocation?.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun enableTurnOnLocDialog() {
        binding.turnLocTv.text = getString(R.string.turn_on_your_location)
        binding.turnLocMsgTv.text = getString(R.string.loc_off_msg_text)
        binding.turnOnLocBtn.text = getString(R.string.turn_on_location)
    }

    private fun getBundleData() {
        // getBoolean defaults to false; if arguments is null the field stays null, which
        // checkIfLocationIsEnabled treats as not granted.
        isLocPermGranted = arguments?.getBoolean(ARG_IS_LOC_PERMISSION_GRANTED, false)
        combinationId = arguments?.getString(COMBINATION_ID)
        productId = arguments?.getString(PRODUCT_ID)
    }

    private fun goToSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri =
            Uri.fromParts("package", context?.packageName ?: "", null)
        intent.data = uri
        startActivityForResult(intent, SETTING_REQUEST_CODE)
    }

    private fun initializeAirLocation() {
        // requireActivity throws if the fragment is detached; onViewCreated calls this while the
        // fragment is attached.
        airLocation = AirLocation(requireActivity(), object : AirLocation.Callback {
            override fun onSuccess(locations: ArrayList<Location>) {
                // An empty list is ignored and the sheet stays open; onFailure is ignored too.
                if (locations.isNotEmpty()) {
                    EventBus.getDefault()
                        .post(StoreLocationEvent(true))
                    // The state-loss variant lets the dismiss go through even if the callback
                    // arrives after the host has saved its state.
                    dismissAllowingStateLoss()
                }
            }

            override fun onFailure(locationFailedEnum: AirLocation.LocationFailedEnum) {}
        })
    }

    private fun redirectToSoreListScreen() {
        binding.philihSociollaStoreTv.setOnClickListener {
            // The tag is the string given when the sheet was shown; any other tag just dismisses
            // without opening a screen.
            if (tag == "storePageFragment") {
                SelectStoreActivity.start(requireContext())
            } else if (tag == "stockAvailableFragment") {
                AvailableStoreActivity.start(requireContext(), combinationId, productId)
            }
            dismiss()
        }
    }

    fun checkIfLocationIsEnabled() {
        if (isLocPermGranted == true) {
            if (isLocationIsEnabled()) {
                airLocation?.start()
            } else {
                enableTurnOnLocDialog()
            }
        }
    }

    fun isLocationIsEnabled(): Boolean {
        return try {
            // Returns true only when the GPS provider is on; a missing context, a missing service,
            // a network-only setup or any exception gives false.
            context?.getSystemService(Context.LOCATION_SERVICE)?.let { locationManager ->
                val lm = locationManager as? LocationManager
                lm?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
            } == true
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Location", "LocationIsOff")
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is checked before the request code, so an OK result from any request
        // posts the event and closes the sheet; otherwise only the settings request restarts the
        // lookup.
        if (resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(StoreLocationEvent(true))
            dismiss()
        } else if (requestCode == SETTING_REQUEST_CODE) {
            airLocation?.start()
            isRedirectToSetting = false
        }
    }

    companion object {
        private const val ARG_IS_LOC_PERMISSION_GRANTED = "isLocPermGranted"
        private const val COMBINATION_ID = "combinationId"
        private const val PRODUCT_ID = "productId"

        /**
         * combinationId and productId are used only by the stockAvailableFragment branch, which
         * passes them on to AvailableStoreActivity.
         */
        fun newInstance(
            isLocPermissionGranted: Boolean,
            combinationId: String? = null,
            productId: String? = null
        ): StoreLocationDialogFragment {
            val fragment = StoreLocationDialogFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(ARG_IS_LOC_PERMISSION_GRANTED, isLocPermissionGranted)
                putString(COMBINATION_ID, combinationId)
                putString(PRODUCT_ID, productId)
            }
            return fragment
        }
    }
}
