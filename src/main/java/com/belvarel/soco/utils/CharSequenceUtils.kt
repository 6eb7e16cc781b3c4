/*
 * Provides index and region comparison helpers for CharSequence. The index lookups convert both
 * arguments with toString() and call the String methods, so they work on any CharSequence.
 */
package com.belvarel.soco.utils

object CharSequenceUtils {

    fun indexOf(cs: CharSequence, searchChar: CharSequence, start: Int): Int {
        return cs.toString().indexOf(searchChar.toString(), start)
    }

    fun lastIndexOf(cs: CharSequence, searchChar: CharSequence, start: Int): Int {
        return cs.toString().lastIndexOf(searchChar.toString(), start)
    }

    fun regionMatches(
        cs: CharSequence,
        ignoreCase: Boolean,
        thisStart: Int,
        substring: CharSequence,
        start: Int,
        length: Int
    ): Boolean {
        // When both arguments are Strings, this delegates to the standard region comparison, which
        // avoids comparing characters one by one.
        if (cs is String && substring is String) {
            return cs.regionMatches(thisStart, substring, start, length, ignoreCase)
        } else {
            // Copies of the parameters are used as cursors, so that the same offsets advance in
            // step in both sequences.
            var indexThis = thisStart
            var indexSub = start
            var tmpLength = length

            // Runs exactly length times and returns true if length is zero or negative. Every
            // index touched must lie inside both sequences, or the indexed read throws.
            while (tmpLength-- > 0) {
                val char1 = cs[indexThis++]
                val char2 = substring[indexSub++]

                if (char1 == char2) continue

                if (!ignoreCase) return false

                // If characters don't match but case may be ignored,
                // try converting both characters to upper and lower case.
                // If the results match, then the comparison scan should
                // continue.
                if (Character.toUpperCase(char1) == Character.toUpperCase(char2) ||
                    Character.toLowerCase(char1) == Character.toLowerCase(
                        char2
                    )
                ) continue

                return false
            }
            return true
        }
    }

}
