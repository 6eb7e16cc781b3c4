/*
 * Runs a profile form screen in which the user picks a birthday, country, province and city,
 * writes a bio and social links, optionally changes the avatar and, in the review flow, verifies a
 * phone number, then submits everything through UserProfileViewModel. onViewCreated registers with
 * EventBus, wires click listeners and ValidationType watchers, loads a local province list,
 * adjusts visibility for the review flow, pre-fills from the host activity's user and finally
 * builds the image picker. Choices made in dialogs write ids and names into fields such as
 * provinceId and cityId, which updateProfile later reads together with account JSON stored in
 * preferences. The watchers keep a set of isValid flags that enable the next button, and txt_next
 * re-checks the fields before submitting; on success the container is replaced with the next
 * profile fragment. The host context is cast to CompleteProfileActivity and AppCompatActivity in
 * several places, so it must be one.
 */
package com.belvarel.soco.fragment

import android.Manifest
import android.annotation.TargetApi
import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.moe.pushlibrary.MoEHelper
import com.belvarel.soco.R
import com.belvarel.soco.activity.CompleteProfileActivity
import com.belvarel.soco.activity.MobileNumberActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.data.pref.PrefHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.ShowCamera
import com.belvarel.soco.helper.ShowGallery
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AccountPojo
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
import com.belvarel.soco.smsverification.VerificationActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.view.DialogSelectImage
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.CropImageDialog
import com.belvarel.soco.view.EditTextBrandon
import com.belvarel.soco.view.ExpandableCardView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.UserProfileViewModel
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Acts as its own date-picker callback and click listener, so onDateSet and onClick receive events
 * from every view wired in initViews.
 */
class UserProfileFragment : Fragment(), DatePickerDialog.OnDateSetListener, View.OnClickListener {
    /**
     * Set in onAttach; every later cast to CompleteProfileActivity or AppCompatActivity goes
     * through this value.
     */
    private lateinit var ctx: Context
    /**
     * Read from arguments in onCreate and passed unchanged to whichever fragment updateProfileAPi
     * opens next.
     */
    private var backToPreviousScreen = false

    /**
     * Assigned in onCreateView; nearly every view lookup in this class goes through it rather than
     * through a cached reference.
     */
    private lateinit var mView: View
    /**
     * Holds the date in yyyy-MM-dd form for the request, while the field shows dd/MM/yyyy; it
     * stays null until onDateSet or setDate runs.
     */
    private var birthday: String? = null
    /**
     * True only after setDataCity has stored the cities for the current province; handleProvince
     * resets it so an old list is not offered.
     */
    private var canClickCity: Boolean = false
    private var city: String? = null
    private var cityId: String? = null

    /**
     * Built in initPicker, which runs last in onViewCreated; showGallery and onActivityResult both
     * need it to be initialised first.
     */
    private lateinit var easyImage: EasyImage
    private var imageUriCamera: File? = null
    /**
     * These three flags start false, so the next button stays disabled until the watchers see
     * non-empty birthday, province and city text, whether typed, picked or pre-filled.
     */
    private var isValidCity = false
    private var isValidDob = false
    private var isValidProvince = false
    /**
     * Shown and hidden by the viewModel.progressLoader observer set up in initViews.
     */
    private var progressDialog: ShowLoadingCustom? = null
    private var provinceId: String? = null
    private var provinceName: String? = null
    private var showCamera: ShowCamera? = null
    private var showGallery: ShowGallery? = null
    private lateinit var viewModel: UserProfileViewModel

    /**
     * Index i in the province dialog maps to element i here, because showProvinceDialog builds its
     * labels from this list in order.
     */
    private val dataProvince: MutableList<ProvincePojo?> = ArrayList()
    /**
     * Same index contract as dataProvince, used by showCityDialog and handleCity.
     */
    private val dataCity: MutableList<CityPojo> = ArrayList()
    /**
     * Filled with the uploaded image's url by showSelectedImage and sent as the avatar; it stays
     * empty if no picture was chosen.
     */
    private var imageUrl: String? = ""

    /**
     * Local provinces, sorted by name in initViews before they become the first contents of
     * dataProvince.
     */
    private var provincePojos: ArrayList<ProvincePojo> = ArrayList()

    /**
     * Social links are optional, so these flags start true and only a non-empty, non-matching link
     * turns them false.
     */
    private var isValidFb: Boolean = true
    private var isValidYouTube: Boolean = true
    private var isValidBlog: Boolean = true

    /**
     * Position matters: handleCountry treats index 0 as Indonesia and any other index as Vietnam,
     * and shows localized labels instead of these literals.
     */
    private val countryList = arrayOf("Indonesia", "Vietnam")

    /**
     * Taken from the "screen_Name" argument; it is used for analytics and passed on to the next
     * fragment.
     */
    private var screenLocation: String = ""

    /**
     * In the review flow, three intro texts are hidden and the phone section stays; otherwise the
     * phone section is hidden. It needs the view, so it runs after initViews.
     */
    private fun changeVisiblityForReview() {
        if((ctx as CompleteProfileActivity).isComeFromReview){
            requireView().findViewById<TextViewBrandon>(R.id.text_1).visibility=View.GONE
            requireView().findViewById<TextViewBrandon>(R.id.text_2).visibility=View.GONE
            requireView().findViewById<TextViewBrandon>(R.id.txt_3).visibility=View.GONE
        }else{
            requireView().findViewById<LinearLayout>(R.id.linear_phone_num).visibility=View.GONE
        }
    }

