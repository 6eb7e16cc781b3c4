/*
 * When the freebies bottom sheet reports a selection, it is dismissed and the owning activity's
 * hitConfirmAPiOfPackage is called with that activity's orderDetail.
 */
package com.belvarel.soco.ui.myshopping.orderDetail

import com.belvarel.soco.myorder.BottomSheetFreebiesPopUp

class OrderDetailActivityFreebiesClickListener(private val activity: OrderDetailActivity) : BottomSheetFreebiesPopUp.ClickListener {

    override fun onSelect(dialog: BottomSheetFreebiesPopUp) {
        dialog.dismiss()
        activity.hitConfirmAPiOfPackage(activity.orderDetail)
    }
}
