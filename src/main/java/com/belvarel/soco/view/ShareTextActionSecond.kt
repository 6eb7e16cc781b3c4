/*
 * A function object that passes any text to Utils.goShare using the review items' context.
 */
package com.belvarel.soco.view

import com.belvarel.soco.helper.Utils

internal class ShareTextActionSecond(val items: RecentReviewItems) : (String) -> Unit {
    override fun invoke(text: String) {
        Utils.goShare(items.ctx, text)
    }

}
