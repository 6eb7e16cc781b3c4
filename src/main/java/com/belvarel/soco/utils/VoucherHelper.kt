/*
 * Works out the discount figure to show for a cart from the cart itself, the chosen shipping
 * method and the chosen payment option. getDiscountInCart first asks isRemoveVoucher whether the
 * payment option forces the voucher off. It then picks between the shipping discount, a bank
 * promotion amount, zero, or the cart's own total discount. As a side effect it rewrites the
 * shared voucherAmount field, so that field reflects the most recent call.
 */
package com.belvarel.soco.utils

import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.VoucherPaymentRule
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.model.shipping.RegularShipping

object VoucherHelper {

    /**
     * Shared by all callers and rewritten on each getDiscountInCart call. It takes voucher_amount
     * when positive, otherwise a positive total_discount_amount, otherwise 0, and is replaced by
     * the shipping discount when free shipping applies.
     */
    var voucherAmount = 0
    fun getDiscountInCart(
        cartPojo: Cart?,
        selectedShippingMethod: RegularShipping?,
        selectedPaymentOption: PaymentOption?,
    ): Int? {
        var totalDiscountInCart = cartPojo?.total_discount_amount
        val isBankPromoVoucherApplied = cartPojo?.bank_promotion_voucher_applied?.id != null
        val isVoucherApplied = (cartPojo != null && cartPojo.voucher_amount > 0)
        val isVoucherRemove = isRemoveVoucher(cartPojo, selectedPaymentOption)
        // Free shipping counts only when the cart flags it and the shipping discount is larger
        // than the cart's total discount, for example 15000 against 10000.
        val isFreeShippingApplied = cartPojo != null
                && cartPojo.applied_voucher_free_shipping == true
                && selectedShippingMethod?.shipping_discount != null
                && cartPojo.total_discount_amount != null
                && selectedShippingMethod.shipping_discount!! > cartPojo.total_discount_amount!!
        voucherAmount = if (cartPojo != null
            && cartPojo.voucher_amount > 0
        ) {
            cartPojo.voucher_amount
        } else if (cartPojo?.total_discount_amount != null
            && cartPojo.total_discount_amount!! > 0
        ) {
            cartPojo.total_discount_amount!!
        } else
            0

        if (isFreeShippingApplied) {
            if (selectedShippingMethod != null
                && selectedShippingMethod?.shipping_discount != null
            ) {
                voucherAmount =
                    selectedShippingMethod!!.shipping_discount!!
            }

        }

        // A null cart total discount skips every branch and returns null. With a bank promotion
        // and no voucher removal, the cart total is returned early unless it is 0 and the
        // promotion amount is larger. For example, a total of 0 with a 10000 promotion yields
        // 10000.
        if (cartPojo?.total_discount_amount != null) {
            if (isFreeShippingApplied) {
                totalDiscountInCart = selectedShippingMethod?.shipping_discount
            } else if (isBankPromoVoucherApplied) {

                //Incase of voucherRemovalFlow then we need to consider bank promo voucher amount as discount
                if (isVoucherRemove) {

                } else {
                    //Incase cart only has bank promo because the discount
                    //is less than bank promo voucher
                    if (totalDiscountInCart != 0
                        || (cartPojo.bank_promotion_voucher_applied?.amount
                            ?: 0) <= cartPojo.total_discount_amount!!
                    ) {
                        return totalDiscountInCart
                    }
                }

                totalDiscountInCart = cartPojo.bank_promotion_voucher_applied?.amount

            }
            // A voucher that the payment option removes sets the discount to zero, but only when
            // no bank promotion is applied.
            if (isVoucherApplied && isVoucherRemove && !isBankPromoVoucherApplied)
                totalDiscountInCart = 0

        }

        return totalDiscountInCart
    }

    /**
     * False when no payment option id is selected. True when the option is ineligible and flagged
     * for voucher removal. Otherwise true only when the cart has payment rules and none of them
     * has this option's id, so a null or empty rule list keeps the voucher.
     */
    private fun isRemoveVoucher(
        cartPojo: Cart?,
        selectedPaymentOption: PaymentOption?
    ): Boolean {
        var isVoucherRemove = false
        if (selectedPaymentOption?._id == null) return false
        if (selectedPaymentOption?.is_eligible == false && selectedPaymentOption.is_remove_voucher == true) {
            return true
        }
        if (cartPojo?.voucher_payment_rules != null && cartPojo.voucher_payment_rules.isNotEmpty()) {
            isVoucherRemove = true
            for (voucherPaymentsRule: VoucherPaymentRule in cartPojo.voucher_payment_rules) {
                if (voucherPaymentsRule.id == selectedPaymentOption?._id)
                    isVoucherRemove = false
            }
        }
        return isVoucherRemove
    }
}
