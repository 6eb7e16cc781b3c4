/*
 * Edits an existing collection's title, description, public/private visibility and optional cover
 * image, and can also delete the collection. show() packs the collection data, an optional feed
 * item and two routing flags into arguments. onViewCreated reads them back before initViews
 * pre-fills the form and wires the listeners, so the arguments must be in place before the view is
 * created. A cover picked through EasyImage goes to a crop sheet, and an IMAGE_CROPPED
 * MessageEvent carrying a path then drives preview and upload through the ViewModel, which leaves
 * the resulting URL in uploadedImageUrl for Save to send. Edit and delete results are broadcast on
 * the default EventBus, and the delete branch taken depends on the two flags.
 */
package com.belvarel.soco.ui.collections

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.wishlist.BottomSheetTooltipCoverImageCollection
import com.belvarel.soco.activity.wishlist.BottomSheetTooltipVisibilityCollection
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentEditCollectionBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.ShowGallery
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ImageUploadUrlDataPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.collection.Cover
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.collections.models.CreateCollectionPojo
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.collections.viewmodel.CollectionsViewModel
import com.belvarel.soco.utils.PathUtils
import com.belvarel.soco.utils.ResponseStatus

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.io.File

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

import pl.aprilapps.easyphotopicker.EasyImage

/**
 * Registered with EventBus from onCreate to onDestroy, a span that covers the time the crop sheet
 * is shown over it, so the cropped-image event can reach this instance while the sheet is still
 * open.
 */
class EditCollectionBottomSheetFragment : BottomSheetDialogFragment() {
    private var viewModel: CollectionsViewModel? = null

    /**
     * Text of the last suggestion chip applied to the name field; the name watcher clears the chip
     * highlight once the trimmed name no longer equals it.
     */
    private var selectedText = ""
    /**
     * Set in onAttach and used for resources, toasts, dialogs and fragment-manager lookups; the
     * casts to AppCompatActivity elsewhere assume the host is one.
     */
    private lateinit var mContext: Context
    private lateinit var binding: FragmentEditCollectionBinding
    /**
     * Source for the crop sheet: a remote URL when pre-filled from the collection, a local file
     * path after cropping, or null after the image is removed.
     */
    private var cropppedFilePath: String? = null
    /**
     * Cover URL sent on Save; it changes only when the pre-filled cover is loaded, the image is
     * removed, or an upload finishes successfully, so until then Save sends whichever URL was held
     * before.
     */
    private var uploadedImageUrl: String? = null
    private lateinit var easyImage: EasyImage
    private var showGallery: ShowGallery? = null
    private var detailCollectionData: DetailCollectionData? = null
    private var newsFeedPojo: NewsFeedPojo? = null
    /**
     * Request code 0, used both when asking for storage permission and when matching the result in
     * onRequestPermissionsResult.
     */
    private var REQUEST_STORAGE = 0
    private var isSelected = false

    private val suggestionsList = ArrayList<String>()
    private val typingDelay = TypingDelay()
    /**
     * These two flags choose between the deleteCollection branches; both are read from the
     * arguments with false as the default.
     */
    private var isFromProfileAndNewsFeedTab: Boolean? = false
    private var isSeeCollection: Boolean? = false

