/*
 * An address-book entry with its phone numbers; isChecked is selection state kept for callers.
 */
package com.belvarel.soco.contacts

class Contact(
    val displayName: String?,
    val givenName: String?,
    val phoneNumbers: List<PhoneNumber>
) {
    var isChecked: Boolean = false

    class PhoneNumber(val number: String, val normalizedNumber: String?)
}
