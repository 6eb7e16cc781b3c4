/*
 * Bundles a comment, two layout views and a page number for passing together.
 */
package com.belvarel.soco.model.pojo

import android.widget.LinearLayout

class LoadLevel2Pojo(
    var commentPojo: CommentPojo?,
    var linearLayout: LinearLayout?,
    var linear_see_comment: LinearLayout?,
    var PAGINATION: Int?
) {
}
