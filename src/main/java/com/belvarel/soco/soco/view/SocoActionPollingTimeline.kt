package com.belvarel.soco.soco.view

import android.content.Context
import android.widget.Toast
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewPollingFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.pojo.BookMarkPojo
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.ReshareSocoPojo
import com.belvarel.soco.soco.api.request.TimelineRequest
import org.greenrobot.eventbus.EventBus

/**
 * Holds one PollingPojo and sends like, bookmark, report, reshare and delete-request calls for it
 * through BaseApplication.doServerCall. On the like, bookmark and report paths it changes that
 * same object, sets its flag to a companion constant and posts it on the default EventBus, so
 * subscribers can tell which action changed it. goBookmark, goReShare and goDeleteRequest use the
 * item with !! inside their request lambdas, so setNewsFeedData must be called first or that
 * lambda throws when it runs.
 */
class SocoActionPollingTimeline(private val ctx: Context) {
    /**
     * The one item every action works on. It is null until setNewsFeedData is called and replaced
     * by each later call. Callbacks read this field when they run, so a reply that arrives after a
     * swap changes the newer item.
     */
    private var newsFeedData: PollingPojo? = null

    fun goLikeUnlike() {
        // Only goLikeUnlike and goReport check for a missing item; here a null item or a null id
        // returns before any request is made.
        if (newsFeedData?.id == null) return
        BaseApplication.doServerCall({
            TimelineRequest.actionPollingLikeUnlike(newsFeedData?.id!!)
        }, object : ServerInterface<OnlyDataMeta<NewPollingFeedLikePojo>> {
            override fun onSuccess(data: OnlyDataMeta<NewPollingFeedLikePojo>) {
                // An unsuccessful response leaves the item untouched and posts nothing.
                if (!data.isSuccessful) {
                    return
                }
                // This counts as a like when the server returns hasLiked true; every other response
                // is handled as an unlike. The user is added only when the answer carries one, and a
                // null likeCount stays null. For example, likeCount 4 becomes 5 on a like and 3 on
                // an unlike.
                if (data.data?.hasLiked == true) {
                    // The returned user is appended only when the like list already exists; a null
                    // list is not created here.
                    if (newsFeedData?.newsfeedLike != null && data.data?.user != null) {
                        newsFeedData?.newsfeedLike?.add(data.data?.user!!)
                    }
                    newsFeedData?.hasLiked = true
                    newsFeedData?.likeCount = newsFeedData?.likeCount?.plus(1)
                } else {
                    newsFeedData!!.hasLiked = false
                    if (newsFeedData?.likeCount != null) {
                        newsFeedData?.likeCount = newsFeedData?.likeCount!! - 1
                    }
                    // A null or empty list has nothing to remove, so this branch does nothing.
                    if (newsFeedData?.newsfeedLike == null || newsFeedData?.newsfeedLike!!.isEmpty()) {
                    } else {
                        // Remove the current user's entry from the like list
                        var i = 0
                        // The size is read on each pass, but the loop breaks right after a
                        // removal, so only the first matching entry goes.
                        while (i < newsFeedData?.newsfeedLike!!.size) {
                            try {
                                // Each entry's name is taken from newUserLikePojo.userName when
                                // newUserLikePojo is set, else from usernameNew, else from
                                // username. An entry whose newUserLikePojo is set but whose
                                // userName is null is passed over without checking the other two
                                // fields.
                                if (newsFeedData?.newsfeedLike?.get(i)?.newUserLikePojo != null) {
                                    if (newsFeedData?.newsfeedLike?.get(i)?.newUserLikePojo?.userName != null) {
                                        if (newsFeedData?.newsfeedLike?.get(i)?.newUserLikePojo?.userName == BaseApplication.prefHelper.username) {
                                            newsFeedData?.newsfeedLike?.removeAt(i)
                                            break
                                        }
                                    }
                                } else if (newsFeedData?.newsfeedLike?.get(i)?.usernameNew != null) {
                                    if (newsFeedData?.newsfeedLike?.get(i)?.usernameNew == BaseApplication.prefHelper.username) {
                                        newsFeedData?.newsfeedLike?.removeAt(i)
                                        break
                                    }
                                } else {
                                    if (newsFeedData?.newsfeedLike?.get(i)?.username == BaseApplication.prefHelper.username) {
                                        newsFeedData?.newsfeedLike?.removeAt(i)
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            i++
                        }
                    }
                }
                // The flag is set after both branches, so subscribers see LIKE for a like and for
                // an unlike alike.
                newsFeedData!!.flag = LIKE
                EventBus.getDefault().post(newsFeedData)
            }

            // Like failures are only logged; the item stays as it was and nothing is posted.
            override fun onCustomError(e: ApiError) {
                Utils.log(this.javaClass.toString() + " " + e.message.toString())
            }

            override fun onError(e: Throwable) {
                Utils.log(this.javaClass.toString() + " " + e.message.toString())
                e.printStackTrace()
            }
        })
    }

    fun goBookmark() {
        BaseApplication.doServerCall({
            TimelineRequest.actionBookmark(
                newsFeedData!!.id.toString()
            )
        }, object : ServerInterface<OnlyDataMeta<BookMarkPojo>> {
            override fun onSuccess(data: OnlyDataMeta<BookMarkPojo>) {
                // has_bookmarked is compared with the string "true"; any other value, null
                // included, takes the unbookmark branch.
                if (data.data?.has_bookmarked == "true") {
                    Toast.makeText(
                        ctx,
                        ctx.getString(R.string.bookMarked_succesfully),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    newsFeedData!!.flag = BOOKMARK
                    newsFeedData!!.hasBookmarked = true
                } else {
                    Toast.makeText(
                        ctx,
                        ctx.getString(R.string.unbookMarked_succesfully),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    newsFeedData!!.flag = UN_BOOKMARK
                    newsFeedData!!.hasBookmarked = false
                }
                // The bookmark entry for the current user is built from the stored username and
                // avatar in prefHelper.
                val userPojo = UserPojo()
                userPojo.username = BaseApplication.prefHelper.username
                userPojo.image = BaseApplication.prefHelper.userAvatar
                if (data.data?.has_bookmarked == "true") {
                    // The entry is added without a duplicate check, and a null bookmark list stays
                    // null because of ?.
                    newsFeedData!!.newsFeedBookmark?.add(userPojo)
                } else {
                    // Every entry with the current user's username is removed, not just the first.
                    newsFeedData!!.newsFeedBookmark?.removeAll { it.username == userPojo.username }
                }
                // The object passed in is the one already held, so the field keeps the same
                // reference.
                setNewsFeedData(newsFeedData)
                EventBus.getDefault().post(newsFeedData)

            }


            // On either bookmark failure the item's flag and bookmark state stay unchanged and
            // nothing is posted.
            override fun onCustomError(e: ApiError) {
                Utils.log("onError: " + e.message)
            }


            override fun onError(e: Throwable) {
                e.printStackTrace()
                Utils.log("onError: " + e.message)
            }
        })
    }

    fun goReport() {
        if (newsFeedData == null) return
        // When typeReport is null the method returns without a request.
        if (newsFeedData?.typeReport != null) {
            BaseApplication.doServerCall({
                TimelineRequest.actionReport(
                    newsFeedData!!.id.toString(),
                    newsFeedData!!.typeReport!!
                )
            },
                object : ServerInterface<OnlyDataMeta<CommentPojo>> {
                    override fun onSuccess(data: OnlyDataMeta<CommentPojo>) {
                        // A reply that is not successful changes nothing and posts nothing.
                        if (data.isSuccessful) {
                            newsFeedData!!.isReport = true
                            newsFeedData!!.flag = REPORT
                            setNewsFeedData(newsFeedData)
                            EventBus.getDefault().post(newsFeedData)
                        }
                    }

                    // Both failure callbacks still set the REPORT flag and pass the item to
                    // EventBus.getDefault().post, so that call runs whether or not the request succeeds.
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
                }
            )
        }
    }

    fun goReShare() {
        BaseApplication.doServerCall({
            TimelineRequest.actionReshare(
                newsFeedData!!.id.toString()
            )
        },object : ServerInterface<OnlyDataMeta<ReshareSocoPojo>> {
                override fun onSuccess(data: OnlyDataMeta<ReshareSocoPojo>) {
                    // A reply with a user counts as a finished reshare. Without one, only the
                    // done_reshare toast is shown and the item is not changed.
                    if (data.data?.user != null) {
                        // The analytics event is sent only when the reviewed product has a name.
                        if (newsFeedData?.review?.product?.name != null) {
                            val firebaseAnalyticsHelper = FirebaseAnalyticsHelper(ctx)
                            firebaseAnalyticsHelper.setId("SOCO:Reshare")
                            firebaseAnalyticsHelper.setName(
                                "Product ID: " + newsFeedData!!.review?.product?.id + " " +
                                        "\n" +
                                        "Product name: " + newsFeedData!!.review?.product?.name)
                            firebaseAnalyticsHelper.sendEvent()
                        }
                        Toast.makeText(
                            ctx, ctx.getString(R.string.successfully_done_reshare),
                            Toast.LENGTH_SHORT
                        ).show()
                        // A plain String event is posted before the item, so String subscribers
                        // hear of the reshare apart from PollingPojo subscribers.
                        EventBus.getDefault().post("asdf")
                        newsFeedData!!.hasReshared = true
                        newsFeedData!!.flag = hasReShared
                        // The share count goes up only when present: for example, 7 becomes 8,
                        // while null stays null.
                        if (newsFeedData?.shareCount != null) {
                            newsFeedData!!.shareCount = (newsFeedData!!.shareCount!! + 1)
                        }
                        EventBus.getDefault().post(newsFeedData)

                    } else {
                        Toast.makeText(
                            ctx,
                            ctx.getString(R.string.done_reshare),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

                // A server-reported error shows a fixed message and leaves the item unchanged.
                override fun onCustomError(e: ApiError) {
                    Toast.makeText(ctx, "Anda sudah pernah melakukan reshare", Toast.LENGTH_SHORT)
                        .show()
                }

                // Any other failure shows the same done_reshare toast as a success reply without a
                // user.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Toast.makeText(
                        ctx,
                        ctx.getString(R.string.done_reshare),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            })
    }

    fun goDeleteRequest() {
        BaseApplication.doServerCall({
            TimelineRequest.actionDeleteRequest(newsFeedData!!.id.toString())
        }, object : ServerInterface<OnlyData<*>> {
            // Success does not inspect the body or change the item; the item is posted with
            // whatever flag it last carried.
            override fun onSuccess(data: OnlyData<*>) {
                Toast.makeText(
                    ctx,
                    ctx.getString(R.string.request_untuk_menghapus),
                    Toast.LENGTH_SHORT
                )
                    .show()
                EventBus.getDefault().post(newsFeedData)
            }

            override fun onCustomError(e: ApiError) {
                // RESOURCE_FORBIDDEN gets a generic message; any other code shows the server's own
                // message.
                when (e.code) {
                    StatusCode.RESOURCE_FORBIDDEN -> {
                        Utils.showToast(ctx, "Something went wrong, please try again later.")
                    }
                    else -> {
                        Utils.showToast(ctx, e.message)
                    }
                }
            }

            // Other failures are only printed, with no toast and no post.
            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

        })
    }

    /**
     * This is the only way to set the item. Passing null makes goLikeUnlike and goReport return
     * early, while the other actions throw when their request lambda runs.
     */
    fun setNewsFeedData(newsFeedData: PollingPojo?) {
        this.newsFeedData = newsFeedData
    }

    companion object {
        /**
         * Values written to the item's flag before it is posted. REPORT is also written when the
         * report request fails, and hasReShared is set only on a successful reshare.
         */
        private const val BOOKMARK = "bookmark"
        private const val UN_BOOKMARK = "unBookmark"
        private const val REPORT = "report"
        private const val LIKE = "like"
        private const val hasReShared = "reShared"
    }
}
