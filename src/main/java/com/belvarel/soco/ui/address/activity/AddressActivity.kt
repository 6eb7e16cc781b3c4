/*
 * Collects a shipping address in a form, checks it field by field, then creates or updates it
 * through AddressViewModel and hands the saved address back to the caller. onCreate reads the
 * intent extras (cart, edit flag, first-time flag, address JSON), builds the toolbar and views,
 * then loads the user's saved addresses; in edit mode it finds the passed address in that list and
 * fills the form from it. Text watchers and focus changes rerun the validate* methods, which set
 * per-field flags and enable the save button only when every flag holds and all four region ids
 * are filled. Region picks arrive through setAddressPickerData and pin-point updates arrive as
 * EventBus Addres events. Saving runs canProceed, sends addres to the view model, optionally marks
 * it as the cart's default, then sets the Activity result and posts the address on EventBus before
 * finishing.
 */
package com.belvarel.soco.ui.address.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.grab.GrabMapsActivity
import com.belvarel.soco.grab.MapUtils
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AddEditAddress
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.City
import com.belvarel.soco.model.CityPojo
import com.belvarel.soco.model.Country
import com.belvarel.soco.model.District
import com.belvarel.soco.model.DistrictPojo
import com.belvarel.soco.model.Province
import com.belvarel.soco.model.ProvincePojo
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.address.bottomsheet.BottomSheetAddressSpinner
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.EditTextBrandon
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextInputLayoutBrandon
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Also acts as the focus listener for the five text fields. It subscribes to EventBus from
 * onCreate to onDestroy, so Addres events posted anywhere in that window reach actionAddress,
 * including the ones this class posts itself.
 */
class AddressActivity : AppCompatActivity(), View.OnFocusChangeListener {

    /**
     * Created in onCreate before any view setup, because initViews starts the shipping-data
     * request through it.
     */
    private lateinit var viewModel: AddressViewModel
    /**
     * Per-field validity flags: phone, full name and street address. Each is set only by its own
     * validator, and every validator reads all of them to decide whether the save button is
     * enabled.
     */
    private var phoneValidate = false
    private var firstNameValidate = false
    private var alamatAddress = false
    /**
     * Set from the DATA JSON in edit mode, replaced by the server's copy after loading or saving,
     * or created empty in setAddressPickerData. Reading it before any of these throws
     * UninitializedPropertyAccessException, which is why some callers check
     * this::dataShipping.isInitialized first.
     */
    private lateinit var dataShipping: Addres
    private lateinit var loadingCustom: ShowLoadingCustom
    /**
     * Chooses update versus create in saveAddress, the toolbar texts, and the "field changed" rule
     * for enabling the button.
     */
    private var edit = false
    /**
     * When present with a non-empty _id, a successful save also calls makeDefaultAddress before
     * the screen closes.
     */
    private var cartPojo: Cart? = null
    /**
     * When true, initViews prefills the name and phone fields from stored preferences.
     */
    private var firstTime = false
    /**
     * Postal-code validity flag. It becomes true when validatePostalCode passes, or, for Vietnam
     * where the postal field is hidden, when validateFullAddress passes.
     */
    private var titleAddress = false
    private var defaultAddress = false
    private var spinnerDialog: androidx.appcompat.app.AlertDialog.Builder? = null
    /**
     * Region selection state. An empty string means not chosen; save stays disabled and canProceed
     * fails until all four ids are non-empty. Values come from setDataEdit or
     * setAddressPickerData.
     */
    private var provinceId = ""
    private var cityId = ""
    private var districtId = ""
    private var districtName = ""
    private var countryName = ""
    private var countryId = ""
    private var cityName = ""
    private var provinceName = ""
    private var districtCode = ""
    private var provinceCode = ""
    private var cityCode = ""
    /**
     * Latitude and longitude joined by delimiter, copied into addres on save. An empty string
     * means no pin point.
     */
    private var lat_long = ""
    private val mapUtils = MapUtils()
    /**
     * Splits lat_long, e.g. "-6.2_106.8" gives latitude -6.2 and longitude 106.8.
     */
    private val delimiter = '_'
    /**
     * Values as loaded in edit mode. Each validator compares its field with the matching stored
     * value, so in edit mode the button is enabled only after that field has changed.
     */
    private var lastPhoneNumber: String = ""
    private var lastPostalCode: String = ""
    private var lastStoredFirstName: String = ""
    private var lastAddressStored: String = ""
    private var lastAddressAlias: String = ""
    /**
     * Only passed on to BottomSheetAddressSpinner.show; nothing in this class assigns it.
     */
    private var isDataLoadedForEdit: Boolean = false
    /**
     * Names of the user's saved addresses, used to reject a duplicate alias when adding. It stays
     * null if the list was never loaded, and then the duplicate check passes.
     */
    private var addressLabelList: ArrayList<String>? = null

    /**
     * Region text as loaded in edit mode, in the "country, province, city, district" form that
     * setAddressPickerData compares against.
     */
    private var lastProvinceAdd: String = ""

    /**
     * Maps each saved address to its name. A null input leaves the list null rather than empty.
     */
    private fun getAddressLabelList(address: ArrayList<Addres>?) {
        this.addressLabelList = address?.map {
            it.name
        } as ArrayList<String>?
    }


