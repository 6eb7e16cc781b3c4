/*
 * Shows a paged history of daily check-in entries for one mission, headed by the point and voucher
 * totals passed in through the launching intent. onCreate reads the extras, sets up the toolbar
 * and adapter, shows the loading state and requests the first page from GreatMissionViewModel.
 * Each reply either replaces or extends the adapter's list. The adapter reports scrolling through
 * onLoadMore with a page number, which getData turns into an item offset. Errors take over the
 * screen only while nothing is listed; otherwise they appear as a toast.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.adapter.DailyCheckinHistoryAdapter
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.greatmission.AprilRamadhanHistoryPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.viewmodel.GreatMissionViewModel

class DailyCheckInHistoryActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {
    private lateinit var dailyCheckInHistoryAdapter: DailyCheckinHistoryAdapter
    private lateinit var viewModel: GreatMissionViewModel
    /**
     * The same list instance is handed to the adapter in initViews, and the error and empty-state
     * checks below read its size.
     */
    private var dataSet: ArrayList<AprilRamadhanHistoryPojo?> = ArrayList()
    /**
     * Holds a page index, not an item offset: getData multiplies it by 10, so page 2 requests
     * offset 20.
     */
    private var page = 0
    private var totalEarnSocoPoints: Int? = 0
    private var totalEarnedVoucher: Int? = 0
    private var missionId: String? = ""

    private fun BackButtonClick() {
        finish()
    }

    /**
     * Returns false only for ERROR; a null status counts as success. With no rows yet the full
     * error view is shown, otherwise a toast leaves the current list in place.
     */
    private fun checkForError(response_status: ResponseStatus?, message: String?): Boolean {
        var isSuccess = true
        if (response_status == ResponseStatus.ERROR) {
            isSuccess = false

            if (dataSet.isEmpty()) {
                findViewById<ErrorView>(com.belvarel.soco.R.id.error_view).setErrorMessage()
            } else {
                Utils.showToast(this, message)
            }
        }

        return isSuccess
    }

    private fun getData(ifLoadMore: Boolean) {
        // A fresh load resets to page 0, so a retry from the error view starts at offset 0 rather
        // than at the last page scrolled to.
        if (!ifLoadMore) {
            page = 0
        }

        // The offset is page * 10, for example page 3 gives 30. The reply is observed with this
        // activity as lifecycle owner.
        viewModel.aprilRamadhanHistory(
            missionId,
            page * 10
        )
            .observe(this) {
                if (it != null) {
                    if (checkForError(it.status, it.message)) {
                        if (!it.data.isNullOrEmpty()) {
                            findViewById<RecyclerView>(com.belvarel.soco.R.id.voucherRl).visibility =
                                View.VISIBLE
                            if (ifLoadMore) {
                                dailyCheckInHistoryAdapter.addMore(it.data)
                            } else {
                                dailyCheckInHistoryAdapter.addNewList(it.data)
                            }
                            hideLoading()
                        } else {
                            // An empty reply on a fresh load, or while nothing is listed, means
                            // there is no history, so the empty state replaces the list. An empty
                            // reply while paging only marks the end, so paging is switched off.
                            if (dataSet.isEmpty() || !ifLoadMore) {
                                showEmptyView()
                                hideLoading()
                            } else {
                                dailyCheckInHistoryAdapter.isLoadMoreEnabled(false)
                            }
                        }
                    }
                }
            }

    }

    private fun getDataFromIntent() {
        if (intent.hasExtra("missionId")) {
            missionId = intent.getStringExtra("missionId")
        }
        // If the key is present but holds null, getIntExtra returns the default 0. An absent key
        // leaves the field at its initial 0.
        if (intent.hasExtra("totalEarnSocoPoints")) {
            totalEarnSocoPoints = intent.getIntExtra("totalEarnSocoPoints", 0)
        }
        if (intent.hasExtra("total_earned_voucher")) {
            totalEarnedVoucher = intent.getIntExtra("total_earned_voucher", 0)
        }
    }


    private fun hideLoading() {
        findViewById<ErrorView>(com.belvarel.soco.R.id.error_view).hideLoading()
    }

    private fun initViews() {
        // The adapter reads the voucher total and registers this activity as its load-more
        // listener, so this must run after getDataFromIntent.
        dailyCheckInHistoryAdapter = DailyCheckinHistoryAdapter(
            totalEarnedVoucher,
            findViewById(com.belvarel.soco.R.id.voucherRl),
            dataSet, this
        )

        findViewById<RecyclerView>(com.belvarel.soco.R.id.voucherRl).adapter =
            dailyCheckInHistoryAdapter

        findViewById<TextView>(com.belvarel.soco.R.id.social_points_tv).text =
            totalEarnSocoPoints.toString()
        // Retry shows the loader again and reloads from page 0, replacing whatever the adapter
        // held.
        findViewById<ErrorView>(com.belvarel.soco.R.id.error_view).setListener(object :
            ErrorCallBack {
            override fun onRetryClick() {
                findViewById<ErrorView>(com.belvarel.soco.R.id.error_view).showLoading()
                getData(false)
            }
        })
        // This button is made visible only by showEmptyView, and it simply closes the screen.
        findViewById<AppCompatButton>(com.belvarel.soco.R.id.completeNowButton).setOnClickListener {
            finish()
        }
    }

    private fun setToolbar() {
        findViewById<ToolbarContent>(com.belvarel.soco.R.id.toolbar).setIconLeft(com.belvarel.soco.R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(com.belvarel.soco.R.id.toolbar).setTitle(resources.getString(com.belvarel.soco.R.string.history))
        findViewById<ToolbarContent>(com.belvarel.soco.R.id.toolbar).isToolbarLine(false)
        findViewById<ToolbarContent>(com.belvarel.soco.R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                BackButtonClick()
            }
        })

        findViewById<ToolbarContent>(com.belvarel.soco.R.id.toolbar).viewHolder.icMenuThreeDots.visibility =
            View.VISIBLE
        // The popup is 210 dp wide and focusable, and it is not dismissed by touches outside it.
        // The timeline view is given the window reference after construction.
        findViewById<ToolbarContent>(com.belvarel.soco.R.id.toolbar).viewHolder.icMenuThreeDots.setOnClickListener(
            View.OnClickListener { v ->
                val timeline: PromotionMenuTimeline =
                    PromotionMenuTimeline(this@DailyCheckInHistoryActivity)
                timeline.setData("DailyCheckIn")
                val window = PopupWindow(timeline, Utils.dp2px(210f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
                timeline.setPopup(window)
                window.animationStyle = android.R.style.Animation_Dialog
                window.setBackgroundDrawable(
                    (ContextCompat.getDrawable(
                        this,
                        com.belvarel.soco.R.drawable.transparent
                    ))
                )
                window.isOutsideTouchable = false
                window.showAsDropDown(v)
            })
    }

    private fun showEmptyView() {
        findViewById<RecyclerView>(com.belvarel.soco.R.id.voucherRl).visibility = View.GONE
        findViewById<AppCompatButton>(com.belvarel.soco.R.id.completeNowButton).visibility =
            View.VISIBLE
        findViewById<TextView>(com.belvarel.soco.R.id.noRewardsTxtview).visibility = View.VISIBLE
        findViewById<TextView>(com.belvarel.soco.R.id.noRewardsTxtviewHeading).visibility =
            View.VISIBLE
        findViewById<AppCompatImageView>(com.belvarel.soco.R.id.getRewardsImageView).visibility =
            View.VISIBLE
    }

    private fun showLoading() {
        val errorView = findViewById<ErrorView>(com.belvarel.soco.R.id.error_view)
        errorView.showLoading()
    }

    /**
     * The order matters. The extras must be read before initViews, because the adapter and the
     * points label use them. The adapter must exist before getData, which calls into it.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setContentView(com.belvarel.soco.R.layout.daily_checkin_history_activity)
        viewModel = ViewModelProvider(this)[GreatMissionViewModel::class.java]
        getDataFromIntent()
        setToolbar()
        initViews()
        showLoading()
        getData(false)
    }

    /**
     * The page is stored before the check, so getData builds its offset from it. For example, with
     * 10 items already shown the next page is fetched, while with 7 paging is switched off.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
        this.page = page
        // Fewer items than a full page means there is nothing more to load
        if (totalItemsCount > 9) {
            getData(true)
        } else {
            dailyCheckInHistoryAdapter.isLoadMoreEnabled(false)
        }
    }

    companion object {
        /**
         * Stores the three values under the same keys that getDataFromIntent looks for. A null
         * missionId travels as null and ends up in the field.
         */
        fun start(
            ctx: Context,
            missionId: String?,
            totalEarnSocoPoints: Int?,
            total_earned_voucher: Int?
        ) {
            val starter = Intent(ctx, DailyCheckInHistoryActivity::class.java)
            starter.putExtra("missionId", missionId)
            starter.putExtra("totalEarnSocoPoints", totalEarnSocoPoints)
            starter.putExtra("total_earned_voucher", total_earned_voucher)
            ctx.startActivity(starter)
        }
    }
}
