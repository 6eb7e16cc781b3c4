/*
 * Loads the user's orders ten at a time through MyShoppingViewModel into MyOrderAdapter, or shows
 * an empty state with a continue-shopping button. A fresh load (first open, pull to refresh, or a
 * new or reset filter) restarts at page 0 and bumps listRequest, so answers from an older load are
 * ignored. onLoadMore asks for further pages under the same request number. The status filter
 * comes back from MyOrdersFilter and is sent only when it names a real status.
 */
package com.belvarel.soco.ui.myshopping.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentMyOrdersBinding
import com.belvarel.soco.model.AllStatusFilterPojo
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.myorder.MyOrderAdapter
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.myshopping.activity.MyOrdersFilter
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.google.gson.JsonObject

/**
 * The orders tab of My shopping: the user's orders newest first, ten a page, pull to refresh. The
 * floating filter opens MyOrdersFilter; the chosen order status is sent as the list filter.
 */
class MyOrdersFragment : Fragment(), LoadMoreAdapter.LoadMoreAdapterListener {
    private lateinit var binding: FragmentMyOrdersBinding
    private lateinit var viewModel: MyShoppingViewModel
    private lateinit var adapter: MyOrderAdapter
    /**
     * Given to the adapter; the empty check on a further page reads it.
     */
    private val orderList: ArrayList<BankTransferResponse> = ArrayList()
    private var filter = AllStatusFilterPojo()
    /**
     * Page index of the next request; the offset sent is page times 10.
     */
    private var page = 0
    /**
     * Counts fresh loads: each observer keeps the number it started with and drops its answer once
     * a newer load has begun.
     */
    private var listRequest = 0

    /**
     * Registered while the fragment is being built, because result launchers must be registered
     * before the fragment is started.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == MyOrdersFilter.RESULT_CODE) {
                @Suppress("DEPRECATION")
                (result.data?.getParcelableExtra<AllStatusFilterPojo>(MyOrdersFilter.FILTER))?.let {
                    filter = it
                    showFilter()
                    getOrders(false)
                }
            }
        }

    companion object {
        fun newInstance(): MyOrdersFragment = MyOrdersFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        adapter = MyOrderAdapter(requireActivity(), binding.orderRecyclerView, orderList, this)
        binding.orderRecyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { getOrders(false) }
        binding.floatingFilter.setOnClickListener {
            filterLauncher.launch(MyOrdersFilter.newIntent(requireContext(), filter))
        }
        binding.emptyStateBtn.setOnClickListener {
            val intent = Intent(requireContext(), SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            // Clearing the task makes the new SocoActivity the only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        showFilter()
        binding.errorView.showLoading()
        getOrders(false)
    }

    /**
     * Drops the chosen filters; the list is reloaded only when a filter was set.
     */
    fun onChangeResetFilter() {
        if (filter == AllStatusFilterPojo()) return
        filter = AllStatusFilterPojo()
        // Before the view exists only the field changes, and onViewCreated shows and loads it
        // later.
        if (::binding.isInitialized) {
            showFilter()
            getOrders(false)
        }
    }

    private fun showFilter() {
        binding.floatingFilterText.text = filter.active
    }

    /**
     * False for an empty status, the default status or the localized all-status text, compared
     * ignoring case, so none of these sends a filter.
     */
    private fun isStatusFiltered(): Boolean =
        filter.active.isNotEmpty() && !filter.active.equals(AllStatusFilterPojo().active, true) &&
            !filter.active.equals(getString(R.string.all_status), true)

    private fun getOrders(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 0
            listRequest++
        }
        val request = listRequest
        val params = HashMap<String, String>()
        // Page 2 sends skip 20 and limit 10.
        params["skip"] = "" + page * 10
        params["limit"] = "" + 10
        params["sort"] = "-created_at"
        if (isStatusFiltered()) {
            // Sent as a JSON object holding soco_state set to the chosen status.
            params["filter"] = JsonObject().apply { addProperty("soco_state", filter.active) }.toString()
        }
        viewModel.getAllOrder(params).observe(viewLifecycleOwner) {
            if (request != listRequest) return@observe
            binding.errorView.hideLoading()
            binding.swipeRefresh.isRefreshing = false
            // A failed answer is treated like an empty one.
            val list = if (it?.status == ResponseStatus.SUCCESS) it.data else null
            if (!list.isNullOrEmpty()) {
                binding.emptyState.visibility = View.GONE
                binding.orderRecyclerView.visibility = View.VISIBLE
                if (isLoadMore) adapter.addMore(list) else adapter.addNewList(list)
            } else if (isLoadMore && orderList.isNotEmpty()) {
                adapter.isLoadMoreEnabled(false)
            } else {
                // A fresh load with no rows, or a further page with no rows loaded, ends in the
                // empty state.
                adapter.reloadList()
                binding.orderRecyclerView.visibility = View.GONE
                binding.emptyState.visibility = View.VISIBLE
            }
        }
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        // totalItemsCount is the loaded row count: above 9 means at least one full page, so 7
        // orders stop paging and 10 orders ask for page 1.
        if (totalItemsCount > 9) getOrders(true) else adapter.isLoadMoreEnabled(false)
    }
}
