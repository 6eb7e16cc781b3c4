/*
 * Declares an empty response type with no fields or methods.
 */
package com.belvarel.soco.model.cart

class VoucherSPResponse
