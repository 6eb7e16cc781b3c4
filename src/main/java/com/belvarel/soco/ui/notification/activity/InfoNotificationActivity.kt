/*
 * Shows info-category notifications page by page in a RecyclerView and marks them seen. On
 * creation it sets up the toolbar and adapter, marks every info notification seen on the server
 * and requests the first page; the load-more listener then drives later pages through onLoadMore.
 * A SEEN_NOTIFICATION MessageEvent marks one item, and the read-all link marks them all again once
 * the dialog is confirmed. The activity and adapter hold the same notificationList, which the
 * activity indexes and checks for emptiness.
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

import com.belvarel.soco.databinding.ActivityInfoNotificationBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InfoNotificationActivity  : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {
    private lateinit var binding: ActivityInfoNotificationBinding

    private lateinit var viewModel: NotificationViewModel
    /**
     * The same list instance the adapter receives; nullable entries are handled with safe calls.
     */
    private var notificationList = ArrayList<NotificationPojo?>()
    private lateinit var notificationAdapter: MultipleNotificationAdapter
    /**
     * Multiplied by 10 to form the request offset; for example, page 4 gives 40.
     */
    private var page : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfoNotificationBinding.inflate(layoutInflater)
        this.setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        // Paired with unregister in onDestroy so events are not delivered to a destroyed activity.
        EventBus.getDefault().register(this)
        setUpToolbar()
        initViews()
        // Runs after initViews because the result callback touches notificationAdapter, which is
        // lateinit.
        markSeenNotifications(null)
        showLoading()
        getNotifications(false)
    }

    private fun setUpToolbar() {
        binding.toolbarTop.setIconLeft(R.drawable.ic_arrow_back_img)
        binding.toolbarTop.isViewLine(true)
        binding.toolbarTop.isToolbarLine(false)
        binding.toolbarTop.setTitle(this.resources.getString(R.string.info))
        binding.toolbarTop.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    // Without an id all info notifications are marked as seen, otherwise only the given one
    private fun markSeenNotifications(id: String?, position: Int? = null) {
        // Builds the JSON filter text; with an id it adds an _id field next to the category.
        val map = HashMap<String, String>()
        if (id.isNullOrEmpty()) {
            map["filter"] = "{\"notification_category\":\"info\"}"
        } else {
            map["filter"] = "{\"notification_category\":\"info\",\"_id\":\"$id\"}"
        }

        // Tied to this activity's lifecycle; the isFinishing checks ignore results that arrive
        // while it closes.
        viewModel.seenAllNotificationByType(map).observe(this, {
            // Single-item marks update one row, while marking all updates every loaded row. The
            // bounds check stops a position that no longer matches the list from indexing past its end.
            if (!isFinishing && !id.isNullOrEmpty() && position != null && position >= 0 &&
                position < notificationList.size) {
                val data = notificationList[position]
                data?.seen = true
                notificationAdapter.notifyItemChanged(position)
            } else if (!isFinishing && id.isNullOrEmpty()) {
                notificationList.forEach { it?.seen = true }
                notificationAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun initViews() {
        handleReadAllClick()
        binding.recyclerInfo.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        notificationAdapter =
            MultipleNotificationAdapter(
                this,
                binding.recyclerInfo,
                notificationList,
                this
            )
        binding.recyclerInfo.adapter = notificationAdapter
    }

    private fun handleReadAllClick() {
        binding.includeReadNotif.root.findViewById<TextView>(R.id.text_clear_notif).setOnClickListener {
            val dialog = DialogMarkReadNotif(this)
            dialog.showDialogConfirmation()
            dialog.setOnClick(object : OnClickInterfaceObject<Boolean> {
                override fun dataClicked(data: Boolean) {
                    // True means the user confirmed in the dialog, and only then is everything
                    // marked seen.
                    if (data) {
                        markSeenNotifications(null)
                    }
                }
            })
        }
    }

    private fun getNotifications(loadMore: Boolean) {
        // A fresh load starts again at page 0, so the offset is 0 and addNewList replaces the
        // rows.
        if (!loadMore) page = 0

        val map = HashMap<String, String>()
        map["filter"] = "{\"notification_category\":\"info\"}"

        viewModel.getNotificationsBySection(map, page * 10)
            .observe(this, { response ->
                if (response != null) {
                    if (checkForError(response.status, response.message)) {
                        // With no data, load-more is turned off if rows are being added to rows
                        // already shown. Otherwise the loader hides and the empty view appears,
                        // for example when a first load returns an empty list.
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
     * Stores the listener's page, then fetches only if at least ten items are loaded. For example,
     * a first page of six switches load-more off and requests nothing more.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9)
            getNotifications(true)
        else
            notificationAdapter.isLoadMoreEnabled(false)
    }

    /**
     * True lets the caller process the data. ERROR returns false after showing the empty view if
     * nothing is loaded yet, or a toast with the message if rows are already present.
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
     * Ignores every status except SEEN_NOTIFICATION, which marks the single row at event.position.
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
     * Fills in the info empty-state text and shows the view; it is never hidden again in this
     * class.
     */
    private fun showEmptyView() {
        binding.includeEmptyView.root.findViewById<TextView>(R.id.textMessage).text =
            this.resources.getString(R.string.empty_notif_description_info)
        binding.includeEmptyView.root.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
    }

    private fun showLoading() {
        binding.errorView.showLoading()
    }
}
