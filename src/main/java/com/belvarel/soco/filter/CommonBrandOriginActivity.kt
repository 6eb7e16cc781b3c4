/*
 * Lets the user choose brand and country-of-origin filters on two pager tabs and hands the edited
 * DepartmentFilterPojo back to the caller as the activity result. onCreate reads the extras first,
 * then either builds the pager at once or, when comingFrom is "Wishlist Page", loads manufacturer
 * data through ShopByBrandViewModel and builds the pager only after that succeeds. Apply copies
 * both fragments' selections into departmentFilterPojo and finishes; reset clears both fragments,
 * sets the same result and stays open. The enabled state of the apply and reset buttons is worked
 * out again on each page change, using the current fragment's selection or the pojo's flags.
 */
package com.belvarel.soco.filter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.LinkedTreeMap
import com.belvarel.soco.R
import com.belvarel.soco.databinding.CommonActivityBrandOriginBinding
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.shop.viewmodel.ShopByBrandViewModel
import com.belvarel.soco.utils.ResponseStatus

class CommonBrandOriginActivity : AppCompatActivity() {

    private lateinit var binding: CommonActivityBrandOriginBinding
    /**
     * Stays null when the extra is absent; every write below then goes through ?. and does
     * nothing, so the result carries null.
     */
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    private var sectionsPagerAdapter: CommonBrandOriginPagerAdapter? = null
    private lateinit var viewModel: ShopByBrandViewModel
    private var comingFrom = ""
    /**
     * Both lists go to the pager adapter; they stay empty unless the intent supplies them or the
     * wishlist fetch fills them.
     */
    private var countryList = ArrayList<ManufacturerPojo>()
    private var brandList = ArrayList<ManufacturerPojo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CommonActivityBrandOriginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[ShopByBrandViewModel::class.java]

