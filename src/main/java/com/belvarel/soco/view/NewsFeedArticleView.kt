/*
 * Fills one news-feed article row in a RecyclerView and wires every tap on it. Call bind for each
 * item: it sets the images, the owner badge, the texts and the shortened like and comment counts.
 * It also replaces each click listener, so every listener acts on the article that was bound most
 * recently. Liking calls the server and changes the bound article in place. The caller is then
 * told through the callback so it can redraw the row. Most actions first check the login state in
 * BaseApplication.prefHelper, and some also check the network.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.barcode.activity.ReportContentBottomSheet
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.AdapterArticleItemBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.soco.api.request.TimelineRequest
import java.text.DecimalFormat

/**
 * Holds the generated binding for the article item layout, and every view lookup goes through it.
 */
class NewsFeedArticleView(val binding: AdapterArticleItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * onLikeUnlikeClick runs only after a like or unlike succeeds on the server, not on every tap.
     */
    fun bind(article: NewsFeedPojo, onLikeUnlikeClick: () -> Unit){
        ImageUtils.showImageWithoutPlaceHolder(binding.articleIv, article.article?.image)
        ImageUtils.showImageRoundWithProductAvatar(binding.root.context, binding.profileIv, article.owner?.image)
        setExpertAndUserLevel(article)
        // Shows only the first category's name, and the title stays empty if there are no
        // categories.
        binding.articleTitleTextView.text = article.article?.category?.getOrNull(0)?.name
        binding.articleDescriptionTextView.text = article.article?.postTitle
        binding.userNameTv.text = article.owner?.username
        
        if (article.hasLiked == true) {
            binding.likeIv.setImageResource(R.drawable.wishlist_heart_icon_active)
        } else {
            binding.likeIv.setImageResource(R.drawable.wishlist_heart_icon_deactive)
        }

        // A missing like count counts as 0. Counts above 999 are shown in thousands with at most
        // one decimal, so 1540 becomes 1.54, then "1.5", then "1,5k", and 1000 becomes "1k".
        val likeCount = article.article?.likeCount ?: 0
        if (likeCount > 999) {
            val number = ((likeCount / 1000.0).toString()).toDouble()
            // DecimalFormat follows the default locale's decimal separator, and the replace below
            // turns any dot into a comma.
            val formatter = DecimalFormat("0.#")
            val formatString = formatter.format(number)
            binding.likeCountTv.text = formatString.replace(".", ",") + "k"
        }else if (likeCount > 0) {
            // Counts from 1 to 999 are shown as they are.
            binding.likeCountTv.text = article.article?.likeCount.toString()
        }else {
            // Zero leaves the label blank, and so does a negative value left by a local decrement.
            binding.likeCountTv.text = ""
        }

        // Shortened the same way as the like count, so 2000 comments shows as "2k".
        val commentCount = article.commentCount ?: 0
        if (commentCount > 999) {
            val number = ((commentCount / 1000.0).toString()).toDouble()
            val formatter = DecimalFormat("0.#")
            val formatString = formatter.format(number)
            binding.commentCountTv.text = formatString.replace(".", ",") + "k"
        }else if(commentCount > 0) {
            binding.commentCountTv.text = article.commentCount.toString()
        }else {
            binding.commentCountTv.text = ""
        }

        // The heart icon and the like count run the same like handler.
        binding.likeIv.setOnClickListener {
            clickLikeUnlike(binding.root.context, article, binding.likeIv, onLikeUnlikeClick)
        }
        binding.likeCountTv.setOnClickListener {
            clickLikeUnlike(binding.root.context, article, binding.likeIv, onLikeUnlikeClick)
        }
        binding.shareIv.setOnClickListener {
            if (!BaseApplication.Companion.prefHelper.isLoggedIn()) {
                BaseApplication.Companion.prefHelper.handleUserNotLoggedIn(it.context,"review_helpful")
            } else {
                // The shared text is the localized prefix plus a link built from the post id and
                // postName, and postName becomes empty when the article is missing.
                val postUrl = it.context.resources.getString(R.string.check_this_out) + " " +
                            "https://share.example/post/apps/${article.id}/" +"${article.article?.postName ?: ""}"
                    Utils.goShare(it.context, postUrl)
            }
        }
        binding.commentIv.setOnClickListener {
            openArticleDetailPage(article)
        }

        binding.commentCountTv.setOnClickListener {
            openArticleDetailPage(article)
        }

        binding.articleTitleTextView.setOnClickListener {
            openArticleDetailPage(article)
        }

        binding.articleDescriptionTextView.setOnClickListener {
            openArticleDetailPage(article)
        }

        binding.reportIv.setOnClickListener {
            if(!BaseApplication.prefHelper.isLoggedIn()){
                BaseApplication.prefHelper.handleUserNotLoggedIn(it.context, "newsfeed")
            }else{
                ReportContentBottomSheet.show(binding.root.context,article,"2")
            }
        }
        // Taps on the image open the detail page without the login check, because showLoginPage is
        // false.
        binding.articleImageView.setOnClickListener {
            openArticleDetailPage(article, false)
        }

        binding.profileIv.setOnClickListener {
            // Opening the profile needs a connection first, and then goToUserProfileActivity
            // checks the login.
            if(NetworkUtils.isNetworkConnected(binding.root.context)) {
                goToUserProfileActivity(article)
            }else{
                Utils.showToast(binding.root.context, binding.root.context.resources.getString(R.string.connection_error))
            }
        }
        binding.userNameTv.setOnClickListener {
            if(NetworkUtils.isNetworkConnected(binding.root.context)) {
                goToUserProfileActivity(article)
            }else{
                Utils.showToast(binding.root.context, binding.root.context.resources.getString(R.string.connection_error))
            }
        }
    }
    /**
     * Checks the network, then the login, then a non-empty id. If the id is null or empty, nothing
     * happens and no message is shown.
     */
    private fun clickLikeUnlike(ctx: Context,article: NewsFeedPojo, likeIv: AppCompatImageView, onLikeUnlikeClick: () -> Unit) {
        if (NetworkUtils.isNetworkConnected(ctx)) {
            if(!BaseApplication.prefHelper.isLoggedIn()){
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true, "review_helpful")
            }else{
                if (!article.id.isNullOrEmpty()) {
                    // Blocks repeat taps while the request is pending, and each of the three
                    // callbacks makes the icon clickable again.
                    likeIv.isClickable = false
                    
                    BaseApplication.doServerCall({ TimelineRequest.actionLikeUnlike(article.id!!) },
                        object : ServerInterface<OnlyDataMeta<NewNewsFeedLikePojo>> {
                            override fun onCustomError(e: ApiError) {
                                Utils.showToast(ctx, e.message)
                                likeIv.isClickable = true
                            }
                            
                            override fun onSuccess(data: OnlyDataMeta<NewNewsFeedLikePojo>) {
                                // The server's hasLiked decides the new state, not the local flag.
                                // The local count moves by one, so 10 becomes 11 on a like and 9
                                // on an unlike.
                                if (data.data?.hasLiked == true) {
                                    article.hasLiked = true
                                    // A null likeCount is treated as 0 before it changes.
                                    article.article?.let { it.likeCount = (it.likeCount ?: 0) + 1 }
                                } else {
                                    article.hasLiked = false
                                    article.article?.let { it.likeCount = (it.likeCount ?: 0) - 1 }
                                }
                                // The icon and count are not redrawn here, so the caller must
                                // rebind the row to show the new state.
                                onLikeUnlikeClick()
                                likeIv.isClickable = true
                            }
                            
                            override fun onError(e: Throwable) {
                                Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
                                likeIv.isClickable = true
                            }
                        })
                }
            }
        } else {
            // Without a connection, no request is sent and a toast is shown.
            Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
        }
    }

    /**
     * Starts the profile screen with the owner's username, names and id as extras, and an empty
     * "from" value.
     */
    private fun goToUserProfileActivity(newsFeedPojo: NewsFeedPojo) {
        if(!BaseApplication.Companion.prefHelper.isLoggedIn()){
            BaseApplication.Companion.prefHelper.handleUserNotLoggedIn(binding.root.context, true, "review_helpful")
        }else{
            binding.root.context.startActivity(Intent(binding.root.context, UserProfileActivity::class.java)
                .putExtra("arg_username", newsFeedPojo.owner?.username)
                .putExtra("firstName", newsFeedPojo.owner?.firstname)
                .putExtra("lastName", newsFeedPojo.owner?.lastname)
                .putExtra("from", "")
                .putExtra("arg_user_id", newsFeedPojo.ownerId.toString()))
        }
    }

    /**
     * With showLoginPage left at true, logged-out users go to the login flow. With false, the page
     * opens for everyone.
     */
    private fun openArticleDetailPage(article: NewsFeedPojo, showLoginPage: Boolean = true) {
        if (!BaseApplication.prefHelper.isLoggedIn() && showLoginPage) {
            BaseApplication.prefHelper.handleUserNotLoggedIn(binding.root.context, "review_helpful")
        } else {
            // The shared-element transition needs the holder's context to be a SocoActivity, and
            // mainLayout is the shared view, named by the article string resource.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                binding.root.context as SocoActivity,
                binding.mainLayout, binding.root.context.resources.getString(R.string.article)
            )
            binding.root.context.startActivity(
                Intent(binding.root.context, NewsFeedDetailActivity::class.java)
                    .putExtra("newsfeed_id", article.id.toString() + "")
                    .putExtra("type_post", article.objectType).putExtra("show_action", true),
                options.toBundle()
            )
        }
    }

    private fun setExpertAndUserLevel(newsFeedPojo: NewsFeedPojo) {
        // An expert reviewer gets the expert badge and circle, and the user level is ignored in
        // that case.
        if(newsFeedPojo.owner?.is_expert_reviewer == true) {
            binding.imgBeautyLevel.setImageResource(R.drawable.ic_expert_reviewer)
            binding.profileIv.background =  ContextCompat.getDrawable(binding.root.context,
                R.drawable.bg_expert_level_circle)
        }else{
            // A null owner or level is passed on unchanged, and Utils.setUserLevelIcon decides how
            // to show it.
            var userLevel = newsFeedPojo.owner?.userLevel
            Utils.setUserLevelIcon(userLevel, binding.imgBeautyLevel)
            binding.profileIv.background =  ContextCompat.getDrawable(binding.root.context,
                R.drawable.bg_white_circle)
        }
    }
}
