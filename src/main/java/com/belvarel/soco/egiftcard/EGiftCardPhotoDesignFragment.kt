/*
 * Runs the first step of the e-gift flow, where the buyer picks a template or an uploaded photo
 * and a gift amount. generateCombinationData groups the product's combinations by first image into
 * designList and designAmountArrayMap, which feed the design row (GiftImageRootContent) and the
 * amount row (GiftAmountRootContent). Clicks on those rows set selectedCombination, whose stock
 * decides between Next and a notify-me request. Uploaded photos pass through EasyImage, a crop
 * bottom sheet and a size check in setCropImage; Next hands the product, combination and photo
 * path to FillEgiftDeliveryInfoFragment through the host activity. onAttach, onCreate and
 * onCreateView must run before onActivityCreated builds the views and listeners.
 */
package com.belvarel.soco.egiftcard

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.belvarel.soco.R
import com.belvarel.soco.databinding.EGiftCardPhotoDesignFragmentBinding
import com.belvarel.soco.adapter.GiftImageAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.fragment.FillEgiftDeliveryInfoFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.ShowCamera
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.UtilsPermission
import com.belvarel.soco.model.Notify
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.view.DialogSelectImage
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.DialogView
import com.belvarel.soco.view.GiftAmountRootContent
import com.belvarel.soco.viewmodel.GiftDetailViewModel


import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

/**
 * This returns true if every element equals num. For example, [1,2].containsOnly(1) is false, and an
 * empty array gives false.
 */
fun IntArray.containsOnly(num: Int): Boolean {
    // Keeps every element equal to num, then returns true only when none was dropped and at least
    // one was kept; for [0,0] with num 0, both elements are kept and 2 == 2 gives true.
    val collection: MutableCollection<Int> = mutableListOf()
    this.forEach {
        if (it == num) {
            collection.add(it)
        }
    }
    return collection.isNotEmpty() && collection.size == this.size
}

@Suppress("DEPRECATION")
class EGiftCardPhotoDesignFragment : Fragment() {
    private lateinit var binding: EGiftCardPhotoDesignFragmentBinding

    companion object {
        private const val PRODUCT_DATA = "product_data"
        /**
         * Request code passed to requestCameraPermission and matched in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_STORAGE = 0
        private const val REQUEST_CODE_APP_SETTINGS = 125

        /**
         * The product is passed as a Parcelable and read back in onCreate.
         */
        fun newInstance(product: Product): EGiftCardPhotoDesignFragment {
            val eGiftCardPhotoDesignFragment = EGiftCardPhotoDesignFragment()
            val args = Bundle()
            args.putParcelable(PRODUCT_DATA, product)
            eGiftCardPhotoDesignFragment.arguments = args
            return eGiftCardPhotoDesignFragment
        }

    }


    private lateinit var mView: View

    /**
     * Taken from the product in onCreate and sent with notify-me requests.
     */
    private var productId: Int = 0
    /**
     * The combination that the Next button and notify-me act on; it is set from the product's
     * default combination and changes with design and amount clicks.
     */
    private var selectedCombination: Combinations? = null

    private lateinit var viewModel: GiftDetailViewModel
    private var product: Product? = null
    /**
     * All product combinations; generateCombinationData uses the first entry to decide whether the
     * amount row is shown.
     */
    private var combinationList: List<Combinations> = mutableListOf()
    /**
     * Distinct first images of the combinations, in first-seen order; index 0 is the design shown
     * by default.
     */
    private var designList: ArrayList<Images> = arrayListOf()
    /**
     * Maps each design image to the combinations that share it as their first image, which are the
     * amounts offered for that design.
     */
    private val designAmountArrayMap: ArrayMap<Images, ArrayList<Combinations>> =
            ArrayMap()
    private var productPagerAdapter: GiftImageAdapter? = null

    private var giftImageRootContent: GiftImageRootContent? = null
    private var giftAmountRootContent: GiftAmountRootContent? = null

    private lateinit var easyImage: EasyImage
    /**
     * isClickUploadYourPhoto and isClickChooseFromTemplate record which mode is active. The click
     * handlers always set them as a pair, and each mode's tab ignores clicks while that mode is
     * already active.
     */
    private var isClickUploadYourPhoto: Boolean = false
    private var isClickChooseFromTemplate: Boolean = false

