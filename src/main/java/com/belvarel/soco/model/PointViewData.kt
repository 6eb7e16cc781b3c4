/*
 * Mutable display state for one point number: whether it is selected and whether it is enabled.
 */
package com.belvarel.soco.model

data class PointViewData(

    var point : Int,

    var isSelected : Boolean,

    var isEnabled : Boolean

)
