/*
 * Shows a bottom sheet that confirms blocking one user, whose id reaches the fragment through the
 * arguments Bundle built in show. onCreate reads the id, onCreateView arranges for the sheet to
 * open fully expanded and creates the ViewModel, and onViewCreated wires the submit and close
 * buttons. Submitting calls the ViewModel's blockUser and observes the result on the view
 * lifecycle. On success the sheet closes and a BLOCK_USER MessageEvent is posted on the default
 * EventBus; any other result shows a generic error toast.
 */
package com.belvarel.soco.ui.reportuser.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.view.UserActionButton
import com.belvarel.soco.ui.reportuser.viewmodel.ReportUserViewModel
import com.belvarel.soco.utils.ResponseStatus

import org.greenrobot.eventbus.EventBus

class BlockUserBottomSheet : BottomSheetDialogFragment() {

    private lateinit var viewModel: ReportUserViewModel
    private lateinit var ctx: Context
    /**
     * Stays empty when no id was supplied, and blockUser then does nothing.
     */
    private var userId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogUserReportTheme)
        arguments?.let {
            // show always stores this key, so a null id passed there arrives here as null, which
            // blockUser also ignores.
            if (it.containsKey(USER_ID)) {
                userId = it.getString(USER_ID)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so the result observer can build the error toast.
        ctx = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener is set before inflation and runs when the dialog appears, switching the
        // sheet's container to expanded so it opens at full height.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            parentLayout?.let { it1 ->
                val behaviour = BottomSheetBehavior.from(it1)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Scoped to this fragment, so each sheet instance gets its own ViewModel.
        viewModel = ViewModelProvider(this).get(ReportUserViewModel::class.java)
        return inflater.inflate(R.layout.bottom_sheet_block_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<UserActionButton>(R.id.submit_btn).setOnClickListener {
            blockUser()
        }
        requireView().findViewById<AppCompatImageView>(R.id.closeIcon_IV).setOnClickListener {
            dismiss()
        }
    }

    private fun blockUser(){
        if(!userId.isNullOrEmpty()){
            // Each tap issues a new request and adds another observer bound to viewLifecycleOwner,
            // which stops delivering once the view is destroyed.
            viewModel.blockUser(userId!!).observe(viewLifecycleOwner) { t ->
                if(t != null && t.status == ResponseStatus.SUCCESS){
                    dismiss()
                    EventBus.getDefault().post(
                        MessageEvent(
                            MessageEvent.BLOCK_USER
                        )
                    )
                } else {
                    Utils.showToast(ctx, resources.getString(R.string.something_went_wrong))
                }
            }
        }
    }

    companion object {
        private const val USER_ID = "userId"
        private const val BLOCK_USER = "userBlock"

        /**
         * ctx must be an AppCompatActivity, because the cast throws for any other context and for
         * null.
         */
        fun show(ctx: Context?,userId: String?){
            val reportFragment = BlockUserBottomSheet()
            val bundle = Bundle()
            bundle.putString(USER_ID, userId)
            reportFragment.arguments = bundle
            reportFragment.show((ctx as AppCompatActivity).supportFragmentManager, BLOCK_USER)
        }
    }
}
