/*
 * Custom FrameLayout that inflates a layout with a horizontal list of collections and a
 * create-collection action, then fills that list from setData. Every constructor calls init, which
 * stores the context, inflates the layout into this view and lets initViews set up the list's
 * layout manager, adapter and item spacing. setData depends on that setup, because the adapter is
 * only assigned in initViews.
 */
package com.belvarel.soco.ui.collections.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.ui.collections.CreateCollectionBottomSheetFragment
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter

class RelevantCollectionView : FrameLayout {
    /**
     * Set in init before initViews runs. The create action casts it to AppCompatActivity to reach
     * the fragment manager, so the hosting context must be that type when the action is tapped.
     */
    lateinit var ctx: Context
    private var relevantProductList: ArrayList<DetailCollectionData> = arrayListOf()
    private lateinit var relevantCollectionAdapter: GenericSocoShopAdapter<DetailCollectionData>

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
     * Each view lookup uses a safe call, so an id that is missing from the inflated layout skips
     * that step instead of throwing.
     */
    private fun initViews() {
        findViewById<TextView>(R.id.text_create_collection)?.setOnClickListener {
            val dialogFragment: DialogFragment = CreateCollectionBottomSheetFragment()
            dialogFragment.show((ctx as AppCompatActivity).supportFragmentManager, "CreateCollectionBottomSheetFragment")
        }

        val linearLayoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)

        relevantCollectionAdapter = GenericSocoShopAdapter(relevantProductList, 167)

        findViewById<RecyclerView>(R.id.recycler_collections)?.layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recycler_collections)?.adapter = relevantCollectionAdapter
        findViewById<RecyclerView>(R.id.recycler_collections)?.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
    }

    @SuppressLint("InflateParams")
    fun init(context: Context) {
        ctx = context
        // Inflating with this as the root attaches the layout's views as children, which is why
        // the findViewById calls in initViews can reach them.
        FrameLayout.inflate(context, R.layout.layout_relevant_collection, this)
        // Replaces any layout params this view had: width matches the parent and height wraps the
        // content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        initViews()
    }

    /**
     * Caps what is handed to the adapter at six items. With 10 items, indices 0 to 5 are added one
     * at a time; with 6 or fewer, the whole list goes through addAll.
     */
    fun setData(data: List<DetailCollectionData>) {
        if (data.size > 6) {
            var pos = 0
            do {
                relevantCollectionAdapter.add(data[pos])
                pos++
            } while (pos<6)
        } else {
            relevantCollectionAdapter.addAll(data)
        }
    }
}
