/*
 * Holds the name of a home tab as a mutable value-equal record.
 */
package com.belvarel.soco.model

data class SelectHomeTab(var tab : String)
