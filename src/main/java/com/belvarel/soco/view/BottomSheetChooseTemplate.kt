/*
 * Shows a bottom sheet of e-gift message templates taken from the shared listMessages and passes
 * the tapped message to a registered ClickListener. initViews reads listMessages once, while the
 * dialog is being created, so callers must set it before that point. show() returns the fragment
 * so setListener can be called on it. The listener is read only at tap time, so setting it after
 * show() still works. Tapping a row reports that row's message and dismisses the sheet. onCreate
 * also sends a screen-tracking event.
 */
package com.belvarel.soco.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.egift.EgiftTemplatePojo

class BottomSheetChooseTemplate : BottomSheetDialogFragment() {
    private lateinit var ctx: Context
    private var mBehavior: BottomSheetBehavior<*>? = null

    companion object {
        /**
         * Held in the companion, so every instance shares it and it outlives any one sheet. A null
         * or empty value leaves the list blank.
         */
        var listMessages: ArrayList<EgiftTemplatePojo>? = null

        /**
         * The context must be an AppCompatActivity, or the cast throws ClassCastException.
         */
        fun show(context: Context): BottomSheetChooseTemplate {
            val bottomSheetFragment = BottomSheetChooseTemplate()
            bottomSheetFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "ChooseTemplate"
            )
            return bottomSheetFragment
        }
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var imageClose: ImageView
    /**
     * Assigned only in initViews, so reading it before onCreateDialog has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: Adapter

    /**
     * While this is null, tapping a row only dismisses the sheet.
     */
    private var clickListener: ClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Runs on every onCreate, including when the fragment is recreated.
        BaseApplication.screenTracker("EGiftCardMessageTemplate")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view: View = View.inflate(
            context,
            R.layout.layout_bottomsheet_choose_template,
            null
        )

        initViews(view)

        dialog.setContentView(view)
        // The sheet container around the inflated view carries the behavior, which onStart uses to
        // expand the sheet.
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerview_templates)
        imageClose = view.findViewById(R.id.image_close)

        imageClose.setOnClickListener { dialog?.dismiss() }

        context?.let {
            adapter = Adapter(it)
            recyclerView.layoutManager = LinearLayoutManager(
                ctx,
                LinearLayoutManager.VERTICAL,
                false
            )
            recyclerView.adapter = adapter

            // The adapter gets a one-time copy of the templates, so later changes to listMessages
            // do not reach a sheet that is already open.
            if (listMessages != null && listMessages!!.isNotEmpty()) {
                adapter.list(listMessages!!)
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun setListener(listener: ClickListener) {
        clickListener = listener
    }

    interface ClickListener {
        fun onClickOrderStatus(message: String?)
    }

    /**
     *  ADAPTER
     */
    inner class Adapter(val context: Context) : RecyclerView.Adapter<Holder>() {

        /**
         * list() appends to this list, so calling it twice shows every template twice.
         */
        private var listTemplates: ArrayList<EgiftTemplatePojo> = ArrayList()

        override fun getItemCount(): Int = listTemplates.size

        fun list(templateList: ArrayList<EgiftTemplatePojo>) {
            listTemplates.addAll(templateList)
        }

        /**
         * Only the last row hides its divider, and INVISIBLE keeps the divider's space. With 3
         * templates, position 2 hides it and positions 0 and 1 show it.
         */
        override fun onBindViewHolder(viewHolder: Holder, position: Int) {
            val pojo = listTemplates[position]

            if (position == (listTemplates.size - 1)) {
                viewHolder.viewLine?.visibility = View.INVISIBLE
            } else {
                viewHolder.viewLine?.visibility = View.VISIBLE
            }

            viewHolder.textTemplate?.text = pojo.message
            // lineCount is only valid after layout, so the check is posted to run later. A
            // one-line message hides the spacer and a longer one shows it. Both branches set
            // visibility because holders are recycled between rows.
            viewHolder.textTemplate?.post {
                if (viewHolder.textTemplate.lineCount == 1) {
                    viewHolder.viewSpace?.visibility = View.GONE
                } else {
                    viewHolder.viewSpace?.visibility = View.VISIBLE
                }
            }

            // The lambda captures this row's pojo, so a tap reports the message the row currently
            // shows.
            viewHolder.itemView.setOnClickListener {
                clickListener?.onClickOrderStatus(pojo.message)
                dialog?.dismiss()
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
            return Holder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_template_view, viewGroup, false)
            )
        }
    }

    /**
     *  HOLDER
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val imageTempIcon = view.findViewById<ImageView>(R.id.image_temp_icon)
        val textTemplate = view.findViewById<TextView>(R.id.text_template)
        /**
         * These two views are nullable, and the adapter reaches them only through safe calls.
         */
        val viewLine: View? = view.findViewById(R.id.viewLine)
        val viewSpace: View? = view.findViewById(R.id.viewSpace)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