    /**
     * Final check before saving. It runs the validators in form order and stops at the first
     * failure, focusing that field, so only one error shows at a time. When all pass, it copies
     * the form and the region state into addres and returns true.
     */
    private fun canProceed(): Boolean {
        // Hides the keyboard first so any error and the focused field are not covered.
        KeyboardUtils.hideSoftInput(this@AddressActivity)
        val addressAliasName = "${findViewById<EditTextBrandon>(R.id.address_alias).text}"
        val addressFirstName = "${findViewById<EditTextBrandon>(R.id.ad_full_name).text}"
        val addressPhone = "${findViewById<EditTextBrandon>(R.id.ad_mobile_phone).text}"
        val addressDetail = "${findViewById<EditTextBrandon>(R.id.full_address).text}"
        val codePos = "${findViewById<EditTextBrandon>(R.id.postal_code).text}"
        // Clears earlier errors so the only message left is the one from the first failing check
        // below.
        findViewById<TextInputLayoutBrandon>(R.id.address_alias_layout).error = null
        findViewById<TextInputLayoutBrandon>(R.id.ad_full_name_layout).error = null
        findViewById<TextInputLayoutBrandon>(R.id.ad_mobile_phone_layout).error = null
        findViewById<EditTextBrandon>(R.id.spinner_province).error = null
        findViewById<TextInputLayoutBrandon>(R.id.full_address_layout).error = null
        findViewById<TextInputLayoutBrandon>(R.id.postal_code_layout).error = null
        if (!validateAddressAlias(addressAliasName, true))
            return false
        if (!validateFirstName(addressFirstName, true))
            return false
        if (!validateMobilePhone(addressPhone, true))
            return false
        // The region has no validator of its own. All four ids must be non-empty, and the error is
        // shown on the spinner_province field.
        if (!(countryId.isNotEmpty() &&
                        provinceId.isNotEmpty() &&
                        cityId.isNotEmpty() &&
                        districtId.isNotEmpty())) {
            findViewById<EditTextBrandon>(R.id.spinner_province).error = getString(R.string.empty_validation_message)
            findViewById<EditTextBrandon>(R.id.spinner_province).requestFocus()
            return false
        }
        if (!validateFullAddress(addressDetail, true))
            return false
        // The postal-code field is hidden for Vietnam, so it is checked only for other countries.
        if (!BaseApplication.prefHelper.isCountryVN()) {
            if (!validatePostalCode(codePos, true))
                return false
        }
        addres.name = addressAliasName
        addres.contact_person = addressFirstName
        addres.street1 = addressDetail
        addres.phone = addressPhone
        addres.postal_code = codePos

        // Safe calls write into the nested objects. addres is created with non-null City, Country,
        // District and Province, so these assignments take effect.
        addres.district?.id = districtId
        addres.country?.id = countryId
        addres.district?.name = districtName
        addres.country?.name = countryName
        addres.province?.id = provinceId
        addres.province?.name = provinceName
        addres.city?.id = cityId
        addres.city?.name = cityName
        addres.city?.code = cityCode
        addres.province?.code = provinceCode
        addres.district?.code = districtCode
        addres.lat_long = lat_long
        // For a new address, the country always comes from the app's country preference when it is
        // Indonesia or Vietnam, replacing whatever the picker set. In edit mode the country from
        // the loaded or picked region is kept.
        if (!edit) {
            if (BaseApplication.prefHelper.isCountryID()) {
                addres.country?.name = getString(R.string.label_country_indonesia)
                addres.country?.id = "5c1aa60e56941c32a3245bf6"
            } else if (BaseApplication.prefHelper.isCountryVN()) {
                addres.country?.name = getString(R.string.label_country_vietnam)
                addres.country?.id = "5c1aa60e56941c32a3245bd5"
            }
        } else {
            addres.country?.name = countryName
            addres.country?.id = countryId
        }
        // Only ever sets is_default to true; an unchecked box leaves the field as it already was.
        if (findViewById<CheckBox>(R.id.checkfor_select_mask).isChecked) {
            addres.is_default = true
        }
        return true
    }

