/*
 * Shows and manages the comment thread for one news-feed item. It reads the feed id, comment count
 * and feed object from the launching intent, then pages comments from the view model ten at a time
 * in the chosen sort order. The user can post, reply, edit, like and delete comments. Actions on
 * single comments arrive as EventBus MessageEvents, and the handler stores shared state (isEdit,
 * isReply, parentId, commentPojoMain, mention) that the send button and later network callbacks
 * read. Successful likes, edits and deletes patch the adapter's list in place, while a new post
 * reloads the first page and broadcasts the new count.
 */
package com.belvarel.soco.ui.collections

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.UserListAdapter
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityCollectionsCommentBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.listener.QueryListener
import com.belvarel.soco.listener.SuggestionsListener
import com.belvarel.soco.mention.Mentions
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.MentionPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.SearchRequest
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.presenter.OnClickInterface
import com.belvarel.soco.ui.collections.adpter.CommentAdapter
import com.belvarel.soco.ui.collections.models.CommentData
import com.belvarel.soco.ui.collections.models.Mention
import com.belvarel.soco.ui.collections.viewmodel.CollectionsViewModel
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Comment screen for a single feed item. The activity registers itself on the default EventBus, so
 * row actions raised elsewhere reach onReceivedEvent.
 */
class CollectionsCommentActivity : AppCompatActivity() {
    /**
     * Created in initAdapter. Its dataSet holds the top-level comments that every action handler
     * edits in place.
     */
    lateinit var adapter: CommentAdapter
    private var viewModel: CollectionsViewModel? = null
    /**
     * Zero-based page index. Each request skips pageNo * 10 rows, so page 2 asks for rows from 20
     * onwards. getComments resets it to 0 unless it is loading more.
     */
    private var pageNo = 0
    /**
     * Handed to the adapter constructor as the starting list. Later loads go through addNewList or
     * addMore.
     */
    private var listComments = ArrayList<CommentPojo>()

    lateinit var binding: ActivityCollectionsCommentBinding

    /**
     * Stays null until getIntentData finds a "newsFeedId" extra. While it is null, getComments and
     * getCommentCount do nothing and the send button returns early.
     */
    private var newsFeedId: String? = null
    /**
     * Sent as the "sort" request parameter. It starts as newest-first and is replaced by one of
     * the four constants below when a filter label is tapped.
     */
    private var sortBy = "-created_at"
    val sortNewest = "-created_at"
    val sortPopular = "-popular_count"
    val sortMostHelpful = "-total_likes"
    val sortOldest = "created_at"
    /**
     * Set to true by a COMMENT_REPLY event, and taken from the comment's own isReply flag on edit
     * or delete. It is passed to the view model calls and chooses the reply branch of
     * modifyDataSetBasedOnAction. resetEdittext clears it.
     */
    var isReply = false

    /**
     * Id of the top-level comment that owns the target. When a top-level comment itself is edited
     * or deleted, this is that comment's own id, so the lookup in modifyDataSetBasedOnAction still
     * finds it.
     */
    var parentId: String? = null

    private lateinit var mentions: Mentions
    /**
     * Author of the comment being replied to. Its user_name is added to the outgoing mentions on
     * send.
     */
    var mention: Mention? = null

    /**
     * Page index and page size for the user search, passed as strings.
     */
    val pageIntialValue = "0"
    val pageMaxValue = "20"

    /**
     * While true, the send button edits commentPojoMain instead of posting a new comment. Set by
     * EDIT_COMMENT and cleared by resetEdittext.
     */
    var isEdit = false

    var newsFeedPojo: NewsFeedPojo? = null

    var mentionNew: com.belvarel.soco.mention.Mention = com.belvarel.soco.mention.Mention()

    /**
     * Comment chosen for edit or delete. After a successful edit, its content and mentions are
     * overwritten and then copied into the matching reply in the adapter's list.
     */
    var commentPojoMain: CommentPojo? = null

    /**
     * Shown in the toolbar title. It is seeded from the "commentcount" extra, replaced by the
     * server's count and incremented locally after a successful post.
     */
    var totalComments: Int? = 0

    /**
     * User names to send as mentions. Because this is a set, picking the same user twice sends the
     * name once. checkMentionList drops names that are no longer in the text.
     */
    var mentionsList: HashSet<String> = HashSet()

    /**
     * Reaches the same input that the rest of the class uses through binding.editComment.
     */
    fun clearEdittext() {
        findViewById<EditText>(R.id.edit_comment).setText("")
    }

