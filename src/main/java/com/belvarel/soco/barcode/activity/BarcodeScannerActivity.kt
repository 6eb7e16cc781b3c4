/*
 * Scans barcodes and QR codes with a ZXing camera view and routes each result by its format and
 * text. onResume registers the activity as result handler and starts the camera, and onPause stops
 * it. handleResult then either opens a store page directly or asks BarCodeViewModel for a QR store
 * check or an EAN product lookup. Every failure path shows the same non-cancelable dialog, and its
 * button resumes the preview and restarts the camera, so scanning continues only after the user
 * dismisses it.
 */
package com.belvarel.soco.barcode.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.zxing.Result
import com.belvarel.soco.R
import com.belvarel.soco.barcode.viewmodel.BarCodeViewModel
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.ui.qrcode.activity.RecommendationForYouActivity
import com.belvarel.soco.ui.storepage.activity.StorePageActivity
import com.belvarel.soco.view.TextViewBrandon

import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

class BarcodeScannerActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    /**
     * Built once in onCreate; the !! uses in onCreate and in the product observer rely on that.
     */
    private var mScannerView: ZXingScannerView? = null
    private lateinit var barcodeViewModel: BarCodeViewModel
    companion object {
        private const val MY_CAMERA_PERMISSION_CODE = 100
        const val TAG = "Scan Barcode"

        /**
         * Opens the scanner with the given flow type stored in the intent extras, then plays a
         * slide-up transition.
         */
        fun start(activity: Activity, videoAddFlowType: Utils.AddEditFlow) {
            val intent = Intent(activity, BarcodeScannerActivity::class.java)
            videoAddFlowType.attachTo(intent)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.slide_in_up,
                R.anim.slide_out_up
            )
        }
    }

    /**
     * Looks up a product by EAN: the value goes into a JSON "filter" string, so 4901234567894
     * becomes {"ean":"4901234567894"}. When the reply arrives, the camera is stopped and the
     * progress bar hidden. A non-empty soco list opens the detail page, otherwise a "not
     * recognized" dialog waits for the user to resume scanning.
     */
    private fun viewModelObserver(barcode:String){

        val hashMap = HashMap<String, String>()
        // Escape the scanned value so it cannot break out of the JSON filter
        val escapedBarcode = barcode.replace("\\", "\\\\").replace("\"", "\\\"")
        hashMap["filter"] = """{"ean":"$escapedBarcode"}"""

        barcodeViewModel .getBarcodeScanProduct(hashMap).observe(this, Observer {
            mScannerView!!.stopCamera()
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            val barcodeResponse = it?.data
            val data = barcodeResponse?.soco
            if (data != null && data.isNotEmpty()) {
                // Only the first match is shown; the raw barcode and TAG go along to the detail
                // page.
                ReviewDetailActivity.start(this, data[0],barcode,TAG, true,"Scan Product Detail Page")
                finish()
            } else {
                val dialogBuilder = LayoutInflater.from(this)
                val qrView = dialogBuilder.inflate(R.layout.alert_dialog_qrcode, null)
                val button = qrView.findViewById<TextViewBrandon>(R.id.scanText)
                val textViewBrandon = qrView.findViewById<TextViewBrandon>(R.id.productNotText)
                val builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                builder.setView(qrView)
                val alertDialog = builder.create()
                textViewBrandon.text = resources.getString(R.string.not_recognized)
                button.setOnClickListener {
                    alertDialog.dismiss()
                    mScannerView?.resumeCameraPreview(this)
                    mScannerView?.startCamera()
                }
                alertDialog.show()
            }
        })
    }



    /**
     * Sends the whole QR text to the store check. A reply without storeMongoId, including a null
     * reply, restarts the camera right away.
     */
    private fun viewModelObserverQr(barcode:String){


        barcodeViewModel .getQrcodeProduct(barcode).observe(this, Observer {
            mScannerView?.stopCamera()
            val data = it?.data
            if (data?.storeMongoId == null) {
                mScannerView?.resumeCameraPreview(this)
                mScannerView?.startCamera()
            }
            if( data!= null){

                Snackbar.make(findViewById<LinearLayout>(R.id.root), resources.getString(R.string.check_successful),Snackbar.LENGTH_SHORT).show()

                // Navigation happens only when storeMongoId is present. Otherwise the snackbar
                // shows and scanning resumes.
                if(data.storeMongoId!=null) {
                    // Runs 2000 ms later on the main thread. Outside VN, the store page gets
                    // storeMongoId and storeName. In VN, RecommendationForYouActivity gets storeId
                    // instead, and only if storeMongoId is non-empty. The activity finishes in
                    // every case, so an empty storeMongoId in VN closes the scanner without
                    // opening anything.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!BaseApplication.prefHelper.isCountryVN()) {
                            val intent = Intent(this, StorePageActivity::class.java)
                            intent.putExtra("store_id", data.storeMongoId)
                            intent.putExtra("store_location", data.storeName)
                            startActivity(intent)
                        } else {
                            if (!data.storeMongoId.isNullOrEmpty()) {
                                val intent =Intent(this, RecommendationForYouActivity::class.java)
                                intent.putExtra("LOCATION_ID", data.storeId)
                                startActivity(intent)
                            }
                        }
                        finish()
                    }, 2000)
                }
            }
        })
    }

    /**
     * Checks the network first, then the format; with no connection a dialog is shown and nothing
     * is sent. Non-QR formats are treated as EAN product codes. QR text containing the soco_store
     * string (ignoring case) goes to the store check, and text containing "store_id" is parsed as
     * a URI. Anything else gets the invalid-code dialog.
     */
    override fun handleResult(rawResult: Result) {
        if (NetworkUtils.isNetworkConnected(this)) {
            if (rawResult.barcodeFormat.name=="QR_CODE")
            {
                if(!rawResult.text.equals("", true) &&
                    rawResult.text.contains(this.getString(R.string.soco_store),true)){
                    viewModelObserverQr(rawResult.text)
                }
                else if(rawResult.text.contains("store_id",true)) {
                    val uri = Uri.parse(rawResult.text)
                    val id = if (uri.isHierarchical) uri.getQueryParameter("store_id") else null
                    if (!id.isNullOrEmpty()) {
                        val intent = Intent(this, StorePageActivity::class.java)
                        intent.putExtra("store_id", id)
                        intent.putExtra("is_from_deep_link",true)
                        startActivity(intent)
                    }
                }else{
                    val dialogBuilder = LayoutInflater.from(this)
                    val qrView = dialogBuilder.inflate(R.layout.alert_dialog_qrcode, null)
                    val button = qrView.findViewById<TextViewBrandon>(R.id.scanText)
                    val textViewBrandon = qrView.findViewById<TextViewBrandon>(R.id.productNotText)
                    val builder = AlertDialog.Builder(this)
                    builder.setCancelable(false)
                    builder.setView(qrView)
                    val alertDialog = builder.create()

                    textViewBrandon.text = resources.getString(R.string.scan_qr_barcode_valid)
                    button.setOnClickListener {
                        alertDialog.dismiss()
                        mScannerView?.resumeCameraPreview(this)
                        mScannerView?.startCamera()
                    }
                    alertDialog.show()
                }
            }else{
                viewModelObserver(rawResult.text)
            }
        }else{
            // The offline dialog keeps the layout's own text, since productNotText is not set
            // here.
            val dialogBuilder = LayoutInflater.from(this)
            val qrView = dialogBuilder.inflate(R.layout.alert_dialog_qrcode, null)
            val button = qrView.findViewById<TextViewBrandon>(R.id.scanText)
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setView(qrView)
            val alertDialog = builder.create()
            button.setOnClickListener {
                alertDialog.dismiss()
                mScannerView?.resumeCameraPreview(this)
                mScannerView?.startCamera()
            }
            alertDialog.show()
        }

    }

    /**
     * Builds the scanner view with a custom viewfinder, gets the view model and checks camera
     * permission. It then wires the close and info buttons and puts the scanner into the content
     * frame.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanner)

        // Scanner view that draws the app's own viewfinder
        mScannerView = object : ZXingScannerView(this) {
            override fun createViewFinderView(context: Context?): IViewFinder {
                return CustomZXingScannerView(context!!)
            }
        }
        // Minimum size is in pixels, so the view is at least 328 by 328 pixels regardless of
        // density.
        mScannerView!!.setMinimumWidth(328)
        mScannerView!!.setMinimumHeight(328)

        barcodeViewModel = ViewModelProvider(this).get(BarCodeViewModel::class.java)

        // setIsScanOn is called only when permission is already granted on API 23 or later.
        // Neither a fresh request nor an older API sets it in this method.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(android.Manifest.permission.CAMERA), MY_CAMERA_PERMISSION_CODE
                )
            }
            else {
                BaseApplication.prefHelper.setIsScanOn()
            }
        }

        findViewById<ImageView>(R.id.btnClose)!!.setOnClickListener {
            finish()
        }

        // Opens BarcodeActivity with the "show" extra, and the scanner stays underneath it on the
        // back stack.
        findViewById<ImageView>(R.id.showScreens)!!.setOnClickListener {
            val intent=Intent(this,BarcodeActivity::class.java)
            intent.putExtra("show","show")
            startActivity(intent)
        }
        val contentFrame =
            findViewById(R.id.content_frame) as CardView?
        contentFrame!!.addView(mScannerView)
        BaseApplication.screenTracker("Scanner")
    }
    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the activity leaves the foreground, including while a
        // screen opened from here is on top.
        mScannerView?.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // The handler is set before startCamera so decoded results reach handleResult. Both steps
        // are redone on every resume because onPause stops the camera.
        mScannerView?.setResultHandler(this)
        mScannerView?.startCamera()
    }
}