    /**
     * Path of the last accepted crop; it is only sent onward when upload mode is active.
     */
    private var imagePathAfterCropped: String? = ""

    private lateinit var ctx: Context

    /**
     * Decides which mode generateCombinationData opens in.
     */
    private var byDefaultTemplateSelection: Boolean = true

    /**
     * Next is shown and enabled only for a combination with stock above 0; a null combination,
     * null stock or stock of 0 or less shows the notify-me button instead.
     */
    private fun checkStock() {
        if (selectedCombination?.stock != null && selectedCombination?.stock!! > 0) {
            binding.txtNext.isEnabled = true
            binding.txtNext.visibility = View.VISIBLE
            binding.notifyMeButton.visibility = View.GONE
        } else {
            binding.txtNext.visibility = View.GONE
            binding.notifyMeButton.visibility = View.VISIBLE
        }
    }

    private fun clickListener() {

        // Switching to upload shows the first design's amounts, all disabled, until setCropImage
        // accepts a photo and enables them.
        binding.uploadYourPhotoLL.setOnClickListener {
            if (!isClickUploadYourPhoto) {
                isClickChooseFromTemplate = false
                isClickUploadYourPhoto = true
                setUploadYourPhotoBackground()
                if (designList.isNotEmpty()) {
                    giftAmountRootContent?.setData(
                            designAmountArrayMap[designList[0]]!!,
                            selectDefault = false,
                            isDisabledAll = true,
                            isClearClick = true
                    )
                }

            }
        }

        binding.chooseFromTemplateLL.setOnClickListener {
            if (!isClickChooseFromTemplate) {
                isClickUploadYourPhoto = false
                isClickChooseFromTemplate = true
                setChooseFromTemplateBackground()
                setChooseTemplateView()
            }
        }

        // Picking a design sorts its amounts by ascending price and shows them enabled; for
        // example, 100000, 25000, 50000 becomes 25000, 50000, 100000. The selection falls back to
        // the default combination and the preview shows the chosen design. Next stays disabled
        // until an amount is picked. data.url!! and price!! throw for a design without a url or an
        // amount without a price.
        giftImageRootContent?.setOnClick(object : OnClickInterfaceObject<Images> {
            override fun dataClicked(data: Images) {
                data.url!!
                if (designAmountArrayMap.isNotEmpty()) {
                    designAmountArrayMap[data]!!.sortWith(Comparator { o1, o2 -> o1.price!!.compareTo(o2.price!!) })
                    giftAmountRootContent?.setData(
                            designAmountArrayMap[data]!!,
                            selectDefault = false,
                            isDisabledAll = false,
                            isClearClick = true
                    )

                    selectedCombination = product?.default_combination?.combination
                    binding.giftAmountTv.setTextColor(
                            ContextCompat.getColor(
                                    ctx,
                                    R.color.blackShopBy
                            )
                    )
                }
                if (selectedCombination != null) {
                    val imageList = arrayListOf<Images>()
                    imageList.add(data)
                    productPagerAdapter?.addAll(
                            imageList,
                            selectedCombination!!,
                            false
                    )
                    binding.viewPagerImage.adapter = productPagerAdapter
                }
                binding.txtNext.isEnabled = false
                binding.txtNext.visibility = View.VISIBLE
                binding.notifyMeButton.visibility = View.GONE
            }
        });

        // Picking an amount in template mode only takes effect once some design is marked clicked,
        // and then the preview switches to the first image of the chosen combination. In upload
        // mode it only sets the selection. Both paths run checkStock to switch between Next and
        // notify-me.
        giftAmountRootContent?.setOnClick(object : OnClickInterfaceObject<Combinations> {
            override fun dataClicked(data: Combinations) {

                if (isClickChooseFromTemplate) {
                    for (image in designList) {
                        if (image.isClicked) {
                            selectedCombination = data
                            checkStock()
                            val imageList = arrayListOf<Images>()
                            imageList.add(
                                    selectedCombination?.images!![0]
                            )
                            productPagerAdapter?.addAll(
                                    imageList,
                                    selectedCombination!!,
                                    true
                            )
                            binding.viewPagerImage.adapter = productPagerAdapter
                            break
                        }
                    }
                } else {
                    selectedCombination = data
                    checkStock()
                }
            }
        });

        // Both photo buttons share one flow. When checkNeedsPermission reports that permissions
        // are still needed, they are requested with REQUEST_STORAGE, and the callback passed opens
        // app settings through showMessage; otherwise the image source dialog opens.
        binding.selectPhoto.setOnClickListener {
            if (UtilsPermission.checkNeedsPermission(
                            ctx as Activity
                    )
            ) {
                UtilsPermission.requestCameraPermission(
                        REQUEST_STORAGE,
                        ctx as Activity
                ) {
                    showMessage()
                }
            } else {
                openDialog()
            }
        }

        binding.chooseCameraLayout.root.findViewById<CardView>(R.id.changePhotoCardView).setOnClickListener {
            if (UtilsPermission.checkNeedsPermission(
                            ctx as Activity
                    )
            ) {
                UtilsPermission.requestCameraPermission(
                        REQUEST_STORAGE,
                        ctx as Activity
                ) {
                    showMessage()
                }
            } else {
                openDialog()
            }
        }

        // Logged-in users subscribe with their saved email; others go through
        // handleUserNotLoggedIn with the product_notify source.
        binding.notifyMeButton.setOnClickListener {
            val prefHelper = BaseApplication.prefHelper
            if (prefHelper.isLoggedIn()) {
                notifyForProduct(prefHelper.getEmail())
            } else {
                prefHelper.handleUserNotLoggedIn(ctx, true, "product_notify")
            }
        }

        // The photo path is the crop path in upload mode and empty in template mode. The cast
        // requires the host to be EGiftCardContainerActivity, whose loadFragment stacks the next
        // step on the back stack.
        binding.txtNext.setOnClickListener {
            val photoPath = if (isClickUploadYourPhoto) {
                imagePathAfterCropped
            } else {
                ""
            }
            (activity as EGiftCardContainerActivity).loadFragment(
                    FillEgiftDeliveryInfoFragment.newInstance(
                            product,
                            selectedCombination,
                            photoPath
                    ), "FillEgiftDeliveryInfoFragment"
            )
        }
    }

