/*
 * Shows the "promo" category of notifications in a paged vertical list through
 * NotificationViewModel and a MultipleNotificationAdapter. onCreate marks the whole category as
 * seen, then loads the first page. Later pages arrive through onLoadMore, 10 items per page. A
 * "read all" action asks for confirmation and then marks every promo item seen on the server and
 * in the local rows. Unlike the order screen, bus registration follows onStart/onStop, so
 * SEEN_NOTIFICATION events are handled only while the activity is visible.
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
import com.belvarel.soco.databinding.ActivityPromoNotificationBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PromoNotificationActivity : AppCompatActivity(),
    LoadMoreAdapter.LoadMoreAdapterListener {

    private lateinit var binding: ActivityPromoNotificationBinding

    private lateinit var viewModel: NotificationViewModel
    private lateinit var notificationAdapter: MultipleNotificationAdapter
    /**
     * Handed to the adapter. The empty checks, the position lookups and the mark-all loop below
     * all read this list.
     */
    private val notificationList = ArrayList<NotificationPojo?>()

    /**
     * Zero-based page index. The request offset is page * 10, so page 3 asks for items from offset
     * 30.
     */
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromoNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)

        // This first registration happens in onCreate. The isRegistered check in onStart keeps
        // that first onStart from registering a second time.
        EventBus.getDefault().register(this)

        setUpToolbar()
        initViews()
        // A null id marks every promo notification seen. Its callback also sets seen on the local
        // rows, which are empty at this point.
        markSeenNotifications(null)
        showLoading()
        // False resets page to 0, so this first load replaces the list.
        getNotifications(false)
    }

    private fun setUpToolbar() {
        binding.toolbarTop.apply {
            setIconLeft(R.drawable.ic_arrow_back_img)
            isViewLine(true)
            isToolbarLine(false)
            setTitle(this@PromoNotificationActivity.resources.getString(R.string.promo_head))
            setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    onBackPressed()
                }
            })
        }
    }

    private fun initViews() {
        handleReadAllClick()

        binding.recyclerPromo.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        notificationAdapter = MultipleNotificationAdapter(
            this, binding.recyclerPromo, notificationList, this
        )
        binding.recyclerPromo.adapter = notificationAdapter
    }

    /**
     * The confirmation dialog reports true when the user accepts. Only then are all promo items
     * marked seen, which goes through the null-id branch of markSeenNotifications.
     */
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

    /**
     * Paging continues only when at least 10 items are loaded. For example, 6 items means the
     * first page was not full, so load-more is disabled instead.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9) {
            getNotifications(true)
        } else {
            notificationAdapter.isLoadMoreEnabled(false)
        }
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // Statuses other than SEEN_NOTIFICATION are ignored.
        when (event.statustr) {
            MessageEvent.SEEN_NOTIFICATION -> {
                markSeenNotifications(event.id, event.position)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The check is needed because the activity is already registered from onCreate when
        // onStart first runs. Registering again would make EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here means events posted while the activity is stopped are not delivered
        // to it.
        EventBus.getDefault().unregister(this)
    }

    private fun getNotifications(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 0
        }

        val filter = HashMap<String, String>()
        // The JSON filter string limits results to the "promo" category.
        filter["filter"] = "{\"notification_category\":\"promo\"}"
        viewModel.getNotificationsBySection(filter, page * 10).observe(
            this@PromoNotificationActivity
        ) {
            // A null response is ignored. Errors are handled inside checkForError, which also
            // decides whether the empty view or a toast is shown.
            if (it != null && checkForError(it.status, it.message)) {
                if (!it.data.isNullOrEmpty()) {
                    if (isLoadMore) {
                        notificationAdapter.addMore(it.data)
                    } else {
                        notificationAdapter.addNewList(it.data)
                    }
                    hideLoading()
                } else {
                    // An empty page after items are already shown ends paging. An empty first load
                    // hides the loader and shows the promo-specific empty message.
                    if (notificationList.isNotEmpty() && isLoadMore) {
                        notificationAdapter.isLoadMoreEnabled(false)
                    } else {
                        hideLoading()
                        showEmptyView()
                    }
                }
            }
        }
    }

    private fun markSeenNotifications(
        id: String?,
        position: Int? = null
    ) {

        val filter = HashMap<String, String>()
        if (id.isNullOrEmpty()) {
            filter["filter"] = "{\"notification_category\":\"promo\"}"
        } else {
            // Adding _id narrows the update to one notification in the category.
            filter["filter"] = "{\"notification_category\":\"promo\",\"_id\":\"" +
                    id + "\"}"
        }
        viewModel.seenAllNotificationByType(filter).observe(
            this@PromoNotificationActivity
        ) {
            // A single-item update refreshes its row, and marking all refreshes every row.
            // isFinishing skips view work while the activity is closing.
            if (!isFinishing && !id.isNullOrEmpty() && position != null) {
                // The range check skips a position that no longer fits the list, for example after
                // a reload.
                if (position in 0 until notificationList.size) {
                    val item = notificationList[position]
                    item?.seen = true
                    notificationAdapter.notifyItemChanged(position)
                }
            } else if (!isFinishing && id.isNullOrEmpty()) {
                notificationList.forEach { it?.seen = true }
                notificationAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns false only for ERROR, so a null status passes through. With no items the empty view
     * is shown, and otherwise the server message is shown as a toast while the list stays.
     */
    private fun checkForError(
        resStatus: ResponseStatus?,
        resMesage: String?
    ): Boolean {
        if (resStatus == ResponseStatus.ERROR) {
            if (notificationList.isEmpty()) {
                hideLoading()
                showEmptyView()
            } else {
                Utils.showToast(this@PromoNotificationActivity, resMesage)
            }
            return false
        }
        return true
    }

    private fun showLoading() {
        binding.errorView.showLoading()
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
    }
    private fun showEmptyView() {
        // The message text is replaced before the view is shown, so the shared empty layout shows
        // the promo wording.
        binding.includeEmptyView.root.apply {
            findViewById<TextView>(R.id.textMessage).text =
                this@PromoNotificationActivity.resources.getString(R.string.empty_notif_description_promo)
            visibility = View.VISIBLE
        }
    }
}
