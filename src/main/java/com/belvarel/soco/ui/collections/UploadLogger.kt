/*
 * Defines a callback that logs upload results at error level.
 */
package com.belvarel.soco.ui.collections

import android.util.Log

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.utils.Resource

/**
 * Appends the resource's string form after a fixed prefix.
 */
internal val uploadLogger: (Resource<OnlyDataMeta<OnlySuccess>>) -> Unit =
    { resource -> Log.e("uploaded", "uloada" + resource) }
