/*
 * Binds a list of beauty-profile tags into RecyclerView rows, each showing the tag's image and
 * name. onCreateViewHolder inflates the row layout, and the inner holder looks up its image and
 * text views once. onBindViewHolder then picks the item and hands it to setupData, flagging
 * whether it is the last one in the list so that its name gets no trailing separator.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.view.TextViewBrandon

class ReviewBeautyProfileTagsAdapter(
    private val ctx: Context,
    private val beautyTags: List<NewBeautyProfilePojo>
) :
    RecyclerView.Adapter<ReviewBeautyProfileTagsAdapter.ReviewBeautyProfileTagsViewHolder>() {




    /**
     * Passes the item's image to ImageUtils together with the adapter's context, then sets the
     * name text. isLastElement defaults to false, so a caller that leaves it out gets the
     * separator.
     */
    private fun setupData(
        currentItemData: NewBeautyProfilePojo,
        holder: ReviewBeautyProfileTagsViewHolder,
        isLastElement: Boolean = false
    ) {
        ImageUtils.showImageRoundWith(
            ctx,
            holder.beautyTagImageView,
            currentItemData.image
        )

        // Every tag but the last is followed by a middle-dot separator
        if(isLastElement){
            holder.beautyTagNameTextView.text = currentItemData.name.toString()
        }else{
            holder.beautyTagNameTextView.text = currentItemData.name + "  \u00b7"
        }
    }




    override fun getItemCount(): Int {
        return beautyTags.size
    }

    override fun onBindViewHolder(holder: ReviewBeautyProfileTagsViewHolder, position: Int) {
        // Reads the item by the holder's absoluteAdapterPosition rather than by the position
        // argument. With three tags, index 2 equals size - 1, so that row is bound without the
        // dot.
        val pojo = beautyTags[holder.absoluteAdapterPosition]

        if(holder.absoluteAdapterPosition == beautyTags.size - 1){
            setupData(pojo , holder , true)
        }else{
            setupData(pojo , holder,false)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReviewBeautyProfileTagsViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_review_beauty_profile_tags, parent, false)
        return ReviewBeautyProfileTagsViewHolder(view)
    }

    inner class ReviewBeautyProfileTagsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val beautyTagImageView: AppCompatImageView = itemView.findViewById(R.id.beauty_tag_iv)
        val beautyTagNameTextView: TextViewBrandon = itemView.findViewById(R.id.beauty_tag_name_tv)
    }
}
