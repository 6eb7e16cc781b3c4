/*
 * Builds the content view of a per-item options popup with bookmark, report and request-delete
 * rows, and wires each row to an action for the item it is given. A constructor stores the
 * shared-status string, then init inflates the layout and builds the ViewHolder, which hides the
 * delete row for reshared items. The caller must pass the hosting PopupWindow to setPopup before
 * any row is tapped, because the handlers dismiss it through mPopup!!. One of setData,
 * setDataReview, setDataReviewJournal or deleteTimeLine then decides which rows show and replaces
 * the click listeners. Every action handler checks login, and some also check connectivity.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.ReviewPojo

/**
 * Holds no item itself. Each setData-style call captures its item in the click-listener closures
 * it installs, so a later call replaces the handlers for the rows it sets.
 */
class PopupMenuTimeline : FrameLayout {
    /**
     * ViewHolder's init checks the prefix of this value to decide whether the delete row shows, so
     * it must be assigned before init runs.
     */
    private var stringShared:String? = null
    private var from:String? = null

    private var viewHolder: ViewHolder? = null

    /**
     * Set only by setPopup. The handlers dismiss it with !!, so it has to be set before any row is
     * tapped.
     */
    private var mPopup: PopupWindow? = null

    /**
     * Same context the view was built with. The handlers use it for the connectivity check, the
     * login hand-off and toasts.
     */
    private var ctx: Context? = null

    /**
     * Holds the most recently created report dialog. Each report tap overwrites it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Kotlin runs the property initializers before this body, so the assignment here is kept. It
     * also happens before init, which matters because ViewHolder reads stringShared.
     */
    constructor(context: Context, stringShared: String) : super(context) {
        this.stringShared = stringShared
        init(context)

    }

