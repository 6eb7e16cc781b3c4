/*
 * Loads the signed-in user's profile into an editable form, checks it field by field and sends the
 * result back through EditProfileViewModel. onViewCreated hides the form behind a loader, wires
 * listeners in initViews, then starts the user-data, profile and province requests, whose LiveData
 * observers fill the form through showUserInfo and hide the loader. Province and city are chained:
 * picking a province fetches its cities, and only then does the city dialog open, with the picked
 * ids kept in provinceId and cityId for the save. Picked photos go through EasyImage to a crop
 * dialog, and showSelectedImage previews, uploads and keeps the returned URLs until saveData
 * builds a RegisterUserData. Inline errors come from three places: the ValidationType
 * TextWatchers, onFocusChange and the ordered checks in saveData.
 */
package com.belvarel.soco.soco.fragment

import android.Manifest
import android.annotation.TargetApi
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.belvarel.soco.R
import com.belvarel.soco.activity.MobileNumberActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.data.pref.PrefHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.ShowCamera
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.UtilsPermission
import com.belvarel.soco.model.Blog
import com.belvarel.soco.model.City
import com.belvarel.soco.model.CityPojo
import com.belvarel.soco.model.Country
import com.belvarel.soco.model.Facebook
import com.belvarel.soco.model.Instagram
import com.belvarel.soco.model.Province
import com.belvarel.soco.model.ProvincePojo
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.model.Social
import com.belvarel.soco.model.Twitter
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.Youtube
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.smsverification.SMSVerificationActivity
import com.belvarel.soco.smsverification.VerificationActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.view.DialogSelectImage
import com.belvarel.soco.ui.ChangeUserNameBottomSheet
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.ui.meetOurExpert.fragment.BottomSheetCoverImage
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.CropImageDialog
import com.belvarel.soco.view.ExpandableCardView
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.EditProfileViewModel
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import pl.aprilapps.easyphotopicker.EasyImage

/**
 * Hosts the edit-profile form. It implements View.OnFocusChangeListener itself and is passed as
 * the click listener in initViews, so onClick and onFocusChange dispatch on the view id. Views are
 * looked up with requireView() on each use, so any method here that touches the UI throws
 * IllegalStateException if it runs before onCreateView returns or after the view is destroyed.
 */
class EditProfileFragment : BaseFragment(), View.OnFocusChangeListener {
    /**
     * Set in onAttach. Every use depends on onAttach having run first, including the lazy
     * easyImage builder and the dialog builders. Casts of ctx to AppCompatActivity assume the host
     * is one.
     */
    private lateinit var ctx: Context
    /**
     * Reset to null when the gallery is chosen in the image-source dialog.
     */
    private var imageUriCamera: File? = null
    /**
     * Local path of the image last passed to showSelectedImage. saveData reads null here as no new
     * image picked, and then sends the image URLs from userData unchanged.
     */
    private var selectedImage: String? = null
    /**
     * Profile last given to showUserInfo, and null until the profile request succeeds. showError
     * uses that null to choose between a full-screen failure and a snackbar.
     */
    private var userData: UserPojoNew? = null
    /**
     * Birthday in the yyyy-MM-dd form sent to the backend, kept apart from the dd/MM/yyyy text
     * shown in birthday_ed. showUserInfo seeds it from user.dob and the date picker listener
     * replaces it.
     */
    private var birthday: String? = null
    /**
     * URL of the profile photo. It starts as userData.image and is replaced by the upload URL once
     * a new photo has been uploaded.
     */
    private var imageUrl: String? = null
    /**
     * Filled in saveData from the radio buttons: gender_ms checked gives "Female", otherwise
     * "Male".
     */
    private var gender: String? = null
    /**
     * Gate for showCityDialog. It becomes true only after getCity delivers a list, and goes back
     * to false when a new province is picked, so the old city list cannot be opened.
     */
    private var canClickCity = false
    /**
     * List behind the province dialog. The dialog's index maps straight into it, so its order must
     * match the items shown.
     */
    private val dataProvince: MutableList<ProvincePojo> = ArrayList()
    /**
     * Cities of the current province. Each successful getCity replaces the whole list, and the
     * city dialog indexes into it.
     */
    private val dataCity: MutableList<CityPojo> = ArrayList()

    /**
     * Both view models are scoped to this fragment by viewModels(), so they outlive configuration
     * changes of the fragment but not the fragment itself.
     */
    private val viewModel: EditProfileViewModel by viewModels()
    private val viewModelData: AddressViewModel by viewModels()

    /**
     * Ids sent inside the Province and City objects of the saved model. The text fields hold only
     * the names.
     */
    private var provinceId: String? = null
    private var cityId: String? = null
    /**
     * Set by any successful upload in showSelectedImage and passed to RegisterUserData. Nothing in
     * this fragment sets it back to false.
     */
    private var isUserUploadedImage:Boolean = false
    /**
     * Value of the screen_Name argument. initViews reads it and saveProfile receives it; it is
     * empty when the argument is missing.
     */
    private var screenLocation:String=""
    /**
     * Expert cover and banner URLs, with the same life cycle as imageUrl: loaded from userData,
     * then replaced by upload results.
     */
    private var imageCoverUrl:String? = null
    private var imageBannerUrl:String? = null
    /**
     * Slot tag, one of the companion tag constants, recorded by onClick when an expert image
     * picker is opened.
     */
    var imageLocation:String=""
    /**
     * Built on first use from ctx, so it must not be touched before onAttach. It picks one image
     * at a time and does not copy images into the public gallery.
     */
    private val easyImage: EasyImage by lazy {
        EasyImage.Builder(ctx).setCopyImagesToPublicGalleryFolder(false)
            .setFolderName("Sociolla")
            .allowMultiple(false).build()
    }
    /**
     * Holds the locally stored provinces. loadLocalProvince sorts this list and then copies it
     * into dataProvince.
     */
    private var provincePojos: ArrayList<ProvincePojo> = arrayListOf()

    companion object {

        const val TAG = "EditProfileActivity"
        // Request code for the camera and storage permission request, matched again in
        // onRequestPermissionsResult.
        private const val REQUEST_STORAGE = 0
        // Tags naming which expert image slot a picked picture is for. showSelectedImage compares
        // its location argument against them.
        const val EXPERT_USER_TAG = "expertUserImage"
        const val COVER_USER_TAG = "coverImage"
        const val BANNER_IMAGE_TAG = "bannerImage"

        // Factory that stores screenName under the "screen_Name" key, the same key initViews reads
        // back into screenLocation.
        fun newInstance(screenName: String?) = EditProfileFragment().apply {
            arguments = Bundle().apply {
                putString("screen_Name", screenName)

            }
        }
    }

