/*
 * Shows a flash sale's start time as HH:mm in the device time zone and colours its background to
 * mark the sale state. setData parses the UTC start timestamp and picks a background from isalive
 * and the product list, and setSelectedData later only swaps the background. The ViewHolder built
 * in init caches the time TextView, so both setters depend on init having run.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.flashsale.FlashSalePojo

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class SaleTimeItem : FrameLayout {
    private lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.sale_time_layout, this)
        viewHolder = ViewHolder(this)
    }

    @SuppressLint("RestrictedApi")
    fun setData(flashSale: FlashSalePojo, isalive: Boolean) {
        // The pattern expects millisecond precision and a literal Z. Input in any other shape
        // throws ParseException, which is caught below and leaves the view unchanged.
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")

        try {
            val date = if(flashSale.start_date!=null){utcFormat.parse(flashSale.start_date)}else{null}
            val timeZoneDate = date?.let {
                utcFormat.timeZone = TimeZone.getDefault()
                val output = utcFormat.format(it)
                return@let utcFormat.parse(output)
            }
            // Both formatters are in the default zone, so a UTC start of 01:30 shows as 08:30 on a
            // device at UTC+7. A null start_date skips this block entirely.
            timeZoneDate?.let {
                val currentFormatTime = SimpleDateFormat("HH:mm", Locale.ROOT)
                currentFormatTime.timeZone = TimeZone.getDefault()
                val timeInstring = currentFormatTime.format(timeZoneDate)
                viewHolder.saleTime.text = timeInstring

                // When isalive is false the background is left as it was. When it is true, a sale
                // with null or empty products gets the grey variant.
                if(isalive){
                    if(!flashSale.products.isNullOrEmpty()){
                        viewHolder.saleTime.background = AppCompatDrawableManager.get().getDrawable(ctx, R.drawable.rounded_flash_sale_4dp)
                    }else{
                        viewHolder.saleTime.background = AppCompatDrawableManager.get().getDrawable(ctx, R.drawable.rounded_flash_sale_4dp_grey)
                    }
                }
            }

        }catch (e : ParseException){
            e.printStackTrace()

        }
    }

    @SuppressLint("RestrictedApi")
    fun setSelectedData(selected:Boolean) {
        if(selected){
            viewHolder.saleTime.background = AppCompatDrawableManager.get().getDrawable(ctx, R.drawable.rounded_flash_sale_4dp)
        }else{
            viewHolder.saleTime.background = AppCompatDrawableManager.get().getDrawable(ctx, R.drawable.rounded_flash_sale_4dp_grey)
        }
    }

    /**
     * Holds only the saleTime reference, looked up once from the inflated layout.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val saleTime: TextView = view.findViewById(R.id.saleTime)

    }

}