    companion object {
        private const val COLLECTION_DATA = "collectionData"
        private const val NEWSFEED_POJO = "newsFeedData"
        private const val IS_SEE_COLLECTION = "isSeeCollection"
        private const val IS_FROM_PROFILE_NEWSFEED_TAB = "isFromProfileAndNewsFeedTab"
        /**
         * Builds the sheet with its arguments and shows it on the activity's support fragment
         * manager; context must be an AppCompatActivity or the cast throws ClassCastException.
         * newsFeedPojo may be null, and editCollection and deleteCollection then skip or replace
         * the feed-item events.
         */
        fun show(
                context: Context,
                collectionData: DetailCollectionData,
                newsFeedPojo: NewsFeedPojo? = null,
                isSeeCollection: Boolean = false,
                isFromProfileNewsFeedTab : Boolean = false,
        ) {
            val dialog = EditCollectionBottomSheetFragment()
            val args = Bundle()
            args.putParcelable(COLLECTION_DATA, collectionData)
            args.putParcelable(NEWSFEED_POJO, newsFeedPojo)
            args.putBoolean(IS_SEE_COLLECTION, isSeeCollection)
            args.putBoolean(IS_FROM_PROFILE_NEWSFEED_TAB, isFromProfileNewsFeedTab)
            dialog.arguments = args
            dialog.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "CreateCollectionBottomSheetFragment"
            )
        }
    }

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModel scoped to this fragment; its LiveData results are observed with the fragment
        // as lifecycle owner.
        viewModel = ViewModelProvider(this).get(CollectionsViewModel::class.java)
        // Registered here and unregistered in onDestroy so the pair stays balanced, since EventBus
        // throws when the same subscriber is registered twice.
        EventBus.getDefault().register(this)
        // The style must be set in onCreate, before the dialog is created, for the bottom sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }



    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditCollectionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /**
     * Only the storage request (code 0) is handled here: a grant of the first permission opens the
     * gallery, while a denial or an empty result does nothing; any other code goes to the default
     * handling.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        if (requestCode == REQUEST_STORAGE) {
            if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                showGallery()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStart() {
        super.onStart()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before initViews because the pre-fill steps there read these fields;
        // a missing parcel leaves the field at its previous value.
        arguments?.getParcelable<DetailCollectionData>(COLLECTION_DATA)
                ?.let { detailCollectionData = it }
        arguments?.getParcelable<NewsFeedPojo>(NEWSFEED_POJO)
        ?.let { newsFeedPojo = it }

        arguments?.getBoolean(IS_FROM_PROFILE_NEWSFEED_TAB,false)?.let { isFromProfileAndNewsFeedTab = it }
        arguments?.getBoolean(IS_SEE_COLLECTION,false)?.let { isSeeCollection = it }

        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called from onViewCreated. Pre-filling happens before the text watchers are attached, so
     * setText here does not run them and the counters are updated by direct calls; the Save button
     * state is recalculated only once a field, the toggle or the image changes.
     */
    fun initViews() {
        showCoverImage()
        // Must run before the upload button can be tapped, because it creates the lateinit
        // easyImage used by showGallery and onActivityResult.
        initPhoto()
        suggestionsList.add(getString(R.string.makeup_daily))
        suggestionsList.add(getString(R.string.skincare_routine))
        suggestionsList.add(getString(R.string.exofilate))
        if (!detailCollectionData?.title.isNullOrEmpty()) {
            // The field and the counter use the trimmed title, e.g. "  Skin  " is shown as "Skin"
            // with the cursor after it and a counter of 4/100.
            binding.editCollectionName.setText(detailCollectionData?.title?.trim().toString())
            detailCollectionData?.title?.let { binding.editCollectionName.setSelection(it.trim().toString().length) }
            afterTextchangeCollectionName(detailCollectionData?.title?.trim().toString().length)
        }


        if (!detailCollectionData?.description.isNullOrEmpty()) {
            binding.editDescription.setText(detailCollectionData?.description)
            detailCollectionData?.description?.let { binding.editDescription.setSelection(it.length) }
            // Unlike the title, the description is set untrimmed, so the counter shows its raw
            // length.
            afterTextchangeDescription(
                    detailCollectionData?.description?.length ?: 0
            )
        }
        // Only the exact value "private" turns the toggle off; any other value, including null,
        // shows the collection as public. The check listener is attached later, so setting
        // isChecked here does not trigger it.
        if (detailCollectionData?.visibility == "private") {
            binding.buttonToggle.isChecked = false
            binding.textToggle.text = getString(R.string.private_text)
        } else {
            binding.buttonToggle.isChecked = true
            binding.textToggle.text = getString(R.string.public_text)
        }

        // Runs after the title is set, so a title that matches a chip when case is ignored
        // highlights that chip, and selectedView then rewrites the field with the chip's own text
        // and casing.
        initSuggestionView()

        // An existing cover fills both the crop source and the saved URL with the remote URL, so
        // saving without touching the image resends the same cover.
        if (!detailCollectionData?.cover?.url.isNullOrEmpty()) {
            cropppedFilePath = detailCollectionData?.cover?.url
            uploadedImageUrl = detailCollectionData?.cover?.url
            binding.frameImage.visibility = View.GONE
            binding.imageEdit.visibility = View.VISIBLE
            binding.imageDelete.visibility = View.VISIBLE
            binding.buttonUploadImage.text = getString(R.string.change_image)
            ImageUtils.showImageWithoutPlaceHolder(binding.imageCropped, cropppedFilePath)
        }
        binding.imageClose.setOnClickListener { dismiss() }

        binding.linearDelete.setOnClickListener {
            openDeleteCollectionConfirmationDialog()
        }


        // imageEdit is visible only while cropppedFilePath is set, so the crop step always has a
        // source here.
        binding.imageEdit.setOnClickListener {
            showImageFromUrl(cropppedFilePath)
        }
        binding.imageDelete.setOnClickListener {
            // Clearing both fields means Save then sends a Cover whose url is null.
            uploadedImageUrl = null
            cropppedFilePath = null
            binding.buttonUploadImage.text = resources.getString(R.string.upload_image)
            binding.frameImage.visibility = View.VISIBLE
            binding.imageEdit.visibility = View.GONE
            binding.imageDelete.visibility = View.GONE
            binding.imageCropped.setImageDrawable(null)
            checkEnableSubmitButton()
        }

        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {

            }

        })

        // Checked means public; Save sends is_private as the inverse of this state.
        binding.buttonToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.textToggle.text = resources.getString(R.string.public_text)
            } else {
                binding.textToggle.text = resources.getString(R.string.private_text)
            }
            checkEnableSubmitButton()
        }


        binding.editCollectionName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The trimmed length decides both the error and the counter, e.g. "abc " counts as 3
            // and shows the error.
            override fun afterTextChanged(p0: Editable?) {
                val length = binding.editCollectionName.text?.toString()?.trim()?.length ?: 0
                if (length < 4) {
                    binding.textErrorCollection.visibility = View.VISIBLE
                } else {
                    binding.textErrorCollection.visibility = View.GONE
                }
                checkEnableSubmitButton()
                afterTextchangeCollectionName(length)

                // A chip tap triggers this watcher through setText with text equal to
                // selectedText, so the highlight stays; any later edit that changes the trimmed
                // name clears it. A null text is compared as "null".
                if (selectedText != (binding.editCollectionName.text?.toString()?.trim() ?: "null")) {
                    resetSelection()
                }
            }

        }
        )
        binding.editDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Same four-character minimum as the name, applied to the trimmed description.
                val length = binding.editDescription.text?.toString()?.trim()?.length ?: 0
                if (length < 4) {
                    binding.textErrorDescription.visibility = View.VISIBLE
                } else {
                    binding.textErrorDescription.visibility = View.GONE
                }
                afterTextchangeDescription(length)
                checkEnableSubmitButton()
            }

        }
        )

        // Title and description are sent untrimmed, a Cover is always attached even when its url
        // is null, and visibility is the inverse of the toggle.
        binding.buttonSave.setOnClickListener {
            val createCollectionPojo = CreateCollectionPojo(
                    title = binding.editCollectionName.text.toString(),
                    description = binding.editDescription.text.toString(),
                    null,
                    null,
            )
            createCollectionPojo.cover = Cover(
                    url = uploadedImageUrl
            )
            createCollectionPojo.is_private = !binding.buttonToggle.isChecked
            editCollection(createCollectionPojo)
        }

        binding.textHeadOptionalInfo.setOnClickListener {
            BottomSheetTooltipCoverImageCollection.show(mContext)
        }

        binding.textHeadVisibilityInfo.setOnClickListener {
            BottomSheetTooltipVisibilityCollection.show(mContext)
        }

    }

    /**
     * Save is enabled only when the trimmed name and the trimmed description both have at least
     * four characters, e.g. name "Skin" with description "abc " leaves it disabled.
     */
    private fun checkEnableSubmitButton() {
        binding.buttonSave.isEnabled =
                (binding.editDescription.text?.toString()?.trim()?.length ?: 0) >= 4 &&
                        (binding.editCollectionName.text?.toString()?.trim()?.length
                                ?: 0) >= 4

    }

    // Reads the stored user profile and reports whether the user is an expert reviewer
    private fun checkIfExpertUser(): Boolean? {
        // An empty preference value returns false; otherwise the flag is returned as parsed from
        // the stored JSON, which may be null.
        val userData = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
        if (!userData.isNullOrEmpty()) {
            val user = Gson().fromJson(userData, UserPojoNew::class.java)
            return user?.is_expert_reviewer
        }
        return false
    }

    /**
     * The cover image section is shown only when the flag is exactly true; false and null both
     * hide it.
     */
    private fun showCoverImage() {
        if (checkIfExpertUser() == true) {
            binding.constraintCoverImage.visibility = View.VISIBLE
        } else {
            binding.constraintCoverImage.visibility = View.GONE
        }
    }


    /**
     * Each chip tap marks a selection and applies that chip. The starting highlight is then
     * matched against the pre-filled title with case ignored, and the if/else chain highlights at
     * most one chip.
     */
    private fun initSuggestionView() {
        binding.textSelect1.setOnClickListener {
            isSelected = true
            selectedView(binding.textSelect1, binding.textSelect2, binding.textSelect3)
        }
        binding.textSelect2.setOnClickListener {
            isSelected = true
            selectedView(binding.textSelect2, binding.textSelect1, binding.textSelect3)
        }
        binding.textSelect3.setOnClickListener {
            isSelected = true
            selectedView(binding.textSelect3, binding.textSelect1, binding.textSelect2)
        }
        detailCollectionData?.title?.let { title ->
            if (title.isNotEmpty()) {
                if (title.equals(
                                binding.textSelect1.text.toString(),
                                true
                        )
                ) {
                    selectedView(binding.textSelect1, binding.textSelect2, binding.textSelect3)
                } else if (title.equals(binding.textSelect2.text.toString(), true)) {
                    selectedView(binding.textSelect2, binding.textSelect1, binding.textSelect3)
                } else if (title.equals(
                                binding.textSelect3.text.toString(),
                                true
                        )
                ) {
                    selectedView(binding.textSelect3, binding.textSelect1, binding.textSelect2)
                }
            }
        }
    }

    /**
     * Returns all three chips to the unselected look; the name watcher calls it once the name no
     * longer matches the chosen chip.
     */
    private fun resetSelection() {
        isSelected = false
        binding.textSelect1.setBackgroundResource(R.drawable.background_round_filter_white)
        binding.textSelect2.setBackgroundResource(R.drawable.background_round_filter_white)
        binding.textSelect3.setBackgroundResource(R.drawable.background_round_filter_white)
        binding.textSelect1.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
        binding.textSelect2.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
        binding.textSelect3.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
    }

    /**
     * Highlights one chip and dims the other two, then writes the chip text into the name field
     * with the cursor at its end. selectedText is stored before setText so the name watcher, once
     * attached, sees matching text and keeps the highlight.
     */
    private fun selectedView(
            selectedView: TextView,
            unSelectedView1: TextView,
            unSelectedView2: TextView
    ) {
        selectedView.setBackgroundResource(R.drawable.bg_selector_pink)
        selectedView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        unSelectedView1.setBackgroundResource(R.drawable.background_round_filter_white)
        unSelectedView2.setBackgroundResource(R.drawable.background_round_filter_white)
        unSelectedView1.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
        unSelectedView2.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
        selectedText =
                selectedView.text.toString()
        binding.editCollectionName.setText(
               selectedView.text
        )
        binding.editCollectionName.setSelection(selectedView.text.length)
    }

    /**
     * EasyImage is set up for a single image, without copying it into the public gallery.
     */
    private fun initPhoto() {
        showGallery = ShowGallery(mContext)
        easyImage = EasyImage.Builder(mContext)
                .setCopyImagesToPublicGalleryFolder(false)
                .setFolderName("ExampleApp")
                .allowMultiple(false)
                .build()


        binding.buttonUploadImage.setOnClickListener {
            checkPermission()
        }
    }

    /**
     * When permission is needed, the gallery opens later from onRequestPermissionsResult on a
     * grant; otherwise it opens straight away.
     */
    private fun checkPermission() {
        if (checkNeedsPermission())
            requestStoragePermission(REQUEST_STORAGE)
        else
            showGallery()
    }

    private fun showGallery() {
        easyImage.openGallery(this)
    }

    /**
     * From Android 11 (API 30) on, no permission is requested; below that, the write-storage
     * permission decides.
     */
    private fun checkNeedsPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            false
        } else {
            ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED

        }
    }

    /**
     * Uses the fragment's requestPermissions so the result is delivered to this fragment's
     * onRequestPermissionsResult; the parameter shadows the field of the same name.
     */
    private fun requestStoragePermission(REQUEST_STORAGE: Int) {
        requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_STORAGE
        )
    }

    /**
     * EasyImage turns the gallery result into media files. Only the first picked file is used, and
     * its file URI string goes to the crop sheet under "path". Picker errors are only printed and
     * cancelling does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImage.handleActivityResult(
                requestCode,
                resultCode,
                data,
                requireActivity(),
                object : EasyImage.Callbacks {
                    override fun onMediaFilesPicked(
                            imageFiles: Array<MediaFile>,
                            source: MediaSource
                    ) {
                        if (imageFiles.isNotEmpty()) {
                            val path = imageFiles[0].file.toString()
                            if (path.isNotEmpty()) {
                                val uri: Uri = Uri.fromFile(imageFiles[0].file)
                                val bottomsheet = CropAdjustImageCollectionsBottomsheet()
                                val args = Bundle()
                                args.putString("path", uri.toString())
                                bottomsheet.arguments = args
                                bottomsheet.show(
                                        (mContext as AppCompatActivity).supportFragmentManager,
                                        "cropAdjustImageCollectionsBottomsheet"
                                )
                            }
                        }
                    }

                    override fun onImagePickerError(error: Throwable, source: MediaSource) {
                        error.printStackTrace()
                    }

                    override fun onCanceled(source: MediaSource) {
                    }
                }
        )
    }

        /**
         * Acts only on IMAGE_CROPPED events whose payload is a String: that path is previewed and
         * then uploaded.
         */
        @Subscribe
        fun messageHandle(messageEvent: MessageEvent) {
                if (messageEvent.statustr == MessageEvent.IMAGE_CROPPED) {
                        if (messageEvent.data != null && messageEvent.data is String) {
                                checkEnableSubmitButton()
                                showImage(messageEvent.data.toString())
                                uploadImage(messageEvent.data.toString())
                        }
                }
        }
    /**
     * Shows the local cropped file and switches the buttons to the change/edit/delete state; it
     * sets only the crop source, not uploadedImageUrl.
     */
    fun showImage(filePath: String) {
        binding.frameImage.visibility = View.GONE
        binding.imageEdit.visibility = View.VISIBLE
        binding.imageDelete.visibility = View.VISIBLE
        binding.buttonUploadImage.text = resources.getString(R.string.change_image)
        cropppedFilePath = filePath
        ImageUtils.setImageByFilePath(mContext, binding.imageCropped, filePath)

    }
    /**
     * Requires cropppedFilePath to be non-null. It is turned into a file URI string and handed to
     * the crop sheet under "path", the same key onActivityResult uses.
     */
    private fun goToCroppedScreen() {
        val adjustImagePath =
                Uri.fromFile(File(cropppedFilePath!!))

        val bottomsheet = CropAdjustImageCollectionsBottomsheet()
        val args = Bundle()
        args.putString("path", adjustImagePath.toString())
        bottomsheet.arguments = args

        bottomsheet.show(
                (mContext as AppCompatActivity).supportFragmentManager,
                "cropAdjustImageCollectionsBottomsheet"
        )
    }
    /**
     * A network URL is not passed to the crop sheet directly: Glide downloads it as a bitmap,
     * Utils.getImageUri turns that into a URI, and PathUtils.getPath maps the URI to a file path
     * that becomes the crop source. If no path comes back, nothing opens. A local path goes
     * straight to the crop sheet.
     */
    private fun showImageFromUrl(path: String?) {
        if (URLUtil.isNetworkUrl(path)) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(path)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                                resource: Bitmap,

                                transition: Transition<in Bitmap>?

                        ) {
                            val tempUri =
                                    Utils.getImageUri(
                                            mContext,
                                            resource
                                    )

                            // Resolve the saved bitmap's content URI to a file path for cropping
                            val finalPath =
                                    PathUtils.getPath(
                                            mContext,
                                            tempUri
                                    )
                            if (finalPath != null) {
                                cropppedFilePath = finalPath
                                goToCroppedScreen()
                            }
                        }

                        // No view holds the bitmap, so there is nothing to release when Glide
                        // clears the target.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
        } else {
            goToCroppedScreen()
        }
    }

    /**
     * When getImageUrl succeeds, the cropped file is sent to signedUrl only when signedUrl is
     * non-empty. uploadedImageUrl is set from the url field only once that upload succeeds.
     */
    private fun uploadImage(croppedImagePath: String) {
        // Each call adds new observers bound to the fragment's lifecycle. The URL that is stored
        // comes from this first response, not from the upload response.
        viewModel?.getImageUrl()?.observe(this) {
            if (it?.status == ResponseStatus.SUCCESS) {
                Log.e("uploaded", "uloada signed")

                if (!it.data?.signedUrl.isNullOrEmpty()) {

                    // signedUrl was checked as non-empty just above, so the !! does not throw
                    // here.
                    viewModel?.uploadImageUrl(
                            (it.data as ImageUploadUrlDataPojo?)?.signedUrl!!,
                            croppedImagePath
                    )?.observe(this) { upload ->
                        if (upload?.status == ResponseStatus.SUCCESS) uploadedImageUrl = (it.data as ImageUploadUrlDataPojo?)?.url
                    }
                }
            }
        }
    }

    /**
     * For ERROR it shows the message as a toast and returns false; for any other status it returns
     * true.
     */
    private fun checkForError(it: ResponseStatus, message: String?): Boolean {
        return if (it == ResponseStatus.ERROR) {
            Utils.showToast(mContext, message)
            return false
        } else true
    }

    /**
     * At 100 or more the whole counter turns red and the field gets a red border, e.g. 100 gives
     * "100/100" all in red. Below that the normal border returns and setColor colours only the
     * limit digits.
     */
    fun afterTextchangeCollectionName(count: Int) {
        if (count >= 100) {
            val text = "$count/100"
            val ss1 = SpannableString(text)
            val color = ContextCompat.getColor(mContext, R.color.red_color)
            ss1.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.textCollectionNameCount.text = ss1
            binding.editCollectionName.setBackgroundResource(R.drawable.bg_edittext_red_border)
        } else {
            binding.editCollectionName.setBackgroundResource(R.drawable.bg_edittext_collection)

            val text = "$count/100"
            binding.textCollectionNameCount.text = text

            setColor(
                    binding.textCollectionNameCount,
                    text,
                    "/100",
                    ContextCompat.getColor(mContext, R.color.user_name_error_message)
            )
        }
    }

    /**
     * setText with BufferType.SPANNABLE makes view.text a Spannable, so the cast holds. The span
     * starts one past the match to skip the slash: for "12/100" and "/100", indexOf gives 2 and
     * the span covers 3 to 6, colouring "100".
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
     * Same scheme as the name counter, with a 500 limit and the description backgrounds; e.g. 37
     * shows "37/500" with "500" coloured, and 500 turns the whole counter red.
     */
    fun afterTextchangeDescription(count: Int) {
        if (count >= 500) {
            val text = "$count/500"
            val ss1 = SpannableString(text)
            val color = ContextCompat.getColor(mContext, R.color.red_color)
            ss1.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.editDescription.setBackgroundResource(R.drawable.bg_edit_description_red)
            binding.textDescriptionCount.text = ss1
        } else {
            val text = "$count/500"
            binding.textDescriptionCount.text = text
            binding.editDescription.setBackgroundResource(R.drawable.bg_edit_description)

            setColor(
                    binding.textDescriptionCount,
                    text,
                    "/500",
                    ContextCompat.getColor(mContext, R.color.user_name_error_message)
            )
        }
    }


    /**
     * Setting these after onViewCreated changes what Save and delete use but does not refresh the
     * form; onViewCreated overwrites them with any non-null arguments.
     */
    fun getDetailCollectionData(): DetailCollectionData? {
        return detailCollectionData
    }

    fun setDetailCollectionData(detailCollectionData: DetailCollectionData?) {
        this.detailCollectionData = detailCollectionData
    }
    fun getNewsFeedPojo(): NewsFeedPojo? {
        return newsFeedPojo
    }

    fun setNewsFeedPojo(newsFeedPojo: NewsFeedPojo?) {
        this.newsFeedPojo = newsFeedPojo
    }

    /**
     * Without a collection id nothing happens, not even the loading state. On success the sheet is
     * dismissed and SUCCESS_EDIT_COLLECTION is posted. When a feed item was passed, its collection
     * is updated in place and posted again as SUCCESS_EDIT_COLLECTION_ITEM, so holders of the same
     * instance see the new values. On failure the message is shown as a toast.
     */
    private fun editCollection(createCollectionPojo: CreateCollectionPojo) {
        if (detailCollectionData != null && detailCollectionData?.id != null) {

            binding.errorView.showLoading()
            viewModel?.editCollection(detailCollectionData?.id!!, createCollectionPojo)
                    ?.observe(this) {
                        if (it.status == ResponseStatus.SUCCESS) {
                            binding.errorView.hideLoading()

                            dismiss()
                            EventBus.getDefault().post(
                                    MessageEvent(
                                            MessageEvent.SUCCESS_EDIT_COLLECTION,
                                    )
                            )
                            if (newsFeedPojo!=null) {
                                newsFeedPojo?.collection?.description = createCollectionPojo.description
                                newsFeedPojo?.collection?.title = createCollectionPojo.title

                                val cover = Cover(
                                    createCollectionPojo.cover?.media_type,createCollectionPojo.cover?.url
                                )

                                newsFeedPojo?.collection?.cover = cover
                                // is_private cannot be null here because Save always sets it; true
                                // maps to "private" and false to "soco".
                                if (createCollectionPojo.is_private == true){
                                    newsFeedPojo?.collection?.visibility_to = "private"
                                }
                                else{
                                    newsFeedPojo?.collection?.visibility_to = "soco"
                                }
                                EventBus.getDefault().post(
                                            newsFeedPojo?.let { pojo ->
                                                MessageEvent(
                                                        MessageEvent.SUCCESS_EDIT_COLLECTION_ITEM, pojo
                                                )
                                            }
                                    )
                            }
                        }
                        else{
                            binding.errorView.hideLoading()
                            Toast.makeText(mContext, it.message, Toast.LENGTH_SHORT).show()
                        }

                    }
        }
    }

    /**
     * Loading is hidden before any branch. From the see-collection screen, a delete-item event is
     * posted (with a new empty NewsFeedPojo when none was passed) and a DetailCollectionActivity
     * host is finished. From the profile/news-feed tab, the item event (only with a pojo) and
     * DELETE_COLLECTION_WISHLIST are posted and the sheet closes. Otherwise SocoActivity is
     * started on its home tab with the title as popup message.
     */
    fun deleteCollection(collectionId: String) {

        binding.errorView.showLoading()
        viewModel?.deleteCollection(collectionId)
                ?.observe(this) {
                    binding.errorView.hideLoading()
                    if (it.status == ResponseStatus.SUCCESS) {
                        if (isSeeCollection == true){
                            if (newsFeedPojo!=null) {
                                EventBus.getDefault().post(
                                    MessageEvent(
                                        MessageEvent.SUCCESS_DELETE_COLLECTION_ITEM, newsFeedPojo!!
                                    )
                                )
                            }
                            else{
                                val newsFeedPojo = NewsFeedPojo()
                                EventBus.getDefault().post(
                                    MessageEvent(
                                        MessageEvent.SUCCESS_DELETE_COLLECTION_ITEM, newsFeedPojo
                                    )
                                )
                            }
                            if (mContext is DetailCollectionActivity){
                                (mContext as DetailCollectionActivity).finish()
                            }

                        }

                        else{

                            if (isFromProfileAndNewsFeedTab==true){
                                if (newsFeedPojo!=null){
                                    EventBus.getDefault().post(
                                        MessageEvent(
                                            MessageEvent.SUCCESS_DELETE_COLLECTION_ITEM, newsFeedPojo!!
                                        )
                                    )
                                }
                                EventBus.getDefault().post(
                                    MessageEvent(MessageEvent.DELETE_COLLECTION_WISHLIST,"")
                                )

                                dismiss()


                            }
                            else{

                                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing
                                // SocoActivity in the task instead of stacking a new one on top of
                                // them.
                                val intent = Intent(mContext, SocoActivity::class.java).apply {
                                    this.putExtra("socoHomeTab", true)
                                    this.putExtra("POPUP_MESSAGE", detailCollectionData?.title)
                                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                }
                                mContext.startActivity(intent)

                            }
                        }
                    } else {
                        // A failure without a message shows nothing.
                        if (it.message != null) {
                            Toast.makeText(mContext, it.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
    }

    /**
     * Deletion runs only after the user confirms, and only when the collection and its id are
     * present; cancelling does nothing.
     */
    private fun openDeleteCollectionConfirmationDialog() {
        BaseApplication.screenTracker("ConfirmationPopup")
        CollectionPublishDialog.openDiscardConfirmationDialog(mContext,
                getString(R.string.delete_collection_head),
                getString(R.string.apakah_kamu_collection),
                getString(R.string.delete),
                getString(R.string.cancel_col),
                object :
                        CollectionPublishDialog.IDialogCallback {
                    override fun approvalDone(dialog: androidx.appcompat.app.AlertDialog) {
                        detailCollectionData?.let { collectionData ->

                            collectionData.id?.let { collectionId ->
                                deleteCollection(collectionId)
                            }
                        }
                    }

                    override fun denialDone(dialog: androidx.appcompat.app.AlertDialog) {


                    }
                })
    }

}
