/*
 * Lets the user edit a beauty profile. Categories of tags are loaded through EditBeautyViewModel
 * from the list passed in the launching intent, and each category is drawn as a titled grid of
 * selectable subtags. The adapters' selection callback runs checkMenuButtonState, which recomputes
 * the selection and enables the save item only when every category has at least one choice.
 * saveInterest sends copies of the selected categories, cut down to their chosen subtags. On
 * success it posts EventBus events, stores a preference flag, records user attributes and finishes
 * the activity with RESULT_OK. The isUpdate flag decides whether loading and errors appear in the
 * inline ErrorView or as a dialog and a toast.
 */
package com.belvarel.soco.soco.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ItemInterestAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.BeautySelectionClick
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.BeautyProfileRequest
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.activity.EditBeautyActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.home.fragment.SocoFragmentHome
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.UndertoneDialog
import com.belvarel.soco.view.tooltip.ToolTip
import com.belvarel.soco.view.tooltip.ToolTipContent
import com.belvarel.soco.view.tooltip.ToolTipLayout
import com.belvarel.soco.viewmodel.EditBeautyViewModel
import org.greenrobot.eventbus.EventBus

class EditBeautyFragment : BaseFragment(), PreloaderView.OnRefreshListener, ItemInterestAdapter.TooltipListener {
    private lateinit var mView: View
    private lateinit var ctx: Context
    private var mAdapter: ItemInterestAdapter? = null
    /**
     * Categories returned by the load. getSeletedData reads their subtags' isSelected flags and
     * overwrites each category's name with its code.
     */
    private var mData: List<NewBeautyProfilePojo>? = null
    private var progressDialog: ShowLoadingCustom? = null
    private var tooTipContent: ToolTipContent? = null
    /**
     * Read from ARG_IS_EDIT. When true, saveInterest turns on isUpdate before it validates.
     */
    private var isEdit: Boolean = false
    private var menuButtonSave: MenuItem? = null
    /**
     * Picks the feedback mode for showLoading and showError: false uses the inline ErrorView, and
     * true uses a ShowLoadingCustom dialog and toasts. saveInterest sets it to true, and nothing
     * here sets it back.
     */
    private var isUpdate = false
    private var viewModel: EditBeautyViewModel? = null
    /**
     * Beauty data from ARG_DATA_BEAUTY, handed to getBeautyTags on every load.
     */
    private var thumbs = ArrayList<NewBeautyProfilePojo>()
    /**
     * Categories with at least one chosen subtag. Each getSeletedData call appends to it and
     * nothing clears it.
     */
    private val alSelected = arrayListOf<NewBeautyProfilePojo>()
    /**
     * Keyed by category code. An entry is true once that category has a chosen subtag, and
     * canProceed needs every entry to be true.
     */
    private val selectedCheck = LinkedHashMap<String, Boolean>()
    /**
     * Keyed by category id, holding that category's chosen subtags, or an empty list when none is
     * chosen. It is rebuilt on every getSeletedData call.
     */
    private var selectedData: LinkedHashMap<String, List<NewBeautyProfilePojo>?>? = null
    private var screenName: String? = ""
    private var redirectedFrom: String? = ""

