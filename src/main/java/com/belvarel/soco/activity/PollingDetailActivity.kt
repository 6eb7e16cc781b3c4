/*
 * Shows one poll post in full: its question, end date, voting options, vote totals, likes,
 * reshares and comments, and lets the user vote, like, reshare, share and comment. onCreate reads
 * the post id from the intent, wires the views and calls getPollingData, whose success path stores
 * the post in the data field and renders it through setData, which in turn calls
 * setPollOptionsRecyclerView, setPollResultBlock and setStatistic. The data field is the shared
 * state: click handlers, vote callbacks and EventBus subscribers all read it and do nothing useful
 * until it is loaded. EventBus events from other screens update the stored post and re-run
 * setStatistic so the counters stay current without a new fetch.
 */
package com.belvarel.soco.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.PollingOptionsResultAdapter
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.PollingVotePojo
import com.belvarel.soco.model.eventbus.HamburgerClicked
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.VoteOptionPojo
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.soco.utils.ActivityUtils
import com.belvarel.soco.soco.view.CommentContentForDetail
import com.belvarel.soco.soco.view.PopupMenuTimeline
import com.belvarel.soco.soco.view.ReplyContent
import com.belvarel.soco.soco.view.SocoActionPollingTimeline
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.soco.view.ToolbarSocoRegular
import com.belvarel.soco.ui.newsfeed.activity.BottomLikeActivity
import com.belvarel.soco.ui.polling.viewmodel.PollingViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat

/**
 * Also serves as the vote listener for the options grid adapter, so taps on an option arrive in
 * pollingOptionVoteClicked.
 */
class PollingDetailActivity : BaseActivity(), PollingOptionsResultAdapter.PollingOptionVoteEvents {
  private val TAG = PollingDetailActivity::class.java.simpleName
  /**
   * Holds the "polling_id" intent extra once onCreate runs; it keys both the poll request and the
   * comment request.
   */
  private var newsfeedID: String? = ""
  private var ownerId: String? = ""
  /**
   * Taken from "show_action" (default true); when false the overflow menu and the post action bar
   * are hidden.
   */
  private var showAction = false
  private var loading: ShowLoadingCustom? = null
  private var mPopup: PopupWindow? = null
  /**
   * Label passed to PopupMenuTimeline; once the menu click switches it to the reshare label it is
   * never reset for later menu opens.
   */
  private var stringShared = "noValue"
  private val articleUser = ""
  private var imageUtils: ImageUtils? = null
  /**
   * The loaded post; null until the first successful fetch, and every handler that needs the post
   * returns early while it is null.
   */
  private var data: PollingPojo? = null
  private var pollingViewModel: PollingViewModel? = null
  /**
   * Guards getComment so the first comment page is appended only once, even though setStatistic
   * runs again after like and reshare events.
   */
  private var commentsLoaded = false

  /**
   * Fetches the first page of top-level comments and appends one CommentContentForDetail per
   * comment to linear_detail_newsfeed, so calling it twice would add duplicate rows.
   */
  private fun getComment(page: Int, commentCount: Int) {
    val param = HashMap<String, String>()
    param["sort"] = "-created_at"
    // The page size of ten is what the commentCount > 10 check below compares against.
    param["per_page"] = "10"
    param["page"] = "0"
    param["newsfeed_id"] = newsfeedID.plus("")

    pollingViewModel!!.getCommentLevel1(param).observe(this, Observer { result: Resource<*> ->
      if (result.status === ResponseStatus.SUCCESS) {
        if (result.data != null && !(result.data as List<*>).isEmpty()) {
          val countData = result.data.size
          for (i in 0 until countData) {
            val slContent = CommentContentForDetail(this)
            // reply_content is given the current comment before the row is built, because the row
            // is attached to reply_content and receives its mention value in the setData call
            // below.
            findViewById<ReplyContent>(R.id.reply_content).setData(
              result.data[i] as CommentPojo, false, ownerId)
            slContent.setLayoutComment(findViewById(R.id.reply_content))
            // Only the first row carries the "see comment" control; for example commentCount 25
            // shows it, while commentCount 10 hides it since all ten fit in this page.
            if (i == 0) {
              if (commentCount > 10) {
                slContent.setVisibleSeeComment(true)
              } else {
                slContent.setVisibleSeeComment(false)
              }
            }
            slContent.setData(
              result.data[i] as CommentPojo,
              findViewById(R.id.linear_detail_newsfeed),
              slContent.viewHolder.linearCommentLevel1,
              false,
              ownerId, findViewById<ReplyContent>(R.id.reply_content).mention)
            findViewById<LinearLayout>(R.id.linear_detail_newsfeed)
              .addView(slContent)
          }
        }
      }
    })
  }

