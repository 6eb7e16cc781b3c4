/*
 * Fills an overflow menu that sits inside a popup window and sends each menu entry to a screen, a
 * share link or a report or block sheet. The constructors inflate the layout and bind its rows
 * through ViewHolder. Callers then pass the popup with setPopup and the viewed user with
 * setUserId, and call setData to choose which rows show and to attach click handlers.
 * setBlockShown toggles the block row on its own. The own-profile check reads userName when
 * setData runs, while click handlers read userId, userName and mPopup when tapped, so setUserId
 * has to come before setData.
 */
package com.belvarel.soco.ui.reportuser.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.belvarel.soco.R
import com.belvarel.soco.activity.DeptActivity1
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.reportuser.fragment.BlockUserBottomSheet
import com.belvarel.soco.ui.reportuser.fragment.ReportUserBottomSheet
import com.belvarel.soco.ui.shop.activity.ShopByBrandActivity
import com.belvarel.soco.ui.wishlistCollection.activity.WishListCollectionActivity
import com.belvarel.soco.view.TextViewBrandon

class UserReportMenu : FrameLayout {
    /**
     * Kept from init so the click handlers can build intents and start activities after
     * construction.
     */
    private var ctx: Context? = null
    private var viewHolder: ViewHolder? = null
    /**
     * Every handler dismisses through a safe call, so before setPopup is called a tap still
     * navigates but leaves the popup open.
     */
    private var mPopup: PopupWindow? = null
    /**
     * Both stay null until setUserId is called; report and block pass userId as it stands,
     * possibly null.
     */
    private var userId: String? = null
    private var userName: String? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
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
     * All three constructors share this. It inflates user_report_menu with this view as parent, so
     * the rows become children of this FrameLayout, and only after that can ViewHolder find them
     * by id.
     */
    private fun init(context: Context) {
        ctx = context
        View.inflate(context, R.layout.user_report_menu, this)
        viewHolder = ViewHolder(this)

    }

    /**
     * Looks each row up once; the fields are non-null types, so the layout must contain every id
     * used here.
     */
    inner class ViewHolder(view: View) {
        var mLinearBackToHomeMenuTimeline: LinearLayout
        var mLinearShopByCategoryTimeline: LinearLayout
        var mLinearShopByBrandMenuTimeline: LinearLayout
        var mLinearSavedProductMenuTimeline: LinearLayout
        var mLinearShareMenuTimeline: LinearLayout
        var mLinearReportMenuTimeline: LinearLayout
        var mLinearBlockMenuTimeline: LinearLayout
        var frameLayout: FrameLayout
        var baseLayout: LinearLayout
        var textShare: TextViewBrandon

        init {
            mLinearBackToHomeMenuTimeline =
                view.findViewById(R.id.linear_back_to_home_menu_timeline)
            mLinearShopByCategoryTimeline =
                view.findViewById(R.id.linear_shop_by_category_timeline)
            mLinearShopByBrandMenuTimeline =
                view.findViewById(R.id.linear_shop_by_brand_menu_timeline)
            mLinearSavedProductMenuTimeline =
                view.findViewById(R.id.linear_saved_product_menu_timeline)
            mLinearShareMenuTimeline = view.findViewById(R.id.linear_share_menu_timeline)
            mLinearReportMenuTimeline = view.findViewById(R.id.linear_report_menu_timeline)
            mLinearBlockMenuTimeline = view.findViewById(R.id.block_menu)
            frameLayout = view.findViewById(R.id.frameLayout)
            baseLayout = view.findViewById(R.id.base_layout)
            textShare = view.findViewById(R.id.text_share)
        }
    }

