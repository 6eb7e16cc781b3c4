/*
 * Holds a subcategory's id, name and slug, and all three are required and non-null.
 */
package com.belvarel.soco.model.landingpage

data class Subcategory(
  val id: String,
  val name: String,
  val slug: String
)
