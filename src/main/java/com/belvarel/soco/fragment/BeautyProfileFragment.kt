/*
 * Runs a two-step beauty profile form inside CompleteProfileActivity, with one class serving both
 * steps, chosen by the IS_SECOND argument. The first step fetches tags through
 * BeautyProfileViewModel, splits them into two lists kept in Singleton, and shows the first list.
 * On Next it opens a second instance that receives the parents chosen so far. The second step
 * shows the other list, read from offline storage when present, adds its choices to the map taken
 * from Singleton.selectedData, and sends every chosen parent, trimmed to its selected subtags,
 * through the view model. After a successful save it sets the beauty_profile preference and adds
 * UserInterestFragment on top.
 */
package com.belvarel.soco.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.databinding.BeautyProfileFragmentBinding
import com.belvarel.soco.activity.CompleteProfileActivity
import com.belvarel.soco.adapter.BeautyProfileAdapter
import com.belvarel.soco.adapter.ItemInterestAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Singleton
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.listener.BeautySelectionClick
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.BeautyProfileRequest
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.BeautyProfileDialog
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.tooltip.ToolTip
import com.belvarel.soco.view.tooltip.ToolTipContent
import com.belvarel.soco.view.tooltip.ToolTipLayout
import com.belvarel.soco.viewmodel.BeautyProfileViewModel

