/*
 * Callback passing a chosen item string and the label of its source.
 */
package com.belvarel.soco.barcode.activity

interface CallBackForFilterReturn {
    fun onItemClickData(item: String, from: String)
}
