/*
 * Shows video newsfeed posts in one of two layouts, chosen once for the whole adapter: a compact
 * vertical grid card or a full-width card. Both view holders pass their views to setData, which
 * loads the YouTube thumbnail, fills the title and the cleaned HTML description, picks the like
 * icon, formats the like count, and wires the like and report taps. A like tap goes to
 * clickLikeUnlike, which sends the request through BaseApplication.doServerCall. On success,
 * setLikeUnLikesAndCounts changes the shared NewsFeedPojo and calls notifyItemChanged, so the row
 * rebinds from the updated item. Other taps open YoutubeReelsActivity, a bottom player, a share
 * action or NewsFeedDetailActivity.
 */
package com.belvarel.soco.ui.newsfeed.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.barcode.activity.ReportContentBottomSheet
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.NewsfeedFullWidthVideoViewBinding
import com.belvarel.soco.databinding.ShortsReelsLayoutBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.ui.helper.fragments.BottomPlayerFragment
import com.belvarel.soco.ui.newsfeed.activity.YoutubeReelsActivity

import java.text.DecimalFormat

/**
 * mViewType fixes the layout of every row. pageNo is only used by grid rows, to offset the
 * position sent to the reels screen.
 */
class NewsFeedVideoAdapter(
    private val videoList: List<NewsFeedPojo>,
    private val mViewType: Int,
    private val isFromSemuaTab: Boolean,
    private val pageNo: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VERTICAL_GRID_TYPE = 0
        const val HORIZONTAL__TYPE = 1

        /**
         * Thumbnail URLs are built as base, then youtubeId, then one of the two extensions below.
         * Grid cards use the shorts frame and full-width cards use the hq image.
         */
        private const val YOUTUBE_BASEURL = "https://img.youtube.com/vi/"
        private const val YOUTUBE_EXTENSION = "/hqdefault.jpg"
        private const val YOUTUBE_SHORTS_EXTENSION = "/frame0.jpg"
    }

    override fun getItemCount() = videoList.size

    /**
     * Every row reports the same type, so RecyclerView never mixes the two holder kinds within one
     * adapter.
     */
    override fun getItemViewType(position: Int): Int = mViewType

    /**
     * Switches on mViewType rather than the viewType argument; the two are equal because
     * getItemViewType returns mViewType. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mViewType) {
            VERTICAL_GRID_TYPE -> {
                val binding: ShortsReelsLayoutBinding =
                    ShortsReelsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // On the Semua tab, the grid card gets a fixed 150×266 dp size, which replaces the
                // inflated layout params.
                if (isFromSemuaTab) {
                    binding.root.layoutParams = ViewGroup.LayoutParams(
                        Utils.dp2px(150f),
                        Utils.dp2px(266f)
                    )
                }
                VerticalGridViewHolder(binding)
            }

            HORIZONTAL__TYPE -> {
                val binding: NewsfeedFullWidthVideoViewBinding =
                    NewsfeedFullWidthVideoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HorizontalViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Illegal view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mViewType) {
            // Each cast matches the holder that onCreateViewHolder created for the same mViewType.
            VERTICAL_GRID_TYPE -> (holder as VerticalGridViewHolder).bind(videoList[position], position, pageNo)
            HORIZONTAL__TYPE -> (holder as HorizontalViewHolder).bind(videoList[position], position)
        }
    }

    inner class VerticalGridViewHolder(val binding: ShortsReelsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(video: NewsFeedPojo, position: Int, pageNumber: Int) = binding.apply {
            val youtubeVideoImage = YOUTUBE_BASEURL + video.video?.youtubeId + YOUTUBE_SHORTS_EXTENSION
            setData(
                video,
                videoIv,
                titleTv,
                descriptionTv,
                likeIv,
                likesCountTv,
                reportIv,
                youtubeVideoImage,
                position
            )

            binding.videoIv.setOnClickListener {
                val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        it.context as SocoActivity,
                        binding.videoIv,
                        binding.root.context.resources.getString(R.string.youtube)
                    )
                // Each earlier page counts as four items. For example, position 2 on pageNumber 3
                // sends skip_page 2 + 12 = 14, while page 0 sends the raw position.
                var pos = position
                if(pageNumber != 0){
                    pos += pageNumber * 4;
                }
                it.context.startActivity(
                    Intent(
                        it.context,
                        YoutubeReelsActivity::class.java
                    ).putExtra("is_from_semua_tab", isFromSemuaTab).putExtra("skip_page", pos), options.toBundle()
                )
            }

            binding.shareIv.setOnClickListener {
                // Sharing needs a login. A deeplink is generated only when newsfeedId is non-null;
                // otherwise the tap does nothing.
                if (!BaseApplication.prefHelper.isLoggedIn()) {
                    BaseApplication.prefHelper.handleUserNotLoggedIn(it.context, "review_helpful")
                } else video.video?.newsfeedId?.let { id -> Utils.generateDeeplinkUrlForVideo(it.context, id) }
            }
        }
    }

    inner class HorizontalViewHolder(val binding: NewsfeedFullWidthVideoViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Opens the detail screen with a shared-element transition from rootLayout. The id is sent
         * as a String, built by concatenation.
         */
        private fun goToNewsFeedActivity(video: NewsFeedPojo) {
            val options: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    binding.root.context as SocoActivity,
                    binding.rootLayout, binding.root.context.resources.getString(R.string.article)
                )

            val intent =
                Intent(binding.root.context, NewsFeedDetailActivity::class.java)
            intent.putExtra("newsfeed_id", "" + video.id)
            intent.putExtra("type_post", video.objectType)
            intent.putExtra("show_action", true)
            binding.root.context.startActivity(intent, options.toBundle())
        }

        fun bind(video: NewsFeedPojo, position: Int) = binding.apply {
            val youtubeVideoImage = YOUTUBE_BASEURL + video.video?.youtubeId + YOUTUBE_EXTENSION
            setData(
                video,
                videoIv,
                titleTv,
                descriptionTv,
                likeIv,
                likesCountTv,
                reportIv,
                youtubeVideoImage,
                position
            )

            // If postTitle is null, the let yields null and show is skipped, so no player appears.
            // Otherwise the id is extracted from an embed URL built from youtubeId.
            binding.playIv.setOnClickListener {
                video.video?.postTitle?.let { postTitle ->
                    BottomPlayerFragment.newInstance(
                        YoutubeUtils.getVideoId(
                            "https://www.youtube.com/embed/" + video.video?.youtubeId
                        )!!, postTitle
                    )
                }?.show(
                    (it.context as AppCompatActivity).supportFragmentManager,
                    BottomPlayerFragment::class.java.simpleName
                )
            }

            binding.shareIv.setOnClickListener {
                if (!BaseApplication.prefHelper.isLoggedIn()) {
                    BaseApplication.prefHelper.handleUserNotLoggedIn(it.context, "review_helpful")
                } else {
                    // The share text is the localized prefix plus a link made of newsfeedId (or an
                    // empty segment when it is null), a slash and the post title.
                    val textToShare: String =
                        it.context.resources.getString(R.string.check_this_out) + " https://share.example/bjtv/" + (video.video?.newsfeedId
                            ?: "") + "/" +
                                video.video?.postTitle
                    Utils.goShare(it.context, textToShare)

                }
            }

            // The main layout, the title and the description all open the same detail screen.
            binding.mainLayout.setOnClickListener {
                goToNewsFeedActivity(video)
            }


            binding.titleTv.setOnClickListener {
                goToNewsFeedActivity(video)
            }



            binding.descriptionTv.setOnClickListener {
                goToNewsFeedActivity(video)
            }
        }
    }

    private fun setData(
        video: NewsFeedPojo,
        videoIv: AppCompatImageView,
        titleTv: TextView,
        descriptionTv: TextView,
        likeIv: AppCompatImageView,
        likesCountTv: TextView,
        reportIv: AppCompatImageView,
        videoImgUrl: String,
        position: Int
    ) {
        // setData is shared by both holders. It writes every view each time it runs, so a recycled
        // view never keeps data from an earlier item.
        ImageUtils.showImageWithoutPlaceHolder(videoIv, videoImgUrl)
        titleTv.text = video.video?.postTitle
        descriptionTv.text = HtmlCompat.fromHtml(
            getText(
                video.video?.postContent
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // A liked post shows the active heart in both layouts. An unliked post gets an icon that
        // depends on the layout.
        if (video.hasLiked == true) {
            likeIv.setImageResource(R.drawable.wishlist_heart_icon_active)
        } else if (mViewType == HORIZONTAL__TYPE) {
            likeIv.setImageResource(R.drawable.wishlist_heart_icon_deactive)
        } else {
            likeIv.setImageResource(R.drawable.ic_like_small_inactive)
        }

        // Counts over 999 become thousands with at most one decimal and a comma separator. For
        // example, 1500 shows "1,5k" and 2000 shows "2k", because "#" drops a zero decimal. 1 to
        // 999 shows the plain number; null, zero or a negative count shows empty text.
        var likeCount = video.video?.likeCount
        if (likeCount != null && likeCount > 999) {
            var count: Double = likeCount / 1000.0
            val decimalFormat = DecimalFormat("0.#")
            val formatToDecimalPlace: String = decimalFormat.format(count)
            likesCountTv.text = formatToDecimalPlace.replace(".", ",") + "k"
        } else if (likeCount != null && likeCount > 0) {
            likesCountTv.text = video.video?.likeCount.toString()
        } else {
            likesCountTv.text = ""
        }

        // The icon and the count text both trigger the same toggle, and that toggle updates the
        // icon passed in here.
        likeIv.setOnClickListener {
            clickLikeUnlike(it.context, video, likeIv, position)
        }
        likesCountTv.setOnClickListener {
            clickLikeUnlike(it.context, video, likeIv, position)
        }

        // Reporting needs a login. The item is passed to the report sheet together with the code
        // "2".
        reportIv.setOnClickListener {
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(it.context, "review_helpful")
            } else ReportContentBottomSheet.show(it.context, video, "2")
        }
    }

    // Strips caption and page-builder shortcodes and bare numbers from the post content.
    private fun getText(postContent: String?): String {
        // Order matters here. Quotes are removed before the unquoted "align=aligncenter width="
        // patterns, so those patterns can match. Bracketed shortcodes containing vc_, stb_ or
        // bjrv_ are removed before stray brackets are stripped. Leftover words and digit runs are
        // dropped only when whitespace or the string ends surround them. Null content gives "".
        return postContent?.replace("[caption id=\"attachment_", "")
            ?.replace("align=\"aligncenter\" width=\"650\"]", "")
            ?.replace("[/caption]", "")
            ?.replace("\"", "")?.replace("align=aligncenter width=500]", "")
            ?.replace("align=aligncenter width=", "")
            ?.replace("\\[(.*?)(vc_|stb_|bjrv_)(.*?)]".toRegex(), "")
            ?.replace(
                "align=aligncenter width=(?<=\\s|^)\\d+(?=\\s|$)]", ""
            )
            ?.replace("]", "")
            ?.replace("[", "")
            ?.replace("(?<=\\s|^)ow(?=\\s|$)".toRegex(), "")
            ?.replace("(?<=\\s|^)olumnex(?=\\s|$)".toRegex(), "")
            ?.replace("(?<=\\s|^)olumn(?=\\s|$)".toRegex(), "")
            ?.replace("(?<=\\s|^)\\d+(?=\\s|$)".toRegex(), "") ?: ""
    }

    /**
     * Checks run in order: offline shows a toast, a logged-out user gets the login prompt, and a
     * null id does nothing. The icon is made unclickable during the request, and each of the three
     * callbacks makes it clickable again.
     */
    private fun clickLikeUnlike(
        context: Context,
        video: NewsFeedPojo,
        likeIv: AppCompatImageView,
        position: Int,
    ) {
        if (NetworkUtils.isNetworkConnected(context)) {
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(context, true, "review_helpful")
            } else if (video.id != null) {
                likeIv.isClickable = false
                BaseApplication.doServerCall({ TimelineRequest.actionLikeUnlike(video.id!!) },
                    object : ServerInterface<OnlyDataMeta<NewNewsFeedLikePojo>> {
                        override fun onSuccess(data: OnlyDataMeta<NewNewsFeedLikePojo>) {
                            // The server's hasLiked is passed on as it is. Null counts as not
                            // liked.
                            setLikeUnLikesAndCounts(data.data?.hasLiked, video, position)
                            likeIv.isClickable = true
                        }

                        override fun onError(e: Throwable) {
                            Utils.showToast(context, context.resources.getString(R.string.error_general))
                            likeIv.isClickable = true
                        }

                        override fun onCustomError(e: ApiError) {
                            Utils.showToast(context, e.message)
                            likeIv.isClickable = true
                        }
                    })
            }
        } else {
            Utils.showToast(context, context.resources.getString(R.string.connection_error))
        }
    }

    /**
     * Adjusts the count locally by one instead of reading a count from the server. A missing count
     * starts at 0, so an unlike from 0 stores -1, which setData shows as empty text. If video is
     * null, only hasLiked changes. notifyItemChanged uses the position captured when the row was
     * bound, and it rebinds the row through setData.
     */
    fun setLikeUnLikesAndCounts(
        hasLiked: Boolean?,
        videoPojo: NewsFeedPojo,
        position: Int,
    ) {
        if (hasLiked == true) {
            videoPojo.hasLiked = true
            videoPojo.video?.let {
                val likeCount = it.likeCount ?: 0
                it.likeCount = likeCount + 1
            }
        } else {
            videoPojo.hasLiked = false
            videoPojo.video?.let {
                val likeCount = it.likeCount ?: 0
                it.likeCount = likeCount - 1
            }
        }

        notifyItemChanged(position)
    }
}
