/*
 * Shows an empty-state panel for a notification list. Each constructor inflates the
 * notification_empty_view layout into this frame, and one of four methods then writes a
 * section-specific string resource into its textMessage view. Any of those methods must run after
 * construction, since it looks the text view up in the inflated layout.
 */
package com.belvarel.soco.ui.notification.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.belvarel.soco.R

class NotificationEmptyView : FrameLayout{

    private lateinit var ctx : Context
    constructor(context: Context): super(context){
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet): super(context, attrs){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        init(context)
    }

    /**
     * Keeps the context for the later string lookups; ctx is lateinit, so the message methods rely
     * on this having run first.
     */
    private fun init(context: Context){
        ctx = context
        inflate(context, R.layout.notification_empty_view, this)
    }

    fun infoNotificationEmptyMessage(){
        findViewById<TextView>(R.id.textMessage).text = ctx.resources?.getString(R.string.stay_tuned_untuk)
    }
    fun orderNotificationEmptyMessage(){
        findViewById<TextView>(R.id.textMessage).text = ctx.resources?.getString(R.string.notifikasi_status_pesananmu)
    }
    fun promoNotificationEmptyMessage(){
        findViewById<TextView>(R.id.textMessage).text = ctx.resources?.getString(R.string.nantikan_informasi_promo)
    }

    fun eventNotificationEmptyMessage(){
        findViewById<TextView>(R.id.textMessage).text = ctx.resources?.getString(R.string.nantikan_informasi)
    }
}