    /**
     * Builds designList and designAmountArrayMap from the product's combinations and fills both
     * rows, skipping combinations without images. Each first image is tagged with its combination
     * id, appended, and then de-duplicated with toSet, which keeps first-seen order; combinations
     * whose first images compare equal share one map entry. Example: if A (50000) and B (25000)
     * have equal first images and C has another, designList holds two designs and the first maps
     * to [B, A] after the price sort.
     */
    private fun generateCombinationData() {
        combinationList = product?.combinations!!
        for (combination in product?.combinations!!) {
            if (!combination.images.isNullOrEmpty()) {
                combination.images?.get(0)?.combinationId = combination._id!!
                designList.add(combination.images?.get(0)!!)
                designList = designList.toSet().toMutableList() as ArrayList<Images>
                if (designAmountArrayMap.containsKey(combination.images?.get(0))) {
                    val combinationList = designAmountArrayMap[combination.images?.get(0)]!!
                    if (!combinationList.contains(combination)) combinationList.add(combination)
                    designAmountArrayMap[combination.images?.get(0)] = combinationList

                } else {
                    val combinationList: ArrayList<Combinations> = ArrayList()
                    combinationList.add(combination)
                    designAmountArrayMap[combination.images?.get(0)] = combinationList
                }
                // Only the first design's list is sorted here; other designs are sorted when they
                // are clicked.
                designAmountArrayMap[designList[0]]!!.sortWith(Comparator { o1, o2 ->
                    o1.price!!.compareTo(
                            o2.price!!
                    )
                })
            }
        }
        if (designList.isNotEmpty()) {

            // With a single design, it is preselected and its amounts are enabled; with several,
            // the amounts stay disabled until a design is picked.
            if (designList.size == 1) {
                giftImageRootContent?.setData(designList, true, false)
                giftAmountRootContent?.setData(
                        designAmountArrayMap[designList[0]]!!,
                        selectDefault = false,
                        isDisabledAll = false,
                        isClearClick = false
                )
            } else {
                giftImageRootContent?.setData(designList, false, true)
                giftAmountRootContent?.setData(
                        designAmountArrayMap[designList[0]]!!,
                        selectDefault = false,
                        isDisabledAll = true,
                        isClearClick = false
                )
            }
            binding.linearGiftImage.removeAllViews()
            binding.linearGiftImage.addView(giftImageRootContent)

            // The amount row appears only when the first combination's first image is a key in the
            // map; if that combination has no images, the row is hidden.
            if (designAmountArrayMap.containsKey(combinationList[0].images?.getOrNull(0))) {
                binding.linearGiftAmount.removeAllViews()
                binding.linearGiftAmount.addView(giftAmountRootContent)
                binding.linearGiftAmount.visibility = View.VISIBLE
            } else {
                binding.linearGiftAmount.visibility = View.GONE
            }
            if (byDefaultTemplateSelection) {
                isClickChooseFromTemplate = true
                isClickUploadYourPhoto = false
                setChooseFromTemplateBackground()
                setImageOnImageView()
            } else {
                isClickChooseFromTemplate = false
                isClickUploadYourPhoto = true
                setUploadYourPhotoBackground()
            }
        }
    }

