/*
 * Holds a title, its description text and an integer image value that defaults to 0.
 */
package com.belvarel.soco.model

data class HowToEarnPojo(
    var title: String? = null,
    var titleDesc: String? = null,
    var image : Int = 0
)
