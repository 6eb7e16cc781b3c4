/*
 * Drives the last step of writing a review. The user types 150 to 500 characters, picks a usage
 * duration, a recommend answer and a repurchase answer, attaches photos, and publishes. Tap
 * handlers and the ProductDurationEvent subscriber store these choices in string fields, and every
 * change runs handlePublishButton, which decides whether publishing is allowed. Publishing goes
 * through callPublishApi and then checkProfileStatus, which either opens ReviewPublishActivity or
 * fetches the saved review to offer a share dialog before setDataAndFinish closes the host. Photos
 * round-trip through AddPhotoReviewActivity, whose returned list replaces listImages and rebuilds
 * the thumbnail row.
 */
package com.belvarel.soco.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentReviewBinding
import com.belvarel.soco.activity.AddPhotoReviewActivity
import com.belvarel.soco.adapter.ProductDurationAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.ShowCamera
import com.belvarel.soco.helper.ShowGallery
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.UtilsPermission
import com.belvarel.soco.model.AddPhotoPojo
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.ProductDurationData
import com.belvarel.soco.model.ProductDurationEvent
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.WriteReviewPojo
import com.belvarel.soco.model.eventbus.AppRefreshEvent
import com.belvarel.soco.model.eventbus.MyOrderEvent
import com.belvarel.soco.model.eventbus.RecentlyReviwed
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.model.pojo.WriteReviewImagesPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.RedirectReviewTabEvent
import com.belvarel.soco.soco.event.RefreshShareExpAdapter
import com.belvarel.soco.soco.event.ReviewPublished
import com.belvarel.soco.soco.view.DialogSelectImage
import com.belvarel.soco.soco.writereview.ReviewPublishActivity
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.soco.writereview.viewmodel.WriteReviewViewModel
import com.belvarel.soco.ui.reviewsection.viewmodel.ReviewViewModel
import com.belvarel.soco.ui.share.ShareReviewView
import com.belvarel.soco.utils.ItemOffsetDecoration
import com.belvarel.soco.utils.PathUtils
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.utils.TempData
import com.belvarel.soco.view.DialogAlertReview
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.WriteReviewDialog


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

import pl.aprilapps.easyphotopicker.EasyImage

/**
 * The host must be a WriteReviewContainerActivity, because ctx is cast to it for toolbar,
 * progress, variant data, the coach overlay and finishing.
 */
class ReviewFragment : Fragment() {
    private lateinit var writeReviewViewModel: WriteReviewViewModel
    /**
     * Request code for AddPhotoReviewActivity. onActivityResult treats a result with this code as
     * the complete edited photo list.
     */
    val CODE_ADDED_IMAGE = 233
    /**
     * Review being edited, set only by setEditReviewData. Its details prefill the text box and its
     * reviewImages seed listImages.
     */
    private var editReviewPojo: ReviewPojo? = null
    /**
     * Photos attached so far, in the order sent to the server. The whole list is passed to
     * AddPhotoReviewActivity and replaced by what it returns; the views in linearImage mirror it.
     */
    var listImages = ArrayList<AddPhotoPojo>()
    /**
     * Optional draft from the "data" argument. callPublishApi fills and sends it, or sends a fresh
     * WriteReviewPojo when it is null.
     */
    private var writeReviewPojo: WriteReviewPojo? = null
    private lateinit var easyImage: EasyImage
    private lateinit var binding: FragmentReviewBinding
    /**
     * True when the host intent carries isEdit. It switches the toolbar title, the button label,
     * the confirmation text, and makes the publish call update reviewId instead of creating a
     * review.
     */
    private var isEdit = false
    private var productPojo: Product? = null
    private var showCamera: ShowCamera? = null
    private var showGallery: ShowGallery? = null
    private var showLoadingCustom: ShowLoadingCustom? = null
    private lateinit var viewModel: ReviewViewModel
    private lateinit var ctx: Context
    /**
     * Selected answers, stored as the visible button text (localized in VN mode). An empty or null
     * value means unanswered and keeps publish disabled; callPublishApi converts these to
     * lower-case English before sending.
     */
    private var is_recommended: String? = ""
    private var is_repurchase: String? = ""
    /**
     * Selected duration label. In VN mode it may hold a localized label, which
     * getProductDurationData compares with the chip labels to preselect a chip.
     */
    private var duration_of_used: String? = ""
    /**
     * Set from the fetched profile. Expert reviewers skip the confirmation dialog when they tap
     * publish.
     */
    private var isExpertUser = false
    /**
     * Id of the review being edited, or of the review just created. It stays empty until one is
     * known, and an empty id makes callReviewDetailsApi finish without showing the share dialog.
     */
    private var reviewId = ""

    /**
     * Adds one thumbnail, either for a local file path (imageUri) or a remote URL (imageUrl). The
     * path or URL is stored as the view tag so taps and deletes can find the matching listImages
     * entry. Nothing is added once linearImage holds 7 children; after a CODE_ADDED_IMAGE result
     * those children are the select tile plus six photos. Each new view goes to index 0, so
     * callers that need list order add images last to first.
     */
    @SuppressLint("InflateParams")
    private fun addLayoutView(imageUri: String?, imageUrl: String?) {
        if (binding.linearImage.childCount == 7) {
            return
        }
        val inflater = LayoutInflater.from(activity)
        val v = inflater.inflate(R.layout.layout_selected_image, null)
        val imageView = v.findViewById<ImageView>(R.id.image_photo)
        val deleteImage = v.findViewById<ImageView>(R.id.remove_photo)
        // This replaces the tile listener set in onViewCreated. After any thumbnail is added,
        // tapping the tile opens the picker without first running setErrorEdittextLimit.
        binding.includeSelctImage.root.setOnClickListener {
            openDialog()
        }
        imageView.setOnClickListener {
            // An untagged view gives "", and getClickedImageIndex maps that to index 0.
            val url = it.getTag(R.string.tagView)?.toString() ?: ""
            // Passing a null uri makes startReviewActivity open the existing list at the tapped
            // position instead of appending a new image.
            startReviewActivity(null, getClickedImageIndex(url))
        }
        deleteImage.setOnClickListener { view ->
            openDeletePhotoAlertDialog(view.getTag(R.string.tagView).toString(), v)
        }

        // A URL wins when both values are given. When both are null, the views get no tag and no
        // image.
        if (imageUri != null && imageUrl == null) {
            deleteImage.setTag(R.string.tagView, imageUri)
            imageView.setTag(R.string.tagView, imageUri)
            ImageUtils.setImageRoundByFilePath(
                ctx,
                imageView,
                imageUri
            )
            deleteImage.visibility = View.VISIBLE
        } else if (imageUrl != null) {
            imageView.setTag(R.string.tagView, imageUrl)
            deleteImage.setTag(R.string.tagView, imageUrl)
            ImageUtils.setImageRoundByUrl(ctx, imageView, imageUrl)
            deleteImage.visibility = View.VISIBLE
        }
        binding.linearImage.addView(v, 0)
        // Re-checks the cap so the select tile disappears once it is reached.
        showSelectImage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Captured here because onCreateView and every later method use ctx, often cast to the
        // host activity.
        ctx = context
    }

