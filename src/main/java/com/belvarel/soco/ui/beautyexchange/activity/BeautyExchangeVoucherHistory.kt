/*
 * Shows the voucher history as tabbed pages and keeps a cart badge in the header current. onCreate
 * draws the layout under a transparent status bar, registers the activity with EventBus and then
 * calls initView. initView fills the pager, links the tabs, asks the view model for the cart count
 * and strips the tab tooltips. The badge is not set from that request directly; it changes only
 * when a NotifEvent with the cart-count tag reaches onUpdateCounterHandler on the main thread.
 */
package com.belvarel.soco.ui.beautyexchange.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.TooltipCompat

import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.databinding.ActivityBeautyXchangeVoucherBinding
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.beautyexchange.adapter.BXVoucherHistoryPagerAdapter
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.viewmodel.MyBagViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class BeautyExchangeVoucherHistory : BaseActivity() {

    private lateinit var binding: ActivityBeautyXchangeVoucherBinding
    private lateinit var pagerAdapter: BXVoucherHistoryPagerAdapter
    private val viewModel: MyBagViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBeautyXchangeVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The stable fullscreen layout lets content extend behind the status bar, which the next
        // line makes see-through.
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        // Matched by EventBus.getDefault().unregister(this) in onDestroy; keep the two calls paired.
        EventBus.getDefault().register(this)
    initView()
    }

    private fun initView(){
        pagerAdapter = BXVoucherHistoryPagerAdapter(supportFragmentManager, this)
        binding.parentViewPager.adapter =pagerAdapter
        // This builds the tabs from the adapter's pages, so it has to come before hideToolTipText,
        // which counts the tabs it clears.
        binding.parentTabLayout.setupWithViewPager(binding.parentViewPager)

        binding.back.setOnClickListener {
            finish()
        }
        binding.imgCartSoco.setOnClickListener {
            startActivity(Intent(this, MyBagActivity::class.java))
        }
        getCartCount()
        hideToolTipText()

    }

    private fun hideToolTipText() {
        val tabCount = binding.parentTabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = binding.parentTabLayout.getTabAt(i)
            tab?.view?.let { TooltipCompat.setTooltipText(it, null) }
        }

        // Clear the tooltip text again whenever a tab is selected
        binding.parentTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Clears every tab, not just the selected one, so no tab keeps a tooltip after the
            // selection changes.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabCount = binding.parentTabLayout.tabCount
                for (i in 0 until tabCount) {
                    val selectedTab = binding.parentTabLayout.getTabAt(i)
                    selectedTab?.view?.let { TooltipCompat.setTooltipText(it, null) }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

    }


    private fun getCartCount() {
        viewModel.getCartCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // Events with any other tag are ignored here.
        if (event.tag == "key_total_cart_items_count") {
            binding.txtCartSoco.text = event.counter.toString()
            // A null counter counts as 0, so the badge hides for null or 0 and shows for a value
            // such as 3.
            binding.txtCartSoco.visibility =
                if ((event.counter ?: 0) > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
