/*
 * Runs a two-stage share flow in a bottom sheet: the user first pages through three template
 * previews and picks one, then picks a collage grid and products from the collection to fill it.
 * Every collage or product change goes to the activity-scoped SharedTemplateViewModel, which the
 * TemplatesFragment pages observe in order to redraw. The share button only signals that view
 * model. A null selectedTemplate marks the template stage, and sharing is enabled only when the
 * picks fill the current grid.
 */
package com.belvarel.soco.ui.collections.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.databinding.AdapterShareProductBinding
import com.belvarel.soco.databinding.FragmentShareStoryBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.collections.SharedTemplateViewModel
import com.belvarel.soco.ui.collections.adpter.TemplatesFragmentAdapter

/**
 * Top-level keys with the same string values as the companion's private constants, so a bundle
 * reads the same whichever set wrote it.
 */
const val COLLECTION_TITLE = "collection_title"
const val COLLECTION_USER = "collection_user"
const val COLLECTION_PRODUCT = "collection_products"

class ShareStoryBottomSheet : BottomSheetDialogFragment() {
    private var _binding: FragmentShareStoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; once _binding is cleared, access throws.
     */
    private val binding get() = _binding!!

    private var mBehavior: BottomSheetBehavior<*>? = null

    private val sharedTemplateVM: SharedTemplateViewModel by activityViewModels()
    /**
     * Holds one of the companion's collage strings; getCurrentGridCount maps it to a slot count.
     */
    private var selectedCollage = SINGLE_COLLAGE

    // product data
    private val collectionProducts by lazy {
        // Read once, on first access, from the arguments that newInstance put; null when no list
        // was passed.
        arguments?.getParcelableArrayList<Product>(COLLECTION_PRODUCTS)
    }
    private val collectionTitle by lazy {
        arguments?.getString(COLLECTION_TITLE)
    }
    private val collectionUser by lazy {
        arguments?.getString(COLLECTION_USER)
    }

    /**
     * Index of the chosen template page, or null while the template stage is showing;
     * onViewCreated resets it to null through onChangeTemplateButtonClick.
     */
    private var selectedTemplate: Int? = 0

    companion object {
        fun newInstance(
            list: ArrayList<Product>?,
            collectionTitle: String?,
            collectionUserName: String?
        ): ShareStoryBottomSheet {
            val fragment = ShareStoryBottomSheet()
            val bundle = Bundle()
            bundle.putParcelableArrayList(COLLECTION_PRODUCTS, list)
            bundle.putString(COLLECTION_TITLE, collectionTitle)
            bundle.putString(COLLECTION_USER, collectionUserName)
            fragment.arguments = bundle
            return fragment
        }

        private const val COLLECTION_PRODUCTS = "collection_products"
        private const val COLLECTION_TITLE = "collection_title"
        private const val COLLECTION_USER = "collection_user"

        // collage types
        const val SINGLE_COLLAGE = "single_collage"
        const val DOUBLE_COLLAGE = "double_collage"
        const val TRIPLE_COLLAGE = "three_collage"
        const val FOUR_COLLAGE = "four_collage"
        const val SIX_COLLAGE = "six_collage"


        /**
         * These template indexes match both the ViewPager2 page positions and the
         * TemplatesFragment positions.
         */
        const val TEMPLATE_TYPE_A = 0
        const val TEMPLATE_TYPE_B = 1
        const val TEMPLATE_TYPE_C = 2
    }

    /**
     * Runs action only if the target grid has at least as many slots as products already picked.
     * With 3 picked, tapping the double grid (2) is ignored and the four grid (4) goes through.
     */
    private fun canCollageUpdated(clickedCollageGridCount: Int, action: () -> Unit) {
        if (clickedCollageGridCount >= selectedProductList.size)
            action()
    }

    private var productAdapter: ShareProductAdapter? = null
    /**
     * Fixed at first use from the arguments; 0 when no list was given.
     */
    private val productCount by lazy {
        collectionProducts?.size ?: 0
    }

    /**
     * After the first product tap, this refers to the same list object that ShareProductAdapter
     * mutates, because onClick passes the adapter's own list.
     */
    private var selectedProductList: List<Product> = emptyList()

