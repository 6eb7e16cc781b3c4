/*
 * Enumerates two placement kinds, inside or outside, with no further behaviour.
 */
package com.belvarel.soco.coachmark.utility

enum class ShapeType {
    INSIDE, OUTSIDE
}
