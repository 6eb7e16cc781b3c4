/*
 * A FrameLayout that inflates a layout holding a horizontal RecyclerView and shows a list of
 * Images through a new GiftAdapter on each call to the three-argument setData. Every constructor
 * goes through init, so viewHolder exists before setData runs. Taps go to the listener given to
 * setOnClick, and the view then moves the isClicked flag from the first flagged item to the tapped
 * one. With no listener set, taps change nothing. The one-argument setData only stores the list in
 * data.
 */
package com.belvarel.soco.egiftcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belvarel.soco.R
import com.belvarel.soco.adapter.GiftAdapter
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.presenter.OnClickInterfaceObject

class GiftImageRootContent : FrameLayout {
    var adapter: GiftAdapter? = null
        private set
    lateinit var viewHolder: ViewHolder

    private var clicked: OnClickInterfaceObject<Images>? = null
    var data: List<Images>? = null
        private set

    constructor(context: Context) : super(context){
        init(context);
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context);
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context);
    }

    private fun init(context: Context) {
        inflate(context, R.layout.gift_root_image_content, this);
        viewHolder=ViewHolder(this);
    }

    fun setData(giftList:List<Images>, selectDefault:Boolean,
                isClearClick:Boolean=false) {
        // With selectDefault, only index 0 is flagged, so a three-item list ends as true, false,
        // false; isClearClick runs after it, so when both are true every flag ends false.
        if (!giftList.isEmpty()){
            if (selectDefault){
                val size=giftList.size;
                for (i in 0 until size){
                    giftList.get(i).isClicked = (i == 0);
                }
            }

            if (isClearClick){
                val size= giftList.size;
                for (i in 0 until  size){
                    giftList.get(i).isClicked = false;
                }
            }
        }

        adapter=GiftAdapter(giftList);
        viewHolder.recycler_view_middle.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // The !! throws if the RecyclerView has no item animator; turning off change animations
        // lets notifyItemChanged redraw a row without a change animation.
        val itemAnimator= viewHolder.recycler_view_middle.getItemAnimator()!!;
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false;
        }
        viewHolder.recycler_view_middle.adapter = adapter;

        adapter?.setOnClick(object : OnClickInterfaceObject<Images> {
            override fun dataClicked(data: Images) {
                clicked?.let {
                    it.dataClicked(data);
                    // Only the first flagged item is cleared before the loop breaks, and indexOf
                    // gives the position of the first equal element.
                    for (images in giftList) {
                        if (images.isClicked) {
                            images.isClicked = false;
                            val index = giftList.indexOf(images);
                            adapter?.notifyItemChanged(index);
                            break;
                        }
                    }

                    // Here data is the tapped item passed in, shadowing the data property.
                    data.isClicked = true;
                    val index = giftList.indexOf(data);
                    adapter?.notifyItemChanged(index);

                }
            }
        });
    }


    fun setData(data: List<Images>?) {
        this.data = data
    }

    fun setOnClick(clicked: OnClickInterfaceObject<Images>) {
        this.clicked = clicked
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        internal var recycler_view_middle: RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_middle);
    }
}
