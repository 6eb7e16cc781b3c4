/*
 * Shows three pill-shaped tabs inflated from a layout and recolours them when one is clicked. The
 * clicked tab gets a rose-pink background with white text, and the other two get light-grey
 * backgrounds with warm-grey text. After that, the matching TabClickListener callback runs. No
 * selected-tab state is stored: the selection exists only in the pills' colours. The tabs react
 * only after setOnTabClickListener has been called.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.belvarel.soco.R

class VoucherPillTabs: FrameLayout{

    /**
     * Kept from construction so the click handlers can resolve colour resources; init assigns it
     * in every constructor, before any listener can be attached.
     */
    private lateinit var ctx: Context

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet){
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr){
        init(context)
    }

    constructor(context: Context): super(context){
        init(context)
    }

    private fun init(context: Context){
        ctx = context
        // Passing this as the root attaches the inflated pills as children of this FrameLayout,
        // which is why findViewById on this finds valid, used and expired.
        inflate(context, R.layout.voucher_tab_pill, this)
    }

    // Each tab highlights itself, greys out the other two and notifies the listener.
    internal fun setOnTabClickListener(listener: TabClickListener) {
        // Each call replaces the click listener on all three pills, so only the most recent
        // TabClickListener is notified; pills are looked up again on every click rather than
        // cached.
        findViewById<TextPill>(R.id.valid).setOnClickListener{
            // pillBackgroundNormal takes a drawable resource id, not a Drawable.
            findViewById<TextPill>(R.id.valid).pillBackgroundNormal = R.drawable.background_rose_pink_radius_15dp
            findViewById<TextPill>(R.id.used).pillBackgroundNormal = R.drawable.background_light_grey_radius_15dp
            findViewById<TextPill>(R.id.expired).pillBackgroundNormal = R.drawable.background_light_grey_radius_15dp

            findViewById<TextPill>(R.id.valid).setPillTextColorNormal(ContextCompat.getColor(ctx, R.color.white))
            findViewById<TextPill>(R.id.used).setPillTextColorNormal(ContextCompat.getColor(ctx, R.color.colorWarmGray))
            findViewById<TextPill>(R.id.expired).setPillTextColorNormal(ContextCompat.getColor(ctx, R.color.colorWarmGray))

            // Runs after both colour passes, so the listener sees the new highlight already
            // applied.
            listener.onValidClick()
        }
        findViewById<TextPill>(R.id.used).setOnClickListener{
            findViewById<TextPill>(R.id.valid).pillBackgroundNormal = R.drawable.background_light_grey_radius_15dp
            findViewById<TextPill>(R.id.used).pillBackgroundNormal = R.drawable.background_rose_pink_radius_15dp
            findViewById<TextPill>(R.id.expired).pillBackgroundNormal = R.drawable.background_light_grey_radius_15dp

            findViewById<TextPill>(R.id.valid).setPillTextColorNormal(ContextCompat.getColor(ctx, R.color.colorWarmGray))
            findViewById<TextPill>(R.id.used).setPillTextColorNormal(ContextCompat.getColor(ctx, R.color.white))
            findViewById<TextPill>(R.id.expired).setPillTextColorNormal(ContextCompat.getColor(ctx, R.color.colorWarmGray))

            listener.onUsedClick()
        }
        findViewById<TextPill>(R.id.expired).setOnClickListener{
            findViewById<TextPill>(R.id.valid).pillBackgroundNormal = R.drawable.background_light_grey_radius_15dp
            findViewById<TextPill>(R.id.used).pillBackgroundNormal = R.drawable.background_light_grey_radius_15dp
            findViewById<TextPill>(R.id.expired).pillBackgroundNormal = R.drawable.background_rose_pink_radius_15dp

            findViewById<TextPill>(R.id.valid).setPillTextColorNormal(ContextCompat.getColor(ctx, R.color.colorWarmGray))
            findViewById<TextPill>(R.id.used).setPillTextColorNormal(ContextCompat.getColor(ctx, R.color.colorWarmGray))
            findViewById<TextPill>(R.id.expired).setPillTextColorNormal(ContextCompat.getColor(ctx, R.color.white))

            listener.onExpiredClick()
        }
    }


    /**
     * One callback per pill, fired in the order the user clicks; repeated clicks on the same pill
     * fire the same callback again.
     */
    interface TabClickListener{
        fun onValidClick()
        fun onUsedClick()
        fun onExpiredClick()
    }


}
