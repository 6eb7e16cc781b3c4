/*
 * Description, keywords and title strings, all non-null, unlike the banner models here.
 */
package com.belvarel.soco.model.landingpage

data class Meta(
    val description: String,
    val keywords: String,
    val title: String
)
