/*
 * Shows one page of a product's reviews, using the page position as the tab index. A ConcatAdapter
 * stacks a filter popup header, the review list and a load-state footer. Every page observes
 * allReviewData on the activity-scoped ReviewDetailViewModel, while requests go through the host
 * FilterReviewActivity; this page adds 10 to the host's skip counter for each non-empty page it
 * appends. Scrolling to the bottom asks for the next page, and setMenuVisibility decides which
 * page reacts to the shared responses. EventBus subscriptions, live from onStart until onDestroy,
 * update the list after deletes, edits and likes, and reset the filter when a review is published.
 */
package com.belvarel.soco.ui.filter.review

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.barcode.adapter.MoreReviewAdapter
import com.belvarel.soco.barcode.viewmodel.ReviewDetailViewModel
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AddReviewHide
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.eventbus.RecentlyReviwed
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.adapter.LoadState
import com.belvarel.soco.soco.adapter.LoadStateAdapter
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.ReviewPublished
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.tooltip.ToolTipLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList


private const val PRODUCT = "product"
private const val  SELECTED_TAB = "selectedPage"


class FilterPagerFragment : Fragment() {

    /**
     * Scoped to the activity, so every page of the pager shares this instance and receives the
     * same responses.
     */
    private val viewModel: ReviewDetailViewModel by activityViewModels()
    /**
     * Read from the arguments set in newInstance; it is null when no product was passed.
     */
    private val product: Product? by lazy { arguments?.getParcelable("product") }
    var isEditable: Boolean = false
    /**
     * True once a page came back with fewer than 10 reviews; it stops the scroll listener from
     * asking for more and is cleared when the page becomes visible again.
     */
    private var isRecentListLast: Boolean = false
    /**
     * Updated in setMenuVisibility; while it is false, responses from the shared view model are
     * dropped after the common cleanup.
     */
    private var isCurrentFragmentVisible: Boolean = true
    /**
     * Built on first use with views from requireView(), so it must not be touched before
     * onViewCreated; setRecyclerView is the first caller, through concatAdapter.
     */
    private val reviewAdapter: MoreReviewAdapter by lazy {
        MoreReviewAdapter(
            requireView().findViewById<ToolTipLayout>(R.id.tooltip_container_ex), requireView().findViewById<LinearLayout>(R.id.inflated_l_l),
            product
        )
    }
    /**
     * Receives this page and its tab index, with 0 when the arguments are missing.
     */
    private val filterPopUpAdapter: FilterPopupAdapter by lazy {
        FilterPopupAdapter(fragmentContext = this, selectedTab = selectedTab ?: 0)
    }
    private val loadStateAdapter: LoadStateAdapter by lazy { LoadStateAdapter() }
    /**
     * Order matters: header, reviews, footer. setData removes the header on an empty first page
     * and puts it back at index 0 when results return.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            filterPopUpAdapter,
            reviewAdapter,
            loadStateAdapter
        )
    }
    /**
     * getInt yields 0 for a missing key, so this is null only when there are no arguments.
     */
    private val selectedTab: Int? by lazy { arguments?.getInt("selectedPage") }
    /**
     * True only when both flags are true, and a null product gives false; it greys out the
     * add-review button on empty tabs.
     */
    private val isProductReviewed: Boolean by lazy { product?.is_reviewed == true && product?.is_reviewed_combination == true }
    /**
     * Set from outside this class; onResume consumes it once.
     */
    var isReFetch = false