    /**
     * Hides the verify link behind a spinner while the view model checks the trimmed number with
     * the stored country code. The observer is tied to the fragment itself, not to
     * viewLifecycleOwner.
     */
    private fun checkMobileNumberApi() {
        requireView().findViewById<ProgressBar>(R.id.preLoader).visibility = View.VISIBLE
        requireView().findViewById<TextViewBrandon>(R.id.txtVarifyPhone).visibility = View.GONE
        val mobileNumber:String=requireView().findViewById<AppCompatEditText>(R.id.phone).text.toString().trim()

        val code = BaseApplication.prefHelper.getCountryCode()
        viewModel.checkPhoneAPI(mobileNumber, false, code).observe(this, Observer {

            // Restores spinner and link for every emission, including a null one, before the
            // result is inspected.
            requireView().findViewById<ProgressBar>(R.id.preLoader).visibility = View.GONE
            requireView().findViewById<TextViewBrandon>(R.id.txtVarifyPhone).visibility=View.VISIBLE
            // On success, the phone has to be confirmed in VerificationActivity, which receives
            // the number and an edit-mode flag.
            if(it!=null&&it.status==ResponseStatus.SUCCESS){
                val intent = Intent(ctx, VerificationActivity::class.java)
                intent.putExtra("mobilenumber", requireView().findViewById<AppCompatEditText>(R.id.phone).text.toString().trim())
                intent.putExtra("screenname", "EditProfileActivity")
                intent.putExtra("isEdit",true)
                startActivity(intent)
            }else if(it!=null&&it.status== ResponseStatus.ERROR)
            {
                requireView().findViewById<ProgressBar>(R.id.preLoader).visibility = View.GONE
                requireView().findViewById<TextViewBrandon>(R.id.txtVarifyPhone).visibility = View.VISIBLE
                // Two known server messages become inline field errors; any other error text is
                // shown as a toast.
                if (it.message == "ALREADY_TAKEN"){
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).setError(getString(R.string.phone_number_already_exit))
                }
                else if (it.message == "INVALID_PHONE_NUMBER"){
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).setError(getString(R.string.invalid_phone_number))
                }
                else
                    Utils.showToast(context,it.message)
            }
        })
    }

    /**
     * Returns true when either camera or write-storage permission is missing; 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    private fun checkNeedsPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == 0 && ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
            false
        } else true
    }

    /**
     * Shows the untitled country list and hands the tapped index to handleCountry. The keyboard is
     * hidden first so it does not cover the dialog.
     */
    private fun createCountryDialog(items: Array<String>) {
        KeyboardUtils.hideSoftInput(ctx as AppCompatActivity?)
        val builder = AlertDialog.Builder(ctx)
        builder.setItems(items) { dialog, which -> handleCountry(which) }
        val dialog = builder.create()
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        // Caps the dialog window at two-thirds of screen height: for a 2400 px screen max is 1600,
        // so an explicit height of 1800 becomes 1600 and 1200 is kept. A negative constant such as
        // WRAP_CONTENT (-2) is below max and is kept as well.
        var max = Utils.getDeviceScreenHeight(ctx) * 2 / 3
        val height = layoutParams.height
        if (height <= max) {
            max = height
        }
        layoutParams.height = max
        // The attributes are applied before show(), so the first layout already uses the capped
        // height.
        dialog.window?.attributes = layoutParams
        dialog.show()
    }

    /**
     * Titled list dialog with the same height cap as createCountryDialog; isProvince decides
     * whether the index goes to handleProvince or handleCity.
     */
    private fun createDialog(title: String, items: Array<String>, isProvince: Boolean) {
        KeyboardUtils.hideSoftInput(ctx as AppCompatActivity?)
        val builder = AlertDialog.Builder(ctx)
        builder.setTitle(title)
        builder.setItems(items) { dialog, which -> if (isProvince) handleProvince(which) else handleCity(which) }
        val dialog = builder.create()
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        var max = Utils.getDeviceScreenHeight(ctx) * 2 / 3
        val height = layoutParams.height
        if (height <= max) {
            max = height
        }
        layoutParams.height = max
        dialog.window?.attributes = layoutParams
        dialog.show()
    }

    /**
     * Same body as createDialog; showCityDialog uses it with isProvince false.
     */
    private fun createDialogCity(title: String, items: Array<String>, isProvince: Boolean) {
        KeyboardUtils.hideSoftInput(ctx as AppCompatActivity?)
        val builder = AlertDialog.Builder(ctx)
        builder.setTitle(title)
        builder.setItems(items) { dialog, which -> if (isProvince) handleProvince(which) else handleCity(which) }
        val dialog = builder.create()
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        var max = Utils.getDeviceScreenHeight(ctx) * 2 / 3
        val height = layoutParams.height
        if (height <= max) {
            max = height
        }
        layoutParams.height = max
        dialog.window?.attributes = layoutParams
        dialog.show()
    }

    /**
     * Shows the user's phone without its country prefix and locks or unlocks the field according
     * to the verification state.
     */
    private fun fetchPhoneNumber(userData: UserPojoNew) {
        // With no stored number the field is left editable so the user can type one.
        if (userData.phoneNo == null || userData.phoneNo!!.isEmpty()) {
            val phone = R.id.phone
            requireView().findViewById<AppCompatEditText>(phone).setEnabled(true)
            requireView().findViewById<AppCompatEditText>(phone).setClickable(true)
        } else {
            val strPhoneNumber = userData.phoneNo
            // strip the country code prefix
            if (strPhoneNumber!!.contains("+62")) {
                // The test uses contains, and substring(3) always drops the first three
                // characters, so "+6281234567890" becomes "81234567890".
                val contactNumber = strPhoneNumber.substring(3)
                requireView().findViewById<AppCompatEditText>(R.id.phone).setText(
                    contactNumber.trim { it <= ' ' }
                )
            }else if(strPhoneNumber.contains("+91")) {
                val contactNumber = strPhoneNumber.substring(3)
                requireView().findViewById<AppCompatEditText>(R.id.phone).setText(
                    contactNumber.trim { it <= ' ' }
                )
            }
            else if(strPhoneNumber.contains("+84")) {
                val contactNumber = strPhoneNumber.substring(3)
                requireView().findViewById<AppCompatEditText>(R.id.phone).setText(
                    contactNumber.trim { it <= ' ' }
                )
            }
            else {
                // Numbers matching none of the three codes are shown as stored, trimmed of leading
                // and trailing whitespace and control characters.
                requireView().findViewById<AppCompatEditText>(R.id.phone).setText(
                    strPhoneNumber.trim { it <= ' ' }
                )
            }
        }
        // Only an explicit true locks the field and shows the verified badge; false or null shows
        // the verify link and keeps the field editable.
        if(userData.is_verified_phone==true)
        {
            requireView().findViewById<TextViewBrandon>(R.id.txtVarifyPhone).visibility=View.GONE
            requireView().findViewById<TextViewBrandon>(R.id.txtNotVerified).visibility=View.GONE
            requireView().findViewById<LinearLayout>(R.id.mobileVerifiedLayout).visibility=View.VISIBLE

            val phone = R.id.phone
            requireView().findViewById<AppCompatEditText>(phone).setEnabled(false)
            requireView().findViewById<AppCompatEditText>(phone).setClickable(false)
        }
        else{
            requireView().findViewById<TextViewBrandon>(R.id.txtVarifyPhone).visibility=View.VISIBLE
            requireView().findViewById<TextViewBrandon>(R.id.txtNotVerified).visibility=View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.mobileVerifiedLayout).visibility=View.GONE

            val phone = R.id.phone
            requireView().findViewById<AppCompatEditText>(phone).setEnabled(true)
            requireView().findViewById<AppCompatEditText>(phone).setClickable(true)
        }

    }

    /**
     * Copies the host activity's userMe into the form; if userMe is null nothing is pre-filled. It
     * runs after initViews, so the watchers react to each value and the isValid flags follow it.
     */
    private fun fetchPreFilledData() {
        val userMe = (ctx as CompleteProfileActivity).userMe
        if (userMe != null) {
            val editText = mView!!.findViewById<EditTextBrandon>(R.id.edt_biodata)
            editText!!.setText(if ((userMe.bio != null)) userMe.bio else "")
            val dob = userMe.dob
            if (dob != null) {
                // Goes through setDate so that both the shown dd/MM/yyyy text and the yyyy-MM-dd
                // birthday are set.
                setDate(dob)
            }
            val province = userMe.province
            // Ids are taken only when the name is non-empty, and a non-empty name implies province
            // is non-null, so the !! below cannot throw.
            if (!province?.name.isNullOrEmpty()) {
                (mView!!.findViewById<View>(R.id.edt_province) as AppCompatEditText).setText(province!!.name)
                provinceId = province._id
                provinceName = province.name
            }
            val city = userMe.city
            if (!city?.name.isNullOrEmpty()) {
                (mView!!.findViewById<View>(R.id.edt_city) as AppCompatEditText).setText(city!!.name)
                cityId = city._id
                this.city = city.name
            }
            // Each link that is present overwrites the prefix set in initViews. A null url makes
            // the field empty, after which the twitter watcher puts "@" back and the facebook and
            // youtube watchers accept the empty text.
            val social = userMe.social
            if (social?.instagram != null) {
                (mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_insta).setText(
                    userMe.social?.instagram?.url
                )
            }
            if (social?.twitter != null) {
                (mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_twitter).setText(
                    userMe.social?.twitter?.url
                )
            }
            if (social?.facebook != null) {
                (mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_fb).setText(
                    userMe.social?.facebook?.url
                )
            }
            if (social?.youtube != null) {
                (mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_youtube).setText(
                    userMe.social?.youtube?.url
                )
            }
            if (social?.blog != null) {
                (mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_blog).setText(
                    userMe.social?.blog?.url
                )
            }
            fetchPhoneNumber(userMe)
        }
    }

    /**
     * Loads cities for a province. When called from handleProvince (executeElse true), a loaded
     * list opens the city dialog at once and a null result clears the city and shows an error.
     * When called from showCityDialog (false), the list is only stored and the user taps again.
     */
    private fun getCity(provinceId: String?, executeElse: Boolean) {
        this.viewModel.getCity(provinceId).observe(viewLifecycleOwner, Observer { dataCities ->
            if (dataCities != null) {
                setDataCity(dataCities)
                if (executeElse) {
                    showCityDialog()
                }
            } else if (executeElse) {
                (mView!!.findViewById<View>(R.id.edt_city) as AppCompatEditText).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_filter, 0)
                (mView!!.findViewById<View>(R.id.edt_city) as AppCompatEditText).setText(null as String?)
                (mView!!.findViewById<View>(R.id.edt_city) as AppCompatEditText).clearFocus()
                SnackBarUtils.onFailed(mView, ctx.resources.getString(R.string.error_general))
            }
            // Runs for every emission, so the spinner started by handleProvince or showCityDialog
            // is always hidden.
            mView!!.findViewById<ProgressBar>(R.id.loadingCity).visibility = View.GONE
        })
    }

    /**
     * Replaces the local province list with the remote one when it arrives; a null result keeps
     * the local list.
     */
    private fun getProvince() {
        viewModel.getProvince().observe(viewLifecycleOwner, Observer { dataProvinces -> if (dataProvinces != null) setDataProvince(dataProvinces) })
    }

    /**
     * The size check ignores an index that no longer exists, for example after the list was
     * reloaded with fewer entries. The stored name is the plain name, without the type prefix
     * shown in the dialog.
     */
    private fun handleCity(i: Int) {
        if (dataCity.size > i) {
            (mView!!.findViewById<View>(R.id.edt_city) as AppCompatEditText).setText(dataCity[i].name)
            cityId = dataCity[i].idCities
            city = dataCity[i].name
        }
    }

    /**
     * Shows the localized label and saves the country preference; setting the text also triggers
     * the country watcher.
     */
    private fun handleCountry(i: Int) {
        if (i == 0) {
            (mView!!.findViewById<View>(R.id.edt_country) as AppCompatEditText).setText(resources.getString(R.string.indonesia))
            BaseApplication.prefHelper.saveCountry(PrefHelper.COUNTRY_INDONESIA)
            return
        }
        (mView!!.findViewById<View>(R.id.edt_country) as AppCompatEditText).setText(resources.getString(R.string.label_country_vietnam))
        BaseApplication.prefHelper.saveCountry(PrefHelper.COUNTRY_VIETNAM)
    }

    /**
     * Stores the chosen province, then clears the city and fetches that province's cities. The
     * index is used without a bounds check, relying on the dialog having been built from
     * dataProvince.
     */
    private fun handleProvince(i: Int) {
        (mView!!.findViewById<View>(R.id.edt_province) as AppCompatEditText).setText(dataProvince[i]?.name)
        provinceId = dataProvince[i]?.idProvince
        provinceName = dataProvince[i]?.name
        if (NetworkUtils.isNetworkConnected(ctx)) {
            getCity(provinceId, true)
            mView!!.findViewById<ProgressBar>(R.id.loadingCity).visibility = View.VISIBLE
            (mView!!.findViewById<View>(R.id.edt_city) as AppCompatEditText).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            (mView!!.findViewById<View>(R.id.edt_city) as AppCompatEditText).setText(null as String?)
            mView!!.findViewById<AppCompatEditText>(R.id.edt_city).clearFocus()
        } else {
            // Offline, only a toast appears; the city text and cityId from before stay unchanged.
            Toast.makeText(ctx, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
        }
        // Forces showCityDialog to fetch for the new province instead of offering the previous
        // province's cities.
        canClickCity = false
    }

    /**
     * One image at a time, not copied to the public gallery, stored under the given folder name.
     */
    private fun initPicker() {
        easyImage = EasyImage.Builder(ctx)
            .setCopyImagesToPublicGalleryFolder(false)
            .setFolderName("Glowmart")
            .allowMultiple(false)
            .build()
    }

    /**
     * True when the text is blank after trimming characters up to and including space, so "   "
     * counts as empty.
     */
    private fun isEmpty(etText: EditText): Boolean {
        return if (etText.text!!.toString().trim { it <= ' ' }.length > 0) false else true
    }

    /**
     * Sets a required error for blank input; when Utils.isPhoneValidNumberNew accepts the text,
     * lengths below 9 or above 14 get their own errors. Length is measured on the untrimmed text,
     * so "12345678" (8 characters) gets the digit error.
     */
    private fun phoneCondition() {
        val phone = R.id.phone
        if (isEmpty(requireView().findViewById<AppCompatEditText>(phone))) {
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error = getString(R.string.message_required_phone_number)
        } else if (Utils.isPhoneValidNumberNew(requireView().findViewById<AppCompatEditText>(phone).text.toString())) {
            if (requireView().findViewById<AppCompatEditText>(phone).text != null && requireView().findViewById<AppCompatEditText>(phone).text!!.length < 9) {
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).setError(getString(R.string.prompt_cellphone_digit))
                return
            } else if (requireView().findViewById<AppCompatEditText>(phone).text != null && requireView().findViewById<AppCompatEditText>(phone).text!!.length > 14) {
                requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).setError(getString(R.string.phone_number_ax_lenght))
            }
        }

    }

    /**
     * Replaces the city list, enables city selection and restores the arrow icon that
     * handleProvince removed.
     */
    private fun setDataCity(dataCities: List<CityPojo>) {
        dataCity.clear()
        dataCity.addAll(dataCities)
        canClickCity = true
        mView!!.findViewById<ProgressBar>(R.id.loadingCity).visibility = View.GONE
        (mView!!.findViewById<View>(R.id.edt_city) as AppCompatEditText).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_filter, 0)
    }

    /**
     * Clears before adding, so a remote list fully replaces the local one instead of being
     * appended.
     */
    private fun setDataProvince(dataProvinces: List<ProvincePojo>) {
        dataProvince.clear()
        dataProvince.addAll(dataProvinces)
    }

    /**
     * Opens the dialog once cities are loaded; otherwise, when online, it only starts loading
     * them, and the user has to tap again once they arrive.
     */
    private fun showCityDialog() {
        if (canClickCity) {
            // Labels are "type name" when type is set, for example type "A" and name "B" give "A
            // B"; otherwise just the name, or "" when both are null. The order matches dataCity.
            val dataCityString: Array<String> = dataCity.map { it.type?.let { it1 -> "$it1 ${it.name}" }?:it.name ?: "" }.toTypedArray()
            createDialogCity(ctx.getString(R.string.pilih_kabupaten_Kota), dataCityString, false)
        } else if (NetworkUtils.isNetworkConnected(ctx)) {
            mView!!.findViewById<ProgressBar>(R.id.loadingCity).visibility = View.VISIBLE
            getCity(provinceId, false)
        } else {
            Toast.makeText(ctx, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Lets the user choose gallery or camera; the picked file comes back through onActivityResult.
     * The choice is ignored when the fragment is no longer attached, and the dialog is dismissed
     * in every case.
     */
    private fun showGallery() {
        val dialogSelectImage = DialogSelectImage(ctx)
        dialogSelectImage.setOnClick(object : OnClickInterfaceObject<Any> {
            override fun dataClicked(o: Any) {
                // The clicked value must be a Number; anything else throws ClassCastException
                // here.
                dataClicked((o as Number).toInt())
            }

            fun dataClicked(data: Int) {
                if (this@UserProfileFragment.activity != null && this@UserProfileFragment.isAdded) {
                    if (data == DialogSelectImage.GALLERY) {
                        imageUriCamera = null
                        easyImage.openGallery((this@UserProfileFragment as Fragment?)!!)
                    } else if (data == ShowCamera.CODE_CAMERA) {
                        easyImage.openCameraForImage((this@UserProfileFragment as Fragment?)!!)
                    }
                }
                dialogSelectImage.dismiss()
            }
        })
        dialogSelectImage.showDialog()
    }

    /**
     * Null provinces get an empty label so that label positions keep matching dataProvince
     * indices.
     */
    private fun showProvinceDialog() {
        val dataProvinceString = dataProvince.map { it?.name ?: "" }.toTypedArray()
        createDialog(getString(R.string.select_province), dataProvinceString, true)
    }

    /**
     * Shows the cropped image in the avatar and asks the view model for an upload target. Once a
     * signed url arrives, the local file is uploaded to it and the plain url is kept in imageUrl
     * for updateProfile.
     */
    internal fun showSelectedImage(selectedImages: String?) {

        this.mView!!.findViewById<AppCompatImageView>(R.id.avatar).setImageDrawable(null)
        (this.mView!!.findViewById<View>(R.id.txt_change_pic) as TextViewBrandon).setText(this.getString(R.string.label_change_picture))
        val userPhoto = this.mView!!.findViewById<AppCompatImageView>(R.id.avatar)
        ImageUtils.showImageRoundWithProfileAvatar(ctx, userPhoto, selectedImages)

        viewModel.getImageUrl().observe(viewLifecycleOwner, Observer {
            if (it?.signedUrl!=null){
                if (selectedImages != null)
                    this.viewModel.uploadImage(this.ctx, it.signedUrl!!, selectedImages)
                // imageUrl is set whenever a signed url arrives, even when selectedImages is null
                // and nothing is uploaded.
                imageUrl=it.url
            }

        })

    }

    /**
     * Builds the request from the account JSON saved under "pref_json" or, if that is empty, from
     * the user JSON under "USER_ME_DATA". If both are empty nothing is sent and no message is
     * shown. The two branches differ only in which model supplies the name fields.
     */
    private fun updateProfile() {
        val String = BaseApplication.prefHelper.readFromPreferences("pref_json", "")
        if (!String.isNullOrEmpty()) {
            val profile = Gson().fromJson((String), AccountPojo::class.java)
            val bio = mView!!.findViewById<EditTextBrandon>(R.id.edt_biodata).text.toString().trim()
            val username = profile.username
            val firstname = profile.firstname
            val lastname = profile.lastname
            val email = profile.email
            val gender = profile.gender
            val greeting = Utils.greeting(profile.gender)
            val birthdayTemp = birthday
            val avatar = imageUrl
            // Country is sent by its displayed name with a null id.
            var countryName = mView!!.findViewById<AppCompatEditText>(R.id.edt_country).text.toString().trim()
            val country = Country(null, countryName)
            val provinceIdTemp = provinceId
            val provinceNameTemp = provinceName
            val province = Province(provinceIdTemp, provinceNameTemp)
            val kota = City(cityId, city)
            // Twitter, facebook and youtube text goes through Utils.matchDifferentString together
            // with the prefix that initViews put in the field; instagram and blog text is only
            // trimmed.
            val twitterURl = Utils.matchDifferentString(mView!!.findViewById<AppCompatEditText>(R.id.edt_twitter).text.toString(), "@").trim().toString()
            val twitter = Twitter(twitterURl)
            val instragramURL = mView!!.findViewById<AppCompatEditText>(R.id.edt_insta).text.toString().trim()
            val instagram = Instagram(instragramURL)
            val facebookURL = Utils.matchDifferentString(mView!!.findViewById<AppCompatEditText>(R.id.edt_fb).text.toString(), getString(R.string.facebook_url)).trim().toString()
            val facebook = Facebook(facebookURL)
            val youtubrUrl = Utils.matchDifferentString(mView!!.findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString(), getString(R.string.youtube_url)).trim().toString()
            val youtube = Youtube(youtubrUrl)
            val blogURL = mView!!.findViewById<AppCompatEditText>(R.id.edt_blog).text.toString().trim()
            val blog = Blog(blogURL)
            val social = Social(twitter,instagram, facebook, youtube, blog)
            // The interest list is the same three string resources on every submit.
            val interestList = arrayListOf(getString(R.string.soco), getString(R.string.lilla), getString(R.string.sociolla))
            val registerUserData = RegisterUserData( bio, username, firstname, lastname, email, gender, greeting, birthdayTemp, avatar, country, province, kota, social, interestList)
            updateProfileAPi(registerUserData)
        } else {
            val StringUserData = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
            if (!StringUserData.isNullOrEmpty()) {
                // This branch reads firstNameNew and lastNameNew from UserPojoNew rather than the
                // account fields used above.
                val USER_PROFILE_DATA = Gson().fromJson((StringUserData), UserPojoNew::class.java)
                val bio = mView!!.findViewById<EditTextBrandon>(R.id.edt_biodata).text.toString().trim()
                val username = USER_PROFILE_DATA.username
                val firstname = USER_PROFILE_DATA.firstNameNew
                val lastname = USER_PROFILE_DATA.lastNameNew
                val email = USER_PROFILE_DATA.email
                val gender = USER_PROFILE_DATA.gender
                val greeting = Utils.greeting(USER_PROFILE_DATA.gender)
                val birthdayTemp = birthday
                val avatar = imageUrl
                var countryName = mView!!.findViewById<AppCompatEditText>(R.id.edt_country).text.toString().trim()
                val country = Country(null, countryName)
                val provinceIdTemp = provinceId
                val provinceNameTemp = provinceName
                val province = Province(provinceIdTemp, provinceNameTemp)
                val kota = City(cityId, city)
                val twitterURl = Utils.matchDifferentString(mView!!.findViewById<AppCompatEditText>(R.id.edt_twitter).text.toString(), "@").trim().toString()
                val twitter = Twitter(twitterURl)
                val instragramURL = mView!!.findViewById<AppCompatEditText>(R.id.edt_insta).text.toString().trim()
                val instagram = Instagram(instragramURL)
                val facebookURL = Utils.matchDifferentString(mView!!.findViewById<AppCompatEditText>(R.id.edt_fb).text.toString(), getString(R.string.facebook_url)).trim().toString()
                val facebook = Facebook(facebookURL)
                val youtubrUrl = Utils.matchDifferentString(mView!!.findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString(), getString(R.string.youtube_url)).trim().toString()
                val youtube = Youtube(youtubrUrl)
                val blogURL = mView!!.findViewById<AppCompatEditText>(R.id.edt_blog).text.toString().trim()
                val blog = Blog(blogURL)
                val social = Social(twitter,instagram, facebook, youtube, blog)
                val interestList = arrayListOf(getString(R.string.soco), getString(R.string.lilla), getString(R.string.sociolla))
                val registerUserData = RegisterUserData( bio, username, firstname, lastname, email, gender, greeting, birthdayTemp, avatar, country, province, kota, social, interestList)
                updateProfileAPi(registerUserData)
            }
        }

    }

    /**
     * Success without the review flag shows a welcome snackbar, saves "profile_profile" as true
     * and opens BeautyProfileFragment; with the review flag it opens ReviewBeautyProfileFragment
     * instead. commitAllowingStateLoss lets the replace go ahead even after the activity has saved
     * its state.
     */
    private fun updateProfileAPi(registerUserData: RegisterUserData) {
        this.viewModel.updateProfile(registerUserData).observe(viewLifecycleOwner, Observer {
            if (it?.status == ResponseStatus.SUCCESS) {
                if (!(ctx as CompleteProfileActivity).isComeFromReview) {
                    SnackBarUtils.onSuccess(mView, "Register berhasil. Selamat datang di Glowhub.")
                    BaseApplication.prefHelper.saveToPreference("profile_profile", true)
                    (ctx as AppCompatActivity).supportFragmentManager.beginTransaction().replace(R.id.container, BeautyProfileFragment.newInstance(this@UserProfileFragment.backToPreviousScreen, this@UserProfileFragment.screenLocation)).commitAllowingStateLoss()

                } else {
                    (ctx as AppCompatActivity).supportFragmentManager.beginTransaction().replace(R.id.container, ReviewBeautyProfileFragment.newInstance(this@UserProfileFragment.backToPreviousScreen, this@UserProfileFragment.screenLocation)).commitAllowingStateLoss()
                }
            } else {
                // A null emission reaches this branch and throws at the !! instead of showing a
                // message.
                SnackBarUtils.onFailed(mView, it!!.message)
            }
        })
    }

    /**
     * Wires the form. Watchers are attached before the country and prefix texts are set, so those
     * setText calls already run the watchers. Called from onViewCreated before fetchPreFilledData,
     * which overwrites the prefixes.
     */
    fun initViews() {
        this.progressDialog = ShowLoadingCustom(this.ctx)
        // A missing bundle or key both end up as "", so screenLocation is never null.
        this.screenLocation = this.arguments?.getString("screen_Name", "")?:""
        (mView!!.findViewById<ExpandableCardView>(R.id.expandableLayout)).setOnExpandedListener { v, isExpanded ->
            if (isExpanded) {
                val scrollView = mView!!.findViewById<View>(R.id.scrollView) as NestedScrollView
                scrollView.smoothScrollTo(0, (mView!!.findViewById<View>(R.id.txt_next) as TextView).bottom)
            }
        }
        this.showCamera = ShowCamera(this.ctx)
        this.showGallery = ShowGallery(this.ctx)
        (mView!!.findViewById<View>(R.id.txt_next) as TextView).setOnClickListener(this)
        mView.findViewById<View>(R.id.txtVarifyPhone).setOnClickListener(this)
        (mView!!.findViewById<View>(R.id.avatar) as AppCompatImageView).setOnClickListener(this)
        (mView!!.findViewById<View>(R.id.edt_birthday) as AppCompatEditText).setOnClickListener(this)
        (mView!!.findViewById<View>(R.id.edt_province) as AppCompatEditText).setOnClickListener(this)
        (mView!!.findViewById<View>(R.id.edt_country) as AppCompatEditText).setOnClickListener(this)
        (mView!!.findViewById<View>(R.id.edt_city) as AppCompatEditText).setOnClickListener(this)

        (mView!!.findViewById<View>(R.id.edt_birthday) as AppCompatEditText).addTextChangedListener(ValidationType(mView!!.findViewById<View>(R.id.edt_birthday) as AppCompatEditText, this.context))
        (mView!!.findViewById<View>(R.id.edt_city) as AppCompatEditText).addTextChangedListener(ValidationType(mView!!.findViewById<View>(R.id.edt_city) as AppCompatEditText, this.context))
        (mView!!.findViewById<View>(R.id.edt_province) as AppCompatEditText).addTextChangedListener(ValidationType(mView!!.findViewById<View>(R.id.edt_province) as AppCompatEditText, this.context))
        (mView!!.findViewById<View>(R.id.edt_country) as AppCompatEditText).addTextChangedListener(ValidationType(mView!!.findViewById<View>(R.id.edt_country) as AppCompatEditText, this.context))

        (mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_twitter).addTextChangedListener(ValidationType((mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_twitter), this.context))
        (mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_fb).addTextChangedListener(ValidationType((mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_fb), this.context))
        (mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_youtube).addTextChangedListener(ValidationType((mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_youtube), this.context))
        (mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_insta).addTextChangedListener(ValidationType((mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_insta), this.context))
        (mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_blog).addTextChangedListener(ValidationType((mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_blog), this.context))

        // The cast throws if loadLocalProvince returns a List that is not an ArrayList.
        provincePojos = viewModel.loadLocalProvince() as ArrayList<ProvincePojo>
        Collections.sort(provincePojos, ProvincePojo.ProvinceNameComparator)

        setDataProvince(provincePojos)
        // The country preference decides the initial label; for Vietnam the voucher text is also
        // hidden.
        if (BaseApplication.prefHelper.isCountryVN()){
            (mView!!.findViewById<View>(R.id.edt_country) as AppCompatEditText).setText(getString(R.string.label_country_vietnam))
            requireView().findViewById<TextView>(R.id.dapatkan_voucher).visibility = View.GONE
        }else{
            (mView!!.findViewById<View>(R.id.edt_country) as AppCompatEditText).setText(getString(R.string.label_country_indonesia))
        }

        val twitterTemp = mView!!.findViewById<AppCompatEditText>(R.id.edt_twitter)
        // The "@" prefix is put in place with the cursor at the end, so typing appends after it;
        // the twitter watcher restores it if it is deleted.
        twitterTemp.setText("@")
        Selection.setSelection(twitterTemp.getText(), twitterTemp.getText().toString().length)


        val facebookTemp = mView!!.findViewById<AppCompatEditText>(R.id.edt_fb)
        // Facebook and youtube fields start with their url prefix, which their watchers restore
        // whenever the text stops starting with it.
        facebookTemp.setText(getString(R.string.facebook_url))
        Selection.setSelection(facebookTemp.getText(), facebookTemp.getText().toString().length)

        val youTubeTemp = mView!!.findViewById<AppCompatEditText>(R.id.edt_youtube)
        youTubeTemp.setText(getString(R.string.youtube_url))
        Selection.setSelection(youTubeTemp.getText(), youTubeTemp.getText().toString().length)

        viewModel.message.observe(viewLifecycleOwner, Observer { msg -> if (msg != null) SnackBarUtils.onFailed(mView, msg) })
        // A null value throws at the !!; true shows the loading dialog and false hides it.
        viewModel.progressLoader.observe(viewLifecycleOwner, Observer { aBoolean -> if (aBoolean!!) progressDialog?.show() else progressDialog?.hide() })
    }

    /**
     * Hands camera and gallery results to EasyImage. The first picked file opens a crop dialog
     * whose listener receives this fragment. Errors are only printed, cancel does nothing, and
     * activity!! throws if the fragment is detached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImage.handleActivityResult(requestCode, resultCode, data, activity!!, object : EasyImage.Callbacks {
            override fun onImagePickerError(error: Throwable, source: MediaSource) {
                error.printStackTrace()
            }

            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                // Both an empty result array and an empty path are ignored, so no crop dialog
                // opens for them.
                if (imageFiles.isNotEmpty() && imageFiles[0].file.toString().isNotEmpty()) {
                    val dialog = CropImageDialog(ctx, imageFiles[0].file.toString())
                    dialog.onResultCroped(UserProfileCropListener(this@UserProfileFragment))
                    val dialog1: Dialog? = dialog.dialog
                    dialog1?.show()
                }
            }

            override fun onCanceled(source: MediaSource) {}
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Captured early so that ctx is available to onCreate, onCreateView and every later
        // callback.
        ctx = context
    }

    /**
     * Routes taps from the views wired in initViews; each branch returns after handling its view.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Without both permissions the request goes out first, and onRequestPermissionsResult
            // opens the picker once both are granted.
            R.id.avatar -> if (checkNeedsPermission()) {
                requestCameraPermission(REQUEST_STORAGE)
                return
            } else {
                showGallery()
                return
            }
            R.id.edt_birthday -> {
                // Starts from today: if today is day D of month M in year Y, the picker opens on
                // D/M/Y, while its maximum is D/M/(Y-13).
                val mCalendar = Calendar.getInstance()
                mCalendar.time = Date()
                // the newest selectable birthday is 13 years ago
                SpinnerDatePickerDialogBuilder().context(ctx)
                    .callback(this@UserProfileFragment)
                    .spinnerTheme(R.style.DatePickerSpinner)
                    .defaultDate(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH))
                    .maxDate(mCalendar.get(Calendar.YEAR)-13,mCalendar.get(Calendar.MONTH),mCalendar.get(Calendar.DAY_OF_MONTH))
                    .build()
                    .show()
                return
            }
            R.id.edt_country ->{
                createCountryDialog(countryList)
                return
            }
            R.id.edt_city -> {
                // A city cannot be chosen before a province; the error is shown on the city field
                // and focus moves to the province.
                if ((this.mView!!.findViewById<View>(R.id.edt_province) as AppCompatEditText).text.toString().isEmpty()) {
                    mView!!.findViewById<TextInputLayout>(R.id.input_layout_city).error = getString(R.string.message_required_province)
                    (mView!!.findViewById<View>(R.id.edt_province) as AppCompatEditText).requestFocus()
                    return
                } else {
                    mView!!.findViewById<TextInputLayout>(R.id.input_layout_city).isErrorEnabled = false
                    showCityDialog()
                    return
                }
            }
            R.id.edt_province -> {
                showProvinceDialog()
                return
            }
            R.id.txtVarifyPhone->{
                // Blank input stops with the required error; the length limits that follow are
                // checked on the untrimmed text.
                if ((requireView().findViewById<View>(R.id.phone) as AppCompatEditText).getText()!!.toString().trim { it <= ' ' }
                        .isEmpty()) {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone)
                        .setError(getString(R.string.message_required_phone_number))
                    return
                } else if (requireView().findViewById<AppCompatEditText>(R.id.phone).text != null && requireView().findViewById<AppCompatEditText>(R.id.phone).length() < 9) {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone)
                        .setError(getString(R.string.prompt_cellphone_digit))
                    return
                } else if (requireView().findViewById<AppCompatEditText>(R.id.phone).text != null && requireView().findViewById<AppCompatEditText>(R.id.phone).length() > 14) {
                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone)
                        .setError(getString(R.string.phone_number_ax_lenght))
                    return
                } else {
                  checkMobileNumberApi()
                }
            }
            // Opens MobileNumberActivity with the current number and the same extras that
            // checkMobileNumberApi gives VerificationActivity.
            R.id.text_2->{
                val intent =
                    Intent(ctx, MobileNumberActivity::class.java)
                intent.putExtra(
                    "mobilenumber",
                    requireView().findViewById<AppCompatEditText>(R.id.phone).getText().toString().trim()
                )
                intent.putExtra(
                    "screenname", "EditProfileActivity"
                )
                intent.putExtra("isEdit",true)
                startActivity(intent)
            }
            R.id.txt_next -> {
                // Offline, only a toast is shown and no field is checked.
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    BaseApplication.eventTracker("Complete Profile - Form 1", "Next")
                    // Old errors are cleared so that only the first failing field, checked in the
                    // order birthday, province, city, facebook, youtube, blog, shows one.
                    this.mView!!.findViewById<TextInputLayout>(R.id.input_layout_dob).error = null
                    this.mView!!.findViewById<TextInputLayout>(R.id.input_layout_province).error = null
                    this.mView!!.findViewById<TextInputLayout>(R.id.input_layout_city).error = null
                    if (TextUtils.isEmpty((this.mView!!.findViewById<View>(R.id.edt_birthday) as AppCompatEditText).text.toString())) {
                        (this.mView!!.findViewById<TextInputLayout>(R.id.input_layout_dob) as TextInputLayout).error = this.getString(R.string.empty_validation_message)
                        (this.mView!!.findViewById<View>(R.id.edt_birthday) as AppCompatEditText).requestFocus()
                        return
                    } else if (TextUtils.isEmpty((this.mView!!.findViewById<View>(R.id.edt_province) as AppCompatEditText).text.toString())) {
                        (this.mView!!.findViewById<TextInputLayout>(R.id.input_layout_province) as TextInputLayout).error = this.getString(R.string.empty_validation_message)
                        (this.mView!!.findViewById<View>(R.id.edt_province) as AppCompatEditText).requestFocus()
                        return
                    } else if (TextUtils.isEmpty((this.mView!!.findViewById<View>(R.id.edt_city) as AppCompatEditText).text.toString())) {
                        (this.mView!!.findViewById<TextInputLayout>(R.id.input_layout_city) as TextInputLayout).error = this.getString(R.string.message_required_for_kota)
                        (this.mView!!.findViewById<View>(R.id.edt_city) as AppCompatEditText).requestFocus()
                        return
                    } else if ((this.mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_fb).text.toString().isNotEmpty() && !Patterns.WEB_URL.matcher((this.mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_fb).text.toString()).matches()) {
                        (this.mView!!.findViewById<TextInputLayout>(R.id.input_layout_fb) as TextInputLayout).error = this.getString(R.string.webUrlValidation)
                        (this.mView!!.findViewById<View>(R.id.edt_fb) as AppCompatEditText).requestFocus()
                        return
                    } else if ((this.mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString().isNotEmpty() && !Patterns.WEB_URL.matcher((this.mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString()).matches()) {
                        (this.mView!!.findViewById<TextInputLayout>(R.id.input_layout_youtube) as TextInputLayout).error = this.getString(R.string.webUrlValidation)
                        (this.mView!!.findViewById<View>(R.id.edt_youtube) as AppCompatEditText).requestFocus()
                        return
                    }else if ((this.mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_blog).text.toString().isNotEmpty() && !Patterns.WEB_URL.matcher((this.mView!!.findViewById<View>(R.id.expandableLayout) as ExpandableCardView).findViewById<AppCompatEditText>(R.id.edt_blog).text.toString()).matches()) {
                        (this.mView!!.findViewById<TextInputLayout>(R.id.input_layout_blog) as TextInputLayout).error = this.getString(R.string.webUrlValidation)
                        (this.mView!!.findViewById<View>(R.id.edt_blog) as AppCompatEditText).requestFocus()
                        return
                    } else {
                        if((ctx as CompleteProfileActivity).isComeFromReview){
                            // In the review flow a blank phone number stops submission with the
                            // required error.
                            if (TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.phone).text.toString())) {
                                requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).error = getString(R.string.message_required_phone_number)
                                requireView().findViewById<AppCompatEditText>(R.id.phone).requestFocus()
                                return
                            }else if(Utils.isPhoneValidNumberNew(requireView().findViewById<AppCompatEditText>(R.id.phone).text.toString())){
                                if (requireView().findViewById<AppCompatEditText>(R.id.phone).text != null && requireView().findViewById<AppCompatEditText>(R.id.phone).text!!.length < 9) {
                                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).setError(getString(R.string.prompt_cellphone_digit))
                                    requireView().findViewById<AppCompatEditText>(R.id.phone).requestFocus()
                                    return
                                }
                                else if (requireView().findViewById<AppCompatEditText>(R.id.phone).text != null && requireView().findViewById<AppCompatEditText>(R.id.phone).text!!.length > 14) {
                                    requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).setError(getString(R.string.phone_number_ax_lenght))
                                }
                                requireView().findViewById<AppCompatEditText>(R.id.phone).requestFocus()
                                return
                            }
                        }
                        // The tracking calls after this line run as soon as the request starts,
                        // not after the server accepts it.
                        updateProfile()
                        EventTracker.SetUserAttributes.setBirthdayEvent(birthday)
                        MixPanelEvent.SetUserAttributes.sendProfileScreenData(true, screenLocation)
                        EventTracker.SetUserAttributes.setBirthdayUserAttribute(birthday)
                        // The country is sent to the analytics library as a user attribute, using
                        // the displayed label.
                        MoEHelper.getInstance(ctx).setUserAttribute("Country",requireView().findViewById<AppCompatEditText>(R.id.edt_country).text.toString().trim())
                        return
                    }
                } else {
                    Toast.makeText(ctx, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
                    return
                }
            }
            else -> {
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the flag defaults to false.
        backToPreviousScreen = arguments?.getBoolean("BACK_TO_PREVIOUS_SCREEN") ?: false
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // The view is inflated without attaching it; the fragment manager adds it to the
        // container.
        mView = layoutInflater.inflate(R.layout.user_profile_fragment, viewGroup, false)
        // Scoped to this fragment; it must exist before onViewCreated calls initViews, which reads
        // it.
        viewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
        return mView
    }

    /**
     * Calendar and the picker both count months from 0, so monthOfYear goes into GregorianCalendar
     * unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val gregorianCalendar = GregorianCalendar(year, monthOfYear, dayOfMonth)
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val format2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val birthDay =mView.findViewById<AppCompatEditText>(R.id.edt_birthday)
        // Example: picking the 5th of the third month of year Y shows 05/03/Y in the field and
        // stores Y-03-05 in birthday.
        birthDay.setText(format.format(gregorianCalendar.time))
        birthday = format2.format(gregorianCalendar.time)
    }

    /**
     * Delivered on the main thread. The fragment is registered only between onViewCreated and
     * onDestroyView, so requireView finds a view here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.status == MessageEvent.MOBILE_VERIFIED) {
            requireView().findViewById<TextViewBrandon>(R.id.txtVarifyPhone)?.visibility = View.GONE
            requireView().findViewById<TextViewBrandon>(R.id.txtNotVerified)?.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.mobileVerifiedLayout)?.visibility =View.VISIBLE
            // The verified number is taken from the "Phone" preference, and the field is then
            // locked like a number that was verified earlier.
            requireView().findViewById<AppCompatEditText>(R.id.phone).setText(BaseApplication.prefHelper.readFromPreferences("Phone",""))
            val phone = R.id.phone
            requireView().findViewById<AppCompatEditText>(phone).setEnabled(false)
            requireView().findViewById<AppCompatEditText>(phone).setClickable(false)
        }
        else if (messageEvent.status == MessageEvent.EMAIL_VERIFIED) {
            requireView().findViewById<TextViewBrandon>(R.id.txtVarifyEmail)?.visibility =  View.GONE
            requireView().findViewById<TextViewBrandon>(R.id.txtEmailVerified)?.visibility = View.GONE
        }
    }

    @TargetApi(23)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Both the camera and storage results must be 0 (granted), in the order requested, before
        // the picker opens.
        if (requestCode == REQUEST_STORAGE) {
            if (grantResults.size == 2 && grantResults[0] == 0 && grantResults[1] == 0) {
                showGallery()
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Order matters: views and watchers first, then review visibility, remote provinces,
     * pre-filled data, and the image picker last.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Paired with the unregister in onDestroyView; EventBus rejects a second registration of
        // the same subscriber.
        EventBus.getDefault().register(this)
        initViews()
        changeVisiblityForReview()
        getProvince()
        fetchPreFilledData()
        initPicker()
        BaseApplication.screenTracker("Lengkapi Profil")
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Requests camera and write-storage together; the result comes back to
     * onRequestPermissionsResult under the given code, which onClick passes as REQUEST_STORAGE.
     */
    fun requestCameraPermission(requestCode: Int) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(ctx as AppCompatActivity, Manifest.permission.CAMERA)) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
            return
        }
        requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
    }

    /**
     * Converts a stored yyyy-MM-dd date into the field's dd/MM/yyyy text and re-formats birthday.
     * DateFormat.parse reads from the start and ignores trailing text, so "2000-01-02T00:00:00Z"
     * shows 02/01/2000 and stores "2000-01-02".
     */
    fun setDate(date: String) {
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            val parse = simpleDateFormat.parse(date)
            val simpleDateFormat2 = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
            this.mView!!.findViewById<EditText>(R.id.edt_birthday).setText(simpleDateFormat2.format(parse))
            this.birthday = simpleDateFormat.format(parse)
        } catch (e: Exception) {
            // On a parse failure the field and birthday keep their previous values.
            e.printStackTrace()
        }

    }

    /**
     * Watches one field, chosen by the id of v, and updates that field's error and isValid flag,
     * then recomputes whether the next button is enabled. The country and twitter branches change
     * no flag.
     */
    inner class ValidationType( private val v: View, val context: Context?) : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            when (v.id) {
                // Empty birthday text shows the required error and clears isValidDob.
                R.id.edt_birthday -> if (TextUtils.isEmpty(editable.toString())) {
                    mView.findViewById<TextInputLayout>(R.id.input_layout_dob).error = ctx.getString(R.string.message_required_birthday)
                    isValidDob = false
                } else {
                    mView!!.findViewById<TextInputLayout>(R.id.input_layout_dob).isErrorEnabled = false
                    isValidDob = true
                }
                // Blank blog text counts as valid; otherwise the text must match Patterns.WEB_URL.
                R.id.edt_blog -> {
                    if (mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_blog).text.toString().isNotEmpty()) {
                        if (Patterns.WEB_URL.matcher(mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_blog).text.toString()).matches()) {
                            mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<TextInputLayout>(R.id.input_layout_blog).isErrorEnabled = false
                            isValidBlog = true
                        } else {
                            mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<TextInputLayout>(R.id.input_layout_blog).error = ctx.getString(R.string.webUrlValidation)
                            isValidBlog = false
                        }
                    } else {
                        mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<TextInputLayout>(R.id.input_layout_blog).isErrorEnabled = false
                        isValidBlog = true
                    }
                }
                R.id.edt_city -> if (TextUtils.isEmpty(editable.toString())) {
                    mView.findViewById<TextInputLayout>(R.id.input_layout_city).error = ctx.getString(R.string.message_required_for_kota)
                    isValidCity = false
                } else {
                    mView!!.findViewById<TextInputLayout>(R.id.input_layout_city).isErrorEnabled = false
                    isValidCity = true
                }
                // Only the error is updated here, because the enable check uses no flag for the
                // country.
                R.id.edt_country ->
                    if (TextUtils.isEmpty(editable.toString())) {
                        mView.findViewById<TextInputLayout>(R.id.input_layout_country).error = ctx.getString(R.string.message_required_form)
                    } else {
                        mView!!.findViewById<TextInputLayout>(R.id.input_layout_country).isErrorEnabled = false
                    }
                // If non-empty text no longer starts with the facebook prefix, it is replaced by
                // the prefix alone. That setText runs this watcher again, now with the prefix, so
                // the replacement does not repeat. Fully empty text is accepted as valid.
                R.id.edt_fb -> {
                    if (mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_fb).text.toString().isNotEmpty()) {
                        if (!editable.toString().startsWith(getString(R.string.facebook_url))) {
                            mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_fb).setText(getString(R.string.facebook_url))
                            val editText = mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_fb)
                            Selection.setSelection(editText.text, mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_fb).text.toString().length)
                        }
                        if (Patterns.WEB_URL.matcher(mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_fb).text.toString()).matches()) {
                            mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<TextInputLayout>(R.id.input_layout_fb).isErrorEnabled = false
                            isValidFb = true
                        } else {
                            mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<TextInputLayout>(R.id.input_layout_fb).error = ctx.getString(R.string.webUrlValidation)
                            isValidFb = false
                        }
                    } else {
                        mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<TextInputLayout>(R.id.input_layout_fb).isErrorEnabled = false
                        isValidFb = true
                    }
                }
                R.id.edt_province -> if (TextUtils.isEmpty(editable.toString())) {
                    mView.findViewById<TextInputLayout>(R.id.input_layout_province).error = ctx.getString(R.string.message_required_province)
                    isValidProvince = false
                } else {
                    mView!!.findViewById<TextInputLayout>(R.id.input_layout_province).isErrorEnabled = false
                    isValidProvince = true
                }
                // Any text without a leading "@", including empty text, is reset to "@" with the
                // cursor after it.
                R.id.edt_twitter -> {
                    if (!editable.toString().startsWith("@")) {
                        mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_twitter).setText("@")
                        val editText2 = mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_twitter)
                        Selection.setSelection(editText2.text, mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_twitter).text.toString().length)
                    }
                }

                // Same prefix-restore and url check as facebook, using the youtube prefix.
                R.id.edt_youtube -> {
                    if (mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString().isNotEmpty()) {
                        if (!editable.toString().startsWith(getString(R.string.youtube_url))) {
                            mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_youtube).setText(getString(R.string.youtube_url))
                            val editText = mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_youtube)
                            Selection.setSelection(editText.text, mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString().length)
                        }
                        if (Patterns.WEB_URL.matcher(mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<AppCompatEditText>(R.id.edt_youtube).text.toString()).matches()) {
                            mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<TextInputLayout>(R.id.input_layout_youtube).isErrorEnabled = false
                            isValidYouTube = true
                        } else {
                            mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<TextInputLayout>(R.id.input_layout_youtube).error = ctx.getString(R.string.webUrlValidation)
                            isValidYouTube = false
                        }
                    } else {
                        mView.findViewById<ExpandableCardView>(R.id.expandableLayout).findViewById<TextInputLayout>(R.id.input_layout_youtube).isErrorEnabled = false
                        isValidYouTube = true
                    }
                }

                // When Utils.isPhoneValidNumberNew accepts the trimmed number, phoneCondition sets
                // the length errors; otherwise the phone error is turned off.
                R.id.phone->{
                    if (Utils.isPhoneValidNumberNew(requireView().findViewById<AppCompatEditText>(R.id.phone).text.toString().trim())) {
                        phoneCondition()
                    }else{
                        requireView().findViewById<TextInputLayout>(R.id.inputLayoutPhone).isErrorEnabled =false
                    }
                }

            }
            // Runs after every watched change, so the button reflects the flags left by the latest
            // edit of each field.
            mView!!.findViewById<TextView>(R.id.txt_next).isEnabled = isValidDob && isValidProvince && isValidCity && isValidFb && isValidYouTube && isValidBlog
        }

        /**
         * Only afterTextChanged is needed; the final text is enough for these checks.
         */
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    companion object {
        /**
         * Request code that onClick passes to requestCameraPermission and
         * onRequestPermissionsResult matches on.
         */
        private const val REQUEST_STORAGE = 0
        /**
         * screenLocation may be null; initViews turns a missing value into "".
         */
        fun newInstance(backToPreviousScreen: Boolean, screenLocation: String?): UserProfileFragment {
            val userProfileFragment = UserProfileFragment()
            val bundle = Bundle()
            bundle.putBoolean("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
            bundle.putString("screen_Name", screenLocation)
            userProfileFragment.arguments = bundle
            return userProfileFragment
        }

        /**
         * Leaves screen_Name unset, so screenLocation becomes "".
         */
        fun newInstance(backToPreviousScreen: Boolean): UserProfileFragment {
            val userProfileFragment = UserProfileFragment()
            val bundle = Bundle()
            bundle.putBoolean("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
            userProfileFragment.arguments = bundle
            return userProfileFragment
        }
    }
}
