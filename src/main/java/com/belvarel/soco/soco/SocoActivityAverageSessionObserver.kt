/*
 * Receives session results and ignores every value, including null and failures.
 */
package com.belvarel.soco.soco

import com.belvarel.soco.model.pojo.Sessions
import com.belvarel.soco.utils.Resource

internal object SocoActivityAverageSessionObserver : (Resource<Sessions>?) -> Unit {
    override fun invoke(resource: Resource<Sessions>?) {
    }
}
