/*
 * Shows one paged list of campaigns, choosing between ongoing and past requests from the TYPE
 * extra that start puts on the intent. onCreate reads the extra, builds the adapter over
 * campaignList and loads page 0. After that the adapter calls onLoadMore, which stores the page
 * and requests offset page times 10 for appending. Every page's LiveData is observed with this
 * activity as owner, and handleCampaignResult picks between filling the list, stopping load-more,
 * showing the empty state or showing a retryable error. getData only matches the two known type
 * strings, so a missing or unknown type sends no request.
 */
package com.belvarel.soco.ui.pointsandrewards.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.campaign.Campaigns
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.pointsandrewards.adapter.CampaignListingAdapter
import com.belvarel.soco.ui.pointsandrewards.viewmodel.CampaignPointHistoryViewModel
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent

/**
 * All Campaign Listing Activity shows listing for ongoing and past campaigns and also handles pagination for respective tab
 * ARG - TYPE: TYPE_ONGOING or TYPE_PAST
 */
class AllCampaignListing : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {

    private lateinit var viewModel: CampaignPointHistoryViewModel
    private lateinit var campaignListingAdapter: CampaignListingAdapter
    /**
     * Passed to the adapter at construction. handleCampaignResult reads it to tell an empty first
     * page from an exhausted later page.
     */
    private val campaignList = ArrayList<Campaigns>()
    private var type = ""
    /**
     * Zero-based page index supplied by the adapter; with 10 items per page, page 3 requests
     * offset "30".
     */
    private var page = 0

    private fun getData(isLoadMore: Boolean) {
        when (type) {
            "TYPE_ONGOING" -> {
                getOngoingCampaigns(isLoadMore)
            }
            "TYPE_PAST" -> {
                getPastCampaigns(isLoadMore)
            }
        }
    }

    /**
     * getString with a default returns "" when TYPE is absent or null, which leaves type unmatched
     * in getData and initViews.
     */
    private fun getDataFromIntent() {
        if (intent.extras != null) {
            if (intent.hasExtra(TYPE)) type = intent.extras!!.getString(TYPE, "")
        }
    }

    private fun getOngoingCampaigns(isLoadMore: Boolean) {
        // Page 0 sends offset "0" and page 2 sends "20".
        viewModel.getOngoingCampaigns((page * 10).toString()).observe(this) {
            handleCampaignResult(it, isLoadMore)
        }
    }

    private fun getPastCampaigns(isLoadMore: Boolean) {
        viewModel.getPastCampaigns((page * 10).toString()).observe(this) { list ->
            handleCampaignResult(list, isLoadMore)
        }
    }

    /**
     * A null list shows the error view. A non-empty list replaces the data on the first load or
     * appends it on load-more, then shows the list. An empty list either ends paging or shows the
     * empty state.
     */
    private fun handleCampaignResult(
        campaigns: List<Campaigns>?,
        isLoadMore: Boolean
    ) {
        if (campaigns != null) {
            if (campaigns.isNotEmpty()) {
                if (isLoadMore) {
                    campaignListingAdapter.addMore(campaigns)
                } else {
                    campaignListingAdapter.addNewList(campaigns)
                }
                hideLoading()
            } else if (campaignList.isNotEmpty() && isLoadMore) {
                campaignListingAdapter.isLoadMoreEnabled(false)
            } else {
                showEmptyStateForCampaign()
            }
        } else {
            showError(getString(R.string.error_general))
        }
    }

    /**
     * Reverses showLoading and also clears any empty state left from an earlier result.
     */
    private fun hideLoading() {
        findViewById<LinearLayout>(R.id.empty_state_campaign).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
    }

    /**
     * Needs type already set from the intent, because the adapter and the title both depend on it.
     */
    private fun initViews() {
        campaignListingAdapter = CampaignListingAdapter(
            type, findViewById(R.id.recycler_view),
            campaignList, this
        )
        findViewById<RecyclerView>(R.id.recycler_view).adapter = campaignListingAdapter

        when (type) {
            "TYPE_ONGOING" -> {
                setToolBarTitle(getString(R.string.on_going))
            }
            "TYPE_PAST" -> {
                setToolBarTitle(getString(R.string.past))
            }
        }

    }

    /**
     * Sets a generic title that initViews then replaces for the two known types; for any other
     * type it stays.
     */
    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(
            (getString(R.string.campaign))
        )
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(
            object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    finish()
                }
            })
    }

    private fun setToolBarTitle(value: String) {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(value)
    }

    private fun showEmptyStateForCampaign() {
        findViewById<LinearLayout>(R.id.empty_state_campaign).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.empty_state_image).setImageResource(R.drawable.ic_empty_state_campaign)
        findViewById<TextViewBrandon>(R.id.empty_state_text).text = resources.getString(R.string.campaignEmptyText)
    }

    /**
     * The message is only replaced when non-empty, and each call installs a fresh retry listener.
     */
    private fun showError(msg: String?) {
        findViewById<ErrorView>(R.id.error_view).visibility = View.VISIBLE
        if (!msg.isNullOrEmpty()) findViewById<ErrorView>(R.id.error_view).setErrorMessage(msg)
        findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
                // Retry requests the current page again, appending it when it is a later page.
                getData(page > 0)
            }

        })
    }

    /**
     * Only hides the list, so the screen stays blank until a result arrives.
     */
    private fun showLoading() {
        findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_campaign_adapter)
        // Must run before getData, which uses this lateinit field.
        viewModel = ViewModelProvider(this)[CampaignPointHistoryViewModel::class.java]
        viewModel.init(this)
        // Order matters: type must be read before initViews and getData use it.
        getDataFromIntent()
        showLoading()
        setToolBar()
        initViews()
        getData(false)
    }

    /**
     * More than 9 items means at least one full page of 10 has loaded. With 7 items the first page
     * was short, so load-more is switched off, while with 10 items page current_page is requested.
     * page is stored even when no request follows, so a later retry uses it.
     */
    override fun onLoadMore(current_page: Int, totalItemsCount: Int, view: RecyclerView) {
        page = current_page
        if (totalItemsCount > 9) {
            getData(true)
        } else campaignListingAdapter.isLoadMoreEnabled(false)
    }

    companion object {
        private const val TYPE = "TYPE"

        /**
         * Puts the type string under TYPE, which getDataFromIntent reads back.
         */
        fun start(ctx: Context, type: String) {
            val intent = Intent(ctx, AllCampaignListing::class.java)
            intent.putExtra(TYPE, type)
            ctx.startActivity(intent)
        }
    }
}
