/*
 * Shows the comment thread of one feed item. The feed id, object type and owner id come from the
 * intent, and the first page of top-level comments (offset "0") comes from CommentDetailViewModel.
 * Each comment becomes an ActivityCommentContent row in linearActivityComment. The single
 * ReplyContent input is reconfigured before every row is built, and the row then takes a reference
 * to it. Further pages and replies arrive as LoadLevel2Pojo events on the default EventBus. A
 * posted CommentPojo event clears the list and reloads it. ErrorView carries the loading and error
 * states, and its retry refetches the first page.
 */
package com.belvarel.soco.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.eventbus.HamburgerClicked
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.LoadLevel2Pojo
import com.belvarel.soco.soco.view.ActivityCommentContent
import com.belvarel.soco.soco.view.ReplyContent
import com.belvarel.soco.soco.view.ToolbarSocoRegular
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.viewmodel.CommentDetailViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CommentDetailActivity : BaseActivity() {

    /**
     * Stays null when the intent lacks the extra; it is copied onto ReplyContent and passed to
     * every row.
     */
    private var ownerId: String? = null
    private var objectType: String? = null
    private var newsFeedId: String? = null
    private lateinit var viewModel: CommentDetailViewModel

    private fun getDataFromIntent() {
        newsFeedId = intent.getStringExtra(KEY_FEED_ID)
        objectType = intent.getStringExtra(KEY_OBJECT_TYPE)
        ownerId = intent.getStringExtra(KEY_OWNER_ID)
    }

    /**
     * Does nothing but hide loading and show the general error when no feed id was supplied.
     * Otherwise it observes the first page and rebuilds rows from it, appending to whatever
     * linearActivityComment already holds.
     */
    private fun getCommentsLevel1() {
        if (newsFeedId != null) {
            viewModel.getCommentsLevel1(newsFeedId!!, objectType, "0")
                .observe(this) { resource ->
                    if (resource != null && checkForError(
                            resource.status,
                            resource.message
                        )
                    ) {
                        if (resource.data != null && resource.data.success) {
                            if (!resource.data.data.isNullOrEmpty()) {
                                // Rows are added in response order, so the first comment ends up
                                // on top.
                                var i = 0
                                val j: Int = resource.data!!.data!!.size
                                while (i < j) {
                                    val viewComment = ActivityCommentContent(this)
                                    // Only a page of exactly 10 items gives its tenth row (index
                                    // 9) the see-more control. A page of 7 adds none.
                                    if (resource.data!!.data!!.size == 10 && i == 9) {
                                        viewComment.setVisibleSeeComment(true)
                                    }
                                    // ReplyContent is one shared view, so its owner and comment
                                    // data are set per item right before the row reads its mention
                                    // and stores it through setLayoutComment.
                                    findViewById<ReplyContent>(R.id.replyContent).ownerId = ownerId
                                    // A comment without an id skips this call, so ReplyContent
                                    // keeps the data set for the previous item.
                                    if (resource.data!!.data!![i].id != null) {
                                        findViewById<ReplyContent>(R.id.replyContent).setDataCommentDetail(
                                            resource.data!!.data!![i],
                                            false,
                                            newsFeedId,
                                            resource.data!!.data!![i].id!!
                                        )
                                    }
                                    viewComment.setLayoutComment(findViewById<ReplyContent>(R.id.replyContent))
                                    viewComment.setData(
                                        resource.data!!.data!![i],
                                        newsFeedId,
                                        resource.data!!.data!![i].user?.id,
                                        ownerId,
                                        false,
                                        findViewById<ReplyContent>(R.id.replyContent).mention
                                    )
                                    findViewById<LinearLayout>(R.id.linearActivityComment).addView(
                                        viewComment
                                    )
                                    i++
                                }
                            } else {
                                // With an empty page, ReplyContent still gets a placeholder
                                // comment with parentId 0 and an empty id, so a top-level comment
                                // can be written.
                                val commentPojo = CommentPojo()
                                commentPojo.newsfeedID = newsFeedId
                                commentPojo.parentId = 0
                                findViewById<ReplyContent>(R.id.replyContent).ownerId = ownerId
                                findViewById<ReplyContent>(R.id.replyContent).setDataCommentDetail(commentPojo,
                                    false,
                                    newsFeedId,
                                    "")
                            }
                        } else {
                            // The same placeholder is used when the response has no data or
                            // success is false.
                            val commentPojo = CommentPojo()
                            commentPojo.newsfeedID = newsFeedId
                            commentPojo.parentId = 0
                            findViewById<ReplyContent>(R.id.replyContent).ownerId = ownerId
                            findViewById<ReplyContent>(R.id.replyContent).setDataCommentDetail(commentPojo,
                                false,
                                newsFeedId,
                                "")
                        }
                    } else {
                        // For an ERROR status, checkForError has already shown this same message.
                        showError(resource.message)
                    }
                    // Runs after every emission of the LiveData, whether it succeeded or failed.
                    hideLoading()
                }
        } else {
            hideLoading()
            showError(getString(R.string.error_general))
        }
    }

    /**
     * The toolbar is set up first, then the fetch starts, and ReplyContent is linked to the list
     * container while the request is in flight.
     */
    private fun intiViews() {
        findViewById<ToolbarSocoRegular>(R.id.toolbar).setIconBack()
        findViewById<ToolbarSocoRegular>(R.id.toolbar).setTextToolbar(this.getString(R.string.comments))
        findViewById<ToolbarSocoRegular>(R.id.toolbar).hideAllIcon(false)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        showLoading()
        getCommentsLevel1()
        findViewById<ReplyContent>(R.id.replyContent).setLinearParent(findViewById(R.id.linearActivityComment))

        findViewById<ErrorView>(R.id.comment_error_view).setListener(object : ErrorCallBack {
            // Restores the scroll view and input that showError hid before refetching.
            override fun onRetryClick() {
                showLoading()
                findViewById<ScrollView>(R.id.llayout).visibility = View.VISIBLE
                findViewById<ReplyContent>(R.id.replyContent).visibility = View.VISIBLE
                getCommentsLevel1()
            }
        })
    }

    private fun showLoading() {
        findViewById<ErrorView>(R.id.comment_error_view).showLoading()
    }

    private fun hideLoading() {
        findViewById<ErrorView>(R.id.comment_error_view).hideLoading()
    }

    /**
     * Hides the list and input together so only the ErrorView with its message remains visible.
     */
    private fun showError(message: String?) {
        findViewById<ScrollView>(R.id.llayout).visibility = View.GONE
        findViewById<ReplyContent>(R.id.replyContent).visibility = View.GONE
        findViewById<ErrorView>(R.id.comment_error_view).hideLoading()
        findViewById<ErrorView>(R.id.comment_error_view).visibility = View.VISIBLE
        findViewById<ErrorView>(R.id.comment_error_view).setErrorMessage(message)
    }

    /**
     * Returns false only for ERROR, after showing the message. A null or any other status counts
     * as no error.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            showError(message)
            return false
        }
        return true
    }

    /**
     * Every registered subscriber receives HamburgerClicked, so only the activity whose own
     * instance is the event's context finishes.
     */
    @Subscribe
    fun backToolbar(hamburgerClicked: HamburgerClicked) {
        if (hamburgerClicked.context === this)
            finish()
    }

    // Top-level comments are appended to the list; replies are prepended into the parent's layout.
    @Subscribe
    fun loadComment(loadLevel2Pojo: LoadLevel2Pojo) {
        // parentId 0 marks a top-level comment, so the next page of level-1 comments is fetched at
        // offset PAGINATION. Any other parentId fetches replies to that parent.
        if (loadLevel2Pojo.commentPojo!!.parentId == 0) {
            viewModel.getCommentsLevel1(newsFeedId!!, objectType!!, loadLevel2Pojo.PAGINATION.toString())
                .observe(this) { resource ->
                    if (resource != null && checkForError(
                            resource.status,
                            resource.message
                        )
                    ) {
                        if (resource.data != null && resource.data.success) {
                            if (!resource.data.data.isNullOrEmpty()) {
                                var i = 0
                                val j: Int = resource.data!!.data!!.size
                                while (i < j) {
                                    val viewComment = ActivityCommentContent(this)
                                    // Each new row carries the offset for the following page. For
                                    // example, PAGINATION 10 gives 20.
                                    viewComment.setPagination(loadLevel2Pojo.PAGINATION!!.toInt() + 10)
                                    if (i == resource.data!!.data!!.size - 1) {
                                        if (resource.data!!.data!!.size == 10) {
                                            viewComment.setVisibleSeeComment(true)
                                        }
                                    }
                                    findViewById<ReplyContent>(R.id.replyContent).ownerId = ownerId
                                    if (resource.data!!.data!![i].id != null) {
                                        findViewById<ReplyContent>(R.id.replyContent).setDataCommentDetail(
                                            resource.data!!.data!![i],
                                            false,
                                            newsFeedId,
                                            resource.data!!.data!![i].id!!
                                        )
                                    }
                                    viewComment.setLayoutComment(findViewById<ReplyContent>(R.id.replyContent))
                                    viewComment.setData(
                                        resource.data!!.data!![i],
                                        newsFeedId,
                                        resource.data!!.data!![i].user?.id,
                                        ownerId,
                                        false,
                                        findViewById<ReplyContent>(R.id.replyContent).mention
                                    )
                                    // Inserting at childCount places the row after all existing
                                    // children.
                                    findViewById<LinearLayout>(R.id.linearActivityComment).addView(
                                        viewComment,
                                        findViewById<LinearLayout>(R.id.linearActivityComment).childCount
                                    )
                                    i++
                                }
                            }
                        }
                    }
                    // The see-more link is hidden after every emission, including a failed one.
                    loadLevel2Pojo.linear_see_comment!!.visibility = View.GONE
                }
        } else {
            // The parent comment's id is sent as a string along with the reply page offset.
            viewModel.getCommentsLevel2(newsFeedId!!, objectType!!, loadLevel2Pojo.PAGINATION.toString(),
                loadLevel2Pojo.commentPojo!!.parentId.toString()
            )
                .observe(this) { resource ->
                    if (resource.data != null && resource.data.success) {
                        if (!resource.data.data.isNullOrEmpty()) {
                            var i = 0
                            while (i < resource.data!!.data!!.size) {
                                val viewComment = ActivityCommentContent(this)
                                // As with top-level pages, the next offset is PAGINATION + 10.
                                viewComment.setPagination(loadLevel2Pojo.PAGINATION!!.toInt() + 10)
                                viewComment.marginLeft(0)
                                if (i == resource.data!!.data!!.size - 1) {
                                    if (resource.data!!.data!!.size == 10) {
                                        viewComment.setVisibleSeeComment(true)
                                    }
                                }
                                findViewById<ReplyContent>(R.id.replyContent).ownerId = ownerId
                                // Reply items always pass an empty id, unlike top-level items.
                                findViewById<ReplyContent>(R.id.replyContent).setDataCommentDetail(resource.data!!.data!![i],
                                    false, newsFeedId, "")
                                viewComment.setLayoutComment(findViewById<ReplyContent>(R.id.replyContent))
                                viewComment.setData(
                                    resource.data!!.data!![i],
                                    newsFeedId,
                                    resource.data!!.data!![i].user?.id,
                                    ownerId,
                                    false,
                                    findViewById<ReplyContent>(R.id.replyContent).mention
                                )
                                // Inserting each reply at index 0 reverses the response order.
                                // Replies A, B, C end up as C, B, A at the top of the parent's
                                // layout.
                                loadLevel2Pojo.linearLayout!!.addView(viewComment, 0)
                                i++
                            }

                        }
                    }
                    // The triggering link is hidden unless the request failed, so it can be tried
                    // again.
                    if (resource.status == ResponseStatus.ERROR) {
                        // Falls back to the general error text when the response has no message.
                        Toast.makeText(this, resource.message ?: getString(R.string.error_general), Toast.LENGTH_SHORT).show()
                    } else {
                        loadLevel2Pojo.linear_see_comment!!.visibility = View.GONE
                    }
                }
        }
    }

    /**
     * Removes every row before the reload, because getCommentsLevel1 only appends. The loading
     * indicator is not shown for this reload.
     */
    @Subscribe
    fun afterPostComment(commentPojo: CommentPojo?) {
        findViewById<LinearLayout>(R.id.linearActivityComment).removeAllViews()
        getCommentsLevel1()
    }

    /**
     * The slide-down transition reverses the slide-up used by start.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)

    }

    companion object {

        private val KEY_FEED_ID = "newsfeed_id"
        private val KEY_OBJECT_TYPE = "object_type"
        private val KEY_COMMENT_ID = "comment_id"
        private val KEY_OWNER_ID = "ownerId"
        /**
         * With a null context, no activity starts and no transition is applied. The slide-up
         * transition is applied only when the context is an AppCompatActivity.
         */
        fun start(context: Context?, id: String?, objectType: String?) {
            val intent = Intent(context, CommentDetailActivity::class.java)
            intent.putExtra(KEY_FEED_ID, id)
            intent.putExtra(KEY_OBJECT_TYPE, objectType)
            intent.putExtra(KEY_COMMENT_ID, 0)
            context?.startActivity(intent)
            if (context is AppCompatActivity) {
                context.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            }
        }
    }

    /**
     * The view model and intent data must be ready before intiViews, which sends the first request
     * using newsFeedId. Registering on EventBus first lets events that arrive during the load
     * reach this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_layout)
        viewModel = ViewModelProvider(this).get(CommentDetailViewModel::class.java)
        EventBus.getDefault().register(this)
        getDataFromIntent()
        intiViews()

    }

    /**
     * Unregisters this activity and the toolbar's own subscription before the views are torn down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        findViewById<ToolbarSocoRegular>(R.id.toolbar).unregisterEventBus()
        super.onDestroy()
    }


}
