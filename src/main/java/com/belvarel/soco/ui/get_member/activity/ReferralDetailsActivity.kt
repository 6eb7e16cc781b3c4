/*
 * Shows the current user's referrals as a paged list under a header built from that user. onCreate
 * sets the layout, obtains ReferralDetailsViewModel and runs initUI, which registers this activity
 * as the adapter's load-more listener and turns the loader on. Each onRecycleAdapterLoadMore call
 * fetches one page at skip and limit, appends it, and turns the loader off once a page comes back
 * short or empty.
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
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.get_member.adapters.ReferralDetailsAdapter
import com.belvarel.soco.ui.get_member.viewmodel.ReferralDetailsViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.utils.TempData

class ReferralDetailsActivity : AppCompatActivity(), View.OnClickListener,
    LazyLoaderRecycleAdapterListener {

    private lateinit var viewModel: ReferralDetailsViewModel
    /**
     * Read from TempData once per activity instance and used only for the list header.
     */
    private var user: UserPojoNew? = TempData.user
    private val adapter = ReferralDetailsAdapter()
    /**
     * Set when a page request starts and cleared when it answers, so load-more calls in between
     * are ignored rather than fetching the same offset twice.
     */
    private var isLoadingReferrals = false
    private var limit = 10
    /**
     * Offset of the next page; it grows by limit after each successful response, giving 0, 10, 20
     * and so on.
     */
    private var skip = 0
    private fun initUI() {
        findViewById<ImageView>(R.id.back).setOnClickListener(this)

        findViewById<RecyclerView>(R.id.recyclerView_referrals).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView_referrals).itemAnimator = null
        adapter.setLazyLoaderAdapterListener(this)
        adapter.setHeader(AdapterDataType.Header("", user))
        adapter.setShowLoader(true)

    }

    private fun checkListEmpty()
    {
        if (adapter.referralList.isEmpty()) {
            findViewById<View>(R.id.referralListEmptyView).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.referralListEmptyView).visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<ImageView>(R.id.back) -> onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referral_details)
        viewModel = ViewModelProvider(this)[ReferralDetailsViewModel::class.java]
        initUI()
    }

    override fun onRecycleAdapterLoadMore(position: Int, data: Any?, viewHolder: ViewHolder?) {
        if (!isLoadingReferrals) {
            isLoadingReferrals = true
            // Each call observes a new LiveData with this activity as owner; a non-success
            // response clears the flag but leaves skip unchanged, so the next call asks for the
            // same page again.
            viewModel.getReferrals(skip, limit).observe(this) { response ->
                isLoadingReferrals = false
                if (response?.status == ResponseStatus.SUCCESS) {
                    skip += limit
                    if (response.data.isNullOrEmpty().not()) {
                        // A page smaller than limit, say 7 of 10, is taken as the last one: the
                        // loader is hidden but those 7 items are still added.
                        if (response.data!!.size < limit) {
                            adapter.setShowLoader(false)
                        }
                        adapter.addData(response.data!!)
                    } else // hide loader if no more data available
                        adapter.setShowLoader(false)

                    checkListEmpty()
                }
            }
        }
    }

    companion object {
        public fun start(context: Context) {
            val intent = Intent(context, ReferralDetailsActivity::class.java)
            context.startActivity(intent)
        }
    }


}
