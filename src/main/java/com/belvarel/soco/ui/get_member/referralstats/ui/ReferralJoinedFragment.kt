/*
 * Shows a paged list of referred users who joined, split into completed and uncompleted by a radio
 * group, plus counts and a referral points total. onViewCreated builds the adapter and calls
 * getDataReferral, which asks the activity-shared ReferralStatsViewModel for one page at offset
 * skip and observes the result. handleResponse keeps only pages whose filter is still selected,
 * appends them to the adapter, and doAfterSuccessResponse moves skip forward and decides whether
 * paging continues. The adapter's lazy-load callback fetches later pages, switching the filter
 * restarts from offset 0, and a ReferralCountEvent from EventBus re-renders the counts.
 */
package com.belvarel.soco.ui.get_member.referralstats.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentReferralJoinedBinding
import com.belvarel.soco.adapter.LazyLoaderRecycleAdapterListener
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.soco.event.ReferralCountEvent
import com.belvarel.soco.ui.get_member.referralstats.adapter.ReferralJoinedAdapter
import com.belvarel.soco.ui.get_member.referralstats.model.ReferralStatsModel
import com.belvarel.soco.ui.get_member.referralstats.viewmodel.ReferralStatsViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReferralJoinedFragment : Fragment() {
    private lateinit var binding: FragmentReferralJoinedBinding

    /**
     * Obtained from the activity, so statsCount, isUserVn and the count request are shared with
     * any other fragment of the same activity.
     */
    private lateinit var viewModel: ReferralStatsViewModel
    private lateinit var mContext: Context
    private lateinit var recyclerAdapter : ReferralJoinedAdapter
    /**
     * Stops overlapping requests. It is set when a request starts and cleared by a success for the
     * active filter, by any failure, or by a filter switch.
     */
    private var isLoadingState = false
    /**
     * Becomes false once a page comes back empty or with fewer than 10 items. After that,
     * load-more calls do nothing until the filter changes.
     */
    private var hasMoreData = true
    /**
     * Offset of the next page. It is reset to 0 on a fresh load and grows by each page's size.
     */
    private var skip : Int = 0
    /**
     * Id of the checked radio button. It picks the endpoint and also filters out late responses
     * from the other filter.
     */
    private var idFilterActive = R.id.referralJoinRbCompleted


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ReferralStatsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReferralJoinedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BaseApplication.screenTracker("ReferralJoined")
        val isVn = BaseApplication.prefHelper.isCountryVN()
        recyclerAdapter = ReferralJoinedAdapter()
        recyclerAdapter.setIsVnApp(isVn)
        binding.referralJoinRecycler.apply {
            layoutManager = WrapContentLinearLayoutManager(this@ReferralJoinedFragment.context, RecyclerView.VERTICAL, false)
            adapter = recyclerAdapter
        }

        // The completed filter is checked before initListener attaches the change listener, so
        // this does not start a second fetch.
        binding.referralJoinRbCompleted.isChecked = true
        getDataReferral()
        initListener()
        // Uses the viewModel's cached counts. If they are still null, nothing is set until a
        // ReferralCountEvent arrives.
        updateView()

        val isUserVn = viewModel.isUserVn
        recyclerAdapter.setIsVnUser(isUserVn)
        // The points header appears only when both the app country and the user are VN. Otherwise
        // it is hidden and kept from scrolling with the app bar.
        if(isVn && isUserVn){
            binding.layoutPoint.visibility = View.VISIBLE
        }else{
            binding.layoutPoint.visibility = View.GONE
            disableScrollAppbar()
        }
        setElevationAppbar(isVn, isUserVn)
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber is registered twice, so the check matters when
        // onStart runs again while the view still exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }}

    private fun disableScrollAppbar(){
        val params = binding.layoutPoint.layoutParams as AppBarLayout.LayoutParams
        // Clearing every scroll flag pins layoutPoint, so the app bar no longer collapses with the
        // list.
        params.scrollFlags = 0
    }
    private fun setElevationAppbar(isVn : Boolean, isUserVn : Boolean){
        if(isVn && isUserVn){
            binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { it, offset ->
                val isAppbarCollapsed = Math.abs(offset) - it.totalScrollRange == 0
                if (isAppbarCollapsed) {
                    ViewCompat.setElevation(it, 16F)
                } else {
                    ViewCompat.setElevation(it, 0F)
                }
            })
        }else{
            binding.referralJoinRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The list can still scroll up only when it is not at its top. The shadow
                    // shows while content is under the app bar.
                    if (recyclerView.canScrollVertically(-1)) {
                        ViewCompat.setElevation(binding.appbar, 16F)
                    } else {
                        ViewCompat.setElevation(binding.appbar, 0F)
                    }
                }
            })
        }
    }

    private fun updateView(){
        viewModel.statsCount?.let {
            // Both counts at zero swap the whole layout for the empty view with its invite text.
            if(it.joinComplete == 0 && it.joinUncomplete == 0){
                binding.baseLayout.visibility = View.GONE
                binding.emptyView.root.visibility = View.VISIBLE
                binding.emptyView.root.findViewById<TextView>(R.id.textInfo).text = resources.getString(R.string.referral_empty_joined_text_info)
                //empty view
            }else{
                binding.baseLayout.visibility = View.VISIBLE
                binding.emptyView.root.visibility = View.GONE
                binding.referralJoinRbCompleted.text = String.format(resources.getString(R.string.referral_joined_complete),it.joinComplete)
                binding.referralJoinRbUncompleted.text = String.format(resources.getString(R.string.referral_joined_not_complete),it.joinUncomplete)
            }
            // The points total is read from preferences as a string, with "0" when nothing is
            // stored.
            val points = BaseApplication.prefHelper.readFromPreferences("soco_point_refferal", "0")
            binding.totalReferralPoints.text = points.toString()
        }
    }

    private fun initListener(){
        recyclerAdapter.setLazyLoaderListener(object: LazyLoaderRecycleAdapterListener{
            override fun onRecycleAdapterLoadMore(
                currentItemSize: Int,
                data: Any?,
                viewHolder: ViewHolder?
            ) {
                // The adapter's arguments are ignored. getDataReferral's guard decides whether
                // another page is actually fetched.
                getDataReferral(true)
            }

        })
        recyclerAdapter.setOnClickListener(object : ReferralJoinedAdapter.OnClickListener{
            override fun onItemClicked(userInvitedPojo: ReferralStatsModel.ReferralDataModel) {
                UserProfileActivity.start(
                    requireContext(),
                    userInvitedPojo.userName ?: "",
                    userInvitedPojo.id ?: "",
                    userInvitedPojo.name ?: "")
            }

        })
        // Switching the filter clears both flags so a fresh load at offset 0 starts even while the
        // old request is pending. Its late response is then dropped by handleResponse. The counts
        // are also requested again.
        binding.referralJoinRgroup.setOnCheckedChangeListener { radioGroup, id ->

            idFilterActive = id
            hasMoreData = true
            isLoadingState = false
            getDataReferral()
            viewModel.getCountUser()
        }
        // The empty view's invite button simply leaves this screen through the activity's back
        // handling.
        binding.emptyView.root.findViewById<ButtonBrandonNew>(R.id.btnInvite).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun getDataReferral(isLoadMore: Boolean = false){
        // Does nothing while a request is in flight or after paging has ended.
        if (hasMoreData && !isLoadingState) {
            isLoadingState = true
            recyclerAdapter.showLoading(true, isLoadMore)
            // A fresh load starts from the first page. A load-more keeps the accumulated offset.
            if(!isLoadMore){
                skip = 0
            }
            if(idFilterActive == R.id.referralJoinRbCompleted){
                getCompleteReferral(skip, isLoadMore)
            }else{
                getIncompleteReferral(skip, isLoadMore)
            }
        }
    }

    private fun getCompleteReferral(skip: Int, isLoadMore: Boolean = false) {

        // Each call observes a new LiveData tied to the view lifecycle, so the observer is removed
        // when the view is destroyed.
        viewModel.getCompleteReferral(skip).observe(viewLifecycleOwner, Observer {response->
            handleResponse(response,isLoadMore,"complete")
        })
    }

    private fun getIncompleteReferral(skip: Int, isLoadMore: Boolean = false) {
        viewModel.getUncompleteReferral(skip).observe(viewLifecycleOwner, Observer {response->
            handleResponse(response,isLoadMore,"incomplete")
        })
    }

    private fun handleResponse(response: Resource<List<ReferralStatsModel.ReferralDataModel>>, isLoadMore: Boolean, status : String){

        if(response.status == ResponseStatus.SUCCESS){
            // A success for a filter that is no longer selected is skipped entirely, including the
            // loading flag, which the filter switch has already reset.
            if(status == "complete" && idFilterActive == R.id.referralJoinRbCompleted){
                isLoadingState = false
                recyclerAdapter.showLoading(false, isLoadMore)
                // The string passed with the data is the text the adapter uses for this filter's
                // empty state.
                recyclerAdapter.addData(response.data ?: listOf(),resources.getString(R.string.referral_empty_joined_complete_text_info))
                doAfterSuccessResponse(response.data ?: listOf(),status)
            }else if(status == "incomplete" && idFilterActive == R.id.referralJoinRbUncompleted){
                isLoadingState = false
                recyclerAdapter.showLoading(false, isLoadMore)
                recyclerAdapter.addData(response.data ?: listOf(),resources.getString(R.string.referral_empty_joined_incomplete_text_info))
                doAfterSuccessResponse(response.data ?: listOf(),status)
            }
        }else{
            // A failure only stops the spinner. hasMoreData stays unchanged, so a later load-more
            // can retry the same offset.
            isLoadingState = false
            recyclerAdapter.showLoading(false, isLoadMore)
        }
    }

    private fun doAfterSuccessResponse(data:List<ReferralStatsModel.ReferralDataModel>, status : String){
        if(data.isNotEmpty()){
            // For example, skip 10 and a page of 10 move the next request to offset 20.
            skip += data.size
            var remainingData = false
            if(status == "complete"){
                // Marked true when the adapter already holds more items than the server-side count
                // for this filter.
                remainingData = recyclerAdapter.itemCount > (viewModel.statsCount?.joinComplete ?: 0)
            }else{
                remainingData = recyclerAdapter.itemCount > (viewModel.statsCount?.joinUncomplete ?: 0)
            }
            // Paging continues only for a full page of 10 when the adapter is not past the count.
            // With joinComplete 30 and 10 items loaded, it continues. A page of 7 ends it.
            hasMoreData = !(data.size < 10 || remainingData)
            recyclerAdapter.setHasMoreData(hasMoreData)
        } else {
            // An empty page ends paging for the current filter.
            recyclerAdapter.setHasMoreData(false)
            hasMoreData = false
        }
    }

    @Subscribe
    fun onMessageEvent(event: ReferralCountEvent){
        // Re-renders the counts, the empty state and the points once updated referral counts are
        // posted.
        updateView()
    }

}
