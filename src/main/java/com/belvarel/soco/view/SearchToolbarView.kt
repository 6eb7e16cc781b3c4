/*
 * A toolbar with a title, a search field, a bag badge, an options popup, a back button and a
 * global-search button. The constructors inflate the layout and bind a ViewHolder. Callers set
 * listeners, then call setUpToolbar, which wires every control. Typing is debounced through
 * TypingDelay before the search listener hears it. The options popup gets the left-click object
 * only once, inside setUpToolbar, so setOnClickLeft must come before it.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.soco.event.NotifEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchToolbarView : FrameLayout {
    /**
     * One shared debounce timer for the search field. Every path that must not fire a delayed
     * text-change removes its posted callback.
     */
    private val typingDelay = TypingDelay()
    private var onClickInterfaceObject: OnClickInterfaceObject<String>? = null
    private var listener: SearchToolbar.SearchToolbarListener? = null
    private var closeListener: CloseClickListener? = null
    /**
     * Sent as the "screen_name" extra when the global search screen opens. It stays empty unless
     * setPageSource is called.
     */
    private var pageSource = ""

    lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context

    private fun hideKeyboard() {
        // Uses the search field's window token, so the field must be attached to a window for the
        // keyboard to hide.
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewHolder.edSearch.windowToken, 0)
    }

    /**
     * Resolves the child views of the inflated search_toolbar_view layout once, so the handlers do
     * not repeat findViewById.
     */
    inner class ViewHolder(view: View) {
        var icMenuSearch: AppCompatImageView = view.findViewById(R.id.ic_menu_search)
        var txtNotifMyBag: TextViewBrandon = view.findViewById(R.id.txt_notif_my_bag)
        var frameMyBag: FrameLayout = view.findViewById(R.id.frame_my_bag)
        var toolbar: Toolbar = view.findViewById(R.id.toolbar_content)
        var edSearch: EditText = view.findViewById(R.id.ed_search)
        var searchLayout: LinearLayout = view.findViewById(R.id.search_layout)
        var imgCross: ImageView = view.findViewById(R.id.img_cross)
        var txtTitleToolbar: TextViewBrandon = view.findViewById(R.id.txt_title_toolbar)
        var icMenuOption: AppCompatImageView = view.findViewById(R.id.ic_menu_option)
        var imgBack: AppCompatImageView = view.findViewById(R.id.img_back)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Returns whatever the title view shows, including text set by setTitle(null) or from the
     * layout.
     */
    fun getTitle(): String {
        return viewHolder.txtTitleToolbar.text.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // Only cart-count events change the badge. Any other tag, or a null counter, leaves it as
        // it is.
        if (event.tag == "key_total_cart_items_count") {
            if (event.counter != null) {
                viewHolder.txtNotifMyBag.text = event.counter.toString()
                // A counter of 0 or less still writes its text but hides the badge, so "0" is
                // never shown.
                viewHolder.txtNotifMyBag.visibility =
                    if (event.counter > 0) View.VISIBLE else View.GONE
            }
        }
    }

    fun setFontTitle(value: String) {
        viewHolder.txtTitleToolbar.setFont(value)
    }

    fun setHint(hint: String) {
        viewHolder.edSearch.hint = hint
    }

    fun setOnClickLeft(click: OnClickInterfaceObject<String>) {
        onClickInterfaceObject = click
    }

    fun setOnCloseClickListener(closeListener: CloseClickListener) {
        this.closeListener = closeListener
    }

    fun setPageSource(page: String) {
        pageSource = page
    }

    fun setQuery(query: String) {
        viewHolder.edSearch.setText(query)
        // setText runs the watcher, which posts a debounce callback. Removing it here keeps a
        // query set in code from reaching listener.onTextChanged.
        typingDelay.typingHandler.removeCallbacks(typingDelay)
    }

    internal fun setSearchToolbarListener(listener: SearchToolbar.SearchToolbarListener) {
        this.listener = listener
    }

    fun setTitle(title: String?) {
        viewHolder.txtTitleToolbar.text = title
    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun setUpToolbar() {
        viewHolder.edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable?) {
                // Each edit posts a new delayed callback, and onTextChanged has just removed the
                // old one. Typing "abc" quickly leaves only the callback from "c" pending.
                typingDelay.lastTextEdit = System.currentTimeMillis()
                typingDelay.typingHandler.postDelayed(typingDelay, typingDelay.delay)
            }

            override fun beforeTextChanged(arg0: CharSequence?, a: Int, b: Int, c: Int) {
            }

            override fun onTextChanged(arg0: CharSequence?, a: Int, b: Int, c: Int) {
                // Cancels the pending callback before the new one is posted in afterTextChanged,
                // so the timer restarts on every keystroke.
                typingDelay.typingHandler.removeCallbacks(typingDelay)

                if (arg0 == null || arg0.isEmpty()) {
                    viewHolder.imgCross.visibility = View.GONE
                } else {
                    viewHolder.imgCross.visibility = View.VISIBLE
                }
            }
        })

        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(o: Boolean) {
                // Only a true flag forwards the text. The forwarded text is read at fire time and
                // trimmed, so "  shoe " arrives as "shoe".
                if (o) {
                    val s = viewHolder.edSearch.text.toString().trim()
                    if (listener != null) listener!!.onTextChanged(s)
                }
            }

        })

        // The search action is always consumed, even when nothing is searched
        viewHolder.edSearch.setOnEditorActionListener { _, actionCode, _ ->
            if (actionCode == EditorInfo.IME_ACTION_SEARCH) {
                if (listener != null) {
                    // With empty text the action does nothing, but it is still consumed.
                    if (findViewById<EditText>(R.id.ed_search).text.toString().isNotEmpty()) {
                        // Cancels the pending debounce so the same text is not also sent through
                        // onTextChanged after onSearch.
                        typingDelay.typingHandler.removeCallbacks(typingDelay)
                        listener!!.onSearch(
                            findViewById<EditText>(R.id.ed_search).text.toString().trim()
                        )
                        // The cursor stays hidden until the next touch on the field brings it
                        // back.
                        findViewById<EditText>(R.id.ed_search).isCursorVisible = false
                        hideKeyboard()
                    }
                }
                true
            } else {
                false
            }
        }

        viewHolder.imgCross.setOnClickListener {
            // The cross works in two steps. With text, it clears the field. With an empty field,
            // it closes.
            if (viewHolder.edSearch.text.isNullOrEmpty()) {
                if (closeListener != null) closeListener?.onCloseClick()
            } else {
                viewHolder.edSearch.setText("")
                // Clearing the text posts a debounce callback through the watcher. That callback
                // is removed here and "" is sent at once.
                typingDelay.typingHandler.removeCallbacks(typingDelay)
                if (listener != null) listener!!.onTextChanged("")
            }
        }

        viewHolder.edSearch.setOnTouchListener { _, _ ->
            viewHolder.edSearch.isCursorVisible = true
            // Returning false lets the EditText handle the touch itself, for focus and the
            // keyboard.
            false
        }

        viewHolder.frameMyBag.setOnClickListener {
            // The same click object also receives "back" from imgBack.
            onClickInterfaceObject?.dataClicked("bag")
        }
        // One popup content view is built here and reused on every options click. Its click
        // listener is the one set at this moment.
        val popupMenuCategory = PopupMenuCategory(ctx)
        popupMenuCategory.setClickListener(onClickInterfaceObject)
        popupMenuCategory.setData()
        viewHolder.icMenuOption.setOnClickListener {
            // A view can have only one parent. The content is detached from the previous
            // PopupWindow before a new window wraps it.
            if (popupMenuCategory.parent != null) {
                (popupMenuCategory.parent as? ViewGroup)?.removeView(popupMenuCategory)
            }

            // The popup is 210dp wide and focusable. It is anchored to this toolbar, shifted right
            // by the toolbar's right edge and up by 10 pixels.
            val popup = PopupWindow(
                popupMenuCategory,
                Utils.dp2px(210f), ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
            popupMenuCategory.setPopup(popup)
            popup.apply {
                animationStyle = android.R.style.Animation_Dialog
                setBackgroundDrawable(
                    ContextCompat.getDrawable(ctx, R.drawable.transparent)
                )
                isOutsideTouchable = false
            }
            popup.showAsDropDown(this, viewHolder.toolbar.right, -10)
        }
        viewHolder.imgBack.setOnClickListener {
            // While the search row is open, back closes it and brings back the normal toolbar
            // items. Only when it is closed does "back" go to the click object.
            if (viewHolder.searchLayout.visibility == View.VISIBLE) {
                viewHolder.searchLayout.visibility = View.GONE
                viewHolder.frameMyBag.visibility = View.VISIBLE
                viewHolder.icMenuSearch.visibility = View.VISIBLE
                viewHolder.icMenuOption.visibility = View.VISIBLE
                viewHolder.txtTitleToolbar.visibility = View.VISIBLE
                viewHolder.imgCross.visibility = View.GONE
                viewHolder.edSearch.text.clear()
                hideKeyboard()
            } else {
                onClickInterfaceObject?.dataClicked("back")
            }
        }

        viewHolder.icMenuSearch.setOnClickListener {
            ctx.startActivity(Intent(ctx, ShopGlobalSearchActivity::class.java).also {
                it.putExtra("screen_name", pageSource)
            })
        }
    }

    private fun init(context: Context) {
        // ctx is kept for the keyboard service, the popup drawable and starting the search
        // activity.
        ctx = context
        // The layout is attached to this view, so the ViewHolder can find its children through
        // this.
        inflate(context, R.layout.search_toolbar_view, this)
        viewHolder = ViewHolder(this)

    }

    /**
     * Called when the cross is tapped on an empty search field.
     */
    interface CloseClickListener {
        fun onCloseClick()
    }
}
