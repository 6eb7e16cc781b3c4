/*
 * Shows the confirmation step of an e-gift card purchase, built from the product, combination,
 * image path and Egift passed to newInstance. Both the card preview and the recipient details are
 * filled once the view exists. On confirm, two framed views are drawn to JPEG files in public
 * storage and handed to ImageUploadService. Progress then comes back as EventBus lists handled by
 * uploadedList. When every image is DONE, the uploaded paths are set on the Egift and the gift is
 * added to the bag through GiftDetailViewModel. The click handler and uploadedList share the
 * upload flags, and the host activity must be an EGiftCardContainerActivity, because it is cast to
 * that type throughout.
 */
package com.belvarel.soco.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.belvarel.soco.CommonUtils
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AddPhotoPojo
import com.belvarel.soco.model.eventbus.WishListAddToBagEvent
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.BagProduct
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Egift
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.services.ImageUploadService
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.utils.ImageCropUtills
import com.belvarel.soco.utils.PathUtils
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.DialogConfirmationNew
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.GiftDetailViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.io.File

import org.apache.commons.lang3.RandomStringUtils

import org.greenrobot.eventbus.ThreadMode

class EgiftConfirmationFragment : Fragment() {

    companion object {

        /**
         * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them
         * back.
         */
        private const val PRODUCT_DATA = "product_data"
        private const val SELECTED_COMBINATION = "selected_Combination"
        private const val SELECTED_IMAGE = "selectedImage"
        private const val EGIFT = "egift"

        /**
         * putParcelable and putString store the key even for a null value, so onCreate's
         * containsKey(PRODUCT_DATA) check passes for any fragment built here.
         */
        fun newInstance(
                product: Product?, selectedCombination: Combinations?,
                selectedImage: String?, eGift: Egift
        ): EgiftConfirmationFragment {
            val confirmationFragment = EgiftConfirmationFragment()
            val args = Bundle()
            args.putParcelable(PRODUCT_DATA, product)
            args.putParcelable(SELECTED_COMBINATION, selectedCombination)
            args.putString(SELECTED_IMAGE, selectedImage)
            args.putParcelable(EGIFT, eGift)
            confirmationFragment.arguments = args
            return confirmationFragment
        }
    }

    /**
     * Copies of the arguments, filled in onCreate. imageUrl is the path of a custom image, and a
     * non-empty value later marks the gift as custom and takes priority in the preview.
     */
    private var product: Product? = null
    private var selectedCombination: Combinations? = null
    private var imageUrl: String? = null
    private var viewModel: GiftDetailViewModel? = null
    private lateinit var dialogConfirmation: DialogConfirmationNew
    /**
     * Stored in onAttach, which runs before onCreateView, so initView can force-unwrap it.
     */
    private var ctx: Context? = null
    private var eGift: Egift? = null

    /**
     * Rewrites text_date with the label followed by a bold date. The date is made by splitting on
     * "-" and reordering the parts as part 2, the month name from Utils.getMonthStr(part 1), then
     * part 0. For example, an input shaped year-month-day comes out as day, month name, year. An
     * input with fewer than three parts throws an index error, which the catch logs, leaving the
     * plain label that setUserDetails set.
     */
    private fun formatDate(givenDate: String?) {
        if (givenDate == null) return
        val format1 = "-"
        try {
            val dateArray = givenDate.split(format1).toTypedArray()
            if (dateArray.isNotEmpty()) {
                val builder = SpannableStringBuilder(
                        "${resources.getString(R.string.e_gift_dikrim_pada)} "
                )
                val date =
                        dateArray[2] + " " + Utils.getMonthStr(dateArray[1]) + " " + dateArray[0]
                val colord = SpannableString(date)
                colord.setSpan(StyleSpan(Typeface.BOLD), 0, date.length, 33)
                builder.append(colord)
                requireView().findViewById<TextView?>(R.id.text_date)
                        ?.setText(builder, TextView.BufferType.SPANNABLE)
                requireView().findViewById<TextView?>(R.id.text_date)?.movementMethod =
                        LinkMovementMethod.getInstance()
            }
        } catch (e: Exception) {
            Log.e("excep", "" + e)
        }
    }

