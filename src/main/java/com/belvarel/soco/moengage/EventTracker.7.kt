package com.belvarel.soco.moengage

import android.util.Log
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse

class EventTracker {
    companion object SetUserAttributes {

        /**
         * Builds a single ORDER_STATUS event that summarises the whole order as comma-joined
         * strings.
         */
        fun setOrderStatusEvent(orderPojo: BankTransferResponse?, cartPojo: Cart) {
            val mCategoryParent = StringBuilder()
            val mCategoryChild = StringBuilder()
            val mCategoryGrandChild = StringBuilder()
            val mCombinationName = StringBuilder()
            val mProductName = StringBuilder()
            val mProductId = StringBuilder()
            mCombinationName.append("")
            val mQuantity = StringBuilder()
            val mBrands = StringBuilder()

            // Category strings come from the cart, while product, brand and quantity strings come
            // from the order. The two loops run independently of each other.
            if (cartPojo.products != null && cartPojo.products.size > 0) {

                for (i in 0 until cartPojo.products.size) {
                    // Category levels are positional: index 0 goes to parent, 1 to child and 2 to
                    // grandchild. Deeper levels are never sent. For example, [Skincare, Face,
                    // Serum] and [Makeup] give parent "Skincare, Makeup", child "Face, " and
                    // grandchild "Serum, ".
                    if (cartPojo.products[i].categories != null && !cartPojo.products[i].categories!!.isEmpty()) {
                        // A product with no categories adds nothing, but the separator rule still
                        // uses its position in the whole cart list, so a string can end with ", "
                        // when the last product lacks that category level.
                        if (i < cartPojo.products.size - 1) {
                            // A null category name is concatenated as the text "null", not
                            // skipped.
                            mCategoryParent.append(cartPojo.products[i].categories?.get(0)?.name + ", ")
                        } else {
                            mCategoryParent.append(cartPojo.products[i].categories?.get(0)?.name + "")
                        }
                        if (cartPojo.products[i].categories!!.size > 1) {
                            if (i < cartPojo.products.size - 1) {
                                mCategoryChild.append(cartPojo.products[i].categories?.get(1)?.name + ", ")
                            } else {
                                mCategoryChild.append(cartPojo.products[i].categories?.get(1)?.name + "")
                            }
                        }
                        if (cartPojo.products[i].categories!!.size > 2) {
                            if (i < cartPojo.products.size - 1) {
                                mCategoryGrandChild.append(cartPojo.products[i].categories?.get(2)?.name + ", ")
                            } else {
                                mCategoryGrandChild.append(cartPojo.products[i].categories?.get(2)?.name + "")
                            }
                        }
                    }
                }
            } else {
                // An empty or null cart leaves the category strings empty, so those attributes are
                // still sent as empty strings.
                mCategoryParent.append("")
                mCategoryChild.append("")
                mCategoryGrandChild.append("")
            }
            if (orderPojo?.products != null && orderPojo.products.size > 0) {
                for (i in 0 until orderPojo.products.size) {

                    if (i < orderPojo.products.size - 1) {
                        // Ids are joined in order, so ids 5 and 9 give "5, 9". A null id becomes
                        // "null".
                        mProductId.append(orderPojo.products[i]?.id.toString() + ", ")
                        mProductName.append(orderPojo.products[i]?.name + ", ")
                        mBrands.append(orderPojo.products[i]?.brand?.name + ", ")
                        mQuantity.append(orderPojo.products[i]?.quantity.toString() + ", ")
                    } else {
                        mProductId.append(orderPojo.products[i]?.id.toString())
                        mProductName.append(orderPojo.products[i]?.name + "")
                        mBrands.append(orderPojo.products[i]?.brand?.name + "")
                        mQuantity.append(orderPojo.products[i]?.quantity.toString() + ", ")
                    }

                    // Size takes precedence. With a size, a variant is chosen over a shade.
                    // Without a size, a shade is chosen over a variant. A combination with none of
                    // these adds nothing.
                    if (orderPojo.products[i]?.combination?.size != null) {
                        mCombinationName.append("Size")
                        mCombinationName.append(" - ")
                        mCombinationName.append(orderPojo.products[i]?.combination?.size?.name + ", ")
                        if (orderPojo.products[i]?.combination?.variant != null) {
                            mCombinationName.append(", ")
                            mCombinationName.append("Variant")
                            mCombinationName.append(" - ")
                            mCombinationName.append(orderPojo.products[i]?.combination?.variant?.name + ", ")
                        } else if (orderPojo.products[i]?.combination?.shade != null) {
                            mCombinationName.append(", ")
                            mCombinationName.append("Shade")
                            mCombinationName.append(" - ")
                            mCombinationName.append(orderPojo.products[i]?.combination?.shade?.name + ", ")
                        }
                    }
                    else if (orderPojo.products[i]?.combination?.shade != null) {
                        mCombinationName.append("Shade")
                        mCombinationName.append(" - ")
                        mCombinationName.append(orderPojo.products[i]?.combination?.shade?.name + ", ")
                    }
                    else if (orderPojo.products[i]?.combination?.variant != null) {
                        mCombinationName.append("Variant")
                        mCombinationName.append(" - ")
                        mCombinationName.append(orderPojo.products[i]?.combination?.variant?.name + ", ")
                    }
                }
            } else {
                mProductName.append("")
                mBrands.append("")
                mProductId.append("")
                mQuantity.append("")
            }

            // When orderPojo is null, all user and order fields are passed as null, and
            // Amount_Of_Purchase falls back to 0.
            val properties = Properties()
                .b("User_Name", orderPojo?.user?.user_name)
                .b("Email_Id", orderPojo?.user?.email)
                .b("User_Id", orderPojo?.user?.id)
                .b("Order_History_Date", Utils.timeStampToDateAndTime(orderPojo?.created_at))
                .b("Order_Status", orderPojo?.state?.name)
                .b("Payment_Method", orderPojo?.payment_method?.name)
                .b("App_Version", "1.18.6")
                .b("Order_Id", orderPojo?._id)
                .b("Amount_Of_Purchase", orderPojo?.total_paid ?: 0)
                .b("Quantity", calculateQty(mQuantity.toString()))
                .b("Brand", mBrands.toString())
                .b("Product_Name", mProductName.toString())
                .b("Product_Id", mProductId.toString())
                .b("Category_Parent", mCategoryParent.toString())
                .b("Category_Child", mCategoryChild.toString())
                .b("Category_GrandChild", mCategoryGrandChild.toString())
                .b("Combination_Name", mCombinationName.toString())
                .b("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .b("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .b("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
            Log.e("Event tracker", "order status " +properties.toString())
            MoEAnalyticsHelper.a.z(BaseApplication.instance, "ORDER_STATUS", properties)
        }

    }

}
