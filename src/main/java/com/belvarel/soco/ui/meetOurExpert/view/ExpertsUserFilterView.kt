/*
 * Renders one expert filter chip from a user record: a pink background with white text when the
 * record is marked clicked, otherwise a white-grey background with grey text, plus an optional
 * nickname label and round avatar. init inflates the layout and wraps it in a ViewHolder whose
 * child views setData updates. Every branch sets both style and visibility, so calling setData
 * again with other data leaves nothing visible from the previous call.
 */
package com.belvarel.soco.ui.meetOurExpert.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.view.TextViewBrandon

class ExpertsUserFilterView : FrameLayout {
    /**
     * Assigned by init in every constructor, so it is ready as soon as the view is built.
     */
    lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.expert_filter_view, this)
        viewHolder = ViewHolder(this)
    }

    fun setData(
        data: UserPojoNew?
    ) {
        // A null record or a null flag counts as not clicked and falls through to the unselected
        // style.
        if (data?.isClicked == true) {
            viewHolder.filterExpertView.background =
                ContextCompat.getDrawable(ctx, R.drawable.background_round_filter_pink_profile)
            viewHolder.expertRole.setTextColor(ContextCompat.getColor(ctx, R.color.white))

        } else {
            viewHolder.filterExpertView.background =
                ContextCompat.getDrawable(ctx, R.drawable.background_round_filter_white_grey)
            viewHolder.expertRole.setTextColor(ContextCompat.getColor(ctx, R.color.greyColor))

        }

        // A null or empty nickname hides the label. A non-empty nickname shows it again.
        if (data?.nickname?.isNullOrEmpty() == false) {
            viewHolder.expertRole.visibility = VISIBLE
            viewHolder.expertRole.text = data.nickname ?: ""
        } else {
            viewHolder.expertRole.visibility = GONE
        }

        // Visibility is restored here because a record without an image hides the avatar in the
        // else branch.
        if (data?.image?.isNullOrEmpty() == false) {
            viewHolder.filterImage.visibility = VISIBLE
            //image loading
            ImageUtils.showImageRoundWithProfileAvatar(
                ctx,
                viewHolder.filterImage,
                data.image ?: ""
            )
        } else {
            viewHolder.filterImage.visibility = GONE

        }

    }

    /**
     * Looks up the three child views once from the inflated layout so setData does not search for
     * them on each call.
     */
    class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        var filterImage: AppCompatImageView = containerView.findViewById(R.id.filter_image)
        var expertRole: TextViewBrandon = containerView.findViewById(R.id.expert_role)
        var filterExpertView: LinearLayout = containerView.findViewById(R.id.filterExpert)


    }

}
