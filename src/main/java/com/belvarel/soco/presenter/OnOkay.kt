/*
 * Generic callback that delivers one value of type T through okay().
 */
package com.belvarel.soco.presenter

interface OnOkay<T> {
    fun okay(isOkay: T)
}
