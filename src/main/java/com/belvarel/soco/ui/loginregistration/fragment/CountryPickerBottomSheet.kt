/*
 * Shows a bottom sheet where the user picks a country entry from a list loaded through the
 * activity-scoped RegistrationViewModel, and passes the chosen entry to a listener. onViewCreated
 * wires the close icon, sets up the search field and then starts the load, showing a shimmer until
 * the LiveData emits. A successful response is copied into countryCodeList and shown in the
 * recycler. Each text change rebuilds a filtered list from that master copy. Tapping a row reports
 * the entry to the listener and dismisses the sheet.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentCountryPickerBottomSheetBinding
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.model.CountyCodePojo
import com.belvarel.soco.ui.loginregistration.adapter.CountryCodeAdapter
import kotlin.jvm.JvmStatic

class CountryPickerBottomSheet : BottomSheetDialogFragment() {

    /**
     * Callback for the picked entry; it is set through setCountryCodeListener and cleared in
     * onDestroy.
     */
    interface OnCountryClicked {
        fun onCountryCodeClicked(countryCode: CountyCodePojo)
    }

    private lateinit var binding : FragmentCountryPickerBottomSheetBinding
    var onCountryClicked: OnCountryClicked?=null

    fun setCountryCodeListener(listener: OnCountryClicked?) {
        onCountryClicked = listener
    }
    private val viewModel :RegistrationViewModel by activityViewModels()
    /**
     * Master copy of every loaded entry; applyFilter always filters this list, never the adapter's
     * current (possibly filtered) list.
     */
    private val countryCodeList = ArrayList<CountyCodePojo>()
    /**
     * Built on first use; the row click reports the entry and then dismisses, so the sheet closes
     * even when no listener is set.
     */
    private val countryCodeAdapter : CountryCodeAdapter by lazy {
        CountryCodeAdapter(){
            onCountryClicked?.onCountryCodeClicked(it)
            dismiss()
        }
    }

    /**
     * Name matching ignores case and phone_code matching does not, so "ind" matches a name "India"
     * or "INDIA". Empty text keeps every entry whose name or phone_code is non-null, because
     * contains("") is true.
     */
    private fun applyFilter(mText:String){
        val mList = ArrayList<CountyCodePojo>()
        countryCodeList.forEach {

            if(it.name?.contains(mText, true) == true
                || it.phone_code?.contains(mText) == true){
                mList.add(it)
            }
        }
        if(mList.isEmpty()){
            showNoResultLayout()
        }else{
            showResultLayout()
        }
        countryCodeAdapter.submitList(mList)
        // The clear icon is visible only while the search text is non-empty.
        if(mText.isNotEmpty())binding.clearText.visibility = View.VISIBLE else binding.clearText.visibility = View.GONE
    }

    /**
     * Observing with viewLifecycleOwner stops updates once the view is destroyed. The shimmer
     * hides on any emission, but the list is filled and search enabled only when success is true.
     */
    private fun getDataFromApi(){
        showShimmer()
        viewModel.getCountryCodeList().observe(viewLifecycleOwner){
            hideShimmer()
            if(it?.data?.success == true){
                it.data.data?.let { list ->
                    setRecyclerAdapter(list)
                }
                binding.countrySearchEt.isEnabled = true
            }
        }
    }


    private fun setElevation(elevationValue:Float){
        binding.constraintLayout.elevation = elevationValue
    }

    /**
     * Each successful emission appends to countryCodeList instead of replacing it, so a second
     * emission of the same data would duplicate entries in later filter results.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setRecyclerAdapter(countryListData:List<CountyCodePojo>){
        binding.countryCodeRecycler.adapter = countryCodeAdapter
        countryCodeList.addAll(countryListData)
        countryCodeAdapter.submitList(countryListData)
        countryCodeAdapter.notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setSearchBar(){
        // The field starts non-focusable, so it takes no focus and shows no cursor until it is
        // touched.
        binding.countrySearchEt.apply {
            isCursorVisible = false
            isFocusable = false
            isFocusableInTouchMode = false
        }

        // The header starts flat and is raised only once the list scrolls (see the scroll listener
        // below).
        setElevation(resources.getDimension(R.dimen.size_0dp))
        setTranslationZ(resources.getDimension(R.dimen.size_0dp))

        binding.countrySearchEt.setOnFocusChangeListener { _, hasFocus ->
            binding.countrySearchEt.isSelected = hasFocus
            if(!hasFocus) KeyboardUtils.hideKeyboard(binding.countrySearchEt,context)
        }

        // Makes the field focusable on its first touch; returning false lets the EditText still
        // handle the touch, so it takes focus.
        binding.countrySearchEt.setOnTouchListener { _, _ ->
            binding.countrySearchEt.apply {
                isCursorVisible = true
                isSelected = true
                isFocusable = true
                isFocusableInTouchMode = true
            }
            return@setOnTouchListener false
        }

        // The search key only hides the keyboard, since filtering already runs on every text
        // change.
        binding.countrySearchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (activity != null) KeyboardUtils.hideKeyboard(binding.countrySearchEt,context)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.countrySearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /*NA*/ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /*NA*/ }
            override fun afterTextChanged(s: Editable?) {
                applyFilter(s.toString())
            }
        })

        // Clears the text and reapplies the empty filter, so every entry shows again and the clear
        // icon hides.
        binding.clearText.setOnClickListener {
            binding.countrySearchEt.text?.clear()
            applyFilter("")
            if (activity != null) KeyboardUtils.hideKeyboard(binding.countrySearchEt,context)
        }

        binding.countryCodeRecycler.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is true when the list has scrolled away from its top;
                // the header is then raised, and it is flattened again once the list is back at
                // the top.
                if(recyclerView.canScrollVertically(-1)){
                    setElevation(resources.getDimension(R.dimen.toolbar_elevation))
                    setTranslationZ(resources.getDimension(R.dimen.size_4dp))
                }else{
                    setElevation(resources.getDimension(R.dimen.size_0dp))
                    setTranslationZ(resources.getDimension(R.dimen.size_0dp))
                }
            }
        })
    }

    private fun setTranslationZ(translationZValue:Float){
        binding.constraintLayout.translationZ = translationZValue
    }

    private fun showNoResultLayout(){
        binding.countryCodeRecycler.visibility = View.GONE
        binding.noResultLl.visibility = View.VISIBLE
    }

    /**
     * Acts only when the recycler is GONE, which happens only after showNoResultLayout.
     */
    private fun showResultLayout(){
        if(binding.countryCodeRecycler.visibility == View.GONE) {
            binding.countryCodeRecycler.visibility = View.VISIBLE
            binding.noResultLl.visibility = View.GONE
        }
    }

    private fun showShimmer(){
        binding.shimmerLl.startShimmer()
        binding.shimmerLl.visibility = View.VISIBLE
    }

    private fun hideShimmer(){
        binding.shimmerLl.hideShimmer()
        binding.shimmerLl.visibility = View.GONE
    }


    /**
     * Cancelling, for example with the back button, also dismisses the sheet.
     */
    override fun onCancel(dialog : DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set in onCreate, before onCreateDialog builds the dialog that uses it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        BaseApplication.screenTracker("SelectCountryList")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touching outside does not close the sheet; the close icon, back, or picking a row does.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCountryPickerBottomSheetBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the caller's listener so the fragment no longer holds it.
        onCountryClicked = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeIv.setOnClickListener{  dismiss() }
        // The search bar is set up before the load, so its listeners exist before any data
        // arrives.
        setSearchBar()
        getDataFromApi()
    }

    companion object {
        const val COUNTRY_CODE = "country_code"

        @JvmStatic
        fun newInstance() = CountryPickerBottomSheet()
    }
}
