/*
 * Shows a user's vouchers from one of two sources, chosen by an int argument, with pill tabs that
 * switch between valid, used and expired lists in one shared RecyclerView. onViewCreated builds
 * the adapters and tab listeners in initViews, then starts LiveData observers from the view model
 * that cache each list in fields. Of the fetch observers, only the valid ones push data into the
 * adapter, and only while the VALID tab is current; the other lists are shown when their tab is
 * clicked. currentType records the selected tab and is read by the observers, the load-more click
 * and the delete callback. For the Sociolla type, recently bought products are also loaded and
 * shown under the used tab.
 */
package com.belvarel.soco.ui.pointsandrewards.fragment

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.voucher.PartnerVoucher
import com.belvarel.soco.model.voucher.VoucherPojo
import com.belvarel.soco.ui.pointsandrewards.activity.AllVoucherListing
import com.belvarel.soco.ui.pointsandrewards.adapter.VoucherListingAdapter
import com.belvarel.soco.ui.pointsandrewards.viewmodel.VoucherListingViewModel
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.VoucherPillTabs

/**
 * All view lookups go through requireView(), so every method that touches widgets must run between
 * onViewCreated and view destruction. The observers are bound to viewLifecycleOwner, which stops
 * their callbacks once the view is gone.
 */
class VoucherListingFragment : Fragment() {
    /**
     * Stays -1 until onCreate reads the argument. Most branches treat any value other than
     * TYPE_SOCIOLLA as partner, but the load-more click checks TYPE_PARTNERS explicitly, so with
     * -1 that click does nothing.
     */
    private var type = -1
    /**
     * Set in onAttach and used for colours, dimensions, navigation and the delete request, so it
     * is only valid after attachment.
     */
    private lateinit var ctx: Context
    private lateinit var recentlyBoughtAdapter: VoucherListingAdapter
    /**
     * Kept so onUsedClick can decide whether to show the recently bought row. It stays empty until
     * the observer delivers a non-empty list.
     */
    private var recentlyBoughtList: List<Product> = ArrayList()
    private lateinit var viewModel: VoucherListingViewModel
    /**
     * This cache and the five below start empty and are replaced only by non-empty responses. A
     * null or empty response leaves the previous contents in place, and a tab clicked before data
     * arrives shows the empty state.
     */
    private var validVouchers: List<VoucherPojo> = ArrayList()
    private var usedVouchers: List<VoucherPojo> = ArrayList()
    private var expiredVouchers: List<VoucherPojo> = ArrayList()
    private var validPartnerVouchers: List<PartnerVoucher> = ArrayList()
    private var usedPartnerVouchers: List<PartnerVoucher> = ArrayList()
    private var expiredPartnerVouchers: List<PartnerVoucher> = ArrayList()
    private lateinit var voucherAdapter: VoucherListingAdapter
    /**
     * Holds "VALID", "USED" or "EXPIRED". It starts at "VALID" so the valid observer can fill the
     * list on first load without a tab click.
     */
    private var currentType = "VALID"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, type keeps its default of -1.
        arguments?.let {
            type = it.getInt(FRAGMENT_TYPE, -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_voucher_listing, container, false)
        // Scoping the view model to the fragment keeps it across view recreation; the fetches are
        // started from onViewCreated each time a view is built.
        viewModel = ViewModelProvider(this).get(VoucherListingViewModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observers start, because they use the lateinit adapters set here and
        // would fail if data were delivered before initialisation.
        initViews()
        // The recently bought fetch runs only for the Sociolla type. For partners,
        // usedRecyclerView has an adapter but never receives data.
        if (type == TYPE_SOCIOLLA) {
            getValidDataAndSetObservers()
            getUsedDataAndSetObservers()
            getRecentlyBoughtData()
            getExpiredDataAndSetObservers()
        } else {
            getValidPartnerDataAndSetObservers()
            getUsedPartnerDataAndSetObservers()
            getExpiredPartnerDataAndSetObservers()
        }
        // Passes the current tab's status and the int source type to AllVoucherListing. Every when
        // branch passes the same string as currentType, so the status opened always equals the
        // selected tab.
        requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).setOnClickListener {
            if (type == TYPE_SOCIOLLA) {
                when (currentType) {
                    "EXPIRED" -> AllVoucherListing.start(ctx, "EXPIRED", type)
                    "USED" -> AllVoucherListing.start(ctx, "USED", type)
                    "VALID" -> AllVoucherListing.start(ctx, "VALID", type)
                }
            } else if (type == TYPE_PARTNERS) {
                when (currentType) {
                    "EXPIRED" -> AllVoucherListing.start(ctx, "EXPIRED", type)
                    "USED" -> AllVoucherListing.start(ctx, "USED", type)
                    "VALID" -> AllVoucherListing.start(ctx, "VALID", type)
                }

            }
        }
    }

