// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.core.listeners

import android.content.Context
import com.moengage.core.model.AppBackgroundData

interface AppBackgroundListener {
    fun onAppBackground(context: Context, data: AppBackgroundData)
}
