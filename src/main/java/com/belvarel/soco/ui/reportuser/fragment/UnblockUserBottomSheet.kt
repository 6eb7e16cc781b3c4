/*
 * Shows a bottom sheet that asks for confirmation and then unblocks a user through
 * ReportUserViewModel. The companion's show puts the user id into the fragment arguments, and
 * onCreate reads it back into userId. onViewCreated replaces the texts of the block-user layout
 * with unblock wording and wires up the buttons. A successful result dismisses the sheet and posts
 * an UNBLOCK_USER MessageEvent on the default EventBus; any other emitted result shows a toast.
 */
package com.belvarel.soco.ui.reportuser.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.view.UserActionButton
import com.belvarel.soco.ui.reportuser.viewmodel.ReportUserViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon

import org.greenrobot.eventbus.EventBus

class UnblockUserBottomSheet : BottomSheetDialogFragment() {
    private lateinit var ctx: Context
    /**
     * Stays empty unless the arguments hold USER_ID. While it is null or empty, tapping unblock
     * does nothing.
     */
    private var userId: String? = ""
    private lateinit var viewModel: ReportUserViewModel

    companion object {
        private const val USER_ID = "userId"
        private const val BLOCK_USER = "userBlock"

        /**
         * ctx must be an AppCompatActivity, because the cast throws for any other Context,
         * including null. The id is passed in arguments so it survives when the system recreates
         * the fragment.
         */
        fun show(ctx: Context?, userId: String?) {
            val dialog = UnblockUserBottomSheet()
            val bundle = Bundle()
            bundle.putString(USER_ID, userId)
            dialog.arguments = bundle
            dialog.show(
                (ctx as AppCompatActivity).supportFragmentManager,
                BLOCK_USER
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it has to run in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogUserReportTheme)
        arguments?.run {
            if (containsKey(USER_ID))
                userId = getString(USER_ID)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Opens the sheet fully expanded when it is shown, so a tall layout does not first appear
        // at peek height.
        dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // The ViewModel is scoped to this fragment, so it lasts only as long as this sheet.
        viewModel = ViewModelProvider(this).get(ReportUserViewModel::class.java)
        return inflater.inflate(
            R.layout.bottom_sheet_block_user,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is the one used for blocking, so the heading, description and button text are
        // overwritten here with unblock wording.
        this.view!!.findViewById<TextView>(R.id.tv_heading).run {
            text = getString(R.string.unblock_user)
        }
        this.view!!.findViewById<TextViewBrandon>(R.id.tv_desc).run {
            text = getString(R.string.sure_to_unblock)
        }
        this.view!!.findViewById<UserActionButton>(R.id.submit_btn)
            .run {
                text = getString(R.string.label_unblock)
            }

        this.view!!.findViewById<UserActionButton>(R.id.submit_btn)
            .run {
                setOnClickListener {
                    unBlockUser()
                }
            }

        this.view!!.findViewById<AppCompatImageView>(R.id.closeIcon_IV)
            .setOnClickListener {
                dismiss()
            }
    }

    private fun unBlockUser() {
        userId?.let { userId ->
            if (userId.isNotEmpty()) {
                // Each tap adds a new observer to whatever unblockUser returns. The observer is
                // bound to viewLifecycleOwner, so it stops receiving results once the view is
                // destroyed.
                viewModel.unblockUser(userId)
                    .observe(viewLifecycleOwner,
                        Observer { resource: Resource<Boolean>? ->
                            if (resource != null && resource.status == ResponseStatus.SUCCESS) {
                                dismiss()
                                EventBus.getDefault()
                                    .post(MessageEvent(MessageEvent.UNBLOCK_USER))
                            }else{
                                // Reached for a null resource and for any status other than
                                // SUCCESS.
                                Utils.showToast(ctx,resources.getString(R.string.something_went_wrong))
                            }
                        })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
