/*
 * Holds an app version notice with button settings. button_text and title have no defaults, so
 * each constructor call must pass them.
 */
package com.belvarel.soco.model

import com.belvarel.soco.model.landingpage.MobileAppsLink

data class AppVersionModel(
    var message: String? = null,
    var version: String? = null,
    var show_button: Boolean = true,
    var button_text: String?,
    var title : String?,
    var show_cancel_button: Boolean = false,
    var cancel_button_title: String?= null,
val mobile_apps_link : MobileAppsLink?=null) {

}