        // Extras must be read before initViews, because initViews branches on comingFrom and the
        // adapter takes the pojo and both lists.
        getDtaFromIntent()
        initViews()
        clickBackButton()
    }

    /**
     * Position 0 is the brand page and 1 the origin page; other positions leave the buttons
     * unchanged. A page counts as selected if its fragment has at least one item or the incoming
     * pojo already had that filter on.
     */
    private fun checkCurrentPageDataSelectedOrNot(position: Int) {
        if (position == 0) {
            if (sectionsPagerAdapter?.commonBrandFilterFragment?.selectedList!!.size > 0 || departmentFilterPojo?.isBrands == true) {
                resetApplyButtonEnableView()
            } else {
                resetApplyButtonDisabledView()
            }
        } else if (position == 1) {
            if (sectionsPagerAdapter?.commonOriginFilterFragment?.selectedList!!.size > 0 || departmentFilterPojo?.isOrigin == true) {
                resetApplyButtonEnableView()
            } else {
                resetApplyButtonDisabledView()
            }
        }
    }

    /**
     * Only ERROR counts as failure, and it also shows the message; a null status counts as
     * success.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            showError(message)
            return false
        }
        return true
    }

    private fun clickBackButton() {
        // Finishes without its own setResult, so the caller gets whatever result was last set:
        // none, or the cleared one from a reset.
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    private fun createViewPagerAdapter() {
        sectionsPagerAdapter = CommonBrandOriginPagerAdapter(this, supportFragmentManager, departmentFilterPojo, comingFrom, countryList, brandList)
        binding.viewPager.adapter = sectionsPagerAdapter
    }

    /**
     * Each section is rebuilt from its fragment. If the fragment reports its flag off, or the
     * fragment is null, the pojo's flag is cleared and its list emptied. Example: brand fragment
     * gives isBrands=true with [A,B] and the origin fragment is null, so the pojo ends with brands
     * [A,B] and isOrigin=false with no countries.
     */
    private fun finishActivity(isReset: Boolean = false) {
        val selectedFilters = sectionsPagerAdapter?.commonBrandFilterFragment?.getSelectedFilters()
        if (selectedFilters?.isBrands == true) {
            departmentFilterPojo?.isBrands = true
            departmentFilterPojo?.selectedBrands = selectedFilters.selectedBrands
        } else {
            departmentFilterPojo?.isBrands = false
            departmentFilterPojo?.selectedBrands = arrayListOf()
        }
        val pojo = sectionsPagerAdapter?.commonOriginFilterFragment?.getSelectedFilters()
        if (pojo?.isOrigin == true) {
            departmentFilterPojo?.isOrigin = true
            departmentFilterPojo?.selectedCountries = pojo.selectedCountries
        } else {
            departmentFilterPojo?.isOrigin = false
            departmentFilterPojo?.selectedCountries = arrayListOf()
        }
        // The result is set on both paths, so a reset alone also returns the cleared filters.
        setResult(RESULT_CODE, Intent().putExtra(FILTER_POJO, departmentFilterPojo))
        if (!isReset) {
            finish()
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        } else {
            filterButtonDisableEnable(false)
        }
    }

    /**
     * Android 13 and later use the typed getters; older versions use the deprecated ones with a
     * cast. A missing or null list extra leaves an empty list.
     */
    private fun getDtaFromIntent() {
        if (intent.hasExtra(FILTER_POJO)) {
            departmentFilterPojo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(FILTER_POJO, DepartmentFilterPojo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(FILTER_POJO) as? DepartmentFilterPojo
            }
        }
        if (intent.hasExtra(COMING_FROM)) {
            comingFrom = intent?.extras?.getString(COMING_FROM, "") ?: ""
        }
        if (intent.hasExtra(COUNTRY_LIST)) {
            countryList = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(COUNTRY_LIST, ManufacturerPojo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<ManufacturerPojo>(COUNTRY_LIST)
            }) ?: arrayListOf()
        }
        if (intent.hasExtra(BRAND_LIST)) {
            brandList = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(BRAND_LIST, ManufacturerPojo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<ManufacturerPojo>(BRAND_LIST)
            }) ?: arrayListOf()
        }
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
        binding.mainLayout.visibility = View.VISIBLE
    }

    /**
     * The observer runs on each emission. Each success that carries data replaces both lists and
     * rebuilds the adapter. An error or missing data only hides the loader, so no pager is set up.
     */
    private fun hitApiForBrandAndCategory() {
        showLoading()
        viewModel.getAllBrandsLettersDataAPI().observe(this) { resource ->
            if (resource != null && checkForError(resource.status, resource.message)) {
                if (resource.data?.data != null) {
                    hideLoading()
                    // iterateMap builds an ArrayList, so this cast holds.
                    brandList = iterateMap(resource.data?.data) as ArrayList<ManufacturerPojo>
                    // Countries come from a second flattening of the same map, passed through
                    // Utils.getCountryData.
                    countryList = ArrayList(Utils.getCountryData(iterateMap(resource.data?.data)))
                    createViewPagerAdapter()
                    setUpViewPagerWithTab()
                } else {
                    hideLoading()
                }
            } else {
                hideLoading()
            }
        }
    }

    private fun initViews() {
        if (comingFrom == "Wishlist Page") {
            hitApiForBrandAndCategory()
        } else {
            createViewPagerAdapter()
            setUpViewPagerWithTab()
        }
        // Switching pages recomputes the button state for the newly shown section.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                checkCurrentPageDataSelectedOrNot(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Reselecting a tab moves the pager to that tab's position.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                binding.viewPager.currentItem = tab?.position ?: 0
            }
        })
        binding.toolbarBrand.setIconLeft(R.drawable.ic_icon_bar_close)
        binding.toolbarBrand.setTitle(getString(R.string.filter_text))
        // The close icon finishes the same way back does, without setting a result of its own.
        binding.toolbarBrand.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
        // Apply needs a network connection; without one, a toast is shown and the screen stays
        // open.
        binding.applyFilter.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(this)) {
                finishActivity(false)
            } else {
                Utils.showToast(this, resources.getString(R.string.connection_error))
            }
        }
        // Reset works without a network check.
        binding.resetFilterBrand.setOnClickListener {
            resetOriginBrand()
        }
    }

    /**
     * Joins all value lists in the map's iteration order, dropping the keys. Example: {"A": [a1,
     * a2], "B": [b1]} gives [a1, a2, b1]; a null map gives an empty list.
     */
    private fun iterateMap(map: LinkedTreeMap<String, List<ManufacturerPojo>>?): List<ManufacturerPojo> {
        val list = ArrayList<ManufacturerPojo>()
        if (map != null) {
            for (entry in map) {
                list.addAll(entry.value)
            }
        }
        return list
    }

    /**
     * The disabled look also gives the reset text the bg_status colour, which
     * resetApplyButtonEnableView sets back to black.
     */
    private fun resetApplyButtonDisabledView() {
        binding.applyFilter.isEnabled = false
        binding.resetFilterBrand.isEnabled = false
        binding.resetFilterBrand.setTextColor(ContextCompat.getColor(this@CommonBrandOriginActivity, R.color.bg_status))
    }

    private fun resetApplyButtonEnableView() {
        binding.resetFilterBrand.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.applyFilter.isEnabled = true
        binding.resetFilterBrand.isEnabled = true
    }

    /**
     * The fragment on the current page is reset directly and the other one through the adapter, so
     * both sections clear whichever tab is showing. finishActivity(true) then writes the cleared
     * state into the result even if neither check matched.
     */
    private fun resetOriginBrand() {
        // The pager adapter tags its fragments as "android:switcher:<pagerId>:<position>"
        val fragment = supportFragmentManager.findFragmentByTag("android:switcher:" + binding.viewPager.id + ":" + binding.viewPager.currentItem)
        if (fragment is CommonBrandFilterFragment) {
            fragment.resetBrands()
            sectionsPagerAdapter?.commonOriginFilterFragment?.resetCountries()
        }
        if (fragment is CommonOriginFilterFragment) {
            fragment.resetCountries()
            sectionsPagerAdapter?.commonBrandFilterFragment?.resetBrands()
        }
        finishActivity(true)
    }

    private fun setUpViewPagerWithTab() {
        val viewPager: ViewPager = binding.viewPager
        binding.tabs.setupWithViewPager(viewPager)
    }

    private fun showError(message: String?) {
        binding.errorView.setErrorMessage(message)
    }

    private fun showLoading() {
        binding.errorView.showLoading()
        binding.mainLayout.visibility = View.GONE
    }

    /**
     * With false, both buttons are always disabled. With true, the origin page enables them
     * without a check, the brand page checks its selection, and any other fragment disables them.
     */
    fun filterButtonDisableEnable(isDisable: Boolean) {
        // Looks up the current page's fragment by the same tag format that resetOriginBrand uses.
        val fragment = supportFragmentManager.findFragmentByTag("android:switcher:" + binding.viewPager.id + ":" + binding.viewPager.currentItem)
        if (!isDisable) {
            resetApplyButtonDisabledView()
        } else if (fragment is CommonOriginFilterFragment) {
            resetApplyButtonEnableView()
        } else if (fragment is CommonBrandFilterFragment) {
            checkCurrentPageDataSelectedOrNot(binding.viewPager.currentItem)
        } else {
            resetApplyButtonDisabledView()
        }
    }

    /**
     * Intent extra keys and result code shared with callers; callers should use these constants,
     * since the COUNTRY_LIST value differs from its name.
     */
    companion object {
        const val FILTER_POJO = "FILTER_POJO"
        const val REQUEST_CODE = 1023
        const val RESULT_CODE = 102033
        const val COMING_FROM = "COMING_FROM"
        const val COUNTRY_LIST = "COUNTY_LIST"
        const val BRAND_LIST = "BRAND_LIST"

        /**
         * Supplies the brand and country lists directly, so the pager can be built without a
         * fetch.
         */
        fun newIntent(ctx: Context, filters: DepartmentFilterPojo? = null, comingFrom: String, countryList: ArrayList<ManufacturerPojo>, brandList: ArrayList<ManufacturerPojo>): Intent {
            val intent = Intent(ctx, CommonBrandOriginActivity::class.java)
            intent.putExtra(FILTER_POJO, filters)
            intent.putExtra(COMING_FROM, comingFrom)
            intent.putParcelableArrayListExtra(COUNTRY_LIST, countryList)
            intent.putParcelableArrayListExtra(BRAND_LIST, brandList)
            return intent
        }

        /**
         * Passes no lists, so the tabs start empty unless comingFrom is "Wishlist Page", which
         * triggers the fetch.
         */
        fun newIntent(ctx: Context, filters: DepartmentFilterPojo? = null, comingFrom: String): Intent {
            val intent = Intent(ctx, CommonBrandOriginActivity::class.java)
            intent.putExtra(FILTER_POJO, filters)
            intent.putExtra(COMING_FROM, comingFrom)
            return intent
        }
    }
}
