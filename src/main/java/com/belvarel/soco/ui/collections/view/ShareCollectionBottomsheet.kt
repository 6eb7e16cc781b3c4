/*
 * Bottom sheet that lets the user share a collection through package-targeted send intents, an
 * email intent, a clipboard copy, Utils.goShare or a separate story sheet. The companion show
 * packs products, title, user name, id and source screen into the arguments, and lazy properties
 * read them back. A tap on a target shows the progress bar and requests the share text from
 * getShareTextForCollectionDetail. The text then goes to shareText or shareToApp, which launch the
 * intent and dismiss the sheet. ctx is set in onAttach and the listeners are wired in
 * onViewCreated, so both depend on attachment and view creation having happened first.
 */
package com.belvarel.soco.ui.collections.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.collections.fragments.ShareStoryBottomSheet

private const val COLLECTION_ID = "collection_id"

private const val FROM_SCREEN = "from"

class ShareCollectionBottomsheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onAttach. Every listener, toast and deep-link request that reads it relies on
     * the fragment already being attached.
     */
    lateinit var ctx: Context
    /**
     * Each lazy property reads the arguments once, on first access. Its key must match the key
     * written in show, and a missing argument yields null.
     */
    private val collectionProducts: ArrayList<Product>? by lazy { arguments?.getParcelableArrayList("collection_products") }
    private val collectionTitle: String? by lazy { arguments?.getString("collection_title") }
    private val collectionUser: String? by lazy { arguments?.getString("collection_user") }
    private val collectionId: String? by lazy { arguments?.getString("collection_id") }
    private val from : String? by lazy { arguments?.getString("from") }

    companion object {
        /**
         * Sets the arguments on a new sheet, then shows it on the activity's support fragment
         * manager, so context must be an AppCompatActivity for the cast to succeed. The returned
         * instance has already been shown. If from is left at its empty default, initViews hides
         * the description.
         */
        fun show(
            context: Context?,
            list: ArrayList<Product>?,
            title: String?,
            collectionUserName: String?,
            id: String?,
            from : String = ""
        ): ShareCollectionBottomsheet {
            val bottomsheet = ShareCollectionBottomsheet()
            Bundle().apply {
                putParcelableArrayList("collection_products", list)
                putString("collection_title", title)
                putString("collection_user", collectionUserName)
                putString("collection_id", id)
                putString("from",from)
                bottomsheet.arguments = this
            }
            bottomsheet.show(
                (context as AppCompatActivity).supportFragmentManager,
                "BOTTOM_SHEET_SHARE_REVIEW"
            )
            return bottomsheet
        }
    }

    private fun getShareTextForCollectionDetail(
        onSuccess: (shareText: String) -> Unit
    ) {
        // Only a non-null id leads to a deep-link request, and onSuccess is passed through as that
        // request's response callback. Without an id the callback runs at once with an empty
        // string, which the copy-link action treats as a failure.
        if (collectionId != null) {
            Utils.generateDeeplinkForCollectionDetails(
                context = ctx,
                screenName = "collection_detail_page",
                collectionId = collectionId.toString(),
                collectionName = collectionTitle.orEmpty(),
                urlSociolla = "",
                onResponse = onSuccess
            )
        } else {
            onSuccess("")
        }
    }

    @SuppressLint("IntentReset")
    private fun initViews() {
        // Each direct-share target builds an ACTION_SEND intent limited to one package, so only
        // that app can receive it. shareText adds the type and text once the share text arrives.
        requireView().findViewById<LinearLayout>(com.belvarel.soco.R.id.share_whatsapp_or_zalo)
            .setOnClickListener {
                requireView().findViewById<ProgressBar>(com.belvarel.soco.R.id.share_progress_bar).visibility =
                    View.VISIBLE
                val intent = Intent()
                intent.setPackage("com.whatsapp")
                intent.action = Intent.ACTION_SEND
                getShareTextForCollectionDetail{
                    shareText(intent,it)
                }
            }
        requireView().findViewById<LinearLayout>(com.belvarel.soco.R.id.share_facebook)
            .setOnClickListener {
                requireView().findViewById<ProgressBar>(com.belvarel.soco.R.id.share_progress_bar).visibility =
                    View.VISIBLE
                // Only this target checks the install before building its intent. If the package
                // is absent, the toast shows and the progress bar is hidden here, because
                // shareText is never reached.
                if (Utils.isPackageInstalled("com.facebook.katana", ctx)) {
                    val intent = Intent()
                    intent.setPackage("com.facebook.katana")
                    intent.action = Intent.ACTION_SEND
                    getShareTextForCollectionDetail{
                        shareText(intent,it)
                    }
                } else {
                    showApplicationDownloadToast()
                    requireView().findViewById<ProgressBar>(com.belvarel.soco.R.id.share_progress_bar).visibility =
                        View.GONE
                }
            }
        requireView().findViewById<LinearLayout>(com.belvarel.soco.R.id.share_twitter_or_tiktok)
            .setOnClickListener {
                requireView().findViewById<ProgressBar>(com.belvarel.soco.R.id.share_progress_bar).visibility =
                    View.VISIBLE
                val intent = Intent()
                intent.setPackage("com.twitter.android")
                intent.action = Intent.ACTION_SEND
                getShareTextForCollectionDetail{
                    shareText(intent,it)
                }
            }
        requireView().findViewById<LinearLayout>(com.belvarel.soco.R.id.share_email)
            .setOnClickListener {
                requireView().findViewById<ProgressBar>(com.belvarel.soco.R.id.share_progress_bar).visibility =
                    View.VISIBLE
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.setPackage("com.google.android.gm")
                intent.data = Uri.parse("mailto:")
                intent.type = "text/plain"
                // The recipient extra is set to an empty string and the subject is fixed. The body
                // text is added only inside the callback, once the share text is known.
                intent.putExtra(Intent.EXTRA_EMAIL, "")
                intent.putExtra(Intent.EXTRA_SUBJECT, "Product Detail")
                getShareTextForCollectionDetail{
                    intent.putExtra(Intent.EXTRA_TEXT, it)
                    shareToApp(intent)
                    // This runs inside the callback, so the view may already have been destroyed
                    // and is only touched when it still exists.
                    view?.findViewById<ProgressBar>(com.belvarel.soco.R.id.share_progress_bar)?.visibility =
                        View.GONE
                    dismiss()
                }
            }

        requireView().findViewById<LinearLayout>(com.belvarel.soco.R.id.share_copy_link)
            .setOnClickListener {
                // The clipboard service is fetched before the link request. An empty link shows a
                // failure toast. Otherwise the link becomes the primary clip, and a confirmation
                // toast is posted to the UI thread when ctx is an Activity.
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                getShareTextForCollectionDetail { shareLink ->
                    if (shareLink.isEmpty()) {
                        Utils.showToast(ctx, "Unable to copy to clipboard")
                    } else {
                        val clip = ClipData.newPlainText("product_link", shareLink)
                        clipboard.setPrimaryClip(clip)
                        if (ctx is Activity) {
                            (ctx as Activity).runOnUiThread {
                                Utils.showToast(ctx, ctx.resources.getString(R.string.copied_to_clipboard))
                            }
                        }
                    }
                }
                // The sheet is dismissed right after the link request is made, without waiting for
                // the callback.
                dismiss()

            }
        requireView().findViewById<LinearLayout>(com.belvarel.soco.R.id.share_more)
            .setOnClickListener {
                getShareTextForCollectionDetail{
                    // Utils.goShare receives the context and the share text. As with copy link,
                    // the sheet is dismissed right after the request.
                    Utils.goShare(ctx, it)
                }

                dismiss()
            }
        requireView().findViewById<ImageView>(com.belvarel.soco.R.id.close).setOnClickListener {
            dismiss()
            dialog?.dismiss()
        }
        requireView().findViewById<LinearLayout>(com.belvarel.soco.R.id.share_ig_story)
            .setOnClickListener {
                // Opens the story sheet on the parent fragment manager, using the products, title
                // and user from the arguments, and then dismisses this sheet's dialog.
                shareOnInstagram()
                dialog?.dismiss()
            }
        // The nullable equals is null-safe. Only the wishlist source shows the description and
        // swaps in collection-specific title and description strings. Any other source, including
        // null or the empty default, hides the description and keeps the layout's title.
        if(from.equals("wishlist")) {
            requireView().findViewById<TextView>(com.belvarel.soco.R.id.dialog_description).text = getString(R.string.share_dialog_collection_description)
            requireView().findViewById<TextView>(com.belvarel.soco.R.id.dialog_title).text = getString(R.string.title_share_collection)
        } else {
            requireView().findViewById<TextView>(com.belvarel.soco.R.id.dialog_description).visibility = View.GONE
        }
    }


    /**
     * Requests write and read storage permissions together under request code 100. The outcome
     * arrives in onRequestPermissionsResult, which checks that same code.
     */
    private fun requestPermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ||
            shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                100
            )
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                100
            )
        }
    }

    // Paints the window background white below the screen height so the navigation bar area appears white.
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val backgroundDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(Color.WHITE)
            val layerDrawable = LayerDrawable(
                arrayOf<Drawable>(
                    backgroundDrawable,
                    navigationBarDrawable
                )
            )
            // The white layer is inset from the top by the full display height. On a
            // 2000-pixel-tall display its top edge therefore sits 2000 pixels down, leaving only
            // the first layer above it.
            layerDrawable.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(layerDrawable)
        }
    }

    private fun shareOnInstagram() {
        ShareStoryBottomSheet.newInstance(collectionProducts, collectionTitle, collectionUser)
            .show(parentFragmentManager, ShareStoryBottomSheet::class.java.name)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the sheet theme here, because setStyle has to run before onCreateDialog builds
        // the dialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The white navigation area is applied only from API 27 (O_MR1) upward, which also
        // satisfies the API 23 requirement declared on setWhiteNavigationBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned view to its dialog
        // itself.
        return inflater.inflate(R.layout.layout_bottom_sheet_share, container, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 100 is handled. When the permissions are granted, the progress bar is
        // hidden and the sheet dismissed.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                requireView().findViewById<ProgressBar>(com.belvarel.soco.R.id.share_progress_bar).visibility =
                    View.GONE
                dismiss()
            } else {
                Toast.makeText(ctx, "Need permission to share review.", Toast.LENGTH_SHORT).show()
                // On denial the user sees a toast and the permissions are requested again with the
                // same code, unless the user chose not to be asked.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                ) {
                    requestPermission()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The screen name is reported every time the view is created, including after it is
        // recreated.
        BaseApplication.screenTracker("SocialMediaShare")
    }

    /**
     * Sets the plain-text type and the text, launches through shareToApp, then hides the progress
     * bar if the view still exists and dismisses the sheet. These steps run whether or not a
     * matching app was found.
     */
    internal fun shareText(intent: Intent,shareText:String) {
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        shareToApp(intent)
        view?.findViewById<ProgressBar>(com.belvarel.soco.R.id.share_progress_bar)?.visibility =
            View.GONE
        dismiss()
    }

    internal fun shareToApp(intent: Intent) {
        // resolveActivity with flags 0 returns a matching activity or null. On null, for example
        // when the targeted package is not installed, the download toast shows instead of a
        // launch. The launch uses the hosting activity with request code 0.
        val packageManager = activity?.packageManager
        val activities = packageManager?.resolveActivity(intent, 0)
        if (activities != null) {
            activity?.startActivityForResult(intent, 0)
        } else {
            showApplicationDownloadToast()
        }
    }

    /**
     * Used both when no activity resolves the intent and when the package check fails.
     */
    private fun showApplicationDownloadToast() {
        Toast.makeText(
            ctx,
            "Please download the application on your device.",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
