/*
 * Five named placement values: centre, start, end, top and bottom.
 */
package com.belvarel.soco.coachmark.utility

enum class Gravity {
    CENTER, START, END, TOP, BOTTOM
}
