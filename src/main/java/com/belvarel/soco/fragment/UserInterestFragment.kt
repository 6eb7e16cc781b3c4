/*
 * Loads interest tags through BeautyProfileViewModel, lets the user pick subtags in
 * InterestAdapter, and saves the chosen ones as an InterestProfileRequest. onViewCreated reads the
 * mode from arguments, builds the list and observers, then calls onRefresh to fetch tags. Whenever
 * the adapter reports a selection click, getSelectedData rebuilds selectedCheck, selectedData and
 * alSelected, and canProceed toggles the next button. onClick turns that shared selection into a
 * request; on success it posts an EventBus event in edit mode, or opens the review dialog or the
 * newsletter screen.
 */
package com.belvarel.soco.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.CompleteProfileActivity
import com.belvarel.soco.adapter.InterestAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.listener.BeautySelectionClick
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.InterestProfileRequest
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.preferences.activity.EmailNewsLetterActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.BeautyProfileViewModel
import org.greenrobot.eventbus.EventBus

class UserInterestFragment : Fragment(), PreloaderView.OnRefreshListener, View.OnClickListener {

    /**
     * Read from arguments in onCreate; only forwarded to EmailNewsLetterActivity after a
     * successful first-time save.
     */
    private var backToPreviousScreen = false
    private var mAdapter: InterestAdapter? = null
    /**
     * Interests passed through ARG_DATA_INTEREST in edit mode and handed to getInterestTags on
     * every refresh; empty otherwise.
     */
    private var thumbs: List<NewBeautyProfilePojo> = arrayListOf()
    private lateinit var mView: View
    private var progressDialog: ShowLoadingCustom? = null
    private lateinit var ctx: Context
    private lateinit var viewModel: BeautyProfileViewModel
    /**
     * getSelectedData scans this list for subtags whose isSelected is set, so it must hold the
     * objects the adapter shows.
     */
    private var mModelList: List<NewBeautyProfilePojo> = arrayListOf()
    private var isEdit: Boolean = false

    /**
     * Interests with at least one selected subtag; being a HashSet, NewBeautyProfilePojo equality
     * decides duplicates.
     */
    private val alSelected by lazy {
        HashSet<NewBeautyProfilePojo>()
    }
    /**
     * Set only in edit mode when the next button is pressed; from then on progressLoader drives
     * the dialog instead of the inline preloader.
     */
    private var isUpdate: Boolean = false
    /**
     * Keyed by interest code; true marks an interest that has a selected subtag.
     */
    private val selectedCheck = linkedMapOf<String, Boolean?>()
    /**
     * Keyed by interest id, holding only the selected subtags that onClick writes into the request
     * copies.
     */
    private var selectedData = linkedMapOf<String, MutableList<NewBeautyProfilePojo>>()
    private var screenLocation = ""
    /**
     * Example: {"a" to false, "b" to true} filters to one entry, so the button is enabled and true
     * is returned; an empty map, as before any click, disables it.
     */
    private fun canProceed(): Boolean {
        val emailEntry = selectedCheck.filter { it.value == true }
        if (emailEntry.toList().isEmpty()) {
            mView.findViewById<TextView>(R.id.button_next).isEnabled = false
            return false
        }
        mView.findViewById<TextView>(R.id.button_next).isEnabled = true
        return true
    }

    /**
     * Runs after initViews in onViewCreated, so in the review flow these texts replace the default
     * heading and description.
     */
    private fun changeViewForReview() {
        if ((ctx as CompleteProfileActivity).isComeFromReview) {
            requireView().findViewById<TextViewBrandon>(R.id.txt_heading).text =
                    resources.getString(R.string.pilih_topik_favorit)
            requireView().findViewById<TextViewBrandon>(R.id.txt_desc).text =
                    resources.getString(R.string.semakin_banyak_topik_yang_desc)
        }
    }

    /**
     * Rebuilds selectedData and alSelected from the adapter's current selection, but selectedCheck
     * is never cleared. If all subtags of an entry are deselected later, selectedData keeps an
     * empty list for it and it leaves alSelected, so onClick does not send it.
     */
    private fun getSelectedData() {
        // A new map each time, so ids of interests no longer in mModelList do not carry over.
        selectedData = linkedMapOf()
        alSelected.clear()
        mModelList.forEach {
            if (it.code != null) {
                // name is overwritten with code, which keeps it.name equal to the selectedCheck
                // key used below.
                it.name = it.code
                val name = it.code
                val id = it.id
                if (name != null && id != null) {
                    // Reset to false before checking, so an interest whose subtags were all
                    // deselected stops counting in canProceed.
                    selectedCheck[name] = false
                    selectedData[id] = arrayListOf()
                    val selectedSubTags = it.subtags?.filter {
                        it.isSelected
                    }?.toMutableList()
                    // Example: subtags [x selected, y not] give [x]; the code maps to true,
                    // selectedData[id] becomes [x], and the interest joins alSelected.
                    if (!selectedSubTags.isNullOrEmpty()) {
                        selectedCheck[it.name!!] = true
                        selectedData[it.id!!] = selectedSubTags
                        alSelected.add(it)
                    }
                }
            }
        }
    }

