/*
 * Shows, in a paged list, the users who liked one news feed entry. The entry id and like count
 * come in as intent extras and are read before the views are built. The first page is requested
 * when the views are set up, and later pages come through the adapter's onLoadMore callback. Each
 * response then either fills the adapter, shows the empty or error state, or turns off further
 * loading. User updates posted on the default EventBus are passed to the adapter while the
 * activity is registered, from onCreate until onDestroy.
 */
package com.belvarel.soco.ui.newsfeed.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.newsfeed.adapter.BottomLikeAdapter
import com.belvarel.soco.ui.newsfeed.viewmodel.BottomLikeViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BottomLikeActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {
    private var likeCount = ""
    private var newsFeedId = ""
    private var page = 0
    private lateinit var viewModel : BottomLikeViewModel
    private val dataSet = arrayListOf<UserPojoNew>()
    private lateinit var adapter: BottomLikeAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_bottom_like)
        viewModel = ViewModelProvider(this).get(BottomLikeViewModel::class.java)
        EventBus.getDefault().register(this)
        // This must run before initViews, because setLikeCount and getLikeData read likeCount and
        // newsFeedId.
        getDataFromIntent()
        showLoading()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in onCreate, so the subscriber is not left registered
        // after the activity is gone.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val NEWS_FEED_ID = "NEWS_FEED_ID"
        private const val LIKE_COUNT = "LIKE_COUNT"
        @JvmStatic
        fun newInstance(ctx: Context, newsFeedId : String, likeCount : String) =
            Intent(ctx, BottomLikeActivity::class.java).apply {
                putExtra(NEWS_FEED_ID, newsFeedId)
                putExtra(LIKE_COUNT, likeCount)
            }
        @JvmStatic
        fun start(ctx : Context, newsFeedId : String, likeCount : String){
            val i = newInstance(ctx, newsFeedId, likeCount)
            ctx.startActivity(i)
            (ctx as AppCompatActivity).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        }
    }

    private fun initViews() {
        val likeRecyclerView = findViewById<RecyclerView>(R.id.likeRecyclerView)
        adapter = BottomLikeAdapter(likeRecyclerView,dataSet, this)
        likeRecyclerView.adapter = adapter
        findViewById<AppCompatImageView>(R.id.close).setOnClickListener {
            onBackPressed()
        }
        setLikeCount()
        getLikeData(false)
    }

    /**
     * Among these state methods, only hideLoading makes the list visible; loading, empty and error
     * all hide it behind errorView.
     */
    private fun showLoading() {
        val errorView = findViewById<ErrorView>(R.id.errorView)
        errorView.showLoading()
        findViewById<RecyclerView>(R.id.likeRecyclerView).visibility = View.GONE

    }

    private fun showEmptyView(){
        val errorView = findViewById<ErrorView>(R.id.errorView)
        errorView.showEmptyView()
        findViewById<RecyclerView>(R.id.likeRecyclerView).visibility = View.GONE
    }
    private fun hideLoading() {
        findViewById<ErrorView>(R.id.errorView).hideLoading()
        findViewById<RecyclerView>(R.id.likeRecyclerView).visibility = View.VISIBLE
    }
    private fun showError(message: String?) {
        findViewById<ErrorView>(R.id.errorView).setErrorMessage(message)
        findViewById<RecyclerView>(R.id.likeRecyclerView).visibility = View.GONE
    }

    private fun getLikeData(loadMore: Boolean) {
        // The offset is page times ten, so page 2 requests "20". The returned LiveData is observed
        // with this activity as its lifecycle owner.
        viewModel.getLikeData(newsFeedId, (page*10).toString()).observe(this, {
            if (it != null) {
                if (checkForError(it.status, it.message)) {
                    val isEmpty = it.data.isNullOrEmpty()
                    if (!isEmpty) {
                        if (loadMore) {
                            adapter.addMore(it.data!!)
                        } else {
                            adapter.addNewList(it.data!!)
                        }
                        hideLoading()
                    } else {
                        // An empty result after a load more, with items already listed, only stops
                        // paging. An empty first page shows the empty view instead.
                        if (dataSet.isNotEmpty() && loadMore)
                            adapter.isLoadMoreEnabled(false)
                        else{
                            showEmptyView()
                        }
                    }
                }
            }
        })
    }

    private fun setLikeCount() {
        // A count above 1 uses the plural string: "3" gives "3 likes", while "1" or "0" use the
        // singular.
        val likeText = if (likeCount.toInt() > 1) "$likeCount ${getString(R.string.likes)}" else "$likeCount ${getString(
                R.string.like)}"
        findViewById<TextViewBrandon>(R.id.text_count_like).text = likeText
    }

    /**
     * Only an ERROR status stops processing. Any other status, including null, lets the data be
     * handled.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            showError(message)
            return false
        }
        return true
    }

    private fun getDataFromIntent() {
        // If an extra is missing, its field keeps its empty default.
        if (intent.hasExtra(NEWS_FEED_ID)){
            val data = intent.extras
            newsFeedId = data!!.getString(NEWS_FEED_ID,"")
        }
        if (intent.hasExtra(LIKE_COUNT)){
            val data = intent.extras
            likeCount = data!!.getString(LIKE_COUNT,"")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide-down transition is the reverse of the slide-up used in start.
        overridePendingTransition(R.anim.slide_in_down,R.anim.slide_out_down)
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        this.page = page
        // The page is stored first because getLikeData builds its offset from it. The next page is
        // fetched only when more than 9 items are loaded: with 7 items, paging is turned off.
        if (totalItemsCount > 9)  getLikeData(true) else adapter.isLoadMoreEnabled(false)
    }

    @Subscribe
    fun updateFollow(event: UserPojoNew) {
        adapter.changeItem(event)
    }
}
