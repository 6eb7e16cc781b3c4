/*
 * A reusable FrameLayout that inflates text_tags_view and restyles the same text, bullet and
 * layout views for several kinds of list entry: alphabet letter circles, centred messages,
 * key-value progress rows, bulleted text and numbered popular categories. Every constructor goes
 * through init, which stores the context and builds the ViewHolder, so each binder can use both.
 * Each binder overwrites only the properties it sets, so the others keep whatever an earlier call
 * left. Clicks go out in one of three ways: posting the item on the default EventBus, calling a
 * passed-in callback, or starting the category detail screen.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.explorebycategory.ExploreByCategoryDetailScreen
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.KeyValue
import org.greenrobot.eventbus.EventBus

/**
 * Callers pick one binder per item. The binder decides the look and the click target.
 */
class TextTagsView : FrameLayout {

    private lateinit var ctx: Context

    /**
     * Wraps this view itself rather than a recycled list row, so the child lookups run once, in
     * init.
     */
    internal lateinit var viewHolder: ViewHolder

    /**
     * Resolves the children of text_tags_view. If one of these ids is missing, the non-null
     * property fails at construction.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val text: TextViewBrandon = view.findViewById(R.id.text)
        val bullet: ImageView = view.findViewById(R.id.bullet)
        val tagsViewLayout: LinearLayout = view.findViewById(R.id.tagsViewLayout)
        val progressBar: FrameLayout = view.findViewById(R.id.progress_bar)
    }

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

    /**
     * Inflation must come before the ViewHolder is built, because the ViewHolder looks up the
     * children that inflate attaches to this view.
     */
    private fun init(context: Context) {
        this.ctx = context
        inflate(context, R.layout.text_tags_view, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * The background shows the clicked state: a pink circle when clicked, a transparent one
     * otherwise. The text colour depends on both enable and isCLicked.
     */
    internal fun setAlphabets(data: BrandAlphabetPojo) {

        if (data.name != null) {
            viewHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            viewHolder.text.setFont("brandon_regular")
            viewHolder.text.text = data.name
            viewHolder.text.gravity = Gravity.CENTER
        }
        if (data.isCLicked) {
            viewHolder.text.setBackgroundResource(R.drawable.notif_circle_pink)
        } else {
            viewHolder.text.setBackgroundResource(R.drawable.notif_circle_trans)
        }
        // A null enable leaves both the enabled state and the text colour as they were.
        if (data.enable != null) {
            viewHolder.tagsViewLayout.isEnabled = data.enable!!
            if (data.enable == true) {
                if (data.isCLicked)
                    viewHolder.text.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                else
                    viewHolder.text.setTextColor(ContextCompat.getColor(ctx, R.color.colorPurpleBrown))
            } else
                viewHolder.text.setTextColor(ContextCompat.getColor(ctx, R.color.colorReviewed))
        }
        // Subscribers receive the same BrandAlphabetPojo instance that was bound.
        viewHolder.tagsViewLayout.setOnClickListener {
            EventBus.getDefault().post(data)
        }

    }

    /**
     * Styled the same way as setAlphabets, but clicks go to the optional callback instead of the
     * EventBus. With no callback, a click does nothing.
     */
    internal fun setAlphabetsFilter(data: BrandAlphabetPojo, onClickAlphabet: ((BrandAlphabetPojo) -> Unit)? = null) {

        if (data.name != null) {
            viewHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            viewHolder.text.setFont("brandon_regular")
            viewHolder.text.text = data.name
            viewHolder.text.gravity = Gravity.CENTER
        }
        if (data.isCLicked) {
            viewHolder.text.setBackgroundResource(R.drawable.notif_circle_pink)
        } else {
            viewHolder.text.setBackgroundResource(R.drawable.notif_circle_trans)
        }
        if (data.enable != null) {
            viewHolder.tagsViewLayout.isEnabled = data.enable!!
            if (data.enable == true) {
                if (data.isCLicked)
                    viewHolder.text.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                else
                    viewHolder.text.setTextColor(ContextCompat.getColor(ctx, R.color.colorPurpleBrown))
            } else
                viewHolder.text.setTextColor(ContextCompat.getColor(ctx, R.color.colorReviewed))
        }
        viewHolder.tagsViewLayout.setOnClickListener {
            onClickAlphabet?.invoke(data)
        }

    }

    /**
     * The clicked state sets the background and text colour first. A false enable then overrides
     * both. The enabled flag goes on the text view here, not on the layout.
     */
    internal fun setAlphabetsSubscription(data: BrandAlphabetPojo) {

        if (data.name != null) {
            viewHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            viewHolder.text.setFont("brandon_regular")
            viewHolder.text.text = data.name
            viewHolder.text.gravity = Gravity.CENTER
        }
        if (data.isCLicked) {
            viewHolder.text.setBackgroundResource(R.drawable.notif_circle_pink)
            viewHolder.text.setTextColor(ContextCompat.getColor(ctx, R.color.white))
        } else {
            viewHolder.text.setBackgroundResource(R.drawable.notif_circle_trans)
            viewHolder.text.setTextColor(ContextCompat.getColor(ctx, R.color.colorPurpleBrown))
        }
        if (data.enable != null) {
            viewHolder.text.isEnabled = data.enable!!
        }
        if (data.enable == false) {
            viewHolder.text.setTextColor(ContextCompat.getColor(ctx, R.color.colorReviewed))
            viewHolder.text.setBackgroundResource(R.color.bg_tablayout)
        }

        // The check reads data.enable at click time, so a null or false value posts nothing.
        viewHolder.tagsViewLayout.setOnClickListener {
            if (data.enable == true)
                EventBus.getDefault().post(data)
        }

    }

    /**
     * Turns the view into a full-width message. The bullet is hidden and the view's own layout
     * params become match-parent width and wrap-content height.
     */
    internal fun setMiddleText(text: String) {
        viewHolder.bullet.visibility = View.GONE

        this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )

        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val tb = ctx.resources.getDimensionPixelSize(R.dimen.size_16dp)
        val tr = ctx.resources.getDimensionPixelSize(R.dimen.size_32dp)

        viewHolder.text.layoutParams = params
        // setPadding takes left, top, right and bottom, so the text gets 16dp on each side and
        // 32dp above and below.
        viewHolder.text.setPadding(tb, tr, tb, tr)
        viewHolder.text.gravity = Gravity.CENTER
        viewHolder.text.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))
        viewHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        viewHolder.text.setFont("lato_regular")
        viewHolder.text.text = text.trim()
    }

    /**
     * Does nothing unless both key and value are non-null.
     */
    internal fun setProgressText(data: KeyValue) {
        if (data.key != null && data.value != null) {
            viewHolder.text.setFont("lato_regular")
            viewHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            viewHolder.text.setTextColor(ContextCompat.getColor(ctx, R.color.black))
            // For example, key "Step" and value "3/5" give "Step: 3/5" (length 9). The span then
            // runs from 9 - 3 = 6 to 9 and covers only the value.
            val color = data.key + ": " + data.value
            val plainSans = Typeface.create("sans-serif", Typeface.BOLD)
            val boldStyle = SpannableString(color)
            // The bold sans-serif face is applied through CustomTypefaceSpan.
            // SPAN_EXCLUSIVE_INCLUSIVE makes text appended at the end take the same style.
            boldStyle.setSpan(
                    CustomTypefaceSpan("", plainSans),
                    color.length - data.value!!.length,
                    color.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            viewHolder.text.text = boldStyle

            // A full row gets a tick at the end of the text, with 4dp between the text and the
            // tick.
            if (data.isFullProgress) {
                viewHolder.text.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_black_tick,
                        0
                )
                viewHolder.text.compoundDrawablePadding = Utils.dp2px(4f)
            }
        }
    }

    /**
     * Only the text and the bullet change here. Font, size and colour stay as an earlier binder
     * left them.
     */
    internal fun setText(text: String) {
        viewHolder.text.text = text.trim()
        viewHolder.bullet.visibility = View.GONE
    }

    /**
     * The text is shown as given, without trimming, and the bullet is made visible.
     */
    internal fun setTextWithBullets(text: String) {
        viewHolder.text.text = text
        viewHolder.text.setFont("lato_regular")
        viewHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        viewHolder.text.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        viewHolder.bullet.visibility = View.VISIBLE
    }

    /**
     * Builds a ranked label. Only the number prefix is coloured and bolded.
     */
    internal fun setViewForPopularCategory(data: CategorySocoBrand, position: Int) {
        val name = data.name
        if (name != null) {
            viewHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            viewHolder.text.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))
            // For example, position 3 and name "Skincare" give "3.   Skincare". The spans cover 0
            // to 2, that is "3.". Position 12 gives a span of 0 to 3, covering "12.".
            val color = position.toString() + ".   " + data.name
            val plainSans = Typeface.create("sans-serif", Typeface.BOLD)
            val styledText = SpannableString(color)
            styledText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorRosePink)),
                    0,
                    position.toString().length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            styledText.setSpan(
                    CustomTypefaceSpan("", plainSans),
                    0,
                    position.toString().length + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            viewHolder.text.text = styledText


        }
        // The padding and white background are applied even when the name is null.
        viewHolder.tagsViewLayout.setPadding(
                ctx.resources.getDimensionPixelSize(
                        R.dimen.size_16dp
                ),
                ctx.resources.getDimensionPixelSize(R.dimen.size_18dp),
                ctx.resources.getDimensionPixelSize(R.dimen.size_16dp),
                ctx.resources.getDimensionPixelSize(R.dimen.size_18dp)
        )
        viewHolder.tagsViewLayout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        if (data.name != null) {
            // Takes mySociollaSqlId if it is positive, otherwise mySocoSqlId if it is positive,
            // otherwise -1. For example, values 0 and 7 give 7. The result only decides whether a
            // click listener is set. The screen itself is started with data.id and data.name.
            val socoCategoryAppId = data.mySociollaSqlId?.takeIf {
                it > 0
            } ?: data.mySocoSqlId.takeIf {
                it != null && it > 0
            } ?: -1
            // When both ids are missing or not positive, no listener is set by this call.
            if (socoCategoryAppId != -1) {
                viewHolder.tagsViewLayout.setOnClickListener {
                    ExploreByCategoryDetailScreen.start(ctx, "ReviewTab", data.id, data.name)
                }
            }
        }
    }

}
