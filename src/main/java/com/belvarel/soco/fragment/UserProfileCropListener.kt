/*
 * Forwards CropImageDialog results to a UserProfileFragment: a cropped file path is handed to
 * showSelectedImage, while the Uri callback does nothing.
 */
package com.belvarel.soco.fragment

import android.net.Uri

import com.belvarel.soco.view.CropImageDialog

class UserProfileCropListener(private val userProfileFragment: UserProfileFragment) : CropImageDialog.OnActionCropedListener {
    override fun onCroped(path: Uri) {
        // after crop
    }
    override fun onCropedFilePath(path: String) {
        path?.apply {
            userProfileFragment.showSelectedImage(path)
        }
    }
}
