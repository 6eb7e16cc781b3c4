/*
 * Shows one gift card design image with a selection overlay and reports taps on the image to a
 * listener. setData loads the image, rebinds the tap to the given item, and shows or hides the
 * overlay from its isClicked flag. setOnClicked must be called before the first tap, since the tap
 * handler dereferences the listener with !!.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.presenter.OnClickInterfaceObject

class GiftViewContent : FrameLayout {

    private var clicked: OnClickInterfaceObject<Images>? = null

    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.gift_designe_content, this)
        viewHolder = ViewHolder(this)
    }

    fun setData(data: Images) {
        ImageUtils.showImageWithCustomPlaceHolder(
            context,
            viewHolder.imgGift,
            data.url ?: "",
            R.drawable.gift_palceholder
        )
        // Reassigned on every call, so a reused view reports the item it was last bound to.
        viewHolder.imgGift.setOnClickListener {
            clicked!!.dataClicked(data)
        }
        // Both branches set the visibility, so a reused view never keeps the overlay state of an
        // earlier item.
        if (data.isClicked) {
            viewHolder.selectedImageLL.visibility = View.VISIBLE
        } else {
            viewHolder.selectedImageLL.visibility = View.GONE
        }
    }

    fun setOnClicked(clicked: OnClickInterfaceObject<Images>) {
        this.clicked = clicked
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var imgGift: AppCompatImageView = view.findViewById(R.id.img_gift)
        internal var selectedImageLL: LinearLayout = view.findViewById(R.id.selected_imageLL)
    }
}
