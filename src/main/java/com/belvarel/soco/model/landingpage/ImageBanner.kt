package com.belvarel.soco.model.landingpage

/**
 * One image banner of a landing page: the image url, its link and the activity it opens.
 */
data class ImageBanner(
  val activity: ImageBannerActivity?,
  val banner: String?,
  val banner_link: String?
)

/**
 * What an image banner opens: name is the kind of page (for example "product_by_promo_category"),
 * id the item, title its display name and value_type the landing page name.
 */
data class ImageBannerActivity(
  val id: String?,
  val name: String?,
  val title: String?,
  val value_type: String?
)
