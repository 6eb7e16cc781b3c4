/*
 * Shows a product's store availability block in one of two forms: a prompt to allow or enable
 * location, or the first store's name, stock state and in-store pickup flag. The caller first
 * calls setData, which picks the layout from the location flag and rebinds the see-all tap to a
 * location dialog, the store list screen or a snackbar. setSelectCombMsg, showLoading and
 * hideLoading later switch visibilities on the same child views. Those views are looked up once
 * into a ViewHolder during construction, and every method reaches them through it. The stored
 * Context is cast to AppCompatActivity for permission checks and dialog display, so the view must
 * live in such an activity.
 */
package com.belvarel.soco.ui.storepage.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.belvarel.soco.R
import com.belvarel.soco.activity.AvailableStoreActivity
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.store.AvailableStoreListResponse
import com.belvarel.soco.ui.storepage.fragment.StoreLocationDialogFragment
import com.belvarel.soco.view.ErrorView

class StoreAvailabilityView : ConstraintLayout {

    /**
     * Kept from construction and used for the AppCompatActivity casts, starting
     * AvailableStoreActivity and loading the snackbar font.
     */
    private var mContext: Context? = null
    /**
     * Set by initView in every constructor after inflation; methods reach it through ?. so they do
     * nothing when it is absent.
     */
    private var mViewHolder: ViewHolder? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        // Inflating with this as the root attaches the layout's children to this view, which lets
        // ViewHolder(this) find them by id.
        View.inflate(context, R.layout.store_availability_view, this)
        mViewHolder = ViewHolder(this)
    }

    /**
     * Each call replaces the see-all listener, which captures these arguments. For example, with
     * isLocationOff true and combinationId null, a tap shows the select-combination snackbar
     * instead of opening the store list.
     */
    fun setData(storeList: List<AvailableStoreListResponse>?, isLocationOff:Boolean, combinationId: String?, productId: String) {
        if (isLocationOff) {
            setLocationOffLayout(combinationId, productId)
        } else {
            // Only the first store is shown. A null or empty list gives a null response, so the
            // store name is cleared and, since neither stock flag equals true, the
            // stocks-available text and icon appear.
            val response = storeList?.firstOrNull()
            setLocationOnLayout(response)
        }
        mViewHolder?.seeAllStoreTV?.setOnClickListener {
            if (isLocationOff) {
                if (combinationId == null)
                    showSelectCombSnackBar()
                else
                    AvailableStoreActivity.start(mContext, combinationId, productId)
            } else {
                // Copies the list into an ArrayList for the activity; a null list becomes empty.
                AvailableStoreActivity.start(mContext, ArrayList(storeList.orEmpty()))
            }
        }
    }

    private fun setLocationOffLayout(combinationId: String?, productId: String) {
        mViewHolder?.let {
            it.locOFFLayout?.visibility = View.VISIBLE
            it.locOnLayout?.visibility = View.GONE
            it.storeAvailabilityMsgTV?.visibility = View.GONE
            it.selectCombMsgTV?.visibility = View.GONE

            // The permission state is read once here, and the dialog receives this snapshot. A
            // grant made later is not reflected until setData runs again.
            val isLocPermissionGranted = isLocationPermissionGranted()
            // Granted permission leaves only location services to turn on, so the label asks to
            // enable; otherwise it asks to allow.
            if (isLocPermissionGranted)
                it.allowLocTV?.text = resources.getString(R.string.enable_location)
            else
                it.allowLocTV?.text = resources.getString(R.string.allow_location)

            it.allowLocTV?.setOnClickListener {
                // Requires mContext to be an AppCompatActivity; any other context makes the cast
                // throw.
                val dialogFragment: DialogFragment = StoreLocationDialogFragment.newInstance(isLocPermissionGranted, combinationId, productId)
                dialogFragment.show(
                    (mContext as AppCompatActivity).supportFragmentManager,
                    "stockAvailableFragment"
                )
            }
        }
    }

    private fun setLocationOnLayout(response: AvailableStoreListResponse?) {
        mViewHolder?.let {
            it.locOFFLayout?.visibility = View.GONE
            it.locOnLayout?.visibility = View.VISIBLE
            it.storeNameTV?.text = response?.name
            it.storeAvailabilityMsgTV?.visibility = View.VISIBLE
            it.selectCombMsgTV?.visibility = View.GONE

            // Out of stock takes priority. If both out_of_stock and is_low_stock are true, the
            // out-of-stock text and icon win.
            if (response?.out_of_stock == true) {
                it.stockAvailabilityTV?.text = resources.getString(R.string.out_of_stock_small)
                it.stockAvailabilityTV?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_out_of_stock, 0, 0, 0
                )
            } else if (response?.is_low_stock == true) {
                it.stockAvailabilityTV?.text = resources.getString(R.string.low_in_stocks)
                it.stockAvailabilityTV?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_low_stock, 0, 0, 0
                )
            } else {
                it.stockAvailabilityTV?.text = resources.getString(R.string.stocks_available)
                it.stockAvailabilityTV?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_stock_available, 0, 0, 0
                )
            }
            setInStorePickUp(response)
        }
    }

    /**
     * Hides both layouts and replaces any see-all listener from setData, so taps only show the
     * snackbar until setData runs again.
     */
    fun setSelectCombMsg() {
        mViewHolder?.let {
            it.selectCombMsgTV?.visibility = View.VISIBLE
            it.locOFFLayout?.visibility = View.GONE
            it.locOnLayout?.visibility = View.GONE
            it.seeAllStoreTV?.setOnClickListener {
                showSelectCombSnackBar()
            }
        }
    }

    /**
     * Hides the content while the error view loads. hideLoading does not restore these views, so
     * the caller must call setData afterwards.
     */
    fun showLoading() {
        mViewHolder?.let {
            it.errorView?.showLoading()
            it.locOFFLayout?.visibility = View.GONE
            it.locOnLayout?.visibility = View.GONE
            it.storeAvailabilityMsgTV?.visibility = View.GONE
        }
    }

    fun hideLoading() {
        mViewHolder?.errorView?.hideLoading()
    }

    /**
     * Both fine and coarse location must be granted. If either is denied, the result is false.
     */
    fun isLocationPermissionGranted(): Boolean {
        val permString = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        for (s in permString) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    mContext as AppCompatActivity, s)
            )
                return false
        }
        return true
    }

    private fun setInStorePickUp(response: AvailableStoreListResponse?) {
        if (response?.in_store_pickup == true)
            mViewHolder?.inStorePickUpTV?.visibility = View.VISIBLE
        else
            mViewHolder?.inStorePickUpTV?.visibility = View.GONE
    }

    private fun showSelectCombSnackBar() {
        // Anchors on the holder's root, which is this view; a new View is the fallback when the
        // holder is missing.
        val snackbar = Snackbar.make(
            mViewHolder?.itemView ?: View(context),
            resources.getString(R.string.select_comb_msg),
            Snackbar.LENGTH_SHORT
        )
        val sView: View = snackbar.view
        // Restyles the snackbar's built-in message TextView to the app font, size and color.
        val tv = sView.findViewById<TextView>(R.id.snackbar_text)
        tv.typeface = Utils.getFont(mContext, R.font.lato_regular_xml)
        // getDimension already returns pixels, so the PX unit keeps the size from being scaled a
        // second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.size_14sp))
        tv.setTextColor(Color.WHITE)
        snackbar.setBackgroundTint(ContextCompat.getColor((mContext ?: context), R.color.black))
        snackbar.show()
    }

    fun changeHeaderColor() {
        mViewHolder?.let {
            it.selectAvailHeaderTV?.setTextColor(ContextCompat.getColor(context, R.color.blackShopBy))
        }
    }

    /**
     * A ViewHolder subclass used only as a cache of child lookups. Every field is nullable because
     * findViewById returns null when the layout lacks that id.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val errorView: ErrorView? = view.findViewById(R.id.error_view)
        val allowLocTV: TextView? = view.findViewById(R.id.allow_loc_tv)
        val storeNameTV: TextView? = view.findViewById(R.id.storeName_tv)
        val seeAllStoreTV: TextView? = view.findViewById(R.id.see_all_store_tv)
        val locOnLayout: ConstraintLayout? = view.findViewById(R.id.loc_on_layout)
        val inStorePickUpTV: TextView? = view.findViewById(R.id.in_store_pickup_tv)
        val locOFFLayout: ConstraintLayout? = view.findViewById(R.id.loc_off_layout)
        val stockAvailabilityTV: TextView? = view.findViewById(R.id.stock_availability_tv)
        val storeAvailabilityMsgTV: TextView? = view.findViewById(R.id.store_availability_msg_tv)
        val selectCombMsgTV: TextView? = view.findViewById(R.id.select_comb_msg_tv)
        val selectAvailHeaderTV: TextView? = view.findViewById(R.id.store_availability_tv)
    }
}
