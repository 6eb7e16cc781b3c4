/*
 * Shows the user's four notification preferences as toggles and writes every change back through
 * NotificationViewModel. onCreate puts the ErrorView into loading, wires the toolbar and click
 * handlers, then observes the preference list. A SUCCESS reply reveals the hidden label and toggle
 * layout and seeds the toggles, while any other status shows the empty view. Tapping a toggle
 * while online sends all four current states in one UpdateNotificationList, then resets the
 * toggles from the reply and shows a confirmation panel for two seconds. Retry from the ErrorView
 * restarts the loading fetch.
 */
package com.belvarel.soco.ui.notification.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.pojo.UpdateNotificationList
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.notification.viewmodel.NotificationViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent

class SetNotificationActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var viewModel: NotificationViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        // The layout must be set before showLoading, setToolBar and intiViews, because each of
        // them looks up its views with findViewById.
        setContentView(R.layout.activity_notification_list)
        showLoading()
        setToolBar()
        intiViews()
        getNotificationListData()
        BaseApplication.screenTracker("AppNotificationSetting")
    }

    private fun getNotificationListData() {
        // Each call observes whatever LiveData the view model returns, with this activity as
        // lifecycle owner, so retry adds another observation. A null response is ignored and
        // leaves the loading state on screen.
        viewModel.getNotificationPreferenceList().observe(this, { response ->
            if (response != null) {
                when (response.status) {
                    ResponseStatus.SUCCESS -> {
                        hideLoading()
                        showView()
                        // A null data object or a null flag falls back to false, so the toggle
                        // shows unchecked.
                        findViewById<ToggleButton>(R.id.toggle_pesanan).isChecked =
                            response.data?.enable_pesanan ?: false
                        findViewById<ToggleButton>(R.id.toggle_promosi).isChecked =
                            response.data?.enable_promo ?: false
                        findViewById<ToggleButton>(R.id.toggle_event).isChecked =
                            response.data?.enable_event ?: false
                        findViewById<ToggleButton>(R.id.toggle_info).isChecked =
                            response.data?.enable_info ?: false
                    }
                    else -> {
                        // Every status other than SUCCESS lands here, and the toggle layout stays
                        // hidden from hideView.
                        showEmptyView()
                    }
                }
            }
        })
    }

    private fun hideLoading() {
        findViewById<ErrorView>(R.id.errorView).hideLoading()
    }

    private fun setToolBar() {
        // Each toolbar setter looks up the toolbar again. The left icon's click ignores its String
        // data and closes the activity.
        findViewById<ToolbarContent>(R.id.toolbar)
            .setTitle(getString(R.string.set_notification))
        findViewById<ToolbarContent>(R.id.toolbar)
            .setTitleColor(R.color.titleDialog)
        findViewById<ToolbarContent>(R.id.toolbar)
            .setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar)
            .setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    finish()
                }
            })
    }

    /**
     * Keeps the label and toggle container hidden until a SUCCESS reply calls showView.
     */
    private fun hideView() {
        findViewById<TextViewBrandon>(R.id.notification_label).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.layout).visibility = View.GONE
    }

    private fun intiViews() {
        hideView()
        findViewById<ToggleButton>(R.id.toggle_pesanan).setOnClickListener(this)
        findViewById<ToggleButton>(R.id.toggle_promosi).setOnClickListener(this)
        findViewById<ToggleButton>(R.id.toggle_event).setOnClickListener(this)
        findViewById<ToggleButton>(R.id.toggle_info).setOnClickListener(this)
        // Tapping the confirmation panel does not hide it. onClick uses that tap to attach the
        // close handler to its cross icon.
        findViewById<View>(R.id.notification_msg_display).setOnClickListener(this)

        findViewById<ErrorView>(R.id.errorView)
            .setListener(object : ErrorCallBack {
                // Retry shows loading again and repeats the full fetch with a fresh observation.
                override fun onRetryClick() {
                    showLoading()
                    getNotificationListData()
                }
            })
    }

    private fun showEmptyView() {
        hideLoading()
        findViewById<TextViewBrandon>(R.id.notification_label).visibility = View.GONE
        // The main layout's background is set to the white colour resource while the ErrorView
        // shows its empty state.
        findViewById<ConstraintLayout>(R.id.mainLayout)
            .background = ContextCompat.getDrawable(this, R.color.white)
        findViewById<ErrorView>(R.id.errorView).showEmptyView()
    }

    /**
     * Reached only when an update fails. The toggles keep the states the user set, because nothing
     * here reverts them.
     */
    private fun showErrorMessage() {
        hideLoading()
        Utils.showToast(this, getString(R.string.error_general))
    }

    private fun showLoading() {
        findViewById<ErrorView>(R.id.errorView).showLoading()
    }

    private fun showView() {
        findViewById<TextViewBrandon>(R.id.notification_label).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.layout).visibility = View.VISIBLE


    }

    /**
     * When offline, only a toast appears, and the toggle the user just tapped keeps its new local
     * state.
     */
    private fun updateNotificationApi() {
        if (NetworkUtils.isNetworkConnected(this)) {
            updateNotificationPreference()
        } else {
            Toast.makeText(
                this,
                getString(R.string.internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun updateNotificationPreference() {
        showLoading()

        // The payload is built from all four toggles in the order pesanan, promosi, event, info. A
        // ToggleButton flips before its click listener runs, so the tapped toggle already holds
        // its new value. For example, with only promosi on, tapping info sends (false, true,
        // false, true).
        val updateNotificationPojo =
            UpdateNotificationList(findViewById<ToggleButton>(R.id.toggle_pesanan).isChecked,
                findViewById<ToggleButton>(R.id.toggle_promosi).isChecked,
                findViewById<ToggleButton>(R.id.toggle_event).isChecked,
                findViewById<ToggleButton>(R.id.toggle_info).isChecked)
        viewModel.updateNotificationPreference(updateNotificationPojo)
            .observe(this,
                { response ->
                    if (response != null) {
                        when (response.status) {
                            ResponseStatus.SUCCESS -> {
                                hideLoading()
                                // The reply is treated as the source of truth. "== true" maps a
                                // null data object or null flag to unchecked, the same as the
                                // elvis fallback in the initial load.
                                findViewById<ToggleButton>(R.id.toggle_pesanan).isChecked =
                                    response.data?.enable_pesanan == true
                                findViewById<ToggleButton>(R.id.toggle_promosi).isChecked =
                                    response.data?.enable_promo == true
                                findViewById<ToggleButton>(R.id.toggle_event).isChecked =
                                    response.data?.enable_event == true
                                findViewById<ToggleButton>(R.id.toggle_info).isChecked =
                                    response.data?.enable_info == true
                                // The confirmation panel becomes visible here, and the posted task
                                // sets it back to GONE after 2000 ms.
                                findViewById<View>(R.id.notification_msg_display).visibility =
                                    View.VISIBLE

                                // Hide the confirmation message after two seconds
                                Handler(Looper.getMainLooper())
                                    .postDelayed({
                                        (findViewById<View>(R.id.notification_msg_display))
                                            ?.visibility =
                                            View.GONE
                                    },
                                        2000)
                            }
                            else -> {
                                // Any non-SUCCESS update status hides loading and shows the
                                // generic error toast.
                                showErrorMessage()
                            }
                        }
                    }
                })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // All four toggles share one path, which sends the whole preference set rather than
            // the single changed flag.
            R.id.toggle_pesanan, R.id.toggle_promosi, R.id.toggle_event, R.id.toggle_info -> updateNotificationApi()
            // This branch only installs the cross icon's listener, so the cross hides the panel
            // only after the panel itself has been tapped once.
            R.id.notification_msg_display ->
                (findViewById<View>(R.id.notification_msg_display))
                    .findViewById<AppCompatImageView>(R.id.cross_img)
                    .setOnClickListener { findViewById<View>(R.id.notification_msg_display).visibility =
                        View.GONE }
        }
    }
}
