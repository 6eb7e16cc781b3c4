/*
 * Callback interface with one method, onBeautyClick, taking no arguments and returning nothing.
 */
package com.belvarel.soco.listener

interface BeautySelectionClick {

    fun onBeautyClick ()
}
