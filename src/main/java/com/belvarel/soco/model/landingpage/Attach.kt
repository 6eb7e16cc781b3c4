/*
 * Pairs a startTime list of ints with a timeTaken double; neither field is nullable.
 */
package com.belvarel.soco.model.landingpage

data class Attach(
    val startTime: List<Int>,
    val timeTaken: Double
)
