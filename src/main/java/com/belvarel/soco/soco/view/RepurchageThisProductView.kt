/*
 * Shows a yes/no/maybe vote breakdown as one ProgressBar and three count labels. Each constructor
 * inflates the layout and binds viewHolder, so the setters can use it straight away. Every setter
 * first applies the maximum it is given. Yes votes fill the primary progress, and no votes are
 * stacked after them through the secondary progress.
 */
package com.belvarel.soco.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.view.TextViewBrandon

class RepurchageThisProductView : FrameLayout {
    lateinit var viewHolder: ViewHolder
    private var ctx: Context? = null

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

    private fun init(context: Context) {
        this.ctx = context
        View.inflate(context, R.layout.repurchage_this_productview, this)
        // Fills the parent's width and wraps the inflated content's height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        viewHolder = ViewHolder(this)
    }

    private fun setMax(max: Int) {
        viewHolder.mProgressBar.max = max
    }

    @SuppressLint("SetTextI18n")
    private fun setProgress(progress: Int, mLevelCount: TextViewBrandon) {
        // Counts above 1000 are shown in thousands with one decimal. For example, 1500 becomes
        // "1.5", then "1,5", then "(1,5 k)". Exactly 1000 takes the else branch and shows
        // "(1000)".
        if (progress > 1000) {
            var progressText: String? = String.format("%.1f", progress / 1000f)

            if (progressText!!.contains("."))
                // Forces a comma as the decimal separator when the formatted text uses a dot.
                progressText = progressText.replace(".", ",")

            mLevelCount.text = "($progressText k)"
        } else {
            mLevelCount.text = "($progress)"
        }
    }

    /**
     * Sets only the maximum and the maybe label; the bar's progress values are left unchanged.
     */
    fun setMayBeState(maxCount: Int, mayBeStatesData: Int, totalReviewData: Int) {
        setMax(maxCount)
        setProgress(mayBeStatesData, viewHolder.mMayLevelCount)
    }

    /**
     * The secondary progress is yes plus no, so the no segment starts where the yes segment ends.
     * For example, yes 30 and no 20 draw no from 30 to 50.
     */
    fun setNoState(maxCount: Int, noStateData: Int, yesStateData: Int) {
        setMax(maxCount)
        // secondary progress set
        viewHolder.mProgressBar.secondaryProgress = yesStateData + noStateData
        setProgress(noStateData, viewHolder.mNoLevelCount)
    }

    fun setYesState(maxCount: Int, yesStateData: Int) {
        setMax(maxCount)
        // Sets the primary progress that the no segment in setNoState is stacked on.
        viewHolder.mProgressBar.progress = yesStateData
        setProgress(yesStateData, viewHolder.mYesLevelCount)
    }

    inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        var mProgressBar: ProgressBar = root.findViewById(R.id.progressBar1)
        var mYesLevelCount: TextViewBrandon = root.findViewById(R.id.yes_level_count)
        var mNoLevelCount: TextViewBrandon = root.findViewById(R.id.no_level_count)
        var mMayLevelCount: TextViewBrandon = root.findViewById(R.id.maybe_level_count)

    }
}
