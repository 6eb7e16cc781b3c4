/*
 * A custom toolbar inflates a fixed layout, keeps its child views in a ViewHolder, and offers
 * setters that host screens call to show, hide, recolor and relabel those children. init wires the
 * clicks. The left icon reports through a caller-supplied OnClickInterfaceObject, and the dot icon
 * opens a shared PopupMenuCategory in a new PopupWindow. The search and bag views start activities
 * directly. The cart badge is updated by showCartCount or by an EventBus NotifEvent delivered on
 * the main thread, and every setter reaches views through viewHolder.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.belvarel.soco.R
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each constructor calls the matching FrameLayout constructor and then runs init, so inflation and
 * click wiring happen once, whichever constructor is used.
 */
class ToolbarContent : FrameLayout {

    lateinit var viewHolder: ViewHolder
    /**
     * The menu view is built once in init and reused as the content of every PopupWindow opened
     * from the dot icon.
     */
    private var popupMenuTimeline: PopupMenuCategory? = null
    private lateinit var ctx: Context
    /**
     * Property initializers run after the super constructor, so context is already set here; the
     * 24dp dimension is truncated to whole pixels for setHeightAndWidthOfImageView.
     */
    private val size24 = context.resources.getDimension(R.dimen.size_24dp).toInt()
    /**
     * Shared by the hamburger click and the popup menu; while null, the safe calls drop hamburger
     * clicks.
     */
    private var onClickInterfaceObject: OnClickInterfaceObject<String>? = null
    /**
     * Sent as the "screen_name" extra when search opens; it stays empty unless setPageSource runs
     * first.
     */
    private var pageSource: String = ""


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }


    private fun init(context: Context) {

        // In the layout editor nothing is inflated and viewHolder stays unset, so any setter
        // called there would throw.
        if (isInEditMode) {
            return
        }

        ctx = context
        // inflate attaches the layout to this FrameLayout, so the ViewHolder lookups below find
        // the inflated children.
        inflate(context, R.layout.toolbar_content, this)
        viewHolder = ViewHolder(this)
        viewHolder.imgHamburger.setOnClickListener {
            // The click payload is an empty string.
            onClickInterfaceObject?.dataClicked("")
        }
        popupMenuTimeline = PopupMenuCategory(ctx)
        // The listener property was just initialized to null, so the menu receives null here;
        // setOnClickLeft hands it the real listener later.
        popupMenuTimeline?.setClickListener(onClickInterfaceObject)
        popupMenuTimeline?.setData()
        viewHolder.imgDot.setOnClickListener {
            // A new focusable PopupWindow is made on each tap, but it wraps the same menu view.
            val popupWindow = PopupWindow(popupMenuTimeline, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // The menu is given the window from the current tap, replacing the one from any
            // earlier tap.
            popupMenuTimeline?.setPopup(popupWindow)
            popupWindow.animationStyle = android.R.style.Animation_Dialog
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.transparent))
            popupWindow.isOutsideTouchable = false
            // The menu view is reused, so detach it from a previous popup first
            if (popupWindow.contentView.parent != null) {
                val parent = popupWindow.contentView.parent as ViewGroup
                parent.removeView(popupWindow.contentView)
            }
            // The x offset is the content view's right edge in pixels relative to its parent, so
            // the popup is anchored below this toolbar and shifted toward its right side.
            popupWindow.showAsDropDown(this@ToolbarContent, viewHolder.toolbar_content.right, 0)
        }

        viewHolder.imgSearch.setOnClickListener {
            val intent = Intent(ctx, ShopGlobalSearchActivity::class.java)
            // The search screen receives the page name from setPageSource, or an empty string.
            intent.putExtra("screen_name", pageSource)
            ctx.startActivity(intent)
        }

        viewHolder.frameMyBag.setOnClickListener {
            ctx.startActivity(Intent(ctx, MyBagActivity::class.java))
        }

    }
    fun changeNotifyBgCircle(){
        viewHolder.txtNotifMyBag.background = ContextCompat.getDrawable(context, R.drawable.notif_circle_dark_pink)
    }

    fun getTitle(): String? {
        return viewHolder.txtTitleToolbar.text.toString()
    }

    fun hideHumburger(hide: Boolean) {
        if (hide) {
            viewHolder.imgHamburger.visibility = View.GONE
        } else {
            viewHolder.imgHamburger.visibility = View.VISIBLE
        }
    }

    fun hideShareText() {
        popupMenuTimeline?.hideShareView()
    }

    /**
     * Toggles the search icon and bag frame together; GONE also frees their layout space.
     */
    fun isNotificationAndBag(isVisible: Boolean) {
        if (isVisible) {
            viewHolder.imgSearch.visibility = VISIBLE
            viewHolder.frameMyBag.visibility = VISIBLE
        } else {
            viewHolder.imgSearch.visibility = GONE
            viewHolder.frameMyBag.visibility = GONE
        }
    }

    fun isToolbarLine(isOkaay: Boolean) {
        if (isOkaay) {
            viewHolder.toolbarDivider.visibility = VISIBLE
        } else {
            viewHolder.toolbarDivider.visibility = GONE
        }
    }

    fun isViewLine(isOkaay: Boolean) {
        if (isOkaay) {
            viewHolder.viewLine.visibility = VISIBLE
        } else {
            viewHolder.viewLine.visibility = GONE
        }
    }

    /**
     * The right text is removed from layout, while share, bag and dot become INVISIBLE and so keep
     * their space around the centered text.
     */
    fun isVisibleTextCenter(string: String) {
        viewHolder.textToolbarRight.visibility = GONE
        viewHolder.textToolbarCenter.visibility = VISIBLE
        viewHolder.textToolbarCenter.text = string
        viewHolder.icMenuShare.visibility = INVISIBLE
        viewHolder.frameMyBag.visibility = INVISIBLE
        viewHolder.imgDot.visibility = INVISIBLE
    }

    /**
     * Each call replaces the right text's click listener with one that runs the given runnable.
     */
    fun isVisibleTextRight(string: String, runnable: Runnable) {
        viewHolder.textToolbarRight.visibility = VISIBLE
        viewHolder.textToolbarRight.text = string
        viewHolder.textToolbarRight.setOnClickListener {
            runnable.run()
        }
    }

    /**
     * EventBus delivers this on the main thread, so touching views is allowed. Only the cart-count
     * tag is handled. A counter of 3 shows a visible "3", 0 sets "0" but hides the badge, and null
     * leaves the badge unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        if (event.tag == "key_total_cart_items_count") {
            if (event.counter != null) {
                viewHolder.txtNotifMyBag.text = event.counter.toString()
                viewHolder.txtNotifMyBag.visibility = if (event.counter!! > 0) VISIBLE else GONE

            }
        }
    }

    /**
     * Gives the same result as setBackGroundColorWhite: a white background with the divider
     * removed.
     */
    fun setBackGroundColor() {
        viewHolder.toolbar_content.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        viewHolder.toolbarDivider.visibility = View.GONE
    }

    /**
     * color is a color resource id resolved through ContextCompat, not a raw ARGB value.
     */
    fun setBackGroundColorDynamic(color: Int) {
        viewHolder.toolbar_content.setBackgroundColor(ContextCompat.getColor(ctx, color))
        viewHolder.toolbarDivider.visibility = View.GONE
    }

    fun setBackGroundColorWhite() {
        viewHolder.toolbar_content.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        viewHolder.toolbarDivider.visibility = View.GONE
    }

    fun setColorTxtRight(value: Int) {
        viewHolder.textToolbarRight.setTextColor(ContextCompat.getColor(ctx, value))
    }

    fun setFontRightText(value: String) {
        viewHolder.textToolbarRight.setFont(value)
    }

    /**
     * requestLayout is needed because editing fields of the existing LayoutParams does not by
     * itself start a new layout pass.
     */
    fun setHeightAndWidthOfImageView() {
        viewHolder.imgHamburger.layoutParams.width = size24
        viewHolder.imgHamburger.layoutParams.height = size24
        viewHolder.imgHamburger.requestLayout()
    }

    fun setIconLeft(id: Int) {
        viewHolder.imgHamburger.setImageResource(id)
        setHeightAndWidthOfImageView()
    }

    fun setIconVisbility() {
        viewHolder.imgHamburger.visibility = GONE
    }

    /**
     * The cast requires the title's LayoutParams to be LinearLayout.LayoutParams, or it throws
     * ClassCastException; reassigning the params makes the view lay out again with the 16dp
     * margin.
     */
    fun setMarginRightOfTitle() {
        viewHolder.txtTitleToolbar.layoutParams = (viewHolder.txtTitleToolbar.layoutParams as LinearLayout.LayoutParams).apply {
            rightMargin = Utils.dp2px(16.0f)
        }
    }

    fun setMarginleftOfTitle() {
        viewHolder.txtTitleToolbar.layoutParams = (viewHolder.txtTitleToolbar.layoutParams as LinearLayout.LayoutParams).apply {
            leftMargin = Utils.dp2px(12.0f)
        }
    }

    fun setMenuText(home: String, category: String, brand: String, wishlist: String, share: String) {
        popupMenuTimeline?.setMenuText(home, category, brand, wishlist, share)
    }

    /**
     * Also forwards the listener to the popup menu, which received only null during init.
     */
    fun setOnClickLeft(click: OnClickInterfaceObject<String>) {
        onClickInterfaceObject = click
        popupMenuTimeline?.setClickListener(click)
    }

    /**
     * Writes the same field as setOnClickLeft, so the later call decides hamburger clicks; unlike
     * setOnClickLeft, it does not reach the popup menu.
     */
    fun setOnClickSearch(click: OnClickInterfaceObject<String>) {
        onClickInterfaceObject = click
    }

    fun setPageSource(page: String) {
        pageSource = page
    }

    fun setTitle(title: String?) {
        viewHolder.txtTitleToolbar.text = title
    }

    fun setTitleColor(color: Int) {
        viewHolder.txtTitleToolbar.setTextColor(ContextCompat.getColor(ctx, color))
    }

    fun setTitleTextSize(size: Float) {
        viewHolder.txtTitleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setVisibilityRightText(visibility: Int) {
        viewHolder.textToolbarRight.visibility = visibility
    }

    fun showBagIcon() {
        viewHolder.frameMyBag.visibility = VISIBLE
        viewHolder.toolbarDivider.visibility = View.GONE
    }

    /**
     * A count of 2 shows "2"; zero or negative hides the badge. Null is treated as 0, so it prints
     * "null" but stays hidden. The dark pink circle is applied on every call.
     */
    fun showCartCount(count: Int?) {
        viewHolder.txtNotifMyBag.text = count.toString()
        viewHolder.txtNotifMyBag.visibility = if ((count ?: 0) <= 0) GONE else VISIBLE
        viewHolder.txtNotifMyBag.background = ContextCompat.getDrawable(context, R.drawable.notif_circle_dark_pink)

    }

    fun showRefreshIcon() {
        viewHolder.refreshIcon.visibility = VISIBLE
    }

    fun showSearch() {
        viewHolder.imgSearch.visibility = VISIBLE
    }

    /**
     * Unlike the no-argument overload, this leaves the divider's visibility as it was.
     */
    fun setBackGroundColor(color: Int) {
        viewHolder.toolbar_content.setBackgroundColor(ContextCompat.getColor(ctx, color))
    }

    /**
     * Each child is looked up once by id when the holder is built, which must happen after
     * inflation, so later calls skip repeated findViewById searches.
     */
    class ViewHolder(view: View) {

        var txtNotifMyBag: TextViewBrandon = view.findViewById(R.id.txt_notif_my_bag)
        var frameMyBag: FrameLayout = view.findViewById(R.id.frameMyBag)
        var icMenuShare: AppCompatImageView = view.findViewById(R.id.ic_menu_share)
        var icMenuThreeDots: AppCompatImageView = view.findViewById(R.id.menu_three_dots)
        var imgHamburger: ImageView = view.findViewById(R.id.ivHamburgur)
        var txtTitleToolbar: TextView = view.findViewById(R.id.txt_title_toolbar)
        var textToolbarRight: TextViewBrandon = view.findViewById(R.id.text_toolbar_right)
        var textToolbarCenter: TextViewBrandon = view.findViewById(R.id.text_toolbar_center)
        var toolbarDivider: View = view.findViewById(R.id.toolbar_divider)
        var edSearch: EditText = view.findViewById(R.id.ed_search)
        var imgSearch: ImageView = view.findViewById(R.id.img_search)
        var imgCross: ImageView = view.findViewById(R.id.imgCross)
        var viewLine: View = view.findViewById(R.id.view_Line)
        var imgDot: AppCompatImageView = view.findViewById(R.id.imgDot)
        /**
         * Its right edge supplies the popup's x offset, and its background is what the color
         * setters change.
         */
        var toolbar_content: View = view.findViewById(R.id.toolbarContent)
        val refreshIcon: View = view.findViewById(R.id.img_refresh)


    }

}