    /**
     * Share is enabled only when the pick count is nonzero and reaches the grid size. A four grid
     * with 3 picked stays disabled; with 4 picked it is enabled.
     */
    private fun compareSelectedProduct() {
        if (selectedProductList.isEmpty()) {
            enableDisableShareBtn(false)
        } else if (getCurrentGridCount() <= selectedProductList.size) {
            enableDisableShareBtn(true)
        } else {
            enableDisableShareBtn(false)
        }
        binding.chooseMaxProductTv.text =
            resources.getString(R.string.choose_max_products, getCurrentGridCount())
    }

    /**
     * The disabled state is also shown by dropping alpha to 0.5.
     */
    private fun enableDisableShareBtn(isEnable: Boolean) {
        binding.shareBtn.isEnabled = isEnable
        binding.shareBtn.isClickable = isEnable
        binding.shareBtn.alpha = if (isEnable) 1f else 0.5f
    }

    /**
     * Any string outside the five constants falls back to 1 slot.
     */
    private fun getCurrentGridCount(): Int {
        return when (selectedCollage) {
            SINGLE_COLLAGE -> 1
            DOUBLE_COLLAGE -> 2
            TRIPLE_COLLAGE -> 3
            FOUR_COLLAGE -> 4
            SIX_COLLAGE -> 6
            else -> 1
        }
    }


    /**
     * Hides all five collage frames so that callers can then show exactly one.
     */
    private fun hideAllSelectionCollageFrame() {
        binding.singleCollageFrame.isVisible = false
        binding.doubleCollageFrame.isVisible = false
        binding.tripleCollageFrame.isVisible = false
        binding.fourCollageFrame.isVisible = false
        binding.sixCollageFrame.isVisible = false
    }

    /**
     * Returns to the template stage: the collage controls hide and the scroll resets to the top.
     * Setting selectedTemplate to null makes the arrow cards page the ViewPager2 instead of
     * stepping through collages. The pager is rebuilt and the single grid is reselected, which
     * also pushes the single collage to the view model.
     */
    private fun onChangeTemplateButtonClick() {
        binding.bottomCard.isVisible = false
        binding.collageSelectionGroup.isVisible = false
        binding.templateSelectionGroup.isVisible = true
        binding.nestedScrollView.scrollTo(0, 0)

        selectedTemplate = null
        setUpTemplateViewPager()
        selectSingleCollage()
    }

    /**
     * Arrow handling in the collage stage, keyed on which frame is visible. Right steps up one
     * grid size: single, double, triple, then four only if the collection has more than 3
     * products, then six only if it has more than 5 and the template is not C. Left steps down
     * only while the picks still fit the smaller grid; for example, triple goes to double only
     * with fewer than 3 picked.
     */
    private fun selectCollage(isRightClicked: Boolean) {
        when {
            binding.singleCollageFrame.isVisible -> {
                when {
                    isRightClicked -> {
                        binding.singleCollageFrame.isVisible = false
                        binding.doubleCollageFrame.isVisible = true
                        updateCollage(DOUBLE_COLLAGE)
                    }
                }
            }
            binding.doubleCollageFrame.isVisible -> {
                when {
                    isRightClicked -> {
                        binding.tripleCollageFrame.isVisible = true
                        binding.doubleCollageFrame.isVisible = false
                        updateCollage(TRIPLE_COLLAGE)
                    }
                    selectedProductList.size < 2 -> {
                        binding.singleCollageFrame.isVisible = true
                        binding.doubleCollageFrame.isVisible = false
                        updateCollage(SINGLE_COLLAGE)
                    }
                }
            }
            binding.tripleCollageFrame.isVisible -> {
                when {
                    isRightClicked -> {
                        if (productCount > 3) {
                            binding.tripleCollageFrame.isVisible = false
                            binding.fourCollageFrame.isVisible = true
                            updateCollage(FOUR_COLLAGE)
                        }
                    }
                    selectedProductList.size < 3 -> {
                        binding.tripleCollageFrame.isVisible = false
                        binding.doubleCollageFrame.isVisible = true
                        updateCollage(DOUBLE_COLLAGE)
                    }
                }
            }
            binding.fourCollageFrame.isVisible -> {
                when {
                    isRightClicked -> {
                        // Template C offers no six grid, which matches the six button being hidden
                        // on that page.
                        if (selectedTemplate == TEMPLATE_TYPE_C) {
                            return
                        }
                        if (productCount > 5) {
                            binding.fourCollageFrame.isVisible = false
                            binding.sixCollageFrame.isVisible = true
                            updateCollage(SIX_COLLAGE)
                        }
                    }
                    selectedProductList.size < 4 -> {
                        binding.fourCollageFrame.isVisible = false
                        binding.tripleCollageFrame.isVisible = true
                        updateCollage(TRIPLE_COLLAGE)
                    }
                }
            }
            binding.sixCollage.isVisible -> {
                when {
                    isRightClicked -> return
                    selectedProductList.size < 5 -> {
                        binding.sixCollageFrame.isVisible = false
                        binding.fourCollageFrame.isVisible = true
                        updateCollage(FOUR_COLLAGE)
                    }
                }
            }
        }
    }

