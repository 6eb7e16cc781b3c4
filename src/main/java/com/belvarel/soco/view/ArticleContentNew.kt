/*
 * Shows one article as a card: it inflates the article detail layout into this FrameLayout, keeps
 * its child views in a ViewHolder, and fills them from an ArticlePojo. Every constructor calls
 * init, and init must finish before setData, because setData reads the lateinit ctx and
 * viewHolder. setData always takes the avatar from stored user preferences. It takes the name from
 * preferences too, and uses the article author's name only when the stored name is null. It then
 * fills the image, title, excerpt, category and status strip, and opens the detail screen on click
 * only for published posts.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ArticlePojo
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity

class ArticleContentNew : FrameLayout {
    /**
     * Saved in init so that image loading, resource lookup and the detail launch in setData all
     * use the context the view was built with.
     */
    private lateinit var ctx: Context

    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) { init(context) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context) }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context) }

    private fun init(context: Context) {
        ctx = context

        // Passing this as the root attaches the inflated views directly to this FrameLayout, which
        // lets the ViewHolder lookups find them.
        inflate(context, R.layout.card_article_detail, this)

        // Replaces any layout params the view had, so the card fills its parent's width and wraps
        // its content's height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Built after inflation so that every findViewById in ViewHolder finds a child view.
        viewHolder = ViewHolder(this)
    }

    fun setData(articlePojo: ArticlePojo) {

        //DATA USER

        ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(ctx, viewHolder.userImage, BaseApplication.prefHelper.getUserAvatar())

        // Only null falls back to the article author, so an empty stored name is still shown and
        // the card appears blank.
        if (BaseApplication.prefHelper.getName() != null) {
            viewHolder.fullname.text = BaseApplication.prefHelper.getName()
        } else {
            viewHolder.fullname.text = articlePojo.authorDetail?.name
        }
        // Shows the modification time, not the original post date.
        viewHolder.postingTime.text = Utils.timePost(articlePojo.postModifiedGmt)

        //DATA POST

        if (articlePojo.imageS3 == null) {
            viewHolder.postImage.visibility = View.GONE
        } else {
            //check if article image is blank
            if (articlePojo.imageS3?.trim().isNullOrEmpty()) {
                // A whitespace-only URL also hides the image, since "  " trims to empty and takes
                // this branch.
                viewHolder.postImage.visibility = View.GONE
            } else {
                //set image
                viewHolder.postImage.visibility = View.VISIBLE
                // Set to VISIBLE explicitly because an earlier setData call on this view may have
                // hidden it.
                ImageUtils.setImageByUrl(ctx, viewHolder.postImage, articlePojo.imageS3)
            }
        }

        //data title
        if (articlePojo.postTitle?.trim().isNullOrEmpty()) {
            // Cleared rather than skipped, so a title from earlier data does not remain on the
            // card.
            viewHolder.articleTitle.text = ""
        } else {
            viewHolder.articleTitle.text = articlePojo.postTitle
        }

        //data excerpt
        if (articlePojo.postExcerpt?.trim().isNullOrEmpty()) {
            viewHolder.articleDescription.text = ""
        } else {

            //set the excerpt
            val spannedExcerpt = HtmlCompat.fromHtml(articlePojo.postExcerpt ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The untrimmed excerpt is parsed as HTML, so tags show as styling rather than as
            // literal text.
            viewHolder.articleDescription.text = spannedExcerpt
        }

        //data category
        if (articlePojo.mainCategory.isNullOrEmpty()) {
            // Unlike title and excerpt, the category is not trimmed, so a whitespace-only category
            // is shown as is.
            viewHolder.articleCategory.text = ""
        } else {
            viewHolder.articleCategory.text = articlePojo.mainCategory
        }


        //status
        viewHolder.viewSocoJournalCardStatusEvents.refreshData(SocoJournalCardStatusEvents.CardType.ARTICLES, articlePojo)

        //click event
        val status = articlePojo.postStatus

        // The status must equal the localized string resource exactly, and only then does the card
        // get a click handler.
        if (status == ctx.resources?.getString(R.string.publish_txt)) {

            viewHolder.articleLinearLayout.setOnClickListener {
                NewsFeedDetailActivity.start(ctx, articlePojo.objectType, "${articlePojo.newsfeed_id}", null, true)
            }

        } else {
            // Removes any listener left from earlier published data, so an unpublished card does
            // not open a detail screen.
            viewHolder.articleLinearLayout.setOnClickListener(null)
        }
    }

    /**
     * The field types must match the views in the layout, or the generic findViewById casts fail
     * at runtime.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var postImage: AppCompatImageView
        var userImage: AppCompatImageView
        var fullname: TextViewBrandon
        var postingTime: TextViewBrandon
        var articleTitle: TextViewBrandon
        var articleDescription: TextViewBrandon
        var articleCategory: TextViewBrandon
        var viewSocoJournalCardStatusEvents: SocoJournalCardStatusEvents
        var articleLinearLayout: LinearLayout

        init {
            postImage = view.findViewById(R.id.article_image_post)
            userImage = view.findViewById(R.id.img_avatar_myjournal)
            fullname = view.findViewById(R.id.txt_full_name_myjournal)
            postingTime = view.findViewById(R.id.txt_time_post)
            articleTitle = view.findViewById(R.id.text_post_title_article)
            articleDescription = view.findViewById(R.id.text_post_desc_article)
            articleCategory = view.findViewById(R.id.txt_category_article)
            viewSocoJournalCardStatusEvents = view.findViewById(R.id.viewSocoJournalCardStatusEvents)
            articleLinearLayout = view.findViewById(R.id.linear_article_content)
        }

    }

}
