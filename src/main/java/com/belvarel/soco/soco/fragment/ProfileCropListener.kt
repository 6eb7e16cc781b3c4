/*
 * Handles crop results for the edit-profile fragment: shows the cropped file, then clears the
 * fragment's stored image location.
 */
package com.belvarel.soco.soco.fragment

import android.net.Uri
import com.belvarel.soco.view.CropImageDialog

class ProfileCropListener(
    private val fragment: EditProfileFragment
): CropImageDialog.OnActionCropedListener {

    override fun onCropedFilePath(filePath: String) {
        if (filePath != null) {
            fragment.showSelectedImage(filePath, fragment.imageLocation)
        }
        // Reset only after showSelectedImage has received the old value.
        fragment.imageLocation = ""
    }

    override fun onCroped(uri: Uri) {

    }
}
