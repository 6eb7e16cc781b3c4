/*
 * A Play services cancellation token that never reports cancellation and ignores listeners by
 * returning itself.
 */
package com.belvarel.soco.activity

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener

class ShippingActivitySelectStoreToken : CancellationToken() {
    override fun isCancellationRequested() = false

    override fun onCanceledRequested(listener: OnTokenCanceledListener) = this
}
