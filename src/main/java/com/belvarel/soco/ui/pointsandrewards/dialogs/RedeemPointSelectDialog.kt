/*
 * Shows a dialog listing PointsSelectEvent items in a RecyclerView. newInstance stores the list in
 * the arguments under DATA_POJO. onCreate copies it into data, and onViewCreated passes it to a
 * new RedeemPointsAdapter, so the list can only reach the screen through the arguments bundle.
 */
package com.belvarel.soco.ui.pointsandrewards.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.PointsSelectEvent
import com.belvarel.soco.ui.pointsandrewards.adapter.RedeemPointsAdapter

class RedeemPointSelectDialog : DialogFragment() {

    private var ctx: Context? = null
    /**
     * Starts empty and stays empty when the dialog has no arguments at all, so in that case the
     * recycler view shows nothing.
     */
    private var data = ArrayList<PointsSelectEvent>()
    private lateinit var pointsAdapter:RedeemPointsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            if (args.containsKey(DATA_POJO)) {
                data = args.getParcelableArrayList(DATA_POJO)!!
            } else {
                // If arguments exist but lack the list key, the dialog closes instead of showing
                // an empty list.
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_redeem_point_select_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is created each time the view is built and is filled only after it is
        // attached, so a recreated view shows the whole list again.
        pointsAdapter = RedeemPointsAdapter()
        requireView().findViewById<RecyclerView>(R.id.points_recycler_view).adapter = pointsAdapter
        pointsAdapter.addAll(data)
    }

    companion object {
        const val DATA_POJO = "DATA_POJO"
        /**
         * Puts the list in the arguments so it survives fragment recreation and is read back in
         * onCreate.
         */
        fun newInstance(data: ArrayList<PointsSelectEvent>): RedeemPointSelectDialog {
            val dialog = RedeemPointSelectDialog()
            val args = Bundle()
            args.putParcelableArrayList(DATA_POJO, data)
            dialog.arguments = args
            return dialog
        }
    }
}
