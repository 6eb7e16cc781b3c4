/*
 * A callback that takes coach mark flag data and sets the shipping screen's look from it. When the
 * visited list contains the same-day delivery key, it hides the coach mark view and gives the
 * status bar the primary colour. Otherwise it leaves the coach mark visible and gives the status
 * bar the transparentMark2 colour. A null response, or one with a null or empty visited list,
 * changes nothing.
 */
package com.belvarel.soco.activity

import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.view.ExpressCoachMarkView

class ShippingActivityCoachMarkHandler(val shippingActivity: ShippingActivity) :
    (CoachMarkFlagDataModel?) -> Unit {
    override fun invoke(response: CoachMarkFlagDataModel?) {
        response?.let {
            if (!response.coachmark_visited.isNullOrEmpty()) {
                if (response.coachmark_visited!!.contains("sociolla_sameday_delivery")) {
                    shippingActivity.findViewById<ExpressCoachMarkView>(R.id.trisectionLayoutText1).visibility =
                        View.GONE
                    shippingActivity.window.run {
                        // Drawing system bar backgrounds and clearing translucent status are both
                        // needed for the statusBarColor set below to take effect.
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        statusBarColor =
                            ContextCompat.getColor(shippingActivity, R.color.colorPrimary)
                    }
                } else {
                    // The coach mark stays visible here, and the status bar takes the overlay
                    // colour.
                    shippingActivity.window.run {
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        statusBarColor =
                            ContextCompat.getColor(shippingActivity, R.color.transparentMark2)
                    }
                }
            }
        }
    }
}