    /**
     * Greys out all four sort labels and then colours the tapped one, so exactly one label is
     * highlighted. It then reloads from page 0 with the new sort.
     */
    private fun changeFilter(textView: TextView, sort: String) {
        binding.textNewest.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.greyColor
            )
        )
        binding.textOldest.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.greyColor
            )
        )
        binding.textMostHelpful.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.greyColor
            )
        )
        binding.textPopular.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.greyColor
            )
        )
        textView.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorLipstick
            )
        )

        hideKeyboard()
        this.sortBy = sort
        // Passing false resets pageNo, so the response replaces the list instead of appending to
        // it.
        getComments(false)
    }

    /**
     * Fetches the item's server-side data and takes commentCount, or 0 when absent, as the new
     * total. With isDelete, updateCommentCount also writes the total into newsFeedPojo and
     * broadcasts it. Otherwise only the title changes.
     */
    private fun getCommentCount(isDelete: Boolean = false) {
        if (newsFeedId != null) {
            viewModel?.getCollectionLikeData(newsFeedId!!)?.observe(this, Observer {
                if (it.data != null && it.status == ResponseStatus.SUCCESS) {
                    val pollingPojo = it.data
                    totalComments = pollingPojo.commentCount ?: 0
                    updateCommentCount(isDelete = isDelete)

                }
            })
        }
    }


    /**
     * Infers the soft keyboard from layout changes, because the visible window frame shrinks when
     * the keyboard opens. Keypad height is root height minus the visible bottom, and more than 15%
     * of the screen counts as open. For example, with a 2000px root and a visible bottom of 1200,
     * 800 > 300 shows the send bar; a bottom of 1950 gives 50 and hides it.
     */
    private fun checkKeyboardOpen() {
        // This runs on every global layout pass, so the send bar follows the keyboard for the
        // activity's whole lifetime.
        binding.constraintMain.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.constraintMain.getWindowVisibleDisplayFrame(rect)
            val screenHeight = binding.constraintMain.rootView.height
            val keypadHeight = screenHeight - rect.bottom
            if (keypadHeight > screenHeight * 0.15) {
                binding.linearSendControl.visibility = View.VISIBLE
            } else {
                binding.linearSendControl.visibility = View.GONE
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {

        // Send stays disabled until the input holds at least one non-whitespace character.
        binding.editComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.buttonSend.isEnabled = binding.editComment.text.trim().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Cancel clears the text, leaves reply and edit mode, and forgets collected mentions.
        // Turning focusability off drops the input's focus, and re-enabling touch-mode focus lets
        // the next tap focus it again.
        binding.buttonCancel.setOnClickListener {
            clearEdittext()
            resetEdittext()
            mentionsList.clear()
            binding.editComment.isFocusable = false
            binding.editComment.isFocusableInTouchMode = true
        }

        binding.textNewest.setOnClickListener {
            changeFilter(it as TextView, sortNewest)
        }

        binding.imgCloseBar.setOnClickListener {
            finish()
        }

        binding.textOldest.setOnClickListener {
            changeFilter(it as TextView, sortOldest)
        }

        binding.textMostHelpful.setOnClickListener {
            changeFilter(it as TextView, sortMostHelpful)
        }

        binding.textPopular.setOnClickListener {
            changeFilter(it as TextView, sortPopular)
        }


        // Closing the reply bar leaves reply or edit mode but keeps any typed text.
        binding.imageCloseReply.setOnClickListener {
            resetEdittext()
        }

        // A quick tap on the comment list hides the keyboard and consumes the up event. A quick
        // tap means the up event comes within the tap timeout of the down event. Slower touches
        // and move events return false, so scrolling still reaches the list.
        binding.recyclerComments.setOnTouchListener(object : View.OnTouchListener {
            // Kept in the listener object, so the down time survives until the matching up event.
            var startClickTime: Long = 0
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    startClickTime = System.currentTimeMillis()
                } else if (event?.action == MotionEvent.ACTION_UP && (System.currentTimeMillis() - startClickTime) < ViewConfiguration.getTapTimeout()) {
                    hideKeyboard()
                    return true // Consume the touch event
                }
                return false
            }

        })
    }

    /**
     * Leaves reply and edit modes by hiding the keyboard and the reply bar and clearing mention,
     * parentId, isEdit and isReply. It does not clear the input text or mentionsList, so callers
     * do that separately.
     */
    fun resetEdittext() {
        hideKeyboard()
        binding.linearReplyTo.visibility = View.GONE
        binding.textInReplyTo.setText("")
        mention = null
        parentId = null
        isEdit = false
        isReply = false
    }

    /**
     * Sets up a vertical list whose load-more callback passes the next page index, then loads the
     * first page at once. That first load depends on getIntentData having already read newsFeedId.
     */
    private fun initAdapter() {
        binding.recyclerComments.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerComments.setHasFixedSize(true)
        adapter = CommentAdapter(
            binding.recyclerComments, listComments,
            object : LoadMoreAdapter.LoadMoreAdapterListener {
                override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView?) {
                    pageNo = page
                    // The next page is requested only when more than 9 items are shown, that is,
                    // after a full page of 10. Otherwise load-more is switched off.
                    if (totalItemsCount > 9) {
                        getComments(LOAD_MORE = true)
                    } else {
                        adapter.isLoadMoreEnabled(false)
                    }
                }
            })
        binding.recyclerComments.adapter = adapter
        getComments(false)
    }

    /**
     * Requests one page of 10 comments, sorted by sortBy. When data arrives, load-more appends it
     * and a fresh load replaces the list. A page shorter than 10 ends paging. An empty or failed
     * response also ends paging, and it shows the empty view only when it was page 0. For example,
     * pageNo 3 sends skip=30, limit=10.
     */
    private fun getComments(LOAD_MORE: Boolean) {
        if (!LOAD_MORE) {
            pageNo = 0
        }
        if (newsFeedId != null) {


            val params: HashMap<String, String> = HashMap()
            params["skip"] = (pageNo * 10).toString()
            params["limit"] = "10"
            params["sort"] = sortBy

            binding.errorView.showLoading()

            // Every response, including a failure, refreshes the toolbar title and hides the
            // loader.
            viewModel?.getComments(newsFeedId!!,params)?.observe(this, Observer {

                val comments = it.data
                if (!comments?.data.isNullOrEmpty() && it?.status == ResponseStatus.SUCCESS) {
                    if (LOAD_MORE) {
                        comments?.data?.let {
                            adapter.addMore(it)
                        }
                    } else {
                        comments?.data?.let {
                            adapter.addNewList(it)
                        }
                    }
                    showEmptyView(false)
                    // A page with fewer than 10 items is treated as the last page. For example, 7
                    // comments on page 1 switch load-more off.
                    if((comments?.data?.size?:0)<10){
                        adapter.isLoadMoreEnabled(false)
                    }

                } else {
                    // An empty later page leaves the comments already shown on screen.
                    if(pageNo==0){
                        showEmptyView(true)
                    }
                    adapter.isLoadMoreEnabled(false)

                }
                updateCommentCount()

                binding.errorView.hideLoading()
            })
        }
    }

    /**
     * Collects mention names the same way replyComment does: it adds the reply target's name,
     * drops names missing from the text and attaches the rest. On success it first updates
     * commentPojoMain, then patches the list, then clears and resets the input. The loader is
     * hidden after any response.
     */
    private fun editComment(isReply: Boolean, commentData: CommentData) {
        binding.errorView.showLoading()

        mention?.user_name?.let {
            mentionsList.add(it)
        }

        // Keeps only names still found in the trimmed text, so a mention deleted by hand is not
        // sent.
        checkMentionList(findViewById<EditText>(R.id.edit_comment).text.toString().trim())

        // When no names remain, commentData.mention is left as it was built by the caller.
        if (mentionsList.isNotEmpty()) {
            val mentions = ArrayList<Mention>()
            for (name in mentionsList) {
                val mentionNew = Mention()
                mentionNew.user_name = name
                mentions.add(mentionNew)
            }
            commentData.mention = mentions
        }
        commentPojoMain?.id?.let {
            viewModel?.editComment(it, commentData, isReply)?.observe(this, Observer {
                if (it.status == ResponseStatus.SUCCESS) {

                    // The local object is updated before the list patch, because the reply branch
                    // of modifyDataSetBasedOnAction copies content and mentions from
                    // commentPojoMain.
                    commentPojoMain?.content = commentData.content
                    val mentions = ArrayList<MentionPojo>()
                    if (!commentData.mention.isNullOrEmpty()) {
                        for (mention in commentData.mention!!) {
                            mentions.add(MentionPojo(user_name = mention.user_name))
                        }
                    }
                    commentPojoMain?.mentions = mentions
                    // The parentId passed here comes from the EDIT_COMMENT event and identifies
                    // the top-level comment that holds the edited one.
                    commentPojoMain?.id?.let { it1 ->
                        modifyDataSetBasedOnAction(
                            it1,
                            isReply,
                             parentId,
                            action = ISEDIT)
                        clearEdittext()
                        resetEdittext()
                    }
                }
                binding.errorView.hideLoading()

            })
        }
    }

    /**
     * On success, removes the comment from the list, which also refetches the count and shows a
     * toast. The loader is hidden either way.
     */
    private fun deleteComment(isReply: Boolean, commentId: String) {
        binding.errorView.showLoading()

        viewModel?.deleteComment(commentId, isReply)?.observe(this, Observer {
            if (it.status == ResponseStatus.SUCCESS) {
                modifyDataSetBasedOnAction(commentId,isReply, parentId, action = ISDELETE)
            }
            binding.errorView.hideLoading()
        })
    }

    /**
     * Finds the top-level comment whose id equals parentId. For a reply, with isReply set and a
     * non-empty child list, it looks for commentId in that comment's child list; otherwise it
     * works on the top-level comment itself. ISLIKED sets hasLiked and moves totalLikes by one;
     * ISDELETE removes the item; ISEDIT marks it updated and copies content and mentions;
     * ISCOMMENTUPDATE expands the row. A delete redraws everything, while other actions redraw one
     * row.
     */
    private fun modifyDataSetBasedOnAction(
        commentId: String?,
        isReply: Boolean,
        parentId: String?,
        hasLiked: Boolean = false,
        action: String? = null) {
        val parentComment: CommentPojo? = adapter.dataSet?.firstOrNull {
            it?.id == parentId
        }
        val parentCommentIndex = adapter.dataSet?.indexOf(parentComment)

        if (isReply && !parentComment?.child.isNullOrEmpty()) {
            val replyComment: CommentPojo? = parentComment?.child?.firstOrNull {
                it.id == commentId
            }

            val replyCommentIndex = parentComment?.child?.indexOf(replyComment)

            // The index is range-checked before get or removeAt. A reply that is not found gets no
            // change, but the refresh below still runs.
            if (replyCommentIndex != null && replyCommentIndex > -1 && replyCommentIndex < (parentComment?.child?.size
                    ?: 0)) {

                if (action != null) {
                    when (action) {
                        ISLIKED -> {
                            parentComment?.child?.get(replyCommentIndex)?.hasLiked = hasLiked
                            var totalLikes = parentComment?.child?.get(replyCommentIndex)?.totalLikes?:0
                            // The count moves by one from the local value, starting from 0 when it
                            // is null. For example, 4 likes with hasLiked true gives 5, and with
                            // false gives 3.
                            totalLikes = if(hasLiked) totalLikes+1 else totalLikes-1
                            parentComment?.child?.get(replyCommentIndex)?.totalLikes = totalLikes
                        }
                        ISDELETE -> {
                            parentComment?.child?.removeAt(replyCommentIndex)
                        }
                        ISEDIT -> {
                            parentComment?.child?.get(replyCommentIndex)?.isUpdated = true
                            // Copies from commentPojoMain, which editComment updated just before
                            // making this call.
                            parentComment?.child?.get(replyCommentIndex)?.content = commentPojoMain?.content
                            parentComment?.child?.get(replyCommentIndex)?.mentions = commentPojoMain?.mentions
                        }
                    }
                }
            }
                // A reply deletion redraws the whole list, refetches the count from the server and
                // shows the deleted message.
                if (action == ISDELETE) {
                    adapter.notifyDataSetChanged()
                    getCommentCount(isDelete = true)
                    showMessageTop(resources.getString(R.string.komentar_berhasil_dihapus))

                    if (adapter.dataSet?.size == 0) {
                        showEmptyView(true)
                    }

                } else {
                    // Writes the parent back at its index and redraws only that row, which also
                    // shows its changed children.
                    if(parentCommentIndex!=null){
                        adapter.dataSet?.set(parentCommentIndex, parentComment)
                        adapter.notifyItemChanged(parentCommentIndex)
                    }

                }
                // Returning here keeps the top-level branch below from also running.
                return
                //here replace dataset with parent comment with updated value/like instead of new comment
        } else {
            // This branch locates the item by parentId only and never reads commentId. Callers
            // therefore pass a top-level comment's own id as parentId.
            if (parentCommentIndex != null && parentCommentIndex > -1 && parentCommentIndex < (adapter.dataSet?.size
                    ?: 0)) {
                if (action != null) {

                    when (action) {
                        ISLIKED -> {
                            adapter.dataSet?.get(parentCommentIndex)?.hasLiked = hasLiked
                            var totalLikes = adapter.dataSet?.get(parentCommentIndex)?.totalLikes?: 0
                            totalLikes = if(hasLiked) totalLikes+1 else totalLikes-1
                            adapter.dataSet?.get(parentCommentIndex)?.totalLikes = totalLikes
                        }
                        ISDELETE -> {
                            adapter.dataSet?.removeAt(parentCommentIndex)
                        }
                        ISEDIT -> {
                            adapter.dataSet?.get(parentCommentIndex)?.isUpdated = true
                            adapter.dataSet?.get(parentCommentIndex)?.content = parentComment?.content
                            adapter.dataSet?.get(parentCommentIndex)?.mentions = parentComment?.mentions
                        }
                        // Only marks the parent row as expanded. The commentId argument plays no
                        // part in this branch.
                        ISCOMMENTUPDATE ->{
                            Log.e("is comment","update inside")

                            adapter.dataSet?.get(parentCommentIndex)?.isExpanded = true
                        }
                    }
                }

            }

            if (parentCommentIndex != null) {
                Log.e("is comment","update inside out")

                // A delete refetches the count, shows a toast and shows the empty view if the list
                // is now empty. It then redraws every row, because positions have shifted.
                if (action == ISDELETE) {
                    getCommentCount(isDelete = true)

                    showMessageTop(resources.getString(R.string.komentar_berhasil_dihapus))

                    if (adapter.dataSet?.size == 0) {
                        showEmptyView(true)
                    }
                    adapter.notifyDataSetChanged()
                } else{
                    adapter.notifyItemChanged(parentCommentIndex)
                }
            }
        }

    }

    /**
     * Builds CommentData from the feed id, the current user id, the trimmed text and "0", and adds
     * parent_id when replying. On success it adds one to the count and broadcasts it, resets the
     * mode, clears mentions and reloads page 0 so the new comment shows in server order. On
     * failure it shows the returned message.
     */
    private fun replyComment() {
        binding.errorView.showLoading()

        // The non-null assertions rely on the send button having already checked newsFeedId and
        // newUserId.
        val commentData = CommentData(
            newsFeedId!!,
            BaseApplication.prefHelper.newUserId!!,
            findViewById<EditText>(R.id.edit_comment).text.toString().trim(), "0"
        )

        // Without a parentId, the comment is posted at top level.
        if (!parentId.isNullOrEmpty()) {
            commentData.parent_id = parentId
        }

        mention?.user_name?.let {
            mentionsList.add(it)
        }

        checkMentionList(findViewById<EditText>(R.id.edit_comment).text.toString().trim())

        if (mentionsList.isNotEmpty()) {
            val mentions = ArrayList<Mention>()
            for (name in mentionsList) {
                val mentionNew = Mention()
                mentionNew.user_name = name
                mentions.add(mentionNew)
            }
            commentData.mention = mentions
        }

        // The input is cleared before the request, so the typed text is gone whether or not the
        // request succeeds.
        clearEdittext()

        if (newsFeedId != null) {
            viewModel?.replyComment(newsFeedId!!, commentData, isReply)?.observe(this, Observer {
                if (it?.status == ResponseStatus.SUCCESS) {
                    // Passes true as isAdd, which increments the local total before broadcasting
                    // it.
                    updateCommentCount(true)
                    binding.errorView.hideLoading()

                    resetEdittext()

                    mentionsList.clear()

                    getComments(false)
                } else {
                    binding.errorView.hideLoading()
                    showMessageTop(it.message.toString())
                }
            })
        }
    }

    /**
     * With isAdd, the total grows by one. With isAdd or isDelete and a feed object present, the
     * count is written into it, flagged and posted as UPDATE_FEED_COUNT, so subscribers can update
     * their copy. The title is always refreshed. For example, a total of 11 with isAdd becomes 12,
     * and the title ends in "(12)".
     */
    private fun updateCommentCount(isAdd: Boolean = false, isDelete: Boolean = false) {
        if (isAdd) {
            totalComments = (totalComments ?: 0) + 1
        }
        newsFeedPojo?.let {
            if (isAdd || isDelete) {
                it.commentCount = totalComments
                newsFeedPojo?.flag = MessageEvent.UPDATE_FEED_COUNT

                EventBus.getDefault().post(
                    MessageEvent(
                        MessageEvent.UPDATE_FEED_COUNT,
                        newsFeedPojo!!
                    )
                )
            }
        }

        binding.txtTitleToolbar.setText("${resources.getString(R.string.comments_col)} (${totalComments})")
    }

    /**
     * Reads three optional extras, keeping each one only when present, then asks the server for
     * the current count. It also wires the send button, which routes to editComment in edit mode
     * and to replyComment otherwise.
     */
    fun getIntentData() {
        if (intent.extras?.getString("newsFeedId") != null) {
            newsFeedId = intent.extras?.getString("newsFeedId")
        }
        if (intent.extras?.getString("commentcount") != null) {
            // The count arrives as a string, and toInt throws NumberFormatException on a
            // non-numeric value.
            totalComments = intent.extras?.getString("commentcount")?.toInt()
        }
        if (intent.extras?.get("newsFeed") != null) {
            newsFeedPojo = intent.extras?.get("newsFeed") as NewsFeedPojo
        }

        getCommentCount()

        binding.buttonSend.setOnClickListener {
            // Sending needs both a feed id and a logged-in user id; without either, the tap is
            // ignored.
            if (newsFeedId == null || BaseApplication.prefHelper.newUserId == null) {
                return@setOnClickListener
            }

            if (isEdit) {
                // An edit sends only the new content; editComment adds the mentions.
                val commentData = CommentData(
                    content = findViewById<EditText>(R.id.edit_comment).text.toString().trim()
                )
                editComment(isReply, commentData)

            } else {
                replyComment()
            }
        }
    }

    /**
     * The order matters. The binding must exist before any view access, and EventBus registration
     * lets row events reach onReceivedEvent. The view model and the Mentions helper are built
     * before getIntentData and initAdapter, because those start requests that use viewModel and
     * newsFeedId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectionsCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)

        viewModel = ViewModelProvider(this).get(CollectionsViewModel::class.java)
        // The Mentions helper watches the comment input. Its callbacks show or hide the user
        // search list, and a non-empty query starts a user search.
        mentions = Mentions.Builder(this, binding.editComment)
            .setHighLight(R.color.color_highlight_pink)
            .suggestionsListener(object : SuggestionsListener {
                override fun displaySuggestions(display: Boolean) {
                    if (display) {
                        binding.searchUserList.visibility = View.VISIBLE
                    } else {
                        binding.searchUserList.visibility = View.GONE
                    }
                }
            }).queryListener(object : QueryListener {
                override fun onQueryReceived(query: String) {
                    if (query.isEmpty()) {
                        binding.searchUserList.visibility = View.GONE
                    } else {
                        binding.searchUserList.visibility = View.VISIBLE
                        getListOfUserForComment(query)
                    }
                }
            }).build()

        getIntentData()
        initAdapter()
        initViews()
        checkKeyboardOpen()
        ImageUtils.showImageRoundWithProfileAvatar(
            this,
            binding.avatar,
            BaseApplication.prefHelper.userAvatar
        )
    }

    private fun getListOfUserForComment(query: CharSequence) {
        showCommentProgressBar(true)

        BaseApplication.doServerCall(
            { SearchRequest.getAllUserCommentNew(query.toString(), pageIntialValue, pageMaxValue) },
            object : ServerInterface<OnlyDataList<UserPojoNew>> {
                override fun onCustomError(error: ApiError) {
                    showCommentProgressBar(false)
                }

                override fun onError(t: Throwable) {
                    showCommentProgressBar(false)

                }

                override fun onSuccess(response: OnlyDataList<UserPojoNew>) {

                    val users = ArrayList<UserPojoNew>()

                    // A null data list is treated as an empty result.
                    users.addAll(response.data ?: ArrayList())

                    val activity = this@CollectionsCommentActivity
                    showCommentProgressBar(false)
                    val layoutManager = LinearLayoutManager(activity)
                    binding.searchUserList.layoutManager = layoutManager

                    // An empty result hides the list, although the empty adapter is still
                    // installed.
                    if (users.isEmpty()) {
                        binding.searchUserList.visibility = View.GONE
                    }

                    val listener = object : OnClickInterface {
                        override fun dataClicked(user: UserPojoNew) {
                            if (user != null) {
                                val mention = com.belvarel.soco.mention.Mention()
                                mention.mentionName = "@" + user.userNameNew
                                // The name is stored without "@", which matches checkMentionList's
                                // plain substring search of the text.
                                user.userNameNew?.let { s -> activity.updateMentionsList(s) }

                                mentions.insertMentionWithHighlight(mention, R.color.color_highlight_pink)

                                binding.preLoaderPost.visibility = View.GONE
                                binding.searchUserList.visibility = View.GONE
                            }
                        }
                    }
                    val searchAdapter = UserListAdapter(activity, users, listener)
                    binding.searchUserList.adapter = searchAdapter
                }
            })
    }

    /**
     * Adding a name already present changes nothing, since the list is a set.
     */
    fun updateMentionsList(userName: String) {
        this.mentionsList.add(userName)
    }

    fun showCommentProgressBar(isShow:Boolean){
        binding.preLoaderPost.visibility = if(isShow) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this)
    }


    private fun checkMentionList(editText: String) {
        val iterator = this.mentionsList.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (!editText.contains(element)) {
                iterator.remove()

            }
        }
    }

    /**
     * Dispatches on statustr: entering reply mode, toggling a like, loading a comment for editing,
     * confirming a delete, showing the reported message, or expanding a parent row. With
     * EventBus's default thread mode, this runs on the posting thread, and it touches views.
     */
    @Subscribe
    fun onReceivedEvent(messageEvent: MessageEvent) {
        if (messageEvent.statustr == MessageEvent.COMMENT_REPLY) {
            if (messageEvent.data is Mention) {
                mention = messageEvent.data as Mention
                parentId = messageEvent.parentId
                binding.linearReplyTo.visibility = View.VISIBLE

                val reply: SpannableStringBuilder = SpannableStringBuilder()
                reply.append(resources.getString(R.string.in_reply_to)).append(" ")
                // Replying to someone else pre-fills a highlighted "@name " with the cursor after
                // it. Replying to yourself leaves the input empty.
                if (BaseApplication.prefHelper.username != mention?.user_name) {
                    mentionNew.mentionName = "@" + mention?.user_name + " "
                    binding.editComment.setText(mentionNew.mentionName)
                    binding.editComment.setSelection(mentionNew.mentionName!!.length)
                    mentions.insertMentionWithHighlight(mentionNew, R.color.color_highlight_pink)
                } else {
                    binding.editComment.setText("")
                }
                showKeyboard(binding.editComment)
                isReply = true

                // The reply bar shows the "in reply to" label followed by the author's display
                // name in bold dark pink. The name is left out when it is empty.
                if (!mention?.name.isNullOrEmpty()) {
                    val spannable = Utils.makeStringBold(mention?.name ?: "")
                    val foregroundSpan = ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.colorDarkPink
                        )
                    )
                    spannable.setSpan(
                        foregroundSpan,
                        0,
                        mention?.name?.length ?: 0,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    reply.append(spannable)
                }
                binding.textInReplyTo.setText(reply, TextView.BufferType.SPANNABLE)
            }


        } else if (messageEvent.statustr == MessageEvent.COMMENT_HELPFUL) {
            // Events without an id are ignored, and parentId locates the comment in the list.
            messageEvent.id?.let {
                helpfulComment(it,messageEvent.type !="",messageEvent.parentId)
            }
        }
        else if (messageEvent.statustr == MessageEvent.EDIT_COMMENT) {
            try {
                if (messageEvent.data is CommentPojo) {
                    val commentPojo = messageEvent.data as CommentPojo
                    // Setting isEdit makes the send button route to editComment.
                    isEdit = true
                     isReply = commentPojo.isReply?:false
                    this.commentPojoMain = commentPojo
                    // A top-level comment arrives without a parentId, so its own id is used;
                    // modifyDataSetBasedOnAction can then find it in the adapter's list.
                    this.parentId = if(messageEvent.parentId.isNullOrEmpty()) commentPojo.id else messageEvent.parentId
                    val spannable = editCommentWithMention(commentPojo)
                    val mentions = ArrayList<com.belvarel.soco.mention.Mention>()
                    if (!commentPojo.mentions.isNullOrEmpty()) {
                        for (mention in commentPojo.mentions!!) {
                            if(!mention?.user_name.isNullOrEmpty()){
                                val mentionNew = com.belvarel.soco.mention.Mention()
                                mentionNew.mentionName = "@" + mention?.user_name
                                mentions.add(mentionNew)
                                // Existing mention names are seeded into mentionsList, so they are
                                // sent again unless removed from the text.
                                mention?.user_name?.let { mentionsList.add(it) }
                            }
                        }
                    }
                    binding.editComment.setText(spannable)
                    binding.editComment.setSelection(spannable.length)
                    if (mentions.isNotEmpty()) {
                        // Registers the existing mentions with the helper, so it treats them as
                        // mentions.
                        this.mentions.addMentions(mentions)
                    }
                }
            } catch (e: Exception) {

            }
            binding.linearReplyTo.visibility = View.VISIBLE
            binding.textInReplyTo.setText(resources.getString(R.string.edit_comment))
        }else if (messageEvent.statustr == MessageEvent.DELETE_COMMENT) {
            if (messageEvent.data is CommentPojo) {
                val commentPojo = messageEvent.data as CommentPojo
                // Stores the same state as an edit, but the deletion itself waits for the
                // confirmation dialog.
                isReply = commentPojo.isReply?:false
                this.commentPojoMain = commentPojo
                this.parentId = if(messageEvent.parentId.isNullOrEmpty()) commentPojo.id else messageEvent.parentId
                commentPojo.id?.let {
                    openDeleteCommentConfirmationDialog(isReply, it)
                }
            }
        }else if (messageEvent.statustr == MessageEvent.REPORT_COMMENT_COLLECTION) {
            showMessageTop(resources.getString(R.string.content_reported_msg))
        }
        else if (messageEvent.statustr == MessageEvent.UPDATE_COMMENT_COUNT) {
            // Expands the row of the parent comment named in the event.
            modifyDataSetBasedOnAction("commentId", false, messageEvent.parentId,action = ISCOMMENTUPDATE)
        }
    }

    /**
     * Sends the like toggle and lets the server's hasLiked, or false when absent, decide whether
     * the local count goes up or down by one.
     */
    private fun helpfulComment(commentId: String, isReply: Boolean, parentId: String?) {
        binding.errorView.showLoading()
        viewModel?.helpfulComment(commentId, isReply)?.observe(this, Observer {
            binding.errorView.hideLoading()

            if (it.status == ResponseStatus.SUCCESS) {
               val hasLiked = it.data?.data?.hasLiked?:false

                modifyDataSetBasedOnAction(commentId, isReply, parentId,hasLiked = hasLiked ,action = ISLIKED)
            }
        })

    }

    private fun editCommentWithMention(data: CommentPojo): SpannableStringBuilder {
        val spannable: SpannableStringBuilder = SpannableStringBuilder()
        if (data.mentions.isNullOrEmpty()) {
            spannable.append(data.content)
        } else {
            // The content is split on "@" and each piece that followed an "@" gets it put back. For example, "@ann hi
            // @bob" gives ["", "ann hi ", "bob"]. The leading empty piece is dropped, leaving
            // "@ann hi " and "@bob".
            val texttemp = data.content!!.split("@").toMutableList()
            if (texttemp.isNotEmpty() && texttemp[0].isEmpty()) {
                texttemp.removeAt(0)
            }

            for ((index, temp) in texttemp.withIndex()) {
                // Text before the first "@" is plain when the content does not start with "@".
                // When it does start with "@", the empty leading piece was removed, so index 0 is
                // already a mention piece.
                if (index == 0 && !data.content!!.startsWith("@")) {
                    spannable.append(temp)
                    continue
                }

                val match = checkStringMatches(temp, data.mentions!!)

                if (!match.isNullOrEmpty()) {
                    val foregroundSpan = ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.colorDarkPink
                        )
                    )

                    val spannableNew: Spannable = SpannableString("@$temp")
                    spannableNew.setSpan(
                        foregroundSpan,
                        0,
                        match.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannable.append(spannableNew)
                } else {
                    // Unmatched pieces get their "@" back uncoloured, so the visible text equals
                    // the original content.
                    spannable.append("@$temp")
                }
            }

        }
        return spannable
    }

    /**
     * Returns null when no name matches. Because this is a prefix test, a piece "annabel hi"
     * matches a mention named "ann".
     */
    fun checkStringMatches(givenString: String, mentions: List<MentionPojo?>): String? {
        for (mention in mentions) {
            // The first mention whose name the piece starts with wins.
            if (mention?.user_name != null && givenString.startsWith(mention?.user_name!!)) {
                return mention.user_name
            }
        }
        return null
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * The deletion runs only from the denialDone callback; approvalDone does nothing.
     */
    private fun openDeleteCommentConfirmationDialog(isReply: Boolean, commentId: String) {
        CollectionPublishDialog.openCancelConfirmationDialog(
            this, resources.getString(R.string.delete_comment),
            resources.getString(R.string.apakah_kamu_yakin_ingin_menghapus),
            resources.getString(R.string.cancel_com),
            resources.getString(R.string.delete),
            object : CollectionPublishDialog.IDialogCallback {
                override fun approvalDone(alertDialog: AlertDialog) {

                }

                override fun denialDone(alertDialog: AlertDialog) {
                    deleteComment(isReply, commentId)

                }
            })

    }

    /**
     * Switches between the empty image and the list, filter bar and margin, so exactly one side is
     * visible. When the Vietnam flag is set, the image is replaced; otherwise it keeps whatever
     * the layout supplies.
     */
    private fun showEmptyView(isVisible: Boolean) {
        if (BaseApplication.prefHelper.isCountryVN) {
            binding.imageEmptyView.setImageResource(R.drawable.ic_no_comment_vn)
        }
        binding.imageEmptyView.apply {
            visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.recyclerComments.apply {
            visibility = if (isVisible) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        binding.linearFilter.apply {
            visibility = if (isVisible) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        binding.viewMargin.apply {
            visibility = if (isVisible) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Focuses the field first, so showSoftInput has a focused target. Any exception is ignored.
     */
    private fun showKeyboard(editText: EditText) {
        try {
            editText.requestFocus()
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        } catch (ex: java.lang.Exception) {

        }
    }

    /**
     * Shows the message banner and hides it 2000 ms later. The hide is posted to the main looper,
     * so it runs on the UI thread.
     */
    fun showMessageTop(message: String) {
        binding.cardViewSuccessFeatured.apply {
            visibility = View.VISIBLE
        }
        binding.errorTextMessage.apply {
            text = message
        }
        Handler(Looper.getMainLooper()).postDelayed({
            binding.cardViewSuccessFeatured.apply {
                visibility = View.GONE
            }
        }, 2000)
    }

    /**
     * Action keys for modifyDataSetBasedOnAction. Its when block compares them by string equality.
     */
    companion object{
        const val ISLIKED = "isLiked"
        const val ISEDIT = "isEdit"
        const val ISDELETE = "isDelete"
        const val ISCOMMENTUPDATE = "ISCOMMENTUPDATE"
    }

}
