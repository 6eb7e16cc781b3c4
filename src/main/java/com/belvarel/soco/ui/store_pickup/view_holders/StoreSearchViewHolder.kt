/*
 * Renders one pickup store row in a store search list and routes taps on it. bind reads the
 * adapter's selectedStore to choose the radio icon and fills in the name, distance and pickup
 * hours. For an out-of-stock store with listed products, it hides the radio and shows a styled
 * notice. getIDText or getVnText builds that notice, chosen by the country check in
 * BaseApplication.prefHelper. Taps go to the optional StoreAdapterOnClickListener, which gets
 * adapterOnClick or onViewProductClick based on the same stock flags and country check.
 */
package com.belvarel.soco.ui.store_pickup.view_holders

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.ui.store_pickup.adapters.StoreAdapterOnClickListener
import com.belvarel.soco.ui.store_pickup.adapters.StoreSearchAdapter

class StoreSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  private val textTitle: TextView = itemView.findViewById(R.id.textTitle)
  private val textDistance: TextView = itemView.findViewById(R.id.textDistance)
  private val radioSelect: ImageView = itemView.findViewById(R.id.radioSelect)
  private val textPickupHours: TextView = itemView.findViewById(R.id.textPickupHours)
  private val imageWatch: ImageView = itemView.findViewById(R.id.imagewatch)
  private val tvProductOosAtStore: TextView = itemView.findViewById(R.id.tv_product_oos_at_store)
  val divider: View = itemView.findViewById(R.id.divider)

  /**
   * Builds the notice as the formatted product-count message, a space, then the view-products
   * label. For example, if the first part has 10 characters, bold runs from index 10 to the end,
   * which includes the space. The underline starts at 11, so the space is bold but not underlined.
   */
  private fun getIDText(data: PickupStoreLocation): CharSequence {

    val productOos = itemView.context.resources.getString(
      R.string.product_oos_at_store,
      data.products.size
    )
    val viewProduct = itemView.context.resources.getString(R.string.view_products)
    val combinedString = "$productOos $viewProduct"
    val spannableString = SpannableString(combinedString)
    spannableString.setSpan(
      StyleSpan(Typeface.BOLD),
      productOos.length, combinedString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
      UnderlineSpan(),
      productOos.length + 1, combinedString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
  }

  /**
   * When is_no_products_exists is true, the result is the all-out-of-stock message with no
   * styling. False or null gives the temporary-out-of-stock text plus a second part that is bold
   * from the separating space onward.
   */
  private fun getVnText(data: PickupStoreLocation): CharSequence {

    return if(data.is_no_products_exists == true){
      val oosMsg = itemView.context.resources.getString(R.string.all_product_oos)
      val spannableString = SpannableString(oosMsg)
         spannableString


    }else{
      val productOos = itemView.context.resources.getString(
        R.string.product_temp_oos
      )
      val viewProduct = itemView.context.resources.getString(R.string.which_product)
      val combinedString = "$productOos $viewProduct"
      val spannableString = SpannableString(combinedString)
      spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        productOos.length, combinedString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    spannableString
    }

  }

  @SuppressLint("SetTextI18n")
  fun bind(
    data: PickupStoreLocation,
    adapter: StoreSearchAdapter,
    onClickListener: StoreAdapterOnClickListener? = null,
    position: Int
  ) {
    // Selection is decided by equality with the adapter's selectedStore, and the icon is set on
    // every bind so a recycled row never keeps a stale choice.
    if (adapter.selectedStore == data) {
      radioSelect.setImageResource(R.drawable.radio_select_store_pickup)

    } else {
      radioSelect.setImageResource(R.drawable.radio_unselected_store_pickup)
    }
    divider.visibility = View.VISIBLE
    textTitle.text = data.name
    // A null distance shows as 0.0, and one decimal is kept, so 2.36 shows as "2.4 km". The
    // decimal separator follows the default locale.
    textDistance.text = "${String.format("%.1f", data.distance ?: 0.0)} km"

    // Null or empty hours hide both the clock icon and the hours text together.
    if (data.information?.pickupHours.isNullOrEmpty()) {
      imageWatch.visibility = View.GONE
      textPickupHours.visibility = View.GONE
    } else {
      imageWatch.visibility = View.VISIBLE
      textPickupHours.visibility = View.VISIBLE
      textPickupHours.text = data.information?.pickupHours
    }
    // Both branches set visibility and title colour because recycled rows keep the previous
    // store's state. A store flagged out of stock but with an empty products list takes the else
    // branch and shows its radio, yet its taps still follow the out-of-stock path below.
    if (data.is_out_of_stock && data.products.isNotEmpty()) {
      tvProductOosAtStore.visibility = View.VISIBLE
      radioSelect.visibility = View.GONE

      val spannableString: CharSequence =
        if (!BaseApplication.prefHelper.isCountryVN()) getIDText(data) else getVnText(data)

      tvProductOosAtStore.text = spannableString
      textTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.tracking_grey))
    } else {
      radioSelect.visibility = View.VISIBLE
      tvProductOosAtStore.visibility = View.GONE
      textTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
    }

    // With no listener, taps do nothing. In the VN branch, an out-of-stock store opens the product
    // view only when is_no_products_exists is exactly false, so null or true ignores the tap.
    // Otherwise any out-of-stock store opens it.
    itemView.setOnClickListener {
      if (!data.is_out_of_stock) {

        onClickListener?.adapterOnClick(data, itemView, this, position)
      } else {
        if (BaseApplication.prefHelper.isCountryVN()) {
          if (data.is_no_products_exists == false) {

            onClickListener?.onViewProductClick(data, position)
          }
        } else {

          onClickListener?.onViewProductClick(data, position)
        }
      }
    }


  }

  companion object {
    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    fun inflate(parent: ViewGroup) =
      StoreSearchViewHolder(
        LayoutInflater.from(parent.context).inflate(
          R.layout.view_store_search,
          parent, false
        )
      )
  }

}
