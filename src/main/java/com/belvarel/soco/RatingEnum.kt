/*
 * Maps each rating level to the string resource id that holds its label.
 */
package com.belvarel.soco

enum class RatingEnum(val type: Int) {
    HIGHLY_RECOMMEND(R.string.highly_recomended),
    PRETTY_GOOD(R.string.pretty_good),
    HIGHLY_WORTH(R.string.highly_worth_to_try),
    EXCELLENT(R.string.excellent_product),
    ULTIMATE(R.string.ultimate_holy_grail)
}
