/*
 * One-method callback taking a string id and a boolean live flag.
 */
package com.belvarel.soco.listener

interface FlashSaleInterface{
    fun checkLive(id:String,islive: Boolean)
}
