/*
 * Builds a popup menu view with five rows (home, category, brand, wishlist, share) by inflating a
 * layout into this frame and caching the rows in a ViewHolder. setMenuText fills in the labels and
 * hides any row whose label is empty. setData attaches click handlers that send a fixed key string
 * to the listener and then dismiss the popup. setPopup must be called before any row is clicked,
 * because each handler dismisses the stored popup with a non-null assertion. The listener may stay
 * null, in which case a click only dismisses the popup.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.belvarel.soco.R
import com.belvarel.soco.presenter.OnClickInterfaceObject

class PopupMenuCategory : FrameLayout {

    private var view: View? = null
    private var viewHolder: ViewHolder? = null
    private var mPopup: PopupWindow? = null

    private var onClick: OnClickInterfaceObject<String>? = null

    /**
     * Only the share row is hidden here, and a later setMenuText call with a non-empty share label
     * makes it visible again.
     */
    fun hideShareView(){
        viewHolder?.linearShare?.visibility = View.GONE
    }

    fun setClickListener(click: OnClickInterfaceObject<String>?) {
        this.onClick = click
    }

    /**
     * An empty label hides its row: passing "" for brand sets the brand row to GONE, while the
     * other four rows stay visible if their labels are non-empty.
     */
    fun setMenuText(home: String,category: String,brand: String, wishlist: String, share: String){
        view?.findViewById<TextView>(R.id.textHome)!!.text =home
        view?.findViewById<TextView>(R.id.textCategory)!!.text =category
        view?.findViewById<TextView>(R.id.textBrand)!!.text =brand
        view?.findViewById<TextView>(R.id.textWishist)!!.text =wishlist
        view?.findViewById<TextView>(R.id.textShare)!!.text =share

        viewHolder?.linearHome?.visibility = if (home.isNullOrEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }
        viewHolder?.linearCategory?.visibility = if (category.isNullOrEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }
        viewHolder?.linearBrand?.visibility = if (brand.isNullOrEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }
        viewHolder?.linearWishlist?.visibility = if (wishlist.isNullOrEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }
        viewHolder?.linearShare?.visibility = if (share.isNullOrEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }
    }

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
        // Inflating with this as the root attaches the layout as a child, so the ViewHolder
        // created next can find the rows by searching this view.
        view = View.inflate(context, R.layout.popup_menu_category, this)
        viewHolder = ViewHolder(this)
    }

    fun setPopup(mPopup: PopupWindow) {
        this.mPopup = mPopup
    }

    internal inner class ViewHolder(view: View) {
        val linearHome: LinearLayout = view.findViewById(R.id.linear_home)
        val linearCategory: LinearLayout = view.findViewById(R.id.linear_category)
        val linearBrand: LinearLayout = view.findViewById(R.id.linear_brand)
        val linearWishlist: LinearLayout = view.findViewById(R.id.linear_wishlist)
        val linearShare: LinearLayout = view.findViewById(R.id.linear_share)

    }

    /**
     * Each row sends its own key ("brand", "wishlist", "share", "home" or "category"), and the
     * listener is called before the popup is dismissed.
     */
    fun setData(
    ) {
        viewHolder!!.linearBrand.setOnClickListener {
            onClick?.dataClicked("brand")
            mPopup!!.dismiss()
        }
        viewHolder!!.linearWishlist.setOnClickListener {
            onClick?.dataClicked("wishlist")
            mPopup!!.dismiss()
        }
        viewHolder!!.linearShare.setOnClickListener {
            onClick?.dataClicked("share")
            mPopup!!.dismiss()
        }
        viewHolder!!.linearHome.setOnClickListener {
            onClick?.dataClicked("home")
            mPopup!!.dismiss()
        }
        viewHolder!!.linearCategory.setOnClickListener {
            onClick?.dataClicked("category")
            mPopup!!.dismiss()
        }
    }
}
