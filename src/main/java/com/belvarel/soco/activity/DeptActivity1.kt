/*
 * Shows a two-level category browser: a list of parent categories, the child categories of the
 * selected parent, an optional horizontal strip of collection banners and a cart-count badge.
 * onCreate hands the shared parentList and childList to the two adapters, reads the intent and
 * then calls apiCall, which starts the category, cart-count and collection requests through the
 * view model and observes their results. Selecting a parent replaces the contents of childList in
 * place and updates the "see all" label. Tapping a child, using the child adapter's parent
 * callback, or tapping the see-all label opens the department detail screen and sends an analytics
 * attribute. The cart badge is driven by EventBus events, with registration in onCreate and
 * removal in onDestroy.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.CategoryCollectionAdapter
import com.belvarel.soco.adapter.ChildCategoryAdapter
import com.belvarel.soco.adapter.ParentCategoryAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.listener.CategoryClickListener
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.category.ShopCategory
import com.belvarel.soco.moengage.MixPanelEvent.SetUserAttributes
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.DeptActivityViewModel1
import com.belvarel.soco.databinding.ActivityDept1Binding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeptActivity1 : AppCompatActivity() {
    private lateinit var binding: ActivityDept1Binding

    /**
     * Name of the parent picked by a tap; only the parent click handler sets it, not the initial
     * load, and it is sent as the first analytics value from onParentCategoryClick.
     */
    private var subCategory: String? = null
    private lateinit var viewModel: DeptActivityViewModel1
    /**
     * Both lists are passed to the adapters by reference and then changed in place, followed by
     * notifyDataSetChanged, so they are never reassigned.
     */
    private val parentList = ArrayList<Children>()
    private val childList = ArrayList<Children>()

    private var childCategoryAdapter: ChildCategoryAdapter? = null
    private var parentAdapter: ParentCategoryAdapter? = null
    /**
     * Currently selected parent; it stays null until the first successful load or a parent tap,
     * and while it is null the see-all click does nothing.
     */
    private var parentCategory: Children? = null
    private var comingFrom: String = ""
    /**
     * Full see-all label text, set only on a parent tap and sent as the second analytics value by
     * the see-all click.
     */
    private var SeeAllCategoryName: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in force before any view is inflated.
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        binding = ActivityDept1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers onUpdateCounterHandler to receive events; onDestroy removes this registration.
        EventBus.getDefault().register(this)

        viewModel = ViewModelProvider(this)[DeptActivityViewModel1::class.java]
        parentAdapter =
            ParentCategoryAdapter(this, parentList, object : OnClickInterfaceObject<Children> {
                @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
                override fun dataClicked(data: Children) {
                    // The ?. calls let this handler run even though childCategoryAdapter is
                    // assigned only further down in onCreate.
                    childCategoryAdapter?.setParentDetail(data)
                    parentCategory = data
                    childList.clear()
                    // The label and subCategory change only when the name is non-empty; otherwise
                    // they keep the previous parent's values. For example, the name "Skincare"
                    // gives the see-all string, a space, then "Skincare".
                    if (!data.name.isNullOrEmpty()) {
                        val seeAllCategory = resources.getString(R.string.see_all_category)
                        binding.txtAll.text = seeAllCategory + " " + data.name
                        SeeAllCategoryName = seeAllCategory + " " + data.name
                        subCategory = data.name
                    }
                    // Only children with non-empty names are kept, so 3 children, one of them with
                    // a null name, give 2 rows. The initial load does not apply this filter.
                    if (!data.children.isNullOrEmpty()) {
                        val list: List<Children> =
                            data.children!!.filter { !it.name.isNullOrEmpty() }
                        childList.addAll(list)
                    }
                    childCategoryAdapter?.notifyDataSetChanged()
                }
            })

        childCategoryAdapter =
            ChildCategoryAdapter(this, childList, object : CategoryClickListener {
                override fun onParentCategoryClick(parent: Children) {

                    // The !! operators require the tapped item to carry id, mySociollaSqlId and
                    // name, or a NullPointerException is thrown; the last argument is false here
                    // and true only for see-all.
                    ShopByDepartmentDetailActivity1.start(
                        this@DeptActivity1,
                        comingFrom,
                        parent.id!!,
                        parent.mySociollaSqlId!!,
                        parent.name!!,
                        parent,
                        false
                    )
                    // Pairs the selected parent's name, taken from subCategory, with the tapped
                    // item's name.
                    SetUserAttributes.sendShopByCategoriesData(
                        subCategory,
                        parent.name
                    )
                }

                override fun onChildCategoryClick(parent: Children, child: Children) {
                    ShopByDepartmentDetailActivity1.start(
                        this@DeptActivity1,
                        comingFrom,
                        child.id!!,
                        child.mySociollaSqlId!!,
                        child.name!!,
                        child,
                        false
                    )
                    // Here the parent name comes from the adapter's callback argument rather than
                    // from subCategory.
                    SetUserAttributes.sendShopByCategoriesData(
                        parent.name,
                        child.name
                    )
                }
            })

        binding.icSearch.setOnClickListener {
            val intent = Intent(this, ShopGlobalSearchActivity::class.java)
            // The "screen_name" extra tells the search screen which page opened it.
            intent.putExtra("screen_name", "Category Page")
            startActivity(intent)
        }

        binding.frameMyBag.setOnClickListener {
            val intent = Intent(this, MyBagActivity::class.java)
            startActivity(intent)
        }

        // Only the parent list gets the vertical divider.
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.rvParent.addItemDecoration(itemDecoration)
        binding.rvParent.adapter = parentAdapter
        binding.rvChild.adapter = childCategoryAdapter

        // The collection strip scrolls horizontally; its adapter is set later, in getCollection.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCollection.layoutManager = layoutManager

        binding.ivBack.setOnClickListener {
            finish()
        }

        // comingFrom must be read before any click forwards it to the detail screen.
        getDataFromIntent()

        apiCall()

        binding.txtAll.setOnClickListener {
            // Missing fields fall back to "" and 0 instead of failing, and true marks this as a
            // see-all launch.
            val selectedParent = parentCategory ?: return@setOnClickListener
            ShopByDepartmentDetailActivity1.start(
                this,
                comingFrom,
                parentCategory?.id ?: "",
                parentCategory?.mySociollaSqlId ?: 0,
                parentCategory?.name ?: "",
                selectedParent,
                true
            )
            SetUserAttributes.sendShopByCategoriesData(
                parentCategory?.name,
                SeeAllCategoryName
            )
        }

        // Retry repeats the whole apiCall sequence, including the loading state.
        binding.errorView.findViewById<TextViewBrandon>(R.id.txtRetry).setOnClickListener {
            apiCall()
        }
        BaseApplication.screenTracker("Shop By Categories")
    }

    /**
     * The loader shown here is hidden only by the category observer, whatever status that observer
     * receives. The cart count is requested only for logged-in or guest users.
     */
    private fun apiCall() {
        binding.errorView.showLoading()
        getDepartmentForShop()
        if (BaseApplication.prefHelper.isLoggedIn() || BaseApplication.prefHelper.isGuestLogined()) {
            viewModel.getCartCount()
        }
        getCollection()
    }

    private fun getCollection() {
        // The strip is shown only on success with a non-empty sections list that contains a
        // "mini-banner" section with banners; return@observe skips the hide below, so every other
        // case hides both views.
        viewModel.getShopCollection().observe(this) {
            if (it.status == ResponseStatus.SUCCESS) {
                if (!it.data?.sections.isNullOrEmpty()) {
                    // Only the "mini-banner" section is shown as the collection strip
                    val category = it.data?.sections?.find { section -> section.title == "mini-banner" }
                    if (category != null && !category.banner.isNullOrEmpty()) {
                        binding.rvCollection.visibility = View.VISIBLE
                        binding.viewCollection.visibility = View.VISIBLE
                        val carouselAdapter = CategoryCollectionAdapter(this, category.banner!!)
                        binding.rvCollection.adapter = carouselAdapter
                        return@observe
                    }
                }
            }
            binding.rvCollection.visibility = View.GONE
            binding.viewCollection.visibility = View.GONE
        }
    }

    /**
     * Delivery on the main thread lets the handler touch views directly. Only the cart-count tag
     * is handled: a counter of 3 shows "3", while 0 or null hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        if (event.tag == "key_total_cart_items_count") {
            binding.txtNotifMyBag.text = event.counter.toString()
            binding.txtNotifMyBag.visibility =
                if (event.counter != null && event.counter!! > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    /**
     * Holds the data of the last successful category response and is assigned only in
     * getDepartmentForShop.
     */
    private var category: ShopCategory? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun getDepartmentForShop() {
        viewModel.getAllCategory().observe(this) {
            binding.errorView.hideLoading()
            if (it.status == ResponseStatus.SUCCESS) {
                category = it.data
                // The first parent becomes the default selection: it is flagged, its children are
                // shown without the name filter, and it becomes parentCategory.
                it.data?.children?.let { it1 -> parentList.addAll(it1) }
                parentList[0].isSelected = true
                parentAdapter?.notifyDataSetChanged()
                childCategoryAdapter?.setParentDetail(parentList[0])
                childList.clear()
                childList.addAll(it.data?.children?.get(0)?.children.orEmpty())
                childCategoryAdapter?.notifyDataSetChanged()

                parentCategory = parentList[0]
                if (!parentList[0].name.isNullOrEmpty()) {
                    val seeAllCategory = resources.getString(R.string.see_all_category)
                    binding.txtAll.text = seeAllCategory + " " + parentList[0].name
                }
            } else {
                // On any non-success status the offline entry "DepartmentApi" is cleared, then
                // DATA_EMPTY shows the empty view and other statuses show the response message.
                ApiOfflineUtility.clearParticularApiOffline("DepartmentApi")
                if (it.status == ResponseStatus.DATA_EMPTY) {
                    binding.errorView.showEmptyView()
                } else {
                    binding.errorView.setErrorMessage(it.message)
                }
            }
        }
    }

    private fun getDataFromIntent() {
        // comingFrom stays "" when the extra is absent or null.
        if (intent.hasExtra("comingFrom")) {
            comingFrom = intent?.extras?.getString("comingFrom", "") ?: ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the EventBus registration made in onCreate.
        EventBus.getDefault().unregister(this)
    }

}
