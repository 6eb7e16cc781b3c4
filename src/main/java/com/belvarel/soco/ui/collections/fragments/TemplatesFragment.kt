/*
 * Renders one of three story templates, chosen by the position argument, and fills its collage
 * slots with product images. Each instance inflates only its own binding; the other two stay null,
 * so the shared ?.apply calls touch one layout. It collects three SharedTemplateViewModel flows:
 * the selected collage paired with a page index, the selected products, and share clicks. A share
 * click draws the visible template into a bitmap, inserts it into MediaStore and sends it with
 * ACTION_SEND to one app package.
 */
package com.belvarel.soco.ui.collections.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belvarel.soco.R
import com.belvarel.soco.databinding.TemplateTypeABinding
import com.belvarel.soco.databinding.TemplateTypeBBinding
import com.belvarel.soco.databinding.TemplateTypeCBinding
import com.belvarel.soco.helper.GlideApp
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.collections.SharedTemplateViewModel
import java.util.Calendar
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * These have the same values as the literal keys that newInstance writes and the lazy fields read.
 */
private const val POSITION = "position"
private const val USER_NAME = "user_name"
private const val COLLECTION_NAME = "collection_name"

class TemplatesFragment : Fragment() {

    /**
     * Exactly one of these is non-null between onCreateView and onDestroyView, chosen by position.
     */
    private var templateBindingTypeA: TemplateTypeABinding? = null
    private var templateBindingTypeB: TemplateTypeBBinding? = null
    private var templateBindingTypeC: TemplateTypeCBinding? = null
    /**
     * Activity-scoped, so this is the same instance that ShareStoryBottomSheet writes to.
     */
    internal val sharedTemplateVM: SharedTemplateViewModel by activityViewModels()
    private val userNamed by lazy { arguments?.getString("user_name") }
    private val collectName by lazy { arguments?.getString("collection_name") }
    /**
     * The collage string last received for this page. It stays null until the first matching
     * emission, so no products are drawn before then.
     */
    internal var selectedCollage: String? = null
    /**
     * Replaced whole on each product emission and never edited here.
     */
    internal var selectedProductList: List<Product> = emptyList()
    /**
     * Defaults to 0 when there are no arguments or no position entry.
     */
    internal val position by lazy { arguments?.getInt("position", 0) ?: 0 }


    /*
    * Function to share the visible template to instagram
    * */
    internal fun cropTemplate() {
        // Every created page collects the same share signal. Fragment.isVisible requires the
        // fragment to be added, not hidden, and its view attached and visible, so only a page
        // meeting those conditions saves.
        if (!isVisible) return
        // A position outside 0 to 2 never reaches here, because onCreateView throws for it.
        when (position) {
            0 -> {
                saveTemplate(templateBindingTypeA?.root)
            }

            1 -> {
                saveTemplate(templateBindingTypeB?.root)
            }

            2 -> {
                saveTemplate(templateBindingTypeC?.root)
            }
        }

    }


    /**
     * insertImage returns a content URI string, or null on failure. Null maps to Uri.EMPTY, which
     * saveTemplate treats as "do not share". The title is IMAGE_TITLE followed by the current
     * Date's toString.
     */
    private fun getImageUri(inImage: Bitmap): Uri {
        val path = MediaStore.Images.Media.insertImage(
            context?.contentResolver,
            inImage,
            IMAGE_TITLE + Calendar.getInstance().time,
            null
        )
        return path?.let { Uri.parse(it) } ?: Uri.EMPTY
    }


    /*
    * Hide all the collage types
    * */
    private fun hideAllCollage() {
        // Template C is never given a six-grid call, whether here, in setSixCollage or in
        // updateProductOnSixCollage.
        templateBindingTypeA?.apply {
            singleCollageLayout.visibility = View.GONE
            doubleCollageLayout.visibility = View.GONE
            tripleCollageLayout.visibility = View.GONE
            fourCollageLayout.visibility = View.GONE
            sixCollageLayout.visibility = View.GONE
        }
        templateBindingTypeB?.apply {
            singleCollageLayout.visibility = View.GONE
            doubleCollageLayout.visibility = View.GONE
            tripleCollageLayout.visibility = View.GONE
            fourCollageLayout.visibility = View.GONE
            sixCollageLayout.visibility = View.GONE
        }
        templateBindingTypeC?.apply {
            singleCollageLayout.visibility = View.GONE
            doubleCollageLayout.visibility = View.GONE
            tripleCollageLayout.visibility = View.GONE
            fourCollageLayout.visibility = View.GONE
        }

    }


