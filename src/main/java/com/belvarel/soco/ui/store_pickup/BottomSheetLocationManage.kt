/*
 * Shows a bottom sheet that asks the user either to grant location permission or to turn on the
 * location service. The caller picks the content with `show`, which stores the type in a companion
 * field before the fragment is created. `onCreateDialog` inflates the layout and takes the sheet's
 * behavior. `onStart` expands it, and `initViews` sets the texts and click handlers. The close
 * button notifies its listener and dismisses the sheet, while the main button only notifies.
 */
package com.belvarel.soco.ui.store_pickup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication

class BottomSheetLocationManage : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateDialog; the lazy views below and initViews read it, so they can only run
     * after the dialog is created.
     */
    private lateinit var myView: View
    /**
     * Stays null until onCreateDialog attaches it to the sheet container.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var clickCrossListener: ClickCross? = null
    private var clickListener: ClickListener? = null
    private val done by lazy { myView.findViewById<TextView>(R.id.done) }
    private val title by lazy { myView.findViewById<TextView>(R.id.title) }
    private val desc by lazy { myView.findViewById<TextView>(R.id.desc) }
    /**
     * Picks texts from the companion type; for any other value, such as the default -1, the
     * layout's own texts remain.
     */
    private fun initViews() {
        myView.findViewById<ImageView>(R.id.close).setOnClickListener {
            clickCrossListener?.onClickCross(this)
            // Allowing state loss lets the close button dismiss without throwing if the host state
            // was already saved.
            dismissAllowingStateLoss()
        }
        done.setOnClickListener {
            // The sheet is not dismissed here; the listener receives the dialog and decides
            // whether to close it.
            clickListener?.onSelect(this)
        }
        // The type is shared by every instance, so it holds whatever the most recent show call
        // set.
        when (type) {
            FOR_LOCATION_OFF -> {
                title.setText(R.string.enable_your_location_service)
                desc.setText(R.string.mengaktifkan_lokasi_dapat_membantu_nkamu_mencari_lokasi_sociolla_store_terdekat)
                done.setText(R.string.enable_location)
            }
            FOR_REQUEST_PERMISSION -> {
                title.setText(R.string.allow_location_service)
                desc.setText(R.string.izinkan_pendeteksi_lokasi_agar_dapat_membantu_nkamu_mencari_lokasi_sociolla_store_terdekat)
                done.setText(R.string.allow_location)

            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateDialog, so myView is already inflated.
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        BaseApplication.screenTracker("CartLocationEnable")

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView = View.inflate(context, R.layout.layout_location_manage_bottom_sheet, null)
        dialog.setContentView(myView)
        // setContentView places the view inside the sheet container, whose layout params carry the
        // behavior that from() looks up.
        val parent = myView.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Forcing the expanded state on each start shows the whole sheet instead of only its peek
        // height.
        mBehavior?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun setCloseListener(listener : ClickCross) {
        clickCrossListener = listener
    }
    fun setListener(listener : ClickListener) {
        clickListener = listener
    }
    interface ClickListener {
        fun onSelect(dialog: BottomSheetLocationManage)
    }

    interface ClickCross{
        fun onClickCross(dialog: BottomSheetLocationManage)
    }


    companion object {

        const val FOR_REQUEST_PERMISSION = 1
        const val FOR_LOCATION_OFF = 2
        // Which content the next shown sheet displays (FOR_REQUEST_PERMISSION or FOR_LOCATION_OFF)
        private var type = -1
        /**
         * The transaction commits asynchronously, so listeners set on the returned instance are in
         * place before initViews runs. The context must be an AppCompatActivity, or the cast
         * throws.
         */
        fun show(context: Context, type: Int): BottomSheetLocationManage {
            this.type = type
            val dialogFragment = BottomSheetLocationManage()
            // The sheet cannot be closed by back or outside touches, only through its buttons.
            dialogFragment.isCancelable = false
            dialogFragment.show((context as AppCompatActivity).supportFragmentManager, "bottom_sheet_store_pickup_location_manage")
            return dialogFragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