    companion object {
        /**
         * The bundle keys must match the ones read by the lazy product and selectedTab properties.
         */
        @JvmStatic
        fun newInstance(product: Product?, position: Int) =
            FilterPagerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("product", product)
                    putInt("selectedPage", position)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before acting, so the reset and the popup refresh run once per
        // request and not again on the next resume.
        if (isReFetch) {
            isReFetch = false
            resetFilter()
            filterPopUpAdapter.handlePopUp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onStart; because unregistering happens only here, the
        // page stays subscribed while stopped and still receives events.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filter_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty state starts hidden, and the adapters are attached before observing so the
        // first response has a list to fill.
        val ll = requireView().findViewById<LinearLayout>(R.id.noResultLayout)
        ll.visibility = View.GONE
        setRecyclerView()
        observerAllReview()
    }

    override fun onStart() {
        try {
            // The page stays registered between onStop and the next onStart, so that onStart makes
            // EventBus throw that the subscriber is already registered; the catch absorbs it.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStart()
    }

    @Subscribe
    fun addReviewHide(value: AddReviewHide) {
        // Set from AddReviewHide events.
        isEditable = value.editable
    }

    @Subscribe
    fun deleteItem(event: MessageEvent) {
        // Every MessageEvent reaches both this method and onLikeDislike, and each acts only on its
        // own status; here the data is cast to ReviewModel without a check.
        if (event.status == 134) {
            val model = event.data as ReviewModel
            if (model.flag == SocoActionTimeline.DELETE_REVIEW) {
                // Every page receives the same event object, so clearing its flag here changes
                // what the later pages see.
                model.flag = ""
                reviewAdapter.removeItem(model)
                // Redraws the whole list rather than one row.
                reviewAdapter.notifyDataSetChanged()
            }
        }
    }

    @Subscribe
    fun doAfterEditReview(recentReview: RecentlyReviwed) {
        reviewAdapter.updateCantEdit(recentReview.reviewId)
    }

    @Subscribe
    fun onLikeDislike(messageEvent: MessageEvent) {
        if (MessageEvent.HELPFULL == messageEvent.status) {
            val pojo = messageEvent.data as NewNewsFeedLikePojo
            // A like event with no username gets a user built from the logged-in user's stored
            // name before the adapter row is updated.
            if (pojo.user?.usernameNew == null) {
                val pojo1 = UserPojo()
                pojo1.usernameNew = BaseApplication.prefHelper.username
                pojo.user = pojo1
            }
            reviewAdapter.setItem(pojo)
        }
    }

    private fun callReviewApi() {
        // The footer is set to Done before the request; the LOADING response with a non-zero skip
        // then switches it to Loading.
        loadStateAdapter.setLoadState(LoadState.Done)
        // Asks the host for this tab's next page; under any other activity nothing is requested.
        if (activity is FilterReviewActivity) (activity as? FilterReviewActivity)?.applyFilter(
            position = selectedTab ?: 0,
            isSkip = false,
            isGetCount = false
        )
    }

    private fun goToReviewActivity() {
        // Logged-in users go to the write-review screen and the host activity finishes; other
        // users are routed to the login flow tagged write_review.
        if (BaseApplication.prefHelper.isLoggedIn()) {
            val intent = Intent(requireContext(), WriteReviewContainerActivity::class.java)
            intent.putExtra("product_name", product?.name)
            // The ids are sent as strings: a missing product gives a SOCIOLLA_ID of 0 and an
            // id_product of the text null.
            intent.putExtra("SOCIOLLA_ID", "${(product?.my_sociolla_sql_id ?: 0)}")
            intent.putExtra("id_product", "${product?.id}")
            intent.putExtra("combination_id", product?.default_combination?._id)
            intent.putExtra("isPack", true)
            requireContext().startActivity(intent)
            activity?.finish()
        } else {
            BaseApplication.prefHelper.handleUserNotLoggedIn(requireContext(), true, "write_review")
        }
    }

    private fun hideLoading() {
        // Undoes showLoading; clearing FLAG_NOT_TOUCHABLE lets the window take touches again.
        val window: Window? = activity?.window
        window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val errorView = requireView().findViewById<ErrorView>(R.id.errorView)
        errorView.hideLoading()
    }

    private fun observerAllReview() {
        // The shared view model replays its last answer (another page's) to a new observer; a page
        // made on a tab change takes only the answers that come after it.
        val replayed = viewModel.allReviewData.value
        // The check compares identity, so only the exact replayed object is skipped.
        viewModel.allReviewData.observe(viewLifecycleOwner, { response ->
            if (response === replayed) return@observe
            // Every page, visible or not, hides its empty state and dismisses its tooltip before
            // the visibility check.
            requireView().findViewById<LinearLayout>(R.id.noResultLayout).visibility = View.GONE
            requireView().findViewById<ToolTipLayout>(R.id.tooltip_container_ex)?.dismiss(false)
            // Only the visible page renders the response, since all pages share it.
            if (!isCurrentFragmentVisible) return@observe
            when (response.status) {
                ResponseStatus.SUCCESS -> {
                    hideLoading()
                    response.data?.let {
                        setData(it)
                    }
                    loadStateAdapter.setLoadState(LoadState.Done)
                }
                ResponseStatus.LOADING -> {
                    // A skip of 0 means a fresh query, so the list is cleared and the full-screen
                    // loader is shown; with a skip of 10 or more only the footer spinner shows. A
                    // host other than FilterReviewActivity counts as 0.
                    if (((activity as? FilterReviewActivity)?.skip ?: 0) == 0) {
                        reviewAdapter.resetAdapter()
                        showLoading()
                    } else {
                        loadStateAdapter.setLoadState(LoadState.Loading)
                    }
                }
                else -> {
                    // Any other status ends both loaders without changing the list.
                    hideLoading()
                    loadStateAdapter.setLoadState(LoadState.Done)
                }
            }
        })
    }

    private fun resetFilter() {
        if (activity is FilterReviewActivity) (activity as? FilterReviewActivity)?.resetFilter()
    }

    private fun setData(it: List<ReviewModel>) {
        // Pages hold 10 reviews: 7 returned marks the last page, while 10 leaves paging open.
        isRecentListLast = it.isEmpty() || it.size < 10
        if (it.isEmpty()) {
            // An empty answer to a fresh query (skip 0) empties the list, drops the filter header
            // and shows the empty state; an empty later page only marks the end.
            if ((activity as? FilterReviewActivity)?.skip == 0) {
                reviewAdapter.resetAdapter()
                concatAdapter.removeAdapter(filterPopUpAdapter)
                showNoResultLayout()
            }
        } else {
            // Restores the header that an earlier empty result removed.
            if (!(concatAdapter.adapters.contains(filterPopUpAdapter))) {
                concatAdapter.addAdapter(0, filterPopUpAdapter)
            }
            (activity as? FilterReviewActivity)?.skip = (activity as? FilterReviewActivity)?.skip?.plus(10) ?: 0
            // The list must be an ArrayList for this cast.
            reviewAdapter.addAll(it as ArrayList<ReviewModel>)
        }

    }

    private fun setRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.reviewRecycler).adapter = concatAdapter
        requireView().findViewById<RecyclerView>(R.id.reviewRecycler)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // More is loaded only when the list cannot scroll further down and has come to
                    // rest.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Skipped after the last page or while the footer is already loading,
                        // which keeps one request in flight.
                        if (!isRecentListLast && loadStateAdapter.getLoadState() != LoadState.Loading) {
                            callReviewApi()
                        }
                    }
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Starting a drag clears any tooltips shown over the list.
                        val toolTipLy = requireView()
                            .findViewById<ToolTipLayout>(R.id.tooltip_container_ex)
                        toolTipLy.removeAllViews()
                    }
                }
            })
    }

    private fun showLoading() {
        val window: Window? = activity?.window
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until hideLoading clears it.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        val errorView = requireView().findViewById<ErrorView>(R.id.errorView)
        errorView.showLoading()

    }

    private fun showNoResultLayout() {
        // The button starts enabled on a black background with the message visible; the tab
        // branches below may override each of these.
        requireView().findViewById<TextViewBrandon>(R.id.action_btn).background =
            ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_black_radius_5)
        requireView().findViewById<TextView>(R.id.no_result_msg).visibility = View.VISIBLE
        requireView().findViewById<TextViewBrandon>(R.id.action_btn).isEnabled = true
        // A tab with no matching case keeps only those defaults. The expert and trusted branches
        // set the same image and texts.
        when (selectedTab) {
            SelectedTab.EXPERT_REVIEW_TAB.get() -> {
                requireView().findViewById<AppCompatImageView>(R.id.no_data_image)
                    .setBackgroundResource(R.drawable.ic_group_53)
                requireView().findViewById<TextView>(R.id.no_result_text)
                    .text = getString(R.string.no_trusted_review)
                // When the product is already reviewed, the add-review button is shown greyed out
                // and disabled, and the message is hidden.
                if (isProductReviewed) {
                    requireView().findViewById<TextViewBrandon>(R.id.action_btn).text = getString(R.string.add_review)
                    requireView().findViewById<TextViewBrandon>(R.id.action_btn).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.rounded_button_disabled
                        )
                    requireView().findViewById<TextView>(R.id.no_result_msg).visibility = View.GONE
                    requireView().findViewById<TextViewBrandon>(R.id.action_btn).isEnabled = false
                } else {
                    requireView().findViewById<TextView>(R.id.no_result_msg)
                        .text = getString(R.string.no_trusted_review_msg)
                    requireView().findViewById<TextViewBrandon>(R.id.action_btn).text = getString(R.string.add_review)
                }
            }
            SelectedTab.TRUSTED_REVIEW_TAB.get() -> {
                requireView().findViewById<AppCompatImageView>(R.id.no_data_image)
                    .setBackgroundResource(R.drawable.ic_group_53)
                requireView().findViewById<TextView>(R.id.no_result_text)
                    .text = getString(R.string.no_trusted_review)
                if (isProductReviewed) {
                    requireView().findViewById<TextViewBrandon>(R.id.action_btn).text = getString(R.string.add_review)
                    requireView().findViewById<TextViewBrandon>(R.id.action_btn).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.rounded_button_disabled
                        )
                    requireView().findViewById<TextView>(R.id.no_result_msg).visibility = View.GONE
                    requireView().findViewById<TextViewBrandon>(R.id.action_btn).isEnabled = false
                } else {
                    requireView().findViewById<TextView>(R.id.no_result_msg)
                        .text = getString(R.string.no_trusted_review_msg)
                    requireView().findViewById<TextViewBrandon>(R.id.action_btn).text = getString(R.string.add_review)
                }
            }
            SelectedTab.WITH_PHOTO_REVIEW_TAB.get() -> {
                requireView().findViewById<AppCompatImageView>(R.id.no_data_image)
                    .setBackgroundResource(R.drawable.ic_group_42)
                requireView().findViewById<TextView>(R.id.no_result_text)
                    .text = getString(R.string.no_photo_review)
                if (isProductReviewed) {
                    requireView().findViewById<TextViewBrandon>(R.id.action_btn).text = getString(R.string.add_review)
                    requireView().findViewById<TextViewBrandon>(R.id.action_btn).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.rounded_button_disabled
                        )
                    requireView().findViewById<TextView>(R.id.no_result_msg).visibility = View.GONE
                    requireView().findViewById<TextViewBrandon>(R.id.action_btn).isEnabled = false
                } else {
                    requireView().findViewById<TextView>(R.id.no_result_msg)
                        .text = getString(R.string.no_photo_review_msg)
                    requireView().findViewById<TextViewBrandon>(R.id.action_btn).text = getString(R.string.add_review)
                }
            }
            // The all-reviews tab offers a filter reset instead of a new review.
            SelectedTab.ALL_REVIEW_TAB.get() -> {
                requireView().findViewById<AppCompatImageView>(R.id.no_data_image)
                    .setBackgroundResource(R.drawable.ic_group_53)
                requireView().findViewById<TextView>(R.id.no_result_text)
                    .text = getString(R.string.no_result)
                requireView().findViewById<TextView>(R.id.no_result_msg)
                    .text = getString(R.string.no_result_review_msg)
                requireView().findViewById<TextViewBrandon>(R.id.action_btn).text = getString(R.string.reset_filter)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.noResultLayout).visibility = View.VISIBLE
        // The listener is replaced on each call.
        requireView().findViewById<TextViewBrandon>(R.id.action_btn).setOnClickListener {
            // The action is chosen by the button's text, so the reset_filter label alone decides
            // between resetting and writing a review.
            if (requireView().findViewById<TextViewBrandon>(R.id.action_btn).text == getString(R.string.reset_filter)) {
                resetFilter()
            } else {
                goToReviewActivity()
            }
        }
    }

    @Subscribe
    fun isReviewPublished(value: ReviewPublished) {
        Log.e("PublishEvent", "$value")
        // Only a true event resets the filter through the host.
        if (value.event) {
            resetFilter()
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // ViewPager2's FragmentStateAdapter calls this with true for the current page and false
        // for the others; becoming visible clears isRecentListLast so paging can resume here.
        if (menuVisible) {
            isRecentListLast = false
            isCurrentFragmentVisible = true
        } else {
            isCurrentFragmentVisible = false
        }
    }
}
