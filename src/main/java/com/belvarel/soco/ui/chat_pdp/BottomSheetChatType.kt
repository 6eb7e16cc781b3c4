/*
 * Offers three contact channels in a bottom sheet. show attaches it to an activity, onCreate sets
 * the theme and logs a screen view, and onCreateDialog inflates the layout and wires the close
 * icon and chat rows. onStart then expands the sheet through the behavior captured earlier. A tap
 * opens live chat in the in-app browser, or tries WhatsApp or LINE directly with store fallbacks,
 * and then closes the sheet.
 */
package com.belvarel.soco.ui.chat_pdp

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.inappbrowser.InAppBrowserActivity

class BottomSheetChatType : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {

        /**
         * The context must be an AppCompatActivity, or the cast throws. The fragment is shown
         * under the tag CHAT_TYPE_PDP.
         */
        fun show(context: Context): BottomSheetChatType {
            val dialog = BottomSheetChatType()
            dialog.show((context as AppCompatActivity).supportFragmentManager, "CHAT_TYPE_PDP")
            return dialog
        }
    }

    interface ClickListener {
        fun onClickSort(sort: Int, type: String)
    }

    private lateinit var clickListener: ClickListener

    /**
     * Captured in onCreateDialog and read in onStart. It stays null until the dialog has been
     * created.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null

    /**
     * The close icon dismisses the sheet directly, while the three chat rows go through onClick.
     */
    private fun initViews(view: View) {
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dialog?.dismiss()
        }

        view.findViewById<View>(R.id.chatLive).setOnClickListener(this)
        view.findViewById<View>(R.id.chatWhatsapp).setOnClickListener(this)
        view.findViewById<View>(R.id.chatLine).setOnClickListener(this)
    }

    /**
     * Every branch ends in the dismiss call below, so the sheet closes after any tap routed here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.chatLive -> {
                // Skipped when the fragment is no longer attached to an activity. The login flag
                // from prefHelper is passed along with the page.
                activity?.let {
                    val cleverTapTitle = getString(R.string.chat_with_us)
                    InAppBrowserActivity.start(
                        it,
                        "https://www.shop.example/live-chat",
                        cleverTapTitle,
                        BaseApplication.prefHelper.isLoggedIn(),
                        true
                    )
                }
            }
            R.id.chatWhatsapp -> {
                // Pinning the package makes startActivity throw ActivityNotFoundException when
                // WhatsApp is not installed, and that starts the store fallbacks.
                try {
                    val wIntent = Intent(Intent.ACTION_VIEW)
                    wIntent.data = Uri.parse("https://wa.me/6200000000000/")
                    wIntent.setPackage("com.whatsapp")
                    wIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(wIntent)
                } catch (e: ActivityNotFoundException) {
                    // First tries a market link for a store app, then the Play Store web page if
                    // nothing handles market links.
                    try {
                        val storeWA = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.whatsapp")
                        )
                        startActivity(storeWA)
                    } catch (error: ActivityNotFoundException) {
                        val gotoStore = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
                        )
                        startActivity(gotoStore)
                    }
                }

            }
            R.id.chatLine -> {
                // Uses the same three-step chain as WhatsApp: the LINE app by package, then the
                // market link, then the Play Store web page.
                try {
                    val wIntent = Intent(Intent.ACTION_VIEW)
                    wIntent.data = Uri.parse("https://line.me/R/oaMessage/@exampleshop/")
                    wIntent.setPackage("jp.naver.line.android")
                    wIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(wIntent)
                } catch (e: ActivityNotFoundException) {
                    try {
                        val storeLine = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=jp.naver.line.android")
                        )
                        startActivity(storeLine)
                    } catch (error: ActivityNotFoundException) {
                        val gotoStore = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=jp.naver.line.android")
                        )
                        startActivity(gotoStore)
                    }
                }
            }
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Logs this sheet under the screen name PDPChatPop each time the fragment is created.
        BaseApplication.screenTracker("PDPChatPop")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The content is inflated here, not in onCreateView, and set straight on the dialog.
        val contentView = View.inflate(context, R.layout.bottom_sheet_chat_type, null)
        initViews(contentView)
        dialog.setContentView(contentView)

        // contentView.parent is the sheet container that carries the BottomSheetBehavior, and it
        // exists only after setContentView.
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Forces full height on each start instead of the collapsed peek height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun setListener(listener: ClickListener) {
        this.clickListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
