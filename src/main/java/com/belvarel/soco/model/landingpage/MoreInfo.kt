/*
 * Holds optional settings and content for a landing-page entry as one parcelable value, so it can
 * be passed between Android components through a Bundle or Intent. Only code and product_detail
 * have no default, so every constructor call must pass them, even as null; products starts as an
 * empty list.
 */
package com.belvarel.soco.model.landingpage

import android.os.Parcelable

import com.belvarel.soco.model.landingpage.campaign.VoucherCampaign
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.model.product.Product

import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreInfo(
    val key_scroll:String? = null,
    var is_twin_stack:Boolean? = false,
    val mobile_apps_link: MobileAppsLink? = null,
    var voucher_code:String? = null,
    var tnc:String? = null,
    var description:String? = null,
    var header: String? = null,
    var minimum_purchase:String? = null,
    var promo_period:String? = null,
    var available_on:Int=0,
    var count_dynamic_column:CountImages? = null,
    var value_type:String? = null,
    var page_type:String? = null,
    var page_tab:String? = null,
    val code:String?,
    var product_slug:String? = null,
    var name:String? = null,
    var tabbanner: Boolean = false,
    var countdown_end_date:String? = null,
    val event_timer:  EventTimer? = null,
    var popup_banner:  PopupBanner? = null,
    val is_mobile_slider:Boolean? = null,
    val product_detail: ProductDetail?,
    val voucher: VoucherCampaign? = null,
    val popup: CampaignPopUp? = null,
    val category: Category? = null,
    var label: String? = null,
    val images: Images? = null,
    var products:ArrayList<Product> =  arrayListOf(),
    var is_direct_addtobag: Boolean? = null
): Parcelable
