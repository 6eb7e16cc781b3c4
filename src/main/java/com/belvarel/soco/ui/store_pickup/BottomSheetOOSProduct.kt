/*
 * Lists the cart products that are not available at a chosen store. `newInstance` places the list
 * in the fragment arguments, and `onCreate` reads it back. `onViewCreated` builds the message with
 * the store name in bold and binds the list to the adapter. The per-item delete and the delete-all
 * button do not change the list; they post `CartEvent`s on the default EventBus. The host then
 * calls `updateListAdapter` for each removed product, and that method dismisses the sheet once
 * nothing remains.
 */
package com.belvarel.soco.ui.store_pickup

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.cart.CartEvent
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.ui.store_pickup.adapters.OOSProductAdapter
import org.greenrobot.eventbus.EventBus

/**
 * Bundle key under which the product list travels in the arguments.
 */
private const val ARG_PARAM1 = "param1"


class BottomSheetOOSProduct : BottomSheetDialogFragment(), OOSProductAdapter.ClickListener {
    /**
     * Read from the arguments in onCreate and shrunk by updateListAdapter.
     */
    private var productNotAvailableList: ArrayList<CartProduct>? = null
    /**
     * Only read in onViewCreated, so setStoreName must be called before the view is created for
     * the message to appear.
     */
    private var storeName:String?=null
    /**
     * First accessed in onViewCreated, where view is set; the result is then cached.
     */
    private val closeIV by lazy { view?.findViewById<ImageView>(R.id.close_iv) }
    private val vnBtnDelete by lazy { view?.findViewById<TextView>(R.id.vn_btn_delete) }
    private val tvStoreMsgOos by lazy { view?.findViewById<TextView>(R.id.tv_store_msg_oos) }
    private val productRecycler: RecyclerView? by lazy { view?.findViewById(R.id.product_not_available_recycler) }
    private var oosProductAdapter: OOSProductAdapter? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        BaseApplication.screenTracker("ProductNotAvailableInStore")
        arguments?.let {
            productNotAvailableList = it.getParcelableArrayList(ARG_PARAM1)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside touches do not close the sheet; it closes through the close icon, a cancel, or
        // an emptied list.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_product_oos, container, false)
    }

    override fun onDelete(cartProduct: CartProduct, position: Int) {
        // Only announces the deletion; the row stays until the host calls updateListAdapter.
        EventBus.getDefault().post(CartEvent(CartEvent.DELETE_OOS_PRODUCT, cartProduct))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeIV?.setOnClickListener {
            dismiss()
        }
        if(storeName?.isNullOrEmpty() == false ){
            val productNotAvailableStore = view.context.resources.getString(R.string.product_not_available_store)
            val productNotAvailableRemove = view.context.resources.getString(R.string.remove_from_cart)
            // The text is the store sentence, a space, the name, " .", two spaces, and then the
            // removal hint.
            val msgText = "$productNotAvailableStore ${this.storeName}"+" ."+"  "+productNotAvailableRemove
            val ss1 = SpannableString(msgText)
            // Bold the store name inside the message
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The span starts one past the first string to skip the space. For example, "Not
            // available at" has 16 characters and "Mall" has 4, so characters 17 through 20 are
            // bolded.
            ss1.setSpan(boldSpan,productNotAvailableStore.length + 1, productNotAvailableStore.length + 1 +(storeName?.length ?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvStoreMsgOos?.text = ss1
        }
        // Falls back to an empty list if the arguments carried none.
        oosProductAdapter = OOSProductAdapter(productNotAvailableList ?: ArrayList(), this)
        productRecycler?.adapter = oosProductAdapter
        // The delete-all button appears only when the stored country is VN.
        if (BaseApplication.prefHelper.isCountryVN()) {
            vnBtnDelete?.visibility = View.VISIBLE
        } else {
            vnBtnDelete?.visibility = View.GONE
        }

        vnBtnDelete?.setOnClickListener {
            deleteAllProduct()
        }

    }

    private fun deleteAllProduct() {
        // A null product stands for every listed product.
        EventBus.getDefault().post(CartEvent(CartEvent.DELETE_ALL_OOS_PRODUCT_VN, null))
    }

    companion object {

        /**
         * Arguments are kept by the FragmentManager, so the list is restored when the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(mProductNotAvailableList: ArrayList<CartProduct>) =
                BottomSheetOOSProduct().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(ARG_PARAM1, mProductNotAvailableList)
                    }
                }
    }
    fun setStoreName(name:String?){
        storeName  =name
    }
    /**
     * Removes the first element equal to cartProduct. A null or emptied list dismisses the sheet;
     * otherwise the remaining items go to the adapter.
     */
    fun updateListAdapter(cartProduct: CartProduct){
        productNotAvailableList?.remove(cartProduct)
        if(productNotAvailableList.isNullOrEmpty()){
            dismiss()
        }else{
            // The list is non-null here because the check above excluded null.
            oosProductAdapter?.updateList(productNotAvailableList!!)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
