package com.belvarel.soco.moengage

import android.content.Context
import android.util.Log
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserDataPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import events.BranchEventBuilder

class EventTracker {

    /**
     * Being a companion object, these functions are called through EventTracker with no instance.
     */
    companion object SetUserAttributes {


         /*Purchase history events*/

        fun setPurchaseHistory(orderPojo: BankTransferResponse?){
            var urls = StringBuilder()
            var qty = StringBuilder()
            var brand = StringBuilder()
            var productName = StringBuilder()
            var size = StringBuilder()

            var variant = StringBuilder()
            // A null order sends no event at all.
            if (orderPojo != null) {
                if (orderPojo.products.isNotEmpty()){
                    for (data in orderPojo.products){
                        // A URL is added only when the first image has one, so Url can hold fewer
                        // entries than Brand or Product_Name and positions need not match.
                        if (data?.images != null && data.images.isNotEmpty() && !data.images[0].url.isNullOrEmpty()){
                            urls.append(data.images[0].url+",")
                        }
                        // A null brand, name or quantity is appended as the text "null", so every
                        // product still adds one comma-terminated entry, for example
                        // "Wardah,null,".
                        brand.append(data?.brand?.name+",")
                        productName.append(data?.name+",")
                        qty.append(data?.quantity.toString()+",")
                        size.append(data?.combination?.size?.name.toString()+",")
                        variant.append(data?.combination?.variant?.name.toString()+",")
                    }
                }else{
                    // Appending "" changes nothing, so with no products these attributes go out as
                    // empty strings.
                    urls.append("")
                    qty.append("")
                    brand.append("")
                    productName.append("")
                }
                // A null total is sent as 0. A missing user sends null name, email and id, and utm
                // values fall back to "-" when none are stored.
                var properties =
                    Properties().addAttribute("User_Name",orderPojo.user?.user_name)
                        .addAttribute("Email_Id",orderPojo.user?.email)
                        .addAttribute("User_Id",orderPojo.user?.id)
                        .addAttribute("Reference_Code",orderPojo.reference_code)
                        .addAttribute("Order_History_Date",Utils.timeStampToDateAndTime(orderPojo.created_at))
                        .addAttribute("Order_Status",orderPojo.state?.name)
                        .addAttribute("Payment_Method",orderPojo.payment_method?.name)
                        .addAttribute("App_Version", "1.18.6")
                        .addAttribute("Order_Id",orderPojo._id)
                        .addAttribute("Amount_Of_Purchase",orderPojo.total_paid?.toInt() ?: 0)
                        .addAttribute("Quantity",calculateQty(qty.toString()))
                        .addAttribute("Url",urls.toString())
                        .addAttribute("Brand",brand.toString())
                        .addAttribute("Product_Name",productName.toString())
                        .addAttribute("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                        .addAttribute("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                        .addAttribute("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
                MoEAnalyticsHelper.trackEvent(BaseApplication.instance,"PURCHASE_HISTORY",properties)
            }
        }

/*Search Event*/

        fun setSearchEvent(event:String) {
            val eventAttributes = Properties()
            eventAttributes.addAttribute("Search", event)
            eventAttributes.addAttribute("App_Version", "1.18.6")
                .addAttribute("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addAttribute("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addAttribute("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
                .addAttribute("Enter search result","Yes")
            // The same search text is then passed to the Branch, Facebook and GA search events, in
            // that order.
            MoEAnalyticsHelper.trackEvent(BaseApplication.instance, "SEARCH",eventAttributes)
            setSearchBranchEvent(event)
            setFbSearchEvent(event)
            setGaSearchEvent(event)

        }

        /*user Login Event*/

        fun setUniqueId(ctx: Context, userId: String?) {
            // A null id leaves the current identity unchanged and logs nothing.
            userId?.let {
                MoEAnalyticsHelper.setUniqueId(ctx, it)
                Log.e("Event", "Login event $it")
            }

        }
        /*Set user Properties*/
        fun setUserAttributes(user: UserDataPojo, gender: String) {
            // Each `!!` throws NullPointerException on a missing field, and fields already sent
            // above it stay set, so a null email leaves name, gender, id and phone updated.
            MoEAnalyticsHelper.setFirstName(
                BaseApplication.instance,
                user.firstname!!)
            MoEAnalyticsHelper.setLastName(
                BaseApplication.instance,
                user.lastname!!)
            MoEAnalyticsHelper.setUserName(
                BaseApplication.instance,
                user.username!!)
            MoEAnalyticsHelper.setGender(BaseApplication.instance,
                getGender(gender))
            MoEAnalyticsHelper.setUniqueId(
                BaseApplication.instance,
                user.id!!)
            MoEAnalyticsHelper.setMobileNumber(
                BaseApplication.instance,
                user.phone_no!!)
            MoEAnalyticsHelper.setEmailId(
                BaseApplication.instance,
                user.email!!)
        }

        /**
         * Unlike setUserAttributes, missing fields are sent as empty strings instead of throwing.
         */
        fun setUserLoginAttributes(data: UserPojoNew) {
            MoEAnalyticsHelper.setFirstName(
                BaseApplication.instance,
                data.firstNameNew?:"")
            MoEAnalyticsHelper.setLastName(
                BaseApplication.instance,
                data.lastNameNew?:"")
            MoEAnalyticsHelper.setUserName(
                BaseApplication.instance,
                data.userNameNew?:"")
            MoEAnalyticsHelper.setGender(BaseApplication.instance,
                getGender(data.gender))
            MoEAnalyticsHelper.setUniqueId(
                BaseApplication.instance,
                data.newid?:"")
            MoEAnalyticsHelper.setMobileNumber(
                BaseApplication.instance,
                data.phoneNo?:"")
            MoEAnalyticsHelper.setEmailId(
                BaseApplication.instance,
                data.email?:"")
            if(!data.dob.isNullOrEmpty()){
                val format= SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                // SimpleDateFormat is lenient by default, so "2000-13-01" parses as 2001-01-01,
                // while text that does not start with a date throws ParseException. Locale.ROOT
                // keeps digit parsing the same on every device locale.
                val date:Date? =format.parse(data.dob?:"")
                date?.let { MoEAnalyticsHelper.setBirthDate(BaseApplication.instance, it) }
            }

        }

        fun socoCreditTrackingEvent(cartPojo: Cart?){
            var productId=StringBuilder()
            var productName=StringBuilder()
            var image=StringBuilder()
            var brand=StringBuilder()
            var quantity=StringBuilder()
            var categoryParent=StringBuilder()
            var categoryChild=StringBuilder()
            var categoryGrandChild=StringBuilder()
            var combination=StringBuilder("")
            // A null cart and an empty product list are handled alike here.
            if (cartPojo?.products != null && cartPojo.products.size > 0) {
                for (i in 0 until cartPojo.products.size){
                    // A product that is not a CartProduct throws ClassCastException here and no
                    // event is logged.
                    var product:CartProduct= cartPojo.products[i] as CartProduct
                    productId.append(product.id+",")
                    productName.append((product.detail?.name)+",")
                    brand.append((product.detail?.brand?.name)+",")
                    image.append((product.detail?.image?.url)+",")
                    quantity.append((product.quantity).toString() +",")
                    if(product.categories != null && product.categories.isNotEmpty()){
                        categoryParent.append((product.categories?.get(0)?.name)+",")
                        // Child and grandchild names are added only when that level exists, so
                        // these lists can be shorter than Product_Id and do not line up by
                        // product.
                        if(product.categories.size > 1)categoryChild.append((product.categories?.get(1)?.name)+",")
                        if(product.categories.size > 2)categoryGrandChild.append((product.categories?.get(2)?.name)+",")
                    }
                    if(product.detail?.combination != null){
                        if(product.detail?.combination?.attributes != null && product.detail?.combination?.attributes?.size != null){
                            // Size comes first, then variant is preferred over shade, giving "Size
                            // - M, Variant - Matte"; entries from successive products are joined
                            // with no separator.
                            combination.append("Size" + " - " + product.detail?.combination?.attributes?.size?.name.toString())
                            if(product.detail?.combination?.attributes?.variant != null){
                                combination.append(", " + "Variant" + " - " + product.detail?.combination?.attributes?.variant?.name.toString())
                            }else if(product.detail?.combination?.attributes?.shade != null){
                                combination.append(", " + "Shade" + " - " + product.detail?.combination?.attributes?.shade?.name.toString())
                            }


                        }else if(product.detail?.combination?.attributes?.shade != null){
                            combination.append("Shade" + " - " + product.detail?.combination?.attributes?.shade?.name.toString())

                        }else if(product.detail?.combination?.attributes?.variant != null){
                            combination.append("Variant" + " - " + product.detail?.combination?.attributes?.variant?.name.toString())

                        }
                    }
                }
            }else{
                productId.append("")
                productName.append("")
                brand.append("")
                image.append("")
                quantity.append("")
                categoryParent.append("")
                categoryChild.append("")
                categoryGrandChild.append("")
            }
            BranchEventBuilder(BRANCH_STANDARD_EVENT.SPEND_CREDITS)
                .addProperty("Sub_Total","" + cartPojo?.total_amount.toString())
                .addProperty("Point_Applied","" + cartPojo?.pointApplied.toString())
                .addProperty("Total_Discount_Amount","" + cartPojo?.total_discount_amount.toString())
                .addProperty("Brand",brand.toString())
                .addProperty("Currency","IDR")
                .addProperty("App_Version","1.18.6")

                .addProperty("Product_Name",productName.toString())
                .addProperty("Product_Id",productId.toString())
                .addProperty("Url",image.toString())
                .addProperty("Quantity",quantity.toString())
                .addProperty("Category_Parent",categoryParent.toString())
                .addProperty("Category_Child",categoryChild.toString())
                .addProperty("Category_GrandChild",categoryGrandChild.toString())
                .addProperty("Combination_Name",combination.toString())
                .addProperty("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addProperty("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addProperty("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
                .logEvent(BaseApplication.instance.applicationContext)


        }

    }

}
