/*
 * Callback interface with one no-argument method, onRetryClick, returning nothing.
 */
package com.belvarel.soco.listener

interface ErrorCallBack {

    fun onRetryClick ()
}
