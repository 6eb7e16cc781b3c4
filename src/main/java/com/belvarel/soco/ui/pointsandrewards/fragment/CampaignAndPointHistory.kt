/*
 * Shows either a campaign list or a point-history list in one shared layout, chosen by an int
 * argument. newInstance stores the mode in the arguments bundle, onCreate reads it, onCreateView
 * inits the view model with the attached context, and onViewCreated wires the views. In campaign
 * mode the ongoing and past lists are fetched into fields, two pills switch which list the single
 * adapter shows, and a load-more link opens the full listing for the selected pill. In point mode
 * the history is fetched and shown, and load-more opens the full history.
 */
package com.belvarel.soco.ui.pointsandrewards.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.campaign.Campaigns
import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.ui.pointsandrewards.activity.AllCampaignListing
import com.belvarel.soco.ui.pointsandrewards.activity.PointHistoryListing
import com.belvarel.soco.ui.pointsandrewards.adapter.CampaignAdapter
import com.belvarel.soco.ui.pointsandrewards.adapter.PointHistoryAdapter
import com.belvarel.soco.ui.pointsandrewards.viewmodel.CampaignPointHistoryViewModel
import com.belvarel.soco.view.TextPill
import com.belvarel.soco.view.TextViewBrandon

class CampaignAndPointHistory : Fragment() {

