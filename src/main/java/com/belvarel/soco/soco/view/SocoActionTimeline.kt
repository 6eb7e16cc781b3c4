/*
 * Runs the timeline's user actions (deleting comments, bookmarking, liking, resharing, deleting
 * and reporting posts, reviews and comments) as server calls through BaseApplication.doServerCall,
 * each with a ServerInterface callback that has three outcomes. On success most callbacks change
 * the item in place, set its flag to one of the companion strings and post the item on the default
 * EventBus, so screens that subscribe can redraw. Bookmark, delete-request, like, reshare and
 * report work on the item stored by setNewsFeedData, so that must be called first. Other methods
 * take their item or comment as a parameter.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.Report
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.pojo.BookMarkPojo
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.EventObject
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.ReshareSocoPojo
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.event.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * The context is used for toasts, string resources and the analytics helper, so callbacks that
 * arrive after the screen closes still use it.
 */
class SocoActionTimeline(internal val ctx: Context) {

    /**
     * Shared by goBookmark, goDeleteRequest, goLikeUnlike, goReShare and goReport, which read it
     * with !!, so a call made before setNewsFeedData throws NullPointerException. Callbacks read
     * the field when the response arrives, so if it is changed while a request is in flight, the
     * newer item gets updated.
     */
    private var newsFeedData: NewsFeedPojo? = null

