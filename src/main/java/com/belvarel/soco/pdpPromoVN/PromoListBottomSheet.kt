/*
 * Shows product vouchers in a bottom sheet dialog, plus a short-lived message banner. The
 * companion show converts each ProductVoucher into a VnProductVoucher in the fragment's own list
 * before showing, so the list is filled before any view exists. onAttach stores the context that
 * onCreateDialog then uses to build the dialog and wire the adapter, which gets this fragment as
 * its click listener. Adapter callbacks reach onMessageClick, and onStart caps the sheet height
 * through the behavior captured in onCreateDialog.
 */
package com.belvarel.soco.pdpPromoVN

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.view.TextViewBrandon

class PromoListBottomSheet : BottomSheetDialogFragment(), VnPromoClickListener {
    private var snackBarText: View? = null
    private lateinit var ctx: Context
    private lateinit var vnPromoAdapter : PromoBottomSheetAdapter
    private var list = ArrayList<VnProductVoucher>()
    private var mBehavior: BottomSheetBehavior<*>? = null

    companion object {
        fun show(ctx: Context , promoList: ArrayList<ProductVoucher>) {
            PromoListBottomSheet().apply {
                updateList(promoList)
                // The cast throws if the context is not an AppCompatActivity, so callers must pass
                // such an activity.
                this.show((ctx as AppCompatActivity).supportFragmentManager, "VNPromoList")
            }
        }
    }

    private fun initViews(view: View) {
        snackBarText = view.findViewById<View>(R.id.snackBarText)

        val vnPromoListView = view.findViewById<RecyclerView>(R.id.vnPromoList)
        // The adapter shares the list instance filled by updateList.
        vnPromoAdapter = PromoBottomSheetAdapter(ctx , list , this)
        vnPromoListView.layoutManager = LinearLayoutManager(ctx , RecyclerView.VERTICAL , false)
        vnPromoListView.adapter = vnPromoAdapter

        val crossButton = view.findViewById<ImageView>(R.id.vn_cross_img)
        crossButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Appends without clearing or checking duplicates, so a second call would add every voucher
     * again; isSelected keeps its false default.
     */
    private fun updateList(promoList: ArrayList<ProductVoucher>) {
       for (productVoucher in promoList) {
           val vnProductVoucher = VnProductVoucher(
               productVoucher.voucher_info, productVoucher.rules, productVoucher.freeProductsType,
               productVoucher.name, productVoucher.code, productVoucher.to_date, productVoucher.is_display_sociolla,
               productVoucher.is_display_sociolla_vn,productVoucher.discountType, productVoucher.voucher_type)
           list.add(vnProductVoucher)
       }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for onCreateDialog and initViews, which run after attach; reading this lateinit
        // field earlier throws.
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(ctx , R.style.MyTransparentBottomSheetDialogTheme)
        val view = View.inflate(context , R.layout.bottom_sheet_promo_list , null)
        dialog.setContentView(view)

        initViews(view)
        // setContentView places the view inside the dialog's sheet container, whose layout params
        // carry the BottomSheetBehavior that from() looks up.
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    override fun onMessageClick(message: String?) {
        if (message != null) {
            snackBarText?.apply {
                this.visibility = View.VISIBLE
                this.findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                this.findViewById<AppCompatImageView>(R.id.error_image).setImageResource(R.drawable.ic_code_copy)
                this.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    snackBarText!!.visibility = View.GONE
                }
                // This local shadows the field only from here on, so the close listener above
                // still hides the whole banner.
                val snackBarText = this.findViewById<TextViewBrandon>(R.id.error_text_message)
                snackBarText?.text = message

                // Hide the message again after two seconds
                Handler(Looper.getMainLooper()).postDelayed({
                    // Leaves a banner already closed by the close icon alone.
                    if (this.visibility == View.VISIBLE) {
                        this.visibility = View.GONE
                    }
                }, 2000)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Leaves 200 pixels below the full screen height, e.g. a 2000-pixel screen gives an
        // 1800-pixel maximum; skipped while mBehavior is null.
        mBehavior?.maxHeight = (Resources.getSystem().displayMetrics.heightPixels-200)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
