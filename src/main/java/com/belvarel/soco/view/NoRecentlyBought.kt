/*
 * Shows an empty state for recently bought items by inflating no_recently_bought into this frame.
 * All three constructors run the same init, so the view works from code or XML. Tapping the shop
 * text opens SocoActivity with continue_shopping set to true, then finishes the hosting activity.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.soco.SocoActivity

class NoRecentlyBought : FrameLayout {
    /**
     * Set in init, which every constructor calls, so it is ready once construction ends.
     */
    internal lateinit var viewHolder:ViewHolder
    constructor(context: Context): super(context){
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int): super(context, attrs, defStyleAttr){
        init(context)
    }

    private fun init(context: Context) {
        inflate(context,R.layout.no_recently_bought,this)
        viewHolder=ViewHolder(this)
        viewHolder.text_shop.setOnClickListener {
            val intent= Intent(context, SocoActivity::class.java)
            intent.putExtra("continue_shopping",true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The context is then cast to AppCompatActivity and finished, so this view must be
            // created with such an activity as its context.
            context.startActivity(intent)
            (context as AppCompatActivity).finish()
        }
    }
    /**
     * Looks up txt_shop once, so the click handler needs no further findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text_shop:TextView=view.findViewById(R.id.txt_shop)
    }
}
