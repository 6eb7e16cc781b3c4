/*
 * Renders one shop sub-mission as a card: every constructor calls init, which inflates a fixed
 * layout and caches its child views in a ViewHolder, and setData then fills those views from a
 * SubMission. setData also wires every click handler: shop-now navigation (gated by login and then
 * network), voucher copying, and two terms-and-conditions sheets. A completed mission shows its
 * voucher code and terms link. An incomplete one shows the shop button and, only when the goal is
 * 2, an achieved/goal counter with a progress image.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.GreatMissionActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.greatmission.SubMission
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.utils.StringUtils
import java.util.Locale

class GreatMissionShopSpecifCategoryView : FrameLayout {
    /**
     * Set once in init and used for system services, resources, navigation and casts to activity
     * types, so the view must be built with an activity context.
     */
    lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder

    /**
     * Filled only inside copyCodeFun; nothing else reads these two fields.
     */
    private var myClipboard: ClipboardManager? = null
    private var myClip: ClipData? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init(context)
    }

    /**
     * Copies whatever codeTv currently shows, which is the upper-cased voucher that setData writes
     * for a completed mission.
     */
    private fun copyCodeFun() {
        val codeNumber = viewHolder.codeTv.text
        // An empty code (voucher missing, or the mission not complete) copies nothing and shows no
        // message.
        if (codeNumber.isNotEmpty()) {
            myClipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            myClip = ClipData.newPlainText("text", viewHolder.codeTv.text)
            myClipboard!!.setPrimaryClip(myClip!!)
            // Casting ctx to GreatMissionActivity throws if the view is hosted elsewhere, because
            // relativeLL is looked up on that activity to anchor the confirmation.
            SnackBarUtils.onFailedwhiteText((ctx as GreatMissionActivity).findViewById(R.id.relativeLL), ctx.getString(R.string.great_mission_code_copy))
        }
    }

    /**
     * Borrows RecyclerView.ViewHolder only to hold the lookups; built with the whole FrameLayout,
     * so each findViewById searches the inflated layout once.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val shopCategoryPointsText: WebView = view.findViewById(R.id.shopCategoryPointsText)
        val shopCategoryViewIcon: AppCompatImageView = view.findViewById(R.id.shopCategoryViewIcon)
        val shopCategoryViewText: TextView = view.findViewById(R.id.shopCategoryViewText)
        val shopNowButton = view.findViewById(R.id.shopNowButton) as LinearLayout
        val shopNowButton1 = view.findViewById(R.id.shopNowButton1) as AppCompatButton
        val cardViewLL = view.findViewById(R.id.cardViewLL) as CardView

        val achievedTotalCountLL: LinearLayout = view.findViewById(R.id.achievedTotalCountLL)
        val achievedCount: TextView = view.findViewById(R.id.achievedCount)
        val totalCount: TextView = view.findViewById(R.id.totalCount)
        val progressbarStatus: AppCompatImageView = view.findViewById(R.id.progressbarStatus)

        val vouherCodeLayout = view.findViewById(R.id.vouherCodeLayout) as LinearLayout
        val syaratTv = view.findViewById(R.id.syaratTv) as TextView
        /**
         * The cast fails at construction if copy_text in the layout is not a TextViewBrandon.
         */
        val copyText = view.findViewById(R.id.copy_text) as TextViewBrandon
        val codeTv = view.findViewById(R.id.code_tv) as TextView
        val copyCodeLL = view.findViewById(R.id.copyCodeLL) as LinearLayout
    }

    /**
     * Only an achieved value of exactly 1 picks the status_1 image; 0, 2 or null all fall back to
     * the default image.
     */
    private fun setProgressBarOfDailyCheckin(achieved: Int?) {
        if (achieved == 1) {
            viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_shop_progress_bar_status_1)
        } else {
            viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_shop_progress_bar_status)
        }
    }

    fun init(context: Context) {
        ctx = context
        // Passing this as the root attaches the inflated layout as this FrameLayout's child, which
        // the ViewHolder below depends on.
        FrameLayout.inflate(context, R.layout.greate_mission_shop_specific_category_view, this)
        // Defaults to full width and wrapped height; a parent that adds the view with its own
        // params overrides this.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    /**
     * Value is in pixels. It replaces the card's params outright, so any earlier width, height or
     * other margins on cardViewLL are lost.
     */
    fun marginTop(value: Int){
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(0, value, 0, 0)
        viewHolder.cardViewLL.layoutParams = params
    }


    @SuppressLint("SetTextI18n")
    fun setData(shopCategorySubMission: SubMission) {
        viewHolder.shopCategoryViewText.text = shopCategorySubMission.name
        // Each setData call replaces this listener. A logged-out user is sent to the login flow
        // and nothing else runs.
        viewHolder.shopNowButton1.setOnClickListener{
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    ctx, true,
                    "march_mission"
                )
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkConnected(ctx)) {
                // Prefer the brand profile, then the category page, otherwise close the screen
                if (!shopCategorySubMission.brands.isNullOrEmpty() && shopCategorySubMission.brands!![0] != null) {
                    ShopBrandProfileActivity.start(
                        activity = ctx,
                        brandId = shopCategorySubMission.brands!![0].id!!,
                    )
                }else{
                    // With no brands, the first category's id and name are used and must be
                    // non-null. With neither brands nor categories, ctx must be an
                    // AppCompatActivity for finish.
                    if (!shopCategorySubMission.categories.isNullOrEmpty()) {
                        ShopByDepartmentDetailActivity1.start(
                            ctx,
                            "Shop",
                            shopCategorySubMission.categories!![0].id!!,
                            0,
                            shopCategorySubMission.categories!![0].name!!,
                            Children(),
                            true
                        )
                    }else{
                        (ctx as AppCompatActivity).finish()
                    }
                }

            } else {
                Utils.showToast(ctx, ctx.resources?.getString(R.string.connection_error))
            }
        }
        // A null description leaves the WebView with whatever it showed before.
        if (shopCategorySubMission.description!=null) {
            StringUtils.descriptionInWebviewWithImage(viewHolder.shopCategoryPointsText,
                shopCategorySubMission.description!!)
        }

        // Returning true consumes the long press, so the WebView starts no text-selection mode;
        // together with the next line, long presses do nothing.
        viewHolder.shopCategoryPointsText.setOnLongClickListener(View.OnLongClickListener { return@OnLongClickListener true })

        viewHolder.shopCategoryPointsText.isLongClickable = false

        // Throws if is_complete is null.
        if (shopCategorySubMission.is_complete!!) {
            viewHolder.shopCategoryViewIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx, R.drawable.ic_icon_shop_active
                )
            )
            viewHolder.progressbarStatus.visibility = View.GONE
            viewHolder.achievedTotalCountLL.visibility = View.GONE
            viewHolder.shopNowButton.visibility = View.GONE
            viewHolder.vouherCodeLayout.visibility = View.VISIBLE
            viewHolder.syaratTv.visibility = View.VISIBLE

            // Locale.ROOT keeps the upper-casing independent of the device language. A missing
            // reward or voucher sets null, which shows as empty and disables copying.
            viewHolder.codeTv.text =
                shopCategorySubMission.reward_per_action?.assigned_voucher?.uppercase(Locale.ROOT)

        } else {
            viewHolder.shopCategoryViewIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx, R.drawable.ic_icon_shop_nonactive
                )
            )
            viewHolder.shopNowButton.visibility = View.VISIBLE
            viewHolder.vouherCodeLayout.visibility = View.GONE
            viewHolder.syaratTv.visibility = View.GONE

            // Example: goal 2, achieved 1 gives achievedCount "1", totalCount "/2 " and the
            // status_1 image. Goals other than 2 hide the counter.
            when (shopCategorySubMission.goal) {
                2 -> {
                    viewHolder.totalCount.text =
                        "/" + "${shopCategorySubMission.goal}" + " "
                    viewHolder.achievedCount.text = "${shopCategorySubMission.achieved}"
                    setProgressBarOfDailyCheckin(shopCategorySubMission.achieved)
                    viewHolder.achievedTotalCountLL.visibility = View.VISIBLE
                    viewHolder.progressbarStatus.visibility = View.VISIBLE

                }

                else -> {
                    // Hidden explicitly so a reused view does not keep the counter from an earlier
                    // mission.
                    viewHolder.achievedTotalCountLL.visibility = View.GONE
                    viewHolder.progressbarStatus.visibility = View.GONE
                }
            }

        }

        viewHolder.copyCodeLL.setOnClickListener {
            copyCodeFun()
        }

        // Uses the reward's own terms; syaratTv is visible only for completed missions, and null
        // or empty terms open nothing.
        viewHolder.syaratTv.setOnClickListener {
            if (!shopCategorySubMission.reward_per_action?.tnc.isNullOrEmpty()) {
                GreatMissionTermsAndConditionBottomSheet.show(ctx, shopCategorySubMission.reward_per_action?.tnc)
            }
        }

        // Tapping anywhere on the card shows the mission-level terms instead, again only when they
        // are non-empty.
        viewHolder.cardViewLL.setOnClickListener {
            if (!shopCategorySubMission.tnc.isNullOrEmpty()) {
                GreatMissionTermsAndConditionBottomSheet.show(ctx, shopCategorySubMission.tnc)
            }
        }
    }
}
