/*
 * Inflates the festival curated box package content layout into this frame and exposes its linear
 * layout and mask-name text through a ViewHolder, so callers can bind data to those two views.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils

class FestivalPackageContentView : FrameLayout {

    private lateinit var ctx: Context
    private lateinit var imageUtils: ImageUtils

    var viewHolder: ViewHolder? = null

    /**
     * Looks its children up in the view it is given. init passes this frame after inflating, so
     * both ids must exist in the inflated layout, or assigning the lookups to these non-null
     * fields throws during construction.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mFestiveConstraintLL: LinearLayout = view.findViewById(R.id.festive_constraint_ll)
        val mFestiveSheetMaskName: TextViewBrandon = view.findViewById(R.id.festive_sheet_mask_name_text)
    }
    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        imageUtils = ImageUtils()

        // Inflation must come before the ViewHolder is built, because the holder resolves its
        // fields as soon as it is created.
        FrameLayout.inflate(context, R.layout.festival_curated_box_package_content, this)
        viewHolder = ViewHolder(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }
}
