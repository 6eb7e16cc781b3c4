/*
 * Holds description, keywords and title; unlike its siblings, none may be null.
 */
package com.belvarel.soco.model.pojo

data class Meta(
    val description: String,
    val keywords: String,
    val title: String
)