    /**
     * Builds the request from the form state and posts it; publishReview shows the loader first.
     * In VN mode the localized labels are first mapped to English, for example "Có" becomes "Yes"
     * and then "yes" after lower-casing. Labels with no mapping pass through, only lower-cased.
     */
    private fun callPublishApi() {
        val isCountryVN = BaseApplication.prefHelper.isCountryVN()
        if (isCountryVN) {
            if ((is_repurchase == "Có")) {
                is_repurchase = "Yes"
            } else if ((is_repurchase == "Không")) {
                is_repurchase = "No"
            } else if ((is_repurchase == "Có lẽ")) {
                is_repurchase = "Maybe"
            }
            if (is_recommended == "Có, đương nhiên rồi !") {
                is_recommended = "Yes Absolutely !"
            } else if (is_recommended == "Không") {
                is_recommended = "No"
            }
        }
        val pojo = writeReviewPojo ?: WriteReviewPojo()
        pojo.product_id = productPojo?.id
        pojo.details = binding.edReview.text.toString()
        // Example: the recommend label "Yes Absolutely !", typed directly or mapped from VN,
        // becomes "yes" and stays "yes" after lowercase(). A "No" label becomes "no".
        if (is_recommended == "Yes Absolutely !") {
            is_recommended = "yes"
        }
        pojo.is_recommended = is_recommended?.lowercase()
        pojo.is_repurchase = is_repurchase?.lowercase()
        pojo.duration_of_used = duration_of_used
        // The user block comes from stored preferences, not from the profile fetched by
        // getUserDataForProfile.
        val user = UserPojo()
        user.id = BaseApplication.prefHelper.getNewUserId()
        user.usernameNew = BaseApplication.prefHelper.getUsername()
        user.username = BaseApplication.prefHelper.getName()
        pojo.user = user
        // Variant data is read from the host activity. The combination's attributes are moved into
        // attribute and attributes is cleared before sending.
        val product = Product()
        product.id = productPojo?.id
        product.combination = (ctx as WriteReviewContainerActivity).combinations
        product.combination?.attribute = (ctx as WriteReviewContainerActivity).combinations?.attributes
        product.combination?.attributes = null
        product.combination?.id = (ctx as WriteReviewContainerActivity).combinations?._id
        product.combination?.variant = (ctx as WriteReviewContainerActivity).combinationName
        pojo.product = product
        // Each listImages entry becomes one request image carrying its path and description, in
        // list order.
        val images = ArrayList<WriteReviewImagesPojo>()
        for (image in listImages) {
            images.add(
                WriteReviewImagesPojo(
                    image.imagePath,
                    image.description
                )
            )
        }
        pojo.images = images
        // In edit mode the view model gets reviewId to update. Otherwise a new review is created
        // and its id comes back in the response.
        writeReviewViewModel.postReviewToServer(pojo, isEdit, reviewId)
            .observe(viewLifecycleOwner) {
            // Success needs both a SUCCESS status and success == true in the body. A SUCCESS
            // status without it is handled like ERROR. Any other status leaves the loader showing
            // and does nothing.
            if (it?.status == ResponseStatus.SUCCESS && it.data?.success == true) {
                showLoadingCustom?.hide()
                // The edit path keeps the existing reviewId and returns before the create-only
                // analytics call.
                if (isEdit) {
                    EventBus.getDefault().post(RecentlyReviwed(reviewId))
                    SnackBarUtils.onSuccess(binding.constraintMain, getString(R.string.review_kamu_berhasil_diedit))
                    checkProfileStatus()
                    return@observe
                }
                val reviewPojo = it.data.data
                // reviewId must be set before checkProfileStatus runs, because both
                // goToReviewPublish and callReviewDetailsApi read it.
                reviewId = reviewPojo?._id ?: ""
                checkProfileStatus()
                SnackBarUtils.onSuccess(binding.constraintMain, getString(R.string.review_kamu_berhasil))
                EventBus.getDefault().post(RecentlyReviwed())
                // The analytics call needs an id, so it is skipped when the response carries none.
                if (reviewId.isNotEmpty()) {
                    MixPanelEvent.SetUserAttributes.sendPublishReviewData(pojo, reviewId)
                }
            } else if (it?.status == ResponseStatus.ERROR || it?.status == ResponseStatus.SUCCESS) {
                showLoadingCustom?.hide()
                // Refreshes the cached profile after a failure. The alert dialog appears only when
                // the response has a message.
                this.getUserDataForProfile()
                it.message?.let { it1 ->
                    DialogAlertReview.showDialog(
                        ctx, it1
                    )
                }
            }

        }
    }

    /**
     * EventBus subscriber called when a duration chip is tapped. In VN mode only the six listed
     * labels are converted to English, and any other label leaves duration_of_used unchanged. In
     * other countries the label is stored as given. Either way the publish button is re-checked.
     */
    @Subscribe
    fun durationSelectData(event: ProductDurationEvent) {
        if (BaseApplication.prefHelper.isCountryVN()) when (event.type) {
            "Ít hơn 1 tuần" -> duration_of_used = "Less than 1 Week"
            "Từ 1 tuần đến 1 tháng" -> duration_of_used = "1 Week - 1 Month"
            "1-3 tháng" -> duration_of_used = "1 - 3 Months"
            "3-6 tháng" -> duration_of_used = "3 - 6 Months"
            "6 tháng đến 1 năm" -> duration_of_used = "6 Months - 1 Year"
            "Hơn 1 năm" -> duration_of_used = "More than 1 Year"
        } else duration_of_used = event.type
        handlePublishButton()
    }
    /**
     * Runs after a successful publish when both profile milestones are complete. With no reviewId
     * the flow ends at once. Otherwise the review is fetched and its first result drives the share
     * dialog; a null or empty result also ends the flow.
     */
    private fun callReviewDetailsApi() {
        if (reviewId.isEmpty()){
            setDataAndFinish()
        }else{
            // Observed with the fragment itself as lifecycle owner rather than viewLifecycleOwner.
            viewModel.getReviewByReviewId(reviewId).observe(this) {
                if (it?.data != null && it.data!!.isNotEmpty()) {
                    showReviewPublishDialog(it.data!![0])
                } else {
                    setDataAndFinish()
                }
            }
        }
    }