  /**
   * Loads the poll and drives the loading dialog: success stores the post in data before setData
   * runs, because setStatistic reads the field rather than its argument.
   */
  private fun getPollingData() {
    pollingViewModel?.getPollingData(newsfeedID!!)?.observe(this, { result ->
      if (result != null && result!!.status === ResponseStatus.SUCCESS) {
        this.data = result.data as PollingPojo
        setData(result.data)
        // On success the dialog is hidden only after the Utils.makeHandler(1500) delay, letting
        // the rendered content settle behind it.
        Utils.makeHandler(1500) {
          loading!!.hide()
        }
      } else if (result != null && result!!.status === ResponseStatus.ERROR) {
        loading!!.hide()
        showError(result.message)
      } else {
        loading!!.hide()
      }
    })
  }

  /**
   * Wraps Utils.goShare in a listener so each share branch in setData can attach its own message
   * text.
   */
  private fun goShare(body: String): View.OnClickListener {
    return View.OnClickListener { Utils.goShare(this, body) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Any exception during setup is printed and swallowed, leaving the activity open with whatever
    // was wired before the failure.
    try {
      // EventBus throws if the same subscriber registers twice, so registration is guarded.
      if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this)
      }
      setContentView(R.layout.polling_detail)
      pollingViewModel =
        ViewModelProvider(this).get(PollingViewModel::class.java)
      imageUtils = ImageUtils()
      mPopup = PopupWindow(this)
      BaseApplication
        .screenTracker("Polling Detail")
      // Safe to run before loading is created because the retry listener it installs only fires on
      // a later user tap.
      initViews()
      loading = ShowLoadingCustom(this)
      loading?.setLoadingSoco()
      loading?.show()
      // Cancelling the loading dialog closes the whole screen instead of leaving an empty page.
      loading?.dialogLoading?.setOnCancelListener {
        finish()
      }
      newsfeedID = intent.getStringExtra("polling_id")
      ownerId = intent.getStringExtra("owner_id")
      showAction = intent.getBooleanExtra("show_action", true)
      findViewById<ToolbarSocoRegular>(R.id.toolbar_soco).setIconBack()
      ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
        this,
        findViewById(R.id.img_avatar_timeline),
        BaseApplication.prefHelper.userAvatar
      )

      findViewById<ToolbarSocoRegular>(R.id.toolbar_soco).setTextToolbar(getString(R.string.detail_polling))
      findViewById<ToolbarSocoRegular>(R.id.toolbar_soco).showSearch(false)
      findViewById<ToolbarSocoRegular>(R.id.toolbar_soco).searchScreen(false)
      findViewById<ToolbarSocoRegular>(R.id.toolbar_soco).showBottomLine(true)
      // The overflow menu is ignored until the post has loaded, since PopupMenuTimeline needs the
      // post data.
      findViewById<ImageView>(R.id.img_menu)
        .setOnClickListener { view: View? ->

          if (data == null) {
            return@setOnClickListener
          }
          // For a logged-in user whose username does not match articleUser (compared
          // case-insensitively) the menu gets the reshare label instead of the default.
          if (BaseApplication.prefHelper.isLoggedIn) {
            if (!articleUser.equals(
                BaseApplication.prefHelper.username?.lowercase(),
                ignoreCase = true
              )
            ) {
              stringShared = getString(R.string.label_has_reshred)
            }
          }

          val view = PopupMenuTimeline(this, stringShared, "PollingDetailActivity")
          view.setData(data!!)
          // A new 210 dp wide focusable popup is built on each tap and stored in mPopup so the
          // menu view receives the same instance through setPopup.
          val mPopup = PopupWindow(view, Utils.dp2px(210f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
          this.mPopup = mPopup
          view.setPopup(this.mPopup!!)
          this.mPopup!!.animationStyle = android.R.style.Animation_Dialog
          this.mPopup!!.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent))
          this.mPopup!!.isOutsideTouchable = false
          this.mPopup!!.showAsDropDown(findViewById(R.id.img_menu))
        }
      // These views route to onClick below, which does nothing until data is loaded.
      findViewById<AppCompatImageView>(R.id.img_avatar_timeline).setOnClickListener(this)
      findViewById<LinearLayout>(R.id.content_name).setOnClickListener(this)
      findViewById<LinearLayout>(R.id.frame_like).setOnClickListener(this)
      findViewById<LinearLayout>(R.id.frame_comment).setOnClickListener(this)
      findViewById<LinearLayout>(R.id.frame_reshare).setOnClickListener(this)
      findViewById<ImageView>(R.id.img_menu).visibility = if (showAction) View.VISIBLE else View.GONE
      findViewById<LinearLayout>(R.id.containerPostAction).visibility =
        if (showAction) View.VISIBLE else View.GONE
      findViewById<AppCompatImageView>(R.id.img_avatar1).setOnClickListener(this)
      findViewById<AppCompatImageView>(R.id.img_avatar2).setOnClickListener(this)
      findViewById<AppCompatImageView>(R.id.img_avatar3).setOnClickListener(this)

