/*
 * Generic click callback that passes the clicked item of any type T to the implementer.
 */
package com.belvarel.soco.presenter

interface OnClickInterfaceObject<T> {
    fun dataClicked(data: T)
}
