/*
 * Lets the user pick brand and origin filters on two tabbed pages for a DepartmentFilterPojo
 * received in the intent. Applying copies each page's selections into that object and returns it
 * to the caller. Reset clears both pages and then applies at once. Back and the toolbar close
 * button leave without returning a result.
 */
package com.belvarel.soco.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BrandOriginPagerAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.fragment.BrandFilterFragment
import com.belvarel.soco.fragment.OriginFilterFragment
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent

class BrandOriginActivity : AppCompatActivity() {

    private var sectionsPagerAdapter: BrandOriginPagerAdapter? = null
    /**
     * Read from the "FILTER_POJOs" extra, changed in finishActivity and sent back. It stays null
     * if the extra is missing; the ?. writes then do nothing and null is returned.
     */
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    /**
     * Filled from the filter object and set to an empty string when the object or its field is
     * null.
     */
    private var departmentId: String = ""
    private var maskPlanId: String = ""
    private var isFocus = false
    private var comingFrom = ""

    /**
     * Finishes without calling setResult, so the caller's filter object is left unchanged.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the layout inflated afterwards.
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_origin)
        getDtaFromIntent()
        initView()
        BaseApplication.screenTracker("ShopCategoryBrandOriginFilter")
    }

    private fun finishActivity() {
        // A page that is missing, or that does not report isBrands as true, clears the brand
        // selection. This way the returned object never carries stale brands.
        val brands = sectionsPagerAdapter?.brandFilterFragment?.getSelectedFilters()
        if (brands?.isBrands == true) {
            departmentFilterPojo?.isBrands = true
            departmentFilterPojo?.selectedBrands = brands.selectedBrands
        } else {
            departmentFilterPojo?.isBrands = false
            departmentFilterPojo?.selectedBrands = ArrayList()
        }
        val origins = sectionsPagerAdapter?.originFilterFragment?.getSelectedFilters()
        if (origins?.isOrigin == true) {
            departmentFilterPojo?.isOrigin = true
            departmentFilterPojo?.selectedCountries = origins.selectedCountries
        } else {
            departmentFilterPojo?.isOrigin = false
            departmentFilterPojo?.selectedCountries = ArrayList()
        }
        // The result uses the custom code 102031 instead of RESULT_OK, so the caller must check
        // for that code.
        setResult(102031, Intent().putExtra("FILTER_POJOs", departmentFilterPojo))
        finish()
        // Called after finish to set the exit animation.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    private fun getDtaFromIntent() {
        if (intent.hasExtra("FILTER_POJOs")) {
            // From API 33 the typed lookup is used. Older versions use the untyped lookup with a
            // safe cast, which yields null if the extra has a different type.
            departmentFilterPojo = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("FILTER_POJOs", DepartmentFilterPojo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("FILTER_POJOs") as? DepartmentFilterPojo
            }
        }
        if (intent.hasExtra("COMING_FROM")) {
            comingFrom = intent?.extras!!.getString("COMING_FROM", "")
        }
        if (intent.hasExtra("isFocus"))
            isFocus=intent.getBooleanExtra("isFocus",false)
        departmentFilterPojo?.let {
            departmentId = if (departmentFilterPojo?.departmentId != null) departmentFilterPojo?.departmentId!! else ""
            maskPlanId = if (departmentFilterPojo?.maskPlanId != null) departmentFilterPojo?.maskPlanId!! else ""
        }
    }

    private fun initView() {
        // The adapter takes the values read from the intent, so getDtaFromIntent must run before
        // this.
        sectionsPagerAdapter = BrandOriginPagerAdapter(this, supportFragmentManager, departmentFilterPojo,isFocus,comingFrom)
        val pager = findViewById<ViewPager>(R.id.view_pager)
        pager.adapter = sectionsPagerAdapter
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
        findViewById<ToolbarContent>(R.id.toolbar_brand).setIconLeft(R.drawable.ic_icon_bar_close)
        findViewById<ToolbarContent>(R.id.toolbar_brand).setTitle(getString(R.string.filter_text))
        BaseApplication.screenTracker("BrandFilter")

        findViewById<ToolbarContent>(R.id.toolbar_brand).setOnClickLeft(object :OnClickInterfaceObject<String>{
            override fun dataClicked(data: String) {
                Log.e("toolbar back btn ----> ","pressed")
                onBackPressed()
            }

        })
        findViewById<TextViewBrandon>(R.id.applyFilter).setOnClickListener {
            // Applying needs a network connection; without one a toast is shown and the screen
            // stays open.
            if (NetworkUtils.isNetworkConnected(this)) {
                finishActivity()
            } else {
                Utils.showToast(this, resources.getString(R.string.connection_error));
            }
        }
        findViewById<TextViewBrandon>(R.id.resetFilterBrand).setOnClickListener {
            resetOriginBrand()

        }

    }

    private fun resetOriginBrand() {
        // The tag follows the "android:switcher:<pagerId>:<position>" format that
        // FragmentPagerAdapter uses for its pages. It finds the fragment on the current tab, whose
        // own reset is called, while the other page is reset through the adapter. If neither type
        // matches, nothing is reset.
        val fragment = this.supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + findViewById<ViewPager>(R.id.view_pager).getCurrentItem())
		if (fragment is BrandFilterFragment)
        {
            fragment.resetBrands()
            sectionsPagerAdapter?.originFilterFragment?.resetCountries()
        }
        if (fragment is OriginFilterFragment)
        {
            fragment.resetCountries()
            sectionsPagerAdapter?.brandFilterFragment?.resetBrands()
        }

        // Reset ends by applying, so the cleared filters are returned at once, without the network
        // check that the apply button makes.
        finishActivity()
    }
}
