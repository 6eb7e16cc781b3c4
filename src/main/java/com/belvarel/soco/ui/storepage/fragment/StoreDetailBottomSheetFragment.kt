/*
 * Shows the details of one store in a bottom sheet: name, address, distance, opening time and
 * image, plus a button that opens the store's map link in Google Maps. Callers must create it
 * through newInstance, which puts the StoreLocation into the fragment arguments. The store is read
 * lazily from those arguments the first time setData runs after the view is created. Fields that
 * are missing are hidden or left blank, and the close icon dismisses the sheet.
 */
package com.belvarel.soco.ui.storepage.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.store.StoreLocation
import java.text.DecimalFormat

private const val STORE = "store"

class StoreDetailBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Read once and cached. If there are no arguments, or the key is absent, the value is null and
     * every field renders empty or hidden.
     */
    private val store: StoreLocation? by lazy {
        arguments?.getParcelable(STORE)
    }

    /**
     * Keeps one decimal place. With a dot separator, 3.46 becomes "3.5", which the code below
     * turns into "3,5 km"; if the default locale already uses a comma, replaceFirst finds nothing
     * to replace.
     */
    private val decimalFormat: DecimalFormat by lazy { DecimalFormat("0.0") }

    companion object {

        @JvmStatic
        fun newInstance(location: StoreLocation?) =
            StoreDetailBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(STORE, location)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_store_detail_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatImageView>(R.id.closeIv).setOnClickListener {
            this.dismiss()
        }
        setData()
    }

    private fun setData() {
        requireView().findViewById<TextView>(R.id.storeNameTv).apply {
            text = store?.name
        }
        requireView().findViewById<TextView>(R.id.storeAddressTv).apply {
            text = store?.address?.trim()
        }
        if (store?.distance == null) {
            requireView().findViewById<TextView>(R.id.distanceTv).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.distanceTv).apply {
                text =
                    decimalFormat.format(store?.distance!!)
                        .replaceFirst(".", ",") + " km"
            }
        }

        val time = store?.information?.time_open
        // isNullOrEmpty hides the label for both a missing time and an empty one.
        if (time.isNullOrEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.timeTv).visibility =
                    View.GONE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.timeTv).apply {
                text = time
            }
        }

        val storeImageIv = requireView().findViewById<AppCompatImageView>(R.id.storeImageIv)

        ImageUtils.setImageByUrlPlaceHolder(
            storeImageIv,
            store?.image,
            R.color.grey_2
        )

        requireView().findViewById<TextView>(R.id.directionBtn).setOnClickListener {
            openMap(store?.information?.link_map)
        }
    }

    /**
     * A null link does nothing. The intent is limited to the Google Maps package, and
     * resolveActivity is checked first, so the tap is ignored when no matching activity exists
     * instead of startActivity throwing ActivityNotFoundException.
     */
    private fun openMap(storeMapUrl: String?) {
        if (storeMapUrl != null) {
            val uri = Uri.parse(storeMapUrl)
            val mapIntent = Intent(Intent.ACTION_VIEW, uri)
            mapIntent.setPackage("com.google.android.apps.maps")
            val isIntentSafe: Boolean =
                mapIntent.resolveActivity(requireActivity().packageManager) != null
            if (isIntentSafe) {
                startActivity(mapIntent)
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