    private fun selectSingleCollage() {
        hideAllSelectionCollageFrame()
        binding.singleCollageFrame.isVisible = true
        updateCollage(SINGLE_COLLAGE)
    }

    /**
     * Configures the BottomSheetBehavior of the sheet's parent view; the maximum height is the
     * full screen height in pixels minus Utils.dp2px(40f).
     */
    private fun setBottomSheetHeight(view: View) {
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        (mBehavior as BottomSheetBehavior<*>).expandedOffset = 3
        (mBehavior as BottomSheetBehavior<*>).peekHeight = 10000
        (mBehavior as BottomSheetBehavior<*>).maxHeight =
            Resources.getSystem().displayMetrics.heightPixels - Utils.dp2px(40f)
    }

    /**
     * Each arrow either steps collages or pages the template preview, depending on whether a
     * template has been chosen. Swiping on the pager is turned off, so the arrows are the way to
     * page it.
     */
    private fun setClickListener() {
        binding.closeIv.setOnClickListener {
            showCancelDialog()
        }
        binding.leftArrowCard.setOnClickListener {
            if (selectedTemplate != null) {
                selectCollage(false)
            } else {
                // ViewPager2 clamps setCurrentItem to the valid range, so pressing left on page 0
                // stays on page 0.
                binding.templateViewpager.setCurrentItem(
                    binding.templateViewpager.currentItem - 1,
                    true
                )
            }
        }
        binding.rightArrowCard.setOnClickListener {
            if (selectedTemplate != null) {
                selectCollage(true)
            } else {
                binding.templateViewpager.setCurrentItem(
                    binding.templateViewpager.currentItem + 1,
                    true
                )
            }
        }
        // Enters the collage stage for the page on screen. The picks are cleared and a new product
        // adapter replaces the old one, so no product starts selected. Then the single grid is
        // chosen and share starts disabled.
        binding.chooseThisBtn.setOnClickListener {
            binding.bottomCard.isVisible = true
            binding.templateSelectionGroup.isVisible = false
            binding.collageSelectionGroup.isVisible = true
            selectedTemplate = binding.templateViewpager.currentItem
            selectedProductList = emptyList()
            setProductRecycler()
            selectSingleCollage()
            enableDisableShareBtn(false)
        }
        binding.changeTemplateTv.setOnClickListener {
            onChangeTemplateButtonClick()
        }
        // Only signals the view model; TemplatesFragment collects that signal and renders and
        // shares the visible template.
        binding.shareBtn.setOnClickListener {
            sharedTemplateVM.onShareButtonClick()
        }
    }

