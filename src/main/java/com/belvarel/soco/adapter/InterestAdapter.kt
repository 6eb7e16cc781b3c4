/*
 * Shows a fixed list of two sections, each holding a nested RecyclerView of the subtags from the
 * matching NewBeautyProfilePojo. setModelData stores the list. onBindViewHolder then builds an
 * ItemInterestAdapter with TYPE_MULTIPLE for position 0 or 1 when that entry exists and has
 * subtags. Clicks in a nested list are forwarded to the BeautySelectionClick passed to the
 * constructor.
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

class InterestAdapter(private val mContext: Context, private val beautySelectionClick: BeautySelectionClick) :
    RecyclerView.Adapter<InterestAdapter.ViewHolder>() {
    /**
     * Two string resources, one per row, matching the fixed count of 2 from getItemCount.
     */
    private val title: Array<Int> = arrayOf(R.string.my_interest_title_1, R.string.my_interest_title_2)
    private var mModelList: List<NewBeautyProfilePojo>? = null
    /**
     * Keeps only the nested adapter built in the latest bind.
     */
    private var mAdapter: ItemInterestAdapter? = null
    private var context: Context? = null
    /**
     * Does not notify the adapter, so rows that are already bound show the new list only after the
     * caller refreshes.
     */
    fun setModelData(mModelList: List<NewBeautyProfilePojo>?) {
        this.mModelList = mModelList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textSubtitleOption.visibility = View.GONE
        // The texts are filled and then hidden a few lines below, so only the nested list shows.
        // Context comes from onCreateViewHolder, which runs before any bind.
        holder.textTitle.text = context?.getString(title[position])
        holder.textSubtitle.text = context?.getString(R.string.my_interest_sub_title)

        holder.textTitle.visibility = View.GONE
        holder.textSubtitle.visibility = View.GONE

        // Guards against a null, empty or short model list and against empty subtags. With a
        // single entry, position 1 is skipped and its nested list is left as it was.
        if (!mModelList.isNullOrEmpty() && (mModelList?.size ?: 0) > position && !mModelList?.get(position)?.subtags.isNullOrEmpty()) {
            mAdapter = ItemInterestAdapter(
                mContext,
                mModelList!![position].subtags!!,
                TYPE_MULTIPLE,
                object : BeautySelectionClick {
                    override fun onBeautyClick() {
                        beautySelectionClick.onBeautyClick()
                    }

                })
            holder.listContent.adapter = mAdapter
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Stored for the getString calls in onBindViewHolder.
        context = parent.context
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_beauty_profile, parent, false)
        return ViewHolder(rootView)
    }

    /**
     * Always two sections, whatever setModelData received.
     */
    override fun getItemCount(): Int {
        return 2
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textTitle: TextView = itemView.findViewById(R.id.item_title)
        val textSubtitleOption: TextView = itemView.findViewById(R.id.item_subtitle_more)
        val textSubtitle: TextView = itemView.findViewById(R.id.item_subtitle)
        val listContent: RecyclerView = itemView.findViewById(R.id.item_list_beauty)


    }

    companion object {
        private const val TYPE_MULTIPLE = 1
    }
}
