/*
 * Wraps a nullable StringBuilder; each instance gets its own fresh empty builder by default.
 */
package com.belvarel.soco.model.eventbus

data class BottomFilterPojo(var id: StringBuilder? = StringBuilder())