    /**
     * Mode read from the arguments; it stays -1 without them, and any value other than
     * TYPE_CAMPAINGN falls into the point-history branch of initViews.
     */
    private var type = -1
    /**
     * Selected campaign pill: 1 for ongoing, 2 for past, -1 outside campaign mode. The ongoing
     * observer and the load-more click both branch on it.
     */
    private var currentType = -1
    /**
     * Set in onAttach, which runs before onCreateView, so it is ready for the view model init,
     * colors, strings and starting activities.
     */
    private lateinit var ctx: Context
    private lateinit var viewModel: CampaignPointHistoryViewModel
    /**
     * Both campaign lists are replaced whole when a non-empty result arrives; an empty or null
     * result leaves the earlier contents in place.
     */
    private var ongoingList = mutableListOf<Campaigns>()
    private var pastList = mutableListOf<Campaigns>()
    /**
     * Kept to count entries against the load-more threshold of five.
     */
    private var pointHistoryList = mutableListOf<PointHistory?>()
    private lateinit var campaignAdapter: CampaignAdapter
    private lateinit var pointHistoryAdapter: PointHistoryAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt(FRAGMENT_TYPES, -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_campaign_and_point_history, container, false)
        viewModel = ViewModelProvider(this).get(CampaignPointHistoryViewModel::class.java)
        // Must run before initViews issues any fetch through the view model.
        viewModel.init(ctx)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        if (type == TYPE_CAMPAINGN) {
            requireView().findViewById<LinearLayout>(R.id.campaign_filter_layout).visibility =
                VISIBLE
            requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign).visibility =
                VISIBLE
            // Ongoing is selected by default, and this is set before the observers are registered
            // so the first ongoing result gets displayed.
            currentType = 1
            requireView().findViewById<TextPill>(R.id.ongoing).setOnClickListener {
                currentType = 1
                requireView().findViewById<TextPill>(R.id.ongoing)
                    .pillBackgroundNormal = R.drawable.background_rose_pink_radius_15dp
                requireView().findViewById<TextPill>(R.id.past)
                    .pillBackgroundNormal = R.drawable.background_light_grey_radius_15dp
                requireView().findViewById<TextPill>(R.id.ongoing)
                    .setPillTextColorNormal(ContextCompat.getColor(ctx, R.color.white))
                requireView().findViewById<TextPill>(R.id.past)
                    .setPillTextColorNormal(ContextCompat.getColor(ctx, R.color.colorWarmGray))
                // Switching pills makes no new request; it redraws from the list already fetched.
                // For example, 5 ongoing items show the list and the link, while 3 items show the
                // list without the link.
                if (ongoingList.size > 0) {
                    hideEmptyState()
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility =
                        VISIBLE
                    campaignAdapter.addAll(ongoingList, TYPE_ONGOING, false)
                    if (ongoingList.size > 3) {
                        requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign).visibility =
                            VISIBLE
                    } else {
                        requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign).visibility =
                            GONE
                    }
                } else {
                    showEmptyStateForCampaign()
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = GONE
                    requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign).visibility =
                        GONE
                }
            }
            // Mirrors the ongoing pill with the colors swapped, showing pastList and marking
            // currentType as 2.
            requireView().findViewById<TextPill>(R.id.past).setOnClickListener {
                currentType = 2
                requireView().findViewById<TextPill>(R.id.past)
                    .pillBackgroundNormal = R.drawable.background_rose_pink_radius_15dp
                requireView().findViewById<TextPill>(R.id.ongoing)
                    .pillBackgroundNormal = R.drawable.background_light_grey_radius_15dp
                requireView().findViewById<TextPill>(R.id.past)
                    .setPillTextColorNormal(ContextCompat.getColor(ctx, R.color.white))
                requireView().findViewById<TextPill>(R.id.ongoing)
                    .setPillTextColorNormal(ContextCompat.getColor(ctx, R.color.colorWarmGray))
                if (pastList.size > 0) {
                    hideEmptyState()
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility =
                        VISIBLE
                    campaignAdapter.addAll(pastList, TYPE_PAST, false)
                    if (pastList.size > 3) {
                        requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign).visibility =
                            VISIBLE
                    } else {
                        requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign).visibility =
                            GONE
                    }
                } else {
                    showEmptyStateForCampaign()
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility =
                        GONE
                    requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign).visibility =
                        GONE
                }
            }
            // The observers are registered before the adapter exists. LiveData delivers to
            // viewLifecycleOwner only once it is started, which comes after onViewCreated returns,
            // so campaignAdapter is assigned by then.
            getOngoingCampaigns()
            getPastCampaigns()
            campaignAdapter = CampaignAdapter()
            requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter =
                campaignAdapter

            // Opens the full listing for the selected pill; any currentType other than 1 opens the
            // past listing.
            requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign)
                .setOnClickListener {
                    if (currentType == 1) {
                        AllCampaignListing.start(ctx, TYPE_ONGOING)
                    } else {
                        AllCampaignListing.start(ctx, TYPE_PAST)
                    }
                }
        } else {
            // The filter row is hidden in point mode, and the link stays hidden until history with
            // more than five entries arrives.
            requireView().findViewById<LinearLayout>(R.id.campaign_filter_layout).visibility = GONE
            requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign).visibility =
                GONE
            getPointHistory()
            pointHistoryAdapter = PointHistoryAdapter()
            requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter =
                pointHistoryAdapter
            requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign)
                .setOnClickListener {
                    PointHistoryListing.start(ctx)
                }
        }
    }

    private fun getPointHistory() {
        // Each non-empty result replaces the stored list and goes to the adapter. A null or empty
        // result shows the points empty state but leaves the recycler view visible.
        viewModel.getPointHistory("0").observe(viewLifecycleOwner, { it ->
            if (it.data != null && it.data!!.isNotEmpty()) {
                hideEmptyState()
                pointHistoryList = it.data!!.toMutableList()
                pointHistoryAdapter.addAll(it.data!!)
                // For example, 6 entries show the load-more link and 5 entries hide it.
                if (pointHistoryList.size > 5) {
                    requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign).visibility =
                        VISIBLE
                } else {
                    requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign).visibility =
                        GONE
                }
            } else {
                showEmptyStateForPoints()
            }
        })
    }

    private fun getOngoingCampaigns() {
        // Every non-empty result is stored. It is drawn only while ongoing is selected; otherwise
        // it waits until the ongoing pill is tapped.
        viewModel.getOngoingCampaigns("0").observe(viewLifecycleOwner, {
            if (it?.isNotEmpty() == true) {
                ongoingList = it.toMutableList()
                if (currentType != 1) return@observe
                hideEmptyState()
                requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility =
                    VISIBLE
                campaignAdapter.addAll(ongoingList, TYPE_ONGOING, false)
                if (ongoingList.size > 3) {
                    requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign).visibility =
                        VISIBLE
                } else {
                    requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign).visibility =
                        GONE
                }
            } else {
                // An empty or null result while ongoing is selected swaps the list and link for
                // the campaign empty state.
                if (currentType != 1) return@observe
                requireView().findViewById<TextViewBrandon>(R.id.load_more_campaign).visibility =
                    GONE
                requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = GONE
                showEmptyStateForCampaign()
            }
        })
    }

    private fun getPastCampaigns() {
        // The past result is only stored and is first drawn when the past pill is tapped. If no
        // non-empty result has arrived, that tap finds pastList empty and shows the empty state.
        viewModel.getPastCampaigns("0").observe(viewLifecycleOwner, {
            if (it?.isNotEmpty() == true) {
                pastList = it.toMutableList()
            }
        })
    }

    /**
     * Both modes share the empty_state_campaign container and change only its image and text.
     */
    private fun showEmptyStateForCampaign() {
        requireView().findViewById<LinearLayout>(R.id.empty_state_campaign).visibility = VISIBLE
        requireView().findViewById<ImageView>(R.id.empty_state_image)
            .setImageResource(R.drawable.ic_empty_state_campaign)
        requireView().findViewById<TextViewBrandon>(R.id.empty_state_text).text =
            ctx.resources.getString(R.string.campaignEmptyText)

    }

    private fun showEmptyStateForPoints() {
        requireView().findViewById<LinearLayout>(R.id.empty_state_campaign).visibility = VISIBLE
        requireView().findViewById<ImageView>(R.id.empty_state_image)
            .setImageResource(R.drawable.ic_empty_state_points)
        requireView().findViewById<TextViewBrandon>(R.id.empty_state_text).text =
            ctx.resources.getString(R.string.pointsEmptyText)
    }

    /**
     * Hides only the container; the image and text keep whichever mode last set them.
     */
    private fun hideEmptyState() {
        requireView().findViewById<LinearLayout>(R.id.empty_state_campaign).visibility = GONE
    }

    companion object {

        const val FRAGMENT_TYPES: String = "FRAGMENT_TYPES"
        /**
         * TYPE_CAMPAINGN and TYPE_POINTS_HISTORY are the int modes passed to newInstance.
         * TYPE_ONGOING and TYPE_PAST are the string keys handed to the adapter and to
         * AllCampaignListing.
         */
        const val TYPE_CAMPAINGN = 1
        const val TYPE_POINTS_HISTORY = 2
        const val TYPE_ONGOING = "TYPE_ONGOING"
        const val TYPE_PAST = "TYPE_PAST"

        /**
         * Creates a new instance of this fragment for the given type.
         *
         * @param type [TYPE_CAMPAINGN] or [TYPE_POINTS_HISTORY]
         * @return A new instance of fragment CampaignAndPointHistory.
         */
        fun newInstance(type: Int) =
            CampaignAndPointHistory().apply {
                // The mode travels in the arguments bundle, which the fragment framework restores
                // on recreation, so onCreate can read it again.
                arguments = Bundle().apply {
                    putInt(FRAGMENT_TYPES, type)
                }
            }
    }

}
