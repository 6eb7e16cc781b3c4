/*
 * Shows a full-width dialog that pages through campaign popup images taken from a Banner passed in
 * its arguments. newInstance stores the banner, and onViewCreated reads it lazily. It uses the
 * single popup when that is active and otherwise the multiple popup, keeping only entries whose
 * mobile image is non-empty, and hands them to the pager adapter. Tapping a page runs
 * bannerOnClickAction, which opens the brand detail screen or the in-app browser, and then closes
 * the dialog. If no entry survives, the dialog closes at once.
 */
package com.belvarel.soco.ui.landingPage.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.databinding.DialogPopupBinding
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.model.landingpage.CampaignPopupData
import com.belvarel.soco.ui.helper.activities.BrandDetailActivity
import com.belvarel.soco.ui.landingPage.adapter.DynamicBannerPagerAdapter

class DynamicBannerPopupSlider : DialogFragment() {
    private var _binding: DialogPopupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only used while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Read once from the arguments on first access; it is null when the fragment was not built
     * through newInstance.
     */
    private val bannerData: Banner? by lazy {
        arguments?.getParcelable(BANNER_DATA)
    }

    companion object {
        private const val BANNER_DATA = "banner_data"

        /**
         * Packs the banner into the arguments bundle so it is restored with the fragment after
         * recreation.
         */
        fun newInstance(banner: Banner): DynamicBannerPopupSlider {
            val fragment = DynamicBannerPopupSlider()
            val args = Bundle()
            args.putParcelable(BANNER_DATA, banner)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent because the dialog's own window hosts the root view.
        _binding = DialogPopupBinding.inflate(inflater)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.TransparentCustomDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // The dialog window exists by this point, so the size applies: full width, with height
            // following the pager content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps no longer close the dialog; only the cross button does.
        setCancelable(false)

        binding.apply {
            cross.setOnClickListener {
                dismiss()
            }

            //RIGHT ARROW --> On click, will move the item on view pager to right
            rightArrow.setOnClickListener {
                binding.popUpViewpager.setCurrentItem(binding.popUpViewpager.currentItem + 1, true)
            }

            //LEFT ARROW --> On click, will move the item on view pager to left
            leftArrow.setOnClickListener {
                binding.popUpViewpager.setCurrentItem(binding.popUpViewpager.currentItem - 1, true)
            }
        }

        // Prepare data for the viewpager
        val popUpData: ArrayList<CampaignPopupData> = arrayListOf()

        // Single takes precedence: if single is active, multiple is ignored even when single's
        // image is empty, which leaves the list empty and dismisses the dialog.
        if (bannerData?.more_info?.popup?.single?.is_active == true) {
            val single = bannerData?.more_info?.popup?.single?.data
            if (single != null && single.image?.mobile?.isNotEmpty() == true) {
                popUpData.add(single)
            }
        } else if (bannerData?.more_info?.popup?.multiple?.is_active == true) {
            bannerData?.more_info?.popup?.multiple?.data?.let { multiple ->
                val filteredMultiple = multiple.filter { it.image?.mobile?.isNotEmpty() == true }
                popUpData.addAll(filteredMultiple)
            }
        }

        if (popUpData.isNotEmpty()) {
            // SETUP
            val adapter = DynamicBannerPagerAdapter(popUpData) { position ->
                bannerOnClickAction(popUpData[position].url)
                dismiss()
            }
            binding.popUpViewpager.adapter = adapter

            // Hide arrow if only one banner
            if (popUpData.size < 2) {
                binding.leftArrow.visibility = View.GONE
                binding.rightArrow.visibility = View.GONE
            }
        } else {
            // Nothing to show, so the dialog closes without appearing to the user.
            dismiss()
        }
    }

    /**
     * Chooses the target by the same precedence as the data: a single popup prefers the first
     * product's brand over the URL, and a multiple popup opens the URL only when its data exists.
     * With neither active, the tap does nothing apart from the dismiss that follows.
     */
    private fun bannerOnClickAction(url: String?) {
        // Disable if is_active = false
        if (bannerData?.more_info?.popup?.single?.is_active == true) {
            // getOrNull keeps an empty or absent product list from throwing and falls through to
            // the URL branch.
            val productItem = bannerData?.more_info?.popup?.single?.products?.getOrNull(0)
            val brandId = productItem?.data?.brand?.id
            if (brandId != null) {
                val brandDetailIntent = Intent(context, BrandDetailActivity::class.java)
                brandDetailIntent.putExtra("brand_id", brandId)
                startActivity(brandDetailIntent)
            } else if (url != null) {
                InAppBrowserActivity.start(
                    requireContext(), url,
                    "Beauty Shop by Example"
                )
            }

        } else if (bannerData?.more_info?.popup?.multiple?.is_active == true) {
            val multiple = bannerData?.more_info?.popup?.multiple
            // Open the browser if data has value and have an URL
            if (multiple?.data != null && url != null) {
                InAppBrowserActivity.start(
                    requireContext(), url,
                    "Beauty Shop by Example"
                )
            }
        }
    }
}
