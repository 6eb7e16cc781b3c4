/*
 * Plain mutable Mentionable whose offset and length start at zero and whose name starts null.
 */
package com.belvarel.soco.mention

import com.belvarel.soco.listener.Mentionable

import org.apache.commons.lang3.builder.ToStringBuilder
import org.apache.commons.lang3.builder.ToStringStyle

class Mention : Mentionable {
    override var mentionOffset: Int = 0
    override var mentionLength: Int = 0
    override var mentionName: String? = null

    override fun toString(): String {
        // Reflection reads the backing fields in Commons Lang short-prefix style, e.g.
        // Mention[mentionOffset=0,mentionLength=0,mentionName=<null>] for a fresh instance.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE)
    }
}
