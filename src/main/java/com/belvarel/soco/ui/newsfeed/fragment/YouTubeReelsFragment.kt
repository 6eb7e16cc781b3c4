/*
 * Shows one news feed video in an embedded YouTube player, with like, share, report and back
 * buttons laid over it. The feed item arrives as a parcelable argument from newInstance and is
 * read lazily. onViewCreated starts the player first and then wires the buttons. The action row
 * stays hidden until playback first reaches PLAYING, and when a video ends the fragment asks a
 * YoutubeReelsActivity host to load the next one. Play and pause follow both the fragment's resume
 * and pause and its menu visibility.
 */
package com.belvarel.soco.ui.newsfeed.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.barcode.activity.ReportContentBottomSheet
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentYouTubeReelsBinding
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.newsfeed.activity.YoutubeReelsActivity
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus

class YouTubeReelsFragment : Fragment() {

    /**
     * Set only when onReady fires and the item has a YouTube id; until then the pause and play
     * calls below do nothing.
     */
    private var mYoutubePlayer: YouTubePlayer? = null

    /**
     * Read from the arguments on first access and then kept, so the like handler's changes to
     * hasLiked and likeCount are seen by later redraws.
     */
    private val videoPojo: NewsFeedPojo? by lazy {
        arguments?.getParcelable(NEWSFEED_POJO)
    }

    /**
     * Holds a value only between onCreateView and onDestroyView; the server callbacks go through
     * it with ?. so a reply after the view is gone does not touch views.
     */
    private var _binding: FragmentYouTubeReelsBinding? = null

