/*
 * Carries one flag that marks whether a notification is omnichannel.
 */
package com.belvarel.soco.view

class NotificationEvent(
    val isOmnichannel: Boolean
) {
}
