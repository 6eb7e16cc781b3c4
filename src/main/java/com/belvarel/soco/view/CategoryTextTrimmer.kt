/*
 * Function object that strips leading and trailing whitespace from a name.
 */
package com.belvarel.soco.view

private class CategoryTextTrimmer : (String) -> CharSequence {
    override fun invoke(name: String): CharSequence {
        return name.trim()
    }
}
