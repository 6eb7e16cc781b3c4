/*
 * Immutable status, date and description entry; all three are nullable text with no defaults.
 */
package com.belvarel.soco.model

data class TrackingData(val status: String?,
                        val date: String?,
                        val description: String?)
