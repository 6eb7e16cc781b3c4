/*
 * Callback for reporting which Categories item the user clicked.
 */
package com.belvarel.soco.adapter

import com.belvarel.soco.model.bxchange.Categories

interface IClickCategory {
    fun onCLicked(category: Categories)
}
