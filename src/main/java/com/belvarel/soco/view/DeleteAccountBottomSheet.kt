/*
 * Asks the user to confirm deleting an account and carries out the deletion for the user id passed
 * to show. The id travels in the fragment arguments and is read in onCreate. The view model is
 * created in onCreateView, and the delete button calls callDeleteUserApi, which observes the
 * result of PreferencesViewModel.deleteUser for the view's lifecycle. On SUCCESS the sheet closes
 * and a DELETE_USER MessageEvent is posted on the default EventBus; any other status, a null
 * result or an empty id shows a generic error toast and closes the sheet.
 */
package com.belvarel.soco.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.preferences.viewmodel.PreferencesViewModel
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus

class DeleteAccountBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and used for the error toasts.
     */
    private lateinit var ctx: Context
    private lateinit var viewModel: PreferencesViewModel

    /**
     * Starts empty, so a missing argument leads callDeleteUserApi to the error path.
     */
    private var userId: String? = ""

    companion object {
        private const val USER_ID = "userId"

        /**
         * The context must be an AppCompatActivity, or the cast throws. A null id is allowed but
         * only ends in the error toast.
         */
        fun show(mCtx: Context, userId: String?) {
            val bottomSheetFragment = DeleteAccountBottomSheet()
            val bundle = Bundle().apply {
                putString(USER_ID, userId)
            }
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.show(
                (mCtx as AppCompatActivity).supportFragmentManager,
                "DeleteAccount"
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // The key check keeps the empty default when no id was stored; a stored null replaces it
        // with null.
        this.arguments?.let { bundle ->
            if (bundle.containsKey(USER_ID))
                userId = bundle.getString(USER_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // open the sheet fully expanded
        dialog?.setOnShowListener {
            (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let { sheetView ->
                BottomSheetBehavior.from(sheetView).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Scoped to this fragment, so the view model lasts as long as the fragment, not the
        // activity.
        viewModel = ViewModelProvider(this)[PreferencesViewModel::class.java]
        return inflater.inflate(R.layout.bottom_sheet_delete_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.cross_img_delete).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextViewBrandon>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextViewBrandon>(R.id.tv_delete_account).setOnClickListener {
            callDeleteUserApi()
        }

        // Reports the screen on every view creation, including after the view is recreated.
        BaseApplication.screenTracker("DeleteAccount")
    }

    private fun callDeleteUserApi() {
        if (!userId.isNullOrEmpty()) {
            // The observer runs for each emitted value while the view lifecycle is active, and
            // every branch dismisses the sheet.
            viewModel.deleteUser(userId!!).observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it.status == ResponseStatus.SUCCESS) {
                        // Dismisses before posting, so the sheet is already closing when
                        // subscribers handle DELETE_USER.
                        dismiss()
                        EventBus.getDefault().post(MessageEvent(MessageEvent.DELETE_USER))
                    } else {
                        // Any status other than SUCCESS ends here.
                        Utils.showToast(ctx, resources.getString(R.string.something_went_wrong))
                        dismiss()
                    }
                } else {
                    Utils.showToast(ctx, resources.getString(R.string.something_went_wrong))
                    dismiss()
                }
            }
        } else {
            Utils.showToast(ctx, resources.getString(R.string.something_went_wrong))
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
