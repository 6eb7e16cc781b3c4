/*
 * A CancellationToken that never reports cancellation. It ignores any listener and returns itself,
 * so a task given this token is never cancelled through it.
 */
package com.belvarel.soco.ui.cart.activity

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener

class SelectStoreCancelToken : CancellationToken() {
    override fun isCancellationRequested(): Boolean {
        return false
    }

    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
        return this
    }
}
