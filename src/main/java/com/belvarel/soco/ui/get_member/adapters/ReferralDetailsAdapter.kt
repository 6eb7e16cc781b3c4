/*
 * Shows ReferralTransaction rows in a RecyclerView under an optional header, with a loading row
 * that can be appended at the bottom. A single mixed list holds every row; the class of each
 * element selects the view type, and the view type selects the holder that onCreateViewHolder
 * inflates. Mutators change the list first and then post the matching notice to the RecyclerView
 * saved in onAttachedToRecyclerView. Binding the last row while the loader is shown calls the
 * load-more listener, and new pages arrive through addData, which keeps the loader at the end.
 */
package com.belvarel.soco.ui.get_member.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.adapter.AdapterDataType
import com.belvarel.soco.adapter.LazyLoaderRecycleAdapterListener
import com.belvarel.soco.model.get_member.ReferralTransaction
import com.belvarel.soco.ui.get_member.view_holders.AdapterLoaderViewHolder
import com.belvarel.soco.ui.get_member.view_holders.EmptyViewHolder
import com.belvarel.soco.ui.get_member.view_holders.ReferralDetailsHeaderViewHolder
import com.belvarel.soco.ui.get_member.view_holders.ReferralViewHolder

class ReferralDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        private const val LIST_TYPE_UNKNOWN = -1
        private const val LIST_TYPE_HEADER      = 1
        private const val LIST_TYPE_LOADER      = 2
        private const val LIST_TYPE_REFERRAL = 5
    }

    private val list = arrayListOf<Any>()
    /**
     * Collects only the transactions given to addData, in arrival order, and never the header or
     * loader rows.
     */
    val referralList = arrayListOf<ReferralTransaction>()


    private var header : AdapterDataType.Header? = null
    private val loader = AdapterDataType.Loader()
    private var showLoader = false
    private var recyclerViewAttached: RecyclerView? = null
    private var lazyLoaderRecycleAdapterListener : LazyLoaderRecycleAdapterListener? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerViewAttached = recyclerView
    }


    override fun getItemCount(): Int {
        return  list.size
    }

    override fun getItemViewType(position: Int): Int {
        // An element of any other class maps to LIST_TYPE_UNKNOWN and is shown with an
        // EmptyViewHolder.
        return when (list[position]) {
            is ReferralTransaction -> LIST_TYPE_REFERRAL
            is AdapterDataType.Loader -> LIST_TYPE_LOADER
            is AdapterDataType.Header -> LIST_TYPE_HEADER
            else -> LIST_TYPE_UNKNOWN
        }
    }

    fun addData(data : List<ReferralTransaction>){
        referralList.addAll(data)
        // Computed before the insert: with the loader shown, the batch goes just above it, so a
        // list of size 5 gives start 4.
        val insertStart = if (showLoader) list.size - 1 else list.size
        if (showLoader){
            // keep the loader as the last item
            list.addAll(list.size-1, data)
        }else{
            list.addAll(data)
        }

        // If the adapter is not attached yet, the list still changes, but no notice is posted.
        this.recyclerViewAttached?.post {
            this.notifyItemRangeInserted(insertStart, data.size)
        }

    }

    fun setLazyLoaderAdapterListener(lazyLoaderRecycleAdapterListener :LazyLoaderRecycleAdapterListener?){
        this.lazyLoaderRecycleAdapterListener = lazyLoaderRecycleAdapterListener
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Only the last position, and only while the loader is shown, triggers the request, which
        // passes the position and two nulls.
        if (this.lazyLoaderRecycleAdapterListener != null && (position + 1 == itemCount) && showLoader){
            this.lazyLoaderRecycleAdapterListener?.onRecycleAdapterLoadMore(position, null, null)
        }

        if (viewHolder is ReferralViewHolder){
            viewHolder.bind(list[position] as ReferralTransaction, null, position)
        }else if (viewHolder is ReferralDetailsHeaderViewHolder){
            (list[position] as? AdapterDataType.Header)?.also{
                viewHolder.bind(it, null, position)
            }
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         return when (viewType) {
            LIST_TYPE_REFERRAL -> ReferralViewHolder.inflate(viewGroup.context, viewGroup, false)
            LIST_TYPE_LOADER -> AdapterLoaderViewHolder.inflate(viewGroup.context, viewGroup, false)
            LIST_TYPE_HEADER -> ReferralDetailsHeaderViewHolder.inflate(viewGroup.context, viewGroup, false)
            else -> EmptyViewHolder.inflate(viewGroup.context, viewGroup, false)
        }

    }


    fun setHeader(header: AdapterDataType.Header){
        this.header = header
        list.add(0, header)
        this.recyclerViewAttached?.post {
        this.notifyItemInserted(0)
        }
    }

    fun setShowLoader(showLoader :Boolean = true){
        this.showLoader = showLoader
        if (showLoader){
            // Each true call appends the loader and notifies the new last index.
            list.add(loader)
            this.recyclerViewAttached?.post {
                this.notifyItemInserted(itemCount -1)
            }

        }else{
            // Looked up before removal, because removal shifts indices; if the loader is absent,
            // remove returns false and nothing is posted.
            val loaderPosition = list.indexOf(loader)
            if (list.remove(loader)){
                this.recyclerViewAttached?.post {
                    this.notifyItemRemoved(loaderPosition)
                }
            }
        }
    }


}
