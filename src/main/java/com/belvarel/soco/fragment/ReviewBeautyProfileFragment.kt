/*
 * Shows a beauty-profile form made of tag categories, each with a grid of subtags, and saves the
 * user's choices. On start it reads the hosting activity's intent extras. In review mode it first
 * fetches the user profile to seed saved beauty data; otherwise it goes straight to onRefresh,
 * which loads tags and has setData inflate one row per category. Grid taps call enableButton,
 * which rebuilds the selection maps and toggles the next button, and that button runs
 * saveInterest. The isUpdate flag, once set by saveInterest, moves loading and error display from
 * the in-page ErrorView to a dialog and a toast.
 */
package com.belvarel.soco.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.CompleteProfileActivity
import com.belvarel.soco.adapter.ItemInterestAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.BeautySelectionClick
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.BeautyProfileRequest
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.soco.activity.EditBeautyActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.UndertoneDialog
import com.belvarel.soco.view.tooltip.ToolTip
import com.belvarel.soco.view.tooltip.ToolTipContent
import com.belvarel.soco.view.tooltip.ToolTipLayout
import com.belvarel.soco.viewmodel.EditBeautyViewModel
import com.belvarel.soco.viewmodel.SocoUserViewModel

/**
 * Serves as the PreloaderView refresh target by reloading tags, and as the tooltip listener that
 * every row's ItemInterestAdapter reports question-mark taps to.
 */
