/*
 * Lets the user pick subtags under each interest category and saves those picks, either as a
 * first-time profile step or as an edit of an existing profile. The ViewModel loads categories in
 * onRefresh, and setData hands them to the RecyclerView adapter. The seletedData getter then walks
 * the list to build the per-category selections that canProceed and saveInterest consume, so that
 * getter must be read before saveInterest. Loading and error feedback go to the in-layout
 * ErrorView, or to a dialog and snackbar once an edit-mode save has set isUpdate. A successful
 * save posts EventBus events or opens the newsletter screen, then finishes the host activity.
 */
package com.belvarel.soco.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.InterestAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.BeautySelectionClick
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.InterestProfileRequest
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.pojo.EventObject
import com.belvarel.soco.soco.activity.EditInterestActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.home.fragment.SocoFragmentHome
import com.belvarel.soco.ui.preferences.activity.EmailNewsLetterActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.viewmodel.InterestViewModel
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.LinkedHashMap

class InterestFragment : BaseFragment(), PreloaderView.OnRefreshListener {
    /**
     * Intent extra keys read from the host activity's intent in onActivityCreated;
     * ARG_DATA_INTEREST holds a parcelable list that is read only when ARG_IS_EDIT is true.
     */
    companion object {
        const val ARG_IS_EDIT = "edit_interest"
        const val ARG_DATA_INTEREST = "edit_data_interest"
        const val SCREEN_NAME = "screen_name"
    }

    private lateinit var rootItem: View
    private lateinit var viewModel: InterestViewModel
    private var isEnableButton = false
    private var isEdit = false
    /**
     * Categories currently shown; replaced by setData on each successful load and walked by
     * getIsSelected and seletedData.
     */
    private var mModelList: List<NewBeautyProfilePojo>? = ArrayList<NewBeautyProfilePojo>()
    private var mAdapter: InterestAdapter? = null
    /**
     * Selected subtags per category, keyed by category id; it stays null until seletedData is
     * read, and saveInterest does nothing while it is null.
     */
    private var selectedData: LinkedHashMap<String, List<NewBeautyProfilePojo>>? = null
    /**
     * Categories that have at least one selected subtag, rebuilt on each read of seletedData.
     */
    private val alSelected: MutableList<NewBeautyProfilePojo> =
            ArrayList()
    /**
     * Categories passed in through the intent in edit mode; sent to the ViewModel with each load.
     */
    private var thumbs: List<NewBeautyProfilePojo>? = ArrayList()
    /**
     * Whether each category has a selection, keyed by its code, because seletedData copies code
     * into name before using it as the key; canProceed reports the first false entry.
     */
    private val selectedCheck = LinkedHashMap<String, Boolean>()
    private var mContext: Context? = null
    private var screenName: String? = ""
    /**
     * Set by saveInterest in edit mode; from then on showLoading and showError use the dialog and
     * snackbar instead of the ErrorView.
     */
    private var isUpdate = false
    private var progressDialog: ShowLoadingCustom? = null
    /*
    * 1) Loading interest/profile data
    * 2) Update interest/profile data
    */

    private fun canProceed(): Boolean {
        // Finds the first category in insertion order that has no selection. Example: {Skin=true,
        // Hair=false} shows "Please select Hair" and returns false; an empty map returns true.
        val key = selectedCheck.entries.firstOrNull {
            !it.value
        }?.key

        if (key != null) {

            SnackBarUtils.onFailed(
                    rootItem.findViewById(R.id.container_list) as LinearLayout?,
                    "Please select $key"
            )
            return false
        } else {
            return true
        }
    }

    /**
     * Edit mode notifies listeners through EventBus and, unless the update_beauty_profile
     * preference is true, also posts a SocoFragmentHome instance as an event; the first-time flow
     * continues to the newsletter screen. Both paths finish the host activity.
     */
    private fun onSuccessUpdate(){
        if (isEdit) {
            val dataEvent = MessageEvent()
            dataEvent.message = getString(R.string.message_success_updated_profile)
            dataEvent.updateBeauty = true
            dataEvent.status = MessageEvent.UPDATE_BEAUTY_PROFILE
            EventBus.getDefault().post(dataEvent)
            if (BaseApplication.prefHelper.readFromPreferencesBoolean(
                            "update_beauty_profile", false)) {
            } else {
                EventBus.getDefault().post(SocoFragmentHome())
            }
        }else{
            val iProfile = Intent()
            iProfile.setClass(activity!!, EmailNewsLetterActivity::class.java)
            startActivity(iProfile)
        }
        activity!!.finish()
    }

