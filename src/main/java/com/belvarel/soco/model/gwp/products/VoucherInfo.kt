/*
 * Carries a voucher's header, body, tnc and image; Serializable permits Java serialization.
 */
package com.belvarel.soco.model.gwp.products

import java.io.Serializable

data class VoucherInfo(
    val header: String?,
    val body: String?,
    val tnc: String?,
    val image: String?
) : Serializable
