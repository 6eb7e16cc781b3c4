/*
 * Shows a filter screen where the user picks a sort order, a price band or brands, and returns the
 * choice as a FilterProductEvent. The launching intent chooses which panel is shown and may pass
 * an earlier FilterProductEvent, whose sort name and price index preselect radio buttons. Checking
 * a sort or price button at once builds the event, posts it on the default EventBus, stores it as
 * the "result_search" extra of an OK result and closes the screen. The brand panel instead applies
 * through the toolbar's Apply action, which runs applyFilters. Every exit path in this class goes
 * through onBackPressed, which adds a slide-down animation.
 */
package com.belvarel.soco.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.databinding.ActivityFilterBinding
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.FilterProductEvent
import com.belvarel.soco.presenter.OnLoadMoreListener
import org.greenrobot.eventbus.EventBus

class FilterActivity: BaseActivity(), OnLoadMoreListener {

    /**
     * Intent keys read by getDataFromIntent; each boolean flag picks a panel and the screen title,
     * and brand_id is copied into brand filter events.
     */
    companion object {
        const val SHOW_BRAND_FILTER = "show_brand_filter"
        const val SHOW_BRAND_SORT = "show_brand_sort"
        const val SHOW_BRAND_PRICE = "show_brand_price"
        const val ARG_BRAND_ID = "brand_id"
        const val RESULT_CODE_SEARCH = 0
    }

    private lateinit var binding: ActivityFilterBinding
    private var showFilterBrand = false
    private var showFilterSort = false
    private var showFilterPrice = false
    /**
     * Sort keys in the same order as the sort radio buttons. applyFilters indexes this array with
     * the checked button's child index divided by 2, so reordering the array or the layout changes
     * which key a button sends.
     */
    private val listFilterSort = arrayOf("newest_item", "product_name:desc",
                                 "product_name:asc", "price:asc", "price:desc")
    private var typingDelay: TypingDelay? = null
    private var filterProductEvent: FilterProductEvent? = null
    private var brandId: String? = null
    /**
     * -1 means no brand type was passed, and it is also the default read from the extras.
     */
    private var brandType = -1
    /**
     * Shared by every radio listener in onCreate, so a price pick keeps the sort name copied from
     * the incoming event and a sort pick keeps its price index.
     */
    internal var event = FilterProductEvent()
    private val brandList = ArrayList<String>()
    private val brandName = ArrayList<String>()
    private val selectedBrand = ArrayList<ManufacturerPojo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before everything below, since the panel flags, brandType and the incoming
        // event all come from it.
        getDataFromIntent()
        if(brandType != -1)
        {
            // For this brand type both price-based sort buttons are hidden, so only the newest and
            // name sorts can be picked.
            if(brandType == BrandProfileActivity.SOCO_BRAND)
            {
                binding.rbHighToLow.visibility = View.GONE
                binding.rbLowToHigh.visibility = View.GONE
            }
        }

