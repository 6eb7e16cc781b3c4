/*
 * Shows a two-tab filter screen, with brands on tab 0 and origins on tab 1, seeded from a
 * DepartmentFilterPojo and flags read from the launching intent. onCreate must read the extras
 * before initView, because the pager adapter is built from that filter and the comingFrom value.
 * Page changes, resets and calls from outside enable or disable the apply and reset buttons, based
 * on each fragment's selection and the incoming filter flags. Apply copies both fragments'
 * selections into the same filter object and returns it under RESULT_CODE, while reset returns the
 * cleared filter but keeps the screen open.
 */
package com.belvarel.soco.activity.wishlist

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.activity.wishlist.RevampBrandOriginPagerAdapter.Companion.FILTER_POJO
import com.belvarel.soco.activity.wishlist.RevampBrandOriginPagerAdapter.Companion.RESULT_CODE
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.databinding.RevampActivityBrandOriginBinding

class RevampBrandOriginActivity : AppCompatActivity() {
    private lateinit var binding: RevampActivityBrandOriginBinding

    private var sectionsPagerAdapter: RevampBrandOriginPagerAdapter? = null

    private var departmentFilterPojo: DepartmentFilterPojo? = null

    private var isBrandOrigin = false

    private var comingFrom = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        binding = RevampActivityBrandOriginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getDtaFromIntent()
        initView()
        clickBackButton()
    }

    private fun clickBackButton() {
        // Back only finishes and sets no new result, but a result already set by an earlier reset
        // still reaches the caller.
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    /**
     * Writes both tabs' selections into departmentFilterPojo in place. If that filter is null,
     * every assignment is skipped and a null extra is returned.
     */
    private fun finishActivity(isReset: Boolean = false) {
        val selectedFilters =
            sectionsPagerAdapter?.revampBrandNameFragment?.getSelectedFilters()
        // A null result or an unset isBrands flag clears the brands to an empty list, so brands
        // from the incoming filter are not carried over.
        if (selectedFilters != null && selectedFilters.isBrands) {
            departmentFilterPojo?.isBrands = true
            departmentFilterPojo?.selectedBrands = selectedFilters.selectedBrands
        } else {
            departmentFilterPojo?.isBrands = false
            departmentFilterPojo?.selectedBrands = arrayListOf()
        }

        val origins = sectionsPagerAdapter?.revampBrandOriginFragment?.getSelectedFilters()
        if (origins != null && origins.isOrigin) {
            departmentFilterPojo?.isOrigin = true
            departmentFilterPojo?.selectedCountries = origins.selectedCountries
        } else {
            departmentFilterPojo?.isOrigin = false
            departmentFilterPojo?.selectedCountries = arrayListOf()
        }

        setResult(
            RESULT_CODE,
            Intent().putExtra(
                FILTER_POJO,
                departmentFilterPojo
            )
        )
        // On reset the result is already set, so the screen stays open and both buttons are greyed
        // out.
        if (!isReset) {
            finish()
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        } else {
            filterButtonDisableEnable(false)
        }
    }

    private fun getDtaFromIntent() {
        // The filter is optional. Without it departmentFilterPojo stays null for the life of the
        // screen.
        val hasExtra = intent.hasExtra(FILTER_POJO)
        if (hasExtra) {
            // API 33 added the typed overload. On older versions the `as?` cast gives null for an
            // extra of another type instead of throwing.
            departmentFilterPojo = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    FILTER_POJO,
                    DepartmentFilterPojo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(FILTER_POJO) as? DepartmentFilterPojo
            }
        }

        if (intent.hasExtra("IsBrandOrigin")) {
            val bundle = intent.extras
            // hasExtra returned true, so extras is non-null and the `!!` holds.
            isBrandOrigin = bundle!!.getBoolean("IsBrandOrigin", false)
        }
        if (intent.hasExtra("COMING_FROM")) {
            val bundle = intent.extras
            comingFrom = bundle!!.getString("COMING_FROM", "")
        }
    }

    private fun initView() {
        // The adapter creates both fragments at once, so the finishActivity and reset code can
        // reach either tab even if it was never shown.
        sectionsPagerAdapter =
            RevampBrandOriginPagerAdapter(
                this,
                supportFragmentManager,
                departmentFilterPojo,
                comingFrom
            )
        binding.viewPager?.adapter = sectionsPagerAdapter

        val tabs = findViewById(R.id.tabs) as TabLayout
        binding.viewPager?.let { tabs.setupWithViewPager(it) }
        binding.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // This listener is added before the setCurrentItem(1) call below, so opening on the
            // origins tab also runs the button check.
            override fun onPageSelected(position: Int) {
                checkCurrentPageDataSelectedOrNot(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Re-selecting a tab moves the pager back to that tab's position, or to 0 when the tab
            // is null.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                binding.viewPager?.currentItem = tab?.position ?: 0
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
        binding.toolbarBrand.setIconLeft(R.drawable.ic_icon_bar_close)
        // Both branches set the same title. Only the apply label changes, to the save string.
        if (comingFrom == "expert review filter") {
            binding.toolbarBrand.setTitle(getString(R.string.filter_text))
            binding.applyFilter.text = resources.getString(R.string.save)
        } else {
            binding.toolbarBrand.setTitle(getString(R.string.filter_text))
        }
        binding.toolbarBrand.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })

        binding.applyFilter.setOnClickListener {
            // Apply needs a network connection. When offline, a toast is shown and the screen
            // stays open with no result set.
            if (NetworkUtils.isNetworkConnected(this)) {
                finishActivity(false)
            } else {
                Utils.showToast(this, resources.getString(R.string.connection_error))
            }
        }
        binding.resetFilterBrand.setOnClickListener {
            resetOriginBrand()
        }

        if (isBrandOrigin) {
            // Opens directly on the origins tab when the caller asked for it.
            binding.viewPager.setCurrentItem(1)
        }

    }

    /**
     * Enables the buttons when the current tab has selections or the incoming filter already
     * flagged that category. For example, position 1 with an empty list and isOrigin false
     * disables them. The `!!` throws if the adapter or the list is null.
     */
    private fun checkCurrentPageDataSelectedOrNot(position: Int) {
        when (position) {
            0 -> {
                if (sectionsPagerAdapter?.revampBrandNameFragment?.selectedList!!.size > 0 || departmentFilterPojo?.isBrands == true) {
                    resetApplyButtonEnableView()
                } else {
                    resetApplyButtonDisabledView()
                }
            }

            1 -> {
                if (sectionsPagerAdapter?.revampBrandOriginFragment?.getSelectedList()!!.size > 0 || departmentFilterPojo?.isOrigin == true) {
                    resetApplyButtonEnableView()
                } else {
                    resetApplyButtonDisabledView()
                }
            }
        }
    }

    /**
     * The disabled state also greys the reset text with the bg_status colour, and the enabled
     * state turns it black again.
     */
    private fun resetApplyButtonDisabledView() {
        binding.applyFilter.isEnabled = false
        binding.resetFilterBrand.isEnabled = false
        binding.resetFilterBrand.setTextColor(ContextCompat.getColor(this,R.color.bg_status))
    }

    private fun resetApplyButtonEnableView() {
        binding.resetFilterBrand.setTextColor(ContextCompat.getColor(this,R.color.black))
        binding.applyFilter.setEnabled(true)
        binding.resetFilterBrand.setEnabled(true)
    }

    @SuppressLint("SuspiciousIndentation")
    private fun resetOriginBrand() {
        // FragmentPagerAdapter tags its fragments as "android:switcher:<pager id>:<position>"
        val fragment =
            supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + binding.viewPager.currentItem)
        // Resetting from either tab clears both fragments, so the result written next has neither
        // brands nor countries.
        if (fragment is RevampBrandNameFragment) {
            fragment.resetBrands()
            sectionsPagerAdapter?.revampBrandOriginFragment?.resetCountries()
        }
        if (fragment is RevampOriginNameFragment) {
            fragment.resetCountries()
            sectionsPagerAdapter?.revampBrandNameFragment?.resetBrands()
        }

        finishActivity(true)
    }

    /**
     * When isDisable is false, both buttons are disabled. When it is true, the origins tab enables
     * them without a check, the brands tab re-checks its selections, and any other fragment
     * disables them.
     */
    fun filterButtonDisableEnable(isDisable: Boolean) {
        val fragment =
            supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + binding.viewPager.currentItem)

        if (isDisable == false) {
            resetApplyButtonDisabledView()
        } else {
            if (fragment is RevampOriginNameFragment) {
                resetApplyButtonEnableView()
            } else if (fragment is RevampBrandNameFragment) {
                checkCurrentPageDataSelectedOrNot(binding.viewPager?.currentItem ?: 0)
            } else {
                resetApplyButtonDisabledView()
            }
        }
    }

}
