/*
 * Runs a two-step bottom sheet for creating a collection: first a form for name, description,
 * visibility and an optional cover image, then a product picker that lists search or recommended
 * results and gathers chosen products in a horizontal strip. The companion show() packs flags and
 * preselected products into arguments, which onCreate reads before onViewCreated wires the photo
 * flow, search listeners, form views and adapters in that order. Product picks arrive as CartEvent
 * and cropped cover images as MessageEvent over EventBus, while the view exists. Publishing joins
 * the name and description captured on Next, the selected products and the uploaded cover URL into
 * one CreateCollectionPojo.
 */
package com.belvarel.soco.ui.collections

import android.Manifest
import android.annotation.TargetApi
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.wishlist.BottomSheetTooltipCoverImageCollection
import com.belvarel.soco.activity.wishlist.BottomSheetTooltipVisibilityCollection
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentCreateCollectionBottomSheetBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.ShowCamera
import com.belvarel.soco.helper.ShowGallery
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.cart.CartEvent
import com.belvarel.soco.model.collection.Cover
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.collections.adapter.CollectionsProductAdapter
import com.belvarel.soco.ui.collections.adapter.ImageSelectionAdapter
import com.belvarel.soco.ui.collections.models.CreateCollectionPojo
import com.belvarel.soco.ui.collections.models.ProductsData
import com.belvarel.soco.ui.collections.viewmodel.CollectionsViewModel
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import java.io.File

/**
 * Which step is on screen is read from the views themselves: constraintProducts visible means the
 * product step, constraintFillColection visible means the form. handleBack and the dialog's back
 * handling both rely on that.
 */
class CreateCollectionBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentCreateCollectionBottomSheetBinding
    private var viewModel: CollectionsViewModel? = null
    /**
     * True while the result list is fed by recommendations, false while it is fed by keyword
     * search; onLoadMore reads it to decide which loader fetches the next page.
     */
    private var isRecommended = false
    /**
     * When true, search responses are dropped in the observer. The clear button sets it, and a new
     * debounced search or an IME search action clears it.
     */
    private var isCancel = false
    /**
     * Holds the last text that made it through the 500 ms debounce, not the live field content,
     * and is the keyword sent by searchProducts.
     */
    var searchText = ""
    private lateinit var collectionsProductAdapter: CollectionsProductAdapter
    private val productList = ArrayList<Product>()
    /**
     * Zero-based page index; both loaders send skip = pageNo * 10, so page 2 asks for items 20 to
     * 29.
     */
    private var pageNo = 0
    var selectedProductsAdapter: ImageSelectionAdapter? = null
    /**
     * Public URL of the cover image, set only after its upload finishes; publishCollection adds a
     * cover only when this is non-empty.
     */
    private var uploadedImageUrl: String? = null
    /**
     * Local path of the latest cropped cover; the edit button reopens the crop sheet on it.
     */
    private var cropppedFilePath: String? = null
    private lateinit var showCamera: ShowCamera
    private lateinit var showGallery: ShowGallery
    private lateinit var easyImage: EasyImage
    private lateinit var mContext: Context
    private var isRedirectBack = false
    private var isShowPublishDialogAndRedirect = false
    private var isFromWishList = false
    private var selectedProducts: ArrayList<Product>? = null
    /**
     * Built when Next is pressed and filled in further by publishCollection; publishing sends
     * nothing while it is null.
     */
    private var createCollectionPojo: CreateCollectionPojo? = null
    /**
     * Text of the last tapped suggestion chip; the name watcher compares the field with it to
     * decide whether the chip highlight stays.
     */
    private var selectedText = ""
    private val suggestionsList = ArrayList<String>()
    private var isSelected = false
    private val typingDelay = TypingDelay()
    /**
     * The pending debounce job for search typing; each edit cancels the previous one before
     * launching a new one.
     */
    private var searchingJob: Job? = null
    /**
     * Request code for the storage permission; onRequestPermissionsResult matches on it.
     */
    private var REQUEST_STORAGE = 0


    companion object {
        const val IS_REDIRECT = "redirectBack"
        const val IS_WISHLIST = "is_wishlist"
        const val SHOW_DIALOG_AND_REDIRECT = "show_dialog_and_redirect"
        private const val SELECTED_PRODUCTS = "selected_products"

        /**
         * Shows the sheet from an activity. The context is cast to AppCompatActivity, so any other
         * context throws ClassCastException. A null product list is stored as is, and the sheet
         * then starts with an empty selection.
         */
        fun show(
            context: Context,
            isRedirect: Boolean = false,
            isWishlist: Boolean = false,
            showDialogAndRedirect: Boolean = false,
            selectedProducts: ArrayList<Product>? = null
        ) {
            val createCollectionBottomSheetFragment = CreateCollectionBottomSheetFragment()
            val bundle = Bundle()
            bundle.putBoolean(IS_REDIRECT, isRedirect)
            bundle.putBoolean(IS_WISHLIST, isWishlist)
            bundle.putBoolean(
                SHOW_DIALOG_AND_REDIRECT,
                showDialogAndRedirect
            )
            bundle.putParcelableArrayList(SELECTED_PRODUCTS, selectedProducts)
            createCollectionBottomSheetFragment.arguments = bundle
            (context as AppCompatActivity).supportFragmentManager.let {
                createCollectionBottomSheetFragment.show(
                    it, "CreateCollectionBottomSheetFragment"
                )
            }
        }
    }

    /**
     * Keeps the attaching context for later use in dialogs, colours and the image picker.
     */
    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before any view exists, so initViews and
        // initBottomSelectRecycler can rely on the flags and the preselected list.
        viewModel = ViewModelProvider(this).get(CollectionsViewModel::class.java)
        getIntentData()
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * Missing arguments leave every flag false and selectedProducts null.
     */
    fun getIntentData() {
        arguments?.let {
            isRedirectBack = it.getBoolean(IS_REDIRECT)
        }
        arguments?.let {
            isShowPublishDialogAndRedirect = it.getBoolean(SHOW_DIALOG_AND_REDIRECT)
        }
        arguments?.let {
            isFromWishList = it.getBoolean(IS_WISHLIST)
        }
        selectedProducts = arguments?.getParcelableArrayList(SELECTED_PRODUCTS)
    }

    /**
     * Key listeners set on this dialog are dropped, and back is handled in onBackPressed: on the
     * product step it goes back through handleBack instead of closing the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?) {
            }

            override fun onBackPressed() {
                if (binding.constraintProducts.visibility == View.VISIBLE) {
                    handleBack()
                } else super.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resize mode makes the keyboard shrink the sheet instead of covering the search and text
        // fields.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding =
            FragmentCreateCollectionBottomSheetBinding.inflate(layoutInflater, container, false)
        // Registered here and unregistered in onDestroyView, because both subscribers write to
        // binding and must only run while the view exists.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Opens the sheet fully expanded instead of at its peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * initViews must run before initAdapter: initBottomSelectRecycler, called from initViews,
     * creates selectedProductsAdapter, whose dataSet initAdapter dereferences with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPhoto()
        setSubscribers()
        initViews()
        initAdapter()
    }

    /**
     * The cover image flow starts here: checkPermission opens the gallery, onActivityResult hands
     * the pick to the crop sheet, and the cropped path comes back as an IMAGE_CROPPED event that
     * messageHandle uploads.
     */
    private fun initPhoto() {
        showCamera = ShowCamera(mContext)
        showGallery = ShowGallery(mContext)
        // Only one image can be picked, and picks are not copied into the public gallery.
        easyImage = EasyImage.Builder(mContext).setCopyImagesToPublicGalleryFolder(false)
            .setFolderName("ExampleApp").allowMultiple(false).build()

        binding.buttonUploadImage.setOnClickListener {
            checkPermission()
        }
    }

    private fun setSubscribers() {
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Debounces typing: every edit cancels the pending job and starts a new one that
            // searches after 500 ms. Typing "lip" quickly therefore sends one search for "lip" and
            // none for "l" or "li". An empty field instead shows the recommendations again and
            // cancels any pending search.
            override fun afterTextChanged(s: Editable?) {

                if (s.toString().isNotEmpty()) {
                    if (binding.searchClear.visibility != View.VISIBLE) {
                        binding.searchClear.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.searchClear.visibility != View.GONE) {
                        binding.searchClear.visibility = View.GONE
                    }
                    binding.textSearchFor.text = ""
                    binding.textProductsFound.text = ""
                    getRecommendedProducts(false)
                    searchingJob?.cancel()
                    return
                }
                searchingJob?.cancel()
                // The job runs in the fragment's lifecycleScope, so it is also cancelled when the
                // fragment is destroyed.
                searchingJob = lifecycleScope.launch {
                    searchTextChangedTask(s) {
                        isCancel = false
                        searchText = it
                        searchProducts(false)
                    }
                }

            }
        })
        // Returning false leaves the touch to the EditText's own handling; the listener only
        // restores the cursor and marks the search layout as selected.
        binding.editSearch.setOnTouchListener { _, _ ->
            binding.editSearch.isCursorVisible = true
            binding.layoutSearch.isSelected = true
            false
        }
        // The search key uses searchText, the last debounced value, so pressing it within 500 ms
        // of the first keystroke finds searchText still empty and runs nothing; the action is
        // consumed either way.
        binding.editSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (searchText.trim().isNotEmpty()) handleEditTextListner()
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
        binding.searchClear.setOnClickListener {
            // Set before setText("") so that results of a search still in flight are dropped.
            isCancel = true
            binding.editSearch.setText("")
            binding.recyclerSearch.recycledViewPool.clear()
            collectionsProductAdapter.notifyDataSetChanged()
            collectionsProductAdapter.isLoadMoreEnabled(true)
            getRecommendedProducts(false)
        }


    }

    /**
     * Sets up the form step: picks the wishlist or general layout, shows the cover section for
     * expert reviewers, and wires the form buttons, length checks and suggestion chips.
     */
    fun initViews() {

        if (isFromWishList) {
            initForWishList()
        } else {
            handleForGeneralCollection(false, resources.getString(R.string.create_collection))
        }
        showCoverImage()

        suggestionsList.add(resources.getString(R.string.makeup_daily))
        suggestionsList.add(resources.getString(R.string.skincare_routine))
        suggestionsList.add(resources.getString(R.string.exofilate))

        binding.buttonBack.setOnClickListener {
            handleBack()
        }
        binding.imageClose.setOnClickListener {
            dismiss()
        }

        // Checked means public; publishCollection sends is_private as the inverse of this toggle.
        binding.buttonToggle.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                binding.textToggle.text = resources.getString(R.string.public_text)
            } else {
                binding.textToggle.text = resources.getString(R.string.private_text)
            }
        }

        // Reopens the crop sheet on the last cropped file; its new result comes back through the
        // same IMAGE_CROPPED event.
        binding.imageEdit.setOnClickListener {
            if (!cropppedFilePath.isNullOrEmpty()) {
                val file = File(cropppedFilePath!!)
                val uri = Uri.fromFile(file)
                val bottomsheet = CropAdjustImageCollectionsBottomsheet()
                val bundle = Bundle()
                bundle.putString("path", uri.toString())
                bottomsheet.arguments = bundle
                bottomsheet.show(
                    (mContext as AppCompatActivity).supportFragmentManager,
                    "cropAdjustImageCollectionsBottomsheet"
                )
            }

        }

        // Clearing both the path and the uploaded URL means a later publish sends no cover.
        binding.imageDelete.setOnClickListener {
            uploadedImageUrl = null
            cropppedFilePath = null
            binding.buttonUploadImage.text = resources.getString(R.string.upload_image_text)
            binding.frameImage.visibility = View.VISIBLE
            binding.imageEdit.visibility = View.GONE
            binding.imageDelete.visibility = View.GONE
            binding.imageCropped.setImageDrawable(null)
        }

        // The name and description are captured now; if the user goes back and edits them, the
        // next tap on Next builds a fresh pojo with the new text.
        binding.buttonNext.setOnClickListener {
            hideKeyboard()
            if (isFromWishList) {
                visibleHeadingSearchWishList(true, resources.getString(R.string.add_product_col))
            } else {
                handleForGeneralCollection(true, resources.getString(R.string.add_product_col))

            }

            createCollectionPojo = CreateCollectionPojo(
                binding.editCollectionName.text.toString(),
                binding.editDescription.text.toString()
            )

            binding.constraintProducts.visibility = View.VISIBLE
            binding.constraintFillColection.visibility = View.GONE
        }

        binding.ivCloseMax.setOnClickListener {
            binding.max100ErrorView.visibility = View.GONE
        }
        initBottomSelectRecycler()
        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
            }
        })
        binding.editCollectionName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Both the error text and the Next button need at least 4 non-blank characters. The
            // counter reads "n/100": at 100 or more it turns red with a red border, and below that
            // only part of "/100" is coloured by setColor; a 12-character name shows "12/100".
            override fun afterTextChanged(p0: Editable?) {
                val length = (binding.editCollectionName.text?.trim()?.length) ?: 0
                if (length < 4) {
                    binding.textErrorCollection.visibility = View.VISIBLE
                } else {
                    binding.textErrorCollection.visibility = View.GONE

                }
                checkEnableSubmitButton()

                if (length >= 100) {
                    val textCountToDisplay = "$length/100"
                    val spannable = SpannableString(textCountToDisplay)
                    val redTextColor = ContextCompat.getColor(mContext, R.color.red_color)
                    spannable.setSpan(
                        ForegroundColorSpan(redTextColor),
                        0,
                        textCountToDisplay.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.textCollectionNameCount.text = spannable
                    binding.editCollectionName.setBackgroundResource(R.drawable.bg_edittext_red_border)
                } else {
                    binding.editCollectionName.setBackgroundResource(R.drawable.bg_edittext_collection)
                    val textCountToDisplay = "$length/100"
                    binding.textCollectionNameCount.text = textCountToDisplay
                    setColor(
                        binding.textCollectionNameCount, textCountToDisplay, "/100",
                        ContextCompat.getColor(mContext, R.color.user_name_error_message)
                    )
                }
                // Tapping a chip sets selectedText before filling the field, so the watcher finds
                // a match and keeps the highlight; any manual change to the name clears it.
                if (selectedText != binding.editCollectionName.text?.trim().toString()) {
                    resetSelection()
                }
            }
        })

        binding.editDescription.addTextChangedListener(object : TextWatcher {
            // Same rules as the name field, with a 500-character counter: "n/500", red at 500 or
            // more.
            override fun afterTextChanged(p0: Editable?) {
                val length = (binding.editDescription.text?.trim()?.length) ?: 0
                if (length < 4) {
                    binding.textErrorDescription.visibility = View.VISIBLE
                } else {
                    binding.textErrorDescription.visibility = View.GONE
                }
                checkEnableSubmitButton()

                if (length >= 500) {
                    val textCountToDisplay = "$length/500"
                    val spannable = SpannableString(textCountToDisplay)
                    val redTextColor = ContextCompat.getColor(mContext, R.color.red_color)
                    spannable.setSpan(
                        ForegroundColorSpan(redTextColor),
                        0,
                        textCountToDisplay.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.editDescription.setBackgroundResource(R.drawable.bg_edit_description_red)
                    binding.textDescriptionCount.text = spannable
                } else {
                    val textCountToDisplay = "$length/500"
                    binding.textDescriptionCount.text = textCountToDisplay
                    binding.editDescription.setBackgroundResource(R.drawable.bg_edit_description)
                    setColor(
                        binding.textDescriptionCount, textCountToDisplay, "/500",
                        ContextCompat.getColor(mContext, R.color.user_name_error_message)
                    )
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        initSuggestionView()

        // The button is disabled before publishing so repeated taps cannot send the collection
        // twice; the response observer enables it again.
        binding.buttonCreate.setOnClickListener {
            enableDisableButton(false)
            publishCollection()
        }
        binding.textHeadOptionalInfo.setOnClickListener {
            BottomSheetTooltipCoverImageCollection.show(mContext)
        }
        binding.textHeadVisibilityInfo.setOnClickListener {
            BottomSheetTooltipVisibilityCollection.show(mContext)
        }
    }

    /**
     * Next is enabled only when both the trimmed description and the trimmed name have at least 4
     * characters; a name "ab  " trims to 2, so Next stays disabled.
     */
    private fun checkEnableSubmitButton() {
        val textDescription = (binding.editDescription.text?.trim()?.length) ?: 0
        val textCollectionName = (binding.editCollectionName.text?.trim()?.length) ?: 0
        binding.buttonNext.isEnabled = (textDescription >= 4 && textCollectionName >= 4)

    }

    /**
     * Each call also resets the toggle to public, so going back from the product step restores
     * public visibility. showSearchView chooses whether the subheading and spacer are shown.
     */
    private fun handleForGeneralCollection(showSearchView: Boolean, title: String) {
        binding.textTitle.text = title
        binding.buttonToggle.isChecked = true
        binding.textToggle.text = mContext.resources.getString(R.string.public_text)
        binding.viewShadeBg.visibility = View.VISIBLE

        binding.frameHead.visibility = View.VISIBLE

        binding.textHeadSubWishlist.visibility = if (showSearchView) View.VISIBLE else View.GONE
        binding.viewSpace.visibility = if (showSearchView) View.VISIBLE else View.GONE
        binding.textHeadSubWishlist.setTextColor(
            ContextCompat.getColor(
                mContext, R.color.grey_head
            )
        )
        binding.textHeadSubWishlist.text =
            mContext.resources.getString(R.string.now_add_minimal_3_products_to_your_collection)
        binding.textHeadSubWishlist.textSize = 14f


    }

    /**
     * The wishlist variant starts private and hides the header frame, centre icon and scroll
     * container.
     */
    private fun initForWishList() {
        binding.buttonToggle.isChecked = false
        binding.textTitle.text = mContext.resources.getString(R.string.create_collection_wishlist_title)
        binding.frameHead.visibility = View.GONE
        binding.iconCenter.visibility = View.GONE
        binding.scrollContainer.visibility = View.GONE

    }

    /**
     * Each chip highlights itself, greys the other two, puts its text in the name field and moves
     * the cursor to the end; setting the text also triggers the name watcher, which runs the
     * length checks.
     */
    private fun initSuggestionView() {
        binding.textSelect1.setOnClickListener {
            isSelected = true

            binding.textSelect1.setBackgroundResource(R.drawable.bg_selector_pink_color)
            binding.textSelect2.setBackgroundResource(R.drawable.background_round_filter_white_2)
            binding.textSelect3.setBackgroundResource(R.drawable.background_round_filter_white_2)
            binding.textSelect1.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            binding.textSelect2.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
            binding.textSelect3.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
            selectedText = binding.textSelect1.text.toString()
            binding.editCollectionName.setText(binding.textSelect1.text)
            binding.editCollectionName.setSelection(binding.textSelect1.text.length)
        }
        binding.textSelect2.setOnClickListener {
            isSelected = true
            binding.textSelect1.setBackgroundResource(R.drawable.background_round_filter_white_2)
            binding.textSelect2.setBackgroundResource(R.drawable.bg_selector_pink_color)
            binding.textSelect3.setBackgroundResource(R.drawable.background_round_filter_white_2)
            binding.textSelect1.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
            binding.textSelect2.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            binding.textSelect3.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
            selectedText = binding.textSelect2.text.toString()
            binding.editCollectionName.setText(binding.textSelect2.text)
            binding.editCollectionName.setSelection(binding.textSelect2.text.length)
        }
        binding.textSelect3.setOnClickListener {
            isSelected = true
            binding.textSelect1.setBackgroundResource(R.drawable.background_round_filter_white_2)
            binding.textSelect2.setBackgroundResource(R.drawable.background_round_filter_white_2)
            binding.textSelect3.setBackgroundResource(R.drawable.bg_selector_pink_color)
            binding.textSelect1.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
            binding.textSelect2.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
            binding.textSelect3.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            selectedText = binding.textSelect3.text.toString()
            binding.editCollectionName.setText(binding.textSelect3.text)
            binding.editCollectionName.setSelection(binding.textSelect3.text.length)
        }

    }

    /**
     * Only the visual state and isSelected are reset; selectedText keeps the last chip text.
     */
    private fun resetSelection() {
        isSelected = false
        binding.textSelect1.setBackgroundResource(R.drawable.background_round_filter_white_2)
        binding.textSelect2.setBackgroundResource(R.drawable.background_round_filter_white_2)
        binding.textSelect3.setBackgroundResource(R.drawable.background_round_filter_white_2)
        binding.textSelect1.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
        binding.textSelect2.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
        binding.textSelect3.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_head))
    }

    /**
     * The create button is enabled only for 3 to 100 selected products: 2 or 101 leave it
     * disabled. Both !! calls need selectedProductsAdapter to exist already.
     */
    private fun checkEnableCondition() {
        binding.buttonCreate.isEnabled =
            selectedProductsAdapter?.dataSet?.size!! >= 3 && selectedProductsAdapter?.dataSet?.size!! < 101
    }

    private fun enableDisableButton(enable: Boolean) {
        binding.buttonCreate.isEnabled = enable
        binding.buttonCreate.isClickable = enable
    }

    /**
     * With preselected products the strip starts filled, so checkEnableCondition can enable the
     * create button before the user picks anything.
     */
    private fun initBottomSelectRecycler() {

        binding.recyclerSelectedProducts.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        (if (!selectedProducts.isNullOrEmpty()) {
            ImageSelectionAdapter(mContext, selectedProducts!!)
        } else {
            ImageSelectionAdapter(mContext, arrayListOf())
        }).also { selectedProductsAdapter = it }

        val spaceSize = resources.getDimensionPixelSize(R.dimen.size_8dp)
        binding.recyclerSelectedProducts.addItemDecoration(RecyclerViewMargin(spaceSize))
        binding.recyclerSelectedProducts.adapter = selectedProductsAdapter
        checkEnableCondition()

    }

    /**
     * A fresh search (loadMore false) starts again at page 0, re-enables paging and clears
     * productList; a load-more uses the pageNo set by onLoadMore. Ten items are requested per
     * page.
     */
    private fun searchProducts(loadMore: Boolean) {
        if (!loadMore) {
            pageNo = 0
            collectionsProductAdapter.isLoadMoreEnabled(true)
            productList.clear()
        }

        val queryMap = HashMap<String, String>()
        queryMap["limit"] = "10"
        queryMap["skip"] = (pageNo * 10).toString()
        // The keyword is quoted as a JSON string so that quotes in the search text keep the filter valid
        queryMap["filter"] =
            "{\"is_old_response\":true,\"keyword\":" + JSONObject.quote(searchText) +
                    ", \"classification\": [\"sellable_products\", \"bundle_virtual\", \"bundle_physical\"]}"
        binding.errorView.showLoading()

        // Marks the list as fed by search, so later load-more calls keep paging this query.
        isRecommended = false
        binding.recyclerSearch.stopScroll()
        viewModel?.searchCollectionProducts(queryMap)?.observe(viewLifecycleOwner)
        { resource ->
            if (isCancel) {
                return@observe
            }
            if (resource != null && checkForError(resource.status, resource.message)) {
                makeViewVisible(true)
                binding.textSearchFor.text =
                    resources.getString(R.string.search_for).replace("sach_fo", searchText)
                // The found-count template has "num" replaced: after a load-more it shows the
                // adapter's whole list size, after a fresh search the size of this first page.
                val string = mContext.getString(R.string.products_found_)
                if (!resource.data.isNullOrEmpty()) {
                    binding.layoutEmptySuggestion.constraintMain.visibility =
                        View.GONE
                    try {
                        if (loadMore) {
                            collectionsProductAdapter.addMore(resource.data)
                            val text =
                                string.replace("num", collectionsProductAdapter.dataSet?.size.toString())
                            binding.textProductsFound.text = text
                        } else {
                            with(binding.textProductsFound) {
                                val temp = string.replace("num", resource.data.size.toString())
                                this.text = temp
                            }
                            binding.recyclerSearch.recycledViewPool.clear()
                            collectionsProductAdapter.addNewList(resource.data)
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    // A page with fewer than 10 items is the last one, so paging stops; 7 results
                    // on page 0 mean no further requests.
                    if (resource.data.size < 10) collectionsProductAdapter.isLoadMoreEnabled(
                        false
                    )


                } else {
                    // With no results, a fresh search shows the empty-suggestion layout and
                    // empties the list, while an empty load-more only stops paging.
                    if (!loadMore) {
                        makeViewVisible(true)
                        binding.layoutEmptySuggestion.constraintMain.visibility =
                            View.VISIBLE
                        binding.recyclerSearch.recycledViewPool.clear()
                        collectionsProductAdapter.addNewList(arrayListOf())
                        val text =
                            string.replace("num", collectionsProductAdapter.dataSet?.size.toString())
                        binding.textProductsFound.text = text
                    }
                    collectionsProductAdapter.isLoadMoreEnabled(false)
                }
            } else {
                // On an error status a fresh search still shows the headings, and paging stops.
                if (!loadMore) makeViewVisible(true)
                collectionsProductAdapter.isLoadMoreEnabled(false)

            }

            binding.errorView.hideLoading()

        }

    }

    /**
     * Loads recommendations with the same 10-item paging as search but no filter. isRecommended is
     * set so load-more keeps fetching recommendations; empty or failed first pages hide the
     * headings instead of showing them.
     */
    private fun getRecommendedProducts(isLoadMore: Boolean) {
        if (!isLoadMore) {
            pageNo = 0
            productList.clear()
        }
        val queryMap = hashMapOf<String, String>(
            "limit" to "10",
            "skip" to (pageNo * 10).toString()

        )
        isRecommended = true
        binding.errorView.showLoading()
        binding.layoutEmptySuggestion.constraintMain.visibility = View.GONE
        viewModel?.getRecommendedProducts(queryMap)?.observe(viewLifecycleOwner) { resource ->
            if (resource != null && checkForError(resource.status, resource.message)) {
                if (!resource.data.isNullOrEmpty()) {
                    makeViewVisible(true)
                    binding.textSearchFor.text = resources.getString(R.string.recommendation)


                    binding.textProductsFound.text =
                        resources.getString(R.string.Rekomendasi_produk_yang)
                    try {
                        if (isLoadMore) {
                            collectionsProductAdapter.addMore(resource.data as MutableList<Product>)
                        } else {
                            binding.recyclerSearch.recycledViewPool.clear()
                            collectionsProductAdapter.addNewList(resource.data as MutableList<Product>)
                        }

                    } catch (_: java.lang.Exception) {
                    }
                    if (resource.data.size < 10) {
                        collectionsProductAdapter.isLoadMoreEnabled(
                            false
                        )
                    }
                } else {
                    if (!isLoadMore) makeViewVisible(false)
                    collectionsProductAdapter.isLoadMoreEnabled(false)
                }
            } else {
                if (!isLoadMore) makeViewVisible(false)
                collectionsProductAdapter.isLoadMoreEnabled(false)
            }
            binding.errorView.hideLoading()

        }
    }

    /**
     * Builds the result list and sends the first recommendations request, so the product step
     * already has content when the user reaches it.
     */
    private fun initAdapter() {
        binding.recyclerSearch.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        collectionsProductAdapter = CollectionsProductAdapter(
            binding.recyclerSearch,
            productList,
            object : LoadMoreAdapter.LoadMoreAdapterListener {
                // Stores the page the adapter asks for; fewer than 10 items loaded
                // (totalItemsIndex 9 or below) means the first page was already short, so paging
                // is turned off instead of fetching more.
                override fun onLoadMore(page: Int, totalItemsIndex: Int, view: RecyclerView?) {
                    pageNo = page
                    if (totalItemsIndex > 9) {
                        if (isRecommended) getRecommendedProducts(true) else searchProducts(true)
                    } else collectionsProductAdapter.isLoadMoreEnabled(false)
                }

            })
        // The product adapter gets the strip's own selected list, the one that eventHandle changes
        // through the strip adapter.
        collectionsProductAdapter.selectedList(selectedProductsAdapter?.dataSet!!)
        binding.recyclerSearch.adapter = collectionsProductAdapter
        binding.recyclerSearch.itemAnimator = null
        collectionsProductAdapter.isLoadMoreEnabled(true)
        // Recommendations are loaded first; the list switches to search results only once a
        // debounced search or the search key runs.
        getRecommendedProducts(false)

    }

    fun makeViewVisible(isVisible: Boolean) {

        binding.textSearchFor.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.textProductsFound.visibility = if (isVisible) View.VISIBLE else View.GONE


    }

    /**
     * Treats any status other than ERROR, null included, as usable.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            return false
        }
        return true
    }

    /**
     * Maps every selected product to ProductsData with its id as a string, name, the first image
     * URL or "" when it has no images, and brand name. A cover is added only after an upload has
     * set uploadedImageUrl.
     */
    private fun publishCollection() {
        binding.errorView.showLoading()

        val list = arrayListOf<ProductsData>()
        selectedProductsAdapter?.dataSet!!.forEach {
            val url = if (!it.images.isNullOrEmpty()) "${it.images!![0]?.url}" else ""
            list.add(ProductsData("${it.id}", it.name, url, it.brand?.name))
        }
        if (!uploadedImageUrl.isNullOrEmpty()) createCollectionPojo?.cover =
            Cover(null, uploadedImageUrl)
        createCollectionPojo?.is_private = !binding.buttonToggle.isChecked
        createCollectionPojo?.products = list

        createCollectionPojo?.let {
            // The request goes out only if Next has built createCollectionPojo.
            viewModel?.createCollection(it)?.observe(this@CreateCollectionBottomSheetFragment) {

                enableDisableButton(true)

                // A success needs an objectId before anything happens. With both redirect flags it
                // shows the success dialog, posts the event and dismisses; with only the redirect
                // flag it posts and dismisses; otherwise the success dialog's dismiss callback
                // closes the sheet.
                if (it.status == ResponseStatus.SUCCESS) {
                    val data = it.data
                    data?.objectId?.let { id ->
                        if (isRedirectBack && isShowPublishDialogAndRedirect) {
                            showPublishDialog(id, data.Id)
                            EventBus.getDefault().post(MessageEvent(MessageEvent.CREATE_COLLECTION_FROM_ADD_PRODUCT))
                            dismiss()
                        } else if (isRedirectBack) {
                            EventBus.getDefault().post(MessageEvent(MessageEvent.CREATE_COLLECTION_FROM_ADD_PRODUCT))
                            dismiss()
                        } else showPublishDialog(id, data.Id)
                    }

                } else {
                    // Any non-success status shows the server message; the button was already
                    // enabled again above, so the user can retry.
                    Toast.makeText(mContext, it.message, Toast.LENGTH_SHORT).show()
                }

                binding.errorView.hideLoading()

            }
        }

    }

    /**
     * Two steps: first ask for a signed upload URL together with the public URL, then upload the
     * file to the signed URL. When no signed URL comes back, uploadedImageUrl stays null and the
     * collection is published without a cover.
     */
    private fun uploadImage(imagePath: String) {
        viewModel?.getImageUrl()?.observe(this) { resource ->
            if (resource.status == ResponseStatus.SUCCESS) {
                val data = resource.data
                Log.e("uploaded", "uloada signed")
                // The public URL is kept only once the signed upload succeeds, and
                // publishCollection uses it as the cover.
                uploadedImageUrl = null
                if (!data?.signedUrl.isNullOrEmpty()) {
                    viewModel?.uploadImageUrl(
                        data?.signedUrl!!,
                        imagePath
                    )?.observe(this) {
                        if (it?.status == ResponseStatus.SUCCESS) uploadedImageUrl = data?.url
                    }
                }


            }
        }
    }

    /**
     * Goes straight to the gallery when no permission is needed; otherwise shows the gallery only
     * after onRequestPermissionsResult reports a grant.
     */
    private fun checkPermission() {
        if (checkNeedsPermission()) requestStoragePermission(REQUEST_STORAGE)
        else showGallery()
    }

    /**
     * From Android 11 (API 30) on, no storage permission is asked; below that, it is needed while
     * WRITE_EXTERNAL_STORAGE is not granted.
     */
    private fun checkNeedsPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) false
        else ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requested on the fragment, so the result comes back to this fragment's
     * onRequestPermissionsResult.
     */
    private fun requestStoragePermission(id: Int) {
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            id
        )
    }



    /**
     * Asked when leaving the product step with products selected. Approving clears the selection,
     * search field and headings, reloads recommendations, disables create and returns to the form
     * with its title; denying keeps everything.
     */
    private fun openCancelConfirmationDialog() {
        CollectionPublishDialog.openDiscardConfirmationDialog(mContext,
            iDialogCallback = object : CollectionPublishDialog.IDialogCallback {
                override fun approvalDone(dialog: AlertDialog) {
                    selectedProductsAdapter?.dataSet?.clear()
                    selectedProductsAdapter?.notifyDataSetChanged()
                    binding.editSearch.setText("")
                    binding.textSearchFor.text = ""
                    binding.textProductsFound.text = ""
                    binding.layoutSearch.isSelected = false

                    getRecommendedProducts(false)
                    binding.buttonCreate.isEnabled = false
                    binding.constraintProducts.visibility = View.GONE
                    binding.constraintFillColection.visibility = View.VISIBLE
                    if (isFromWishList) {
                        visibleHeadingSearchWishList(
                            false,
                            resources.getString(R.string.create_collection_wishlist_title)
                        )
                    } else {
                        handleForGeneralCollection(
                            false,
                            resources.getString(R.string.create_collection)
                        )

                    }
                }

                override fun denialDone(dialog: AlertDialog) {

                }

            })

    }

    /**
     * Waits a short while after an edit, then hands the typed text on. An edit made meanwhile
     * cancels the waiting job, so only the newest text gets through.
     */
    private suspend fun searchTextChangedTask(text: CharSequence?, onSearch: (String) -> Unit) {
        // 500 ms is the debounce window for search typing.
        delay(500)
        onSearch(text.toString())
    }

    /**
     * Opened with the fragment, so the picked file comes back to this fragment's onActivityResult.
     */
    private fun showGallery() {
        easyImage.openGallery(this)
    }

    /**
     * Colours the range from one past the start of subtext to its end: for "12/100" with "/100", i
     * is 2 and the span covers 3 to 6, that is "100", while the slash keeps the default colour.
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
     * Only expert reviewers see the cover image section; a null answer counts as not expert.
     */
    private fun showCoverImage() {
        if (checkIfExpertUser() == true) binding.constraintCoverImage.visibility = View.VISIBLE
        else binding.constraintCoverImage.visibility = View.GONE

    }

    /**
     * Reads the stored user JSON and parses it with Gson; an empty stored value gives false, and a
     * missing flag in the JSON gives null.
     */
    private fun checkIfExpertUser(): Boolean? {
        val readFromPreferences =
            BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
        if (!readFromPreferences.isNullOrEmpty()) {
            val userPojo: UserPojoNew? = Gson().fromJson(
                readFromPreferences,
                UserPojoNew::class.java
            )
            return userPojo?.is_expert_reviewer
        }
        return false
    }

    /**
     * With no products selected, back goes straight to the form with its layout restored;
     * otherwise the discard confirmation is shown first.
     */
    private fun handleBack() {
        if (selectedProductsAdapter?.dataSet.isNullOrEmpty()) {
            binding.constraintProducts.visibility = View.GONE
            binding.constraintFillColection.visibility = View.VISIBLE
            if (isFromWishList) {
                visibleHeadingSearchWishList(false, resources.getString(R.string.create_collection_wishlist_title))
            } else {
                handleForGeneralCollection(false, resources.getString(R.string.create_collection))

            }
        } else openCancelConfirmationDialog()
    }

    /**
     * Shows or hides the wishlist subheading, grey view and spacer; the search hint is changed
     * only when showing them.
     */
    private fun visibleHeadingSearchWishList(visible: Boolean, title: String) {
        binding.textTitle.text = title
        binding.viewGrey.visibility = if (visible) View.VISIBLE else View.GONE
        binding.textHeadSubWishlist.visibility = if (visible) View.VISIBLE else View.GONE
        binding.viewSpaceEdit.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) binding.editSearch.hint =
            resources.getString(R.string.search_more_product)


    }

    private fun hideKeyboard() {
        try {
            val imm =
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the search field's window token, which also covers the form fields in the same
            // sheet.
            imm.hideSoftInputFromWindow(binding.editSearch.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Null ids are passed as "". The sheet is closed only through the dialog's dismiss callback,
     * which returns true once it has closed it.
     */
    private fun showPublishDialog(collectionId: String?, newsfeedId: String?) {
        BaseApplication.screenTracker("CollectionSuccessPopup")
        CollectionPublishDialog.openCollectionCreatedDialog(mContext,
            isFromWishList,
            collectionId ?: "",
            newsfeedId ?: "",
            object : CollectionPublishDialog.IDialogCallback {
                override fun approvalDone(dialog: AlertDialog) {

                }

                override fun denialDone(dialog: AlertDialog) {

                }

                override fun dismiss(): Boolean {
                    this@CreateCollectionBottomSheetFragment.dismiss()
                    return true
                }

            })
    }


    /**
     * Only the first picked file is used, and only when its path is non-empty; it goes to the crop
     * sheet, whose result comes back as an IMAGE_CROPPED event.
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
                    if (imageFiles.isNotEmpty() && imageFiles[0].file.toString().isNotEmpty()) {
                        val uri = Uri.fromFile(imageFiles[0].file)
                        val bottomsheet = CropAdjustImageCollectionsBottomsheet()
                        val bundle = Bundle()
                        bundle.putString("path", uri.toString())
                        bottomsheet.arguments = bundle
                        bottomsheet.show(
                            (mContext as AppCompatActivity).supportFragmentManager,
                            "cropAdjustImageCollectionsBottomsheet"
                        )
                    }

                }

                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    error.printStackTrace()
                }

                override fun onCanceled(source: MediaSource) {}
            })
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Denial does nothing; the user can tap upload again to ask again.
        if (requestCode == REQUEST_STORAGE) {
            // The result arrays are empty when the request was interrupted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showGallery()
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Runs a search at once with the current searchText, skipping the debounce, and clears
     * isCancel so its results are shown.
     */
    internal fun handleEditTextListner() {
        binding.errorView.showLoading()
        hideKeyboard()
        isCancel = false
        binding.editSearch.isCursorVisible = false
        searchProducts(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in onCreateView.
        EventBus.getDefault().unregister(this)

    }

    @Subscribe
    fun messageHandle(messageEvent: MessageEvent) {
        val message = messageEvent.data
        when (messageEvent.statustr) {
            MessageEvent.IMAGE_CROPPED -> {
                // Only a String path is accepted. The preview is switched to the cropped image,
                // the path is stored for the edit button, and the upload starts; uploadedImageUrl
                // stays null until it succeeds.
                if (message != null && message is String) {
                    binding.frameImage.visibility = View.GONE
                    binding.imageEdit.visibility = View.VISIBLE
                    binding.imageDelete.visibility = View.VISIBLE
                    binding.buttonUploadImage.text = resources.getString(R.string.change_image)
                    cropppedFilePath = message.toString()
                    ImageUtils.setImageByFilePath(mContext, binding.imageCropped, message.toString())
                    uploadImage(message.toString())

                }
            }
        }
    }

    @Subscribe
    fun eventHandle(event: CartEvent) {
        // "add" and "remove" change the selected strip, and "updateList" refreshes that product's
        // row in the results; other actions change nothing but still run the button and limit
        // checks below.
        if (event.eventId == CartEvent.SELECT_PRODUCT_COLLECTION) {
            if (event.action == "add") {
                event.product?.let {
                    selectedProductsAdapter?.addProduct(it)
                }
            } else if (event.action == "remove") {
                event.product?.let {
                    selectedProductsAdapter?.removeProduct(it)
                }
            } else if (event.action == "updateList") {
                event.product?.let {
                    collectionsProductAdapter.notifyItem(it)
                }
            }
            // Same 3-to-100 rule as checkEnableCondition, checked again after each change to the
            // selection.
            binding.buttonCreate.isEnabled =
                selectedProductsAdapter?.dataSet?.size!! >= 3 && selectedProductsAdapter?.dataSet?.size!! < 101
            // Going over 100, for example at the 101st pick, disables the create button and shows
            // the limit banner for 2 seconds; at 100 or fewer the banner is hidden at once.
            if (selectedProductsAdapter?.dataSet?.size!!>100){
                binding.max100ErrorView.visibility=View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.max100ErrorView.visibility=View.GONE
                },2000)
            }else{
                binding.max100ErrorView.visibility=View.GONE
            }

        }
    }
}
