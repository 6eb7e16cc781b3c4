/*
 * Generic click callback that passes the item of type T along with a fragType string.
 */
package com.belvarel.soco.presenter

interface OnClickInterfaceParaTwo<T> {
    fun dataClicked(data: T, fragType: String)
}
