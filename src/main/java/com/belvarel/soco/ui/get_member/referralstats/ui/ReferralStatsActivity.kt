/*
 * Shows referral counts on a two-tab screen, one tab for joined users and one for invited users,
 * and switches between loading, empty, error and content states. onCreate builds the pager with
 * zero-count tab titles, links it to the tab layout, shows loading, asks the view model to load
 * through onFirstLaunch, and then observes countResultLiveData. On success the observer either
 * shows the empty view, when both totals are zero, or shows the content, rewrites the tab titles
 * and posts ReferralCountEvent. Retry calls getCountUser again, and back navigation posts a
 * MessageEvent with updateProfile set before the screen finishes.
 */
package com.belvarel.soco.ui.get_member.referralstats.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.ReferralCountEvent
import com.belvarel.soco.ui.get_member.referralstats.adapter.ReferralPagerAdapter
import com.belvarel.soco.ui.get_member.referralstats.model.ReferralStatsCount
import com.belvarel.soco.ui.get_member.referralstats.viewmodel.ReferralStatsViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon

import org.greenrobot.eventbus.EventBus

class ReferralStatsActivity : AppCompatActivity(), View.OnClickListener {
    private val tabLayout: TabLayout by lazy {
        findViewById(R.id.referralTab)
    }
    /**
     * Read lazily from the launch intent; it falls back to false when the activity was started
     * without going through start.
     */
    private val isUserSourceVN by lazy {
        intent.getBooleanExtra(EXTRA_IS_USER_SOURCE_VN, false)
    }
    private lateinit var referralPagerAdapter: ReferralPagerAdapter
    private lateinit var viewModel: ReferralStatsViewModel

    companion object {
        const val EXTRA_IS_USER_SOURCE_VN =
            "ReferralStatsActivity.isUserSourceVN"

        /**
         * Builds the only extra this activity reads, so launching it another way leaves
         * isUserSourceVN false.
         */
        fun start(
            context: Context,
            isUserSourceVn: Boolean
        ) {
            val intent = Intent(context, ReferralStatsActivity::class.java).apply {
                putExtra(EXTRA_IS_USER_SOURCE_VN, isUserSourceVn)
            }
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referral_stats)
        // Both titles first show 0 through the format strings; updateTitle rewrites them with real
        // counts after a successful load.
        val tabTitles = listOf(
            String.format(getString(R.string.referral_tab_joined_user), 0),
            String.format(getString(R.string.referral_tab_invited_user), 0)
        )
        referralPagerAdapter = ReferralPagerAdapter(
            supportFragmentManager,
            tabTitles
        )
        viewModel = ViewModelProvider(this).get(ReferralStatsViewModel::class.java)
        findViewById<ViewPager>(R.id.referralViewPager).adapter = referralPagerAdapter
        findViewById<TabLayout>(R.id.referralTab).setupWithViewPager(findViewById<ViewPager>(R.id.referralViewPager))
        showLoadingState(true)
        // A null newUserId is sent as an empty string. Observing after this call still delivers
        // the result, because LiveData hands its latest value to a new observer once it is active.
        viewModel.onFirstLaunch(
            BaseApplication.prefHelper.newUserId ?: "",
            BaseApplication.prefHelper.isCountryVN,
            isUserSourceVN
        )
        observeViewModel()
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextViewBrandon>(R.id.txtRetry).setOnClickListener(this)
    }

    private fun observeViewModel() {
        viewModel.countResultLiveData.observe(this, {
            showLoadingState(false)
            when (it.status) {
                ResponseStatus.SUCCESS -> {
                    // Example: joinComplete 2 and joinUncomplete 1 give count 3; with invitedEmail
                    // 0 and invitedPhone 0, inviteCount is 0, but the content still shows because
                    // count is not zero.
                    val count = (it.data?.joinComplete!!) + it.data.joinUncomplete
                    val inviteCount = it.data.invitedEmail + it.data.invitedPhone
                    if (count == 0 && inviteCount == 0) {
                        showEmptyState()
                    } else {
                        findViewById<LinearLayout>(R.id.referralLinear).visibility = View.VISIBLE
                        updateTitle(it.data)
                        // Posted only on the non-empty success path, after the titles hold real
                        // counts.
                        EventBus.getDefault().post(ReferralCountEvent)
                    }
                }

                else -> showErrorState()
            }
        })
    }

    /**
     * Used when both totals are zero; the empty view replaces the tab content.
     */
    private fun showEmptyState() {
        findViewById<View>(R.id.referralListEmptyView).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.referralLinear).visibility = View.GONE
    }

    /**
     * Any status other than SUCCESS ends here; the retry text handled in onClick sits inside this
     * error view.
     */
    private fun showErrorState() {
        findViewById<LinearLayout>(R.id.referralLinear).visibility = View.GONE
        findViewById<ErrorView>(R.id.referralErrorView).setErrorMessage(getString(R.string.error_something_wrong))
    }

    private fun showLoadingState(value: Boolean) {
        if (value) findViewById<ErrorView>(R.id.referralErrorView).showLoading() else findViewById<ErrorView>(R.id.referralErrorView).hideLoading()
    }

    /**
     * A null referralStats leaves both counts at 0, so the titles go back to the initial zero
     * form.
     */
    private fun updateTitle(referralStats: ReferralStatsCount?) {
        var invitedCount = 0
        var joinedCount = 0
        referralStats?.apply {
            invitedCount = invitedEmail + invitedPhone
            joinedCount = joinComplete + joinUncomplete
        }
        // Tabs 0 and 1 are rewritten only when the adapter reports more than one page.
        if (referralPagerAdapter.count > 1) {
            tabLayout.getTabAt(0)?.text =
                String.format(getString(R.string.referral_tab_joined_user), joinedCount)
            tabLayout.getTabAt(1)?.text =
                String.format(getString(R.string.referral_tab_invited_user), invitedCount)
        }
    }

    /**
     * The event is posted before super.onBackPressed, so it goes out while this activity is still
     * finishing.
     */
    override fun onBackPressed() {
        val messageEvent = MessageEvent()
        messageEvent.updateProfile = (true)
        EventBus.getDefault().post(messageEvent)
        super.onBackPressed()
    }

    /**
     * Matches the clicked view by reference against fresh lookups; the retry view is found inside
     * the error view, not from the activity root.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<ImageView>(R.id.back) -> onBackPressed()
            findViewById<ErrorView>(R.id.referralErrorView).findViewById<TextViewBrandon>(R.id.txtRetry) -> {
                viewModel.getCountUser()
            }
        }
    }
}
