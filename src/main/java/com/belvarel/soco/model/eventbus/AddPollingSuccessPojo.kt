/*
 * Holds one mutable success flag, false by default, with data-class equality.
 */
package com.belvarel.soco.model.eventbus

data class AddPollingSuccessPojo(var isSuccess:Boolean =false)
