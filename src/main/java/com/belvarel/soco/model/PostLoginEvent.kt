/*
 * Declares an empty class that holds no state and defines no behaviour.
 */
package com.belvarel.soco.model

class PostLoginEvent
