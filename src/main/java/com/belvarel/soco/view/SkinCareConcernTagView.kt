/*
 * A tag chip that shows a skin concern's name and an optional picture. Each constructor runs init,
 * which inflates the layout into this FrameLayout and binds the child views through ViewHolder, so
 * either setter can only run after construction. setData and setDataIntro both set the label, show
 * or hide the picture, and fix the padding to match. Only setData attaches a click that sends a
 * tracking event and starts SkinCareConcernActivity.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.SkinCareConcernActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.SkinConcernTagPojo
import com.belvarel.soco.moengage.MixPanelEvent

import java.util.Locale

class SkinCareConcernTagView : FrameLayout {
    /**
     * This is the constructor's context. It is used later for image loading and for startActivity
     * inside the click listener.
     */
    private lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.skin_care_concern_tag_view, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Gives the image a 12dp right margin. The cast assumes the image's parent in the inflated
     * layout is a ConstraintLayout; any other parent makes it throw ClassCastException.
     */
    private fun setMarginskinConcernTagImage() {
        var param = viewHolder.skinConcernTagImage.layoutParams as ConstraintLayout.LayoutParams
        param.rightMargin = Utils.dp2px(12f)
        viewHolder.skinConcernTagImage.layoutParams = param
    }

    private fun setPaddingskinConcernTagTextView(left: Int, top: Int, right: Int, bottom: Int) {
        viewHolder.skinConcernTagTextView.setPadding(left, top, right, bottom)
    }

    /**
     * Uses RecyclerView.ViewHolder only to hold the two child views found once after inflation.
     * Its itemView is this whole tag view.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val skinConcernTagImage: AppCompatImageView
        val skinConcernTagTextView: TextView

        init {
            skinConcernTagImage = view.findViewById(R.id.skinConcernTagImage)
            skinConcernTagTextView = view.findViewById(R.id.skinConcernTagTextView)
        }
    }

    /**
     * Binds a tag for search suggestions. The first character is upper-cased with Locale.ROOT, so
     * "acne" shows as "Acne". searchKeyword is used only in the click event.
     */
    fun setData(data: SkinConcernTagPojo, searchKeyword: String = "") {
        if (!data.name.isNullOrEmpty()) {
            viewHolder.skinConcernTagTextView.text =
                data.name?.replaceFirstChar { it.uppercase(Locale.ROOT) }
        } else {
            viewHolder.skinConcernTagTextView.text = ""
        }

        // With a picture, the text gets 6dp left and 12dp right padding, and the image gets a 12dp
        // margin. Without one, the image is GONE and the text gets 12dp on both sides.
        if (!data.image.isNullOrEmpty()) {
            viewHolder.skinConcernTagImage.visibility = View.VISIBLE
            ImageUtils.setImageByUrl(ctx, viewHolder.skinConcernTagImage, data.image)
            setPaddingskinConcernTagTextView(Utils.dp2px(6f), 0, Utils.dp2px(12f), 0)
            setMarginskinConcernTagImage()
        } else {
            viewHolder.skinConcernTagImage.visibility = View.GONE
            setPaddingskinConcernTagTextView(Utils.dp2px(12f), 0, Utils.dp2px(12f), 0)
        }

        // Replaces any earlier listener, so rebinding the view with new data also changes what a
        // click sends.
        viewHolder.itemView.setOnClickListener {
            MixPanelEvent.SetUserAttributes.sendKeywordSearchFoundData(
                "suggested_skin_concern_click", data?.name, searchKeyword)

            val intent = Intent(ctx, SkinCareConcernActivity::class.java)
            intent.putExtra("keyword_name", data?.name)
            // The screen receives the icon field as "url", while the picture shown above comes
            // from the image field.
            intent.putExtra("url", data?.icon)
            ctx.startActivity(intent)
        }
    }


    /**
     * Variant for the intro screen. It shows the name unchanged and takes the picture from icon
     * instead of image. It sets no click listener, so a listener left by an earlier setData call
     * stays active.
     */
    fun setDataIntro(data: SkinConcernTagPojo) {
        if (!data.name.isNullOrEmpty()) {
            viewHolder.skinConcernTagTextView.text = data.name
        } else {
            viewHolder.skinConcernTagTextView.text = ""
        }

        if (!data.icon.isNullOrEmpty()) {
            viewHolder.skinConcernTagImage.visibility = View.VISIBLE
            ImageUtils.setImageByUrl(ctx, viewHolder.skinConcernTagImage, data.icon)
            setPaddingskinConcernTagTextView(Utils.dp2px(6f), 0, Utils.dp2px(12f), 0)
            setMarginskinConcernTagImage()
        } else {
            viewHolder.skinConcernTagImage.visibility = View.GONE
            setPaddingskinConcernTagTextView(Utils.dp2px(12f), 0, Utils.dp2px(12f), 0)
        }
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
}