        // Restores the earlier choice before any check listener is attached further down, so
        // setting isChecked here neither posts an event nor closes the screen.
        if (filterProductEvent != null) {
            if (filterProductEvent!!.sortName != null) {
                // Compared without regard to case; a sort name matching none of the five keys
                // leaves every sort button as the layout set it.
                if (filterProductEvent!!.sortName.equals("newest_item", ignoreCase = true)) {
                    binding.rbNewestItem.isChecked = true
                    binding.rbAToZ.isChecked = false
                    binding.rbZToA.isChecked = false
                    binding.rbHighToLow.isChecked = false
                    binding.rbLowToHigh.isChecked = false
                } else if (filterProductEvent!!.sortName.equals(
                        "product_name:desc",
                        ignoreCase = true
                    )
                ) {
                    binding.rbZToA.isChecked = true
                    binding.rbNewestItem.isChecked = false
                    binding.rbAToZ.isChecked = false
                    binding.rbHighToLow.isChecked = false
                    binding.rbLowToHigh.isChecked = false

                } else if (filterProductEvent!!.sortName.equals(
                        "product_name:asc",
                        ignoreCase = true
                    )
                ) {
                    binding.rbAToZ.isChecked = true
                    binding.rbZToA.isChecked = false
                    binding.rbNewestItem.isChecked = false
                    binding.rbHighToLow.isChecked = false
                    binding.rbLowToHigh.isChecked = false

                } else if (filterProductEvent!!.sortName.equals(
                        "price:desc",
                        ignoreCase = true
                    )
                ) {
                    binding.rbNewestItem.isChecked = false
                    binding.rbHighToLow.isChecked = true
                    binding.rbAToZ.isChecked = false
                    binding.rbZToA.isChecked = false
                    binding.rbLowToHigh.isChecked = false
                } else if (filterProductEvent!!.sortName.equals(
                        "price:asc",
                        ignoreCase = true
                    )
                ) {
                    binding.rbLowToHigh.isChecked = true
                    binding.rbNewestItem.isChecked = false
                    binding.rbHighToLow.isChecked = false
                    binding.rbAToZ.isChecked = false
                    binding.rbZToA.isChecked = false
                    binding.rbHighToLow.isChecked = false
                }
            }
            // Price index mapping, also used by the listeners when they write it back: 0 all
            // prices, 1 sale, 2 rb0249, 3 rb250499, 4 rb500999, 5 rbMore1jt. Any other value
            // leaves the price buttons untouched.
            when (filterProductEvent!!.priceIndex) {
                0 -> {
                    binding.rbAllPrice.isChecked = true
                    binding.rbSale.isChecked = false
                    binding.rb0249.isChecked = false
                }
                1 -> {
                    binding.rb0249.isChecked = false
                    binding.rbSale.isChecked = true
                    binding.rbAllPrice.isChecked = false
                }
                2 -> {
                    binding.rb0249.isChecked = true
                    binding.rbSale.isChecked = false
                    binding.rbAllPrice.isChecked = false
                }
                3 -> {
                    binding.rb250499.isChecked = true
                    binding.rb0249.isChecked = false
                    binding.rbSale.isChecked = false
                    binding.rbAllPrice.isChecked = false
                }
                4 -> {
                    binding.rb500999.isChecked = true
                    binding.rb250499.isChecked = false
                    binding.rb0249.isChecked = false
                    binding.rbSale.isChecked = false
                    binding.rbAllPrice.isChecked = false
                    binding.rbMore1jt.isChecked = false
                }
                5 -> {
                    binding.rbMore1jt.isChecked = true
                    binding.rb500999.isChecked = false
                    binding.rb250499.isChecked = false
                    binding.rb0249.isChecked = false
                    binding.rbSale.isChecked = false
                    binding.rbAllPrice.isChecked = false
                }
            }
        }
        // Title priority is brand, then price, then sort; with no flag set the title stays empty.
        var titleFilter = ""
        if(showFilterBrand)
        {
            titleFilter = getString(R.string.label_filter_by) + " " + getString(R.string.brand)
        }
        else if(showFilterPrice)
        {
            titleFilter = getString(R.string.label_filter_by) + " " + getString(R.string.price)
        }
        else if(showFilterSort)
        {
            titleFilter = getString(R.string.label_filter_sort_by)
        }
        binding.toolbar.title = ""
        binding.titleToolbar.text = titleFilter
        binding.toolbar.setNavigationIcon(R.drawable.ic_icon_bar_close)
        // The toolbar must be installed as the support action bar before supportActionBar is
        // dereferenced on the next line.
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // These registrations must come before the performClick calls below, or the simulated
        // clicks would not reach onClick.
        binding.txtBrand.setOnClickListener(this)
        binding.txtPrice.setOnClickListener(this)
        binding.txtSort.setOnClickListener(this)
        binding.buttonReset.setOnClickListener(this)
        binding.buttonSubmit.setOnClickListener(this)

        // When more than one flag is set, the last click wins, so the brand panel beats sort,
        // which beats price.
        if (showFilterPrice) {
            binding.txtPrice.performClick()
        }
        if (showFilterSort) {
            binding.txtSort.performClick()
        }
        if (showFilterBrand) {
            binding.txtBrand.performClick()
        }

        typingDelay = TypingDelay()


