/*
 * Base fragment that stores the host context when attached and uses it to start the notification
 * service for logged-in users. Its refresh and click hooks are empty defaults for subclasses.
 */
package com.belvarel.soco.base

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.presenter.RefreshMainLayout
import com.belvarel.soco.services.NotificationService

open class BaseFragment : Fragment(),  RefreshMainLayout, SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {
    var notificaionCount: Boolean = true
    /**
     * Set only in onAttach, so calling initNotificationService before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ctx: Context

    fun initNotificationService() {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            val intent = Intent(ctx, NotificationService::class.java)
            NotificationService.enqueueWork(ctx, intent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must be assigned before initNotificationService, which reads ctx.
        ctx=context
        initNotificationService()
    }
    override fun refreshMainLayout() {

    }

    override fun onRefresh() {

    }
    override fun onClick(v: View) {


    }

}
