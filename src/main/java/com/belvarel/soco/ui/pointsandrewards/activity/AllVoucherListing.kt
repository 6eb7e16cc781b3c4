/*
 * Shows one page-by-page list of vouchers for one kind (TYPE, matched against the Sociolla and
 * partner constants of VoucherListingFragment) and one state (SUB_TYPE "VALID", "EXPIRED" or
 * "USED"), both read from the launching intent. onCreate reads the extras, builds the adapter and
 * toolbar title for that kind and state, and then loads the first page. After that,
 * LoadMoreAdapter calls onLoadMore with a page number, which is stored in page and turned into an
 * offset for the view model. Each fetch returns LiveData observed with this activity as owner, and
 * the matching handle…Result method either fills the adapter or switches errorView to its empty or
 * error state.
 */
package com.belvarel.soco.ui.pointsandrewards.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.databinding.ActivityAllVoucherListingBinding
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.voucher.PartnerVoucher
import com.belvarel.soco.model.voucher.VoucherPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.pointsandrewards.adapter.PartnerVoucherAdapter
import com.belvarel.soco.ui.pointsandrewards.adapter.SociollaVoucherAdapter
import com.belvarel.soco.ui.pointsandrewards.fragment.VoucherListingFragment
import com.belvarel.soco.ui.pointsandrewards.viewmodel.VoucherListingViewModel

class AllVoucherListing : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {
    private lateinit var binding: ActivityAllVoucherListingBinding

    private lateinit var partnerVoucherAdapter: PartnerVoucherAdapter
    /**
     * Given to PartnerVoucherAdapter in initViews; handlePartnerVoucherResult reads its emptiness
     * to tell the end of paging apart from an empty listing.
     */
    private val partnerVoucherList = arrayListOf<PartnerVoucher>()

    private lateinit var sociollaVoucherAdapter: SociollaVoucherAdapter
    private val sociollaVoucherList = arrayListOf<VoucherPojo>()

    private lateinit var viewModel: VoucherListingViewModel
    /**
     * Last page number reported by onLoadMore; it stays 0 until the first load-more, so the first
     * request uses offset "0".
     */
    private var page: Int = 0
    private lateinit var subType: String
    /**
     * -1 matches neither kind constant, so with a missing TYPE extra no adapter is built and
     * getData fetches nothing.
     */
    private var type: Int = -1

    companion object {
        private const val SUB_TYPE = "SUB_TYPE"
        private const val TYPE = "TYPE"

        /**
         * Puts both extras, which getDataFromIntent expects; subType is lateinit, so reading it
         * before SUB_TYPE was set throws.
         */
        fun start(ctx: Context, subType: String, type: Int) {
            Intent(ctx, AllVoucherListing::class.java).apply {
                putExtra(SUB_TYPE, subType)
                putExtra(TYPE, type)
                ctx.startActivity(this)
            }
        }
    }

    /**
     * Sends the request to the one of the six view-model fetches that matches type and subType;
     * any other subType string does nothing.
     */
    private fun getData(loadMore: Boolean) {
        when (type) {
            VoucherListingFragment.TYPE_SOCIOLLA -> {
                when (subType) {
                    "VALID" -> getValidDataAndSetObservers(loadMore)
                    "EXPIRED" -> getExpiredDataAndSetObservers(loadMore)
                    "USED" -> getUsedDataAndSetObservers(loadMore)
                }
            }
            VoucherListingFragment.TYPE_PARTNERS -> {
                when (subType) {
                    "VALID" -> getValidPartnerDataAndSetObservers(loadMore)
                    "EXPIRED" -> getExpiredPartnerDataAndSetObservers(loadMore)
                    "USED" -> getUsedPartnerDataAndSetObservers(loadMore)
                }
            }
        }
    }

    /**
     * Must run before initViews and getData, because both of them branch on type and subType.
     */
    private fun getDataFromIntent() {
        intent.extras?.apply {
            if (intent.hasExtra(TYPE)) {
                type = getInt(TYPE, -1)
            }
            if (intent.hasExtra(SUB_TYPE)) {
                subType = getString(SUB_TYPE, "")
            }
        }
    }

    private fun getExpiredDataAndSetObservers(loadMore: Boolean) {
        // The offset is page times 10 as a string, so page 2 asks from offset "20"; the five
        // fetches below use the same step.
        viewModel.getExpiredData((page * 10).toString()).observe(this, { list ->
            handleSociollaVoucherResult(list, loadMore)
        })
    }

    private fun getExpiredPartnerDataAndSetObservers(loadMore: Boolean) {
        viewModel.getExpiredPartnerData((page * 10).toString()).observe(this, { list ->
            handlePartnerVoucherResult(list, loadMore)
        })
    }

    private fun getUsedDataAndSetObservers(loadMore: Boolean) {
        viewModel.getUsedData((page * 10).toString()).observe(this, { list ->
            handleSociollaVoucherResult(list, loadMore)
        })
    }

    private fun getUsedPartnerDataAndSetObservers(loadMore: Boolean) {
        viewModel.getUsedPartnerData((page * 10).toString()).observe(this, { list ->
            handlePartnerVoucherResult(list, loadMore)
        })
    }

