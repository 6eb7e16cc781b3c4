/*
 * Shows a points-and-rewards screen that loads three sets of data in a fixed chain before building
 * a tabbed pager. onCreate shows the loader and starts the user fetch. Only its success starts the
 * points fetch, and only that success starts the rewards fetch, whose success builds the tabs and
 * reveals the content. An error at any step hides the loader and puts the message in ErrorView,
 * whose retry restarts the chain from the user fetch.
 */
package com.belvarel.soco.ui.pointsandrewards.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.RewardPoints.UserRewards
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.rewardsclique.RewardsClique
import com.belvarel.soco.model.userpojonew.Points
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.pointsandrewards.adapter.PointsAndRewardsTabAdapter
import com.belvarel.soco.ui.pointsandrewards.viewmodel.PointsAndRewardsViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ToolbarContent
import java.util.Locale

class PointsAndRewards : AppCompatActivity() {
    private lateinit var adapter: PointsAndRewardsTabAdapter
    /**
     * Assigned by the user-data observer before the points fetch starts, and read by setUpTabs, so
     * it is always set before tabs are built.
     */
    private lateinit var userPojoFull: UserPojoNew
    private lateinit var userRewards: UserRewards
    private lateinit var viewModel: PointsAndRewardsViewModel
    /**
     * Replaced on each successful rewards emission before it is handed to setUpTabs.
     */
    private var rewardsList: List<RewardsClique> = mutableListOf()

    /**
     * On a success emission the rewards object is passed on to the rewards fetch; on an error the
     * message is shown; null emissions and any other status are ignored.
     */
    private fun getPointsData() {
        viewModel.getPointsData()
            .observe(
                this
            ) {
                if (it != null && it.status == ResponseStatus.SUCCESS) {
                    // The !! throws if a success emission carries no data.
                    userRewards = it.data!!
                    getRewardsDataAndSetObserver(userRewards)
                } else if (it != null && it.status == ResponseStatus.ERROR) {
                    showError(it.message)
                }
            }
    }

    /**
     * The userRewards argument is held by the lambda so the tabs are built with both the points
     * result and the reward tiers.
     */
    private fun getRewardsDataAndSetObserver(
        userRewards: UserRewards
    ) {
        viewModel.getRewardsData().observe(
            this
        ) {
            if (it != null && it.status == ResponseStatus.SUCCESS) {
                rewardsList = it.data!!.toMutableList()
                setUpTabs(userRewards, rewardsList)
                hideLoading()
            } else if (it != null && it.status == ResponseStatus.ERROR) {
                showError(it.message)
            }
        }
    }

    // Maps a lowercase stage name to its 1-based tab position, or -1 if unknown
    private fun getStagePosition(stage: String): Int {
        // The caller lowercases with Locale.ROOT, so a stage of "Fab Clique" becomes "fab clique",
        // maps to 3, and setUpTabs selects pager index 2.
        return when (stage) {
            "soco member" -> {
                1
            }

            "first clique" -> {
                2
            }

            "fab clique" -> {
                3
            }

            "glam clique" -> {
                4
            }

            "royal clique" -> {
                5
            }

            "diamond clique" -> {
                6
            }

            else -> {
                -1
            }
        }
    }

    /**
     * On success, the whole response is cached as JSON, selected user fields are copied into
     * preferences, and the user is kept for setUpTabs before the points fetch begins.
     */
    private fun getUserDataAndSetObserver() {
        viewModel.getUserData().observe(
            this
        ) {
            if (it != null && it.status == ResponseStatus.SUCCESS) {
                val prefHelper = BaseApplication.prefHelper
                prefHelper.saveToPreference("USER_ME_DATA", Gson().toJson(it))
                val userData: UserPojoNew = it.data!!
                val points: Points? = userData.points
                // The count is written only when present, so a null count leaves any earlier
                // stored value untouched.
                if (points?.count != null) {
                    prefHelper.saveToPreference("SOCO_POINTS", points.count!!)
                }

                prefHelper.saveToPreference(
                    "march_token",
                    userData.total_march_campaign_tokens
                )
                prefHelper.saveToPreference(
                    "oct_token",
                    userData.total_october_campaign_tokens
                )
                prefHelper.saveToPreference(
                    "is_new_otp_user",
                    userData.is_new_otp_user
                )
                prefHelper.saveToPreference(
                    "is_verified_phone",
                    userData.is_verified_phone
                )
                prefHelper.saveToPreference("is_verified_email", userData.is_verified_email)

                // Stores the number of addresses, which is null when addressList is null.
                prefHelper.saveToPreference("address", userData.addressList?.size)
                this.userPojoFull = userData
                getPointsData()
            } else if (it != null && it.status == ResponseStatus.ERROR) {
                showError(it.message)
            }
        }
    }

