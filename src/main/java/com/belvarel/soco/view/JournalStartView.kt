/*
 * Inflates the article header item and fills its image, title, description and button label from
 * setData. setListener wires the button so that a tap calls openEditor on the listener only while
 * a network connection is present, and shows the connection error toast otherwise.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.belvarel.soco.R
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.ui.myjournal.adapter.MyJournalAdapter

class JournalStartView : FrameLayout {

    private lateinit var ctx: Context


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.view_article_header_item, this)
    }

    /**
     * displayPicture is passed to setImageResource, so it must be a drawable resource id, not a
     * bitmap or a URL.
     */
    fun setData(displayPicture: Int, headerText: String, headerDescription: String, btnText: String) {
        findViewById<ImageView>(R.id.image).setImageResource(displayPicture)
        findViewById<TextViewBrandon>(R.id.header_journal_title).text = headerText
        findViewById<TextViewBrandon>(R.id.header_journal_desc).text = headerDescription
        findViewById<ButtonBrandonNew>(R.id.button_article).text = btnText
    }

    fun setListener(listener: MyJournalAdapter.OnArticleActionListener) {
        // Connectivity is checked at tap time, not when the listener is set, so a connection lost
        // later still ends in the toast.
        findViewById<ButtonBrandonNew>(R.id.button_article).setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx))
                listener.openEditor()
            else
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))

        }
    }

}
