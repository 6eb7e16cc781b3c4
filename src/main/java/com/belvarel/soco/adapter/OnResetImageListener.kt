/*
 * Single-method callback that receives a TouchImageView through onResetImage.
 */
package com.belvarel.soco.adapter

import com.belvarel.soco.imagezoominzoomout.TouchImageView

interface OnResetImageListener {
    fun onResetImage(imageView: TouchImageView)
}