    /**
     * initView must run before clickListener, because the listeners are attached to the row views
     * that initView creates; while those are still null, the safe calls would attach nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        clickListener()
        initPicker()
    }

    /**
     * Single-image picker that does not copy its files into the public gallery folder.
     */
    private fun initPicker() {
        easyImage = EasyImage.Builder(ctx)
                .setCopyImagesToPublicGalleryFolder(false)
                .setFolderName("Sociolla")
                .allowMultiple(false)
                .build()
    }

    /**
     * A product without combinations hides both rows and falls back to its default combination, if
     * there is one; otherwise generateCombinationData builds the rows.
     */
    private fun initView() {
        productPagerAdapter = GiftImageAdapter(ctx)
        giftImageRootContent = GiftImageRootContent(ctx)
        giftAmountRootContent = GiftAmountRootContent(ctx)

        if (product?.combinations.isNullOrEmpty()) {
            binding.linearGiftImage.visibility = View.GONE
            binding.linearGiftAmount.visibility = View.GONE
            if (product?.default_combination != null) {
                selectedCombination = product?.default_combination?.combination
            }
        } else {
            generateCombinationData()
        }
    }

    /**
     * Sends the combination id, or "0" when none is selected or its id is empty, together with the
     * email and productId; email!! throws on a null email. The progress spinner replaces the
     * button while the request runs, and the button comes back whatever the result: success shows
     * the notify dialog, and failure toasts the server message or a generic one.
     */
    private fun notifyForProduct(email: String?) {
        val notify = Notify(
                if (selectedCombination != null && selectedCombination!!._id!!.isNotEmpty()) selectedCombination!!._id!! else "0",
                email!!,
                productId
        )
        binding.progressBarNotify.visibility = View.VISIBLE
        binding.notifyMeButton.visibility = View.GONE
        viewModel.notifyForProduct(notify).observe(
                viewLifecycleOwner
        ) {
            binding.progressBarNotify?.visibility = View.GONE
            binding.notifyMeButton.visibility = View.VISIBLE
            if (it.status == ResponseStatus.SUCCESS) {
                DialogView().showNotifyDialog(
                        ctx
                )
            } else {
                val message: String = it.message ?: getString(R.string.something_went_wrong)
                Utils.showToast(ctx, message)
            }
        }
    }

    /**
     * Requires an attached activity. The chosen source only opens if the fragment is still added
     * at click time, and the dialog is dismissed in every case.
     */
    private fun openDialog() {
        val dialogSelectImage = DialogSelectImage(activity!!)
        dialogSelectImage.setOnClick(object : OnClickInterfaceObject<Int> {
            override fun dataClicked(data: Int) {
                if (activity != null && isAdded) {
                    // The dialog reports the gallery choice as GALLERY and the camera choice as
                    // ShowCamera.CODE_CAMERA.
                    if (data == DialogSelectImage.GALLERY) {
                        easyImage.openGallery(this@EGiftCardPhotoDesignFragment)
                    } else if (data == ShowCamera.CODE_CAMERA) {
                        easyImage.openCameraForImage(this@EGiftCardPhotoDesignFragment)
                    }
                }

                dialogSelectImage.dismiss()
            }
        })

        dialogSelectImage.setDialogCancelable()
        dialogSelectImage.showDialog()
    }

