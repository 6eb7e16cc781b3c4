/*
 * Holds a mutable id, name, checklist flag and Context, all unset or false initially.
 */
package com.belvarel.soco.model.eventbus

import android.content.Context

class CheckListPojo
{

    var id : String? = null
    var name : String? = null
    var isChecklist  = false
    var context :Context ?= null


}