    companion object {
        const val ARG_IS_EDIT = "edit_beauty"
        const val ARG_DATA_BEAUTY = "edit_data_beauty"
        const val SCREEN_NAME = "screen_name"

    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops with the view. On failure the error
     * view stays visible, and showError wires its retry button back to onRefresh, which calls this
     * again.
     */
    private fun getBeautiTags() {
        showLoading(true)
        viewModel!!.getBeautyTags(thumbs).observe(viewLifecycleOwner) { (status, list, message) ->
            showLoading(false)
            if (status == ResponseStatus.SUCCESS) {
                requireView().findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
                setData(list)
            } else {
                requireView().findViewById<ErrorView>(R.id.error_view).visibility = View.VISIBLE
                showError(message)
            }
        }
    }

    override fun onAttach(context: Context) {
        notificaionCount = false
        super.onAttach(context)
        // Kept for inflating dialogs, reading strings and building tooltips after attach.
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same EditBeautyViewModel instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(EditBeautyViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_edit_beauty, container, false)
        BaseApplication.screenTracker("Beauty Profile Edit")
        return mView
    }

    override fun onRefresh() {
        super.onRefresh()
        getBeautiTags()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup runs only when the launching intent has extras, and ARG_DATA_BEAUTY must then be
        // present because the !! throws otherwise.
        val extras = activity!!.intent.extras;
        if (extras != null) {
            isEdit = activity!!.intent.getBooleanExtra(ARG_IS_EDIT, false)
            /*getData*/
            thumbs = extras.getParcelableArrayList<NewBeautyProfilePojo>(ARG_DATA_BEAUTY)!!
            screenName = activity!!.intent.getStringExtra(SCREEN_NAME)
            redirectedFrom = activity!!.intent.getStringExtra("redirected_from")
            // Starts the first load of the categories.
            onRefresh()
        }
    }

    fun saveInterest() {

        /*Validate Selected data based on Result*/
        try {
            // Setting isUpdate before anything else sends this save's loading and errors to the
            // dialog and toast instead of the inline view.
            if (isEdit) isUpdate = true
            getSeletedData()
            // When any category lacks a choice, nothing is sent and no message is shown.
            if (canProceed()) {
                if (selectedData != null) {
                    // The request carries copies, so the adapters' lists keep every option if the
                    // save fails.
                    val chosen = alSelected.map { it.copyWithOwnSubtags() }
                    for (pojo in chosen) {
                        if (selectedData!![pojo.id] != null) {
                            // list is the separate selectedSubItem list, so clearing subtags first
                            // does not empty it. Afterwards the copy carries only its chosen
                            // subtags.
                            pojo.subtags?.clear()
                            val list = selectedData!![pojo.id]
                            if (list != null) {
                                pojo.subtags?.addAll(list)
                            }
                        }
                    }
                    isUpdate = true
                    /* Update Data To Server */
                    val request = BeautyProfileRequest()
                    // alSelected, and so chosen, repeats entries across calls to getSeletedData;
                    // copying through a LinkedHashSet drops repeats and keeps first-added order.
                    val set: MutableSet<NewBeautyProfilePojo> = LinkedHashSet(chosen)
                    request.beauty = ArrayList(set)
                    showLoading(true)
                    // Only the three listed redirectedFrom values choose an endpoint. Any other
                    // value, null included, passes the initial empty string unchanged.
                    var apiEndPoint = ""
                    when (redirectedFrom) {
                        "see_more_reviews" -> apiEndPoint = "soco_android_product_user_review_list"
                        "review_detail_page" -> apiEndPoint = "soco_android_product_non_commerce_review_list"
                        "PDP" -> apiEndPoint = "soco_android_product_commerce_review_list"
                    }
                    viewModel!!.updateBeautyProfileScreen(request, screenName, apiEndPoint).observe(this) { (status, _, message) ->
                        showLoading(false)
                        if (status == ResponseStatus.SUCCESS) {
                            // On success the MessageEvent tells listeners the profile changed, and
                            // the "beauty_profile" preference is set to true.
                            val event = MessageEvent()
                            event.message = getString(R.string.message_success_updated_profile)
                            event.updateBeauty = true
                            event.status = MessageEvent.UPDATE_BEAUTY_PROFILE
                            BaseApplication.getPrefHelper().saveToPreference("beauty_profile", true)
                            EventBus.getDefault().post(event)
                            // A SocoFragmentHome instance is posted only while the
                            // "update_beauty_profile" preference reads false.
                            if (!BaseApplication.getPrefHelper().readFromPreferencesBoolean("update_beauty_profile", false)) {
                                EventBus.getDefault().post(SocoFragmentHome())
                            }
                            EventTracker.SetUserAttributes.setBeautyProfile(chosen.toList() as ArrayList<NewBeautyProfilePojo>)
                            MixPanelEvent.SetUserAttributes.sendBeautyProfileUpdateData(chosen.toList() as ArrayList<NewBeautyProfilePojo>)
                            val intent = Intent()
                            // The caller receives RESULT_OK with "is_beauty_profile_updated" set
                            // to true.
                            intent.putExtra("is_beauty_profile_updated", true)
                            activity?.setResult(Activity.RESULT_OK, intent)
                            activity?.finish()
                        } else {
                            showError(message)
                        }
                    }
                }
            }

        } catch (npe: NullPointerException) {
            // A NullPointerException anywhere in the save path is printed, and the method returns
            // without sending or showing anything.
            npe.printStackTrace()
        }

    }

    @SuppressLint("InflateParams")
    fun setData(data: List<NewBeautyProfilePojo>?) {
        // Marks the activity as loaded, then invalidateOptionsMenu asks the activity to rebuild
        // its menu.
        if (activity is EditBeautyActivity) {
            (activity as EditBeautyActivity).isLoaded = true
        }
        mData = data
        activity!!.invalidateOptionsMenu()
        requireView().findViewById<NestedScrollView>(R.id.containerScroll).visibility = View.VISIBLE
        // One inflated row per category is appended to containerListBeauty in list order, so the
        // position i decides which special handling a row gets.
        for (i in mData!!.indices) {
            var view: View? = null
            val layoutInflater: LayoutInflater = LayoutInflater.from(activity!!.applicationContext)
            view = layoutInflater.inflate(R.layout.item_beauty_profile, null)
            val textView = view.findViewById<TextView>(R.id.item_title)
            val tvSubtitle = view.findViewById<TextView>(R.id.item_subtitle)
            val tvSubtitleMore = view.findViewById<TextView>(R.id.item_subtitle_more)
            val list = view.findViewById<RecyclerView>(R.id.item_list_beauty)
            textView.text = mData!![i].name
            // Only the fourth row, at index 3, shows the undertone subtitle and a link that opens
            // UndertoneDialog.
            if (i == 3) {
                tvSubtitle.text = ctx.getString(R.string.label_what_undertone)
                tvSubtitle.visibility = View.VISIBLE
                tvSubtitleMore.visibility = View.VISIBLE
                tvSubtitleMore.setOnClickListener {
                    val dialog = UndertoneDialog(ctx)
                    dialog.shows()
                }
            } else {
                tvSubtitleMore.visibility = View.GONE
                tvSubtitle.visibility = View.GONE
            }
            // Rows at indices 1, 2 and 8 allow several choices. For example, i = 2 gets
            // TYPE_MULTIPLE and the multiple-choice subtitle, while i = 0 gets TYPE_SINGLE with
            // its subtitles hidden.
            val multipleChoiceIndex = arrayListOf<Int>(1, 2, 8)
            val isMultipleChoice = (i in multipleChoiceIndex)
            if (isMultipleChoice) {
                tvSubtitle.text = ctx.getString(R.string.label_multiple_choice)
                tvSubtitle.visibility = View.VISIBLE
            }
            list.layoutManager = GridLayoutManager(activity, 3)
            // An adapter is built only when the first category has subtags, and it then uses row
            // i's subtags. Each adapter reports taps back through checkMenuButtonState.
            if (!mData.isNullOrEmpty()) {
                if (mData!![0].subtags != null) {
                    mAdapter = ItemInterestAdapter(ctx, mData!![i].subtags!!, if (isMultipleChoice) ItemInterestAdapter.TYPE_MULTIPLE else ItemInterestAdapter.TYPE_SINGLE, object : BeautySelectionClick {
                        override fun onBeautyClick() {
                            checkMenuButtonState()
                        }
                    })

                }
            }
            list.adapter = mAdapter
            mAdapter!!.notifyDataSetChanged()
            // The question mark is turned on only in the row whose name matches the jenis_kulit
            // string, ignoring case. Its taps reach clickToolTip through the listener set next.
            val quesMarkBoolean = mData!![i].name.equals(ctx.resources.getString(R.string.jenis_kulit), true)
            if (quesMarkBoolean) {
                mAdapter!!.setQuestionMark(true)
            } else {
                mAdapter!!.setQuestionMark(false)
            }
            mAdapter!!.setToolTipListener(this)
            requireView().findViewById<LinearLayout>(R.id.containerListBeauty).addView(view)
        }
    }


    /**
     * Returns true only when every code in selectedCheck is true, and also when the map is empty.
     * For example, {A: true, B: false} gives false, and the save item stays disabled.
     */
    private fun canProceed(): Boolean {
        for ((_, value) in selectedCheck) {
            if (!value) {
                return false
            }
        }
        return true
    }


    private fun getSeletedData() {
        (mData ?: return).also { mData ->
            selectedData = LinkedHashMap()
            for (i in 0 until mData.size) {
                val pojo: NewBeautyProfilePojo = mData[i]
                val code = mData[i].code
                // The name is overwritten with the code, so from this point the category name and
                // its selectedCheck key are the same. The rows' titles were already copied from
                // the names by setData.
                pojo.name = code
                if (code != null) {
                    // Every pass resets each code to false, so a category whose choices were all
                    // cleared fails canProceed again.
                    selectedCheck[code] = false
                }
                if (pojo.id != null) {
                    // Defaults to an empty list, so every category with an id has an entry even
                    // when nothing in it is chosen.
                    selectedData!![pojo.id!!] = ArrayList()
                }
                val selectedSubItem: MutableList<NewBeautyProfilePojo> = ArrayList()
                if (pojo.subtags != null && !pojo.subtags!!.isEmpty()) {
                    for (j in pojo.subtags!!.indices) {
                        val isSelected = pojo.subtags!![j].isSelected
                        if (isSelected) {
                            selectedSubItem.add(pojo.subtags!![j])
                        }
                    }
                }
                // For example, a category with id "x" whose subtag s1 is selected and s2 is not
                // gets selectedData["x"] = [s1], its code marked true, and the category appended
                // to alSelected.
                if (selectedSubItem.size > 0) {
                    val name = pojo.name
                    if (name != null) {
                        selectedCheck[name] = true
                    }
                    if (pojo.id != null) {
                        selectedData!![pojo.id!!] = selectedSubItem
                    }
                    alSelected.add(pojo)
                }
            }
        }
    }

    fun setMenu(menu: Menu) {
        menuButtonSave = menu.findItem(R.id.action_save)
        // The save item starts disabled, and checkMenuButtonState then enables it if the current
        // selection already passes.
        menuButtonSave?.isEnabled = false
        menuButtonSave?.actionView?.setEnabled(false)
        menuButtonSave?.actionView?.isClickable = false
        checkMenuButtonState()
    }

    fun checkMenuButtonState() {
        getSeletedData()
        val canProceed = canProceed()
        menuButtonSave?.isEnabled = canProceed
        menuButtonSave?.actionView?.setEnabled(canProceed)
        menuButtonSave?.actionView?.isClickable = canProceed
        val menuTitle = menuButtonSave?.actionView?.findViewById<TextView>(R.id.action_title)
        // The title's color follows the enabled state: rose pink when saving is allowed and grey
        // when it is not.
        if (canProceed) {
            menuTitle?.setTextColor(resources.getColor(R.color.colorRosePink))
        } else {
            menuTitle?.setTextColor(resources.getColor(R.color.grey))
        }
    }


    fun showError(messageResId: String?) {
        Utils.log("Hdk init error $isUpdate")
        // During a save the message goes to a toast. Before any save it replaces the error view's
        // text.
        if (isUpdate) {
            Utils.showToast(activity, messageResId)
        } else {
            requireView().findViewById<ErrorView>(R.id.error_view).setErrorMessage(messageResId)
        }
        // The retry listener is set again on every error, and each retry reloads the categories
        // through onRefresh.
        requireView().findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                onRefresh()
            }

        })
    }

    fun showLoading(loading: Boolean) {
        if (isUpdate) {
            // The dialog is created on first use and reused for every later show and hide.
            if (progressDialog == null) {
                progressDialog = ShowLoadingCustom(ctx)
            }
            if (loading) progressDialog!!.show() else progressDialog!!.hide()
        } else {
            if (loading) requireView().findViewById<ErrorView>(R.id.error_view).showLoading() else requireView().findViewById<ErrorView>(R.id.error_view).hideLoading()
        }
    }

    override fun clickToolTip(mQuestionMark: AppCompatImageView, toolTipTitle: String, toolTipDescription: String) {
        // Tapping the question mark that matches the current tooltip's title, ignoring case,
        // closes that tooltip and leaves a new, unconfigured content object in its place. This is
        // the path that closes a tooltip on a second tap.
        tooTipContent?.let { toolTipContent ->
            if (toolTipContent.getTitle().equals(toolTipTitle, true)) {
                requireView().findViewById<ToolTipLayout>(R.id.tooltip_container_ex).dismiss()
                tooTipContent = ToolTipContent(ctx)
                return
            }
        }
        // For any other tap, a fresh content object is made and any open tooltip is dismissed
        // first, so only one tooltip is shown at a time.
        tooTipContent = ToolTipContent(ctx)
        requireView().findViewById<ToolTipLayout>(R.id.tooltip_container_ex).dismiss()
        tooTipContent?.let {
            it.apply {
                setNextButtonVisibility(false)
                setSkipTextVisibility(false)
                setTooltipCountVisibility(false)
                setTitle(toolTipTitle!!)
                setDescription(toolTipDescription!!)
            }
            // The tooltip is anchored to the tapped question mark, uses the size_300dp width and
            // rose pink color, and is added to tooltip_container_ex.
            ToolTip.Builder(ctx).anchor(mQuestionMark)
                    .width(ctx.resources.getDimensionPixelSize(R.dimen.size_300dp)).gravity(80).screenPosition(17)
                    .color(ContextCompat.getColor(ctx, R.color.colorRosePink)).pointerSize(20).contentView(it)
                    .dismissOnTouch(false)
                    .build().let { tooltipMain ->
                        requireView().findViewById<ToolTipLayout>(R.id.tooltip_container_ex).addTooltip(tooltipMain)
                    }
        }
    }
}
