/*
 * Shows one extra-bag option as a checkbox row with its label, image and fee, and passes the
 * user's toggle to a caller-supplied PinkBoxToggle. setData resets the checkbox from data.checked
 * and enables it. When prefHelper.isCountryVN is set, a nonzero grandTotal below min_purchase then
 * unchecks and disables the box and replaces the fee with a fixed message. A click builds a
 * PinkBoxPostRequest whose action depends on data.selected, and leaves applying it to the
 * listener.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.pinkbox.ExtraBags
import com.belvarel.soco.model.cart.pinkbox.PinkBoxPostRequest

class PinkBoxView: FrameLayout {
    lateinit var viewHolder: ViewHolder
    private lateinit var  ctx:Context
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.pink_box_view, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    /**
     * A grandTotal of 0 skips the minimum check. For example, min_purchase 100000 with grandTotal
     * 50000 disables the box, while grandTotal 0 just shows the fee.
     */
    fun setData(data: ExtraBags, listener:PinkBoxToggle, grandTotal:Int){
        data.name?.let {
            // The name is wrapped in bold HTML. The prefix is empty when isCountryVN; a null name
            // leaves the previous label.
            val text = if (BaseApplication.prefHelper.isCountryVN) "" else "Dikirim dengan "
            viewHolder.checkBoxText.text =
                    HtmlCompat.fromHtml(
                            "$text<b>${it}</b>",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
        }
        data.image_url?.let {
            ImageUtils.setImageByUrl(
                ctx,
                viewHolder.pinkBoxImage, data.image_url,
            )
        }

        // Checked and enabled are reset first so an earlier disable does not carry over. The
        // minimum-purchase check below may then override both.
        viewHolder.pinkBoxCheckBox.isChecked = data.checked
        viewHolder.pinkBoxCheckBox.isEnabled = true
        data.fee?.let {
            val text = if (BaseApplication.prefHelper.isCountryVN) {
                data.min_purchase?.let { min_purchase ->
                    if (grandTotal != 0 && grandTotal < min_purchase.toInt()) {
                        viewHolder.pinkBoxCheckBox.isChecked = false
                        viewHolder.pinkBoxCheckBox.isEnabled = false
                        "Đơn của bạn chưa đủ ${
                            Utils.showPrice(
                                min_purchase.toString()
                            )
                        } để được đóng gói bằng Hộp hồng xinh xắn. Bạn mua thêm nhé!"
                    } else {
                        Utils.showPrice(it.toString())
                    }
                } ?: kotlin.run {
                    Utils.showPrice(it.toString())
                }

            } else {
                Utils.showPrice(it.toString())
            }
            viewHolder.pinBoxCharges.text = text
        }
        // The action comes from data.selected, not from the box's new checked state. Only an
        // explicit false gives "apply"; true or null gives "remove". A null _id sends nothing.
        viewHolder.pinkBoxCheckBox.setOnClickListener {
            data._id?.let {

                val pinkBoxPostRequest: PinkBoxPostRequest

                    pinkBoxPostRequest = PinkBoxPostRequest()
                    pinkBoxPostRequest.id = data._id
                    if (data.selected == false) {
                        pinkBoxPostRequest.action = "apply"
                    } else {
                        pinkBoxPostRequest.action = "remove"
                    }
                listener.onPinkBoxToggle(pinkBoxPostRequest)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pinkBoxCheckBox: CheckBox = view.findViewById(R.id.pinkBoxCheckBox)
        val pinBoxCharges: TextView = view.findViewById(R.id.pinBoxCharges)
        val checkBoxText: TextView = view.findViewById(R.id.checkBoxText)
        val pinkBoxImage: ImageView = view.findViewById(R.id.pinkBoxImage)
    }
    /**
     * Implemented by the owner, which receives the request and is expected to send it and refresh
     * the data.
     */
    interface PinkBoxToggle{
        fun onPinkBoxToggle(request: PinkBoxPostRequest)
    }
}
