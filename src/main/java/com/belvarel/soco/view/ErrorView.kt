/*
 * ErrorView is a FrameLayout that inflates R.layout.error_view into itself, starts hidden, and
 * switches between a loading spinner, a payment loading layout, an error with a retry button, and
 * several empty states. Each public method finds the children it needs by id on every call and
 * sets their visibility, text, image, colour or font. The only field is the Context captured at
 * construction. A method changes only the children it names, so whatever it leaves alone keeps the
 * state from earlier calls, and the final look depends on the order of calls. setListener must be
 * called before retry taps reach any ErrorCallBack.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack

class ErrorView : FrameLayout {

    /**
     * Set once in init from the constructor's context, and then used for strings, colours and
     * fonts. The default argument of setErrorMessage also reads it, which works because init has
     * already run by then.
     */
    private lateinit var ctx: Context

    /**
     * Every constructor funnels into init, so the layout exists whether the view is built in code
     * or inflated from XML.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * The layout must be inflated before setTextViewBackground, because that call looks up
     * txtResetFilter inside the inflated tree. GONE is set last, so the view stays hidden until a
     * show method runs.
     */
    private fun init(context: Context) {
        ctx = context
        View.inflate(context, R.layout.error_view, this)
        setTextViewBackground()
        visibility = GONE
    }

    private fun setTextViewBackground() {
        // The background is applied once per instance. Of the methods here, only showRestFilter
        // makes this text visible.
        val textView = findViewById<AppCompatTextView>(R.id.txtResetFilter)
        textView.setBackgroundResource(R.drawable.full_black_radius_4)
    }

    /**
     * This is called only from showEmptyViewWishList, after the base empty state is in place. It
     * turns that state into the wishlist layout: the shop-now button with the given label, a
     * picture chosen by fromCollection, fixed top margins, and errorLayout pinned to the top
     * centre. For example, fromCollection = true uses empty_wishlist_collection and colours the
     * message dark_black_sort. With false, it uses empty_icon_revamp and leaves the message colour
     * as an earlier call set it.
     */
    private fun setWishListEmptyView(
        message: String,
        testShopNowMessage: String,
        fromCollection: Boolean = false
    ) {
        findViewById<TextView>(R.id.txtShopNow).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_search).visibility = View.VISIBLE
        if (fromCollection) {
            findViewById<AppCompatImageView>(R.id.img_search).setImageResource(R.drawable.empty_wishlist_collection)
        } else {
            findViewById<AppCompatImageView>(R.id.img_search).setImageResource(R.drawable.empty_icon_revamp)
        }
        findViewById<TextView>(R.id.txtShopNow).background =
            ContextCompat.getDrawable(ctx, R.drawable.border_black_radius_4)
        findViewById<TextView>(R.id.txtShopNow).setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.purpleBrown
            )
        )
        findViewById<TextView>(R.id.txtShopNow).text = testShopNowMessage
        (findViewById<ImageView>(R.id.img_search).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            Utils.dp2px(86f)
        // Inside a FrameLayout subclass, LayoutParams resolves to FrameLayout.LayoutParams. This
        // replaces errorLayout's existing params entirely, so any size or margins they held are
        // dropped, and later calls do not restore them.
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        findViewById<LinearLayout>(R.id.errorLayout).layoutParams = params
        // If txtMessage is not found, the safe call skips the text and font. Inside the block,
        // findViewById on the view itself returns that same view, because View.findViewById
        // matches its own id first.
        findViewById<TextViewBrandon>(R.id.txtMessage)
            ?.let { textViewBrandon ->

                textViewBrandon.findViewById<TextViewBrandon>(R.id.txtMessage).text = message
                textViewBrandon.typeface =
                    Utils.getFont(ctx, R.font.svn_brandon_text_regular)
            }
        // The colour is changed only for collections. The non-collection path keeps whatever
        // colour txtMessage already had.
        if (fromCollection) {
            findViewById<TextViewBrandon>(R.id.txtMessage).setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.dark_black_sort
                )
            )
        }
        (findViewById<TextViewBrandon>(R.id.txtMessage).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            Utils.dp2px(40f)
        (findViewById<TextView>(R.id.txtShopNow).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            Utils.dp2px(36f)
    }

    /**
     * This differs from hideLoading only in that it leaves paymentLayout untouched. A payment
     * loading state shown earlier keeps its visibility, but it is hidden with the root anyway.
     */
    fun hideErrorMessage() {
        this.visibility = View.GONE
        findViewById<FrameLayout>(R.id.normal_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    /**
     * This hides the root and all four state containers, including paymentLayout, so the next show
     * call starts from collapsed children.
     */
    fun hideLoading() {
        this.visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.paymentLayout).visibility = View.GONE
        findViewById<FrameLayout>(R.id.normal_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    /**
     * This only makes securePayment visible. No method here hides it again.
     */
    fun isSecurePayment() {
        findViewById<AppCompatImageView>(R.id.securePayment).visibility = View.VISIBLE
    }

    /**
     * The argument must be a colour resource id, not a colour int, because it is resolved through
     * ContextCompat.getColor. The background stays for all later states.
     */
    fun setErrorBackGround(@ColorRes color: Int) {
        findViewById<FrameLayout>(R.id.errorViewMainLayout).setBackgroundColor(
            ContextCompat.getColor(this.ctx, color)
        )
    }

    /**
     * The default string is read from ctx at each call that omits the argument. A null message
     * sets the text to null.
     */
    fun setErrorMessage(message: String? = ctx.resources.getString(R.string.error_general)) {
        this.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.normal_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.errorLayout).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.txtMessage).text = message
        // The retry button is shown first, and the check below then decides its final visibility.
        findViewById<TextViewBrandon>(R.id.txtRetry).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtShopNow).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.img_search).visibility = View.GONE
        // The comparison is an exact string match. Passing the no_saved_address text hides retry;
        // any other text, or null (null.equals returns false), leaves retry visible.
        if (message.equals(resources.getString(R.string.no_saved_address))) {
            findViewById<TextViewBrandon>(R.id.txtRetry).visibility = View.GONE
        } else {
            findViewById<TextViewBrandon>(R.id.txtRetry).visibility = VISIBLE
        }
    }

    /**
     * A view holds one click listener, so a later call replaces the earlier callback.
     */
    fun setListener(errorListener: ErrorCallBack) {
        findViewById<TextViewBrandon>(R.id.txtRetry).setOnClickListener { errorListener.onRetryClick() }
    }

    /**
     * This uses error_message_follower instead of errorLayout. No other method hides
     * error_message_follower, so it stays visible after switching to another state.
     */
    fun showEmptyFollowerView(emptyMessage: Int) {
        findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
        findViewById<FrameLayout>(R.id.normal_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.error_message_follower).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

        // Only the value 1 selects error_followers. Any other int, such as 0 or 2, falls through
        // to error_following.
        when (emptyMessage) {
            1 ->
                findViewById<TextViewBrandon>(R.id.messageFollower).text =
                    ctx.resources.getString(R.string.error_followers)
            else ->
                findViewById<TextViewBrandon>(R.id.messageFollower).text =
                    ctx.resources.getString(R.string.error_following)
        }
        this.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.storeSearchEmpty_ll).visibility = View.GONE
        findViewById<TextView>(R.id.txtShopNow).visibility = View.GONE
    }

    /**
     * The picture set here is always overwritten by one of the branches below.
     */
    fun showEmptyNewsFeedView(newsFeedType: String? = "") {
        findViewById<FrameLayout>(R.id.errorViewMainLayout).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.normal_layout).visibility = View.VISIBLE
        this.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.errorLayout).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_search).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_search).setImageResource(R.drawable.ic_empty_article)
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE


        // The match is exact and case-sensitive, so "collection", null or the default "" all take
        // the else branch.
        if (newsFeedType == "Collection") {
            findViewById<AppCompatImageView>(R.id.img_search).setImageResource(R.drawable.empty_collection)
            findViewById<TextViewBrandon>(R.id.txtMessage).text =
                ctx.resources.getString(R.string.no_collection)
            // The grey_head colour and lato_regular font stay on txtMessage after this call,
            // because the else branch and the other methods here do not reset them.
            findViewById<TextViewBrandon>(R.id.txtMessage).setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.grey_head
                )
            )
            findViewById<TextViewBrandon>(R.id.txtMessage).typeface =
                Utils.getFont(ctx, R.font.lato_regular)
        } else {
            findViewById<AppCompatImageView>(R.id.img_search).setImageResource(R.drawable.ic_empty_article)
            findViewById<TextViewBrandon>(R.id.txtMessage).text =
                ctx.resources.getString(R.string.belum_ada_konten_yang_dibagikan)
        }

        findViewById<TextViewBrandon>(R.id.txtRetry).visibility = View.GONE
        findViewById<LinearLayout>(R.id.storeSearchEmpty_ll).visibility = View.GONE
        findViewById<TextView>(R.id.txtShopNow).visibility = View.GONE
    }

    /**
     * The caller's text is compared below. An empty argument shows data_empty, and any other text
     * is shown as given.
     */
    fun showEmptyView(emptyMessage: String = "") {
        findViewById<LinearLayout>(R.id.errorLayout).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.normal_layout).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        if (emptyMessage.isEmpty()) {

            findViewById<TextViewBrandon>(R.id.txtMessage).text =
                ctx.resources.getString(R.string.data_empty)

        } else {
            findViewById<TextViewBrandon>(R.id.txtMessage).text = emptyMessage

        }
        findViewById<TextViewBrandon>(R.id.txtRetry).visibility = View.GONE
        this.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.storeSearchEmpty_ll).visibility = View.GONE
        // Only text equal to the empty_text_wishlist string shows the shop-now button. The text is
        // rewritten with the same string, so the visible message is unchanged.
        if (emptyMessage == ctx.resources.getString(R.string.empty_text_wishlist)) {
            findViewById<TextViewBrandon>(R.id.txtMessage).text =
                ctx.resources.getString(R.string.empty_text_wishlist)
            findViewById<TextView>(R.id.txtShopNow).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.txtShopNow).visibility = View.GONE
        }
    }


    /**
     * The base empty state is built first, and setWishListEmptyView then adjusts it for two exact
     * strings. wishlist_empty_product pairs with the shop_now_order label, and
     * empty_text_wishlist_filter pairs with reset_filter_1. Any other text hides both the button
     * and the picture.
     */
    fun showEmptyViewWishList(emptyMessage: String = "", fromCollection: Boolean = false) {
        findViewById<LinearLayout>(R.id.errorLayout).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.normal_layout).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        if (emptyMessage.isEmpty()) {

            findViewById<TextViewBrandon>(R.id.txtMessage).text =
                ctx.resources.getString(R.string.data_empty)

        } else {
            findViewById<TextViewBrandon>(R.id.txtMessage).text = emptyMessage

        }
        findViewById<TextViewBrandon>(R.id.txtRetry).visibility = View.GONE
        this.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.storeSearchEmpty_ll).visibility = View.GONE
        // Both branches re-read the string they just matched, so the message passed on equals
        // emptyMessage.
        if (emptyMessage == ctx.resources.getString(R.string.wishlist_empty_product)) {
            val message = ctx.resources.getString(R.string.wishlist_empty_product)
            val testShopNowMessage = ctx.resources.getString(R.string.shop_now_order)
            setWishListEmptyView(message, testShopNowMessage, fromCollection)
        } else if (emptyMessage == ctx.resources.getString(R.string.empty_text_wishlist_filter)) {
            val message = ctx.resources.getString(R.string.empty_text_wishlist_filter)
            val testShopNowMessage = ctx.resources.getString(R.string.reset_filter_1)
            setWishListEmptyView(message, testShopNowMessage, fromCollection)
        } else {
            findViewById<TextView>(R.id.txtShopNow).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.img_search).visibility = View.GONE
        }
    }

    /**
     * img_search becomes visible but its drawable is not set here, so it shows whatever picture an
     * earlier call left.
     */
    fun showEmptyViewWithImage(emptyMessage: String = "") {
        findViewById<FrameLayout>(R.id.errorViewMainLayout).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.normal_layout).visibility = View.VISIBLE
        this.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.errorLayout).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_search).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

        if (emptyMessage.isEmpty()) {
            findViewById<TextViewBrandon>(R.id.txtMessage).text =
                ctx.resources.getString(R.string.data_empty)
        } else {
            findViewById<TextViewBrandon>(R.id.txtMessage).text = emptyMessage
        }


        findViewById<TextViewBrandon>(R.id.txtRetry).visibility = View.GONE
        findViewById<LinearLayout>(R.id.storeSearchEmpty_ll).visibility = View.GONE
        findViewById<TextView>(R.id.txtShopNow).visibility = View.GONE
    }

    /**
     * The image id is applied as given.
     */
    fun showEmptyWithCustomImage(
        emptyImage: Int = 0,
        emptyMessage: String? = ""
    ) {
        findViewById<FrameLayout>(R.id.errorViewMainLayout).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.normal_layout).visibility = View.VISIBLE
        this.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.errorLayout).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_search).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_search).setImageResource(emptyImage)
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE



        // An empty string is replaced by the belum_ada_konten_yang_dibagikan text. Null falls to
        // the else branch and sets null text, and non-empty text is shown unchanged.
        if (emptyMessage != null && emptyMessage.isEmpty()) {
            findViewById<TextViewBrandon>(R.id.txtMessage).text =
                ctx.resources.getString(R.string.belum_ada_konten_yang_dibagikan)
        } else {
            findViewById<TextViewBrandon>(R.id.txtMessage).text = emptyMessage
        }
        findViewById<TextViewBrandon>(R.id.txtRetry).visibility = View.GONE
        findViewById<LinearLayout>(R.id.storeSearchEmpty_ll).visibility = View.GONE
        findViewById<TextView>(R.id.txtShopNow).visibility = View.GONE
    }

    /**
     * This works like showEmptyWithCustomImage but also paints the root pink_f3 and applies the
     * given font. Its empty-string fallback is error_general instead.
     */
    fun showEmptyWithCustomImageWithFont(
        emptyImage: Int = 0,
        emptyMessage: String? = "",
        customFont: Int = R.font.lato_regular
    ) {
        findViewById<FrameLayout>(R.id.errorViewMainLayout).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.normal_layout).visibility = View.VISIBLE
        this.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.errorLayout).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_search).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_search).setImageResource(emptyImage)
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<FrameLayout>(R.id.errorViewMainLayout).setBackgroundColor(
            ContextCompat.getColor(
                ctx,
                R.color.pink_f3
            )
        )
        // The font stays on txtMessage for later states.
        findViewById<TextViewBrandon>(R.id.txtMessage).typeface =
            Utils.getFont(ctx, customFont)

        if (emptyMessage != null && emptyMessage.isEmpty()) {
            findViewById<TextViewBrandon>(R.id.txtMessage).text =
                ctx.resources.getString(R.string.error_general)
        } else {
            findViewById<TextViewBrandon>(R.id.txtMessage).text = emptyMessage
        }
        findViewById<TextViewBrandon>(R.id.txtRetry).visibility = View.GONE
        findViewById<LinearLayout>(R.id.storeSearchEmpty_ll).visibility = View.GONE
        findViewById<TextView>(R.id.txtShopNow).visibility = View.GONE
    }


    /**
     * With isPayment = true, only normal_layout and paymentLayout change, and errorLayout and
     * progress_bar keep their earlier visibility. With false, the standard spinner shows and the
     * error content is hidden.
     */
    fun showLoading(isPayment: Boolean = false) {
        if (isPayment) {
            findViewById<FrameLayout>(R.id.normal_layout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.paymentLayout).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.paymentLayout).visibility = View.GONE
            findViewById<FrameLayout>(R.id.normal_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        }
        this.visibility = View.VISIBLE
    }

    /**
     * The root is always painted pink_f3 here, and that background stays for later states until
     * setErrorBackGround or another colour call changes it.
     */
    fun showLoadingColor(bgColor: Int = 0) {
        findViewById<FrameLayout>(R.id.errorViewMainLayout).setBackgroundColor(
            ContextCompat.getColor(
                ctx,
                R.color.pink_f3
            )
        )
        findViewById<ConstraintLayout>(R.id.paymentLayout).visibility = View.GONE
        findViewById<FrameLayout>(R.id.normal_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        this.visibility = View.VISIBLE
    }

    /**
     * The reset-filter text styled in init becomes visible here. No other method here hides it, so
     * it stays visible after later state changes.
     */
    fun showRestFilter(emptyMessage: String) {
        findViewById<FrameLayout>(R.id.errorViewMainLayout).visibility = View.VISIBLE
        this.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.normal_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.errorLayout).visibility = View.VISIBLE
        // The picture is not set here, so it keeps the drawable from an earlier call.
        findViewById<AppCompatImageView>(R.id.img_search).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.txtResetFilter).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.txtMessage).text = emptyMessage
        findViewById<TextViewBrandon>(R.id.txtRetry).visibility = View.GONE
        findViewById<LinearLayout>(R.id.storeSearchEmpty_ll).visibility = View.GONE
        findViewById<TextView>(R.id.txtShopNow).visibility = View.GONE
    }
}
