/*
 * Enumerates the two outline kinds a caller can pick: box or circle.
 */
package com.belvarel.soco.coachmark.utility

enum class Shape {
    BOX, CIRCLE
}