    /**
     * Reports whether any coded category has a selected subtag, resetting the flag first so the
     * result reflects only the current list; it also copies each code into name, as seletedData
     * does. Example: two coded categories, one with 2 of 3 subtags selected, gives true.
     */
    fun getIsSelected(): Boolean {
        if (mModelList == null) return false
        isEnableButton = false
        mModelList?.let {
            val beauty = it
            for (i in beauty.indices) {
                if (beauty[i].code != null) {
                    beauty[i].name = beauty[i].code
                    val selectedChild = ArrayList<NewBeautyProfilePojo>()
                    for (s in beauty[i].subtags!!.indices) {
                        if (beauty[i].subtags!![s].isSelected) {
                            selectedChild.add(beauty[i].subtags!![s])
                        }
                    }
                    // This becomes true once any category with a non-null code has a selection.
                    if (selectedChild.size > 0) {
                        isEnableButton = true
                    }
                }
            }
        }
        return isEnableButton
    }

    /**
     * Read only for its side effects: rebuilds selectedData, alSelected and selectedCheck from
     * mModelList. Example: a category with id 7, code Skin and one selected subtag yields
     * selectedData[7] holding that subtag, selectedCheck[Skin]=true and the category in
     * alSelected; with no selection, selectedData[7] stays an empty list and selectedCheck[Skin]
     * stays false.
     */
    val seletedData: Unit
        get() {
            mModelList?.let {
                // A fresh map on each read, so ids from an earlier list do not remain in it.
                selectedData = java.util.LinkedHashMap()
                alSelected.clear()
                val beauty = it
                for (i in beauty.indices) {
                    if (beauty[i].code != null) {
                        beauty[i].name = beauty[i].code
                        // Defaults to false and is switched to true below only when a subtag is
                        // selected.
                        selectedCheck[beauty[i].name!!] = false

                        selectedData!![beauty[i].id!!] =
                                ArrayList()
                        val selectedChild = ArrayList<NewBeautyProfilePojo>()
                        for (s in beauty[i].subtags!!.indices) {
                            if (beauty[i].subtags!![s].isSelected) {
                                selectedChild.add(beauty[i].subtags!![s])
                            }
                        }
                        if (selectedChild.size > 0) {
                            isEnableButton = true
                            selectedCheck[beauty[i].name!!] = true
                            selectedData!![beauty[i].id!!] = selectedChild
                            alSelected.add(beauty[i])
                        } else {
                            isEnableButton = false
                        }
                    }
                }
            }
        }

    /**
     * Called from onCreateView once rootItem is inflated, so mAdapter exists before any setData
     * call reaches it.
     */
    fun initViews() {
        // A selection click posts EventObject(0, null) on EventBus.getDefault().
        mAdapter = (InterestAdapter(activity!!.applicationContext,object :BeautySelectionClick {
            override fun onBeautyClick() {
                val dataEvent = EventObject(0,null)
                EventBus.getDefault().post(dataEvent)
            }
        }))

        val mLayoutManager = LinearLayoutManager(activity)

        rootItem.findViewById<RecyclerView>(R.id.list_interest).setHasFixedSize(true)
        rootItem.findViewById<RecyclerView>(R.id.list_interest).setLayoutManager(mLayoutManager)
        rootItem.findViewById<RecyclerView>(R.id.list_interest).setAdapter(mAdapter)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Nothing loads when the intent has no extras. In edit mode thumbs is read before
        // onRefresh so the ViewModel gets the passed-in categories, and mModelList holds them
        // until the load's setData replaces them.
        val args = activity!!.intent.extras
        if (args != null) {
            isEdit = activity!!.intent.getBooleanExtra(ARG_IS_EDIT, false)
            screenName = activity!!.intent.getStringExtra(SCREEN_NAME)
            if (isEdit) {
                thumbs = args.getParcelableArrayList(ARG_DATA_INTEREST)
                onRefresh()
                Utils.log("Hdk init fragment")
                mModelList = thumbs
            } else {
                onRefresh()
                Utils.log("Hdk init fragment")
            }
        }
    }

