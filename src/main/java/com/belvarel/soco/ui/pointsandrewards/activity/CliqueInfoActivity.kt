/*
 * Shows one RewardsClique passed in as a Parcelable extra. The toolbar is titled from its name,
 * CliqueInfoView is filled with it, and HeadImageTextView appears only when it has rules.
 * getDataFromIntent runs first because both the toolbar and the views read reward.
 */
package com.belvarel.soco.ui.pointsandrewards.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.model.rewardsclique.RewardsClique
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.CliqueInfoView
import com.belvarel.soco.view.HeadImageTextView
import com.belvarel.soco.view.ToolbarContent

class CliqueInfoActivity : AppCompatActivity() {

    private var reward: RewardsClique? = null

    companion object {
        /**
         * Intent extra key under which the RewardsClique is passed.
         */
        const val DATA_POJO = "DATA_POJO"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clique_info)
        getDataFromIntent()
        setUpToolbar()
        initViews()
    }

    private fun setUpToolbar() {
        // The name is compared case-insensitively with a fixed name; on a match the localized
        // label_soco_member string is used instead. A null name fails the comparison and passes
        // null as the title.
        if (reward?.name.equals("SOCO MEMBER", ignoreCase = true)) {
            findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.label_soco_member))
        } else {
            findViewById<ToolbarContent>(R.id.toolbar).setTitle(reward?.name)
        }
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    private fun initViews() {
        findViewById<CliqueInfoView>(R.id.cliqueInfoView).setData(reward!!)
        // isNullOrEmpty counts a null reward or null rules as empty, so the view is hidden in
        // those cases.
        if (!reward?.rules.isNullOrEmpty()) {
            findViewById<HeadImageTextView>(R.id.headImageTextView).visibility = View.VISIBLE
            findViewById<HeadImageTextView>(R.id.headImageTextView).setData(reward!!)
        } else
            findViewById<HeadImageTextView>(R.id.headImageTextView).visibility = View.GONE
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra(DATA_POJO)) {
            // The typed overload of getParcelableExtra exists from API 33 on
            reward = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(DATA_POJO, RewardsClique::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(DATA_POJO) as? RewardsClique
            }
        }
        // A missing extra, or one that is not a RewardsClique (the as? cast yields null), closes
        // the screen.
        if (reward == null) {
            finish()
        }
    }
}
