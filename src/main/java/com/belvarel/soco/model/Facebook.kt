/*
 * Holds a single nullable URL string, with data-class equality and copy.
 */
package com.belvarel.soco.model

data class Facebook(var url: String?)
