/*
 * Builds a flash-sale section from flash_root_product: a horizontal product list, a banner image
 * and text that can each be hidden, and an optional row of sale times. init inflates the layout,
 * gives the product list a horizontal layout manager and then binds the holder. The visibility
 * setters work through that holder, while setTimeRecyclerView looks its views up on each call and
 * installs a new SaleTimeAdapter whenever there is data to show.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.ui.shop.adapter.SaleTimeAdapter

class RootSaleCustomLayout : FrameLayout {
    lateinit var viewHolder: ViewHolder
    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.flash_root_product, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val horizontalLayout = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_flash_sale_content).layoutManager = horizontalLayout
        // Created after inflation so both holder lookups find their views; the two visibility
        // setters below depend on it being set.
        viewHolder = ViewHolder(this)

    }

    /**
     * Caches the banner text and image views; being inner, it also keeps a reference to the
     * enclosing layout.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvFalshSalesTextview: TextView = view.findViewById(R.id.tvFalshSalesTextview)
        val tvFalshSales: ImageView = view.findViewById(R.id.tvFalshSales)
    }

    /**
     * true shows the image, and false uses GONE so it takes no space in the layout rather than
     * just being invisible.
     */
    fun setFlashSaleImageView(isVisible : Boolean){

       if(!(isVisible)) {
          viewHolder.tvFalshSales.visibility = View.GONE
       }
       else {
          viewHolder.tvFalshSales.visibility = View.VISIBLE
      }
    }
     
    /**
     * Same rule as the image setter, applied to the banner text.
     */
    fun setFlashSaleTextView(isVisible : Boolean) {

      if(!(isVisible))
          viewHolder.tvFalshSalesTextview.visibility = View.GONE
      else
          viewHolder.tvFalshSalesTextview.visibility = View.VISIBLE
    }

    /**
     * A null or empty list hides the whole timing row. Otherwise the row is shown, and a fresh
     * adapter built from dataList and isalive replaces any earlier one. Example: an empty
     * ArrayList takes the else branch just as null does.
     */
    fun setTimeRecyclerView(dataList : ArrayList<FlashSalePojo>?,isalive : Boolean) {

        if(!dataList.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.sale_timing_layout).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.sale_time_recycler_view).adapter =  SaleTimeAdapter(dataList,isalive)
        }
        else
            findViewById<LinearLayout>(R.id.sale_timing_layout).visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        init(context)
    }
}