    /**
     * Requests valid vouchers with the argument "0" and caches the result. If VALID is still
     * selected, it also fills the adapter and toggles load-more: 5 vouchers make it visible, 3 or
     * fewer hide it.
     */
    private fun getValidDataAndSetObservers() {
        viewModel.getValidData("0").observe(viewLifecycleOwner) { response ->
            if (!response.isNullOrEmpty()) {
                validVouchers = response.toMutableList()
                // Returns only after caching, so a response that arrives while another tab is open
                // does not overwrite that tab's list. The cached data appears when VALID is next
                // clicked.
                if (currentType != "VALID") return@observe
                voucherAdapter.addAll(validVouchers, "VALID", false)
                if (validVouchers.size > 3) {
                    requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                }
            } else if (currentType == "VALID") {
                requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Used data is only cached here; it reaches the screen when onUsedClick runs.
     */
    private fun getUsedDataAndSetObservers() {
        viewModel.getUsedData("0").observe(viewLifecycleOwner) { response ->
            if (!response.isNullOrEmpty()) {
                usedVouchers = response.toMutableList()
            }
        }
    }

    /**
     * Expired data is only cached; onExpiredClick reads it to fill the list and enable or disable
     * the clear action.
     */
    private fun getExpiredDataAndSetObservers() {
        viewModel.getExpiredData("0").observe(viewLifecycleOwner) { response ->
            if (!response.isNullOrEmpty()) {
                expiredVouchers = response.toMutableList()
            }
        }
    }

    /**
     * Partner counterpart of the expired fetch, also cache-only.
     */
    private fun getExpiredPartnerDataAndSetObservers() {
        viewModel.getExpiredPartnerData("0").observe(viewLifecycleOwner) { response ->
            if (!response.isNullOrEmpty()) {
                expiredPartnerVouchers = response.toMutableList()
            }
        }
    }

    /**
     * Partner counterpart of the used fetch, also cache-only.
     */
    private fun getUsedPartnerDataAndSetObservers() {
        viewModel.getUsedPartnerData("0").observe(viewLifecycleOwner) { response ->
            if (!response.isNullOrEmpty()) {
                usedPartnerVouchers = response.toMutableList()
            }
        }
    }

    /**
     * Partner version of the valid fetch, with the same rules: it caches, writes to the adapter
     * only on the VALID tab, and shows load-more above three items.
     */
    private fun getValidPartnerDataAndSetObservers() {
        viewModel.getValidPartnerData("0").observe(viewLifecycleOwner) { response ->
            if (!response.isNullOrEmpty()) {
                validPartnerVouchers = response.toMutableList()
                if (currentType != "VALID") return@observe
                voucherAdapter.addAll(validPartnerVouchers, "VALID", false)
                if (validPartnerVouchers.size > 3) {
                    requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                }

            } else if (currentType == "VALID") {
                requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the recently bought adapter as soon as data arrives, whatever tab is selected, with
     * the "RECENT" label and true as the third argument. Visibility of that row is then controlled
     * by the tab listeners.
     */
    private fun getRecentlyBoughtData() {
        viewModel.getRecentlyBoughtData().observe(viewLifecycleOwner) { response ->
            if (!response.isNullOrEmpty()) {
                recentlyBoughtList = response
                recentlyBoughtAdapter.addAll(response, "RECENT", true)
            } else {
                // Hides the row when there are no products. onUsedClick reads the still-empty
                // recentlyBoughtList and keeps it hidden as well.
                requireView().findViewById<RecyclerView>(R.id.usedRecyclerView).visibility = View.GONE
            }
        }
    }

    /**
     * Builds both adapters, attaches them to their RecyclerViews and registers the pill listener.
     * The listener closures read the cached lists at click time, so they always show the latest
     * data received.
     */
    private fun initViews() {
        // setup voucherAdapter
        voucherAdapter = if (type == TYPE_SOCIOLLA) {
            // The adapter's mode is fixed here from type; switching tabs only changes the data and
            // the label passed to addAll.
            VoucherListingAdapter(VoucherListingAdapter.VOUCHER_SOCIOLLA)
        } else {
            VoucherListingAdapter(VoucherListingAdapter.VOUCHER_PARTNER)
        }
        requireView().findViewById<RecyclerView>(R.id.resultRecyclerView).adapter = voucherAdapter

        // setup recentlyBoughtAdapter
        recentlyBoughtAdapter = VoucherListingAdapter(VoucherListingAdapter.RECENTLY_BOUGHT)
        requireView().findViewById<RecyclerView>(R.id.usedRecyclerView).adapter = recentlyBoughtAdapter
        // Adds RecyclerViewMargin with the pixel size of size_12dp to the recently bought list
        // only.
        requireView().findViewById<RecyclerView>(R.id.usedRecyclerView).addItemDecoration(RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_12dp)
        ))

        // setup pills
        requireView().findViewById<VoucherPillTabs>(R.id.tabPills).setOnTabClickListener(object : VoucherPillTabs.TabClickListener {
            // Resets the shared widgets, hiding the recently bought row and the generic text. It
            // then chooses between load-more and the empty state from the cache and refills the
            // adapter, even with an empty list, so the previous tab's rows are replaced.
            override fun onValidClick() {
                currentType = "VALID"
                requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.usedRecyclerView).visibility = View.GONE

                if (type == TYPE_SOCIOLLA) {
                    requireView().findViewById<TextViewBrandon>(R.id.genericTextView).visibility = View.GONE

                    if (validVouchers.isNotEmpty()) {
                        requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.GONE
                        // More than three cached items means the inline list is treated as a
                        // preview. For example, 4 shows load-more and 3 hides it.
                        if (validVouchers.size > 3) requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.VISIBLE
                        else requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.VISIBLE
                    }

                    voucherAdapter.addAll(validVouchers, "VALID", false)
                } else {
                    requireView().findViewById<TextViewBrandon>(R.id.genericTextView).visibility = View.GONE

                    if (validPartnerVouchers.isNotEmpty()) {
                        requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.GONE
                        if (validPartnerVouchers.size > 3) requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.VISIBLE
                        else requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.VISIBLE
                    }

                    voucherAdapter.addAll(validPartnerVouchers, "VALID", false)
                }
            }

            // Shows the used list and, for Sociolla, the recently bought row above it when that
            // cache is non-empty.
            override fun onUsedClick() {
                currentType = "USED"
                requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.GONE

                if (type == TYPE_SOCIOLLA) {
                    if (recentlyBoughtList.isNotEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.usedRecyclerView).visibility = View.VISIBLE
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).visibility = View.VISIBLE
                        // genericTextView is shared with the expired tab, which changes its font,
                        // colour, icon and click listener. These lines restore a plain caption and
                        // remove the listener, so a tap cannot trigger a delete.
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).text = getString(
                                R.string.vouchers_to_make_purchases)
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setFont("lato_regular")
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setTextColor(ContextCompat.getColor(ctx,
                                R.color.colorWarmGray))
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                14f)
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setCompoundDrawablesWithIntrinsicBounds(0,
                                0,
                                0,
                                0)
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setOnClickListener(null)
                    } else {
                        // With no recently bought products, both the caption and the row stay
                        // hidden.
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.usedRecyclerView).visibility = View.GONE
                    }

                    if (usedVouchers.isNotEmpty()) {
                        requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.GONE
                        if (usedVouchers.size > 3) requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.VISIBLE
                        else requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.VISIBLE
                    }

                    // The adapter is refilled even when usedVouchers is empty, which clears rows
                    // left from the previous tab.
                    voucherAdapter.addAll(usedVouchers, "USED", false)
                } else {
                    // Partners have no recently bought row, so only the caption is hidden.
                    // usedRecyclerView keeps whatever visibility the last tab left it with.
                    requireView().findViewById<TextViewBrandon>(R.id.genericTextView).visibility = View.GONE
                    if (usedPartnerVouchers.isNotEmpty()) {
                        requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.GONE
                        if (usedPartnerVouchers.size > 3) requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.VISIBLE
                        else requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.VISIBLE
                    }

                    voucherAdapter.addAll(usedPartnerVouchers, "USED", false)
                }
            }

            // Turns genericTextView into a clear-expired action and shows it for both source
            // types. The styling is applied first, then the enabled state, colour, icon and
            // listener are chosen by whether the cache is empty.
            override fun onExpiredClick() {
                currentType = "EXPIRED"
                requireView().findViewById<RecyclerView>(R.id.usedRecyclerView).visibility = View.GONE
                requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setText(getString(R.string.clear_expired_voucher))
                requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setFont("medium")
                requireView().findViewById<TextViewBrandon>(R.id.genericTextView).textSize = 11f
                requireView().findViewById<TextViewBrandon>(R.id.genericTextView).compoundDrawablePadding = ctx.resources.getDimensionPixelSize(
                        R.dimen.size_5dp)
                requireView().findViewById<TextViewBrandon>(R.id.genericTextView).visibility = View.VISIBLE
                if (type == TYPE_SOCIOLLA) {
                    // With cached expired vouchers, the action is enabled with a pink icon and
                    // wired to delete. Otherwise it is disabled and grey, its listener is removed,
                    // and the empty state is shown.
                    if (expiredVouchers.size > 0) {
                        requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.GONE
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).isEnabled = true
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setTextColor(ContextCompat.getColor(ctx,
                                R.color.colorDarkPink))
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delete_pink,
                                0,
                                0,
                                0)
                        // The string "sociolla" is compared by deleteExpiredVouchers to decide
                        // which cache to clear.
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setOnClickListener {
                            deleteExpiredVouchers("sociolla")
                        }

                        if (expiredVouchers.size > 3) requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.VISIBLE
                        else requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.VISIBLE
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).isEnabled = false
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setTextColor(ContextCompat.getColor(ctx,
                                R.color.colorWarmGray))
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delete_grey,
                                0,
                                0,
                                0)
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setOnClickListener(null)
                    }
                    // The adapter is refilled after the action is styled, with an empty list when
                    // nothing is cached.
                    voucherAdapter.addAll(expiredVouchers, "EXPIRED", false)
                } else {
                    if (expiredPartnerVouchers.size > 0) {
                        requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.GONE
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).isEnabled = true
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setTextColor(ContextCompat.getColor(ctx,
                                R.color.colorDarkPink))
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delete_pink,
                                0,
                                0,
                                0)
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setOnClickListener {
                            // Any string other than "sociolla" falls to the partner branch of
                            // deleteExpiredVouchers.
                            deleteExpiredVouchers("partners")
                        }

                        if (expiredPartnerVouchers.size > 3) requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility =
                                View.VISIBLE
                        else requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.VISIBLE
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).isEnabled = false
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setTextColor(ContextCompat.getColor(ctx,
                                R.color.colorWarmGray))
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delete_grey,
                                0,
                                0,
                                0)
                        requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setOnClickListener(null)
                    }
                    voucherAdapter.addAll(expiredPartnerVouchers, "EXPIRED", false)
                }
            }
        })
    }

    /**
     * Asks the view model to delete expired vouchers for the given source and observes the result.
     * Each click calls the view model again and adds an observer to what it returns. A null result
     * or one without success true changes nothing on screen or in the caches.
     */
    private fun deleteExpiredVouchers(type: String) {
        // The parameter named type is a String and shadows the Int field within this method.
        viewModel.deleteExpiredVouchers(type, ctx).observe(viewLifecycleOwner) {
            if (it?.success == true) {
                // The screen is reset only if the user is still on the expired tab. The delete
                // action becomes disabled and grey and the empty state appears, but the click
                // listener set in onExpiredClick stays attached.
                if (currentType == "EXPIRED") {
                    requireView().findViewById<TextViewBrandon>(R.id.genericTextView).isEnabled = false

                    requireView().findViewById<TextViewBrandon>(R.id.loadMoreVoucher).visibility = View.GONE
                    requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setTextColor(ContextCompat.getColor(ctx,
                            R.color.colorWarmGray))
                    requireView().findViewById<TextViewBrandon>(R.id.genericTextView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delete_grey,
                            0,
                            0,
                            0)
                    requireView().findViewById<LinearLayout>(R.id.emptyState).visibility = View.VISIBLE
                }
                // The cache is cleared whether or not the expired tab is open, so a later
                // expired-tab click shows the empty state.
                if (type == "sociolla") {
                    expiredVouchers = ArrayList()
                    // The adapter is refilled with the empty list and true as the third argument
                    // only while EXPIRED is selected. On other tabs, the next onExpiredClick
                    // refills it from the cleared cache.
                    if (currentType == "EXPIRED") voucherAdapter.addAll(expiredVouchers, "EXPIRED", true)
                } else {
                    expiredPartnerVouchers = ArrayList()
                    if (currentType == "EXPIRED") voucherAdapter.addAll(expiredPartnerVouchers, "EXPIRED", true)
                }
            }
        }
    }

    /**
     * FRAGMENT_TYPE is the argument key read in onCreate, and the two constants are the values
     * that type is compared against.
     */
    companion object {
        const val FRAGMENT_TYPE = "FRAGMENT_TYPE"
        const val TYPE_SOCIOLLA = 1
        const val TYPE_PARTNERS = 2

        /**
         * Stores the source type in the fragment's arguments rather than a field, because the
         * framework keeps arguments when it recreates the fragment. onCreate reads the value back.
         */
        fun newInstance(type: Int): VoucherListingFragment {
            return VoucherListingFragment().apply {
                arguments = Bundle().apply {
                    putInt(FRAGMENT_TYPE, type)
                }
            }
        }
    }
}
