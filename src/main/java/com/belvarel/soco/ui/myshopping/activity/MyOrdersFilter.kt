/*
 * Lets the user edit an order filter (status, date range, product type and where the order was
 * placed) and hands it back to the caller. All choices live in one AllStatusFilterPojo: it is read
 * from the launching intent, changed by the adapter callbacks and date pickers, and returned under
 * FILTER with RESULT_CODE. onCreate loads that state first, builds the toolbar and adapters, then
 * observes the view model's order configuration, which fills the product-type pills and order-at
 * rows once it arrives. Product type and order-at constrain each other, so picking one disables
 * options in the other list through onOrderAtSelected and onProductTypeSelected.
 */
package com.belvarel.soco.ui.myshopping.activity

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.DatePicker
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.belvarel.soco.R
import com.belvarel.soco.adapter.SortingTextPillAdapter
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.AllStatusFilterPojo
import com.belvarel.soco.model.OrderConfiguration
import com.belvarel.soco.model.eventbus.SortEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.myshopping.adapter.MyOrdersFilterAdapter
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.RootTitleRecycler
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Callers start it with newIntent and read the edited filter from the result intent.
 */
class MyOrdersFilter : AppCompatActivity() {

    /**
     * Labels come from the all_status string array, and their positions 0 to 7 map to fixed status
     * strings in the pill callback, so the array order must match those branches.
     */
    private lateinit var allStatus: Array<String>
    /**
     * Used only to parse startDate when setting the end picker's minimum date.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yy", Locale.ROOT)
    private var orderStatusAdapter: SortingTextPillAdapter? = null
    private var productTypeAdapter: SortingTextPillAdapter? = null
    private var orderAtAdapter: MyOrdersFilterAdapter? = null
    /**
     * The filter being edited; getDataFromIntent makes it non-null, so the later ?. writes always
     * land until reset swaps in a fresh object.
     */
    private var supportData: AllStatusFilterPojo? = null

    /**
     * Holds the configured order types plus an appended "all_product" entry, and is used to map a
     * tapped pill name back to its value.
     */
    private val productTypeList = ArrayList<OrderConfiguration.OrderType>()
    /**
     * Pill models for the product-type adapter, kept in the order the pills are shown.
     */
    private val productTypeSorting = ArrayList<SortEvent>()
    private val orderAtList = ArrayList<OrderConfiguration.OrderAt>()

    /**
     * Hold the date field text; both are empty until a field is clicked or a date is picked, and
     * empty means no date was chosen.
     */
    private var startDate: String = ""
    private var endDate: String = ""

    private lateinit var viewModel: MyShoppingViewModel

    @Suppress("DEPRECATION")
    private fun getDataFromIntent() {
        if (intent.hasExtra(SUPPORT_DATA)) {
                // API 33 and later use the typed getParcelableExtra, while older versions use the
                // deprecated untyped call with a safe cast.
                supportData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    SUPPORT_DATA, AllStatusFilterPojo::class.java)
                else
                    intent.getParcelableExtra(SUPPORT_DATA) as? AllStatusFilterPojo
        }

