/*
 * Holds a sort name, flags and display text; only name decides equality.
 */
package com.belvarel.soco.model.eventbus

data class SortEvent(
    var name: String?,
    var action: Boolean?,
    var upperLimitSort: Boolean?,
    var isEnabled: Boolean = true,
    var sortingText: String = ""
) {
  /**
   * SortEvent("a", true, null) equals SortEvent("a", false, true), and a null name matches only a
   * null name.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is SortEvent) name == other.name else false
  }

  override fun hashCode(): Int {
    return name.hashCode()
  }
}