    private fun initObserver() {
        viewModel.message.observe(viewLifecycleOwner, androidx.lifecycle.Observer { message ->
            if (message != null) {
                SnackBarUtils.onFailed(mView, message)
            }
        })

        // The dialog is created on first emission if missing; isUpdate decides whether loading
        // shows as that dialog or as the inline preloader.
        viewModel.progressLoader.observe(viewLifecycleOwner, androidx.lifecycle.Observer { isShow ->
            if (progressDialog == null) {
                progressDialog = ShowLoadingCustom(ctx)
            }
            if (isUpdate) {
                if (isShow) {
                    progressDialog?.show()
                } else {
                    progressDialog?.hide()
                }
            } else {
                if (isShow) {
                    mView.findViewById<ErrorView>(R.id.preloader).showLoading()
                } else {
                    mView.findViewById<ErrorView>(R.id.preloader).visibility = View.GONE
                }
            }
        })
    }

    private fun updateInterestProfile(interestProfileRequest: InterestProfileRequest) {
        // Each call adds a new observer tied to the view lifecycle, with screenLocation passed
        // along to the view model.
        viewModel.updateInterestProfile(interestProfileRequest, screenLocation).observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            when {
                it != null && it.status == ResponseStatus.SUCCESS -> {
                    // Both onboarding preferences are written on every success, before the
                    // mode-specific handling.
                    BaseApplication.prefHelper.saveToPreference("pref_onboard", "0")
                    BaseApplication.prefHelper.saveToPreference("on_board", true)
                    if (isEdit) {
                        val event = MessageEvent()
                        event.message = getString(R.string.message_success_updated_profile)
                        event.updateBeauty = true
                        event.status = MessageEvent.UPDATE_BEAUTY_PROFILE

                        EventBus.getDefault().post(event)

                        // In edit mode on_board is written again as false, overriding the true
                        // stored just above.
                        BaseApplication.prefHelper.saveToPreference("pref_onboard", "0")
                        BaseApplication.prefHelper.saveToPreference("on_board", false)
                    } else {
                        // First-time flow: the review flow shows a dialog over this screen,
                        // otherwise the flow moves to the newsletter screen.
                        if ((ctx as CompleteProfileActivity).isComeFromReview) {
                            val dialog = ReviewEmailNewsLetterFragment.newInstance()
                            dialog.show(childFragmentManager, "dialog")
                        } else {
                            // Clears two cached offline entries before leaving the profile flow.
                            ApiOfflineUtility.saveApiData("modalList1","")
                            ApiOfflineUtility.saveApiData("modalList2","")
                            val intent = Intent(ctx, EmailNewsLetterActivity::class.java)
                            intent.putExtra("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
                            // The host activity is finished right after, so back does not return
                            // to this screen.
                            startActivity(intent)
                            (ctx as AppCompatActivity).finish()
                        }
                    }
                }
                else -> {
                    SnackBarUtils.onFailed(mView.rootView, it.message)
                }
            }
        })
    }

    /**
     * Must run after onCreateView, since every step looks views up in mView.
     */
    fun initViews() {
        mAdapter = InterestAdapter(ctx, object : BeautySelectionClick {
            override fun onBeautyClick() {
                getSelectedData()
                mView.findViewById<TextView>(R.id.button_next).isEnabled = canProceed()
            }
        })
        val layoutManager = LinearLayoutManager(ctx)
        mView.findViewById<RecyclerView>(R.id.list_beauty).setHasFixedSize(true)
        mView.findViewById<RecyclerView>(R.id.list_beauty).layoutManager = layoutManager
        // The list starts empty until onRefresh delivers data.
        mAdapter?.setModelData(arrayListOf())
        mView.findViewById<RecyclerView>(R.id.list_beauty).adapter = mAdapter
        mView.findViewById<ErrorView>(R.id.preloader).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // Retry makes the preloader visible again and repeats the same fetch.
                mView.findViewById<ErrorView>(R.id.preloader).visibility = View.VISIBLE
                onRefresh()
            }
        })
        mView.findViewById<ErrorView>(R.id.preloader).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.button_next).setOnClickListener(this)
        mView.findViewById<TextViewBrandon>(R.id.txt_heading).visibility = View.VISIBLE
        mView.findViewById<TextViewBrandon>(R.id.txt_desc).visibility = View.VISIBLE
        mView.findViewById<TextViewBrandon>(R.id.txt_heading).text = getString(R.string.my_interest)
        mView.findViewById<TextViewBrandon>(R.id.txt_desc).text = getString(R.string.video_like)

        if (!isEdit) {
            progressDialog = ShowLoadingCustom(ctx)
        }

    }

    /**
     * ctx is kept for the casts to CompleteProfileActivity and AppCompatActivity elsewhere, so the
     * host must be that activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.button_next) {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (isEdit) {
                    // Switches loading feedback to the dialog before the update request starts.
                    isUpdate = true
                }
                if (canProceed()) {
                    //data for API, on copies so the shown models keep every subtag if the update fails
                    val chosen = alSelected.map { it.copyWithOwnSubtags() }
                    // Each copy's subtags are replaced by only the selected ones; with subtags [x,
                    // y] and only x picked, the copy sent holds [x].
                    chosen.forEach {
                        if (selectedData[it.id!!] != null) {
                            it.subtags?.clear()
                            it.subtags?.addAll(selectedData[it.id!!]!!)
                        }
                    }
                    val childs = InterestProfileRequest()
                    // The request goes out only when at least one interest has a selected subtag.
                    if (!alSelected.isEmpty() && alSelected.size > 0) {
                        childs.interest = ArrayList(chosen)
                        updateInterestProfile(childs)
                    }
                }
            } else {
                Toast.makeText(ctx, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when no arguments or key are present.
        this.backToPreviousScreen = arguments?.getBoolean("BACK_TO_PREVIOUS_SCREEN") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.beauty_profile_fragment, container, false)
        // The view model is scoped to this fragment, so it lives as long as the fragment, not the
        // activity.
        viewModel = ViewModelProvider(this).get(BeautyProfileViewModel::class.java)
        return mView
    }

    override fun onRefresh() {
        // Success replaces mModelList and the adapter data and hides the preloader; any other
        // result hides the list and shows the message on the preloader, whose retry calls this
        // again.
        viewModel.getInterestTags(thumbs).observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it != null && it.status == ResponseStatus.SUCCESS && it.data != null) {
                mModelList = it.data!!
                mAdapter?.setModelData(it.data!!)
                mAdapter?.notifyDataSetChanged()
                mView.findViewById<RecyclerView>(R.id.list_beauty).visibility = View.VISIBLE
                mView.findViewById<ErrorView>(R.id.preloader).visibility = View.GONE
                mView.findViewById<ErrorView>(R.id.preloader).hideLoading()
            } else {
                mView.findViewById<ErrorView>(R.id.preloader).hideLoading()
                mView.findViewById<ErrorView>(R.id.preloader).visibility = View.VISIBLE
                mView.findViewById<RecyclerView>(R.id.list_beauty).visibility = View.INVISIBLE
                mView.findViewById<ErrorView>(R.id.preloader).setErrorMessage(it.message)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (ctx as CompleteProfileActivity).setToolBarTitle(true, getString(R.string.title_my_interest))
        (ctx as CompleteProfileActivity).setProfileProgress(3)
        // Empty when the fragment came from the one-argument newInstance.
        screenLocation = arguments?.getString("screen_Name") ?: ""
        // initViews runs before initObserver, so the preloader and button exist before loading
        // emissions arrive.
        initViews()
        initObserver()
        if (getArguments() != null) {
            // Neither newInstance puts ARG_IS_EDIT, so for those fragments getBoolean returns
            // false and isEdit stays false.
            isEdit = arguments!!.getBoolean(ARG_IS_EDIT)
            if (isEdit) {
                thumbs = arguments!!.getParcelableArrayList<NewBeautyProfilePojo>(
                        ARG_DATA_INTEREST) as List<NewBeautyProfilePojo>
                onRefresh()
                // Set right after the fetch starts; a later successful load replaces it with the
                // fetched list.
                mModelList = thumbs
            } else {
                onRefresh()
            }
        }
        changeViewForReview()
        BaseApplication.screenTracker("My Interest")
    }

    companion object {
        private const val ARG_IS_EDIT = "edit_interest"
        private const val ARG_DATA_INTEREST = "edit_data_interest"

        /**
         * Stores the back flag and the screen name sent with the update request.
         */
        fun newInstance(backToPreviousScreen: Boolean, screenLocation: String): UserInterestFragment {
            val mFragment = UserInterestFragment()
            val args = Bundle()
            args.putBoolean("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
            args.putString("screen_Name", screenLocation)
            mFragment.arguments = args
            return mFragment
        }

        /**
         * Same as above without a screen name, so screenLocation falls back to an empty string.
         */
        fun newInstance(backToPreviousScreen: Boolean): UserInterestFragment {
            val mFragment = UserInterestFragment()
            val args = Bundle()
            args.putBoolean("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
            mFragment.arguments = args
            return mFragment
        }
    }
}
