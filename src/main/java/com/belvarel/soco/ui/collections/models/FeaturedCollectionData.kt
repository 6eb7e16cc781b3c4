/*
 * Carries only a collection's featured flag, which is null when unset.
 */
package com.belvarel.soco.ui.collections.models

data class FeaturedCollectionData(var is_featured: Boolean? = null)
