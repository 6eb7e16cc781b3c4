// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.mi

import android.content.Context
import com.xiaomi.channel.commonutils.android.Region

object MiPushHelper {
    fun initialiseMiPush(context: Context, appKey: String, appId: String, region: Region) {}
}
