/*
 * Logs each upload Resource, including null, at error level under the "uploaded" tag and does
 * nothing else with it.
 */
package com.belvarel.soco.ui.collections

import android.util.Log
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.utils.Resource

internal object UploadedImageLogger : Function1<Resource<OnlyDataMeta<OnlySuccess>>?, Unit> {
    public override fun invoke(resource: Resource<OnlyDataMeta<OnlySuccess>>?) {
        Log.e("uploaded", "uloada$resource")
    }
}
