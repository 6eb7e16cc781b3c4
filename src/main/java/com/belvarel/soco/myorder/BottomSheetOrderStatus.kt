/*
 * Shows a bottom sheet of order statuses to filter by, with the current filter ticked. show()
 * stores the filter data in the companion object and adds the fragment under the tag
 * "ORDER_STATUS". onAttach keeps the context, then onCreateDialog inflates the layout. initViews
 * builds SortEvent rows from one of two string arrays, chosen by country, and hands them to the
 * inner Adapter. onStart expands the sheet. A tap on a row calls the ClickListener, sends an
 * analytics event and dismisses the sheet. The listener has to be set through setListener on the
 * instance that show() returns.
 */
package com.belvarel.soco.myorder

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AllStatusMyOrderFilterPojo
import com.belvarel.soco.model.eventbus.SortEvent
import com.belvarel.soco.moengage.MixPanelEvent

@Suppress("DEPRECATION")
class BottomSheetOrderStatus : BottomSheetDialogFragment() {
    /**
     * Stays null until setListener is called; a tap then still logs and dismisses, but nobody is
     * told.
     */
    private var clickListener: ClickListener? = null
    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set in onAttach, which runs before onCreateDialog reads it in initViews.
     */
    private lateinit var ctx: Context
    private lateinit var recyclerView: RecyclerView
    private lateinit var orderTextView: TextView
    /**
     * Filled by initViews, which appends to it and never clears it.
     */
    private var sorting: ArrayList<SortEvent> = ArrayList()

    private fun initViews(view: View) {

        val imgCross: ImageView = view.findViewById(R.id.cross)
        imgCross.setOnClickListener {

            dialog?.dismiss()
        }
        recyclerView = view.findViewById(R.id.recyclerView)
        orderTextView = view.findViewById(R.id.orderTextView)
        orderTextView.setText(ctx.resources.getString(R.string.order_status_))
        // Both arrays are loaded, but only one is used: the VN array when the country check
        // passes, the other array otherwise.
        val data = resources.getStringArray(R.array.all_status_array)
        val dataVn = resources.getStringArray(R.array.all_status_array_VN)
        if (BaseApplication.prefHelper.isCountryVN()) {
            // Each label becomes one SortEvent whose second argument is true only when the label
            // equals the active status. If supportData is null, the safe calls skip the
            // assignment, active stays null, and every row is built with false.
            for (datum in dataVn) {
                // With no active status yet, fall back to "all status"
                if (supportData?.active.isNullOrEmpty()) {
                    supportData?.active =
                        context?.resources?.getString(R.string.all_status)!!
                }
                sorting.add(
                    SortEvent(
                        datum,
                        if (supportData?.active.isNullOrEmpty()) false else datum == supportData?.active,
                        true
                    )

                )
            }
        } else {
            // Same build as the VN branch. For example, with active empty on entry, the first pass
            // sets it to the all_status string, and only the label equal to that string is created
            // ticked.
            for (datum in data) {
                if (supportData?.active.isNullOrEmpty()) {
                    supportData?.active =
                        context?.resources?.getString(R.string.all_status)!!
                }
                sorting.add(
                    SortEvent(
                        datum,
                        if (supportData?.active.isNullOrEmpty()) false else datum == supportData?.active,
                        true
                    )

                )
            }
        }
        // Builds the adapter only if a context is still present; list() copies the entries into
        // the adapter's own list before the redraw.
        context?.let {
            val adapter = Adapter(it)
            recyclerView.adapter = adapter
            adapter.list(sorting)
            adapter.notifyAdapter()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set here, before onCreateDialog builds the dialog, for it to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view: View = View.inflate(context, R.layout.layout_my_order_filter_bottomsheet, null)
        initViews(view)
        dialog.setContentView(view)
        // Runs after setContentView, because only then is the view's parent the sheet container
        // that BottomSheetBehavior.from needs.
        mBehavior = BottomSheetBehavior.from(view.parent as View)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Expanding in onStart opens the sheet at full height instead of its peek height.
        if (mBehavior != null) {
            mBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun setListener(listener: ClickListener) {
        clickListener = listener
    }

    companion object {
        /**
         * Held in the companion object, so every instance shares it; each show() call replaces it,
         * and initViews may overwrite its active field.
         */
        private var supportData: AllStatusMyOrderFilterPojo? = null
        /**
         * The context must be an AppCompatActivity, otherwise the cast throws ClassCastException.
         */
        fun show(context: Context, supportData: AllStatusMyOrderFilterPojo): BottomSheetOrderStatus {
            Companion.supportData = supportData
            val dialog = BottomSheetOrderStatus()
            val activity = context as AppCompatActivity
            dialog.show(activity.supportFragmentManager, "ORDER_STATUS")
            return dialog
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ClickListener {
        fun onClickOrderStatus(sortEvent: SortEvent)
    }

    /**
     * An inner class so that taps can reach the fragment's clickListener, dialog and getString.
     */
    inner class Adapter(val context: Context) : RecyclerView.Adapter<Holder>() {
        private var list = arrayListOf<SortEvent>()
        override fun getItemCount() = list.size
        /**
         * Appends to the entries already held rather than replacing them.
         */
        fun list(sortArray: ArrayList<SortEvent>) {
            list.addAll(sortArray)
        }

        fun notifyAdapter() {
            this.notifyDataSetChanged()
        }

        override fun onBindViewHolder(viewHolder: Holder, position: Int) {
            val sortEvent = list[position]
            viewHolder.text?.text = sortEvent.name ?: ""

            // Compared with == true so that a null action counts as unselected.
            if (sortEvent.action == true) {
                viewHolder.tick?.setImageResource(R.drawable.ic_radio_button)
            } else {
                viewHolder.tick?.setImageResource(R.drawable.ic_unselect_radio_button)
            }
            // The order of steps is: notify the listener with the tapped event, log the filter
            // name and status when a name exists, then close the sheet.
            viewHolder.itemView.setOnClickListener {

                clickListener?.onClickOrderStatus(sortEvent)
                sortEvent.name?.let { status ->
                    MixPanelEvent.SetUserAttributes.sendPillsFilterSelectedOrderData(
                        getString(R.string.order_status_text),
                        status
                    )
                }
                dialog?.dismiss()
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_my_order_filter_bottomsheet_adapter, viewGroup, false)
            return Holder(view)
        }
    }

    /**
     * The views are nullable because findViewById returns null when the inflated layout lacks that
     * id.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View? = view.findViewById(R.id.root)
        val text: TextView? = view.findViewById(R.id.text)
        val tick: ImageView? = view.findViewById(R.id.tick)

    }
}
