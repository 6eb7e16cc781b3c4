package com.belvarel.soco.model.payment.orderpostrequests

/**
 * Body of a bank-transfer payment confirmation: the sender's account name, bank and account
 * number, the receiving bank id and the uploaded transfer receipt.
 */
data class PaymentConfirmationPostRequest(
    var account_name: String?,
    var bank_name: String?,
    var account_number: String?,
    var bank_id: String?,
    var image: String?
)
