/*
 * Activity that shows notifications as tabbed pages under a toolbar whose back-arrow icon closes
 * the screen. onCreate inflates the layout before configuring the toolbar and tabs, because both
 * look up their views by id in that layout.
 */
package com.belvarel.soco.ui.notification.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.notification.adapter.NotificationTabAdapter

class Notification : AppCompatActivity() {
    private lateinit var adapter: NotificationTabAdapter

    private fun setToolbar() {
        findViewById<com.belvarel.soco.view.ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.notification))
        findViewById<com.belvarel.soco.view.ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<com.belvarel.soco.view.ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                // Any click on the left icon ends this activity; the clicked string is ignored.
                finish()
            }

        })
    }

    private fun setUpTabs() {
        val supportFragmentManager = supportFragmentManager
        adapter = NotificationTabAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.viewPagerNotification).adapter = adapter
        // Keeps up to two pages on each side of the visible one alive instead of recreating them
        // when the user swaps tabs.
        findViewById<ViewPager>(R.id.viewPagerNotification).offscreenPageLimit = 2
        // The TabLayout builds its tabs from the pager's adapter, so the adapter is attached
        // first.
        findViewById<TabLayout>(R.id.notificationtabLayout).setupWithViewPager(findViewById(R.id.viewPagerNotification))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        setToolbar()
        setUpTabs()
    }
}
