/*
 * Suspending helpers on MyBagActivity that wait two seconds before changing the screen. One swaps
 * the waiting checkout button for the real one, and the other hides the undo card.
 */
package com.belvarel.soco.ui.cart.activity

import android.view.View
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun MyBagActivity.showCheckoutAfterDelay() {
    delay(2000)
    binding.checkoutBtn.visibility = View.VISIBLE
    binding.checkoutBtnWait.visibility = View.GONE
}

suspend fun MyBagActivity.hideUndoCardAfterDelay() {
    delay(2.seconds)
    binding.undoCard.visibility = View.GONE
}
