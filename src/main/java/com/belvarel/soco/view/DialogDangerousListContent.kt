/*
 * Shows a titled panel with fixed warning text above a vertical list of cart products, and passes
 * a tap on a row's delete action to a listener. Each constructor runs init, which inflates the
 * layout and connects the list to the inner Adapter. setData copies the products into the list the
 * Adapter reads by position, then refreshes it. setOnClick stores the listener that each bound row
 * calls with its product. setTitle and setData rely on init having run first, which every
 * constructor ensures.
 */
package com.belvarel.soco.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.DangerousProductAdapter
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.view.TextViewDangerousContent

@Deprecated("not in use")
class DialogDangerousListContent : FrameLayout {

    private var clickInterfaceObject: OnClickInterfaceObject<CartProduct>? = null
    private var viewHolder: ViewHolder? = null
    private var adapter: Adapter? = null
    /**
     * The inner Adapter reads this list directly, so it is refilled in place and never reassigned.
     */
    private val attributePojos = ArrayList<CartProduct>()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Inflates the layout into this FrameLayout itself, so the views are looked up on this view;
     * the warning string is parsed as HTML so its markup shows as formatting.
     */
    fun init(context: Context) {
        View.inflate(context, R.layout.dialog_dangerous_product, this)
        viewHolder = ViewHolder(this)
        viewHolder?.dangerousText?.text = Html.fromHtml(context.getString(R.string.dangerous_goods))
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        adapter = Adapter()
        viewHolder?.recyclerViewDialogTitleList?.layoutManager = mLayoutManager
        viewHolder?.recyclerViewDialogTitleList?.adapter = adapter
    }

    /**
     * Copies the caller's list rather than keeping it, so later changes to that list show only
     * after another setData call.
     */
    fun setData(attributePojos: List<CartProduct>) {
        this.attributePojos.clear()
        this.attributePojos.addAll(attributePojos)
        // With more than three items the list gets a fixed height of 500 (layout params are in
        // pixels) so it scrolls inside the panel; for example, five products give a 500-tall list,
        // while three or fewer keep the height from the layout.
        if (attributePojos.size > 3) {
            val params = viewHolder?.recyclerViewDialogTitleList?.layoutParams
            params?.height = 500
            viewHolder?.recyclerViewDialogTitleList?.layoutParams = params
        }
        adapter!!.notifyDataSetChanged()
    }


    /**
     * Only stored here: rows read it each time a delete fires, so setting it after setData still
     * takes effect.
     */
    fun setOnClick(data: OnClickInterfaceObject<CartProduct>) {
        clickInterfaceObject = data
    }

    fun setTitle(title: String){
        viewHolder!!.txtTitle.text = title
    }

    /**
     * Holds the three child views of the inflated panel; it wraps the whole panel, not a list row.
     */
    class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        var txtTitle: TextViewBrandon = containerView.findViewById(R.id.txt_title)
        var dangerousText: TextViewBrandon = containerView.findViewById(R.id.dangerousText)
        var recyclerViewDialogTitleList: RecyclerView = containerView.findViewById(R.id.recycler_view_dialog_title_list)
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {


        private var textViewContent: TextViewDangerousContent<CartProduct>? = null


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            textViewContent = TextViewDangerousContent(parent.context)
            return textViewContent!!.viewHolder!!
        }

        /**
         * Points the row content at this holder before binding, then sends the row's delete
         * callback to the click listener with that row's product; with no listener set, the tap
         * does nothing.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            textViewContent?.viewHolder = holder as TextViewDangerousContent<CartProduct>.ViewHolder?
            textViewContent?.bindItems(attributePojos[position], position, object : DangerousProductAdapter.DangerousProductClickListener {
                override fun onDangerousProductDelete(cartProduct: CartProduct, position: Int) {
                    clickInterfaceObject?.dataClicked(cartProduct)
                }
            })
        }

        override fun getItemCount(): Int {
            return attributePojos.size
        }
    }
}