    /**
     * Direct collage buttons, each gated by canCollageUpdated on its slot count, so a grid smaller
     * than the current picks cannot be chosen.
     */
    private fun setCollageClickListener() {
        binding.singleCollage.setOnClickListener {
            val clickedCollageGridCount = 1
            canCollageUpdated(clickedCollageGridCount) {
                selectSingleCollage()
            }
        }

        binding.doubleCollage.setOnClickListener {
            val clickedCollageGridCount = 2
            canCollageUpdated(clickedCollageGridCount) {
                hideAllSelectionCollageFrame()
                binding.doubleCollageFrame.isVisible = true
                updateCollage(DOUBLE_COLLAGE)
            }
        }

        binding.tripleCollage.setOnClickListener {
            val clickedCollageGridCount = 3
            canCollageUpdated(clickedCollageGridCount) {
                hideAllSelectionCollageFrame()
                binding.tripleCollageFrame.isVisible = true
                updateCollage(TRIPLE_COLLAGE)
            }
        }
        binding.fourCollage.setOnClickListener {
            val clickedCollageGridCount = 4
            canCollageUpdated(clickedCollageGridCount) {
                hideAllSelectionCollageFrame()
                binding.fourCollageFrame.isVisible = true
                updateCollage(FOUR_COLLAGE)
            }
        }
        binding.sixCollage.setOnClickListener {
            val clickedCollageGridCount = 6
            canCollageUpdated(clickedCollageGridCount) {
                hideAllSelectionCollageFrame()
                binding.sixCollageFrame.isVisible = true
                updateCollage(SIX_COLLAGE)
            }
        }
    }


    /**
     * The callback runs on every pick or unpick: it stores the adapter's list, refreshes the share
     * state and pushes the picks to the view model.
     */
    private fun setProductRecycler() {
        productAdapter = collectionProducts?.let {
            ShareProductAdapter(it) {
                selectedProductList = it
                compareSelectedProduct()
                setProductOnTemplatesAsCollage()
            }
        }
        binding.productRecycler.adapter = productAdapter
        // The decoration is added only once because this method runs again, with the same
        // RecyclerView, on each template choice.
        if (binding.productRecycler.itemDecorationCount == 0) {
            binding.productRecycler.addItemDecoration(
                RecyclerViewMargin(
                    resources.getDimensionPixelSize(
                        R.dimen.size_8dp
                    )
                )
            )
        }
    }

    private fun setProductOnTemplatesAsCollage() {
        sharedTemplateVM.updateProductOnCollage(selectedProductList)
    }

