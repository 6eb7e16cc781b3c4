package com.belvarel.soco.moengage

import analytics.BranchEventBuilder
import com.belvarel.soco.base.BaseApplication
import io.branch.referral.util.BRANCH_STANDARD_EVENT

class EventTracker {

	companion object SetUserAttributes {

		/**
		 * Logs one Branch event for the cart, as ADD_PAYMENT_INFO on the payment screen and
		 * INITIATE_PURCHASE otherwise, with per-product fields joined into comma lists.
		 */
		fun initiatePurchageTrackingEventAndPaymentInfo(
			cartPojo: Cart?,
			address: String,
			shippingCost: String,
			grandTotal: String,
			isPaymentScreen: Boolean
		) {

			// Prepare Product List From Cart Items To Track
			val product_ids = StringBuilder()
			val product_names = StringBuilder()
			val product_urls = StringBuilder()
			val product_brand_names = StringBuilder()
			val product_quantity = StringBuilder()
			val product_categories_parent = StringBuilder()
			val product_categories_child = StringBuilder()
			val product_categories_grandChild = StringBuilder()
			val combination_names = StringBuilder("")
			if (cartPojo?.products!=null&& cartPojo.products.size>0){
				for (i in cartPojo.products.indices) {
					// Every entry ends with a comma, so ids 5 and 9 give "5,9,".
					product_ids.append("${cartPojo.products[i].id},")
					// A null detail or name appends "null," here, so each product still takes one
					// slot in this list.
					product_names.append(cartPojo.products[i].detail?.name + ",")
					product_brand_names.append(cartPojo.products[i].detail?.brand?.name + ",")
					product_urls.append(cartPojo.products[i].detail?.image?.url + ",")
					product_quantity.append("${cartPojo.products[i].quantity},")
					if (cartPojo.products[i].categories != null && !cartPojo.products[i].categories!!.isEmpty()) {
						product_categories_parent.append(
							cartPojo.products[i].categories?.get(0)?.name + ","
						)
						// Only products with a second category add to this list, so its entries
						// need not line up with Product_Id by position; the same holds for the
						// third category below.
						if (cartPojo.products[i].categories!!.size > 1) {
							product_categories_child.append(
								cartPojo.products[i].categories?.get(1)?.name + ","
							)
						}
						if (cartPojo.products[i].categories!!.size > 2) {
							product_categories_grandChild.append(
								cartPojo.products[i].categories?.get(2)?.name + ","
							)
						}
					}
					if(cartPojo.products[i].detail?.combination!=null){

						if(cartPojo.products[i].detail?.combination?.attributes!=null){

							// When a size is present, variant is reported ahead of shade; without
							// a size, shade is reported ahead of variant.
							if(cartPojo.products[i].detail?.combination?.attributes!!.size!=null){
								combination_names.append("Size")
								combination_names.append(" - ")
								combination_names.append(cartPojo.products[i].detail?.combination?.attributes!!.size!!.name)
								if(cartPojo.products[i].detail?.combination?.attributes!!.variant!=null){
									combination_names.append(", ")
									combination_names.append("Variant")
									combination_names.append(" - ")
									combination_names.append(cartPojo.products[i].detail?.combination?.attributes!!.variant!!.name)
								}else if(cartPojo.products[i].detail?.combination?.attributes!!.shade!=null){
									combination_names.append(", ")
									combination_names.append("Shade")
									combination_names.append(" - ")
									combination_names.append(cartPojo.products[i].detail?.combination?.attributes!!.shade!!.name)
								}

							}else{
								if(cartPojo.products[i].detail?.combination?.attributes!!.shade!=null){
									combination_names.append("Shade")
									combination_names.append(" - ")
									combination_names.append(cartPojo.products[i].detail?.combination?.attributes!!.shade!!.name)
								}else if(cartPojo.products[i].detail?.combination?.attributes!!.variant!=null){
									combination_names.append("Variant")
									combination_names.append(" - ")
									combination_names.append(cartPojo.products[i].detail?.combination?.attributes!!.variant!!.name)
								}
							}
						}

					}

				}
			}else{
				// With a null or empty cart, every product field is sent as an empty string.
				product_ids.append("")
				product_names.append("")
				product_urls.append("")
				product_brand_names.append("")
				product_quantity.append("")
				product_categories_parent.append("")
				product_categories_child.append("")
				product_categories_grandChild.append("")
			}

			//Can Be AddPaymentInfo Or InitiatePurchaseEvent
			val event=if (isPaymentScreen) BRANCH_STANDARD_EVENT.ADD_PAYMENT_INFO.toString() else BRANCH_STANDARD_EVENT.INITIATE_PURCHASE.toString()
			// With a null cart, Sub_Total and Soco_point_earned are sent as the text "null".
			val branchEventBuilder = BranchEventBuilder(event)
				.addCustomData("Sub_Total", cartPojo?.total_amount.toString() + "")
				.addCustomData("Amount_Of_Purchase", grandTotal.toString() + "")
				.addCustomData("shipping_cost", shippingCost.toString() + "")
				.addCustomData("Soco_point_earned", cartPojo?.beauty_points_earned.toString() + "")
				.addCustomData("Brand", product_brand_names.toString())
				.addCustomData("Currency", "IDR")
				.addCustomData("App_Version", "1.18.6")
				.addCustomData("Product_Name", product_names.toString())
				.addCustomData("Product_Id", product_ids.toString())
				.addCustomData("Url",product_urls.toString())
				.addCustomData("Quantity", product_quantity.toString())
				.addCustomData("Category_Parent", product_categories_parent.toString())
				.addCustomData("Category_Child", product_categories_child.toString())
				.addCustomData("Category_GrandChild", product_categories_grandChild.toString())
				.addCustomData("Combination_Name", combination_names.toString())
				.addCustomData("Address", address)
			// A UTM value that was never stored is sent as "-".
			branchEventBuilder.addCustomData(
				"utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
			)
				.addCustomData(
					"utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
				)
				.addCustomData(
					"utm_campaign",
					BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
				)
				.logEvent(BaseApplication.instance.applicationContext)
		}
	}

}
