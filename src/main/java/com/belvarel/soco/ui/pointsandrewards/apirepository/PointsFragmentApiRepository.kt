/*
 * Exposes one lazily created shared instance of an otherwise empty class through its companion
 * object.
 */
package com.belvarel.soco.ui.pointsandrewards.apirepository

@Deprecated(message = "not in use")
class PointsFragmentApiRepository {

    object HOLDER {
        val INSTANCE = PointsFragmentApiRepository()
    }

    companion object {
        val instanceAllReviewRepository: PointsFragmentApiRepository by lazy { HOLDER.INSTANCE }
    }
}
