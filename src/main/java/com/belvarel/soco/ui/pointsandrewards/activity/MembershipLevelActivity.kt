/*
 * Shows the membership tier screen and opens a detail screen for the tier the user taps. onCreate
 * sets up the toolbar, reads the list of RewardsClique objects passed under DATA_POJO, and then
 * wires one image per tier. Each tier image finds its entry by comparing a fixed tier name with
 * RewardsClique.name, ignoring case, and passes that entry to CliqueInfoActivity under the same
 * DATA_POJO key. The diamond image is shown only when some entry named by the diamond_clique
 * string resource has status true. The list must be loaded before initViews, because the
 * visibility check and every click lookup read the rewardsList field.
 */
package com.belvarel.soco.ui.pointsandrewards.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.belvarel.soco.R
import com.belvarel.soco.model.rewardsclique.RewardsClique
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent

class MembershipLevelActivity : AppCompatActivity() {

    private lateinit var ctx: Context
    /**
     * Replaced by the intent's list in getListFromIntent and read by every tier click; it stays
     * empty if the extra is absent.
     */
    private var rewardsList:MutableList<RewardsClique> = arrayListOf()

    companion object {
        // Key for the incoming list and also for the single RewardsClique sent to
        // CliqueInfoActivity.
        const val DATA_POJO = "DATA_POJO"
    }

    /**
     * Linear scan that returns the first entry whose name matches the tier name
     * case-insensitively, or null when none matches. For example, type 3 matches an entry named
     * "FAB CLIQUE".
     */
    private fun getCliqueData(rewardsList: MutableList<RewardsClique>, cliqueType: Int): RewardsClique? {
        for (i in rewardsList) {
            if (i.name.equals(getNameFromType(cliqueType), ignoreCase = true)) {
                return i
            }
        }
        return null
    }

    // Maps the clique type (1..6) to the clique name used in the rewards list
    private fun getNameFromType(cliqueType: Int): String {
        var cliqueName = ""
        when (cliqueType) {
            1 -> cliqueName = "Soco Member"
            2 -> cliqueName = "First Clique"
            3 -> cliqueName = "Fab Clique"
            4 -> cliqueName = "Glam Clique"
            5 -> cliqueName = "Royal Clique"
            6 -> cliqueName = "Diamond Clique"
        }
        return cliqueName
    }

    private fun getListFromIntent() {
        if (intent.hasExtra(DATA_POJO)) {
            // API 33 and above use the typed overload, and older releases use the deprecated
            // untyped one. The !! throws if the key is present but no list can be read from it.
            rewardsList = (if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableArrayListExtra(DATA_POJO, RewardsClique::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<RewardsClique>(DATA_POJO)
            })!!
        }else
            finish()
    }

    private fun goToInfoActivity(data: RewardsClique){
        val intent = Intent(ctx, CliqueInfoActivity::class.java)
        intent.putExtra(DATA_POJO,data)
        startActivity(intent)
    }

    private fun initViews() {
        val descRes = getString(R.string.sociolla_beauty_clique)
        findViewById<TextViewBrandon>(R.id.desc).setText(descRes)

        // A view set to GONE receives no clicks, so the diamond listener below only fires after an
        // enabled diamond entry has been found.
        if(rewardsList.isNotEmpty() && isDiamondCliqueEnabled(rewardsList))
            findViewById<AppCompatImageView>(R.id.diamond_clique_box).visibility = View.VISIBLE
        else
            findViewById<AppCompatImageView>(R.id.diamond_clique_box).visibility = View.GONE

        // The first five tier images do nothing on click when the list has no entry with the
        // matching name.
        findViewById<AppCompatImageView>(R.id.soco_member_box).setOnClickListener {
            val cliqueData = getCliqueData(rewardsList,1)
            cliqueData?.let { goToInfoActivity(it) }
        }

        findViewById<AppCompatImageView>(R.id.first_clique_box).setOnClickListener {
            val cliqueData = getCliqueData(rewardsList,2)
            cliqueData?.let { goToInfoActivity(it) }
        }

        findViewById<AppCompatImageView>(R.id.fab_clique_box).setOnClickListener {
            val cliqueData = getCliqueData(rewardsList,3)
            cliqueData?.let { goToInfoActivity(it) }
        }

        findViewById<AppCompatImageView>(R.id.glam_clique_box).setOnClickListener {
            val cliqueData = getCliqueData(rewardsList,4)
            cliqueData?.let { goToInfoActivity(it) }
        }

        findViewById<AppCompatImageView>(R.id.royal_clique_box).setOnClickListener {
            val cliqueData = getCliqueData(rewardsList,5)
            cliqueData?.let { goToInfoActivity(it) }
        }

        findViewById<AppCompatImageView>(R.id.diamond_clique_box).setOnClickListener {
            val cliqueData = getCliqueData(rewardsList,6)
            goToInfoActivity(cliqueData!!)
        }

    }

    /**
     * Checks every entry, with no early exit, and returns true if any one qualifies. status is a
     * nullable Boolean, so null counts the same as false.
     */
    private fun isDiamondCliqueEnabled(rewardsList: MutableList<RewardsClique>): Boolean {
        var isEnabled = false

        for (i in rewardsList) {
            if (i.name.equals(getString(R.string.diamond_clique), ignoreCase = true) && i.status != null && i.status!!) {
                isEnabled = true
            }
        }
        return isEnabled
    }

    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.membership_level))
        findViewById<ToolbarContent>(R.id.toolbar)
            .setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar)
            .setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    finish()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_membership_level)
        // Keeps the activity as the Context used to build the Intent in goToInfoActivity.
        ctx = this
        setToolBar()
        getListFromIntent()
        initViews()
    }
}
