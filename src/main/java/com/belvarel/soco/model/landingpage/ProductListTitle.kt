/*
 * Holds one banner entry's links, name, type and id, and any of these fields may be null.
 */
package com.belvarel.soco.model.landingpage

data class ProductListTitle (
  val banner_link: String?,
  val banner_link_mobile: String?,
  val banner_name: String?,
  val banner_type: String?,
  val id: Int?,
  val link: String?
)
