/*
 * When the package-received bottom sheet's button is pressed, the sheet is dismissed and
 * hitConfirmAPiOfPackage is called with the activity's orderDetail, the same step the freebies
 * listener takes.
 */
package com.belvarel.soco.ui.myshopping.orderDetail

import com.belvarel.soco.myorder.BottomSheetPackageReceivedPopUp

class OrderDetailActivityPackageReceivedClickListener(private val activity: OrderDetailActivity) : BottomSheetPackageReceivedPopUp.ClickListener {
    override fun onClickButton(dialog: BottomSheetPackageReceivedPopUp) {
        dialog.dismiss()
        activity.hitConfirmAPiOfPackage(activity.orderDetail)
    }

}
