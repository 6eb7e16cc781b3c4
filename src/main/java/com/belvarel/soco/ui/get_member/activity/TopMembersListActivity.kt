/*
 * Shows a paged list of top members, capped at totalLimit users. onCreate sets the layout, obtains
 * TopMembersListViewModel and calls initUI, which registers this activity as the adapter's
 * load-more listener and turns the loader on. Each onRecycleAdapterLoadMore call fetches one page
 * at skip and limit and appends it. The loader is switched off when a page is short or empty, or
 * once the adapter holds totalLimit users.
 */
package com.belvarel.soco.ui.get_member.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.AdapterDataType
import com.belvarel.soco.adapter.LazyLoaderRecycleAdapterListener
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.belvarel.soco.ui.get_member.adapters.GetMemberTopUserAdapter
import com.belvarel.soco.ui.get_member.viewmodel.TopMembersListViewModel
import com.belvarel.soco.utils.ResponseStatus

class TopMembersListActivity : AppCompatActivity() , View.OnClickListener,
    LazyLoaderRecycleAdapterListener {

    private lateinit var viewModel: TopMembersListViewModel
    private val adapter = GetMemberTopUserAdapter()
    /**
     * Guards against overlapping requests: true from the moment a page is requested until its
     * response arrives.
     */
    private var isLoadingTopUsers = false
    private var limit = 10
    private var skip = 0
    /**
     * With limit 10, the cap of 100 is reached after ten full pages, after which no further
     * loading is shown.
     */
    private var totalLimit = 100
    private fun initUI() {
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.recyclerViewTopUser).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerViewTopUser).itemAnimator = null
        findViewById<RecyclerView>(R.id.recyclerViewTopUser).adapter = adapter
        adapter.setLazyLoaderAdapterListener(this)
        adapter.setHeader(AdapterDataType.Header())
        adapter.setShowLoader(true)
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<ImageView>(R.id.back) -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_members_list)
        viewModel = ViewModelProvider(this)[TopMembersListViewModel::class.java]
        initUI()
    }

    private fun checkListEmpty()
    {
        if (adapter.userList.isEmpty()) {
            findViewById<View>(R.id.top_user_empty_view).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.top_user_empty_view).visibility = View.GONE
        }
    }
    override fun onRecycleAdapterLoadMore(position: Int, data: Any?, viewHolder: ViewHolder?) {
        "pos : $position"
        if (!isLoadingTopUsers) {
            isLoadingTopUsers = true
            viewModel.getTopUser(skip, limit).observe(this) { response ->
                isLoadingTopUsers = false
                if (response?.status == ResponseStatus.SUCCESS) {
                    // skip advances on every successful response, even an empty one, before the
                    // data is checked.
                    skip += limit
                    if (response.data.isNullOrEmpty().not()) {
                        if (response.data!!.size < limit) {
                            adapter.setShowLoader(false)
                        }
                        adapter.addData(response.data!!)
                        // Checked after addData so the page just added counts toward the cap; a
                        // non-success response changes nothing here and leaves skip unchanged.
                        if (adapter.userList.size >= totalLimit) {
                            adapter.setShowLoader(false)
                        }
                    } else // hide loader if no more data available
                        adapter.setShowLoader(false)

                    // The empty view is updated only after successful responses, so it reflects
                    // the list as it stands after each page.
                    checkListEmpty()
                }
            }
        }
    }


    companion object {
        /**
         * Opens this screen from any context, passing no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, TopMembersListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
