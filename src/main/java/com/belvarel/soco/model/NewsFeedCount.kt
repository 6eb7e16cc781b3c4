/*
 * Pairs an object type with a count, and equality ignores the count, so a set or map keeps one
 * entry per object_type.
 */
package com.belvarel.soco.model

// Equality and hash only consider object_type, not count.
data class NewsFeedCount(val object_type:String,val count:Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null its javaClass is null, so this returns false before the cast below
        // runs.
        if (javaClass != other?.javaClass) return false

        other as NewsFeedCount

        if (object_type != other.object_type) return false

        return true
    }

    /**
     * Hashes only object_type so that instances equal under equals always share a hash.
     */
    override fun hashCode(): Int {
        return object_type.hashCode()
    }
}
