/*
 * Renders an expert card from a user record: a title from the capitalized nickname, a role label
 * mapped through Utils.findByExpertLevel, and a round avatar. init inflates the layout and caches
 * its child views in a ViewHolder that setData writes to.
 */
package com.belvarel.soco.ui.meetOurExpert.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.view.TextViewBrandon

class MeetOurExpertsView : FrameLayout {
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
        inflate(context, R.layout.expert_view, this)
        viewHolder = ViewHolder(this)
    }

    fun setData(
        data: UserPojoNew?
    ) {
        // When the nickname is null or empty, the title keeps whatever text it already had.
        if (data?.nickname?.isNullOrEmpty() == false) {
            viewHolder.itemTitle.text =
                Utils.getFirstCharacterInCap(data?.nickname ?: "")
        }
        if (data?.expertRole?.isNullOrEmpty() == false) {
            viewHolder.expertRole.visibility = VISIBLE
            viewHolder.expertRole.text =
                Utils.findByExpertLevel(data.expertRole ?: "")

        } else {
            // INVISIBLE rather than GONE keeps the label's space, so cards with and without a role
            // keep the same layout.
            viewHolder.expertRole.visibility = INVISIBLE

        }
        // Without an image the avatar is neither hidden nor reset, so it keeps its current
        // content.
        if (data?.image?.isNullOrEmpty() == false) {
            //image loading
            ImageUtils.showImageRoundWithProfileAvatar(
                ctx,
                viewHolder.userImage,
                data.image ?: ""
            )
        }

    }

    /**
     * Holds the four child views found once in the inflated card layout.
     */
    class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        var userImage: AppCompatImageView = containerView.findViewById(R.id.avatar)
        var expertRole: TextViewBrandon = containerView.findViewById(R.id.expert_role)
        var itemTitle: TextViewBrandon = containerView.findViewById(R.id.item_title)
        var expertLayout: ConstraintLayout = containerView.findViewById(R.id.expertLayout)


    }

}
