/*
 * Holds one order record as a single immutable-by-default value: identifiers, timestamps, prices
 * and totals, product lists, shipping, state and refund histories, voucher data and error details,
 * with nested types for the structured parts. It has no behaviour beyond what a Kotlin data class
 * generates. The few var fields are the only ones that can change after construction.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

import com.belvarel.soco.model.cart.pinkbox.ExtraBags
import com.belvarel.soco.model.payment.orderresponse.ovo.InnerError

/**
 * Being a data class, equals, hashCode, copy and toString cover every constructor property,
 * including the var flags. Changing such a flag, say isOpenDetail from false to true, changes
 * equality and the hash, so a mutated instance stored in a hash set or map can no longer be found.
 */
data class
/**
 * Only parameters with a default may be omitted; nullable ones without a default, like
 * price_after_discount, must still be passed. Each instance gets its own fresh empty lists.
 * extra_bag_rules and package_no are nullable yet default to an empty list and 0, so they are null
 * only when passed explicitly.
 */
BankTransferResponse(
    val _id: String?,
    val created_at: String?,
    val order_source: String?,
    val order_type: String?,
    val payment_method: PaymentMethod?,
    val last_status_order_track: LastStatusOrderTrack?,
    val price: Int = 0,
    val total_amount_after_extra: Int = 0,
    val package_no: Int? = 0,
    val earned_point: Int? = 0,
    val price_after_discount: Int?,
    val products: ArrayList<Product> = ArrayList(),
    val free_products: ArrayList<Product> = ArrayList(),
    val reference_code: String?,
    val parent_order_reference: String?,
    val shipping: Shipping?,
    val state: State?,
    val soco_state: String?,
    val self_pick_up_message: String?,
    val id_freebies: String?,
    val state_histories: List<StateHistory>?,
    val partial_refund_status_histories: List<StateHistory>?,
    val total_discount: Int?,
    val total_shipping: Int?,
    val total_extra_charge: Int = 0,
    val total_shipping_before_discount: Int?,
    val total_original_shipping: Int?,
    val total_weight: Double?,
    val total_paid: Int?,
    val total_point: Int = 0,
    val total_paid_app: Int?,
    val total_redeem_point_discount: Int?,
    val total_redeem_point: Int = 0,
    val total_quantity: Int?,
    val total_shipping_discount: Int?,
    val max_shipping_discount: Int?,
    val updated_at: String?,
    val user: UserX?,
    val valid: Boolean?,
    val is_payment_confirm: Boolean?,
    val can_retry_till: Boolean?,
    val valid_at: String?,
    val store: Store?,
    val cart_id: String?,
    val request_status: String?,
    val refund_request_status: String?,
    val return_state: String?,
    val refund_state: String?,
    val return_order: ReturnOrder?,
    val innerError: InnerError?,
    val errorCode: String?,
    var is_eligible_for_return: Boolean?,
    var can_cancel_order: Boolean?,
    var can_package_received_order: Boolean?,
    var is_partial_refund: Boolean?,
    var pack_detail_mask: ArrayList<Product> = ArrayList(),
    var extra_bag_rules: List<ExtraBags>? = ArrayList(),
    var isOpenDetail: Boolean = false,
    var voucher_bank_promo: VoucherBankPromos,
    var voucher_applied: VoucherApplied,
    var is_beauty_xchange: Boolean = false,
    var convenience_fee: Int = 0,
    var is_omnichannel: Boolean = false,
    var queue_number: Int?,
    var is_payment_method_change: Boolean = false,
    var is_clearance: Boolean = false,
    var is_order_reseller: Boolean = false,
    var total_saving: Int = 0,
    var is_event: Boolean = false,
    var is_sbwe: Boolean = false,
    val free_shipping_voucher_applied: String?,
    val voucher_automatic: ArrayList<VoucherAutomatic> = ArrayList()
)
