/*
 * Shows a bottom sheet asking the user to confirm a package was received. show() adds the fragment
 * under the tag "package_received_pop_up" and returns it so the caller can attach a listener.
 * onCreateDialog inflates the layout into myView, sets it as the dialog content, wires the buttons
 * and takes the sheet behavior, which onStart expands. The cross button dismisses the sheet. The
 * confirm button only calls the listener with this fragment and leaves the dismissing to the
 * listener.
 */
package com.belvarel.soco.myorder

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.view.ButtonBrandonNew

class BottomSheetPackageReceivedPopUp : BottomSheetDialogFragment() {

    private var clickListener: ClickListener? = null
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var ctx: Context? = null
    /**
     * Lazy lookups read myView, so they must not be touched before onCreateDialog assigns it;
     * earlier access throws UninitializedPropertyAccessException.
     */
    private val buttonConfirm: ButtonBrandonNew by lazy { myView.findViewById(R.id.button_confirm) }
    private val imgCross: AppCompatImageView by lazy { myView.findViewById(R.id.img_cross) }
    private lateinit var myView: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView = View.inflate(
            context,
            R.layout.dialog_package_received, null
        )
        dialog.setContentView(myView)
        // Called after myView is assigned, because the lazy button fields resolve against it.
        initViews(myView)
        // The parent exists only after setContentView, so this line has to follow it.
        mBehavior = BottomSheetBehavior.from(myView.parent as View)
        return dialog
    }

    private fun initViews(view: View) {
        imgCross.setOnClickListener{
            dialog?.dismiss()
        }
        buttonConfirm.setOnClickListener {
            // Does not dismiss the sheet; it passes itself so the listener can close it. With no
            // listener set, a tap does nothing.
            clickListener?.onClickButton(this)
        }
    }

    override fun onStart() {
        super.onStart()
        if (mBehavior != null) {
            // Forces the sheet fully open when it becomes visible.
            mBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setListener(listener: ClickListener) {
        clickListener = listener
    }

    interface ClickListener {
        fun onClickButton(dialog: BottomSheetPackageReceivedPopUp)
    }

    companion object {
        /**
         * The context must be an AppCompatActivity for the cast to succeed. setListener can be
         * called after this returns, since clicks only happen later.
         */
        fun show(context: Context): BottomSheetPackageReceivedPopUp {
            val dialog = BottomSheetPackageReceivedPopUp()
            val activity = context as AppCompatActivity
            dialog.show(activity.supportFragmentManager, "package_received_pop_up")
            return dialog
        }
    }
}
