/*
 * Process-wide nullable values in a companion object; any code may read or overwrite them, with no
 * locking, and they are lost when the process ends.
 */
package com.belvarel.soco.utils

import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.voucher.FirstPurchasePojo
import java.util.ArrayList

class TempData {
    companion object {
        var userId: String? = null
        var user: UserPojoNew? = null
        var coachmark_visited: ArrayList<String>? = null
        var firstPurchasePojo: FirstPurchasePojo? = null
    }
}
