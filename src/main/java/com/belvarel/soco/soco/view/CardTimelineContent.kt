/*
 * Binds one news-feed item (a `NewsFeedPojo`) into a card view that shows an article, a video or a
 * product review, with like, comment, reshare, bookmark, report and share actions. Every
 * constructor runs `init`, which inflates the layout and builds the `ViewHolder`. So `viewHolder`
 * exists before `setData` is called. `setData` picks one content branch from which fields are
 * present, then sets counters, icons and liker avatars, and installs click listeners that capture
 * the bound item. The listeners read `filterPostSend` and `ctx` when they run, so `setFiterData`
 * only needs to be called before the user taps. `count` and `reviewRating` are reset on every bind
 * and hold the review's star average inputs.
 */
package com.belvarel.soco.soco.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.barcode.activity.ReviewDetailActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.ReviewImagesPojo
import com.belvarel.soco.model.pojo.VideoPojo
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.activity.CommentDetailActivity
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.soco.utils.ActivityUtils
import com.belvarel.soco.ui.helper.activities.ImagePreviewActivity
import com.belvarel.soco.ui.helper.fragments.BottomPlayerFragment
import com.belvarel.soco.ui.newsfeed.activity.BottomLikeActivity
import com.belvarel.soco.view.ReadMoreOption
import com.belvarel.soco.view.TextViewBrandon

import java.text.DecimalFormat
import java.util.Locale

class CardTimelineContent : FrameLayout {

    /**
     * Context from the constructor, also used for the activity launches below. The comment handler
     * casts it to `Activity` and the video handler casts it to `FragmentActivity`, so the card
     * must be hosted directly in such an activity for those taps to work.
     */
    private lateinit var ctx: Context
    /**
     * Instance helper used for full-size image loads (post image, product image, review photos);
     * avatar loads go through the static `ImageUtils` calls instead.
     */
    private var imageUtils = ImageUtils()
    /**
     * Number of non-zero star sub-ratings in the currently bound review, used as the divisor of
     * the average. It is public and mutable, and is reset to 0 at the start of each `setData`.
     */
    var count = 0.0
    /**
     * Running sum of the non-zero star sub-ratings of the current review; divided by `count` to
     * get the displayed rating.
     */
    private var reviewRating = 0.0
    /**
     * Sent to the detail screen as the "show_action" extra; it is a constant `true`.
     */
    private val isShowAction: Boolean = true
    /**
     * Set once in `init`, which every constructor calls, so it is initialised before any public
     * method can run.
     */
    lateinit var viewHolder: ViewHolder
    /**
     * Last item passed to `setData` that was not null; the bookmark click rebuilds `articleUser`
     * from this field at tap time.
     */
    private var newsFeedData: NewsFeedPojo? = null
    /**
     * Written by the bookmark click: "no value" when the logged-in username matches the owner's
     * joined name, otherwise "has reshared".
     */
    private var stringShared: String = "noValue"
    /**
     * Content filter tag supplied by the host through `setFiterData`; forwarded to every
     * select-content analytics call and to the report dialog.
     */
    private var filterPostSend: String? = null
    /**
     * Report dialog currently shown, kept so the same instance can be handed to
     * `ReportContent.setDialog` after `show()`.
     */
    private var dialog: AlertDialog? = null
    /**
     * Owner first name and last name joined with no separator, used only for the case-insensitive
     * comparison against the logged-in username.
     */
    private var articleUser = ""

    /**
     * All three constructors delegate to `init`, so layout inflation and `ViewHolder` lookup
     * happen the same way for code and XML creation.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * Three-argument form used when a default style attribute is supplied; it still ends in
     * `init`.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Exposes the root content layout of the card. `setData` replaces its click listener with the
     * detail-opening one, so any listener a caller sets on it before binding is overwritten.
     */
    fun getLinearCard(): LinearLayout {
        return viewHolder.linearCardContent
    }

