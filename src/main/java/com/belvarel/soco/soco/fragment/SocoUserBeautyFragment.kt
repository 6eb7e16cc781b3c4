/*
 * Shows the signed-in user's beauty profile and interests as two lists, each with its own empty,
 * error and edit states. After the view is created, a login check gates a chained load: the beauty
 * profile request runs first, and the interest request follows only when the profile response
 * holds at least one item. Both lists, the empty-section flags and the one-time dialog flag are
 * fields shared across those callbacks, so the order of the two loads decides when the completion
 * dialog appears. Edit buttons pass the current lists to editor screens, and an EventBus message
 * carrying an update flag triggers a reload.
 */
package com.belvarel.soco.soco.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentUserprofileBeautyBinding
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.soco.activity.EditBeautyActivity
import com.belvarel.soco.soco.activity.EditInterestActivity
import com.belvarel.soco.soco.adapter.UserBeautyAdapter
import com.belvarel.soco.soco.adapter.UserInterestAdapter
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.BeautyProfileDialogNew
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.viewmodel.SocoUserViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both the swipe gesture and the preloader's retry call the same onRefresh, so either one starts
 * the whole chained load again.
 */
class SocoUserBeautyFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, PreloaderView.OnRefreshListener {

    private lateinit var binding : FragmentUserprofileBeautyBinding
    private lateinit var viewModel: SocoUserViewModel
    /**
     * Set in onAttach and used for adapters, dialogs and starting activities; because it is
     * lateinit, reading it before attach throws.
     */
    private lateinit var ctx : Context
    /**
     * Holds the beauty items from the last successful load and is passed to the beauty editor; it
     * starts as an empty list, not null.
     */
    private var dataBeauty : ArrayList<NewBeautyProfilePojo>? = ArrayList()
    private var dataInterest : ArrayList<NewBeautyProfilePojo>? = ArrayList()
    /**
     * Flattened subtags of every interest item, which is what the interest grid actually displays;
     * it is rebuilt on each successful interest load.
     */
    private var subTag = ArrayList<NewBeautyProfilePojo>()
    private var isLoggedIn = false
    private var isBeautyEmpty = false
    private var isInterestEmpty = false
    /**
     * Set only by showDialogOnFirst and cleared once the dialog is shown, so the completion dialog
     * appears at most once per request.
     */
    private var isFirst = false
    private var screenLocation = ""
    private var redirectedFrom: String? = null
    private var updateBeauty = false
    /**
     * Makes the automatic jump to the beauty editor happen once per fragment instance, even though
     * every reload passes through the same branch.
     */
    private var hasOpenedEditorFromFilterReview = false
    /**
     * Reads the host activity's intent rather than the fragment arguments, on first access only;
     * it is null if no activity is attached at that moment, hence the == true checks.
     */
    private val isRedirectFromFilterReview by lazy {
        activity?.intent?.getBooleanExtra(IS_REDIRECT_FROM_FILTER_REVIEW, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserprofileBeautyBinding.inflate(inflater, container, false)
        // A fragment's view can be recreated while the instance survives, and EventBus throws when
        // the same subscriber registers twice, so the check is needed.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(SocoUserViewModel::class.java)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here rather than with the view means events can still arrive while no view
        // exists, which is why onMessageEvent tests view.
        EventBus.getDefault().unregister(this)
    }

    /**
     * This runs on the main thread. Without a view, the reload happens in onViewCreated instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent){
        // Only events with the update flag reload, and onRefresh still does nothing unless the
        // login state captured in onViewCreated was true.
        if(event.updateBeauty && view != null) this.onRefresh()
    }

    override fun onRefresh() {
        if (isLoggedIn) {
            loadBeautyProfile()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key is "screen_Name" as written by newInstance; the editors receive it under
        // "screen_name".
        screenLocation = arguments?.getString("screen_Name") ?: ""
        // Missing arguments become an empty string, so after this line the field is only null if
        // it was never read.
        redirectedFrom = arguments?.getString("redirected_from") ?: ""
        updateBeauty = arguments?.getBoolean("updateBeauty", false) ?: false

        isLoggedIn = BaseApplication.prefHelper.isLoggedIn
        showLoading(true)
        initViews()
        // Runs the first load directly; when logged out nothing is requested and the loading state
        // set just above stays as it is.
        onRefresh()
        BaseApplication.screenTracker("Profile - My Beauty Profile")
    }

    private fun initViews(){
        // Both texts bold the section title inside a longer sentence; see setTextWithSpan for how
        // a missing title is handled.
        setTextWithSpan(binding.txtProfile, getString(R.string.beauty_profile_not_completed_text) , getString(R.string.beauty_profile_title), StyleSpan(Typeface.BOLD))
        setTextWithSpan(binding.txtInterest, getString(R.string.beauty_not_completed_text) , getString(R.string.interest_title), StyleSpan(Typeface.BOLD))

        binding.preloaderView.setCenterContent()
        binding.swipeRefresh.setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.preloaderView.setOnRefreshListener(this)

        // The empty-state button further down forwards here through performClick, so both paths
        // build the same editor Intent.
        binding.editBeautyView.setOnClickListener {
            gotoEditBeautyActivity()
        }

        binding.editInterestView.setOnClickListener {
            val intent = Intent(activity, EditInterestActivity::class.java)
            intent.putExtra("updateBeauty", updateBeauty)
            val bundle = Bundle()
            // Passes the top-level interest items, not the flattened subtags shown in the grid.
            bundle.putParcelableArrayList("edit_data_interest",dataInterest)
            bundle.putBoolean("edit_interest",true)
            bundle.putString("screen_name",screenLocation)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }

    }

    /**
     * Returns true, meaning go ahead, unless the status is ERROR and a message is present; an
     * ERROR with a null message is treated as success.
     */
    private fun checkForError(status: ResponseStatus?, msg: String?): Boolean {
        if (status == ResponseStatus.ERROR && msg != null) {
            return false
        }
        return true
    }

    fun loadBeautyProfile() {
        // Each call adds another observer to the ViewModel's LiveData, bound to the view
        // lifecycle, so observation stops when the view is destroyed.
        viewModel.getUserProfile().observe(viewLifecycleOwner){ response ->
            if(response != null && checkForError(response.status, response.message)){
                binding.beautyErrorView.visibility = View.GONE
                if(response.data?.isNotEmpty() == true) {

                    // Only the first element of the response is used; a null or empty beauty list
                    // both lead to the empty state.
                    response.data[0].beauty?.let { data ->
                        if(data.isNotEmpty()) setDataBeauty(data) else setEmptyBeauty()
                    }?:setEmptyBeauty()

                    // The lazy extra never changes, so a filter-review screen opens the editor
                    // only after the first successful load.
                    if(isRedirectFromFilterReview == true && !hasOpenedEditorFromFilterReview){
                        hasOpenedEditorFromFilterReview = true
                        gotoEditBeautyActivity()
                    }
                    // The interest request starts only from this branch, so an empty or failed
                    // profile response leaves the interest section without a request.
                    getBeautyInterest()

                }else{
                    // An empty data array counts as an error for the beauty section only; its
                    // retry reloads the profile, which then chains the interest load again.
                    showError()
                    binding.beautyErrorView.visibility = View.VISIBLE
                    binding.listBeauty.visibility = View.GONE
                    binding.beautyErrorView.setErrorMessage(resources.getString(R.string.error_general))
                    binding.beautyErrorView.setListener(object : ErrorCallBack{
                    override fun onRetryClick() {
                        loadBeautyProfile()

                    }
                })
                }

                // This stops the spinner even though the interest request just started may still
                // be running; its own observer stops it again when it answers.
                showLoading(false)
            }else{
                showLoading(false)
                showError()

                binding.beautyErrorView.visibility = View.VISIBLE
                binding.beautyErrorView.setErrorMessage(resources.getString(R.string.error_general))
                binding.listBeauty.visibility = View.GONE

                // On a failed response both sections show errors, and both retries call
                // loadBeautyProfile because the interest load depends on it.
                binding.interestErrorView.visibility = View.VISIBLE
                binding.interestErrorView.setErrorMessage(resources.getString(R.string.error_general))
                binding.listInterest.visibility = View.GONE

                binding.interestErrorView.setListener(object : ErrorCallBack {
                    override fun onRetryClick() {
                        loadBeautyProfile()
                    }
                })
                binding.beautyErrorView.setListener(object : ErrorCallBack {
                    override fun onRetryClick() {
                        loadBeautyProfile()
                    }
                })
            }
        }
    }

    private fun setDataBeauty(data : ArrayList<NewBeautyProfilePojo> ) {
        // The previous list is emptied before the field is pointed at the new one.
        dataBeauty?.clear()
        dataBeauty = data
        val layoutManager = LinearLayoutManager(context)
        val adapter = UserBeautyAdapter(ctx, dataBeauty ?: ArrayList())
        binding.listBeauty.layoutManager = layoutManager
        binding.listBeauty.adapter = adapter
        adapter.setBeautyData(dataBeauty)
        adapter.notifyDataSetChanged()
        binding.listBeauty.visibility = View.VISIBLE
        binding.contentEmptyBeauty.visibility = View.GONE
        binding.editBeautyView.visibility = View.VISIBLE
        isBeautyEmpty = false
        binding.beautyErrorView.visibility = View.GONE
    }

    /**
     * Screens that expect a result (ShopPDP, or a filter-review redirect) launch through the host
     * activity with request code 1234, so the result arrives at the activity, not at this
     * fragment.
     */
    private fun gotoEditBeautyActivity() {
            val intentBeauty = Intent(activity, EditBeautyActivity::class.java)
            intentBeauty.putExtra("updateBeauty", updateBeauty)
            val bundle = Bundle()
            bundle.putParcelableArrayList("edit_data_beauty",dataBeauty)
            bundle.putBoolean("edit_beauty",true)
            bundle.putString("screen_name",screenLocation)
            bundle.putString("redirected_from",redirectedFrom)
            intentBeauty.putExtras(bundle)
            if (screenLocation == "ShopPDP" || isRedirectFromFilterReview == true ) {
                activity?.startActivityForResult(intentBeauty, 1234)
            }else{
                ctx.startActivity(intentBeauty)
            }
    }

    fun getBeautyInterest() {
        viewModel.getBeautyInterest().observe(viewLifecycleOwner){ response ->
            if(response != null && checkForError(response.status, response.message)){
                binding.interestErrorView.visibility = View.GONE
                if(response.data?.isNotEmpty() == true){

                    // As with the profile, only the first element's interest list is read.
                    response.data[0].interest?.let {
                        if(it.isNotEmpty()) setDataInterest(it) else setEmptyInterest()
                    }?:setEmptyInterest()

                }else{
                    showError()
                    binding.interestErrorView.visibility = View.VISIBLE
                    binding.listInterest.visibility = View.GONE
                    binding.interestErrorView.setErrorMessage(resources.getString(R.string.error_general))
                    binding.interestErrorView.setListener(object : ErrorCallBack{
                        override fun onRetryClick() {
                            getBeautyInterest()
                        }
                    })
                }
                showLoading(false)
            }else{
                showLoading(false)
                showError()
                binding.interestErrorView.visibility = View.VISIBLE
                binding.interestErrorView.setListener(object : ErrorCallBack {
                    override fun onRetryClick() {
                        getBeautyInterest()
                    }
                })
            }
        }
    }

    private fun setDataInterest(data : ArrayList<NewBeautyProfilePojo> ) {
        // The reference is replaced with the new list; the old list is not cleared, unlike in
        // setDataBeauty.
        if(dataInterest != null) dataInterest = null
        dataInterest = data
        if(subTag.size>0) subTag.clear()
        interestSubtag(data)
        // Three columns, so for example seven subtags fill three rows: 3, 3 and 1.
        val layoutManager = GridLayoutManager(context, 3)
        val adapter = UserInterestAdapter(ctx)
        binding.listInterest.layoutManager = layoutManager
        binding.listInterest.adapter = adapter
        adapter.setInterestData(subTag)
        adapter.notifyDataSetChanged()
        binding.listInterest.visibility = View.VISIBLE
        binding.contentEmptyInterest.visibility = View.GONE
        binding.editInterestView.visibility = View.VISIBLE
        isInterestEmpty = false
        binding.interestErrorView.visibility = View.GONE
    }

    /**
     * Appends to subTag in order and skips items whose subtags are null; for example [A:[a1,a2],
     * B:null, C:[c1]] gives [a1,a2,c1].
     */
    private fun interestSubtag( data : ArrayList<NewBeautyProfilePojo> ) {
        for (i in 0 until data.size) {
            data[i].subtags?.let { subTag.addAll(it) }
        }
    }

    private fun setEmptyBeauty() {
        binding.listBeauty.visibility = View.GONE
        binding.contentEmptyBeauty.visibility = View.VISIBLE
        binding.editBeautyView.visibility = View.GONE
        binding.buttonCompleteBeauty.setOnClickListener {
            // performClick runs the edit view's listener even though this method has just hidden
            // that view.
            binding.editBeautyView.performClick()
        }
        isBeautyEmpty = true
        // Whichever section turns out empty second triggers the dialog; normally that is the
        // interest section, since it loads after the beauty section.
        if(isFirst && isInterestEmpty){
            showDialog()
        }
    }

    private fun setEmptyInterest() {
        binding.listInterest.visibility = View.GONE
        binding.contentEmptyInterest.visibility = View.VISIBLE
        binding.editInterestView.visibility = View.GONE
        binding.buttonCompleteInterest.setOnClickListener {
            binding.editInterestView.performClick()
        }
        isInterestEmpty = true
        if(isFirst && isBeautyEmpty){
            showDialog()
        }
    }

    /**
     * Bolds the first match of starttext inside alltext; for example "Fill in Bio now" with "Bio"
     * gives start 8 and stop 11, and a missing match (index -1) sets the text unstyled.
     */
    private fun setTextWithSpan(view: TextView, alltext: String, starttext: String, style: StyleSpan) {
        val str: SpannableStringBuilder = SpannableStringBuilder(alltext)
        val startIndex = alltext.indexOf(starttext)
        val stopIndex = startIndex + starttext.length
        if(startIndex >= 0) {
            str.setSpan(style, startIndex, stopIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            view.text = str
        } else {
            view.text = alltext
        }
    }

    private fun showError(){
        // The failed-connection preloader appears only when both lists are null, so data already
        // on screen is not covered by it.
        if(dataInterest == null && dataBeauty == null){
            binding.preloaderView.visibility = View.VISIBLE
            binding.preloaderView.onFailedConnection()
        }
    }

    private fun showLoading(loading: Boolean){
        if(loading){
            // The full preloader is used only when both lists are null; otherwise the swipe
            // spinner is shown, posted so it runs after the layout pass.
            if(dataBeauty == null && dataInterest == null) binding.preloaderView.onLoading() else binding.swipeRefresh?.post { binding.swipeRefresh?.isRefreshing = true }
        }else {
            binding.preloaderView.onFinishLoading()
            binding.swipeRefresh?.post { binding.swipeRefresh?.isRefreshing = false }
        }
    }

    fun showDialog(){
        // The dialog needs at least one empty section, and isFirst is cleared only when the dialog
        // object was actually created and shown.
        if(isBeautyEmpty  || isInterestEmpty) {
            val dialog = BeautyProfileDialogNew(ctx)
            if(dialog.dialog != null){
                dialog.dialog!!.show()
                isFirst = false
            }
        }
    }

    fun showDialogOnFirst(){
        // Only arms the flag; the dialog appears during a later load in which both sections come
        // back empty.
        isFirst = true
    }

    companion object {
        const val IS_REDIRECT_FROM_FILTER_REVIEW = "isRedirectFromFiterReview"
        /**
         * Leaves redirected_from and updateBeauty unset, so onViewCreated falls back to an empty
         * string and false.
         */
        fun newInstance(screenLocation: String): SocoUserBeautyFragment {
            val fragment = SocoUserBeautyFragment()
            val args = Bundle()
            args.putString("screen_Name", screenLocation)
            fragment.arguments = args
            return fragment
        }
        fun newInstance(screenLocation: String, redirectedFrom: String, updateBeauty: Boolean = false): SocoUserBeautyFragment {
            val fragment = SocoUserBeautyFragment()
            val args = Bundle()
            args.putString("screen_Name", screenLocation)
            args.putString("redirected_from", redirectedFrom)
            args.putBoolean("updateBeauty", updateBeauty)
            
            fragment.arguments = args
            return fragment
        }
    }
}