        // Falls back to an empty filter when the extra is missing or of the wrong type.
        if (supportData == null) supportData = AllStatusFilterPojo()
    }

    private fun getOrderConfiguration() {
        viewModel.getOrderConfiguration().observe(this) { t ->
            if (t != null) {
                if (!t.order_type.isNullOrEmpty()) {
                    productTypeList.clear()
                    productTypeList.addAll(t.order_type)
                    // "all_product" is added last here, but its pill is added first to
                    // productTypeSorting, so the two lists do not share indexes and the pill
                    // callback looks entries up by name.
                    productTypeList.add(
                        OrderConfiguration.OrderType(
                            "all_product",
                            getString(R.string.all_product)
                        )
                    )

                    // This pill is marked selected only when the stored productType is exactly
                    // "all_product".
                    productTypeSorting.add(
                        SortEvent(
                            getString(R.string.all_product),
                            !supportData?.productType.isNullOrEmpty() && supportData?.productType == "all_product",
                            true
                        )
                    )

                    t.order_type.forEach {
                        productTypeSorting.add(
                            SortEvent(
                                it.name,
                                !supportData?.productType.isNullOrEmpty() && supportData?.productType == it.value,
                                true
                            )
                        )
                    }

                    // Applies the stored order-at restrictions to the pills before the adapter
                    // gets them.
                    onOrderAtSelected(supportData?.orderAt)
                    productTypeAdapter?.addAll(productTypeSorting)
                }

                if (!t.order_at.isNullOrEmpty()) {
                    orderAtList.clear()
                    orderAtList.addAll(t.order_at)

                    // isNotify is false because the adapter is filled further down, after the
                    // checked flags are set.
                    onProductTypeSelected(supportData?.productType.orEmpty(), false)

                    // A row is checked when its _id equals the stored orderAt; an empty or null
                    // orderAt leaves every row unchecked.
                    orderAtList.forEach {
                        it.isChecked =
                            !supportData?.orderAt.isNullOrEmpty() && supportData?.orderAt == it._id
                    }

                    orderAtAdapter?.addAll(orderAtList)
                }
            }
            // Loading is hidden on every emission, even when the configuration is null.
            findViewById<ErrorView>(R.id.errorView).hideLoading()
        }
    }

    private fun initViews() {
        allStatus = resources.getStringArray(R.array.all_status)
        // Receives the current active value along with the labels.
        orderStatusAdapter =
            SortingTextPillAdapter(allStatus, object : SortingTextPillAdapter.SortEventListener {
                override fun onSortClicked(event: SortEvent) {
                    // A null name is treated as clearing the status, which stores the all_status
                    // label; tapping the pill labelled allStatus[2], for example, stores "Payment
                    // Accepted".
                    if (event.name != null) {
                        when (event.name) {
                            allStatus[0] -> supportData?.active = "Waiting Payment"
                            allStatus[1] -> supportData?.active = "Payment Verification"
                            allStatus[2] -> supportData?.active = "Payment Accepted"
                            allStatus[3] -> supportData?.active = "Order in progress"
                            allStatus[4] -> supportData?.active = "Shipped"
                            allStatus[5] -> supportData?.active = "Delivered"
                            allStatus[6] -> supportData?.active = "Cancelled"
                            allStatus[7] -> supportData?.active = "Refund"
                        }
                    } else supportData?.active = getString(R.string.all_status)
                }
            }, supportData?.active)
        findViewById<RootTitleRecycler>(R.id.order_status_recyclerView).recyclerView.adapter =
            orderStatusAdapter
        // Lays the status pills out in rows that wrap and start at the left edge.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START

        val dividerDecoration = FlexboxItemDecoration(this).apply {
            setOrientation(3)
            setDrawable(
                ContextCompat.getDrawable(
                    this@MyOrdersFilter,
                    R.drawable.divider_transparent_8dp
                )
            )
        }
        findViewById<RootTitleRecycler>(R.id.order_status_recyclerView).recyclerView.layoutManager =
            layoutManager
        findViewById<RootTitleRecycler>(R.id.order_status_recyclerView).recyclerView.addItemDecoration(
            dividerDecoration
        )

        // Removing the key listener stops typing, so the fields change only through the date
        // pickers.
        findViewById<EditText>(R.id.start_date_field).keyListener = null
        findViewById<EditText>(R.id.end_date_field).keyListener = null

        // Shows the previous range; startDate and endDate stay empty until a click makes
        // handleValidation read these fields.
        findViewById<EditText>(R.id.start_date_field).setText(supportData?.from)
        findViewById<EditText>(R.id.end_date_field).setText(supportData?.to)

        findViewById<EditText>(R.id.start_date_field).setOnClickListener {
            handleValidation(
                findViewById<EditText>(R.id.start_date_field).id
            )
        }
        findViewById<EditText>(R.id.end_date_field).setOnClickListener {
            handleValidation(
                findViewById<EditText>(R.id.end_date_field).id
            )
        }

        // Starts with no items; the pills are added once the configuration arrives.
        productTypeAdapter = SortingTextPillAdapter(null, object : SortingTextPillAdapter.SortEventListener {
            override fun onSortClicked(event: SortEvent) {
                if (event.name != null) {
                    // Looks up the entry using an OrderType built from an empty value and the
                    // tapped name; if the index is -1, productType is left unchanged.
                    val index = productTypeList.indexOf(OrderConfiguration.OrderType("", event.name))
                    if (index != -1) {
                        supportData?.productType = productTypeList[index].value.orEmpty()
                    }

                    // Updates which order-at rows are enabled or checked for the tapped name and
                    // redraws them.
                    onProductTypeSelected(event.name!!)
                }
            }
        })

        findViewById<RootTitleRecycler>(R.id.product_type_recyclerView).recyclerView.adapter =
            productTypeAdapter

        findViewById<RootTitleRecycler>(R.id.product_type_recyclerView).recyclerView.layoutManager =
            LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL,
                false
            )

        findViewById<RootTitleRecycler>(R.id.product_type_recyclerView).recyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )

        orderAtAdapter = MyOrdersFilterAdapter(object :
            MyOrdersFilterAdapter.OrderAtListener {
            override fun onOrderAtClicked(event: OrderConfiguration.OrderAt) {
                // A null _id is stored as empty, and onOrderAtSelected returns early on empty, so
                // the pills keep their current state.
                supportData?.orderAt = event._id.orEmpty()

                onOrderAtSelected(supportData?.orderAt)
                // Hands the same pill list back to the adapter so it redraws the changed enabled
                // flags.
                productTypeAdapter?.addAll(productTypeSorting)
            }
        })

        findViewById<RootTitleRecycler>(R.id.order_at_recyclerView).recyclerView.adapter =
            orderAtAdapter

        findViewById<RootTitleRecycler>(R.id.order_at_recyclerView).recyclerView.layoutManager =
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )

        findViewById<RootTitleRecycler>(R.id.order_at_recyclerView).recyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_16dp)
            )
        )

        findViewById<TextViewBrandon>(R.id.reset_filter).setOnClickListener {
            // Reset returns a fresh empty filter at once and closes the screen, without needing
            // Apply.
            supportData = AllStatusFilterPojo()
            orderStatusAdapter?.addAll(allStatus)
            findViewById<EditText>(R.id.start_date_field).setText("")
            findViewById<EditText>(R.id.end_date_field).setText("")
            val returnIntent = Intent()
            returnIntent.putExtra(FILTER, supportData)
            setResult(RESULT_CODE, returnIntent)
            onBackPressed()
        }

        findViewById<TextViewBrandon>(R.id.apply_filter).setOnClickListener {
            // getSelectedFilter may set a field error, and any error on either layout keeps the
            // screen open; an error clears only when a date is picked for that field.
            getSelectedFilter()
            if (findViewById<TextInputLayout>(R.id.start_date_field_layout).error != null ||
                findViewById<TextInputLayout>(R.id.end_date_field_layout).error != null
            ) return@setOnClickListener
            val returnIntent = Intent()
            returnIntent.putExtra(FILTER, supportData)
            setResult(RESULT_CODE, returnIntent)
            onBackPressed()
        }
    }

    /**
     * Disables pills that this orderAt rules out; the checks use contains, ignoring case, on the
     * order-at _id. If orderAt holds neither store name, pills containing "gift" are disabled and
     * deselected; if it lacks the first store name, pills containing "Subscription" are. Otherwise
     * a pill is enabled again, but its selection is not restored.
     */
    private fun onOrderAtSelected(orderAt: String?) {
        if (orderAt.isNullOrEmpty()) return

        // The !! on each name throws if a pill has no name.
        productTypeSorting.forEach { sorting ->
            if ((!orderAt.contains("Sociolla", true) && !orderAt.contains(
                    "Lilla",
                    true
                )) && sorting.name!!.contains("gift", true)
            ) {
                sorting.action = false
                sorting.isEnabled = false
            } else if (!orderAt.contains("Sociolla", true) && sorting.name!!.contains(
                    "Subscription",
                    true
                )
            ) {
                sorting.action = false
                sorting.isEnabled = false
            } else {
                sorting.isEnabled = true
            }
        }
    }

    /**
     * Mirror of onOrderAtSelected, but it tests the row's name with equals, ignoring case. A
     * product type containing "gift" disables every row not named one of the two stores, and one
     * containing "Subscription" disables every row not named the first store. Disabled rows are
     * also unchecked.
     */
    private fun onProductTypeSelected(productType: String, isNotify: Boolean = true) {

        orderAtList.forEach { orderAt ->
            if (productType.contains("gift", true) && !orderAt.name.equals(
                    "Sociolla",
                    true
                ) && !orderAt.name.equals("Lilla", true)
            ) {
                orderAt.isChecked = false
                orderAt.isEnabled = false
            } else if (productType.contains("Subscription", true) && !orderAt.name.equals(
                    "Sociolla",
                    true
                )
            ) {
                orderAt.isChecked = false
                orderAt.isEnabled = false
            } else {
                orderAt.isEnabled = true
            }
        }

        // Callers that fill the adapter themselves pass false to skip this refresh.
        if (isNotify) orderAtAdapter?.addAll(orderAtList)
    }

    private fun setUpToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_close_black)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.filter))
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    /**
     * If either date is set, both are required: a missing one gets a field error, and from/to are
     * left unchanged. When both are empty, the stored from/to are kept as they are.
     */
    private fun getSelectedFilter() {
        if (startDate.isNotEmpty() || endDate.isNotEmpty()) {
            if (startDate.isEmpty()) {
                findViewById<TextInputLayout>(R.id.start_date_field_layout).error = "Data belum diisi"
                return
            }
            if (endDate.isEmpty()) {
                findViewById<TextInputLayout>(R.id.end_date_field_layout).error = "Data belum diisi"
                return
            }
            supportData?.from = startDate
            supportData?.to = endDate
        }
    }

    private fun handleValidation(id: Int) {
        // Re-reads both fields on each click, so a range prefilled from the intent becomes
        // startDate and endDate here.
        startDate = findViewById<EditText>(R.id.start_date_field).text.toString().trim { it <= ' ' }
        endDate = findViewById<EditText>(R.id.end_date_field).text.toString().trim { it <= ' ' }
        when (id) {
            R.id.start_date_field -> showDateDialog(id)
            R.id.end_date_field -> {
                // The end picker is refused until the start field has text, because its minimum
                // date comes from the start date.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.start_date_field).text.toString())) {
                    SnackBarUtils.onFailed(
                        findViewById(android.R.id.content),
                        getString(R.string.to_date_choose_from_first)
                    )
                } else {
                    showDateDialog(id)
                }
            }
        }
    }

    /**
     * The picker opens on today, and today is also its upper bound.
     */
    private fun showDateDialog(id: Int) {
        try {
            KeyboardUtils.hideSoftInput(this)
            val newCalendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                this, R.style.DialogDateTheme,
                { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val newDate = Calendar.getInstance()
                    // Sets year, month and day only, so the time of day stays at the current time.
                    newDate[year, monthOfYear] = dayOfMonth
                    // Same pattern as dateFormat, but it uses the default locale instead of
                    // Locale.ROOT.
                    val format = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
                    when (id) {
                        R.id.start_date_field -> {
                            startDate = format.format(newDate.time)
                            findViewById<TextInputLayout>(R.id.start_date_field_layout).error = null
                            findViewById<EditText>(R.id.start_date_field).setText(startDate)
                        }
                        R.id.end_date_field -> {
                            endDate = format.format(newDate.time)
                            findViewById<TextInputLayout>(R.id.end_date_field_layout).error = null
                            findViewById<EditText>(R.id.end_date_field).setText(endDate)
                        }
                    }
                }, newCalendar[Calendar.YEAR], newCalendar[Calendar.MONTH],
                newCalendar[Calendar.DAY_OF_MONTH]
            )

            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            when (id) {
                R.id.end_date_field -> {
                    if (!TextUtils.isEmpty(startDate)) {
                        // Parsing "dd/MM/yy" gives midnight at the start of the start date, so the
                        // end date can equal the start date but not come before it.
                        datePickerDialog.datePicker.minDate = dateFormat.parse(startDate)!!.time
                        datePickerDialog.show()
                    }
                }
                R.id.start_date_field -> datePickerDialog.show()
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Every exit (toolbar close, Apply and Reset) comes through here, so each one finishes with
     * the slide-up animation.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_orders_filter)

        // Order matters: the intent is read before initViews because the adapters take their
        // initial state from supportData, and the configuration is observed last because its
        // callback fills those adapters.
        viewModel = ViewModelProvider(this)[MyShoppingViewModel::class.java]

        findViewById<ErrorView>(R.id.errorView).apply {
            showLoading()
        }

        getDataFromIntent()
        setUpToolbar()
        initViews()
        getOrderConfiguration()
    }

    companion object {
        private const val SUPPORT_DATA = "SUPPORT_DATA"
        const val REQUEST_CODE = 7996
        const val RESULT_CODE = 7997
        const val FILTER = "FILTER"

        /**
         * Puts the current filter into the intent under the private SUPPORT_DATA key that
         * getDataFromIntent reads.
         */
        fun newIntent(ctx: Context, supportData: AllStatusFilterPojo): Intent {
            val intent = Intent(ctx, MyOrdersFilter::class.java)
            intent.putExtra(SUPPORT_DATA, supportData)
            return intent
        }
    }
}
