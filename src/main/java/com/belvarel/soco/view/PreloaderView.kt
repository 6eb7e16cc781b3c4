/*
 * An overlay that switches among a spinner, a title and subtitle message, and an ErrorView, driven
 * by the caller through onLoading, onFinishLoading, onFailedConnection and onFailedErrorView. A
 * single OnRefreshListener is reached in two ways: a tap on the view itself once
 * onFailedConnection has made it clickable, and the ErrorView retry button that onFailedErrorView
 * sets up. setCenterContent only rearranges the layout.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack

class PreloaderView : FrameLayout {
    /**
     * Stays null until setOnRefreshListener is called, and every refresh path checks it, so taps
     * and retries do nothing without it.
     */
    private var onRefreshListener: OnRefreshListener? = null

    private var mContainer: FrameLayout? = null
    private var mContentMessage: View? = null
    private var mLoading: ProgressBar? = null
    private var mTitle: TextView? = null
    private var mSubtitle: TextView? = null
    private var errorView: ErrorView? = null
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        // The children must be inflated into this view before the lookups below can find them.
        inflate(ctx, R.layout.view_preloader, this)

        mContainer = findViewById(R.id.container_preloader)
        mLoading = findViewById(R.id.progress_loading)
        mContentMessage = findViewById(R.id.content_message_loader)
        mTitle = findViewById(R.id.text_title_loader)
        mSubtitle = findViewById(R.id.text_subtitle_loader)
        errorView = findViewById(R.id.error_view)

        setClickable(false)
        setOnClickListener {
            if (onRefreshListener != null) {
                onRefreshListener?.onRefresh()
            }
        }

        errorView?.setErrorBackGround(R.color.grey_2)
    }

    fun onFailedConnection() {
        setClickable(true)

        mLoading?.visibility = View.GONE

        mContentMessage?.visibility = View.VISIBLE
        mTitle?.text = context!!.getString(R.string.error_general)
        mSubtitle?.text = context!!.getString(R.string.message_check_connection)
    }

    /**
     * Hides the spinner and the message and shows the ErrorView with the given text; each call
     * replaces the ErrorView's retry handler.
     */
    fun onFailedErrorView(message: String) {
        mLoading?.visibility = View.GONE

        findViewById<ErrorView>(R.id.error_view).visibility = View.VISIBLE
        findViewById<ErrorView>(R.id.error_view).setErrorMessage(message)
        mContentMessage?.visibility = View.GONE

        findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                if (onRefreshListener != null) {
                    findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
                    // Before asking for a refresh, this puts the spinner back to 36dp by 36dp and
                    // centred, as setCenterContent does; the spinner stays hidden here until
                    // onLoading makes it visible.
                    val p = LayoutParams(Utils.dp2px(36f), Utils.dp2px(36f))
                    p.gravity = Gravity.CENTER
                    mLoading?.layoutParams = p
                    onRefreshListener?.onRefresh()
                }
            }
        })
    }

    fun onFinishLoading() {
        setClickable(true)

        // Hides the whole overlay. onLoading changes only the children, so other code must make
        // this view visible again before the spinner can show.
        setVisibility(View.GONE)
        mLoading?.visibility = View.GONE

        mContentMessage?.visibility = View.VISIBLE
    }

    fun onLoading() {
        setClickable(false)

        mLoading?.visibility = View.VISIBLE

        mContentMessage?.visibility = View.GONE
    }

    fun setCenterContent() {
        // Adds 16dp of side padding; the spinner is sized 36dp by 36dp and the message fills the
        // container, and both are centred.
        mContainer?.setPadding(Utils.dp2px(16f), 0, Utils.dp2px(16f), 0)

        var p = LayoutParams(Utils.dp2px(36f), Utils.dp2px(36f))
        p.gravity = Gravity.CENTER
        mLoading?.layoutParams = p

        p = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        p.gravity = Gravity.CENTER
        mContentMessage?.layoutParams = p
    }

    fun setOnRefreshListener(onRefreshListener: OnRefreshListener) {
        this.onRefreshListener = onRefreshListener
    }

    interface OnRefreshListener {
        fun onRefresh()
    }
}
