/*
 * Shares the given text from the detail activity through Utils.goShare.
 */
package com.belvarel.soco.ui.collections

import com.belvarel.soco.helper.Utils

internal class DetailCollectionShareCallback(private val activity: DetailCollectionActivity) : Function1<String, Unit> {
    public override fun invoke(shareText: String) {
        Utils.goShare(activity, shareText)
    }
}
