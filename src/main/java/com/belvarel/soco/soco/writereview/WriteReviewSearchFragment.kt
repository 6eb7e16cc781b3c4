/*
 * Shows a product search box above a horizontal list of popular products. Empty text shows the
 * popular list, and any other trimmed text runs a paged search into searchAdapter. Each search
 * captures its keyword so that answers for older keywords are ignored. skip holds the offset of
 * the next page, and onLoadMore moves it forward. The popular list loads when the view is created,
 * and again on retry while the box is empty.
 */
package com.belvarel.soco.soco.writereview

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.ReviewSearchFragmentBinding
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.writereview.adapter.WriteReviewRecentlyAdapter
import com.belvarel.soco.soco.writereview.adapter.WriteReviewSearchAdapter
import com.belvarel.soco.soco.writereview.viewmodel.WriteReviewViewModel
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus

/**
 * First step of writing a review without a chosen product: the user searches for the product, or
 * picks one of the popular products. Picking a row (ProductDropDownContent / WriteReviewProductView)
 * moves the write review flow on.
 */
class WriteReviewSearchFragment : Fragment(), LoadMoreAdapter.LoadMoreAdapterListener {

    /**
     * Set in onAttach, so it is ready before onCreateView and onViewCreated use it.
     */
    private lateinit var ctx: Context
    private lateinit var binding: ReviewSearchFragmentBinding
    private lateinit var viewModel: WriteReviewViewModel
    private lateinit var searchAdapter: WriteReviewSearchAdapter
    /**
     * Backing list given to searchAdapter as its rows; the fragment itself never writes to it.
     */
    private val searchList = ArrayList<Product?>()
    /**
     * Filled in place by getPopularProducts and shown by the horizontal popular adapter.
     */
    private val popularList = ArrayList<Product?>()
    /**
     * The trimmed search text: empty means the popular view is showing, and retry picks its
     * request by this value.
     */
    private var keyword = ""
    /**
     * Item offset sent with each search: 0 for a new keyword and page times PAGE_SIZE for a
     * further page, so page 2 asks from item 20.
     */
    private var skip = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReviewSearchFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[WriteReviewViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeader()
        binding.searchRecyler.layoutManager = LinearLayoutManager(ctx)
        searchAdapter = WriteReviewSearchAdapter(binding.searchRecyler, searchList, this)
        binding.searchRecyler.adapter = searchAdapter
        binding.searchRecyler.visibility = View.GONE

        // The popular list is the recylerView inside the populerProdcuts layout;
        // getPopularProducts looks it up again by id when new data arrives.
        val popularRecycler = binding.populerProdcuts.findViewById<RecyclerView>(R.id.recylerView)
        popularRecycler.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        popularRecycler.adapter = WriteReviewRecentlyAdapter(popularRecycler, popularList, null)
        binding.recentlyBought.visibility = View.GONE

        binding.clearSearch.visibility = View.GONE
        // Emptying the text runs afterTextChanged, which switches back to the popular view.
        binding.clearSearch.setOnClickListener { binding.edSearchProductReview.setText("") }
        binding.edSearchProductReview.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so a box holding only spaces counts as empty and shows the popular
                // list.
                keyword = s?.toString()?.trim() ?: ""
                binding.clearSearch.visibility = if (keyword.isEmpty()) View.GONE else View.VISIBLE
                if (keyword.isEmpty()) {
                    showPopular()
                } else {
                    searchProducts(false)
                }
            }
        })
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                if (keyword.isEmpty()) getPopularProducts() else searchProducts(false)
            }
        })
        getPopularProducts()
    }

    /** Title and progress of the write review flow for this step. */
    fun setHeader() {
        // Returns without changes when the host is any other activity.
        val activity = ctx as? WriteReviewContainerActivity ?: return
        activity.setToolBarTitle(getString(R.string.write_review))
        activity.setProgressBar(0, View.GONE)
    }

    private fun showPopular() {
        binding.searchRecyler.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        // Hides any empty or error view left over from a search.
        binding.errorView.hideLoading()
    }

    private fun getPopularProducts() {
        binding.preLoader.visibility = View.VISIBLE
        viewModel.getPopularProducts().observe(viewLifecycleOwner) { resource ->
            binding.preLoader.visibility = View.GONE
            if (resource?.status == ResponseStatus.SUCCESS) {
                popularList.clear()
                resource.data?.let { popularList.addAll(it) }
                // A successful but empty answer hides the whole popular section, and so does an
                // error.
                binding.populerProdcuts.visibility = if (popularList.isEmpty()) View.GONE else View.VISIBLE
                binding.populerProdcuts.findViewById<RecyclerView>(R.id.recylerView).adapter?.notifyDataSetChanged()
            } else if (resource?.status == ResponseStatus.ERROR) {
                binding.populerProdcuts.visibility = View.GONE
            }
        }
    }

    private fun searchProducts(loadMore: Boolean) {
        // A new search starts from offset 0; a further page keeps the skip that onLoadMore set.
        if (!loadMore) skip = 0
        // Captured so the observer can compare it with the keyword that is current when the answer
        // arrives.
        val searched = keyword
        binding.scrollView.visibility = View.GONE
        binding.searchRecyler.visibility = View.VISIBLE
        // Only a first page shows the full preloader; further pages show none here.
        if (!loadMore) binding.preLoader.visibility = View.VISIBLE
        viewModel.getProductSearch(searched, skip.toString()).observe(viewLifecycleOwner) { resource ->
            // An answer for an older keyword is dropped.
            if (searched != keyword) return@observe
            binding.preLoader.visibility = View.GONE
            when (resource?.status) {
                ResponseStatus.SUCCESS -> {
                    val list = resource.data?.data.orEmpty()
                    if (loadMore) searchAdapter.addMore(list) else searchAdapter.addNewList(list)
                    // A short page ends paging: 7 results stop it, while 10 results leave the next
                    // scroll free to ask from skip 10.
                    if (list.size < PAGE_SIZE) searchAdapter.isLoadMoreEnabled(false)
                    // Only a first page with no rows shows the no-product message; an empty
                    // further page leaves the existing rows shown.
                    if (!loadMore && list.isEmpty()) {
                        binding.errorView.showEmptyView(getString(R.string.no_product_found))
                    } else {
                        binding.errorView.hideLoading()
                    }
                }
                ResponseStatus.ERROR -> {
                    // A failed further page keeps its rows and only stops the adapter's item
                    // loader; a failed first page shows the error with retry.
                    searchAdapter.stopItemLoader()
                    if (!loadMore) binding.errorView.setErrorMessage(resource.message)
                }
                else -> {}
            }
        }
    }

    /**
     * totalItemsCount is the number of rows already loaded: 8 rows stop paging, while 10 rows at
     * page 1 search again from skip 10.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        // Fewer than a full page means the first answer already held everything.
        if (totalItemsCount < PAGE_SIZE) {
            searchAdapter.isLoadMoreEnabled(false)
            return
        }
        skip = page * PAGE_SIZE
        searchProducts(true)
    }

    companion object {
        private const val BACK_TO_PREVIOUS_SCREEN = "back_to_previous_screen"
        private const val IS_VALID = "is_valid"
        private const val IS_EDIT = "is_edit"
        private const val PAGE_SIZE = 10

        /**
         * Stores the three flags in the arguments under the companion's keys.
         */
        fun newInstance(backToPreviousScreen: Boolean, isValid: Boolean, isEdit: Boolean): WriteReviewSearchFragment {
            return WriteReviewSearchFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(BACK_TO_PREVIOUS_SCREEN, backToPreviousScreen)
                    putBoolean(IS_VALID, isValid)
                    putBoolean(IS_EDIT, isEdit)
                }
            }
        }
    }
}
