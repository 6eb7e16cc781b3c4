/*
 * Fills the article form of a news-feed card on top of BaseNewsFeedView. setData lets the base
 * class fill the shared fields first. Only when the item carries an article with a non-null iD
 * does it switch to the article and video layout and fill the date, image, title and a cleaned
 * description. The description is the post content with caption wrappers, bracketed shortcodes,
 * quotes, brackets and lone numbers stripped before HTML parsing.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout

import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.view.tooltip.ToolTipLayout

import androidx.core.text.HtmlCompat

class ArticleNewsFeedView(
  private val view: View,
  private val from: String = "",
  private val tooltipContainerEx: ToolTipLayout,
  private val inflattedLL: LinearLayout?
) : BaseNewsFeedView(view, from, tooltipContainerEx, inflattedLL) {

  /**
   * The video icon is hidden here, but it still gets the detail click handler further down.
   */
  private  fun setArticle(newsFeedPojo: NewsFeedPojo) {
    iconVideo.visibility = View.GONE
    val articlePojo = newsFeedPojo.article
    setReviewTime(Utils.timePost(articlePojo?.postDate), false)
    imageUtils.showImageDefault(
      ctx, imagePost,
      articlePojo?.image
    )
    textPostTitleTimeline.text = articlePojo?.postTitle
    textPostDescTimeline.visibility = View.VISIBLE

    // Order matters: the caption and shortcode patterns run before all brackets are stripped,
    // because after that step no bracket pattern can match. The final regex drops tokens made only
    // of digits, e.g. "size 650 px" becomes "size  px".
    var replace_html = articlePojo?.postContent
      ?.replace("[caption id=\"attachment_", "")
      ?.replace("align=\"aligncenter\" width=\"650\"]", "")
      ?.replace("[/caption]", "")
      ?.replace("\"", "")
      ?.replace("align=aligncenter width=500]", "")
      ?.replace("align=aligncenter width=", "")
      ?.replace("\\[(.*?)(vc_|stb_|bjrv_)(.*?)]".toRegex(), "")
      ?.replace("align=aligncenter width=${"(?<=\\s|^)\\d+(?=\\s|$)"}]", "")
      ?.replace("]", "")?.replace("[", "")
      ?.replace("^[ow]{2}$".toRegex(), "")
      ?.replace("(?<=\\s|^)olumnex(?=\\s|$)".toRegex(), "")
      ?.replace("(?<=\\s|^)olumn(?=\\s|$)".toRegex(), "")
      ?.replace("(?<=\\s|^)\\d+(?=\\s|$)".toRegex(), "")

    textPostDescTimeline.text = HtmlCompat.fromHtml(replace_html!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // The share text carries the feed item's id, so each card shares its own item.
    val shared_string =" Check this out: https://app.example/s/${newsFeedPojo.id}"
    imgShare.setOnClickListener(goShare(shared_string,newsFeedPojo))
    // The card body, the video icon and the image all open the same detail screen.
    linearCardContent.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
    iconVideo.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
    imagePost.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
  }
  @SuppressLint("SetTextI18n")
  internal fun setData(newsFeedPojo: NewsFeedPojo, bookMarkListener :RecentReviewItems.BookmarkClickListener?, position : Int, helpfulClickListener : RecentReviewItems.HelpfulClickListener?, isFromPager:Boolean =  false,onReadMoreClick:()->Unit){
    // The base data is always updated, even for items without an article.
    super.updateBaseData(newsFeedPojo,bookMarkListener,position,helpfulClickListener,isFromPager,onReadMoreClick)
    // Without an article iD, the article fields keep whatever the base update left in them.
    if (newsFeedPojo.article?.iD != null) {
      setViewArticleAndVideo()
      setArticle(newsFeedPojo)
    }
  }
}
