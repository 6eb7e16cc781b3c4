/*
 * Lists the dangerous cart products passed to newInstance in a bottom sheet, with a delete action
 * for each item and a close button. newInstance stores the list in arguments, onCreate reads it
 * back, and onViewCreated binds it to a DangerousProductAdapter with this fragment as the click
 * listener. A delete tap only posts a CartEvent on the default EventBus. The local list shrinks
 * when updateListAdapter is called, and the sheet closes once that list is empty.
 */
package com.belvarel.soco.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.activity.ShippingActivity
import com.belvarel.soco.adapter.DangerousProductAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.cart.CartEvent
import com.belvarel.soco.model.cart.CartProduct
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

private const val ARG_PARAM1 = "param1"

class BottomSheetDangerousProducts : BottomSheetDialogFragment(),
    DangerousProductAdapter.DangerousProductClickListener {

    /**
     * These lazy lookups are first read in onViewCreated, once the fragment's view exists, and the
     * result found then is kept.
     */
    private val closeIV by lazy {
        view?.findViewById<ImageView>(R.id.close_iv)
    }

    private val dangerousText by lazy {
        view?.findViewById<TextView>(R.id.dangerous_text)
    }

    private val productRecycler by lazy {
        view?.findViewById<RecyclerView>(R.id.recycler_view_dialog_title_list)
    }

    private var dangerousProductList: ArrayList<CartProduct>? = null
    private var dangerousProductAdapter: DangerousProductAdapter? = null

    /**
     * Dismisses explicitly whenever the dialog is cancelled, for example by the back button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog);
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        BaseApplication.screenTracker("DangerousGoodsPopup")
        arguments?.let {
            dangerousProductList = it.getParcelableArrayList(ARG_PARAM1)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touches outside the sheet do not close it.
        dialog.setCanceledOnTouchOutside (false);
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.bottom_sheet_dangerous_products, container, false)
        return root
    }

    override fun onDangerousProductDelete(cartProduct: CartProduct, position: Int) {
        // The item is not removed here; the list changes when updateListAdapter is later called
        // with the same product.
        EventBus.getDefault().post(CartEvent(CartEvent.DELETE_DANGEROUS_PRODUCT,cartProduct))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dangerousText?.text = Html.fromHtml(context?.getString(R.string.dangerous_goods))
        closeIV?.setOnClickListener {
            val ctx = context
            // Closing has an effect only when the host is ShippingActivity, which is finished
            // along with the sheet; in any other host the tap does nothing.
            if (ctx is ShippingActivity) {
                ctx.finish()
                dismiss()
            }
        }
        dangerousProductAdapter = DangerousProductAdapter((dangerousProductList ?: emptyList()) as ArrayList<CartProduct>,this)
        productRecycler?.adapter = dangerousProductAdapter
    }

    /**
     * Removes the first element equal to cartProduct. If nothing is left, or the list was never
     * set, the sheet is dismissed; otherwise the adapter receives the shortened list.
     */
    fun updateListAdapter(cartProduct: CartProduct){
        dangerousProductList?.remove(cartProduct)
        if (dangerousProductList.isNullOrEmpty()) dismiss() else dangerousProductAdapter?.updateList(dangerousProductList!!)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(dangerousProducts: ArrayList<CartProduct>) =
            BottomSheetDangerousProducts().apply {
                // The list goes into arguments under ARG_PARAM1 so that onCreate can read it back.
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_PARAM1, dangerousProducts)
                }
            }
    }
}
