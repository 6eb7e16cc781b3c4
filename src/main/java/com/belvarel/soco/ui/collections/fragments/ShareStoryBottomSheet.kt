package com.belvarel.soco.ui.collections.fragments

/**
 * Argument keys for the share sheet; writer and reader must use the same strings.
 */
const val COLLECTION_TITLE = "collection_title"
const val COLLECTION_USER = "collection_user"
const val COLLECTION_PRODUCT = "collection_products"
