/*
 * Empty class with no properties; not being a data class, instances compare by identity.
 */
package com.belvarel.soco.model

class UnfollowPojo
