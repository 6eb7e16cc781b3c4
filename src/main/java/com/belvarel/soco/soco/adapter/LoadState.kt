/*
 * Marks a load as either in progress (Loading) or finished (Done).
 */
package com.belvarel.soco.soco.adapter

sealed class LoadState {
    object Loading : LoadState()
    object Done : LoadState()
}