    override fun onAttach(context: Context) {
        notificaionCount = false
        super.onAttach(context)
        // Kept for building the ShowLoadingCustom dialog in showLoading.
        mContext = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same ViewModel instance survives the fragment's
        // configuration changes.
        viewModel = ViewModelProvider(this).get(InterestViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootItem = inflater.inflate(R.layout.fragment_interest, container, false)
        initViews()
        BaseApplication.screenTracker("My Interest Edit")
        return rootItem
    }


    override fun onRefresh() {
        super.onRefresh()
        showLoading(true)
        // Observed with the view lifecycle owner, so results stop arriving once the view is
        // destroyed. Success with non-null data hides the error view and shows the list; any other
        // result shows its message through showError. The ErrorView's retry also comes back here.
        viewModel.getInterestTags(thumbs,isEdit).observe(viewLifecycleOwner) {
            showLoading(false)
            if (it.status == ResponseStatus.SUCCESS && it.data != null) {
                view!!.findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
                setData(it.data!!)
            } else {
                view!!.findViewById<ErrorView>(R.id.error_view).visibility = View.VISIBLE
                showError(it.message!!)
            }
        }
    }

    /**
     * Needs seletedData to have been read first; otherwise selectedCheck is empty, canProceed
     * passes, and the null selectedData makes this call do nothing. A NullPointerException
     * anywhere in building the request is printed and ends the save.
     */
    fun saveInterest() {
        try {
            if(isEdit)
                // Set before the request is sent, so loading and errors for this and later calls
                // use the dialog and snackbar.
                isUpdate = true
            if (!canProceed())
                return

            selectedData?.let {
                // The request carries copies, so the shown lists keep every subtag if the save fails.
                val chosen = alSelected.map { it.copyWithOwnSubtags() }
                for (selectedItem in chosen) {
                    // Categories whose id is missing or absent from selectedData keep their copied
                    // subtags unchanged.
                    val listData = selectedItem.id?.let { id -> selectedData!![id] }
                    if (listData != null) {
                        // This replaces the copy's subtags with only the selected children, so the
                        // request carries just the chosen subtags.
                        selectedItem.subtags?.clear()
                        selectedItem.subtags?.addAll(selectedData!![selectedItem.id!!]!!)
                    }
                }
                val request = InterestProfileRequest()
                request.interest = ArrayList(chosen)
                showLoading(true)
                // Observed with the fragment itself as owner; success needs both SUCCESS status
                // and a true data value, and anything else shows the message.
                viewModel.updateInterestProfile(request,isEdit,screenName).observe(this, Observer {
                    showLoading(false)
                    if (it.status == ResponseStatus.SUCCESS && it.data!!) {
                        onSuccessUpdate()
                    } else {
                        showError(it.message!!)
                    }
                })
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Besides filling the list, this marks an EditInterestActivity host as loaded and invalidates
     * the options menu so it is rebuilt with the loaded state.
     */
    fun setData(beauty: List<NewBeautyProfilePojo>) {
        mModelList = beauty
        mAdapter?.setModelData(beauty)
        mAdapter?.notifyDataSetChanged()
        rootItem.findViewById<RecyclerView>(R.id.list_interest).visibility = View.VISIBLE
        if (activity is EditInterestActivity) {
            (activity as EditInterestActivity).isLoaded = true
        }
        showLoading(false)
        activity?.invalidateOptionsMenu()
    }

    /**
     * In update mode the message goes to a snackbar; otherwise it is written into the ErrorView.
     * Either way the ErrorView's retry is wired to reload through onRefresh.
     */
    fun showError(messageResId: String) {
        if(isUpdate) {
            SnackBarUtils.onFailed(rootItem.findViewById<LinearLayout>(R.id.container_list), messageResId)
        }else{
            view!!.findViewById<ErrorView>(R.id.error_view)
                    .setErrorMessage(messageResId)
        }
        view!!.findViewById<ErrorView>(R.id.error_view).setListener(object :ErrorCallBack{
            override fun onRetryClick() {
                onRefresh()
            }
        })
    }

    fun showLoading(loading: Boolean) {
        if(isUpdate){
            // The dialog is created on first use and reused for later calls.
            if (progressDialog == null) {
                progressDialog = ShowLoadingCustom(mContext!!)
            }
            if(loading) progressDialog?.show() else progressDialog?.hide()
        }else{
            if(loading) {
                view!!.findViewById<ErrorView>(R.id.error_view).showLoading()
            }else{
                view!!.findViewById<ErrorView>(R.id.error_view).hideLoading()
            }
        }
    }

}
