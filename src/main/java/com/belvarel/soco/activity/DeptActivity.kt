/*
 * Shows a department screen with a department list in DeptItemView above a two-column product
 * grid. When the intent's comingFrom extra is "ReviewTab", the grid holds best-review products
 * that are not paged; otherwise it holds "just arrived" products paged through an endless scroll
 * listener. onCreate reads the intent, then initViews builds the adapter and listeners, then
 * loadData checks connectivity and picks which view-model LiveData sources to observe. The skip
 * offset and isFirst flag are shared between the paging callback and the scroll listener, and both
 * the error view's retry and a post-login event restart loadData. Wish-list events from EventBus
 * reach the adapter while the activity is registered, from onCreate until onDestroy.
 */
package com.belvarel.soco.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.DepartmentPojo
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.view.EndlessScrollListener
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.DeptItemView
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.RevampTitleContent
import com.belvarel.soco.view.RootHeaderRecyclerLayout
import com.belvarel.soco.viewmodel.SocoShopBannerViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeptActivity : AppCompatActivity() {

    /**
     * Passed to whichever adapter initViews builds; rows are added through the adapter's addAll
     * and clearAddAll, not by writing to this list here.
     */
    private var productList: ArrayList<Product> = ArrayList()
    private lateinit var viewModelShopBanner: SocoShopBannerViewModel
    private lateinit var productAdapter: GenericSocoShopAdapter<Product>
    /**
     * Empty unless the intent carries the extra; the value "ReviewTab" switches the title, the
     * adapter arguments and the data loaders, and it turns off paging.
     */
    var comingFrom: String = ""
    /**
     * Gates the failure toast so that, once items are showing, only the first failed page shows
     * its message until a successful page sets this back to true.
     */
    private var isFirst: Boolean = true
    /**
     * Offset sent to getJustArriveData as a string; it grows by 10 after each successful page, so
     * requests go 0, 10, 20.
     */
    private var skip: Int = 0
    private var tag = 2
    /**
     * Assigned in initViews; the failure branch of getJustArriveData calls it, so initViews must
     * run before any response arrives.
     */
    private lateinit var scrollListener: EndlessScrollListener

    private fun getDataFromIntent() {
        if (intent.hasExtra("comingFrom")) {
            // The "" default and the elvis keep comingFrom non-null even when the extra is present
            // but null.
            comingFrom = intent?.extras?.getString("comingFrom","") ?: ""
        }
    }

    /**
     * Each call observes a new LiveData from the view model for the current skip. Success appends
     * the page to the grid. Failure first clears the "JustArriveApi" offline entry, then splits on
     * whether the grid is still empty.
     */
    fun getJustArriveData() {
        viewModelShopBanner.getJustArriveData(skip.toString()).observe(this,
            Observer {
                if (it?.status == ResponseStatus.SUCCESS && it.data?.data != null) {
                    isFirst = true
                    // Example: after two successful pages skip is 20, so the next scroll requests
                    // "20".
                    skip += 10
                    findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView).visibility = View.VISIBLE
                    findViewById<ErrorView>(R.id.errorView).visibility = View.GONE
                    findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView).findViewById<RecyclerView>(R.id.recyclerViewRootContent).visibility = View.VISIBLE
                    findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView).findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_title.visibility = View.VISIBLE
                    // The null check above guarantees data.data is non-null here.
                    productAdapter.addAll(it.data.data!!)
                    hideLoading()
                } else {
                    ApiOfflineUtility.clearParticularApiOffline("JustArriveApi")
                    // An empty adapter means no page has loaded yet, so the section header stays
                    // visible, the grid is hidden and the response's message, if any, goes to the
                    // error view.
                    if (productAdapter.itemCount == 0) {
                        findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView).visibility = View.VISIBLE
                        findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView).findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_title.visibility = View.VISIBLE
                        findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView).findViewById<RecyclerView>(R.id.recyclerViewRootContent).visibility = View.GONE
                        if (it?.message != null) {
                            findViewById<ErrorView>(R.id.errorView).setErrorMessage(it.message)
                        }
                    } else {
                        findViewById<ErrorView>(R.id.errorView).visibility = View.GONE
                        if (isFirst) {
                            if (it?.message != null) Toast.makeText(this,it.message,Toast.LENGTH_SHORT).show()
                            isFirst = false
                        }
                        // Clears the listener's loading flag after a failed page, so the scroll
                        // listener is not left marked as loading.
                        scrollListener.setLoadingStatus(false)
                    }
                    hideLoading()
                }
            })
    }

    private fun getReviewTabDepartments() {
        viewModelShopBanner.getReviewTabDepartments().observe(this,Observer{
            if (it?.data != null) {
                // The cast needs the response data to be an ArrayList of DepartmentPojo at
                // runtime; any other list type throws ClassCastException.
                findViewById<DeptItemView>(R.id.deptItemView).updateUi(it.data as ArrayList<DepartmentPojo>, comingFrom)
            } else {
                ApiOfflineUtility.clearParticularApiOffline("DepartmentApi")
            }
        })
    }

    private fun getBestReviewData() {
        viewModelShopBanner.getBestReviewData().observe(this,Observer{
            // A null or empty result hides the whole grid section rather than showing the error
            // view.
            if (it != null && it.isNotEmpty()) {
                findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView).visibility = View.VISIBLE
                // A later reload replaces the best-review items instead of appending them again.
                productAdapter.clearAddAll(it)
                hideLoading()
            } else {
                // The best-review path clears the same "JustArriveApi" offline key as the
                // just-arrived path.
                ApiOfflineUtility.clearParticularApiOffline("JustArriveApi")
                findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView).visibility = View.GONE
            }
        })
    }



    private fun getDepartment() {
        viewModelShopBanner.getDepartmentListData().observe(this,Observer{
            if (it != null) {
                findViewById<DeptItemView>(R.id.deptItemView).updateUi(it, comingFrom)
            } else {
                ApiOfflineUtility.clearParticularApiOffline("DepartmentApi")
            }
        })
    }

    /**
     * When offline, the general error string goes to the error view. When online, the loader is
     * hidden first; only the just-arrived path shows it again until its first response arrives,
     * and the review path leaves the main layout visible.
     */
    private fun loadData() {
        if (NetworkUtils.isNetworkConnected(this@DeptActivity)) {
            findViewById<ErrorView>(R.id.errorView).visibility = View.GONE
            hideLoading()
            if (comingFrom == "ReviewTab"){
                getReviewTabDepartments()
                getBestReviewData()
            }else{
                getDepartment()
                showLoading()
                getJustArriveData()
            }
        }else{
            hideLoading()
            findViewById<ErrorView>(R.id.errorView).setErrorMessage(resources.getString(R.string.error_general))
        }
    }

    /**
     * showLoading and hideLoading always set mainLayout and preLoader to opposite visibilities.
     */
    private fun showLoading() {
        findViewById<ProgressBar>(R.id.preLoader).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.mainLayout).visibility = View.GONE
    }

    private fun hideLoading() {
        findViewById<LinearLayout>(R.id.mainLayout).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.preLoader).visibility = View.GONE
    }

    /**
     * Must run after getDataFromIntent, because comingFrom picks the branch, and before loadData,
     * because every response callback uses productAdapter and the failure path uses
     * scrollListener.
     */
    fun initViews(){
        if (comingFrom == "ReviewTab") {
            findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView)
                    .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_best_review_title
                    .visibility = View.VISIBLE
            findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView)
                    .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_title
                    .visibility = View.GONE
            findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView)
                    .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_best_review_title
                    .text = getString(R.string.label_best_review)
            tag = 3
            // In review mode the adapter also gets a page-source label; the two numeric arguments
            // differ from those used in the just-arrived branch.
            productAdapter = GenericSocoShopAdapter<Product>(productList,118,3).apply {
                setPageSourceMethod("Categories Review Page")
            }
        } else{
            findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView)
                    .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_best_review_title
                    .visibility = View.GONE
            findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView)
                    .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_title
                    .visibility = View.VISIBLE
            findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView)
                    .findViewById<RevampTitleContent>(R.id.titleContent).viewHolder.txt_title
                    .text = getString(R.string.label_just_arrived)
            tag = 1
            productAdapter = GenericSocoShopAdapter<Product>(productList,108,1)
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        // Despite its name this is a two-column grid; the same manager is handed to the scroll
        // listener so it reads the grid's item positions.
        val linearLayoutManager = GridLayoutManager(this, 2)
        findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView).findViewById<RecyclerView>(R.id.recyclerViewRootContent).layoutManager = linearLayoutManager
        findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView).findViewById<RecyclerView>(R.id.recyclerViewRootContent).adapter = productAdapter
        findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView).findViewById<RecyclerView>(R.id.recyclerViewRootContent).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
        scrollListener = object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?, isNetworkReady: Boolean) {
                // 14 - 5 is 9, so more pages load only once the adapter holds more than 9 items,
                // which means after a first page of 10. Paging never runs in review mode.
                if (comingFrom != "ReviewTab" && totalItemsCount > (14 - 5)) {
                    getJustArriveData()
                }
            }
        }

        // Retry shows the loader and then reruns loadData, which hides it again at once when still
        // offline.
        findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                loadData()
            }
        })
        findViewById<RootHeaderRecyclerLayout>(R.id.deptJustArrivedView)
            .findViewById<RecyclerView>(R.id.recyclerViewRootContent).addOnScrollListener(scrollListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dept_activity)
        // The view model is obtained before any loader runs, since each loader observes one of its
        // LiveData sources.
        viewModelShopBanner = ViewModelProvider(this).get(SocoShopBannerViewModel::class.java)
        // Registration is paired with unregister in onDestroy so the subscriber methods below stop
        // receiving events after destruction.
        EventBus.getDefault().register(this)
        showLoading()
        getDataFromIntent()
        initViews()
        loadData()
        BaseApplication.screenTracker("Explore Categories")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onWishListEvent(event: WishListEvent) {
        // Forwards the wish-list change to the adapter so the matching product row can update.
        productAdapter.notifyItem(event)
    }

    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        // Reloads with the current comingFrom and skip; in just-arrived mode the next page is
        // appended to the rows already showing.
        showLoading()
        loadData()
    }
}
