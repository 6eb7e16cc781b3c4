/*
 * Hosts promotion pages in a ViewPager linked to a TabLayout, below a toolbar whose back icon
 * calls onBackPressed. On back, if the screen was launched with a "Back" extra, it opens
 * SocoActivity with "continue_shopping" set to true before finishing; otherwise it just finishes.
 */
package com.belvarel.soco.ui.shop.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.shop.adapter.PromotionPagerAdapter
import com.belvarel.soco.view.ToolbarContent

class PromotionPartnerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_partner)

        setUpToolBar()
        initViews()
    }

    private fun initViews() {
        val adapter = PromotionPagerAdapter(this, supportFragmentManager)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
        // Keeps up to two pages on each side of the current one alive, instead of the default one.
        viewPager.offscreenPageLimit = 2
        val tabPromotion = findViewById<TabLayout>(R.id.tab_promotion)
        // Builds one tab per adapter page from the adapter's page titles and keeps the tab
        // selection and the swiped page in step.
        tabPromotion.setupWithViewPager(viewPager)
        // Fixed mode gives each tab an equal share of the width with no scrolling.
        tabPromotion.tabMode = TabLayout.MODE_FIXED
    }

    private fun setUpToolBar() {
        val toolbar = findViewById<ToolbarContent>(R.id.toolbar)
        toolbar.setTitle(getString(R.string.promotion))
        toolbar.viewHolder.toolbarDivider.visibility = View.VISIBLE
        toolbar.setIconLeft(R.drawable.ic_icon_bar_back)

        toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    /**
     * The parent's back handling runs first, and the redirect decision comes after it.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        // Only the presence of the "Back" key is checked, not its value.
        if (intent.hasExtra("Back")) {
            // This local intent shadows the activity's own intent, which has already been read
            // above.
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            // NEW_TASK lets SocoActivity be started as the start of a task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }
}
