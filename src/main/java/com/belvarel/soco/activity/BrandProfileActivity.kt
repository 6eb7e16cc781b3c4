/*
 * Shows a brand's profile screen as tabs. It reads the brand id and optional sort, filter and
 * product-behaviour extras from the launching intent, then asks BrandAboutFragmentViewModel for
 * the brand's details and observes the result. On a successful result with data, it titles the
 * toolbar, records a screen view, sets the shared BRAND_TYPE and builds the tab pager from the
 * brand and the stored extras. On an error, the message goes to the error view, whose retry shows
 * loading again and repeats the request.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BrandProfilePagerAdapter
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityBrandProfileBinding
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.BrandAboutFragmentViewModel

class BrandProfileActivity : BaseActivity() {
    private var brandId: String? = ""
    private var sortingBrand: String? = ""
    private var filterCategory: String? = ""
    private var filterPrice: String? = ""

    private  lateinit var viewModel: BrandAboutFragmentViewModel
    private lateinit var binding: ActivityBrandProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrandProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[BrandAboutFragmentViewModel::class.java]
        // Loading is shown before the request starts and is hidden only when a brand with data
        // arrives.
        binding.errorView.showLoading()
        // The intent must be read before getAboutBrand, which does nothing without a brand id.
        getDataFromIntent()
        initViews()
        getAboutBrand()
    }

    /**
     * Each field keeps its initial "" when its key is absent, and becomes null when the bundle
     * itself is null.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra(ARG_BRAND_ID)) {
            val extras = intent.extras
            brandId = extras?.getString(ARG_BRAND_ID, "")
        }

        if (intent.hasExtra(ARG_SORTING_BRAND)) {
            val extras = intent.extras
            sortingBrand = extras?.getString(ARG_SORTING_BRAND, "")
        }
        if (intent.hasExtra(ARG_FILTER_CATEGORY)) {
            val extras = intent.extras
            filterCategory = extras?.getString(ARG_FILTER_CATEGORY, "")
        }
        if (intent.hasExtra(ARG_FILTER_PRICE)) {
            val extras = intent.extras
            filterPrice = extras?.getString(ARG_FILTER_PRICE, "")
        }
        productBehaviour = -1
        if (intent.hasExtra("ARG_PRODUCT_BEHAVIOUR")) {
            val extras = intent.extras
            productBehaviour = extras!!.getInt("ARG_PRODUCT_BEHAVIOUR", -1)
        }
    }

    private fun initViews() {
        binding.toolbar.setTitle(resources.getString(R.string.label_brand))
        binding.toolbar.viewHolder.toolbarDivider.visibility = View.VISIBLE
        binding.toolbar.setIconLeft(R.drawable.ic_icon_bar_back)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                binding.errorView.showLoading()
                getAboutBrand()
            }

        })
    }

    private fun getAboutBrand() {
        // With no brand id, no request is made, so the loading view stays on screen and the pager
        // is never built.
        if (brandId.isNullOrEmpty()) {
            return
        }
        // The filter map is passed empty.
        val filter: HashMap<String, String> = HashMap()
        viewModel.getAboutBrand(brandId!!, filter)
            .observe(this) { resource ->
                if (resource != null) if (checkForError(
                        resource.status,
                        resource.message
                    )
                ) {
                    resource.data?.let {
                        binding.toolbar.setTitle(it.name)
                        BaseApplication.screenTracker("Brand Home-${it.name}")
                        // isActiveInSociolla true gives SOCIOLLA_BRAND, and false or null gives
                        // SOCO_BRAND; being in the companion, it holds the type of the last brand
                        // loaded by any instance.
                        BRAND_TYPE =
                            if (resource.data?.isActiveInSociolla != null && resource.data?.isActiveInSociolla == true)
                                SOCIOLLA_BRAND else SOCO_BRAND
                        val pagerAdapter =
                            BrandProfilePagerAdapter(
                                supportFragmentManager,
                                this@BrandProfileActivity,
                                brandId!!,
                                sortingBrand,
                                filterCategory,
                                filterPrice,
                                it,
                                productBehaviour
                            )
                        binding.viewPager.adapter = pagerAdapter
                        // Keeps up to two pages on each side of the current one alive instead of
                        // rebuilding them on swipe.
                        binding.viewPager.offscreenPageLimit = 2

                        // Tabs are built from the pager adapter's page titles, so this must follow
                        // setting the adapter.
                        binding.tabsBrandProfile.setupWithViewPager(binding.viewPager)
                        binding.tabsBrandProfile.tabMode = TabLayout.MODE_FIXED
                        // Reached only on the success path, so an error leaves the error view
                        // showing its message instead.
                        binding.errorView.hideLoading()
                    }


                }
            }
    }



    companion object {
        @JvmField
        var ARG_BRAND_ID = "brand_id"
        @JvmField
        var ARG_SORTING_BRAND = "ARG_SORTING_BRAND"
        var ARG_FILTER_CATEGORY = "ARG_FILTER_CATEGORY"
        @JvmField
        var ARG_FILTER_PRICE = "ARG_FILTER_PRICE"
        @JvmField
        var ARG_FILTER_BY_BRAND = "ARG_FILTER_BY_BRAND"
        var BRAND_TYPE = -1
        /**
         * Kept in the companion object, so it is shared by every instance; each launch resets it
         * to -1 before reading ARG_PRODUCT_BEHAVIOUR from its own intent.
         */
        private var productBehaviour = -1

        /**
         * Only the brand id is sent, so sort and filter stay "" and product behaviour stays -1.
         */
        fun start(ctx: Context, brnadId: String) {
            val intent = Intent()
            intent.setClass(ctx, BrandProfileActivity::class.java)
            intent.putExtra(ARG_BRAND_ID, brnadId)
            ctx.startActivity(intent)
        }

        /**
         * SOCIOLLA_BRAND and SOCO_BRAND are the two values BRAND_TYPE takes after a load; until
         * then it stays -1.
         */
        const val SOCIOLLA_BRAND = 1
        const val SOCO_BRAND = 2
    }

    /**
     * Returns false and shows the message only for ERROR; any other status, including null, counts
     * as usable.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            binding.errorView.setErrorMessage(message)
            return false
        }
        return true
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // A "Back" extra on the launching intent sends the user to SocoActivity with
        // continue_shopping set, in a new task; both branches finish this screen.
        if (intent.hasExtra("Back")) {
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra(
                "continue_shopping",
                true
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }
}
