/*
 * A RecyclerView adapter that shows beauty-profile options as cards with a title, an image, a
 * check icon and a highlighted background when selected. Taps go through one of two paths chosen
 * by type: multiple mode toggles the tapped card in place, while any other type value uses
 * setSelection to move a single selection and redraw the list. Every in-range tap is also appended
 * to the shared companion list, and then the BeautySelectionClick callback fires. The setters for
 * square images and question marks only change flags, so they should be called before rows are
 * bound.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.listener.BeautySelectionClick
import com.belvarel.soco.model.NewBeautyProfilePojo

class ItemInterestAdapter(
    private val ctx: Context,
    mModelList: List<NewBeautyProfilePojo>, type: Int,
    beautySelectionClick: BeautySelectionClick
) : RecyclerView.Adapter<ItemInterestAdapter.ViewHolder>() {
    private val mModelList: List<NewBeautyProfilePojo>
    private val beautySelectionClick: BeautySelectionClick
    private val type: Int
    /**
     * Raised or lowered by one on each multiple-mode toggle; countSingle changes by one on each
     * setSelection call.
     */
    private var countMultiple = 0
    private var countSingle = 0
    private var mToolTipListener: TooltipListener? = null
    private var isQuestionMark: Boolean = false
    /**
     * Moves the single selection: the first selected item is set to !isCheck, then the target is
     * set to isCheck. Example: A at 0 is selected and C at 2 is tapped, so A becomes false, C
     * becomes true and countSingle goes up by one.
     */
    private fun setSelection(isCheck: Boolean, position: Int) {


        // The loop stops at the first selected item, which is enough only while single mode keeps
        // at most one item selected.
        for (obj in mModelList) {
            if (obj.isSelected) {
                obj.isSelected = !isCheck
                break
            }
        }
        // Guards a stale position, so nothing is selected if the list has shrunk.
        if (position < mModelList.size) mModelList[position].isSelected = isCheck
        countSingle = if (isCheck) countSingle + 1 else countSingle - 1
        // A full refresh is needed because two rows, the old and the new selection, change at
        // once.
        notifyDataSetChanged()
    }

    private var isSquare: Boolean = false
    override fun getItemCount(): Int {
        return mModelList.size
    }

    /**
     * None of these setters calls notify, so a change shows only on rows bound afterwards.
     */
    fun setQuestionMark(isQuestionMark: Boolean) {
        this.isQuestionMark = isQuestionMark
    }

    fun setSquareImage(isSquare: Boolean) {
        this.isSquare = isSquare
    }

    fun setToolTipListener(mToolTipListener: TooltipListener?) {
        this.mToolTipListener = mToolTipListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = mModelList[position]
        holder.textView.text = obj.name
        holder.mImageSquare.visibility = if (isSquare) View.VISIBLE else View.GONE
        holder.mImage.visibility = if (isSquare) View.GONE else View.VISIBLE

        // The URL goes into whichever image view the isSquare flag made visible just above.
        ImageUtils.setImageByUrl(
            this.ctx, if (this.isSquare) holder.mImageSquare else holder.mImage,
            obj.image
        )

        holder.btnChecked.visibility = if (obj.isSelected) View.VISIBLE else View.GONE
        holder.view.setBackgroundColor(
            ContextCompat.getColor(
                ctx,
                if (obj.isSelected) R.color.beauty_backgroud else R.color.white
            )
        )
        // The position is captured at bind time, so the range check protects the shared-list
        // append if the data has changed since.
        holder.view.setOnClickListener {
            if (position in 0..<mModelList.size) {
                // This list belongs to the companion object, so it is shared by every adapter
                // instance and grows by one entry per tap, whether the tap selects or deselects.
                allModelList.add(
                    mModelList[position]
                )
            }
            // Multiple mode updates only this holder's views instead of calling notify, so the
            // other rows keep their state.
            if (type == TYPE_MULTIPLE) {
                obj.isSelected = !obj.isSelected
                holder.btnChecked.visibility = if (obj.isSelected) View.VISIBLE else View.GONE
                holder.view.setBackgroundColor(
                    ContextCompat.getColor(
                        ctx,
                        if (obj.isSelected) R.color.beauty_backgroud else R.color.white
                    )
                )
                countMultiple = if (obj.isSelected) countMultiple + 1 else countMultiple - 1
            } else {
                // Tapping an item that is already selected leaves the selection unchanged, but the
                // callback below still fires.
                if (!obj.isSelected) setSelection(true, position)
            }
            beautySelectionClick.onBeautyClick()
        }

        holder.mQuestionMarkLinearLayout.visibility =
            if (isQuestionMark) View.VISIBLE else View.GONE
        holder.isNewLabel.visibility = if (obj.is_new == true) View.VISIBLE else View.GONE
        // The item name is compared to five title strings, ignoring case, and only a match opens a
        // tooltip with that title and its description. Any other name, or a null listener, does
        // nothing.
        holder.mQuestionMarkLinearLayout.setOnClickListener {
            if (obj.name.equals(ctx.resources.getString(R.string.kulit_normal_title), true)) {
                if (mToolTipListener != null) {
                    mToolTipListener!!.clickToolTip(
                        holder.mQuestionMark,
                        ctx.resources.getString(R.string.kulit_normal_title),
                        ctx.resources.getString(R.string.kulit_normal_description)
                    )
                }
            } else if (obj.name.equals(ctx.resources.getString(R.string.kulit_kering_title), true)) {
                if (mToolTipListener != null) {
                    mToolTipListener!!.clickToolTip(
                        holder.mQuestionMark,
                        ctx.resources.getString(R.string.kulit_kering_title),
                        ctx.resources.getString(R.string.kulit_kering_description)
                    )
                }
            } else if (obj.name.equals(
                    ctx.resources.getString(R.string.kulit_Berminyak_title),
                    true
                )
            ) {
                if (mToolTipListener != null) {
                    mToolTipListener!!.clickToolTip(
                        holder.mQuestionMark,
                        ctx.resources.getString(R.string.kulit_Berminyak_title),
                        ctx.resources.getString(R.string.kulit_Berminyak_description)
                    )
                }
            } else if (obj.name.equals(
                    ctx.resources.getString(R.string.kulit_Kombinasi_title),
                    true
                )
            ) {
                if (mToolTipListener != null) {
                    mToolTipListener!!.clickToolTip(
                        holder.mQuestionMark,
                        ctx.resources.getString(R.string.kulit_Kombinasi_title),
                        ctx.resources.getString(R.string.kulit_Kombinasi_description)
                    )
                }
            } else if (obj.name.equals(
                    ctx.resources.getString(R.string.kulit_sensitif_title),
                    true
                )
            ) {
                if (mToolTipListener != null) {
                    mToolTipListener!!.clickToolTip(
                        holder.mQuestionMark,
                        ctx.resources.getString(R.string.kulit_sensitif_title),
                        ctx.resources.getString(R.string.kulit_sensitif_description)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_choice_interest, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each lookup uses !!, so inflating a layout that lacks any of these ids throws as soon as the
     * holder is created.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView = view.findViewById<TextView>(R.id.item_title)!!
        val view = view.findViewById<FrameLayout>(R.id.container_item)!!
        val btnChecked = view.findViewById<ImageView>(R.id.icon_checked)!!
        val mImage = view.findViewById<AppCompatImageView>(R.id.item_image)!!
        val mImageSquare = view.findViewById<AppCompatImageView>(R.id.item_image_square)!!
        val mQuestionMark = view.findViewById<AppCompatImageView>(R.id.question_mark_image)!!
        val mQuestionMarkLinearLayout =
            view.findViewById<LinearLayout>(R.id.question_mark_imageLL)!!
        val isNewLabel = view.findViewById<LinearLayout>(R.id.is_new_label)!!

    }

    interface TooltipListener {
        fun clickToolTip(
            mQuestionMark: AppCompatImageView,
            toolTipTitle: String,
            toolTipDescription: String
        )
    }

    /**
     * Only TYPE_MULTIPLE is tested, so TYPE_SINGLE or any other value takes the single-selection
     * path.
     */
    companion object {
        const val TYPE_MULTIPLE: Int = 1
        const val TYPE_SINGLE: Int = 2
        var allModelList: MutableList<NewBeautyProfilePojo> = ArrayList()
    }

    /**
     * Copies the constructor arguments into the same-named private properties declared above.
     */
    init {
        this.mModelList = mModelList
        this.type = type
        this.beautySelectionClick = beautySelectionClick
    }
}