    /**
     * The inverse of showLoading: it stops the loader and makes the main layout visible again.
     */
    private fun hideLoading() {
        findViewById<ErrorView>(R.id.errorView).hideLoading()
        findViewById<CoordinatorLayout>(
            R.id.mainLayout
        ).visibility = View.VISIBLE
    }

    private fun initViews() {
        findViewById<ErrorView>(
            R.id.errorView
        ).setListener(object : ErrorCallBack {
            // Retry shows the loader and reruns the full chain starting from the user fetch.
            override fun onRetryClick() {
                showLoading()
                getUserDataAndSetObserver()
            }
        })
    }

    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.point_reward))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                // The toolbar arrow goes through the same onBackPressed logic as the system back
                // key.
                onBackPressed()
            }
        })
    }

    /**
     * It must run after userPojoFull is set, because the adapter and the stage preselection both
     * read it.
     */
    private fun setUpTabs(userRewards: UserRewards, rewardsList: List<RewardsClique>) {
        adapter =
            PointsAndRewardsTabAdapter(supportFragmentManager, userPojoFull, userRewards, rewardsList)
        findViewById<HeightWrappingViewPager>(
            R.id.viewPager
        ).adapter = adapter
        findViewById<HeightWrappingViewPager>(
            R.id.viewPager
        ).offscreenPageLimit = 5
        findViewById<TabLayout>(
            R.id.tabLayout
        ).setupWithViewPager(
            findViewById<HeightWrappingViewPager>(
                R.id.viewPager
            )
        )

        // The 1-based stage position is turned into a 0-based pager index. An unknown stage (-1)
        // leaves the pager on its default page.
        if (userPojoFull.level?.current?.stage != null) {
            val stagePosition =
                getStagePosition(
                    userPojoFull.level?.current?.stage?.lowercase(Locale.ROOT).toString()
                )
            if (stagePosition != -1) {
                findViewById<HeightWrappingViewPager>(
                    R.id.viewPager
                ).currentItem = stagePosition - 1
            }
        }
    }

    /**
     * The main layout's visibility is not changed here, so after showLoading the content stays
     * hidden and only the error message shows.
     */
    private fun showError(message: String?) {
        findViewById<ErrorView>(R.id.errorView).hideLoading()
        findViewById<ErrorView>(R.id.errorView).setErrorMessage(
            message
        )
    }

    private fun showLoading() {
        findViewById<ErrorView>(R.id.errorView).showLoading()
        findViewById<CoordinatorLayout>(R.id.mainLayout).visibility = View.GONE
    }

    /**
     * Marked internal so other code in the same module can reach this screen's scroll container.
     */
    internal fun getScrollView(): NestedScrollView {
        return findViewById(R.id.mainScrollView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Inside apply, this is the launching Intent, so hasExtra checks that intent, and the
        // activity must be named with this@PointsAndRewards.
        intent.apply {

            // When launched with the "Back" extra, it opens SocoActivity in a new task with
            // continue_shopping set to true. Otherwise it only finishes.
            if (hasExtra("Back")) {
                val intents = Intent(this@PointsAndRewards, SocoActivity::class.java)
                intents.putExtra(
                    "continue_shopping",
                    true
                )
                intents.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
                startActivity(intents)
                finish()
            } else {
                finish()
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call in the helpers below.
        setContentView(
            R.layout.activity_points_and_rewards
        )
        viewModel =
            ViewModelProvider(this).get(PointsAndRewardsViewModel::class.java)
        viewModel.init(this)
        // The loader is shown before the first fetch, so the content stays hidden until the whole
        // chain succeeds.
        showLoading()
        setToolbar()
        initViews()
        getUserDataAndSetObserver()
        // Reports this screen name each time the activity is created.
        BaseApplication.screenTracker("Points & Rewards")
    }
}
