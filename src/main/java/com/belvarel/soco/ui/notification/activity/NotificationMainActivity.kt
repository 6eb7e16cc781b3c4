package com.belvarel.soco.ui.notification.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.adapter.MultipleNotificationAdapter
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NotificationCountData
import com.belvarel.soco.model.eventbus.MyOrderEvent
import com.belvarel.soco.model.pojo.NotificationPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.notification.viewmodel.NotificationViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.DialogMarkReadNotif
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NotificationMainActivity : BaseActivity(), LoadMoreAdapter.LoadMoreAdapterListener {
  private lateinit var notificationAdapter: MultipleNotificationAdapter


  private var page = 0
  private lateinit var viewModel: NotificationViewModel
  private var notificationList: ArrayList<NotificationPojo?> = ArrayList()
  private var isEnableReadAllView: Boolean = true

  private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
      var result = true
      if (status == ResponseStatus.ERROR) {
          if(notificationList.isEmpty()){
              hideLoading()
              showEmptyView()
          }else{
              Utils.showToast(this, message)
          }
          result = false
      }
      return result
  }

  private fun getAllNotificationsCount() {
      val map = HashMap<String, String>()
      map["filter"] = "{\"notification_category\":\"all\", \"seen\": false}"
      viewModel.getAllUnreadNotificationsCount(map).observe(this) { resource ->
          if (resource?.status == ResponseStatus.SUCCESS && resource.data != null) {

              isEnableReadAllView = resource.data!!.seen.let { it != null && it > 0 }

              notificationAdapter.isEnableNotifView = isEnableReadAllView
              if (notificationList.isNotEmpty()) {
                  notificationAdapter.notifyItemChanged(0)
              }

              initNotificationCountView(resource.data!!)
          }
      }
  }

  private fun getNotifications(isLoadMore: Boolean) {
      if (!isLoadMore) page = 0
      val map = HashMap<String, String>()
      map["filter"] = "{\"notification_category\":\"all\"}"
      viewModel.getNotificationsBySection(map, page * 10).observe(this) { resource ->

          if(resource != null && checkForError(resource.status, resource.message)) {

              val resourceResult = resource.data
              var result = true
              if (resourceResult == null || resourceResult.isEmpty()) {
                  result = false
              }

              if (result) {
                  if (isLoadMore) {
                      notificationAdapter.addMore(resource.data)
                  } else {
                      notificationAdapter.addNewList(resource.data)
                  }

                  hideLoading()
              } else {
                  if (notificationList.isNotEmpty() && isLoadMore) {
                      notificationAdapter.isLoadMoreEnabled(false)
                  } else {
                      showEmptyView()
                  }
              }
          }
      }
  }

  private fun hideLoading() {
    findViewById<ErrorView>(R.id.errorView).hideLoading()
  }

  private fun initAdapter() {
    findViewById<RecyclerView>(R.id.recycler_main).layoutManager =  LinearLayoutManager(this,
      LinearLayoutManager.VERTICAL, false)
    notificationAdapter = MultipleNotificationAdapter(
      this, findViewById(R.id.recycler_main), notificationList,
      this, false, isEnableReadAllView
    )
    findViewById<RecyclerView>(R.id.recycler_main).adapter = notificationAdapter
  }

  private fun initNotificationCountView(notificationCountData: NotificationCountData) {
      findViewById<TextView>(R.id.text_presanan_count).visibility = if (notificationCountData.pesanan?.equals(0) == true) View.GONE else View.VISIBLE
      findViewById<TextView>(R.id.text_event_count).visibility = if (notificationCountData.event?.equals(0) == true) View.GONE else View.VISIBLE
      findViewById<TextView>(R.id.text_promo_count).visibility = if (notificationCountData.promo?.equals(0) == true) View.GONE else View.VISIBLE
      findViewById<TextView>(R.id.text_info_count).visibility = if (notificationCountData.info?.equals(0) == true) View.GONE else View.VISIBLE
      findViewById<TextView>(R.id.text_presanan_count).text = notificationCountData.pesanan?.toString()
      findViewById<TextView>(R.id.text_event_count).text = notificationCountData.event?.toString()
      findViewById<TextView>(R.id.text_promo_count).text = notificationCountData.promo?.toString()
      findViewById<TextView>(R.id.text_info_count).text = notificationCountData.info?.toString()
      if ((notificationCountData.pesanan ?: 0) > 99) findViewById<TextView>(R.id.text_presanan_count).text = "99+"
      if ((notificationCountData.event ?: 0) > 99) findViewById<TextView>(R.id.text_event_count).text = "99+"
      if ((notificationCountData.promo ?: 0) > 99) findViewById<TextView>(R.id.text_promo_count).text = "99+"
      if ((notificationCountData.info ?: 0) > 99) findViewById<TextView>(R.id.text_info_count).text = "99+"
      val totalNotifications = (notificationCountData.event ?: 0) + (notificationCountData.info
          ?: 0) + (notificationCountData.pesanan ?: 0) + (notificationCountData.promo ?: 0)
      if (totalNotifications > 0) BaseApplication.getPrefHelper().setUnreadNotification(true)
      else BaseApplication.getPrefHelper().setUnreadNotification(false)

      BaseApplication.getPrefHelper().setUnreadNotificationCount(totalNotifications)
      EventBus.getDefault().post(
          NotifEvent(
              totalNotifications,
              "pref_notif_counter"
          )
      )
  }

  private fun initViews() {
    findViewById<AppCompatImageView>(R.id.image_back).setOnClickListener { onBackPressed() }
    findViewById<LinearLayout>(R.id.linear_presnan).setOnClickListener { startActivity(Intent(this, OrderNotificationActivity::class.java)) }
    findViewById<LinearLayout>(R.id.linear_promo).setOnClickListener { startActivity(Intent(this, PromoNotificationActivity::class.java)) }
    findViewById<LinearLayout>(R.id.linear_event).setOnClickListener { startActivity(Intent(this, EventNotificationActivity::class.java)) }
    findViewById<LinearLayout>(R.id.linear_info).setOnClickListener { startActivity(Intent(this, InfoNotificationActivity::class.java)) }
    findViewById<AppCompatImageView>(R.id.image_settings_icon).setOnClickListener { startActivity(Intent(this, SetNotificationActivity::class.java)) }
    findViewById<View>(R.id.include_read_notif).findViewById<TextView?>(R.id.text_clear_notif).setOnClickListener {
        val notif = DialogMarkReadNotif(this@NotificationMainActivity)
        notif.showDialogConfirmation()
        notif.setOnClick(object : OnClickInterfaceObject<Boolean> {
            override fun dataClicked(data: Boolean) {
                if(data)
                    markNotificationSeen()
            }
        })
    }
  }

  private fun markNotificationSeen(id: String? = null, type: String? = null, position: Int? = null) {
      val map = HashMap<String, String>()
      if (id.isNullOrEmpty()) {
          map["filter"] ="{\"notification_category\":\"all\"}"
      } else {
          map["filter"] ="{\"notification_category\":\"$type\",\"_id\":\"$id\"}"
      }
      viewModel.seenAllNotificationByType(map).observe(this) {
          if (id.isNullOrEmpty()) {
                  showDialogOnSeen()
                  getAllNotificationsCount()
                  getNotifications(false)
          }else{
              if(position !=null){
                  if(notificationList.isNotEmpty() && position > -1 && position < notificationList.size){
                      notificationList[position]?.seen = true
                      notificationAdapter.notifyItemChanged(position)
                  }
              }
          }
      }
  }

  private fun showDialogOnSeen(){
      findViewById<View>(R.id.include_notif_popup).visibility = View.VISIBLE
      Handler(Looper.getMainLooper()).postDelayed({
          findViewById<View>(R.id.include_notif_popup).visibility = View.GONE
      }, 2000)
      findViewById<View>(R.id.include_notif_popup).findViewById<AppCompatImageView>(R.id.cross_img).setOnClickListener{
          findViewById<View>(R.id.include_notif_popup).visibility = View.GONE
      }

      findViewById<View>(R.id.include_notif_popup).findViewById<TextViewBrandon>(R.id.error_text_message).text = resources.getString(R.string.semua_notif_sudah)
  }

  private fun showEmptyView() {
    findViewById<View>(R.id.include_read_notif).findViewById<TextView?>(R.id.text_clear_notif).visibility = View.GONE
    findViewById<View>(R.id.include_empty_view).findViewById<TextView>(R.id.textMessage).text = resources.getString(R.string.empty_notif_description_all)
    findViewById<View>(R.id.include_empty_view).visibility = View.VISIBLE
  }

  private fun showLoading() {
    findViewById<ErrorView>(R.id.errorView).showLoading()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_notification_main)
      viewModel = ViewModelProvider(this)[NotificationViewModel::class.java]
      EventBus.getDefault().register(this)
      initViews()
      initAdapter()
      BaseApplication.screenTracker("AppNotification")
  }

  override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
      this.page = page
      if (totalItemsCount > 9) getNotifications(true)
      else notificationAdapter.isLoadMoreEnabled(false)
  }

  @Subscribe
  fun onMessageEvent(event: MessageEvent) {
      if (event.statustr == MessageEvent.SEEN_NOTIFICATION) markNotificationSeen(event.id, event.type, event.position)
  }

  @Subscribe
  fun onNotificationEvent(event: MyOrderEvent) {
    showLoading()
    getNotifications(false)
  }

  override fun onResume() {
    super.onResume()
    getAllNotificationsCount()
    showLoading()
    getNotifications(false)
  }
}
