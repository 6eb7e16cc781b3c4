/*
 * Holds a banner's links, name and type, with the same fields as ProductListTitle but no id.
 */
package com.belvarel.soco.model.landingpage

data class Title(
  val banner_link: String?,
  val banner_link_mobile: String?,
  val banner_name: String?,
  val banner_type: String?,
  val link: String?
)