    private fun getValidDataAndSetObservers(loadMore: Boolean) {
        viewModel.getValidData((page * 10).toString()).observe(this, { list ->
            handleSociollaVoucherResult(list, loadMore)
        })
    }

    private fun getValidPartnerDataAndSetObservers(loadMore: Boolean) {
        viewModel.getValidPartnerData((page * 10).toString()).observe(this, { list ->
            handlePartnerVoucherResult(list, loadMore)
        })
    }

    /**
     * Null means the fetch failed and shows the general error. A non-empty result is appended on
     * load-more, or else replaces the list, and clears loading. An empty load-more after items
     * were already shown turns paging off. Any other empty result shows the empty view.
     */
    private fun handlePartnerVoucherResult(vouchers: List<PartnerVoucher>?, loadMore: Boolean) {
        if (vouchers != null) {
            if (vouchers.isNotEmpty()) {
                if (loadMore) {
                    partnerVoucherAdapter.addMore(vouchers)
                } else {
                    partnerVoucherAdapter.addNewList(vouchers)
                }
                binding.errorView.hideLoading()
            } else if (partnerVoucherList.isNotEmpty() &&
                loadMore
            ) {
                partnerVoucherAdapter.isLoadMoreEnabled(false)
            } else {
                binding.errorView.showEmptyView()
            }
        } else {
            binding.errorView.setErrorMessage(getString(R.string.error_general))
        }
    }

    /**
     * Same decision order as handlePartnerVoucherResult, applied to the Sociolla adapter and its
     * list.
     */
    private fun handleSociollaVoucherResult(vouchers: List<VoucherPojo>?, loadMore: Boolean) {
        if (vouchers != null) {
            if (vouchers.isNotEmpty()) {
                if (loadMore) {
                    sociollaVoucherAdapter.addMore(vouchers)
                } else {
                    sociollaVoucherAdapter.addNewList(vouchers)
                }
                binding.errorView.hideLoading()
            } else if (sociollaVoucherList.isNotEmpty() &&
                loadMore
            ) {
                sociollaVoucherAdapter.isLoadMoreEnabled(false)
            } else {
                binding.errorView.showEmptyView()
            }
        } else {
            binding.errorView.setErrorMessage(getString(R.string.error_general))
        }
    }

    /**
     * Only the adapter for the current type is created, so the other lateinit adapter stays unset
     * and must not be touched.
     */
    private fun initViews() {
        when (type) {
            VoucherListingFragment.TYPE_SOCIOLLA -> {
                sociollaVoucherAdapter =
                    SociollaVoucherAdapter(subType, binding.recyclerView, sociollaVoucherList, this)
                binding.recyclerView.adapter = sociollaVoucherAdapter
                when (subType) {
                    "VALID" -> {
                        setToolBarTitle("Valid")
                    }
                    "USED" -> {
                        setToolBarTitle("Used")
                    }
                    "EXPIRED" -> {
                        setToolBarTitle("Expired")
                    }
                }
            }
            VoucherListingFragment.TYPE_PARTNERS -> {
                partnerVoucherAdapter =
                    PartnerVoucherAdapter(subType, binding.recyclerView, partnerVoucherList, this)
                binding.recyclerView.adapter = partnerVoucherAdapter
                when (subType) {
                    "VALID" -> {
                        setToolBarTitle("Valid")
                    }
                    "USED" -> {
                        setToolBarTitle("Used")
                    }
                    "EXPIRED" -> {
                        setToolBarTitle("Expired")
                    }
                }
            }
        }
        // A retry after a failed load-more appends its result. Otherwise a successful result
        // replaces the list.
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                binding.errorView.showLoading()
                getData(page > 0)
            }
        })
    }

    private fun setToolBar() {
        // Sets the generic voucher title; initViews later replaces it with the state name when
        // subType matches one of the three states.
        binding.toolbar.setTitle(getString(R.string.voucher))
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                // The left icon only closes this screen, returning to whatever launched it.
                finish()
            }
        })
    }

    private fun setToolBarTitle(title: String) {
        binding.toolbar.setTitle(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before any method below touches binding views.
        binding = ActivityAllVoucherListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(VoucherListingViewModel::class.java)
        getDataFromIntent()
        // Loading is shown up front, and only a non-empty result hides it; the empty view and
        // error message replace it otherwise.
        binding.errorView.showLoading()
        setToolBar()
        initViews()
        // false makes a non-empty first result replace the list instead of appending to it.
        getData(false)
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        // Stored before fetching because every fetch computes its offset from this field.
        this.page = page
        // Paging goes on only when at least 10 items are already shown, one full step of the
        // offset; for example, 7 items means the list is short, so load-more is turned off instead
        // of fetching.
        if (totalItemsCount > 9) {
            getData(true)
        } else {
            when (type) {
                VoucherListingFragment.TYPE_SOCIOLLA -> sociollaVoucherAdapter.isLoadMoreEnabled(false)
                VoucherListingFragment.TYPE_PARTNERS -> partnerVoucherAdapter.isLoadMoreEnabled(false)
            }
        }
    }
}
