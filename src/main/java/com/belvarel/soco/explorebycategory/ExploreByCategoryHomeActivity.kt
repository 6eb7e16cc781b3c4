/*
 * Shows a two-level category browser in which a list of parent categories drives a list of their
 * sub-categories. Categories come from the view model as LiveData and fill the shared parentList
 * and childList, which back the two adapters. Picking a parent refills childList and updates the
 * "see all" label. Every tap on a parent, a child or the "see all" text opens
 * ExploreByCategoryDetailScreen with the comingFrom value taken from the launching intent. The
 * error view's retry button and a PostLoginEvent both rerun the same show-loading-then-load path.
 */
package com.belvarel.soco.explorebycategory

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ChildCategoryAdapter
import com.belvarel.soco.adapter.ParentCategoryAdapter
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ExploreByCategoryHomeActivityBinding
import com.belvarel.soco.listener.CategoryClickListener
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.category.ShopCategory
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.SocoShopBannerViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ExploreByCategoryHomeActivity : BaseActivity() {
    private lateinit var binding: ExploreByCategoryHomeActivityBinding
    private val viewModel: SocoShopBannerViewModel by viewModels()
    /**
     * Both lists are handed to the adapters when they are built and are only ever cleared and
     * refilled, never reassigned, before each notifyDataSetChanged call.
     */
    private val parentList = ArrayList<Children>()
    private val childList = ArrayList<Children>()
    private var category: ShopCategory? = null
    private var parentCategory: Children? = null
    private var subCategory: String? = null
    private var seeAllCategoryName: String? = null
    private var parentAdapter: ParentCategoryAdapter? = null
    private var childCategoryAdapter: ChildCategoryAdapter? = null
    /**
     * Falls back to an empty string when the intent has no extra. It is compared with "ReviewTab"
     * for the toolbar title and forwarded unchanged to every detail-screen launch.
     */
    private val comingFrom by lazy { intent?.getStringExtra(COMING_FROM_INTENT) ?: "" }
    private val seeAllText by lazy { getString(R.string.see_all_category) }

    companion object {
        const val COMING_FROM_INTENT = "comingFrom"
    }

    private fun clickBackButton() {
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    private fun handleClickListener() {
        binding.txtAll.setOnClickListener {
            // Before any named parent has been selected, the detail screen receives an empty id
            // and a null name. The trailing true marks this "see all" launch, while parent and
            // child taps pass false.
            val id = parentCategory?.id ?: ""
            ExploreByCategoryDetailScreen.start(
                this, comingFrom, id, parentCategory?.name, true
            )
        }

        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                loadData()
            }
        })
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun loadData() {
        // The activity is the lifecycle owner, so results are delivered only while it is started.
        // Each emission hides the loader first and then branches on the status.
        viewModel.getAllCategoryReview().observe(this) {
            hideLoading()
            when (it?.status) {
                ResponseStatus.SUCCESS -> {
                    category = it.data
                    parentList.clear()
                    it.data?.children?.let {
                        parentList.addAll(it)
                    }
                    // A success with no children is handled like an empty result. Notifying first
                    // clears rows left over from an earlier load, and the early return avoids
                    // indexing into an empty list below.
                    if (parentList.isEmpty()) {
                        parentAdapter?.notifyDataSetChanged()
                        binding.errorView.showEmptyView()
                        return@observe
                    }
                    // The first parent is preselected and its children fill the child pane. This
                    // path copies all of them, without the name filter applied when a parent is
                    // tapped.
                    parentList[0].isSelected = true
                    parentAdapter?.notifyDataSetChanged()
                    childCategoryAdapter?.setParentDetail(parentList[0])
                    childList.clear()
                    it.data?.children?.get(0)?.children?.let { it1 ->
                        childList.addAll(it1)
                    }
                    childCategoryAdapter?.notifyDataSetChanged()
                    // If the first parent has no name, txtAll keeps its previous text and
                    // parentCategory keeps its previous value, which is null on the first load.
                    if (parentList[0].name.isNullOrEmpty().not()) {
                        binding.txtAll.text = "$seeAllText ${parentList[0].name}"
                        parentCategory = parentList[0]
                    }
                }

                ResponseStatus.DATA_EMPTY -> {
                    binding.errorView.showEmptyView()
                }

                else -> {
                    binding.errorView.setErrorMessage(it.message)
                }
            }
        }
    }


    private fun setChildCategoryAdapter() {
        childCategoryAdapter =
            ChildCategoryAdapter(this, childList, object : CategoryClickListener {
                // Opens the detail screen for the tapped sub-category's own id and name.
                override fun onChildCategoryClick(parent: Children, child: Children) {
                    ExploreByCategoryDetailScreen.start(
                        this@ExploreByCategoryHomeActivity, comingFrom,
                        child.id, child.name,
                        false
                    )
                }

                override fun onParentCategoryClick(parent: Children) {
                    ExploreByCategoryDetailScreen.start(
                        this@ExploreByCategoryHomeActivity,
                        comingFrom,
                        parent.id, parent.name,
                        false
                    )
                }

            })
        binding.rvChild.adapter = childCategoryAdapter
    }

    private fun setParentCategoryAdapter() {
        parentAdapter = ParentCategoryAdapter(
            this,
            parentList,
            object : OnClickInterfaceObject<Children> {
                @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
                override fun dataClicked(data: Children) {
                    childCategoryAdapter?.setParentDetail(data)
                    parentCategory = data
                    childList.clear()
                    if (data.name.isNullOrEmpty().not()) {
                        binding.txtAll.text = "$seeAllText ${data.name}"
                        seeAllCategoryName = "$seeAllText ${data.name}"
                        subCategory = data.name
                    }
                    // A parent without children leaves childList empty, so the child pane shows
                    // nothing after the notify call.
                    if (data.children.isNullOrEmpty().not()) {
                        // Only sub-categories with a name are shown
                        data.children?.filter { it.name.isNullOrEmpty().not() }?.let {
                            childList.addAll(it)
                        }
                    }
                    childCategoryAdapter?.notifyDataSetChanged()
                }
            },
        )
        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        binding.rvParent.addItemDecoration(dividerItemDecoration)
        binding.rvParent.adapter = parentAdapter
    }

    private fun setToolbarSoco() {
        // Only the exact value "ReviewTab" sets a title here; any other value leaves the toolbar's
        // default title.
        val isFromReviewTab = comingFrom == "ReviewTab"
        if (isFromReviewTab) binding.toolbarContent.setTitle(getString(R.string.explore_categories))
        binding.toolbarContent.setIconLeft(com.belvarel.soco.R.drawable.ic_arrow_back)
        binding.toolbarContent.isToolbarLine(false)
        binding.toolbarContent.setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })

        binding.toolbarContent.viewHolder.icMenuThreeDots.visibility =
            View.GONE
        binding.toolbarContent.viewHolder.frameMyBag.visibility = View.GONE
    }

    private fun showLoading() {
        binding.errorView.showLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ExploreByCategoryHomeActivityBinding.inflate(layoutInflater)
        // Registration here is paired with unregister in onDestroy, so login events are received
        // for the activity's whole lifetime.
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        setToolbarSoco()
        showLoading()
        // Loading starts before the adapters exist, but LiveData does not deliver to an observer
        // until the activity is started, so by then both adapters have been created. The safe
        // calls on the adapters still tolerate a null adapter.
        loadData()

        BaseApplication.screenTracker("Explore Categories")

        setParentCategoryAdapter()
        setChildCategoryAdapter()
        handleClickListener()
        clickBackButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // Reloads the categories once the user has logged in
    @Subscribe
    fun postLoginEvent(postLoginEvent: PostLoginEvent) {
        // Shows the loader again and reruns the same load as the retry button, refreshing both
        // lists.
        showLoading()
        loadData()
    }
}
