/*
 * Declares an empty marker interface with no members.
 */
package com.belvarel.soco.ui.store_pickup.adapters

interface DeleteOOSProductClickListener
