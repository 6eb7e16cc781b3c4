/*
 * Holds mutable, nullable name, level and image strings; all default to null, allowing partial
 * construction.
 */
package com.belvarel.soco.model

data class UserData(
        var firstname:String?=null,
        var lastname:String?=null,
        var user_level:String?=null,
        var image:String?=null
)
