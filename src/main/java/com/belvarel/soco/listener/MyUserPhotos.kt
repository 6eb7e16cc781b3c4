/*
 * Two position-based callbacks, recyclerViewCallBack and callback, each taking an Int.
 */
package com.belvarel.soco.listener

interface MyUserPhotos {
    fun recyclerViewCallBack(position: Int)
    fun callback(position: Int)


}