    constructor(context: Context, stringShared: String, from: String) : super(context) {
        this.stringShared = stringShared
        this.from = from
        init(context)

    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Inflates with this view as root, so the layout's rows become children of this FrameLayout
     * and ViewHolder can find them. The report listener set here only closes the popup, and the
     * setData and setDataReview variants replace it.
     */
    private fun init(context: Context?) {
        ctx = context;
        inflate(context, R.layout.popup_menu_timeline, this)
        viewHolder = ViewHolder(this)

        viewHolder!!.linear_report_menu_timeline.setOnClickListener {
            mPopup!!.dismiss();
        }
    }

    fun setPopup(mPopup: PopupWindow) {
        this.mPopup = mPopup
    }

    fun setData(newsFeedPojo: PollingPojo) {
        // Every branch below hides the bookmark row and icon for polling items, so the branches
        // only choose a drawable. It is active when hasBookmarked is true or flag equals
        // "bookmark", otherwise inactive. For example, flag "bookmark" with hasBookmarked false
        // still gets the active drawable.
        if (newsFeedPojo.flag == null) {
            if (newsFeedPojo.hasBookmarked == null) {
                viewHolder!!.linear_bookmark_menu_timeline.visibility = View.GONE
                viewHolder!!.img_bookmark.visibility = View.GONE
                viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline)
            } else {
                if (newsFeedPojo.hasBookmarked!!) {
                    viewHolder!!.linear_bookmark_menu_timeline.visibility = View.GONE
                    viewHolder!!.img_bookmark.visibility = View.GONE
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline_active)
                } else {
                    viewHolder!!.linear_bookmark_menu_timeline.visibility = View.GONE
                    viewHolder!!.img_bookmark.visibility = View.GONE
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline)
                }
            }
        } else {
            if (newsFeedPojo.hasBookmarked == null) {
                if (newsFeedPojo.flag != "bookmark") {
                    viewHolder!!.linear_bookmark_menu_timeline.visibility = View.GONE
                    viewHolder!!.img_bookmark.visibility = View.GONE
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline)
                } else {
                    viewHolder!!.linear_bookmark_menu_timeline.visibility = View.GONE
                    viewHolder!!.img_bookmark.visibility = View.GONE
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline_active)
                }
            } else {
                if (newsFeedPojo.hasBookmarked!!) {
                    viewHolder!!.linear_bookmark_menu_timeline.visibility = View.GONE
                    viewHolder!!.img_bookmark.visibility = View.GONE
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline_active)
                } else if (newsFeedPojo.flag != "bookmark") {
                    viewHolder!!.linear_bookmark_menu_timeline.visibility = View.GONE
                    viewHolder!!.img_bookmark.visibility = View.GONE
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline)
                } else {
                    viewHolder!!.linear_bookmark_menu_timeline.visibility = View.GONE
                    viewHolder!!.img_bookmark.visibility = View.GONE
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline_active)
                }
            }
        }

        // Checks connectivity first, then login. When the user is not logged in, control goes to
        // prefHelper and this code does not dismiss the popup.
        viewHolder!!.linear_bookmark_menu_timeline.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx!!)) {
                if (BaseApplication.Companion.prefHelper.isLoggedIn) {
                    // A new SocoActionPollingTimeline is built from this view's context for each
                    // tap. Inside apply, setNewsFeedData and goBookmark are called on it, and
                    // nothing here adds it to the layout.
                    SocoActionPollingTimeline(context).apply {
                        setNewsFeedData(newsFeedPojo)
                        goBookmark()
                        mPopup!!.dismiss()
                    }
                } else {
                    BaseApplication.Companion.prefHelper.handleUserNotLoggedIn(ctx!!, true)
                }
            } else {
                Toast.makeText(ctx, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()

            }
        }

        // Unlike bookmark and report, the delete request checks only login, not connectivity.
        viewHolder!!.linear_request_delete_timeline.setOnClickListener {
            if (BaseApplication.Companion.prefHelper.isLoggedIn) {

                SocoActionPollingTimeline(context).apply {
                    setNewsFeedData(newsFeedPojo)
                    goDeleteRequest()
                    mPopup!!.dismiss()
                }
            } else {
                BaseApplication.Companion.prefHelper.handleUserNotLoggedIn(ctx!!, true)
            }
        }

        viewHolder!!.linear_report_menu_timeline.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx!!)) {
                if (BaseApplication.Companion.prefHelper.isLoggedIn) {
                    var eventCat: String? = null
                    var entityName: String? = null

                    // The comparison ignores case, so "Video" also matches. A null objectType
                    // matches neither branch, so no event is logged, but the report dialog still
                    // opens.
                    if (newsFeedPojo.objectType.equals("video", true)) {
                        entityName = if (newsFeedPojo.video?.mainCategory == null) {
                            // With no mainCategory this takes the first category, or null.
                            newsFeedPojo.video?.category?.firstOrNull()?.name
                        } else {
                            newsFeedPojo.video?.mainCategory
                        }

                        // A null entityName or postName is joined in as the text "null". For
                        // example, no mainCategory, an empty category list and postName "Tips"
                        // give "Recommended Videos-null- ReportTips".
                        eventCat = "Recommended Videos-" + entityName + "- Report" + newsFeedPojo.video?.postName

                        BaseApplication.Companion.eventTracker(
                            "Home",
                            eventCat
                        )

                    } else if (newsFeedPojo.objectType.equals("article", true)) {
                        entityName = if (newsFeedPojo.article?.mainCategory == null) {
                            newsFeedPojo.article?.category?.firstOrNull()?.name
                        } else {
                            newsFeedPojo.article?.mainCategory
                        }
                        eventCat = "Recommended Articles-" + entityName + "- Report" + newsFeedPojo.article?.postName
                        BaseApplication.Companion.eventTracker(
                            "Home",
                            eventCat
                        )

                    }

                    // The dialog is created after setView so that it contains ReportContent. The
                    // popup is dismissed once the dialog is showing, and ReportContent receives
                    // the dialog reference only after show().
                    val builder = AlertDialog.Builder(context!!)
                    val view = ReportContent(context)
                    view.setData(newsFeedPojo)
                    builder.setView(view)
                    dialog = builder.create()
                    dialog!!.show()
                    mPopup!!.dismiss()

                    view.setDialog(dialog!!)
                } else {
                    BaseApplication.Companion.prefHelper.handleUserNotLoggedIn(ctx!!, true)
                }
            } else {
                Toast.makeText(ctx, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * Uses the same icon rule as the PollingPojo overload but leaves the bookmark row visible
     * unless from is "reviews". Actions go through SocoActionTimeline instead of
     * SocoActionPollingTimeline.
     */
    fun setData(newsFeedPojo: NewsFeedPojo, from:String) {
        if (newsFeedPojo.flag == null) {
            if (newsFeedPojo.hasBookmarked == null) {
                viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline)
            } else {
                if (newsFeedPojo.hasBookmarked!!) {
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline_active)
                } else {
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline)
                }
            }
        } else {
            if (newsFeedPojo.hasBookmarked == null) {
                if (newsFeedPojo.flag != "bookmark") {
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline)
                } else {
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline_active)
                }
            } else {
                if (newsFeedPojo.hasBookmarked!!) {
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline_active)
                } else if (newsFeedPojo.flag != "bookmark") {
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline)
                } else {
                    viewHolder!!.img_bookmark.setImageResource(R.drawable.ic_bookmark_timeline_active)
                }
            }
        }

        viewHolder!!.linear_bookmark_menu_timeline.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx!!)) {
                if (BaseApplication.Companion.prefHelper.isLoggedIn) {
                    SocoActionTimeline(context).apply {
                        setNewsFeedData(newsFeedPojo)
                        goBookmark()
                        mPopup!!.dismiss()
                    }
                } else {
                    BaseApplication.Companion.prefHelper.handleUserNotLoggedIn(ctx!!, true)
                }
            } else {
                Toast.makeText(ctx, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()

            }
        }

        // Only the exact value "reviews" hides the bookmark row. Any other value, including an
        // empty string, leaves its visibility unchanged.
        if(from.isNotEmpty()){
            if(from == "reviews"){
                viewHolder!!.linear_bookmark_menu_timeline.visibility = View.GONE
            }
        }

        viewHolder!!.linear_request_delete_timeline.setOnClickListener {
            if (BaseApplication.Companion.prefHelper.isLoggedIn) {

                SocoActionTimeline(context).apply {
                    setNewsFeedData(newsFeedPojo)
                    goDeleteRequest()
                    mPopup!!.dismiss()
                }
            } else {
                BaseApplication.Companion.prefHelper.handleUserNotLoggedIn(ctx!!, true)
            }
        }

        // Follows the same report flow as the PollingPojo overload: it logs to "Home" for video
        // and article items, then opens ReportContent in a dialog.
        viewHolder!!.linear_report_menu_timeline.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx!!)) {
                if (BaseApplication.Companion.prefHelper.isLoggedIn) {
                    var eventCat: String? = null
                    var entityName: String? = null


                    if (newsFeedPojo.objectType.equals("video", true)) {
                        entityName = if (newsFeedPojo.video?.mainCategory == null) {
                            newsFeedPojo.video?.category?.firstOrNull()?.name
                        } else {
                            newsFeedPojo.video?.mainCategory
                        }

                        eventCat = "Recommended Videos-" + entityName + "- Report" + newsFeedPojo.video?.postName

                        BaseApplication.Companion.eventTracker(
                            "Home",
                            eventCat
                        )

                    } else if (newsFeedPojo.objectType.equals("article", true)) {
                        entityName = if (newsFeedPojo.article?.mainCategory == null) {
                            newsFeedPojo.article?.category?.firstOrNull()?.name
                        } else {
                            newsFeedPojo.article?.mainCategory
                        }
                        // For example, mainCategory "Skincare" with postName "P" gives
                        // "Recommended Articles-Skincare- ReportP". When mainCategory is null, the
                        // first category's name is used instead.
                        eventCat = "Recommended Articles-" + entityName + "- Report" + newsFeedPojo.article?.postName
                        BaseApplication.Companion.eventTracker(
                            "Home",
                            eventCat
                        )

                    }

                    val builder = AlertDialog.Builder(context!!)
                    val view = ReportContent(context)
                    view.setData(newsFeedPojo)
                    builder.setView(view)
                    dialog = builder.create()
                    dialog!!.show()
                    mPopup!!.dismiss()

                    view.setDialog(dialog!!)
                } else {
                    BaseApplication.Companion.prefHelper.handleUserNotLoggedIn(ctx!!, true)
                }
            } else {
                Toast.makeText(ctx, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * Turns the menu into a delete-only menu. It forces the delete row visible even for reshared
     * items that ViewHolder hid, and hides the bookmark and report rows without changing their
     * listeners.
     */
    fun deleteTimeLine(newsFeedPojo: NewsFeedPojo) {
        viewHolder!!.linear_bookmark_menu_timeline.visibility = View.GONE
        viewHolder!!.linear_report_menu_timeline.visibility = View.GONE
        viewHolder!!.linear_request_delete_timeline.visibility = View.VISIBLE


        viewHolder!!.linear_request_delete_timeline.setOnClickListener {
            if (BaseApplication.Companion.prefHelper.isLoggedIn) {

                SocoActionTimeline(context).apply {
                    // The item goes straight to the action as an argument, rather than through
                    // setNewsFeedData as in setData.
                    goDeleteRequestFromRecentlyReviewDetails(newsFeedPojo)
                    mPopup!!.dismiss()
                }
            } else {
                BaseApplication.Companion.prefHelper.handleUserNotLoggedIn(ctx!!, true)
            }
        }
    }


    /**
     * Builds the same delete-only layout for a ReviewModel, but sends the request through
     * goDeleteRequestFromReviewDetails.
     */
    fun deleteTimeLine(reviewModelPojo: ReviewModel) {
        viewHolder!!.linear_bookmark_menu_timeline.visibility = View.GONE
        viewHolder!!.linear_report_menu_timeline.visibility = View.GONE
        viewHolder!!.linear_request_delete_timeline.visibility = View.VISIBLE


        viewHolder!!.linear_request_delete_timeline.setOnClickListener {
            if (BaseApplication.Companion.prefHelper.isLoggedIn) {

                SocoActionTimeline(context).apply {
                    goDeleteRequestFromReviewDetails(reviewModelPojo)
                    mPopup!!.dismiss()
                }
            } else {
                BaseApplication.Companion.prefHelper.handleUserNotLoggedIn(ctx!!, true)
            }
        }
    }

    /**
     * Only the report row gets a new listener here. That listener checks login but not
     * connectivity and logs no event, and the bookmark and delete rows keep whatever listeners
     * they already had.
     */
    fun setDataReview(newsFeedPojo: ReviewModel, from:String) {

        if(from.isNotEmpty()){
            if(from == "reviews"){
                viewHolder!!.linear_bookmark_menu_timeline.visibility = View.GONE
            }
        }

        viewHolder!!.linear_report_menu_timeline.setOnClickListener {
            if (BaseApplication.Companion.prefHelper.isLoggedIn) {
                    val builder = AlertDialog.Builder(context!!)
                    val view = ReportContent(context)
                // goReportReview takes the place of the view.setData call used by the news-feed
                // report flow and runs before the view is attached to the builder.
                view.goReportReview(newsFeedPojo)
                    builder.setView(view)
                    dialog = builder.create()
                    dialog!!.show()
                    mPopup!!.dismiss()

                    view.setDialog(dialog!!)
                } else {
                    BaseApplication.Companion.prefHelper.handleUserNotLoggedIn(ctx!!, true)
                }

        }
    }

    /**
     * For "journal_review", both the bookmark and delete rows are hidden, leaving report as the
     * only visible row. Any other value of from changes no visibility.
     */
    fun setDataReviewJournal(newsFeedPojo: ReviewPojo, from:String) {

        if (from.isNotEmpty()) {
            if (from == "journal_review") {
                viewHolder!!.linear_bookmark_menu_timeline.visibility = View.GONE
                viewHolder!!.linear_request_delete_timeline.visibility = View.GONE
            }
        }

        viewHolder!!.linear_report_menu_timeline.setOnClickListener {
            if (BaseApplication.Companion.prefHelper.isLoggedIn) {
                val builder = AlertDialog.Builder(context!!)
                val view = ReportContent(context)
                view.goReportReviewJournal(newsFeedPojo)
                builder.setView(view)
                dialog = builder.create()
                dialog!!.show()
                mPopup!!.dismiss()

                view.setDialog(dialog!!)
            } else {
                BaseApplication.Companion.prefHelper.handleUserNotLoggedIn(ctx!!, true)
            }

        }
    }



    /**
     * Declared inner so that its init can read the outer stringShared. It is built once in init,
     * so the delete row's starting visibility is fixed at construction and changes later only
     * through deleteTimeLine or setDataReviewJournal.
     */
    inner class ViewHolder(view: View) {
        var linear_bookmark_menu_timeline: LinearLayout
        var linear_report_menu_timeline: LinearLayout
        var linear_request_delete_timeline: LinearLayout
        var img_bookmark: AppCompatImageView

        init {
            linear_bookmark_menu_timeline = view.findViewById(R.id.linear_bookmark_menu_timeline)
            linear_report_menu_timeline = view.findViewById(R.id.linear_report_menu_timeline)
            linear_request_delete_timeline = view.findViewById(R.id.linear_request_delete_timeline)

            // Reshared items offer no delete option
            if(stringShared!!.startsWith("has reshared")){
                linear_request_delete_timeline.visibility = View.GONE
            }else{
                linear_request_delete_timeline.visibility = View.VISIBLE
            }

            img_bookmark = view.findViewById(R.id.img_bookmark)

        }
    }
}
