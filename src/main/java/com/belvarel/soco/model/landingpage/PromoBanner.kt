/*
 * Groups a nullable list of image banners into one value.
 */
package com.belvarel.soco.model.landingpage

data class PromoBanner(
  val image_banners: List<ImageBanner>?
)
