package com.belvarel.soco.start

import android.content.Intent
import android.content.ServiceConnection
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * The host binds any service an app asks for, even one that no installed package has, and answers with no binder, so a
 * caller that waits for the binder waits for ever (the Facebook SDK's advertising-id lookup, run on AsyncTask's pool at
 * each app start, until the pool is full and no AsyncTask, such as a JobIntentService's work, runs). A device refuses
 * such a binding: bindService answers false. Set for every test in robolectric.properties.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
class DeviceServiceBindings : ShadowContextImpl() {
    @Implementation
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean =
        RuntimeEnvironment.getApplication().packageManager.resolveService(service, 0) != null && super.bindService(service, conn, flags)
}