    /**
     * Hands every result to EasyImage. Only the first picked file with a non-empty path is used;
     * it opens the crop sheet, whose callback passes the cropped path to setCropImage. Picker
     * errors are only printed, and cancels do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImage.handleActivityResult(
                requestCode,
                resultCode,
                data,
                activity!!,
                object : EasyImage.Callbacks {
                    override fun onImagePickerError(error: Throwable, source: MediaSource) {
                        error.printStackTrace()
                    }

                    override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                        if (imageFiles.isNotEmpty() && imageFiles[0].file.toString().isNotEmpty()) {
                            val imagePath = imageFiles[0].file.toString()

                            BottomSheetEGiftCropPhoto.show(
                                    ctx,
                                    imagePath
                            ).setCropImageCallBack(
                                    object : BottomSheetEGiftCropPhoto.CropImageCallBack {
                                        override fun onClick(imagePath: String) {
                                            setCropImage(imagePath)
                                        }

                                    }
                            )
                        }
                    }

                    override fun onCanceled(source: MediaSource) {}
                })
    }

    /**
     * A crop is accepted when ImageUtils.calculateFileSize gives 2 or less. An accepted crop
     * replaces the picker with the preview, shows the change-photo card, and enables the first
     * design's amounts with the click state cleared. A larger file shows the image_size_max_2_mb
     * toast, and a null or empty path returns to the empty picker view.
     */
    internal fun setCropImage(imagePath: String?) {
        // The path is stored before the size check; an oversized crop puts the previous path back,
        // since its preview is not shown.
        val previousPath = imagePathAfterCropped
        imagePathAfterCropped = imagePath
        if (imagePathAfterCropped != null && imagePathAfterCropped!!.isNotEmpty()) {
            if (ImageUtils.calculateFileSize(imagePathAfterCropped!!) <= 2) {
                binding.selectedPhotoLL.visibility = View.GONE
                binding.chooseCameraLayout.root.visibility = View.VISIBLE
                binding.chooseCameraLayout.root.findViewById<CardView>(R.id.changePhotoCardView).visibility = View.VISIBLE
                binding.chooseCameraLayout.root.findViewById<AppCompatImageView>(R.id.gift_imageView).scaleType = ImageView.ScaleType.CENTER_CROP
                ImageUtils.showImageWithCustomPlaceHolder(
                        ctx,
                        binding.chooseCameraLayout.root.findViewById<AppCompatImageView>(R.id.gift_imageView),
                        imagePathAfterCropped,
                        R.drawable.gift_palceholder
                )
                if(designList.isNotEmpty()){
                    binding.giftAmountTv.setTextColor(
                            ContextCompat.getColor(
                                ctx,
                                R.color.blackShopBy
                            )
                    )
                    giftAmountRootContent?.setData(
                        designAmountArrayMap[designList[0]]!!,
                        selectDefault = false,
                        isDisabledAll = false,
                        isClearClick = true
                    )
                }
            } else {
                imagePathAfterCropped = previousPath
                Utils.showToast(ctx, ctx.resources.getString(R.string.image_size_max_2_mb))
            }
        } else {
            binding.selectedPhotoLL.visibility = View.VISIBLE
            binding.chooseCameraLayout.root.visibility = View.GONE
            binding.chooseCameraLayout.root.findViewById<CardView>(R.id.changePhotoCardView).visibility = View.GONE
        }

    }