    /**
     * On success it removes the comment's view and posts EventObject(101, commentPojo); failures
     * show nothing. The view's parent must be a LinearLayout, since the cast is unchecked.
     */
    fun deleteChildComment(commentPojo: CommentPojo, commentContentForDetail: FrameLayout) {

        BaseApplication.doServerCall({ TimelineRequest.actionDeleteChildComment("" + commentPojo.id) },
            object : ServerInterface<OnlyData<*>> {
                override fun onCustomError(e: ApiError) {}
                override fun onError(e: Throwable) {}
                override fun onSuccess(response: OnlyData<*>) {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.request_untuk_menghapus))
                    (commentContentForDetail.parent as LinearLayout).removeView(commentContentForDetail)
                    EventBus.getDefault().post(EventObject(101, commentPojo))
                }
            })

    }

    /**
     * Works the same as deleteChildComment but sends the top-level delete request, with the same
     * view removal and the same event.
     */
    fun deleteComment(commentPojo: CommentPojo, commentContentForDetail: FrameLayout) {
        BaseApplication.doServerCall({ TimelineRequest.actionDeleteComment("" + commentPojo.id) },
            object : ServerInterface<OnlyData<*>> {
                override fun onCustomError(e: ApiError) {}
                override fun onError(e: Throwable) {}
                override fun onSuccess(response: OnlyData<*>) {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.request_untuk_menghapus))
                    (commentContentForDetail.parent as LinearLayout).removeView(commentContentForDetail)
                    EventBus.getDefault().post(EventObject(101, commentPojo))
                }
            })
    }

    /**
     * The server's reply decides the new state, and the current hasBookmarked value is not looked
     * at. So the same call both bookmarks and unbookmarks, and the local item simply follows
     * whatever the server answers.
     */
    fun goBookmark() {

        BaseApplication.doServerCall({ TimelineRequest.actionBookmark("" + newsFeedData!!.id) },
            object : ServerInterface<OnlyDataMeta<BookMarkPojo>> {
                override fun onCustomError(e: ApiError) {
                    Utils.log("onError: " + e.message)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Utils.log("onError: " + e.message)
                }

                override fun onSuccess(response: OnlyDataMeta<BookMarkPojo>) {

                    // has_bookmarked is compared as the string "true". Null data, or any other
                    // value, goes to the unbookmark branch, so a reply with no data is shown as
                    // unbookmarked.
                    if (response.data?.has_bookmarked == "true") {
                        Toast.makeText(ctx, "BookMarked Succesfully", Toast.LENGTH_SHORT).show()
                        newsFeedData!!.flag = BOOKMARK
                        newsFeedData!!.hasBookmarked = true
                    } else {
                        Toast.makeText(ctx, "UnBookMarked Succesfully", Toast.LENGTH_SHORT).show()
                        newsFeedData!!.flag = UNBOOKMARK
                        newsFeedData!!.hasBookmarked = false
                    }

                    // The current user is built from stored preferences, added to the bookmark
                    // list on bookmark and taken out of it on unbookmark. If the item has no
                    // bookmark list, nothing changes.
                    val userPojo = UserPojo()
                    userPojo.username = BaseApplication.getPrefHelper().username
                    userPojo.image = BaseApplication.getPrefHelper().userAvatar
                    val newsFeedBookmark = newsFeedData!!.newsFeedBookmark
                    if (response.data?.has_bookmarked == "true") {
                        newsFeedBookmark?.add(userPojo)
                    } else {
                        newsFeedBookmark?.removeAll { it.username == userPojo.username }
                    }
                    setNewsFeedData(newsFeedData)
                    // Subscribers tell this event apart from other posts of the same item by flag,
                    // which is BOOKMARK or UNBOOKMARK here.
                    EventBus.getDefault().post(newsFeedData)
                }
            })

    }

    /**
     * Failures other than RESOURCE_FORBIDDEN are silent. On success the item is posted with its
     * flag left as it was, so subscribers see the flag from its last action.
     */
    fun goDeleteRequest() {
        BaseApplication.doServerCall({ TimelineRequest.actionDeleteRequest("" + newsFeedData!!.id) },
            object : ServerInterface<OnlyData<*>> {
                override fun onCustomError(e: ApiError) {
                    if (e.code == StatusCode.RESOURCE_FORBIDDEN) {
                        Utils.showToast(ctx, e.message)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(response: OnlyData<*>) {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.request_untuk_menghapus))
                    EventBus.getDefault().post(newsFeedData)
                }
            })
    }

    /**
     * Acts on the given item only, not the stored one, and posts no event. All three outcomes are
     * shown as toasts.
     */
    fun goDeleteRequestFromRecentlyReviewDetails(newsFeedData: NewsFeedPojo) {

        BaseApplication.doServerCall({ TimelineRequest.actionDeleteRequestFromRecentlyReviewDetails("" + newsFeedData.id) },
            object : ServerInterface<OnlyData<*>> {
                override fun onCustomError(e: ApiError) {
                    Utils.showToast(ctx, e.message)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Utils.showToast(ctx, "Something went wrong, please try again later.")
                }

                override fun onSuccess(response: OnlyData<*>) {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.request_untuk_menghapus))
                }
            })
    }

    /**
     * Errors other than RESOURCE_FORBIDDEN, including those with a null code, show the server's
     * message. Forbidden shows the generic text instead.
     */
    fun goDeleteRequestFromReviewDetails(reviewModelPojo: ReviewModel) {
        BaseApplication.doServerCall({ TimelineRequest.actionDeleteRequestFromReviewDetails("" + reviewModelPojo._id) },
            object : ServerInterface<OnlyData<*>> {
                override fun onCustomError(e: ApiError) {
                    if (e.code == null || e.code != StatusCode.RESOURCE_FORBIDDEN) {
                        Utils.showToast(ctx, e.message)
                    } else {
                        Utils.showToast(ctx, "Something went wrong, please try again later.")
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Utils.showToast(ctx, "Something went wrong, please try again later.")
                }

                override fun onSuccess(response: OnlyData<*>) {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.request_untuk_menghapus))
                    // No event is posted, so callers that need to know about the delete must check
                    // this flag on the same object they passed in.
                    reviewModelPojo!!.flag = DELETE_REVIEW
                }
            })
    }

    /**
     * object_type picks which nested count changes. "video" updates video, and any other value,
     * null included, updates article.
     */
    fun goLikeUnlike(object_type: String?) {
        // A null id skips the request entirely, and nothing happens.
        newsFeedData!!.id?.let {
            BaseApplication.doServerCall({ TimelineRequest.actionLikeUnlike(it) },
                object : ServerInterface<OnlyDataMeta<NewNewsFeedLikePojo>> {
                    override fun onCustomError(e: ApiError) {}
                    override fun onError(e: Throwable) {
                        Utils.log(  javaClass.toString()+ " " + e.message)
                        e.printStackTrace()
                    }

                    override fun onSuccess(response: OnlyDataMeta<NewNewsFeedLikePojo>) {
                        // A reply that is not successful changes nothing and posts nothing.
                        if (response.isSuccessful) {
                            newsFeedData!!.hasLiked = response?.data?.hasLiked
                            var isliked = false
                            // Only an explicit true counts as liked. False or null both take the
                            // unlike path below.
                            if (response?.data?.hasLiked != null) {
                                if (response.data!!.hasLiked!!) {
                                    isliked = true
                                    if (response.data != null)
                                        newsFeedData!!.newsfeedLike?.add(response!!.data!!)

                                    // likeCount must be non-null here, or !! throws. A missing
                                    // nested count is taken as 0 before the change. For example,
                                    // likeCount 5 with a video count of 2 becomes 6 and 3.
                                    newsFeedData!!.likeCount = newsFeedData!!.likeCount!! + 1
                                    if(object_type == "video") {
                                        newsFeedData!!.video?.likeCount = (newsFeedData!!.video?.likeCount ?: 0) + 1
                                    }else{
                                        newsFeedData!!.article?.likeCount = (newsFeedData!!.article?.likeCount ?: 0) + 1
                                    }
                                }
                            }
                            // Unlike path. It decrements both counts, for example 6 and 3 back to
                            // 5 and 2, without checking whether the item was liked before.
                            if (!isliked) {
                                newsFeedData!!.likeCount = newsFeedData!!.likeCount!! - 1
                                if(object_type == "video") {
                                    newsFeedData!!.video?.likeCount = (newsFeedData!!.video?.likeCount ?: 0) - 1
                                }else{
                                    newsFeedData!!.article?.likeCount = (newsFeedData!!.article?.likeCount ?: 0) - 1
                                }
                                val newsFeedLike = NewNewsFeedLikePojo()
                                val user = UserPojo()
                                user.usernameNew = BaseApplication.getPrefHelper().username

                                newsFeedLike.user = user


                                // The list's remove takes out an entry equal to this new object,
                                // so whether anything is removed depends on NewNewsFeedLikePojo's
                                // equality. Only usernameNew is set on its user.
                                newsFeedData!!.newsfeedLike?.remove(newsFeedLike)
                            }


                            newsFeedData!!.flag = LIKE
                            EventBus.getDefault().post(newsFeedData)
                            // Besides the plain item post, a MessageEvent is sent only for exactly
                            // "video" or "article". Other types get just the item post, even
                            // though their counts went to article above.
                            if(object_type == "video") {
                                EventBus.getDefault().post(MessageEvent(MessageEvent.VIDEO_LIKE_UNLIKE, newsFeedData!!))
                            }else if(object_type == "article"){
                                EventBus.getDefault().post(MessageEvent(MessageEvent.ARTICLE_LIKE_UNLIKE, newsFeedData!!))
                            }
                        }
                    }
                })
        }
    }

    fun goReShare() {

        BaseApplication.doServerCall({ TimelineRequest.actionReshare("" + newsFeedData!!.id) },
            object : ServerInterface<OnlyDataMeta<ReshareSocoPojo>> {
                // Every failure shows the same message as the branch where the server returns no
                // user.
                override fun onCustomError(e: ApiError) {
                    Toast.makeText(ctx, "Anda sudah pernah melakukan reshare", Toast.LENGTH_SHORT).show()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Toast.makeText(ctx, "Anda sudah pernah melakukan reshare", Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(response: OnlyDataMeta<ReshareSocoPojo>) {
                    Utils.log("=> " + Gson().toJson(newsFeedData))
                    // A successful reply with no user in its data is treated as a reshare that was
                    // already done.
                    if (response.data?.user != null) {
                        //firebase Analytics SOCO
                        if (newsFeedData != null) {
                            // The analytics event is sent only when the reviewed product has a
                            // name. Resharing a post that is not a review still counts locally.
                            if (newsFeedData!!.review != null) {
                                if (newsFeedData!!.review?.product != null) {
                                    if (newsFeedData!!.review?.product?.name != null) {
                                        val firebaseAnalyticsHelper = FirebaseAnalyticsHelper(ctx)
                                        firebaseAnalyticsHelper.setId("SOCO:Reshare")
                                        firebaseAnalyticsHelper.setName("Product ID: " + newsFeedData!!.review?.product?.id + " \nProduct name: " + newsFeedData!!.review?.product?.name)
                                        firebaseAnalyticsHelper.sendEvent()
                                    }
                                }
                            }
                        }
                        //Firebase Analytics end



                        Toast.makeText(ctx, "Anda sukses melakukan reshare", Toast.LENGTH_SHORT).show()
                        // This plain String is posted before the item update, for subscribers that
                        // take String events.
                        EventBus.getDefault().post("asdf")
                        newsFeedData!!.hasReshared = true
                        newsFeedData!!.flag = hasReshared
                        // shareCount must be non-null here. For example, 3 becomes 4, and the flag
                        // becomes "reshared".
                        newsFeedData!!.shareCount = newsFeedData!!.shareCount!! + 1
                        EventBus.getDefault().post(newsFeedData)
                    } else {
                        Toast.makeText(ctx, "Anda sudah pernah melakukan reshare", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }


    fun goReport() {
        // typeReport must be set on the stored item before calling, or !! throws. Unlike the
        // review overloads, there is no early return.
        BaseApplication.doServerCall({ TimelineRequest.actionReport("" + newsFeedData!!.id, newsFeedData!!.typeReport!!) },
            object : ServerInterface<OnlyDataMeta<CommentPojo>> {
                // Both failure paths still set flag REPORT and post the item but leave isReport
                // unset. Subscribers can tell a failed report from a successful one only by
                // isReport.
                override fun onCustomError(e: ApiError) {
                    newsFeedData!!.isBookmark = false
                    newsFeedData!!.flag = REPORT
                    setNewsFeedData(newsFeedData)
                    EventBus.getDefault().post(newsFeedData)
                }

                override fun onError(e: Throwable) {
                    newsFeedData!!.isBookmark = false
                    newsFeedData!!.flag = REPORT
                    setNewsFeedData(newsFeedData)
                    EventBus.getDefault().post(newsFeedData)
                }

                override fun onSuccess(response: OnlyDataMeta<CommentPojo>) {
                    if (response.isSuccessful) {

                        // Only this path marks the item as reported.
                        newsFeedData!!.isReport = true

                        newsFeedData!!.flag = REPORT
                        setNewsFeedData(newsFeedData)
                        EventBus.getDefault().post(newsFeedData)

                    }
                }
            })


    }

    /**
     * Returns with no request when no report type was chosen, which keeps the !! in the request
     * lambda from throwing.
     */
    fun goReportReview(newsFeedData: ReviewModel) {
        if (newsFeedData.typeReport == null) {
            return
        }
        BaseApplication.doServerCall({ TimelineRequest.actionReport("" + newsFeedData._id, newsFeedData.typeReport!!) },
            object : ServerInterface<OnlyDataMeta<CommentPojo>> {
                override fun onCustomError(e: ApiError) {}

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(response: OnlyDataMeta<CommentPojo>) {
                    if (response.isSuccessful) {
                        newsFeedData.flag = REPORT
                        EventBus.getDefault().post(newsFeedData)
                    }
                }
            })


    }

    /**
     * Same as goReportReview, but the review is posted unchanged with no flag set, and failures
     * are silent apart from the stack trace.
     */
    fun goReportReviewJournal(newsFeedData: ReviewPojo) {
        if (newsFeedData.typeReport == null) {
            return
        }
        BaseApplication.doServerCall({ TimelineRequest.actionReport("" + newsFeedData.id, newsFeedData.typeReport!!) },
            object : ServerInterface<OnlyDataMeta<CommentPojo>> {
                override fun onCustomError(e: ApiError) {}

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(response: OnlyDataMeta<CommentPojo>) {
                    if (response.isSuccessful) {
                        EventBus.getDefault().post(newsFeedData)
                    }
                }
            })
    }

    /**
     * The toast is always shown on success. The response data is posted only when isCommentSection
     * is true and the data is non-null, so by default no event is sent.
     */
    fun reportComment(commentId: String?, report: Report?, isCommentSection : Boolean = false){
        BaseApplication.doServerCall({ TimelineRequest.actionReportComment(commentId, report) },
            object : ServerInterface<OnlyData<*>> {
                override fun onCustomError(e: ApiError) {}

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(response: OnlyData<*>) {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.alert_ungkapan_perasaanmu_telah_terkirim))
                    if (isCommentSection) {
                        response.data?.let { EventBus.getDefault().post(it) }
                    }
                }
            })
    }

    /**
     * Same as reportComment but sends the reply report request.
     */
    fun reportReply(commentId: String?, report: Report?, isCommentSection : Boolean = false){
        BaseApplication.doServerCall({ TimelineRequest.actionReportReply(commentId, report) },
            object : ServerInterface<OnlyData<*>> {
                override fun onCustomError(e: ApiError) {}

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(response: OnlyData<*>) {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.alert_ungkapan_perasaanmu_telah_terkirim))
                    if (isCommentSection) {
                        response.data?.let { EventBus.getDefault().post(it) }
                    }
                }
            })
    }

    /**
     * Stores the reference without copying, so the go* methods change the caller's own object. The
     * events they post carry that same instance.
     */
    fun setNewsFeedData(newsFeedData: NewsFeedPojo?) {
        this.newsFeedData = newsFeedData
    }

    /**
     * Overload for feed items. It sets isReport and REPORT on the given item only if the report
     * succeeds, and it leaves the stored newsFeedData alone.
     */
    fun goReportReview(newsFeedData: NewsFeedPojo) {
        if (newsFeedData.typeReport == null) {
            return
        }
        BaseApplication.doServerCall({ TimelineRequest.actionReport("" + newsFeedData.id, newsFeedData.typeReport!!) },
            object : ServerInterface<OnlyDataMeta<CommentPojo>> {
                override fun onCustomError(e: ApiError) {}

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(response: OnlyDataMeta<CommentPojo>) {
                    if (response.isSuccessful) {
                        newsFeedData.isReport = true
                        newsFeedData.flag = REPORT
                        EventBus.getDefault().post(newsFeedData)
                    }
                }
            })

    }


    companion object {

        @JvmField
        var LIKE = "like"
        @JvmField
        var BOOKMARK = "bookmark"
        @JvmField
        var REPORT = "report"
        @JvmField
        var UNBOOKMARK = "unbookmark"
        @JvmField
        var hasReshared = "reshared"
        /**
         * Set only by goDeleteRequestFromReviewDetails, on the ReviewModel it was given.
         */
        var DELETE_REVIEW = "delete_review"


        var USER_COMMENTED = "user commented"

    }
}
