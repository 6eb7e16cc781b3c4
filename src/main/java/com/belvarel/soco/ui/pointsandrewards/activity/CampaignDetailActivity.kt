/*
 * Shows one campaign's details fetched through CampaignDetailViewModel, lets the user join or
 * share it, and lists winners for past campaigns. onCreate reads the intent extras before starting
 * the fetch, because the fetch uses campaignId. The observer passes a successful response to
 * setData, which fills each view only when its field is non-null and switches the join button and
 * winner list by campaignType. An error goes to the ErrorView, whose retry runs the fetch again.
 * While the activity is started it is registered on the default EventBus, where Winner events
 * update entries in winnerList, the list the winner adapter shows.
 */
package com.belvarel.soco.ui.pointsandrewards.activity

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.campaign.Campaigns
import com.belvarel.soco.model.campaign.Winner
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.pointsandrewards.adapter.CampaignWinnerAdapter
import com.belvarel.soco.ui.pointsandrewards.viewmodel.CampaignDetailViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.PointsSectionHeader
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CampaignDetailActivity : AppCompatActivity() {
    private var campaignId: String? = null
    /**
     * Compared with "TYPE_PAST" and "TYPE_ONGOING" in setData; any other value, including null,
     * leaves the join button and winner views as the layout defines them.
     */
    private var campaignType: String? = null
    private lateinit var ctx: Context
    private lateinit var viewModel: CampaignDetailViewModel
    private var campaignData: Campaigns? = null
    private val imageUtils = ImageUtils()
    private lateinit var campaignWinnerAdapter: CampaignWinnerAdapter
    /**
     * Filled from the campaign's winners in setData and patched in place by userActionEvent; the
     * whole list is handed to the adapter's addAll each time.
     */
    private val winnerList: MutableList<Winner> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campaign_detail)
        // A provider scoped to this activity returns the same ViewModel instance across
        // configuration changes.
        viewModel = ViewModelProvider(this)[CampaignDetailViewModel::class.java]
        ctx = this
        viewModel.init(ctx)
        setUpToolbar()
        // Must run before getCampaignDataAndSetObserver, which dereferences campaignId.
        getDataFromIntent()
        initViews()
        getCampaignDataAndSetObserver()
    }

    private fun getCampaignDataAndSetObserver() {
        // Each call observes a new LiveData from getCampaignDetails, and a retry calls this again.
        // Null responses and statuses other than SUCCESS or ERROR are ignored.
        viewModel.getCampaignDetails(campaignId!!).observe(this) { pointsRes ->
            if (pointsRes != null && pointsRes.status == ResponseStatus.SUCCESS) {
                campaignData = pointsRes.data
                setData(campaignData)
            } else if (pointsRes != null && pointsRes.status == ResponseStatus.ERROR) {
                showError(pointsRes.message)
            }
        }
    }

    /**
     * Stops the ErrorView's loading state before showing the message, which may be null.
     */
    private fun showError(errorMessage: String?) {
        findViewById<ErrorView>(R.id.errorView_campaign).hideLoading()
        findViewById<ErrorView>(R.id.errorView_campaign).setErrorMessage(errorMessage)
    }

    /**
     * Each block checks its own field, so missing data leaves that view at its layout default.
     * Even when campaignData is null, the campaignType branch at the end still runs.
     */
    private fun setData(campaignData: Campaigns?) {

        if (campaignData?.thumbnail != null) {
            imageUtils.showImageDefault(ctx, findViewById<AppCompatImageView>(R.id.campaign_image), campaignData.thumbnail)
        }

        if (campaignData?.title != null) {
            findViewById<TextViewBrandon>(R.id.campaign_heading).text = campaignData.title
        }

        // The timestamp is turned into a date string by Utils.getDateFromTimeStamp and appended to
        // the valid_until label; getFormattedText sets the date part in the bold font.
        if (campaignData?.createdAt != null) {
            val string = resources.getString(R.string.valid_until)
            findViewById<TextView>(R.id.campaign_time).text =
                getFormattedText(string, Utils.getDateFromTimeStamp(campaignData.createdAt))
        }

        // Description and prize details are parsed as HTML in legacy mode, so tags in the text
        // show as styling.
        if (campaignData?.description != null) {
            findViewById<TextView>(R.id.campaign_desc).text =
                HtmlCompat.fromHtml(campaignData.description!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        if (campaignData?.prizeDetails != null) {
            findViewById<TextViewBrandon>(R.id.prize_details).text = HtmlCompat.fromHtml(
                campaignData.prizeDetails.toString(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        // When joined is true, the button shows the joined label and is disabled. When false, it
        // is enabled and a tap joins the campaign. When null, the button is left as it is.
        if (campaignData?.joined != null) {
            if (campaignData.joined as Boolean) {
                findViewById<TextViewBrandon>(R.id.join_campaign).text = getString(R.string.joined)
                findViewById<TextViewBrandon>(R.id.join_campaign).isEnabled = false
            } else {
                findViewById<TextViewBrandon>(R.id.join_campaign).isEnabled = true
                findViewById<TextViewBrandon>(R.id.join_campaign).setOnClickListener {
                    if (campaignId != null)
                        joinCampaign(campaignId!!)
                }
            }

        }

        // Past campaigns hide the join button and show the winners. Each call installs a new
        // adapter and adds one more item decoration.
        if (campaignType == "TYPE_PAST") {
            //past
            findViewById<TextViewBrandon>(R.id.join_campaign).visibility = View.GONE
            findViewById<PointsSectionHeader>(R.id.winnerLabel).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.winnerRecyclerView).visibility = View.VISIBLE
            campaignWinnerAdapter = CampaignWinnerAdapter()
            findViewById<RecyclerView>(R.id.winnerRecyclerView).adapter = campaignWinnerAdapter
            findViewById<RecyclerView>(R.id.winnerRecyclerView).addItemDecoration(
                RecyclerViewMargin(ctx.resources.getDimensionPixelSize(R.dimen.size_16dp))
            )
            // Winners are copied into winnerList so userActionEvent can later find them by _id.
            if (campaignData?.winners != null) {
                campaignData.winners!!.forEach {
                    winnerList.add(it)
                }
                campaignWinnerAdapter.addAll(winnerList)
            }

        } else if (campaignType == "TYPE_ONGOING") {
            //ongoing
            findViewById<TextViewBrandon>(R.id.join_campaign).visibility = View.VISIBLE
            findViewById<PointsSectionHeader>(R.id.winnerLabel).visibility = View.GONE
            findViewById<RecyclerView>(R.id.winnerRecyclerView).visibility = View.GONE
        }
    }

    /**
     * On success the button takes the same joined, disabled state as an already-joined campaign.
     * Any response whose success is not true leaves the button enabled for another tap.
     */
    private fun joinCampaign(campaignId: String) {
        viewModel.joinCampaign(campaignId).observe(this) { pointsRes ->
            run {
                if (pointsRes?.success == true) {
                    findViewById<TextViewBrandon>(R.id.join_campaign).text = getString(R.string.joined)
                    findViewById<TextViewBrandon>(R.id.join_campaign).isEnabled = false
                }
            }
        }
    }

    private fun initViews() {
        findViewById<FrameLayout>(R.id.share_campaign).setOnClickListener {
            // The shared text is a fixed message with a link that ends in campaignId.
            val msg = "Check this out: https://www.campaign-share.example/campaign/$campaignId"
            Utils.goShare(ctx, msg)
        }
        // Retry repeats the fetch, which registers another observer on the new LiveData.
        findViewById<ErrorView>(R.id.errorView_campaign).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                getCampaignDataAndSetObserver()
            }
        })
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra(CAMPAIGN_ID)) {
            // Bundle.getString with a default returns "" when the key maps to null.
            campaignId = intent?.extras!!.getString(CAMPAIGN_ID, "")
        }
        if (intent.hasExtra(CAMPAIGN_TYPE)) {
            campaignType = intent?.extras!!.getString(CAMPAIGN_TYPE, "")
        }

        if (campaignId!!.isEmpty()) {

        }
    }

    /**
     * Kotlin renders a null sequence2 as "null". Example: a 12-character label, a space and a
     * 10-character date give 23 characters, and the span covers 12 to 23.
     */
    private fun getFormattedText(sequence1: String, sequence2: String?): SpannableString {
        val fullText = "$sequence1 $sequence2"
        val font = Utils.getFont(this, R.font.lato_bold_xml)
        val finalText = SpannableString(fullText)
        // If the font cannot be loaded, the text is returned unstyled. SPAN_EXCLUSIVE_INCLUSIVE
        // means text inserted at the end would also take the font.
        if (font != null) {
            finalText.setSpan(
                CustomTypefaceSpan("", font), sequence1.length,
                fullText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return finalText
    }

    /**
     * Intent extra keys read by getDataFromIntent.
     */
    companion object {
        const val CAMPAIGN_ID = "CAMPAIGN_ID"
        const val CAMPAIGN_TYPE = "CAMPAIGN_TYPE"
    }

    private fun setUpToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.campaign_detail))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means Winner events arrive only while
        // the activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Finds the first winner with the event's _id, copies its hasRelation, then resubmits the
     * whole list. For example, with ids A, B, C and an event for B with hasRelation true, entry 1
     * is updated and all three go to the adapter. An empty list ignores the event.
     */
    @Subscribe
    fun userActionEvent(event: Winner) {
        if (winnerList.isNotEmpty()) {
            for (i in winnerList.indices) {
                if (winnerList[i]._id == event._id) {
                    winnerList[i].hasRelation = event.hasRelation
                    break
                }
            }
            campaignWinnerAdapter.addAll(winnerList)
        }
    }
}
