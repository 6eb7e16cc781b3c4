/*
 * Renders the mission header: a banner image, a plain-text description and a terms card. `init`
 * inflates the layout and caches the child views in `ViewHolder`. `setData` binds a
 * `GreatMissionData` to them and makes the terms card open the terms bottom sheet.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.greatmission.GreatMissionData
import com.belvarel.soco.utils.StringUtils

class GreateMissionheaderView : FrameLayout {
    lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder
    constructor(context: Context) : super(context) {
        init(context)
    }
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init(context)
    }
    /**
     * Every constructor calls this. Inflation must happen before the ViewHolder is created so that
     * its lookups find the children.
     */
    fun init(context: Context) {
        this.ctx = context
        FrameLayout.inflate(context, R.layout.greate_mission_header_view, this)
         viewHolder = ViewHolder(this)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var bannerImg: AppCompatImageView = view.findViewById(R.id.banner_img)
        var descriptionMainBanner: TextView = view.findViewById(R.id.descriptionMainBanner)
        var tncCardView: CardView = view.findViewById(R.id.tncCardView)

    }

    fun setData(greatMissionData: GreatMissionData) {

        // The terms are read when the card is tapped. The sheet opens only if `terms_condition` is
        // non-empty.
        viewHolder.tncCardView.setOnClickListener {
            if(!greatMissionData?.terms_condition.isNullOrEmpty()){
                GreatMissionTermsAndConditionBottomSheet.show(ctx,greatMissionData?.terms_condition)
            }

        }
        // A null banner is passed as an empty string, with the logo drawable as the placeholder.
        ImageUtils.showImageWithCustomPlaceHolder(
                ctx,viewHolder.bannerImg , greatMissionData.banner
                ?: "",R.drawable.logo_fantasix)
        // Strips HTML from the description and trims it. When the description is null or empty,
        // the TextView keeps its existing text.
        if( greatMissionData?.description.isNullOrEmpty() == false){
            viewHolder.descriptionMainBanner.text = StringUtils.noHtmlTextView(greatMissionData?.description!!).toString().trim().toString()
        }

    }
}
