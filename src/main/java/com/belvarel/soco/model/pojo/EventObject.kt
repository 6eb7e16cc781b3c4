/*
 * Pairs an optional status code with a payload of any type.
 */
package com.belvarel.soco.model.pojo

data class EventObject (var statusCode:Int?,
                   var data:Any?)