class BeautyProfileFragment : Fragment(), PreloaderView.OnRefreshListener,
    View.OnClickListener, BeautySelectionClick,
    ItemInterestAdapter.TooltipListener {

    /**
     * Read from arguments and only forwarded to the fragments created here.
     */
    private var backToPreviousScreen: Boolean = false
    /**
     * True on the second step; it decides which list is shown, whether tags are fetched, and
     * whether the intro dialog, heading and description appear.
     */
    private var isSecond = false
    private var mAdapter: BeautyProfileAdapter? = null
    private var dialog: BeautyProfileDialog? = null
    private var progressDialog: ShowLoadingCustom? = null
    /**
     * Set just before the save request, so progressLoader drives the modal dialog instead of the
     * inline preloader from then on.
     */
    private var isUpdate = false
    /**
     * Parent tags with at least one chosen subtag; on the second step it starts from the list
     * passed under SELECTED_LIST.
     */
    private var alSelected: HashSet<NewBeautyProfilePojo> = HashSet()
    private var tooTipContent: ToolTipContent? = null
    /**
     * Filled only by getBeautyTags, which runs only when isSecond is false, so onClick treats a
     * non-empty list as being on the first step.
     */
    private val mModelList1 = ArrayList<NewBeautyProfilePojo>()
    private val mModelList2 = ArrayList<NewBeautyProfilePojo>()
    private lateinit var mView: View
    private lateinit var binding: BeautyProfileFragmentBinding
    private lateinit var viewModel: BeautyProfileViewModel
    /**
     * Maps parent id to its chosen subtags; on the second step it is taken from
     * Singleton.selectedData, so the first step's entries stay in it alongside the new ones.
     */
    private var selectedData: LinkedHashMap<String, List<NewBeautyProfilePojo>>? = null
    private lateinit var ctx: Context
    private var screenLocation = ""
    /**
     * Maps parent name to whether any of its subtags is chosen; entries build up over calls to
     * addSelectedData.
     */
    private val selectedCheck = LinkedHashMap<String, Boolean>()

    companion object {

        private const val SELECTED_LIST = "SELECTED_LIST"
        private const val IS_SECOND = "IS_SECOND"

        // Packs the options into arguments that onCreate reads back; SELECTED_LIST is written only
        // when a list is given, otherwise the second step starts with an empty alSelected.
        fun newInstance(
            backToPreviousScreen: Boolean, screenLocation: String,
            isSecond: Boolean = false,
            selectedList: ArrayList<NewBeautyProfilePojo>? = null
        ): BeautyProfileFragment {
            val beautyProfileFragment = BeautyProfileFragment()
            val bundle = Bundle()
            bundle.putBoolean("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
            bundle.putString("screen_Name", screenLocation)
            bundle.putBoolean(IS_SECOND, isSecond)
            selectedList?.let {
                bundle.putParcelableArrayList(SELECTED_LIST, it)
            }
            beautyProfileFragment.arguments = bundle
            return beautyProfileFragment
        }
    }

    /**
     * Records one parent as unanswered with an empty list, then, if any subtag has isSelected set,
     * as answered with just those subtags, and adds it to alSelected. Example: subtags a
     * (selected), b, c give selectedCheck[name]=true and selectedData[id]=[a]. A null name or id
     * skips the matching map; selectedData must be set first, as getSelectedData does.
     */
    private fun addSelectedData(indexParent: NewBeautyProfilePojo) {
        indexParent.name?.let {
            selectedCheck[it] = false
        }
        indexParent.id?.let {
            selectedData!![it] = arrayListOf()
        }
        val findFirst = indexParent.subtags?.filter {
            it.isSelected
        }
        if (!findFirst.isNullOrEmpty()) {
            indexParent.name?.let {
                selectedCheck[it] = true
            }
            indexParent.id?.let {
                selectedData!![it] = findFirst
            }
            alSelected.add(indexParent)
        }
    }

    /**
     * Example: {A=true, B=false} gives false; an empty map gives true, since it holds no false
     * value.
     */
    private fun canProceed(): Boolean =
        !selectedCheck.containsValue(false)

    private fun getBeautyTags() {
        viewModel.getBeautyTags().observe(viewLifecycleOwner) {
            if (it?.status == ResponseStatus.SUCCESS && !it.data.isNullOrEmpty()) {
                // Tags with these codes go to the first screen, the rest to the second
                val model8 = arrayListOf<NewBeautyProfilePojo>()
                // The filter keeps tags whose code matches none of the five codes, ignoring case,
                // while apply adds each matching tag to model8 as a side effect. A tag coded
                // UNDERTONE goes to model8; any other code goes to model6.
                val model6 = it.data.filter { model ->
                    listOf(
                        "warna-kulit", "undertone",
                        "jenis-kulit", "kondisi-kulit", "bentuk-wajah"
                    ).any { code ->
                        model.code.equals(code, true)
                    }.apply {
                        if (this) {
                            model8.add(model)
                        }
                    }.not()
                }
                mModelList1.addAll(model8)
                mModelList2.addAll(model6)
                // The second step reads modalList2 from Singleton, so both lists must be stored
                // here before Next opens it.
                Singleton.modalList1 = mModelList1
                Singleton.modalList2 = mModelList2

                mAdapter?.setModelData(Singleton.modalList1)
                binding.listBeauty.visibility = View.VISIBLE
                binding.preloader.hideLoading()
            } else {
                // Also reached when the call succeeds with an empty list; the preloader shows the
                // message, and its retry calls onRefresh.
                binding.listBeauty.visibility = View.INVISIBLE
                binding.preloader.setErrorMessage(it.message)
            }
        }
    }

    /**
     * Rebuilds the choice maps from the Singleton lists of this step, not from the adapter: the
     * first step starts a new map over modalList1, the second continues the shared map over
     * modalList2.
     */
    private fun getSelectedData() {
        if (isSecond) {
            selectedData = Singleton.selectedData
            Singleton.modalList2.forEach {
                addSelectedData(it)
            }
        } else {
            selectedData = linkedMapOf()
            Singleton.modalList1.forEach {
                addSelectedData(it)
            }
        }
    }

    private fun initObserver() {
        viewModel.message.observe(viewLifecycleOwner) { message ->
            message?.let {
                SnackBarUtils.onFailed(mView, it)
            }
        }
        // Without isUpdate the first load uses the inline preloader, and hiding it sets the
        // preloader GONE rather than calling hideLoading.
        viewModel.progressLoader.observe(viewLifecycleOwner) {
            if (progressDialog == null) {
                progressDialog = ShowLoadingCustom(ctx)
            }
            if (isUpdate) {
                if (it)
                    progressDialog?.show()
                else
                    progressDialog?.hide()
            } else {
                if (it)
                    binding.preloader.showLoading()
                else
                    binding.preloader.visibility = View.GONE
            }
        }

        // The second step fetches nothing, so it shows at once either the list saved under
        // modalList2 or the one in Singleton. A parsed list is also stored in
        // Singleton.modalList2, so later getSelectedData calls read the list just shown.
        if (isSecond) {
            val data = ApiOfflineUtility.getApiData("modalList2")
            if (data.isNullOrEmpty()) {
                mAdapter?.setModelData(Singleton.modalList2)
            } else {
                val model = ArrayList<NewBeautyProfilePojo>()
                val listGson: ArrayList<NewBeautyProfilePojo> =
                    Gson().fromJson(data, object : TypeToken<ArrayList<NewBeautyProfilePojo?>?>() {}.type)
                model.addAll(listGson)
                Singleton.modalList2 = model
                mAdapter?.setModelData(model)
            }
            binding.listBeauty.visibility = View.VISIBLE
            binding.preloader.hideLoading()
        }
    }

    /**
     * Each chosen parent is sent with its type set to beauty-profile; only a true result saves the
     * preference and moves on.
     */
    private fun updateBeautyProfile() {
        val request = BeautyProfileRequest()
        request.beauty = ArrayList(alSelected)
        request.beauty?.let {
            it.forEach { value ->
                value.type = "beauty-profile"
            }
        }
        viewModel.updateBeautyProfile(request).observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                BaseApplication.prefHelper.saveToPreference("beauty_profile", true)
                val userInterestFragment = UserInterestFragment.newInstance(backToPreviousScreen, screenLocation)
                val bundle = Bundle()
                bundle.putBoolean("edit_interest", false)
                userInterestFragment.arguments=bundle
                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .add(R.id.container, userInterestFragment)
                    .addToBackStack(UserInterestFragment::class.java.simpleName).commit()

            }
        }
    }

    /**
     * A tap on the icon whose tooltip is showing closes it; a tap on any other icon closes the
     * current tip and shows a new one.
     */
    override fun clickToolTip(mQuestionMark: AppCompatImageView, toolTipTitle: String,
                              toolTipDescription: String) {
        // The match is by title, so two icons sharing a title act as the same toggle.
        if(tooTipContent!=null&& tooTipContent!!.getTitle()==toolTipTitle)
        {
            val tooltipContainerEx: ToolTipLayout = mView.findViewById(R.id.tooltip_container_ex)
            tooltipContainerEx.dismiss()
            tooTipContent=ToolTipContent(ctx)

        }
        else {
            tooTipContent = ToolTipContent(ctx)
            val tooltipContainerEx: ToolTipLayout = mView.findViewById(R.id.tooltip_container_ex)
            tooltipContainerEx.dismiss()
            // dismissOnTouch(false) keeps the tip open until another tap reaches this method.
            val builder=ToolTip
                .Builder(ctx)
                .anchor(mQuestionMark)
                .width(resources.getDimensionPixelSize(R.dimen.size_300dp))
                .gravity(Gravity.BOTTOM)
                .screenPosition(Gravity.CENTER)
                .color(ContextCompat.getColor(ctx, R.color.colorRosePink))
                .pointerSize(20)
                .contentView(tooTipContent)
                .dismissOnTouch(false)

            // Hides the next, skip and count controls, leaving only the title and description.
            tooTipContent?.setNextButtonVisibility(false)
            tooTipContent?.setSkipTextVisibility(false)
            tooTipContent?.setTooltipCountVisibility(false)
            toolTipTitle?.let { tooTipContent?.setTitle(it) }
            toolTipDescription?.let { tooTipContent?.setDescription(it) }

            val tip = builder.build()
            tooltipContainerEx.addTooltip(tip)
        }
    }

    fun hideTitleDesc() {
        binding.txtHeading.visibility = View.GONE
        binding.txtDesc.visibility = View.GONE
    }

    /**
     * Requires the host context to be CompleteProfileActivity, since it is cast for the toolbar
     * title.
     */
    fun initViews() {
        if (isSecond) {
            // Evaluates the choices already set on the second-step models at once, so Next starts
            // enabled only if every parent there already has a pick.
            onBeautyClick()
            (context as CompleteProfileActivity).setToolBarTitle(false, "Beauty Profile 2")
            binding.txtHeading.visibility = View.GONE
            binding.txtDesc.visibility = View.GONE
        } else {
            (context as CompleteProfileActivity).setToolBarTitle(true, "Beauty Profile")
            binding.txtHeading.visibility = View.VISIBLE
            binding.txtDesc.visibility = View.VISIBLE
        }

        // Must exist before initObserver and onRefresh, which hand it data.
        mAdapter = BeautyProfileAdapter(ctx, this, isSecond)
        binding.listBeauty.adapter = mAdapter
        mAdapter?.setToolTipListener(this)
        binding.preloader.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                binding.preloader.visibility = View.VISIBLE
                onRefresh()
            }
        })
        binding.listBeauty.visibility = View.INVISIBLE
        binding.buttonNext.setOnClickListener(this)
        // The intro dialog is shown only on the first step.
        if (!isSecond) {
            dialog = BeautyProfileDialog(ctx)
            dialog?.dialog?.show()
        }
        progressDialog = ShowLoadingCustom(ctx)
    }

    fun isSecond(): Boolean = isSecond

    /**
     * Same source choice as initObserver for either step, but the parsed list is shown without
     * being written back to Singleton.
     */
    fun loadData() {
        if (isSecond) {
            val data = ApiOfflineUtility.getApiData("modalList2")
            if (data.isNullOrEmpty()) {
                mAdapter?.setModelData(Singleton.modalList2)
            } else {
                val model = ArrayList<NewBeautyProfilePojo>()
                val listGson: ArrayList<NewBeautyProfilePojo> =
                    Gson().fromJson(data, object : TypeToken<ArrayList<NewBeautyProfilePojo?>?>() {}.type)
                model.addAll(listGson)
                mAdapter?.setModelData(model)
            }
        } else {
            val data = ApiOfflineUtility.getApiData("modalList1")
            if (data.isNullOrEmpty()) {
                mAdapter?.setModelData(Singleton.modalList1)
            } else {
                val model = ArrayList<NewBeautyProfilePojo>()
                val listGson: ArrayList<NewBeautyProfilePojo> =
                    Gson().fromJson(data, object : TypeToken<ArrayList<NewBeautyProfilePojo?>?>() {}.type)
                model.addAll(listGson)
                mAdapter?.setModelData(model)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the dialogs, adapter, tooltips and toasts built after attachment.
        ctx = context
    }

    /**
     * Called on each selection; recomputes the maps so Next is enabled only while every parent of
     * this step has a pick.
     */
    override fun onBeautyClick() {
        getSelectedData()
        binding.buttonNext.isEnabled = canProceed()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Without a connection only a toast is shown and no state changes.
            R.id.button_next -> if (NetworkUtils.isNetworkConnected(ctx)) {
                if (mModelList1.size > 0) {
                    getSelectedData()
                    val beautyProfileFragment =
                        newInstance(
                            backToPreviousScreen, screenLocation, true,
                            ArrayList(alSelected)
                        )
                    // Stored so the second step continues the same choices through
                    // getSelectedData.
                    Singleton.selectedData = selectedData
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .add(
                            R.id.container, beautyProfileFragment
                        ).addToBackStack(BeautyProfileFragment::class.simpleName).commit()
                } else {
                    // Second-step branch: the lists are saved for offline reuse on each press,
                    // even when the form is incomplete.
                    BaseApplication.screenTracker("Beauty Profile 1")
                    BaseApplication.eventTracker("Beauty Profile 1", "Next")
                    getSelectedData()
                    Gson().toJson(Singleton.modalList1).apply {
                        ApiOfflineUtility.saveApiData("modalList1", this)
                    }
                    Gson().toJson(Singleton.modalList2).apply {
                        ApiOfflineUtility.saveApiData("modalList2", this)
                    }
                    // Nothing is sent until every second-step parent has a pick.
                    if (canProceed() && selectedData != null) {
                        // Before sending, each chosen parent's subtags are replaced with only the
                        // selected ones kept in selectedData. Parents without an entry keep their
                        // subtags as they are. This is done on copies, so the screen's model lists,
                        // which are saved and shown again, keep every option if the save fails.
                        alSelected = HashSet(alSelected.map { it.copyWithOwnSubtags() })
                        alSelected.forEach { pojo ->
                            pojo.id?.let {
                                if (selectedData?.get(it) != null) {
                                    val get = selectedData?.get(it)
                                    pojo.subtags?.clear()
                                    pojo.subtags?.addAll(get!!)
                                }
                            }
                        }
                        // Must be set before updateBeautyProfile, whose loading state then shows
                        // the dialog.
                        isUpdate = true
                        // The trackers get the trimmed copies, matching what is sent.
                        EventTracker.SetUserAttributes.setBeautyProfile(ArrayList(alSelected))
                        updateBeautyProfile()
                        MixPanelEvent.SetUserAttributes.sendCompleteBeautyProfileData(ArrayList(alSelected))
                        BaseApplication.screenTracker("Beauty Profile 2")
                        BaseApplication.eventTracker("Beauty Profile 2", "Next")
                    }
                }
            } else {
                Toast.makeText(ctx, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backToPreviousScreen = arguments?.getBoolean("BACK_TO_PREVIOUS_SCREEN") ?: false
        // A missing flag means the first step.
        isSecond = arguments?.getBoolean(IS_SECOND, false) ?:
                false
        screenLocation = arguments?.getString("screen_Name") ?: ""
        if (isSecond) {
            val selectedList = arguments?.getParcelableArrayList<NewBeautyProfilePojo>(SELECTED_LIST)
            if (!selectedList.isNullOrEmpty()) {
                alSelected = HashSet(selectedList)
            }
        }
    }

    /**
     * The view model is scoped to this fragment, so each step gets its own instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BeautyProfileFragmentBinding.inflate(inflater, container, false)
        mView = binding.root
        viewModel = ViewModelProvider(this).get(BeautyProfileViewModel::class.java)
        return mView
    }

    /**
     * Only the first step fetches tags; the second relies on the lists stored by the first.
     */
    override fun onRefresh() {
        if (!isSecond) {
            getBeautyTags()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as CompleteProfileActivity).hideBackButton(false)
        // The adapter is created before initObserver and onRefresh feed it data; changing this
        // order would leave setModelData calling on a null adapter.
        initViews()
        initObserver()
        onRefresh()
    }

    fun visibleTitleDesc() {
        binding.txtHeading.visibility = View.VISIBLE
        binding.txtDesc.visibility = View.VISIBLE
    }
}
