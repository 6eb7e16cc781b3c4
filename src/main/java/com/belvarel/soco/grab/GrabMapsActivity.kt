/*
 * Lets the user place a map pin for a saved address and stores the chosen point on that address as
 * a "lat_long" string. Once the map is ready, the camera centres either on the address's stored
 * coordinates (in edit mode) or on the first Places autocomplete match for its district name.
 * After that, camera move and idle callbacks swap the centre markers and reverse-geocode the
 * centre point. Current location goes through permission and location-service bottom sheets.
 * Search results arrive as EventBus events. Saving checks the camera's distance from
 * selectedPinPoint, sends the edit through AddressViewModel, then posts the updated address or
 * sets a result and finishes.
 */
package com.belvarel.soco.grab

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityGrabMapsBinding
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AddEditAddress
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.City
import com.belvarel.soco.model.Country
import com.belvarel.soco.model.District
import com.belvarel.soco.model.Province
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.ui.store_pickup.BottomSheetLocationManage
import com.belvarel.soco.view.ShowLoadingCustom

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers itself as the map's camera move and idle listener in onMapReady and as the map
 * callback in createSupportFragment.
 */
class GrabMapsActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener {

    /**
     * Lazy, so the client is built on first use, after the activity context is usable.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * API 33+ uses the typed getParcelable and older versions use the untyped form with a safe
     * cast. No extras, a missing key or a wrong type all fall back to an empty Addres(), so later
     * reads always have a receiver.
     */
    private val cartPojoAddress: Addres by lazy {
        intent?.extras?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(CART_ADDRESS, Addres::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(CART_ADDRESS) as? Addres
            }
        } ?: Addres()
    }

    /**
     * Bundle.getBoolean returns false for an absent key, and missing extras also give false.
     */
    private val isEditAddress: Boolean by lazy {
        intent?.extras?.getBoolean(EDIT_ADDRESS) ?: false
    }

    private lateinit var loadingCustom: ShowLoadingCustom
    private lateinit var binding: ActivityGrabMapsBinding
    private lateinit var mMap: GoogleMap
    private lateinit var viewModel: AddressViewModel
    /**
     * Set when a search result moves the camera so that the next onCameraIdle keeps the search
     * address text instead of reverse-geocoding; that idle call clears it again.
     */
    private var isFromSearch: Boolean = false
    /**
     * Shown when the camera is idle; it is created on the first idle and only moved afterwards.
     */
    private var mCenterDefaultMarker: Marker? = null
    /**
     * Shown while the camera moves; onCameraMove and onCameraIdle toggle the two markers so only
     * one is visible.
     */
    private var mCenterDraggingMarker: Marker? = null
    private var placesClient: PlacesClient? = null
    /**
     * Holds the permission sheet while it is shown; a non-null value makes
     * locationSwitcherReceiver re-run getLocation.
     */
    private var isLocationPermissionDialogShowing: BottomSheetLocationManage? = null
    /**
     * Holds the location-off sheet while it is shown; getLocation clears both sheet fields before
     * deciding which one to show.
     */
    private var isLocationRequestDialogShowing: BottomSheetLocationManage? = null
    /**
     * Reference point for the save distance check, set from edited coordinates or a fetched place.
     * When it is null, the check measures from (0.0, 0.0).
     */
    private var selectedPinPoint: LatLng? = null
    /**
     * Becomes true after the first permission request, so a later tap on Android 11+ can detect
     * that the system prompt will no longer appear.
     */
    private var isPermissionRequested: Boolean = false

    companion object {
        const val CART_ADDRESS = "user-saved-address"
        const val EDIT_ADDRESS = "edit_address"
        const val SAVE_PIN_POINT = "save_pin_point"
        /**
         * Request code shared by the app-details and location-source settings screens;
         * onActivityResult uses it to re-run getLocation on return.
         */
        const val RC_LOCATION_ON = 1983

        /**
         * Plain launch: no result comes back, so edits are reported only through the EventBus post
         * in hitSavePinPointAPi.
         */
        fun start(
            ctx: Context,
            cartAddress: Addres?,
            editAddress: Boolean = false
        ) {
            val intent = Intent(ctx, GrabMapsActivity::class.java)
            intent.putExtra(CART_ADDRESS, cartAddress)
            intent.putExtra(EDIT_ADDRESS, editAddress)
            ctx.startActivity(intent)
        }

        /**
         * ctx must be an Activity or the cast throws. A successful save outside edit mode returns
         * RESULT_OK with SAVE_PIN_POINT for request code 1.
         */
        fun startForResult(
            ctx: Context,
            cartAddress: Addres?,
            editAddress: Boolean = false
        ) {
            val intent = Intent(ctx, GrabMapsActivity::class.java)
            intent.putExtra(CART_ADDRESS, cartAddress)
            intent.putExtra(EDIT_ADDRESS, editAddress)
            (ctx as Activity).startActivityForResult(intent, 1)
        }
    }

    private val mapUtils = MapUtils()
    /**
     * Used by both the instant move and the animation, so the two camera steps target the same
     * zoom.
     */
    private val zoomLevel = 13f
    /**
     * Upper bound on the value from mapUtils.getDistance between selectedPinPoint and the camera
     * target for a save to proceed.
     */
    private val distanceDiff = 40
    /**
     * Request body whose fields are all overwritten from cartPojoAddress in hitSavePinPointAPi
     * before each save.
     */
    private var address = AddEditAddress(
        City("", ""),
        "",
        Country("", ""),
        District("", ""),
        "",
        "",
        "",
        Province("", ""),
        "",
        "",
        "",
    )
    /**
     * Separator in lat_long. For example, "-6.2_106.8" is written by hitSavePinPointAPi and split
     * back into -6.2 and 106.8 by getEditAddressData.
     */
    private val delimiter: Char = '_'


    /**
     * Creating the marker only once and moving it afterwards keeps repeated idle events from
     * stacking markers on the map.
     */
    private fun addCustomMarker(latLng: LatLng) {
        checkReadyMapThen {
            if (mCenterDefaultMarker == null) {
                mMap.addMarker(
                    MarkerOptions().position(latLng)
                        .icon(
                            mapUtils.bitmapDescriptorFromVector(this, R.drawable.marker_default)
                        )
                ).also { mCenterDefaultMarker = it }
            } else {
                mCenterDefaultMarker?.position = latLng
            }
        }
    }

    /**
     * Same create-once-then-move pattern as addCustomMarker, for the marker shown during drags.
     */
    private fun addDraggingCustomMarker(latLng: LatLng) {
        checkReadyMapThen {
            if (mCenterDraggingMarker == null) {
                mMap.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .icon(
                            mapUtils.bitmapDescriptorFromVector(this, R.drawable.marker_dragging)
                        )
                ).also { mCenterDraggingMarker = it }
            } else {
                mCenterDraggingMarker?.position = latLng
            }
        }
    }

    private fun animateCameraZoom(mLatLng: LatLng) {
        checkReadyMapThen {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, zoomLevel))
        }
    }

    /**
     * Shows the loading state and starts a chain: getPlacesPredictionAPi, then
     * getLatLngFromSelectedAddress, whose callbacks hide the loading state. A null district name
     * is passed on as the query.
     */
    private fun callDistrictMethodAndSetMap() {
        setDataMapLoadingView(true)
        cartPojoAddress.district?.name.also {
            getPlacesPredictionAPi(it)
        }
    }

    /**
     * Guards every map access, because mMap is lateinit and is set only in onMapReady; before that
     * the action is skipped and a toast is shown.
     */
    private fun checkReadyMapThen(stuffToDo: () -> Unit) {
        if (!::mMap.isInitialized) {
            Utils.showToast(this, getString(R.string.map_not_ready))
        } else {
            stuffToDo()
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun clickListener() {

        binding.userCurrentLocationCardView.setOnClickListener {
            getUserCurrentLocation()
        }

        // Results come back asynchronously through actionSubscribe, not through this click.
        binding.searchLayout.setOnClickListener {
            GrabSearchLocationActivity.start(this@GrabMapsActivity)
        }

        // Example: a distance of 35 is within 40 and saves; 55 shows the error banner for two
        // seconds instead.
        binding.buttonSavePintPoint.setOnClickListener { checkReadyMapThen {
            val distance = mapUtils.getDistance(
                selectedPinPoint?.latitude ?: 0.0,
                selectedPinPoint?.longitude ?: 0.0,
                mMap.cameraPosition.target.latitude,
                mMap.cameraPosition.target.longitude
            )

            "Check distance" + distance
            if (distance <= distanceDiff) {
                hitSavePinPointAPi()
            } else {
                showAlertError()
            }
        } }
    }

    /**
     * Needs the SupportMapFragment with id map in the layout; the !! throws if it is absent.
     * getMapAsync later calls onMapReady.
     */
    private fun createSupportFragment() {
        val mapFrag: Fragment? =
            supportFragmentManager.findFragmentById(R.id.map)
        (mapFrag as SupportMapFragment?)!!.getMapAsync(this)
    }

    /**
     * Runs in lifecycleScope, so the lookup is cancelled with the activity. Only the first address
     * line is shown, and a null result leaves the text unchanged.
     */
    private fun getAddressOfMarker(latLng: LatLng) {
        lifecycleScope.launch {
            val address1 =
                mapUtils
                    .getCompleteAddressString(this@GrabMapsActivity, latLng.latitude, latLng.longitude)
            address1?.getAddressLine(0)?.let { setSearchPinPointAddress(it) }

        }
    }

    /**
     * The string is split at the first '_'. With no '_', both substring calls return the whole
     * string, so "5" gives (5.0, 5.0), and any unparsable part becomes 0.0.
     */
    private fun getEditAddressData() {
        val latitude = cartPojoAddress.lat_long?.substringBefore(delimiter)?.toDoubleOrNull()
            ?: 0.0
        val longitude = cartPojoAddress.lat_long?.substringAfter(delimiter)?.toDoubleOrNull()
            ?: 0.0
        setLocationOnMap(LatLng(latitude, longitude))
        selectedPinPoint = LatLng(latitude, longitude)
    }

    /**
     * Fetches the place with the given place id and moves the map to its LatLng.
     */

    private fun getLatLngFromSelectedAddress(placeId: String?) {
        // Several fields are requested, but only LAT_LNG is read in the success listener.
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.LAT_LNG
        )
        // A null placeId, when there is no prediction, builds no request and nothing is fetched.
        val request = placeId?.let { FetchPlaceRequest.newInstance(it, placeFields) }

        request?.let {
            placesClient?.fetchPlace(request)?.addOnSuccessListener { response ->
                val place = response.place
                // selectedPinPoint becomes the fetched place's position, which makes it the
                // reference point for the save distance check.
                selectedPinPoint = place.latLng
                selectedPinPoint?.let {
                    moveCameraWithGivenLatLng(it)
                    animateCameraZoom(it)
                    setDataMapLoadingView(false)
                }
            }?.addOnFailureListener {
                setDataMapLoadingView(false)
            }
        }
    }


    @SuppressLint("SuspiciousIndentation")
    private fun getLocation() {
        // Dismisses and forgets any earlier sheet so that at most one sheet is tracked and shown
        // at a time.
        isLocationPermissionDialogShowing?.dismissAllowingStateLoss()
        isLocationRequestDialogShowing?.dismissAllowingStateLoss()
        isLocationPermissionDialogShowing = null
        isLocationRequestDialogShowing = null

        // The sheet appears only when both fine and coarse location are denied; either grant
        // passes this check.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            isLocationPermissionDialogShowing = BottomSheetLocationManage.show(
                this,
                BottomSheetLocationManage.FOR_REQUEST_PERMISSION
            ).also { it?.setListener(object: BottomSheetLocationManage.ClickListener {
                override fun onSelect(dialog: BottomSheetLocationManage) {
                    dialog.dismiss()
                    // On Android 11+, if a request was already made and the rationale check is
                    // false for either permission, the system will not prompt again, so the user
                    // is sent to the app's details settings instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isPermissionRequested && (!ActivityCompat.shouldShowRequestPermissionRationale(this@GrabMapsActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                                || !ActivityCompat.shouldShowRequestPermissionRationale(this@GrabMapsActivity,
                            Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivityForResult(intent, RC_LOCATION_ON)
                    } else {
                        // First request; the result arrives in onRequestPermissionsResult, which
                        // calls getLocation again.
                        isPermissionRequested = true
                        ActivityCompat.requestPermissions(this@GrabMapsActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION), 1)
                    }
                }
            })}
            // Stops here; the flow resumes from the permission result, a settings return or a
            // location mode broadcast.
            return
        }

        // Permission is granted but location services are off, so the location-off sheet is shown
        // instead.
        if( !Utils.isLocationEnabled(this) ){
            isLocationRequestDialogShowing = BottomSheetLocationManage.show(
                this,
                BottomSheetLocationManage.FOR_LOCATION_OFF
            ).also { it?.setListener(object : BottomSheetLocationManage.ClickListener {
                override fun onSelect(dialog: BottomSheetLocationManage) {
                    dialog.dismiss()
                    // Checks again because the user may have turned location on while the sheet
                    // was open.
                    if (!Utils.isLocationEnabled(this@GrabMapsActivity)) {
                        startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            RC_LOCATION_ON
                        )
                    } else {
                        getLocation()
                    }
                }
            }) }
            return
        }

        getUserCurrentLocation()
    }

    /**
     * Each call uses a new session token and is limited to mapUtils.countryList; only the first
     * prediction is passed on.
     */
    private fun getPlacesPredictionAPi(keyword: String?) {
        val token = AutocompleteSessionToken.newInstance()
        val request =
            FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setCountries(mapUtils.countryList)
                .setQuery(keyword)
                .build()
        placesClient?.findAutocompletePredictions(request)?.addOnSuccessListener { response ->
            getLatLngFromSelectedAddress(response.autocompletePredictions.getOrNull(0)?.placeId)
        }?.addOnFailureListener {
            setDataMapLoadingView(false)
        }
    }

    /**
     * Without permission, it delegates to getLocation so the user sees the right sheet. A failed
     * or null fix centres the map on (0.0, 0.0), and selectedPinPoint is not changed.
     */
    private fun getUserCurrentLocation() {
        try {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                getLocation()
                return
            }
            setDataMapLoadingView(true)

            fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY, object : CancellationToken() {
                    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
                        return this
                    }

                    override fun isCancellationRequested(): Boolean {
                        return false
                    }
                }).addOnCompleteListener { task ->
                val location = if (task.isSuccessful) task.result else null
                setLocationOnMap(
                    LatLng(
                        location?.latitude ?: 0.0,
                        location?.longitude ?: 0.0
                    )
                )
            }

        } catch (_: Exception) {

        }
    }

    /**
     * Copies cartPojoAddress into the request body. Kotlin's toString on a null value yields the
     * text "null"; for example, a missing country gives a country id of "null". The district id
     * uses newid when present.
     */
    private fun hitSavePinPointAPi() {
        loadingCustom.show()

        address.name = cartPojoAddress.name
        address.contact_person = cartPojoAddress.contact_person
        address.street1 = cartPojoAddress.street1
        address.phone = cartPojoAddress.phone
        address.postal_code = cartPojoAddress.postal_code
        address.district?.id = cartPojoAddress.district?.newid ?: cartPojoAddress.district?.id.toString()
        address.country?.id = cartPojoAddress.country?.id.toString()
        address.district?.name = cartPojoAddress.district?.name.toString()
        address.country?.name = cartPojoAddress.country?.name.toString()
        address.province?.id = cartPojoAddress.province?.id.toString()
        address.province?.name = cartPojoAddress.province?.name.toString()
        address.city?.id = cartPojoAddress.city?.id.toString()
        address.city?.name = cartPojoAddress.city?.name.toString()
        address.city?.code = cartPojoAddress.city?.code.toString()
        address.province?.code = cartPojoAddress.province?.code.toString()
        address.district?.code = cartPojoAddress.district?.code.toString()

        // Only an explicit true counts; null becomes false.
        address.is_default = cartPojoAddress.is_default == true

        // Stores the camera target, not selectedPinPoint. For example, a target of 1.5, 103.8
        // becomes "1.5_103.8".
        address.lat_long = "${mMap.cameraPosition.target.latitude}_${mMap.cameraPosition.target.longitude}"

        // The edit is sent only when the address has an _id.
        cartPojoAddress._id?.let {
            viewModel.editAddress(it, address)
                .observe(this@GrabMapsActivity) { resource ->
                    loadingCustom.hide()
                    // A failed response with a message only shows that message and keeps the
                    // activity open.
                    if (resource.data?.isSuccessful() == false && resource.data?.message != null) {
                        SnackBarUtils.onSuccess(
                            findViewById<LinearLayout>(R.id.mainLayout),
                            resource.data?.message
                        )
                    } else if (resource.data?.isSuccessful() == true && resource.data?.data != null) {
                        // In edit mode, the updated address is posted to EventBus subscribers.
                        // Otherwise SAVE_PIN_POINT is returned as the result. Both paths then
                        // finish.
                        if (isEditAddress) {
                            cartPojoAddress.is_grab = true
                            cartPojoAddress.status = getString(R.string.edited)
                            cartPojoAddress.lat_long = address.lat_long
                            EventBus.getDefault().post(cartPojoAddress)
                            SnackBarUtils.onSuccess(
                                binding.mainLayout,
                                getString(R.string.successfully_address_edited)
                            )
                        } else {
                            val intent = Intent()
                            intent.putExtra(SAVE_PIN_POINT, "save_pint_point")
                            setResult(Activity.RESULT_OK, intent)
                        }
                        finish()
                    }
                }
        }
    }

    private fun initializedPlacesInstance() {
        // Creates the client used by both prediction and place-fetch requests.
        placesClient = Places.createClient(this)
    }

    private fun moveCameraWithGivenLatLng(mLatLng: LatLng) {
        checkReadyMapThen {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, zoomLevel))
        }
    }

    /**
     * Back simply finishes without setting a result.
     */
    private fun onBackButtonClick() {
        onBackPressedDispatcher.addCallback {
            // Call finish() on the activity
            finish()
        }
    }

    /**
     * The loading state hides the address text and disables the save button, so no save can start
     * while the camera moves or a lookup is pending.
     */
    private fun setDataMapLoadingView(isLoading: Boolean = false) {
        if (isLoading) {
            binding.shimmerLL.visibility = View.VISIBLE
            binding.searchPinPointAddressTextView.visibility = View.GONE
            binding.buttonSavePintPoint.setBackgroundResource(R.drawable.rectangle_box_4_grey)
            binding.buttonSavePintPoint.isEnabled = false
        } else {
            binding.shimmerLL.visibility = View.GONE
            binding.searchPinPointAddressTextView.visibility = View.VISIBLE
            binding.buttonSavePintPoint.setBackgroundResource(R.drawable.rectangle_box_4_dark_pink)
            binding.buttonSavePintPoint.isEnabled = true
        }
    }

    /**
     * Jumps the camera to the point, then animates to it at the same zoom, and ends the loading
     * state.
     */
    private fun setLocationOnMap(latLng: LatLng) {
        moveCameraWithGivenLatLng(latLng)
        animateCameraZoom(latLng)
        setDataMapLoadingView(false)
    }

    /**
     * Edit mode with stored coordinates uses them; otherwise the district name is searched.
     */
    private fun setOnMapReadyConfiguration() {
        if (isEditAddress && !cartPojoAddress.lat_long.isNullOrEmpty()) {
            getEditAddressData()
        } else {
            callDistrictMethodAndSetMap()
        }
    }

    private fun setSearchPinPointAddress(placeAddress: String?) {
        binding.searchPinPointAddressTextView.setText(placeAddress.orEmpty())
    }

    private fun setToolbar() {
        binding.toolbar.setTitle(getString(R.string.lokasi_text))
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar.isToolbarLine(false)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    /**
     * Also creates loadingCustom, which hitSavePinPointAPi needs. Non-empty parts are joined with
     * ", ". For example, street "Jl A", district "X", no city, province "Y" and postal code "123"
     * give "Jl A, X, Y, 123", which is rendered as legacy HTML.
     */
    private fun setUserDataAddress() {
        loadingCustom = ShowLoadingCustom(this)
        binding.userAddressAlias.text = cartPojoAddress.name.orEmpty()

        var addressAlias = cartPojoAddress.street1.orEmpty()

        if (!cartPojoAddress.district?.name.isNullOrEmpty()){
            addressAlias += ", " + cartPojoAddress.district?.name
        }
        if (!cartPojoAddress.city?.name.isNullOrEmpty()){
            addressAlias += ", " + cartPojoAddress.city?.name
        }
        if (!cartPojoAddress.province?.name.isNullOrEmpty()){
            addressAlias += ", " + cartPojoAddress.province?.name
        }
        if (!cartPojoAddress.postal_code.isNullOrEmpty()){
            addressAlias += ", " + cartPojoAddress.postal_code
        }

        if (!TextUtils.isEmpty(addressAlias))
        {
            binding.userPinPointAddressTextView.text = HtmlCompat.fromHtml(addressAlias, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * The banner hides itself after 2000 ms via lifecycleScope.
     */
    private fun showAlertError() {
        binding.includeErrorDisplay.root.visibility = View.VISIBLE
        binding.includeErrorDisplay.errorImage.setImageResource(R.drawable.ic_login_error)
        binding.includeErrorDisplay.errorTextMessage.text =
            resources.getString(R.string.grab_distance_far_error)
        lifecycleScope.launch {
            delay(2000)
            binding.includeErrorDisplay.root.visibility = View.GONE
        }
    }

    /**
     * Handles only GRAB_SEARCH_LOCATION_APPLY events that carry both an address and a position. It
     * sets isFromSearch so the next idle keeps the given address text; selectedPinPoint is not
     * changed.
     */
    @Subscribe
    fun actionSubscribe(messageEvent: MessageEvent) {
        if (messageEvent.statustr == MessageEvent.GRAB_SEARCH_LOCATION_APPLY) {
            if (!messageEvent.placeAddress.isNullOrEmpty() && messageEvent.placeLatLng != null) {
                setDataMapLoadingView(true)
                isFromSearch = true
                setLocationOnMap(LatLng(messageEvent.placeLatLng?.latitude ?: 0.0, messageEvent.placeLatLng?.longitude ?: 0.0))
                setSearchPinPointAddress(messageEvent.placeAddress)
            }
        }
    }

    /**
     * Either settings screen returns here, and getLocation re-checks permission and location
     * state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_LOCATION_ON) { // We came back from enabling settings...
            getLocation()
        }
    }

    /**
     * Shows the default marker at the camera centre. Unless the move came from a search, it
     * reverse-geocodes that point, then re-enables saving.
     */
    override fun onCameraIdle() {
        checkReadyMapThen {
            mCenterDefaultMarker?.isVisible = true
            mCenterDraggingMarker?.isVisible = false
            addCustomMarker(mMap.cameraPosition.target)
            if (!isFromSearch) {
                getAddressOfMarker(mMap.cameraPosition.target)
            } else {
                isFromSearch = false
            }
            setDataMapLoadingView(false)
        }
    }

    /**
     * Called repeatedly during a drag; keeps the dragging marker on the centre and holds the
     * loading state.
     */
    override fun onCameraMove() {
        checkReadyMapThen {
            mCenterDefaultMarker?.isVisible = false
            mCenterDraggingMarker?.isVisible = true
            setDataMapLoadingView(true)
            addDraggingCustomMarker(mMap.cameraPosition.target)
        }
    }

    /**
     * The binding must exist before setToolbar, clickListener and setUserDataAddress use it. The
     * EventBus registration here is undone in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrabMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel =
            ViewModelProvider(this)[AddressViewModel::class.java]
        EventBus.getDefault().register(this)
        createSupportFragment()
        setToolbar()
        onBackButtonClick()
        clickListener()
        setUserDataAddress()
        initializedPlacesInstance()
        BaseApplication.screenTracker("SelectPinPoint")

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * mMap is set before the listeners and the initial centring run, so checkReadyMapThen passes
     * from this point on.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.setOnCameraMoveListener(this)
        googleMap.setOnCameraIdleListener(this)
        setOnMapReadyConfiguration()
    }

    /**
     * Runs for any request code; getLocation re-checks the permission, so a denial shows the
     * permission sheet again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        getLocation()
    }

    override fun onStart() {
        super.onStart()
        // The receiver is active only between onStart and onStop; the action is the system's
        // location mode change broadcast.
        registerReceiver(locationSwitcherReceiver, IntentFilter("android.location.MODE_CHANGED"))
    }

    override fun onStop() {
        super.onStop()
        try {
            unregisterReceiver(locationSwitcherReceiver)
        } catch (_: Exception) { }
    }

    /** Location Switcher (Dialog Box) Broadcast Receiver */
    private val locationSwitcherReceiver = object : BroadcastReceiver() {
        // Reacts only while one of the sheets is tracked, so a user who toggles location from
        // quick settings moves on without tapping the sheet.
        override fun onReceive(context: Context, intent: Intent) {
            if (isLocationPermissionDialogShowing != null || isLocationRequestDialogShowing != null) {
                getLocation()
            }
        }
    }
}
