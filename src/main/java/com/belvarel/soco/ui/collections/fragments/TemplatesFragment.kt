package com.belvarel.soco.ui.collections.fragments

/**
 * Argument keys used only inside this file.
 */
private const val POSITION = "position"
private const val USER_NAME = "user_name"
private const val COLLECTION_NAME = "collection_name"
