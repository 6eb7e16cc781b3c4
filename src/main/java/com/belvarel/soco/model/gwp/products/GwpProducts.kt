/*
 * Top-level wrapper pairing a nullable success flag with a nullable Data payload.
 */
package com.belvarel.soco.model.gwp.products

data class GwpProducts(
    val success: Boolean?,
    val data: Data?
)
