/*
 * Shows a tab strip bound to a view pager whose pages come from BXRewardPagerAdapter, and passes
 * voucher-read events from the default EventBus on to that adapter. The fragment is registered on
 * the bus from onCreate until onDestroy. The context saved in onAttach and the child fragment
 * manager are used to build the adapter in onViewCreated, which also binds the tabs to the pager
 * and removes the tab tooltips.
 */
package com.belvarel.soco.ui.beautyexchange.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentBxAllVoucherBinding
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.beautyexchange.adapter.BXRewardPagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BXAllVoucherFragment : Fragment() {

    companion object {
        fun newInstance() = BXAllVoucherFragment()
    }

    private lateinit var binding: FragmentBxAllVoucherBinding

    private lateinit var ctx : Context

    private lateinit var pagerAdapter: BXRewardPagerAdapter

    /**
     * Removes the long-press tooltip from every current tab, then removes them all again each time
     * a tab is selected. The tabs must already exist, so this runs after setupWithViewPager has
     * filled the strip from the adapter.
     */
    private fun hideToolTipText() {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.let {
                TooltipCompat.setTooltipText(it.view, null)
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                for (i in 0 until binding.tabLayout.tabCount) {
                    val tabAt = binding.tabLayout.getTabAt(i)
                    tabAt?.let {
                        TooltipCompat.setTooltipText(it.view, null)
                    }
                }
            }

        })
    }

    /**
     * The context is kept so onViewCreated can pass it to the pager adapter.
     */
    override fun onAttach(context: Context) {
        ctx = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBxAllVoucherBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pagerAdapter = BXRewardPagerAdapter(childFragmentManager, ctx)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Keeps up to two pages on each side of the current page alive, so they are not rebuilt
        // when the user switches between nearby tabs.
        binding.viewPager.offscreenPageLimit=2
        BaseApplication.screenTracker("SocoXchangeMyVouchers")
        hideToolTipText()

    }

    /**
     * Only BX_VOUCHER_MARK_AS_READ events whose data is a String reach updateAllVoucher; other
     * statuses, null data and other data types are ignored. The call uses pagerAdapter, which is
     * first assigned in onViewCreated.
     */
    @Subscribe
    fun updateVoucherDetails(event: MessageEvent) {

        when (event.statustr) {
            MessageEvent.BX_VOUCHER_MARK_AS_READ -> {
                event.data?.let {
                    if (it is String)
                        pagerAdapter.updateAllVoucher(it)
                }
            }
            else -> {

            }
        }

    }
}
