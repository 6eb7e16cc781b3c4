/*
 * Function object that hands the given text to Utils.goShare with the view's context.
 */
package com.belvarel.soco.view

import com.belvarel.soco.helper.Utils

private class ShareTextHandler(private val view: BaseNewsFeedView) : (String) -> Unit {
    override fun invoke(text: String) {
        Utils.goShare(view.ctx, text)
    }
}
