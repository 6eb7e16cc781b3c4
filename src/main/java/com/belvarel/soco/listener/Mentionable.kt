/*
 * Contract for a mention's offset, length and optional name, all settable.
 */
package com.belvarel.soco.listener

interface Mentionable {
    var mentionOffset: Int
    var mentionLength: Int
    var mentionName: String?
}
