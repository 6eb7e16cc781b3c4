/*
 * Wraps a nullable Context; data-class equality compares that Context.
 */
package com.belvarel.soco.model.eventbus

import android.content.Context

data class HamburgerClicked(
  var context: Context?
)
