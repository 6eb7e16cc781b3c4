/*
 * Shows the user's saved products in a paged list of 10 per request and lets them filter,
 * bulk-remove and copy selections into collections. Every list request is built from
 * departmentFilterPojo by getSelectedFilter. That object is filled by three sources: the
 * brand/origin screen result, the categories bottom sheet and the per-category pills, which are
 * appended once the category API answers. A selection mode toggles isSelectedWishlist on the
 * adapter's products, and the remove and add-to-collection actions read those flags. EventBus
 * events from list items drive selection, reloads, single removals and add-to-bag removals, so
 * registration in onCreate must come before any item can post them.
 */
package com.belvarel.soco.activity.wishlist

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.bottomsheet.BottomSheetSelectCollection
import com.belvarel.soco.databinding.ActivityWishlistRevampBinding
import com.belvarel.soco.filter.CommonBrandOriginActivity
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.eventbus.HamburgerClicked
import com.belvarel.soco.model.eventbus.WishListAddToBagEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.wishlist.WishListProducts
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.CreateCollectionBottomSheetFragment
import com.belvarel.soco.ui.collections.models.AddProductsPojo
import com.belvarel.soco.ui.collections.models.ProductsData
import com.belvarel.soco.ui.filter.review.FilterMapChildren
import com.belvarel.soco.ui.filter.review.FilterPills
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.ProductDetailViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the callback target for the collection picker, the category filter sheet and the list
 * adapter's load-more trigger, so all three report back into this activity's shared filter and
 * selection state.
 */
