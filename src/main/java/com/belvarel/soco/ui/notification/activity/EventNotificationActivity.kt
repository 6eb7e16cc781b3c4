/*
 * Lists event-category notifications in a paged RecyclerView and marks them as seen. onCreate sets
 * up the toolbar and adapter, asks the server to mark every event notification seen, then loads
 * the first page. Later pages arrive through onLoadMore from the adapter's load-more listener, and
 * a SEEN_NOTIFICATION MessageEvent marks a single row. The adapter is given the same
 * notificationList object, which the activity reads to index rows and to choose between the empty
 * view and a toast on errors.
 */
package com.belvarel.soco.ui.notification.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.adapter.MultipleNotificationAdapter
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pojo.NotificationPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.notification.viewmodel.NotificationViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.DialogMarkReadNotif

import com.belvarel.soco.databinding.ActivityEventNotificationBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EventNotificationActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {
    private lateinit var binding: ActivityEventNotificationBinding

    private lateinit var viewModel: NotificationViewModel
    /**
     * Shared with the adapter by reference; entries are nullable, so every access uses a safe
     * call.
     */
    private var notificationList = ArrayList<NotificationPojo?>()
    private lateinit var notificationAdapter: MultipleNotificationAdapter
    /**
     * Zero-based page index; the request offset is page * 10, so page 2 asks from item 20.
     */
    private var page: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventNotificationBinding.inflate(layoutInflater)
        this.setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        // Registered here and unregistered in onDestroy, so the bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this)
        setUpToolbar()
        initViews()
        // Must follow initViews, because the result callback uses notificationAdapter, a lateinit
        // that throws if it is read before the adapter exists.
        markSeenNotifications(null)
        showLoading()
        getEventNotifications(false)
    }

    private fun setUpToolbar() {
        binding.toolbarTop.setIconLeft(R.drawable.ic_arrow_back_img)
        binding.toolbarTop.isViewLine(true)
        binding.toolbarTop.isToolbarLine(false)
        binding.toolbarTop.setTitle(this.resources.getString(R.string.event))
        binding.toolbarTop.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
               onBackPressed()
            }
        })
    }

    // Without an id all event notifications are marked as seen, otherwise only the given one
    private fun markSeenNotifications(id: String?, position: Int? = null) {
        // The filter is a JSON string; a non-empty id adds an _id match so only that notification
        // is targeted.
        val map = HashMap<String, String>()
        if (id.isNullOrEmpty()) {
            map["filter"] = "{\"notification_category\":\"event\"}"
        } else {
            map["filter"] = "{\"notification_category\":\"event\",\"_id\":\"$id\"}"
        }

        // Observed with this activity as lifecycle owner; the isFinishing checks also drop results
        // that arrive while it is closing.
        viewModel.seenAllNotificationByType(map).observe(this, {
            // Marking all updates every row. The bounds check keeps a stale position from
            // indexing past the current list.
            if (!isFinishing && id.isNullOrEmpty()) {
                notificationList.forEach { it?.seen = true }
                notificationAdapter.notifyDataSetChanged()
            } else if (!isFinishing && !id.isNullOrEmpty() && position != null && position >= 0 &&
                position < notificationList.size
            ) {
                val data = notificationList[position]
                data?.seen = true
                notificationAdapter.notifyItemChanged(position)
            }
        })
    }

    private fun initViews() {
        handleReadAllClick()
        binding.recyclerEvent.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        notificationAdapter =
            MultipleNotificationAdapter(
                this,
                binding.recyclerEvent,
                notificationList,
                this
            )
        binding.recyclerEvent.adapter = notificationAdapter
    }

    private fun handleReadAllClick() {
        binding.includeReadNotif.root.findViewById<TextView>(R.id.text_clear_notif).setOnClickListener {
            val dialog = DialogMarkReadNotif(this)
            dialog.showDialogConfirmation()
            dialog.setOnClick(object : OnClickInterfaceObject<Boolean> {
                override fun dataClicked(data: Boolean) {
                    if (data) {
                        markSeenNotifications(null)
                    }
                }
            })
        }
    }

    private fun getEventNotifications(loadMore: Boolean) {
        if (!loadMore) page = 0

        val map = HashMap<String, String>()
        map["filter"] = "{\"notification_category\":\"event\"}"

        // Offset example: page 0 asks from 0, page 3 from 30. Results go to addMore when loading
        // more and to addNewList otherwise.
        viewModel.getNotificationsBySection(map, page * 10)
            .observe(this, { response ->
                if (response != null) {
                    if (checkForError(response.status, response.message)) {
                        // Empty or null data only switches load-more off when more rows are being
                        // added to rows already shown. On a first load, or with nothing shown, it
                        // ends loading and shows the empty view.
                        if (response.data == null || response.data!!.isEmpty()) {
                            if (notificationList.isNotEmpty() && loadMore) {
                                notificationAdapter.isLoadMoreEnabled(false)
                            } else {
                                hideLoading()
                                showEmptyView()
                            }
                        } else {
                            //data loaded
                            if (loadMore) {
                                notificationAdapter.addMore(response.data)
                            } else notificationAdapter.addNewList(response.data)
                            hideLoading()
                        }
                    }
                }
            })
    }

    /**
     * Stores the listener's page before fetching. With nine or fewer items the next page is not
     * requested and load-more is switched off; with 10 or more the next page is fetched.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9)
            getEventNotifications(true)
        else
            notificationAdapter.isLoadMoreEnabled(false)
    }

    /**
     * Returns true unless status is ERROR. On error it shows the empty view when nothing is
     * loaded, or a toast otherwise, and the caller skips the data; the loader is hidden only in
     * the empty case.
     */
    private fun checkForError(status: ResponseStatus, message: String?): Boolean {
        return if (status == ResponseStatus.ERROR) {
            if (notificationList.isEmpty()) {
                hideLoading()
                showEmptyView()
            } else {
                //show error
                Utils.showToast(this, message)
            }
            false
        } else true
    }

    /**
     * Acts only on SEEN_NOTIFICATION events, passing the event's id and position to mark one row.
     */
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        if (event.statustr == MessageEvent.SEEN_NOTIFICATION) {
            markSeenNotifications(event.id, event.position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sets the event-specific empty message and makes the empty view visible; nothing in this
     * class hides it again.
     */
    private fun showEmptyView() {
        binding.includeEmptyView.root.findViewById<TextView>(R.id.textMessage).text =
            this.resources.getString(R.string.empty_notif_description_event)
        binding.includeEmptyView.root.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
    }

    private fun showLoading() {
        binding.errorView.showLoading()
    }
}
