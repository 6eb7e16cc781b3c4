/*
 * Shows a location-aware store banner that switches between a location-off panel, a store-found
 * panel and a loader, all inflated into this layout. isPermissionAndLocationOn checks permissions
 * and then the GPS provider, and switches to the off panel when either check fails. A passing
 * check leaves the panels as they are, so callers then use showLoader, showGpsOnLayout and
 * hideLoader. The claim button opens StorePageActivity with the store id and name from the last
 * showGpsOnLayout call. The turn-on button opens a bottom-sheet dialog, and the refresh label
 * posts StoreLocationEvent(true) on the default EventBus.
 */
package com.belvarel.soco.ui.storepage.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.LocationManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.soco.event.StoreLocationEvent
import com.belvarel.soco.ui.storepage.activity.StorePageActivity
import com.belvarel.soco.ui.storepage.fragment.StoreLocationDialogFragment
import com.belvarel.soco.view.ErrorView
import org.greenrobot.eventbus.EventBus

class StorePageBanner : ConstraintLayout {

    /**
     * mStoreName and mStoreId are written only by showGpsOnLayout, so a claim tap before that
     * sends null extras.
     */
    private var mContext: Context? = null
    private var mViewHolder: ViewHolder? = null
    private var mStoreName: String? = null
    private var mStoreId: String? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Every constructor ends here. inflate attaches the layout to this view, which is why
     * ViewHolder(this) can find the children, and setLocationText must run after the holder
     * exists.
     */
    private fun initView(context: Context) {
        this.mContext = context
        inflate(context, R.layout.store_page_banner, this)
        mViewHolder = ViewHolder(this)
        setLocationText()
        mViewHolder?.claimNowBTN?.setOnClickListener {
            val intent = Intent(mContext, StorePageActivity::class.java)
            intent.putExtra("store_id", mStoreId)
            intent.putExtra("store_location", mStoreName)
            mContext?.startActivity(intent)
        }
        mViewHolder?.turnOnLocBTN?.setOnClickListener {
            showLocationDialog()
        }
        mViewHolder?.refreshLocationTV?.setOnClickListener {
            EventBus.getDefault().post(StoreLocationEvent(true))
        }
    }

    /**
     * Builds the greeting once, at construction, so a later change to the stored first name shows
     * only in a new banner.
     */
    private fun setLocationText() {
        val userLabel = "Halo " +
                BaseApplication.prefHelper.readFromPreferences("fname", "") + ", "
        val offTextLabel: String = userLabel + mContext?.getString(R.string.loc_off_msg_text)
        val onTextLabel: String = userLabel + mContext?.getString(R.string.loc_on_msg_text)
        val offSSB = SpannableStringBuilder(offTextLabel)
        val onSSB = SpannableStringBuilder(onTextLabel)
        // The bold span runs from 0 to userLabel.length. For example, fname "Ana" gives "Halo Ana,
        // " (10 chars), which bolds indices 0 to 9 and leaves the resource text plain.
        offSSB.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            userLabel.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        onSSB.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            userLabel.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mViewHolder?.locOffMsgTV?.text = offSSB
        mViewHolder?.locOnMsgTV?.text = onSSB
    }

    /**
     * Permission is checked first, so GPS state is read only when permission is granted. Both
     * failures show the off panel.
     */
    fun isPermissionAndLocationOn(): Boolean {
        return when {
            isLocationPermissionGranted().not() -> {
                showGpsOffLayout()
                false
            }
            isLocationIsEnabled().not() -> {
                showGpsOffLayout()
                false
            }
            else -> true
        }
    }

    /**
     * Returns true only when fine and coarse location are both granted. Requires the context to be
     * an AppCompatActivity, because the cast throws otherwise.
     */
    private fun isLocationPermissionGranted(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        permissions.let {
            for (p in permissions) {
                val result = ContextCompat.checkSelfPermission(mContext as AppCompatActivity, p)
                if (result != PackageManager.PERMISSION_GRANTED)
                    return false
            }
        }
        return true
    }

    /**
     * Only the GPS provider counts, so network-only location returns false. An exception while
     * reading the service is printed and also yields false.
     */
    private fun isLocationIsEnabled(): Boolean {
        var mLocationManagerResult: LocationManager? = null
        var mLocationIsEnabled: Boolean = false
        try {
            if (mLocationManagerResult == null)
                mLocationManagerResult = mContext?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            if (mLocationManagerResult != null) {
                if(mLocationManagerResult.isProviderEnabled(LocationManager.GPS_PROVIDER))
                    mLocationIsEnabled = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mLocationIsEnabled
    }

    /**
     * Passes the current permission state so the dialog can choose its content. Needs an
     * AppCompatActivity context for its fragment manager.
     */
    fun showLocationDialog() {
        val locationBottomSheet = StoreLocationDialogFragment
            .newInstance(isLocationPermissionGranted())
        locationBottomSheet.show((mContext as AppCompatActivity).supportFragmentManager, "storePageFragment")
    }

    private fun showGpsOffLayout() {
        mViewHolder?.locOffLayout?.visibility = View.VISIBLE
        mViewHolder?.locOnnLayout?.visibility = View.GONE
    }


    /**
     * If the name or the id is null, the stored values and panels stay unchanged, and any loader
     * stays visible.
     */
    fun showGpsOnLayout(storeName: String?, storeId: String?) {
        if(storeName == null
            || storeId == null) return
        mStoreName = storeName
        mStoreId = storeId
        mViewHolder?.apply {
            storeNameTV.text = storeName
            locOffLayout.visibility = View.GONE
            locOnnLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Hides both panels while loading. hideLoader does not restore either one, so a panel method
     * must follow.
     */
    fun showLoader() {
        mViewHolder?.apply {
            loader.showLoading()
            locOffLayout.visibility = View.GONE
            locOnnLayout.visibility = View.GONE
        }
    }

    fun hideLoader() = mViewHolder?.loader?.hideLoading()

    /**
     * Extends RecyclerView.ViewHolder only to group lookups. Each id must exist in
     * store_page_banner, since the non-null fields throw on a missing view.
     */
    class ViewHolder (view: View): RecyclerView.ViewHolder(view) {
        val storeNameTV: TextView = view.findViewById(R.id.storeName_tv)
        val locOnMsgTV: TextView = view.findViewById(R.id.loc_on_msg_tv)
        val claimNowBTN: Button = view.findViewById(R.id.claim_now_btn)
        val locOffMsgTV: TextView = view.findViewById(R.id.loc_off_msg_tv)
        val refreshLocationTV: TextView = view.findViewById(R.id.refresh_location_tv)
        val turnOnLocBTN: Button = view.findViewById(R.id.turn_on_loc_btn)
        val locOffLayout: ConstraintLayout = view.findViewById(R.id.loc_off_layout)
        val locOnnLayout: ConstraintLayout = view.findViewById(R.id.loc_onn_layout)
        val loader: ErrorView = view.findViewById(R.id.banner_loader)
    }
}
