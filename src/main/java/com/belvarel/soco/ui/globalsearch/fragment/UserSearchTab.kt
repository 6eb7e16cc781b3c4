/*
 * Shows one page at a time of users matching a search query, for the query and data type passed in
 * through the fragment arguments. onCreate reads the arguments and registers with EventBus, and
 * onViewCreated builds the adapter and starts the first fetch from offset 0. The adapter's
 * load-more callback fetches later pages at offset page * 10. Every response is checked by
 * checkForError and then replaces or extends the adapter's list, shows the empty view, or turns
 * load-more off. EventBus events update a changed user in place and show or hide a progress dialog
 * during follow and unfollow actions.
 */
package com.belvarel.soco.ui.globalsearch.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.suggestion.UsersSuggestion
import com.belvarel.soco.ui.globalsearch.activity.GlobalSearchActivity
import com.belvarel.soco.ui.globalsearch.adapter.UserTabAdapter
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.UserSearchView
import com.belvarel.soco.viewmodel.SearchTabViewModel
import com.belvarel.soco.databinding.ActivityUserSearchTabBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserSearchTab : Fragment(), LoadMoreAdapter.LoadMoreAdapterListener {
    private lateinit var binding: ActivityUserSearchTabBinding
    private var query = ""
    private var dataType = -1
    private val viewModel: SearchTabViewModel by viewModels()
    private var userTabAdapter: UserTabAdapter? = null
    private var progressDialog: Dialog? = null
    private var page = 0
    /**
     * Handed to the adapter in initViews. The fragment reads it to decide between a Toast and the
     * error view, between stopping paging and the empty view, and to find which row to update.
     */
    private var userList: ArrayList<UserPojoNew> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityUserSearchTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun userActionEvent(event: UserPojoNew) {
        //first check on which position user data need to update.
        if (userList.isNotEmpty()) {
            // Events without a newid are ignored. Otherwise the first row with an equal newid is
            // replaced, and a user not in the list changes nothing.
            if (event.newid != null) {
                val position: Int =
                    userList.indexOfFirst { it?.newid != null && it.newid == event.newid }
                if (position != -1) {
                    userList[position] = event
                    userTabAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    @Subscribe
    fun followUnfollowLoadingState(loadingEvent: UserSearchView.LoadingEvent) {
        // The dialog is null before initViews and after onDestroyView, so loading events at those
        // times do nothing.
        if (loadingEvent.isLoading) progressDialog?.show() else progressDialog?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        fetchDataForUsersSuggestion(false)
        BaseApplication.screenTracker("SearchResultUsers")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events still arrive while no view
        // exists. userActionEvent does not touch binding.
        EventBus.getDefault().register(this)
        if (arguments != null) {
            // A missing query becomes an empty string. dataType stays -1 only when there are no
            // arguments at all. If arguments exist but lack the key, getInt gives 0.
            query = requireArguments().getString(QUERY, "")
            dataType = requireArguments().getInt(DATA_TYPE)
        }
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Paging is requested by starting position (page * 10) rather than by page number.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        // More is requested only once at least 10 items are loaded, which is one full page. For
        // example, page 2 asks for offset 20, and a total of 7 items turns paging off.
        if (totalItemsCount > 9) {
            fetchDataForUsersSuggestion(true)
        } else {
            userTabAdapter?.isLoadMoreEnabled(false)
        }
    }

    private fun fetchDataForUsersSuggestion(loadMore: Boolean) {
        //1 show loading if not load more
        if (!loadMore) {
            binding.errorView.showLoading()
            // A fresh or retried search always restarts at offset 0.
            page = 0
        }
        viewModel.getSuggestionUsers(query, page * 10, dataType).observe(viewLifecycleOwner) {
            binding.errorView.hideLoading()
            when {
                // A null response or an ERROR status falls to the else branch and turns load-more
                // off.
                it != null && checkForError(it.status, it.message, loadMore) -> {
                    // For a non-empty result, page 0 also updates the match text. A load-more call
                    // appends rows, and a first call replaces the whole list.
                    if (!it.data?.data?.user.isNullOrEmpty()) {
                        //1 set query - exact match / similar match test from api response.
                        if (page == 0) setQueryMatchText(it.data?.data)
                        //2 if load more then use add item method from the adapter.
                        if (loadMore) {
                            userTabAdapter?.addMore(it.data?.data?.user!!)
                        } else {
                            userTabAdapter?.addNewList(it.data?.data?.user!!)
                        }
                        binding.searchEmptyView.hide()
                    } else {
                        //no more results on load more
                        if (userList.isNotEmpty() && loadMore) {
                            userTabAdapter?.isLoadMoreEnabled(false)
                        } else {
                            //3 show empty error view - if no page zero i.e. first call and empty result
                            binding.searchEmptyView.show()
                        }
                    }
                }
                else -> {
                    //if not pass the validation disable load more flag.
                    userTabAdapter?.isLoadMoreEnabled(false)
                }
            }
        }
    }

    /*
    * Shows the error as a Toast when the list already has items and this is a load more call,
    * otherwise in the error view.
    * */
    private fun checkForError(
        status: ResponseStatus?,
        message: String?,
        loadMore: Boolean
    ): Boolean {
        // Only ERROR fails the check, and any other status, including null, passes.
        if (status == ResponseStatus.ERROR) {
            if (userList.isNotEmpty() && loadMore) {
                Utils.showToast(context, message)
            } else {
                binding.errorView.setErrorMessage(message)
            }
            return false
        }
        return true
    }

    private fun initViews() {
        userTabAdapter = UserTabAdapter(query, binding.userRootTitle, userList, this)
        binding.userRootTitle.adapter = userTabAdapter
        // progressDialog stays null when there is no context, and the later calls then do nothing.
        progressDialog = context?.let { Dialog(it) }
        progressDialog?.setContentView(R.layout.progress_dialog)
        progressDialog?.setCancelable(false)
        //retry click listener
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // A retry repeats the first-page fetch and resets page to 0.
                fetchDataForUsersSuggestion(false)
            }
        })
    }

    @Suppress("SameParameterValue")
    private fun setQueryMatchText(uData: UsersSuggestion.Data?) {
        // The text is set only for TYPE_RESULT, and for other types queryMatchText keeps its
        // current state.
        if (dataType == GlobalSearchActivity.TYPE_RESULT) {
            binding.queryMatchText.visibility = View.VISIBLE
            val text: Spanned
            when {
                // exactUser true picks the exact-match string, a non-null Data with exactUser
                // false picks the similar-match string, and null Data gives empty text. The query
                // is put into the string resource, which is then parsed as HTML.
                uData?.exactUser == true -> {
                    text =
                        HtmlCompat.fromHtml(context?.resources?.getString(R.string.query_text_exact_match, query) ?: "", 0)
                }
                uData != null && !uData.exactUser -> {
                    text = HtmlCompat.fromHtml(context?.resources?.getString(R.string.query_text_similar_match, query) ?: "", 0)
                }
                else -> {
                    text = HtmlCompat.fromHtml("", 0)
                }
            }
            binding.queryMatchText.text = text
        }
    }


    companion object {
        private const val QUERY = "QUERY"
        private const val DATA_TYPE = "DATA_TYPE"


        @JvmStatic
        fun newInstance(data: String, dataType: Int): UserSearchTab {
            return UserSearchTab().apply {
                arguments = Bundle().apply {
                    putString(QUERY, data)
                    putInt(DATA_TYPE, dataType)
                }
            }
        }
    }
}
