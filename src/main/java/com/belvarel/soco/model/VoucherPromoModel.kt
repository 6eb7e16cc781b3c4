/*
 * Groups an integer type, default 1, with an optional voucher and an optional credit-card promo,
 * both null by default.
 */
package com.belvarel.soco.model

import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.voucher.VoucherPojoData

data class VoucherPromoModel(
    val type: Int = 1,
    val voucherPojoData: VoucherPojoData? = null,
    val creditCardPromo: CreditCardPromo? = null
)