    /**
     * Shows the stored pin point. It parses dataShipping.lat_long, reverse-geocodes it with
     * MapUtils, and shows the first address line, or hides the pin-point labels when none is
     * found. An empty lat_long hides the whole pin-point layout.
     */
    private fun getAddressFromLatLong() {
        if (!dataShipping?.lat_long.isNullOrEmpty()) {
            // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                findViewById<LinearLayout>(R.id.pinPointLayout).visibility = View.VISIBLE
                // lat_long holds latitude and longitude joined by the delimiter
                val latLong = dataShipping?.lat_long
                // A part that is not a number becomes 0.0. Without the delimiter, both substring
                // calls return the whole text, so "1.5" gives latitude 1.5 and longitude 1.5.
                val lat = latLong?.substringBefore(delimiter)?.toDoubleOrNull() ?: 0.0
                val long = latLong?.substringAfter(delimiter)?.toDoubleOrNull() ?: 0.0
                val data = mapUtils.getCompleteAddressString(this@AddressActivity, lat, long)
                // Keeps the stored coordinates in the field so canProceed sends them unchanged.
                lat_long = dataShipping?.lat_long ?: ""
                val placeAddress = data?.getAddressLine(0)
                if (placeAddress != null) {
                    setSearchPinPointAddress(placeAddress)
                } else {
                    findViewById<TextViewBrandon>(R.id.alamat_google_map_label).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.map_address).visibility = View.GONE
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.pinPointLayout).visibility = View.GONE
        }
    }

    /**
     * Reads the launch extras. Must run before setUpToolBar and initViews, which depend on edit
     * and firstTime. On API 33 and above, the typed getParcelableExtra is used; older versions use
     * the deprecated call with a safe cast, so a wrong type gives null.
     */
    private fun getDataFromIntent() {
        cartPojo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("cartPojo", Cart::class.java)
        else
            @Suppress("DEPRECATION")
            (intent.getParcelableExtra<Parcelable>("cartPojo") as? Cart)
        if (cartPojo != null) {
            cartPojo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("cartPojo", Cart::class.java)
            } else {
                @Suppress("DEPRECATION")
                (intent.getParcelableExtra<Parcelable>("cartPojo") as? Cart)
            }
        }
        // The !! means this method relies on intent being non-null, which the platform provides
        // for a started activity.
        if (intent?.hasExtra(IS_EDIT)!!) {
            edit = intent?.extras!!.getBoolean(IS_EDIT, false)
        }
        if (intent.hasExtra(FIRST_TIME)) {
            firstTime = intent.extras?.getBoolean(FIRST_TIME, false)!!
        }

        // The address JSON is read only in edit mode. A missing or empty extra leaves dataShipping
        // uninitialized.
        if (edit && intent.hasExtra(DATA)) {
            if (!intent.getStringExtra(DATA).isNullOrEmpty())
                dataShipping = Gson().fromJson(intent.getStringExtra(DATA), Addres::class.java)
        }
    }

    /**
     * Request body for add and edit. It is reused and overwritten field by field in canProceed.
     */
    private var addres = AddEditAddress(City("", ""), "", Country("", ""), District("", ""), "",
            "", "", Province("", ""), "")

    /**
     * Loads the user's address lists and hides the loading view when the result arrives. Only the
     * first entry's address list is used. In edit mode, the passed address must match an entry by
     * Addres equality; the matched server copy then replaces it and fills the form.
     */
    private fun getShippingData() {
        viewModel.getShippingData().observe(this) { res ->
            loadingCustom.hide()
            if (!res.data.isNullOrEmpty()) {
                if (edit) {
                    val index = res.data[0].address?.indexOf(dataShipping!!)
                    dataShipping = res.data[0].address!!.get(index!!)
                    setDataEdit()
                }
                // Built from the same response, so the duplicate-alias check uses the addresses on
                // the server.
                getAddressLabelList(res.data[0].address as ArrayList<Addres>?)
            }
        }
    }

    /**
     * Reuses the error display include as a short success banner, with the copy icon and the
     * message. It is hidden again 2000 ms later through a main-looper Handler.
     */
    private fun handleSuccessMessage(message: String = "") {
        findViewById<View>(R.id.include_error_display).visibility = View.VISIBLE
        findViewById<View>(R.id.include_error_display).findViewById<AppCompatImageView>(R.id.error_image)
                .setImageResource(R.drawable.ic_code_copy)
        findViewById<View>(R.id.include_error_display).findViewById<TextViewBrandon>(R.id.error_text_message).text = message
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<View>(R.id.include_error_display).visibility = View.GONE
        }, 2000)
    }

    /**
     * Sets up the form. The phone picker is fixed to country calling code 84 for Vietnam and 62
     * otherwise, and made non-clickable. Listeners are attached before any text is loaded, so text
     * set later by setDataEdit already runs through the validators.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        loadingCustom = ShowLoadingCustom(this@AddressActivity)
        if (BaseApplication.prefHelper.isCountryVN()) {
            findViewById<CountryCodePicker>(R.id.ccp).setCountryForPhoneCode(84)
        } else {
            findViewById<CountryCodePicker>(R.id.ccp).setCountryForPhoneCode(62)
        }
        findViewById<CountryCodePicker>(R.id.ccp).isClickable = false
        // Without a connection, nothing is loaded: addressLabelList stays null, and in edit mode
        // the form is never filled.
        if (NetworkUtils.isNetworkConnected(this@AddressActivity)) {
            loadingCustom.show()
            getShippingData()
        } else {
            Utils.showToast(this@AddressActivity, resources.getString(R.string.connection_error))
        }
        if (firstTime) {
            // Joins first and last name with a space; if both are missing, the field gets a single
            // space.
            findViewById<EditTextBrandon>(R.id.ad_full_name).setText("${BaseApplication.prefHelper.readFromPreferences("fname", "")} ${BaseApplication.prefHelper.readFromPreferences("lname", "")}")
            findViewById<EditTextBrandon>(R.id.ad_mobile_phone).setText(BaseApplication.prefHelper.readFromPreferences("Phone", ""))
        }
        // Each Validate watcher routes by its layout id to the matching validator after every
        // edit.
        findViewById<EditTextBrandon>(R.id.address_alias).addTextChangedListener(Validate(findViewById<TextInputLayoutBrandon>(R.id.address_alias_layout),
                this@AddressActivity))
        findViewById<EditTextBrandon>(R.id.ad_full_name).addTextChangedListener(Validate(findViewById<TextInputLayoutBrandon>(R.id.ad_full_name_layout),
                this@AddressActivity))
        findViewById<EditTextBrandon>(R.id.ad_mobile_phone).addTextChangedListener(Validate(findViewById<TextInputLayoutBrandon>(R.id.ad_mobile_phone_layout),
                this@AddressActivity))
        findViewById<EditTextBrandon>(R.id.full_address).addTextChangedListener(Validate(findViewById<TextInputLayoutBrandon>(R.id.full_address_layout),
                this@AddressActivity))
        findViewById<EditTextBrandon>(R.id.postal_code).addTextChangedListener(Validate(findViewById<TextInputLayoutBrandon>(R.id.postal_code_layout),
                this@AddressActivity))
        // The focus listener revalidates the earlier fields whenever focus moves within the form;
        // see onFocusChange.
        findViewById<EditTextBrandon>(R.id.address_alias).onFocusChangeListener = this
        findViewById<EditTextBrandon>(R.id.ad_full_name).onFocusChangeListener = this
        findViewById<EditTextBrandon>(R.id.ad_mobile_phone).onFocusChangeListener = this
        findViewById<EditTextBrandon>(R.id.full_address).onFocusChangeListener = this
        findViewById<EditTextBrandon>(R.id.postal_code).onFocusChangeListener = this
        spinnerDialog = AlertDialog.Builder(this@AddressActivity)

        findViewById<EditTextBrandon>(R.id.spinner_province).setOnKeyListener(null)
        // Passes the current address when there is one, so the picker can start from it.
        findViewById<EditTextBrandon>(R.id.spinner_province).setOnClickListener {
            if (this::dataShipping.isInitialized) {
                BottomSheetAddressSpinner.show(
                        this, edit, dataShipping, isDataLoadedForEdit)
            } else BottomSheetAddressSpinner.show(
                    this, edit, null, isDataLoadedForEdit)

        }
        findViewById<ButtonBrandonNew>(R.id.cancel).setOnClickListener {
            onBackPressed()
        }
        findViewById<ButtonBrandonNew>(R.id.add_address).setOnClickListener {
            saveAddress()
        }
        if (BaseApplication.prefHelper.isCountryVN()) {
            findViewById<TextInputLayoutBrandon>(R.id.postal_code_layout).visibility = View.GONE
            findViewById<EditTextBrandon>(R.id.postal_code).visibility = View.GONE
        }
        findViewById<EditTextBrandon>(R.id.address_alias).hint = resources.getString(R.string.contoh_rumah_kantor)
        findViewById<EditTextBrandon>(R.id.full_address).hint = resources.getString(R.string.blok_nama_bangunan_Jalan)
        findViewById<EditTextBrandon>(R.id.ad_mobile_phone).hint = resources.getString(R.string.phone_number_hint)
        // Clears the stored pin point and opens the map picker. This requires dataShipping to be
        // initialized, because it is passed with !!.
        findViewById<TextViewBrandon>(R.id.tvTambahLokasi).setOnClickListener {
            dataShipping?.lat_long = ""
            GrabMapsActivity.start(this, dataShipping!!, true)
        }
        // The default address cannot be unchecked: the box is ticked again. Otherwise, the save
        // button is recomputed with the same all-flags-plus-region rule the validators use.
        findViewById<CheckBox>(R.id.checkfor_select_mask).setOnClickListener {
            if (this::dataShipping.isInitialized && dataShipping.is_default == true) {
                findViewById<CheckBox>(R.id.checkfor_select_mask).isChecked = true
            } else {
                findViewById<CheckBox>(R.id.checkfor_select_mask).isChecked = findViewById<CheckBox>(R.id.checkfor_select_mask).isChecked
                if (titleAddress && firstNameValidate && alamatAddress && phoneValidate) {
                    findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = countryId.isNotEmpty() &&
                            provinceId.isNotEmpty() &&
                            cityId.isNotEmpty() &&
                            districtId.isNotEmpty()
                } else {
                    findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
                }
            }
        }

    }

    /**
     * Marks the saved address as the cart's default, then finishes. Nothing happens when the cart
     * has no _id. from is compared with the literal "created"; any other value takes the edited
     * branch. In both branches, the address is posted on EventBus and its JSON is returned in the
     * result.
     */
    private fun makeDefaultAddress(from: String, idAddress: String, data: Addres) {
        if (!cartPojo?._id.isNullOrEmpty()) {
            viewModel.makeDefaultAddress(idAddress, cartPojo?._id!!).observe(this@AddressActivity) {
                if (it != null) {
                    // The server reported failure, so the error_input message is shown and the
                    // screen stays open.
                    if (it.success == false)
                        SnackBarUtils.onSuccess(findViewById<LinearLayout>(R.id.mainLayout), getString(R.string.error_input))
                    else {
                        if (from == "created") {
                            val returnIntent = Intent()
                            val string = Gson().toJson(data)
                            returnIntent.putExtra("added_data", string)
                            dataShipping?.status = getString(R.string.created)
                            // This activity is still registered, so its own actionAddress also
                            // receives this post; it reacts only when the status equals the edited
                            // text.
                            EventBus.getDefault().post(dataShipping!!)
                            setResult(ADDED, returnIntent)
                            finish()
                        } else {
                            dataShipping?.status = getString(R.string.edited)
                            EventBus.getDefault().post(dataShipping!!)
                            // Returns the incoming intent with edited_data added, so the caller
                            // gets back its original extras as well.
                            val returnIntent = intent
                            val string = Gson().toJson(dataShipping)
                            returnIntent.putExtra("edited_data", string)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
                loadingCustom.hide()
            }
        }

    }

    /**
     * Saves the form. Steps: connectivity check, canProceed, loading view, then either editAddress
     * on dataShipping._id or addAddress. The response decides whether to show an error, mark the
     * address as the cart default, or return the result and finish.
     */
    private fun saveAddress() {
        if (NetworkUtils.isNetworkConnected(this@AddressActivity)) {
            if (canProceed()) {
                loadingCustom.show()
                if (edit) {
                    // Edit mode requires the loaded address to have an _id; it is dereferenced
                    // with !!.
                    viewModel.editAddress(dataShipping!!._id!!, addres).observe(this) {
                        if (it.data != null) {
                            // A response message of "error_input" keeps the screen open with an
                            // error; the loading view is hidden below in every case.
                            if (it.data.message != null && it.data.message == "error_input") {
                                SnackBarUtils.onSuccess(findViewById<LinearLayout>(R.id.mainLayout), getString(R.string.error_input))
                            } else {
                                if (it.data.data != null) {
                                    BaseApplication.eventTracker(getString(R.string.ship_address), getString(R.string.ship_address) + " - Edit")
                                    SnackBarUtils.onSuccess(findViewById<LinearLayout>(R.id.mainLayout), getString(R.string.successfully_address_edited))
                                    val returnIntent = Intent()
                                    // Replaces dataShipping with the server's copy at the same
                                    // position, found by Addres equality, so the result carries
                                    // the server data.
                                    val index = it.data.data!!.address?.indexOf(dataShipping!!)
                                    if (index != -1) {
                                        dataShipping = it?.data?.data?.address!!.get(index!!)
                                    }
                                    if (cartPojo != null) {
                                        makeDefaultAddress(getString(R.string.edited), dataShipping?._id!!, dataShipping!!)
                                    } else {
                                        dataShipping?.status = getString(R.string.edited)
                                        EventBus.getDefault().post(dataShipping!!)
                                        val string = Gson().toJson(dataShipping)
                                        returnIntent.putExtra("edited_data", string)
                                        setResult(Activity.RESULT_OK, returnIntent)
                                        finish()
                                    }
                                }
                            }
                        }
                        loadingCustom.hide()
                    }
                } else {
                    // The add response's inner data is the new address, so it becomes dataShipping
                    // before it is returned or made the default.
                    viewModel.addAddress(addres).observe(this) {
                        if (it.data != null) {
                            if (it.data.data != null) {
                                BaseApplication.eventTracker(getString(R.string.ship_address), getString(R.string.ship_address) + " - Add New")
                                dataShipping = it.data.data!!
                                if (cartPojo != null) {
                                    makeDefaultAddress(getString(R.string.created), dataShipping?._id!!, dataShipping!!)
                                } else {
                                    val returnIntent = Intent()
                                    val string = Gson().toJson(dataShipping)
                                    returnIntent.putExtra("added_data", string)
                                    // finish only schedules closing the screen, so the status and
                                    // EventBus post below still run.
                                    setResult(ADDED, returnIntent)
                                    finish()
                                    dataShipping?.status = getString(R.string.created)
                                    EventBus.getDefault().post(dataShipping!!)
                                }
                            } else {
                                loadingCustom.hide()
                                SnackBarUtils.onFailed(findViewById<LinearLayout>(R.id.mainLayout), "${it.message}")
                            }
                        } else {
                            loadingCustom.hide()
                            if (!it.message.isNullOrEmpty()) {
                                // The server's duplicate-name message is matched exactly and shown
                                // on the alias field; any other message goes to a snackbar.
                                if (it.message == "Address with same 'name' exist") {
                                    findViewById<TextInputLayoutBrandon>(R.id.address_alias_layout).error = getString(R.string.address_with_same_name)
                                    findViewById<EditTextBrandon>(R.id.address_alias).requestFocus()
                                } else
                                    SnackBarUtils.onFailed(findViewById<LinearLayout>(R.id.mainLayout), it.message)
                            }
                        }
                    }
                }

            }
        } else {
            Utils.showToast(this, resources.getString(R.string.connection_error))
        }
    }

    /**
     * Fills the form from dataShipping in edit mode. Each last* value is stored before its
     * setText. The Validate watchers fire on setText, and because field and stored value are
     * equal, edit mode keeps the button disabled until the user changes something.
     */
    private fun setDataEdit() {
        getAddressFromLatLong()
        if (dataShipping!!.name != null) {
            lastAddressAlias = dataShipping!!.name!!
            findViewById<EditTextBrandon>(R.id.address_alias).setText(dataShipping!!.name)
        }
        if (!dataShipping!!.contact_person.isNullOrEmpty()) {
            lastStoredFirstName = dataShipping!!.contact_person!!
            findViewById<EditTextBrandon>(R.id.ad_full_name).setText(dataShipping!!.contact_person)
        }
        if (dataShipping!!.phone != null) {
            findViewById<TextViewBrandon>(R.id.nomorLabelText).visibility = View.VISIBLE
            lastPhoneNumber = dataShipping!!.phone!!
            findViewById<EditTextBrandon>(R.id.ad_mobile_phone).setText(dataShipping!!.phone)
        } else {
            findViewById<TextViewBrandon>(R.id.nomorLabelText).visibility = View.GONE
        }
        if (dataShipping!!.street1 != null) {
            lastAddressStored = dataShipping!!.street1!!
            findViewById<EditTextBrandon>(R.id.full_address).setText(dataShipping!!.street1)
        }
        if (dataShipping!!.postal_code != null) {
            lastPostalCode = dataShipping!!.postal_code!!
            findViewById<EditTextBrandon>(R.id.postal_code).setText(dataShipping!!.postal_code)
        }
        // The region is copied only when all four nested objects are present; otherwise the region
        // ids stay empty and saving fails the region check. The district id comes from
        // district.newid, not district.id.
        if (dataShipping!!.country != null) {
            if (dataShipping!!.province != null) {
                if (dataShipping!!.city != null) {
                    if (dataShipping!!.district != null) {
                        provinceId = "${dataShipping!!.province?.id}"
                        cityId = "${dataShipping?.city?.id}"
                        districtId = "${dataShipping?.district?.newid}"
                        countryId =
                            "${dataShipping?.country?.id}"
                        districtName = "${dataShipping?.district?.name}"
                        countryName = "${dataShipping?.country?.name}"
                        cityName = "${dataShipping?.city?.name}"
                        provinceName = "${dataShipping?.province?.name}"
                        districtCode = "${dataShipping?.district?.code}"
                        provinceCode = "${dataShipping?.province?.code}"
                        cityCode = "${dataShipping?.city?.code}"
                        // Same format as the spinner text, so setAddressPickerData can tell
                        // whether the region changed.
                        lastProvinceAdd = "$countryName, $provinceName, $cityName, $districtName"
                        findViewById<EditTextBrandon>(R.id.spinner_province).setText("$countryName, $provinceName, $cityName, $districtName")
                    }
                }
            }
        }


        // Requires is_default to be non-null; the !! throws otherwise.
        findViewById<CheckBox>(R.id.checkfor_select_mask).isChecked = dataShipping!!.is_default!!
    }

    /**
     * Clears the pin point: empties lat_long, shows the add-location link and hides the pin-point
     * views. setAddressPickerData calls it when the region changes in edit mode.
     */
    private fun setNotPinPointUi() {
        lat_long = ""
        findViewById<TextViewBrandon>(R.id.tvTambahLokasi).visibility = View.VISIBLE
        findViewById<CardView>(R.id.select_point_layout).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.selectLocationLabel).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.alamat_google_map_label).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.map_address).visibility = View.GONE
    }

    /**
     * Shows a found pin-point address in both the card and the map-address label, and hides the
     * add-location link. This is the reverse of setNotPinPointUi.
     */
    private fun setSearchPinPointAddress(placeAddress: String?) {
        findViewById<TextViewBrandon>(R.id.tvTambahLokasi).visibility =
                View.GONE
        findViewById<CardView>(R.id.select_point_layout).visibility =
                View.VISIBLE
        findViewById<TextViewBrandon>(R.id.selectLocationLabel).visibility =
                View.VISIBLE
        findViewById<TextViewBrandon>(R.id.alamat_google_map_label).visibility =
                View.VISIBLE
        findViewById<TextViewBrandon>(R.id.map_address).visibility =
                View.VISIBLE
        findViewById<TextViewBrandon>(R.id.selectLocationLabel).text = placeAddress ?: ""
        findViewById<TextViewBrandon>(R.id.map_address).text = placeAddress ?: ""
    }

    /**
     * Title, button text and label depend on edit, so this must run after getDataFromIntent. Add
     * mode also reports the DetailAddress screen to the tracker.
     */
    private fun setUpToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_back)
        findViewById<ToolbarContent>(R.id.toolbar).setColorTxtRight(R.color.colorRosePink)
        if (edit) {
            findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.edit_address))
            findViewById<ButtonBrandonNew>(R.id.add_address).text = getString(R.string.update)
            findViewById<ToolbarContent>(R.id.toolbar).setTitleColor(R.color.purple_brown)
            findViewById<ToolbarContent>(R.id.toolbar).setTitleTextSize(18f)
            findViewById<TextViewBrandon>(R.id.input_label_text).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.input_label_text).text = resources.getString(R.string.kota_kecamatan)
        } else {
            findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.add_new_address))
            findViewById<ToolbarContent>(R.id.toolbar).setTitleColor(R.color.purple_brown)
            findViewById<ToolbarContent>(R.id.toolbar).setTitleTextSize(18f)
            findViewById<ButtonBrandonNew>(R.id.add_address).text = getString(R.string.save)
            findViewById<TextViewBrandon>(R.id.input_label_text).text = resources.getString(R.string.kota_kecamatan)
            BaseApplication.screenTracker("DetailAddress")
        }
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {

            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    /**
     * Handles a pin point received by event. It reverse-geocodes the event's lat_long in the same
     * way as getAddressFromLatLong. Only when an address line is found are the coordinates stored
     * in dataShipping and lat_long, and the save button is then enabled regardless of the field
     * flags.
     */
    private fun updateEditAddressFromLatLong(shippingContentPojo: Addres) {
        if (!shippingContentPojo.lat_long.isNullOrEmpty()) {
            lifecycleScope.launch {
                findViewById<LinearLayout>(R.id.pinPointLayout).visibility = View.VISIBLE
                val latLong = shippingContentPojo.lat_long
                val lat = latLong?.substringBefore(delimiter)?.toDoubleOrNull() ?: 0.0
                val long = latLong?.substringAfter(delimiter)?.toDoubleOrNull() ?: 0.0
                val data = mapUtils.getCompleteAddressString(this@AddressActivity, lat, long)
                val placeAddress = data?.getAddressLine(0)
                if (placeAddress != null) {
                    dataShipping?.lat_long = shippingContentPojo.lat_long ?: ""
                    lat_long = shippingContentPojo.lat_long ?: ""
                    setSearchPinPointAddress(placeAddress)
                    findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = true
                } else {
                    findViewById<TextViewBrandon>(R.id.alamat_google_map_label).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.map_address).visibility = View.GONE
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.pinPointLayout).visibility = View.GONE
        }
    }

    /**
     * Checks the alias. An empty alias, or one failing Utils.isAddressValid, returns false. When
     * adding, an alias already in addressLabelList is rejected by exact, case-sensitive match. It
     * has no flag of its own: it only updates the button and returns the result.
     */
    private fun validateAddressAlias(addressAlias: String, requestFocus: Boolean): Boolean {
        if (addressAlias.isEmpty()) {
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
            findViewById<TextInputLayoutBrandon>(R.id.address_alias_layout).error = getString(R.string.empty_validation_message)
            if (requestFocus) {
                findViewById<EditTextBrandon>(R.id.address_alias).requestFocus()
            }
            if (addressAlias.isEmpty()) {
                findViewById<TextViewBrandon>(R.id.labelAlamatText).visibility = View.GONE
                findViewById<EditTextBrandon>(R.id.address_alias).hint = ""
                findViewById<TextInputLayoutBrandon>(R.id.address_alias_layout).hint = getString(R.string.label_address_hint)
            } else {
                findViewById<TextViewBrandon>(R.id.labelAlamatText).visibility = View.VISIBLE
                findViewById<EditTextBrandon>(R.id.address_alias).hint = resources.getString(R.string.contoh_rumah_kantor)
                findViewById<TextInputLayoutBrandon>(R.id.address_alias_layout).error = null
            }
            return false
        }
        if (!Utils.isAddressValid(addressAlias)) {
            // The length message is chosen from the field text: "ab" (2) gives the minimum
            // message, 61 or more characters give the maximum message, and any other invalid alias
            // keeps whatever error was there.
            if ("${findViewById<EditTextBrandon>(R.id.address_alias).text}".length < 3)
                findViewById<TextInputLayoutBrandon>(R.id.address_alias_layout).error = getString(R.string.minimum_address_length)
            else if ("${findViewById<EditTextBrandon>(R.id.address_alias).text}".length > 60)
                findViewById<TextInputLayoutBrandon>(R.id.address_alias_layout).error = getString(R.string.maximum_address_length)
            if (requestFocus) {
                findViewById<EditTextBrandon>(R.id.address_alias).requestFocus()
            }
            return false
        } else {
            if (!edit) {
                if (addressLabelList?.contains(addressAlias) == true) {
                    findViewById<TextInputLayoutBrandon>(R.id.address_alias_layout).error = getString(R.string.address_with_same_name)
                    if (requestFocus) {
                        findViewById<EditTextBrandon>(R.id.address_alias).requestFocus()
                    }
                    return false
                }
            }
        }
        // Button rule shared by every validator: all four flags true and all four region ids
        // non-empty; in edit mode this field must also differ from its stored value.
        if (titleAddress && firstNameValidate && alamatAddress && phoneValidate) {
            if (edit) {
                findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = lastAddressAlias != "${findViewById<EditTextBrandon>(R.id.address_alias).text}" &&
                        countryId.isNotEmpty() && provinceId.isNotEmpty() && cityId.isNotEmpty() && districtId.isNotEmpty()
            } else {
                findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = countryId.isNotEmpty() && provinceId.isNotEmpty() &&
                        cityId.isNotEmpty() && districtId.isNotEmpty()
            }
        } else {
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
        }
        return true
    }

    /**
     * Checks the full name: it must be non-empty and pass Utils.isNameValid. Sets
     * firstNameValidate, then recomputes the button with the shared rule.
     */
    private fun validateFirstName(firstName: String, requestFocus: Boolean): Boolean {
        if (firstName.isEmpty()) {
            firstNameValidate = false
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
            findViewById<TextInputLayoutBrandon>(R.id.ad_full_name_layout).error = getString(R.string.empty_validation_message)
            if (requestFocus) {
                findViewById<EditTextBrandon>(R.id.ad_full_name).requestFocus()
            }
            return false
        }
        if (!Utils.isNameValid(firstName)) {
            firstNameValidate = false
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
            findViewById<TextInputLayoutBrandon>(R.id.ad_full_name_layout).error = getString(R.string.message_special_lastname3)
            if (requestFocus) {
                findViewById<EditTextBrandon>(R.id.ad_full_name).requestFocus()
            }
            return false
        }
        firstNameValidate = true
        if (titleAddress && alamatAddress && phoneValidate) {
            if (edit) {
                findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = lastStoredFirstName != "${findViewById<EditTextBrandon>(R.id.ad_full_name).text}" &&
                        countryId.isNotEmpty() && provinceId.isNotEmpty() && cityId.isNotEmpty() && districtId.isNotEmpty()
            } else {
                findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = countryId.isNotEmpty() && provinceId.isNotEmpty() &&
                        cityId.isNotEmpty() && districtId.isNotEmpty()
            }
        } else {
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
        }
        return true
    }

    /**
     * Checks the street address, which must only be non-empty. Sets alamatAddress.
     */
    private fun validateFullAddress(detailAddress: String, requestFocus: Boolean): Boolean {
        if (detailAddress.isEmpty()) {
            alamatAddress = false
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
            findViewById<TextInputLayoutBrandon>(R.id.full_address_layout).error = getString(R.string.empty_validation_message)
            if (detailAddress.isEmpty()) {
                findViewById<TextViewBrandon>(R.id.full_address_layout_text).visibility = View.GONE
                findViewById<EditTextBrandon>(R.id.full_address).hint = ""
                findViewById<TextInputLayoutBrandon>(R.id.full_address_layout).hint = getString(R.string.hint_address_detail)
            } else {
                findViewById<TextViewBrandon>(R.id.full_address_layout_text).visibility = View.VISIBLE
                findViewById<EditTextBrandon>(R.id.full_address).hint = resources.getString(R.string.blok_nama_bangunan_Jalan)
                findViewById<TextInputLayoutBrandon>(R.id.full_address_layout).error = null
            }

            if (requestFocus) {
                findViewById<EditTextBrandon>(R.id.full_address).requestFocus()
            }
            return false
        }
        alamatAddress = true
        // For Vietnam the postal code is never validated, so a valid address also sets the postal
        // flag; without this the button could never enable there.
        if (BaseApplication.prefHelper.isCountryVN()) {
            titleAddress = true
        }
        if (titleAddress && firstNameValidate && alamatAddress && phoneValidate) {
            if (edit) {
                findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = lastAddressStored != "${findViewById<EditTextBrandon>(R.id.full_address).text}" &&
                        countryId.isNotEmpty() && provinceId.isNotEmpty() && cityId.isNotEmpty() && districtId.isNotEmpty()
            } else {
                findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = countryId.isNotEmpty() && provinceId.isNotEmpty() &&
                        cityId.isNotEmpty() && districtId.isNotEmpty()
            }
        } else {
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
        }
        return true
    }

    /**
     * Checks the phone and writes errors to phoneNumberErrorText rather than the layout. Sets
     * phoneValidate, then recomputes the button.
     */
    private fun validateMobilePhone(mobilePhone: String, requestFocus: Boolean): Boolean {

        if (TextUtils.isEmpty(mobilePhone)) {
            phoneValidate = false
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
            findViewById<TextView>(R.id.phoneNumberErrorText).text = getString(R.string.empty_validation_message)
            if (mobilePhone.isEmpty()) {
                findViewById<EditTextBrandon>(R.id.ad_mobile_phone).hint = ""
                findViewById<TextInputLayoutBrandon>(R.id.ad_mobile_phone_layout).hint = getString(R.string.phone_number_text)
                findViewById<TextInputLayoutBrandon>(R.id.ad_mobile_phone_layout).setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorLipstick)))
            } else {
                findViewById<EditTextBrandon>(R.id.ad_mobile_phone).hint = resources.getString(R.string.phone_number_hint)
                findViewById<TextInputLayoutBrandon>(R.id.ad_mobile_phone_layout).error = null
            }
            if (requestFocus) {
                findViewById<EditTextBrandon>(R.id.ad_mobile_phone).requestFocus()
            }
            return false
        } else if (Utils.isPhoneValidNumber(mobilePhone)) {
            phoneValidate = false
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
            if (mobilePhone.length < 9) {
                findViewById<TextView>(R.id.phoneNumberErrorText).text = getString(R.string.message_required_phones)
            } else if (mobilePhone.length > 32) {
                findViewById<TextView>(R.id.phoneNumberErrorText).text = getString(R.string.maximum_phone_length)
            } else {
                findViewById<TextView>(R.id.phoneNumberErrorText).text = ""
                findViewById<TextInputLayoutBrandon>(R.id.ad_mobile_phone_layout).setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this@AddressActivity, R.color.grey_light_touch)))
            }
            if (requestFocus) {
                findViewById<EditTextBrandon>(R.id.ad_mobile_phone).requestFocus()
            }
            if (mobilePhone.isNotEmpty()) {
                findViewById<TextViewBrandon>(R.id.nomorLabelText).visibility = View.VISIBLE
            } else {
                findViewById<TextViewBrandon>(R.id.nomorLabelText).visibility = View.GONE
            }
            return false
        }
        // Accepted number: clears the error and resets the hint colour from the error colour to
        // grey.
        findViewById<TextView>(R.id.phoneNumberErrorText).text = ""
        findViewById<TextInputLayoutBrandon>(R.id.ad_mobile_phone_layout).setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this@AddressActivity, R.color.grey_light_touch)))
        phoneValidate = true
        if (titleAddress && firstNameValidate && alamatAddress) {
            if (edit) {
                findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = lastPhoneNumber != "${findViewById<EditTextBrandon>(R.id.ad_mobile_phone).text}" &&
                        countryId.isNotEmpty() && provinceId.isNotEmpty() && cityId.isNotEmpty() && districtId.isNotEmpty()
            } else {
                findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = countryId.isNotEmpty() && provinceId.isNotEmpty() &&
                        cityId.isNotEmpty() && districtId.isNotEmpty()
            }
        } else {
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
        }
        return true
    }

    /**
     * Checks the postal code and sets titleAddress. Empty gives the empty message. A code rejected
     * by Utils.isPostalCodeValid shows the minimum message only when it is shorter than 5
     * characters, e.g. "123"; a longer rejected code only disables the button.
     */
    private fun validatePostalCode(codePos: String, requestFocus: Boolean): Boolean {
        if (TextUtils.isEmpty(codePos)) {
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
            titleAddress = false
            findViewById<TextInputLayoutBrandon>(R.id.postal_code_layout).error = getString(R.string.empty_validation_message)
            if (requestFocus) {
                findViewById<EditTextBrandon>(R.id.postal_code).requestFocus()
            }
            return false
        } else if (!Utils.isPostalCodeValid(codePos)) {
            if (codePos.length < 5) {
                findViewById<TextInputLayoutBrandon>(R.id.postal_code_layout).error = getString(R.string.minimum_postal_length)
            }
            titleAddress = false
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
            if (requestFocus) {
                findViewById<EditTextBrandon>(R.id.postal_code).requestFocus()
            }
            return false
        }
        titleAddress = true
        if (firstNameValidate && alamatAddress && phoneValidate) {
            if (edit) {
                findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = lastPostalCode != "${findViewById<EditTextBrandon>(R.id.postal_code).text}" &&
                        countryId.isNotEmpty() && provinceId.isNotEmpty() && cityId.isNotEmpty() && districtId.isNotEmpty()
            } else {
                findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = countryId.isNotEmpty() && provinceId.isNotEmpty() &&
                        cityId.isNotEmpty() && districtId.isNotEmpty()
            }
        } else {
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
        }

        return true
    }

    /**
     * EventBus subscriber for Addres events. It acts only when the status equals the edited text,
     * then refreshes the pin point from the event; a Grab pin point also shows the success banner.
     */
    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun actionAddress(shippingContentPojo: Addres) {
        if (shippingContentPojo.status == resources?.getString(R.string.edited)) {
            updateEditAddressFromLatLong(shippingContentPojo)
            if (shippingContentPojo.is_grab)
                handleSuccessMessage(resources.getString(R.string.pin_point_berhasil))
        }

    }

    /**
     * Tells the caller that nothing was saved (NOT_ADDED, -88) before the default back handling
     * closes the screen.
     */
    override fun onBackPressed() {
        setResult(NOT_ADDED)
        super.onBackPressed()
    }

    /**
     * Order matters: the layout must exist before findViewById, and getDataFromIntent must set
     * edit and firstTime before setUpToolBar and initViews read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)
        viewModel = ViewModelProvider(this).get(AddressViewModel::class.java)
        EventBus.getDefault().register(this)
        getDataFromIntent()
        setUpToolBar()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate, so events stop reaching this instance once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on both focus gain and loss, since hasFocus is ignored. Depending on which field
     * changed focus, the fields above it in form order are revalidated without taking focus, so
     * errors appear for skipped fields.
     */
    override fun onFocusChange(p0: View?, hasFocus: Boolean) {
        when (p0?.id) {
            R.id.ad_full_name -> {
                validateAddressAlias("${findViewById<EditTextBrandon>(R.id.address_alias).text}", false)
                checkMobileNumberEmpty(true)
            }
            R.id.ad_mobile_phone -> {
                validateAddressAlias("${findViewById<EditTextBrandon>(R.id.address_alias).text}", false)
                validateFirstName("${findViewById<EditTextBrandon>(R.id.ad_full_name).text}", false)
                checkMobileNumberEmpty(false)
            }
            R.id.full_address -> {
                validateAddressAlias("${findViewById<EditTextBrandon>(R.id.address_alias).text}", false)
                validateFirstName("${findViewById<EditTextBrandon>(R.id.ad_full_name).text}", false)
                validateMobilePhone("${findViewById<EditTextBrandon>(R.id.ad_mobile_phone).text}", false)
                checkMobileNumberEmpty(true)
            }
            R.id.postal_code -> {
                validateAddressAlias("${findViewById<EditTextBrandon>(R.id.address_alias).text}", false)
                validateFirstName("${findViewById<EditTextBrandon>(R.id.ad_full_name).text}", false)
                validateMobilePhone("${findViewById<EditTextBrandon>(R.id.ad_mobile_phone).text}", false)
                validateFullAddress("${findViewById<EditTextBrandon>(R.id.full_address).text}", false)
                checkMobileNumberEmpty(true)
            }
        }
    }

    /**
     * Moves the phone hint. With an empty phone and another field in focus, the hint sits inside
     * the field in the error colour. With the phone field itself in focus, the hint moves to the
     * layout label.
     */
    private fun checkMobileNumberEmpty(isFocusOther: Boolean) {
        if ("${findViewById<EditTextBrandon>(R.id.ad_mobile_phone).text}".isEmpty() && isFocusOther) {
            findViewById<EditTextBrandon>(R.id.ad_mobile_phone).hint = getString(R.string.phone_number_text)
            findViewById<TextInputLayoutBrandon>(R.id.ad_mobile_phone_layout).hint = ""
            findViewById<EditTextBrandon>(R.id.ad_mobile_phone).setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this@AddressActivity, R.color.colorLipstick)))
        } else if ("${findViewById<EditTextBrandon>(R.id.ad_mobile_phone).text}".isEmpty() && !isFocusOther) {

            findViewById<EditTextBrandon>(R.id.ad_mobile_phone).hint = ""
            findViewById<TextInputLayoutBrandon>(R.id.ad_mobile_phone_layout).hint = getString(R.string.phone_number_text)
            findViewById<TextInputLayoutBrandon>(R.id.ad_mobile_phone_layout).setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this@AddressActivity, R.color.colorLipstick)))
        }
    }

    /**
     * Receives the picked region. It stores ids, names and codes, shows them in spinner_province,
     * and rebuilds dataShipping's region objects. A null argument is written as the text "null",
     * e.g. a null district gives districtId "null", which is non-empty.
     */
    fun setAddressPickerData(country: Country?, province: ProvincePojo?, city: CityPojo?, district: DistrictPojo?, edit: Boolean) {
        provinceId = "${province?.idProvince}"
        cityId = "${city?.idCities}"
        countryId = "${country?.id}"
        districtId = "${district?.id}"
        districtName = "${district?.name}"
        countryName = "${country?.name}"
        cityName = "${city?.name}"
        provinceName = "${province?.name}"
        districtCode = "${district?.code}"
        provinceCode = "${province?.code}"
        cityCode = "${city?.code}"
        findViewById<EditTextBrandon>(R.id.spinner_province).setText("$countryName, $provinceName, $cityName, $districtName")
        if (findViewById<EditTextBrandon>(R.id.spinner_province).text.isNullOrEmpty()) {
            findViewById<TextViewBrandon>(R.id.input_label_text).visibility = View.GONE
        } else {
            findViewById<TextViewBrandon>(R.id.input_label_text).visibility = View.VISIBLE
        }
        // In edit mode a new region clears the pin point, since the old coordinates may not match
        // it.
        if (edit) {
            setNotPinPointUi()
        }
        // A new address may not have dataShipping yet, so an empty Addres is created to hold the
        // region.
        if (!this::dataShipping.isInitialized) {
            dataShipping = Addres()
        }
        // Addres stores the region in the banktransfer model types, so the picker objects are
        // converted; the district is stored as given.
        val selectedCountry =
                com.belvarel.soco.model.payment.orderresponse.banktransfer.Country(
                        country?.id, country?.name
                )
        val selectedProvince =
                com.belvarel.soco.model.payment.orderresponse.banktransfer.Province(
                        province?.idProvince, province?.name, province?.code
                )
        val selectedCity =
                com.belvarel.soco.model.payment.orderresponse.banktransfer.City(
                        city?.idCities, city?.name, city?.code
                )
        dataShipping?.province = selectedProvince
        dataShipping?.country = selectedCountry
        dataShipping?.city = selectedCity
        dataShipping?.district = district

        // Same button rule as the validators; in edit mode the region text must also differ from
        // lastProvinceAdd.
        if (titleAddress && firstNameValidate && alamatAddress && phoneValidate) {
            if (edit) {
                findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = lastProvinceAdd != "${findViewById<EditTextBrandon>(R.id.spinner_province).text}" &&
                        countryId.isNotEmpty() && provinceId.isNotEmpty() && cityId.isNotEmpty() && districtId.isNotEmpty()
            } else {
                findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = countryId.isNotEmpty() && provinceId.isNotEmpty() &&
                        cityId.isNotEmpty() && districtId.isNotEmpty()
            }
        } else {
            findViewById<ButtonBrandonNew>(R.id.add_address).isEnabled = false
        }
    }

    /**
     * Text watcher bound to one input layout. After each change, it calls the outer activity's
     * validator for that layout's id. ctx must be an AddressActivity, or the cast throws.
     */
    class Validate(val view: TextInputLayoutBrandon, val ctx: Context) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The postal code is validated only outside Vietnam, matching its hidden field there.
            if (!BaseApplication.prefHelper.isCountryVN()) {
                if (view.id == R.id.postal_code_layout) {
                    (ctx as AddressActivity).validatePostalCode("${view.editText?.text}", false)
                }
            }
            if (view.id == R.id.full_address_layout) {
                (ctx as AddressActivity).validateFullAddress("${view.editText?.text}", false)
            }
            if (view.id == R.id.ad_full_name_layout) {
                (ctx as AddressActivity).validateFirstName("${view.editText?.text}", false)
            }
            if (view.id == R.id.address_alias_layout) {
                (ctx as AddressActivity).validateAddressAlias("${view.editText?.text}", false)
            }
            if (view.id == R.id.ad_mobile_phone_layout) {
                (ctx as AddressActivity).validateMobilePhone("${view.editText?.text}", false)
            }
        }


        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                   count: Int) {
            // Hides the current error while typing; afterTextChanged runs next, and the validators
            // may set a new error.
            view.isErrorEnabled = false
        }

    }

    /**
     * Intent extra keys and the result codes returned to the caller: ADDED 88 after a create,
     * NOT_ADDED -88 on back.
     */
    companion object {
        const val IS_EDIT = "is_edit"
        const val DATA = "data"
        const val FIRST_TIME = "NotAdded"
        const val EDITED = 87
        const val NOT_ADDED = -88
        const val ADDED = 88
    }
}
