/*
 * Single no-argument callback that an implementer supplies to be told when more items should be
 * loaded.
 */
package com.belvarel.soco.presenter

interface OnLoadMoreListener {
    fun onLoadMore()
}
