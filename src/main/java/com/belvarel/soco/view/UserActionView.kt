/*
 * Shows the action bar under a feed post: like, reshare and comment counts, a strip of up to three
 * liker avatars with a "+N" label, and the click handlers for each action. setData must be called
 * first. It captures the NewsFeedPojo in every click listener, fills the counters and then calls
 * setStatistic. A like tap goes through goLikeUnlike, which calls the server, changes that same
 * pojo in place, redraws through setLikes and setStatistic, and posts the pojo on the default
 * EventBus. Any count above 999 is shortened to a "k" form with a comma as the decimal mark.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.view.ReplyContent
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.ui.newsfeed.activity.BottomLikeActivity
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat

/**
 * All three constructors pass the context to init, so the layout is inflated however the view is
 * created, from code or from XML.
 */
class UserActionView : FrameLayout {
    /**
     * Set in init before any other member runs; used for toasts, string resources and image
     * loading.
     */
    private lateinit var ctx: Context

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
     * Toggles the like on the server. The direction comes from hasLiked in the response, not from
     * the local pojo. On either error path only a toast is shown and the pojo is left unchanged.
     */
    private fun goLikeUnlike(newsFeedPojo: NewsFeedPojo) {
        BaseApplication.doServerCall(
            {
                TimelineRequest.actionLikeUnlikeAsync(newsFeedPojo.id!!)
            },
            object : ServerInterface<OnlyDataMeta<NewNewsFeedLikePojo>> {
                override fun onCustomError(e: ApiError) {
                    Utils.showToast(ctx, e.message)
                }

                override fun onError(e: Throwable) {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
                }

                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: OnlyDataMeta<NewNewsFeedLikePojo>) {
                    if (data.isSuccessful) {
                        // Liked: the returned like record is appended so the avatar strip can
                        // include it, and the count goes up by one. For example, 999 becomes 1000,
                        // which setLikes shows as "1k".
                        if (data.data?.hasLiked == true) {
                            newsFeedPojo.newsfeedLike?.add(data.data!!)
                            newsFeedPojo.hasLiked = true
                            newsFeedPojo.likeCount = newsFeedPojo.likeCount?.plus(1)
                            setStatistic(newsFeedPojo)
                            newsFeedPojo.likeCount?.let { setLikes(it, newsFeedPojo.hasLiked!!) }
                        } else {
                            // Unliked: the count goes down by one and a like entry is removed.
                            newsFeedPojo.hasLiked = false
                            newsFeedPojo.likeCount = newsFeedPojo.likeCount!!.minus(1)
                            // The entry to remove is a new object that carries only the current
                            // username. Whether it matches a list element depends on how
                            // NewNewsFeedLikePojo defines equality.
                            newsFeedPojo.newsfeedLike?.remove(
                                NewNewsFeedLikePojo().apply {
                                    user = UserPojo().apply {
                                        usernameNew = BaseApplication.prefHelper.username
                                    }
                                }
                            )
                            setLikes(newsFeedPojo.likeCount!!, false)
                        }
                        // The same pojo instance is posted with the LIKE flag, so subscribers
                        // receive the object this view already changed.
                        newsFeedPojo.flag = SocoActionTimeline.LIKE
                        EventBus.getDefault().post(newsFeedPojo)
                    }
                }
            })
    }

    /**
     * Inflates layout_action_user with this FrameLayout as parent, so every findViewById below
     * searches this view's own children.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.layout_action_user, this)
    }

    @SuppressLint("SetTextI18n")
    private fun setLikes(count: Int, hasLiked: Boolean) {
        if (count > 999) {
            val out: Double = count.toString().toDouble() / 1000
            val x = DecimalFormat("0.#")
            val result: String = x.format(out)
            findViewById<TextViewBrandon>(R.id.txt_action_like).text =
                result.replace(".", ",") + "k"
        } else {
            findViewById<TextViewBrandon>(R.id.txt_action_like).text = count.toString()
        }
        // The icon follows the hasLiked argument, not the pojo, so callers pass the value they
        // just set.
        if (hasLiked) {
            findViewById<AppCompatImageView>(R.id.img_like).setImageResource(R.drawable.ic_like_active_)
        } else {
            findViewById<AppCompatImageView>(R.id.img_like).setImageResource(R.drawable.ic_like_)
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun setData(newsFeedPojo: NewsFeedPojo, replyContent: ReplyContent) {
        findViewById<LinearLayout>(R.id.frame_like).setOnClickListener {
            // When offline, no request is made and only the connection_error toast is shown. The
            // reshare and comment handlers below follow the same rule.
            if (NetworkUtils.isNetworkConnected(ctx)) {
                goLikeUnlike(newsFeedPojo)
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }
        findViewById<LinearLayout>(R.id.frame_reshare).setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                // Each tap builds a fresh SocoActionTimeline, hands it the pojo and starts the
                // reshare from it.
                val timeline = SocoActionTimeline(context)
                timeline.setNewsFeedData(newsFeedPojo)
                timeline.goReShare()
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }
        findViewById<FrameLayout>(R.id.frame_share).setOnClickListener {
            val message1: String =
                (ctx.resources.getString(R.string.check_ctx_out) + "https://app.example/s/"
                        + newsFeedPojo.id)
            Utils.goShare(ctx, message1)
        }
        findViewById<LinearLayout>(R.id.frame_comment).setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                // The comment action does not open a new screen. It focuses the reply field of the
                // supplied ReplyContent and shows the soft keyboard for it.
                replyContent.viewHolder.edReplyContent.requestFocus()
                KeyboardUtils.showSoftInput(
                    replyContent.viewHolder.edReplyContent,
                    ctx
                )
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }
        // Like text and icon are updated only when both fields are present. Otherwise the values
        // already in the layout stay.
        if (newsFeedPojo.hasLiked != null && newsFeedPojo.likeCount != null) {
            setLikes(newsFeedPojo.likeCount!!, newsFeedPojo.hasLiked!!)
        }
        // Uses the same shortening as setLikes, so 12000 reshares show as "12k".
        if (newsFeedPojo.shareCount != null && newsFeedPojo.shareCount!! > 999) {
            val out: Double = newsFeedPojo.shareCount.toString().toDouble() / 1000
            val x = DecimalFormat("0.#")
            val result: String = x.format(out)
            findViewById<TextViewBrandon>(R.id.txt_action_reshare).text =
                result.replace(".", ",") + "k"
        } else {
            findViewById<TextViewBrandon>(R.id.txt_action_reshare).text =
                newsFeedPojo.shareCount.toString() + ""
        }
        if (newsFeedPojo.commentCount != null && newsFeedPojo.commentCount!! > 999) {
            val out: Double = newsFeedPojo.commentCount.toString().toDouble() / 1000
            val x = DecimalFormat("0.#")
            val result: String = x.format(out)
            findViewById<TextViewBrandon>(R.id.txt_action_comment).text =
                result.replace(".", ",") + "k"
            // Both comment branches end in setStatistic. The early return stops the plain count
            // from overwriting the shortened text.
            setStatistic(newsFeedPojo)
            return
        }

        findViewById<TextViewBrandon>(R.id.txt_action_comment).text =
            newsFeedPojo.commentCount.toString() + ""
        setStatistic(newsFeedPojo)

    }


    @SuppressLint("SetTextI18n")
    fun setStatistic(newsFeedPojo:NewsFeedPojo) {
        if (!newsFeedPojo.newsfeedLike.isNullOrEmpty()) {
            findViewById<TextViewBrandon>(R.id.text_count_likes).visibility = View.GONE
            // With one like, only the first avatar slot is shown.
            if (newsFeedPojo.newsfeedLike!!.size == 1) {
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    ctx, findViewById<AppCompatImageView>(R.id.img_avatar_1),
                    newsFeedPojo.newsfeedLike?.get(0)?.user?.image
                )
                findViewById<AppCompatImageView>(R.id.img_avatar_1).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.img_avatar_2).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.img_avatar_3).visibility = View.GONE
            }
            // With two likes, the list order is reversed onto the slots: entry 1 goes to avatar_1
            // and entry 0 to avatar_2.
            if (newsFeedPojo.newsfeedLike!!.size == 2) {
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    ctx,
                    findViewById<AppCompatImageView>(R.id.img_avatar_1),
                    newsFeedPojo.newsfeedLike?.get(1)?.user?.image
                )
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    ctx,
                    findViewById<AppCompatImageView>(R.id.img_avatar_2),
                    newsFeedPojo.newsfeedLike?.get(0)?.user?.image
                )
                findViewById<AppCompatImageView>(R.id.img_avatar_1).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.img_avatar_2).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.img_avatar_3).visibility = View.GONE
            }
            // With three or more, entries 2, 1 and 0 fill avatar_1, avatar_2 and avatar_3. Further
            // entries get no avatar.
            if (newsFeedPojo.newsfeedLike!!.size >= 3) {
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    ctx, findViewById<AppCompatImageView>(R.id.img_avatar_1),
                    newsFeedPojo.newsfeedLike?.get(2)?.user?.image
                )
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    ctx, findViewById<AppCompatImageView>(R.id.img_avatar_2),
                    newsFeedPojo.newsfeedLike?.get(1)?.user?.image
                )
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    ctx, findViewById<AppCompatImageView>(R.id.img_avatar_3),
                    newsFeedPojo.newsfeedLike?.get(0)?.user?.image
                )
                findViewById<AppCompatImageView>(R.id.img_avatar_1).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.img_avatar_2).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.img_avatar_3).visibility = View.VISIBLE
                if (newsFeedPojo.newsfeedLike!!.size >= 4) {
                    // Remaining likes beyond the three shown avatars
                    val x = newsFeedPojo.likeCount!!.minus(3)
                    if (x > 999) {
                        val out: Double = x.toString().toDouble() / 1000
                      val value: String = out.toString().replace(".", ",")
                        val xy = DecimalFormat("0.#")
                        val result: String = xy.format(out)
                        findViewById<TextViewBrandon>(R.id.text_count_likes).text =
                            "+" + result.replace(".", ",") + "k"
                    } else {
                        findViewById<TextViewBrandon>(R.id.text_count_likes).text =
                            "+${x}"
                    }
                    findViewById<TextViewBrandon>(R.id.text_count_likes).visibility = View.VISIBLE
                }
            }
            findViewById<TextViewBrandon>(R.id.text_likes).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.linear_avatar_action_user).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.linear_avatar_action_user).visibility = View.GONE
        }

        // These summary texts use the raw counts without the "k" shortening.
        findViewById<TextViewBrandon>(R.id.text_comments).text =
            "${newsFeedPojo.commentCount} ${ctx.resources.getString(R.string.comments)}"
        findViewById<TextViewBrandon>(R.id.text_reshares).text =
            "${newsFeedPojo.shareCount} ${ctx.resources.getString(R.string.reshares)}"
        // The img_oval_2 separator is visible only when both the comment count and the share count
        // are above zero.
        if (newsFeedPojo.commentCount!! > 0) {
            if (newsFeedPojo.shareCount!! > 0) {
                findViewById<AppCompatImageView>(R.id.img_oval_2).visibility = View.VISIBLE
            } else {
                findViewById<AppCompatImageView>(R.id.img_oval_2).visibility = View.GONE
            }

        } else {
            findViewById<AppCompatImageView>(R.id.img_oval_2).visibility = View.GONE
        }
        // Tapping the "+N" label opens BottomLikeActivity with the post id and like count passed
        // as strings.
        findViewById<TextViewBrandon>(R.id.text_count_likes).setOnClickListener {
            BottomLikeActivity.start(
                context,
                newsFeedPojo.id.toString(),
                newsFeedPojo.likeCount.toString()
            )
        }
        // setData calls setStatistic after setting its own frame_share listener, so this listener
        // replaces that one. Its message is what a share tap sends, also after each redraw from
        // goLikeUnlike.
        findViewById<FrameLayout>(R.id.frame_share).setOnClickListener {
            val message1: String =
                (" Check ctx out: https://app.example/s/"
                        + newsFeedPojo.id)
            Utils.goShare(ctx, message1)
        }
    }
}