    companion object {

        private const val NEWSFEED_POJO = "newsfeed_pojo"


        @JvmStatic
        fun newInstance(mVideoPojo: NewsFeedPojo) =
            YouTubeReelsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(NEWSFEED_POJO, mVideoPojo)
                }
            }
    }

    /**
     * Checks for a network first and then for a login; if the item has no id nothing happens. The
     * like button stays unclickable while a request is in flight, so a second toggle cannot start,
     * and each callback makes it clickable again if the view still exists.
     */
    private fun clickLikeUnlike(ctx: Context) {
        if (NetworkUtils.isNetworkConnected(ctx)) {
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true, "review_helpful")
            } else if (videoPojo?.id != null) {
                binding.likeIv.isClickable = false

                BaseApplication.doServerCall({
                    TimelineRequest.actionLikeUnlike(videoPojo?.id!!)
                }, object :
                    ServerInterface<OnlyDataMeta<NewNewsFeedLikePojo>> {
                    override fun onError(e: Throwable) {
                        Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
                        _binding?.likeIv?.isClickable = true
                    }

                    override fun onCustomError(e: ApiError) {
                        Utils.showToast(ctx, e.message)
                        _binding?.likeIv?.isClickable = true
                    }

                    override fun onSuccess(data: OnlyDataMeta<NewNewsFeedLikePojo>) {
                        // The server's hasLiked sets the direction, and the cached count moves by
                        // one instead of being reloaded: 41 becomes 42 on a like and 40 on an
                        // unlike, and a missing count is taken as 0.
                        if (data.data?.hasLiked == true) {
                            videoPojo?.hasLiked = true
                            videoPojo?.video?.let {
                                val likeCount = videoPojo?.video?.likeCount ?: 0
                                it.likeCount = likeCount + 1
                            }
                        } else {
                            videoPojo?.hasLiked = false
                            videoPojo?.video?.let {
                                val likeCount = videoPojo?.video?.likeCount ?: 0
                                it.likeCount = likeCount - 1
                            }
                        }

                        // Broadcast the changed like state
                        EventBus.getDefault()
                            .post(MessageEvent(MessageEvent.VIDEO_LIKE_UNLIKE, videoPojo!!))

                        // Only the view refresh depends on the view still existing; the data
                        // change and the event above happen either way.
                        _binding?.let {
                            it.likeIv.isClickable = true
                            setVideoLike()
                            setVideoCount()
                        }
                    }
                })
            }
        } else {
            Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
        }
    }

    /**
     * Throws if read outside the view lifecycle, so use it only from code that runs while the view
     * exists.
     */
    internal val binding: FragmentYouTubeReelsBinding
        get() = _binding!!

    private fun initViews() {
        setVideoLike()
        setVideoCount()

        // Hidden here and shown by onStateChange once playback reaches PLAYING.
        binding.actionLl.visibility = View.GONE

        binding.likeIv.setOnClickListener {
            clickLikeUnlike(it.context)
        }

        binding.shareIv.setOnClickListener {
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(it.context, "review_helpful")
            } else {
                // A share starts only when the video has a newsfeedId; otherwise the tap does
                // nothing.
                videoPojo?.video?.newsfeedId?.let { newsFeedId ->
                    Utils.generateDeeplinkUrlForVideo(
                        it.context,
                        newsFeedId
                    )
                }
            }
        }

        binding.reportIv.setOnClickListener {
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(it.context, "review_helpful")
            } else {
                ReportContentBottomSheet.show(
                    it.context,
                    videoPojo!!, "2"
                )
            }
        }

        // The tap closes the screen only when the host is a YoutubeReelsActivity; in any other
        // host it does nothing.
        binding.backIv.setOnClickListener {
            (context as? YoutubeReelsActivity)?.close()
        }
    }

    /**
     * Counts above 999 are shown in thousands with at most one decimal and a comma, so 1500
     * becomes "1,5k" and 12000 becomes "12k". Counts from 1 to 999 are shown as they are, and
     * zero, negative or missing counts hide the label.
     */
    internal fun setVideoCount() {

        if ((videoPojo?.video?.likeCount ?: 0) > 999) {
            val likes: Double = ((videoPojo?.video?.likeCount ?: 0) / 1000.0).toString().toDouble()
            val decimalFormat = DecimalFormat("0.#")
            val formattedLikes = decimalFormat.format(likes)
            binding.likesCountTv.text = "${formattedLikes.replace(".", ",")}k"
            binding.likesCountTv.visibility = View.VISIBLE
        } else if ((videoPojo?.video?.likeCount ?: 0) > 0) {
            binding.likesCountTv.text = videoPojo?.video?.likeCount.toString()
            binding.likesCountTv.visibility = View.VISIBLE
        } else {
            binding.likesCountTv.visibility = View.GONE
        }
    }

    /**
     * A null hasLiked counts as not liked.
     */
    internal fun setVideoLike() {
        if (videoPojo?.hasLiked == true) {
            binding.likeIv.setImageResource(R.drawable.wishlist_heart_icon_active)
        } else {
            binding.likeIv.setImageResource(R.drawable.ic_like_small_inactive)
        }
    }

    /**
     * Adding the view as a lifecycle observer ties the player view to the fragment's lifecycle.
     * The options builder sets the iframe player parameters, including controls(0), which hides
     * the native controls.
     */
    private fun setYouTubePlayer() {
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Without a youtubeId the player is never stored or given a video.
                videoPojo?.video?.youtubeId?.let { youtubeId ->
                    mYoutubePlayer = youTubePlayer
                    mYoutubePlayer?.let {
                        it.loadOrCueVideo(this@YouTubeReelsFragment.lifecycle, youtubeId, 0f)
                    }
                }
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {
                super.onStateChange(youTubePlayer, state)
                // ENDED passes control to the host to move on, and PLAYING shows the action row;
                // every other state is ignored.
                if (state == PlayerConstants.PlayerState.ENDED) {
                    if (context is YoutubeReelsActivity)
                        (context as YoutubeReelsActivity).loadNext()
                } else if (state == PlayerConstants.PlayerState.PLAYING) {
                    binding.actionLl.visibility = View.VISIBLE
                }
            }
        }, IFramePlayerOptions.Builder()
            .controls(0)
            .ivLoadPolicy(3)
            .ccLoadPolicy(1)
            .rel(0)
            .build())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentYouTubeReelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is dropped here; mYoutubePlayer is kept until the fragment itself goes
        // away.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        mYoutubePlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        mYoutubePlayer?.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setYouTubePlayer()
        initViews()
    }

    /**
     * Works apart from onResume and onPause: a fragment that is resumed but flagged not visible is
     * paused here. onResume, however, plays again whatever this flag was.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            mYoutubePlayer?.play()
        } else {
            mYoutubePlayer?.pause()
        }
    }

}