    /**
     * Creates a fresh TemplatesFragmentAdapter for the activity on each call and links the
     * indicator tab to the pager.
     */
    private fun setUpTemplateViewPager() {
        binding.templateViewpager.isUserInputEnabled = false
        binding.templateViewpager.adapter =
            TemplatesFragmentAdapter(requireActivity(), collectionUser, collectionTitle)
        binding.indicatorTab.setViewPager(binding.templateViewpager)
        binding.templateViewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // TemplatesFragment shows no six layout for template C, so the six-grid button is
                // hidden on that page.
                if (position == TEMPLATE_TYPE_C) {
                    binding.sixCollage.isVisible = false
                } else {
                    binding.sixCollage.isVisible = true
                }
            }
        })
    }

    /**
     * Dims to 0.5 alpha and disables the grid buttons larger than the product count; for example,
     * 3 products leave single, double and triple usable. A count of 0, or of 6 or more, leaves
     * every button as the layout defines it.
     */
    private fun setViews() {
        when (productCount) {
            1 -> {
                binding.doubleCollage.alpha = 0.5f
                binding.tripleCollage.alpha = 0.5f
                binding.fourCollage.alpha = 0.5f
                binding.sixCollage.alpha = 0.5f
                binding.doubleCollage.isEnabled = false
                binding.tripleCollage.isEnabled = false
                binding.fourCollage.isEnabled = false
                binding.sixCollage.isEnabled = false
            }
            2 -> {
                binding.singleCollage.alpha = 1f
                binding.doubleCollage.alpha = 1f
                binding.tripleCollage.alpha = 0.5f
                binding.fourCollage.alpha = 0.5f
                binding.sixCollage.alpha = 0.5f
                binding.singleCollage.isEnabled = true
                binding.doubleCollage.isEnabled = true
                binding.tripleCollage.isEnabled = false
                binding.fourCollage.isEnabled = false
                binding.sixCollage.isEnabled = false
            }
            3 -> {
                binding.fourCollage.alpha = 0.5f
                binding.sixCollage.alpha = 0.5f
                binding.fourCollage.isEnabled = false
                binding.sixCollage.isEnabled = false
            }
            4 -> {
                binding.sixCollage.alpha = 0.5f
                binding.sixCollage.isEnabled = false
            }
            5 -> {
                binding.sixCollage.alpha = 0.5f
                binding.sixCollage.isEnabled = false
            }
            else -> {
            }
        }
    }

    /**
     * In the template stage the sheet closes at once; in the collage stage, CancelShareStoryDialog
     * is shown in childFragmentManager instead.
     */
    private fun showCancelDialog() {
        if (binding.templateSelectionGroup.isVisible) {
            dismiss()
        } else {
            CancelShareStoryDialog.newInstance()
                .show(childFragmentManager, CancelShareStoryDialog::class.java.name)
        }
    }

    /**
     * Every collage change flows through here. It records the type and refreshes the share state
     * and the hint. It then sends the type paired with the current page index, so only the
     * matching TemplatesFragment reacts.
     */
    private fun updateCollage(value: String) {
        selectedCollage = value
        compareSelectedProduct()
        sharedTemplateVM.updateSelectedCollage(selectedCollage, binding.templateViewpager.currentItem)
    }

    /**
     * Product grid for the collage stage. Its own selectedProductList is the source of truth for
     * picks, and inside this class it shadows the sheet's field of the same name.
     */
    inner class ShareProductAdapter(
        private val productList: ArrayList<Product>,
        private val onClick: (List<Product>) -> Unit
    ) : RecyclerView.Adapter<ShareProductAdapter.ViewHolder>() {
        private val selectedProductList = ArrayList<Product>()

        inner class ViewHolder(val binding: AdapterShareProductBinding) :
            RecyclerView.ViewHolder(binding.root) {

            private fun canAddToList(action: () -> Unit) {
                when {
                    // Both branches allow a pick only while the current grid has a free slot; a
                    // triple grid with 3 picked ignores the tap. Unpicking is never gated.
                    selectedTemplate == TEMPLATE_TYPE_C && getCurrentGridCount() > selectedProductList.size -> {
                        action()
                    }
                    getCurrentGridCount() > selectedProductList.size -> {
                        action()
                    }
                }
            }

            fun bind(product: Product) {
                val imageUrl = product.images?.getOrNull(0)?.url ?: product.image
                ImageUtils.showImage(binding.productImageIv, imageUrl)
                // The check icon is derived from the picked list on each bind, so recycled rows
                // show the right state.
                binding.selectIconIv.isVisible = selectedProductList.contains(product)
                binding.root.setOnClickListener {
                    when {
                        binding.selectIconIv.isVisible -> {
                            setProductUnselected(product)
                        }
                        else -> {
                            setProductSelected(product)
                        }
                    }
                }
            }

            private fun setProductSelected(product: Product) {
                canAddToList {
                    selectedProductList.add(product)
                    binding.selectIconIv.isVisible = true
                    onClick(selectedProductList)
                }
            }

            private fun setProductUnselected(product: Product) {
                selectedProductList.remove(product)
                binding.selectIconIv.isVisible = false
                onClick(selectedProductList)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = AdapterShareProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = productList[position]
            holder.bind(data)
        }

        override fun getItemCount(): Int {
            return productList.size
        }
    }

    /**
     * Cancelling the dialog also dismisses the fragment.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        // Back key release asks for confirmation instead of closing directly
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                when (event.action) {
                    KeyEvent.ACTION_UP -> {
                        showCancelDialog()
                        true
                    }
                    else -> {
                        false
                    }
                }
            } else {
                false
            }
        }
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentShareStoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clearing _binding here makes any later binding access fail at once instead of touching a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * onChangeTemplateButtonClick runs after the listeners are set, so the sheet opens in the
     * template stage with the single collage already sent to the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        setBottomSheetHeight(view)
        setUpTemplateViewPager()
        setClickListener()
        setCollageClickListener()
        onChangeTemplateButtonClick()
    }
}
