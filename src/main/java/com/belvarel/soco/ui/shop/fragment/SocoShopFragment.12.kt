package com.belvarel.soco.ui.shop.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.FlashSaleInterface
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.RevampTitleContent
import com.belvarel.soco.view.RootSaleCustomLayout
import com.belvarel.soco.view.RootShopCustomLayout
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.VoucherCodeFreeShippingView
import java.util.concurrent.TimeUnit

/**
 * Shows the flash-sale header and the flexible-banner title from banner data, and formats the sale
 * countdown into one view per digit.
 */
class SocoShopFragment : BaseFragment(), FlashSaleInterface, VoucherCodeFreeShippingView.ClickListener {

    private lateinit var ctx: Context
    private var allBannerData: AllBannerData? = null

    /**
     * Uses only the first promotion. With an empty list, or when offline, the default background
     * and the text title are shown.
     */
    @SuppressLint("RestrictedApi")
    private fun setFlashSaleBackground(promotion: MutableList<ShopPromotion>) {
        if (promotion.isNotEmpty()) {
           var check_images =promotion.isNotEmpty()
            if(check_images){
                if (promotion[0].images != null && promotion[0].images!!.isNotEmpty()) {
                    if (NetworkUtils.isNetworkConnected(ctx)) {
                        // Images are scanned in order. Every entry before the first
                        // "banner_link_apps" one resets the background to the default. If no entry
                        // has that type, the default is left in place.
                        for (i in promotion[0].images!!.indices) {
                            if (promotion[0].images!![i].type.equals("banner_link_apps")) {
                                if (promotion[0].images!![i].url != null && promotion[0].images!![i].url!!.isNotEmpty()) {
                                    // Only the first "banner_link_apps" image is loaded. If its
                                    // url is null or empty, the background keeps whatever earlier
                                    // entries set.
                                    bitmapFromUrl(promotion[0].images!![i].url!!)
                                }
                                // Stops at the first match, so later "banner_link_apps" entries
                                // are never used.
                                break

                            } else {
                                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                                    .findViewById<ImageView>(R.id.bg).setImageResource(R.drawable.flash_sale_default_background)
                            }
                        }
                    } else {
                        // Offline, no url is fetched, and the bundled default background is shown
                        // instead.
                        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                            .findViewById<ImageView>(R.id.bg).setImageResource(R.drawable.flash_sale_default_background)
                    }
                } else {
                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                        .findViewById<ImageView>(R.id.bg).setImageResource(R.drawable.flash_sale_default_background)
                }
            }else{
                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                    .findViewById<ImageView>(R.id.bg).setImageResource(R.drawable.flash_sale_default_background)
            }



//set Text Banner View
            if (promotion.isNotEmpty()) {
                if (promotion[0].images != null && promotion[0].images!!.isNotEmpty()) {
                    if (NetworkUtils.isNetworkConnected(ctx)) {
                        // Looks for the title image separately from the background image, by its
                        // own type "banner_link_apps_title".
                        val bannerTitleImage= promotion[0].images?.filter {
                            it.type == "banner_link_apps_title"
                        }

                        // The image title and the text title are mutually exclusive. Every branch
                        // below shows exactly one of them.
                        if (!bannerTitleImage.isNullOrEmpty()) {
                            if (bannerTitleImage[0].url != null) {
                                Log.e("Andorid:","check 1")
                                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(true)
                                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(false)
                                // Loads the first matching title url into the sale title view,
                                // with the flash-sale icon as placeholder.
                                ImageUtils.showImageWithCacheCustomPlaceHolder(
                                    ctx,
                                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).viewHolder.tvFalshSales,
                                    bannerTitleImage[0].url!!,R.drawable.ic_falsh_sale_icon
                                )

                            } else {
                                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(false)
                                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(true)
                                Log.e("Andorid:","check 2")
                            }
                        } else {
                            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(false)
                            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(true)
                            Log.e("Andorid:","check 2")
                        }
                    } else {
                        // Offline falls back to the text title, matching the default background
                        // chosen above.
                        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(false)
                        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(true)
                        Log.e("Andorid:","check 4")
                    }

                } else {
                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(false)
                    requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(true)
                    Log.e("Andorid:","check 4")
                }
            }else{
                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(false)
                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(true)
                Log.e("Andorid:","check 4")
            }

        } else {
            // An empty promotion list resets both the background and the title. Together these two
            // halves set every view this method touches.
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<ImageView>(R.id.bg).setImageResource(R.drawable.flash_sale_default_background)
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleImageView(false)
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).setFlashSaleTextView(true)
            Log.e("Andorid:","check 5")
        }
    }

    /**
     * Replaces nav's layout params with new FrameLayout params: full width, wrap height and an 8dp
     * bottom margin. Any margins set earlier are dropped, and nav is expected to sit in a
     * FrameLayout.
     */
    private fun setMarginBottom12(nav: LinearLayout) {
        val frameLayoutParam = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        frameLayoutParam.setMargins(0, 0, 0, Utils.dp2px(8f))

        nav.layoutParams = frameLayoutParam
    }

    /**
     * Same as the bottom variant, but the 8dp margin goes on top, and all other margins become
     * zero.
     */
    private fun setMarginTop12(nav: LinearLayout) {
        val frameLayoutParam = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        frameLayoutParam.setMargins(0, Utils.dp2px(8f), 0, 0)

        nav.layoutParams = frameLayoutParam
    }


    /**
     * Sets the generic error message and stops the pull-to-refresh spinner if it is running.
     */
    private fun setStatus() {

        requireView().findViewById<ErrorView>(R.id.errorViewShop).setErrorMessage(ctx.getString(R.string.error_general))

        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayoutShop)?.isRefreshing == true)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayoutShop)?.isRefreshing =
                false
    }

    /**
     * res is a color resource id. Window.statusBarColor only exists from API 21, so older devices
     * keep their status bar color.
     */
    private fun setStatusColor(res: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.statusBarColor = ContextCompat.getColor(ctx, res)
        }
    }

    /**
     * Splits the remaining time into hh, mm and ss, one character per view. For example, 3,723,000
     * ms gives hours 1, minutes 62, remaining minutes 62 - 60 = 2, and seconds 3723 - 3720 = 3,
     * shown as 0 1 : 0 2 : 0 3.
     */
    fun setTimerText(millisUntilFinished: Long, hasStarted: Boolean) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val remainingMinutes = minutes - TimeUnit.HOURS.toMinutes(hours)
        // Seconds are taken relative to whole minutes, not whole hours, so the result stays in
        // 0..59.
        val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes)

        // "%02d" pads to at least two digits. Only characters 0 and 1 are shown below, so hours of
        // 100 or more would display only their leading two digits.
        val formattedHours = String.format("%02d", hours)
        val formattedMinutes = String.format("%02d", remainingMinutes)
        val formattedSeconds = String.format("%02d", remainingSeconds)

        if (requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout) != null) {
            // hasStarted picks the label: "ends in" while the sale runs, "starting in" before it
            // opens.
            val endTitle = if (hasStarted) getString(R.string.ends_in) else getString(R.string.starting_in)
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextView>(R.id.tvSaleTimers).text = endTitle

            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextViewBrandon>( R.id.timeinHour).text = formattedHours.toCharArray()[0].toString()

            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextViewBrandon>(R.id.timeinHour2).text = formattedHours.toCharArray()[1].toString()

            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextViewBrandon>(R.id.timeinMin).text = formattedMinutes.toCharArray()[0].toString()

            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextViewBrandon>(R.id.timeinMin2).text = formattedMinutes.toCharArray()[1].toString()

            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextViewBrandon>(R.id.timeinSecond).text = formattedSeconds.toCharArray()[0].toString()

            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<TextViewBrandon>(R.id.timeinSecond2).text = formattedSeconds.toCharArray()[1].toString()
        }
    }


