/*
 * Shows the row of action buttons for an article or video journal card, keeping visible only the
 * ones that fit the post's status. The process starts with refreshData, which stores the card type
 * and its item. It then reads that item's raw status text and maps it to a PostStatus by keyword.
 * Finally, activateUI sets each of eight layouts to VISIBLE or GONE. Construction hides every
 * layout and attaches click handlers once. Of those handlers, only the edit handler has a body,
 * and it opens an editor for the stored item.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.AddArticleActivityData
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ArticlePojo
import com.belvarel.soco.model.VideoJournalPojo
import com.belvarel.soco.ui.newsfeedoperations.activity.AddVideoNewsFeedActivity
import java.util.Locale

class SocoJournalCardStatusEvents : FrameLayout {
    /**
     * DEFAULT comes back when the status text is null, missing or matches no keyword, and it
     * changes no visibility.
     */
    enum class PostStatus {
        DEFAULT,
        DRAFT,
        PENDING,
        FEEDBACK_RECEIVED,
        REQUEST_TO_DELETE,
        PUBLISHED,
        REJECTED
    }

    /**
     * Assigned in init during every constructor, so the !! dereferences in this class hold once
     * construction finishes.
     */
    var viewHolder: ViewHolder? = null

    /**
     * Selects which stored item supplies the status and which editor the edit button opens.
     */
    enum class CardType {
        ARTICLES, VIDEOS
    }

    /**
     * refreshData sets these fields. Only the item that matches cardType is read, so the other
     * item can still hold a value from an earlier call.
     */
    private var cardType: CardType? = null
    private var ctx : Context? = null
    private var articlePojo : ArticlePojo? = null
    private var videoPojo : VideoJournalPojo? = null

    /**
     * Every constructor calls init, so code-built and XML-inflated instances end up with the same
     * children, listeners and hidden state.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    /**
     * Used only at construction, so before refreshData runs no button is shown.
     */
    private fun hideAllUIElements() {
        viewHolder!!.llEditLayout.visibility = GONE
        viewHolder!!.llDeleteLayout.visibility = GONE
        viewHolder!!.llFeedbackReceivedLayout.visibility = GONE
        viewHolder!!.llDraftLayout.visibility = GONE
        viewHolder!!.llPendingReviewLayout.visibility = GONE
        viewHolder!!.llPublishedLayout.visibility = GONE
        viewHolder!!.llRequestToDeleteLayout.visibility = GONE
        viewHolder!!.llRejectedLayout.visibility = GONE
    }

    /**
     * Looks up the eight LinearLayouts in the inflated layout once. Each cast throws if an id is
     * missing or is not a LinearLayout.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var llEditLayout: LinearLayout =
            v.findViewById<View>(R.id.edit_layout) as LinearLayout
        var llDeleteLayout: LinearLayout =
            v.findViewById<View>(R.id.delete_layout) as LinearLayout
        var llFeedbackReceivedLayout: LinearLayout =
            v.findViewById<View>(R.id.feedbackreceived_layout) as LinearLayout
        var llDraftLayout: LinearLayout =
            v.findViewById<View>(R.id.draft_layout) as LinearLayout
        var llPendingReviewLayout: LinearLayout =
            v.findViewById<View>(R.id.pendingreview_layout) as LinearLayout
        var llPublishedLayout: LinearLayout =
            v.findViewById<View>(R.id.published_layout) as LinearLayout
        var llRequestToDeleteLayout: LinearLayout =
            v.findViewById<View>(R.id.request_to_delete_layout) as LinearLayout
        var llRejectedLayout: LinearLayout =
            v.findViewById<View>(R.id.rejected_layout) as LinearLayout

    }

    /**
     * Inflation has to happen before the ViewHolder is built, because findViewById can only find
     * the children once they are attached to this view.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.item_myjournal_buttons, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        viewHolder = ViewHolder(this)
        hideAllUIElements()
        attachClickEvents()
    }

    /**
     * A DEFAULT status hits the empty else branch, so whatever visibility an earlier refresh set
     * stays as it was.
     */
    private fun showValidUIElements() {
        val postStatus = getPostStatus();

        when (postStatus) {
            PostStatus.DRAFT-> {
                activateDraftUI();
            }
            PostStatus.PENDING-> {
                activatePendingUI();
            }
            PostStatus.FEEDBACK_RECEIVED-> {
                activateFeedbackReceivedUI();
            }
            PostStatus.REQUEST_TO_DELETE-> {
                activateRequestToDeleteUI();
            }
            PostStatus.PUBLISHED-> {
                activatePublishedUI();
            }
            PostStatus.REJECTED-> {
                activateRejectedUI();
            }
            else->{}
        }
    }

    /**
     * Draft posts show edit, delete and the draft tag.
     */
    private fun activateDraftUI() {
        activateUI(true, true, false, true,
            false, false, false, false)
    }

    /**
     * Pending posts show only the pending-review tag.
     */
    private fun activatePendingUI() {
        viewHolder!!.llPendingReviewLayout.visibility = VISIBLE;

        activateUI(false, false, false, false,
            true, false, false, false)
    }

    /**
     * Posts with feedback show edit, delete and the feedback tag.
     */
    private fun activateFeedbackReceivedUI() {
        viewHolder!!.llEditLayout.visibility = VISIBLE;
        viewHolder!!.llDeleteLayout.visibility = VISIBLE;
        viewHolder!!.llFeedbackReceivedLayout.visibility = VISIBLE;

        activateUI(true, true, true, false,
            false, false, false, false)
    }

    /**
     * Posts with a delete request show only the request-to-delete tag.
     */
    private fun activateRequestToDeleteUI() {
        viewHolder!!.llRequestToDeleteLayout.visibility = VISIBLE;

        activateUI(false, false, false, false,
            false, false, true, false)
    }

    /**
     * Published posts show delete and the published tag.
     */
    private fun activatePublishedUI() {

        viewHolder!!.llDeleteLayout.visibility = VISIBLE;
        viewHolder!!.llPublishedLayout.visibility = VISIBLE;

        activateUI(false, true, false, false,
            false, true,
            false, false);
    }

    /**
     * Rejected posts show delete and the rejected tag.
     */
    private fun activateRejectedUI() {

        activateUI(false, true, false, false,
            false, false,
            false, true);
    }
    /**
     * Every flag sets its layout to VISIBLE or GONE, so each call decides all eight layouts no
     * matter what was shown before. The arguments go in the same order as the ViewHolder fields.
     * For example, (true, true, false, true, false, false, false, false) shows edit, delete and
     * draft.
     */
    private fun activateUI(
        isEditLayoutVisible: Boolean,
        isDeleteLayoutVisible: Boolean,
        isFeedbackReceivedLayoutVisible: Boolean,
        isDraftLayoutVisible: Boolean,
        isPendingreviewLayoutVisible: Boolean,
        isPublishedLayoutVisible: Boolean,
        isrequestToDeleteLayoutVisible: Boolean,
        isRejectedLayoutVisible: Boolean
    ) {
        if(isEditLayoutVisible) {
            viewHolder!!.llEditLayout.visibility = VISIBLE;
        }
        else {
            viewHolder!!.llEditLayout.visibility = GONE;
        }

        if(isDeleteLayoutVisible) {
            viewHolder!!.llDeleteLayout.visibility = VISIBLE;
        }
        else {
            viewHolder!!.llDeleteLayout.visibility = GONE;
        }

        if(isFeedbackReceivedLayoutVisible) {
            viewHolder!!.llFeedbackReceivedLayout.visibility = VISIBLE;
        }
        else {
            viewHolder!!.llFeedbackReceivedLayout.visibility = GONE;
        }

        if(isDraftLayoutVisible) {
            viewHolder!!.llDraftLayout.visibility = VISIBLE;
        }
        else {
            viewHolder!!.llDraftLayout.visibility = GONE;
        }

        if(isPendingreviewLayoutVisible) {
            viewHolder!!.llPendingReviewLayout.visibility = VISIBLE;
        }
        else {
            viewHolder!!.llPendingReviewLayout.visibility = GONE;
        }

        if(isPublishedLayoutVisible) {
            viewHolder!!.llPublishedLayout.visibility = VISIBLE;
        }
        else {
            viewHolder!!.llPublishedLayout.visibility = GONE;
        }

        if(isrequestToDeleteLayoutVisible) {
            viewHolder!!.llRequestToDeleteLayout.visibility = VISIBLE;
        }
        else {
            viewHolder!!.llRequestToDeleteLayout.visibility = GONE;
        }
        if(isRejectedLayoutVisible) {
            viewHolder!!.llRejectedLayout.visibility = VISIBLE;
        }
        else {
            viewHolder!!.llRejectedLayout.visibility = GONE;
        }
    }

    /**
     * The listeners are attached once and never replaced. A layout set to GONE is not laid out, so
     * its listener cannot fire.
     */
    private fun attachClickEvents() {
        viewHolder!!.llEditLayout.setOnClickListener { eventEditClicked() }
        viewHolder!!.llDeleteLayout.setOnClickListener { eventDeleteClicked() }
        viewHolder!!.llFeedbackReceivedLayout.setOnClickListener { eventFeedbackClicked() }
        viewHolder!!.llDraftLayout.setOnClickListener { eventDraftClicked() }
        viewHolder!!.llPendingReviewLayout.setOnClickListener { eventPendingClicked() }
        viewHolder!!.llPublishedLayout.setOnClickListener { eventPublishedClicked() }
        viewHolder!!.llRequestToDeleteLayout.setOnClickListener { eventRequestToDeleteClicked() }
        viewHolder!!.llRejectedLayout.setOnClickListener { eventRejectedClicked() }

    }

    private fun refreshUICommon() {
        showValidUIElements();
    }

    /**
     * cardType is stored before the cast. If dataPojo is the wrong type, the exception is
     * swallowed and the UI refresh still runs against whatever item is left from earlier. If that
     * item is null, the status falls back to DEFAULT.
     */
    fun refreshData(cardType: CardType?, dataPojo: Any?) {
        try {
            this.cardType = cardType;
            when (cardType) {
                CardType.ARTICLES -> {
                    articlePojo=  dataPojo as ArticlePojo;
                }
                CardType.VIDEOS -> {
                    videoPojo =  dataPojo as VideoJournalPojo;
                }
                else -> {}
            }
        } catch (e: Exception) {}

        refreshUICommon()
    }

    /**
     * The status is appended onto an empty string. A null status field therefore turns into the
     * text "null", which matches no keyword and gives DEFAULT. A null item throws on !!, and that
     * exception is caught, leaving "" and DEFAULT.
     */
    private fun getPostStatus(): PostStatus {
        var postStatus: String? = "";
        try {
            when (cardType) {
                CardType.ARTICLES -> {
                    postStatus += articlePojo!!.postStatus
                }
                CardType.VIDEOS -> {
                    postStatus += videoPojo!!.postStatus
                }
                else -> {}
            }
        } catch (e: java.lang.Exception) {
        }
        return getPostStatus(postStatus)
    }

    // Maps a raw status text to a PostStatus by the first matching keyword.
    private fun getPostStatus(postStatus: String?): PostStatus {
        val normalProcess = PostStatus.DEFAULT;

        if(postStatus != null) {
            // Characters at or below a space are trimmed from both ends. Lowercasing with
            // Locale.ROOT makes "DRAFT" match the same way on every device locale.
            val query = postStatus.trim { it <= ' ' }.lowercase(Locale.ROOT)

            // The first keyword that matches wins. For example, "pending request" maps to PENDING
            // because "pending" is checked first, and "unpublished" maps to PUBLISHED because it
            // contains "publish".
            if (query.contains("draft")) {
            return PostStatus.DRAFT
        }
            else if (query.contains("pending")) {
                return PostStatus.PENDING
            }
            else if (query.contains("feedback")) {
                return PostStatus.FEEDBACK_RECEIVED
            }
            else if (query.contains("request")) {
                return PostStatus.REQUEST_TO_DELETE
            }
            else if (query.contains("publish")) {
                return PostStatus.PUBLISHED
            }
            else if (query.contains("reject")) {
                return PostStatus.REJECTED
            }
        }

        return normalProcess
    }

    /**
     * Edit is visible only for DRAFT and FEEDBACK_RECEIVED. An article opens
     * AddArticleActivityData in the EDIT flow, and a video opens AddVideoNewsFeedActivity. Both
     * are started with ctx and the stored item, and each of those is dereferenced with !!.
     */
    private fun eventEditClicked() {
        if(cardType!=null) {
            when (cardType) {
                CardType.ARTICLES -> {
                    AddArticleActivityData.start(ctx!!, Utils.AddEditFlow.EDIT, articlePojo!!);
                }
                CardType.VIDEOS -> {
                    AddVideoNewsFeedActivity.start(ctx!!, videoPojo!!);
                }
                else -> {}
            }
        }
    }

    private fun eventDeleteClicked() {

    }

    private fun eventFeedbackClicked() {

    }

    private fun eventDraftClicked() {

    }

    private fun eventPendingClicked() {

    }

    private fun eventRequestToDeleteClicked() {

    }

    private fun eventPublishedClicked() {

    }

    private fun eventRejectedClicked() {

    }
}
