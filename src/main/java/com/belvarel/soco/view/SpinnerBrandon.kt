/*
 * Builds a dropdown field from a read-only text input, a title row and a collapsible list whose
 * rows are drawn by StringAdapter from dataDropDown. setupDropDown must run before refresh or
 * setDataDropDown, because notifyDropDown force-unwraps the adapter it creates. Those two methods
 * change the list and then tell the adapter to redraw. A tapped row is passed through to the
 * listener from setOnClicked, which must be set by then. Tapping the title hides the list and
 * posts a TitleSpinnerPojo with this view's id on the default EventBus.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.StringAdapter
import com.belvarel.soco.model.eventbus.TitleSpinnerPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import org.greenrobot.eventbus.EventBus

class SpinnerBrandon<T> : FrameLayout {

    /**
     * This list is handed to StringAdapter in setupDropDown; refresh and setDataDropDown change it
     * and then notify the adapter.
     */
    private val dataDropDown: MutableList<T> =mutableListOf()

    private var stringAdapter: StringAdapter<T>? = null

    private var onClicked: OnClickInterfaceObject<T>? = null

    private var viewHolder: ViewHolder? = null

    val editTextSpinner: EditTextBrandon
        get() =  viewHolder!!.editTextSpinnerBrandon

    /**
     * Returns the live backing list typed as read-only, not a snapshot.
     */
    val data: List<T>
        get() = dataDropDown

    val inputLayoutSpiner : TextInputLayoutBrandon
    get() = viewHolder!!.textInputLayoutSpinnerBrandon

    /**
     * The context must be non-null; a null one fails before init runs.
     */
    constructor(context: Context?) : super(context!!) {
        init(context!!, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.spinner_brandon, this)
        // By default the view fills its parent's width and wraps its own height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)

        val array = context.obtainStyledAttributes(attrs, R.styleable.SpinnerBrandon)
        // Attribute index 1 of the SpinnerBrandon styleable is used as the hint
        val hint = array.getString(1)

        // The layout's own hint is kept when the attribute is absent.
        hint?.also {
            viewHolder!!.textInputLayoutSpinnerBrandon.hint =
                it
        }

        // The attribute array is released once the hint has been read.
        array.recycle()
    }

    fun refresh(brandData: List<T>?) {
        // refresh replaces the contents and setDataDropDown appends: with [a, b] present,
        // refresh([c]) gives [c] but setDataDropDown([c]) gives [a, b, c]; a null list throws in
        // both.
        dataDropDown.clear()
        dataDropDown.addAll(brandData!!)
        notifyDropDown()
    }

    fun setHint(hint: String?) {
        viewHolder!!.textInputLayoutSpinnerBrandon.hint = hint
    }

    fun setDataDropDown(dataDropDown: List<T>?) {
        this.dataDropDown.addAll(dataDropDown!!)
        notifyDropDown()
    }

    private fun notifyDropDown() {
        stringAdapter!!.notifyDataSetChanged()
    }

    fun setOnClicked(onClicked: OnClickInterfaceObject<T>?) {
        this.onClicked = onClicked
    }

    /**
     * The visibility change waits for an animation frame at least 100 ms later rather than
     * happening at once.
     */
    fun setShowDropDown(isOkay: Boolean) {
        if (isOkay) {
            viewHolder!!.linearDropDown.postOnAnimationDelayed(
                { viewHolder!!.linearDropDown.visibility = View.VISIBLE }, 100)
        } else {
            viewHolder!!.linearDropDown.postOnAnimationDelayed(
                { viewHolder!!.linearDropDown.visibility = View.GONE }, 100)
        }
    }

    /**
     * This fires the listener as if the item had been tapped; with no listener set it does
     * nothing.
     */
    fun setSelected(data: T) {
        onClicked?.dataClicked(data)
    }

    fun setupDropDown(titlePosition: String?) {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        viewHolder!!.txtBankTransfer.text = titlePosition
        // Collapses the list; the event carries this view's id so subscribers can tell which
        // spinner's title was tapped.
        viewHolder!!.txtBankTransfer.setOnClickListener {
            viewHolder!!.linearDropDown.postOnAnimationDelayed(
                { viewHolder!!.linearDropDown.visibility = View.GONE }, 100)

            // Broadcast that this spinner's title was tapped
            EventBus.getDefault().post(TitleSpinnerPojo(id))
        }

        stringAdapter = StringAdapter(dataDropDown)
        // The listener is read at tap time, so one set after setupDropDown is still used, but it
        // must be non-null by then.
        stringAdapter!!.setOnClicked(object :OnClickInterfaceObject<T>{
            override fun dataClicked(data: T) {
                onClicked!!.dataClicked(data)
            }

        })

        viewHolder!!.recyclerViewSelectBank.layoutManager = linearLayoutManager
        viewHolder!!.recyclerViewSelectBank.adapter = stringAdapter
    }

    inner class ViewHolder(itemView: View) {
        val textInputLayoutSpinnerBrandon: TextInputLayoutBrandon = itemView.findViewById(R.id.text_input_layout_spinner_brandon)

        val editTextSpinnerBrandon: EditTextBrandon = itemView.findViewById(R.id.edit_text_spinner_brandon)

        val txtBankTransfer: TextViewBrandon = itemView.findViewById(R.id.txt_bank_transfer)

        val recyclerViewSelectBank: RecyclerView = itemView.findViewById(R.id.recycler_view_select_bank)

        val linearDropDown: LinearLayout = itemView.findViewById(R.id.linear_drop_down)

        init {
            // With no key listener, the keyboard cannot edit the field, so its text changes only
            // from code.
            editTextSpinnerBrandon.keyListener = null
        }
    }
}
