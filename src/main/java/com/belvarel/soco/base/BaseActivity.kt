/*
 * Base activity that sets the app theme, starts the notification service for logged-in users on
 * creation, and closes itself on back press once no fragment is left to pop. Its refresh, retry
 * and click hooks do nothing here, so subclasses override only the ones they use.
 */
package com.belvarel.soco.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.presenter.RefreshMainLayout
import com.belvarel.soco.services.NotificationService

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    RefreshMainLayout, ErrorCallBack {
    val tag: String = BaseActivity::class.java.simpleName
    var notificaionCount: Boolean =true

    /**
     * Enqueues the notification work only when the stored login state says the user is logged in;
     * otherwise nothing happens.
     */
    fun initNotificationService() {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            val intent = Intent(this, NotificationService::class.java)
            NotificationService.enqueueWork(this, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate, so that the window and the views built
        // during creation use it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        initNotificationService()
    }

    override fun onBackPressed() {
        // An IllegalStateException from super is printed and ignored; otherwise finish() closes
        // the activity when no fragment transaction was on the back stack.
        try {
            // Read before calling super, because super.onBackPressed pops an entry and the count
            // afterwards would no longer tell whether anything was popped.
            val hadBackStack = supportFragmentManager.backStackEntryCount > 0
            super.onBackPressed()
            if (!hadBackStack) finish()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    /**
     * Empty default hooks; subclasses override the ones they need.
     */
    override fun refreshMainLayout() {

    }

    override fun onRefresh() {

    }
    override fun onRetryClick() {

    }
    override fun onClick(p0: View) {


    }

}
