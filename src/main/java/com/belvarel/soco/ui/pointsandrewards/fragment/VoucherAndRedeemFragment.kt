/*
 * Hosts the voucher and points-exchange part of the screen: a tab layout over a voucher pager, a
 * redeem-voucher view and a points-exchange view given the user's points. The points and tier type
 * come in through newInstance arguments and are read in onCreate. While attached, it listens on
 * the default EventBus. Partner and points selections are forwarded to the exchange view. A
 * NestedScrollView event returns the pager to its first page. ToolTipEvents for its tier drive
 * guide steps 3 and 4.
 */
package com.belvarel.soco.ui.pointsandrewards.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentVoucherAndRedeemBinding
import com.belvarel.soco.model.PointsSelectEvent
import com.belvarel.soco.model.eventbus.ToolTipEvent
import com.belvarel.soco.model.partner.Partner
import com.belvarel.soco.ui.pointsandrewards.activity.PointsAndRewards
import com.belvarel.soco.ui.pointsandrewards.adapter.VoucherTabAdapter
import com.belvarel.soco.ui.pointsandrewards.viewmodel.VoucherAndRedeemViewModel
import com.belvarel.soco.view.RedeemVoucherView
import com.belvarel.soco.view.tooltip.ToolTip
import com.belvarel.soco.view.tooltip.ToolTipContent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

class VoucherAndRedeemFragment : Fragment() {
    private lateinit var binding: FragmentVoucherAndRedeemBinding
    /**
     * Stays null when the fragment has no arguments, so it then matches only events whose
     * fragmentType is also null.
     */
    private var fragmentType: Int? = null
    /**
     * Holds the user's points; -1 if the POINTS argument is absent.
     */
    private var data: Int? = null
    private lateinit var viewModel: VoucherAndRedeemViewModel
    private lateinit var voucherTabAdapter: VoucherTabAdapter
    private lateinit var ctx: Context

    companion object {
        const val FRAGMENT_TYPE = "FRAGMENT_TYPE"
        const val POINTS = "POINTS"

        fun newInstance(data: Int, fragmentType: Int): VoucherAndRedeemFragment {
            val fragment = VoucherAndRedeemFragment()
            val args = Bundle()
            args.putInt(POINTS, data)
            args.putInt(FRAGMENT_TYPE, fragmentType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context

        // Paired with unregister in onDestroy; events delivered after this but before onCreateView
        // would find binding uninitialised.
        EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            data = it.getInt(POINTS, -1)
            fragmentType = it.getInt(FRAGMENT_TYPE, -1)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentVoucherAndRedeemBinding.inflate(inflater, container, false)
        val rootView = binding.root
        viewModel = ViewModelProvider(this).get(VoucherAndRedeemViewModel::class.java)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Partner and points selections posted elsewhere are forwarded to the exchange view, which
     * keeps its own selection state.
     */
    @Subscribe
    fun onPartnerSelect(event: Partner)
    {
        binding.exchangeBeautyPoints.setPartner(event)
    }

    @Subscribe
    fun onPointsSelect(event: PointsSelectEvent)
    {
        binding.exchangeBeautyPoints.setPoints(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

    }

    private fun initViews() {
        voucherTabAdapter = VoucherTabAdapter(childFragmentManager)
        binding.viewPagerVoucher.adapter = voucherTabAdapter
        // Two pages on each side stay alive, so they keep their state while the user switches
        // tabs.
        binding.viewPagerVoucher.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPagerVoucher)
        binding.redeemVoucherView.setVoucherActionListener(object :
            RedeemVoucherView.VoucherActionListener {
            override fun onVoucherAppliedSuccessListener() {
                // After a voucher is applied, the pager adapter is told its data changed, so its
                // pages refresh.
                voucherTabAdapter.notifyDataSetChanged()
            }
        })

        // Requires arguments set by newInstance, since data stays null otherwise and this throws.
        binding.exchangeBeautyPoints.setData(data!!)
    }

    /**
     * Shares the NestedScrollView event with PointsAndRewardsTabFragment, but here it only resets
     * the pager to its first page and does not scroll.
     */
    @Subscribe
    fun scrollToVoucher(event: NestedScrollView) {
        if (binding.viewPagerVoucher.currentItem != 0) {
            binding.viewPagerVoucher.currentItem = 0
        }
    }

    // Tooltip steps 3 and 4 of 4: points exchange, then vouchers
    @Subscribe
    fun setToolTip(event: ToolTipEvent) {
        // Only the fragment whose tier matches the event reacts. Step 3 is shown by the exchange
        // view itself, and step 4 is shown here.
        if (fragmentType == event.fragmentType) {
            if (event.serialNumber != null && event.serialNumber == 3)
                binding.exchangeBeautyPoints.setToolTip(event)
            else if (event.serialNumber == 4)
                setToolTipForVoucher(event)
        }
    }

    private fun setToolTipForVoucher(it: ToolTipEvent) {
        if (it.serialNumber == 4) {
            val toolTipContent = ToolTipContent(ctx)
            // Step 4 is the last step, so it shows a Done button instead of Next, and neither
            // button posts a further event, which ends the chain.
            toolTipContent.setDoneButton()
            toolTipContent.setTitle(getString(R.string.voucher))
            toolTipContent.setDescription(getString(R.string.vouchers_for_your_shopping))
            toolTipContent.setToolTipNumber(it.serialNumber.toString())
            toolTipContent.setProgressText("${it.serialNumber}/4")
            toolTipContent.setOnSkipAndNextListener(object :
                ToolTipContent.ToolTipSkipAndNextListener {
                override fun onSkipClickListener() {
                    binding.tooltipContainerVoucher.dismiss()
                }

                override fun onNextClickListener() {
                    binding.tooltipContainerVoucher.dismiss()
                }
            })

            // The tooltip points at the redeem view's voucher header and uses the host activity's
            // scroll view, so the host must be PointsAndRewards.
            val builder = ToolTip.Builder(ctx)
                .anchor(binding.redeemVoucherView.getVoucherHeader())
                .width(ctx.resources.getDimensionPixelSize(R.dimen.size_300dp))
                .gravity(Gravity.BOTTOM)
                .screenPosition(Gravity.CENTER)
                .nestedScrollView((ctx as PointsAndRewards).getScrollView())
                .color(ContextCompat.getColor(ctx, R.color.colorRosePink))
                .pointerSize(20)
                .contentView(toolTipContent)
                .dismissOnTouch(false)
                .build()
            binding.tooltipContainerVoucher.addTooltip(builder)
        }
    }
}
