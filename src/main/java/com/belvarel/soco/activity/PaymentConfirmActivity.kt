/*
 * Runs a payment-confirmation screen where a customer enters the bank account they paid from,
 * optionally attaches a proof image, and submits it for one order. The order arrives in one of
 * three ways set by the companion starters: a reference code looked up through
 * PaymentConfirmationModel, a parcelled BankTransferFlow, or an order serialized as JSON into a
 * BankTransferResponse; with none of them the screen closes. initViews must run after orderHistory
 * or flow is set, because it fills the CustomPaymentConfirmation view, sets paymentType and wires
 * the upload and confirm buttons. A picked image is previewed, given a URL by the view model and
 * uploaded, which sets filePath and imageUrl; handleConfirmClick then validates the account number
 * and file, and confirmPayment posts the request and opens the thank-you screen on an accepted
 * state.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.ShowCamera
import com.belvarel.soco.helper.ShowGallery
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.bankdetails.Bank
import com.belvarel.soco.model.payment.bankdetails.BankTransfer
import com.belvarel.soco.model.payment.orderpostrequests.PaymentConfirmationPostRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferFlow
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.view.DialogSelectImage
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.CustomPaymentConfirmation
import com.belvarel.soco.view.MaskSubscriptionDialog
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.viewmodel.PaymentConfirmationModel

import java.io.File
import java.io.IOException

import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource


class PaymentConfirmActivity : AppCompatActivity() {
    private lateinit var viewModel: PaymentConfirmationModel
    /**
     * Only set when launched with the reference_code extra; it is read back solely to build the
     * lookup filter.
     */
    private var referenceCode: String? = null
    /**
     * Assigned in initViews from the order's bank name or the flow's payment name ("" when absent)
     * and forwarded to the thank-you screen. confirmPayment can only run after initViews, which
     * attaches the confirm listener, so it is initialised by then.
     */
    private lateinit var paymentType: String
    /**
     * When orderHistory is set it takes precedence over flow in initViews and confirmPayment; flow
     * is only read while orderHistory is null.
     */
    private var orderHistory: BankTransferResponse? = null
    private var flow: BankTransferFlow? = null
    /**
     * Set only after an upload URL has been obtained for a picked image; while null or empty,
     * confirming sends an empty imageUrl and skips the size and format checks.
     */
    private var filePath: String? = null
    private var loading: ShowLoadingCustom? = null
    /**
     * Whole megabytes, truncated, as returned by calculateFileSize.
     */
    private var sizeofImage: Int? = null
    private lateinit var easyImage: EasyImage
    private var showCamera: ShowCamera? = null
    private var showGallery: ShowGallery? = null
    private var imageUriCamera: File? = null
    /**
     * URL of the uploaded proof image, sent with the confirmation; handleConfirmClick sets it to
     * "" when no file path is stored.
     */
    private var imageUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_confirmation_screen)
        viewModel = ViewModelProvider(
            this@PaymentConfirmActivity
        )[PaymentConfirmationModel::class.java]
        setToolbar()
        initPicker()
        loading = ShowLoadingCustom(this@PaymentConfirmActivity)
        // The three extras are checked in a fixed order, so reference_code wins if several are
        // present. In this branch the views are built only once the lookup responds, inside
        // hitOrderDetailsApi.
        if (intent.hasExtra("reference_code")) {
            referenceCode = intent.getStringExtra("reference_code")
            loading?.show()
            hitOrderDetailsApi()
        } else if (intent.hasExtra(BANK_TRANSFER_FLOW)) {
            // API 33 added the typed getParcelableExtra; older releases use the untyped call plus
            // a safe cast, which yields null for a parcel of another type.
            flow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(BANK_TRANSFER_FLOW, BankTransferFlow::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(BANK_TRANSFER_FLOW) as? BankTransferFlow
            }
            initViews()
        } else if (intent.hasExtra(ORDER_HISTORY_FLOW)) {
            // This extra holds a JSON string, not a parcel, so it is parsed with Gson into the
            // same response type the reference lookup returns.
            orderHistory = Gson().fromJson(
                intent.getStringExtra(ORDER_HISTORY_FLOW),
                BankTransferResponse::class.java
            )
            initViews()
        } else {
            // Without any known extra there is nothing to confirm; returning here also skips the
            // screen tracking call.
            finish()
            return
        }

        BaseApplication.screenTracker("Payment Confirmation")
    }

    private fun initPicker() {
        // Configured for a single pick that is not copied to the public gallery; onActivityResult
        // hands picker results back to this instance.
        easyImage = EasyImage.Builder(this)
            .setCopyImagesToPublicGalleryFolder(false)
            .setFolderName("Glowmart")
            .allowMultiple(false)
            .build()
    }

    private fun hitOrderDetailsApi() {
        val hashMap = HashMap<String, String>()
        // The filter is a JSON object string built by interpolation, e.g. reference code AB12
        // gives {"reference_code":"AB12"}; a null code would be written as the text null.
        hashMap["filter"] = "{\"reference_code\":\"$referenceCode\"}"

        // The observer may fire more than once, and each emission hides the loader. Only the first
        // order of a successful, non-empty list is used, and initViews runs on each such emission.
        viewModel.getAllOrder(hashMap).observe(this) {
            var array: List<BankTransferResponse?>? = null
            if (it?.status == ResponseStatus.SUCCESS) {
                array = it.data as List<BankTransferResponse?>?
            }
            if (array != null && array.isNotEmpty()) {
                orderHistory = it?.data?.get(0)

                initViews()
            } else {
                // A failed or empty result leaves the screen without initViews, so the upload and
                // confirm buttons stay unwired; a message is shown only when one is present.
                if (it?.message != null) {
                    SnackBarUtils.onFailed(
                        findViewById(R.id.mainLayout),
                        it.message!!
                    )
                }
            }
            loading?.hide()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun initViews() {
        // orderHistory is checked first, so an order from the lookup or the JSON extra is always
        // shown in preference to flow.
        if (orderHistory != null) {
            paymentType = orderHistory?.payment_method?.sociolla?.bank_name ?: ""
            if (orderHistory?.payment_method?.user != null) {
                // These prefills are overwritten from the edit fields when confirmPayment runs.
                bankName = orderHistory?.payment_method?.user?.bank_name
                noAccountBank = orderHistory?.payment_method?.user?.account_number
                nameAccountBank = orderHistory?.payment_method?.user?.account_name
            }


            // The order is repackaged as a BankTransferFlow so that CustomPaymentConfirmation
            // receives one shape from both sources; a uniq_code that is not an integer becomes
            // null, e.g. "123" gives 123 but "12a" gives null.
            val newFlow = BankTransferFlow()
            newFlow.reference = orderHistory?.reference_code
            newFlow.totalAmount = orderHistory?.total_paid
            newFlow.uniqueCode = orderHistory?.payment_method?.uniq_code?.toIntOrNull()
            newFlow.orderCreatedDate = orderHistory?.created_at
            newFlow.paymentName = orderHistory?.payment_method?.sociolla?.bank_name
            newFlow.totalItems = orderHistory?.products?.size

            // Only the user's account fields are copied into the nested BankTransfer; the Bank
            // object is left empty.
            newFlow.bankTransfer = BankTransfer()
            newFlow.bankTransfer?.bank = Bank()
            newFlow.bankTransfer?.user_bank_name = orderHistory?.payment_method?.user?.bank_name
            newFlow.bankTransfer?.user_bank_account_number =
                orderHistory?.payment_method?.user?.account_number
            newFlow.bankTransfer?.user_bank_account_name =
                orderHistory?.payment_method?.user?.account_name
            // The second argument is false for an order from history and true for a fresh
            // BankTransferFlow; what it changes is decided inside setData.
            findViewById<CustomPaymentConfirmation?>(R.id.payment_confirmation)?.setData(
                newFlow,
                false
            )
        } else {
            paymentType = flow?.paymentName ?: ""

            bankName = flow?.bankTransfer?.user_bank_name
            nameAccountBank = flow?.bankTransfer?.user_bank_account_name
            noAccountBank = flow?.bankTransfer?.user_bank_account_number

            findViewById<CustomPaymentConfirmation?>(R.id.payment_confirmation)?.setData(
                flow,
                true
            )
        }
        showCamera = ShowCamera(this@PaymentConfirmActivity)
        showGallery = ShowGallery(this@PaymentConfirmActivity)

        // Permission results arrive in onRequestPermissionsResult, which may close the screen.
        showCamera?.checkPermission()

        // The watcher revalidates the account number after every edit, applying the same length
        // rule as handleConfirmClick.
        findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation)
            .findViewById<AppCompatEditText>(R.id.bankNumber)
            .addTextChangedListener(
                ValidationType(
                    findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation)
                        .findViewById(
                            R.id.bankNumber
                        )
                )
            )
        //upload image click event
        findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<TextView>(
            R.id.uploadScreen
        ).setOnClickListener {

            // Without a connection no picker opens, since a picked image immediately needs an
            // upload URL from the network.
            if (NetworkUtils.isNetworkConnected(this@PaymentConfirmActivity)) {
                val dialogSelectImage = DialogSelectImage(this@PaymentConfirmActivity)
                dialogSelectImage.outsideListner()
                dialogSelectImage.setOnClick(object : OnClickInterfaceObject<Int> {
                    override fun dataClicked(no: Int) {
                        when (no) {
                            // GALLERY clears imageUriCamera before calling easyImage.openGallery.
                            // ShowCamera.CODE_CAMERA calls easyImage.openCameraForImage. Any other value only
                            // dismisses the dialog.
                            DialogSelectImage.GALLERY -> {
                                imageUriCamera = null
                                easyImage.openGallery(this@PaymentConfirmActivity)
                            }

                            ShowCamera.CODE_CAMERA -> easyImage.openCameraForImage(
                                this@PaymentConfirmActivity
                            )

                            else -> {}
                        }
                        dialogSelectImage.dismiss()
                    }
                })

                dialogSelectImage.showDialog()
            } else Utils.showToast(
                this@PaymentConfirmActivity,
                resources.getString(R.string.connection_error)
            )
        }

        // Removing the image disables confirm and restores the empty upload layout; filePath and
        // imageUrl keep their values.
        findViewById<TextView>(R.id.cameraCross).setOnClickListener {
            findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<TextView>(
                R.id.confirm
            ).isEnabled = false
            findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<TextView>(
                R.id.confirm
            ).background = AppCompatDrawableManager.get()
                .getDrawable(this@PaymentConfirmActivity, R.drawable.grey_rounded_background)
            findViewById<LinearLayout>(R.id.imageLoadingLayoutDesign).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.imageLoadingShown).visibility = View.GONE
        }
        // The lambda reads imageUrl each time it is invoked, so the view sees the latest URL
        // rather than the value at this moment.
        findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).setDataEditableLayout { imageUrl }
        // The verification dialog appears only for a reference-code launch whose loaded order has
        // soco_state exactly "Payment verification" (case-sensitive).
        if (intent.hasExtra("reference_code")) {
            if (intent.getStringExtra("reference_code") != null) {
                if (orderHistory != null) {
                    if (!orderHistory?.soco_state.isNullOrEmpty()) {
                        if (orderHistory?.soco_state == "Payment verification") {
                            MaskSubscriptionDialog.paymentConfirmedDialog(this@PaymentConfirmActivity)
                        }
                    }
                }
            }
        }

        //confirm button click event
        findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<TextView>(
            R.id.confirm
        ).setOnClickListener {
            handleConfirmClick()
        }
    }


    /**
     * The checks run in order, and the first failure shows its message and stops: connection,
     * empty account number, length, then, only when an image path is stored, size and extension.
     * Passing all of them calls confirmPayment.
     */
    private fun handleConfirmClick() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
            return
        }

        // A null message changes nothing in setBankNumberError, so this call leaves any earlier
        // error in place.
        setBankNumberError(null)

        val layout = findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation)
        val bankNumberField = layout.findViewById<AppCompatEditText>(R.id.bankNumber)

        if (bankNumberField.text.isNullOrEmpty()) {
            setBankNumberError(resources.getString(R.string.label_not_yet_field))
            return
        }

        val bankNumber = bankNumberField.text.toString()

        // Fewer than eight characters is rejected except for the exact text 000; e.g. 1234567
        // fails, while 12345678 and 000 pass.
        val isInvalidNumber = bankNumber.length < 8 && bankNumber != "000"

        if (isInvalidNumber) {
            setBankNumberError(resources.getString(R.string.message_minimum_eight_digit))
            return
        }


        val path = filePath
        // With no stored path the image is optional: imageUrl is reset to "" and the size and
        // format checks are skipped.
        if (path.isNullOrEmpty()) {
            imageUrl = ""
            confirmPayment()
            return
        }

        sizeofImage = calculateFileSize(path)

        // sizeofImage is whole megabytes, so a value of 10 or more rejects any file of 10,485,760
        // bytes or larger.
        if (sizeofImage!! >= 10) {
            SnackBarUtils.onFailed(
                findViewById(R.id.mainLayout),
                getString(R.string.message_max_contion_img)
            )
            return
        }

        // Matching is case-sensitive against exactly these suffixes, e.g. a.PNG and b.jpeg pass
        // while c.Jpg fails.
        val validExtensions = listOf(".JPEG", ".PNG", ".png", ".jpg", ".jpeg")

        val isValidFile = validExtensions.any { path.endsWith(it) }

        if (!isValidFile) {
            SnackBarUtils.onFailed(
                findViewById(R.id.mainLayout),
                getString(R.string.message_img_format)
            )
            return
        }

        confirmPayment()
    }

    /**
     * Two integer divisions truncate toward zero: 10,485,759 bytes gives 10,239 KB and then 9; a
     * missing file has length 0 and gives 0.
     */
    private fun calculateFileSize(filepath: String): Int {
        val file = File(filepath)
        return (file.length() / 1024 / 1024).toInt()
    }

    private var bankName: String? = ""
    private var noAccountBank: String? = ""
    private var nameAccountBank: String? = ""
    /**
     * Reads the three edit fields, takes the bank id and order id from orderHistory when it is set
     * or from flow otherwise, and posts one PaymentConfirmationPostRequest. The loader shown at
     * the start is hidden on every response emission, including ones without data.
     */
    private fun confirmPayment() {
        loading?.show()
        bankName = findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<AppCompatEditText>(
            R.id.bankName
        ).text.toString()
        noAccountBank = findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<AppCompatEditText>(
            R.id.bankNumber
        ).text.toString()
        nameAccountBank = findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<AppCompatEditText>(
            R.id.holderName
        ).text.toString()

        // Stays null when the chosen source has no id; the request is still sent with it.
        var bankId: String? = null

        if (this.orderHistory != null) {
            this.orderHistory?.payment_method?.sociolla?.bank_id?.let {
                bankId = it
            }

            // Order-history path: the bank id comes from the payment method and the order id from
            // _id.
            viewModel.confirmationOrder(
                PaymentConfirmationPostRequest(
                    nameAccountBank,
                    bankName,
                    noAccountBank,
                    bankId,
                    imageUrl
                ),
                this.orderHistory?._id
            ).observe(this@PaymentConfirmActivity) { response ->
                var data: BankTransferResponse? = null
                response?.data?.let { data = it }
                data?.let {
                    val state = it.state?.name
                    // Success means a state name equal to either text ignoring case, e.g. "PAYMENT
                    // CONFIRM" matches; any other state shows the response message if there is
                    // one.
                    if (it.state != null && (state.equals(
                            "Awaiting bank wire payment",
                            true
                        ) || state.equals("Payment Confirm", true))
                    ) {
                        // No cart is passed from order history; the unique code comes from the payment method.
                        PaymentsThankYouScreen.start(
                            this,
                            null,
                            this.orderHistory?.reference_code,
                            this.orderHistory?.created_at,
                            this.orderHistory?._id,
                            paymentType,
                            this.orderHistory?.total_paid.toString(),
                            this.orderHistory?.payment_method?.uniq_code?.toIntOrNull(),
                            is_pickup_selected = this.orderHistory?.is_omnichannel ?: false,
                            store_name = this.orderHistory?.shipping?.pick_up_store?.name,
                            bank_name = this.orderHistory?.payment_method?.sociolla?.bank_name
                        )
                        finish()
                    } else if (response?.message != null) {
                        SnackBarUtils.onFailed(
                            findViewById(R.id.mainLayout),
                            response.message!!
                        )
                    }
                }
                loading?.hide()
            }
        } else {
            // Fresh-flow path: the bank id comes from bankTransfer._id and the order id from
            // idOrder.
            flow?.bankTransfer?._id?.let {
                bankId = it
            }

            viewModel.confirmationOrder(
                PaymentConfirmationPostRequest(
                    nameAccountBank,
                    bankName,
                    noAccountBank,
                    bankId,
                    imageUrl
                ), flow?.idOrder
            ).observe(this@PaymentConfirmActivity) { response ->
                var data: BankTransferResponse? = null
                response?.data?.let { data = it }
                data?.let {
                    val state = it.state?.name
                    if (it.state != null && (state.equals(
                            "Awaiting bank wire payment",
                            true
                        ) || state.equals("Payment Confirm", true))
                    ) {
                        // Here the cart is passed as JSON, and pickup is inferred from whether a
                        // pickup store exists.
                        PaymentsThankYouScreen.start(
                            this,
                            Gson().toJson(flow?.cart),
                            flow?.reference,
                            flow?.orderCreatedDate,
                            flow?.idOrder,
                            paymentType,
                            flow?.totalAmount?.toString(),
                            flow?.uniqueCode,
                            is_pickup_selected = flow?.pickUpStore != null,
                            store_name = flow?.pickUpStore?.name,
                            bank_name = flow?.paymentName

                        )
                        finish()
                    } else if (response?.message != null) {
                        SnackBarUtils.onFailed(
                            findViewById(R.id.mainLayout),
                            response.message!!
                        )
                    }
                }
                loading?.hide()
            }
        }
    }

    /**
     * Watches one view and acts only when that view is the bankNumber field; for any other id
     * afterTextChanged does nothing. Empty text sets the not-yet-filled error, fewer than eight
     * characters other than 000 sets the minimum-digits error, and anything else passes null,
     * which sets nothing.
     */
    inner class ValidationType(private val view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            when (view.id) {
                R.id.bankNumber -> if (TextUtils.isEmpty(editable.toString())) {
                    setBankNumberError(resources.getString(R.string.label_not_yet_field))
                } else if (findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<AppCompatEditText>(
                        R.id.bankNumber
                    ).text.toString().length < 8
                ) {
                    if (findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<AppCompatEditText>(
                            R.id.bankNumber
                        ).text.toString() != "000"
                    ) {
                        setBankNumberError(resources.getString(R.string.message_minimum_eight_digit))
                    } else {
                        setBankNumberError(null)
                    }
                } else {
                    setBankNumberError(null)
                }
            }
        }
    }

    /**
     * A non-null message is shown as the field's error and moves focus to the field; null is
     * ignored.
     */
    private fun setBankNumberError(str: String?) {
        if (str != null) {
            findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<AppCompatEditText>(
                R.id.bankNumber
            ).error = str
            findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<AppCompatEditText>(
                R.id.bankNumber
            ).requestFocus()
        }
    }


    /**
     * The left icon goes back through onBackPressed.
     */
    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.konfirmasi_pembayaran))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                this@PaymentConfirmActivity.onBackPressed()
            }
        })
    }

    /**
     * Returns a new bitmap; with 90 or 270 the width and height swap, e.g. 4000x3000 becomes
     * 3000x4000. The true flag enables filtering while transforming.
     */
    private fun rotateImage(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Records the file, shows a preview decoded at a quarter of each dimension (4000x3000 decodes
     * to about 1000x750), turns it upright from its EXIF orientation, and stores its size in
     * megabytes. The layout switches to the preview before EXIF is read, so an IOException from
     * ExifInterface skips setting the bitmap but keeps the switched layout.
     */
    private fun successGetImage(filepath: String, cam: String?) {
        fileImg.add(File(filepath))

        val options = BitmapFactory.Options()
        options.inSampleSize = 4
        // Always the file just added, since fileImg only grows.
        val path = fileImg[fileImg.size - 1].path
        try {
            var bitmap = BitmapFactory.decodeFile(path, options)

            findViewById<FrameLayout>(R.id.imageLoadingShown).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.imageLoadingLayoutDesign).visibility = View.GONE
            findViewById<TextView>(R.id.cameraCross).visibility = View.VISIBLE

            val exifInterface = ExifInterface(path)

            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )

            // Only the three plain rotations are handled; undefined, normal and mirrored
            // orientations leave the bitmap as decoded.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                bitmap = rotateImage(bitmap, 180)
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                bitmap = rotateImage(bitmap, 90)
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                bitmap = rotateImage(bitmap, 270)
            }

            findViewById<AppCompatImageView>(R.id.cameraImageScreen).setImageBitmap(bitmap)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        sizeofImage = calculateFileSize(path)
    }

    /**
     * Every picked file is appended and none is removed; only the last entry is read.
     */
    private val fileImg = ArrayList<File>()
    /**
     * EasyImage matches its own request codes and reports through the callbacks below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImage.handleActivityResult(
            requestCode, resultCode, data, this,
            object : EasyImage.Callbacks {
                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    if (imageFiles.isNotEmpty()) {
                        val path = imageFiles[0].file.toString()
                        if (path.isNotEmpty()) {
                            // Confirm is disabled when a non-empty path is picked, until the upload
                            // URL has arrived. Only the first picked file is used.
                            findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<TextView>(
                                R.id.confirm
                            ).isEnabled = false
                            findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<TextView>(
                                R.id.confirm
                            ).setBackgroundResource(R.drawable.grey_rounded_background)

                            // The preview is set from the path first, then replaced by the rotated
                            // bitmap from successGetImage.
                            ImageUtils.setImageByFilePath(
                                this@PaymentConfirmActivity,
                                findViewById<AppCompatImageView>(R.id.cameraImageScreen),
                                path
                            )
                            // Every nested check must pass: success status, data present, and
                            // non-empty signedUrl and url. Otherwise filePath and imageUrl keep
                            // their earlier values and confirm stays disabled from this pick.
                            viewModel.getImageUrlFromS3().observe(this@PaymentConfirmActivity) {
                                if (it != null) {
                                    if (it.status == ResponseStatus.SUCCESS) {
                                        if (it.data != null) {
                                            if (!it.data?.signedUrl.isNullOrEmpty()) {
                                                if (!it.data?.url.isNullOrEmpty()) {
                                                    filePath = path
                                                    // The upload is started with the signed URL, and
                                                    // imageUrl is assigned right after the call without
                                                    // waiting here for any upload result.
                                                    viewModel.saveImageToS3Server(
                                                        it.data?.signedUrl!!,
                                                        filePath!!
                                                    )
                                                    imageUrl = it.data?.url
                                                    findViewById<CustomPaymentConfirmation>(
                                                        R.id.payment_confirmation
                                                    ).enableSubmitIfReady(imageUrl)
                                                    findViewById<CustomPaymentConfirmation>(R.id.payment_confirmation).findViewById<TextView>(
                                                        R.id.confirm
                                                    ).setBackgroundResource(R.drawable.rounded_button)
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            // Runs immediately, before the URL request answers, so the preview
                            // does not wait for the network.
                            successGetImage(path, "")
                        }
                    }
                }

                // Errors are only printed; the screen state is unchanged.
                override fun onImagePickerError(throwable: Throwable, source: MediaSource) {
                    throwable.printStackTrace()
                }

                override fun onCanceled(source: MediaSource) {
                }
            }
        )
    }


    /**
     * Counts, for request code 1 only, how many of the read-storage, write-storage and camera
     * permissions were granted. On API 29 and above exactly one grant is required, below it
     * exactly three; any other count, including 0 for a different request code, shows a toast and
     * closes the screen. Example: below API 29 with camera and read granted but write denied, the
     * count is 2 and the screen finishes.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionsGranted = ArrayList<Boolean>()
        for (i in permissions.indices) {
            when (requestCode) {
                1 -> if (permissions[i] == "android.permission.READ_EXTERNAL_STORAGE" && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted.add(true)
                } else if (permissions[i] == "android.permission.WRITE_EXTERNAL_STORAGE" && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted.add(true)
                } else if (permissions[i] == "android.permission.CAMERA" && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted.add(true)
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (permissionsGranted.size != 1) {
                Toast.makeText(
                    this@PaymentConfirmActivity,
                    getString(R.string.message_request_permitted),
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        } else {
            if (permissionsGranted.size != 3) {
                Toast.makeText(
                    this@PaymentConfirmActivity,
                    getString(R.string.message_request_permitted),
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        }
    }

    /**
     * Each starter sets one of the three extras that onCreate checks; the two start overloads
     * differ only in taking a parcelable BankTransferFlow or a JSON string.
     */
    companion object {
        private const val BANK_TRANSFER_FLOW = "BANK_TRANSFER_FLOW"
        private const val ORDER_HISTORY_FLOW = "orderHistoryPojo"
        fun start(
            ctx: Context,
            flow: BankTransferFlow,
        ) {
            val intent = Intent(ctx, PaymentConfirmActivity::class.java)
            intent.putExtra(BANK_TRANSFER_FLOW, flow)
            ctx.startActivity(intent)
        }

        fun startWithReferenceCode(
            ctx: Context,
            referenceCode: String,
        ) {
            val intent = Intent(ctx, PaymentConfirmActivity::class.java)
            // Uses the literal key reference_code, which onCreate and initViews also read by
            // literal.
            intent.putExtra("reference_code", referenceCode)
            ctx.startActivity(intent)
        }

        fun start(
            ctx: Context,
            orderHistoryString: String,
        ) {
            val intent = Intent(ctx, PaymentConfirmActivity::class.java)
            intent.putExtra(ORDER_HISTORY_FLOW, orderHistoryString)
            ctx.startActivity(intent)
        }
    }
}
