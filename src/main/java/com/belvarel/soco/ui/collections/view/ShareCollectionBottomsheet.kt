package com.belvarel.soco.ui.collections.view

/**
 * These keys are private to this file, so no other file can refer to them by name.
 */
private const val COLLECTION_ID = "collection_id"

private const val FROM_SCREEN = "from"
