/*
 * Shows a bottom sheet that lists order product types and reports the one the user picks. The
 * companion show() stores the list in static fields and then opens a new instance. That instance's
 * onCreateDialog inflates the layout, and initViews builds the adapter from the stored list, or
 * shows the empty view if there is none. A tap on an enabled row goes to the listener from
 * setListener, sends an analytics event and closes the sheet. Callers must set the listener on the
 * fragment that show() returns before the user taps.
 */
package com.belvarel.soco.myorder

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.model.AllStatusMyOrderFilterPojo
import com.belvarel.soco.model.OrderConfiguration.OrderType
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.view.ErrorView

class BottomSheetProductType : BottomSheetDialogFragment() {
    /**
     * Set in onAttach, which runs before onCreateDialog, so initViews can safely read it.
     */
    private lateinit var ctx: Context
    private var productTypeAdapter: BottomSheetProductTypeAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorView: ErrorView
    private lateinit var viewModel: MyShoppingViewModel
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var clickListener: ClickListener? = null
    private lateinit var orderTextView: TextView


    private fun initViews(view: View) {
        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        view.findViewById<ImageView>(R.id.closeView).setOnClickListener {
            dialog?.dismiss()
        }
        recyclerView = view.findViewById(R.id.recyclerView)
        errorView = view.findViewById(R.id.errorView)
        orderTextView = view.findViewById(R.id.orderTextView)
        orderTextView.text = ctx.resources.getString(R.string.product_type)
        // A null or empty list hides the RecyclerView and shows the empty state instead of the
        // rows.
        if (productTypeList != null && productTypeList!!.size > 0) {
            // If the fragment has no context, no adapter is made and no error view is shown
            // either, so the sheet stays blank.
            context?.let {
                productTypeAdapter =
                    BottomSheetProductTypeAdapter(object :
                        BottomSheetProductTypeAdapter.ProductTypeListener {
                        override fun onProductTypeClicked(event: OrderType) {
                            // The listener is called before the name check, so it gets every
                            // enabled tap even when the name is null.
                            clickListener?.onClickProductType(event)
                            val orderType = event.name
                            // The analytics event needs a non-null name, so a type without a name
                            // is reported to the listener but not tracked.
                            if (orderType != null) {
                                MixPanelEvent.SetUserAttributes.sendPillsFilterSelectedOrderData(
                                    resources.getString(
                                        R.string.product_type_small
                                    ), orderType
                                )
                            }
                            dialog?.dismiss()
                        }

                    })
                // The adapter gets the static list itself, not a copy.
                productTypeAdapter?.addAll(productTypeList!!)
                recyclerView.adapter = productTypeAdapter
                recyclerView.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
            }


        } else {
            showError()
        }
    }

    private fun showError() {
        recyclerView.visibility = View.GONE
        errorView.showEmptyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // BottomSheetDialogFragment creates a BottomSheetDialog, so this cast holds and lets the
        // content be set on it directly.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val contentView = View.inflate(context, R.layout.layout_my_order_filter_bottomsheet, null)
        initViews(contentView)
        dialog.setContentView(contentView)

        // The content view has a parent only after setContentView. That parent is the sheet
        // container whose behavior controls expansion.
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully expanded so the whole list shows without dragging. The behavior
        // stays null until onCreateDialog has run.
        mBehavior?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun setListener(listener: ClickListener) {
        this.clickListener = listener
    }

    companion object {

        // Data handed over from show() to the fragment instance it creates
        private var supportData: AllStatusMyOrderFilterPojo? = null
        /**
         * Shared by every instance. Each show() call replaces it, so a sheet built later reads the
         * most recent list.
         */
        private var productTypeList: ArrayList<OrderType>? = null
        fun show(
            context: Context,
            supportData: AllStatusMyOrderFilterPojo,
            productTypeList: ArrayList<OrderType>
        ): BottomSheetProductType {
            this.supportData = supportData
            this.productTypeList = productTypeList
            val fragment =
                BottomSheetProductType()
            // The context must be an AppCompatActivity, or this cast throws ClassCastException.
            val fragmentManager = (context as AppCompatActivity).supportFragmentManager
            fragment.show(fragmentManager, "PRODUCT_TYPE")
            return fragment
        }
    }

    interface ClickListener {
        fun onClickProductType(event: OrderType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
