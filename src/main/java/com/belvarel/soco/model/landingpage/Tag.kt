/*
 * Plain holder for a tag's nullable id, name and slug.
 */
package com.belvarel.soco.model.landingpage

data class Tag(
  val id: String?,
  val name: String?,
  val slug: String?
)
