/*
 * Holds one nullable url with no default, so every caller must pass it.
 */
package com.belvarel.soco.model

data class Blog(var url: String?)
