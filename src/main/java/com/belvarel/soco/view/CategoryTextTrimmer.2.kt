package com.belvarel.soco.view

internal object CategoryTextTrimmer : (String) -> CharSequence {
    /**
     * Only leading and trailing whitespace is removed; inner spacing is kept.
     */
    override fun invoke(category: String): CharSequence {
        return category.trim()
    }
}
