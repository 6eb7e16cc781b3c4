/*
 * Returns the same captured fragment on every call, as a producer function.
 */
package com.belvarel.soco.ui.newsfeed.fragment

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
