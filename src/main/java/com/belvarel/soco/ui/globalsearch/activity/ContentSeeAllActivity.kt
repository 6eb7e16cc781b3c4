/*
 * Shows a paged list of either videos or articles that match a search query, launched through
 * start with the query and type as extras. onCreate validates the extras, then sets up the toolbar
 * and adapter and requests the first page. Later pages come through onLoadMore, which stores the
 * page index and calls getData. getData builds the request, then appends or replaces adapter data
 * and publishes the total count to mutableContentCount. An observer of that count retitles the
 * toolbar.
 */
package com.belvarel.soco.ui.globalsearch.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.suggestion.ContentsSuggestion
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.globalsearch.adapter.ContentSeeAllAdapter
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.viewmodel.SearchTabViewModel

import org.json.JSONObject

class ContentSeeAllActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {

    private var contentAdapter: ContentSeeAllAdapter? = null
    /**
     * This is the same list instance handed to the adapter. The emptiness checks in checkForError
     * and getData read it to tell a first load apart from a load-more.
     */
    private var contentList = ArrayList<NewsFeedPojo>()
    /**
     * Holds the total match count from the latest response, or 0 when nothing is found. Its
     * observer in initViews rewrites the toolbar title.
     */
    private val mutableContentCount = MutableLiveData<Int?>()
    /**
     * Zero-based page index, which getData turns into the offset page * 10.
     */
    private var page = 0
    /**
     * Stays 0 when the TYPE extra is absent, and onCreate rejects that value.
     */
    private var type: Int = 0
    private lateinit var query: String
    private lateinit var viewModel: SearchTabViewModel

    companion object {
        /**
         * These values are what callers pass as type to start, and getData and initViews compare
         * against them.
         */
        const val ARTICLE = 2
        const val VIDEOS = 1

        private const val QUERY = "QUERY"
        private const val TYPE = "TYPE"
        fun start(ctx: Context, query: String, type: Int) {
            val intent = Intent(ctx, ContentSeeAllActivity::class.java)
            intent.putExtra(QUERY, query)
            intent.putExtra(TYPE, type)
            ctx.startActivity(intent)
        }
    }


    /**
     * Returns false only for ERROR. If items are already shown during a load-more, the failure
     * appears as a toast so the list stays visible. Otherwise the ErrorView shows the message.
     */
    private fun checkForError(
        status: ResponseStatus,
        message: String?,
        loadMore: Boolean
    ): Boolean {
        if (status == ResponseStatus.ERROR) {
            if (contentList.isNotEmpty() && loadMore) {
                Utils.showToast(this, message)
            } else {
                findViewById<ErrorView>(R.id.errorView).setErrorMessage(message)
            }
            return false
        }
        return true
    }

    private fun getData(loadMore: Boolean) {
        // A fresh load always starts over from the first page.
        if (!loadMore) page = 0
        val param: HashMap<String, String> = HashMap()
            param["limit"] = "10"
        // The search query is quoted and escaped so it stays a single JSON string value
        if (type == VIDEOS) {
            param["filter"] = "{\"keyword\":${JSONObject.quote(query)},\"types\":[\"video\"]}"
        }else{
            param["filter"] = "{\"keyword\":${JSONObject.quote(query)},\"types\":[\"article\"]}"
        }

        // The offset matches the limit of 10. For example, page 2 gives skip 20, which asks for
        // items 21 to 30.
        param["skip"] = (page * 10).toString()
        param["sort"] = "-created_at"

        viewModel.getSuggestionContents(param).observe(this, Observer {
            // A null result or an error switches off load-more, so the adapter stops asking for
            // further pages.
            if (it == null || !checkForError(it.status, it.message, loadMore)) {
                contentAdapter?.isLoadMoreEnabled(false)
                return@Observer
            }
            when {
                (type == VIDEOS) ->if (it.data?.data?.video.isNullOrEmpty()){
                    if (contentList.isNotEmpty() && loadMore) contentAdapter?.isLoadMoreEnabled(false)
                    else {
                        mutableContentCount.value = 0
                        findViewById<ErrorView>(R.id.errorView).showEmptyView()
                    }
                }else{
                    contentAdapter?.run {
                        // A load-more appends to the adapter, while a first load replaces its
                        // list.
                        if (loadMore) addMore(it.data?.data?.video!!)
                        else addNewList(it.data?.data?.video!!)
                    }
                    mutableContentCount.value = it.data?.data?.videoCount
                    findViewById<ErrorView>(R.id.errorView).hideLoading()
                }
                (type == ARTICLE) -> if (it.data?.data?.article.isNullOrEmpty()){
                    if (contentList.isNotEmpty() && loadMore) contentAdapter?.isLoadMoreEnabled(false)
                    else {
                        mutableContentCount.value = 0
                        findViewById<ErrorView>(R.id.errorView).showEmptyView()
                    }
                }else{
                    contentAdapter?.run {
                        if (loadMore) addMore(it.data?.data?.article!!)
                        else addNewList(it.data?.data?.article!!)
                    }
                    mutableContentCount.value = it.data?.data?.articleCount
                    findViewById<ErrorView>(R.id.errorView).hideLoading()
                }
                else -> if (contentList.isNotEmpty() && loadMore) contentAdapter?.isLoadMoreEnabled(false)
                else {
                    mutableContentCount.value = 0
                    findViewById<ErrorView>(R.id.errorView).showEmptyView()
                }
            }
        })
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra(QUERY)) {
            // Each extra is read only when present, and a null query string becomes empty so that
            // onCreate rejects it.
            query = intent.getStringExtra(QUERY) ?: ""
        }
        if (intent.hasExtra(TYPE)) {
            type = intent.getIntExtra(TYPE, 0)
        }
    }

    private fun initViews() {
        val linearLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.content_root_title).layoutManager =
            linearLayoutManager
        contentAdapter = ContentSeeAllAdapter(
            type,
            findViewById(R.id.content_root_title),
            contentList,
            this
        )
        findViewById<RecyclerView>(R.id.content_root_title).adapter = contentAdapter

        // Retitles the toolbar whenever the total changes. VIDEOS gets the video title; every other
        // type uses the article title.
        mutableContentCount.observe(this) {
            if (type == VIDEOS) {
                findViewById<ToolbarContent>(R.id.toolbar).setTitle(
                    String.format(
                        resources.getString(R.string.video_title_text),
                        it
                    )
                )
            } else {
                findViewById<ToolbarContent>(R.id.toolbar).setTitle(
                    String.format(
                        resources.getString(R.string.article_title_text),
                        it
                    )
                )
            }
        }

    }

    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).viewHolder.imgCross.visibility =
            View.VISIBLE
        findViewById<ToolbarContent>(R.id.toolbar).viewHolder.imgCross.visibility =
            View.GONE
        // The left back arrow closes the screen.
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_see_all)
        viewModel = ViewModelProvider(this).get(SearchTabViewModel::class.java)
        findViewById<ErrorView>(R.id.errorView).showLoading()
        getDataFromIntent()
        // An empty query or a type of 0 ends the activity before any toolbar, adapter or request
        // is set up.
        if (query.isEmpty() || type == 0) {
            finish()
            return
        }
        setToolBar()
        initViews()
        getData(false)
    }

    /**
     * The adapter supplies the next page index. Another page is requested only when more than 9
     * items are loaded in total, meaning at least one full page of 10. If the first page held 7,
     * load-more is switched off instead of requesting skip 10.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9) getData(true)
        else contentAdapter?.isLoadMoreEnabled(false)
    }
}
