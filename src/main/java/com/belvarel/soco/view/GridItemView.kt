/*
 * Shows one news-feed entry, either an article or a video, as a card with a category, an image, a
 * title, a name and a formatted date, and opens NewsFeedDetailActivity when the card is tapped.
 * Every constructor inflates the layout and builds a ViewHolder that caches the child views, which
 * all setters then use. setData picks the article over the video and fills only the fields that
 * have values. A query set beforehand through setQuery changes the click: the tap is saved as
 * search history and the detail extras are chosen from other fields.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.apiRepository.SearchTabApiRepository
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.SearchHistory.SearchHistoryPost
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity

import java.text.SimpleDateFormat
import java.util.Locale

class GridItemView : FrameLayout {

    /**
     * Kept from init and used both to load images and to start the detail activity.
     */
    private lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder
    /**
     * Empty means the card was not opened from a search, so taps save no search history.
     */
    private var query=""

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Every constructor runs this, so viewHolder is ready before any setter reads it.
     */
    private fun init(context: Context) {
        ctx = context
        View.inflate(context, R.layout.grid_item_view, this)
        viewHolder = ViewHolder(this)
    }


    private fun setCategory(category: String) {

            viewHolder.category.setText(category)
    }

    private fun setImage(urlTofile: String) {
        ImageUtils.setImageByUrlAndCache(ctx, viewHolder.articleImage, urlTofile)
    }


    /**
     * Looks up the child views once so the setters need not search the hierarchy each time.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: LinearLayout = itemView.findViewById(R.id.layout)
        val category: TextViewBrandon = itemView.findViewById(R.id.category)
        val articleImage: ImageView = itemView.findViewById(R.id.image)
        val nameTextView: TextViewBrandon = itemView.findViewById(R.id.name)
        val dateTextView: TextViewBrandon = itemView.findViewById(R.id.date)
        val descriptionTextView: TextViewBrandon = itemView.findViewById(R.id.description)
    }

    /**
     * Parses and re-formats so that only the first yyyy-MM-dd part counts. For example,
     * "2021-03-05" splits into "2021", "03" and "05" and is shown as "05 " +
     * Utils.getMonthStr("03") + " 2021".
     */
    private fun setNameAndDate(name: String, dateStr: String) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        val date = dateFormat.parse(dateStr)
        // The name is set only inside this block, so a null parse result leaves both name and date
        // unchanged.
        date?.apply {

            val newstr = dateFormat.format(date)
            val split = "-".toRegex().split(newstr).dropLastWhile { it.isEmpty() }.toTypedArray()
            val newDateStr = split[2] + " " + Utils.getMonthStr(split[1]) + " " + split[0]
            viewHolder.nameTextView.text = name
            viewHolder.dateTextView.text = " | $newDateStr"

        }
    }

    /**
     * When both article and video are null, no field is set and no click listener is attached.
     * Empty values leave the view's current contents as they are.
     */
    internal fun setData(newsFeedPojo: NewsFeedPojo) {
        val article = newsFeedPojo.article
        val video = newsFeedPojo.video


        if (article != null) {

            val title = article.postTitle
            if (!title.isNullOrEmpty()) {
                setDescription(title)
            }

            val category = article.mainCategory
            if (!category.isNullOrEmpty()) {
                setCategory(category)
            }

            // The name is shown only with a date. The owner's fullName wins, and article.postName
            // is used only when it is missing or empty.
            val dateStr = article.postDate
            if (!dateStr.isNullOrEmpty()) {

                val owner = newsFeedPojo.owner
                val name = owner?.fullName
                if (!name.isNullOrEmpty()) {
                    setNameAndDate(name, dateStr)
                } else {

                    val publisherName = article.postName
                    if (!publisherName.isNullOrEmpty()) {
                        setNameAndDate(publisherName, dateStr)
                    }
                }
            }



            val image = article.image
            if (!image.isNullOrEmpty()) {
                setImage(image)
            }

            // The extras are read from newsFeedPojo and query at tap time, so a later setQuery
            // call still affects this listener.
            viewHolder.layout.setOnClickListener {
                val intent = Intent(ctx, NewsFeedDetailActivity::class.java)
                intent.putExtra("show_action",true)

                // In the search path newsfeedId is preferred over id and entityType over
                // objectType. Each is turned into a String by concatenation, and each extra is
                // added only if one of its two values is non-null.
                if(query.isNotEmpty() && newsFeedPojo.article?._id!=null){
                    val _id=newsFeedPojo.article?._id
                   SearchTabApiRepository.saveSearchedData(SearchHistoryPost(query,"article",_id))
                    if (newsFeedPojo.newsfeedId != null) {
                        intent.putExtra("newsfeed_id", "" + newsFeedPojo.newsfeedId )
                    } else {
                        if (newsFeedPojo.id != null) {
                            intent.putExtra("newsfeed_id", "" + newsFeedPojo.id)
                        }
                    }

                    if (newsFeedPojo.entityType != null) {
                        intent.putExtra("type_post", "" + newsFeedPojo.entityType)
                    } else {
                        if (newsFeedPojo.objectType != null) {
                            intent.putExtra("type_post", "" + newsFeedPojo.objectType)
                        }
                    }

                }else {
                    // Both extras are added only when id and objectType are both present. Here
                    // objectType goes in with its own type rather than as a String.
                    if (newsFeedPojo.id != null && newsFeedPojo.objectType != null) {
                        intent.putExtra("newsfeed_id", "" + newsFeedPojo.id)
                        intent.putExtra("type_post", newsFeedPojo.objectType)
                    }
                }
                // The activity starts even when no newsfeed_id or type_post extra was added.
                ctx.startActivity(intent)
            }

        } else if (video != null) {

            val title = video.postTitle
            if (!title.isNullOrEmpty()) {
                setDescription(title)
            }

            val category = video.mainCategory
            if (!category.isNullOrEmpty()) {
                setCategory(category)
            }

            val dateStr = video.postDate
            if (!dateStr.isNullOrEmpty()) {

                val owner = newsFeedPojo.owner
                val name = owner?.fullName
                if (!name.isNullOrEmpty()) {
                    setNameAndDate(name, dateStr)
                } else {

                    val publisherName = video.postName
                    if (!publisherName.isNullOrEmpty()) {
                        setNameAndDate(publisherName, dateStr)
                    }
                }
            }

            // The video has no image field, so the thumbnail comes from its YouTube id.
            val videoId = video.youtubeId
            if (!videoId.isNullOrEmpty()) {
                val image = Utils.getVideoThumbnailFromYouTubeID(videoId)
                setImage(image!!)
            }

            viewHolder.layout.setOnClickListener {

                val intent = Intent(ctx, NewsFeedDetailActivity::class.java)
                intent.putExtra("show_action",true)

                // Same as the article path, but history is saved with the "video" tag and the
                // video's _id.
                if(query.isNotEmpty() && newsFeedPojo.video?._id!=null){
                    val _id=newsFeedPojo.video?._id
                    SearchTabApiRepository.saveSearchedData(SearchHistoryPost(query,"video",_id))
                    if (newsFeedPojo.newsfeedId != null) {
                        intent.putExtra("newsfeed_id", "" + newsFeedPojo.newsfeedId )
                    } else {
                        if (newsFeedPojo.id != null) {
                            intent.putExtra("newsfeed_id", "" + newsFeedPojo.id)
                        }
                    }
                    if (newsFeedPojo.entityType != null) {
                        intent.putExtra("type_post", "" + newsFeedPojo.entityType)
                    } else {
                        if (newsFeedPojo.objectType != null) {
                            intent.putExtra("type_post", "" + newsFeedPojo.objectType)
                        }
                    }
                }else {
                    if (newsFeedPojo.id != null && newsFeedPojo.objectType != null) {
                        intent.putExtra("newsfeed_id", "" + newsFeedPojo.id)
                        intent.putExtra("type_post", newsFeedPojo.objectType)
                    }
                }
                ctx.startActivity(intent)
            }
        }
    }

    internal fun setDescription(description: String) {
        viewHolder.descriptionTextView.text = description
    }

    internal fun setQuery(query: String) {
        this.query = query
    }

    /**
     * Makes the card fill the parent's height and size its width to its content. The params must
     * be assigned back so the new size takes effect.
     */
    internal fun setViewForVerticalRecyclerContent() {
        val params = viewHolder.layout.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.layout.layoutParams = params
    }
}
