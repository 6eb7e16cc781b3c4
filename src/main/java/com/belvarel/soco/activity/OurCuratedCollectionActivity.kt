/*
 * Shows a pull-to-refresh list of curated products and reloads it whenever the sort, the filter or
 * a refresh changes. onCreate binds the views, registers for EventBus, reads the intent and starts
 * the first load. Each load turns deptFilter and sort into a JSON filter string and a sort key,
 * asks ReviewViewModel.getCuratedSection for products and writes the result into productList, the
 * list the adapter was built on. checkForError and handleProductResult then choose between the
 * list, an empty view and a reset-filter view. The EventBus registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.databinding.ActivityOurCuratedCollectionBinding
import com.belvarel.soco.filter.CommonFilterActivity
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.reviewsection.viewmodel.ReviewViewModel
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OurCuratedCollectionActivity: AppCompatActivity(),SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: ActivityOurCuratedCollectionBinding
    /**
     * Chooses whether an empty or failed load shows the reset-filter view or the plain empty view;
     * setFilterApplied and setFilterNotApplied keep it matched with the filter bar.
     */
    private var isFilterApplied = false
    private var productAdapter: GenericSocoShopAdapter<Product>? = null
    private lateinit var viewModel: ReviewViewModel
    private var comingFrom = ""
    private var sort = ""
    /**
     * Holds the filter criteria that are sent to the filter screen and read back from it;
     * getCuratedCollectionProducts turns it into the query on every load.
     */
    private var deptFilter = DepartmentFilterPojo()
    /**
     * The adapter is given this same list instance, so the list is changed in place and then
     * notifyDataSetChanged is called; it is never reassigned.
     */
    private val productList = arrayListOf<Product>()
    /**
     * These labels are the only values sort can take, and the when in getCuratedCollectionProducts
     * maps each one to a server sort key.
     */
    private val sortingReview = "Review"
    private val sortingTerbaru = "Terbaru"
    private val sortingRating = "Rating"
    private val sortingAZ = "A-Z"
    private val sortingZA = "Z-A"
    /**
     * Registered in a property initializer, so registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private val launchOnActivityResultFilter: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // result code returned by the filter screen
        if (result.resultCode == CommonFilterActivity.RESULT_CODE) {
            result.data?.let {
                if (it.hasExtra("FILTER_POJO")) {
                    // API 33 and above use the typed getParcelableExtra; older versions cast the
                    // untyped result and get null if the type does not match.
                    val filterPojo = if (Build.VERSION.SDK_INT >= 33) {
                        it.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelableExtra<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                    }
                    // A missing or mismatched extra leaves the filter empty, so every flag below
                    // is false and the filter counts as not applied.
                    deptFilter = filterPojo ?: DepartmentFilterPojo()
                    // Any one of these seven flags marks the filter as applied; if none is set,
                    // setFilterNotApplied also swaps in a fresh filter object.
                    if(deptFilter.isBrands || deptFilter.isRating
                        ||  deptFilter.isOrigin || deptFilter.isSelectCategoryList
                        || deptFilter.isSkinType || deptFilter.isSkinConcern
                        || deptFilter.isAvailableSociolla){
                        setFilterApplied()
                    }else{
                        setFilterNotApplied()
                    }
                    getCuratedCollectionProducts()
                }
            }
        }
    }

    companion object {
        const val COMING_FROM = "COMING_FROM"
        /**
         * Does not put the COMING_FROM extra, so getDataFromIntent leaves comingFrom empty for
         * screens opened through this method.
         */
        fun start(
            ctx: Context
        ) {
            ctx.startActivity(Intent(ctx, OurCuratedCollectionActivity::class.java))
        }
    }

    /**
     * Returns true only when the status is not ERROR, which tells the caller to go on and use the
     * data. On ERROR while refreshing a list that already has products, it shows a toast and keeps
     * those products. Any other error replaces the list with the reset-filter view or the empty
     * view, and the method returns false.
     */
    private fun checkForError(status: ResponseStatus, message: String?): Boolean {
        var isNeedReturn = false
        if (status == ResponseStatus.ERROR) {
            if (productList.isNotEmpty()&& binding.swipeRefresh.isRefreshing) {
                Utils.showToast(this, message)
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false
                }
                isNeedReturn =false
                return isNeedReturn
            }
            if(isFilterApplied) {
                showResetFilterView()
            }
            else showEmptyView()
        } else {
            isNeedReturn = true
        }
        return isNeedReturn
    }

    private fun getCuratedCollectionProducts() {
        showLoading()
        // The list is cleared before each request, or on success during pull-to-refresh, so every
        // load replaces the results instead of appending.
        if (!binding.swipeRefresh.isRefreshing) {
            productList.clear()
            productAdapter?.notifyDataSetChanged()
        }
        binding.apply {
            swipeRefresh.visibility = View.VISIBLE
            emptyView.root.visibility = View.GONE
            curatedRecyclerView.enableVersticleScroll(false)
        }
        // Builds the filter as raw JSON text, with no escaping of ids or tag names; each active
        // criterion adds one clause before the closing brace.
        var filter = "{\"is_reviewed\":true,\"is_use_filter\":true"
        val builder = StringBuilder(filter)
        if(deptFilter.isSelectCategoryList) {
            val selectCategoryList = deptFilter.selectCategoryList
            if(!selectCategoryList.isNullOrEmpty()) {
                // For category ids a and b this appends , "categories.id":{"$in":["a", "b"]}; the
                // index check puts the separator before every id except the first.
                builder.append(", \"categories.id\":{\"\$in\":[")
                for ((index, id) in selectCategoryList.withIndex()) {
                    if (index == 0)
                        builder.append("\"").append(id.id).append("\"")
                    else builder.append(", \"").append(id.id).append("\"")
                }
                builder.append("]}")
            }
        }
        if(deptFilter.isOrigin) {
            val selectedCountries = deptFilter.selectedCountries
            if(!selectedCountries.isNullOrEmpty()) {
                builder.append(", \"brand.country_tag_id\":{\"\$in\":[")
                for ((index, id) in selectedCountries.withIndex()) {
                    if (index == 0) {
                        builder.append("\"").append(id.countryTagId).append("\"")
                    }
                    else builder.append(", \"").append(id.countryTagId).append("\"")
                }
                builder.append("]}")
            }
        }
        if(deptFilter.isBrands) {
            val selectedBrands = deptFilter.selectedBrands
            if(!selectedBrands.isNullOrEmpty()) {
                builder.append(", \"brand.id\":{\"\$in\":[")
                for ((index, id) in selectedBrands.withIndex()) {
                    if (index == 0)
                        builder.append("\"").append(id).append("\"")
                    else builder.append(", \"").append(id).append("\"")
                }
                builder.append("]}")
            }
        }

        // Skin type and skin concern names go into one shared tags.name $in list; each name is
        // followed by a comma, and the trailing comma is removed below.
        val tagNames = StringBuilder("")
        deptFilter.skinTypes?.let {
            if (it.isNotEmpty()) {
                for (tag in it) {
                    tagNames.append("\"" + tag.name + "\",")
                }
            }
        }
        deptFilter.skinConcern?.let {
            if (it.isNotEmpty()) {
                for (tag in it) {
                    tagNames.append("\"" + tag.name + "\",")
                }
            }
        }
        if(tagNames.isNotEmpty()) {
            // remove last character ","
            tagNames.deleteCharAt(tagNames.length - 1)
            builder.append(", \"tags.name\":{\"\$in\":[$tagNames]}")
        }

        if(deptFilter.isRating)
            // Matches one whole star band: a ratingText of "4" gives $gte 4 and $lte 4.999, since
            // toInt() plus 0.999 is the Double 4.999. A ratingText that is not an integer string
            // throws here.
            builder.append(", \"review_stats.average_rating\":{\"\$gte\":").append(deptFilter.ratingText).append(",\"\$lte\":").append(deptFilter.ratingText?.toInt()?.plus(0.999).toString()).append("}")

        if(deptFilter.isAvailableSociolla)
            builder.append(", \"is_active_in_sociolla\":true")

        builder.append("}")
        filter = builder.toString()
        // An empty or unknown sort maps to an empty key, which the map below replaces with
        // -created_at, the same key as sortingTerbaru.
        val sortBy = when (sort) {
            sortingReview -> {
                "-review_stats.total_reviews"
            }
            sortingTerbaru -> {
                "-created_at"
            }
            sortingRating -> {
                "-review_stats.average_rating"
            }
            sortingAZ -> {
                "name"
            }
            sortingZA -> {
                "-name"
            }
            else -> {
                ""
            }
        }
        val map = HashMap<String, String>()
        map["filter"] = filter
        map["section"] = "TrendingProducts"
        map["limit"] = "0"
        map["skip"] = "0"
        if(sortBy.isEmpty()) {
            map["sort"] = "-created_at"
        }
        else{
            map["sort"] = sortBy
        }


        // Observes whatever getCuratedSection returns, with this activity as lifecycle owner, so
        // each load attaches another observer.
        val itemObserver = viewModel.getCuratedSection(map)
        itemObserver.observe(this) {
            handleProductResult(it)
        }
    }

    /**
     * Keeps comingFrom empty unless the intent has extras that include COMING_FROM.
     */
    private fun getDataFromIntent(){
        if (intent?.extras != null) {
            if (intent.hasExtra(COMING_FROM)) {
                comingFrom = intent.extras?.getString(COMING_FROM, "") ?: ""
            }
        }
    }

    /**
     * A null resource only hides loading and shows the empty view. For an error, checkForError has
     * already chosen the view, so this only hides loading. A success with data replaces the list
     * and turns scrolling back on.
     */
    private fun handleProductResult(it: Resource<List<Product>>?) {
        if (it != null && checkForError(it.status, it.message)) {
            hideLoading()
            binding.curatedRecyclerView.enableVersticleScroll(true)
            val data = it.data
            // Success with a null or empty list is treated like an error with nothing to show: the
            // reset-filter view when a filter is applied, otherwise the empty view.
            if (!data.isNullOrEmpty()) {
                productList.clear()
                productList.addAll(data)
                productAdapter?.notifyDataSetChanged()
            } else {
                if(isFilterApplied) {
                    showResetFilterView()
                }
                else showEmptyView()
            }
        } else {
            hideLoading()
            if (it == null) showEmptyView()
        }
    }
    /**
     * Stops both loading indicators, the error view's spinner and the swipe refresh, whichever of
     * them started the load.
     */
    private fun hideLoading() {
        binding.errorView.hideLoading()
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }
    /**
     * Must run before the first load, because productAdapter stays null until it does and the load
     * calls it through safe calls.
     */
    private fun initViews() {
        binding.apply {
            toolbar.setTitle(getString(R.string.our_curated))
            toolbar.setIconLeft(R.drawable.ic_arrow_back)
            toolbar.setOnClickLeft(object :
                OnClickInterfaceObject<String>{
                override fun dataClicked(data: String) {
                    finish()
                }
            })

            // 12145 is the view type of this screen's wishlist events
            productAdapter = GenericSocoShopAdapter(
                productList,
                12145
            )
            swipeRefresh.setColorSchemeResources(
                R.color.loadingSoco2,
                R.color.loadingSoco,
                R.color.loadingSoco,
                R.color.purple_soco,
                R.color.loadingSoco
            )
            swipeRefresh.setOnRefreshListener(this@OurCuratedCollectionActivity)
            curatedRecyclerView.addItemDecoration(
                RecyclerViewMargin(
                    resources.getDimensionPixelSize(R.dimen.size_8dp)
                )
            )
            curatedRecyclerView.setAdapter(productAdapter)
            setFilterSortView()
            // The reset button clears the filter and reloads at once; the current sort is kept.
            emptyView.txtResetFilter.setOnClickListener {
                setFilterNotApplied()
                getCuratedCollectionProducts()
            }
        }
    }

    /**
     * Passes the current filter and applied state to the filter screen; the result comes back
     * through launchOnActivityResultFilter.
     */
    private fun openFilterActivity() {
        val intent = CommonFilterActivity.newIntent(
            this,
            deptFilter,
            "OurCuratedCollectionActivity",
            isFilterApplied
        )
        launchOnActivityResultFilter.launch(intent)
        // Called right after launch so the filter screen slides in from the bottom.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    private fun setFilterApplied() {
        isFilterApplied = true
        binding.filterView.setFilterApplied(true)
    }

    private fun setFilterNotApplied() {
        deptFilter = DepartmentFilterPojo()
        isFilterApplied = false
        binding.filterView.setFilterApplied(false)
    }

    /**
     * Matches the clicked label against string resources; each sort label sets sort and reloads,
     * and the filter label opens the filter screen.
     */
    private fun setFilterSortView(){
        binding.filterView.clipToPadding(false)
        binding.filterView.setClickListener {
            if (it == resources.getString(R.string.filter)) {
                openFilterActivity()
            } else if (it == resources.getString(R.string.review)) {
                sort = sortingReview
                getCuratedCollectionProducts()
            } else if (it == resources.getString(R.string.rating)) {
                sort = sortingRating
                getCuratedCollectionProducts()
            } else if (it == resources.getString(R.string.terbaru)) {
                sort = sortingTerbaru
                getCuratedCollectionProducts()
            } else if (it == resources.getString(R.string.a_to_z_sorting)) {
                sort = sortingAZ
                getCuratedCollectionProducts()
            } else if (it == resources.getString(R.string.z_to_a_sorting)) {
                sort = sortingZA
                getCuratedCollectionProducts()
            }
        }
    }

    /**
     * Stops the refresh spinner and hides the list; the reset button stays hidden because no
     * filter is active.
     */
    private fun showEmptyView() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
        binding.apply {
            emptyView.root.visibility = View.VISIBLE
            emptyView.txtResetFilter.visibility = View.GONE
            swipeRefresh.visibility = View.GONE
        }
    }

    /**
     * Shows the error view's spinner only when pull-to-refresh is not already showing its own
     * indicator.
     */
    private fun showLoading() {
        if (!binding.swipeRefresh.isRefreshing) {
            binding.errorView.showLoading()
        }
    }

    /**
     * Like showEmptyView, but also shows the reset button so the user can clear the applied
     * filter.
     */
    private fun showResetFilterView() {
        if (binding.swipeRefresh.isRefreshing)
            binding.swipeRefresh.isRefreshing = false

        binding.apply {
            emptyView.root.visibility = View.VISIBLE
            emptyView.txtResetFilter.visibility = View.VISIBLE
            swipeRefresh.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOurCuratedCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[ReviewViewModel::class.java]
        EventBus.getDefault().register(this)
        getDataFromIntent()
        initViews()
        getCuratedCollectionProducts()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Updates only events tagged with this screen's view type, so wishlist changes meant for other
     * lists are ignored.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        if (event.viewType == 12145) {
            productAdapter?.notifyItem(event)
        }
    }

    /**
     * Leaves the list on screen while the request runs; it is replaced only on success, or kept
     * after a failed refresh by checkForError.
     */
    override fun onRefresh() {
        getCuratedCollectionProducts()
    }
}