    /**
     * Returns true only when the cached USER_ME_DATA profile parses and has a coachmark_visited
     * list that lacks coachMarkName. For the write-review mark, the session flag returns false
     * once the mark was shown. An empty cache, a null list or a parse exception all give false, so
     * the mark stays hidden.
     */
    private fun checkIfNotVisited(coachMarkName: String): Boolean {
        val isVisited = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
        if (coachMarkName == "write-review-review" && BaseApplication.isCoachVisbleWriteReview) {
            return false
        }
        try {
            if (!isVisited.isNullOrEmpty()) {
                val userPojoNew: UserPojoNew? = Gson().fromJson(
                    isVisited,
                    UserPojoNew::class.java
                )
                userPojoNew?.coachmark_visited?.let {
                    if (!userPojoNew.coachmark_visited!!.contains(coachMarkName)) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Chooses where to go after a publish, using milestone flags in the cached profile. With both
     * completed_profile and completed_beauty_profile it posts MyOrderEvent, then fetches the
     * review for the share dialog on API levels above P, or finishes on older ones. Without
     * completed_profile, or with no or an empty milestone list, it opens ReviewPublishActivity
     * with openBeautyProfile false. With only completed_profile it passes openBeautyProfile true.
     */
    private fun checkProfileStatus() {
        val currentUser =
            BaseApplication.prefHelper.readFromPreferences(
                "USER_ME_DATA",
                ""
            )
        // No cached profile means no navigation at all: the fragment stays on screen with the
        // loader already hidden.
        if (currentUser.isNullOrEmpty()) {
            return
        }
        val user: UserPojoNew? =
            Gson().fromJson(currentUser, UserPojoNew::class.java)
        if (user?.milestone != null && user.milestone?.isNotEmpty() == true) {
            if (user.milestone?.contains("completed_beauty_profile") == true && user.milestone
                    ?.contains("completed_profile") == true
            ) {
                EventBus.getDefault().post(MyOrderEvent())
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    callReviewDetailsApi()
                }else{
                    setDataAndFinish()
                }
                return
            }
            // Example: milestone ["completed_beauty_profile"] reaches this branch with
            // isCompleteBeauty true. ["completed_profile"] skips it and takes the next branch.
            if (user.milestone?.contains("completed_profile") == false) {
                goToReviewPublish(false, user.milestone?.contains("completed_beauty_profile") == true)
            } else if (user.milestone?.contains("completed_beauty_profile") == false) {
                goToReviewPublish(true)
            }
            return
        }
        goToReviewPublish(false)
    }

    /**
     * Confirmation shown before a non-expert saves an edit. Only approval publishes; denial just
     * closes the dialog.
     */
    private fun editAlertDialog() {
        WriteReviewDialog.openDiscardReviewDialog(
            ctx,
            resources.getString(R.string.attention),
            resources.getString(R.string.periksa_edit_review),
            resources.getString(R.string.review_save),
            iDialogCallback = object : WriteReviewDialog.IDialogCallback {
                override fun approvalDone(dialog: AlertDialog) {
                    dialog.dismiss()
                    publishReview()
                }

                override fun denialDone(dialog: AlertDialog) {
                    dialog.dismiss()
                }

            }
        )
    }

    /**
     * Seeds listImages and the thumbnail row from the stored images of the edited review. Each
     * image is marked "DONE" and loaded by URL. Because addLayoutView inserts at index 0, the last
     * stored image appears first on screen while listImages keeps the stored order.
     */
    private fun editImages() {
        if (editReviewPojo != null) {
            if (editReviewPojo?.reviewImages != null && !editReviewPojo?.reviewImages
                    .isNullOrEmpty()
            ) {
                for (it1 in editReviewPojo?.reviewImages!!) {
                    listImages.add(AddPhotoPojo(it1.name, it1.description, "DONE"))
                    addLayoutView(null, it1.name)
                }
            }

        }
    }

    /**
     * Both modes use the same red and grey backgrounds. Edit mode also relabels the button with
     * review_save.
     */
    private fun enablePublishButton(isEnable: Boolean) {
        binding.buttonNext.isEnabled = isEnable
        if (isEdit) {
            binding.buttonNext.text = ctx.resources?.getString(R.string.review_save)
            binding.buttonNext.background = if (isEnable) {
                ContextCompat.getDrawable(ctx, R.drawable.fill_red_radius_4)
            } else {
                ContextCompat.getDrawable(ctx, R.drawable.bg_button_grey)
            }
        } else {
            binding.buttonNext.background = if (isEnable) {
                ContextCompat.getDrawable(ctx, R.drawable.fill_red_radius_4)
            } else {
                ContextCompat.getDrawable(ctx, R.drawable.bg_button_grey)
            }
        }
    }

    /**
     * Reads the fragment arguments and the host intent, then seeds edit state. It must run after
     * onCreateView, because setEditReviewData styles binding views. It must run before
     * initRecycler, so duration_of_used is known when the chips are built. Product data comes from
     * static fields on WriteReviewContainerActivity.
     */
    private fun getBundleData() {
        val rating = arguments?.getString("rating")
        val ratingStatus = arguments?.getString("ratingstatus")
        val extras = activity!!.intent.extras
        // The draft is kept only when present, so a missing argument leaves writeReviewPojo null.
        arguments?.getParcelable<WriteReviewPojo>("data")?.let {
            writeReviewPojo = it
        }
        // The rating header is filled only when both rating strings were passed.
        if (rating != null && ratingStatus != null) {
            setTxtRating(ratingStatus, rating)
        }
        if (extras != null) {
            // isEdit stays false when the host intent has no extras at all.
            isEdit = activity!!.intent.getBooleanExtra("isEdit", false)
        }
        if (isEdit) {
            (ctx as WriteReviewContainerActivity).setToolBarTitle(getString(R.string.edit_review))
        } else {
            (ctx as WriteReviewContainerActivity).setToolBarTitle(getString(R.string.write_review))
        }
        (ctx as WriteReviewContainerActivity).setProgressBar(3, 0)
        (ctx as WriteReviewContainerActivity).setProgressCount(3)
        if (isEdit) {
            // In edit mode the static editReviewPojo must be non-null and carry a reviewId,
            // because setEditReviewData dereferences it with !!.
            setEditReviewData(WriteReviewContainerActivity.editReviewPojo)
            editImages()
            if (WriteReviewContainerActivity.productSocoPojo != null) {
                setData(WriteReviewContainerActivity.productSocoPojo!!)
            }
        } else {
            if (WriteReviewContainerActivity.productSocoPojo != null) {
                setData(WriteReviewContainerActivity.productSocoPojo!!)
            }
        }
    }

    /**
     * Returns the index of the first listImages entry whose imagePath equals uri. When uri is
     * null, the list is empty or nothing matches, it returns 0, so an unknown tag opens the first
     * image.
     */
    private fun getClickedImageIndex(uri: String?): Int {
        if (listImages.isNotEmpty() && uri != null) {
            val dataCount = listImages.size
            for (i in 0 until dataCount) {
                if (listImages[i].imagePath.equals(uri)) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * Writes a camera thumbnail into the media store and returns its content Uri. Any exception
     * while inserting or parsing returns null, and the caller then falls back to
     * ShowCamera.fileUriStr.
     */
    private fun getImageUri(inContext: Context?, inImage: Bitmap): Uri? {
        return try {
            Uri.parse(MediaStore.Images.Media.insertImage(inContext?.contentResolver, inImage, "Title", null))
        }catch (e: Exception){
            return null
        }
    }

    /**
     * Builds one duration chip. With a stored duration, the flag argument is true when it equals
     * the label ignoring case, which preselects that chip. Example: stored "1 - 3 Months" and
     * label "1 - 3 months" give a selected chip. With no stored duration, the one-argument
     * constructor is used.
     */
    private fun getProductDurationData(duration: String): ProductDurationData {
        return if (duration_of_used.isNullOrEmpty()) {
            ProductDurationData(
                duration
            )
        } else {
            ProductDurationData(
                duration, duration.equals(
                    duration_of_used, ignoreCase = true
                )
            )
        }
    }

    /**
     * Resolves the link to copy when sharing. A product that is active (is_active_in_sociolla
     * true) gets a generated deeplink, delivered through a callback, with null turned into "". A
     * product that is only active in review gets its raw url_share. Anything else gets "".
     */
    private fun getShareLink(reviewModel: ReviewModel, onSuccess: (String) -> Unit) {
        when {
            reviewModel.product?.is_active_in_sociolla == true -> {
                Utils.generateDeeplinkForProductDetails(
                    requireContext(),
                    "detail_page",
                    reviewModel.product?.id?.toString() ?: "",
                    reviewModel.product?.name ?: "",
                    reviewModel.product?.url_share ?: ""
                ) { url ->
                    onSuccess(url ?: "")
                }
            }

            reviewModel.product?.is_active_in_sociolla == false && reviewModel.product?.is_active_in_review == true -> {
                onSuccess(reviewModel.product?.url_share ?: "")
            }

            else -> onSuccess("")
        }
    }

    /**
     * Fetches the user profile, caches it in TempData and in preferences, and sets isExpertUser.
     * The USER_ME_DATA JSON written here is what checkIfNotVisited and checkProfileStatus read
     * later. It runs at view creation and again after a failed publish.
     */
    private fun getUserDataForProfile() {
        viewModel.getUserData().observe(this.viewLifecycleOwner) {
            if (it != null) {
                TempData.user = it
                BaseApplication.prefHelper.saveToPreference(
                    "USER_ME_DATA",
                    Gson().toJson(it)
                )
                BaseApplication.prefHelper.saveToPreference(
                    "march_token",
                    it.total_march_campaign_tokens
                )
                BaseApplication.prefHelper.saveToPreference(
                    "oct_token",
                    it.total_october_campaign_tokens
                )
                BaseApplication.prefHelper.saveToPreference(
                    "is_new_otp_user",
                    it.is_new_otp_user
                )
                BaseApplication.prefHelper.saveToPreference(
                    "is_verified_phone",
                    it.is_verified_phone
                )
                BaseApplication.prefHelper.saveToPreference(
                    "is_verified_email",
                    it.is_verified_email
                )
                BaseApplication.prefHelper.saveToPreference(
                    "address",
                    it.addressList?.size
                )
                BaseApplication.prefHelper.saveToPreference(
                    "address",
                    it.bio
                )
                isExpertUser = it.is_expert_reviewer
            }
        }
    }

    /**
     * Opens ReviewPublishActivity with the profile prompts, reviewId and edit flag, then finishes
     * the host. Nothing happens when the fragment is detached, so the host stays open in that
     * case.
     */
    private fun goToReviewPublish(openBeautyProfile: Boolean, isCompleteBeauty: Boolean = false) {
        if (activity != null && isAdded) {
            val intent = Intent(ctx, ReviewPublishActivity::class.java)
            intent.putExtra("openBeautyProfile", openBeautyProfile)
            intent.putExtra("isCompleteBeauty", isCompleteBeauty)
            intent.putExtra("isReview", true)
            intent.putExtra("reviewId", reviewId)
            intent.putExtra("is_edit", isEdit)
            ctx.startActivity(intent)
            (ctx as WriteReviewContainerActivity).finish()
        }
    }

    /**
     * Prepares the loader text and the review box, then asks for camera permission up front
     * through ShowCamera. A raw input type of TYPE_CLASS_TEXT with IME_ACTION_DONE makes the
     * keyboard show a Done action.
     */
    private fun initFun() {
        showLoadingCustom = ShowLoadingCustom(ctx)
        showLoadingCustom?.changeLoadingText(resources.getString(R.string.submitting_your_review))
        binding.edReview.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.edReview.setRawInputType(InputType.TYPE_CLASS_TEXT)
        showCamera = ShowCamera(requireContext())
        showGallery = ShowGallery(requireContext())
        showCamera?.checkPermission()
    }

    /**
     * Single-image picker. Picked files are not copied into the public gallery.
     */
    private fun initPicker() {
        easyImage =
            EasyImage.Builder(ctx).setCopyImagesToPublicGalleryFolder(false).setFolderName("ExampleApp")
                .allowMultiple(false).build()
    }

    /**
     * Builds the six duration chips from string resources, wires the recommend and repurchase
     * toggles, and sets the publish handler. Each toggle restyles its group so only the tapped
     * option looks selected, stores that button's visible text, and re-runs handlePublishButton.
     */
    private fun initRecycler() {
        binding.recyclerProductDuration.layoutManager =
            LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        val itemDecoration =
            if (context != null) ItemOffsetDecoration(
                requireContext(), R.dimen.size_5dp
            ) else null
        // The offset decoration is added only while a context is available.
        itemDecoration?.let { binding.recyclerProductDuration.addItemDecoration(it) }
        val availableReviewList = ArrayList<ProductDurationData>()
        availableReviewList.add(getProductDurationData(getString(R.string.less_than_week)))
        availableReviewList.add(getProductDurationData(getString(R.string.week_month)))
        availableReviewList.add(getProductDurationData(getString(R.string.one_to_three_months)))
        availableReviewList.add(getProductDurationData(getString(R.string.three_to_six_months)))
        availableReviewList.add(getProductDurationData(getString(R.string.six_months_years)))
        availableReviewList.add(getProductDurationData(getString(R.string.more_than_year)))
        binding.recyclerProductDuration.adapter =
            ProductDurationAdapter(requireContext(), availableReviewList)
        // The stored value is the button's localized text. callPublishApi converts it for the
        // server.
        binding.yesAbsolutely.setOnClickListener {
            binding.yesAbsolutely.setBackgroundResource(R.drawable.border_dark_red__review)
            binding.yesAbsolutely.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.purple_brown
                )
            )
            binding.noAbsolutely.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.warm_grey
                )
            )
            binding.noAbsolutely.setBackgroundResource(R.drawable.bg_border_round_review)
            binding.yesAbsolutely.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_yes_absolutely,
                0,
                0,
                0
            )
            binding.noAbsolutely.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_no_absolutely,
                0,
                0,
                0
            )
            is_recommended = binding.yesAbsolutely.text.toString()
            handlePublishButton()
        }
        binding.noAbsolutely.setOnClickListener {
            binding.noAbsolutely.setBackgroundResource(R.drawable.border_dark_red__review)
            binding.yesAbsolutely.setBackgroundResource(R.drawable.bg_border_round_review)
            binding.yesAbsolutely.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.warm_grey
                )
            )
            binding.noAbsolutely.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.purple_brown
                )
            )
            binding.noAbsolutely.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_no_select_absolutely,
                0,
                0,
                0
            )
            binding.yesAbsolutely.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_yes_selabsolutely,
                0,
                0,
                0
            )
            is_recommended = binding.noAbsolutely.text.toString()
            handlePublishButton()
        }
        // Three-way repurchase group. Each handler gives the tapped button the dark red border and
        // purple_brown text, and resets the other two to the grey border and warm_grey text.
        binding.repurchaseYes.setOnClickListener {
            binding.repurchaseYes.setBackgroundResource(R.drawable.border_dark_red__review)
            binding.repurchaseNo.setBackgroundResource(R.drawable.bg_border_round_review)
            binding.repurchaseMaybe.setBackgroundResource(R.drawable.bg_border_round_review)
            binding.repurchaseYes.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.purple_brown
                )
            )
            binding.repurchaseMaybe.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.warm_grey
                )
            )
            binding.repurchaseNo.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.warm_grey
                )
            )
            binding.repurchaseYes.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_yes_absolutely,
                0,
                0,
                0
            )
            binding.repurchaseNo.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_no_absolutely,
                0,
                0,
                0
            )
            binding.repurchaseMaybe.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_may_be_no_review,
                0,
                0,
                0
            )
            is_repurchase = binding.repurchaseYes.text.toString()
            handlePublishButton()
        }
        binding.repurchaseNo.setOnClickListener {
            binding.repurchaseNo.setBackgroundResource(R.drawable.border_dark_red__review)
            binding.repurchaseYes.setBackgroundResource(R.drawable.bg_border_round_review)
            binding.repurchaseMaybe.setBackgroundResource(R.drawable.bg_border_round_review)
            binding.repurchaseYes.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.warm_grey
                )
            )
            binding.repurchaseMaybe.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.warm_grey
                )
            )
            binding.repurchaseNo.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.purple_brown
                )
            )
            binding.repurchaseYes.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_yes_selabsolutely,
                0,
                0,
                0
            )
            binding.repurchaseNo.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_no_select_absolutely,
                0,
                0,
                0
            )
            binding.repurchaseMaybe.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_may_be_no_review,
                0,
                0,
                0
            )
            is_repurchase = binding.repurchaseNo.text.toString()
            handlePublishButton()
        }
        binding.repurchaseMaybe.setOnClickListener {
            binding.repurchaseMaybe.setBackgroundResource(R.drawable.border_dark_red__review)
            binding.repurchaseYes.setBackgroundResource(R.drawable.bg_border_round_review)
            binding.repurchaseNo.setBackgroundResource(R.drawable.bg_border_round_review)
            binding.repurchaseYes.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.warm_grey
                )
            )
            binding.repurchaseMaybe.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.purple_brown
                )
            )
            binding.repurchaseNo.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.warm_grey
                )
            )
            binding.repurchaseYes.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_yes_selabsolutely,
                0,
                0,
                0
            )
            binding.repurchaseNo.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_no_absolutely,
                0,
                0,
                0
            )
            binding.repurchaseMaybe.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_may_be_review,
                0,
                0,
                0
            )
            is_repurchase = binding.repurchaseMaybe.text.toString()
            handlePublishButton()
        }

        // Expert reviewers publish straight away. Everyone else first sees a confirmation dialog,
        // worded for either an edit or a new review.
        binding.buttonNext.setOnClickListener {
            if (isEdit) {
                if (isExpertUser) {
                    publishReview()
                } else {
                    editAlertDialog()
                }
            } else {
                if (isExpertUser) {
                    publishReview()
                } else {
                    openAlertDialog()
                }
            }
        }
    }

    /**
     * Confirmation for a new review. Approval shows the loader and publishes; denial only closes
     * the dialog.
     */
    private fun openAlertDialog() {
        WriteReviewDialog.openDiscardReviewDialog(
            ctx,
            resources.getString(R.string.attention),
            resources.getString(R.string.periksa_ulang_yuk_review),
            resources.getString(R.string.publish),
            iDialogCallback = object : WriteReviewDialog.IDialogCallback {
                override fun approvalDone(dialog: AlertDialog) {
                    dialog.dismiss()
                    publishReview()
                }

                override fun denialDone(dialog: AlertDialog) {
                    dialog.dismiss()
                }

            })
    }

    /**
     * On approval the entry is removed from listImages before its view is removed. The tile
     * visibility is then refreshed, since a slot has opened.
     */
    private fun openDeletePhotoAlertDialog(path: String, layout: View) {
        WriteReviewDialog.openDiscardReviewDialog(
            ctx,
            resources.getString(R.string.delete_photo),
            resources.getString(R.string.apakah_kamu_yahin_foto),
            resources.getString(R.string.delete), iDialogCallback = object : WriteReviewDialog.IDialogCallback {
                override fun approvalDone(dialog: AlertDialog) {
                    removeImageFromList(path)
                    binding.linearImage.removeView(layout)
                    showSelectImage()
                    dialog.dismiss()
                }

                override fun denialDone(dialog: AlertDialog) {
                    dialog.dismiss()
                }

            })
    }

    /**
     * If storage or camera permission is still needed, only the permission request runs and the
     * chooser does not open. Otherwise the chooser starts the easyImage gallery or camera flow,
     * whose result arrives in onActivityResult. The chooser closes after any choice.
     */
    private fun openDialog() {
        if (UtilsPermission.checkNeedsPermissionStorageCamera(ctx as Activity)) {
            showCamera?.checkPermission()
            return
        }
        val dialogSelectImage = DialogSelectImage(activity!!)
        dialogSelectImage.setOnClick(object : OnClickInterfaceObject<Int> {
            override fun dataClicked(data: Int) {
                // Skips starting the picker once the fragment is detached.
                if (activity != null && isAdded) {
                    if (data == DialogSelectImage.GALLERY) {
                        easyImage.openGallery(this@ReviewFragment)
                    } else if (data == ShowCamera.CODE_CAMERA) {
                        easyImage.openCameraForImage(this@ReviewFragment)
                    }
                }
                dialogSelectImage.dismiss()
            }
        })
        dialogSelectImage.setDialogCancelable()
        dialogSelectImage.showDialog()
    }

    /**
     * Sets the session flag first, so checkIfNotVisited returns false for this mark for the rest
     * of the session. It then shows the mark and records the visit on the server.
     */
    private fun openWriteReviewCoach() {
        BaseApplication.isCoachVisbleWriteReview = true
        setCoachWriteReview()
        setCoachMarkVisited("write-review-review")
    }

    /**
     * The loader is hidden again by callPublishApi's observer on both success and error.
     */
    private fun publishReview() {
        showLoadingCustom?.show()
        callPublishApi()
    }

    /**
     * easyImage handles its own results first; a picked file opens AddPhotoReviewActivity at
     * position listImages.size, which means appended. The code below then handles the camera,
     * gallery (request code 64) and CODE_ADDED_IMAGE results, each only when the result is
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImage.handleActivityResult(requestCode, resultCode, data, activity!!, object : EasyImage.Callbacks {
            override fun onImagePickerError(error: Throwable, source: MediaSource) {
                error.printStackTrace()
            }

            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                // Only the first file is used, which matches allowMultiple(false).
                if (imageFiles.isNotEmpty() && imageFiles[0].file.toString().isNotEmpty()) {
                    val intent = Intent(getContext(), AddPhotoReviewActivity::class.java)
                    intent.putExtra("image", imageFiles[0].file.toString())
                    intent.putExtra("list", listImages)
                    intent.putExtra("position", listImages.size)
                    startActivityForResult(intent, CODE_ADDED_IMAGE)
                }

            }

            override fun onCanceled(source: MediaSource) {

            }

        })
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ShowCamera.CODE_CAMERA) {
                if (data != null) {
                    try {
                        // With no thumbnail extra, the image is read from the file URI held in
                        // ShowCamera.fileUriStr.
                        if (data.extras?.get("data") == null) {
                            startReviewActivity(Uri.parse(ShowCamera.fileUriStr))
                        } else {
                            val imageBitmap = data.extras?.get("data") as Bitmap

                            // A thumbnail bitmap is saved to the media store first. If that
                            // returns null, the file URI is used instead.
                            val imageUri = getImageUri(activity, imageBitmap)
                            if (imageUri == null) {
                                startReviewActivity(Uri.parse(ShowCamera.fileUriStr))
                            } else {
                                startReviewActivity(imageUri)
                            }
                        }

                    } catch (e: Exception) {
                    }
                }
            } else if (requestCode == 64) {
                // gallery request code
                if (data != null) {
                    // A gallery result opens AddPhotoReviewActivity with the picked content Uri
                    // appended to the list.
                    startReviewActivity(data.data)
                }
            } else if (requestCode == CODE_ADDED_IMAGE) {
                if (data != null) {
                    // The returned list is authoritative. Views are cleared, the select tile is
                    // re-added, listImages is replaced, and thumbnails are rebuilt; an empty list
                    // leaves only the tile.
                    val listData: ArrayList<AddPhotoPojo> =
                        data.getSerializableExtra("data") as ArrayList<AddPhotoPojo>
                    binding.linearImage.removeAllViews()
                    // Because addLayoutView inserts at index 0, the tile added here stays last in
                    // the row.
                    binding.linearImage.addView(binding.includeSelctImage.root)
                    listImages.clear()
                    listImages.addAll(listData)
                    if (listData.isNotEmpty()) {
                        setData(listData)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The locale is applied before inflating, so the layout's strings resolve in the chosen
        // language.
        Utils.setLocale(ctx)
        binding = FragmentReviewBinding.inflate(inflater, container, false)
        return binding.root.also {
            // Registration here lets durationSelectData receive chip taps. The matching unregister
            // is in onDestroy.
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Counts grants among storage read, storage write and camera for request code 1. On API levels
     * above 32, any count other than exactly one shows a toast and closes the host. On lower
     * levels, a count other than three only shows a toast. Example: on API 30, granting camera and
     * read but denying write gives 2 and a toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val perms = ArrayList<Boolean>()
        for (i in permissions.indices) {
            if (requestCode == 1) {
                if (permissions[i] == Manifest.permission.READ_EXTERNAL_STORAGE && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    perms.add(true)
                } else if (permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    perms.add(true)
                } else if (permissions[i] == Manifest.permission.CAMERA && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    perms.add(true)
                }
            }
        }
        if (Build.VERSION.SDK_INT > 32) {
            if (perms.size != 1) {
                Utils.showToast(
                    activity, getString(R.string.message_request_permitted)
                )
                (ctx as WriteReviewContainerActivity).finish()
            }
        } else {
            if (perms.size != 3) Utils.showToast(
                activity, getString(R.string.feature_not_permitted)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models are created before anything observes them, since getUserDataForProfile
        // and the coach mark call into viewModel.
        writeReviewViewModel = ViewModelProvider(this).get(WriteReviewViewModel::class.java)
        viewModel = ViewModelProvider(this).get(ReviewViewModel::class.java)
        viewModel.init(ctx)
        BaseApplication.screenTracker("Write review - Write content")
        // getBundleData must precede initRecycler, so an edited review's duration preselects its
        // chip.
        getBundleData()
        initFun()
        initRecycler()
        // The picker is built here; the tile listener and onActivityResult rely on easyImage being
        // initialized.
        initPicker()

        binding.includeSelctImage.root.setOnClickListener {
            setErrorEdittextLimit()
            openDialog()
        }

        // Rejects a typed single space when the whole text already ends in three spaces. Example:
        // "good   " followed by " " is dropped, while returning null accepts the input. The check
        // looks at the end of the text, not at the cursor position.
        val noTrailingWhiteSpaceFilter = InputFilter { source, _, _, _, _, _ ->
            if (binding.edReview.text.toString().endsWith("   ") && source.toString() == " ") {
                return@InputFilter ""
            }
            null
        }
        // Input is also capped at 500 characters, so no more than 500 can be typed or pasted.
        binding.edReview.filters = arrayOf(noTrailingWhiteSpaceFilter, InputFilter.LengthFilter(500))
        binding.edReview.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Counts trimmed characters. From 150 upward the counter reads "n/500" with "500"
                // tinted; below 150 it reads "n/150". Example: 149 shows "149/150", and 150 shows
                // "150/500".
                val count = binding.edReview.text?.trim()?.length ?: 0
                binding.txtInputReview.setError(null)
                if (count >= 150) {
                    val text = "$count/500"
                    binding.txtCountReview.text = text
                    binding.txtInputReview.setError(null)
                    binding.txtCountReview.let {
                        setColor(it, text, "/500", ContextCompat.getColor(ctx, R.color.user_name_error_message))
                    }
                } else if (count <= 150) {
                    binding.txtCountReview.text = "$count/150"
                }
                handlePublishButton()
            }

        })
        // Set after the watcher is attached, so an edited review's text updates the counter and
        // the button at once. For a new review editReviewPojo is null and the box stays empty.
        binding.edReview.setText(editReviewPojo?.details)
        // The coach mark is shown only to logged-in users who have not visited it yet.
        if (BaseApplication.prefHelper.isLoggedIn() && checkIfNotVisited("write-review-review")) {
            openWriteReviewCoach()
        }
        getUserDataForProfile()
    }

    /**
     * Stores the product whose id and variant callPublishApi sends.
     */
    fun setData(product: Product) {
        productPojo = product
    }

    /**
     * Uses the same 7-child cap as addLayoutView. The tile is hidden at the cap and shown below
     * it.
     */
    fun showSelectImage() {
        if (binding.linearImage.childCount == 7) {
            binding.includeSelctImage.root.visibility = View.GONE
        } else {
            binding.includeSelctImage.root.visibility = View.VISIBLE
        }

    }

    /**
     * Adds thumbnails from last to first so that, with each insert at index 0, the row ends up in
     * list order. Example: [A, B, C] adds C, then B, then A, giving A B C followed by the tile.
     * Network URLs load by URL, other paths as files, and null paths are skipped.
     */
    fun setData(listImages: ArrayList<AddPhotoPojo>) {
        for (i in listImages.indices.reversed()) {
            val imagePath = listImages[i].imagePath
            if (imagePath != null) {
                if (URLUtil.isNetworkUrl(imagePath)) {
                    addLayoutView(null, imagePath)
                } else {
                    addLayoutView(imagePath, null)
                }
            }
        }
    }

    /**
     * Removes only the first entry with a matching path. It returns right away, so the loop never
     * reads past the shrunk list.
     */
    private fun removeImageFromList(uri: String?) {
        if (listImages.isNotEmpty() && uri != null) {
            val dataCount = listImages.size
            for (i in 0 until dataCount) {
                if (listImages[i].imagePath.equals(uri)) {
                    listImages.removeAt(i)
                    return
                }
            }
        }
    }

    /**
     * Skipped when no user id is stored.
     */
    private fun setCoachMarkVisited(coachMark: String) {
        val getUserId = BaseApplication.prefHelper.getNewUserId()
        getUserId?.let {
            viewModel.setCoachMarkVisited(
                it,
                CoachMarkFlagDataModel(arrayListOf(coachMark))
            )
        }
    }

    /**
     * Shows the coach mark together with the host's overlay. Its OK button hides both.
     */
    private fun setCoachWriteReview() {
        viewVisibility()
        BaseApplication.screenTracker("PublishReviewTour")
        binding.coachMarkWriteReview.root.visibility = View.VISIBLE
        binding.coachMarkWriteReview.shareOk.setOnClickListener {
            binding.coachMarkWriteReview.root.visibility = View.GONE
            viewVisibilityGone()
        }
    }

    /**
     * Sets the text as spannable and tints it from one past the start of subtext up to subtext's
     * end. Example: "160/500" with "/500" gives index 3, so positions 4 to 6, the digits "500",
     * are tinted and the slash is not. subtext must occur in fulltext.
     */
    private fun setColor(view: TextView, fulltext: String, subtext: String, color: Int) {
        view.setText(fulltext, TextView.BufferType.SPANNABLE)
        val str = view.text as Spannable
        val i = fulltext.indexOf(subtext)
        str.setSpan(
            ForegroundColorSpan(color),
            i + 1,
            i + subtext.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = str
    }

    /**
     * Ends the flow. The host's isRedirectToReviewTab decides whether RedirectReviewTabEvent or
     * RefreshShareExpAdapter is passed to EventBus.getDefault().post.
     */
    private fun setDataAndFinish() {
        // ReviewPublished and AppRefreshEvent are posted on every finish, before the host-specific
        // event.
        EventBus.getDefault().post(ReviewPublished(true))
        EventBus.getDefault().post(AppRefreshEvent())
        Log.e("PublishEvent", "published")
        if ((ctx as WriteReviewContainerActivity).isRedirectToReviewTab) {
            EventBus.getDefault().post(RedirectReviewTabEvent("redirectToReviewTab"))
        } else {
            EventBus.getDefault().post(RefreshShareExpAdapter(true))
        }
        (ctx as WriteReviewContainerActivity).finish()
    }

    /**
     * Loads the edited review into form state and styles the toggles to match. The review and its
     * reviewId must be non-null. In VN mode, stored English values become the localized labels the
     * buttons carry; for example, repurchase "yes" becomes "Có". callPublishApi can then map them
     * back. In other countries the stored values are kept as they are.
     */
    private fun setEditReviewData(editReview: ReviewPojo?) {
        val isCountryVN = BaseApplication.prefHelper.isCountryVN()
        if (isCountryVN) {
            editReviewPojo = editReview
            reviewId = editReview?.reviewId!!
            duration_of_used = editReview.duration_of_used
            // The stored duration is first normalized to English and written back to editReview,
            // then mapped to the VN chip label. Example: "Ít hơn 1 tuần" becomes "Less than 1
            // Week", and duration_of_used then ends as "Ít hơn 1 tuần" again.
            convertDurationFromVN(editReview.duration_of_used)
            editReview.duration_of_used = duration_of_used
            when (editReview.duration_of_used) {
                "Less than 1 Week" -> {
                    duration_of_used = "Ít hơn 1 tuần"
                }

                "1 Week - 1 Month" -> {
                    duration_of_used = "Từ 1 tuần đến 1 tháng"
                }

                "1 - 3 Months" -> {
                    duration_of_used = "1-3 tháng"
                }

                "3 - 6 Months" -> {
                    duration_of_used = "3-6 tháng"
                }

                "6 Months - 1 Year" -> {
                    duration_of_used = "6 tháng đến 1 năm"
                }

                "More than 1 Year" -> {
                    duration_of_used = "Hơn 1 năm"
                }
            }

            when {
                "yes".equals(
                    editReview.isRepurchase, ignoreCase = true
                ) -> {
                    is_repurchase = "Có"
                }

                "No".equals(
                    editReview.isRepurchase, ignoreCase = true
                ) -> {
                    is_repurchase = "Không"
                }

                "Maybe".equals(
                    editReview.isRepurchase, ignoreCase = true
                ) -> {
                    is_repurchase = "Có lẽ"
                }
            }
            when {
                // "Yes Absolutely !" and any casing of "yes" map to the same VN label. Unmatched
                // values leave is_recommended unchanged.
                editReview.isRecommended == "Yes Absolutely !" -> {
                    is_recommended = "Có, đương nhiên rồi !"
                }

                "yes".equals(
                    editReview.isRecommended, ignoreCase = true
                ) -> {
                    is_recommended = "Có, đương nhiên rồi !"
                }

                "No".equals(
                    editReview.isRecommended, ignoreCase = true
                ) -> {
                    is_recommended = "Không"
                }
            }

            // Any value other than the yes_absolutely resource or "yes", including empty or null,
            // gets the No styling.
            if (is_recommended == getString(R.string.yes_absolutely) || "yes".equals(
                    is_recommended, ignoreCase = true
                )
            ) {
                binding.yesAbsolutely.setBackgroundResource(R.drawable.border_dark_red__review)
                binding.noAbsolutely.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.yesAbsolutely.setTextColor(ContextCompat.getColor(ctx, R.color.purple_brown))
                binding.noAbsolutely.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.yesAbsolutely.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_yes_absolutely,
                    0,
                    0,
                    0
                )
                binding.noAbsolutely.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_no_absolutely,
                    0,
                    0,
                    0
                )
                handlePublishButton()
            } else {
                binding.noAbsolutely.setBackgroundResource(R.drawable.border_dark_red__review)
                binding.yesAbsolutely.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.yesAbsolutely.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.noAbsolutely.setTextColor(ContextCompat.getColor(ctx, R.color.purple_brown))
                binding.noAbsolutely.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_no_select_absolutely,
                    0,
                    0,
                    0
                )
                binding.yesAbsolutely.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_yes_selabsolutely,
                    0,
                    0,
                    0
                )
                handlePublishButton()
            }

            // Compared with the R.string.yes and R.string.no resources. Anything else, including
            // null or empty, gets the Maybe styling.
            if (is_repurchase != null && is_repurchase == getString(R.string.yes)) {
                binding.repurchaseYes.setBackgroundResource(R.drawable.border_dark_red__review)
                binding.repurchaseNo.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.repurchaseMaybe.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.repurchaseYes.setTextColor(ContextCompat.getColor(ctx, R.color.purple_brown))
                binding.repurchaseNo.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.repurchaseMaybe.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.repurchaseYes.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_yes_absolutely,
                    0,
                    0,
                    0
                )
                binding.repurchaseNo.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_no_absolutely,
                    0,
                    0,
                    0
                )
                binding.repurchaseMaybe.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_may_be_no_review,
                    0,
                    0,
                    0
                )
                handlePublishButton()
            } else if (is_repurchase != null && is_repurchase == getString(R.string.no)) {
                binding.repurchaseNo.setBackgroundResource(R.drawable.border_dark_red__review)
                binding.repurchaseYes.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.repurchaseMaybe.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.repurchaseNo.setTextColor(ContextCompat.getColor(ctx, R.color.purple_brown))
                binding.repurchaseYes.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.repurchaseMaybe.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.repurchaseYes.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_yes_selabsolutely,
                    0,
                    0,
                    0
                )
                binding.repurchaseNo.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_no_select_absolutely,
                    0,
                    0,
                    0
                )
                binding.repurchaseMaybe.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_may_be_no_review,
                    0,
                    0,
                    0
                )
                handlePublishButton()
            } else {
                binding.repurchaseMaybe.setBackgroundResource(R.drawable.border_dark_red__review)
                binding.repurchaseYes.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.repurchaseNo.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.repurchaseMaybe.setTextColor(ContextCompat.getColor(ctx, R.color.purple_brown))
                binding.repurchaseYes.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.repurchaseNo.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.repurchaseYes.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_yes_selabsolutely,
                    0,
                    0,
                    0
                )
                binding.repurchaseNo.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_no_absolutely,
                    0,
                    0,
                    0
                )
                binding.repurchaseMaybe.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_may_be_review,
                    0,
                    0,
                    0
                )
                handlePublishButton()
            }
        } else {

            // Outside VN the stored values are used directly as the answers.
            is_repurchase = editReview?.isRepurchase
            is_recommended = editReview?.isRecommended
            duration_of_used = editReview?.duration_of_used
            editReviewPojo = editReview
            reviewId = editReview?.reviewId!!
            if (editReview.isRecommended == getString(R.string.yes_absolutely) || "yes".equals(
                    editReview.isRecommended, ignoreCase = true
                )
            ) {
                binding.yesAbsolutely.setBackgroundResource(R.drawable.border_dark_red__review)
                binding.noAbsolutely.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.yesAbsolutely.setTextColor(ContextCompat.getColor(ctx, R.color.purple_brown))
                binding.noAbsolutely.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.yesAbsolutely.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_yes_absolutely,
                    0,
                    0,
                    0
                )
                binding.noAbsolutely.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_no_absolutely,
                    0,
                    0,
                    0
                )
                handlePublishButton()
            } else {
                binding.noAbsolutely.setBackgroundResource(R.drawable.border_dark_red__review)
                binding.yesAbsolutely.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.yesAbsolutely.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.noAbsolutely.setTextColor(ContextCompat.getColor(ctx, R.color.purple_brown))
                binding.noAbsolutely.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_no_select_absolutely,
                    0,
                    0,
                    0
                )
                binding.yesAbsolutely.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_yes_selabsolutely,
                    0,
                    0,
                    0
                )
                handlePublishButton()
            }

            // Only an exact lower-case "yes" or "no" selects those buttons. Any other value,
            // including null, shows Maybe as selected.
            if (editReview.isRepurchase != null && editReview.isRepurchase == "yes") {
                binding.repurchaseYes.setBackgroundResource(R.drawable.border_dark_red__review)
                binding.repurchaseNo.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.repurchaseMaybe.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.repurchaseYes.setTextColor(ContextCompat.getColor(ctx, R.color.purple_brown))
                binding.repurchaseNo.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.repurchaseMaybe.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.repurchaseYes.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_yes_absolutely,
                    0,
                    0,
                    0
                )
                binding.repurchaseNo.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_no_absolutely,
                    0,
                    0,
                    0
                )
                binding.repurchaseMaybe.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_may_be_no_review,
                    0,
                    0,
                    0
                )
                handlePublishButton()
            } else if (editReview.isRepurchase != null && editReview.isRepurchase == "no") {
                binding.repurchaseNo.setBackgroundResource(R.drawable.border_dark_red__review)
                binding.repurchaseYes.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.repurchaseMaybe.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.repurchaseNo.setTextColor(ContextCompat.getColor(ctx, R.color.purple_brown))
                binding.repurchaseYes.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.repurchaseMaybe.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.repurchaseYes.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_yes_selabsolutely,
                    0,
                    0,
                    0
                )
                binding.repurchaseNo.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_no_select_absolutely,
                    0,
                    0,
                    0
                )
                binding.repurchaseMaybe.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_may_be_no_review,
                    0,
                    0,
                    0
                )
                handlePublishButton()
            } else {
                binding.repurchaseMaybe.setBackgroundResource(R.drawable.border_dark_red__review)
                binding.repurchaseYes.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.repurchaseNo.setBackgroundResource(R.drawable.bg_border_round_review)
                binding.repurchaseMaybe.setTextColor(ContextCompat.getColor(ctx, R.color.purple_brown))
                binding.repurchaseYes.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.repurchaseNo.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                binding.repurchaseYes.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_yes_selabsolutely,
                    0,
                    0,
                    0
                )
                binding.repurchaseNo.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_no_absolutely,
                    0,
                    0,
                    0
                )
                binding.repurchaseMaybe.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_may_be_review,
                    0,
                    0,
                    0
                )
                handlePublishButton()
            }
        }
    }

    /**
     * Shows an error only for non-empty text outside 150 to 500 trimmed characters. Empty text, or
     * a count inside the range, leaves the current error and counter untouched. The counter is
     * tinted with bg_pd_filled here, not with the watcher's colour.
     */
    private fun setErrorEdittextLimit() {
        val count = binding.edReview.text?.trim()?.length ?: 0
        if (count == 0) return
        if (count < 150) {
            val fulltext = "$count/150"
            binding.txtCountReview.text = fulltext
            binding.txtInputReview.error = getString(R.string.char_minimum_limit)
            binding.txtCountReview?.let {
                setColor(it, fulltext, "/150", ContextCompat.getColor(ctx, R.color.bg_pd_filled))
            }
        } else if (count > 500) {
            val fulltext = "$count/500"
            binding.txtCountReview.text = fulltext
            binding.txtInputReview.error = getString(R.string.char_max_review_limit)
            binding.txtCountReview?.let {
                setColor(it, fulltext, "/500", ContextCompat.getColor(ctx, R.color.bg_pd_filled))
            }
        }
    }

    private fun setTxtRating(status: String, rating: String) {
        // The header shows the rating and status strings exactly as passed in the arguments.
        binding.textRating.text = rating
        binding.textHighlyRecommend.text = status
    }

    /**
     * Shows the review-published dialog with a share option. A ShareReviewView is built from the
     * product's first image (empty if there is none) and the owner's picture, bound to the review,
     * and placed in shareLayout. Both buttons end with setDataAndFinish.
     */
    private fun showReviewPublishDialog(reviewModel: ReviewModel?) {

        reviewModel?.let {
            val images = if (it.product?.images.isNullOrEmpty()) "" else it.product?.images?.get(0)?.url
            val userPicture = it.owner?.image ?: ""
            val shareReviewView = ShareReviewView(ctx,images,userPicture)
            binding.shareLayout.visibility = View.VISIBLE
            binding.shareLayout.addView(shareReviewView)
            shareReviewView.setDataViaReviewModel(it)
            // INVISIBLE, unlike GONE, keeps the view measured and laid out while it is hidden.
            binding.shareLayout.visibility = View.INVISIBLE
            BaseApplication.screenTracker("ReviewPublishedPopup")
            WriteReviewDialog.openReviewPublishedDialog(ctx, object : WriteReviewDialog.IDialogCallback {
                override fun approvalDone(dialog: AlertDialog) {
                    // Share tracking runs on every approval, even when no share target is found
                    // afterwards.
                    viewModel.setShareReviewTracker(reviewId,isEdit)

                    // The link is copied only when url_share is set. getShareLink may deliver it
                    // later through its callback, and the inner it there is the link string.
                    if(it.product?.url_share != null){
                        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        getShareLink(it){
                            val clip = ClipData.newPlainText("Text", it)
                            clipboard.setPrimaryClip(clip)
                        }
                    }

                    // Story-share intent that carries the rendered card image as its stream. It is
                    // only sent when getSharedBitmap returns a bitmap.
                    val intent = Intent("com.instagram.share.ADD_TO_STORY")
                    intent.type = "image/*"
                    val bitmap = shareReviewView.getSharedBitmap()
                    if (bitmap != null) {
                        val savedImageURI = ImageUtils().saveImageToStorage(bitmap, requireActivity())
                        intent.putExtra("android.intent.extra.STREAM", savedImageURI)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        if (savedImageURI != null) {
                            val type = activity?.contentResolver?.getType(savedImageURI)
                            intent.setDataAndType(savedImageURI, type)
                        }
                        // The share activity starts only if something can handle the intent.
                        // Otherwise a toast asks the user to install the app.
                        val resolveInfo = activity?.packageManager?.resolveActivity(intent, 0)
                        if (resolveInfo != null) {
                            startActivityForResult(intent, 0)
                            binding.shareLayout?.visibility = View.GONE
                        } else Utils.showToast(ctx, "Please download the application on your device.")
                    }
                    // Runs right after the share activity starts, so the host finishes without
                    // waiting for that result.
                    setDataAndFinish()
                }

                override fun denialDone(dialog: AlertDialog) {
                    setDataAndFinish()
                }
            })
        }
    }

    /**
     * With a uri, the new image is resolved through PathUtils and goes to the end, at position
     * listImages.size. With a null uri, the existing list opens at pos; this is used when a
     * thumbnail is tapped.
     */
    private fun startReviewActivity(uri: Uri?, pos: Int? = 0) {
        var currentPos = pos
        val intent = Intent(getContext(), AddPhotoReviewActivity::class.java)
        if (uri != null) {
            currentPos = listImages.size
            intent.putExtra("image", PathUtils.getPath(ctx, uri))
        }
        intent.putExtra("list", listImages)
        intent.putExtra("position", currentPos)
        startActivityForResult(intent, CODE_ADDED_IMAGE)
    }

    /**
     * Shows the overlay view that lives in the host activity, not in this fragment's layout.
     */
    private fun viewVisibility() {
        (ctx as WriteReviewContainerActivity).findViewById<View>(R.id.view_coach_mark).visibility =
            View.VISIBLE
    }

    private fun viewVisibilityGone() {
        (ctx as WriteReviewContainerActivity).findViewById<View>(R.id.view_coach_mark).visibility =
            View.GONE
    }

    /**
     * Enables publish only when the trimmed text is non-empty, all three answers are set, and the
     * raw text length, spaces included, is from 150 to 500. It first refreshes the counter and
     * error state.
     */
    fun handlePublishButton() {
        setErrorEdittextLimit()
        enablePublishButton(
            binding.edReview.text?.trim()?.isNotEmpty() == true && !is_recommended.isNullOrEmpty() && !is_repurchase.isNullOrEmpty() && !duration_of_used.isNullOrEmpty() && binding.edReview.text!!.length >= 150 && binding.edReview.text!!.length <= 500
        )
    }

    /**
     * Maps the listed VN duration labels to English values. Any other value, including English
     * ones, leaves duration_of_used unchanged.
     */
    fun convertDurationFromVN(durationType: String?) {
        when (durationType) {
            "Ít hơn 1 tuần" -> duration_of_used = "Less than 1 Week"
            "Từ 1 tuần đến 1 tháng" -> duration_of_used = "1 Week - 1 Month"
            "Từ 1 đến 3 tháng" -> duration_of_used = "1 - 3 Months"
            "Từ 3 đến 6 tháng" -> duration_of_used = "3 - 6 Months"
            "Từ 6 tháng đến 1 năm" -> duration_of_used = "6 Months - 1 Year"
            "Hơn 1 năm" -> duration_of_used = "More than 1 Year"
        }
    }
}
