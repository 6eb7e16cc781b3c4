/*
 * A singleton producer that builds a new LoadStateAdapter on each invocation.
 */
package com.belvarel.soco.ui.newsfeed.fragment

import com.belvarel.soco.soco.adapter.LoadStateAdapter

private object LoadStateAdapterFactory : () -> LoadStateAdapter {
    override fun invoke(): LoadStateAdapter = LoadStateAdapter()
}
