/*
 * Immutable pair of an icon resource id and a message.
 */
package com.belvarel.soco.view

data class MyBagTopPopupData(val iconId: Int, val popupText: CharSequence)
