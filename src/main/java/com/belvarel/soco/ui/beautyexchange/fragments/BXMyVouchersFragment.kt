/*
 * Shows one paged list of vouchers. The "from" argument decides which list is shown, and the data
 * is loaded through BeautyExchangeViewModel into BXVoucherAdapter. Arguments are read in onCreate
 * and the adapter is built over dataSet in onViewCreated. The first onResume starts the first
 * load, and onLoadMore asks for later pages at offset page * 10. Outside code calls updateDataSet
 * to mark a voucher as used, remove it from the active list, or reload the list. The fragment
 * checks dataSet when choosing between the error view, a toast and the empty view.
 */
package com.belvarel.soco.ui.beautyexchange.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.MyVoucherTabFragmentBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.bxchange.BXVoucherModel
import com.belvarel.soco.ui.beautyexchange.adapter.BXVoucherAdapter
import com.belvarel.soco.ui.beautyexchange.viewmodel.BeautyExchangeViewModel
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus

class BXMyVouchersFragment : Fragment(), LoadMoreAdapter.LoadMoreAdapterListener {

    companion object {
        fun newInstance(from: String): BXMyVouchersFragment {
            val args = Bundle()
            args.putString("from", from)

            val fragment = BXMyVouchersFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding : MyVoucherTabFragmentBinding

    private var from: String = ""
    private var isFilterApplied: Boolean = false
    private var isActive: Boolean = false
    private var isFragmentInitialized: Boolean = false

    private var dataSet = ArrayList<BXVoucherModel>()

    private lateinit var adapter: BXVoucherAdapter
    private var page = 0
    private lateinit var viewModel : BeautyExchangeViewModel

    private lateinit var ctx: Context

    /**
     * Returns false only for ERROR. If nothing is listed yet, the error view shows the failure.
     * Otherwise a toast shows the message and the rows already shown stay visible. Every other
     * status returns true.
     */
    private fun checkForError(status: ResponseStatus, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            if (dataSet.isEmpty()) {
                binding.errorView.setErrorMessage()
            } else {
                Utils.showToast(ctx, message)
            }
            return false
        }
        return true
    }

    /**
     * A fresh load sets page back to 0 and clears the adapter's list before fetching. The offset
     * sent is page * 10, so page 3 asks for the rows from offset 30. Each call starts a new
     * observation owned by this fragment.
     */
    private fun getData(loadMore: Boolean) {

        if (!loadMore) {
            page = 0
            adapter.dataSet?.clear()
        }

        viewModel.getBXVouchers(isFilterApplied, isActive, page * 10).observe(this) {
            hideLoading()
            if (it != null) {
                if (checkForError(it.status, it.message)) {
                    if (it.data.isNullOrEmpty()) {
                        // An empty result during load-more, with rows already shown, marks the end
                        // of the list, so load-more is turned off. An empty first load shows the
                        // empty view instead.
                        if (dataSet.isNotEmpty() && loadMore) {
                            adapter.isLoadMoreEnabled(false)
                        } else
                            showEmptyView()
                    } else {
                        if (loadMore)
                            adapter.addMore(it.data)
                        else
                            adapter.addNewList(it.data)

                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Maps the argument to filter flags, ignoring case. "bx_voucher_all" gives no filter and not
     * active. "bx_voucher_active" gives filtered and active. Any other value gives filtered and
     * not active. A missing argument becomes the text "null" through toString, so it also falls
     * into that last branch.
     */
    private fun getDataFromBundle() {
        val arguments = arguments

        from = arguments?.getString("from").toString()
        if (from.equals("bx_voucher_all", true)) {
            isFilterApplied = false
            isActive = false
        } else if (from.equals("bx_voucher_active", true)) {
            isFilterApplied = true
            isActive = true
        } else {
            isFilterApplied = true
            isActive = false
        }
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
    }


    private fun showEmptyView() {
        binding.recyclerView.visibility = View.GONE
        binding.errorView.showEmptyWithCustomImageWithFont(
            R.drawable.empty_bx_voucher,
            getString(R.string.empty_txt_bx_voucher)
        )
    }

    private fun showLoading() {
        binding.errorView.showLoadingColor()
    }

    /**
     * The context is kept for toasts and for building the adapter.
     */
    override fun onAttach(context: Context) {
        ctx = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this).get(BeautyExchangeViewModel::class.java)
        getDataFromBundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyVoucherTabFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Saves the page number given by the listener. More than 9 items means at least one full page
     * of 10 has loaded, so the next page is requested; fewer means the list is complete and
     * load-more is turned off.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9)
            getData(true)
        else
            adapter.isLoadMoreEnabled(false)
    }

    /**
     * The flag limits the first load to the first resume, so coming back to this fragment does not
     * fetch again.
     */
    override fun onResume() {
        super.onResume()
        if (!isFragmentInitialized) {
            isFragmentInitialized = true
            showLoading()
            getData(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BXVoucherAdapter(ctx, binding.recyclerView, dataSet, this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Finds the row through BXVoucherModel equality with a new model that holds only the id. For
     * "bx_voucher_all", the matching row is marked used and redrawn. For "bx_voucher_active", the
     * row is removed. Any other value shows loading and reloads from page 0. An id that is not in
     * the list changes nothing in the first two cases.
     */
    fun updateDataSet(voucherId: String, from: String) {

        val model = BXVoucherModel()
        model.id = voucherId

        if (from == "bx_voucher_all") {
            if (dataSet.contains(model)) {
                val index = dataSet.indexOf(model)
                val f = dataSet[index]
                f?.isUsed = true

                adapter.notifyItemChange(f)
            }
        } else if (from == "bx_voucher_active") {
            if (dataSet.contains(model)) {
                val index = dataSet.indexOf(model)
                val f = dataSet[index]
                // When the removed row was the only one, the empty view is shown instead of
                // playing a removal animation.
                if (dataSet.size > 1) {
                    adapter.dataSet?.remove(f)
                    adapter.notifyItemRemoved(index)
                } else {
                    adapter.dataSet?.remove(f)
                    showEmptyView()
                }
            }
        } else {
            showLoading()
            getData(false)
        }
    }

}