      getPollingData()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun initViews() {
    // Retry shows the loading dialog again and repeats the poll fetch.
    findViewById<ErrorView>(R.id.error_view_polling).setListener(object : ErrorCallBack {
      override fun onRetryClick() {
        loading!!.show()
        getPollingData()
      }
    })
  }

  /**
   * Fills the header, question, end-date text, results block, options grid, counters and share
   * action from one loaded post.
   */
  private fun setData(data: PollingPojo) {
    findViewById<TextViewBrandon>(R.id.txt_time).text = Utils.timePost(data.createdAt)
    findViewById<TextViewBrandon>(R.id.obejectType).text = "POLLING"
    // An empty question hides the title row rather than showing a blank line.
    if (data.vote?.question.equals("", true)) {
      findViewById<TextViewBrandon>(R.id.text_post_title_article).visibility = View.GONE
    } else {
      findViewById<TextViewBrandon>(R.id.text_post_title_article).visibility = View.VISIBLE
      findViewById<TextViewBrandon>(R.id.text_post_title_article).text = data.vote?.question
    }
    // Expiry is worked out from vote.endDate, and both the description text and whether results
    // are shown depend on it.
    val isExpired = data.vote!!.endDate?.let { Utils.hasExpiredPost(it) }
    if (isExpired!!) {
      findViewById<TextViewBrandon>(R.id.text_post_desc_article).text =
        "Polling has ended"
    } else {
      findViewById<TextViewBrandon>(R.id.text_post_desc_article).text =
        "Polling will be ended on " + data.vote?.endDate?.let { Utils.timeReadable(it) }
    }
    findViewById<TextViewBrandon>(R.id.txt_full_name_timeline).text = data.actor?.fullName

    // Results are shown once the user has voted or the poll has ended, so an expired poll shows
    // totals even to a non-voter.
    if (data?.vote != null && data?.vote?.hasVoted!! || isExpired) {
      setPollResultBlock(data)
    }
    // The stats row, which opens the detailed result screen, appears only for users who have
    // voted.
    if (data?.vote != null && data?.vote?.hasVoted!!) {
      findViewById<LinearLayout>(R.id.view_stats).visibility = View.VISIBLE
    } else {
      findViewById<LinearLayout>(R.id.view_stats).visibility = View.GONE
    }
    // Passes the vote's id as "vote_id" to PollingResultDetailActivity.
    findViewById<LinearLayout>(R.id.view_stats).setOnClickListener {
      val intent = Intent(this@PollingDetailActivity, PollingResultDetailActivity::class.java)
      intent!!.putExtra("vote_id", data.vote!!._id)
      startActivity(intent)
    }
    setPollOptionsRecyclerView(data)
    setStatistic()
    // Frame Share
    if (this.data?.video?.iD != null && this.data?.video?.iD!! > 0) {
      val urlShare =
        " Check this out: " + this.data?.video?.videoUrl
      findViewById<FrameLayout>(R.id.frame_share)
        .setOnClickListener(goShare(urlShare))
    } else if (this.data?.article?.iD != null) {
      val urlShare =
        " Check this out: " + data.article?.articleUrl
      findViewById<FrameLayout>(R.id.frame_share).setOnClickListener(
        goShare(urlShare)
      )
    } else if (this.data?.review?.id != null && this.data?.review?.id!! > 0) {
      if (data?.review?.product?.url_sociolla != null) {
        val urlShare =
          " Check this out: " + data?.review?.product?.url_sociolla
        findViewById<FrameLayout>(R.id.frame_share).setOnClickListener(goShare(urlShare))
      }
    }
  }


