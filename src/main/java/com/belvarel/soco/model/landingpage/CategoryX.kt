/*
 * Plain holder for a category's nullable id, name and slug.
 */
package com.belvarel.soco.model.landingpage

data class CategoryX(
  val id: String?,
  val name: String?,
  val slug: String?
)
