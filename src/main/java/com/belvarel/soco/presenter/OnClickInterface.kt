/*
 * Callback contract that hands an implementer the UserPojoNew item that was clicked.
 */
package com.belvarel.soco.presenter

import com.belvarel.soco.model.UserPojoNew

interface OnClickInterface {
    fun dataClicked(user: UserPojoNew)
}
