// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.pushbase.model.action

import android.os.Bundle

class NavigationAction(
    val actionType: String,
    val navigationType: String,
    val navigationUrl: String,
    val keyValue: Bundle?
)
