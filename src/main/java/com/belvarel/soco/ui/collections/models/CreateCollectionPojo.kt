package com.belvarel.soco.ui.collections.models

import com.belvarel.soco.model.collection.Cover

/**
 * Title and description must be passed but may be null; cover and products default to null, both
 * flags to false.
 */
data class CreateCollectionPojo(
    var title: String?,
    var description: String?,
    var cover: Cover? = null,
    var is_private: Boolean? = false,
    var is_featured: Boolean? = false,
    var products: ArrayList<ProductsData>? = null
)
