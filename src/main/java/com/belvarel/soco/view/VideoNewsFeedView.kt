/*
 * Fills a news feed card with a video post, on top of the shared card binding in BaseNewsFeedView.
 * setData first runs updateBaseData. Only when the video's iD is positive does it switch the card
 * to its article/video look and call setVideo. setVideo sets up detail navigation, the play
 * buttons, the thumbnail, the title and sharing. A play tap opens a bottom-sheet player and logs a
 * tracking event.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.VideoPojo
import com.belvarel.soco.ui.helper.fragments.BottomPlayerFragment
import com.belvarel.soco.view.tooltip.ToolTipLayout

class VideoNewsFeedView(
    view: View,
    private val from: String = "",
    private val tooltipContainerEx: ToolTipLayout,
    private val inflattedLL: LinearLayout?
) : BaseNewsFeedView(view, from, tooltipContainerEx, inflattedLL) {
    private val view: View = view
    /**
     * The bottom sheet is built only when postTitle is non-null, but the tracking event is sent
     * either way.
     */
    private fun onClickPlayVideo(video: VideoPojo): View.OnClickListener =
        View.OnClickListener {
            var names: String? = null
            val bottomFragment: DialogFragment? =
                video.postTitle?.let { title ->
                    val videoId = YoutubeUtils.getVideoId("https://www.youtube.com/embed/" + video.youtubeId)!!
                    BottomPlayerFragment.newInstance(videoId, title)
                }
            // Casting ctx to FragmentActivity throws ClassCastException if the view's context is
            // not one.
            bottomFragment?.show((ctx as FragmentActivity).supportFragmentManager, "Bottom player sheet Dialog Fragment")
            if (video.mainCategory == null) {
                // With no mainCategory, the label is the first category's name; a missing list or
                // name is written into the event text as "null".
                names = video.category?.getOrNull(0)?.name
                BaseApplication.eventTracker("Home", "Recommended Videos-" + names + "- Click Play" + video.postName)
            } else {
                BaseApplication.eventTracker("Home", "Recommended Videos-" + video.mainCategory + "- Click Play" + video.postName)
            }
        }

    private fun setVideo(newsFeedPojo: NewsFeedPojo) {
        linearCardContent.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
        iconVideo.visibility = View.VISIBLE
        setReviewTime(Utils.timePost(newsFeedPojo.video?.postDate), false)
        // The !! holds because setVideo runs only after iD > 0, and a null video makes that check
        // read 0.
        iconVideo.setOnClickListener(onClickPlayVideo(newsFeedPojo.video!!))
        imagePost.setOnClickListener(onClickPlayVideo(newsFeedPojo.video!!))
        // Any failure while building or loading the thumbnail is ignored, and the image is left
        // unchanged.
        try {
            val linkThumbnail = Utils.getVideoThumbnailFromYouTubeID(newsFeedPojo.video?.youtubeId)
            if (linkThumbnail != null) {
                imageUtils.showImageDefault(ctx, imagePost, linkThumbnail)
            }
        } catch (e: Exception) {
        }
        textPostTitleTimeline.text = newsFeedPojo.video?.postTitle
        // Video cards show only the title; the description line is hidden.
        textPostDescTimeline.visibility = View.GONE
        val urlShare = " Check this out: https://share.example/s/${newsFeedPojo.id}"
        imgShare.setOnClickListener(goShare(urlShare, newsFeedPojo)
        )
    }

    @SuppressLint("SetTextI18n")
    internal fun setData(
        newsFeedPojo: NewsFeedPojo,
        bookMarkListener: RecentReviewItems.BookmarkClickListener?,
        position: Int,
        helpfulClickListener: RecentReviewItems.HelpfulClickListener?,
        isFromPager: Boolean = false,
        onReadMoreClick: () -> Unit
    ) {
        super.updateBaseData(
            newsFeedPojo, bookMarkListener, position,
            helpfulClickListener, isFromPager, onReadMoreClick
        )
        // A null video or iD falls back to 0 and skips the video binding; iD 5, for example, binds
        // it.
        if ((0) < (newsFeedPojo.video?.iD ?: 0)) {
            setViewArticleAndVideo()
            setVideo(newsFeedPojo)
        }
    }
}