    /**
     * Every argument has a default, so setData() alone gives the shopping menu with no share row.
     * Each call replaces the earlier click listeners, and the lambdas capture this call's
     * arguments.
     */
    fun setData(
        deeplinkType: String = "",
        productid: String = "",
        activityName: String = "",
        productName: String = "",
        urlsociolla: String = "",
        otherUserProfile: Boolean = false,
    ) {
        // Profile mode renames the share entry to share_profile and removes the three shopping
        // rows; the own-profile check below then decides whether report shows.
        if (otherUserProfile) {
            viewHolder?.mLinearReportMenuTimeline?.visibility = View.VISIBLE
            viewHolder?.textShare?.text = resources.getString(R.string.share_profile)
            viewHolder?.mLinearShopByCategoryTimeline?.visibility = View.GONE
            viewHolder?.mLinearShopByBrandMenuTimeline?.visibility = View.GONE
            viewHolder?.mLinearSavedProductMenuTimeline?.visibility = View.GONE
            // The report entry is hidden on the user's own profile
            if (userName != null && BaseApplication.prefHelper.username.equals(userName, true)) {
                viewHolder?.mLinearReportMenuTimeline?.visibility = View.GONE
            } else {
                viewHolder?.mLinearReportMenuTimeline?.visibility = View.VISIBLE
            }

        } else {
            // Non-profile mode hides report and brings the shopping rows back, so switching modes
            // between calls leaves no stale visibility.
            viewHolder?.mLinearReportMenuTimeline?.visibility = View.GONE
            viewHolder?.textShare?.text = resources.getString(R.string.share)
            viewHolder?.mLinearShopByCategoryTimeline?.visibility = View.VISIBLE
            viewHolder?.mLinearShopByBrandMenuTimeline?.visibility = View.VISIBLE
            viewHolder?.mLinearSavedProductMenuTimeline?.visibility = View.VISIBLE
        }

        viewHolder?.mLinearBackToHomeMenuTimeline?.setOnClickListener {
            mPopup?.dismiss()
            val intent = Intent(ctx, SocoActivity::class.java)
            // CLEAR_TOP with NEW_TASK brings back an existing SocoActivity and drops the
            // activities above it, instead of stacking another home screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ctx?.startActivity(intent)
        }

        viewHolder?.mLinearShopByCategoryTimeline?.setOnClickListener {
            val intent = Intent(ctx, DeptActivity1::class.java)
            intent.putExtra("comingFrom", "Shop")
            ctx?.startActivity(intent)
            mPopup?.dismiss()
        }

        viewHolder?.mLinearShopByBrandMenuTimeline?.setOnClickListener {
            val intent = Intent(ctx, ShopByBrandActivity::class.java)
            intent.putExtra("brands", "brands")
            ctx?.startActivity(intent)
            mPopup?.dismiss()
        }

        viewHolder?.mLinearSavedProductMenuTimeline?.setOnClickListener {
            // Guests get the login handling tagged wishlist and the popup stays open; only
            // logged-in users reach the collection screen.
            if (!BaseApplication.prefHelper.isLoggedIn) {
                BaseApplication.prefHelper
                    .handleUserNotLoggedIn(ctx!!, "wishlist")
            } else {
                val intent = Intent(ctx, WishListCollectionActivity::class.java)
                ctx?.startActivity(intent)
                mPopup?.dismiss()
            }

        }

        // An empty deeplinkType, which is the default, means there is nothing to share, so the row
        // is hidden and its handler below cannot be tapped.
        if (deeplinkType.isEmpty()) {
            viewHolder?.mLinearShareMenuTimeline?.visibility = View.GONE
        } else {
            viewHolder?.mLinearShareMenuTimeline?.visibility = View.VISIBLE
        }

        // Builds the share deeplink matching the kind of page being shown
        viewHolder?.mLinearShareMenuTimeline?.setOnClickListener {
            // detail_page, promotion and the two campaign names are compared ignoring case, while
            // skin_care_concern, IN_APP_BROWSER and OtherProfile must match exactly; for example,
            // in_app_browser falls through to generateDeeplinkUrl.
            if (deeplinkType.equals("detail_page", ignoreCase = true))
                Utils.generateDeeplinkProductDetails(
                    context, deeplinkType, productid,
                    productName, urlsociolla
                )
            else
                if (deeplinkType.equals("NATIVECAMPAIGN", ignoreCase = true) || deeplinkType.equals(
                        "ShopCampaign",
                        ignoreCase = true
                    ) || deeplinkType == "skin_care_concern") {
                    Utils.generateDeeplinkLandingPageGenericUrl(
                        context,
                        deeplinkType,
                        productid,
                        urlsociolla
                    )
                } else if (deeplinkType.equals("promotion", ignoreCase = true))
                    Utils.generateDeeplinkCategoryPromoUrl(
                        context,
                        deeplinkType,
                        productid,
                        activityName,
                        productName,
                        urlsociolla
                    ) else if (deeplinkType == "IN_APP_BROWSER")
                        Utils.generateDeeplinkInAppBrowserUrl(
                            context,
                            deeplinkType,
                            productid,
                            activityName,
                            urlsociolla
                        ) else if (deeplinkType == "OtherProfile") {
                        // If userId or userName is still null, no link is generated, but the popup
                        // is still dismissed below.
                        if (userId != null && userName != null) Utils.generateDeeplinkOtherProfileUrl(
                            context,
                            deeplinkType,
                            userId!!,
                            userName!!
                        )
                    } else
                        Utils.generateDeeplinkUrl(context, deeplinkType)
            // Runs after whichever branch was taken, including the one where nothing was shared.
            mPopup?.dismiss()
        }

        viewHolder?.mLinearReportMenuTimeline?.setOnClickListener {
            // Report and block both require login. Guests get the login handling tagged profile
            // and the popup stays open.
            if (BaseApplication.prefHelper.isLoggedIn) {
                ReportUserBottomSheet.show(ctx, userId)
                mPopup?.dismiss()
            } else {
                BaseApplication.prefHelper
                    .handleUserNotLoggedIn(context, true, "profile")
            }
        }

        viewHolder?.mLinearBlockMenuTimeline?.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn) {
                BlockUserBottomSheet.show(ctx, userId)
                mPopup?.dismiss()
            } else {
                BaseApplication.prefHelper
                    .handleUserNotLoggedIn(context, true, "profile")
            }
        }

    }

    /**
     * setData never changes the block row, so its visibility depends only on this call and stays
     * as the layout sets it until this is called.
     */
    fun setBlockShown(blockShown: Boolean) {
        if (blockShown) {
            viewHolder?.mLinearBlockMenuTimeline?.visibility = View.VISIBLE
        } else {
            viewHolder?.mLinearBlockMenuTimeline?.visibility = View.GONE
        }
    }

    fun setPopup(mPopup: PopupWindow) {
        this.mPopup = mPopup
    }

    /**
     * The own-profile check in setData reads these values when setData runs; the share, report and
     * block handlers read them when tapped.
     */
    fun setUserId(userId: String, userName: String) {
        this.userId = userId
        this.userName = userName
    }
}