    /**
     * Main bind. It resets the review counters, returns early on null, then sets header, bookmark,
     * reshare header and owner info. It then runs exactly one of the article, video or review
     * branches (in that priority), followed by trending, like/comment/share counts, action icons
     * and avatar click targets. Most views are set in both directions so that a reused card does
     * not keep the previous item's state. `positon` is not read here.
     */
    @SuppressLint("RestrictedApi")
    fun setData(newsFeedPojo: NewsFeedPojo?, positon: Int = 8) {
        viewHolder.linearCardContent.visibility = View.VISIBLE
        // Logs the view type at error level before the null check, so a null item logs the text
        // "null".
        Log.e("Andorid:", "checking..." + newsFeedPojo?.pojoviewType.toString())
        // Counters are cleared before the null check, so even a null bind leaves no stale rating
        // inputs.
        count = 0.0
        reviewRating = 0.0

        // A null item stops here after the card was made visible; every other view keeps whatever
        // the previous bind set.
        if (newsFeedPojo == null) return
        this.newsFeedData = newsFeedPojo
        // The translate label starts visible only for items whose `from` is "profile"
        // (case-insensitive); the review branch may hide it again further down.
        if (newsFeedPojo.from.equals("profile", true)) {
            viewHolder.txtTranslate.visibility = View.VISIBLE
        } else {
            viewHolder.txtTranslate.visibility = View.GONE
        }
        // Without a `flag`, only `hasBookmarked == true` gives the active bookmark icon, and null
        // counts as not bookmarked.
        if (newsFeedPojo.flag == null) {
            if (newsFeedPojo.hasBookmarked != null) {
                if (newsFeedPojo.hasBookmarked!!) {
                    viewHolder.imgMenu.setImageResource(R.drawable.ic_bookmark_timeline_active)

                } else {
                    viewHolder.imgMenu.setImageResource(R.drawable.ic_bookmark_timeline)

                }
            } else {
                viewHolder.imgMenu.setImageResource(R.drawable.ic_bookmark_timeline)

            }
        } else {
            // With a `flag`, the icon is active when `hasBookmarked` is true or the flag is
            // exactly "bookmark". Example: flag "bookmark" with `hasBookmarked` false still shows
            // the active icon, while flag "like" with `hasBookmarked` null shows the inactive one.
            if (newsFeedPojo.hasBookmarked != null && newsFeedPojo.hasBookmarked!!) {
                viewHolder.imgMenu.setImageResource(R.drawable.ic_bookmark_timeline_active)
            } else if (newsFeedPojo.flag!! != "bookmark") {
                viewHolder.imgMenu.setImageResource(R.drawable.ic_bookmark_timeline)
            } else {
                viewHolder.imgMenu.setImageResource(R.drawable.ic_bookmark_timeline_active)
            }

        }

        // A "reshare" verb shows the extra header with the resharing actor's avatar and name; any
        // other verb hides it.
        if (newsFeedPojo.verb != null && newsFeedPojo.verb == "reshare") {
            viewHolder.linearReShare.visibility = View.VISIBLE
            // Avatar loading is wrapped so that a failure only prints the stack trace and the rest
            // of the card still binds.
            try {
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    ctx, viewHolder.imgAvatarTimelineReShare, newsFeedPojo.actor?.image
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Prefers the actor's `fullName`; otherwise it joins `firstname` and `lastname`
                // with one space.
                if (newsFeedPojo.actor?.fullName != null) {
                    viewHolder.txtFullNameTimelineReShare.text = newsFeedPojo.actor?.fullName
                } else {
                    val fullName = newsFeedPojo.actor?.firstname + " " + newsFeedPojo.actor?.lastname
                    viewHolder.txtFullNameTimelineReShare.text = fullName
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            viewHolder.linearReShare.visibility = View.GONE
        }
        // Tapping the product strip opens the review detail for the product id and its default
        // category's `my_soco_sql_id`, but only when online; offline taps do nothing and show no
        // message.
        viewHolder.linearProductTop.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {

                ReviewDetailActivity.start(
                    ctx,
                    newsFeedPojo.review?.product?.id.toString(),
                    newsFeedPojo.review?.product?.default_category?.my_soco_sql_id, ""
                )
            }

        }

        // Report flow: it needs network and login. It logs a category-specific event for videos
        // and articles, then shows a `ReportContent` view in an `AlertDialog`. Offline shows the
        // connection-error toast; logged-out users go to `handleUserNotLoggedIn`.
        viewHolder.imgReport.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (BaseApplication.prefHelper.isLoggedIn()) {
                    // The event label uses `mainCategory` when present, otherwise the name of the
                    // first entry in `category`, followed by the post name.
                    if (newsFeedPojo.objectType.equals("video", true)) {
                        if (newsFeedPojo.video?.mainCategory == null) {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Videos-" + newsFeedPojo.video?.category?.get(0)?.name + "- Report" + (newsFeedPojo.video?.postName
                                    ?: null)
                            )
                        } else {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Videos-" + newsFeedPojo.video?.mainCategory + "- Report" + (newsFeedPojo.video?.postName
                                    ?: null)
                            )
                        }
                    } else if (newsFeedPojo.objectType.equals("article", true)) {
                        if (newsFeedPojo.article?.mainCategory == null) {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Articles-" + newsFeedPojo.article?.category?.get(
                                    0
                                )?.name + "- Report" + (newsFeedPojo.article?.postName ?: null)
                            )
                        } else {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Articles-" + newsFeedPojo.article?.mainCategory + "- Report" + (newsFeedPojo.article?.postName
                                    ?: null)

                            )
                        }

                    }
                    // Uses the View's own `context`, which is the same object that `init` stored
                    // in `ctx`.
                    val alertDialog = AlertDialog.Builder(context)
                    val reportView = ReportContent(context)
                    // The report view gets the item and the current filter tag before it is
                    // attached to the dialog.
                    reportView.setData(newsFeedPojo)
                    reportView.setfilterData(filterPostSend)
                    alertDialog.setView(reportView)
                    dialog = alertDialog.create()
                    dialog!!.show()
                    // The dialog is passed to the report view only after `create()` and `show()`,
                    // so the view receives the shown instance it can act on.
                    reportView.setDialog(dialog!!)
                } else {
                    BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
                }

            } else {
                Toast.makeText(
                    ctx, resources.getString(R.string.connection_error),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

        }



        // Default card tap opens the detail screen; the article, video and review branches below
        // assign the same kind of listener again.
        viewHolder.linearCardContent.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))

        // Owner avatar and the user-detail row both open the owner's profile; they are only
        // rebound when an owner is present.
        if (newsFeedPojo.owner != null) {
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                ctx,
                viewHolder.imgAvatarTimeline,
                newsFeedPojo.owner?.image
            )
            viewHolder.imgAvatarTimeline.setOnClickListener {
                goToUserProfileActivity(newsFeedPojo)


            }

            viewHolder.linearUserDetail.setOnClickListener {
                goToUserProfileActivity(newsFeedPojo)
            }
            // Initial value of `articleUser`; the bookmark click recomputes it from `newsFeedData`
            // anyway.
            articleUser = newsFeedPojo.owner?.firstname + newsFeedPojo.owner?.lastname
        }

        // Bookmark tap. When the user is logged in, it first derives `stringShared`, then
        // bookmarks through `SocoActionTimeline` if online. The icon is not changed here; it
        // reflects the item on the next bind.
        viewHolder.imgMenu.setOnClickListener {

            if (BaseApplication.prefHelper.isLoggedIn()) {
                val loginName = BaseApplication.prefHelper.getUsername()
                // The username is lowercased with `Locale.ROOT`, and the comparison below also
                // ignores case.
                val followerNamePost = loginName?.lowercase(Locale.ROOT)

                articleUser = newsFeedData!!.owner?.firstname + newsFeedData!!.owner?.lastname

                // Example: owner "Ana" + "Lee" gives `articleUser` "AnaLee"; username "analee"
                // matches, so `stringShared` becomes "no value".
                stringShared = if (articleUser.equals(followerNamePost, true)) {
                    "no value"
                } else {
                    "has reshared"
                }
            }

            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (BaseApplication.prefHelper.isLoggedIn()) {
                    // A new action helper is built for each tap and given the captured item, not
                    // `newsFeedData`.
                    val socoTimeline = SocoActionTimeline(context)
                    socoTimeline.setNewsFeedData(newsFeedPojo)
                    socoTimeline.goBookmark()
                    MixPanelEvent.SetUserAttributes.sendSelectContentData(
                        "bookMark",
                        "", filterPostSend
                    )
                } else {
                    // Logged-out users are handed to the login handler with the
                    // "article_more_option" source tag.
                    BaseApplication.prefHelper.handleUserNotLoggedIn(
                        ctx, true, "article_more_option"
                    )
                }


            } else {
                Toast.makeText(
                    ctx, resources.getString(R.string.connection_error),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }


        }

        // The owner's display name falls back to `firstname` alone (no last name) when `fullName`
        // is null; the level tag is then made visible.
        if (newsFeedPojo.owner != null) {
            if (newsFeedPojo.owner?.fullName != null) {
                viewHolder.txtFullNameTimeline.text = newsFeedPojo.owner?.fullName
            } else {
                viewHolder.txtFullNameTimeline.text = newsFeedPojo.owner?.firstname
            }
            Utils.setUserLevelTag(
                ctx,
                newsFeedPojo.owner?.userLevel,
                viewHolder.cliValue1
            )
            viewHolder.cliValue1.visibility = View.VISIBLE
        }

        // Article branch, taken when the article has an id. It switches to the article/video
        // container, hides the play icon, and shows the post time, image, title and a cleaned HTML
        // body.
        if (newsFeedPojo.article != null && newsFeedPojo.article?.iD != null) {
            viewHolder.tvShareMsg.text = resources.getString(R.string.has_reshared_this_article)
            viewHolder.setViewArticleAndVideo()
            viewHolder.iconVideo.visibility = View.GONE
            viewHolder.txtTimePost.text = Utils.timePost(newsFeedPojo.article?.postDate)
            // Loads the article's image URL at original size into the 16:9 post image view.
            imageUtils.showingOriginalImageFromURL(
                ctx,
                viewHolder.imagePost,
                newsFeedPojo.article?.image
            )

            viewHolder.textPostTitleTimeline.text = newsFeedPojo.article?.postTitle
            viewHolder.textPostDescTimeline.visibility = View.VISIBLE

            // Strip shortcode remnants before rendering the article body as HTML
            var str = newsFeedPojo.article?.postContent
            // These two literal removals strip the known opening and width parts of a caption
            // shortcode while the quotes are still present.
            str = str?.replace("[caption id=\"attachment_", "")
            str = str?.replace("align=\"aligncenter\" width=\"650\"]", "")
            str = str?.replace("[/caption]", "")
            // After all double quotes are removed, the next patterns are written without quotes,
            // e.g. `align=aligncenter width=500]`.
            str = str?.replace("\"", "")
            str = str?.replace("align=aligncenter width=500]", "")
            str = str?.replace("align=aligncenter width=", "")
            // Regex removal of any bracketed shortcode containing vc_, stb_ or bjrv_, matched
            // lazily up to the first `]`. It must run before the bracket characters are removed
            // below, or it can no longer match.
            str = str?.replace("\\[(.*?)(vc_|stb_|bjrv_)(.*?)]".toRegex(), "")
            str = str?.replace("align=aligncenter width=" + "(?<=\\s|^)\\d+(?=\\s|$)" + "]", "")
            // Any leftover square brackets are dropped one character at a time.
            str = str?.replace("]", "")
            str = str?.replace("[", "")
            str = str?.replace("^[ow]{2}$".toRegex(), "")
            // The lookarounds require whitespace or string start/end on both sides, so only
            // standalone words are removed and the surrounding spaces stay.
            str = str?.replace("(?<=\\s|^)olumnex(?=\\s|$)".toRegex(), "")
            str = str?.replace("(?<=\\s|^)olumn(?=\\s|$)".toRegex(), "")
            // Removes every standalone digit run. Example: "size 650 px" becomes "size  px", while
            // "650px" is kept because it is not bounded by whitespace.
            str = str?.replace("(?<=\\s|^)\\d+(?=\\s|$)".toRegex(), "")

            // Legacy HTML mode turns block elements into paragraph breaks in the rendered
            // description.
            viewHolder.textPostDescTimeline.text =
                HtmlCompat.fromHtml(
                    str!!,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            // The share text is the fixed share host plus "/s/" plus the feed item id; the video
            // and review branches build it the same way.
            val url = "https://share.example" + "/s/" + newsFeedPojo.id
            val textWith = " Check this out: $url"
            viewHolder.imgShare.setOnClickListener(goShare(textWith, newsFeedPojo))
            viewHolder.linearCardContent.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
            viewHolder.iconVideo.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
            viewHolder.imagePost.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
            // The recommendation label is only overwritten when `mainCategory` is non-empty;
            // otherwise it keeps its current text.
            if (newsFeedPojo.article?.mainCategory != null && newsFeedPojo.article?.mainCategory?.length!! > 0) {
                viewHolder.txtRecommended.text = newsFeedPojo.article?.mainCategory
            }
        } else if (newsFeedPojo.video != null && newsFeedPojo.video?.iD != null && newsFeedPojo.video?.iD!! > 0) {
            viewHolder.tvShareMsg.text = resources.getString(R.string.has_reshared_this_video)
            viewHolder.setViewArticleAndVideo()
            viewHolder.linearCardContent.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
            // The play icon and post image start the player instead of opening the detail screen;
            // the card body still opens detail.
            viewHolder.iconVideo.visibility = View.VISIBLE
            viewHolder.txtTimePost.text = Utils.timePost(newsFeedPojo.video?.postDate)
            viewHolder.iconVideo.setOnClickListener(onClickPlayVideo(newsFeedPojo.video!!))
            viewHolder.imagePost.setOnClickListener(onClickPlayVideo(newsFeedPojo.video!!))
            // The thumbnail comes from the YouTube id. Any exception is swallowed, leaving the
            // image view unchanged, and binding continues.
            try {
                val urlThumbnail =
                    Utils.getVideoThumbnailFromYouTubeID(newsFeedPojo.video?.youtubeId)

                if (urlThumbnail != null) {
                    imageUtils.showingOriginalImageFromURL(
                        ctx,
                        viewHolder.imagePost,
                        urlThumbnail
                    )
                }
            } catch (e: Exception) {
            }

            viewHolder.textPostTitleTimeline.text = newsFeedPojo.video?.postTitle
            // Videos show only the title, so the description view is hidden.
            viewHolder.textPostDescTimeline.visibility = View.GONE
            val url = "https://share.example" + "/s/" + newsFeedPojo.id
            val textWith = " Check this out: $url"

            viewHolder.imgShare.setOnClickListener(goShare(textWith, newsFeedPojo))



            if (newsFeedPojo.video?.mainCategory != null && newsFeedPojo.video?.mainCategory?.length!! > 0) {
                viewHolder.txtRecommended.text = newsFeedPojo.video?.mainCategory
            }

        } else if (newsFeedPojo.review != null) {
            viewHolder.tvShareMsg.text = resources.getString(R.string.has_reshared_this_review)
            viewHolder.txtTimePost.text = Utils.timePost(newsFeedPojo.review?.createdAt)

            // Switches to the review container and hides the article/video container.
            viewHolder.setViewReview()
            if (newsFeedPojo.id != null) {
                viewHolder.linearCardContent.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
            } else {
                viewHolder.linearCardContent.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
            }

            // Average only the star ratings that were actually given (non-zero)
            if (newsFeedPojo.review?.starDurability != null && newsFeedPojo.review?.starDurability != 0) {
                // Each non-null, non-zero sub-rating adds one to `count` and its value to
                // `reviewRating`. Example: durability 4, scent 5, all others 0 or null gives count
                // 2 and sum 9.
                count++
                reviewRating += newsFeedPojo.review?.starDurability!!

            }
            if (newsFeedPojo.review?.starEffectiveness != null && newsFeedPojo.review?.starEffectiveness != 0) {
                count++
                reviewRating += newsFeedPojo.review?.starEffectiveness!!

            }
            if (newsFeedPojo.review?.starEficiency != null && newsFeedPojo.review?.starEficiency != 0) {
                count++
                reviewRating += newsFeedPojo.review?.starEficiency!!

            }
            if (newsFeedPojo.review?.starLongWear != null && newsFeedPojo.review?.starLongWear != 0) {
                count++
                reviewRating += newsFeedPojo.review?.starLongWear!!

            }
            if (newsFeedPojo.review?.starPackaging != null && newsFeedPojo.review?.starPackaging != 0) {
                count++
                reviewRating += newsFeedPojo.review?.starPackaging!!

            }
            if (newsFeedPojo.review?.starPigmentation != null && newsFeedPojo.review?.starPigmentation != 0) {
                count++
                reviewRating += newsFeedPojo.review?.starPigmentation!!

            }
            if (newsFeedPojo.review?.starScent != null && newsFeedPojo.review?.starScent != 0) {
                count++
                reviewRating += newsFeedPojo.review?.starScent!!

            }
            if (newsFeedPojo.review?.starTexture != null && newsFeedPojo.review?.starTexture != 0) {
                count++
                reviewRating += newsFeedPojo.review?.starTexture!!
            }
            if (newsFeedPojo.review?.starValueForMoney != null && newsFeedPojo.review?.starValueForMoney != 0) {
                count++
                reviewRating += newsFeedPojo.review?.starValueForMoney!!
            }
            // The average is rounded to one decimal through `Utils.roundFloat`, converted to text
            // and parsed back to a float. Example: 4, 4 and 5 give 13/3 ≈ 4.33, shown as 4.3; 4
            // and 5 give 4.5.
            val rating = if (count > 0) ("" + Utils.roundFloat(
                reviewRating.div(count).toFloat(), 1
            )).toFloat() else 0f
            // When no star was given, count stays 0. The bar and the label are then reset to zero
            // so they do not keep the previous review's rating.
            if (rating > 0f || count == 0.0) {
                viewHolder.ratingBarReview.rating = rating
                viewHolder.textRatingReview.text = rating.toString()
            }


            // With product images present, this shows the product name, the first image (when its
            // URL is non-null) and the brand name. A missing brand throws a `NullPointerException`
            // that is caught, so `textTitleReview` keeps its previous text.
            if (newsFeedPojo.review != null && newsFeedPojo.review?.product != null) {
                if (newsFeedPojo.review?.product?.images != null && newsFeedPojo.review?.product?.images!!.isNotEmpty()) {
                    viewHolder.textDescReview.text = newsFeedPojo.review?.product?.name
                    try {
                        if (newsFeedPojo.review?.product?.images!![0]?.url != null) {
                            imageUtils.showingOriginalImageFromURL(
                                ctx, viewHolder.imgProductReview,
                                newsFeedPojo.review?.product?.images!![0]?.url
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            viewHolder.textTitleReview.text = newsFeedPojo.review?.product?.brand!!.name
                        } catch (e: NullPointerException) {
                        }
                    }
                }
                // For reviews, the share button is only rebound when a product exists.
                val url = "https://share.example" + "/s/" + newsFeedPojo.id
                val textWith = " Check this out: $url"
                viewHolder.imgShare.setOnClickListener(goShare(textWith, newsFeedPojo))
            }

            // Review text: outside profile lists it is the original `details`. On profile lists,
            // the owner's own review shows `details` with no translate label. Other users' reviews
            // show `transalted` when `isTranslated`, else `details`, and the label depends on
            // source and country.
            if (newsFeedPojo.review?.details != null) {
                if (newsFeedPojo.from.equals("profile", true)) {
                    // Compares the stored user id with `ownerId` converted to a string.
                    if (BaseApplication.prefHelper.newUserId == ("" + newsFeedPojo.ownerId)
                    ) {
                        setReview(newsFeedPojo.review?.details!!)
                        viewHolder.txtTranslate.visibility = View.GONE
                    } else {
                        if (newsFeedPojo.review != null && newsFeedPojo.review!!.isTranslated) {
                            setReview(newsFeedPojo.review?.transalted!!)
                        } else {
                            setReview(newsFeedPojo.review?.details!!)
                        }
                        // The source check is case-sensitive and only needs "vn" anywhere in the
                        // string; a null source takes the else path.
                        if (newsFeedPojo.review?.source != null && newsFeedPojo.review?.source?.contains(
                                "vn",
                                false
                            ) ?: false
                        ) {
                            if (newsFeedPojo.review != null && newsFeedPojo.review!!.isTranslated) {
                                // This plain `setText` replaces the read-more text installed by
                                // `setReview` with the translated text, so no SEE MORE label
                                // remains.
                                viewHolder.textReview.setText(newsFeedPojo.review?.transalted)
                                viewHolder.txtTranslate.text =
                                    resources.getString(R.string.translate_to_indo)
                                viewHolder.txtTranslate.visibility = View.GONE
                            } else if (BaseApplication.prefHelper.isCountryVN()) {
                                viewHolder.txtTranslate.visibility = View.VISIBLE

                            } else {
                                viewHolder.txtTranslate.visibility = View.GONE
                            }
                        } else {

                            // For other sources, VN-country users see the translation when one
                            // exists, otherwise the translate label.
                            if (BaseApplication.prefHelper.isCountryVN()) {
                                if (newsFeedPojo.review != null && newsFeedPojo.review!!.isTranslated) {
                                    viewHolder.textReview.text =
                                        newsFeedPojo.review?.transalted ?: ""
                                    viewHolder.txtTranslate.visibility = View.GONE
                                } else {
                                    viewHolder.txtTranslate.visibility = View.VISIBLE
                                }
                            } else {
                                viewHolder.txtTranslate.visibility = View.GONE
                            }
                        }
                    }

                } else {
                    // Non-profile reviews use the original text; the translate label keeps the
                    // GONE set near the top for such items.
                    setReview(newsFeedPojo.review?.details!!)
                }
            }


            // Shows 1 to 5 review photos in fixed slots, each opening the preview at its own
            // index, and hides the unused slots. More than 5 photos hides the whole strip. A null
            // or empty list leaves the strip as it was. Example: 3 photos shows slots 1-3 and
            // hides slots 4 and 5.
            if (newsFeedPojo.review?.reviewImagesPojos != null && newsFeedPojo.review?.reviewImagesPojos!!.isNotEmpty()) {
                when (newsFeedPojo.review?.reviewImagesPojos!!.size) {
                    1 -> {
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview1,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(0).name
                        )
                        // The full photo list is passed with the slot index, so the preview starts
                        // at the tapped photo.
                        viewHolder.imgReview1.setOnClickListener(goImagePreview(0, newsFeedPojo.review?.reviewImagesPojos!!))

                        viewHolder.horizontalImgReview.visibility = View.VISIBLE
                        viewHolder.imgReview1.visibility = View.VISIBLE

                        viewHolder.imgReview2.visibility = View.GONE
                        viewHolder.imgReview3.visibility = View.GONE
                        viewHolder.imgReview4.visibility = View.GONE
                        viewHolder.imgReview5.visibility = View.GONE
                    }
                    2 -> {
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview1,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(0).name
                        )
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview2,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(1).name
                        )
                        viewHolder.imgReview1.setOnClickListener(goImagePreview(0, newsFeedPojo.review?.reviewImagesPojos!!))
                        viewHolder.imgReview2.setOnClickListener(goImagePreview(1, newsFeedPojo.review?.reviewImagesPojos!!))

                        viewHolder.horizontalImgReview.visibility = View.VISIBLE
                        viewHolder.imgReview1.visibility = View.VISIBLE
                        viewHolder.imgReview2.visibility = View.VISIBLE

                        viewHolder.imgReview3.visibility = View.GONE
                        viewHolder.imgReview4.visibility = View.GONE
                        viewHolder.imgReview5.visibility = View.GONE
                    }
                    3 -> {
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview1,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(0).name
                        )
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview2,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(1).name
                        )
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview3,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(2).name
                        )
                        viewHolder.imgReview1.setOnClickListener(goImagePreview(0, newsFeedPojo.review?.reviewImagesPojos!!))
                        viewHolder.imgReview2.setOnClickListener(goImagePreview(1, newsFeedPojo.review?.reviewImagesPojos!!))
                        viewHolder.imgReview3.setOnClickListener(goImagePreview(2, newsFeedPojo.review?.reviewImagesPojos!!))

                        viewHolder.horizontalImgReview.visibility = View.VISIBLE
                        viewHolder.imgReview1.visibility = View.VISIBLE
                        viewHolder.imgReview2.visibility = View.VISIBLE
                        viewHolder.imgReview3.visibility = View.VISIBLE

                        viewHolder.imgReview4.visibility = View.GONE
                        viewHolder.imgReview5.visibility = View.GONE
                    }
                    4 -> {
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview1,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(0).name
                        )
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview2,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(1).name
                        )
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview3,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(2).name
                        )
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview4,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(3).name
                        )

                        viewHolder.imgReview1.setOnClickListener(goImagePreview(0, newsFeedPojo.review?.reviewImagesPojos!!))
                        viewHolder.imgReview2.setOnClickListener(goImagePreview(1, newsFeedPojo.review?.reviewImagesPojos!!))
                        viewHolder.imgReview3.setOnClickListener(goImagePreview(2, newsFeedPojo.review?.reviewImagesPojos!!))
                        viewHolder.imgReview4.setOnClickListener(goImagePreview(3, newsFeedPojo.review?.reviewImagesPojos!!))

                        viewHolder.horizontalImgReview.visibility = View.VISIBLE
                        viewHolder.imgReview1.visibility = View.VISIBLE
                        viewHolder.imgReview2.visibility = View.VISIBLE
                        viewHolder.imgReview3.visibility = View.VISIBLE
                        viewHolder.imgReview4.visibility = View.VISIBLE

                        viewHolder.imgReview5.visibility = View.GONE

                    }
                    5 -> {
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview1,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(0).name
                        )
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview2,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(1).name
                        )
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview3,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(2).name
                        )
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview4,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(3).name
                        )
                        imageUtils.showingOriginalImageFromURL(
                            ctx,
                            viewHolder.imgReview5,
                            newsFeedPojo.review?.reviewImagesPojos!!.get(4).name
                        )

                        viewHolder.imgReview1.setOnClickListener(goImagePreview(0, newsFeedPojo.review?.reviewImagesPojos!!))
                        viewHolder.imgReview2.setOnClickListener(goImagePreview(1, newsFeedPojo.review?.reviewImagesPojos!!))
                        viewHolder.imgReview3.setOnClickListener(goImagePreview(2, newsFeedPojo.review?.reviewImagesPojos!!))
                        viewHolder.imgReview4.setOnClickListener(goImagePreview(3, newsFeedPojo.review?.reviewImagesPojos!!))
                        viewHolder.imgReview5.setOnClickListener(goImagePreview(4, newsFeedPojo.review?.reviewImagesPojos!!))

                        viewHolder.horizontalImgReview.visibility = View.VISIBLE
                        viewHolder.imgReview1.visibility = View.VISIBLE
                        viewHolder.imgReview2.visibility = View.VISIBLE
                        viewHolder.imgReview3.visibility = View.VISIBLE
                        viewHolder.imgReview4.visibility = View.VISIBLE
                        viewHolder.imgReview5.visibility = View.VISIBLE


                    }
                    else -> {

                        viewHolder.horizontalImgReview.visibility = View.GONE
                    }
                }


            }
            // The category label shows the name of the first product attribute's `attributePojo`
            // (empty if that name is null) and is hidden when there is no such attribute.
            if (newsFeedPojo.review?.reviewProductsAttributes != null && newsFeedPojo.review?.reviewProductsAttributes!!.isNotEmpty()) {
                if (newsFeedPojo.review?.reviewProductsAttributes?.get(0)?.productsAttributes != null && newsFeedPojo.review?.reviewProductsAttributes!!.get(
                        0
                    ).productsAttributes?.attributePojo != null
                ) {
                    viewHolder.textCategoryReview.visibility = View.VISIBLE
                    viewHolder.textCategoryReview.text =
                        newsFeedPojo.review?.reviewProductsAttributes!!.get(0).productsAttributes?.attributePojo?.name ?: ""
                } else {
                    viewHolder.textCategoryReview.visibility = View.GONE
                }
            } else {
                viewHolder.textCategoryReview.visibility = View.GONE
            }

            // The recommendation row is hidden for reviews; a host can show it again afterwards
            // with `setVisibleLinearRecommended`.
            viewHolder.linearRecommend.visibility = View.GONE

        }

        // `imgOval1` is nullable in the holder, so the trending dot and icon are only toggled when
        // that view was found.
        if (viewHolder.imgOval1 != null) {
            if (newsFeedPojo.trending != null) {
                viewHolder.imgOval1!!.visibility = View.VISIBLE
                viewHolder.imageTrending.visibility = View.VISIBLE
            } else {
                viewHolder.imgOval1!!.visibility = View.GONE
                viewHolder.imageTrending.visibility = View.GONE
            }
        }


        // Liker avatars show the first up-to-three likes in reverse order. Example: with 2 likes,
        // slot 1 shows like[1] and slot 2 shows like[0]; with 3 or more, slot 1 is like[2] and
        // slot 3 is like[0].
        if (newsFeedPojo.newsfeedLike != null && newsFeedPojo.newsfeedLike!!.isNotEmpty()) {
            viewHolder.textCountLikes.visibility = View.GONE
            if (newsFeedPojo.newsfeedLike!!.size == 1) {
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    ctx,
                    viewHolder.imgAvatar1,
                    newsFeedPojo.newsfeedLike!![0].user?.image
                )
                viewHolder.imgAvatar1.visibility = View.VISIBLE

                viewHolder.imgAvatar2.visibility = View.GONE
                viewHolder.imgAvatar3.visibility = View.GONE
            } else if (newsFeedPojo.newsfeedLike!!.size == 2) {
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    ctx,
                    viewHolder.imgAvatar1,
                    newsFeedPojo.newsfeedLike!![1].user?.image
                )
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    ctx,
                    viewHolder.imgAvatar2,
                    newsFeedPojo.newsfeedLike!![0].user?.image
                )
                viewHolder.imgAvatar1.visibility = View.VISIBLE
                viewHolder.imgAvatar2.visibility = View.VISIBLE
                viewHolder.imgAvatar3.visibility = View.GONE

            } else if (newsFeedPojo.newsfeedLike!!.size >= 3) {
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    ctx,
                    viewHolder.imgAvatar1,
                    newsFeedPojo.newsfeedLike!![2].user?.image
                )
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    ctx,
                    viewHolder.imgAvatar2,
                    newsFeedPojo.newsfeedLike!![1].user?.image
                )

                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    ctx,
                    viewHolder.imgAvatar3,
                    newsFeedPojo.newsfeedLike!![0].user?.image
                )

                viewHolder.imgAvatar1.visibility = View.VISIBLE
                viewHolder.imgAvatar2.visibility = View.VISIBLE
                viewHolder.imgAvatar3.visibility = View.VISIBLE

                // The "+N" badge appears when the list holds 4 or more likes, but N comes from
                // `likeCount` minus the 3 shown avatars. Example: `likeCount` 10 gives "+7".
                if (newsFeedPojo.newsfeedLike!!.size >= 4) {
                    val msg = (newsFeedPojo.likeCount!! - 3).toString()
                    // Above 999, the remainder is shown in thousands with one optional decimal and
                    // a comma separator. Example: `likeCount` 1250 gives 1247 → 1.247 → "1.2" →
                    // "+1,2k".
                    if ((newsFeedPojo.likeCount!! - 3) > 999) {
                        val khz = msg.toDouble() / 1000
                        val newMsg = "+" + (DecimalFormat("0.#").format(khz)).replace(
                            ".",
                            ",", false
                        ) + "k"
                        viewHolder.textCountLikes.text = newMsg
                    } else {
                        val newMsg = "+$msg"
                        viewHolder.textCountLikes.text = newMsg
                    }
                    viewHolder.textCountLikes.visibility = View.VISIBLE
                }


            }
            // Any like shows the avatar row, the likes label and the divider.
            viewHolder.linearAvatarActionUser.visibility = View.VISIBLE

            viewHolder.textLikes.visibility = View.VISIBLE
            viewHolder.viewLine1.visibility = View.VISIBLE
        } else {
            // With no likes, all avatar slots and labels are hidden so a reused card shows no
            // stale likers.
            viewHolder.linearAvatarActionUser.visibility = View.GONE
            viewHolder.imgAvatar1.visibility = View.GONE
            viewHolder.imgAvatar2.visibility = View.GONE
            viewHolder.imgAvatar3.visibility = View.GONE
            viewHolder.textCountLikes.visibility = View.GONE
            viewHolder.textLikes.visibility = View.GONE
        }



        // The comments label and divider appear only for a positive comment count.
        if (newsFeedPojo.commentCount != null && newsFeedPojo.commentCount!! > 0) {
            viewHolder.textComments.visibility = View.VISIBLE
            viewHolder.viewLine1.visibility = View.VISIBLE
        } else {
            viewHolder.textComments.visibility = View.GONE
        }


        // Share count only affects the divider; the reshare label is hidden in both cases.
        if (newsFeedPojo.shareCount != null && newsFeedPojo.shareCount!! > 0) {
            viewHolder.textReShares.visibility = View.GONE
            viewHolder.viewLine1.visibility = View.VISIBLE
        } else {
            viewHolder.textReShares.visibility = View.GONE
        }

        if (newsFeedPojo.commentCount != null && newsFeedPojo.commentCount!! > 0 && newsFeedPojo.shareCount != null) {
            viewHolder.imgOval2.visibility = View.GONE
        } else {
            viewHolder.imgOval2.visibility = View.GONE
        }

        // Like tap: online and logged-in users toggle the like through `SocoActionTimeline` using
        // the object type. When the item was not liked before, the deferred block via
        // `Utils.makeHandler(200)` logs the event and immediately shows the user's own avatar in
        // slot 1 with the active icon. Unlikes get no local UI change.
        viewHolder.frameLike.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (BaseApplication.prefHelper.isLoggedIn()) {
                    MixPanelEvent.SetUserAttributes.sendSelectContentData(
                        "likes",
                        "", filterPostSend
                    )
                    val socoTimeline = SocoActionTimeline(ctx)
                    socoTimeline.setNewsFeedData(newsFeedPojo)
                    socoTimeline.goLikeUnlike(newsFeedPojo.objectType)
                    // `hasLiked` is read from the captured item, which this handler does not
                    // update, so the decision reflects the state at bind time.
                    if (newsFeedPojo.hasLiked != null && !newsFeedPojo.hasLiked!!) {
                        Utils.makeHandler(200) {
                            if (newsFeedPojo.objectType.equals("video", true)) {
                                if (newsFeedPojo.video?.mainCategory == null) {
                                    BaseApplication.eventTracker(
                                        "Home",
                                        "Recommended Videos-" + newsFeedPojo.video?.category?.get(
                                            0
                                        )?.name + "- Like" + newsFeedPojo.video?.postName
                                    )
                                } else {
                                    BaseApplication.eventTracker(
                                        "Home",
                                        "Recommended Videos-" + newsFeedPojo.video?.mainCategory + "- Like" + newsFeedPojo.video?.postName

                                    )
                                }
                            } else if (newsFeedPojo.objectType.equals(
                                    "article",
                                    true
                                )
                            ) {
                                if (newsFeedPojo.article?.mainCategory == null) {
                                    BaseApplication.eventTracker(
                                        "Home",
                                        "Recommended Articles-" + newsFeedPojo.article?.category?.get(
                                            0
                                        )?.name + "- Like" + newsFeedPojo.article?.postName
                                    )
                                } else {
                                    BaseApplication.eventTracker(
                                        "Home",
                                        "Recommended Articles-" + newsFeedPojo.article?.mainCategory + "- Like" + newsFeedPojo.article?.postName
                                    )
                                }

                            }


                            // The current user's avatar from preferences is placed in slot 1,
                            // replacing whichever liker was shown there.
                            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                                ctx,
                                viewHolder.imgAvatar1,
                                BaseApplication.prefHelper.getUserAvatar()
                            )
                            viewHolder.imgAvatar1.visibility = View.VISIBLE
                            viewHolder.textLikes.visibility = View.VISIBLE
                            viewHolder.viewLine1.visibility = View.VISIBLE
                            viewHolder.linearAvatarActionUser.visibility = View.VISIBLE

                            viewHolder.imgLike.setImageResource(R.drawable.ic_like_active_)
                        }
                    }
                } else {
                    BaseApplication.prefHelper.handleUserNotLoggedIn(
                        ctx, true,
                        "favourite_article"
                    )
                }

            } else {
                Utils.showToast(ctx, resources.getString(R.string.connection_error))
            }

        }
        // Comment tap: online and logged-in users get the analytics events and are sent to
        // `CommentDetailActivity` with the feed id, object type, object id, owner id and
        // `comment_id` 0. The slide-up transition needs `ctx` to be an `Activity`.
        viewHolder.frameComment.setOnClickListener {

            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (BaseApplication.prefHelper.isLoggedIn()) {
                    if (newsFeedPojo.objectType.equals("video", true)) {
                        if (newsFeedPojo.video?.mainCategory == null) {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Videos-" + newsFeedPojo.video?.category?.get(0)?.name + "- Comment " + newsFeedPojo.video?.postName
                            )
                        } else {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Videos-" + newsFeedPojo.video?.mainCategory + "- Comment " + newsFeedPojo.video?.postName
                            )
                        }
                    } else if (newsFeedPojo.objectType.equals("article", true)) {
                        if (newsFeedPojo.article?.mainCategory == null) {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Articles-" + newsFeedPojo.article?.category?.get(0)?.name + "- Comment " + newsFeedPojo.article?.postName
                            )
                        } else {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Articles-" + newsFeedPojo.article?.mainCategory + "- Comment " + newsFeedPojo.article?.postName
                            )
                        }

                    }


                    MixPanelEvent.SetUserAttributes.sendSelectContentData(
                        "comment",
                        "", filterPostSend
                    )
                    val intent = Intent(ctx, CommentDetailActivity::class.java)
                    intent.putExtra("newsfeed_id", newsFeedPojo.id)
                    intent.putExtra("object_type", newsFeedPojo.objectType)
                    intent.putExtra("object_id", newsFeedPojo.objectId)
                    intent.putExtra("ownerId", newsFeedPojo.ownerId)
                    intent.putExtra("comment_id", 0)
                    ctx.startActivity(intent)
                    (ctx as Activity).overridePendingTransition(
                        R.anim.slide_in_up,
                        R.anim.slide_out_up
                    )
                } else {
                    BaseApplication.prefHelper.handleUserNotLoggedIn(
                        ctx, true,
                        "article_comment"
                    )
                }

            } else {
                Utils.showToast(ctx, resources.getString(R.string.connection_error))
            }

        }
        // The like-count badge opens the likers list for the item id, passing `likeCount` as a
        // string; nothing happens without an id.
        viewHolder.textCountLikes.setOnClickListener {
            if (newsFeedPojo.id != null) {
                BottomLikeActivity.start(
                    ctx,
                    newsFeedPojo.id!!,
                    newsFeedPojo.likeCount.toString()
                )
            }
        }
        // The likes label reuses the badge's handler through `performClick`, so both behave the
        // same.
        viewHolder.textLikes.setOnClickListener {
            viewHolder.textCountLikes.performClick()
        }

        // The reshare icon is active when `hasReshared` is true or `isReshare` carries a non-empty
        // `userID`; `hasReshared` is checked first.
        if (newsFeedPojo.hasReshared != null && newsFeedPojo.hasReshared!!) {
            viewHolder.imgReShare.setImageResource(R.drawable.ic_reshare_active_)
        } else if (newsFeedPojo.isReshare != null) {
            if ((newsFeedPojo.isReshare!!.userID?.length ?: 0) > 0) {
                viewHolder.imgReShare.setImageResource(R.drawable.ic_reshare_active_)
            } else {
                viewHolder.imgReShare.setImageResource(R.drawable.ic_reshare_)
            }
        } else {
            viewHolder.imgReShare.setImageResource(R.drawable.ic_reshare_)
        }

        // The like icon is active when `isLike` has a non-empty `userID`; otherwise `hasLiked`
        // decides, and null counts as not liked.
        if (newsFeedPojo.isLike != null && (newsFeedPojo.isLike!!.userID?.length ?: 0) > 0) {
            viewHolder.imgLike.setImageResource(R.drawable.ic_like_active_)
        } else {
            if (newsFeedPojo.hasLiked != null) {
                if (newsFeedPojo.hasLiked!!) {
                    viewHolder.imgLike.setImageResource(R.drawable.ic_like_active_)
                } else {
                    viewHolder.imgLike.setImageResource(R.drawable.ic_like_)
                }
            } else {
                viewHolder.imgLike.setImageResource(R.drawable.ic_like_)
            }
        }




        // Counts above 999 are shown in thousands with one optional decimal and a comma. Example:
        // 1500 → 1.5 → "1,5k", and 1000 → "1k". A null like count shows "0".
        if (newsFeedPojo.likeCount != null && newsFeedPojo.likeCount!! > 999) {
            val khz = newsFeedPojo.likeCount.toString().toDouble() / 1000
            viewHolder.txtActionLike.text =
                (DecimalFormat("0.#").format(khz)).replace(
                    ".",
                    ",", false
                ) + "k"


        } else {
            viewHolder.txtActionLike.text = (newsFeedPojo.likeCount ?: 0).toString()
        }
        // Share count uses the same thousands format as likes.
        if (newsFeedPojo.shareCount != null && newsFeedPojo.shareCount!! > 999) {
            val khz = newsFeedPojo.shareCount.toString().toDouble() / 1000
            viewHolder.txtActionReShare.text =
                (DecimalFormat("0.#").format(khz)).replace(
                    ".",
                    ",", false
                ) + "k"


        } else {
            viewHolder.txtActionReShare.text = newsFeedPojo.shareCount.toString()
        }
        // Comment count uses the same thousands format as likes.
        if (newsFeedPojo.commentCount != null && newsFeedPojo.commentCount!! > 999) {
            val khz = newsFeedPojo.commentCount.toString().toDouble() / 1000
            viewHolder.txtActionComment.text =
                (DecimalFormat("0.#").format(khz)).replace(
                    ".",
                    ",", false
                ) + "k"

        } else {
            viewHolder.txtActionComment.text = newsFeedPojo.commentCount.toString()
        }

        // The comment icon is active only when `hasCommented` is true.
        if (newsFeedPojo.hasCommented != null) {
            if (newsFeedPojo.hasCommented!!) {
                viewHolder.imgComment.setImageResource(R.drawable.ic_comment_active_)
            } else {
                viewHolder.imgComment.setImageResource(R.drawable.ic_comment_)
            }
        } else {
            viewHolder.imgComment.setImageResource(R.drawable.ic_comment_)
        }

        // Slot 1 shows like[min(size,3)-1], so the same index is recomputed here: size 1 → 0, size
        // 2 → 1, size 3+ → 2. A missing id, username or first name returns without navigating.
        viewHolder.imgAvatar1.setOnClickListener {
            val i = minOf(newsFeedPojo.newsfeedLike?.size ?: 0, 3) - 1
            ctx.startActivity(
                ActivityUtils.getUserProfileIntent(
                    ctx,
                    newsFeedPojo.newsfeedLike?.get(i)?.user?.id ?: return@setOnClickListener,
                    newsFeedPojo.newsfeedLike?.get(i)?.user?.usernameNew
                        ?: return@setOnClickListener,
                    newsFeedPojo.newsfeedLike?.get(i)?.user?.firstname
                        ?: return@setOnClickListener, "", ""
                )
            )
        }
        // Slot 2 shows like[min(size,3)-2]: size 2 → 0, size 3+ → 1, matching the binding above.
        viewHolder.imgAvatar2.setOnClickListener {
            val i = minOf(newsFeedPojo.newsfeedLike?.size ?: 0, 3) - 2
            ctx.startActivity(
                ActivityUtils.getUserProfileIntent(
                    ctx,
                    newsFeedPojo.newsfeedLike?.get(i)?.user?.id ?: return@setOnClickListener,
                    newsFeedPojo.newsfeedLike?.get(i)?.user?.usernameNew
                        ?: return@setOnClickListener,
                    newsFeedPojo.newsfeedLike?.get(i)?.user?.firstname
                        ?: return@setOnClickListener, "", ""
                )
            )
        }
        // Slot 3 is only shown for 3 or more likes and then holds like[0].
        viewHolder.imgAvatar3.setOnClickListener {
            ctx.startActivity(
                ActivityUtils.getUserProfileIntent(
                    ctx,
                    newsFeedPojo.newsfeedLike?.get(0)?.user?.id ?: return@setOnClickListener,
                    newsFeedPojo.newsfeedLike?.get(0)?.user?.usernameNew
                        ?: return@setOnClickListener,
                    newsFeedPojo.newsfeedLike?.get(0)?.user?.firstname
                        ?: return@setOnClickListener, "", ""
                )
            )
        }


    }


    /**
     * Builds the preview listener. On tap it sends the start index as "position" and the non-null
     * photo names, in list order, as the "link_image" string list.
     */
    private fun goImagePreview(
        index: Int, reviewImagesPojos: List<ReviewImagesPojo>
    ): OnClickListener {
        return OnClickListener {
            val intent = Intent(ctx, ImagePreviewActivity::class.java)
            intent.putExtra("position", index)
            val list = ArrayList<String>()
            for (r in reviewImagesPojos.indices) {
                reviewImagesPojos[r].name?.let { it1 -> list.add(it1) }
            }
            intent.putStringArrayListExtra("link_image", list)
            ctx.startActivity(intent)

        }
    }

    /**
     * Builds the detail-opening listener. It logs a select-content event, and for articles a
     * category event, then starts `NewsFeedDetailActivity` unless the object type is "add-review"
     * (case-insensitive). Any exception from logging or launching is caught and printed, so the
     * tap does not crash the card.
     */
    private fun goToNewsFeedDetail(newsFeedPojo: NewsFeedPojo): OnClickListener {
        return OnClickListener {
            try {
                MixPanelEvent.SetUserAttributes.sendSelectContentData(
                    "contentCLick",
                    "", filterPostSend
                )
                if (newsFeedPojo.objectType.equals("article", true)) {
                    if (newsFeedPojo.article?.mainCategory == null) {
                        BaseApplication.eventTracker(
                            "Home",
                            "Recommended Articles-" + newsFeedPojo.article?.category?.get(0)?.name + "- Click" + newsFeedPojo.article?.postName
                        )
                    } else {
                        BaseApplication.eventTracker(
                            "Home",
                            "Recommended Articles-" + newsFeedPojo.article?.mainCategory + "- Click" + newsFeedPojo.article?.postName
                        )
                    }

                }
                if (!newsFeedPojo.objectType.equals("add-review", true)) {
                    val intent = Intent(ctx, NewsFeedDetailActivity::class.java)
                    // The id is sent as a string because it is concatenated onto an empty string.
                    intent.putExtra("newsfeed_id", "" + newsFeedPojo.id)
                    intent.putExtra("type_post", newsFeedPojo.objectType)
                    intent.putExtra("show_action", isShowAction)
                    ctx.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the share listener. When online it opens the share sheet with the given text.
     * Analytics (category event, Firebase event with product id and name, and select-content
     * event) are sent only when the item has a review with a named product.
     */
    private fun goShare(textWith: String, newsFeedData: NewsFeedPojo): OnClickListener {
        return OnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (newsFeedData.review != null && newsFeedData.review?.product != null && newsFeedData.review?.product?.name != null) {
                    // These category events only fire when a review-bearing item also has a
                    // "video" or "article" object type.
                    if (newsFeedData.objectType.equals("video", true)) {
                        if (newsFeedData.video?.mainCategory == null) {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Videos-" + newsFeedData.video?.category?.get(0)?.name + "- Reshare other apps" + newsFeedData.video?.postName
                            )
                        } else {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Videos-" + newsFeedData.video?.mainCategory + "- Reshare other apps" + newsFeedData.video?.postName
                            )
                        }
                    } else if (newsFeedData.objectType.equals("article", true)) {
                        if (newsFeedData.article?.mainCategory == null) {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Articles-" + newsFeedData.article?.category?.get(0)?.name + "- Reshare other apps" + newsFeedData.article?.postName
                            )
                        } else {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Articles-" + newsFeedData.article?.mainCategory + "- Reshare other apps" + newsFeedData.article?.postName
                            )
                        }

                    }
                    // The Firebase event uses a fixed id and a name made from the product id and
                    // name on two lines.
                    val firebaseAnalyticsHelper = FirebaseAnalyticsHelper(ctx)
                    firebaseAnalyticsHelper.setId("SOCO:Share")
                    val valueName =
                        "Product ID: " + newsFeedData.review?.product?.id + " " + "\n" +
                                "Product name: " + newsFeedData.review?.product?.name
                    firebaseAnalyticsHelper.setName(valueName)
                    firebaseAnalyticsHelper.sendEvent()
                    MixPanelEvent.SetUserAttributes.sendSelectContentData(
                        "shareContent",
                        "", filterPostSend
                    )
                }
                Utils.goShare(ctx, textWith)
            } else {
                Utils.showToast(ctx, resources.getString(R.string.connection_error))
            }

        }

    }


    /**
     * Stores the filter tag; listeners read it at tap time, so it can be set before or after
     * `setData`.
     */
    fun setFiterData(filterPostSend: String?) {
        this.filterPostSend = filterPostSend

    }

    /**
     * Shows or hides the recommendation row. The review branch of `setData` hides it, so a call
     * made after binding is needed to show it for reviews.
     */
    fun setVisibleLinearRecommended(isOkay: Boolean) {
        if (isOkay) {
            viewHolder.linearRecommend.visibility = View.VISIBLE
        } else {
            viewHolder.linearRecommend.visibility = View.GONE
        }
    }

    /**
     * Puts the given text into `textReview`, collapsed to 3 lines with SEE MORE / SEE LESS labels
     * in dark pink and no underline, and an expand animation. Tapping the label logs a "seeMore"
     * select-content event.
     */
    private fun setReview(trim: String) {
        val readMoreOption = ReadMoreOption.Builder(ctx).textLength(3, ReadMoreOption.TYPE_LINE)
            .moreLabel("SEE MORE")
            .lessLabel("SEE LESS")
            .moreLabelColor(ContextCompat.getColor(ctx, R.color.colorDarkPink))
            .lessLabelColor(ContextCompat.getColor(ctx, R.color.colorDarkPink))
            .labelUnderLine(false).expandAnimation(true).build()

        readMoreOption.setReadMoreCallBack(object : ReadMoreOption.ReadMoreCallBack {
            override fun onClick(text: String) {
                MixPanelEvent.SetUserAttributes.sendSelectContentData(
                    "seeMore",
                    "",
                    filterPostSend
                )
            }

        })
        readMoreOption.addReadMoreTo(viewHolder.textReview, trim)
    }

    /**
     * Logs a profile-click event, then opens `UserProfileActivity` with the owner's username,
     * first and last name and `ownerId` as text. The intent targets the application context, but
     * it is started from `ctx`.
     */
    private fun goToUserProfileActivity(model: NewsFeedPojo) {
        MixPanelEvent.SetUserAttributes.sendSelectContentData(
            "profileCLick", "",
            filterPostSend
        )
        ctx.startActivity(
            Intent(
                ctx.applicationContext, UserProfileActivity::class.java
            ).putExtra("arg_username", model.owner?.username).putExtra(
                "firstName", model.owner?.firstname
            ).putExtra("lastName", model.owner?.lastname).putExtra(
                "arg_user_id", "${model.ownerId}"
            )
        )
    }


    /**
     * Stores the context, inflates `card_timeline_content` directly into this `FrameLayout`, and
     * sets full-width, wrap-height params. The `ViewHolder` is created only after inflation
     * because its fields look up views in the inflated layout.
     */
    private fun init(context: Context) {
        ctx = context
        View.inflate(context, R.layout.card_timeline_content, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewHolder = ViewHolder(this)
        count = 0.0
        reviewRating = 0.0
    }

    /**
     * Builds the play listener. It opens the bottom player only when the video has a title, using
     * the id extracted by `YoutubeUtils` from an embed URL built from `youtubeId`. The play event
     * is logged even when no player is shown. Showing the player needs `ctx` to be a
     * `FragmentActivity`.
     */
    private fun onClickPlayVideo(video: VideoPojo): View.OnClickListener {
        return View.OnClickListener {
            val postTitle = video.postTitle
            val bottomSheetFragment: DialogFragment?
            bottomSheetFragment = if (postTitle != null) {
                val videoId =
                    YoutubeUtils.getVideoId("https://www.youtube.com/embed/${video.youtubeId}")!!
                BottomPlayerFragment.newInstance(videoId, postTitle)
            } else {
                null
            }
            if (bottomSheetFragment != null) {
                bottomSheetFragment.show(
                    (ctx as FragmentActivity).supportFragmentManager,
                    "Bottom player sheet Dialog Fragment"
                )
            }

            if (video.mainCategory == null) {
                BaseApplication.eventTracker(
                    "Home",
                    "Recommended Videos-" + (video.category?.get(0)?.name) + "- Click Play" + video.postName
                )
            } else {
                BaseApplication.eventTracker(
                    "Home",
                    "Recommended Videos-" + video.mainCategory + "- Click Play" + video.postName
                )
            }
        }
    }

    /**
     * Holds references to every view in the inflated card layout, looked up once. It is an inner
     * class, so its `init` can read the outer `ctx` for the screen width.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val linearProductTop: LinearLayout = view.findViewById(R.id.linear_product_top)
        val linearCardContent: LinearLayout = view.findViewById(R.id.linearCardContent)
        val txtTimePost: TextViewBrandon = view.findViewById(R.id.txt_time_post)
        val txtFullNameTimeline: TextViewBrandon = view.findViewById(R.id.txt_full_name_timeline)
        val textPostDescTimeline: TextViewBrandon =
            view.findViewById(R.id.text_post_desc_timeline)
        val textPostTitleTimeline: TextViewBrandon =
            view.findViewById(R.id.text_post_title_timeline)
        val txtFullNameTimelineReShare: TextViewBrandon =
            view.findViewById(R.id.txt_full_name_timeline_reshare)
        val textCountLikes: TextViewBrandon = view.findViewById(R.id.text_count_likes_)
        val textLikes: TextViewBrandon = view.findViewById(R.id.text_likes_)
        val textComments: TextViewBrandon = view.findViewById(R.id.text_comments)
        val textReShares: TextViewBrandon = view.findViewById(R.id.text_reshares)
        val textReview: TextViewBrandon = view.findViewById(R.id.text_review)
        val textRatingReview: TextViewBrandon = view.findViewById(R.id.text_rating_review)
        val textTitleReview: TextViewBrandon = view.findViewById(R.id.text_title_review)
        val textDescReview: TextViewBrandon = view.findViewById(R.id.text_desc_review)
        val textCategoryReview: TextViewBrandon = view.findViewById(R.id.text_category_review)
        val txtRecommended: TextViewBrandon = view.findViewById(R.id.txt_recommended)
        val tvShareMsg: TextViewBrandon = view.findViewById(R.id.tvShareMsg)

        val txtActionReShare: TextViewBrandon = view.findViewById(R.id.txt_action_reshare_)
        val txtActionComment: TextViewBrandon = view.findViewById(R.id.txt_action_comment_)
        val txtActionLike: TextViewBrandon = view.findViewById(R.id.txt_action_like_)
        val cliValue1: TextViewBrandon = view.findViewById(R.id.cliValue1)


        val imgAvatarTimeline: AppCompatImageView = view.findViewById(R.id.img_avatar_timeline)
        val imgAvatar1: AppCompatImageView = view.findViewById(R.id.img_avatar_1_)
        val imgAvatar2: AppCompatImageView = view.findViewById(R.id.img_avatar_2_)
        val imgAvatar3: AppCompatImageView = view.findViewById(R.id.img_avatar_3_)
        val imgMenu: AppCompatImageView = view.findViewById(R.id.img_menu)
        val imagePost: AppCompatImageView = view.findViewById(R.id.image_post)
        val imgLike: AppCompatImageView = view.findViewById(R.id.img_like_)
        val imgComment: AppCompatImageView = view.findViewById(R.id.img_comment_)
        val imgReShare: AppCompatImageView = view.findViewById(R.id.img_reshare_)
        val imgShare: AppCompatImageView = view.findViewById(R.id.img_share_)
        val imgReport: AppCompatImageView = view.findViewById(R.id.img_report_)
        val iconVideo: AppCompatImageView = view.findViewById(R.id.iconVideo)
        /**
         * Nullable because this view is handled as possibly missing from the layout; `setData`
         * checks it before use.
         */
        val imgOval1: AppCompatImageView? = view.findViewById(R.id.img_oval_1)
        val imgAvatarTimelineReShare: AppCompatImageView =
            view.findViewById(R.id.img_avatar_timeline_reshare)
        val imageTrending: AppCompatImageView = view.findViewById(R.id.image_trending)
        val imgProductReview: AppCompatImageView = view.findViewById(R.id.img_product_review)
        val imgOval2: AppCompatImageView = view.findViewById(R.id.img_oval_2)
        val imgReview1: AppCompatImageView = view.findViewById(R.id.img_review_1)
        val imgReview2: AppCompatImageView = view.findViewById(R.id.img_review_2)
        val imgReview3: AppCompatImageView = view.findViewById(R.id.img_review_3)
        val imgReview4: AppCompatImageView = view.findViewById(R.id.img_review_4)
        val imgReview5: AppCompatImageView = view.findViewById(R.id.img_review_5)
        val linearAvatarActionUser: LinearLayout =
            view.findViewById(R.id.linear_avatar_action_user_)
        val linearReShare: LinearLayout = view.findViewById(R.id.linear_reshare)
        val linearRecommend: LinearLayout = view.findViewById(R.id.linear_recommend)
        val linearSeeMore: LinearLayout = view.findViewById(R.id.linear_see_more)
        val linearUserDetail = view.findViewById<LinearLayout>(R.id.lin_userDetail)

        val frameComment: LinearLayout = view.findViewById(R.id.frame_comment_)
        val frameLike: LinearLayout = view.findViewById(R.id.frame_like_)


        val ratingBarReview: RatingBar = view.findViewById(R.id.rating_bar_review)
        val viewLine1: View = view.findViewById(R.id.view_line_1)
        val horizontalImgReview: HorizontalScrollView =
            view.findViewById(R.id.horizontal_img_review)
        private val linearReviewParent: LinearLayout =
            view.findViewById(R.id.linear_review_parent)
        private val linearTimelineContent: LinearLayout =
            view.findViewById(R.id.linear_timeline_content)
        val txtTranslate: TextView = view.findViewById(R.id.txtTranslate)


        /**
         * The like labels start hidden until `setData` decides on them. The image height uses
         * integer arithmetic: a 1080 px wide screen gives 1080 * 9 / 16 = 607 px.
         */
        init {
            textCountLikes.visibility = View.GONE
            textLikes.visibility = View.GONE
            // 16:9 post image spanning the screen width
            imagePost.layoutParams.height = (Utils.getDeviceScreenWidth(ctx) * 9) / 16
        }

        /**
         * Shows the article/video container and hides the review container; it is used by the
         * article and video branches.
         */
        fun setViewArticleAndVideo() {
            linearReviewParent.visibility = View.GONE
            linearTimelineContent.visibility = View.VISIBLE
        }

        /**
         * Shows the review container and hides the article/video container; it is used by the
         * review branch only.
         */
        fun setViewReview() {
            linearReviewParent.visibility = View.VISIBLE
            linearTimelineContent.visibility = View.GONE
        }


    }
}
