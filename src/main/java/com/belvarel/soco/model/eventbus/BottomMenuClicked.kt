/*
 * Carries a view id given to its only constructor, plus a Context that stays null until assigned.
 */
package com.belvarel.soco.model.eventbus

import android.content.Context

class BottomMenuClicked {
    var context : Context? = null

    var idView : Int = 0

    constructor(int:Int){
        this.idView =int
    }
}
