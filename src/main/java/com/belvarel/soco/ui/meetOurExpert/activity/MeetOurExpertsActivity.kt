/*
 * Shows a paged three-column grid of expert users, with a horizontal strip of filters above it.
 * onCreate wires the views, fetches the filter entries, then loads the first page. Picking a
 * filter or tapping retry reloads from offset zero, and reaching the bottom of the grid appends
 * the next page. The `page` offset and the `isMeetOurExpertLoaded` flag are shared by the response
 * observer and the scroll listener, so only one load-more is in flight at a time. Tapping an
 * expert opens UserProfileActivity, but only when the user is logged in and online.
 */
package com.belvarel.soco.ui.meetOurExpert.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.MeetOurExpertActivityBinding
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.ui.meetOurExpert.adapter.ExpertUserFilterAdapter
import com.belvarel.soco.ui.meetOurExpert.adapter.MeetOurExpertsAdapter
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ItemOffsetDecoration
import com.belvarel.soco.viewmodel.EditProfileViewModel

class MeetOurExpertsActivity : AppCompatActivity(),
    LoadMoreAdapter.LoadMoreAdapterListener, ExpertUserFilterAdapter.OnFilterListener,
    MeetOurExpertsAdapter.OnExpertUserListener {

    private lateinit var viewModel: EditProfileViewModel
    private lateinit var binding: MeetOurExpertActivityBinding
    /**
     * Handed to MeetOurExpertsAdapter at construction; its size drives the empty-state check and
     * the scroll-to-last-item position.
     */
    private val dataSet: ArrayList<UserPojoNew> = ArrayList()
    /**
     * Backing list of ExpertUserFilterAdapter, filled in getExpertUserFilterData and refreshed
     * with notifyDataSetChanged.
     */
    private var dataFilter: ArrayList<UserPojoNew> = ArrayList()
    private var meetOurExpertAdapter: MeetOurExpertsAdapter? = null
    private var expertUserFilterAdapter: ExpertUserFilterAdapter? = null
    /**
     * Set true by each non-empty response and cleared by the scroll listener, so the
     * bottom-of-list trigger fires at most once per response; after an empty page it stays false
     * and paging stops.
     */
    private var isMeetOurExpertLoaded = false
    /**
     * Item offset rather than a page number: it goes 0, 12, 24 as responses arrive.
     */
    private var page = 0
    /**
     * Filter slug sent with every expert request; initViews seeds it with the semua_label string.
     */
    private var filterData: String = ""

    @SuppressLint("NotifyDataSetChanged")
    private fun getExpertUserData(filter: String = "", isLoadMore : Boolean) {
        if (NetworkUtils.isNetworkConnected(this)) {

            // A fresh load, from a filter change, retry or first open, restarts at offset 0.
            if (!isLoadMore) {
                page = 0
            }
            viewModel.getExpertUserData(filter, page).observe(this) {
                // Each request returns a page of up to 12 experts
                page += 12
                binding.errorView.hideLoading()
                if (it == null || it.data.isNullOrEmpty()) {
                    // Nothing shown yet, or a fresh load came back empty, means the grid is hidden
                    // and the empty message appears. An empty load-more only means the end of the
                    // list was reached.
                    if (dataSet.isNullOrEmpty() || !isLoadMore) {
                        binding.meetOurExpertRecycleView.visibility = View.GONE
                        meetOurExpertAdapter?.notifyDataSetChanged()
                        binding.errorView.setErrorMessage(
                            resources.getString(R.string.data_empty)
                        )
                        meetOurExpertAdapter?.isLoadMoreEnabled(false)
                        binding.progressBarBottom.visibility = View.GONE
                    } else {
                        meetOurExpertAdapter?.isLoadMoreEnabled(false)
                        binding.progressBarBottom.visibility = View.GONE
                    }

                } else {
                    // Re-arms the scroll listener for the next load-more.
                    isMeetOurExpertLoaded = true
                    binding.progressBarBottom.visibility = View.GONE
                    binding.meetOurExpertRecycleView.visibility = View.VISIBLE
                    meetOurExpertAdapter?.notifyDataSetChanged()
                    if (isLoadMore) {
                        meetOurExpertAdapter?.addMore(it.data)
                    } else {
                        meetOurExpertAdapter?.addNewList(it.data)
                    }

                    // A short page marks the end: 7 results, for example, is fewer than 12, so the
                    // load-more footer is switched off.
                    if (it.data.size < 12) {
                        meetOurExpertAdapter?.isLoadMoreEnabled(false)
                    }
                }
            }
        } else {
            // When offline, the local list is cleared and the connection message is shown instead
            // of issuing a request.
            dataSet.clear()
            binding.errorView.setErrorMessage(getString(R.string.internet_connection))
            binding.progressBarBottom.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getExpertUserFilterData() {
        if (NetworkUtils.isNetworkConnected(this)) {
            viewModel.getExpertUserFilterData().observe(this) {
                binding.errorView.hideLoading()

                if (it == null || it.data.isNullOrEmpty()) {
                    binding.filterRecycler.visibility = View.GONE
                    binding.errorView.setErrorMessage(
                        resources.getString(R.string.data_empty)
                    )

                } else {
                    binding.filterRecycler.visibility = View.VISIBLE
                    dataFilter.addAll(it.data)
                    // Selected "all" entry placed in front of the fetched filters
                    val userPojoNew = UserPojoNew()
                    userPojoNew.nickname = filterData
                    userPojoNew.isClicked = true
                    arrayListOf(userPojoNew)
                    // Index 0 places the selected default entry before every fetched filter.
                    dataFilter.add(0,userPojoNew)
                    expertUserFilterAdapter?.notifyDataSetChanged()
                }
            }
        } else {
            binding.errorView.setErrorMessage(getString(R.string.internet_connection))
        }
    }


    /**
     * Body is empty; further pages are requested from the scroll listener set up in initViews.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {

    }

    override fun onFilterClick(userPojoNew: UserPojoNew) {
        // An entry with a null or empty slug (such as the leading default entry) maps back to the
        // semua_label value.
        filterData = if (userPojoNew.slug.isNullOrEmpty())
            resources.getString(R.string.semua_label)
        else {
            userPojoNew.slug.toString()
        }
        binding.errorView.showLoading()
        // isLoadMore false resets the offset to 0, so the new filter's results replace the current
        // list.
        getExpertUserData(filterData, false)
    }

    private fun initViews() {
        // Must run before getExpertUserFilterData and the first getExpertUserData call in
        // onCreate, which read filterData.
        filterData = resources.getString(R.string.semua_label)
        meetOurExpertAdapter = MeetOurExpertsAdapter(
            this,
            binding.meetOurExpertRecycleView,
            dataSet,
            this,
            this
        )
        // Three experts per row.
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.meetOurExpertRecycleView.layoutManager = gridLayoutManager
        val itemOffsetDecoration = ItemOffsetDecoration(this, R.dimen.size_5dp)
        binding.meetOurExpertRecycleView.addItemDecoration(itemOffsetDecoration)
        binding.meetOurExpertRecycleView.adapter =
            meetOurExpertAdapter

        val filterSpace = RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp))
        expertUserFilterAdapter = ExpertUserFilterAdapter(this, this, dataFilter)
        binding.filterRecycler.addItemDecoration(filterSpace)
        binding.filterRecycler.clipToPadding =
            false
        binding.filterRecycler.adapter = expertUserFilterAdapter

        binding.meetOurExpertRecycleView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only at the bottom edge; also requiring
                // SCROLL_STATE_IDLE means the request starts once the fling stops, not on every
                // scroll event.
                if (!recyclerView.canScrollVertically(1) &&
                    newState == RecyclerView.SCROLL_STATE_IDLE
                ) {

                    if (isMeetOurExpertLoaded) {
                        binding.progressBarBottom.visibility = View.VISIBLE
                        // Keeps the view on the last loaded item while the bottom progress bar
                        // shows.
                        binding.meetOurExpertRecycleView.scrollToPosition(dataSet.size - 1)
                        isMeetOurExpertLoaded = false
                        getExpertUserData(filterData,true)
                    }
                } else {
                    // Any scroll that has not settled at the bottom turns off the adapter's
                    // load-more footer.
                    meetOurExpertAdapter?.isLoadMoreEnabled(false)
                }
            }

        })

        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                binding.errorView.showLoading()
                // Retry restarts from offset 0 with whichever filter is currently selected.
                getExpertUserData(filterData, false)
            }
        })
    }

    private fun setToolbar() {
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar.setTitle(resources.getString(R.string.meet_our_experts))
        binding.toolbar.isToolbarLine(false)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    override fun expertUserClick(userPojoNew: UserPojoNew) {
        // Guests are handed to prefHelper's not-logged-in handling, and the profile is not opened.
        if (!BaseApplication.prefHelper.isLoggedIn())
        {
            BaseApplication.prefHelper.handleUserNotLoggedIn(this@MeetOurExpertsActivity, true)
            return
        }
        if (NetworkUtils.isNetworkConnected(this)) {
            goToUserProfileActivity(userPojoNew)
        } else {
            Toast.makeText(this, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
        }
    }

    private fun goToUserProfileActivity(userPojoNew: UserPojoNew) {
        val intent =
            Intent(this@MeetOurExpertsActivity, UserProfileActivity::class.java)
        // Null fields are sent as empty strings, so the profile screen always receives all five
        // extras.
        intent.putExtra("arg_user_id", userPojoNew.id ?: "")
        intent.putExtra("arg_username", userPojoNew.userNameNew ?: "")
        intent.putExtra("firstName", userPojoNew.firstNameNew ?: "")
        intent.putExtra("lastName", userPojoNew.lastNameNew ?: "")
        intent.putExtra("from", "")
        startActivity(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLocale(this@MeetOurExpertsActivity)
        binding = MeetOurExpertActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[EditProfileViewModel::class.java]
        setToolbar()
        // Loading is shown before both requests; each observer hides it when its response arrives.
        binding.errorView.showLoading()
        initViews()
        // Requested before the expert list; the two calls run independently and either observer
        // may respond first.
        getExpertUserFilterData()
        getExpertUserData(filterData,false)
    }
}
