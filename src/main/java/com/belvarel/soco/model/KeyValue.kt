/*
 * Holds a nullable key and value with an isFullProgress flag that defaults to false.
 */
package com.belvarel.soco.model

data class KeyValue(var key: String?, var value: String?, var isFullProgress: Boolean = false) {

    constructor(key: String, value: String) : this(key, value, false)
}
