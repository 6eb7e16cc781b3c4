/*
 * Declares a callback that receives an Addres item, which may be null, along with a proceed
 * string.
 */
package com.belvarel.soco.view

import com.belvarel.soco.model.Addres

interface OnClickedListnerRecylier {
    fun onItemClick(model: Addres?, proceed: String)

}
