/*
 * Single callback, onDeleteClick, receiving an Addres object and a string.
 */
package com.belvarel.soco.listener

import com.belvarel.soco.model.Addres

interface DeleteAddress {

    fun onDeleteClick(shippingContentPojo: Addres, s: String)
}
