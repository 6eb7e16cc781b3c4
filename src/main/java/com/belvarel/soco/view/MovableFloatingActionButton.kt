/*
 * A draggable promotional button: a FrameLayout that inflates a layout holding a promotion image
 * and a cancel icon. setData binds one ExclusiveDailyPojo, choosing the image, wiring the cancel
 * icon to an EventBus close event, and installing a click handler that picks a screen from
 * more_info's page_type and value_type, falling back to the promo url in the in-app browser.
 * onTouch lets the user drag the button inside its parent's bounds and turns a near-stationary
 * touch into performClick. popIn and popOut animate a given view and switch its visibility.
 * setFlashId supplies the id read by the flash-sale route at click time.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.PromotionPartnerActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus

// Draggable floating button showing an exclusive daily promotion
class MovableFloatingActionButton : FrameLayout, View.OnTouchListener {
    /**
     * Every constructor runs init, so ctx and viewHolder are ready before setData or the animation
     * helpers are called.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Assigned in init; any read before init throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context
    /**
     * Offset from the view's position to the finger's raw position at ACTION_DOWN, so the view
     * keeps the same spot under the finger while dragging.
     */
    private var dX = 0f
    private var dY = 0f
    /**
     * Raw touch-down coordinates, kept to measure the total travel at ACTION_UP.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Movement threshold in raw screen pixels: a release 6 px right and 4 px down counts as a
     * click, while 12 px right counts as a drag.
     */
    private val clickDrag = 10f
    /**
     * Read only by the see_more_flash_sale_banner route, when the click happens.
     */
    private var flashId: String? = null
    private fun init() {
        ctx = context
        // Attaches the layout to this view, so the ViewHolder's findViewById calls find fab_image
        // and fab_cancel.
        inflate(context, R.layout.movabale_floating_acction_button, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Each call replaces the earlier listeners. The click handler goes on the passed view, while
     * the touch listener goes on this button.
     */
    fun setData(data: ExclusiveDailyPojo, view: MovableFloatingActionButton) {
        // Only posts CLOSE_FLOATING_ICON; the button does not hide itself here.
        viewHolder.fabCancel.setOnClickListener {
            EventBus.getDefault().post(MessageEvent(MessageEvent.CLOSE_FLOATING_ICON, true))
        }
        if (!data.images.isNullOrEmpty()) {
            // Only the first image of type mobile_web is shown; without one, the image view is
            // left as it was.
            val images = data.images?.filter { it.type == "mobile_web" }
            if (images != null && images.isNotEmpty()) {
                ImageUtils.setImageByUrl(context, viewHolder.fabImage, images[0].url)
            }
        }
        setOnTouchListener(this)
        view.setOnClickListener {
            // Analytics are sent only when all five of these fields are non-null; position and
            // more_info may still be null.
            if (data.title != null && data.location != null && data.url != null && data.start_date != null && data.end_date != null) {
                MixPanelEvent.SetUserAttributes.sendBannerClickDetails(data.title, data.location, data.url, data.position, data.start_date, data.end_date)
                FirebaseAnalyticsHelper.getInstance().sendCampaignClickEventToGA4(data.more_info?.promo_slug, data.location, data.more_info?.promo_name, data.url)
            }
            // Without more_info there is nothing to route on, so a non-empty url opens in the
            // in-app browser titled Beauty Shop, and an empty url does nothing.
            if (data.more_info == null) {
                if (data.url.isNullOrEmpty()) return@setOnClickListener
                InAppBrowserActivity.start(context, data.url, "Beauty Shop")
                return@setOnClickListener
            }
            val pageType: String? = data.more_info?.page_type
            val valueType: String? = data.more_info?.value_type
            val pageTab: String? = data.more_info?.page_tab
            // Reached when page_type is empty or value_type is null. Only page_type partner_page
            // opens the partner container; any other value uses the url. For example,
            // tactical_promo with a null value_type opens the url.
            if (pageType.isNullOrEmpty() || data.more_info?.value_type == null) {
                if (pageType.isNullOrEmpty() || pageType != "partner_page") {
                    if (data.url.isNullOrEmpty()) return@setOnClickListener
                    // A missing browser activity is swallowed, so the click just does nothing.
                    try {
                        InAppBrowserActivity.start(context, data.url, "Beauty Shop")
                    } catch (exc: ActivityNotFoundException) {
                        //no-op
                    }
                    return@setOnClickListener
                }
                val i = Intent(ctx, PartnerPromotionContainerActivity::class.java)
                ctx.startActivity(i)
                return@setOnClickListener
            }
            // Here value_type is non-null. A non-empty value selects this branch, and an empty one
            // selects the else branch below.
            if (!valueType.isNullOrEmpty()) {
                when (pageType) {
                    "landing_page" -> {
                        val intent = Intent()
                        // Two landing names have dedicated screens; any other non-empty name goes
                        // to the generic landing page, with the name passed as extra or argument.
                        when (valueType) {
                            "Sociolla Universe" -> {
                                intent.setClass(ctx, LandingPageActivity::class.java)
                                intent.putExtra("landing_Page_name", valueType)
                                ctx.startActivity(intent)
                            }
                            "9 Reasons Why" -> {
                                intent.setClass(ctx, LandingJanPageActivity::class.java)
                                intent.putExtra("landing_Page_name", valueType)
                                ctx.startActivity(intent)
                            }
                            else ->
                                if (!data.more_info?.value_type.isNullOrEmpty()) {
                                    LandingPageGenericActivity.start(ctx, valueType)
                                } else {
                                    if (!data.url.isNullOrEmpty()) {
                                        InAppBrowserActivity.start(context, data.url, "Beauty Shop")
                                    }
                                }
                        }
                    }
                    "great_mission_landing_page" -> Utils.openCampaignPage(ctx, data.more_info?.code, data.url)
                    "tactical_promo" -> TacticalPromoActivity.start(ctx, data.more_info?.value_type ?: "")
                    "partner_detail" -> PartnerPromotionDetailNew.start(ctx, null, data.more_info?.value_type)
                    "show_product" -> ProductDetailActivity.start(ctx, data.more_info?.value_type?.toInt() ?: 0)
                    "egift" -> EGiftCardContainerActivity.start(ctx, data.more_info?.value_type?.toInt() ?: 0)
                    "partner_page" -> {
                        val intent = Intent(ctx, PartnerPromotionContainerActivity::class.java)
                        ctx.startActivity(intent)
                    }
                    "product_by_promo_category" -> CategoryPromoActivity.start(ctx, data.more_info?.value_type ?: "", data.url)
                    "product_by_manufacturer" -> ShopBrandProfileActivity.start(ctx, data.more_info?.value_type, when (pageTab) {
                        "product" -> 1
                        "promo" -> 2
                        else -> 0
                    })
                    "product_by_category" -> CategoryPromoActivity.start(ctx, data.more_info?.value_type ?: "", data.url)
                    "product_by_main_category" -> ShopByDepartmentDetailActivity1.start(ctx, "Shop", data.more_info?.value_type, 0, "", Children(), true)
                    "our_store" -> SelectStoreActivity.start(ctx, true)
                    "store_promo_page_list" -> SelectStoreActivity.start(ctx, false, null, true)
                    else -> {
                        if (!data.url.isNullOrEmpty()) {
                            try {
                                InAppBrowserActivity.start(context, data.url, "Beauty Shop")
                            } catch (exc: ActivityNotFoundException) {
                                //no-op
                            }
                        }
                    }
                }
            } else {
                // Handles an empty value_type, so landing_page can only reach its url fallback
                // here. Page types not listed below do nothing.
                when (pageType) {
                    "landing_page" -> {
                        val intent = Intent()
                        when (valueType) {
                            "Sociolla Universe" -> {
                                intent.setClass(ctx, LandingPageActivity::class.java)
                                intent.putExtra("landing_Page_name", valueType)
                                ctx.startActivity(intent)
                            }
                            "9 Reasons Why" -> {
                                intent.setClass(ctx, LandingJanPageActivity::class.java)
                                intent.putExtra("landing_Page_name", valueType)
                                ctx.startActivity(intent)
                            }
                            else ->
                                if (!data.more_info?.value_type.isNullOrEmpty()) {
                                    LandingPageGenericActivity.start(ctx, valueType!!)
                                } else {
                                    if (!data.url.isNullOrEmpty()) {
                                        InAppBrowserActivity.start(context, data.url, "Beauty Shop")
                                    }
                                }
                        }
                    }
                    "great_mission_landing_page" -> Utils.openCampaignPage(ctx, data.more_info?.code, data.url)
                    "promotion_landing_page" -> {
                        context.startActivity(Intent(context, PromotionPartnerActivity::class.java))
                    }
                    "see_more_flash_sale_banner" -> {
                        // Needs setFlashId to have given a non-empty id first; otherwise the click
                        // does nothing.
                        if (!flashId.isNullOrEmpty()) {
                            FlashSaleActivity.start(ctx, flashId!!)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // The margins set the drag bounds, so the view cannot come closer than its margins to the
        // parent's edges.
        val layoutParams = view.layoutParams as MarginLayoutParams
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                // Example: with view.x 100 and rawX 300, dX is -200, so a later rawX of 350 puts
                // the view at x 150.
                dX = view.x - downRawX
                dY = view.y - downRawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val viewWidth = view.width
                val viewHeight = view.height
                val viewParent = view.parent as View
                val parentWidth = viewParent.width
                val parentHeight = viewParent.height
                var newX = motionEvent.rawX + dX
                newX = max(layoutParams.leftMargin.toFloat(), newX)
                // Clamps to the parent: with parent width 1080, view width 150 and right margin
                // 20, newX can reach at most 910; with left margin 16, it is at least 16.
                newX = min((parentWidth - viewWidth - layoutParams.rightMargin).toFloat(), newX)
                var newY = motionEvent.rawY + dY
                newY = max(layoutParams.topMargin.toFloat(), newY)
                newY = min((parentHeight - viewHeight - layoutParams.bottomMargin).toFloat(), newY)
                // A zero-duration animation of x and y moves the view at once by changing its
                // translation; its layout position stays the same.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start()
                return true
            }
            MotionEvent.ACTION_UP -> {
                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY
                val upDX = upRawX - downRawX
                val upDY = upRawY - downRawY
                // A release within clickDrag on both axes becomes a click on this button, and the
                // result of performClick is returned. A longer move is consumed as a drag and
                // fires no click.
                return if (abs(upDX) < clickDrag && abs(upDY) < clickDrag) { // it is a click
                    performClick()
                } else { // otherwise drag
                    true
                }
            }
        }
        // Actions other than DOWN, MOVE and UP, such as ACTION_CANCEL, go to this view's default
        // touch handling.
        return super.onTouchEvent(motionEvent)
    }

    /**
     * Plays pop_in on myView. fillAfter holds the last frame, and the listener on the loaded
     * animation sets the view GONE in onAnimationEnd.
     */
    fun popIn(myView: View) {
        val anim = AnimationUtils.loadAnimation(ctx, R.anim.pop_in)
        val s = AnimationSet(true)
        s.addAnimation(anim)
        s.fillAfter = true
        myView.startAnimation(s)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                myView.visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Plays pop_out on myView, and its listener makes the view VISIBLE in onAnimationStart, so the
     * view appears as the animation begins.
     */
    fun popOut(myView: View) {
        val anim = AnimationUtils.loadAnimation(ctx, R.anim.pop_out)
        val s = AnimationSet(true)
        s.addAnimation(anim)
        s.fillAfter = true
        myView.startAnimation(s)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                myView.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Reuses RecyclerView.ViewHolder only to look up and hold the two inflated child views once,
     * in init.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val fabImage: AppCompatImageView = view.findViewById(R.id.fab_image)
        val fabCancel: AppCompatImageView = view.findViewById(R.id.fab_cancel)
    }

    /**
     * Stored, not applied, so it may be called before or after setData, as long as it comes before
     * the click.
     */
    fun setFlashId(id: String?) {
        flashId = id
    }
}