    /**
     * Previews the first design with the product's default combination; default_combination!!
     * throws when the product has none. With no designs, the design row is hidden.
     */
    private fun setImageOnImageView() {

        if (designList.isNotEmpty()) {
            selectedCombination = product?.default_combination!!.combination
            val imageList = arrayListOf<Images>()
            imageList.add(
                    designList[0]
            )
            productPagerAdapter?.addAll(
                    imageList,
                    selectedCombination!!,
                    false
            )
            binding.viewPagerImage.adapter = productPagerAdapter
        } else {
            binding.linearGiftImage.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the template view the way generateCombinationData does, but with isClearClick true
     * so earlier amount clicks are cleared.
     */
    private fun setChooseTemplateView() {
        if (designList.isNotEmpty()) {
            setImageOnImageView()
            if (designList.size == 1) {
                giftImageRootContent?.setData(designList, true, false)
                giftAmountRootContent?.setData(
                        designAmountArrayMap[designList[0]]!!,
                        selectDefault = false,
                        isDisabledAll = false,
                        isClearClick = true
                )
            } else {
                giftImageRootContent?.setData(designList, false, true)
                giftAmountRootContent?.setData(
                        designAmountArrayMap[designList[0]]!!,
                        selectDefault = false,
                        isDisabledAll = true,
                        isClearClick = true
                )
            }
        } else {
            binding.linearGiftImage.visibility = View.GONE
        }

    }

    /**
     * Activates the template tab: the preview and design row are visible and the photo views
     * hidden, while Next is visible but disabled and the amount label grey until a choice is made.
     */
    private fun setChooseFromTemplateBackground() {
        binding.chooseFromTemplateTV.setTextColor(ContextCompat.getColor(ctx, R.color.white))
        binding.chooseFromTemplateLL.background =
                ContextCompat.getDrawable(ctx, R.drawable.background_pink_radius_14)
        binding.uploadYourPhotoTv.setTextColor(ContextCompat.getColor(ctx, R.color.blackShopBy))
        binding.uploadYourPhotoLL.background =
                ContextCompat.getDrawable(ctx, R.drawable.border_black_radius_14)
        binding.viewPagerImage.visibility = View.VISIBLE
        binding.selectedPhotoLL.visibility = View.GONE
        binding.chooseCameraLayout.root.visibility = View.GONE
        binding.linearGiftImage.visibility = View.VISIBLE
        binding.txtNext.isEnabled = false
        binding.notifyMeButton.visibility = View.GONE
        binding.txtNext.visibility = View.VISIBLE
        binding.giftAmountTv.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))
        binding.chooseCameraLayout.root.findViewById<CardView>(R.id.changePhotoCardView).visibility = View.GONE
    }

    /**
     * Mirror of the template tab: the empty photo picker is shown and the preview and design row
     * are hidden, with the same disabled Next and grey amount label.
     */
    private fun setUploadYourPhotoBackground() {
        binding.uploadYourPhotoTv.setTextColor(ContextCompat.getColor(ctx, R.color.white))
        binding.uploadYourPhotoLL.background =
                ContextCompat.getDrawable(ctx, R.drawable.background_pink_radius_14)
        binding.chooseFromTemplateTV.setTextColor(ContextCompat.getColor(ctx, R.color.blackShopBy))
        binding.chooseFromTemplateLL.background =
                ContextCompat.getDrawable(ctx, R.drawable.border_black_radius_14)
        binding.selectedPhotoLL.visibility = View.VISIBLE
        binding.chooseCameraLayout.root.visibility = View.GONE
        binding.viewPagerImage.visibility = View.GONE
        binding.linearGiftImage.visibility = View.GONE
        binding.txtNext.isEnabled = false
        binding.txtNext.visibility = View.VISIBLE
        binding.notifyMeButton.visibility = View.GONE
        binding.giftAmountTv.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))
        binding.chooseCameraLayout.root.findViewById<CardView>(R.id.changePhotoCardView).visibility = View.GONE
    }

    /**
     * Opens this app's system settings page through ACTION_APPLICATION_DETAILS_SETTINGS, keyed by
     * the package name.
     */
    private fun showMessage() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", ctx.packageName, null)
        startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS)
    }

    /**
     * ctx is set here and used by every view helper, so nothing that reads it may run before
     * attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    /**
     * productId comes from the parceled product; product?.id!! throws if the argument holds a
     * product without an id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            if (containsKey(
                            PRODUCT_DATA
                    )
            ) {
                product = (getParcelable(PRODUCT_DATA) as Product?)
                productId = product?.id!!
            }
        }
    }


    /**
     * Binds the inflated layout and creates a view model scoped to this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
            R.layout.e_gift_card_photo_design_fragment,
            container,
            false
    ).apply {
        binding = EGiftCardPhotoDesignFragmentBinding.bind(this)
        mView = this
        viewModel = ViewModelProvider(this@EGiftCardPhotoDesignFragment).get(
                GiftDetailViewModel::class.java
        )
    }


    /**
     * Only REQUEST_STORAGE is handled. The dialog opens only if every result is granted; any
     * denial, or an empty result array, gives a toast and then the app settings page.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @TargetApi(23)
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        if (requestCode == REQUEST_STORAGE) {
            if (grantResults.containsOnly(
                            PackageManager.PERMISSION_GRANTED
                    )
            ) {

                openDialog()

            } else {
                Utils.showToast(
                        ctx,
                        ctx.resources.getString(R.string.permission_for_camera_storage_denied)
                )
                showMessage()
            }
        }
    }

}
