/*
 * Shows one membership-tier tab of the points and rewards screen: a header built from the user,
 * reward and tier data, plus a tab layout over a voucher campaign pager. newInstance packs the
 * tier type, user, rewards and tier list into arguments, and onCreate unpacks them before the
 * views are built. The fragment listens on the default EventBus from attach to destroy. A posted
 * NestedScrollView brings the voucher page into view. A ToolTipEvent numbered 2 for this
 * fragment's tier shows the second of four guide steps and, on Next, posts step 3 for the same
 * tier.
 */
package com.belvarel.soco.ui.pointsandrewards.fragment

import android.animation.ObjectAnimator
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
import com.belvarel.soco.databinding.FragmentPointsAndRewardsTabBinding
import com.belvarel.soco.model.RewardPoints.UserRewards
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.eventbus.ToolTipEvent
import com.belvarel.soco.model.rewardsclique.RewardsAndUserPojo
import com.belvarel.soco.model.rewardsclique.RewardsClique
import com.belvarel.soco.ui.pointsandrewards.activity.PointsAndRewards
import com.belvarel.soco.ui.pointsandrewards.adapter.VoucherCampaignAdapter
import com.belvarel.soco.ui.pointsandrewards.viewmodel.PointsFragmentViewModel
import com.belvarel.soco.view.tooltip.ToolTip
import com.belvarel.soco.view.tooltip.ToolTipContent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * Argument keys shared with other fragments in this package, so callers and readers must use the
 * same strings.
 */
const val DATA_POJO = "DATA_POJO"
const val FRAGMENT_TYPE = "FRAGMENT_TYPE"

class PointsAndRewardsTabFragment : Fragment() {
    private lateinit var binding: FragmentPointsAndRewardsTabBinding
    /**
     * Stays -1 when the fragment has no arguments, which matches no tier constant.
     */
    private var fragmentType = -1
    private lateinit var viewModel: PointsFragmentViewModel
    private lateinit var ctx: Context
    private lateinit var adapter: VoucherCampaignAdapter
    private var data: UserPojoNew? = null
    private var userRewards: UserRewards? = null
    private var rewardsList: List<RewardsClique> = ArrayList()

    companion object {
        const val TYPE_SOCO_MEMBER = 1
        const val TYPE_FIRST_CLIQUE = 2
        const val TYPE_FAB_CLIQUE = 3
        const val TYPE_GLAM_CLIQUE = 4
        const val TYPE_ROYAL_CLIQUE = 5
        const val TYPE_DIAMOND_CLIQUE = 6
        const val USER_REWARDS = "USER_REWARDS"
        const val REWARDS_LIST = "REWARDS_LIST"

        // Use this rather than the constructor, because onCreate reads every value back from these
        // arguments.
        fun newInstance(
            type: Int,
            data: UserPojoNew?,
            userRewards: UserRewards,
            rewardsList: List<RewardsClique>
        ): PointsAndRewardsTabFragment {
            val fragment = PointsAndRewardsTabFragment()
            val args = Bundle()
            args.putInt(FRAGMENT_TYPE, type)
            args.putParcelable(DATA_POJO, data)
            args.putParcelable(USER_REWARDS, userRewards)
            // The list is copied into an ArrayList because putParcelableArrayList only takes that
            // type.
            args.putParcelableArrayList(REWARDS_LIST, ArrayList(rewardsList))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context

        // Registration here is paired with unregister in onDestroy, so events can arrive before
        // onCreateView has set binding.
        EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fragmentType = it.getInt(FRAGMENT_TYPE, -1)
            data = it.getParcelable(DATA_POJO)
            userRewards = it.getParcelable(USER_REWARDS)
            // Throws if arguments exist without REWARDS_LIST; newInstance always puts it.
            rewardsList = it.getParcelableArrayList<RewardsClique>(REWARDS_LIST)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPointsAndRewardsTabBinding.inflate(inflater, container, false)
        val rootView = binding.root
        viewModel = ViewModelProvider(this).get(PointsFragmentViewModel::class.java)
        // The view model is scoped to this fragment and is given the host context before use.
        viewModel.init(ctx)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without user data neither the header nor the pager is set up, and the layout stays
        // empty.
        if (data == null) {
            return
        }

        // userRewards must be non-null whenever data is, or this throws.
        binding.header.setData(RewardsAndUserPojo(data!!, userRewards!!, rewardsList, fragmentType))
        initViews()
    }

    private fun initViews() {
        adapter = VoucherCampaignAdapter(childFragmentManager, data, fragmentType)
        binding.viewPager.adapter = adapter
        // Keeps two pages on each side of the current page alive, so switching tabs does not
        // rebuild them.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.getTabAt(2)
    }

    /**
     * Any NestedScrollView posted on the default bus lands here: the pager resets to its first
     * page, then the given scroll view is animated.
     */
    @Subscribe
    fun scrollToVoucher(event: NestedScrollView) {
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.currentItem = 0
        }

        val scrollY = binding.viewPager.top
        // ObjectAnimator drives the view's scrollY property; with the pager top at 600 px, it
        // scrolls to 750 over 800 ms.
        ObjectAnimator.ofInt(event, "scrollY", scrollY + 150)
            .setDuration(800).start()
    }

    // Tooltip step 2 of 4, anchored on the third tab of this fragment's tab strip
    @Subscribe
    fun setToolTip(event: ToolTipEvent) {
        // The tab layout's first child holds the tab views; if it or its third tab is missing, the
        // event is ignored.
        if (binding.tabLayout.getChildAt(0) != null) {
            val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
            if (tabStrip.getChildAt(2) != null) {
                // Only step 2, and only for the fragment of the same tier, reacts, so other tier
                // tabs that are alive ignore the event.
                if (event.serialNumber != null && event.serialNumber == 2 && event.fragmentType != null
                    && event.fragmentType == fragmentType
                ) {
                    val toolTipContent = ToolTipContent(ctx)
                    toolTipContent.setNextButton()
                    toolTipContent.setTitle(getString(R.string.point_history))
                    toolTipContent.setDescription(getString(R.string.history_points))
                    toolTipContent.setToolTipNumber(event.serialNumber.toString())
                    toolTipContent.setProgressText("${event.serialNumber}/4")
                    toolTipContent.setOnSkipAndNextListener(object :
                        ToolTipContent.ToolTipSkipAndNextListener {
                        override fun onSkipClickListener() {
                            binding.tooltipContainerMain.dismiss()
                        }

                        override fun onNextClickListener() {
                            EventBus.getDefault()
                                .post(ToolTipEvent(event.serialNumber!! + 1, event.fragmentType))
                            binding.tooltipContainerMain.dismiss()
                        }
                    })

                    val builder = ToolTip.Builder(ctx)
                        .width(ctx.resources.getDimensionPixelSize(R.dimen.size_300dp))
                        .anchor(tabStrip.getChildAt(2))
                        .gravity(Gravity.BOTTOM)
                        .nestedScrollView((ctx as PointsAndRewards).getScrollView())
                        .screenPosition(Gravity.END)
                        .color(ContextCompat.getColor(ctx, R.color.colorRosePink))
                        .pointerSize(20)
                        .contentView(toolTipContent)
                        .dismissOnTouch(false)
                        .build()
                    binding.tooltipContainerMain.addTooltip(builder)
                }
            }
        }
    }
}
