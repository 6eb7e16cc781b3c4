/*
 * Opens a URI in a Custom Tab with a black toolbar, the default share menu item and the page title
 * shown in the toolbar.
 */
package com.belvarel.soco.soco.utils

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.belvarel.soco.R

object CustomTabsUtils {
    fun  goChrome(mContext: Context, mUrl: Uri){
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(mContext, R.color.black))
        builder.addDefaultShareMenuItem()
        builder.setShowTitle(true)
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(mContext, mUrl)
    }
}
