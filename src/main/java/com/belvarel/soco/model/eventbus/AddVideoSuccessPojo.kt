/*
 * Holds one mutable success flag, false by default, with data-class equality.
 */
package com.belvarel.soco.model.eventbus

data class AddVideoSuccessPojo(var isSuccess:Boolean =false)
