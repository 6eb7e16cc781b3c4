/*
 * Shows a floating news-feed button inflated from a layout. setData decides whether a server item
 * should appear for this Android build and country, and it routes taps to a screen chosen by the
 * item's more_info fields. Every constructor calls init, which inflates the layout into this
 * FrameLayout and builds the ViewHolder that the other methods read, so init must run before
 * anything else. popIn and popOut play pop animations and change visibility. popLeft and popRight
 * slide a view sideways and swap the cancel icon's arrow to match. hide and show switch only the
 * inner root layout, not this frame.
 */
package com.belvarel.soco.view

import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.ui.get_member.activity.GetMemberHomeActivity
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

class NewsFeedFloatingActionButton : FrameLayout {

    /**
     * Set in init from the view's context; because it is lateinit, any read before init throws.
     */
    private lateinit var ctx: Context
    /**
     * Holds the image and cancel-icon views that init finds in the inflated layout, so later calls
     * skip repeated lookups.
     */
    internal lateinit var viewHolder: ViewHolder
    private var flashId: String? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }


    /**
     * Inflating with this as the root attaches the layout's children directly to the frame, so the
     * ViewHolder can only find fab_Image and news_fab_cancel after this inflate call.
     */
    private fun init() {
        ctx = context
        inflate(ctx, R.layout.newsfeed_floating_acction_button, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Despite the pop-in animation, this is the exit path: the view ends up GONE once the
     * animation finishes.
     */
    fun popIn(myView: View) {
        val pop_in: Animation = AnimationUtils.loadAnimation(ctx, R.anim.pop_in)
        val animationSet2: AnimationSet = AnimationSet(true)
        animationSet2.addAnimation(pop_in)
        // Fill-after keeps the last animated frame on screen after the set ends, rather than
        // snapping back to the starting pose.
        animationSet2.setFillAfter(true)
        myView.startAnimation(animationSet2)
        pop_in.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Runs only when pop_in reaches its end, so the view stays visible for the whole
                // animation and is then removed from layout.
                myView.visibility = View.GONE;
            }
        })
    }

    /**
     * Entry path: the view is made VISIBLE as soon as pop_out starts, so the animation plays on a
     * view that is showing.
     */
    fun popOut(myView: View) {
        val pop_out: Animation = AnimationUtils.loadAnimation(ctx, R.anim.pop_out)
        val animationSet: AnimationSet = AnimationSet(true)
        animationSet.addAnimation(pop_out)
        animationSet.setFillAfter(true)
        myView.startAnimation(animationSet)
        pop_out.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                myView.visibility = View.VISIBLE

            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    fun popLeft(myView: View) {
        // The left arrow is shown once the button has slid back to its resting spot, pairing the
        // icon with the position set by scrollToLeft.
        viewHolder.fabCancel.setImageResource(R.drawable.ic_arrow_left)
        scrollToLeft(myView)
    }

    fun popRight(myView: View) {
        // The right arrow is shown while the button is pushed aside by scrollToRight, so the icon
        // points the way it would move back.
        viewHolder.fabCancel.setImageResource(R.drawable.ic_arrow_right_newsfeed)
        scrollToRight(myView)
    }

    private fun scrollToLeft(myView: View) {
        // Animates translationX back to 0 from wherever it is, over 80 ms, so repeated calls are
        // harmless once the view is at rest.
        ObjectAnimator.ofFloat(myView, "translationX", 0F).apply {
            duration = 80
            start()
        }
    }

    private fun scrollToRight(myView: View) {
        // Translation is in pixels. A view at 0 slides to 235 px right in 80 ms, and popLeft later
        // animates it back to 0.
        ObjectAnimator.ofFloat(myView, "translationX", 235F).apply {
            duration = 80
            start()
        }
    }

    fun hide() {
        // Only the inner root layout changes visibility, so this frame keeps its own visibility
        // and layout slot.
        findViewById<ConstraintLayout>(R.id.root_layout_newsfeed).visibility = View.GONE
    }

    fun show() {
        findViewById<ConstraintLayout>(R.id.root_layout_newsfeed).visibility = View.VISIBLE
    }

    /**
     * Shows the item's image only when every filter passes, otherwise hides the button. In either
     * case it then installs a tap handler that captures this data and replaces any handler set by
     * an earlier call.
     */
    fun setData(data: NewsFeedFlotingModel) {
        // The country flag picks which created_from value is accepted. The VN branch and the other
        // branch are otherwise identical.
        val isCountryVN = BaseApplication.prefHelper.isCountryVN()

        if (isCountryVN) {
            // Screen type must be exactly mobile-floating-android, so items meant for other
            // platforms or placements are filtered out here.
            if (!data.screen_type.isNullOrEmpty() && data.screen_type.equals("mobile-floating-android")) {
                if (!data.created_from.isNullOrEmpty() && data.created_from.equals("sociolla_vn")) {
                    // The first mobile_locations entry is compared case-sensitively, so
                    // "ios-newsfeed" hides the button but "IOS-newsfeed" would not.
                    if (!data.image.isNullOrEmpty() && !data.mobile_locations[0].equals(
                            "ios-newsfeed",
                            false
                        )
                    ) {
                        if (!data.image.isNullOrEmpty()) {
                            ImageUtils.setImageByUrl(context, viewHolder.fabImage, data.image)
                        }
                    } else {
                        // Looks up movable_view_newsfeed in this view's own tree, which includes
                        // the view itself, and hides it whenever the image or location check
                        // fails.
                        findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed).visibility = View.GONE
                    }
                } else {
                    findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed).visibility = View.GONE
                }
            } else {
                findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed).visibility = View.GONE
            }
        }else{
            if (!data.screen_type.isNullOrEmpty() && data.screen_type.equals("mobile-floating-android")) {
                // Outside VN, only items whose created_from equals the non-VN creator value are
                // accepted.
                if (!data.created_from.isNullOrEmpty() && data.created_from.equals("sociolla")) {
                    if (!data.image.isNullOrEmpty() && !data.mobile_locations[0].equals(
                            "ios-newsfeed",
                            false
                        )
                    ) {
                        if (!data.image.isNullOrEmpty()) {
                            ImageUtils.setImageByUrl(context, viewHolder.fabImage, data.image)
                        }
                    } else {
                        findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed).visibility = View.GONE
                    }
                } else {
                    findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed).visibility = View.GONE
                }
            } else {
                findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed).visibility = View.GONE
            }
        }



        // Opens the screen named by more_info's page type, falling back to the in-app browser
        viewHolder.fabImage.setOnClickListener {
            // Reads more_info when the tap happens, using the data object captured from the
            // setData call that installed this listener.
            val moreInfo = data.more_info
            if (moreInfo != null) {
                // Splits into three paths: a non-empty value_type uses the full page table, an
                // empty value_type uses a smaller table, and a missing page_type or null
                // value_type falls back to the partner page or the URL.
                if (!moreInfo.page_type.isNullOrEmpty() && moreInfo.value_type != null) {
                    if (!moreInfo.value_type.isNullOrEmpty()) {
                        if (moreInfo.page_type.equals("tactical_promo")) {
                            TacticalPromoActivity.start(ctx, moreInfo.value_type)
                        } else if (moreInfo.page_type.equals("partner_detail")) {
                            PartnerPromotionDetailNew.start(ctx, null, moreInfo.value_type)
                        } else if (moreInfo.page_type.equals("show_product")) {
                            // value_type must be decimal text here. For example, "512" becomes
                            // product id 512.
                            ProductDetailActivity.start(
                                ctx,
                                moreInfo.value_type.toString().toInt()
                            )
                        } else if (moreInfo.page_type.equals("egift")) {
                            EGiftCardContainerActivity.start(
                                ctx,
                                moreInfo.value_type.toString().toInt()
                            )
                        } else if (moreInfo.page_type.equals("product_by_promo_category")) {
                            // Promo-category and plain-category page types both go to
                            // CategoryPromoActivity with the same arguments, including the item's
                            // URL.
                            CategoryPromoActivity.start(ctx, moreInfo.value_type, data.url)
                        } else if (moreInfo.page_type.equals("product_by_manufacturer")) {
                            val intent = Intent();
                            intent.setClass(ctx, ShopBrandProfileActivity::class.java);
                            // The brand id is passed as the raw value_type text under the
                            // ARG_BRAND_ID extra.
                            intent.putExtra("ARG_BRAND_ID", moreInfo.value_type);
                            ctx.startActivity(intent);
                        } else if (moreInfo.page_type.equals("product_by_category")) {
                            CategoryPromoActivity.start(ctx, moreInfo.value_type, data.url)
                        } else if (moreInfo.page_type.equals("product_by_main_category")) {
                            // Opens the department screen with the fixed title "Shop", a zero, an
                            // empty string, a fresh Children and true, so only value_type comes
                            // from the item.
                            ShopByDepartmentDetailActivity1.start(
                                ctx,
                                "Shop",
                                moreInfo.value_type,
                                0,
                                "",
                                Children(),
                                true
                            )
                        } else if (moreInfo.page_type.equals("partner_page")) {
                            // The partner page ignores value_type and always opens the container
                            // screen.
                            val intent = Intent(ctx, PartnerPromotionContainerActivity::class.java)
                            ctx.startActivity(intent);
                        } else if (moreInfo.page_type.equals("landing_page")) {
                            val intent = Intent();
                            // Two fixed landing-page names open their dedicated screens with the
                            // name as an extra, and any other non-empty name goes to the generic
                            // landing screen.
                            if (moreInfo.value_type.equals("Sociolla Universe")) {
                                intent.setClass(ctx, LandingPageActivity::class.java);
                                intent.putExtra("landing_Page_name", moreInfo.value_type)
                                ctx.startActivity(intent);
                            } else if (moreInfo.value_type.equals("9 Reasons Why")) {
                                intent.setClass(ctx, LandingJanPageActivity::class.java);
                                intent.putExtra("landing_Page_name", moreInfo.value_type)
                                ctx.startActivity(intent);
                            } else if (!moreInfo.value_type.isNullOrEmpty()) {
                                LandingPageGenericActivity.start(ctx, moreInfo.value_type)
                            } else if (!data.url.isNullOrEmpty()) {
                                InAppBrowserActivity.start(context!!, data.url, "Example Store")
                            }
                        } else if (moreInfo.page_type.equals("great_mission_landing_page")) {
                            Utils.openCampaignPage(ctx, moreInfo.code, data.url)
                        } else if (moreInfo.page_type.equals("our_store")) {
                            SelectStoreActivity.start(ctx, true)
                        } else if (moreInfo.page_type.equals("store_promo_page_list")) {
                            SelectStoreActivity.start(ctx, false, null, true)
                        } else {
                            if (!data.url.isNullOrEmpty()) {
                                // Any page type not listed above falls back to the in-app browser
                                // when a URL exists. A missing activity is caught so the tap does
                                // nothing instead of crashing.
                                try {
                                    InAppBrowserActivity.start(
                                        context!!,
                                        data.url,
                                        "Example Store"
                                    )
                                } catch (e: ActivityNotFoundException) {
                                }

                            }
                        }
                    } else {
                        // Reached when value_type is empty. Here landing_page cannot match either
                        // fixed name, so it opens the browser if a URL is present.
                        if (moreInfo.page_type.equals("landing_page")) {
                            val intent = Intent();
                            if (moreInfo.value_type.equals("Sociolla Universe")) {
                                intent.setClass(ctx, LandingPageActivity::class.java);
                                intent.putExtra("landing_Page_name", moreInfo.value_type)
                                ctx.startActivity(intent);
                            } else if (moreInfo.value_type.equals("9 Reasons Why")) {
                                intent.setClass(ctx, LandingJanPageActivity::class.java);
                                intent.putExtra("landing_Page_name", moreInfo.value_type)
                                ctx.startActivity(intent);
                            } else if (!moreInfo.value_type.isNullOrEmpty()) {
                                LandingPageGenericActivity.start(ctx, moreInfo.value_type)
                            } else if (!data.url.isNullOrEmpty()) {
                                InAppBrowserActivity.start(context!!, data.url, "Example Store")
                            }
                        } else if (moreInfo.page_type.equals("great_mission_landing_page")) {
                            Utils.openCampaignPage(ctx, moreInfo.code, data.url)
                        } else if (moreInfo.page_type.equals("mgm-page")) {
                            GetMemberHomeActivity.start(ctx)
                        } else if (moreInfo.page_type.equals("promotion_landing_page")) {
                            // The promotion landing page opens PromotionPartnerActivity and
                            // ignores both value_type and the URL.
                            val intent = Intent(context, PromotionPartnerActivity::class.java)
                            context!!.startActivity(intent)

                        }
                    else if (moreInfo.page_type.equals("see_more_flash_sale_banner")) {
                        // Without a flashId the flash-sale screen shows the featured live sale.
                        FlashSaleActivity.start(ctx, flashId.orEmpty())
                       
                    }
                    }
                } else {
                    // When page_type is empty or value_type is null, only partner_page is
                    // honoured, and everything else falls back to the item's URL.
                    if (!moreInfo.page_type.isNullOrEmpty() && moreInfo.page_type.equals("partner_page")) {
                        val intent = Intent(ctx, PartnerPromotionContainerActivity::class.java)
                        ctx.startActivity(intent)
                    } else {
                        if (!data.url.isNullOrEmpty()) {
                            try {
                                InAppBrowserActivity.start(context!!, data.url, "Example Store")
                            } catch (e: ActivityNotFoundException) {
                            }

                        }
                    }
                }
            } else {
                // With no more_info at all, the tap opens the URL in the in-app browser, or does
                // nothing if there is no URL.
                if (!data.url.isNullOrEmpty()) {
                    InAppBrowserActivity.start(context!!, data.url, "Example Store")
                }
            }
        }
    }

    /**
     * Extends RecyclerView.ViewHolder only to keep view references; the casts expect both ids to
     * be AppCompatImageView in the inflated layout.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val fabImage: AppCompatImageView = view.findViewById(R.id.fab_Image) as AppCompatImageView
        val fabCancel: AppCompatImageView =
            view.findViewById(R.id.news_fab_cancel) as AppCompatImageView

    }

}