    /**
     * Check run on focus changes: sets the required error when the birthday is blank after
     * trimming. It never clears an error; the TextWatcher and the date picker listener do the
     * clearing.
     */
    private fun birthdayCondition() {
        if (isEmpty(requireView().findViewById<AppCompatEditText>(R.id.birthday_ed))) {
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutBirthday).error =
                getString(R.string.message_required_birthday)
        }
    }

    /**
     * Asks the backend whether the typed number can be used, sending it with the stored country
     * code. While the request runs, the inline spinner replaces the verify label.
     */
    private fun checkMobileNumberApi() {
        requireView().findViewById<View>(R.id.pre_loader).visibility = View.VISIBLE
        requireView().findViewById<TextViewBrandon>(R.id.txtVarifyPhone).visibility = View.GONE
        val phoneNumber = requireView().findViewById<AppCompatEditText>(R.id.phone).text.toString().trim()
        // The country code comes from preferences, which getUserData updates from the user's
        // phoneCode.
        val countryCode = BaseApplication.prefHelper.countryCode
        val loadPhone = viewModel.checkPhoneAPI(phoneNumber, false, countryCode)
        // Observed with the fragment as owner rather than viewLifecycleOwner, so the observer
        // stays attached until the fragment itself is destroyed.
        loadPhone.observe(this) {
            // Spinner and label are restored on every emission, before the status is looked at.
            requireView().findViewById<View>(R.id.pre_loader).visibility = View.GONE
            requireView().findViewById<View>(R.id.txtVarifyPhone).visibility = View.VISIBLE
            // On success the trimmed number goes to VerificationActivity together with the
            // screenname and isEdit extras.
            if (it?.status == ResponseStatus.SUCCESS) {
                val intent = Intent(ctx, VerificationActivity::class.java)
                intent.putExtra("mobilenumber", requireView().findViewById<AppCompatEditText>(R.id.phone).text.toString().trim())
                intent.putExtra("screenname", "EditProfileActivity")
                intent.putExtra("isEdit", true)
                startActivity(intent)
            } else if (it?.status == ResponseStatus.ERROR) {
                requireView().findViewById<View>(R.id.pre_loader).visibility = View.GONE
                requireView().findViewById<View>(R.id.txtVarifyPhone).visibility = View.VISIBLE
                // Two backend message codes become inline errors on the phone layout. Any other
                // error message is shown as a toast.
                if (it.message == "ALREADY_TAKEN") {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error =
                        getString(R.string.phone_number_already_exit)
                } else if (it.message == "INVALID_PHONE_NUMBER") {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error =
                        getString(R.string.invalid_phone_number)
                } else {
                    Utils.showToast(context, it.message)
                }
            }
        }
    }

    /**
     * True when UtilsPermission reports that a permission is still missing. onClick then requests
     * permissions instead of opening the picker.
     */
    private fun checkNeedsPermission(): Boolean {
        return UtilsPermission.checkNeedsPermission(ctx as AppCompatActivity?)
    }

    /**
     * Marked not in use. It sets the generic required error on the country layout when the field
     * is blank.
     */
    @Deprecated("not in use")
    private fun countryCondition() {
        if (isEmpty(requireView().findViewById<AppCompatEditText>(R.id.country))) {
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutCountry).error =
                getString(R.string.message_required_form)
        }
    }

    /**
     * Marked not in use. It lists the given items and sends the tapped index to handleCountry
     * after hiding the keyboard.
     */
    @Deprecated("not in use")
    private fun createCountryDialog(items: Array<String>) {
        KeyboardUtils.hideSoftInput(ctx as AppCompatActivity?)
        val dialog = AlertDialog.Builder(ctx)
        dialog.setItems(items) { _, i -> handleCountry(i) }
        val d = dialog.create()
        val params = WindowManager.LayoutParams()
        params.copyFrom(d.window?.attributes)
        // Caps the dialog at two thirds of the screen height; a 2400 px screen gives 1600 px. A
        // height already below that is kept.
        val maxHeight = Utils.getDeviceScreenHeight(ctx) * 2 / 3
        params.height = if (params.height > maxHeight) maxHeight else params.height
        d.window?.setAttributes(params)
        d.show()
    }

    /**
     * Focus-time check of the first name. A blank value gets the required error. Otherwise
     * Utils.isFirstLastNameValid decides: a rejected name over 32 characters (33, for example)
     * gets the maximum-length message, and a shorter rejected name gets the special-character
     * message.
     */
    private fun firstNameCondition() {
        if (isEmpty(requireView().findViewById<AppCompatEditText>(R.id.first_name))) {
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error =
                getString(R.string.message_required_first_name)
        }else if(!Utils.isFirstLastNameValid(requireView().findViewById<AppCompatEditText>(R.id.first_name).text.toString())){
            if(requireView().findViewById<AppCompatEditText>(R.id.first_name).text.isNullOrEmpty()){
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error =
                    getString(R.string.minimum_firstname_length)
            } else if(requireView().findViewById<AppCompatEditText>(R.id.first_name).text?.length!! > 32){
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error =
                    getString(R.string.maximum_firstname_length)
            } else {
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error =
                    getString(R.string.message_special_firstname)
            }
        }
    }

    /**
     * Loads the cities for the given id and stores them for the city dialog. executeElse is false
     * for the silent load at startup. It is true after the user picks a province, and then a
     * failure hides the city spinner and shows a snackbar.
     */
    private fun getCity(cityId: String, executeElse: Boolean) {
        val loadCity = viewModel.getCity(cityId)
        loadCity.observe(viewLifecycleOwner) {
            // A success that carries no data falls through to the else branch, the same as an
            // error.
            if (it?.status == ResponseStatus.SUCCESS && it.data != null) {
                // Clear followed by addAll means the dialog never indexes a list that mixes two
                // provinces.
                dataCity.clear()
                dataCity.addAll(it.data)
                canClickCity = true
                requireView().findViewById<View>(R.id.loading_city).visibility = View.GONE
                // The dropdown arrow appears only once a city list is ready. showProvinceDialog
                // removes it while the new list loads.
                requireView().findViewById<TextInputEditText>(R.id.city)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_filter, 0)
            } else if (executeElse) {
                requireView().findViewById<View>(R.id.loading_city).visibility = View.GONE
                val container = requireView().findViewById<LinearLayout>(R.id.containerProfile)
                // Posted to the container's queue, so the snackbar is shown after the current
                // observer callback returns.
                container.post {
                    SnackBarUtils.onFailed(container, it.message)
                }
            }
        }
    }

    /**
     * Loads the profile, fills the form through showUserInfo, then loads the cities of the user's
     * province. The lookup id falls back from province.cityId to province._id, and then to an
     * empty string. The full-screen loader is hidden on every emitted result, success or failure.
     */
    fun getProfile() {
        val profileProfile = viewModel.getProfile()
        profileProfile.observe(viewLifecycleOwner) {
            if (it?.status == ResponseStatus.SUCCESS && it.data != null) {
                showUserInfo(it.data)
                // Startup city load with executeElse false: a failure stays silent, and
                // canClickCity stays false until a province is picked.
                getCity(if (it.data.province?.cityId != null) it.data.province?.cityId!!
                else if (it.data.province?._id != null) it.data.province?._id!!
                else "", false
                )
            } else {
                val container = requireView().findViewById<LinearLayout>(R.id.containerProfile)
                container.post {
                    SnackBarUtils.onFailed(container, it.message)
                }
            }
            showLoading(loading = false)
        }
    }

    /**
     * Reads the cached user record from AddressViewModel. A non-empty phoneCode sets the picker
     * country and is saved as the country code that checkMobileNumberApi sends; toInt throws
     * NumberFormatException on a non-numeric code. A user whose username was already changed gets
     * a disabled username field and no change button.
     */
    fun getUserData() {
        viewModelData.getUserData().observe(viewLifecycleOwner) {
            if (it != null) {
                val code = it.phoneCode
                if (code != null && code.isNotEmpty()) {
                    requireView().findViewById<CountryCodePicker>(R.id.ccp)
                        .setCountryForPhoneCode(code.toInt())
                    BaseApplication.prefHelper.setCountryCode(code)
                }
                if (it.is_user_name_changed) {
                    requireView().findViewById<AppCompatEditText>(R.id.username).isEnabled = false
                    requireView().findViewById<TextViewBrandon>(R.id.change_button).visibility =
                        View.GONE
                }
            }
        }
    }

    /**
     * Maps the chooser index: 0 is Indonesia and any other index is Vietnam. It writes both the
     * field text and the stored country preference.
     */
    private fun handleCountry(i: Int) {
        if (i == 0) {
            requireView().findViewById<AppCompatEditText>(R.id.country).setText(getString(R.string.indonesia))
            BaseApplication.prefHelper.saveCountry(PrefHelper.COUNTRY_INDONESIA)
        } else {
            requireView().findViewById<AppCompatEditText>(R.id.country).setText(getString(R.string.label_country_vietnam))
            BaseApplication.prefHelper.saveCountry(PrefHelper.COUNTRY_VIETNAM)
        }
    }

    /**
     * Blank test used by the validators. trim with it <= ' ' drops spaces and control characters
     * at both ends, so "   " counts as empty.
     */
    private fun isEmpty(etText: EditText): Boolean {
        return etText.text.toString().trim { it <= ' ' }.isEmpty()
    }

    /**
     * Same rules as firstNameCondition, applied to the last name, including the 32-character limit
     * and Utils.isFirstLastNameValid.
     */
    private fun lastNameCondition() {
        if (isEmpty(requireView().findViewById<AppCompatEditText>(R.id.last_name))) {
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error =
                getString(R.string.message_required_last_name)
        }else if( !Utils.isFirstLastNameValid(requireView().findViewById<AppCompatEditText>(R.id.last_name).text.toString())){

            if(requireView().findViewById<AppCompatEditText>(R.id.last_name).text.isNullOrEmpty()){
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error =
                    getString(R.string.minimum_lastname_length)
            }
            else if(requireView().findViewById<AppCompatEditText>(R.id.last_name).text?.length!! > 32){
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error =
                    getString(R.string.maximum_lastname_length)
            } else {
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error =
                    getString(R.string.message_special_lastname)
            }
        }
    }

    /**
     * Loads the province list from local storage, sorts it with
     * ProvincePojo.ProvinceNameComparator and passes it to dataProvince for the dialog. A failed
     * load is ignored, and any earlier list stays in place.
     */
    private fun loadLocalProvince() {
        val loadProvince = viewModel.loadLocalProvince()
        loadProvince.observe(viewLifecycleOwner) {
            if (it?.status == ResponseStatus.SUCCESS && it.data != null) {
                provincePojos.clear()
                provincePojos.addAll(it.data)
                // Sorting happens before the copy, so the dialog's indexes follow the comparator's
                // order.
                Collections.sort(provincePojos, ProvincePojo.ProvinceNameComparator)
                setDataProvince(provincePojos)
            }
        }
    }

    /**
     * Posts a MessageEvent carrying the success text and updateProfile = true to the default
     * EventBus, then finishes the host activity.
     */
    private fun onProfileSaveSuccess() {
        val event = MessageEvent().apply {
            message = getString(R.string.message_success_updated_profile)
            updateProfile = true
        }
        EventBus.getDefault().post(event)
        // The safe call makes finish a no-op when the fragment is no longer attached to an
        // activity.
        activity?.finish()
    }

    /**
     * Phone check run on focus changes and from the phone TextWatcher. An empty field gets the
     * required error. Otherwise, when Utils.isPhoneValidNumberNew accepts the text, its length
     * must lie in 9..14: 8 characters gets the minimum-digits message, 15 gets the maximum
     * message, and 12 sets nothing.
     */
    private fun phoneCondition() {
        if (isEmpty(requireView().findViewById<AppCompatEditText>(R.id.phone))) {
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error =
                getString(R.string.message_required_phone_number)
        } else {
            val isValid =
                Utils.isPhoneValidNumberNew(requireView().findViewById<AppCompatEditText>(R.id.phone).text.toString())
            if (isValid) {
                if (requireView().findViewById<AppCompatEditText>(R.id.phone).text?.let { it.length < 9 } == true) {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error =
                        getString(R.string.prompt_cellphone_digit)
                } else if ((requireView().findViewById<AppCompatEditText>(R.id.phone).text?.length ?: 0) > 14) {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error =
                        getString(R.string.phone_number_ax_lenght)
                }
            }
        }
    }

    /**
     * Sets the required error when no province name is shown.
     */
    private fun provinceCondition() {
        if (isEmpty(requireView().findViewById<TextInputEditText>(R.id.province))) {
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutProvince).error =
                getString(R.string.message_required_province)
        }
    }

    /**
     * Validates the whole form and, if it passes, sends the profile. Checks run in a fixed order
     * and stop at the first failure, focusing that field: first name, last name, bio, birthday,
     * phone, country, province, city, then the Facebook, blog and YouTube URLs. The save button
     * ignores the Boolean result. Without a network connection, only a toast is shown.
     */
    private fun saveData(): Boolean {
        if (NetworkUtils.isNetworkConnected(ctx)) {
            KeyboardUtils.hideSoftInput(ctx as AppCompatActivity?)
            // Every layout error is cleared first, so a press shows only what this run finds.
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error = null
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error = null
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutBirthday).error = null
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error = null
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutProvince).error = null
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutCountry).error = null
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutCity).error = null
            // When all four core fields are empty, all four get errors at once. Focus is requested
            // on first_name last, so the cursor ends on the topmost field. The checks below still
            // run.
            if (requireView().findViewById<AppCompatEditText>(R.id.first_name).text.toString().isEmpty()
                && requireView().findViewById<AppCompatEditText>(R.id.last_name).text.toString().isEmpty()
                && TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.birthday_ed).getText().toString())
                && TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.phone).getText().toString())
            ) {
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error =
                    getString(R.string.message_required_last_name)
                requireView().findViewById<AppCompatEditText>(R.id.last_name).requestFocus()

                requireView().findViewById<TextInputLayout>(R.id.inputLayoutBirthday).error =
                    getString(R.string.message_required_birthday)
                requireView().findViewById<AppCompatEditText>(R.id.birthday_ed).requestFocus()

                requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error =
                    getString(R.string.message_required_phone_number)
                requireView().findViewById<AppCompatEditText>(R.id.phone).requestFocus()

                requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error =
                    getString(R.string.message_required_first_name)
                requireView().findViewById<AppCompatEditText>(R.id.first_name).requestFocus()
            }
            // From here on each failing check returns, so a press adds at most one more error.
            if (TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.first_name).getText()
                    .toString())
            ) {
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error =
                    getString(R.string.message_required_first_name)
                requireView().findViewById<AppCompatEditText>(R.id.first_name).requestFocus()
                return true
            } else if(!Utils.isFirstLastNameValid(requireView().findViewById<AppCompatEditText>(R.id.first_name).text.toString())){
                if(requireView().findViewById<AppCompatEditText>(R.id.first_name).text.isNullOrEmpty()){
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error =
                        getString(R.string.minimum_firstname_length)
                }else if(requireView().findViewById<AppCompatEditText>(R.id.first_name).text?.length!! > 32){
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error =
                        getString(R.string.maximum_firstname_length)
                } else {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error =
                        getString(R.string.message_special_firstname)
                }
                requireView().findViewById<AppCompatEditText>(R.id.first_name).requestFocus()
                return false
            }

            // Same pattern for the last name: a blank field returns at once with the required
            // error.
            if (TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.last_name).getText()
                    .toString())
            ) {
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error =
                    getString(R.string.message_required_last_name)
                requireView().findViewById<AppCompatEditText>(R.id.last_name).requestFocus()
                return true
            } else if(!Utils.isLastnameValid(requireView().findViewById<AppCompatEditText>(R.id.last_name).text.toString())){
                if(requireView().findViewById<AppCompatEditText>(R.id.last_name).text.isNullOrEmpty()){
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error =
                        getString(R.string.minimum_lastname_length)
                }
                else if(requireView().findViewById<AppCompatEditText>(R.id.last_name).text?.length!! > 32){
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error =
                        getString(R.string.maximum_lastname_length)
                }
                else {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error =
                        getString(R.string.message_special_lastname)
                }
                requireView().findViewById<AppCompatEditText>(R.id.last_name).requestFocus()
                return false
            }

            // The bio is limited to 160 characters, so 161 stops the save. The error goes on the
            // EditText itself rather than on a TextInputLayout.
            if ((requireView().findViewById<AppCompatEditText>(R.id.biodata).text?.length ?: 0) > 160) {
                requireView().findViewById<AppCompatEditText>(R.id.biodata).error =
                    getString(R.string.maximum_biodata_length)
                requireView().findViewById<AppCompatEditText>(R.id.biodata).requestFocus()
                return true
            }
            // Only the birthday text is checked. The value actually sent is the birthday field,
            // filled by showUserInfo or the date picker.
            if (TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.birthday_ed).getText()
                    .toString())
            ) {
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutBirthday).error =
                    getString(R.string.message_required_birthday)
                requireView().findViewById<AppCompatEditText>(R.id.birthday_ed).requestFocus()
                return true
            }
            // An empty phone stops the save with the required error.
            if (TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.phone).getText()
                    .toString())
            ) {
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error =
                    getString(R.string.message_required_phone_number)
                requireView().findViewById<AppCompatEditText>(R.id.phone).requestFocus()
                return true
            } else if (Utils.isPhoneValidNumberNew(requireView().findViewById<AppCompatEditText>(R.id.phone).text.toString())) {
                if (requireView().findViewById<AppCompatEditText>(R.id.phone).text?.let { it.length < 9 } == true) {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error =
                        getString(R.string.prompt_cellphone_digit)
                    requireView().findViewById<AppCompatEditText>(R.id.phone).requestFocus()
                    return true
                } else if ((requireView().findViewById<AppCompatEditText>(R.id.phone).text?.length ?: 0) > 14) {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error =
                        getString(R.string.phone_number_ax_lenght)
                    requireView().findViewById<AppCompatEditText>(R.id.phone).requestFocus()
                    return true
                }
            }

            // showUserInfo always writes the country text, so this is blank only when no profile
            // has been shown yet.
            if (TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.country).getText()
                    .toString())
            ) {
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutCountry).error =
                    getString(R.string.message_required_form)
                requireView().findViewById<AppCompatEditText>(R.id.country).requestFocus()
                return true
            }
            // Province and then city must each have a name before the social checks run.
            if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.province).text.toString())) {
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutProvince).error =
                    getString(R.string.message_required_province)
                requireView().findViewById<TextInputEditText>(R.id.province).requestFocus()
                return true
            }

            // With a province set but no city chosen, the kota message is shown on the city
            // layout.
            if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.city).text.toString())) {
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutCity).error =
                    getString(R.string.message_required_for_kota)
                requireView().findViewById<TextInputEditText>(R.id.city).requestFocus()
                return true
            }
            //Social validation

            if (requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                    .findViewById<AppCompatEditText>(R.id.edt_fb).text.toString().length > 0
            ) {
                // Each social URL is checked against Android's Patterns.WEB_URL, but only when its
                // field is non-empty. initViews seeds the Facebook and YouTube fields with a
                // prefix, so they normally hold text and get checked.
                if (!Patterns.WEB_URL.matcher(
                        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                            .findViewById<AppCompatEditText>(R.id.edt_fb).text.toString()
                    ).matches()
                ) {
                    requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                        .findViewById<TextInputLayout>(R.id.input_layout_fb).error =
                        getString(R.string.webUrlValidation)
                    requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                        .findViewById<AppCompatEditText>(R.id.edt_fb).requestFocus()
                    return true
                }
            }
            if (requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                    .findViewById<AppCompatEditText>(R.id.edt_blog).text.toString().length > 0
            ) {
                if (!Patterns.WEB_URL.matcher(
                        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                            .findViewById<AppCompatEditText>(R.id.edt_blog).text.toString()
                    ).matches()
                ) {
                    requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                        .findViewById<TextInputLayout>(R.id.input_layout_blog).error =
                        getString(R.string.webUrlValidation)
                    requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                        .findViewById<AppCompatEditText>(R.id.edt_blog).requestFocus()
                    return true
                }
            }
            if (requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                    .findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString().length > 0
            ) {
                if (!Patterns.WEB_URL.matcher(
                        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                            .findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString()
                    ).matches()
                ) {
                    requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                        .findViewById<TextInputLayout>(R.id.input_layout_youtube).error =
                        getString(R.string.webUrlValidation)
                    requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                        .findViewById<AppCompatEditText>(R.id.edt_youtube).requestFocus()
                    return true
                }
            }

            // gender_ms checked saves "Female" and anything else saves "Male". showUserInfo uses
            // the same pairing in reverse to restore the choice.
            gender =
                if (requireView().findViewById<AppCompatRadioButton>(R.id.gender_ms).isChecked) "Female" else "Male"
            // With no picked image (selectedImage null), all three URLs come from userData. After
            // a pick, each slot uses its own upload URL when that is non-empty, and otherwise the
            // userData value. showUserInfo also seeds these URL fields from userData.
            val profilePic =if(selectedImage==null) userData?.image else if(!imageUrl.isNullOrEmpty()){imageUrl}else {userData?.image}
            val bannerImage =if(selectedImage==null) userData?.meetYourBanner else if(!imageCoverUrl.isNullOrEmpty()){imageCoverUrl} else {userData?.meetYourBanner}
            val expertBanner =if(selectedImage==null) userData?.expertProfileBanner else if(!imageBannerUrl.isNullOrEmpty()){imageBannerUrl}else {userData?.expertProfileBanner}
            // cityId comes from the loaded profile or the city dialog; the name comes from the
            // text field.
            val city = City(cityId, requireView().findViewById<TextInputEditText>(R.id.city).getText()
                .toString())
            val country = Country(null, requireView().findViewById<AppCompatEditText>(R.id.country).getText()
                .toString())
            val username =
                requireView().findViewById<AppCompatEditText>(R.id.username).getText().toString()
            val firstName = requireView().findViewById<AppCompatEditText>(R.id.first_name).getText()
                .toString()
            val lastName =
                requireView().findViewById<AppCompatEditText>(R.id.last_name).getText().toString()
            val biodata = requireView().findViewById<AppCompatEditText>(R.id.biodata).getText().toString()
            // The email sent is the one from the loaded profile, not the email field.
            val email = userData?.email

            // Twitter, Facebook and YouTube values pass through Utils.matchDifferentString
            // together with the same prefix initViews seeds into each field. Instagram and blog
            // are sent as typed.
            val twitter = Twitter(Utils.matchDifferentString(requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                .findViewById<AppCompatEditText>(R.id.edt_twitter).text.toString(),"@"
            ))

            val instagram = Instagram(requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                .findViewById<AppCompatEditText>(R.id.edt_insta).text.toString())

            val fb = Facebook(Utils.matchDifferentString(requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                .findViewById<AppCompatEditText>(R.id.edt_fb).text.toString(),getString(R.string.facebook_url)
            ))

            val youtube = Youtube(Utils.matchDifferentString(requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                .findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString(),getString(R.string.youtube_url)
            ))

            val blog = Blog(requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                .findViewById<AppCompatEditText>(R.id.edt_blog).text.toString())

            // Social takes the five networks in the order twitter, instagram, facebook, youtube,
            // blog.
            val social = Social(twitter, instagram, fb, youtube, blog)

            val phone = requireView().findViewById<AppCompatEditText>(R.id.phone).getText().toString()
            // firstNameNew and lastNameNew read the same fields as firstName and lastName;
            // RegisterUserData takes both pairs.
            val firstNameNew = requireView().findViewById<AppCompatEditText>(R.id.first_name).getText()
                .toString()
            val lastNameNew = requireView().findViewById<AppCompatEditText>(R.id.last_name).getText()
                .toString()

            val province = Province(provinceId, requireView().findViewById<TextInputEditText>(R.id.province).text.toString())
            // Arguments are positional, so their order must match the RegisterUserData
            // constructor. The expert banner comes before the meet-your banner here.
            val model = RegisterUserData(
                this.birthday,
                city,
                country,
                username,
                firstName,
                lastName,
                biodata,
                email,
                social,
                phone,
                firstNameNew,
                lastNameNew,
                province,
                gender,
                profilePic,
                isUserUploadedImage,
                expertBanner,
                bannerImage
            )
            // The form stays hidden behind the loader until the result arrives. On failure,
            // showError brings it back.
            showLoading(true)

            // screenLocation travels with the save request.
            val saveProfile = viewModel.saveProfile(model,screenLocation)
            saveProfile.observe(viewLifecycleOwner) {
                // On success, the username is cached in preferences and the analytics user
                // attributes are updated before onProfileSaveSuccess closes the screen. userData!!
                // requires the profile to have loaded and throws NullPointerException otherwise.
                if (it.status == ResponseStatus.SUCCESS) {
                    BaseApplication.prefHelper.saveToPreference("username", requireView().findViewById<AppCompatEditText>(R.id.username).getText().toString())
                    EventTracker.SetUserAttributes.setBirthdayEvent(birthday)
                    EventTracker.SetUserAttributes.setBirthdayUserAttribute(birthday)
                    EventTracker.SetUserAttributes.setEditProfileUser(userData!!)
                    EventTracker.SetUserAttributes.setCountryEvent(requireView().findViewById<AppCompatEditText>(R.id.country).getText().toString().trim())
                    MixPanelEvent.SetUserAttributes.sendUserProfileUpdateData(model)
                    onProfileSaveSuccess()
                } else {
                    showError(it.message)
                }
            }
        } else {
            // Offline path: a toast only, and no field errors are touched.
            Utils.showToast(ctx, ctx?.resources!!.getString(R.string.connection_error))
            return false
        }
        return true
    }

    /**
     * Refills dataProvince in place; it is a val, so the same list object is reused.
     */
    private fun setDataProvince(dataProvinces: List<ProvincePojo>) {
        dataProvince.clear()
        dataProvince.addAll(dataProvinces)
    }

    /**
     * Shows the cities of the current province and returns silently until getCity has delivered a
     * list. Each item is type, a space and name when type is set (type "A" with name "B" gives "A
     * B"). Otherwise it is the name alone, or an empty string for a null name.
     */
    private fun showCityDialog() {
        if (!canClickCity) return
        val items: Array<String> = dataCity.map{
            if(it.type!=null){
                it.type + " " + it.name
            }else{
                it.name ?: ""
            }
        }.toTypedArray()
        KeyboardUtils.hideSoftInput(ctx as AppCompatActivity?)
        val b = AlertDialog.Builder(ctx)
        b.setTitle(getString(R.string.pilih_kabupaten_kota))
        b.setItems(items) { _, which ->
            requireView().findViewById<TextInputEditText>(R.id.city).setText(dataCity[which].name)
            // The tapped index goes straight into dataCity, which the map above keeps in the same
            // order. Only the name is written to the field, and idCities is kept in cityId.
            cityId = dataCity[which].idCities
        }

        val dialog = b.create()
        dialog.show()
        // Window attributes are set after show(). The height is kept unless it exceeds two thirds
        // of the screen, for example 1600 px on a 2400 px screen.
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window?.attributes)
        val maxHeight = Utils.getDeviceScreenHeight(ctx) * 2 / 3
        params.height = if (params.height > maxHeight) maxHeight else params.height
        dialog.window?.setAttributes(params)
    }

    /**
     * Opens a date picker seeded from the shown birthday, or from today when the field is blank.
     * The shown text is parsed as dd/MM/yyyy with Locale.ROOT. A ParseException is caught below,
     * and the picker is then not shown.
     */
    private fun showDateDialog() {
        KeyboardUtils.hideSoftInput(ctx as AppCompatActivity?)
        try {
            // Calendar.getInstance() starts at the current moment, which is the picker's default
            // when no birthday is shown.
            val c = Calendar.getInstance()
            val pattern = "dd/MM/yyyy"
            val locale = Locale.ROOT
            val sdf = SimpleDateFormat(pattern, locale)
            if (!TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.birthday_ed).getText()
                    .toString())
            ) {
                val dateString = requireView().findViewById<AppCompatEditText>(R.id.birthday_ed).getText().toString()
                val date = sdf.parse(dateString)
                if (date != null) {
                    c.time = date
                }
            }
            // Writes the picked date in two forms: a display string in the field and a backend
            // string in birthday.
            val dateListener =
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val newDate = Calendar.getInstance()
                    // Calendar.set(year, month, day). The time of day stays at the current time,
                    // and only the date parts are formatted below.
                    newDate[year, monthOfYear] = dayOfMonth
                    // For example, picking 7 March 1995 arrives as monthOfYear 2, because Calendar
                    // months start at 0. The field shows "07/03/1995" and birthday becomes
                    // "1995-03-07".
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    val dateFormatBackEnd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    requireView().findViewById<AppCompatEditText>(R.id.birthday_ed)
                        .setText(dateFormat.format(newDate.time))
                    birthday = dateFormatBackEnd.format(newDate.time)
                    // Turning error display off removes any birthday error left by the validators.
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutBirthday).isErrorEnabled = false
                }
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]
            // The picker uses the DialogDateTheme style and opens on the seeded year, month and
            // day.
            val dialog = DatePickerDialog(ctx, R.style.DialogDateTheme, dateListener, year, month, day)
            val today = Date().time
            // maxDate is the current time in milliseconds, so future dates cannot be picked.
            dialog.datePicker.maxDate = today
            dialog.show()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * DialogSelectImage reports GALLERY or ShowCamera.CODE_CAMERA. Any other value only closes the
     * dialog. The two branches start different easyImage calls, and both results come back through
     * onActivityResult.
     */
    private fun showGallery() {
        val dialogSelectImage = DialogSelectImage(ctx)
        dialogSelectImage.setOnClick(object : OnClickInterfaceObject<Any?> {
            override fun dataClicked(obj: Any?) {
                // The clicked value must be a Number; any other type throws ClassCastException
                // here.
                val status: Int = (obj as Number).toInt()
                if (status == DialogSelectImage.GALLERY) {
                    // Choosing the gallery clears imageUriCamera; the camera branch leaves it as
                    // it was.
                    imageUriCamera = null
                    easyImage.openGallery(this@EditProfileFragment)
                } else if (status == ShowCamera.CODE_CAMERA) {
                    easyImage.openCameraForImage(this@EditProfileFragment)
                }
                // The chooser closes after any click, including values neither branch handles.
                dialogSelectImage.dismiss()
            }
        })
        dialogSelectImage.showDialog()
    }

    /**
     * Swaps the scrolling form and the PreloaderView. true hides the form and calls onLoading;
     * false shows the form again and calls onFinishLoading.
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            requireView().findViewById<ScrollView>(R.id.container_scroll).visibility = View.GONE
            requireView().findViewById<PreloaderView>(R.id.preloaderView).visibility = View.VISIBLE
            requireView().findViewById<PreloaderView>(R.id.preloaderView).onLoading()
        } else {
            requireView().findViewById<ScrollView>(R.id.container_scroll).visibility = View.VISIBLE
            requireView().findViewById<PreloaderView>(R.id.preloaderView).visibility = View.GONE
            requireView().findViewById<PreloaderView>(R.id.preloaderView).onFinishLoading()
        }
    }

    /**
     * Lists province names, with a null name shown as an empty string. Picking one records
     * provinceId, calls getCity with errors shown, and clears the city text, its arrow and
     * canClickCity, so the old list cannot be used before the new one arrives. Clearing the city
     * text runs the city TextWatcher, which then flags the city as required.
     */
    private fun showProvinceDialog() {
        val items: Array<String> = dataProvince.map{ it.name ?: "" }.toTypedArray()
        KeyboardUtils.hideSoftInput(ctx as AppCompatActivity?)
        val b = AlertDialog.Builder(ctx)
        b.setTitle(getString(R.string.pilih_provinsi))
        b.setItems(items) { _, which ->
            requireView().findViewById<TextInputEditText>(R.id.province).setText(dataProvince[which].name)
            provinceId = dataProvince[which].idProvince
            requireView().findViewById<View>(R.id.loading_city).visibility = View.VISIBLE
            provinceId?.let { getCity(it, true) }
            requireView().findViewById<TextInputEditText>(R.id.city)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            requireView().findViewById<TextInputEditText>(R.id.city).setText(null)
            requireView().findViewById<TextInputEditText>(R.id.city).clearFocus()
            canClickCity = false
        }

        val dialog = b.create()
        dialog.show()
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window?.attributes)
        val maxHeight = Utils.getDeviceScreenHeight(ctx) * 2 / 3
        // Unlike the city dialog, this one is always sized to two thirds of the screen height, for
        // example 1600 px on a 2400 px screen.
        params.height = maxHeight
        dialog.window?.setAttributes(params)
    }

    /**
     * Copies a loaded profile into the form. userData is assigned even when user is null, and the
     * method then returns without touching any views. Image URLs, ids and birthday are seeded into
     * fields here, so saveData can send them unchanged when the user edits nothing.
     */
    private fun showUserInfo(user: UserPojoNew?) {
        userData = user
        if (user == null) return
        // is_expert_reviewer decides which of the two header layouts is visible. The expert one
        // also gets the expert circle background behind the avatar.
        if (user.is_expert_reviewer) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_expert_user).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.notExpertUserView).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.frame_image_avtar).setBackground(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.bg_expert_level_circle
                )
            )
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_expert_user).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.notExpertUserView).visibility = View.VISIBLE
        }
        // cityId is taken from the profile's city, so a save without reopening the city dialog
        // sends the same city id.
        userData?.city?.let {
            cityId = it.cityId
        }
        userData?.province?.let {
            provinceId = it.cityId
        }
        if (userData?.is_verified_email == true) {
            requireView().findViewById<View>(R.id.txtVarifyEmail).visibility = View.GONE
            requireView().findViewById<View>(R.id.txtEmailVerified).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.txtVarifyEmail).visibility = View.GONE
            requireView().findViewById<View>(R.id.txtEmailVerified).visibility = View.GONE
        }
        // Copies the three verification flags into preferences under fixed keys.
        val prefHelper = BaseApplication.prefHelper
        prefHelper.saveToPreference("is_new_otp_user", userData?.is_new_otp_user)
        prefHelper.saveToPreference("is_verified_phone", userData?.is_verified_phone)
        prefHelper.saveToPreference("is_verified_email", userData?.is_verified_email)
        // birthday keeps the backend yyyy-MM-dd value while the field shows dd/MM/yyyy, so
        // "1995-03-07" is shown as "07/03/1995". If parsing fails, the raw string is shown.
        this.birthday = user.dob
        if (!userData?.dob.isNullOrEmpty()) {
            try {
                val sdfmt1 = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                val dateObj = sdfmt1.parse(userData?.dob!!)
                if (dateObj != null) {
                    val sdfmt2 = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
                    requireView().findViewById<AppCompatEditText>(R.id.birthday_ed).setText(sdfmt2.format(dateObj))
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                requireView().findViewById<AppCompatEditText>(R.id.birthday_ed).setText(userData?.dob)
            }
        }
        // Name and username fields are overwritten only when the profile has non-empty values;
        // otherwise they keep their current text.
        if (!userData?.firstNameNew.isNullOrEmpty()) {
            requireView().findViewById<AppCompatEditText>(R.id.first_name).setText(userData?.firstNameNew)
        }
        if (!userData?.lastNameNew.isNullOrEmpty()) {
            requireView().findViewById<AppCompatEditText>(R.id.last_name).setText(userData?.lastNameNew)
        }
        if (!userData?.userNameNew.isNullOrEmpty()) {
            requireView().findViewById<AppCompatEditText>(R.id.username).setText(userData?.userNameNew)
        }
        // The bio is parsed as HTML with HtmlCompat's legacy mode, and a null bio shows an empty
        // field.
        requireView().findViewById<AppCompatEditText>(R.id.biodata).setText(if (userData?.bio != null) HtmlCompat.fromHtml(userData?.bio!!, HtmlCompat.FROM_HTML_MODE_LEGACY) else "")
        // The number is shown without its country code. When it contains "+62", "+91" or "+84",
        // the first three characters are cut, so "+628123456789" becomes "8123456789".
        if (!userData?.phoneNo.isNullOrEmpty()) {
            var phoneNumber = userData?.phoneNo
            if (phoneNumber?.contains("+62")!!) {
                phoneNumber=phoneNumber?.substring(3) ?: ""
            } else if (phoneNumber?.contains("+91")!!) {
                phoneNumber=phoneNumber?.substring(3) ?: ""
            } else if (phoneNumber?.contains("+84")!!) {
                phoneNumber=phoneNumber?.substring(3) ?: ""
            }
            requireView().findViewById<AppCompatEditText>(R.id.phone)
                .setText(phoneNumber?.trim())
        } else {
            // With no stored phone, the field stays editable.
            requireView().findViewById<AppCompatEditText>(R.id.phone).isEnabled = true
            requireView().findViewById<AppCompatEditText>(R.id.phone).isClickable = true
        }

        // A verified phone locks the field and shows the verified layout, whose click opens
        // MobileNumberActivity. An unverified phone shows the verify label and keeps the field
        // editable.
        if(user.is_verified_phone==true){
            requireView().findViewById<TextView>(R.id.txtVarifyPhone).visibility =  View.GONE
            requireView().findViewById<TextView>(R.id.txtNotVerified).visibility =  View.GONE
            requireView().findViewById<LinearLayout>(R.id.mobileVerifiedLayout).visibility = View.VISIBLE
            requireView().findViewById<AppCompatEditText>(R.id.phone).isEnabled = false
            requireView().findViewById<AppCompatEditText>(R.id.phone).isClickable = false
        } else {
            requireView().findViewById<TextView>(R.id.txtVarifyPhone).visibility =  View.VISIBLE
            requireView().findViewById<TextView>(R.id.txtNotVerified).visibility =  View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.mobileVerifiedLayout).visibility = View.GONE
            requireView().findViewById<AppCompatEditText>(R.id.phone).isEnabled = true
            requireView().findViewById<AppCompatEditText>(R.id.phone).isClickable = true
        }
        // The country text comes only from the stored country preference, not from the profile.
        if (BaseApplication.prefHelper.isCountryVN) {
            requireView().findViewById<AppCompatEditText>(R.id.country).setText(getString(R.string.label_country_vietnam))
        } else {
            requireView().findViewById<AppCompatEditText>(R.id.country).setText(getString(R.string.label_country_indonesia))
        }
        if (!userData?.province?.name.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.province).setText(userData?.province?.name)
        }
        if (!userData?.city?.name.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.city).setText(userData?.city?.name)
        }
        // The email field is only for display and the verify flow. saveData sends userData.email
        // instead of reading this field.
        if (!userData?.email.isNullOrEmpty()) {
            requireView().findViewById<AppCompatEditText>(R.id.email).setText(userData?.email)
        }
        // The options menu is enabled and rebuilt only once profile data has been shown.
        activity?.invalidateOptionsMenu()
        setHasOptionsMenu(true)
        // Expert reviewers get the expert avatar, the cover image and the profile banner, each
        // with its own placeholder. The upload_cover label reads change or upload depending on
        // whether a cover exists.
        if(userData?.is_expert_reviewer==true){
            if (!userData?.image.isNullOrEmpty()) {
                ImageUtils.showImageRoundWithProfileAvatar(
                    ctx,
                    requireView().findViewById<AppCompatImageView>(R.id.avatar_expert_image),
                    userData?.image
                )
                // The avatar URL is also kept in imageUrl, so an unchanged avatar is sent back as
                // it was.
                imageUrl=userData?.image
            }
            if (!userData?.meetYourBanner.isNullOrEmpty()) {
                ImageUtils.setImageByUrlPlaceHolderAppCompatImageView(
                    requireView().findViewById<AppCompatImageView>(R.id.frame_cover_image),
                    userData?.meetYourBanner,
                    R.drawable.default_cover_image
                )
                imageCoverUrl=userData?.meetYourBanner
                requireView().findViewById<TextViewBrandon>(R.id.upload_cover).setText(ctx.resources.getString(R.string.change_cover))
            } else {
                requireView().findViewById<TextViewBrandon>(R.id.upload_cover).setText(ctx.resources.getString(R.string.upload_cover))
            }

            if (!userData?.expertProfileBanner.isNullOrEmpty()) {
                ImageUtils.setImageByUrlPlaceHolderAppCompatImageView(
                    requireView().findViewById<AppCompatImageView>(R.id.profile_banner),
                    userData?.expertProfileBanner,
                    R.drawable.expert_banner_profile
                )
                imageBannerUrl=userData?.expertProfileBanner
            }
        }else{
            if (!userData?.image.isNullOrEmpty()) {
                ImageUtils.showImageRoundWithProfileAvatar(
                    ctx,
                    requireView().findViewById<AppCompatImageView>(R.id.avatar),
                    userData?.image
                )
                imageUrl=userData?.image
            }
        }

        // Reverse of saveData's mapping: "Male" checks gender_mrs and any other non-null value
        // checks gender_ms. A null gender leaves both buttons as they are.
        if (user.gender != null) {
            if (user.gender == "Male") {
                requireView().findViewById<AppCompatRadioButton>(R.id.gender_mrs).isChecked = true
            } else {
                requireView().findViewById<AppCompatRadioButton>(R.id.gender_ms).isChecked = true
            }
        }
        // Runs the same birthday conversion a second time, writing the same dd/MM/yyyy text into
        // birthday_ed, or the raw dob when it does not parse.
        if (!userData?.dob.isNullOrEmpty()) {
            try {
                val fromUser = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                val dobDate = fromUser.parse(userData?.dob ?: "")
                val sdfmtDob = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
                requireView().findViewById<AppCompatEditText>(R.id.birthday_ed)
                    .setText(sdfmtDob.format(dobDate))
            } catch (e: ParseException) {
                e.printStackTrace()
                requireView().findViewById<AppCompatEditText>(R.id.birthday_ed)
                    .setText(if(userData?.dob!=null){userData?.dob}else{""})
            }
        }
        // Social URLs replace the prefixes initViews wrote, but only for the networks present in
        // the profile.
        if (userData?.social?.instagram != null) {
            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout).findViewById<AppCompatEditText>(R.id.edt_insta)
                .setText(userData?.social?.instagram?.url)
        }
        if (userData?.social?.twitter != null) {
            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout).findViewById<AppCompatEditText>(R.id.edt_twitter)
                .setText(userData?.social?.twitter?.url)
        }
        if (userData?.social?.facebook != null) {
            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout).findViewById<AppCompatEditText>(R.id.edt_fb)
                .setText(userData?.social?.facebook?.url)
        }
        if (userData?.social?.youtube != null) {
            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout).findViewById<AppCompatEditText>(R.id.edt_youtube)
                .setText(userData?.social?.youtube?.url)
        }
        if (userData?.social?.blog != null) {
            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout).findViewById<AppCompatEditText>(R.id.edt_blog)
                .setText(userData?.social?.blog?.url)
        }

    }

    /**
     * Wires clicks, TextWatchers and focus listeners, seeds the social fields and reads the screen
     * argument. It runs before getProfile in onViewCreated, so the seeded values exist before
     * showUserInfo overwrites them and the watchers see those writes.
     */
    fun initViews() {
        requireView().findViewById<PreloaderView>(R.id.preloaderView).setCenterContent()
        val typeFace = Utils.getFont(ctx, R.font.lato_regular_xml)
        requireView().findViewById<AppCompatRadioButton>(R.id.gender_ms).typeface = typeFace
        requireView().findViewById<AppCompatRadioButton>(R.id.gender_mrs).typeface = typeFace
        // The click listener is the fragment itself; onClick dispatches on the view id.
        requireView().findViewById<AppCompatImageView>(R.id.avatar).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.avatar_expert_image).setOnClickListener(this)
        requireView().findViewById<TextViewBrandon>(R.id.change_image_label).setOnClickListener(this)
        requireView().findViewById<TextViewBrandon>(R.id.upload_cover).setOnClickListener(this)
        requireView().findViewById<TextViewBrandon>(R.id.pelajariLabel).setOnClickListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.birthday_ed).setOnClickListener(this)
        requireView().findViewById<TextInputEditText>(R.id.province).setOnClickListener(this)
        requireView().findViewById<TextInputEditText>(R.id.city).setOnClickListener(this)
        requireView().findViewById<TextViewBrandon>(R.id.txtVarifyPhone).setOnClickListener(this)
        requireView().findViewById<TextViewBrandon>(R.id.txtVarifyEmail).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mobileVerifiedLayout).setOnClickListener(this)
        // Each field gets its own ValidationType watcher, keyed by that view's id.
        requireView().findViewById<AppCompatEditText>(R.id.first_name).addTextChangedListener(
            ValidationType(
                requireView().findViewById<AppCompatEditText>(R.id.first_name)
            )
        )
        requireView().findViewById<AppCompatEditText>(R.id.last_name).addTextChangedListener(
            ValidationType(requireView().findViewById<AppCompatEditText>(R.id.last_name))
        )
        requireView().findViewById<AppCompatEditText>(R.id.birthday_ed)
            .addTextChangedListener(
                ValidationType(
                    requireView().findViewById<AppCompatEditText>(R.id.birthday_ed)
                )
            )
        requireView().findViewById<AppCompatEditText>(R.id.phone).addTextChangedListener(
            ValidationType(requireView().findViewById<AppCompatEditText>(R.id.phone))
        )
        requireView().findViewById<TextInputEditText>(R.id.city).addTextChangedListener(
            ValidationType(requireView().findViewById<TextInputEditText>(R.id.city))
        )
        requireView().findViewById<TextInputEditText>(R.id.province).addTextChangedListener(
            ValidationType(requireView().findViewById<TextInputEditText>(R.id.province))
        )
        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
            .findViewById<AppCompatEditText>(R.id.edt_twitter).addTextChangedListener(
                ValidationType(
                    requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                        .findViewById<AppCompatEditText>(R.id.edt_twitter)
                )
            )
        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
            .findViewById<AppCompatEditText>(R.id.edt_youtube).addTextChangedListener(
                ValidationType(
                    requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                        .findViewById<AppCompatEditText>(R.id.edt_youtube)
                )
            )
        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
            .findViewById<AppCompatEditText>(R.id.edt_fb).addTextChangedListener(
                ValidationType(
                    requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                        .findViewById<AppCompatEditText>(R.id.edt_fb)
                )
            )
        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
            .findViewById<AppCompatEditText>(R.id.edt_insta).addTextChangedListener(
                ValidationType(
                    requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                        .findViewById<AppCompatEditText>(R.id.edt_insta)
                )
            )
        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
            .findViewById<AppCompatEditText>(R.id.edt_blog).addTextChangedListener(
                ValidationType(
                    requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                        .findViewById<AppCompatEditText>(R.id.edt_blog)
                )
            )
        // Focus changes in either direction run onFocusChange, which re-checks the fields above
        // the one gaining or losing focus.
        requireView().findViewById<AppCompatEditText>(R.id.first_name).onFocusChangeListener =
            this@EditProfileFragment
        requireView().findViewById<AppCompatEditText>(R.id.last_name).onFocusChangeListener =
            this@EditProfileFragment
        requireView().findViewById<AppCompatEditText>(R.id.birthday_ed).onFocusChangeListener =
            this@EditProfileFragment
        requireView().findViewById<AppCompatEditText>(R.id.phone).onFocusChangeListener =
            this@EditProfileFragment
        requireView().findViewById<TextInputEditText>(R.id.city).onFocusChangeListener =
            this@EditProfileFragment
        requireView().findViewById<TextInputEditText>(R.id.province).onFocusChangeListener =
            this@EditProfileFragment
        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
            .findViewById<AppCompatEditText>(R.id.edt_twitter).onFocusChangeListener =
            this@EditProfileFragment
        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
            .findViewById<AppCompatEditText>(R.id.edt_youtube).onFocusChangeListener =
            this@EditProfileFragment
        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
            .findViewById<AppCompatEditText>(R.id.edt_fb).onFocusChangeListener =
            this@EditProfileFragment
        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
            .findViewById<AppCompatEditText>(R.id.edt_insta).onFocusChangeListener =
            this@EditProfileFragment
        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
            .findViewById<AppCompatEditText>(R.id.edt_blog).onFocusChangeListener =
            this@EditProfileFragment
        requireView().findViewById<AppCompatEditText>(R.id.biodata).onFocusChangeListener =
            this@EditProfileFragment
        // The country code picker is display-only. It starts at code 62 until getUserData supplies
        // the user's own code.
        requireView().findViewById<CountryCodePicker>(R.id.ccp).isClickable = false
        requireView().findViewById<CountryCodePicker>(R.id.ccp)
            .setCountryForPhoneCode(62)

        // Seeds Twitter with "@" and Facebook and YouTube with their URL prefixes, each with the
        // cursor at the end. The watchers are already attached, so these writes run them.
        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
            .findViewById<AppCompatEditText>(R.id.edt_twitter).setText("@")
        Selection.setSelection(
            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                .findViewById<AppCompatEditText>(R.id.edt_twitter).text,
            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                .findViewById<AppCompatEditText>(R.id.edt_twitter).text.toString().length
        )

        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
            .findViewById<AppCompatEditText>(R.id.edt_fb).setText(getString(R.string.facebook_url))
        Selection.setSelection(
            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                .findViewById<AppCompatEditText>(R.id.edt_fb).text,
            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                .findViewById<AppCompatEditText>(R.id.edt_fb).text.toString().length
        )

        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
            .findViewById<AppCompatEditText>(R.id.edt_youtube)
            .setText(getString(R.string.youtube_url))
        Selection.setSelection(
            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                .findViewById<AppCompatEditText>(R.id.edt_youtube).text,
            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                .findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString().length
        )

        // When the stored country is Vietnam, the voucher text and the country code row are
        // hidden.
        if (BaseApplication.prefHelper.isCountryVN) {
            requireView().findViewById<TextViewBrandon>(R.id.voucherText).visibility =  View.GONE
            requireView().findViewById<LinearLayout>(R.id.country_code_ll).visibility =  View.GONE
        }

        // The save button calls saveData and ignores the Boolean it returns.
        requireView().findViewById<CardView>(R.id.saveButtonLayout).setOnClickListener{
            saveData()
        }
        // Shows the username bottom sheet in the child fragment manager, then attaches a
        // UsernameDismissListener bound to this fragment.
        requireView().findViewById<TextViewBrandon>(R.id.change_button).setOnClickListener{
            val changeUsernamePopup = ChangeUserNameBottomSheet()
            changeUsernamePopup.show(childFragmentManager, "username")
            changeUsernamePopup.initListener(UsernameDismissListener(this@EditProfileFragment))
        }
        // A missing or null argument leaves screenLocation empty.
        screenLocation = arguments?.getString("screen_Name") ?: ""
    }

    /**
     * Hands picker results to EasyImage. Cancellation is ignored and picker errors are only
     * printed. Only the first picked file is used, and a non-empty path opens CropImageDialog with
     * a ProfileCropListener bound to this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object : EasyImage.Callbacks {
            override fun onCanceled(source: MediaSource) {}
            override fun onImagePickerError(error: Throwable, source: MediaSource) {
                error.printStackTrace()
            }

            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                if (imageFiles.isNotEmpty()) {
                    if (imageFiles[0].file.toString().isNotEmpty()) {
                        val dialogCropImage = CropImageDialog(ctx,imageFiles[0].file.toString())
                        dialogCropImage.onResultCroped(ProfileCropListener(this@EditProfileFragment))
                        dialogCropImage.dialog?.show()
                    }
                }
            }
        })
    }

    /**
     * Clears the inherited notificaionCount flag before the base attach, then stores the context
     * used throughout as ctx.
     */
    override fun onAttach(context: Context) {
        notificaionCount = false
        super.onAttach(context)
        ctx = context

    }

    /**
     * Dispatches clicks by view id after the base handler runs. The four image targets share one
     * pattern: request permissions when UtilsPermission reports a need, otherwise open the source
     * chooser. The expert avatar, banner and cover branches also set imageLocation to their tag.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.avatar -> if (checkNeedsPermission()) {
                requestCameraPermission(REQUEST_STORAGE)
            } else {
                showGallery()
            }
            R.id.avatar_expert_image -> if (checkNeedsPermission()) {
                requestCameraPermission(REQUEST_STORAGE)
            } else {
                showGallery()
                imageLocation=EXPERT_USER_TAG
            }
            R.id.change_image_label -> if (checkNeedsPermission()) {
                requestCameraPermission(REQUEST_STORAGE)
            } else {
                showGallery()
                imageLocation=BANNER_IMAGE_TAG
            }
            R.id.upload_cover -> if (checkNeedsPermission()) {
                requestCameraPermission(REQUEST_STORAGE)
            } else {
                showGallery()
                imageLocation=COVER_USER_TAG
            }
            // Opens the cover-image info bottom sheet.
            R.id.pelajariLabel -> {
                BottomSheetCoverImage.show(ctx)
            }
            // Email verification needs a non-blank email field. It opens SMSVerificationActivity
            // in email mode with the trimmed address and the same screenname and isEdit extras.
            R.id.txtVarifyEmail -> {
                val email = requireView().findViewById<AppCompatEditText>(R.id.email)
                if (isEmpty(email)) {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutEmail).error =
                        getString(R.string.message_required_email_1)
                } else {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutEmail).isErrorEnabled = false
                    val intent = Intent(ctx, SMSVerificationActivity::class.java)
                    intent.putExtra("type", "email")
                    intent.putExtra("number_email", requireView().findViewById<AppCompatEditText>(R.id.email).text.toString().trim())
                    intent.putExtra("isEdit", true)
                    intent.putExtra("screenname", "EditProfileActivity")
                    startActivity(intent)
                }
            }

            // Tapping the verified-phone layout opens MobileNumberActivity with the current
            // trimmed number.
            R.id.mobileVerifiedLayout -> {
                val intent = Intent(ctx, MobileNumberActivity::class.java)
                intent.putExtra("mobilenumber", requireView().findViewById<AppCompatEditText>(R.id.phone).text.toString().trim())
                intent.putExtra("screenname", "EditProfileActivity")
                intent.putExtra("isEdit", true)
                startActivity(intent)
            }

            // The length rule runs before any backend call: fewer than 9 or more than 14
            // characters shows an inline error. 10 characters goes on to checkMobileNumberApi.
            R.id.txtVarifyPhone -> {
                val phone = requireView().findViewById<AppCompatEditText>(R.id.phone)
                if (isEmpty(phone)) {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error =
                        getString(R.string.message_required_phone_number)
                } else if (phone.text?.let { it.length < 9 } == true) {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error =
                        getString(R.string.prompt_cellphone_digit)
                } else if ((phone.text?.length ?: 0) > 14) {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error =
                        getString(R.string.phone_number_ax_lenght)
                } else {
                    checkMobileNumberApi()
                }
            }
            // Taps on the birthday field open showDateDialog.
            R.id.birthday_ed -> showDateDialog()
            // The city dialog needs a province first. Without one, the error goes on the city
            // layout and focus moves to the province field.
            R.id.city -> {
                if (requireView().findViewById<TextInputEditText>(R.id.province).text.toString().isEmpty()) {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutCity).error =
                        getString(R.string.message_required_province)
                    requireView().findViewById<TextInputEditText>(R.id.province).requestFocus()
                    return
                } else {
                    // Clears any old city error before showing the dialog.
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutCity).isErrorEnabled = false
                }
                showCityDialog()
            }
            R.id.province -> showProvinceDialog()
        }
    }

    /**
     * Registers with EventBus here and unregisters in onDestroyView, so each view instance
     * registers once. EventBus throws if the same subscriber registers twice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_edit_profile, container, false)
        EventBus.getDefault().register(this)
        return view
    }

    override fun onDestroyView() {
        // Unregisters before the base call, matching the registration in onCreateView.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * hasFocus is ignored, so gaining and losing focus both run the checks. Each field re-checks
     * the fields above it: focus on the city field checks first name, last name, birthday, phone
     * and province.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.biodata -> {
                firstNameCondition()
                lastNameCondition()
            }
            R.id.birthday_ed -> {
                firstNameCondition()
                lastNameCondition()
            }
            R.id.city -> {
                firstNameCondition()
                lastNameCondition()
                birthdayCondition()
                phoneCondition()
                provinceCondition()
            }
            R.id.country -> {
                firstNameCondition()
                lastNameCondition()
                birthdayCondition()
                phoneCondition()
            }
            R.id.lastName -> {
                firstNameCondition()
            }
            R.id.phone -> {
                firstNameCondition()
                lastNameCondition()
                birthdayCondition()
            }
            R.id.province -> {
                firstNameCondition()
                lastNameCondition()
                birthdayCondition()
                phoneCondition()
            }
        }
    }

    /**
     * Receives verification results on the main thread while the view exists. MOBILE_VERIFIED
     * locks the phone field and fills it from the "Phone" preference; EMAIL_VERIFIED hides the
     * email labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.status == MessageEvent.MOBILE_VERIFIED) {
            requireView().findViewById<TextViewBrandon>(R.id.txtVarifyPhone)?.visibility =  View.GONE
            requireView().findViewById<TextViewBrandon>(R.id.txtNotVerified)?.visibility =  View.GONE
            requireView().findViewById<LinearLayout>(R.id.mobileVerifiedLayout)?.visibility = View.VISIBLE
            requireView().findViewById<AppCompatEditText>(R.id.phone).setText(BaseApplication.prefHelper.readFromPreferences("Phone", ""))
            requireView().findViewById<AppCompatEditText>(R.id.phone).isEnabled = false
            requireView().findViewById<AppCompatEditText>(R.id.phone).isClickable = false
        } else if (event.status == MessageEvent.EMAIL_VERIFIED) {
            requireView().findViewById<TextViewBrandon>(R.id.txtVarifyEmail)?.visibility =  View.GONE
            requireView().findViewById<TextViewBrandon>(R.id.txtEmailVerified)?.visibility =  View.GONE
        }
    }

    /**
     * Opens the chooser only when exactly two results arrive and both were granted; a denial does
     * nothing. Other request codes go to the base class.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_STORAGE -> {
                if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    showGallery()
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Startup order: hide the form behind the loader, wire the views, then start the user-data,
     * profile and province loads, whose observers fill the form later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading(loading = true)
        initViews()
        getUserData()
        getProfile()
        loadLocalProvince()
        // Reports the screen view under the name "Edit Profile".
        BaseApplication.screenTracker("Edit Profile")

    }

    /**
     * Requests CAMERA and WRITE_EXTERNAL_STORAGE through the host activity with the given request
     * code.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    fun requestCameraPermission(requestStorage: Int) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(ctx as AppCompatActivity, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(ctx as AppCompatActivity, arrayOf(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), requestStorage)
        } else {
            ActivityCompat.requestPermissions(ctx as AppCompatActivity, arrayOf(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), requestStorage)
        }
    }

  /**
   * Before a profile has loaded there is no form to return to, so the preloader shows a connection
   * failure. After that, the message goes to a snackbar and the form is shown again.
   */
  fun showError(messageResId: String?) {
        if (userData == null) {
            requireView().findViewById<ScrollView>(R.id.container_scroll).visibility = View.GONE
            requireView().findViewById<PreloaderView>(R.id.preloaderView).visibility = View.VISIBLE
            requireView().findViewById<PreloaderView>(R.id.preloaderView).onFailedConnection()
        } else {
            val container = requireView().findViewById<LinearLayout>(R.id.containerProfile)
            container.post {
                SnackBarUtils.onFailed(requireView().findViewById(R.id.containerProfile), messageResId)
            }
            showLoading(loading = false)
        }
    }

    /**
     * Previews the picked image in the slot named by location, then observes getImageUrl. Slot
     * tags count only for expert reviewers. Other users, and expert reviewers with EXPERT_USER_TAG
     * or an unknown tag, get the profile photo slot.
     */
    fun showSelectedImage(selectedImages: String,location:String) {
       this.selectedImage = selectedImages
        if(userData?.is_expert_reviewer==true && location==EXPERT_USER_TAG)
        {
            requireView().findViewById<AppCompatImageView>(R.id.avatar_expert_image).setImageDrawable(null)
            ImageUtils.showImageRoundWithProfileAvatar(ctx, requireView().findViewById(R.id.avatar_expert_image),selectedImages)
        }
        else if(userData?.is_expert_reviewer==true && location== BANNER_IMAGE_TAG)
        {
            requireView().findViewById<AppCompatImageView>(R.id.profile_banner).setImageDrawable(null)
            ImageUtils.setImageByUrlPlaceHolderAppCompatImageView(requireView().findViewById(R.id.profile_banner),selectedImages,R.drawable.expert_banner_profile)
        }
        else if(userData?.is_expert_reviewer==true && location== COVER_USER_TAG)
        {
            requireView().findViewById<AppCompatImageView>(R.id.frame_cover_image).setImageDrawable(null)
            ImageUtils.setImageByUrlPlaceHolderAppCompatImageView(requireView().findViewById(R.id.frame_cover_image),selectedImages, R.drawable.expert_banner_profile)
        }else
        {
            requireView().findViewById<AppCompatImageView>(R.id.avatar).setImageDrawable(null)
            ImageUtils.showImageRoundWithProfileAvatar(ctx, requireView().findViewById(R.id.avatar),selectedImages)

        }

        // Also observed with the fragment as owner. A failed URL request leaves the stored URLs
        // unchanged and shows a snackbar.
        viewModel.getImageUrl().observe(this) {
            val (status, data, message) = it
            showLoading(loading = false)
            if (status == ResponseStatus.SUCCESS && data != null) {

                // The local file is uploaded using the data returned by getImageUrl. data.url is
                // then stored in the slot's URL field, and isUserUploadedImage is set for
                // saveData.
                selectedImage?.let { it1 -> viewModel.uploadImageEditProfile(data, it1) }

                if (userData?.is_expert_reviewer==true && location== BANNER_IMAGE_TAG)
                {
                    imageBannerUrl=data.url
                    isUserUploadedImage=true
                }
                else if(userData?.is_expert_reviewer==true && location== COVER_USER_TAG)
                {
                    imageCoverUrl =data.url
                    isUserUploadedImage=true
                }
                else
                {
                    imageUrl=data.url
                    isUserUploadedImage=true
                }
            } else {
                val container = requireView().findViewById<LinearLayout>(R.id.containerProfile)
                container.post {
                    SnackBarUtils.onFailed(container, message)
                }

            }

        }
    }


    /**
     * TextWatcher bound to one field. All of its work is in afterTextChanged, keyed by that
     * field's id.
     */
    inner class ValidationType(private val view: View) : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            when (view.id) {
                // Typing in the first name only clears its error; whether the name is valid is
                // left to the focus checks and saveData.
                R.id.first_name -> {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).isErrorEnabled = false
                }
                // Editing a later field re-flags earlier blank fields. Typing a last name while
                // the first name is blank shows the first-name error and clears the last-name
                // error.
                R.id.last_name -> {
                    if (isEmpty(requireView().findViewById<AppCompatEditText>(R.id.first_name))) {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error = getString(R.string.message_required_first_name)
                        if (!isEmpty(requireView().findViewById<AppCompatEditText>(R.id.last_name))) {
                            requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).isErrorEnabled = false
                        }
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).isErrorEnabled = false
                    }
                }
                // Birthday cascade: blank first or last names are flagged. The birthday error is
                // cleared once the field has text, and always when both names are filled.
                R.id.birthday_ed -> {
                    if (isEmpty(requireView().findViewById<AppCompatEditText>(R.id.first_name)) && isEmpty(requireView().findViewById<AppCompatEditText>(R.id.last_name))) {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error = getString(R.string.message_required_first_name)
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error = getString(R.string.message_required_last_name)
                        if (!isEmpty(requireView().findViewById<AppCompatEditText>(R.id.birthday_ed))) {
                            requireView().findViewById<TextInputLayout>(R.id.inputLayoutBirthday).isErrorEnabled = false
                        }
                    }else if (isEmpty(requireView().findViewById<AppCompatEditText>(R.id.first_name))) {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error = getString(R.string.message_required_first_name)
                        if (!isEmpty(requireView().findViewById<AppCompatEditText>(R.id.birthday_ed))) {
                            requireView().findViewById<TextInputLayout>(R.id.inputLayoutBirthday).isErrorEnabled = false
                        }
                    } else if (isEmpty(requireView().findViewById<AppCompatEditText>(R.id.last_name))) {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error = getString(R.string.message_required_last_name)
                        if (!isEmpty(requireView().findViewById<AppCompatEditText>(R.id.birthday_ed))) {
                            requireView().findViewById<TextInputLayout>(R.id.inputLayoutBirthday).isErrorEnabled = false
                        }
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutBirthday).isErrorEnabled = false
                    }
                }
                // Phone cascade: earlier blank fields are flagged first. Only with first name,
                // last name and birthday filled does phoneCondition apply the length rule, and a
                // number that isPhoneValidNumberNew rejects just has its error cleared.
                R.id.phone -> {
                    if (isEmpty(requireView().findViewById<AppCompatEditText>(R.id.first_name))
                        && isEmpty(requireView().findViewById<AppCompatEditText>(R.id.last_name))
                        && isEmpty(requireView().findViewById<AppCompatEditText>(R.id.birthday_ed))
                    ) {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error = getString(R.string.message_required_first_name)
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error = getString(R.string.message_required_last_name)
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutBirthday).error = getString(R.string.message_required_birthday)
                        if (!isEmpty(requireView().findViewById<AppCompatEditText>(R.id.phone))) {
                            requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).isErrorEnabled = false
                        }
                    } else if (isEmpty(requireView().findViewById<AppCompatEditText>(R.id.first_name))) {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutFirstName).error = getString(R.string.message_required_first_name)
                        if (!isEmpty(requireView().findViewById<AppCompatEditText>(R.id.phone))) {
                            requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).isErrorEnabled = false
                        }
                    } else if (isEmpty(requireView().findViewById<AppCompatEditText>(R.id.last_name))) {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutLastName).error = getString(R.string.message_required_last_name)
                        if (!isEmpty(requireView().findViewById<AppCompatEditText>(R.id.phone))) {
                            requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).isErrorEnabled = false
                        }
                    } else if (isEmpty(requireView().findViewById<AppCompatEditText>(R.id.birthday_ed))) {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutBirthday).error = getString(R.string.message_required_birthday)
                        if (!isEmpty(requireView().findViewById<AppCompatEditText>(R.id.phone))) {
                            requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).isErrorEnabled = false
                        }
                    } else if (Utils.isPhoneValidNumberNew(requireView().findViewById<AppCompatEditText>(R.id.phone).text.toString().trim())) {
                        phoneCondition()
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).isErrorEnabled = false
                    }
                }
                // City errors depend on the province. Without a province the kota message is
                // shown; with one, an empty city gets the generic required message.
                R.id.city -> {
                    if(requireView().findViewById<TextInputEditText>(R.id.province).text.toString().isEmpty()){
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutCity).error = getString(R.string.message_required_for_kota)
                    }
                    else{
                        if(TextUtils.isEmpty(s.toString())){
                            requireView().findViewById<TextInputLayout>(R.id.inputLayoutCity).error = getString(R.string.message_required_form)
                        }else{
                            requireView().findViewById<TextInputLayout>(R.id.inputLayoutCity).isErrorEnabled = false
                        }
                    }
                }
                R.id.country -> {
                    if (TextUtils.isEmpty(s.toString())) {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutCountry).error = getString(R.string.message_required_form)
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutCountry).isErrorEnabled = false
                    }
                }
                R.id.province -> {
                    if (TextUtils.isEmpty(s.toString())) {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutProvince).error =
                            getString(R.string.message_required_province)
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutProvince).isErrorEnabled = false
                    }
                }
                R.id.edt_twitter -> {
                    if (!s.toString().startsWith("")) {
                        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                            .findViewById<AppCompatEditText>(R.id.edt_twitter).setText("")
                        Selection.setSelection(
                            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                .findViewById<AppCompatEditText>(R.id.edt_twitter).text,
                            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                .findViewById<AppCompatEditText>(R.id.edt_twitter).text.toString().length
                        )
                    }
                }
                // Non-empty YouTube text that lost its prefix is reset to the prefix, with the
                // cursor at the end. The setText runs this watcher again, and that pass sees the
                // prefix. An empty field just clears the error.
                R.id.edt_youtube -> {
                    if (requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                            .findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString().length > 0
                    ) {
                        if (!s.toString().startsWith(getString(R.string.youtube_url))) {
                            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                .findViewById<AppCompatEditText>(R.id.edt_youtube)
                                .setText(getString(R.string.youtube_url))
                            Selection.setSelection(
                                requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                    .findViewById<AppCompatEditText>(R.id.edt_youtube).text,
                                requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                    .findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString().length
                            )
                        }
                        // After any reset, the current text is checked against Patterns.WEB_URL to
                        // set or clear the error.
                        if (Patterns.WEB_URL.matcher(
                                requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                    .findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString()
                            ).matches()
                        ) {
                            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                .findViewById<TextInputLayout>(R.id.input_layout_youtube).isErrorEnabled = false
                        } else {
                            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                .findViewById<TextInputLayout>(R.id.input_layout_youtube).error =
                                getString(R.string.webUrlValidation)
                        }
                    } else {
                        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                            .findViewById<TextInputLayout>(R.id.input_layout_youtube).isErrorEnabled = false
                    }
                }
                // Same prefix restoration and URL check as YouTube, using the Facebook prefix and
                // layout.
                R.id.edt_fb -> {
                    if (requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                            .findViewById<AppCompatEditText>(R.id.edt_fb).text.toString().length > 0
                    ) {
                        if (!s.toString().startsWith(getString(R.string.facebook_url))) {
                            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                .findViewById<AppCompatEditText>(R.id.edt_fb)
                                .setText(getString(R.string.facebook_url))
                            Selection.setSelection(
                                requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                    .findViewById<AppCompatEditText>(R.id.edt_fb).text,
                                requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                    .findViewById<AppCompatEditText>(R.id.edt_fb).text.toString().length
                            )
                        }
                        if (Patterns.WEB_URL.matcher(
                                requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                    .findViewById<AppCompatEditText>(R.id.edt_fb).text.toString()
                            ).matches()
                        ) {
                            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                .findViewById<TextInputLayout>(R.id.input_layout_fb).isErrorEnabled = false
                        } else {
                            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                .findViewById<TextInputLayout>(R.id.input_layout_fb).error =
                                getString(R.string.webUrlValidation)
                        }
                    } else {
                        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                            .findViewById<TextInputLayout>(R.id.input_layout_fb).isErrorEnabled = false
                    }
                }
                // The blog field has no prefix. It is only checked against Patterns.WEB_URL when
                // non-empty, and an empty field clears the error.
                R.id.edt_blog -> {
                    if (requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                            .findViewById<AppCompatEditText>(R.id.edt_blog).text.toString().length > 0
                    ) {
                        if (Patterns.WEB_URL.matcher(
                                requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                    .findViewById<AppCompatEditText>(R.id.edt_blog).text.toString()
                            ).matches()
                        ) {
                            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                .findViewById<TextInputLayout>(R.id.input_layout_blog).isErrorEnabled = false
                        } else {
                            requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                                .findViewById<TextInputLayout>(R.id.input_layout_blog).error =
                                getString(R.string.webUrlValidation)
                        }
                    } else {
                        requireView().findViewById<ExpandableCardView>(R.id.expandable_layout)
                            .findViewById<TextInputLayout>(R.id.input_layout_blog).isErrorEnabled = false
                    }
                }
            }
        }

        /**
         * Only afterTextChanged does any work; this callback and onTextChanged are empty.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }
}