/**
 * Shows the flexible-banner title as an image if the first entry has images. Otherwise it shows
 * the entry's title text, and if there is no title either, it hides all three title views. When
 * allBannerData is null, nothing is changed and the views keep their previous state.
 */
@SuppressLint("SuspiciousIndentation")
private fun setTitleFlexiBleBanner(){

    if (allBannerData != null) {
        if (allBannerData?.title_flexible_banner != null && allBannerData?.title_flexible_banner!!.isNotEmpty()) {
            // The cast requires title_flexible_banner to be an ArrayList of ExclusiveDailyPojo at
            // runtime. Any other list type throws here.
            val exclusiveDailyDealImages =
                allBannerData?.title_flexible_banner as ArrayList<ExclusiveDailyPojo>
            if (exclusiveDailyDealImages.isNotEmpty()) {
                if (exclusiveDailyDealImages.size > 0) {
                    if (exclusiveDailyDealImages[0].images != null && exclusiveDailyDealImages[0].images!!.isNotEmpty()) {

                        // The image card and image are made visible before the "mobile_web"
                        // lookup. If no image has that type, they stay visible with nothing new
                        // loaded into them.
                        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).findViewById<RevampTitleContent>(R.id.title_content).viewHolder.img_daily_deals_title_cardView.visibility =
                            View.VISIBLE
                        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).findViewById<RevampTitleContent>(R.id.title_content).viewHolder.img_daily_deals_title.visibility =
                            View.VISIBLE
                        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).findViewById<RevampTitleContent>(R.id.title_content).viewHolder.txt_title.visibility =
                            View.GONE
                        // Only images of type "mobile_web" are used for the title, and only the
                        // first of them.
                        val privewImages = exclusiveDailyDealImages[0].images?.filter {
                            it.type == "mobile_web"
                        }
                        if (!privewImages.isNullOrEmpty()) {
                            ImageUtils.setImageByUrlAndCache(
                                ctx,
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                    .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.img_daily_deals_title,
                                privewImages[0].url
                            )

                        }

                    } else {
                        if (exclusiveDailyDealImages.size > 0) {
                            // The text fallback is used only when the first entry has no images
                            // and a non-empty title.
                            if (exclusiveDailyDealImages[0].title != null && exclusiveDailyDealImages[0].title!!.isNotEmpty()) {
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>( R.id.title_content).viewHolder.img_daily_deals_title_cardView.visibility =
                                    View.GONE
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.img_daily_deals_title.visibility =
                                    View.GONE
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.txt_title.visibility =
                                    View.VISIBLE
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>( R.id.title_content).viewHolder.txt_title.text =
                                    exclusiveDailyDealImages[0].title

                            } else {

                                // With neither images nor a title, all three title views are
                                // hidden so no empty card is left on screen.
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.img_daily_deals_title_cardView.visibility =
                                    View.GONE
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.img_daily_deals_title.visibility =
                                    View.GONE
                                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                                .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.txt_title.visibility =
                                    View.GONE

                            }
                        } else {

                            requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                            .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.img_daily_deals_title_cardView.visibility =
                                View.GONE
                            requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                            .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.img_daily_deals_title.visibility =
                                View.GONE
                            requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                            .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.txt_title.visibility =
                                View.GONE

                        }
                    }
                } else {

                    requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                    .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.img_daily_deals_title_cardView.visibility =
                        View.GONE
                    requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                    .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.img_daily_deals_title.visibility =
                        View.GONE
                    requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                    .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.txt_title.visibility =
                        View.GONE

                }
            } else {

                // An empty title_flexible_banner list also hides all three title views.
                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.img_daily_deals_title_cardView.visibility =
                    View.GONE
                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.img_daily_deals_title.visibility =
                    View.GONE
                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
                .findViewById<RevampTitleContent>(R.id.title_content).viewHolder.txt_title.visibility =
                    View.GONE

            }
        }
    }
    }
}
