package com.belvarel.soco.moengage

import android.os.Bundle
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import branch.BranchEventBuilder
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency
import java.util.HashMap

class EventTracker {

    companion object SetUserAttributes  {

              /**
               * Sends one purchase to MoEngage, Branch, the application logger and Firebase, in
               * that order. A null cart sends nothing. An exception thrown by an earlier send
               * stops all later ones.
               */
              fun purchaseTrackEvent(cartPojo: Cart?, totalAmount: String?, orderId: String?, paymentName: String?) {
                  if (cartPojo == null) return
                  val productId = StringBuilder()
                  val productName = StringBuilder()
                  val url = StringBuilder()
                  val brand = StringBuilder()
                  val quantity = StringBuilder()
                  val catParent = StringBuilder()
                  val catChild = StringBuilder()
                  val catGrand = StringBuilder()
                  val comName = StringBuilder("")
                  val sku = StringBuilder("")
                  val quantityS = HashMap<String, String>()
                  var items = ArrayList<Bundle>()
                  // Null and empty voucher codes are both sent as "", so the services never see a
                  // null code.
                  val voucherCode = if (cartPojo.voucherCode.isNullOrEmpty()) "" else {
                      cartPojo.voucherCode
                  }
                  if (cartPojo.products != null && cartPojo.products!!.size > 0) {
                      for (i in 0 until cartPojo.products!!.size) {
                          val itemGa = Bundle()
                          // Every product except the last gets a separator after it, so the joined
                          // strings have no trailing comma. For ids 12 and 34, productId becomes
                          // "12, 34". The sku list uses "," with no space, so two tracker names A
                          // and B give "A,B".
                          if (i < cartPojo.products!!.size - 1){
                              productId.append(cartPojo.products!![i].id.toString() + ", ")
                              productName.append(cartPojo.products!![i].detail?.name + ", ")
                              brand.append(cartPojo.products!![i].detail?.brand?.name + ", ")
                              url.append(cartPojo.products!![i].url_sociolla.toString() + ", ")
                              quantity.append(cartPojo.products!![i].quantity.toString() + ", ")
                              sku.append((cartPojo.products!![i].detail?.combination?.tracker_combination_name ?: "") + ",")

                              itemGa.putString("item_id",cartPojo.products!![i].id.toString())
                              itemGa.putString("item_brand",cartPojo.products!![i].detail?.brand?.name)
                              itemGa.putString("item_name",cartPojo.products!![i].detail?.name)
                              itemGa.putInt("quantity",cartPojo.products!![i].quantity ?: 0)
                          }else{
                              productId.append(cartPojo.products!![i].id.toString())
                              productName.append(cartPojo.products!![i].detail?.name)
                              brand.append(cartPojo.products!![i].detail?.brand?.name)
                              url.append(cartPojo.products!![i].url_sociolla)
                              quantity.append(cartPojo.products!![i].quantity.toString())
                              sku.append(cartPojo.products!![i].detail?.combination?.tracker_combination_name ?: "")

                              itemGa.putString("item_id",cartPojo.products!![i].id.toString())
                              itemGa.putString("item_brand",cartPojo.products!![i].detail?.brand?.name)
                              itemGa.putString("item_name",cartPojo.products!![i].detail?.name)
                              itemGa.putString("quantity",cartPojo.products!![i].quantity.toString())
                            }
                          // Quantities are keyed by tracker combination name. Products with the
                          // same name, or with no name (key ""), overwrite the earlier entry, so
                          // only the last one reaches makeEvent.
                          quantityS[cartPojo.products!![i].detail?.combination?.tracker_combination_name ?: ""] =
                              cartPojo.products!![i].quantity.toString()
                          /**
                           * CategoryItem
                           * */
                          if (cartPojo.products!![i].categories != null && !cartPojo.products!![i].categories!!.isEmpty()) {
                              // Category 0 goes to catParent and item_category4, category 1 to
                              // catChild and item_category2, and category 2 to catGrand and
                              // item_category3. A product with fewer categories adds nothing to
                              // the shorter lists, so positions there can stop matching positions
                              // in productId.
                              if (i < cartPojo.products!!.size - 1) {
                                 catParent.append(cartPojo.products!![i].categories?.get(0)?.name.toString() + ", ")
                                  itemGa.putString("item_category4",cartPojo.products!![i].categories?.get(0)?.name.toString())
                              }
                              else{
                                  catParent.append(cartPojo.products!![i].categories?.get(0)?.name.toString())
                                  itemGa.putString("item_category4",cartPojo.products!![i].categories?.get(0)?.name.toString())
                              }

                              if (cartPojo.products!![i].categories!!.size > 1) {
                                  if (i < cartPojo.products!!.size - 1) {
                                      catChild.append(cartPojo.products!![i].categories?.get(1)?.name.toString() + ", ")
                                      itemGa.putString("item_category2",cartPojo.products!![i].categories?.get(1)?.name.toString())
                                  }
                                  else{
                                      catChild.append(cartPojo.products!![i].categories?.get(1)?.name.toString())
                                      itemGa.putString("item_category2",cartPojo.products!![i].categories?.get(1)?.name.toString())
                                  }
                              }

                              if (cartPojo.products!![i].categories!!.size > 2) {
                                  if (i < cartPojo.products!!.size - 1) {
                                      catGrand.append(cartPojo.products!![i].categories?.get(2)?.name.toString() + ", ")
                                      itemGa.putString("item_category3",cartPojo.products!![i].categories?.get(2)?.name.toString())
                                  }
                                  else{
                                      catGrand.append(cartPojo.products!![i].categories?.get(2)?.name.toString())
                                      itemGa.putString("item_category3",cartPojo.products!![i].categories?.get(2)?.name.toString())
                                  }

                              }


                          }
                          /**
                           * End Category Item
                           * */

                          if (cartPojo.products!![i].detail?.combination != null && cartPojo.products!![i].detail?.combination?.attributes != null) {
                              // Price is only attached when the product has a combination with
                              // attributes. If formatting fails, the item is still sent without a
                              // price.
                              try {
                                  itemGa.putString("price",Utils.formatRupiah(cartPojo.products!![i].detail?.combination?.price_after_discount.toString()))
                              }catch (e:Exception){
                                  e.printStackTrace()
                              }
                              // This size is the size attribute, not a collection count. Size is
                              // checked first. After size, a variant wins over a shade, so a
                              // product with all three records only size and variant.
                              if (cartPojo.products!![i].detail?.combination?.attributes!!.size != null) {
                                  comName.append("Size").append(" - ")
                                  comName.append(cartPojo.products!![i].detail?.combination?.attributes!!.size!!.name + ", ")
                                  // item_variant is a single key. When a variant or shade follows,
                                  // that later put replaces this size value in the Firebase item.
                                  itemGa.putString("item_variant","Size"+ " - "+cartPojo.products!![i].detail?.combination?.attributes!!.size!!.name)
                                  if (cartPojo.products!![i].detail?.combination?.attributes!!.variant != null) {
                                      comName.append(", ")
                                      comName.append("Variant").append(" - ")
                                      comName.append(cartPojo.products!![i].detail?.combination?.attributes!!.variant!!.name + ", ")

                                      itemGa.putString("item_variant","Variant"+ " - "+cartPojo.products!![i].detail?.combination?.attributes!!.variant!!.name + ", ")
                                  } else if (cartPojo.products!![i].detail?.combination?.attributes!!.shade != null) {
                                      comName.append(", ")
                                      comName.append("Shade").append(" - ")
                                      comName.append(cartPojo.products!![i].detail?.combination?.attributes!!.shade!!.name + ", ")

                                      itemGa.putString("item_variant","Shade"+ " - "+cartPojo.products!![i].detail?.combination?.attributes!!.shade!!.name)
                                  }
                              } else if (cartPojo.products!![i].detail?.combination?.attributes!!.shade != null) {
                                  comName.append("Shade").append(" - ")
                                  comName.append(cartPojo.products!![i].detail?.combination?.attributes!!.shade!!.name + ", ")

                                  itemGa.putString("item_variant","Shade"+ " - "+cartPojo.products!![i].detail?.combination?.attributes!!.shade!!.name)
                              } else if (cartPojo.products!![i].detail?.combination?.attributes!!.variant != null) {
                                  comName.append("Variant").append(" - ")
                                  comName.append(cartPojo.products!![i].detail?.combination?.attributes!!.variant!!.name + ", ")

                                  itemGa.putString("item_variant","Variant"+ " - "+cartPojo.products!![i].detail?.combination?.attributes!!.variant!!.name)
                              }
                          }

                          items.add(itemGa)
                      }
                  } else {
                      // Appending "" changes nothing. Every joined string stays empty when the
                      // cart has no products.
                      productId.append("")
                      productName.append("")
                      url.append("")
                      brand.append("")
                      quantity.append("")
                      catParent.append("")
                      catChild.append("")
                      catGrand.append("")
                      sku.append("")
                  }

                  // Only the exact lowercase text "null" becomes "0". A null totalAmount stays
                  // null, and each service below falls back on its own default for it.
                  var total_value = totalAmount
                  if (totalAmount.equals("null", ignoreCase = false)) {
                      total_value = "0"
                  }

                  // The amount must be an integer string. toInt throws on a value like "150000.5"
                  // or "" before MoEngage is called, and then no service gets the purchase.
                  val propertiesx = Properties()
                      .addAttribute("Amount_Of_Purchase",total_value?.toInt() ?: 0)
                      .addAttribute("App_Version","1.18.6")
                      .addAttribute("Brand",brand.toString())
                      .addAttribute("Category_Parent",catParent.toString())
                      .addAttribute("Category_Child",catChild.toString())
                      .addAttribute("Category_GrandChild",catGrand.toString())
                      .addAttribute("Combination_Name",comName.toString())
                      .addAttribute("Currency","IDR")
                      .addAttribute("Order_Id",orderId)
                      .addAttribute("Payment_Method",paymentName)
                      .addAttribute("Product_Id",productId.toString())
                      .addAttribute("Product_Name",productName.toString())
                      .addAttribute("Voucher_Code",voucherCode)
                      .addAttribute("Url",url.toString())
                      .addAttribute("Quantity",calculateQty(quantity.toString()))
                      .addAttribute("Country",getCountryName())
                      .addAttribute("content_id",sku.toString())
                      .addAttribute("content_type","product")
                      .addAttribute("utm_source",BaseApplication.prefHelper.readFromPreferences("utm_source","-"))
                      .addAttribute("utm_medium",BaseApplication.prefHelper.readFromPreferences("utm_medium","-"))
                      .addAttribute("utm_campaign",BaseApplication.prefHelper.readFromPreferences("utm_campaign","-"))


                  // Every MoEngage attribute above is computed before this call. An exception in
                  // any of them means this event is not sent.
                  MoEAnalyticsHelper.trackEvent(BaseApplication.instance, "PURCHASE", propertiesx)

                  // The Branch content item carries the same attributes as the event, plus Sku.
                  // content_id and Sku both hold the joined tracker names.
                  val branchUniversalObject = BranchUniversalObject()
                      .setContentMetadata(
                          ContentMetadata()
                              .addCustomMetadata("Amount_Of_Purchase", total_value)
                              .addCustomMetadata("Brand", brand.toString())
                              .addCustomMetadata("Currency", "IDR")
                              .addCustomMetadata("App_Version", "1.18.6")
                              .addCustomMetadata("Order_Id", orderId)
                              .addCustomMetadata("Product_Name", productName.toString())
                              .addCustomMetadata("Product_Id", productId.toString())
                              .addCustomMetadata("Url", url.toString())
                              .addCustomMetadata("Quantity", quantity.toString())
                              .addCustomMetadata("Payment_Method", paymentName)
                              .addCustomMetadata("Category_Parent", catParent.toString())
                              .addCustomMetadata("Category_Child", catChild.toString())
                              .addCustomMetadata("Category_GrandChild", catGrand.toString())
                              .addCustomMetadata("Combination_Name", comName.toString())
                              .addCustomMetadata("content_id",sku.toString())
                              .addCustomMetadata("content_type","product")
                              .addCustomMetadata("Voucher_Code",voucherCode)
                              .addCustomMetadata("Sku",sku.toString())
                              .addCustomMetadata("Country",getCountryName())
                              .addCustomMetadata("utm_source",BaseApplication.prefHelper.readFromPreferences("utm_source","-"))
                              .addCustomMetadata("utm_medium",BaseApplication.prefHelper.readFromPreferences("utm_medium","-"))
                              .addCustomMetadata("utm_campaign",BaseApplication.prefHelper.readFromPreferences("utm_campaign","-"))
                              .g(brand.toString())
                              .i(productName.toString())
                              .j(sku.toString())
                      )
                  BranchEventBuilder(BRANCH_STANDARD_EVENT.PURCHASE)
                      .addCustomData("Amount_Of_Purchase", total_value)
                      .addCustomData("Brand", brand.toString())
                      .addCustomData("Currency", "IDR")
                      .addCustomData("App_Version", "1.18.6")
                      .addCustomData("Order_Id", orderId)
                      .addCustomData("Product_Name", productName.toString())
                      .addCustomData("Product_Id", productId.toString())
                      .addCustomData("Url", url.toString())
                      .addCustomData("Quantity", quantity.toString())
                      .addCustomData("Payment_Method", paymentName)
                      .addCustomData("Category_Parent", catParent.toString())
                      .addCustomData("Category_Child", catChild.toString())
                      .addCustomData("Category_GrandChild", catGrand.toString())
                      .addCustomData("Combination_Name", comName.toString())
                      .addCustomData("content_id",sku.toString())
                      .addCustomData("content_type","product")
                      .addCustomData("Voucher_Code",voucherCode)
                      .addCustomData("Sku",sku.toString())
                      .addCustomData("Country",getCountryName())
                      .setRevenue((total_value?.toDouble()) ?: 0.0)
                      .addCustomData("utm_source",BaseApplication.prefHelper.readFromPreferences("utm_source","-"))
                      .addCustomData("utm_medium",BaseApplication.prefHelper.readFromPreferences("utm_medium","-"))
                      .addCustomData("utm_campaign",BaseApplication.prefHelper.readFromPreferences("utm_campaign","-"))
                      .setCurrency(CurrencyType.IDR)
                      .addContentItem(branchUniversalObject)
                      .logEvent(BaseApplication.instance.applicationContext)


                 // This bundle holds only the brand, order, product and category fields. Per-item
                 // quantities go into fb_content as makeEvent builds them from quantityS.
                 val params = Bundle()
                      params.putString("Brand", brand.toString())
                      params.putString("Order_Id", orderId)
                      params.putString("Product_Name", productName.toString())
                      params.putString("Product_Id",productId.toString())
                      params.putString("Category_Parent", catParent.toString())
                      params.putString("Category_Child", catChild.toString())
                      params.putString("fb_content_type", "product")
                      params.putString("fb_content", makeEvent(quantityS))
                      // The amount is the same in both branches; only the currency changes, IDR or
                      // VND, depending on the stored country flag. BigDecimal throws on text that
                      // is not a plain number.
                      if (BaseApplication.prefHelper.isCountryID) {
                          BaseApplication.instance.logger
                              .logPurchase(
                                  BigDecimal(total_value ?: "0.0"),
                                  Currency.getInstance("IDR"),
                                  params
                              )
                      }
                      else{
                          BaseApplication.instance.logger
                              .logPurchase(
                                  BigDecimal(total_value ?: "0.0"),
                                  Currency.getInstance("VND"),
                                  params
                              )
                      }

                 // Firebase reads the utm values with "" as the default, while the other services
                 // use "-". A missing campaign therefore shows up differently in each service.
                 val paramsFb = Bundle()
                     paramsFb.putString("coupon",voucherCode)
                     paramsFb.putString("currency",Utils.getCurrency())
                     // The shipping fee is derived from the cart by Utils, not from totalAmount.
                     paramsFb.putInt("shipping",Utils.getShippingFee(cartPojo))
                     // The amount is parsed to Int again, so the same integer rule applies here.
                     paramsFb.putInt("value",total_value?.toInt() ?: 0)
                     // transaction_id is the cart's _id, not orderId, which the other services
                     // receive as Order_Id.
                     paramsFb.putString("transaction_id",cartPojo._id ?: "")
                     paramsFb.putString("Payment_Method",paymentName)
                     paramsFb.putString("App_Version","1.18.6")
                     paramsFb.putString("Country",Utils.getCountryName())
                     paramsFb.putString("utm_source",BaseApplication.prefHelper.readFromPreferences("utm_source",""))
                     paramsFb.putString("utm_medium",BaseApplication.prefHelper.readFromPreferences("utm_medium",""))
                     paramsFb.putString("utm_campaign",BaseApplication.prefHelper.readFromPreferences("utm_campaign",""))
                     // One item bundle per product, in cart order. The array is empty when the
                     // cart has no products.
                     paramsFb.putParcelableArray("items", items.toTypedArray())


                 FirebaseAnalyticsHelper
                     .getInstance()
                     .sendPurchaseDataToFirebase(paramsFb)
         }

}
}
