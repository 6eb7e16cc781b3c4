/*
 * Pairs a bank promotion id with a voucher id, and either may be null.
 */
package com.belvarel.soco.model.cart

data class BankPromoPostRequest(val id_bank_promotion: String?,
                                val voucher_id: String?)
