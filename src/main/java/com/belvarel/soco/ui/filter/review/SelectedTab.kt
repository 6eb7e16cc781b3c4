package com.belvarel.soco.ui.filter.review

/**
 * These are the tabs for reviews(All reviews,Expert reviews,Trusted reviews,Reviews with photos)
 */
enum class SelectedTab(val position: Int)
{
    /**
     * Each position is the tab's index; get() returns that same value.
     */
    ALL_REVIEW_TAB(0),
    EXPERT_REVIEW_TAB(1),
    TRUSTED_REVIEW_TAB(2),
    WITH_PHOTO_REVIEW_TAB(3);

    fun get():Int
    {
        return position
    }
}