    /**
     * Fields stay null when there are no arguments or the product key is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            if (bundle.containsKey(PRODUCT_DATA)) {
                product = bundle.getParcelable(PRODUCT_DATA)
                selectedCombination = bundle.getParcelable(SELECTED_COMBINATION)
                imageUrl = bundle.getString(SELECTED_IMAGE)
                eGift = bundle.getParcelable(EGIFT)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, so it outlives view recreation but not the
        // fragment itself.
        viewModel = ViewModelProvider(this).get(GiftDetailViewModel::class.java)
        // onCreateView can run again for the same instance (for example, when it returns from the
        // back stack) while the earlier registration is still active, and EventBus throws if the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return inflater.inflate(R.layout.fragment_egift_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setTopCardViewData()
        setUserDetails()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    private fun initView() {
        // The locale is applied before any string resource is read below, so the toolbar title and
        // dialog texts use it.
        Utils.setLocale(context)
        (activity as EGiftCardContainerActivity).changeProgressViewVisibility(View.GONE)
        (activity as EGiftCardContainerActivity).initToolbarTitle(
                resources.getString(R.string.confirmation), false
        )
        requireView().findViewById<ButtonBrandonNew>(R.id.button_edit).setOnClickListener {
            (activity as EGiftCardContainerActivity).handleBackPress()
        }
        // The first press captures and uploads both card images. A later press goes straight to
        // the bag only once the upload has completed. A press while the upload is still running
        // only shows the loader; uploadedList then adds to the bag when every image is DONE. After
        // a failed upload a press captures and uploads them again.
        requireView().findViewById<ButtonBrandonNew>(R.id.button_confirm).setOnClickListener {
            if (selectedCombination != null) {
                if (BaseApplication.prefHelper.isLoggedIn) {
                    requireView().findViewById<ProgressBar>(R.id.pre_loader).visibility = View.VISIBLE
                    isProceedButtonPressed =true
                    if (!isImageUploadProgress){
                        startUploading()
                    }else if (isImageUploadCompleted) {
                        proceedToBag()
                    }
                } else {
                    ctx?.let {
                        BaseApplication.prefHelper.handleUserNotLoggedIn(
                            it, true, "gift_card"
                        )
                    }
                }
            }
        }
        dialogConfirmation = DialogConfirmationNew(ctx!!)
        dialogConfirmation.setButton(getString(R.string.hapus1), getString(R.string.batal))
        dialogConfirmation.setTextTitle(resources.getString(R.string.gift_dialog_title))
        dialogConfirmation.setSizeTitle(13f)
        dialogConfirmation.setTextDesc(resources.getString(R.string.gift_dialog_message))
        dialogConfirmation.setSizeDesc(12f)
        dialogConfirmation.setFontDescDialog("lato_regular")
        dialogConfirmation.setDialogBackgroundColor(Color.WHITE)

        // A null product or null/empty how_to_use hides the terms section, so
        // loadTermsConditionsView only runs with non-null content, which its force-unwraps rely
        // on.
        if (!product?.how_to_use.isNullOrEmpty()) {
            requireView().findViewById<com.belvarel.soco.view.ExpandableView>(R.id.expandable_layout).visibility =
                    View.VISIBLE
            loadTermsConditionsView()
        } else {
            requireView().findViewById<com.belvarel.soco.view.ExpandableView>(R.id.expandable_layout).visibility =
                    View.GONE
        }
    }

    private fun loadTermsConditionsView() {

        requireView().findViewById<com.belvarel.soco.view.ExpandableView>(R.id.expandable_layout).findViewById<TextViewBrandon>(
                R.id.txtHeading
        ).text =
                getString(R.string.gift_tnc)
        requireView().findViewById<com.belvarel.soco.view.ExpandableView>(R.id.expandable_layout).findViewById<TextViewBrandon>(
                R.id.txtHeading
        ).setTextColor(Color.parseColor("#da2a52"))

        val layoutParams =
                requireView().findViewById<com.belvarel.soco.view.ExpandableView>(R.id.expandable_layout).findViewById<LinearLayout>(
                        R.id.layout_view
                ).layoutParams as LinearLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        requireView().findViewById<com.belvarel.soco.view.ExpandableView>(R.id.expandable_layout).findViewById<WebView>(
                R.id.webview
        ).settings.javaScriptEnabled = true
        // Content that is not an HTML list gets a left margin
        if (!product!!.how_to_use!!.contains("<ul>") || !product!!.how_to_use!!.contains("<li>")) {
            val tempParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // LayoutParams margins are in pixels, not dp.
            tempParams.leftMargin = 16
            requireView().findViewById<com.belvarel.soco.view.ExpandableView>(R.id.expandable_layout).findViewById<WebView>(
                    R.id.webview
            ).layoutParams = tempParams
        }

        // The style block prepended to the product HTML loads lato_regular from the app's font
        // resources and sets the body and link colours. A null base URL means the content has no
        // origin of its own.
        requireView().findViewById<com.belvarel.soco.view.ExpandableView>(R.id.expandable_layout).findViewById<WebView>(
                R.id.webview
        )
                .loadDataWithBaseURL(
                        null,
                        "<style> @font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}body {font-family: 'Font', lato_regular;color:#000000}a{color: #B32656;text-decoration: none} </style>" + product?.how_to_use,
                        "text/html",
                        "utf-8",
                        null
                )
        requireView().findViewById<com.belvarel.soco.view.ExpandableView>(R.id.expandable_layout).findViewById<WebView>(
                R.id.webview
        ).settings.defaultFontSize =
                13
    }

    /**
     * Shared state between the confirm click handler and uploadedList. isImageUploadProgress stays
     * true after a successful upload, so a later press checks isImageUploadCompleted; it is reset
     * only when capture or upload fails.
     */
    private var isImageUploadCompleted = false
    private var isImageUploadProgress = false
    private var isProceedButtonPressed = false
    /**
     * Paths of the two captured card images. They are also the files deleted by cleanImages.
     */
    private var withoutMessageUrl = ""
    private var withMessageUrl = ""
    var listImages: ArrayList<AddPhotoPojo>? = null

