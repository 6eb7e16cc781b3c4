/*
 * When the username sheet is dismissed, shows a success snackbar in the profile container and
 * reloads user and profile data via the fragment.
 */
package com.belvarel.soco.soco.fragment

import android.widget.LinearLayout
import com.belvarel.soco.R
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.ui.ChangeUserNameBottomSheet

class UsernameDismissListener(
    private val fragment: EditProfileFragment
): ChangeUserNameBottomSheet.IClickedDialog {
    override fun onDismiss() {
        // requireView throws if the fragment has no view at this point.
        val layout: LinearLayout = fragment.requireView().findViewById(R.id.containerProfile)

        SnackBarUtils.onSuccess(layout, fragment.resources.getString(R.string.username_berhasil))
        fragment.apply {
            getUserData()
            getProfile()
        }

    }
}
