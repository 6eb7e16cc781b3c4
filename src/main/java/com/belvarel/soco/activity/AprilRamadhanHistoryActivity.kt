/*
 * Shows a paged history list for one mission. onCreate reads a mission id and two point totals
 * from the launching intent, sets up the toolbar and header views, shows the loading state, then
 * asks for the first page. getData requests a page from the view model at offset page * 10 and
 * observes the result. checkForError handles failures, and the rest goes into the adapter or to
 * the empty view. The adapter calls back onLoadMore, which stores the page and then fetches with
 * loadMore true, so page must be set before getData reads it.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.adapter.AprilRamadhanHistoryAdapter
import com.belvarel.soco.helper.CustomTypefaceSpan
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

class AprilRamadhanHistoryActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {

    /**
     * Page index, not a row offset: getData turns page 2 into offset 20. A fresh load (loadMore
     * false) resets it to 0.
     */
    private var page = 0
    /**
     * The same list is handed to the adapter, and its emptiness decides whether a failure replaces
     * the screen or only shows a toast.
     */
    private var dataSet = ArrayList<AprilRamadhanHistoryPojo>()
    /**
     * Stays "" when the extra is absent, but can become null if the extra was put with a null
     * value.
     */
    private var missionId: String? = ""
    private var totalEarnVoucherPoints = 0
    private var totalEarnSocoPoints = 0
    private lateinit var aprilRamadhanHistoryAdapter: AprilRamadhanHistoryAdapter
    private lateinit var viewModel: GreatMissionViewModel

    private fun initViews() {
        aprilRamadhanHistoryAdapter = AprilRamadhanHistoryAdapter(
            findViewById(R.id.voucher_rl),
            dataSet,
            this
        )
        findViewById<RecyclerView>(R.id.voucher_rl).adapter = aprilRamadhanHistoryAdapter
        // Shows the totals as read in onCreate, so initViews must run after the intent extras are
        // read.
        findViewById<TextView>(R.id.voucher_points_tv).text = totalEarnVoucherPoints.toString()
        findViewById<TextView>(R.id.soco_points_tv).text = totalEarnSocoPoints.toString()


        // Utils.getFont may return null; each font span below is then skipped and the text keeps
        // the view's default typeface.
        val mBrandonRegularFont = Utils.getFont(this, R.font.brandon_text_regular)
        // get the bold font
        val mBrandonBoldFont = Utils.getFont(this, R.font.brandon_text_bold)
        val builder = SpannableStringBuilder()
        // append the first part of the text
        var words = getString(R.string.april_ramadhan_history_txt)
        var spannableString = SpannableString(words)
        builder.append(spannableString)
        // spans start at the beginning of the first phrase, so they cover exactly that phrase
        var start = builder.length - spannableString.length
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (mBrandonRegularFont != null) {
            builder.setSpan(CustomTypefaceSpan("", mBrandonRegularFont), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // append the second part of the text with a different font
        start = builder.length
        words = " ${getString(R.string.april_ramadhan_history_txt_1)}"
        spannableString = SpannableString(words)
        builder.append(spannableString)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_greeen_2)), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (mBrandonBoldFont != null) {
            // The end-inclusive flag would let text appended later take the bold font, but nothing
            // is appended after this span.
            builder.setSpan(CustomTypefaceSpan("", mBrandonBoldFont), start, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        findViewById<TextView>(R.id.history_text).text = builder
        // Retry always starts over from the first page, because getData(false) resets page to 0.
        findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                findViewById<ErrorView>(R.id.error_view).showLoading()
                getData(false)
            }

        })

        findViewById<AppCompatButton>(R.id.complete_now_button).setOnClickListener {
            finish()
        }
    }

    /**
     * loadMore true appends the page's rows to the adapter; false replaces the list and restarts
     * paging.
     */
    private fun getData(loadMore: Boolean) {

        if (!loadMore) {
            page = 0
        }

        viewModel.aprilRamadhanHistory(missionId, page * 10)
            .observe(this, Observer { response ->
                response?.let {
                    // An ERROR status stops here, so neither the list nor the empty view changes.
                    if (checkForError(response.status, response.message)) {
                        // A null data list is treated the same as an empty one.
                        val isEmpty = it.data.isNullOrEmpty()

                        if (!isEmpty) {
                            findViewById<RecyclerView>(R.id.voucher_rl).visibility = View.VISIBLE
                            if (loadMore) {
                                aprilRamadhanHistoryAdapter.addMore(it.data)

                            } else {
                                aprilRamadhanHistoryAdapter.addNewList(it.data)
                            }
                            hideLoading()

                        } else if (dataSet.isEmpty() || !loadMore) {
                            showEmptyView()
                            hideLoading()
                        } else {
                            aprilRamadhanHistoryAdapter.isLoadMoreEnabled(false)
                        }
                    }
                }
            })
    }

    /**
     * Returns false only for ERROR, and a null status passes. With no rows yet the error view
     * shows its message; otherwise a toast appears so the loaded rows stay visible.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {

        if (status == ResponseStatus.ERROR) {
            if (dataSet.isEmpty()) {
                findViewById<ErrorView>(R.id.error_view).setErrorMessage()
            } else {
                Utils.showToast(this, message)
            }
            return false
        }
        return true
    }

    private fun hideLoading() {
        findViewById<ErrorView>(R.id.error_view).hideLoading()
    }

    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(resources.getString(R.string.history))
        findViewById<ToolbarContent>(R.id.toolbar).isToolbarLine(false)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        // Shows the three-dots icon, which opens a 210dp-wide popup menu anchored below itself.
        findViewById<ToolbarContent>(R.id.toolbar).viewHolder.icMenuThreeDots.visibility =
            View.VISIBLE
        findViewById<ToolbarContent>(R.id.toolbar).viewHolder.icMenuThreeDots.setOnClickListener {
            val promotionMenuTimeline = PromotionMenuTimeline(this)
            promotionMenuTimeline.setData(
               "AprilRamadhan"
            )

            val popupWindow = PopupWindow(
                promotionMenuTimeline,
                Utils.dp2px(210F),
                ViewGroup.LayoutParams.WRAP_CONTENT, true
            )

            promotionMenuTimeline.setPopup(popupWindow)

            popupWindow.animationStyle = android.R.style.Animation_Dialog
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.transparent
                )
            )
            // The popup is focusable, so it takes touches while open.
            popupWindow.isOutsideTouchable = false
            popupWindow.showAsDropDown(it)
        }

    }

    /**
     * Does not clear the loading state; callers follow it with hideLoading.
     */
    private fun showEmptyView() {
        findViewById<RecyclerView>(R.id.voucher_rl).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.complete_now_button).visibility = View.VISIBLE
        findViewById<TextView>(R.id.no_rewards_txtview).visibility = View.VISIBLE
        findViewById<TextView>(R.id.no_rewards_txtview_heading).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.get_rewards_image_view).visibility = View.VISIBLE
    }

    private fun showLoading() {
        findViewById<ErrorView>(R.id.error_view).showLoading()
    }

    /**
     * The view model must exist before getData runs, and the extras must be read before initViews
     * displays the totals.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.april_ramadhan_history_activity)

        viewModel = ViewModelProvider(this).get(GreatMissionViewModel::class.java)

        // Each hasExtra check keeps the field's default when the caller left that key out.
        if (intent.hasExtra("missionId")) {
            missionId = intent.getStringExtra("missionId")
        }

        if (intent.hasExtra("totalEarnSocoPoints")) {
            totalEarnSocoPoints = intent.getIntExtra("totalEarnSocoPoints", 0)
        }

        if (intent.hasExtra("totalEarnVoucherPoints")) {
            totalEarnVoucherPoints = intent.getIntExtra("totalEarnVoucherPoints", 0)
        }

        setToolbar()
        initViews()
        showLoading()

        getData(false)
    }

    companion object {

        /**
         * The extra keys here must match the ones onCreate reads.
         */
        fun start(
            ctx: Context,
            missionId: String?,
            totalEarnSocoPoints: Int?,
            totalEarnVoucherPoints: Int?
        ) {
            val intent = Intent(ctx, AprilRamadhanHistoryActivity::class.java)
            intent.putExtra("missionId", missionId)
            intent.putExtra("totalEarnSocoPoints", totalEarnSocoPoints)
            intent.putExtra("totalEarnVoucherPoints", totalEarnVoucherPoints)
            ctx.startActivity(intent)
        }
    }

    /**
     * Called by the adapter when more rows are needed; page becomes the offset index that getData
     * multiplies by 10.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        this.page = page
        /**
         * It shows only 10 records so that's why it is checking here
         */
        if (totalItemsCount > 9) {
            getData(true)
        } else {
            aprilRamadhanHistoryAdapter.isLoadMoreEnabled(false)
        }
    }
}
