/*
 * Lets the user search for a place by text and hands the chosen place's address and coordinates
 * back through EventBus before closing. Typing is debounced into Places SDK autocomplete requests,
 * whose results fill a shared mutable list shown by the adapter. Tapping a row marks it as the
 * single selection and enables the apply button. Apply fetches details for the selected place,
 * posts them as a MessageEvent and finishes. A per-request session token held in
 * latestPredictionToken lets late responses from superseded queries be dropped.
 */
package com.belvarel.soco.grab

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.GrabSearchLocationActivityBinding
import com.belvarel.soco.grab.adapter.GrabSearchLocationAdapter
import com.belvarel.soco.grab.model.PlaceAutocompleteModel
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class GrabSearchLocationActivity : AppCompatActivity() {

    /**
     * Lateinit, so onCreate must inflate it before any setup method runs.
     */
    lateinit var binding: GrabSearchLocationActivityBinding
    private var placesClient: PlacesClient? = null
    /**
     * The pending debounced search; each edit cancels it and starts a new one.
     */
    private var searchingJob: Job? = null
    /**
     * Token of the only query whose response may still update the screen; null means every
     * in-flight response is stale.
     */
    private var latestPredictionToken: AutocompleteSessionToken? = null
    /**
     * One list object backs every adapter update and is mutated in place, so selection flags set
     * on its items are what apply later reads.
     */
    private val placeAutocompleteModelList = arrayListOf<PlaceAutocompleteModel>()
    private val grabSearchLocationAdapter by lazy {
        GrabSearchLocationAdapter {
            clickItem(it)
        }
    }
    private val mapUtils = MapUtils()

    @SuppressLint("NotifyDataSetChanged")
    private fun clearSearchBar() {
        // Clearing the text also fires afterTextChanged, which after the 500 ms delay hides the
        // close icon and shows the default empty view again.
        binding.grabSearchEditText.text?.clear()
        placeAutocompleteModelList.clear()
        defaultEmptyView()
        grabSearchLocationAdapter.submitList(placeAutocompleteModelList)
        // The same list object is resubmitted after in-place edits, so the explicit
        // notifyDataSetChanged is what redraws the rows.
        grabSearchLocationAdapter.notifyDataSetChanged()
        KeyboardUtils.hideKeyboard(binding.grabSearchEditText,this)
        binding.grabSearchEditText.setBackgroundResource(R.drawable.background_f1f1f1_radius_8dp)
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun clickItem(placesList: PlaceAutocompleteModel) {
        binding.grabSearchEditText.setBackgroundResource(R.drawable.background_f1f1f1_radius_8dp)
        binding.grabSearchEditText.isCursorVisible = false
        placeAutocompleteModelList.forEach { placeItem ->
            placeItem.clickPlaceItem = false
        }
        // The tapped item comes from the adapter, which was given this same list, so the flag
        // lands on an element that apply will find.
        placesList.clickPlaceItem = true
        grabSearchLocationAdapter.submitList(placeAutocompleteModelList)
        grabSearchLocationAdapter.notifyDataSetChanged()
        KeyboardUtils.hideKeyboard(binding.grabSearchEditText,this)
        // Apply is enabled only here; showing new results, loading or an empty state turns it off
        // again.
        binding.txtApply.isEnabled =true
    }

    /**
     * With isDefault true it shows the initial prompt, and with false the "not found" state with
     * its icon; both hide results and shimmer and disable apply.
     */
    internal fun defaultEmptyView(isDefault:Boolean =true) {
       binding.apply {
           noResultLl.visibility = View.VISIBLE
           locationSearchRecycler.visibility = View.GONE
           shimmerLl.visibility =View.GONE
           txtApply.isEnabled =false
       }
        if(isDefault){
            binding.emptyText.text =resources.getString(R.string.grab_search_empty_text)
            binding.emptySubText.text =resources.getString(R.string.grab_search_empty_sub_text)
            binding.noResultIcon.visibility = View.GONE
        }else{
            binding.emptyText.text =resources.getString(R.string.grab_search_data_not_fount_text)
            binding.emptySubText.text =resources.getString(R.string.grab_search_data_not_fount_sub_text)
            binding.noResultIcon.visibility = View.VISIBLE
            binding.grabSearchEditText.setBackgroundResource(R.drawable.background_f1f1f1_radius_8dp)
            binding.grabSearchEditText.isCursorVisible = false
        }
    }

    private fun getDataFromSelectedPlace(selectedPlace: PlaceAutocompleteModel) {
        // With a null placeId neither the field list nor the request is built, so apply silently
        // does nothing.
        val placeFields = selectedPlace.placeId?.let {
            listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG,
            )
        }
        val request = selectedPlace.placeId?.let { placeFields?.let { it1 -> FetchPlaceRequest.newInstance(it, it1) } }
        if (request != null) {
            // Only the ID, name, address and coordinates fields are requested; only the address
            // and coordinates go into the event.
            placesClient?.fetchPlace(request)?.addOnSuccessListener { response ->
                val place = response.place
                EventBus.getDefault().post(
                    MessageEvent(
                        MessageEvent.GRAB_SEARCH_LOCATION_APPLY,
                        place.address, place.latLng
                    )
                )
                // The activity closes only after a successful fetch, so the event is posted first.
                finish()
            }?.addOnFailureListener {
            }
        }
    }

    /**
     * Called from the debounced job with the untrimmed text; it clears the old results and shows
     * shimmer before the request returns.
     */
    internal fun getPlacesPredictionAPi(keyword: String) {
        showShimmer()
        placeAutocompleteModelList.clear()
        grabSearchLocationAdapter.submitList(placeAutocompleteModelList)
        // A fresh token per query; storing it marks this request as the current one.
        val token = AutocompleteSessionToken.newInstance()
        latestPredictionToken = token
        val request =
            FindAutocompletePredictionsRequest.builder().setSessionToken(token).setCountries(mapUtils.countryList)
                .setQuery(keyword).build()

        placesClient?.findAutocompletePredictions(request)?.addOnSuccessListener { response ->
            if (token != latestPredictionToken) return@addOnSuccessListener
            for (prediction in response.autocompletePredictions) {
                val placeTempData = PlaceAutocompleteModel(
                    prediction.placeId,
                    prediction.getPrimaryText(null).toString(),
                    prediction.getSecondaryText(null).toString(),
                    false,
                    prediction.getFullText(null).toString()
                )

                placeAutocompleteModelList.add(
                    placeTempData
                )
            }
            // An empty prediction list shows the "not found" state rather than an empty recycler.
            if (placeAutocompleteModelList.isNotEmpty()) {
                setRecycleViewAdapter(placeAutocompleteModelList)
            } else {
                defaultEmptyView(false)
            }
            hideShimmer()
        }?.addOnFailureListener { exception: Exception? ->
            if (token != latestPredictionToken) return@addOnFailureListener
            defaultEmptyView(false)
            hideShimmer()

        }

    }

    private fun hideShimmer() {
        binding.apply {
            shimmerLl.stopShimmer()
            shimmerLl.visibility =View.GONE
        }
    }

    private fun initializedPlacesInstance() {
        placesClient = Places.createClient(this)
    }

    private fun onBackButtonClick() {
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setRecycleViewAdapter(getPlaceSuggestionList: ArrayList<PlaceAutocompleteModel>) {
        binding.apply {
            // Disabled because a freshly shown list has no selected item.
            txtApply.isEnabled =false
            noResultLl.visibility = View.GONE
            locationSearchRecycler.visibility = View.VISIBLE
            locationSearchRecycler.adapter = grabSearchLocationAdapter
            grabSearchLocationAdapter.submitList(getPlaceSuggestionList)
            grabSearchLocationAdapter.notifyDataSetChanged()
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun setSearchBar() {
       binding.apply {
           // The field starts unfocusable, so the keyboard does not open when the screen appears.
           grabSearchEditText.isCursorVisible = false
           grabSearchEditText.isFocusable = false
           grabSearchEditText.isFocusableInTouchMode = false
           grabSearchEditText.setOnFocusChangeListener { view, isHasFocus ->
               grabSearchEditText.isSelected = isHasFocus
               if (!isHasFocus) {
                   KeyboardUtils.hideKeyboard(grabSearchEditText,this@GrabSearchLocationActivity)
               }
           }
           // The first touch makes the field focusable and switches to the highlighted border;
           // returning false lets the field's own touch handling still place focus and the cursor.
           binding.grabSearchEditText.setOnTouchListener { _, _ ->
               grabSearchEditText.isCursorVisible = true
               grabSearchEditText.isSelected = true
               grabSearchEditText.isFocusable = true
               grabSearchEditText.isFocusableInTouchMode = true
               grabSearchEditText.setBackgroundResource(R.drawable.background_border_f384a7_fffafc_solid_radius_8)
               false
           }
           grabSearchEditText.setOnEditorActionListener { v, actionId, _ ->
               if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                   KeyboardUtils.hideKeyboard(grabSearchEditText,this@GrabSearchLocationActivity)
                   true
               } else {
                   false
               }
           }
           grabSearchEditText.addTextChangedListener(object : TextWatcher{
               override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
               override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
               override fun afterTextChanged(s: Editable?) {
                   grabSearchEditText.setBackgroundResource(R.drawable.background_border_f384a7_fffafc_solid_radius_8)
                   // Cancelling the previous job and nulling the token means that typing "mal"
                   // then "mall" within 500 ms queries only "mall", and any reply for "mal" is
                   // discarded.
                   searchingJob?.cancel()
                   latestPredictionToken = null
                   // Debounce typing before querying place predictions
                   searchingJob = lifecycleScope.launch {
                       delay(500)
                       // Whitespace-only text counts as empty and resets the screen instead of
                       // querying.
                       if(s.toString().trim().isNotEmpty()){
                           getPlacesPredictionAPi(s.toString())
                           closeIv.visibility =View.VISIBLE
                       }else{
                           closeIv.visibility =View.GONE
                           defaultEmptyView()
                           grabSearchEditText.setBackgroundResource(R.drawable.background_f1f1f1_radius_8dp)
                       }
                   }
               }
           })
           binding.closeIv.setOnClickListener {
               clearSearchBar()
           }
           binding.txtApply.setOnClickListener {
               // Applies the first item whose flag is set; with no selected item the tap does
               // nothing.
               if(placeAutocompleteModelList.isNotEmpty()){
                   placeAutocompleteModelList.firstOrNull { it.clickPlaceItem == true }?.apply {
                       getDataFromSelectedPlace(this)
                   }

               }
           }
       }
    }

    private fun setToolbar() {
        binding.apply {
            toolbar.setTitle(getString(R.string.cari_lokasi_text))
            toolbar.setIconLeft(R.drawable.ic_arrow_back)
            toolbar.isToolbarLine(false)
            // The toolbar's left icon closes the screen without posting any event.
            toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    finish()
                }
            })
        }
    }

    /**
     * Loading state: hides both the results and the empty view and disables apply until the
     * response arrives.
     */
    private fun showShimmer() {
        binding.apply {
            shimmerLl.startShimmer()
            shimmerLl.visibility =View.VISIBLE
            noResultLl.visibility = View.GONE
            locationSearchRecycler.visibility = View.GONE
            txtApply.isEnabled =false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding comes first because every later setup step reads it.
        binding = GrabSearchLocationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar()
        // Registers a back callback that just finishes, so back never posts a result.
        onBackButtonClick()
        // The client is created here, before any search can run.
        initializedPlacesInstance()
        setSearchBar()
        // Puts the screen in the initial prompt state with apply disabled.
        defaultEmptyView()
        BaseApplication.screenTracker("SearchPinPoint")
    }

    companion object {
        /**
         * Starts the screen without extras; the chosen place comes back through EventBus, not as
         * an activity result.
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, GrabSearchLocationActivity::class.java))
        }
    }
}