  /**
   * Builds a two-column grid of options with a new adapter on each call, so after a vote the grid
   * is rebuilt from the updated vote; a null or empty option list leaves the grid as it was.
   */
  private fun setPollOptionsRecyclerView(data: PollingPojo) {
    try {

      if (data.vote?.options != null && !data.vote?.options!!.isEmpty()) {
        val mLayoutManager =
          GridLayoutManager(
            this, 2
          )

        val mAdapter =
          PollingOptionsResultAdapter(
            this, data!!.vote!!, this
          )
        findViewById<RecyclerView>(R.id.rvGridPollingOption).layoutManager =
          mLayoutManager
        findViewById<RecyclerView>(R.id.rvGridPollingOption).adapter = mAdapter
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Writes the voter total with singular or plural wording, e.g. 1 gives "1 Voter", 0 gives "0
   * Voter" and 5 gives "5 Voters"; nothing changes when the total is null.
   */
  private fun setPollResultBlock(data: PollingPojo?) {
    if (data?.vote != null && data?.vote?.totalAnswers != null) {
      val votersText: String = if (data?.vote?.totalAnswers!! > 1) {
        val voters = data?.vote?.totalAnswers!!
        "$voters Voters"
      } else {
        val voters = data?.vote?.totalAnswers!!
        "$voters Voter"
      }
      findViewById<TextViewBrandon>(R.id.voters_count).text = votersText
    }

  }

  /**
   * Renders every counter and action icon from the data field, and is re-run after like and
   * reshare events so those counts stay current.
   */
  private fun setStatistic() {
    // SET FOR RESHARES
    if (data?.shareCount != null && data?.shareCount!! > 0) {
      findViewById<TextViewBrandon>(R.id.text_reshares).visibility = View.VISIBLE
      findViewById<TextViewBrandon>(R.id.text_reshares).text = data?.shareCount
        .toString() + " " + getString(
        R.string.reshares
      )
    } else {
      findViewById<TextViewBrandon>(R.id.text_reshares).visibility = View.GONE
    }

    // SET FOR LIKE COUNT
    if (data?.newsfeedLike != null && data?.newsfeedLike?.size != 0) {
      // The "+N" count starts hidden and is shown again only when the like list has four or more
      // entries.
      findViewById<TextViewBrandon>(R.id.text_count_likes).visibility = View.GONE
      findViewById<LinearLayout>(R.id.linear_avatar_action_user).visibility =
        View.VISIBLE

      if (data?.newsfeedLike!!.size == 1) {
        if (data?.newsfeedLike!![0].newUserLikePojo == null) {
          ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            this,
            findViewById(R.id.img_avatar1), data?.newsfeedLike!![0].image
          )
        } else {
          ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            this,
            findViewById(R.id.img_avatar1), data?.newsfeedLike!![0].newUserLikePojo?.image
          )
        }
        findViewById<AppCompatImageView>(R.id.img_avatar1).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_avatar2).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.img_avatar3).visibility = View.GONE
      }

      if (data?.newsfeedLike!!.size == 2) {
        if (data?.newsfeedLike!![0].newUserLikePojo == null) {
          ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            this,
            findViewById(R.id.img_avatar1), data?.newsfeedLike!![0].image
          )
        } else {
          ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            this,
            findViewById(R.id.img_avatar1), data?.newsfeedLike!![0].newUserLikePojo?.image
          )
        }

