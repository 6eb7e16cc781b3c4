package com.belvarel.soco.soco.fragment

import androidx.fragment.app.Fragment

/**
 * Supplies the captured fragment as the view model store owner.
 */
class FragmentReference(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Every call returns the same instance held since construction.
     */
    override fun invoke() = fragment
}
