/*
 * Lists OrderAt options handed to show; tapping one reports it to the listener, sends an analytics
 * attribute with its name and dismisses the sheet. The data is kept in companion-object fields
 * rather than fragment arguments, so all instances share it, the latest show call wins, and a
 * recreated fragment reads whatever those fields hold at that moment. A null or empty list shows
 * the error view's empty state instead. The lifecycle sets the order: onCreate tracks the screen,
 * onCreateDialog inflates and fills the list, and onStart expands the sheet.
 */
package com.belvarel.soco.myorder

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AllStatusMyOrderFilterPojo
import com.belvarel.soco.model.OrderConfiguration
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.view.ErrorView

class BottomSheetOrderAt : BottomSheetDialogFragment() {
    private lateinit var ctx: Context
    private var clickListener: ClickListener? = null
    private var mBehavior: BottomSheetBehavior<View?>? = null
    private var orderAtAdapter: BottomSheetOrderAtAdapter? = null
    private var viewModel: MyShoppingViewModel? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorView: ErrorView
    private lateinit var orderTextView: TextView

    interface ClickListener {
        fun onClickOrderAt(event: OrderConfiguration.OrderAt)
    }

    companion object {
        private var supportData: AllStatusMyOrderFilterPojo? = null
        private var orderAtList: ArrayList<OrderConfiguration.OrderAt>? = null
        fun show(
            context: Context,
            supportData: AllStatusMyOrderFilterPojo,
            orderAtList: ArrayList<OrderConfiguration.OrderAt>
        ): BottomSheetOrderAt {
            // These are stored before the fragment is created because initViews reads orderAtList
            // from here during onCreateDialog.
            this.supportData = supportData
            this.orderAtList = orderAtList
            val fragment = BottomSheetOrderAt()
            val manager: FragmentManager =
                (context as AppCompatActivity).supportFragmentManager
            fragment.show(manager, "ORDER_AT")
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Runs on every fragment creation, so a recreated sheet is tracked again.
        BaseApplication.screenTracker("OrderFilter")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        @SuppressLint("InflateParams")
        val view: View =
            View.inflate(context, R.layout.layout_my_order_filter_bottomsheet, null)
        // The views are found on the inflated view itself, so setup can come before
        // setContentView; only the parent lookup below needs setContentView first.
        initViews(view)
        dialog.setContentView(view)
        mBehavior = BottomSheetBehavior.from(view.parent as View)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun initViews(view: View) {
        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        // close button
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dialog?.dismiss()
        }
        recyclerView = view.findViewById(R.id.recyclerView)
        errorView = view.findViewById(R.id.errorView)
        orderTextView = view.findViewById(R.id.orderTextView)
        orderTextView.text = ctx.resources.getString(R.string.order_at)

        // A null list and an empty list both fall to showError.
        if (orderAtList?.isNotEmpty() == true) {
            // With no context, nothing is populated and no empty state is shown either.
            context?.let { context ->
                orderAtAdapter = BottomSheetOrderAtAdapter(object :
                    BottomSheetOrderAtAdapter.OrderAtListener {
                    override fun onOrderAtClicked(event: OrderConfiguration.OrderAt) {
                        // The listener is notified first, then analytics, then the dismiss, which
                        // runs even if no listener is set.
                        clickListener?.onClickOrderAt(event)
                        event.name?.let {
                            MixPanelEvent.SetUserAttributes.sendPillsFilterSelectedOrderData(
                                resources.getString(R.string.order_at_title),
                                event.name!!
                            )
                        }
                        dialog?.dismiss()
                    }

                })
                // The adapter receives every item from the shared list.
                orderAtAdapter?.addAll(orderAtList!!)
                recyclerView.adapter = orderAtAdapter
                recyclerView.layoutManager =
                    LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)

            }
        } else {
            showError()
        }
    }

    /**
     * Hides the list and asks the error view for its empty state; this sheet wires no retry.
     */
    private fun showError() {
        recyclerView.visibility = View.GONE
        errorView.showEmptyView()
    }

    /**
     * If no listener is set, a selection only sends analytics and dismisses.
     */
    fun setListener(listener: ClickListener) {
        clickListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