    /*
    * Function to observe products that has been selected
    * */
    private fun observeProductSelection() {
        // Runs on the fragment lifecycle rather than the view's, so emissions can arrive while the
        // bindings are null. Every drawing call uses ?., so those emissions draw nothing.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The lists come from ShareStoryBottomSheet's picks, so every pick or unpick
                // redraws the current collage.
                sharedTemplateVM.productSelectedUnselected.collect {
                    selectedProductList = it
                    updateProductOnCollage()
                }
            }
        }
    }


    /*
       * Function to set the selected collage based on user selection
       * */
    private fun observeSelectedCollage() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each emission pairs a collage string with the page index it applies to. Only the
                // page whose position matches redraws; the other pages keep their last collage.
                sharedTemplateVM.selectedCollage.collect {
                    // Check the template number
                    if (it.second == this@TemplatesFragment.position) {
                        // If the user has chosen a collage
                        selectedCollage = it.first
                        setCollageOnTemplates()
                        updateProductOnCollage()
                    }
                }
            }
        }
    }

    /*
       * Function to observe click event of share button
       * */
    @OptIn(FlowPreview::class)
    private fun observeShareClick() {
        // Local to this call, so each onViewCreated starts with a fresh first-click state.
        var isFirstClick = true
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                // The first emission passes with no delay. After that, clicks less than 800 ms
                // apart collapse to the last one, which limits repeated shares.
                sharedTemplateVM.shareButtonClick.debounce {
                    if (isFirstClick) {
                        isFirstClick = false
                        0.milliseconds
                    } else {
                        800.milliseconds
                    }
                }.collect {
                    if (it) {
                        cropTemplate()
                    }
                }
            }
        }
    }


    /**
     * showImage skips null URLs, so every slot is cleared first. Otherwise slots beyond the
     * current picks would keep earlier images; dropping from 3 picks to 2 would leave the third
     * image in the triple grid.
     */
    private fun removeAllSelectedProduct() {
        templateBindingTypeA?.apply {
            singleCollageImage.setImageBitmap(null)
            doubleCollageImageOne.setImageBitmap(null)
            doubleCollageImageTwo.setImageBitmap(null)

            tripleCollageImageOne.setImageBitmap(null)
            tripleCollageImageTwo.setImageBitmap(null)
            tripleCollageImageThree.setImageBitmap(null)

            fourCollageImageOne.setImageBitmap(null)
            fourCollageImageTwo.setImageBitmap(null)
            fourCollageImageThree.setImageBitmap(null)
            fourCollageImageFour.setImageBitmap(null)

            sixCollageImageOne.setImageBitmap(null)
            sixCollageImageTwo.setImageBitmap(null)
            sixCollageImageThree.setImageBitmap(null)
            sixCollageImageFour.setImageBitmap(null)
            sixCollageImageFive.setImageBitmap(null)
            sixCollageImageSix.setImageBitmap(null)
        }
        templateBindingTypeB?.apply {
            singleCollageImage.setImageBitmap(null)
            doubleCollageImageOne.setImageBitmap(null)
            doubleCollageImageTwo.setImageBitmap(null)

            tripleCollageImageOne.setImageBitmap(null)
            tripleCollageImageTwo.setImageBitmap(null)
            tripleCollageImageThree.setImageBitmap(null)

            fourCollageImageOne.setImageBitmap(null)
            fourCollageImageTwo.setImageBitmap(null)
            fourCollageImageThree.setImageBitmap(null)
            fourCollageImageFour.setImageBitmap(null)

            sixCollageImageOne.setImageBitmap(null)
            sixCollageImageTwo.setImageBitmap(null)
            sixCollageImageThree.setImageBitmap(null)
            sixCollageImageFour.setImageBitmap(null)
            sixCollageImageFive.setImageBitmap(null)
            sixCollageImageSix.setImageBitmap(null)
        }
        templateBindingTypeC?.apply {
            singleCollageImage.setImageBitmap(null)
            doubleCollageImageOne.setImageBitmap(null)
            doubleCollageImageTwo.setImageBitmap(null)

            tripleCollageImageOne.setImageBitmap(null)
            tripleCollageImageTwo.setImageBitmap(null)
            tripleCollageImageThree.setImageBitmap(null)

            fourCollageImageOne.setImageBitmap(null)
            fourCollageImageTwo.setImageBitmap(null)
            fourCollageImageThree.setImageBitmap(null)
            fourCollageImageFour.setImageBitmap(null)
        }
    }

    /*
    * Function to save template and share it to instagram
    * */
    private fun saveTemplate(layout: ConstraintLayout?) {
        // The layout must already be measured, because Bitmap.createBitmap rejects a width or
        // height of 0.
        if (layout != null) {
            layout.let {
                // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 template takes 8,294,400
                // bytes.
                val resultBitmap = Bitmap.createBitmap(
                    it.width,
                    it.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(resultBitmap)
                // draw renders the view tree as it is currently shown, including whatever images
                // Glide has loaded so far.
                layout.draw(canvas)

                val bitmapUri = getImageUri(resultBitmap)
                if (bitmapUri != Uri.EMPTY) shareToInstagram(bitmapUri)
            }
        }

    }


    /*
     * Set the collage on template based on user selection
     * */
    internal fun setCollageOnTemplates() {

        // Hiding first leaves only the matching layout visible; a null or unrecognised string
        // leaves none shown. The literals match the collage constants in ShareStoryBottomSheet,
        // where the triple grid is "three_collage".
        hideAllCollage()
        selectedCollage?.let {
            when (it) {
                "single_collage" -> {
                    setSingleCollage()
                }

                "four_collage" -> {
                    setFourCollage()
                }

                "three_collage" -> {
                    setTripleCollage()
                }

                "six_collage" -> {
                    setSixCollage()
                }

                "double_collage" -> {
                    setDoubleCollage()
                }
            }
        }
    }

    /*
    * Show the collection name and username of the user in templates
    * */
    private fun setCollectionNameAndUserName() {
        // Shows the single layout as the default before any collage emission arrives, right after
        // onViewCreated has hidden all of them.
        setSingleCollage()
        templateBindingTypeA?.apply {
            // A null user name leaves the text null; any other name is prefixed with @.
            userName.text = userNamed?.let { "@$it" }
            headerTv.text = collectName
        }
        templateBindingTypeB?.apply {
            userName.text = userNamed?.let { "@$it" }
            headerTv.text = collectName
        }
        templateBindingTypeC?.apply {
            userName.text = userNamed?.let { "@$it" }
            headerTv.text = collectName
        }
    }

    /*
    * If the user has selected double collage then the collage should be double collage
    * */
    private fun setDoubleCollage() {
        // This sets visibility only; the images come from updateProductOnDoubleCollage.
        templateBindingTypeA?.doubleCollageLayout?.visibility = View.VISIBLE
        templateBindingTypeB?.doubleCollageLayout?.visibility = View.VISIBLE
        templateBindingTypeC?.doubleCollageLayout?.visibility = View.VISIBLE
    }

    /*
    * If the user has selected four collage then the collage should be four collage
    * */
    private fun setFourCollage() {
        templateBindingTypeA?.fourCollageLayout?.visibility = View.VISIBLE
        templateBindingTypeB?.fourCollageLayout?.visibility = View.VISIBLE
        templateBindingTypeC?.fourCollageLayout?.visibility = View.VISIBLE
    }

    /*
    * If the user has selected single collage then the collage should be single collage
    * */
    private fun setSingleCollage() {
        templateBindingTypeA?.singleCollageLayout?.visibility = View.VISIBLE
        templateBindingTypeB?.singleCollageLayout?.visibility = View.VISIBLE
        templateBindingTypeC?.singleCollageLayout?.visibility = View.VISIBLE
    }

    /*
    * If the user has selected six collage then the collage should be six collage
    * */
    private fun setSixCollage() {
        // Template C gets no six-grid layout, which matches ShareStoryBottomSheet hiding the six
        // option on that page.
        templateBindingTypeA?.sixCollageLayout?.visibility = View.VISIBLE
        templateBindingTypeB?.sixCollageLayout?.visibility = View.VISIBLE
    }

    /*
    * If the user has selected triple collage then the collage should be triple collage
    * */
    private fun setTripleCollage() {
        templateBindingTypeA?.tripleCollageLayout?.visibility = View.VISIBLE
        templateBindingTypeB?.tripleCollageLayout?.visibility = View.VISIBLE
        templateBindingTypeC?.tripleCollageLayout?.visibility = View.VISIBLE
    }

    private fun shareToInstagram(uri: Uri) {
        // The intent targets a single package and grants that app read access to the MediaStore
        // URI through FLAG_GRANT_READ_URI_PERMISSION.
        val share = Intent(Intent.ACTION_SEND).apply {
            setPackage("com.instagram.android")
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // When that package is not installed, startActivity throws ActivityNotFoundException,
        // which is reported to the user with a short toast.
        try {
            startActivity(share)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            Toast.makeText(
                context,
                getString(R.string.application_not_installed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /*
       * Updates the selected product image on the template
       * */
    internal fun updateProductOnCollage() {
        removeAllSelectedProduct()
        val selectedImageUrlList = arrayListOf<String>()

        // Each product contributes its first image URL, or else product.image. A product with
        // neither is skipped and later ones shift forward: picks [no image, B, C] fill the slots
        // with B and then C.
        selectedProductList.forEach {
            it.images?.getOrNull(0)?.url?.let { url ->
                selectedImageUrlList.add(url)
            } ?: kotlin.run {
                // return@run exits only the run block, so a product without any URL adds nothing.
                selectedImageUrlList.add(it.image ?: return@run)
            }
        }


        // A null collage draws nothing, which leaves every slot cleared.
        selectedCollage?.let {
            when (it) {
                "six_collage" -> updateProductOnSixCollage(selectedImageUrlList)
                "single_collage" -> updateProductOnSingleCollage(selectedImageUrlList)
                "double_collage" -> updateProductOnDoubleCollage(selectedImageUrlList)
                "three_collage" -> updateProductOnTripleCollage(selectedImageUrlList)
                "four_collage" -> updateProductOnFourCollage(selectedImageUrlList)
            }
        }
    }

    /**
     * Slots are filled by index. A missing index passes null, which showImage ignores, so that
     * slot stays cleared.
     */
    private fun updateProductOnDoubleCollage(urlList: List<String>) {
        templateBindingTypeA?.apply {
            showImage(doubleCollageImageOne, urlList.getOrNull(0))
            showImage(doubleCollageImageTwo, urlList.getOrNull(1))
        }

        templateBindingTypeB?.apply {
            showImage(doubleCollageImageOne, urlList.getOrNull(0))
            showImage(doubleCollageImageTwo, urlList.getOrNull(1))
        }

        templateBindingTypeC?.apply {
            showImage(doubleCollageImageOne, urlList.getOrNull(0))
            showImage(doubleCollageImageTwo, urlList.getOrNull(1))
        }
    }

    private fun updateProductOnFourCollage(urlList: List<String>) {
        templateBindingTypeA?.apply {
            showImage(fourCollageImageOne, urlList.getOrNull(0))
            showImage(fourCollageImageTwo, urlList.getOrNull(1))
            showImage(fourCollageImageThree, urlList.getOrNull(2))
            showImage(fourCollageImageFour, urlList.getOrNull(3))
        }
        templateBindingTypeB?.apply {
            showImage(fourCollageImageOne, urlList.getOrNull(0))
            showImage(fourCollageImageTwo, urlList.getOrNull(1))
            showImage(fourCollageImageThree, urlList.getOrNull(2))
            showImage(fourCollageImageFour, urlList.getOrNull(3))
        }

        templateBindingTypeC?.apply {
            showImage(fourCollageImageOne, urlList.getOrNull(0))
            showImage(fourCollageImageTwo, urlList.getOrNull(1))
            showImage(fourCollageImageThree, urlList.getOrNull(2))
            showImage(fourCollageImageFour, urlList.getOrNull(3))
        }
    }

    private fun updateProductOnSingleCollage(urlList: List<String>) {
        templateBindingTypeA?.apply {
            showImage(singleCollageImage, urlList.getOrNull(0))
        }

        templateBindingTypeB?.apply {
            showImage(singleCollageImage, urlList.getOrNull(0))
        }

        templateBindingTypeC?.apply {
            showImage(singleCollageImage, urlList.getOrNull(0))
        }
    }

    private fun updateProductOnSixCollage(urlList: List<String>) {
        templateBindingTypeA?.apply {
            showImage(sixCollageImageOne, urlList.getOrNull(0))
            showImage(sixCollageImageTwo, urlList.getOrNull(1))
            showImage(sixCollageImageThree, urlList.getOrNull(2))
            showImage(sixCollageImageFour, urlList.getOrNull(3))
            showImage(sixCollageImageFive, urlList.getOrNull(4))
            // The sixth slot is written only when exactly six URLs are present.
            if (urlList.size == 6) {
                showImage(sixCollageImageSix, urlList.getOrNull(5))
            }
        }

        templateBindingTypeB?.apply {
            showImage(sixCollageImageOne, urlList.getOrNull(0))
            showImage(sixCollageImageTwo, urlList.getOrNull(1))
            showImage(sixCollageImageThree, urlList.getOrNull(2))
            showImage(sixCollageImageFour, urlList.getOrNull(3))
            showImage(sixCollageImageFive, urlList.getOrNull(4))
            if (urlList.size == 6) {
                showImage(sixCollageImageSix, urlList.getOrNull(5))
            }
        }
    }

    private fun updateProductOnTripleCollage(urlList: List<String>) {
        templateBindingTypeA?.apply {
            showImage(tripleCollageImageOne, urlList.getOrNull(0))
            showImage(tripleCollageImageTwo, urlList.getOrNull(1))
            showImage(tripleCollageImageThree, urlList.getOrNull(2))
        }

        templateBindingTypeB?.apply {
            showImage(tripleCollageImageOne, urlList.getOrNull(0))
            showImage(tripleCollageImageTwo, urlList.getOrNull(1))
            showImage(tripleCollageImageThree, urlList.getOrNull(2))
        }

        templateBindingTypeC?.apply {
            showImage(tripleCollageImageOne, urlList.getOrNull(0))
            showImage(tripleCollageImageTwo, urlList.getOrNull(1))
            showImage(tripleCollageImageThree, urlList.getOrNull(2))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only the binding for this page's position. Any other position throws, and
        // TemplatesFragmentAdapter only creates positions 0 to 2.
        return when (position) {
            0 -> {
                templateBindingTypeA = TemplateTypeABinding.inflate(inflater, container, false)
                return templateBindingTypeA?.root
            }

            1 -> {
                templateBindingTypeB = TemplateTypeBBinding.inflate(inflater, container, false)
                return templateBindingTypeB?.root
            }

            2 -> {
                templateBindingTypeC = TemplateTypeCBinding.inflate(inflater, container, false)
                return templateBindingTypeC?.root
            }

            else -> {
                throw IllegalStateException("Templates not available")
            }
        }


    }

    /**
     * Bindings are cleared so that collectors still active on the fragment lifecycle see null and
     * skip drawing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        templateBindingTypeA = null
        templateBindingTypeB = null
        templateBindingTypeC = null
    }

    /**
     * hideAllCollage runs before setCollectionNameAndUserName, which then shows the single layout,
     * so every new view starts on the single grid. The observers start only after the view is
     * ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideAllCollage()
        setCollectionNameAndUserName()
        observeSelectedCollage()
        observeProductSelection()
        observeShareClick()
    }


    /*
    * General function to set image to Image-View
    * */
    fun showImage(imageView: ImageView, url: String?) {
        // A null URL returns without touching the view, which is why removeAllSelectedProduct
        // clears the slots beforehand.
        url?.let {
            try {
                // grey_2 shows while loading, on error and for a null model. RGB_565 uses 2 bytes
                // per pixel instead of 4, and DiskCacheStrategy.ALL caches both the source and the
                // transformed data.
                GlideApp.with(imageView.context).load(url).fallback(R.color.grey_2).error(R.color.grey_2)
                    .placeholder(R.color.grey_2).apply(
                        RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    ).into(imageView)
            } catch (ex: java.lang.Exception) {
                // Any exception while starting the load clears the view's Glide request.
                GlideApp.with(imageView.context).clear(imageView)
            }
        }

    }

    companion object {
        private const val IMAGE_TITLE = "Brightshop Instagram"
        /**
         * These keys must stay equal to the ones the lazy fields read: position, user_name and
         * collection_name.
         */
        @JvmStatic
        fun newInstance(
            position: Int,
            userName: String?,
            collectionName: String?
        ): TemplatesFragment {
            val args = Bundle()
            args.putInt("position", position)
            args.putString("user_name", userName)
            args.putString("collection_name", collectionName)
            val fragment = TemplatesFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
