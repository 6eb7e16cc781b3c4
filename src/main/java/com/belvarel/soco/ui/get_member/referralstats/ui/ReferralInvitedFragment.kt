/*
 * Shows a paged list of people the user invited, switches between email and phone invitations with
 * a radio group, and lets each row be re-invited. onCreate gets the activity-scoped view model.
 * onViewCreated builds the adapter and calls getDataReferral, which starts the fetch for the
 * active filter. Responses go through handleResponse, and then doAfterSuccessResponse moves the
 * offset forward and decides whether more pages exist. The fields isLoadingState, skip,
 * hasMoreData and idFilterActive are shared by these calls, and the filter listener resets them
 * before fetching again. updateView shows the counts from viewModel.statsCount and runs again on
 * each ReferralCountEvent while the fragment is registered on the EventBus, from onStart to
 * onDestroyView.
 */
package com.belvarel.soco.ui.get_member.referralstats.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.belvarel.soco.CommonUtils
import com.belvarel.soco.R
import com.belvarel.soco.adapter.LazyLoaderRecycleAdapterListener
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.soco.event.ReferralCountEvent
import com.belvarel.soco.ui.get_member.referralstats.adapter.ReferralInvitedAdapter
import com.belvarel.soco.ui.get_member.referralstats.model.ReferralStatsModel
import com.belvarel.soco.ui.get_member.referralstats.viewmodel.ReferralStatsViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.utils.TempData
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.RadioButtonsBrandon
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReferralInvitedFragment : Fragment() {
    private lateinit var recyclerAdapter: ReferralInvitedAdapter
    /**
     * Stops fetches from overlapping; getDataReferral sets it, and handleResponse clears it on
     * failure or on a success for the active filter.
     */
    private var isLoadingState :Boolean = false
    /**
     * Offset passed to the view model; it grows by the size of each non-empty page and goes back
     * to 0 on a fetch that is not a load-more.
     */
    private var skip = 0
    /**
     * Turns false after an empty or short page or when the adapter outgrows the stats count; only
     * the filter listener sets it back to true.
     */
    private var hasMoreData = true
    private lateinit var viewModel: ReferralStatsViewModel
    private var myDeeplinkMessage: String? = null

    private var mContext: Context? = null

    /**
     * Id of the checked radio button; it starts at email, which matches the button checked in
     * onViewCreated.
     */
    private var idFilterActive = R.id.referral_invite_rb_email

    /**
     * Nothing happens while a fetch is running or after the last page; a fresh fetch restarts at
     * offset 0, while a load-more keeps the offset built up so far.
     */
    private fun getDataReferral(isLoadMore: Boolean = false){
        if(hasMoreData && !isLoadingState) {
            isLoadingState = true
            recyclerAdapter.showLoading(true, isLoadMore)
            if (!isLoadMore) {
                skip = 0
            }
            if (idFilterActive == R.id.referral_invite_rb_email) {
                // people invited by email
                getEmailReferral(skip, isLoadMore)
            } else {
                // people invited by phone
                getPhoneReferral(skip, isLoadMore)
            }
        }
    }

    private fun getEmailReferral(skip : Int, isLoadMore: Boolean = false){
        // Each call adds a new observer, tied to the view lifecycle, on the LiveData the view
        // model returns.
        viewModel.getEmailReferral(skip).observe(viewLifecycleOwner, Observer {
            handleResponse(it, isLoadMore,"email")
        })
    }


    private fun getPhoneReferral(skip : Int, isLoadMore: Boolean = false){
        viewModel.getPhoneReferral(skip).observe(viewLifecycleOwner, Observer {
            handleResponse(it, isLoadMore,"phone")
        })
    }
    // responses for a filter that is no longer active are ignored
    private fun handleResponse(it: Resource<List<ReferralStatsModel.ReferralDataModel>>, isLoadMore: Boolean, type: String){
        // A failure always clears the loading state, whatever the filter; a success for a filter
        // that is not active leaves the flag and the loading row as they are.
        if(it.status == ResponseStatus.SUCCESS){
            if(type == "email" && idFilterActive == R.id.referral_invite_rb_email) {
                isLoadingState =false
                recyclerAdapter.showLoading(false, isLoadMore)
                // Null data is treated as an empty list, and each filter has its own empty-state
                // text.
                recyclerAdapter.addData(it.data?: listOf(), getString(R.string.referral_empty_invited_email))
                doAfterSuccessResponse(it.data?: listOf(), type)
            }else if(type == "phone" && idFilterActive == R.id.referral_invite_rb_phone) {
                isLoadingState =false
                recyclerAdapter.showLoading(false, isLoadMore)
                recyclerAdapter.addData(it.data?: listOf(), getString(R.string.referral_empty_invited_phone))
                doAfterSuccessResponse(it.data?: listOf(), type)
            }
        }else {
            this.isLoadingState =false
            recyclerAdapter.showLoading(false, isLoadMore)
        }
    }

    private fun doAfterSuccessResponse(data: List<ReferralStatsModel.ReferralDataModel>, type: String){
        if (data.isNotEmpty()){
            this.skip += data.size
            var markToStopLoading = false
            if(type == "email"){
                // Paging stops once the adapter holds more items than statsCount reports; a
                // missing count is read as 0, so any item at all stops paging.
                markToStopLoading = if (recyclerAdapter.itemCount > (viewModel.statsCount?.invitedEmail ?: 0)){
                    true
                } else{
                    false
                }
            }else {
                markToStopLoading = if (recyclerAdapter.itemCount > (viewModel.statsCount?.invitedPhone ?: 0)){
                    true
                } else{
                    false
                }
            }
            // Pages are taken as 10 rows: with skip 20, a page of 10 moves skip to 30 and paging
            // goes on unless the count was exceeded, while a page of 7 moves skip to 27 and ends
            // paging.
            this.hasMoreData = !(data.size < 10 || markToStopLoading)
            recyclerAdapter.setHasMoreData(hasMoreData)
        }else {
            hasMoreData = false
            recyclerAdapter.setHasMoreData(hasMoreData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BaseApplication.screenTracker("ReferralInvited")

        recyclerAdapter = ReferralInvitedAdapter()
        requireView().findViewById<RecyclerView>(R.id.referral_invite_recycler).layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.referral_invite_recycler).adapter = recyclerAdapter
        // The email button is checked before initListener sets the group listener, so this does
        // not start a second fetch; the first load comes only from getDataReferral below.
        requireView().findViewById<RadioButtonsBrandon>(R.id.referral_invite_rb_email).isChecked = true

        // The adapter must already be attached, because getDataReferral and initListener both use
        // it.
        getDataReferral()
        initListener()
        updateView()

        myDeeplinkMessage = TempData.user?.referral_url

        // The elevation is 16 only when the bar is fully collapsed. For example, with a scroll
        // range of 200, an offset of -200 gives 0 and raises the bar, while -150 gives -50 and
        // leaves it flat.
        requireView().findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxScroll: Int = appBarLayout.totalScrollRange
            val percentage: Float = abs(verticalOffset).toFloat() - maxScroll
            if (percentage == 0f) {
                ViewCompat.setElevation(appBarLayout, 16f)
            } else {
                ViewCompat.setElevation(appBarLayout, 0f)
            }
        }
    }


    /**
     * Observes with the fragment, not the view, as lifecycle owner. On success the row is replaced
     * with the first returned model: email shows a snackbar, and any mode other than email takes
     * the phone path and opens the SMS composer. On failure the original item's loading flag is
     * cleared, and only the phone path shows the error message.
     */
    private fun doReInvite(it: ReferralStatsModel.ReferralDataModel, position: Int){
        // call doReinviteEmail
        if(it.invitationMode == "email"){
            it.email?.let { it1 ->
                viewModel.doReinviteEmail(it1).observe(this, Observer { res ->
                    if(res.status == ResponseStatus.SUCCESS &&res.data.isNullOrEmpty()==false){
                        recyclerAdapter.showLoadingButton(false, position, res.data!![0])
                        SnackBarUtils.onSuccess(requireView().findViewById<FrameLayout>(R.id.root),
                                getString(R.string.referral_success_reinvite_email)
                        )
                    }else{
                        it.isButtonReinviteLoading = false
                        recyclerAdapter.showLoadingButton(false, position, it)
                    }
                })
            }
        }else{
            it.phone?.let { it1 ->
                viewModel.doReinvitePhone(it1).observe(this, Observer { res ->
                    if(res.status == ResponseStatus.SUCCESS && res.data.isNullOrEmpty()==false){
                        recyclerAdapter.showLoadingButton(false, position, res.data!![0])
                        openSmsPage(it1, it.name?:"")
                    }else{
                        it.isButtonReinviteLoading = false
                        recyclerAdapter.showLoadingButton(false, position, it)
                        SnackBarUtils.onFailed(requireView().findViewById<FrameLayout>(R.id.root),
                                res.message)
                    }
                })
            }
        }
    }


    fun initListener(){
        recyclerAdapter.setLazyLoaderListener(object : LazyLoaderRecycleAdapterListener{
            override fun onRecycleAdapterLoadMore(position: Int, data: Any?, viewHolder: ViewHolder?) {
                getDataReferral(true)
            }
        })

        recyclerAdapter.setOnClickListener(object : ReferralInvitedAdapter.OnClickListener {
            override fun onItemClicked(userInvitedPojo: ReferralStatsModel.ReferralDataModel, position: Int) {
                // The button's spinner is turned on before the request so that doReInvite can turn
                // it off in either outcome.
                recyclerAdapter.showLoadingButton(true, position, userInvitedPojo)
                doReInvite(userInvitedPojo, position)
            }
        })

        // Clearing both flags lets the new filter fetch even if the old one was mid-request or had
        // run out of pages; the count is also asked for again.
        requireView().findViewById<RadioGroup>(R.id.referral_invite_rgroup).setOnCheckedChangeListener { radioGroup, i ->
            idFilterActive = i
            hasMoreData = true
            isLoadingState = false
            getDataReferral()
            viewModel.getCountUser()
        }

        requireView().findViewById<View>(R.id.empty_view)
                .findViewById<ButtonBrandonNew>(R.id.btnInvite).setOnClickListener {
                    // The invite button on the empty view just goes back to the previous screen.
                    requireActivity().onBackPressed()
                }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so statsCount is shared with anything else that uses this
        // activity's view model.
        viewModel = ViewModelProvider(requireActivity()).get(ReferralStatsViewModel::class.java)
    }
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_referral_invited, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the registration made in onStart, so no events arrive after the view is gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Refreshes the counts and the switch between empty view and list whenever a count event is
     * posted.
     */
    @Subscribe
    fun onMessageEvent(event: ReferralCountEvent) {
        updateView()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * Replaces the literal words "username" and "sharelink" in the share text; if the user has no
     * referral URL, no SMS is opened.
     */
    private fun openSmsPage(number: String, name: String) {
        myDeeplinkMessage?.let { message ->
            val textMessage = getString(R.string.message_share_body)
                    .replace("username", name)
                    .replace("sharelink", message)

            CommonUtils.sendMessage(requireContext(), textMessage, "smsto:$number")
        }
    }

    private fun updateView(){
        viewModel.statsCount?.let {
            // The empty view appears only when both counts are zero; a null statsCount leaves the
            // visibility unchanged.
            if(it.invitedEmail==0 && it.invitedPhone == 0){
                requireView().findViewById<CoordinatorLayout>(R.id.base_layout).visibility = View.GONE
                requireView().findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.empty_view)
                        .findViewById<TextView>(R.id.textInfo)
                        .text = getString(R.string.referral_empty_invited_text_info)
            }else{
                requireView().findViewById<CoordinatorLayout>(R.id.base_layout).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.empty_view).visibility = View.GONE
                // Each radio button label is formatted with its own count, and a missing count
                // shows as 0.
                requireView().findViewById<RadioButtonsBrandon>(R.id.referral_invite_rb_email).text = String.format( getString(R.string.referral_invited_email),
                        (viewModel.statsCount?.invitedEmail?:0))

                requireView().findViewById<RadioButtonsBrandon>(R.id.referral_invite_rb_phone).text = String.format( getString(R.string.referral_invited_phone),
                        (viewModel.statsCount?.invitedPhone?:0))
            }
        }
    }
}
