/*
 * A LinearLayout that inflates dept_item_view and lists DepartmentPojo items in its horizontal
 * RecyclerView rv_dept_item. The adapter and layout manager are created on the first non-empty
 * updateUi call and reused afterwards. Each later call refills the same list object that was
 * handed to the adapter, then calls notifyDataSetChanged. An empty input hides the whole view.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.DepartmentPojo
import com.belvarel.soco.ui.shop.adapter.DeptItemAdapter

class DeptItemView : LinearLayout {

    private lateinit var ctx: Context

    private var deptItemAdapter: DeptItemAdapter? = null

    /**
     * Handed to the adapter once; updateUi only refills it in place and never replaces it.
     */
    private val alDeptItemModel: ArrayList<DepartmentPojo> = ArrayList()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }


    @SuppressLint("InflateParams")
    private fun init(context: Context) {
        ctx = context
        setWillNotDraw(false)

        // initialize the elements of the layout
        removeAllViews()

        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated with no parent, so the layout root's own params are dropped; addView gives it
        // MATCH_PARENT in both directions.
        val myView = inflater.inflate(
            R.layout.dept_item_view,
            null
        )

        addView(myView, LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )

    }

    /**
     * comingFrom is used only when the adapter is first built, so later calls cannot change it.
     */
    fun updateUi(_alDeptItemModel: ArrayList<DepartmentPojo>, comingFrom: String) {
        // Hiding leaves the previous items in the list and adapter as they were.
        if (_alDeptItemModel.size == 0) {
            visibility = View.GONE
            return
        }

        if (deptItemAdapter == null) {

            deptItemAdapter = DeptItemAdapter(
                ctx,
                alDeptItemModel, comingFrom
            )
            val linearLayoutManager = LinearLayoutManager(ctx)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            findViewById<RecyclerView>(R.id.rv_dept_item).layoutManager =
                linearLayoutManager
            findViewById<RecyclerView>(R.id.rv_dept_item)
                .adapter = deptItemAdapter
        }
        visibility = View.VISIBLE
        // Copying into the held list, rather than keeping the caller's, means later changes to the
        // caller's list do not reach the adapter.
        alDeptItemModel.clear()
        alDeptItemModel.addAll(_alDeptItemModel)
        deptItemAdapter!!.notifyDataSetChanged()
    }
}