class WishListActivity : AppCompatActivity(), BottomSheetSelectCollection.ClickListener,
    BottomSheetFilterCategoriesWishlist.FilterWishlistCallback, LoadMoreAdapter.LoadMoreAdapterListener {

    /**
     * The same view model instance is handed to the collection picker in
     * openSelectCollectionBottom, so both share its requests.
     */
    private val viewModel: ProductDetailViewModel by viewModels()
    internal lateinit var binding: ActivityWishlistRevampBinding

    /**
     * These labels are written into FilterPills.TYPE_BRAND and TYPE_CATEGORIES by
     * setWishListPillsByDefault, and pill clicks are matched against those fields.
     */
    private val allBrands by lazy { getString(R.string.brands_1) }
    private val allCategories by lazy { getString(R.string.categories_1) }
    /**
     * Prefix of the count label shown as "prefix (count)". It is all_product, all_product_ when
     * the count is exactly 1, or the name of a single category pill.
     */
    private var setCountViewText = ""

    /**
     * These three provider objects are the Children attached to the fixed pills and are reused
     * when notifiedFilterPills replaces a fixed pill.
     */
    private val childrenTypeCancel by lazy { CancelChildrenProvider() }
    private val childrenTypeBrand by lazy { BrandChildrenProvider() }
    private val childrenTypeCategories by lazy { CategoriesChildrenProvider() }

    /**
     * Holds the current filter and is the only input getSelectedFilter reads. A brand/origin
     * result replaces it, and resetFilter swaps in a fresh instance.
     */
    private var departmentFilterPojo = DepartmentFilterPojo()
    /**
     * Set when an add-to-bag event arrives and cleared once that single removal succeeds.
     */
    var eventSaved: WishListAddToBagEvent? = null
    private var wishlistFilterPillsAdapter: WishlistFilterPillsAdapter? = null

    /**
     * Pill order is cancel (0), brand (1) and categories (2), followed by one TYPE_CATEGORIES_NAME
     * pill per category. selectedPillPos indexes into this list.
     */
    private var filterList: MutableList<FilterMapChildren>? = null
    var selectedList: ArrayList<Product>? = null

    private var categoriesList = ArrayList<Children>()
    /**
     * Starts at 1, the brand pill's index, and is overwritten with the position of each pill the
     * user taps.
     */
    private var selectedPillPos = 1
    private var isFilterApplied = false
    /**
     * Keeps the pill row visible while the list reloads after a reset or a removal. The next list
     * response clears it.
     */
    internal var isResetAndRemove = false
    private var isCollectionExist = false

    /**
     * The order matters. The pill labels are set before the pill list is built, and the pill list
     * exists before hitCategoryApi can append category pills to it; with filterList still null
     * those appends would do nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWishlistRevampBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        viewModel.getCartCount()
        setToolbarSoco()
        initView()
        setWishListPillsByDefault()

        setFilterOnRecycleView()
        hitCategoryApi()
        setCountViewText = getString(R.string.all_product)
        // The pill row stays hidden until the first non-empty page arrives, because hideLoading is
        // what shows it.
        binding.filterPillsRelativeLayout.visibility = View.GONE
        hitWishListProductApi(false)
        clickBackButton()

        BaseApplication.screenTracker("Saved Products")
    }

    private fun clickBackButton() {
        onBackPressedDispatcher.addCallback(object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Every registered subscriber receives this event, so only the activity whose context matches
     * finishes.
     */
    @Subscribe
    fun back(hamburgerClicked: HamburgerClicked) {
        if (hamburgerClicked.context == this) {
            finish()
        }
    }

    /**
     * The order of this list fixes the pill positions 0, 1 and 2 that selectedPillPos relies on.
     */
    private fun getFilterList(): MutableList<FilterMapChildren> {
        return mutableListOf(
            FilterMapChildren(FilterPills.TYPE_CANCEL, childrenTypeCancel),
            FilterMapChildren(FilterPills.TYPE_BRAND, childrenTypeBrand),
            FilterMapChildren(FilterPills.TYPE_CATEGORIES, childrenTypeCategories)
        )
    }

    /**
     * Each successful emission appends to categoriesList. The retry handler therefore calls this
     * only while that list is still empty.
     */
    private fun hitCategoryApi() {
        viewModel.getAllCategory().observe(this) { response ->
            if (response.status == ResponseStatus.SUCCESS) {
                response.data?.children?.apply {
                    categoriesList.addAll(this)
                    setCategoryDataOnPills()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setCategoryDataOnPills() {
        // Appends one TYPE_CATEGORIES_NAME pill per category after the fixed pills. For example, 4
        // categories grow filterList from 3 to 7 entries.
        if (categoriesList.size > 0) {
            categoriesList.forEach {
                filterList?.add(
                    FilterMapChildren(
                        FilterPills.TYPE_CATEGORIES_NAME,
                        it
                    )
                )
            }
            wishlistFilterPillsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * A null count hides the label with INVISIBLE, which keeps its layout space. A non-null count
     * is stored and formatted by setProductCountOnView.
     */
    private fun hitProductCountApi(map: HashMap<String, String>) {
        viewModel.getWishListProductCount(map).observe(this) {
            it?.apply {
                binding.allProductText.visibility = View.VISIBLE
                productCount = it
                setProductCountOnView()
            } ?: kotlin.run {
                binding.allProductText.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The pill row stays visible whenever a filter is active or a reset or removal reload is
     * pending, so the user can still change or clear filters.
     */
    private fun hideViewWhenFilterApplied() {
        if (!isFilterApplied && !isResetAndRemove) {
            binding.filterPillsRelativeLayout.visibility = View.GONE
        } else {
            binding.filterPillsRelativeLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Zero-based page index that onLoadMore supplies. getSelectedFilter turns it into skip = page
     * * 10.
     */
    private var page = 0
    /**
     * List handed to the adapter at construction. The load-more branch checks it to tell a
     * finished paging run from an empty wishlist.
     */
    private val mDataList = ArrayList<Product>()

    @SuppressLint("SuspiciousIndentation")
    internal fun hitWishListProductApi(loadMore: Boolean) {
        if (!loadMore) {
            page = 0
            binding.btmRemoveLayout.visibility = View.GONE
            mAdapter?.wishListSelect = false
            showLoading()
        }

        val map = getSelectedFilter()
        // The total count is only requested for the first page, so scrolling does not refetch it.
        if (page == 0) {
            hitProductCountApi(map)
        }

        viewModel.getWishListRevamp(map).observe(this) { response ->
            isResetAndRemove = false

            // A null response is ignored. An ERROR status shows the error view through
            // checkForError and skips the rest.
            if (response != null && checkForError(response.status, response.message)) {
                if (!response.data?.data.isNullOrEmpty()) {
                    if (loadMore)
                        mAdapter?.addMore(response.data?.data ?: arrayListOf())
                    else {
                        // A replaced list is scrolled back to the top so the new first page is
                        // visible.
                        binding.recyclerWishlist.layoutManager?.scrollToPosition(0)
                        mAdapter?.addNewList(response.data?.data ?: arrayListOf())
                    }
                    mAdapter?.setPageSourceMethod("Wishlist Page")
                    hideLoading()
                } else if (mDataList.isNotEmpty() && loadMore) {
                    mAdapter?.isLoadMoreEnabled(false)
                } else {
                    showEmptyView()
                }
            }
        }
    }

    /**
     * Builds the filter as hand-written JSON text. For example, category ids 5 and 7 plus brand
     * "a" give {"categories.id":{"$in":["5", "7"]},"brand.id":{"$in":["a"]}}. With no active
     * filter the value is {}.
     */
    private fun getSelectedFilter(): HashMap<String, String> {

        val map = HashMap<String, String>()
        val builder = StringBuilder()

        builder.append("{")

        if (departmentFilterPojo.isSelectCategoryList && !departmentFilterPojo.selectCategoryList.isNullOrEmpty()) {
            builder.append("\"categories.id\":")
            builder.append("{\"\$in\":[")

            departmentFilterPojo.selectCategoryList?.forEachIndexed { index, categoryList ->
                if (index == 0) {
                    builder.append("\"")
                    builder.append(categoryList.id)
                    builder.append("\"")
                } else {
                    builder.append(", \"")
                    builder.append(categoryList.id)
                    builder.append("\"")
                }
            }

            // A trailing comma is written only when a brand or origin block will follow this one.
            if (departmentFilterPojo.isBrands && !departmentFilterPojo.selectedBrands.isNullOrEmpty()) {
                builder.append("]},")
            } else if (departmentFilterPojo.isOrigin && !departmentFilterPojo.selectedCountries.isNullOrEmpty()) {
                builder.append("]},")
            } else {
                builder.append("]}")
            }
        }

        // A single tapped category pill produces the same categories.id key with just one id.
        if (departmentFilterPojo.isSelectCategoryItem && departmentFilterPojo.selectCategoryItem != null) {
            builder.append("\"categories.id\":")
            builder.append("{\"\$in\":[")

            builder.append("\"")
            builder.append(departmentFilterPojo.selectCategoryItem?.id)
            builder.append("\"")

            if (departmentFilterPojo.isBrands && !departmentFilterPojo.selectedBrands.isNullOrEmpty()) {
                builder.append("]},")
            } else if (departmentFilterPojo.isOrigin && !departmentFilterPojo.selectedCountries.isNullOrEmpty()) {
                builder.append("]},")
            } else {
                builder.append("]}")
            }
        }

        // Brand ids are quoted strings joined by ", ". A comma follows the block only when the
        // origin block comes next.
        if (departmentFilterPojo.isBrands && !departmentFilterPojo.selectedBrands.isNullOrEmpty()) {
            builder.append("\"brand.id\":")
            builder.append("{\"\$in\":[")
            departmentFilterPojo.selectedBrands?.forEachIndexed { index, brandList ->
                if (index == 0) {
                    builder.append("\"")
                    builder.append(brandList)
                    builder.append("\"")
                } else {
                    builder.append(", \"")
                    builder.append(brandList)
                    builder.append("\"")
                }
            }
            if (departmentFilterPojo.isOrigin && !departmentFilterPojo.selectedCountries.isNullOrEmpty()) {
                builder.append("]},")
            } else {
                builder.append("]}")
            }
        }

        // Country tag ids are written without quotes. For example, tags 3 and 9 give
        // "brand.country_tag_id":{"$in":[3, 9]}.
        if (departmentFilterPojo.isOrigin && !departmentFilterPojo.selectedCountries.isNullOrEmpty()) {
            builder.append("\"brand.country_tag_id\":")
            builder.append("{\"\$in\":[")
            departmentFilterPojo.selectedCountries?.forEachIndexed { index, selectedCountries ->
                if (index == 0) {
                    builder.append(selectedCountries.countryTagId)
                } else {
                    builder.append(", ")
                    builder.append(selectedCountries.countryTagId)
                    builder.append("")
                }
            }
            builder.append("]}")
        }
        builder.append("}")

        map["filter"] = builder.toString()
        // A limit of 10 pairs with skip = page * 10. For example, page 2 asks for items 20 to 29.
        map["limit"] = "10"
        map["skip"] = (page * 10).toString()
        return map
    }

    /**
     * The pill row is shown whenever data arrives, regardless of filter state.
     */
    private fun hideLoading() {
        binding.errorView.hideLoading()
        binding.recyclerWishlist.visibility = View.VISIBLE
        binding.filterPillsRelativeLayout.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.errorView.showLoading()
        binding.recyclerWishlist.visibility = View.GONE
        hideViewWhenFilterApplied()
    }

    /**
     * An empty result under a filter keeps the pills and shows the filter-specific empty text. An
     * unfiltered empty result hides them and shows the empty-wishlist text.
     */
    private fun showEmptyView() {
        binding.errorView.visibility = View.VISIBLE
        if (isFilterApplied) {
            binding.filterPillsRelativeLayout.visibility = View.VISIBLE
            binding.errorView.showEmptyViewWishList(getString(R.string.empty_text_wishlist_filter))
        } else {
            binding.filterPillsRelativeLayout.visibility = View.GONE
            binding.errorView.showEmptyViewWishList(getString(R.string.wishlist_empty_product))
        }
    }

    /**
     * Total from the count API. updateProductCount lowers it by one on each single removal.
     */
    private var productCount = 0
    /**
     * Pill visibility follows the filter state, and the view always shows the error_general text.
     */
    private fun showError(message: String?) {
        hideViewWhenFilterApplied()
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setErrorMessage(resources.getString(R.string.error_general))
    }

    private fun initView() {

        // Reads the isCollectionExist extra. When it is missing, the value is false and
        // add-to-collection opens the create-collection flow.
        val bundle = intent
        if (bundle != null) {
            val mBundle = bundle.extras
            mBundle?.apply {
                isCollectionExist = getBoolean("isCollectionExist")
            }
        }

        mAdapter = ProductGenericAdapter(
            500,
            binding.recyclerWishlist,
            mDataList,
            this
        )
        binding.recyclerWishlist.adapter = mAdapter

        binding.recyclerWishlist.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
        // Listeners are attached after mAdapter exists because every handler reads it.
        clickListener()
    }

    private var selectedProductCount = 0

    @SuppressLint("NotifyDataSetChanged")
    private fun clickListener() {

        // Enters selection mode. The count label switches to the number of products already
        // flagged as selected.
        binding.selectProductText.setOnClickListener {
            isSelectAll = false
            mAdapter?.wishListSelect = true
            mAdapter?.notifyDataSetChanged()
            binding.selectAllProductText.text = resources.getString(R.string.select_all)
            binding.selectAllProductText.visibility = View.VISIBLE
            binding.cancelProductText.visibility = View.VISIBLE
            binding.lineverticle.visibility = View.VISIBLE
            binding.selectProductText.visibility = View.GONE
            setSelectedProducts()
        }

        // Toggles select-all. checkIfAnySelected then recounts the label and shows or hides the
        // remove bar.
        binding.selectAllProductText.setOnClickListener {
            if (isSelectAll) {
                binding.selectAllProductText.text = resources.getString(R.string.select_all)
                setSelectedProducts()
                changeAllSelections(false)
                isSelectAll = false
            } else {
                binding.selectAllProductText.text = resources.getString(R.string.deselect_all)
                changeAllSelections(true)
                isSelectAll = true
            }
            checkIfAnySelected()
        }

        binding.cancelProductText.setOnClickListener {
            resetSelectionText()
        }

        binding.btmRemove.setOnClickListener {
            openRemoveAlertDialog()
        }

        // Collects the selected products. If any is classified egift, the warning is shown and no
        // collection sheet opens; showSnackBarOnly leaves the selection intact so the user can
        // adjust it.
        binding.btnAddToCollection.setOnClickListener {
            selectedList = arrayListOf()
            mAdapter?.dataSet!!.forEach {
                if (it?.isSelectedWishlist == true) {
                    if (it.classification?.equals(
                            "egift",
                            true
                        ) == true
                    ) {
                        showSnackBarOnly(
                            getString(R.string.egift_collection_warning),
                            R.drawable.ic_warning
                        )
                        return@setOnClickListener
                    }
                    selectedList?.add(it)
                }
            }
            // The isCollectionExist intent flag decides between picking an existing collection and
            // creating a new one.
            if (isCollectionExist)
                openSelectCollectionBottom()
            else
                openCreateCollection()
        }

        // This one button either resets the filters, when its label equals reset_filter_1, or goes
        // to the main screen.
        binding.errorView.findViewById<TextView>(R.id.txtShopNow).setOnClickListener {
            if (binding.errorView.findViewById<TextView>(R.id.txtShopNow).text.toString().trim()
                    .equals(getString(R.string.reset_filter_1), true)
            ) {
                resetFilter()
            } else {
                val intent = Intent(this, SocoActivity::class.java)
                intent.putExtra("continue_shopping", true)
                // CLEAR_TASK together with NEW_TASK drops the existing back stack, so SocoActivity
                // becomes the task root.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
        }

        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // Categories are refetched only if they never loaded, because
                // setCategoryDataOnPills appends pills and would duplicate them.
                if (categoriesList.size <= 0) {
                    hitCategoryApi()
                }
                hitWishListProductApi(false)
            }
        })
    }

    /**
     * The picker reports its choice through onSelect.
     */
    private fun openSelectCollectionBottom() {
        BottomSheetSelectCollection.show(this).apply {
            setListener(this@WishListActivity)
            setViewModel(this@WishListActivity.viewModel)
        }
    }

    private var isSelectAll = false

    /**
     * selectedList already holds the chosen products, so clearing their selection flags here does
     * not empty it.
     */
    private fun openCreateCollection() {
        cancelAllSelection()
        CreateCollectionBottomSheetFragment.show(
            this, true,
            isWishlist = true, selectedProducts = selectedList
        )
    }

    /**
     * The dialog is shown first and its message is filled in afterwards. The message counts the
     * selected products, each sent with its default combination id.
     */
    private fun openRemoveAlertDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyCustomTheme)
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.dialog_remove_wishlist, null)
        val txtRemove = layout.findViewById<TextViewBrandon>(R.id.txt_remove)
        val descDialog = layout.findViewById<TextViewBrandon>(R.id.desc_dialog)
        val txtCancel = layout.findViewById<TextViewBrandon>(R.id.txt_cancel)

        builder.setView(layout)
        builder.setCancelable(true)
        val alertDialog = builder.create()
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.show()

        val wishListProducts: ArrayList<WishListUpdateData> = ArrayList()
        mAdapter?.dataSet!!.forEach {
            if (it?.isSelectedWishlist == true) {
                wishListProducts.add(
                    WishListUpdateData(
                        product_id = it.id.toString(),
                        product_combination_id = it.default_combination?._id
                    )
                )
            }
        }

        val builder3 = SpannableStringBuilder()
        val text1 = Utils.makeStringBold(wishListProducts.size.toString())
        val alertMessageStr = if (wishListProducts.size > 1) {
            resources.getString(R.string.are_you_sure_want_to_remove_msg_1)
        } else {
            resources.getString(R.string.are_you_sure_want_to_remove_msg)
        }
        // Both message templates must contain the literal word number. The text is split around it
        // and the bolded count is inserted between the halves; for example, 3 selected products
        // use the plural template.
        val alertMessage = alertMessageStr.split("number")
        builder3.append("${alertMessage[0]}").append(text1).append("${alertMessage[1]}")
        descDialog.text = builder3

        txtRemove.setOnClickListener {
            sendProductsToWishList(wishListProducts)
            alertDialog.dismiss()
        }

        txtCancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * Sends a bulk request with action "remove". isSingle marks the add-to-bag path, which clears
     * eventSaved and shows the saved_to_bag message instead of the removal message. Statuses other
     * than SUCCESS and ERROR do nothing.
     */
    private fun sendProductsToWishList(
        wishListProducts: ArrayList<WishListUpdateData>,
        isSingle: Boolean = false,
    ) {
        viewModel.updateBulkWishList(
            WishListProducts(
                products = wishListProducts,
                action = "remove"
            )
        ).observe(this) { response ->
            when (response?.status) {
                ResponseStatus.SUCCESS -> {
                    if (isSingle) {
                        eventSaved = null
                    }
                    // Set before the reload so the pill row stays visible while the list refreshes
                    // from page 0.
                    isResetAndRemove = true
                    hitWishListProductApi(false)
                    if (isSingle) {
                        showSnackBar(
                            resources.getString(R.string.saved_to_bag),
                            R.drawable.ic_check_noti
                        )
                    } else {
                        showSnackBar(
                            resources.getString(R.string.single_product_removed),
                            R.drawable.ic_check_circle_green
                        )
                    }
                }
                ResponseStatus.ERROR -> {
                    showSnackBar(
                        resources.getString(R.string.bulk_product_remove_error),
                        R.drawable.ic_warning
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     * Recounts the selection and shows the remove bar as soon as one selected item is found. If
     * none is found, it restores the select-all label and hides the bar. An empty data set changes
     * nothing.
     */
    private fun checkIfAnySelected() {
        if (!mAdapter?.dataSet.isNullOrEmpty()) {
            setSelectedProducts()
            mAdapter?.dataSet?.forEach {
                if (it?.isSelectedWishlist == true) {
                    binding.btmRemoveLayout.visibility = View.VISIBLE
                    return
                }
            }
            if (binding.selectAllProductText.text.equals(resources.getString(R.string.deselect_all)))
                binding.selectAllProductText.text = resources.getString(R.string.select_all)
            isSelectAll = false
            binding.btmRemoveLayout.visibility = View.GONE
        }
    }

    /**
     * Replaces the total-count label with the product_select text until resetSelectionText
     * restores it.
     */
    private fun setSelectedProducts() {
        selectedProductCount = 0
        mAdapter?.dataSet!!.forEach {
            if (it?.isSelectedWishlist == true) {
                selectedProductCount += 1
            }
        }
        binding.allProductText.text = getString(R.string.product_select, selectedProductCount)
    }

    @SuppressLint("SetTextI18n")
    private fun setProductCountOnView() {
        if (departmentFilterPojo.isSelectCategoryList || departmentFilterPojo.isBrands || departmentFilterPojo.isOrigin) {
            setCountViewText = getString(R.string.all_product)
        }
        // Trace: with prefix all_product and a count of 1, the label is written and then rewritten
        // with all_product_. A later count of 3 switches the prefix back to all_product first.
        if (setCountViewText == getString(R.string.all_product_) && productCount != 1) {
            setCountViewText = getString(R.string.all_product)
        }
        binding.allProductText.text = "$setCountViewText ($productCount)"

        if (setCountViewText == getString(R.string.all_product) && productCount == 1) {
            setCountViewText = getString(R.string.all_product_)
            binding.allProductText.text = "$setCountViewText ($productCount)"
        }

        // The select button appears only when there is at least one product. The select-all,
        // cancel and divider views always start hidden here.
        if (productCount > 0) {
            binding.selectProductText.visibility = View.VISIBLE
            binding.selectAllProductText.visibility = View.GONE
            binding.cancelProductText.visibility = View.GONE
            binding.lineverticle.visibility = View.GONE
        } else {
            binding.selectProductText.visibility = View.GONE
            binding.selectAllProductText.visibility = View.GONE
            binding.cancelProductText.visibility = View.GONE
            binding.lineverticle.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun changeAllSelections(isAllSelected: Boolean) {
        if (!mAdapter?.dataSet.isNullOrEmpty()) {
            mAdapter?.dataSet?.forEach {
                it?.isSelectedWishlist = isAllSelected
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    private var mAdapter: ProductGenericAdapter? = null

    /**
     * Only ERROR counts as a failure. SUCCESS, any other status and null all return true, and the
     * caller then inspects the data.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            showError(message)
            return false
        }
        return true
    }

    /**
     * The departmentFilterPojo parameter shadows the field, and getSelectedFilter reads the field.
     * For every button type, the filter is marked applied and the list reloads from page 0.
     */
    override fun onClickButtonListener(
        dialog: BottomSheetDialogFragment?,
        departmentFilterPojo: DepartmentFilterPojo?, buttonType: Int,
    ) {
        if (buttonType == BottomSheetFilterCategoriesWishlist.TYPE_APPLY) {
            // Apply marks the categories pill selected only for a non-empty list. Otherwise the
            // pill is unselected and the stored category list is cleared.
            if (departmentFilterPojo != null && departmentFilterPojo.isSelectCategoryList) {
                if (!departmentFilterPojo.selectCategoryList.isNullOrEmpty()) {
                    notifiedFilterPills(
                        FilterPills.TYPE_CATEGORIES,
                        childrenTypeCategories, true
                    )
                } else {
                    notifiedFilterPills(
                        FilterPills.TYPE_CATEGORIES,
                        childrenTypeCategories, false
                    )
                    resetSelectedItemOfCategoryList()
                }
            } else {
                notifiedFilterPills(
                    FilterPills.TYPE_CATEGORIES,
                    childrenTypeCategories, false
                )
                resetSelectedItemOfCategoryList()
            }
            dialog?.dismiss()
        } else if (buttonType == BottomSheetFilterCategoriesWishlist.TYPE_RESET) {
            // Reset clears the category state only when the sheet's object reports no category
            // list selected.
            if (departmentFilterPojo != null && !departmentFilterPojo.isSelectCategoryList) {
                notifiedFilterPills(
                    FilterPills.TYPE_CATEGORIES,
                    childrenTypeCategories, false
                )
                resetSelectedItemOfCategoryList()
            }
        }
        isFilterApplied = true
        hitWishListProductApi(false)
    }

    /**
     * Builds a new pill adapter over a fresh getFilterList. Taps are ignored while selection mode
     * is on, and also while mAdapter is null, because null is not equal to false.
     */
    private fun setFilterOnRecycleView() {
        filterList = getFilterList()
        wishlistFilterPillsAdapter = filterList?.let { list ->
            WishlistFilterPillsAdapter(list) { filterTextName, filterTypeChildren, position ->
                if (mAdapter?.wishListSelect == false) {
                    selectedPillPos = position
                    showBottomSheetClickOnFilter(filterTextName, filterTypeChildren)
                }
            }
        }?.apply {
            // notifyItemChanged reaches onItemRangeChanged, so every single-pill replacement
            // re-runs checkSelectionOfPills.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    super.onItemRangeChanged(positionStart, itemCount)
                    wishlistFilterPillsAdapter?.checkSelectionOfPills()
                }
            })
        }
        binding.filterRecycler.adapter = wishlistFilterPillsAdapter
        // The cache size uses the item count at build time, before category pills are appended.
        binding.filterRecycler.setItemViewCacheSize(wishlistFilterPillsAdapter?.itemCount ?: 0)
    }

    /**
     * Dispatches by pill text. TYPE_BRAND and TYPE_CATEGORIES hold the label strings set by
     * setWishListPillsByDefault.
     */
    private fun showBottomSheetClickOnFilter(
        filterTypeName: String?, filterTypeChildren: Children,
    ) {
        if (filterTypeName == FilterPills.TYPE_BRAND) {
            brandFilterType()
        } else if (filterTypeName == FilterPills.TYPE_CATEGORIES) {
            showBottomSheetOfCategories()
        } else if (filterTypeName == FilterPills.TYPE_CANCEL) {
            resetFilter()
        } else if (filterTypeName == FilterPills.TYPE_CATEGORIES_NAME) {
            // Tapping a category pill makes its name the prefix of the count label and filters the
            // list to that one category.
            setCountViewText = filterTypeChildren.name.toString()
            notifiedFilterPills(
                FilterPills.TYPE_CATEGORIES_NAME,
                filterTypeChildren, true
            )
            isFilterApplied = true
            hitWishListProductApi(false)
        }
    }

    /**
     * Passes the current filter to the brand/origin screen. Its answer arrives in
     * launchOnActivityResult.
     */
    private fun brandFilterType() {
        val intent = CommonBrandOriginActivity.newIntent(
            this,
            filters = departmentFilterPojo,
            comingFrom = "Wishlist Page"
        )
        launchOnActivityResult.launch(intent)
    }

    private fun showBottomSheetOfCategories() {
        BottomSheetFilterCategoriesWishlist.show(
            this, categoriesList,
            departmentFilterPojo
        )?.apply {
            setCallbackListener(this@WishListActivity)
        }
    }

    /**
     * A single-category pill clears the brand, categories and other category pills and their
     * filter data, so it becomes the only filter. A brand or categories pill clears every
     * single-category pill and selectCategoryItem.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun notifiedFilterPills(
        pillsType: String, filterTypeChildren: Children,
        isSelected: Boolean,
    ) {
        filterList?.let { filterList ->
            wishlistFilterPillsAdapter?.let {
                if (pillsType == FilterPills.TYPE_CATEGORIES_NAME) {

                    filterList.forEach { filterMapChildren ->
                        if (filterMapChildren.filterText == FilterPills.TYPE_CATEGORIES_NAME ||
                            filterMapChildren.filterText == FilterPills.TYPE_CATEGORIES ||
                            filterMapChildren.filterText == FilterPills.TYPE_BRAND) {
                            filterMapChildren.isSelected = false
                        }

                        if (filterMapChildren.filterText == FilterPills.TYPE_CATEGORIES) {
                            resetSelectedItemOfCategoryList()
                        }

                        if (filterMapChildren.filterText == FilterPills.TYPE_BRAND) {
                            resetSelectedItemOfBrandAndOrigin()
                        }
                    }

                    departmentFilterPojo.selectCategoryItem = filterTypeChildren
                    departmentFilterPojo.isSelectCategoryItem = true

                    it.notifyDataSetChanged()
                } else if (pillsType == FilterPills.TYPE_CATEGORIES
                    || pillsType == FilterPills.TYPE_BRAND)
                {
                    filterList.forEach { filterMapChildren ->
                        if (filterMapChildren.filterText == FilterPills.TYPE_CATEGORIES_NAME) {
                            filterMapChildren.isSelected = false
                        }
                    }

                    it.notifyDataSetChanged()
                    departmentFilterPojo.selectCategoryItem = Children()
                    departmentFilterPojo.isSelectCategoryItem = false
                }

                // The pill at selectedPillPos is replaced with a new entry carrying the new
                // selected state. For example, tapping the category pill at index 5 replaces
                // filterList[5].
                filterList[selectedPillPos] = FilterMapChildren(
                    pillsType,
                    filterTypeChildren,
                    isSelected = isSelected
                )

                it.notifyItemChanged(selectedPillPos)
            }
        }
    }

    /**
     * Runs only when filterList exists. Category flags are cleared on the old filter object before
     * the new one replaces it, because the isSelected flags on categoriesList persist. The pill
     * list is rebuilt and re-filled with category pills, and the list reloads from page 0.
     */
    private fun resetFilter() {
        filterList?.apply {
            setWishListPillsByDefault()
            binding.filterRecycler.invalidate()

            resetSelectedItemOfCategoryList()
            setFilterOnRecycleView()
            setCategoryDataOnPills()

            departmentFilterPojo = DepartmentFilterPojo()

            setCountViewText = getString(R.string.all_product)
            isFilterApplied = false
            isResetAndRemove = true

            hitWishListProductApi(false)
        }
    }

    /**
     * FilterPills.TYPE_BRAND and TYPE_CATEGORIES are assigned here, so every pill comparison uses
     * these label strings.
     */
    private fun setWishListPillsByDefault() {
        FilterPills.TYPE_BRAND = allBrands
        FilterPills.TYPE_CATEGORIES = allCategories
    }

    /**
     * Also clears isSelected on every loaded category, because those objects outlive any single
     * filter object.
     */
    private fun resetSelectedItemOfCategoryList() {
        departmentFilterPojo.isSelectCategoryList = false
        departmentFilterPojo.selectCategoryList = arrayListOf()
        if (categoriesList.isNotEmpty()) {
            categoriesList.forEach {
                it.isSelected = false
            }
        }
    }

    private fun resetSelectedItemOfBrandAndOrigin() {
        departmentFilterPojo.isBrands = false
        departmentFilterPojo.isOrigin = false
        departmentFilterPojo.selectedBrands = arrayListOf()
        departmentFilterPojo.selectedCountries = arrayListOf()
    }

    /**
     * The launcher is registered as a property initializer, so registration happens before the
     * activity starts, as registerForActivityResult requires.
     */
    private val launchOnActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == CommonBrandOriginActivity.RESULT_CODE) {
                val data: Intent? = it.data
                // Only a RESULT_CODE result carrying FILTER_POJO is used. API 33 and later use the
                // typed getParcelableExtra; older versions use a safe cast.
                if (data != null && data.hasExtra("FILTER_POJO")) {
                    val filterPojo = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                    }
                    // A missing or mistyped extra becomes an empty filter. The brand pill is
                    // marked selected when either brands or origins are set.
                    departmentFilterPojo = filterPojo ?: DepartmentFilterPojo()
                    if (departmentFilterPojo.isBrands || departmentFilterPojo.isOrigin) {
                        notifiedFilterPills(FilterPills.TYPE_BRAND, childrenTypeBrand, true)
                    } else {
                        notifiedFilterPills(FilterPills.TYPE_BRAND, childrenTypeBrand, false)
                    }
                    isFilterApplied = true
                    hitWishListProductApi(false)
                }
            }
        }

    /**
     * An empty collection id falls through to the create-collection sheet with the products
     * collected earlier.
     */
    override fun onSelect(dialog: BottomSheetSelectCollection, collectionId: String?) {
        if (!collectionId.isNullOrEmpty())
            addProducts(collectionId, dialog)
        else
            CreateCollectionBottomSheetFragment.show(
                this,
                true, isWishlist = true, selectedProducts = selectedList
            )
    }

    /**
     * Sends each selected product's id, name, brand name and first image url, or "" when it has no
     * images. A single egift product cancels the whole request and closes the picker with a
     * warning.
     */
    private fun addProducts(collectionId: String?, dialog: BottomSheetSelectCollection) {
        binding.errorView.showLoading()
        var isEgift = false
        val mArrayList = arrayListOf<ProductsData>()
        mAdapter?.dataSet!!.forEach {
            if (it?.isSelectedWishlist == true) {
                val image = if (!it.images.isNullOrEmpty())
                    it.images!![0]?.url.toString()
                else ""
                mArrayList.add(
                    ProductsData(
                        id = it.id.toString(),
                        name = it.name,
                        image = image, manufacture_name = it.brand?.name
                    )
                )
                if (it.classification?.equals("egift", true) == true) {
                    isEgift = true
                }
            }
        }

        if (isEgift) {
            dialog.dismiss()
            binding.errorView.hideLoading()
            showSnackBar(getString(R.string.egift_collection_warning), R.drawable.ic_warning)
        } else {
            val addProductsPojo = AddProductsPojo(mArrayList)
            collectionId?.let {
                // On success, the picker closes and selection mode ends. On error, only a warning
                // is shown and the picker stays open.
                viewModel.addMoreProduct(it, addProductsPojo).observe(this@WishListActivity) { response ->
                    binding.errorView.hideLoading()
                    if (response?.status == ResponseStatus.SUCCESS) {
                        dialog.dismiss()
                        resetSelectionText()
                        showSnackBar(
                            resources.getString(R.string.produk_berhasil_collection),
                            R.drawable.ic_check_circle_green
                        )
                    } else if (response?.status == ResponseStatus.ERROR) {
                        showSnackBar(resources.getString(R.string.error_general), R.drawable.ic_warning)
                    }
                }
            }
        }
    }

    /**
     * After a collection is created from the add-product flow, selection mode ends and a
     * confirmation popup is shown.
     */
    @Subscribe
    fun actionSubscribe(messageEvent: MessageEvent) {
        when (messageEvent.statustr) {
            MessageEvent.CREATE_COLLECTION_FROM_ADD_PRODUCT -> {
                resetSelectionText()
                showPopupToast(resources.getString(R.string.produk_berhasil_collection))
            }
        }
    }

    /* For CountView on Top */
    internal fun resetSelectionText() {
        binding.allProductText.text = "$setCountViewText ($productCount)"
        selectedProductCount = 0
        cancelAllSelection()
        isSelectAll = false
    }

    @SuppressLint("SetTextI18n")
    private fun updateProductCount() {
        --productCount
        if (productCount > 0) {
            binding.allProductText.visibility = View.VISIBLE
            binding.allProductText.text = "$setCountViewText ($productCount)"

            if (setCountViewText == getString(R.string.all_product) && productCount == 1) {
                setCountViewText = getString(R.string.all_product_)
                binding.allProductText.text = "$setCountViewText ($productCount)"
            }
        } else {
            binding.allProductText.visibility = View.INVISIBLE
        }
    }

    /**
     * Keeps the previous icon. The text changes only for a non-empty message, and each call
     * schedules a hide after 2000 ms.
     */
    fun showPopupToast(givenMsg: String? = null) {
        binding.cardViewPopupMsg.visibility = View.VISIBLE
        binding.ivClose.setOnClickListener {
            binding.cardViewPopupMsg.visibility = View.GONE
        }
        binding.btmRemoveLayout.visibility = View.GONE
        if (!givenMsg.isNullOrEmpty()) {
            binding.errorTextMessage.text = givenMsg
        }
        Handler(Looper.getMainLooper()).postDelayed({
            binding.cardViewPopupMsg.visibility = View.GONE
        }, 2000)
    }

    private fun cancelAllSelection() {
        binding.selectAllProductText.visibility = View.GONE
        binding.cancelProductText.visibility = View.GONE
        binding.lineverticle.visibility = View.GONE
        binding.selectProductText.visibility = View.VISIBLE
        binding.btmRemoveLayout.visibility = View.GONE
        mAdapter?.wishListSelect = false
        changeAllSelections(false)
    }

    /**
     * Besides the popup, this also leaves selection mode and clears every selection flag.
     */
    internal fun showSnackBar(msg: String, img: Int) {
        binding.cardViewPopupMsg.visibility = View.VISIBLE
        binding.ivClose.setOnClickListener {
            binding.cardViewPopupMsg.visibility = View.GONE
        }
        binding.errorTextMessage.text = msg
        binding.errorImage.setImageResource(img)
        Handler(Looper.getMainLooper()).postDelayed({
            binding.cardViewPopupMsg.visibility = View.GONE
        }, 2000)

        binding.selectAllProductText.visibility = View.GONE
        binding.cancelProductText.visibility = View.GONE
        binding.lineverticle.visibility = View.GONE
        binding.selectProductText.visibility = View.VISIBLE
        binding.btmRemoveLayout.visibility = View.GONE
        mAdapter?.wishListSelect = false
        changeAllSelections(false)
    }

    /**
     * Shows the same timed popup but leaves selection mode untouched.
     */
    private fun showSnackBarOnly(msg: String, img: Int) {
        binding.cardViewPopupMsg.visibility = View.VISIBLE
        binding.ivClose.setOnClickListener {
            binding.cardViewPopupMsg.visibility = View.GONE
        }
        binding.errorTextMessage.text = msg
        binding.errorImage.setImageResource(img)
        Handler(Looper.getMainLooper()).postDelayed({
            binding.cardViewPopupMsg.visibility = View.GONE
        }, 2000)
    }

    /**
     * Runs on the main thread so it can touch views. The pref_notif_counter tag is ignored, and
     * the bag badge is hidden when the counter is null or 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        val tag = event.tag
        if (tag == "pref_notif_counter") {
        } else if (tag == "key_total_cart_items_count") {
            binding.toolbarContent.viewHolder.txtNotifMyBag.text = "${event.counter}"
            val counter = event.counter
            binding.toolbarContent.viewHolder.txtNotifMyBag.visibility =
                if ((counter != null && counter > 0)) View.VISIBLE else View.GONE
        }
    }

    /**
     * The page is stored before the request so getSelectedFilter computes the right skip. Fewer
     * than 10 items means the first page was already partial, so load-more is turned off; for
     * example, 7 items stop paging.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9) {
            hitWishListProductApi(true)
        } else {
            mAdapter?.isLoadMoreEnabled(false)
        }
    }

    private fun setToolbarSoco() {
        binding.toolbarContent.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbarContent.isToolbarLine(false)
        binding.toolbarContent.setTitle(resources.getString(R.string.all_wishlist))

        binding.toolbarContent.viewHolder.frameMyBag.visibility = View.VISIBLE
        binding.toolbarContent.viewHolder.frameMyBag.setOnClickListener {
            startActivity(Intent(this, MyBagActivity::class.java))
        }
        binding.toolbarContent.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    /**
     * Three cases: a non-null isSelection updates one item's selection, isWishList reloads from
     * page 0, and anything else removes one item locally without a request.
     */
    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onWishListEvent(event: WishListEvent) {
        if (event.isSelection != null) {
            mAdapter?.notifyItemForSelection(event)
            checkIfAnySelected()
        } else if (event.isWishList) {
            hitWishListProductApi(false)
        } else {
            removeSingleItem(event.productId)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun removeSingleItem(productId: Int) {
        val product = Product(productId)
        mAdapter?.apply {
            removeItem(product)
            notifyDataSetChanged()
        }
        updateProductCount()
        if (mAdapter?.itemCount == 0) {
            hideViewWhenFilterApplied()
            binding.errorView.showEmptyViewWishList(getString(R.string.wishlist_empty_product))
        }
    }

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onWishListAddToBagEvent(event: WishListAddToBagEvent) {
        if (event.viewType == R.string.add_to_bag) {
            eventSaved = event
            val wishListProducts: ArrayList<WishListUpdateData> = ArrayList()
            wishListProducts.add(
                WishListUpdateData(
                    product_id = event.productId.toString(),
                    product_combination_id = event.combinationId
                )
            )
            sendProductsToWishList(wishListProducts, true)
        }
    }
}