class ReviewBeautyProfileFragment : BaseFragment(), PreloaderView.OnRefreshListener,
    ItemInterestAdapter.TooltipListener {

    companion object {
        /**
         * Both keys are read from the hosting activity's intent in onActivityCreated, not from
         * this fragment's arguments.
         */
        const val ARG_DATA_BEAUTY = "edit_data_beauty"
        const val ARG_IS_EDIT = "edit_beauty"

        /**
         * Of the two arguments stored here, onActivityCreated reads back only screen_Name;
         * isReview is taken from the activity intent instead.
         */
        fun newInstance(isReview: Boolean, screenLocation: String): ReviewBeautyProfileFragment {
            val fragment = ReviewBeautyProfileFragment()
            val arg = Bundle()
            arg.putBoolean("isReview", isReview)
            arg.putString("screen_Name", screenLocation)
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Categories that had at least one selected subtag, appended by getSelectedData and copied by
     * saveInterest.
     */
    private val alSelected = ArrayList<NewBeautyProfilePojo>()
    /**
     * Maps category code to whether any subtag in it is chosen; insertion order decides which
     * missing category canProceed names first.
     */
    private val selectedCheck = LinkedHashMap<String, Boolean>()
    private lateinit var ctx: Context
    private var mData: List<NewBeautyProfilePojo>? = null
    private var mAdapter: ItemInterestAdapter? = null
    /**
     * Maps category id to its selected subtags; a category with nothing chosen maps to an empty
     * list.
     */
    private var selectedData: LinkedHashMap<String, List<NewBeautyProfilePojo>>? = null
    private lateinit var mView: View
    private var isUpdate = false
    /**
     * Seed list passed to getBeautyTags, taken from the intent extra or from the fetched profile's
     * beauty data.
     */
    private var thumbs: ArrayList<NewBeautyProfilePojo> = ArrayList()
    private var viewModel: EditBeautyViewModel? = null
    private lateinit var viewModelUser: SocoUserViewModel
    private var progressDialog: ShowLoadingCustom? = null
    private var dataBeauty: ArrayList<NewBeautyProfilePojo> = ArrayList()
    private var isReview = false
    private var isEdit = false
    private var tooTipContent: ToolTipContent? = null
    private var screenLocation = ""

    /**
     * Stops at the first category still marked false and shows a snackbar naming it. For example,
     * {a=true, b=false} shows "Please select b" and returns false. An empty map returns true.
     */
    private fun canProceed(): Boolean {
        for ((key, value) in selectedCheck) {
            if (!value) {
                SnackBarUtils.onFailed(mView, "Please select $key")
                return false
            }
        }
        return true
    }

    /**
     * Returns true unless the status is ERROR and a message is present, so an ERROR with a null
     * message counts as success.
     */
    private fun checkForError(
        status: ResponseStatus?,
        message: String?
    ): Boolean {
        return !(status == ResponseStatus.ERROR && message != null)

    }

    /**
     * Any non-SUCCESS result shows the ErrorView, whose retry calls onRefresh and then this method
     * again.
     */
    private fun getBeautyTags() {
        showLoading(true)

        viewModel!!.getBeautyTags(thumbs)
            .observe(viewLifecycleOwner, { resource ->
                val status = resource.status
                val data = resource.data
                val message = resource.message
                showLoading(false)
                if (status == ResponseStatus.SUCCESS) {
                    requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.GONE
                    setData(data)
                } else {
                    requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.VISIBLE
                    showError(message)
                }
            })
    }

    /**
     * Rebuilds selectedData on each call. selectedCheck is not cleared, but every category's entry
     * is reset to false before it is re-evaluated. Example: a category with subtags [x selected, y
     * not] ends with selectedCheck[code]=true and selectedData[id]=[x].
     */
    private fun getSelectedData() {
        if (mData == null) return
        selectedData = LinkedHashMap()
        for (i in 0 until mData!!.size) {
            val pojo = mData!![i]

            // Copying code into name makes the selectedCheck key written below match the one reset
            // just above.
            pojo.name = pojo.code
            pojo.code?.let { selectedCheck[it] = false }
            pojo.id?.let { selectedData!![it] = ArrayList() }

            val al = ArrayList<NewBeautyProfilePojo>()
            // Categories without subtags skip the rest of the loop, so their entry stays false and
            // canProceed blocks on them.
            if (pojo.subtags == null || pojo.subtags!!.isEmpty()) continue

            for (j in pojo.subtags!!.indices) {
                if (pojo.subtags!![j].isSelected) {
                    al.add(pojo.subtags!![j])
                }
            }

            if (al.size > 0) {
                pojo.name?.let { selectedCheck[it] = true }
                pojo.id?.let { selectedData!![it] = al }
                alSelected.add(pojo)
            }
        }
    }

    /**
     * Only the first profile entry's beauty list is used. An empty or null profile list still
     * falls through to onRefresh, so tags load with whatever thumbs already held.
     */
    private fun loadBeautyProfile() {
        showLoading(true)
        viewModelUser.getUserProfile()
            .observe(viewLifecycleOwner, { resource ->
                showLoading(false)
                if (resource != null) {
                    val message = resource.message
                    // The loader is already hidden above, so the error is shown with a retry
                    // before returning.
                    if (!checkForError(resource.status, message)) {
                        requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.VISIBLE
                        showError(message)
                        return@observe
                    }

                    if (resource.data.isNullOrEmpty()) {
                        onRefresh()
                        return@observe
                    }

                    val mData = resource.data!!
                    val beauty = mData[0].beauty
                    if (!beauty.isNullOrEmpty()) {
                        // thumbs and dataBeauty now refer to the same list.
                        dataBeauty = beauty
                        thumbs = dataBeauty
                    }
                    onRefresh()
                }
            })
    }

    /**
     * Validation runs on a freshly rebuilt selection, so a blocked save shows the same snackbar as
     * enableButton.
     */
    private fun saveInterest() {
        try {
            // Setting isUpdate here sends this save's loading and error display to the dialog and
            // toast.
            if (isEdit) {
                isUpdate = true
            }

            getSelectedData()

            if (!canProceed()) {
                return
            }

            if (selectedData != null) {

                var pojo: NewBeautyProfilePojo
                var l: List<NewBeautyProfilePojo>

                // The request carries copies, so the shown lists keep every option if the save fails.
                val chosen = alSelected.map { it.copyWithOwnSubtags() }
                for (pos in chosen.indices) {
                    pojo = chosen[pos]

                    val id = pojo.id
                    // Copies without an id, or whose id has no selection entry, are sent
                    // unchanged.
                    if (id == null || selectedData!![id] == null) {
                        continue
                    }

                    // Each selected category's copy is trimmed to just its chosen subtags before
                    // it is sent.
                    pojo.subtags?.clear()

                    l = selectedData!![id]!!
                    pojo.subtags?.addAll(l)
                }

                // From here on, any later load or error uses the dialog and toast path, even after
                // returning to the tags.
                isUpdate = true
                val request = BeautyProfileRequest()
                // The LinkedHashSet drops entries that are equal under NewBeautyProfilePojo's
                // equals and keeps the first-seen order.
                val hashSet: java.util.LinkedHashSet<NewBeautyProfilePojo> =
                    LinkedHashSet<NewBeautyProfilePojo>(chosen)
                val beautyList: ArrayList<NewBeautyProfilePojo> = ArrayList<NewBeautyProfilePojo>(
                    hashSet
                )

                request.beauty = beautyList
                showLoading(true)

                viewModel!!.updateBeautyProfileScreen(request,screenLocation,"")
                    .observe(viewLifecycleOwner,
                        { resource ->
                            val status = resource.status
                            val message = resource.message
                            showLoading(false)
                            if (status == ResponseStatus.SUCCESS) {

                                // On success the next step is added on top of this fragment inside
                                // R.id.container, with a back-stack entry so back returns here.
                                val f  = UserInterestFragment.newInstance(false, screenLocation)
                                val bundle = Bundle()
                                bundle.putBoolean("edit_interest", false)
                                f.arguments = bundle
                                (context as AppCompatActivity).supportFragmentManager
                                    .beginTransaction()
                                    .add(R.id.container, f)
                                    .addToBackStack(UserInterestFragment::class.java.simpleName)
                                    .commit()

                                // The tracked attributes are the trimmed copies that were sent,
                                // not the full option lists.
                                EventTracker.SetUserAttributes.setBeautyProfile(ArrayList(chosen))
                            } else {
                                showError(message)
                            }
                        })
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Acts as a toggle. A second tap on a mark whose tooltip title matches, ignoring case,
     * dismisses it. A tap on a different mark dismisses the open tooltip and shows a new one below
     * that mark, in the shared tooltip_container_ex.
     */
    override fun clickToolTip(mQuestionMark: AppCompatImageView, toolTipTitle: String, toolTipDescription: String) {
        if (tooTipContent != null) {
            if (tooTipContent!!.getTitle().equals(toolTipTitle, ignoreCase = true)) {
                val tooltipContainerEx = requireView().findViewById<ToolTipLayout>(R.id.tooltip_container_ex)
                tooltipContainerEx.dismiss()
                // The dismissed content is replaced with a new object, so the old title no longer
                // counts as open.
                tooTipContent = ToolTipContent(ctx)
                return
            }
        }
        tooTipContent = ToolTipContent(ctx)
        val tooltipContainerEx = requireView().findViewById<ToolTipLayout>(R.id.tooltip_container_ex)
        tooltipContainerEx.dismiss()
        tooTipContent?.let {
            it.setNextButtonVisibility(false)
            it.setSkipTextVisibility(false)
            it.setTooltipCountVisibility(false)
            it.setTitle(toolTipTitle!!)
            it.setDescription(toolTipDescription!!)
            val builder: ToolTip.Builder = ToolTip.Builder(ctx)
                .anchor(mQuestionMark)
                .width(ctx.resources.getDimensionPixelSize(R.dimen.size_300dp))
                .gravity(Gravity.BOTTOM)
                .screenPosition(17)
                .color(ContextCompat.getColor(ctx, R.color.colorRosePink))
                .pointerSize(20)
                .contentView(tooTipContent)
                .dismissOnTouch(false)
            val tip = builder.build()

            val tooltipContainer = requireView().findViewById<ToolTipLayout>(R.id.tooltip_container_ex)
            tooltipContainer.addTooltip(tip)
        }
    }

    /**
     * Runs on each grid tap. Because canProceed is part of the check, a tap that leaves any
     * category empty also shows that category's snackbar.
     */
    fun enableButton() {
        getSelectedData()
        requireView().findViewById<TextView>(R.id.txtNext).isEnabled = canProceed() && selectedData != null
    }

    /**
     * Arguments are read here rather than in onCreateView because the view and the activity are
     * both needed. Any exception in the intent handling, such as a missing list behind the !!, is
     * swallowed and nothing loads. With no extras at all, no load starts either.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arg = arguments
        screenLocation = arg?.getString("screen_Name") ?: ""

        requireView().findViewById<TextView>(R.id.txtNext)?.setOnClickListener {
            saveInterest()
        }

        try {
            val b = requireActivity().intent.extras
            if (b != null) {
                if (b.containsKey(ARG_DATA_BEAUTY)) {
                    thumbs = b.getParcelableArrayList<NewBeautyProfilePojo>(ARG_DATA_BEAUTY)!!
                }

                isEdit = requireActivity().intent.getBooleanExtra(ARG_IS_EDIT, false)
                isReview = requireActivity().intent.getBooleanExtra("isReview", false)
                // Review mode assumes a CompleteProfileActivity host: it sets progress step 2 and
                // the title, then fetches the profile before loading tags.
                if (isReview) {
                    (context as CompleteProfileActivity).setProfileProgress(2)
                    (context as CompleteProfileActivity).setToolBarTitle(true,getString(R.string.complete_beauty_profile_1))
                    loadBeautyProfile()
                } else {
                    onRefresh()
                }
            }

        } catch (e: Exception) {

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both ViewModels are scoped to this fragment, so their observers end with its view
        // lifecycle owner.
        viewModelUser = ViewModelProvider(this).get(SocoUserViewModel::class.java)
        viewModel = ViewModelProvider(this).get(EditBeautyViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mView is kept as the anchor for canProceed's snackbars.
        mView = inflater.inflate(R.layout.fragment_review_beauty_profile, container, false)
        BaseApplication.screenTracker("Beauty Profile Edit")
        return mView
    }

    override fun onRefresh() {
        super.onRefresh()
        getBeautyTags()
    }

    /**
     * Inflates one item_beauty_profile row per category and appends it to container_listBeauty
     * without removing rows added earlier. Each row gets a three-column grid of subtags, and its
     * adapter reports taps back through enableButton.
     */
    @SuppressLint("InflateParams")
    fun setData(data: List<NewBeautyProfilePojo>?) {
        if (activity is EditBeautyActivity) {
            (activity as EditBeautyActivity).isLoaded = true
        }
        mData = data
        requireActivity().invalidateOptionsMenu()
        requireView().findViewById<NestedScrollView>(R.id.containerScroll).visibility = View.VISIBLE

        for (i in mData!!.indices) {
            val item = LayoutInflater.from(requireActivity().applicationContext)
                .inflate(R.layout.item_beauty_profile, null)
            val text_title = item.findViewById<TextView>(R.id.item_title)
            val text_subtitle = item.findViewById<TextView>(R.id.item_subtitle)
            val view_subtitle = item.findViewById<TextView>(R.id.item_subtitle_more)
            val recyclerView = item.findViewById<RecyclerView>(R.id.item_list_beauty)

            text_title.text = mData!![i].name

            // Only the row at index 3 gets the undertone subtitle and the more link that opens
            // UndertoneDialog.
            if (i == 3) {
                text_subtitle.text = ctx.getString(R.string.label_what_undertone)
                text_subtitle.visibility = View.VISIBLE
                view_subtitle.visibility = View.VISIBLE
                view_subtitle.setOnClickListener {
                    UndertoneDialog(ctx).shows()
                }
            } else {
                view_subtitle.visibility = View.GONE
                text_subtitle.visibility = View.GONE
            }

            // style 1 lets the user pick several items
            val style: Int = if (i == 1 || i == 2 || i == 8) {
                ItemInterestAdapter.TYPE_MULTIPLE
            } else {
                ItemInterestAdapter.TYPE_SINGLE
            }

            if (style == ItemInterestAdapter.TYPE_MULTIPLE) {
                text_subtitle.text = ctx.getString(R.string.label_multiple_choice)
                text_subtitle.visibility = View.VISIBLE
            }

            recyclerView.layoutManager = GridLayoutManager(activity, 3)

            // The adapter is reset for each row, so a category with null subtags gets a row with
            // no adapter, and the calls below skip it.
            mAdapter = null
            if (mData != null && mData!!.isNotEmpty()) {
                if (mData!![i].subtags != null) {
                    mAdapter = ItemInterestAdapter(
                        ctx,
                        mData!![i].subtags!!,
                        style,
                        object :
                            BeautySelectionClick {
                            override fun onBeautyClick() {
                                enableButton()
                            }
                        })
                }
            }

            recyclerView.adapter = mAdapter
            mAdapter?.notifyDataSetChanged()

            // Only the row whose name matches the jenis_kulit string, ignoring case, shows the
            // tooltip question mark.
            if (mData!![i].name.equals(ctx.resources.getString(R.string.jenis_kulit), ignoreCase = true)) {
                mAdapter?.setQuestionMark(true)
            } else {
                mAdapter?.setQuestionMark(false)
            }

            mAdapter?.setToolTipListener(this)

            requireView().findViewById<LinearLayout>(R.id.container_listBeauty).addView(item)
        }
        canProceed()
    }

    /**
     * During a save flow the message becomes a generic connection toast and the ErrorView text is
     * left as it was. In both cases retry is wired to onRefresh.
     */
    fun showError(messageResId: String?) {
        Utils.log("Hdk init error $isUpdate")
        if (isUpdate) {
            Utils.showToast(activity, resources.getString(R.string.connection_error))
        } else {
            requireView().findViewById<ErrorView>(R.id.errorView).setErrorMessage(messageResId)
        }

        requireView().findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                onRefresh()
            }
        })
    }

    /**
     * The dialog is created lazily on the first update-mode call and then reused for every later
     * call.
     */
    fun showLoading(loading: Boolean) {
        if (isUpdate) {
            if (progressDialog == null) {
                progressDialog = ShowLoadingCustom(ctx)
            }
            if (loading) {
                progressDialog!!.show()
            } else {
                progressDialog!!.hide()
            }
        } else {
            if (loading) {
                requireView().findViewById<ErrorView>(R.id.errorView).showLoading()
            } else {
                requireView().findViewById<ErrorView>(R.id.errorView).hideLoading()
            }
        }
    }
}
