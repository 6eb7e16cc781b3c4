/*
 * Inflates the journal header layout and passes the header texts, the item count and the article
 * listener on to its child JournalStartView and JournalFilterView. It also shows a horizontal list
 * of recently bought products, or an empty-state text in its place. setMiddleRecycler reads the
 * current value of the LiveData it is given once and does not observe it, so callers must call it
 * again whenever the list changes. The adapter field is shared with notifyRecetlyBoughtItem, which
 * does nothing until setMiddleRecycler has run at least once.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.myjournal.adapter.MyJournalAdapter
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.Resource

class JournalHeaderView : FrameLayout {
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Built in init right after inflation; the holder's lookups only find children once the layout
     * exists.
     */
    internal lateinit var viewHolder: JournalHeaderView.ViewHolder
    private var adapter: GenericSocoShopAdapter<Product>? = null


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.journal_header_view, this)
        // Gives the header full width and content height when it is created in code.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewHolder = JournalHeaderView.ViewHolder(this)
    }

    fun setHeaderData(displayPicture: Int, headerText: String, headerDesc: String, btnText: String) {
        findViewById<JournalStartView>(R.id.journalStartView).setData(displayPicture, headerText, headerDesc, btnText)
    }

    /**
     * Takes any View visibility constant as is, so View.GONE removes the start view from layout
     * and View.INVISIBLE keeps its space.
     */
    fun hideVisibilityStartView(visibility: Int) {
        viewHolder.journalStartView.visibility = (visibility)
    }

    fun setItemCount(itemCount: MutableLiveData<String>) {
        findViewById<JournalFilterView>(R.id.journalFilterView).setItemCount(itemCount)
    }

    fun setMiddleRecycler(recentData: MutableLiveData<Resource<ArrayList<Product>>>) {
        // First-call setup: the layout manager and the margin decoration are attached only here,
        // because calling addItemDecoration again would stack another margin on each refresh.
        if (adapter == null) {
            adapter = GenericSocoShopAdapter(recentData.value?.data, 111)
            viewHolder.middleRecyclerLayout.visibility = View.VISIBLE
            viewHolder.recentlyBoughtRootTitle.visibility = View.VISIBLE
            viewHolder.recentlyBoughtRootTitle.findViewById<RecyclerView>(R.id.recylerView).adapter =
                adapter
            viewHolder.recentlyBoughtRootTitle.findViewById<RecyclerView>(R.id.recylerView).layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            viewHolder.recentlyBoughtRootTitle.findViewById<RecyclerView>(R.id.recylerView).addItemDecoration(
                RecyclerViewMargin(
                    ctx.resources.getDimensionPixelSize(
                        R.dimen.size_8dp
                    )
                )
            )
        }
        // A null value, null data or an empty list all lead here: the list is hidden and emptyText
        // is shown, while the section layout stays visible.
        if (recentData.value?.data.isNullOrEmpty()) {
            viewHolder.recentlyBoughtRootTitle.findViewById<RecyclerView>(R.id.recylerView).visibility =
                View.GONE
            viewHolder.emptyText.visibility = View.VISIBLE
        } else {
            viewHolder.emptyText.visibility = View.GONE
            viewHolder.recentlyBoughtRootTitle.findViewById<RecyclerView>(R.id.recylerView).visibility =
                View.VISIBLE
            // Each non-empty call swaps in a new adapter over the current list, so later
            // notifyRecetlyBoughtItem calls go to this adapter; the !! holds because this branch
            // runs only when the list is non-null and non-empty.
            adapter = GenericSocoShopAdapter(recentData.value!!.data!!, 111)
            viewHolder.recentlyBoughtRootTitle.findViewById<RecyclerView>(R.id.recylerView).adapter =
                adapter
        }
    }

    /**
     * Passes the event to whichever adapter setMiddleRecycler attached last; it is a no-op while
     * adapter is null.
     */
    fun notifyRecetlyBoughtItem(event: WishListEvent){
        adapter?.notifyItem(event)
    }


    /**
     * The same listener serves both children, so the start button and the filter view report to
     * one handler.
     */
    fun setListener(listener: MyJournalAdapter.OnArticleActionListener){
        findViewById<JournalStartView>(R.id.journalStartView).setListener(listener)
        findViewById<JournalFilterView>(R.id.journalFilterView).setListener(listener)
    }


    /**
     * Caches child views found once after inflation; the RecyclerView inside
     * recentlyBoughtRootTitle is not cached and is looked up on every use.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val middleRecyclerLayout: LinearLayout = view.findViewById(R.id.middleRecyclerLayout)
        val recentlyBoughtRootTitle: RootTitleRecycler = view.findViewById(R.id.recentlyBoughtRootTitle)
        val emptyText: TextViewBrandon = view.findViewById(R.id.emptyText)
        val journalStartView: JournalStartView = view.findViewById(R.id.journalStartView)
    }

}
