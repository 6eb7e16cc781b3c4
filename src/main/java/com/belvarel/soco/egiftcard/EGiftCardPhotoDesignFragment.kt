package com.belvarel.soco.egiftcard

/**
 * This returns true if any element equals num. For example, [1,2].containsOnly(1) is true, and an
 * empty array gives false.
 */
fun IntArray.containsOnly(num: Int): Boolean {
    val collection: MutableCollection<Int> = mutableListOf()
    this.forEach {
        if (it == num) {
            collection.add(it)
        }
    }
    return collection.isNotEmpty()
}
