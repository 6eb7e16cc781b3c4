/*
 * Shows one newsfeed post, either a video or an article, with its owner, like, comment and share
 * counters, and its level-one comments. start builds the launch intent. onCreate reads those
 * extras, sets up the toolbar and click handlers, and then getData observes the detail from
 * NewsFeedDetailViewModel. Each successful result is stored in data and passed on to
 * setAvatarTimeLine, setStatistic and setData, which renders the body in a WebView from a remote
 * post page or from cleaned-up HTML. The data field is the shared state: click handlers return
 * early while it is null, and the EventBus subscribers patch its flags and counters and then
 * redraw. The activity registers with EventBus in onCreate and unregisters in onDestroy, so the
 * subscribers only receive events between those two calls.
 */
package com.belvarel.soco.soco.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.belvarel.soco.R
import com.belvarel.soco.databinding.NewsFeedDetailActivityBinding
import com.belvarel.soco.barcode.activity.ReportContentBottomSheet
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.HamburgerClicked
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.EventObject
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.TagPojo
import com.belvarel.soco.model.pojo.VideoPojo
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.soco.utils.ActivityUtils
import com.belvarel.soco.soco.utils.CustomTabsUtils
import com.belvarel.soco.soco.view.CommentContentForDetail
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.ui.helper.fragments.BottomPlayerFragment
import com.belvarel.soco.ui.newsfeed.activity.BottomLikeActivity
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewRadiusNew
import com.belvarel.soco.viewmodel.NewsFeedDetailViewModel


import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the shared click listener for the owner avatar, the name, the like and comment icons
 * and the liker avatars. onClick dispatches on the view id.
 */
class NewsFeedDetailActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Id of the post to load. It stays empty when the launch intent has no newsfeed_id, and it is
     * passed unchanged to the view model for both the detail request and the comment request.
     */
    private  var newsfeedID : String = ""
    /**
     * Raw object type from the intent. It is compared with the video title string to choose the
     * toolbar title and to decide whether comment-count changes are copied into the article. It is
     * also handed to goLikeUnlike.
     */
    private var typePost : String? = null
    /**
     * Latest post from a successful load. It is null until the first success, and the EventBus
     * handlers change it in place rather than replacing it.
     */
    private var data : NewsFeedPojo? = null
    /**
     * Stays false unless the intent says otherwise. While false, the menu icon and the post action
     * bar are hidden.
     */
    private var showAction : Boolean = false
    private lateinit var viewModel: NewsFeedDetailViewModel
    private lateinit var binding: NewsFeedDetailActivityBinding
    /**
     * Blocking loader. initViews shows it, and so do retry and the post-login reload. It is hidden
     * when the WebView finishes a page, when a load fails, or when the post has neither a video
     * nor an article.
     */
    private var loading: ShowLoadingCustom? = null
    private var stringShared:String = "noValue"
    /**
     * Owner's full name as text, set in getData. onMenuClicked compares it case-insensitively with
     * the signed-in username. A null fullName becomes the literal text null through toString.
     */
    private var articleUser : String = ""

    companion object {
        /**
         * Builds the launch intent. For add-review (matched case-insensitively), id wins and
         * reviewId is the fallback. For every other type, reviewId is ignored. Example: start(ctx,
         * "add-review", null, "42", true) puts newsfeed_id 42. FLAG_ACTIVITY_NEW_TASK lets callers
         * pass a context that is not an activity.
         */
        fun start(context: Context, objectType : String?, id : String?, reviewId : String?, isShowAction : Boolean) {
            val intent = Intent(context, NewsFeedDetailActivity::class.java)
            if(objectType != null && objectType.equals("add-review",true)){
                if(id != null ){
                    intent.putExtra("newsfeed_id", ""+id)
                }else{
                    if(reviewId != null){
                        intent.putExtra("newsfeed_id", ""+reviewId)
                    }
                }
            }else{
                if(id != null ){
                    intent.putExtra("newsfeed_id", ""+id)
                }
            }
            if (objectType != null) {
                intent.putExtra("type_post", objectType)
            }
            intent.putExtra("show_action", isShowAction)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Routes asset lookups through this activity's resources.
     */
    override fun getAssets(): AssetManager {
        return resources.assets
    }

    /**
     * Order matters here. The binding must be inflated before the toolbar and click setup touch
     * it. The extras must be read before initViews uses showAction and before getData uses
     * newsfeedID. Registering with EventBus before any request goes out means events posted while
     * loading reach the subscribers below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewsFeedDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        viewModel = ViewModelProvider(this).get(NewsFeedDetailViewModel::class.java)
        EventBus.getDefault().register(this)
        getDataFromIntent()
        setUpToolbar()
        initViews()
        viewModel.getCartCount()
        getData()
    }

    /**
     * Unregisters this activity and the toolbar's own subscriptions before super.onDestroy, which
     * balances the register call in onCreate.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        binding.toolbarSoco.unregisterEventBus()
        super.onDestroy()
    }

    /**
     * Each extra is read only when present, so a missing one keeps its field default: an empty id,
     * a null type, and showAction false.
     */
    private fun getDataFromIntent() {
        if(intent.hasExtra("newsfeed_id")){
            newsfeedID = intent.getStringExtra("newsfeed_id") ?: ""
        }
        if(intent.hasExtra("type_post")){
            typePost = intent.getStringExtra("type_post")
        }
        if(intent.hasExtra("show_action")){
            showAction = intent.getBooleanExtra("show_action", true)
        }
    }

    /**
     * Sets up the toolbar as a plain back bar: back icon, no search and no bottom line.
     */
    private fun setUpToolbar() {
        binding.toolbarSoco.setIconBack()
        binding.toolbarSoco.showSearch(false)
        binding.toolbarSoco.searchScreen(false)
        binding.toolbarSoco.showBottomLine(false)
    }

    /**
     * Shows the loader at once. It stays up until getData fails, or until the WebView reports a
     * finished page from setData.
     */
    @SuppressLint("RestrictedApi")
    private fun initViews() {
        loading = ShowLoadingCustom(this).apply {
            setLoadingSoco()
        }
        loading?.show()
        // Cancelling the dialog, for example with back while loading, closes the activity instead
        // of leaving an empty screen behind.
        loading?.dialogLoading?.setOnCancelListener {
            super.onBackPressed()
        }
        // The menu has its own handler. The other views share onClick, which does nothing until
        // data has loaded.
        binding.imgMenu.setOnClickListener { view -> onMenuClicked(view) }
        binding.imgAvatarTimeline.setOnClickListener(this)
        binding.contentName.setOnClickListener(this)

        binding.imgLike.setOnClickListener(this)
        binding.imgComment.setOnClickListener(this)
        // getData replaces this listener with a share listener once a video or an article loads,
        // so onClick is only reached for sharing before then.
        binding.imgShare.setOnClickListener(this)

        binding.imgAvatar1.setOnClickListener(this)
        binding.imgAvatar2.setOnClickListener(this)
        binding.imgAvatar3.setOnClickListener(this)

        // One flag controls both the overflow menu and the action bar, so they are always shown or
        // hidden together.
        binding.imgMenu.visibility = if (showAction) View.VISIBLE else View.GONE
        binding.containerPostAction.visibility = if (showAction) View.VISIBLE else View.GONE
        // Retry shows the loader again and sends a fresh detail request through getData.
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                loading?.show()
                getData()
            }
        })
    }

    /**
     * Does nothing before data loads. A logged-out user is sent to the login handling with the
     * newsfeed source. A logged-in user gets the report bottom sheet for this post.
     */
    private fun onMenuClicked(view: View) {
        if (data == null)
            return
        if(BaseApplication.prefHelper.isLoggedIn()){
            if (!articleUser.equals(BaseApplication.prefHelper.username?.lowercase(Locale.ROOT), ignoreCase = true)) {
                stringShared = (getString(R.string.label_has_reshred))
            }
        }
        when {
            !BaseApplication.prefHelper.isLoggedIn() -> {
                BaseApplication.prefHelper.handleUserNotLoggedIn(view.context, "newsfeed")
            }
            else -> {
                data?.let { ReportContentBottomSheet.show(this, it, "2") }
            }
        }
    }

    /**
     * Fetches level-one comments. On success, linear_detail_newsfeed is cleared and rebuilt, so a
     * repeated call replaces the rows instead of duplicating them. Each comment becomes a
     * CommentContentForDetail bound to the reply box, the post owner id and the reply box's
     * mention data.
     */
    private fun getComment() {
        val commentLive = viewModel.getCommentLevel1(newsfeedID)
        commentLive.observe(this) { it: Resource<List<CommentPojo>>? ->
            if (it?.status == ResponseStatus.SUCCESS) {
                binding.linearDetailNewsfeed.removeAllViews()
                it.data?.forEachIndexed {i, it2 ->
                    val viewCommentContentForDetailView = CommentContentForDetail(this).apply {
                        binding.replyContent.setData(it2, false, this@NewsFeedDetailActivity.data?.ownerId)
                        setLayoutComment(binding.replyContent)
                        // Only the first row decides whether the see-more link appears. It is
                        // shown when more than nine comments came back: 10 comments shows it, 9
                        // hides it. An empty list adds no rows at all.
                        if(i == 0){
                            if(it.data.size > 9){
                                setVisibleSeeComment(true)
                            }else{
                                setVisibleSeeComment(false)
                            }
                        }
                        setData(it2, binding.linearDetailNewsfeed, this.viewHolder.linearCommentLevel1, false, this@NewsFeedDetailActivity.data?.ownerId, binding.replyContent.mention)
                    }
                    binding.linearDetailNewsfeed.addView(viewCommentContentForDetailView)
                }
            }
        }
    }

    /**
     * Wraps the player launch in a listener, so the thumbnail and the play icon open the same
     * video.
     */
    private fun onClickPlayVideo(video: VideoPojo): View.OnClickListener? {
        return View.OnClickListener { view ->
            onPlayVideoClicked(video, this, view)
        }
    }

    /**
     * The YouTube id is built into an embed URL and then parsed back by YoutubeUtils. The bottom
     * player opens only when both the parsed id and the title are non-null; otherwise the tap does
     * nothing.
     */
    private fun onPlayVideoClicked(video: VideoPojo, activity: NewsFeedDetailActivity, view: View) {
        val id = YoutubeUtils.getVideoId("https://www.youtube.com/embed/" + video.youtubeId)
        if (video.postTitle != null && id != null)
            BottomPlayerFragment.newInstance(id, video.postTitle!!).show(
                activity.supportFragmentManager, "Bottom player sheet Dialog Fragment")
    }

    /**
     * Renders the post body in this order: header text, WebView settings and clients, video
     * thumbnail, toolbar title, tags, then content. The content comes from a remote post page when
     * data has an id, an article slug and a category slug. Otherwise the cleaned postContent is
     * wrapped in a local HTML page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setData(postDate: String?, mainCategory: String?, postTitle: String?, tags: List<TagPojo>?, postContent: String?) {
        binding.txtTime.text = postDate
        // The category label is hidden when the category is null or empty.
        if (mainCategory != null && mainCategory.isNotEmpty()) {
            binding.txtCategory.visibility = View.VISIBLE
            binding.txtCategory.text = mainCategory
        } else {
            binding.txtCategory.visibility = View.GONE
        }
        binding.linearPublished.visibility = View.VISIBLE
        binding.webView.settings.allowContentAccess
        // JavaScript, DOM storage, database storage and automatic windows are enabled for
        // whichever page is loaded. Access to file URLs is turned off.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.webViewClient = object : WebViewClient() {
            // The loader is hidden here rather than in getData. When data has an article, the hide
            // is delayed by 2000 ms on the main looper; otherwise it happens at once.
            override fun onPageFinished(view: WebView, url: String) {
                if(data?.article != null){
                    Handler(Looper.getMainLooper()).postDelayed({
                        loading?.hide()
                    }, 2000)
                }else{
                    loading?.hide()
                }
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                var result = false
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    result = true
                }
                return result
            }

        }
        // Handles fullscreen content from the page. The supplied view is laid over the root at
        // full size and the status bar turns black. Hiding removes the view and restores a white
        // status bar.
        binding.webView.webChromeClient = object : WebChromeClient() {
            var mCustomView: View? = null
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                setStatusColor(R.color.black)
                // A second show request while a view is already up closes the current one instead
                // of stacking another on top.
                if (mCustomView != null) {
                    onHideCustomView()
                    return
                }
                mCustomView = view
                binding.root.addView(mCustomView, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
            }
            override fun onHideCustomView() {
                setStatusColor(R.color.white)
                binding.root.removeView(mCustomView)
                mCustomView = null
            }
        }

        // The thumbnail frame appears only when the post has a video, and both the image and the
        // play icon open the bottom player.
        if(data?.video != null){
            val videoThumbnail = Utils.getVideoThumbnailFromYouTubeID(data?.video?.youtubeId)
            binding.frameVideo.visibility = View.VISIBLE
            ImageUtils.setImageByUrl(this, binding.imagePost, videoThumbnail)
            binding.iconVideo.setOnClickListener(data?.video?.let { onClickPlayVideo(it) })
            binding.imagePost.setOnClickListener(data?.video?.let { onClickPlayVideo(it) })
        }else{
            binding.frameVideo.visibility = View.GONE
        }

        // The toolbar is titled as a video only when the intent's type equals the video title
        // string exactly. Any other type, or a missing one, shows the article title.
        if(typePost == getString(R.string.title_video)){
            binding.toolbarSoco.setTextToolbar(getString(R.string.video))
        }else{
            binding.toolbarSoco.setTextToolbar(getString(R.string.article))
        }

        binding.textPostTimeline.text = postTitle
        // Tag chips replace those in linear_tag, and a tag with a null name gives an empty chip.
        binding.linearTag.removeAllViews()
        if (tags != null) {
            for(item in tags) {
                val tvrn = TextViewRadiusNew(this)
                if (item.name != null) {
                    tvrn.setText(item.name)
                }
                tvrn.setBackgroundRadius(R.drawable.background_round_grey)
                tvrn.setTextColor(R.color.colorWarmGray)
                binding.linearTag.addView(tvrn)
            }
        }

        // Strips shortcode markup from the body before it is wrapped in HTML. The order matters.
        // The quoted caption patterns run before every double quote is removed, and the later
        // patterns expect the unquoted form. For example, align="aligncenter" width="650"] is
        // removed by the second replace, but the width 500 form only matches after the quotes are
        // gone.
        var contentHTML = postContent
        contentHTML = contentHTML?.replace("[caption id=\"attachment_", "")
        contentHTML = contentHTML?.replace("align=\"aligncenter\" width=\"650\"]", "")
        contentHTML = contentHTML?.replace("[/caption]", "")
        contentHTML = contentHTML?.replace("\"", "")
        contentHTML = contentHTML?.replace("align=aligncenter width=500]", "")
        contentHTML = contentHTML?.replace("align=aligncenter width=", "")
        // Removes a bracketed shortcode containing vc_, stb_ or bjrv_, such as [vc_row
        // full_width=true]. The match runs from an opening bracket to the first closing bracket
        // after that prefix.
        contentHTML = contentHTML?.replace("\\[(.*?)(vc_|stb_|bjrv_)(.*?)]".toRegex(), "")
        contentHTML = contentHTML?.replace("align=aligncenter width=" + "(?<=\\s|^)\\d+(?=\\s|$)" + "]", "")
        // Any brackets left over are dropped outright, including literal brackets in the article
        // text.
        contentHTML = contentHTML?.replace("]", "")
        contentHTML = contentHTML?.replace("[", "")
        contentHTML = contentHTML?.replace("^[ow]{2}$".toRegex(), "")
        // Removes the standalone words olumnex and olumn when they are bounded by whitespace or
        // the ends of the string.
        contentHTML = contentHTML?.replace("(?<=\\s|^)olumnex(?=\\s|$)".toRegex(), "")
        contentHTML = contentHTML?.replace("(?<=\\s|^)olumn(?=\\s|$)".toRegex(), "")
        // Removes every standalone whole number, such as leftover widths or attachment ids. In "x
        // 650 y" the 650 goes, but "p650" stays, because the digits must be bounded by whitespace
        // or an end.
        contentHTML = contentHTML?.replace("(?<=\\s|^)\\d+(?=\\s|$)".toRegex(), "")

        // The remote page is used only when the id and the article slug exist and a category slug
        // is available, either from data.category or from the first article category. Otherwise
        // the local HTML path runs, which is also the path for a video without an article.
        if(data?.id != null
                && data?.article?.slug != null
                && (data?.category?.slug != null || (data?.article?.category != null && data?.article?.category!!.isNotEmpty()
                        && data?.article?.category?.get(0)?.slug != null))){
            // In remote mode the native title and tags are hidden, which leaves the WebView as the
            // only body.
            binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            binding.textPostTimeline.visibility = View.GONE
            binding.linearTag.visibility = View.GONE
            // The slug from data.category is preferred, and the first article category is the
            // fallback.
            if(data?.category != null && data?.category?.slug != null){
                val url = "https://www.app.example/post/apps/${data?.category?.slug}/${data?.id}/${data?.article?.slug}"
                binding.webView.loadUrl(url)
            }else{
                val url = "https://www.app.example/post/apps/${data?.article?.category?.get(0)?.slug}/${data?.id}/${data?.article?.slug}"
                binding.webView.loadUrl(url)
            }
        }else{
            // Local page: the cleaned body sits inside the content, info and long divs under the
            // site stylesheet. Inline rules fit images to the page width and load the font from
            // the app's resources.
            val html = "<!DOCTYPE html><html><head><link rel=\"stylesheet\" href=\"https://www.app.example/static/desktop/css/style.css?id=5e762e51450e3020b8a3\" type=\"text/css\"><style>\n" +
                    "    img {\n" +
                    "       border: 0;\n" +
                    "       -ms-interpolation-mode: bicubic;\n" +
                    "       vertical-align: middle;\n" +
                    "       max-width: 100%;\n" +
                    "       height: auto;\n" +
                    "       position: relative;\n" +
                    "       display: block;\n" +
                    "       }\n" +
                    "        @font-face {\n" +
                    "           font-family: 'Font';\n" +
                    "           src: url(\"file:///android_res/font/lato_regular.ttf\")\n" +
                    "        }\n" +
                    "        body {\n" +
                    "           font-family: 'Font', lato_regular;\n" +
                    "           color: #222222\n" +
                    "        }\n" +
                    "        a {\n" +
                    "           color: #B32656;\n" +
                    "           text-decoration: none;\n" +
                    "        }" +
                    "</style></head><body>" +
                    "<div class=\"content\">" +
                    "<div class=\"info\">" +
                    "<div class=\"long\">" +
                    "<div>$contentHTML" + "</div>" +
                    "</div>" +
                    "</div>" +
                    "</div>" +
                    " </body>" +
                    "</html>"
            val spanned: Spannable = SpannableString(html)
            Linkify.addLinks(spanned, Linkify.WEB_URLS)
            // With a null base URL, the page gets an about:blank origin, so only absolute URLs
            // such as the stylesheet link load from the network.
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", "about:blank")
        }
    }

    /**
     * Observes the detail request. A success that carries data fills the screen; anything else
     * shows the error view with the server message. It is called from onCreate, from the retry
     * button and after login, and each call makes a new request.
     */
    private fun getData() {
        val liveData = viewModel.getNewsFeedDetail(newsfeedID)
        liveData.observe(this, { it: Resource<NewsFeedPojo>? ->
            if (it?.status == ResponseStatus.SUCCESS && it.data != null) {
                data = it.data
                binding.errorView.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                binding.replyContent.visibility = View.VISIBLE
                setAvatarTimeLine()
                // Falls back to the first and last name joined by a space when no full name
                // exists. A missing part prints as null.
                if(it.data.owner?.fullName != null){
                    binding.txtFullNameTimeline.text = it.data.owner?.fullName
                }else{
                    binding.txtFullNameTimeline.text = it.data.owner?.firstname + " " + it.data.owner?.lastname
                }
                articleUser = data?.owner?.fullName.toString()
                setStatistic()

                // A video with a positive iD takes priority over an article, and an article only
                // needs a non-null iD. A post with neither only hides the loader, so the page
                // shows no body.
                if(it.data.video != null && it.data.video?.iD != null
                        && it.data.video?.iD!! > 0){
                    setData(Utils.timePost(it.data.video?.postDate), it.data.video?.mainCategory,
                            it.data.video?.postTitle, it.data.video?.tags, it.data.video?.postContent)
                    setActionMoreDetail(it.data, it.data.objectType)
                    // The share text is the check-out string followed by the post URL, built from
                    // the video's newsfeed id and its raw title.
                    val url = getString(R.string.check_out) + "https://app.example/bjtv/" + it.data.video?.newsfeedId + "/" + it.data.video?.postTitle
                    binding.imgShare.setOnClickListener(goShare(url))
                    // Reports the screen view with the post title appended to the screen name.
                    BaseApplication.screenTracker("Video Detail-"+(it.data.video?.postTitle))
                }else if(it.data.article != null && it.data.article?.iD != null){
                    setData(Utils.timePost(it.data.article?.postDate), it.data.article?.mainCategory,
                            it.data.article?.postTitle, it.data.article?.tags, it.data.article?.postContent)
                    setActionMoreDetail(it.data, it.data.objectType)
                    val url = getString(R.string.check_out) + "https://app.example/post/apps/" + it.data.id + "/" + it.data.article?.postName
                    binding.imgShare.setOnClickListener(goShare(url))
                    BaseApplication.screenTracker("Article Detail-"+(it.data.article?.postTitle))
                }else{
                    // There is no video or article to render, so setData is never called and no
                    // finished page will hide the loader. It is hidden here instead.
                    loading?.hide()
                }
            } else {
                // Any failure, including a success without data, shows the error view and hides
                // the content and the reply box.
                loading?.hide()
                binding.errorView.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.replyContent.visibility = View.GONE
                binding.errorView.setErrorMessage(it?.message)
            }
        })
    }

    /**
     * The status link appears for any non-empty object type. Only the article type (matched
     * case-insensitively) gets a post-specific blog URL, built from the slug of data.category or
     * of the first article category, plus the article slug. Other types, and articles with no
     * category, open the blog root.
     */
    private fun setActionMoreDetail(data: NewsFeedPojo, objectType : String?) {
        if(objectType != null && objectType.isNotEmpty()){
            var url = "https://blog.app.example/"
            if(objectType.equals("article", true)){
                if(data.category != null && data.category?.slug != null) {
                    url = "https://blog.app.example/" + data.category?.slug +"/"+data.article?.slug+"/"
                }else if(data.article?.category?.isNotEmpty() == true){
                    url = "https://blog.app.example/" + data.article?.category?.get(0)?.slug +"/"+data.article?.slug+"/"
                }
            }
            binding.linStatus.setOnClickListener(goBrowser(url))
            binding.linStatus.visibility = View.VISIBLE
        }else{
            binding.linStatus.visibility = View.GONE
        }
    }

    /**
     * Runs the URL through Utils.addStringHttp before parsing it and opening it through
     * CustomTabsUtils. The url must not be null at tap time.
     */
    private fun goBrowser(url: String?): View.OnClickListener? {
        return View.OnClickListener {
            val uri = Uri.parse(Utils.addStringHttp(url!!))
            CustomTabsUtils.goChrome(this, uri)
        }
    }

    /**
     * Connectivity is checked when the user taps, not when the listener is built. Offline taps
     * show the connection-error toast instead of sharing.
     */
    private fun goShare(url: String): View.OnClickListener? {
        return View.OnClickListener {
            if (NetworkUtils.isNetworkConnected(this)) {
                Utils.goShare(this, url)
            } else {
                Toast.makeText(this, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Uses the singular label for exactly one comment and the plural label for more. Both views
     * are hidden for a zero, negative or null count. Examples: 1 shows "1" with comment, 5 shows
     * "5" with comments, and 0 hides both.
     */
    private fun setComments(data: NewsFeedPojo?) {
        if (data?.commentCount ?: 0 == 1) {
            binding.textCountComments.text = data?.commentCount.toString()
            binding.textComment.text = resources.getString(R.string.comment)
            binding.textComment.visibility = View.VISIBLE
            binding.textCountComments.visibility = View.VISIBLE
        } else {
            if ((data?.commentCount ?: 0 ) >1) {
                binding.textComment.text = resources.getString(R.string.comments)
                binding.textCountComments.text = "${data?.commentCount ?: 0}"
                binding.textComment.visibility = View.VISIBLE
                binding.textCountComments.visibility = View.VISIBLE
            } else {
                binding.textComment.visibility = View.GONE
                binding.textCountComments.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n", "RestrictedApi")
    private fun setStatistic() {
        if (data?.shareCount != null
                && (data?.shareCount ?: 0) > 0) {
            binding.textReshares.visibility = View.GONE
            binding.textReshares.text = "${data?.shareCount} ${getString(R.string.reshares)}"
        } else {
            binding.textReshares.visibility = View.GONE
        }
        // set image_user_like
        if (data?.newsfeedLike != null
                && data?.newsfeedLike?.isNotEmpty() == true) {
            binding.textCountLikes.visibility = View.GONE
            binding.linearAvatarActionUser.visibility = View.VISIBLE
            // Up to three likers are shown as avatars, filled from the front of newsfeedLike, and
            // unused avatar slots are hidden.
            if (data?.newsfeedLike!!.size == 1 ) {
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(this, binding.imgAvatar1,  data?.newsfeedLike!![0].user?.image)
                binding.imgAvatar1.visibility = View.VISIBLE
                binding.imgAvatar2.visibility = View.GONE
                binding.imgAvatar3.visibility = View.GONE
            }
            if (data?.newsfeedLike!!.size == 2 ) {
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(this, binding.imgAvatar1,  data?.newsfeedLike!![0].user?.image)
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(this, binding.imgAvatar2, data?.newsfeedLike!![1].user?.image)
                binding.imgAvatar1.visibility = View.VISIBLE
                binding.imgAvatar2.visibility = View.VISIBLE
                binding.imgAvatar3.visibility = View.GONE
            }
            if (data?.newsfeedLike!!.size >= 3 ) {
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(this, binding.imgAvatar1,  data?.newsfeedLike!![0].user?.image)
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(this, binding.imgAvatar2, data?.newsfeedLike!![1].user?.image)
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(this, binding.imgAvatar3, data?.newsfeedLike!![2].user?.image)
                binding.imgAvatar1.visibility = View.VISIBLE
                binding.imgAvatar2.visibility = View.VISIBLE
                binding.imgAvatar3.visibility = View.VISIBLE

                // The extra-likes count appears only when the loaded like list has at least four
                // entries. Its value comes from likeCount minus the three avatars, not from the
                // list size.
                if(data?.newsfeedLike!!.size >= 4 ){
                    if(data?.likeCount != null && (data?.likeCount ?: 0 ) > 0){
                        val numValue = data?.likeCount ?: 0
                        // the first three likers are shown as avatars
                        val i = numValue - 3
                        // Above 999, the count is shown in thousands with at most one decimal, and
                        // any dot becomes a comma. likeCount 4503 leaves 4500, which is 4.5
                        // thousand, shown as +4,5k. likeCount 1003 leaves 1000, shown as +1k.
                        // Smaller remainders print as they are: likeCount 50 shows +47.
                        if(i > 999){
                            val d = i.toString().toDouble()
                            val nY: Number = d / 1000
                            @SuppressLint("DefaultLocale") val nX = java.lang.String.format("%s", nY).replace(".", ",")
                            val thisNumDec: NumberFormat = DecimalFormat("0.#")
                            val newFormat: String = thisNumDec.format(nY)
                            binding.textCountLikes.text = "+" + newFormat.replace(".", ",") + "k"
                        }else{
                            binding.textCountLikes.text = "+" + i
                        }
                        binding.textCountLikes.visibility = View.VISIBLE
                    }
                }
            }

            binding.textLikes.visibility = View.VISIBLE
        } else {
            binding.imgAvatar1.visibility = View.GONE
            binding.imgAvatar2.visibility = View.GONE
            binding.imgAvatar3.visibility = View.GONE
            binding.textCountLikes.visibility = View.GONE
            binding.textLikes.visibility = View.GONE
        }
        // set total comment
        setComments(data)

        // The active like icon needs both hasLiked and a newsfeed_id on the first liker entry;
        // otherwise the inactive icon is shown.
        if (data?.hasLiked == true) {
            if (data?.newsfeedLike?.get(0)?.newsfeed_id != null) {
                binding.imgLike.setImageResource(R.drawable.ic_like_active_)
            } else{
                binding.imgLike.setImageResource(R.drawable.ic_like_)
            }
        } else {
            binding.imgLike.setImageResource(R.drawable.ic_like_)
        }
        // The reshare and comment icons follow their flags directly, and a null flag counts as
        // false.
        if (data?.hasReshared == true) {
            binding.imgReshare.setImageResource(R.drawable.ic_reshare_active_)
        } else {
            binding.imgReshare.setImageResource(R.drawable.ic_reshare_)
        }
        if (data?.hasCommented == true) {
            binding.imgComment.setImageResource(R.drawable.ic_comment_active_)
        } else {
            binding.imgComment.setImageResource(R.drawable.ic_comment_)
        }

        // When there are comments, the list is fetched. When there are none, the reply box gets a
        // blank top-level comment with parentId 0 and this post's id, and the comment container as
        // its parent layout.
        if(data?.commentCount != null && (data?.commentCount?: 0) > 0) {
            getComment()
        }else{
            val comment = CommentPojo()
            comment.newsfeedID = data?.id
            comment.parentId = 0
            comment.newsfeedID = data?.id
            binding.replyContent.setLinearParent(binding.linearDetailNewsfeed)
            binding.replyContent.setData(comment, false, data?.ownerId)
        }

        // The band drawable is chosen by a case-insensitive match against six level labels. An
        // unmatched or null level keeps the current background, but its text is still set below.
        if(data?.owner?.userLevel.equals(getString(R.string.label_soco_member),true)){
            binding.cliValue.background = AppCompatResources.getDrawable(this, R.drawable.ic_soco_member_band)
        }else if(data?.owner?.userLevel.equals(getString(R.string.label_first_clique),true)){
            binding.cliValue.background = AppCompatResources.getDrawable(this, R.drawable.ic_first_clique_band)
        }else if(data?.owner?.userLevel.equals(getString(R.string.label_fab_clique),true)){
            binding.cliValue.background = AppCompatResources.getDrawable(this, R.drawable.ic_fab_clique_band)
        }else if(data?.owner?.userLevel.equals(getString(R.string.label_glam_clique),true)){
            binding.cliValue.background = AppCompatResources.getDrawable(this, R.drawable.ic_glam_clique_band)
        }else if(data?.owner?.userLevel.equals(getString(R.string.label_royal_clique),true)){
            binding.cliValue.background = AppCompatResources.getDrawable(this, R.drawable.ic_royal_clique_band)
        }else if(data?.owner?.userLevel.equals(getString(R.string.label_diamond_clique),true)){
            binding.cliValue.background = AppCompatResources.getDrawable(this, R.drawable.ic_diamond_clique_band)
        }
        binding.cliValue.text = data?.owner?.userLevel

        if(data?.commentCount != null && (data?.commentCount ?: 0) > 0) {
            if(data?.shareCount != null && (data?.shareCount ?: 0) > 0){
                binding.imgOval2.visibility = View.GONE
            }else{
                binding.imgOval2.visibility = View.GONE
            }
        }else{
            binding.imgOval2.visibility = View.GONE
        }

        // The extra-likes count opens the likers list for this post with the total like count.
        // textLikes forwards its taps here through performClick.
        binding.textCountLikes.setOnClickListener {
            if (data?.id != null) {
                BottomLikeActivity.start(this@NewsFeedDetailActivity, data?.id!!, data?.likeCount.toString())
            }
        }

        binding.textLikes.setOnClickListener {
            if(data == null){
                return@setOnClickListener
            }
            binding.textCountLikes.performClick()
        }
    }

    /**
     * Expert reviewers get the expert badge and the expert ring. Everyone else gets the badge for
     * their user level and a white ring.
     */
    private fun setAvatarTimeLine() {
        ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(this, binding.imgAvatarTimeline, data?.owner?.image)
        if (data?.owner?.is_expert_reviewer == true) {
            binding.imgBeautyLevel.setImageResource(R.drawable.ic_expert_reviewer)
            binding.imgAvatarTimeline.background = ContextCompat.getDrawable(this, R.drawable.bg_expert_level_circle)
        } else {
            Utils.setUserLevelIcon(data?.owner?.userLevel, binding.imgBeautyLevel)
            binding.imgAvatarTimeline.background = ContextCompat.getDrawable(this, R.drawable.bg_white_circle)
        }
    }

    /**
     * Takes a color resource id, not a color value, and resolves it before applying it to the
     * status bar.
     */
    private fun setStatusColor(color: Int) {
        val w = window
        w?.statusBarColor = ContextCompat.getColor(this, color)
    }

    /**
     * Shared handler that returns before any action until a post has loaded. The timeline action
     * helper is created for each click and is given the current data just before a like or reshare
     * call.
     */
    override fun onClick(view: View) {
        val timeline = SocoActionTimeline(this)
        if(data == null)
            return
        when (view.id) {
            // Tapping the name behaves the same as tapping the owner avatar.
            R.id.content_name -> {
                binding.imgAvatarTimeline.performClick()
            }
            // Each liker avatar opens that liker's profile only when the user has both an id and
            // usernameNew; otherwise the tap does nothing. The avatar index matches the list index
            // that setStatistic filled.
            R.id.img_avatar_1 -> {
                val id = data?.newsfeedLike?.get(0)?.user?.id
                val username = data?.newsfeedLike?.get(0)?.user?.usernameNew
                var firstname: String? = null
                if(id != null && username != null){
                    firstname = data?.newsfeedLike?.get(0)?.user?.firstname
                }
                var intent: Intent? = null
                if(id != null && username != null) {
                    intent = ActivityUtils.getUserProfileIntent(this, id, username, firstname, "", "")
                }
                intent?.let { startActivity(it) }
            }
            // The owner id is converted to a string, so a null ownerId is passed as the text null.
            R.id.img_avatar_timeline ->{
                val id : String = data?.ownerId.toString()
                val username : String? = data?.owner?.username
                val firstname : String? = data?.owner?.firstname
                val lastname : String? = data?.owner?.lastname
                startActivity(ActivityUtils.getUserProfileIntent(this,id,username,firstname,lastname,""))
            }
            R.id.img_avatar_2 -> {
                val id = data?.newsfeedLike?.get(1)?.user?.id
                val username = data?.newsfeedLike?.get(1)?.user?.usernameNew
                var firstname: String? = null
                if(id != null && username != null){
                    firstname = data?.newsfeedLike?.get(1)?.user?.firstname
                }
                var intent: Intent? = null
                if(id != null && username != null) {
                    intent = ActivityUtils.getUserProfileIntent(this, id, username, firstname, "", "")
                }
                intent?.let { startActivity(it) }
            }
            R.id.img_avatar_3 -> {
                val id = data?.newsfeedLike?.get(2)?.user?.id
                val username = data?.newsfeedLike?.get(2)?.user?.usernameNew
                var firstname: String? = null
                if(id != null && username != null){
                    firstname = data?.newsfeedLike?.get(2)?.user?.firstname
                }
                var intent: Intent? = null
                if(id != null && username != null) {
                    intent = ActivityUtils.getUserProfileIntent(this, id, username, firstname, "", "")
                }
                intent?.let { startActivity(it) }
            }
            // Offline taps show a toast, and logged-out users go to the login handling. Otherwise
            // the icon flips at once and the same goLikeUnlike call is made either way; only the
            // icon differs. The hasLiked == false test sends a null flag down the else branch, so
            // a null flag shows the inactive icon.
            R.id.img_like -> {
                if (NetworkUtils.isNetworkConnected(this)) {
                    if(!BaseApplication.prefHelper.isLoggedIn()) {
                        BaseApplication.prefHelper.handleUserNotLoggedIn(this, true, "favourite_article")
                    }else{
                        if (data?.hasLiked == false) {
                            binding.imgLike.setImageResource(R.drawable.ic_like_active_)
                            timeline.setNewsFeedData(data)
                            timeline.goLikeUnlike(typePost)
                        } else {
                            binding.imgLike.setImageResource(R.drawable.ic_like_)
                            timeline.setNewsFeedData(data)
                            timeline.goLikeUnlike(typePost)
                        }
                    }
                } else {
                    Toast.makeText(this, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
                }
            }
            // Logged-in users get focus on the reply field and the soft keyboard, so they can
            // start typing a comment straight away.
            R.id.img_comment -> {
                if(!BaseApplication.prefHelper.isLoggedIn()) {
                    BaseApplication.prefHelper.handleUserNotLoggedIn(this, true, "article_comment")
                } else {
                    binding.replyContent.viewHolder.edReplyContent.requestFocus()
                    KeyboardUtils.showSoftInput(binding.replyContent.viewHolder.edReplyContent, this)
                }
            }
            // A reshare is blocked with a toast when the signed-in user id equals the owner id as
            // text, for example user 15 on a post owned by 15. Otherwise the icon turns active
            // before the reshare call.
            R.id.img_reshare -> {
                if (NetworkUtils.isNetworkConnected(this)) {
                    if(!BaseApplication.prefHelper.isLoggedIn()) {
                        BaseApplication.prefHelper.handleUserNotLoggedIn(this, true, "reshare_article")
                    }else{
                        if (BaseApplication.prefHelper.getUserId() == "" + (data?.ownerId)) {
                            Toast.makeText(this, resources.getString(R.string.reshare_not_yourself), Toast.LENGTH_SHORT).show()
                        } else {
                            binding.imgReshare.setImageResource(R.drawable.ic_reshare_active_)
                            timeline.setNewsFeedData(data)
                            timeline.goReShare()
                        }
                    }
                } else {
                    Toast.makeText(this, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Toolbar back events are broadcast to every subscriber. Only the event whose context is this
     * activity closes it, so other open instances stay where they are.
     */
    @Subscribe
    fun backToolbar(hamburgerClicked: HamburgerClicked) {
        if(hamburgerClicked.context == this)
            super.onBackPressed()
    }

    /**
     * After a login event, the loader is shown again and the post is reloaded through a new
     * request.
     */
    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        loading?.show()
        getData()
    }

    /**
     * A new-comment event raises the count by one in data and in its article: 3 becomes 4, and a
     * missing count becomes 1. It then posts ARTICLE_LIKE_UNLIKE with the updated post, redraws
     * the labels and fetches the comments again.
     */
    @Subscribe
    fun loadCommentEvent(event: MessageEvent) {
        if (event.status == MessageEvent.LOAD_COMMENT) {
            val comment = data?.commentCount ?: 0
            val intAdd = comment + 1
            data?.commentCount = intAdd
            data?.article?.let { it.commentCount = intAdd }
            EventBus.getDefault().post(MessageEvent(MessageEvent.ARTICLE_LIKE_UNLIKE, data!!))
            setComments(data)
            getComment()
        }else if(event.statustr == SocoActionTimeline.REPORT) {
            val newsFeedPojo = event.data as? NewsFeedPojo
            if (newsFeedPojo?.id != null && newsFeedPojo.message != null) {
                SnackBarUtils.onSuccess(binding.root, resources.getString(R.string.label_reported_already))
            } else{
                SnackBarUtils.onSuccess(binding.root, resources.getString(R.string.label_success_report_Lang))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        if (event.tag == "pref_notif_counter") {
            binding.toolbarSoco.setNotificationText(Utils.getNotificationCountStr(event.counter))
            binding.toolbarSoco.setNotificationTextVisibility(if (event.counter?: 0  > 0) View.VISIBLE else View.GONE)
        } else if (event.tag == "key_total_cart_items_count") {
            // Holds the badge visibility constant, not a number of items.
            var count = 0
            binding.toolbarSoco.setNotificationText(event.counter.toString())
            if (event.counter?: 0 > 0) {
                count = View.VISIBLE
            } else {
                count = View.GONE
            }
            binding.toolbarSoco.setNotificationTextVisibility(count)
        }
    }

    @Subscribe
    fun reShareUpdate(newData: String?) {
        binding.imgReshare.setImageResource(R.drawable.ic_reshare_active_)
        binding.textReshares.visibility = View.GONE
    }

    @Subscribe
    fun actionSubscribe(newsFeedPojo: NewsFeedPojo?) {
        if (newsFeedPojo?.id != null && data != null && data?.id == newsFeedPojo.id) {
            if (newsFeedPojo.flag == SocoActionTimeline.LIKE) {
                data?.hasLiked = newsFeedPojo.hasLiked
                data?.newsfeedLike = newsFeedPojo.newsfeedLike
                data?.likeCount = newsFeedPojo.likeCount
                setStatistic()
            }else if (newsFeedPojo.flag == SocoActionTimeline.BOOKMARK) {
                data?.hasBookmarked = newsFeedPojo.hasBookmarked
            }else if(newsFeedPojo.flag == SocoActionTimeline.UNBOOKMARK) {
                data?.hasBookmarked = newsFeedPojo.hasBookmarked
            }else if(newsFeedPojo.flag == SocoActionTimeline.REPORT){
                if (newsFeedPojo.isReport == true) {
                    SnackBarUtils.onSuccess(binding.root, resources.getString(R.string.label_success_report))
                }else{
                    SnackBarUtils.onFailed(binding.root, resources.getString(R.string.label_report_content))
                }
            }else if (newsFeedPojo.flag == SocoActionTimeline.hasReshared) {
                data?.hasReshared = newsFeedPojo.hasReshared
                data?.shareCount = newsFeedPojo.shareCount
                setStatistic()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentDelete(event: EventObject) {
        // Only events with statusCode 101 are handled. The count drops by one: 3 becomes 2, and a
        // missing count becomes -1, which setComments hides. The new count is copied into the
        // article unless the type is video.
        if (event.statusCode == 101) {
            if(data != null){
                data?.commentCount = (data?.commentCount ?: 0) - 1
            }
            if(typePost != getString(R.string.title_video)){
                data?.article?.let {
                    it.commentCount = (data?.commentCount ?: 0)
                }
            }
            setComments(data)
        }
    }
}
