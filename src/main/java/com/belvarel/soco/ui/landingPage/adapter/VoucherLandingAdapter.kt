/*
 * Shows a list of voucher banners in a RecyclerView. Each row loads the banner's mobile image and
 * shows a voucher code when one exists. Tapping the copy button puts that code on the clipboard,
 * and tapping the card opens a detail bottom sheet. The context passed in is cast to
 * FragmentActivity both for the copy snackbar and for showing the sheet. setGridView has to be
 * called before the RecyclerView creates any holders, because the grid flag is read only when a
 * holder is created.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.ui.landingPage.activity.VoucherDetailBottomSheet
import com.belvarel.soco.view.TextViewBrandon

class VoucherLandingAdapter(
    private val ctx: Context,
    private val bannerMini: ArrayList<Banner>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only in onCreateViewHolder, so turning it on later leaves holders that already exist
     * unchanged.
     */
    private var isGrid: Boolean = false
    /**
     * Shared by all rows, so a tap on any card while a sheet is still visible does not open a
     * second one.
     */
    private var voucherSheet: VoucherDetailBottomSheet? = null
    private var myClipboard: ClipboardManager? = null
    private var myClip: ClipData? = null

    override fun getItemCount(): Int {

        return bannerMini.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val articleView = holder as ViewHolder

        ImageUtils.showImageWithoutPlaceHolder(
            articleView.voucherLayoutImage,
            bannerMini[position].image.mobile
        )

        // The top-level voucher_code wins, and the nested voucher.voucher_code is the fallback;
        // e.g. "" at the top and "ABC" nested shows "ABC".
        var vocherCode =
            bannerMini[position].more_info?.voucher_code
        if (vocherCode.isNullOrEmpty())
            vocherCode = bannerMini?.get(position)?.more_info?.voucher?.voucher_code
        // With no code, the whole code row is hidden; the else branch sets VISIBLE again because a
        // recycled holder may have been hidden by an earlier item.
        if (vocherCode.isNullOrEmpty())
            articleView.voucherCodeLayout.visibility = View.GONE
        else {
            articleView.voucherCodeLayout.visibility = View.VISIBLE
            articleView.voucherCode.text = vocherCode
        }
        // Copies the text currently shown in the code view, not a value read again from the banner
        // list.
        articleView?.voucherCopy?.setOnClickListener {

            try {
                myClipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                myClip = ClipData.newPlainText("text", articleView.voucherCode.text.toString())
                myClipboard!!.setPrimaryClip(myClip!!)
                SnackBarUtils.onCopied(
                    (ctx as FragmentActivity).findViewById(android.R.id.content),
                    ctx.getString(R.string.voucher_berhasil_disalin)
                )
            } catch (e: Exception) {
                // Any exception in the copy path, including the cast of ctx to FragmentActivity,
                // ends here as a short toast instead of a crash.
                Toast.makeText(
                    ctx, ctx.resources.getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        articleView?.voucherLayout?.setOnClickListener {

            // A new sheet is created only when none exists yet or the previous one is no longer
            // visible.
            if (voucherSheet == null || !voucherSheet!!.isVisible) {

                // more_info is asserted non-null here, so a tapped item must carry it.
                val voucherSheet2 = VoucherDetailBottomSheet.newInstance(
                    bannerMini.get(position).more_info!!
                )
                voucherSheet = voucherSheet2
                voucherSheet2?.show((ctx as FragmentActivity).supportFragmentManager, "Bottom")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val main = LayoutInflater.from(parent.context)
            .inflate(R.layout.voucher_landing_layout, parent, false)

        // In grid mode the root's params become LinearLayout params that fill the parent's width
        // and keep the height the inflated layout had.
        if (isGrid) {
            val h = main.layoutParams.height
            main.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                h
            )
        }
        return ViewHolder(main)
    }

    /**
     * Resolves the row's child views once per holder so binding does not repeat the lookups.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val voucherLayout = itemView.findViewById<LinearLayout>(R.id.voucherLayout)
        val voucherLayoutImage =
            itemView.findViewById<AppCompatImageView>(R.id.voucherLayoutImage)
        val voucherCode = itemView.findViewById<TextViewBrandon>(R.id.voucherCode)
        val voucherCopy = itemView.findViewById<TextViewBrandon>(R.id.voucherCopy)
        val voucherCodeLayout = itemView.findViewById<RelativeLayout>(R.id.code_layout)
    }

    fun setGridView() {
        isGrid = true
    }
}