    /**
     * The flag is set before capture, so a second press during the upload does not start another
     * one. The order of the list matters: index 0 is the card without the message and index 1 is
     * the one with it (tag "WA"), and uploadedList maps them back by that position.
     */
    private fun startUploading() {
        isImageUploadProgress = true
        withoutMessageUrl =
          takeScreenShot( requireView().findViewById(R.id.frame_without_message))
        withMessageUrl  = takeScreenShot( requireView().findViewById(R.id.frame_with_message))
        // An empty path means storage was not mounted or the copy failed. Resetting the flag and
        // hiding the loader lets the next press try again.
        if (withoutMessageUrl.isEmpty() || withMessageUrl.isEmpty()) {
            isImageUploadProgress = false
            requireView().findViewById<ProgressBar>(R.id.pre_loader).visibility = View.GONE
            return
        }

        listImages =  ArrayList()
        listImages?.add(AddPhotoPojo(withoutMessageUrl, ""))
        listImages?.add(AddPhotoPojo(withMessageUrl, "WA"))
        val intent = Intent(activity, ImageUploadService::class.java)
        intent.putExtra("list", listImages)
        intent.putExtra("fromScreen", "egift")
        activity?.let { ImageUploadService.enqueueWork(it, intent) }
    }

    /**
     * Saves the drawn view as a JPEG in public storage and returns its path. pathUrl starts empty
     * and is only set by a copy that succeeds, so a failed or thrown copy returns "" to
     * startUploading.
     */
    private fun takeScreenShot(viewMain: View):String {
        val bitmap = getCroppedImage(viewMain)
        try {
            var pathUrl = ""
            val mPath: String

            // image naming and path  to include sd card  appending name you choose for file
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                mPath = Environment.getExternalStorageDirectory()
                        .toString() + "/" + resources
                        .getString(R.string.app_name)
            } else {
                return ""
            }

            // Ten random alphanumeric characters give each capture its own file name, so the two
            // captures, and any later retries, do not overwrite each other.
            val imageName = "${RandomStringUtils.randomAlphanumeric(10)}.jpg"
            val imageFile = File(mPath)
            if (!imageFile.exists()) {
                imageFile.mkdirs()
            }
            val file = File(imageFile.absolutePath + "/" + imageName)
            try { // for Android Q and above
                // On Q and above, the copy helper returns a content reference. It is parsed as a
                // Uri and resolved to a file path, and PathUtils falls back to the raw string when
                // no path is found. If ctx is null, pathUrl stays empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ctx?.let {
                        pathUrl = CommonUtils.copyImageToPublicGallery(it, file, bitmap)
                        pathUrl = PathUtils.getPath(ctx, Uri.parse(pathUrl)) ?: pathUrl
                    }
                } else {
                    pathUrl = CommonUtils.legacyCopyImageToPublicGallery(file, bitmap)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // The scan is asynchronous, and its callback only logs. The returned path does not
            // wait for it.
            MediaScannerConnection.scanFile(
                    activity?.applicationContext, arrayOf(pathUrl), null
            ) { path, uri ->
                Log.e("path, path", "" + uri)

            }
            return pathUrl
        } catch (e: Exception) {
            Log.e("exception", "error" + e)
            e.printStackTrace()
            return "pathUrl"
        }
    }

    /**
     * Draws the view at its current laid-out size, so it must already have a non-zero width and
     * height, or Bitmap.createBitmap throws. ARGB_8888 uses 4 bytes per pixel; for example, a 1000
     * by 600 view needs 2,400,000 bytes.
     */
    private fun getCroppedImage(viewMain: View): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(
                viewMain.width, viewMain.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnedBitmap)
        viewMain.draw(canvas)
        return returnedBitmap
    }

    /**
     * Fills the message overlay, the price and the first combination image. setUserDetails runs
     * right after this and rewrites the price and image, with a custom imageUrl taking priority.
     */
    private fun setTopCardViewData() {
        requireView().findViewById<TextView>(R.id.text_message_overlay).text = eGift?.message
        requireView().findViewById<TextViewBrandon>(R.id.text_amount).text =
                Utils.showPrice(selectedCombination?.price_after_discount.toString())

        selectedCombination?.images?.let {
            if (it.isNotEmpty()) {
                activity?.let { activity ->
                    ImageUtils.setImageByUrl(
                            activity,
                            requireView().findViewById(R.id.image_gift_card),
                            selectedCombination?.images?.get(0)?.url
                    )
                }
            }
        }

    }

    /**
     * Relies on selectedCombination and product being non-null; the click handler checks only the
     * first. Tracking events are sent before the request, whatever its outcome.
     */
    private fun proceedToBag() {
        val bag = Bag()
        bag.action = "add"
        val bagProduct =
                BagProduct(selectedCombination!!._id.toString())
        bagProduct.id = product!!.id
        bagProduct.quantity = 1
        bag.bagProduct = bagProduct
        // isCustom is true only when a custom image path was passed in.
        eGift?.isCustom = !imageUrl.isNullOrEmpty()
        bag.egift = eGift
        EventTracker.SetUserAttributes.addToCartTrackEvent(
                product!!,
                "Egift Page"
        )
        product?.let {
            MixPanelEvent.SetUserAttributes.sendProductBuyNowData(product)
        }
        addGiftToCart(bag)
    }

    /**
     * Each call observes a fresh result from addToBag. On success, local images are deleted, the
     * add-to-bag event is posted (product id 0 when the product is null), the host activity
     * finishes and the bag screen opens. On failure, the message "400" (compared ignoring case)
     * opens the attention dialog, any other non-empty message shows a snackbar, and an empty
     * message only hides the loader.
     */
    private fun addGiftToCart(bag: Bag) {
        ctx ?: return
        requireView().findViewById<ProgressBar>(R.id.pre_loader).visibility = View.VISIBLE
        viewModel?.addToBag(bag)?.observe(viewLifecycleOwner, Observer { result ->
            requireView().findViewById<ProgressBar>(R.id.pre_loader).visibility = View.GONE
            if (result.status == ResponseStatus.SUCCESS) {
                cleanImages()
                EventBus.getDefault().post(
                        WishListAddToBagEvent(
                                product?.id ?: 0, false,
                                R.string.add_to_bag, product?.default_combination?._id
                        )
                )
                (activity as EGiftCardContainerActivity).finish()
                // finish does not end the activity at once, so ctx can still start the bag screen
                // here.
                ctx?.startActivity(
                        Intent(
                                ctx,
                                MyBagActivity::class.java
                        )
                )
            } else {
                if (!result.message.isNullOrEmpty()) {
                    if (result.message.equals("400", ignoreCase = true)) {
                        openAttentionDialog(bag)
                    } else {
                        SnackBarUtils.onFailed(
                                requireView().findViewById(R.id.scrollView), result.message
                        )
                    }
                }
            }
        })
    }

    /**
     * Open attention dialog for purchase
     */
    private fun openAttentionDialog(bag: Bag) {
        // The dialog is not cancelable, so the user must pick the cross or the confirm button.
        // Confirm resends the same bag with isConfirm set; the cross dismisses and leaves the gift
        // out of the bag.
        ctx ?: return
        val view = LayoutInflater.from(ctx).inflate(R.layout.dialog_attention_egift_purchase, null)
        val mAlertDialog: AlertDialog
        val mBuilder = AlertDialog.Builder(ctx!!, R.style.MyCustomTheme)
        mBuilder.setCancelable(false)
        mBuilder.setView(view)
        mAlertDialog = mBuilder.create()
        val ibtnCancel = view.findViewById<AppCompatImageView>(R.id.imgCross)
        val btnChangePhone = view.findViewById<ButtonBrandonNew>(R.id.buttonConfirm)
        ibtnCancel.setOnClickListener { v: View? -> mAlertDialog.dismiss() }
        btnChangePhone.setOnClickListener { v: View? ->
            bag.egift?.isConfirm = true
            addGiftToCart(bag)
            mAlertDialog.dismiss()
        }
        mAlertDialog.show()
    }

    /**
     * The phone row is hidden when it has no number. text_date first gets the bare label, and
     * formatDate then replaces it with label plus date when the date can be split.
     */
    fun setUserDetails() {


        requireView().findViewById<TextView>(R.id.text_name).text = eGift?.receiverName
        requireView().findViewById<TextView>(R.id.text_email).text = eGift?.recipientEmail
        if (!eGift?.recipientPhoneNo.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.text_number).text = eGift?.recipientPhoneNo
        } else {
            requireView().findViewById<TextView>(R.id.text_number).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.text_message_show).text = eGift?.message
        requireView().findViewById<TextView>(R.id.text_sender_name).text = eGift?.senderName
        requireView().findViewById<TextView>(R.id.text_date).text =
                resources.getString(R.string.e_gift_dikrim_pada)
        requireView().findViewById<TextViewBrandon>(R.id.text_amount).text =
                Utils.showPrice(selectedCombination?.price_after_discount.toString())

        activity?.apply {
            // A custom image, shown with a placeholder, replaces the combination image that
            // setTopCardViewData loaded.
            if (!imageUrl.isNullOrEmpty()) {
                ImageUtils.showImageWithCustomPlaceHolder(
                        this, requireView().findViewById(R.id.image_gift_card), imageUrl,
                        R.drawable.gift_palceholder
                )
            } else {
                selectedCombination?.images?.let {
                    if (it.isNotEmpty()) {
                        ImageUtils.setImageByUrl(
                                this,
                                requireView().findViewById(R.id.image_gift_card),
                                selectedCombination?.images?.get(0)?.url
                        )
                    }
                }

            }
        }


        formatDate(eGift?.deliveryDate)

    }

    /**
     * Called only after the gift was added to the bag, so the files are no longer needed.
     */
    fun cleanImages() {
        ImageCropUtills.deleteImageUsingPath(imageUrl)
        ImageCropUtills.deleteImageUsingPath(withoutMessageUrl)
        ImageCropUtills.deleteImageUsingPath(withMessageUrl)
    }

    /**
     * True only when every entry's status is "DONE". An empty list also counts as complete,
     * because the loop has nothing to reject. Setting isImageUploadCompleted here is what lets a
     * later confirm press go straight to proceedToBag.
     */
    private fun ifUploadingCompleted(list: ArrayList<AddPhotoPojo>): Boolean {

        list.forEach {
            if (it.uploadStatus != "DONE") {
                return false
            }
        }
        isImageUploadCompleted =true
        return true
    }

    /**
     * EventBus event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadedList(list: ArrayList<AddPhotoPojo>) {
        // Runs on the main thread for each list posted on the bus. A list that still has pending
        // entries only replaces listImages. One that ended with an image not DONE hides the loader
        // and lets the next confirm press upload again.
        listImages = list
        if (ifUploadingCompleted(list)) {
            // With fewer than two entries, the design URLs are left unchanged before adding to the
            // bag.
            if (list.size > 1) {
                // Index 1 is the card with the message and index 0 the one without, matching the
                // order in startUploading.
                eGift?.designUrlWA = list[1].imagePath
                eGift?.designUrl = list[0].imagePath
            }
            proceedToBag()

        } else if (list.none { it.uploadStatus == ImageUploadService.STATUS_IN_PROGRESS }) {
            isImageUploadProgress = false
            view?.findViewById<ProgressBar>(R.id.pre_loader)?.visibility = View.GONE
        }

    }

    /**
     * Paired with the registration in onCreateView, so events keep arriving while the fragment
     * lives, even without a view.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