        // Returns early for unchecks, because checking another button in the same group fires this
        // listener with false for the button being cleared.
        binding.rbAllPrice.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            // typeFilter 2 marks a price filter. The incoming sort name is carried over so the
            // result still holds the current sort.
            event.typeFilter = 2
            event.priceIndex = 0
            filterProductEvent?.let {
                if (it.sortName != null) {
                    event.sortName = it.sortName
                }
            }
            // The event is both passed to EventBus.getDefault().post and returned as the "result_search" activity
            // result. setResult must run before onBackPressed finishes the activity.
            EventBus.getDefault().post(event)
            val intent = Intent()
            intent.putExtra("result_search", event)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }

        // Same flow as the all-price listener, with priceIndex 1.
        binding.rbSale.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            event.typeFilter = 2
            event.priceIndex = 1
            filterProductEvent?.let {
                if (it.sortName != null) {
                    event.sortName = it.sortName
                }
            }
            EventBus.getDefault().post(event)
            val intent = Intent()
            intent.putExtra("result_search", event)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }

        // Same flow, priceIndex 2.
        binding.rb0249.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            event.typeFilter = 2
            event.priceIndex = 2
            filterProductEvent?.let {
                if (it.sortName != null) {
                    event.sortName = it.sortName
                }
            }
            EventBus.getDefault().post(event)
            val intent = Intent()
            intent.putExtra("result_search", event)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }

        // Same flow, priceIndex 3.
        binding.rb250499.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            event.typeFilter = 2
            event.priceIndex = 3
            filterProductEvent?.let {
                if (it.sortName != null) {
                    event.sortName = it.sortName
                }
            }
            EventBus.getDefault().post(event)
            val intent = Intent()
            intent.putExtra("result_search", event)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }

        // Same flow, priceIndex 4.
        binding.rb500999.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            event.typeFilter = 2
            event.priceIndex = 4
            filterProductEvent?.let {
                if (it.sortName != null) {
                    event.sortName = it.sortName
                }
            }
            EventBus.getDefault().post(event)
            val intent = Intent()
            intent.putExtra("result_search", event)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }

        // Same flow, priceIndex 5, the last entry in the mapping restored above.
        binding.rbMore1jt.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            event.typeFilter = 2
            event.priceIndex = 5
            filterProductEvent?.let {
                if (it.sortName != null) {
                    event.sortName = it.sortName
                }
            }
            EventBus.getDefault().post(event)
            val intent = Intent()
            intent.putExtra("result_search", event)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }


        // Sort listeners set typeFilter 1 and their own sort key, and copy the incoming price
        // index so both selections travel in one event. With no incoming event the price index
        // keeps whatever the shared event already holds.
        binding.rbNewestItem.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            event.typeFilter = 1
            event.sortName = "newest_item"
            filterProductEvent?.let {
                it.priceIndex.toString()
                event.priceIndex = it.priceIndex
            }
            EventBus.getDefault().post(event)
            val intent = Intent()
            intent.putExtra("result_search", event)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }

        // Same flow as newest item, with key product_name:desc.
        binding.rbZToA.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            event.typeFilter = 1
            event.sortName = "product_name:desc"
            filterProductEvent?.let {
                it.priceIndex.toString()
                event.priceIndex = it.priceIndex
            }
            EventBus.getDefault().post(event)
            val intent = Intent()
            intent.putExtra("result_search", event)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }

        // Same flow, key product_name:asc.
        binding.rbAToZ.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            event.typeFilter = 1
            event.sortName = "product_name:asc"
            filterProductEvent?.let {
                it.priceIndex.toString()
                event.priceIndex = it.priceIndex
            }
            EventBus.getDefault().post(event)
            val intent = Intent()
            intent.putExtra("result_search", event)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }

        // Same flow, key price:asc; this button is hidden for the brand type checked at the top of
        // onCreate.
        binding.rbLowToHigh.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            event.typeFilter = 1
            event.sortName = "price:asc"
            filterProductEvent?.let {
                it.priceIndex.toString()
                event.priceIndex = it.priceIndex
            }
            EventBus.getDefault().post(event)
            val intent = Intent()
            intent.putExtra("result_search", event)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }

        // Same flow, key price:desc, also hidden for that brand type.
        binding.rbHighToLow.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            event.typeFilter = 1
            event.sortName = "price:desc"
            filterProductEvent?.let {
                it.priceIndex.toString()
                event.priceIndex = it.priceIndex
            }
            EventBus.getDefault().post(event)
            val intent = Intent()
            intent.putExtra("result_search", event)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }

    }


    /**
     * Reads the launch parameters into fields; missing boolean flags default to false and a
     * missing brand id stays null.
     */
    private fun getDataFromIntent() {
        brandId = intent.getStringExtra(ARG_BRAND_ID)
        showFilterBrand = intent.getBooleanExtra(SHOW_BRAND_FILTER, false)
        showFilterSort = intent.getBooleanExtra(SHOW_BRAND_SORT, false)
        showFilterPrice = intent.getBooleanExtra(SHOW_BRAND_PRICE, false)
        // The launching intent must carry extras, because extras!! throws when there are none.
        brandType = intent.extras!!.getInt("brandType", -1)
        // The typed getParcelableExtra overload only exists from API 33 on
        filterProductEvent = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("filterValue", FilterProductEvent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("filterValue") as? FilterProductEvent
        }
    }

    /**
     * Switches between the tab-like text views. Each branch shows at most one of the sort and
     * price panels and paints the chosen tab white and the other two grey_2.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // The brand tab hides both the sort and the price panel.
            binding.txtBrand.id -> {
                binding.linearSort.visibility = View.GONE
                binding.radioGroupPrice.visibility = View.GONE
                binding.txtBrand.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                binding.txtPrice.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_2))
                binding.txtSort.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_2))
            }
            binding.txtPrice.id -> {
                binding.linearSort.visibility = View.GONE
                binding.radioGroupPrice.visibility = View.VISIBLE
                binding.txtBrand.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_2))
                binding.txtPrice.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                binding.txtSort.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_2))
            }
            binding.txtSort.id -> {
                binding.linearSort.visibility = View.VISIBLE
                binding.radioGroupPrice.visibility = View.GONE
                binding.txtBrand.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_2))
                binding.txtPrice.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_2))
                binding.txtSort.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            }
        }
    }


    /**
     * super.onBackPressed finishes the activity. The transition override that follows replaces the
     * default exit animation with a downward slide, and the result set by the callers is delivered
     * as the activity closes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
    }

    override fun onLoadMore() {

    }

    /**
     * Apply is hidden in price and sort mode because those panels already apply when a button is
     * checked, so it is only usable for brands.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_profile, menu)
        val action = menu.findItem(R.id.action_save)
        // The item uses a custom FrameLayout action view, which receives the taps itself, so its
        // click is forwarded to onOptionsItemSelected by hand.
        val layout = action.actionView as FrameLayout
        val txtAction = layout.findViewById<TextView>(R.id.action_title)
        txtAction.text = getString(R.string.apply)
        if (showFilterPrice || showFilterSort) {
            txtAction.visibility = View.GONE
        }
        layout.setOnClickListener { onOptionsItemSelected(action) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.action_save -> {
                applyFilters()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds a fresh event from the current radio and brand selection and returns it the same way
     * as the radio listeners.
     */
    private fun applyFilters() {
        // checkedRadioButtonId is -1 when nothing is checked, and that is turned into 0 before the
        // lookup.
        var radioId: Int? = binding.radioGroupSort.checkedRadioButtonId
        radioId = if (radioId!! < 0) 0 else radioId
        val radioButton = binding.radioGroupSort.findViewById<View>(radioId)
        // Dividing by 2 assumes every other child of the group is a radio button. A button at
        // child index 4 gives 2, which selects listFilterSort[2], "product_name:asc". If the
        // lookup finds no view, indexOfChild returns -1, and -1 / 2 is 0 in integer division, so
        // "newest_item" is used.
        val idx = binding.radioGroupSort.indexOfChild(radioButton) / 2


        var radioId1: Int? = binding.radioGroupPrice.checkedRadioButtonId
        radioId1 = if (radioId1!! < 0) 0 else radioId1
        val radioButton1 = binding.radioGroupPrice.findViewById<View>(radioId1)
        // Same derivation for the price group. Child index 6 gives price index 3, the rb250499
        // entry in the mapping restored in onCreate.
        val id = binding.radioGroupPrice.indexOfChild(radioButton1) / 2
        // Appends the id and name of every selected manufacturer to the field lists, keeping both
        // lists in the same order.
        for (i in 0 until selectedBrand.size) {
            brandList.add(selectedBrand[i]._id.toString())
            brandName.add(selectedBrand[i].name.toString())
        }

        // This local event shadows the shared field, so only the fields of the chosen mode are set
        // and everything else keeps the defaults of a new FilterProductEvent.
        val event = FilterProductEvent()
        // Mode priority here is sort, then price, then brand, which differs from the title
        // priority in onCreate.
        if (showFilterSort) {
            event.typeFilter = 1
            event.sortName = listFilterSort[idx]
        } else if (showFilterPrice) {
            event.typeFilter = 2
            event.priceIndex = id
        } else if (showFilterBrand) {
            event.typeFilter = 3
            event.brandId = brandId
            // The brand lists are attached only when at least one brand was collected; otherwise
            // the event carries just typeFilter 3 and the brand id.
            if (brandList.size > 0) {
                event.brandName = brandName
                event.brandList = brandList
            }
        }
        // Posts on the EventBus and then returns the same event as the "result_search" OK result,
        // the same sequence the radio listeners use.
        EventBus.getDefault().post(event)
        val intent = Intent()
        intent.putExtra("result_search", event)
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

}
