/*
 * Holds three required text values (description, keywords and title), compared by value as a data
 * class.
 */
package com.belvarel.soco.model.landingpage

data class MetaX(
    val description: String,
    val keywords: String,
    val title: String
)
