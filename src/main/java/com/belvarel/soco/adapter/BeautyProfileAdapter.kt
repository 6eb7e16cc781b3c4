/*
 * Renders beauty-profile categories as rows, each with a title, optional subtitles and a nested
 * list of sub-tags driven by its own ItemInterestAdapter. Row position alone decides which
 * categories are multiple choice, show square images or offer the undertone help link, and
 * isSecond switches to a different set of position rules. Clicks in any nested list are forwarded
 * to the single BeautySelectionClick. The tooltip listener is handed to each nested adapter at
 * bind time, so setToolTipListener must be called before rows bind for them to receive it.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.listener.BeautySelectionClick
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.view.UndertoneDialog

/**
 * Adapter for beauty profile categories, each showing a list of its sub-tags
 * */
class BeautyProfileAdapter(
    private val ctx: Context,
    private val beautySelectionClick: BeautySelectionClick,
    private val isSecond: Boolean
)
    :
    RecyclerView.Adapter<BeautyProfileAdapter.ViewHolder>() {
    /**
     * setModelData replaces this with the caller's list itself, so later changes to that list show
     * up here only after another notify.
     */
    private var model: ArrayList<NewBeautyProfilePojo> = ArrayList()
    /**
     * Holds only the nested adapter of the most recently bound row; each bind overwrites it.
     */
    private var mAdapter: ItemInterestAdapter? = null

    private var mToolTipListener : ItemInterestAdapter.TooltipListener? = null

    fun setModelData(data: ArrayList<NewBeautyProfilePojo>) {
        this.model = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return model.size
    }

    fun setToolTipListener(mToolTipListener : ItemInterestAdapter.TooltipListener){
        this.mToolTipListener = mToolTipListener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textTitle: TextView = itemView.findViewById(R.id.item_title)
        val textSubtitle: TextView = itemView.findViewById(R.id.item_subtitle)
        val textSubtitleOption: TextView = itemView.findViewById(R.id.item_subtitle_more)
        val listContent: RecyclerView = itemView.findViewById(R.id.item_list_beauty)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textTitle.text = model[position].name

        // 1 = multiple choice, 2 = single choice
        val selectMode: Int

        // Example: with isSecond, only position 3 is multiple choice. Without it, positions 1, 2
        // and 8 are, and position 3 is single choice but shows the undertone subtitle and its help
        // link instead.
        if (isSecond) {
            // Both subtitles are reset on every bind because holders are recycled and may still
            // show another row's subtitle.
            holder.textSubtitleOption.visibility = View.GONE
            holder.textSubtitle.visibility = View.GONE
            selectMode = if (position == 3) ItemInterestAdapter.TYPE_MULTIPLE else ItemInterestAdapter.TYPE_SINGLE
        } else {
            if (position == 3) {
                holder.textSubtitle.text = ctx.getString(R.string.label_what_undertone)
                holder.textSubtitle.visibility = View.VISIBLE
                holder.textSubtitleOption.visibility = View.VISIBLE
                holder.textSubtitleOption.setOnClickListener {
                    UndertoneDialog(ctx).shows()
                }
            } else {
                holder.textSubtitleOption.visibility = View.GONE
                holder.textSubtitle.visibility = View.GONE
            }

            selectMode = if (position == 1 || position == 2 || position == 8) ItemInterestAdapter.TYPE_MULTIPLE else ItemInterestAdapter.TYPE_SINGLE
        }

        // This runs after both branches, so for a multiple-choice row it overwrites the subtitle
        // text and makes it visible. For example, position 1 without isSecond is first hidden and
        // then shown with the multiple-choice label.
        if (selectMode == ItemInterestAdapter.TYPE_MULTIPLE) {
            holder.textSubtitle.text = ctx.getString(R.string.label_multiple_choice)
            holder.textSubtitle.visibility = View.VISIBLE
        }

        // Rows whose subtags are null get no new nested adapter in this bind.
        if(model[position].subtags != null)
        {
            mAdapter = ItemInterestAdapter(ctx,  model[position].subtags!! , selectMode, object : BeautySelectionClick {
                override fun onBeautyClick() {
                    beautySelectionClick.onBeautyClick()
                }
            })

            // Positions 2, 3 and 6 use square images in both modes.
            if (position == 2 || position == 3|| position == 6) {
                mAdapter?.setSquareImage(true)
            }

            holder.listContent.adapter = mAdapter
            // The question mark is shown only when the category name matches "Jenis Kulit"
            // ignoring case.
            mAdapter?.setQuestionMark(model[position].name.equals("Jenis Kulit", true))
            mAdapter?.setToolTipListener(mToolTipListener)
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_beauty_profile, parent, false)
        return ViewHolder(view)
    }
}
