package com.belvarel.soco.helper

import android.content.Context

/**
 * Gallery access for photo screens, kept beside [ShowCamera]; screens pick images themselves.
 */
class ShowGallery(private val context: Context)
