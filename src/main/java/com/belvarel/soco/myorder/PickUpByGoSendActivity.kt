/*
 * Shows a pick-up screen for an order passed in as JSON. It displays the store name, the order's
 * reference code with a QR image of it, a bolded pick-up date and five fixed instruction steps,
 * plus buttons to save the QR card as an image and to open an external delivery link. show()
 * stores the JSON in the intent, and the lazy orderDetail parses it once on first use, so the
 * setters, the download path and the analytics calls all read the same object. onCreate must set
 * the content view before the setters, because each of them looks views up by id.
 */
package com.belvarel.soco.myorder

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat

import androidmads.library.qrgenearator.QRGEncoder

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.ToolbarContent

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class PickUpByGoSendActivity : AppCompatActivity() {

    /**
     * Renders a card that is never attached to the window. The layout is inflated with no parent,
     * filled with the reference code and a fresh QR bitmap, then measured, laid out and drawn by
     * hand, because a detached view gets no layout pass of its own. If the order or its code is
     * null, the card is still drawn with the layout's default content.
     */
    @SuppressLint("InflateParams")
    private fun downloadQrCode() {
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val customView = inflater.inflate(R.layout.gosend_download_qr_layout, null)
        orderDetail?.reference_code?.let { referenceCode ->
            customView.findViewById<TextView>(R.id.code_tv).text = referenceCode
            val qrCodeBitmap = generateQrCode(referenceCode)
            qrCodeBitmap?.let {
                customView.findViewById<ImageView>(R.id.qr_code_imageview).setImageBitmap(it)
            }
        }
        try {
            // Both arguments are the UNSPECIFIED constant, which is 0, so the spec is size 0 in
            // UNSPECIFIED mode. The card therefore measures to its natural content size, not to
            // the screen.
            val spec = android.view.View.MeasureSpec.makeMeasureSpec(
                android.view.View.MeasureSpec.UNSPECIFIED,
                android.view.View.MeasureSpec.UNSPECIFIED
            )

            customView.measure(spec, spec)
            val width: Int = customView.measuredWidth
            val height: Int = customView.measuredHeight
            val offsetWidth = 0
            val offsetHeight = 0
            // layout() must come between measure() and draw(); without it the children keep zero
            // bounds and nothing visible is painted.
            customView.layout(offsetWidth, offsetHeight, width, height)

            // A zero measured width or height makes createBitmap throw. The catch below then
            // reports it and nothing is saved.
            val bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            customView.draw(canvas)
            saveMediaToStorage(bitmap)
        } catch (er: Exception) {
            // Any exception from measuring, bitmap allocation or writing the file lands here; the
            // user sees one short toast and nothing is retried.
            er.printStackTrace()
            Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Encodes the text as a square QR bitmap 400 pixels per side, using the TEXT_TYPE content type
     * and no extra bundle. Returns null if encoding throws, and both callers then leave the image
     * view as it was.
     */
    private fun generateQrCode(referenceCode: String): Bitmap? {
        var barcodeBitmap: Bitmap? = null
        val widthHeight = 400
        try {
            val wr = QRGEncoder(referenceCode, null, "TEXT_TYPE", widthHeight)
            barcodeBitmap = wr.encodeAsBitmap()
        } catch (er: Exception) {
            er.printStackTrace()
        }
        return barcodeBitmap
    }

    /**
     * Opens the fixed link with ACTION_VIEW, so the system chooses the handling app or a browser.
     * If nothing can handle it, the exception is printed and the screen stays as it is.
     */
    private fun orderGosend() {
        try {
            val intent =
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://gojek.onelink.me/71Tp?pid=&c=SEND%20Shopbrand&af_channel=Merchant&af_adset=SEND%20Shopbrand&af_ad=SEND%20Shopbrand&is_retargeting=true&af_click_lookback=7d&af_dp=gojek://gosend/instant&af_web_dp=&utm_source=&utm_medium=Merchant&utm_campaign=SEND%20Shopbrand&utm_term=SEND%20Shopbrand&utm_content=SEND%20Shopbrand&af_force_deeplink=true"
                    )
                )

            startActivity(intent)
        } catch (er: Exception) {
            er.printStackTrace()
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, named after the current time in milliseconds.
     * From Android Q it inserts a row into MediaStore's external images under the Pictures
     * relative path and writes through the returned Uri. Below Q it writes a File straight into
     * the public Pictures directory, which depends on the permission that
     * isStoragePermissionGranted asks for.
     */
    private fun saveMediaToStorage(bitmap: Bitmap) {
        //Generating a file name
        val filename = "${System.currentTimeMillis()}.jpg"

        //Output stream
        var fos: OutputStream? = null

        //For devices running android >= Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //getting the contentResolver
            contentResolver?.also { resolver ->
                //Content resolver will process the contentvalues
                val contentValues = ContentValues().apply {
                    //putting file information in content values
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                }

                //Inserting the contentValues to
                //contentResolver and getting the Uri
                val imageUri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                //Opening an outputstream with the Uri that we got
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            //These for devices running on android < Q
            val imagesDir: String =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString()
            val image = File(imagesDir, filename)
            // If the directory cannot be written, the constructor throws; downloadQrCode's catch
            // shows the failure toast.
            fos = FileOutputStream(image)
        }

        // fos stays null when the MediaStore insert or openOutputStream fails. In that case
        // nothing is written and the failure toast appears. use() closes the stream even if
        // compress throws.
        fos?.use {
            //Finally writing the bitmap to the output stream that we opened
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            Toast.makeText(this, "Downloaded", Toast.LENGTH_SHORT).show()
        } ?: Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the pick-up label, a space and the formatted pick-up date, with only the date part in
     * the bold font. A missing date is passed to the formatter as an empty string. Example: a
     * 10-character label and an 11-character date part (the space plus dd-MM-yyyy) give a span
     * from 10 to 21.
     */
    private fun setDateSpannable() {
        val ambilPesanan = getString(R.string.ambil_pesanan)
        val orderDate = orderDetail?.shipping?.pickup_date ?: ""
        val date = " ${Utils.getDateFromTimeStampCustom(orderDate, "dd-MM-yyyy", 14)}"
        val ambilPesananDate = ambilPesanan + date

        val dateStartIndex = ambilPesananDate.indexOf(date)
        val dateStopIndex = dateStartIndex + date.length

        val fontLatoBold = Utils.getFont(this, R.font.lato_bold)
        val spannableString = SpannableStringBuilder(ambilPesananDate)

        // If the font fails to load, the whole line keeps the view's default font.
        if (fontLatoBold != null) {
            val typefaceSpan = CustomTypefaceSpan("", fontLatoBold)
            spannableString.setSpan(
                typefaceSpan,
                dateStartIndex,
                dateStopIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        findViewById<TextView>(R.id.date_tv).text = spannableString
        findViewById<TextView>(R.id.date_tv).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The five step layouts are includes that share the same child ids, so each child is looked up
     * through its own parent. A plain findViewById on the child id would only reach the first
     * match. Only step four shows the sender details group, and step five hides its vertical line.
     */
    private fun setIntructionLayout() {
        findViewById<View>(R.id.inst_layout_1).findViewById<TextView>(R.id.instNoTv).text = "1"
        findViewById<View>(R.id.inst_layout_2).findViewById<TextView>(R.id.instNoTv).text = "2"
        findViewById<View>(R.id.inst_layout_3).findViewById<TextView>(R.id.instNoTv).text = "3"
        findViewById<View>(R.id.inst_layout_4).findViewById<TextView>(R.id.instNoTv).text = "4"
        findViewById<View>(R.id.inst_layout_5).findViewById<TextView>(R.id.instNoTv).text = "5"


        findViewById<View>(R.id.inst_layout_1).findViewById<AppCompatImageView>(R.id.instImageIv)
            .setImageResource(R.drawable.gosend_inst_image_1)
        findViewById<View>(R.id.inst_layout_2).findViewById<AppCompatImageView>(R.id.instImageIv)
            .setImageResource(R.drawable.gosend_inst_image_2)
        findViewById<View>(R.id.inst_layout_3).findViewById<AppCompatImageView>(R.id.instImageIv)
            .setImageResource(R.drawable.gosend_inst_image_3)
        findViewById<View>(R.id.inst_layout_4).findViewById<AppCompatImageView>(R.id.instImageIv)
            .setImageResource(R.drawable.gosend_inst_image_4)
        findViewById<View>(R.id.inst_layout_5).findViewById<AppCompatImageView>(R.id.instImageIv)
            .setImageResource(R.drawable.gosend_inst_image_5)

        findViewById<View>(R.id.inst_layout_1).findViewById<TextView>(R.id.instTv).text =
            getText(R.string.gosend_inst_msg_1)
        findViewById<View>(R.id.inst_layout_2).findViewById<TextView>(R.id.instTv).text =
            getText(R.string.gosend_inst_msg_2)
        findViewById<View>(R.id.inst_layout_3).findViewById<TextView>(R.id.instTv).text =
            getText(R.string.gosend_inst_msg_3)
        findViewById<View>(R.id.inst_layout_4).findViewById<TextView>(R.id.instTv).text =
            getText(R.string.gosend_inst_msg_4)
        findViewById<View>(R.id.inst_layout_5).findViewById<TextView>(R.id.instTv).text =
            getText(R.string.gosend_inst_msg_5)

        findViewById<View>(R.id.inst_layout_4).findViewById<Group>(R.id.senderDetailsGroup).visibility =
            View.VISIBLE
        findViewById<View>(R.id.inst_layout_5).findViewById<View>(R.id.verticalLine).visibility =
            View.GONE
    }

    companion object {
        private const val ORDER_DETAIL = "ORDER_DETAIL"

        /**
         * Callers pass the order already serialized as JSON; it must map onto BankTransferResponse
         * for the screen to fill in.
         */
        fun show(ctx: Context, orderDetail: String) {
            val intent = Intent(ctx, PickUpByGoSendActivity::class.java)
            intent.putExtra(ORDER_DETAIL, orderDetail)
            ctx.startActivity(intent)
        }
    }

    /**
     * If the extra is missing, getStringExtra gives null and Gson returns null for null input; the
     * readers' safe calls then leave fields empty. Malformed JSON makes fromJson throw on first
     * access, inside onCreate's setters.
     */
    private val orderDetail by lazy {
        val json = intent.getStringExtra(ORDER_DETAIL)
        Gson().fromJson(json, BankTransferResponse::class.java)
    }

    /**
     * The on-screen copy of the code and QR; downloadQrCode encodes the code again for its
     * offscreen card.
     */
    private fun setQrTextAndImage() {
        orderDetail?.reference_code?.let { referenceCode ->
            findViewById<TextView>(R.id.code_tv).text = referenceCode
            val qrCodeBitmap = generateQrCode(referenceCode)
            qrCodeBitmap?.let {
                findViewById<AppCompatImageView>(R.id.qr_code_imageview).setImageBitmap(it)
            }
        }
    }

    /**
     * Builds the ready text, a space, the store name and "!". When the name starts with the
     * literal prefix in the code, that prefix and the whitespace after it are removed. Example:
     * the prefix, a space and "Central" shows as the ready text plus " Central!". A missing name
     * leaves the ready text followed by " !".
     */
    private fun setStoreName() {
        var storeName = orderDetail?.shipping?.pick_up_store?.name ?: ""
        if (storeName.startsWith("Shopbrand")) {
            storeName = storeName.replaceFirst("Shopbrand", "").trimStart().toString()
        }
        val pickStoreMsg = StringBuilder(
            resources
                .getString(R.string.order_ready_status)
        )
            .append(" ")
            .append(storeName)
            .append("!")
        findViewById<TextView>(R.id.store_name_tv).text = pickStoreMsg
    }

    /**
     * The left icon goes through onBackPressed, so it acts exactly like system back.
     */
    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.pick_up_by_gosend))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    /**
     * A runtime check happens only from API 23 (M) up to API 29, below R; every other level
     * returns true. When permission is not yet granted, it starts the system request with code 1
     * and returns false. The click then does nothing, and the download resumes in
     * onRequestPermissionsResult if the user grants access.
     */
    fun isStoragePermissionGranted(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // The double negation reads as "permission is granted".
                if (!(checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED)
                ) {
                    return true
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                    return false
                }
            }
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_up_by_go_send)
        setToolBar()
        setStoreName()
        setQrTextAndImage()
        setDateSpannable()
        setIntructionLayout()
        findViewById<Button>(R.id.download_qr_btn).setOnClickListener {
            if (isStoragePermissionGranted()) {
                downloadQrCode()
                MixPanelEvent.SetUserAttributes.sendPickUpOrderActionData(
                    "download_qr_image",
                    orderDetail
                )
            }
        }


        findViewById<Button>(R.id.order_gosend_btn).setOnClickListener {
            orderGosend()
        }

        // Logs the screen opening for this order, then records the view under a fixed screen name.
        MixPanelEvent.SetUserAttributes.sendPickUpOrderActionData(
            "pickup_by_gosend",
            orderDetail
        )

        BaseApplication.screenTracker("ShopbrandQRCodeGosend")
    }

    /**
     * Any request code is accepted. A first result of granted starts the download; a denial, or
     * empty results from an interrupted request, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadQrCode()
        }
    }
}
