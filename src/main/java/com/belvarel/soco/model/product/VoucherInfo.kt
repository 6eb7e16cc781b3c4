package com.belvarel.soco.model.product

/**
 * A product voucher's texts (header, body, tnc, image) are the same voucher info the voucher
 * screens use.
 */
typealias VoucherInfo = com.belvarel.soco.model.voucher.VoucherInfo