        if (data?.newsfeedLike!![1].newUserLikePojo == null) {
          ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            this,
            findViewById(R.id.img_avatar2), data?.newsfeedLike!![1].image
          )
        } else {
          ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            this,
            findViewById(R.id.img_avatar2), data?.newsfeedLike!![1].newUserLikePojo?.image
          )
        }
        findViewById<AppCompatImageView>(R.id.img_avatar1).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_avatar2).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_avatar3).visibility = View.GONE
      }
      if (data?.newsfeedLike!!.size >= 3) {
        if (data?.newsfeedLike!![0].newUserLikePojo == null) {
          ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            this,
            findViewById(R.id.img_avatar1), data?.newsfeedLike!![0].image
          )
        } else {
          ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            this,
            findViewById(R.id.img_avatar1), data?.newsfeedLike!![0].newUserLikePojo?.image
          )
        }
        if (data?.newsfeedLike!![1].newUserLikePojo == null) {
          ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            this,
            findViewById(R.id.img_avatar2), data?.newsfeedLike!![1].image
          )
        } else {
          ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            this,
            findViewById(R.id.img_avatar2), data?.newsfeedLike!![1].newUserLikePojo?.image
          )
        }
        if (data?.newsfeedLike!![2].newUserLikePojo == null) {
          ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            this,
            findViewById(R.id.img_avatar3), data?.newsfeedLike!![2].image
          )
        } else {
          ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            this,
            findViewById(R.id.img_avatar3), data?.newsfeedLike!![2].newUserLikePojo?.image
          )
        }
        findViewById<AppCompatImageView>(R.id.img_avatar1).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_avatar2).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_avatar3).visibility = View.VISIBLE
        if (data?.newsfeedLike!!.size >= 4) {
          // The extra count is based on likeCount minus the three avatars shown, not on the list
          // size.
          val likeCount = data?.likeCount!! - 3

          // Large counts are shortened to thousands with one optional decimal and a comma
          // separator, e.g. likeCount 1250 gives 1247, then 1.247, formatted as "1.2", shown as
          // "+1,2k"; likeCount 500 shows "+497".
          if (likeCount > 999) {
            val dLike = (likeCount).toString().toDouble() / 1000
            dLike.toString().replace(".", ",")
            val dfDecimal = DecimalFormat("0.#")
            val shortLike = dfDecimal.format(dLike)
            findViewById<TextViewBrandon>(R.id.text_count_likes).setText(
              "+" +
                shortLike.toString().replace(".", ",") +
                "k"
            )
          } else {
            findViewById<TextViewBrandon>(R.id.text_count_likes).text = "+$likeCount"
          }

          findViewById<TextViewBrandon>(R.id.text_count_likes).visibility = View.VISIBLE
        }
      }
      findViewById<TextViewBrandon>(R.id.text_likes).visibility = View.VISIBLE
    } else {
      findViewById<AppCompatImageView>(R.id.img_avatar1).visibility = View.GONE
      findViewById<AppCompatImageView>(R.id.img_avatar2).visibility = View.GONE
      findViewById<AppCompatImageView>(R.id.img_avatar3).visibility = View.GONE
      findViewById<TextViewBrandon>(R.id.text_count_likes).visibility = View.GONE
      findViewById<TextViewBrandon>(R.id.text_likes).visibility = View.GONE
    }
    // SET FOR ICON LIKE
    if (data?.hasLiked != null && data?.hasLiked!!) {
      if (data?.id != null) {
        findViewById<AppCompatImageView>(R.id.img_like)
          .setImageResource(R.drawable.ic_like_active_)
        findViewById<TextViewBrandon>(R.id.txt_action_like)
          .setTextColor(
            ContextCompat.getColor(
              this,
              R.color.colorRosePink
            )
          )
      } else {
        findViewById<AppCompatImageView>(R.id.img_like)
          .setImageResource(R.drawable.ic_like_)
        findViewById<TextViewBrandon>(R.id.txt_action_like)
          .setTextColor(
            ContextCompat.getColor(
              this,
              R.color.colorWarmGray
            )
          )
      }
    } else {
      findViewById<AppCompatImageView>(R.id.img_like)
        .setImageResource(R.drawable.ic_like_)
      findViewById<TextViewBrandon>(R.id.txt_action_like)
        .setTextColor(
          ContextCompat.getColor(
            this,
            R.color.colorWarmGray
          )
        )
    }

    // SET FOR ICON RESHARE
    if (data?.hasReshared != null && data?.hasReshared!!) {
      findViewById<AppCompatImageView>(R.id.img_reshare)
        .setImageResource(R.drawable.ic_reshare_active_)
      findViewById<TextViewBrandon>(R.id.txt_action_reshare)
        .setTextColor(ContextCompat.getColor(this, R.color.colorRosePink))
    } else {
      findViewById<AppCompatImageView>(R.id.img_reshare)
        .setImageResource(R.drawable.ic_reshare_)
      findViewById<TextViewBrandon>(R.id.txt_action_reshare)
        .setTextColor(
          ContextCompat.getColor(
            this,
            R.color.colorWarmGray
          )
        )
    }

    // FOR SET ICON COMMENT
    if (data?.hasCommented != null && data?.hasCommented!!) {
      findViewById<AppCompatImageView>(R.id.img_comment)
        .setImageResource(R.drawable.ic_comment_active_)
      findViewById<TextViewBrandon>(R.id.txt_action_comment)
        .setTextColor(ContextCompat.getColor(this, R.color.colorRosePink))
    } else {
      findViewById<AppCompatImageView>(R.id.img_comment)
        .setImageResource(R.drawable.ic_comment_)
      findViewById<TextViewBrandon>(R.id.txt_action_comment)
        .setTextColor(
          ContextCompat.getColor(
            this,
            R.color.colorWarmGray
          )
        )
    }

    // FOR COMMENT COUNT
    if (data?.commentCount != null && data?.commentCount!! > 0) {
      findViewById<TextViewBrandon>(R.id.text_comments).visibility = View.VISIBLE
      // Both comment labels show the same "N comments" text.
      findViewById<TextViewBrandon>(R.id.text_comments).text = data?.commentCount
        .toString() + " " + getString(R.string.comments)
      findViewById<View>(R.id.view_line_comment).visibility = View.VISIBLE
      findViewById<TextViewBrandon>(R.id.txt_count_comments).text = data?.commentCount
        .toString() + " " + getString(R.string.comments)
      findViewById<TextViewBrandon>(R.id.txt_count_comments).visibility = View.VISIBLE
      // With comments, the first page is fetched once and appended under linear_detail_newsfeed.
      if (!commentsLoaded) {
        commentsLoaded = true
        getComment(1, data!!.commentCount!!)
      }
    } else {
      // With no comments, reply_content is set up for a first comment on this post: a CommentPojo
      // carrying the post's id and parentId 0, with linear_detail_newsfeed as the parent for new
      // rows.
      findViewById<View>(R.id.view_line_comment).visibility = View.GONE
      findViewById<TextViewBrandon>(R.id.text_comments).visibility = View.GONE
      findViewById<TextViewBrandon>(R.id.txt_count_comments).visibility = View.GONE
      val commentPojo = CommentPojo()
      commentPojo.newsfeedID = data!!.id
      commentPojo.parentId = 0
      findViewById<ReplyContent>(R.id.reply_content).setLinearParent(
        findViewById(R.id.linear_detail_newsfeed))
      findViewById<ReplyContent>(R.id.reply_content).ownerId = ownerId
      findViewById<ReplyContent>(R.id.reply_content)
        .setDataCommentDetail(commentPojo, false, newsfeedID, "")
    }

    // The separator dot between counters is shown only when both comments and reshares are above
    // zero.
    if (data?.commentCount != null && data?.commentCount!! > 0) {
      if (data?.shareCount != null && data?.shareCount!! > 0) {
        findViewById<AppCompatImageView>(R.id.img_oval_2).visibility = View.VISIBLE
      } else {
        findViewById<AppCompatImageView>(R.id.img_oval_2).visibility = View.GONE
      }
    } else {
      findViewById<AppCompatImageView>(R.id.img_oval_2).visibility = View.GONE
    }

    // These listeners are set again on every setStatistic call, replacing the earlier ones.
    findViewById<TextViewBrandon>(R.id.text_count_likes)
      .setOnClickListener {
        if (data == null || data?.id == null) {
          return@setOnClickListener
        } else {
          // Opens the likers sheet with the post id and the like count as a string.
          BottomLikeActivity.start(
            this,
            data?.id!!,
            data!!.likeCount.toString()
          )
        }
      }

    // Tapping the "likes" label acts like a tap on the count, so both open the same sheet.
    findViewById<TextViewBrandon>(R.id.text_likes).setOnClickListener {
      if (data == null) {
        return@setOnClickListener
      }
      findViewById<TextViewBrandon>(R.id.text_count_likes).performClick()
    }
  }

  /**
   * Stops the error view's spinner before showing the message so the retry state is visible.
   */
  private fun showError(message: String?) {
    findViewById<ErrorView>(R.id.error_view_polling).hideLoading()
    findViewById<ErrorView>(R.id.error_view_polling).setErrorMessage(message)
  }

  /**
   * Receives post updates from other screens; only events whose id matches the loaded post change
   * anything, and each flag updates just its own fields.
   */
  @Subscribe
  fun actionSubscribe(newsFeedPojo: PollingPojo?) {
    if (newsFeedPojo?.id != null && data!!.id == newsFeedPojo.id) {
      // Likes copy the like state, the liker list and the count together, then redraw the
      // counters.
      if (newsFeedPojo?.flag == SocoActionTimeline.LIKE) {
        data!!.hasLiked = newsFeedPojo?.hasLiked
        data!!.newsfeedLike = newsFeedPojo?.newsfeedLike
        data!!.likeCount = newsFeedPojo?.likeCount
        setStatistic()
      } else if (newsFeedPojo?.flag == SocoActionTimeline.BOOKMARK) {
        data!!.hasBookmarked = newsFeedPojo?.hasBookmarked
      } else if (newsFeedPojo?.flag == SocoActionTimeline.UNBOOKMARK) {
        data!!.hasBookmarked = newsFeedPojo?.hasBookmarked
      } else if (newsFeedPojo?.flag == SocoActionTimeline.REPORT) {
        if (newsFeedPojo?.isReport != null && newsFeedPojo?.isReport!!) {
          SnackBarUtils.onSuccess(
            findViewById(R.id.root),
            getString(R.string.label_success_report)
          )
        } else {
          SnackBarUtils.onFailed(
            findViewById(R.id.root),
            getString(R.string.label_report_content)
          )
        }
      } else if (newsFeedPojo?.flag == SocoActionTimeline.hasReshared) {
        data!!.hasReshared = newsFeedPojo?.hasReshared
        data!!.shareCount = newsFeedPojo?.shareCount
        setStatistic()
      }
    }
  }

  /**
   * Finishes only when the toolbar that was tapped belongs to this instance, so toolbar events
   * from other screens are ignored.
   */
  @Subscribe
  fun backToolbar(hamburgerClicked: HamburgerClicked) {
    if (hamburgerClicked.context === this) {
      finish()
    }
  }

  /**
   * Handles taps on the post header, liker avatars and action bar; super.onClick runs first, and
   * nothing else happens until the post has loaded.
   */
  override fun onClick(view: View) {
    super.onClick(view)
    // A fresh action helper is created on each tap and handed the current post before each like or
    // reshare request.
    val timeline = SocoActionPollingTimeline(
      this
    )

    if (data == null) {
      return
    }

    when (view.id) {
      R.id.content_name -> {
        findViewById<AppCompatImageView>(R.id.img_avatar_timeline).performClick()
      }
      // Comment focuses the reply box and opens the keyboard on it rather than leaving the screen.
      R.id.frame_comment -> {
        findViewById<ReplyContent>(R.id.reply_content)
          .viewHolder.edReplyContent.requestFocus()
        KeyboardUtils.showSoftInput(
          findViewById<ReplyContent>(R.id.reply_content)
            .viewHolder.edReplyContent, this
        )
      }
      // The like icon is switched to the new state before goLikeUnlike runs, so the user sees the
      // change at once in either direction.
      R.id.frame_like -> {
        if (data?.hasLiked != null && !data?.hasLiked!!) {
          findViewById<AppCompatImageView>(R.id.img_like)
            .setImageResource(R.drawable.ic_like_active_)
          findViewById<TextViewBrandon>(R.id.txt_action_like)
            .setTextColor(ContextCompat.getColor(this, R.color.colorRosePink))
          timeline.setNewsFeedData(data!!)
          timeline.goLikeUnlike()
        } else {
          findViewById<AppCompatImageView>(R.id.img_like)
            .setImageResource(R.drawable.ic_like_)
          findViewById<TextViewBrandon>(R.id.txt_action_like)
            .setTextColor(ContextCompat.getColor(this, R.color.colorWarmGray))
          timeline.setNewsFeedData(data!!)
          timeline.goLikeUnlike()
        }
      }
      // Resharing your own post is refused with a toast, by comparing the stored user id with the
      // post's owner id as a string.
      R.id.frame_reshare -> {
        val myId = BaseApplication.prefHelper.userId
        if (myId == data!!.ownerId.toString() + "") {
          Toast.makeText(
            this, getString(R.string.label_share_yourself),
            Toast.LENGTH_SHORT
          ).show()
          return
        }
        findViewById<AppCompatImageView>(R.id.img_reshare)
          .setImageResource(R.drawable.ic_reshare_active_)
        findViewById<TextViewBrandon>(R.id.txt_action_reshare)
          .setTextColor(ContextCompat.getColor(this, R.color.colorRosePink))
        timeline.setNewsFeedData(data!!)
        timeline.goReShare()
      }
      // The name area forwards its tap here, so both open the owner's profile.
      R.id.img_avatar_timeline -> {
        startActivity(
          ActivityUtils.getUserProfileIntent(
            this, data!!.ownerId.toString(),
            data!!.owner?.username!!, data!!.owner?.firstname, data!!.owner?.lastname, ""
          )
        )
      }
      // Each avatar opens the profile of the liker at the same index, and only when that entry has
      // both an id and a username.
      R.id.img_avatar1 -> {
        var intent: Intent? = null
        if (data?.newsfeedLike != null) {
          if (data?.newsfeedLike!![0].id != null && data?.newsfeedLike!![0].usernameNew != null) {
            intent = ActivityUtils.getUserProfileIntent(
              this,
              data?.newsfeedLike!![0].id!!,
              data?.newsfeedLike!![0].usernameNew!!,
              data?.newsfeedLike!![0].firstname, "", ""
            )
          }
          if (intent != null) {
            startActivity(intent)
          }
        }


      }
      R.id.img_avatar2 -> {
        var intent: Intent? = null
        if (data?.newsfeedLike != null) {
          if (data?.newsfeedLike!![1].usernameNew != null && data?.newsfeedLike!![1].id != null) {
            intent = ActivityUtils.getUserProfileIntent(
              this,
              data?.newsfeedLike!![1].id!!,
              data?.newsfeedLike!![1].usernameNew!!,
              data?.newsfeedLike!![1].firstname, "", ""
            )
          }

          if (intent != null) {
            startActivity(intent)
          }
        }


      }
      R.id.img_avatar3 -> {
        var intent: Intent? = null
        if (data?.newsfeedLike != null) {
          if (data?.newsfeedLike!![2].usernameNew != null && data?.newsfeedLike!![2].id != null) {
            intent = ActivityUtils.getUserProfileIntent(
              this,
              data?.newsfeedLike!![2].id!!,
              data?.newsfeedLike!![2].usernameNew!!,
              data?.newsfeedLike!![2].firstname, "", ""
            )
          }
          if (intent != null) {
            startActivity(intent)
          }
        }
      }
    }
  }

  /**
   * Unregisters from EventBus before the activity is destroyed, and the toolbar drops its own
   * EventBus subscription too.
   */
  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    findViewById<ToolbarSocoRegular>(R.id.toolbar_soco).unregisterEventBus()
    super.onDestroy()
  }

  /**
   * Runs on the main thread because it updates toolbar views.
   */
  @Subscribe(
    threadMode = ThreadMode.MAIN
  )
  fun onUpdateCounterHandler(event: NotifEvent) {
    // The notification counter uses the formatted text from Utils.getNotificationCountStr while
    // the cart count is shown raw; in both cases the badge is hidden when the counter is zero or
    // below.
    if (event.tag == "pref_notif_counter") {
      findViewById<ToolbarSocoRegular>(R.id.toolbar_soco)
        .setNotificationText(
          Utils.getNotificationCountStr(
            event.counter
          )
        )

      findViewById<ToolbarSocoRegular>(R.id.toolbar_soco)
        .setNotificationTextVisibility(
          if (event.counter!! > 0) View.VISIBLE else View.GONE
        )
    } else if (event.tag == "key_total_cart_items_count") {
      findViewById<ToolbarSocoRegular>(R.id.toolbar_soco)
        .setNotificationText(event.counter.toString())

      findViewById<ToolbarSocoRegular>(R.id.toolbar_soco)
        .setNotificationTextVisibility(
          if (event.counter!! > 0) View.VISIBLE else View.GONE
        )
    }
  }

  /**
   * Posts a vote only when the poll has not ended and both the vote and the option have ids;
   * otherwise the tap does nothing.
   */
  override fun pollingOptionVoteClicked(
    position: Int,
    option: VoteOptionPojo?
  ) {
    try {
      val isExpired = data!!.vote!!.endDate?.let { Utils.hasExpiredPost(it) }
      if (!isExpired!! && data?.vote?._id != null && option!!._id != null) {
        pollingViewModel!!.postPollingVote(
          data?.vote?._id!!,
          option._id!!
        )
          .observe(this@PollingDetailActivity, Observer { resource: Resource<*>? ->
            if ((resource?.data as PollingVotePojo?) != null) {
              if (data != null) {
                // The response's nested vote replaces the stored one, and then the grid and voter
                // count are rebuilt from it.
                data!!.vote = resource!!.data.data
                setPollOptionsRecyclerView(data!!)
                setPollResultBlock(data)
              }
            }
          })
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * EventBus delivers by event type, so any String posted to the default bus reaches this method
   * and marks the post as reshared.
   */
  @Subscribe
  fun reshareUpdate(newdata: String) {
    findViewById<AppCompatImageView>(R.id.img_reshare)
      .setImageResource(R.drawable.ic_reshare_active_)
    findViewById<TextViewBrandon>(R.id.txt_action_reshare)
      .setTextColor(ContextCompat.getColor(this, R.color.colorRosePink))

    findViewById<TextViewBrandon>(R.id.text_reshares).visibility = View.VISIBLE
    // Shows one more than the stored share count without saving it, e.g. shareCount 4 displays "5
    // reshares" while data still holds 4.
    if (data!!.shareCount != null) {
      findViewById<TextViewBrandon>(R.id.text_reshares).setText(
        "" + (data!!.shareCount!! + 1)
          .toString() + " " + getString(R.string.reshares)
      )
    }
  }
}
