/*
 * Collects the remaining settings for an article whose title, content and summary arrive in the
 * launch intent: a subcategory, tags and a cover image. It then submits the article as new or as
 * an edit. onCreate reads the extras, builds the toolbar and its shared confirmation dialog, and
 * wires the tag search and the two category spinners. It then loads the category map from the view
 * model, which fills the spinners. A picked image goes through the cropper and then uploadImage,
 * whose result supplies the image id and url that validation and goArticlePublish depend on. Tag
 * chips and tagsID stay in step, and the chosen subcategory's term_id is sent as the article's
 * single category to postArticle or editArticle.
 */
package com.belvarel.soco.ui.article.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvarel.soco.R
import com.belvarel.soco.activity.AddArticleActivityData
import com.belvarel.soco.adapter.StringAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ArticleSettingActivityBinding
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.UtilsEventBus
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.AddArticlePojo
import com.belvarel.soco.model.ArticleImageUploadResponse
import com.belvarel.soco.model.ArticlePojo
import com.belvarel.soco.model.CategoriesNewArticlePojo
import com.belvarel.soco.model.CategoriesSubcategoryArticlePojo
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.pojo.TagPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.article.viewmodel.ArticleViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.DialogConfirmationNew
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.SpinnerBrandon
import com.belvarel.soco.view.TextViewRadiusNew
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import org.greenrobot.eventbus.EventBus
import com.belvarel.soco.utils.StringUtils

class ArticleSettingActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Term ids of the tags now shown as chips, in the order they were added. getTagsRequest joins
     * them for the request, and removing a chip removes the first matching entry.
     */
    private val tagsID = ArrayList<String>()
    private lateinit var binding: ArticleSettingActivityBinding
    private var loading: ShowLoadingCustom? = null
    internal var mPopupTag: PopupWindow? = null
    /**
     * Fixed view ids given to each spinner's input layout and edit text so onClick can tell which
     * spinner was tapped. 101 and 102 belong to the category spinner, 201 and 202 to the
     * subcategory spinner.
     */
    private val categoryInputLayoutSpinerId = 101
    private val categoryEditTextSpinnerId = 102
    private val subCategoryInputLayoutSpinerId = 201
    private val subCategoryEditTextSpinnerId = 202

    /**
     * One dialog shared by the initial setup, the submit flow and the back flow. Each flow
     * overwrites its texts and click handler before showing it, so the last flow to configure it
     * decides what yes and no do.
     */
    private var dialogConfirmation: DialogConfirmationNew? = null

    private var spinnerCategory: SpinnerBrandon<String>? = null

    private var spinnerSubCategory: SpinnerBrandon<CategoriesSubcategoryArticlePojo>? = null

    private var categoriesNewPojo: CategoriesNewArticlePojo? = null
    /**
     * Subcategory picked by the user or matched from the edited article. Validation refuses to
     * submit while it is null, and its term_id is sent as article_categories.
     */
    private var selectedCategoriesSubcategoryPojo: CategoriesSubcategoryArticlePojo? = null

    private var articleTitle: String? = null
    private var articleContent: String? = null
    private var articleSummary: String? = null
    /**
     * Cover image url, set after a successful upload or from the edited article. Validation needs
     * it to be non-blank.
     */
    private var articleImageUrl1: String? = null
    /**
     * Set only by a successful upload; this is the value sent as article_image.
     */
    private var articleImageId: String? = null

    internal var bundle: Bundle? = null

    private lateinit var viewModel: ArticleViewModel

    private var articleAddFlowType: Utils.AddEditFlow? = null
    private var articlePojoToEdit: ArticlePojo? = null

    private var typingDelay: TypingDelay? = null
    private var typingDelayTag: TypingDelay? = null
    /**
     * Latest non-empty text typed in the tag field, read by the delayed tag search once typing
     * pauses.
     */
    private var keywordTag = ""
    internal lateinit var ctx: Context

    /**
     * Records the tag's term id and adds a removable chip whose view id is that term id. Tapping
     * the chip removes the view and the first tagsID entry equal to its id. Adding the same tag
     * twice leaves two chips and two entries, and each tap removes one of each. Finally the tag
     * input is cleared and the keyboard hidden.
     */
    internal fun addTag(data: TagPojo) {
        tagsID.add("" + data.termID)
        Utils.log("mPopupTag.dismiss()")

        val textViewRadius = TextViewRadiusNew(this)
        textViewRadius.setId(data.termID!!)

        textViewRadius.setOnClick(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                Utils.log("yoooow")
                binding.linearAddTag.removeView(textViewRadius)
                for (i in 0 until tagsID.size) {
                    if (textViewRadius.id.toString() == tagsID[i]) {
                        tagsID.removeAt(i)
                        break
                    }
                }
            }
        })

        textViewRadius.setText(data.name + "  x")
        binding.linearAddTag.addView(textViewRadius)
        KeyboardUtils.hideSoftInput(this)
        binding.edTagging.setText("")
    }

    /**
     * Shows a success snackbar and posts the article-added event. The screen closes 2000 ms later,
     * so the snackbar stays visible until then.
     */
    private fun getAddArticleSuccess() {
        BaseApplication.eventTracker("Add Article", "Add Article Submit Succeed")
        Utils.log("createArticle")
        SnackBarUtils.onSuccess(binding.root, "Terima kasih telah menulis artikel")
        UtilsEventBus.triggerArticleAddedEvent()

        Utils.makeHandler(2000, Runnable {
            finish()
        })
    }

    /**
     * Loads the category map. The loading indicator shown here is hidden on every emission,
     * whatever its status.
     */
    private fun getAllArticleList() {
        loading!!.show()

        viewModel.getArticleList().observe(
            this,
            Observer<Resource<Any>> { dataBean ->

                if ((dataBean.data as CategoriesNewArticlePojo?)?.data != null
                    && dataBean.data.data!!.size > 0) {
                    // Only a SUCCESS carrying a non-empty map fills the spinners. An ERROR shows
                    // its message in the error view whether or not data came with it. A SUCCESS
                    // with an empty or null map leaves the spinners empty.
                    if (dataBean.status === ResponseStatus.SUCCESS) {
                        categoriesNewPojo = dataBean.data
                        populateCategory()
                    } else if (dataBean.status === ResponseStatus.ERROR) {
                        showError(dataBean.message)
                    }
                } else if (dataBean.status === ResponseStatus.ERROR) {
                    showError(dataBean.message)
                }
                loading!!.hide()

            }
        )
    }

    /**
     * Keeps the uploaded image id and url. A response without a data block sets both to null,
     * after which validation rejects the image.
     */
    private fun getImageUploadSuccess(response: ArticleImageUploadResponse) {

        try {
            articleImageId = response.data?.id

            setArticleImageUrl(response.data?.url)

        } catch (e: Exception) {
        }

    }

    /**
     * Joins tagsID with commas by prefixing each id with a comma and then dropping the first
     * comma. Ids "5" and "9" give ",5,9" and then "5,9"; a single tag "5" gives "5"; no tags gives
     * an empty string.
     */
    private fun getTagsRequest(): String {
        val stringBuilder = StringBuilder()
        for (i in 0 until tagsID.size) {
            stringBuilder.append(",").append(tagsID[i])

        }
        if (stringBuilder.toString().startsWith(",")) {
            var s = stringBuilder.toString()
            s = s.replaceFirst(",".toRegex(), "")
            // Also strips leading and trailing characters at or below a space.
            s = s.trim { it <= ' ' }
            stringBuilder.replace(0, stringBuilder.length, s)
        }
        return stringBuilder.toString()
    }

    /**
     * Sends the article with the given status, "pending" from the dialog's submit button or
     * "draft" from its save-draft button, but only when validation passes. Title, content and
     * summary come from the launch extras, and community_content is always "1".
     */
    internal fun goArticlePublish(status: String) {
        if (validation()) {
            val addArticlePojo = AddArticlePojo()
            addArticlePojo.article_title = articleTitle
            addArticlePojo.article_content = articleContent
            addArticlePojo.article_excerpt = articleSummary
            addArticlePojo.article_status = status
            if (selectedCategoriesSubcategoryPojo != null) {
                addArticlePojo.article_categories = selectedCategoriesSubcategoryPojo!!.term_id
            }
            addArticlePojo.article_tags = getTagsRequest()
            addArticlePojo.community_content = "1"
            // Without a fresh upload the id stays null and article_image is not set on the
            // request.
            if (articleImageId != null) {
                addArticlePojo.article_image = articleImageId
            }

            // The edit flow targets the edited article's id; any other flow posts a new article.
            if (isEditFlowActivated()) {
                setEditArticleObservers(addArticlePojo, "" + articlePojoToEdit!!.articleID)
            } else {
                setPostArticleObservers(addArticlePojo)
            }
        }
    }

    /**
     * The error view's retry reloads the category list, which shows the loading indicator again.
     */
    private fun initViews() {
        binding.activityErrorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                loading!!.show()
                getAllArticleList()
            }
        })
    }

    private fun isEditFlowActivated(): Boolean {
        return articleAddFlowType == Utils.AddEditFlow.EDIT
    }

    /**
     * The map's keys become the category spinner entries, in the map's iteration order. Its values
     * are the subcategory lists that populateSubCategory reads later.
     */
    private fun populateCategory() {
        if (categoriesNewPojo != null
            && categoriesNewPojo!!.data!!.size > 0
        ) {
            val listOfCategories = ArrayList<String>()

            for (categorieKey in categoriesNewPojo!!.data!!.keys) {
                listOfCategories.add(categorieKey)
            }

            spinnerCategory!!.setDataDropDown(listOfCategories)

            // In the edit flow, the article's existing subcategory is preselected once the lists
            // exist.
            selectCategoryIfEditFlowActivated(listOfCategories)
        }
    }

    /**
     * In the edit flow, recreates a chip for every existing tag through addTag. When the stored
     * image url is not blank, it becomes the chosen image and is loaded into the preview with
     * Glide. No image id is set here, so an edit that keeps the old image does not set
     * article_image.
     */
    private fun populateEditUI() {
        articlePojoToEdit?.apply {
            if (tags != null) {
                val it = tags
                for (i in 0 until it!!.size) {
                    addTag(it[i])
                }
            }

            if (imageS3 != null) {

                if (imageS3!!.trim { it <= ' ' }.isNotEmpty()) {
                    setArticleImageUrl(imageS3)
                    Glide.with(this@ArticleSettingActivity)
                        .load(articleImageUrl1)
                        .into(binding.imageSetup)
                }
            }
        }
    }

    /**
     * Replaces the subcategory spinner's entries with the subcategory objects stored under the
     * chosen category key. A missing or empty list leaves the previous entries in place.
     */
    private fun populateSubCategory(subCategorieKey: String) {
        val listOfSubCategories = categoriesNewPojo!!.data!![subCategorieKey]

        if (listOfSubCategories != null && listOfSubCategories.size > 0) {
            val listOfSubCategoriesString = ArrayList<String>()

            for (i in listOfSubCategories.indices) {
                if (listOfSubCategories[i].name != null) {
                    listOfSubCategoriesString.add(listOfSubCategories[i].name!!)
                }
            }

            spinnerSubCategory!!.refresh(listOfSubCategories)
        }

    }

    /**
     * Builds the tag suggestion popup around a vertical RecyclerView and wires a debounced tag
     * search to the tag field.
     */
    private fun populateTagging() {
        val recyclerView = RecyclerView(this)
        recyclerView.setBackgroundResource(R.drawable.background_shadow)
        recyclerView.setLayoutManager(LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        })

        // The popup is 150 dp tall and focusable. Its width is the smaller of half the screen
        // height and the screen width: on a 1080 by 2340 screen, min(1170, 1080) gives 1080.
        mPopupTag = PopupWindow(
            recyclerView,
            minOf(Utils.getDeviceScreenHeight(this) / 2, Utils.getDeviceScreenWidth(this)), Utils.dp2px(150F), true
        )

        typingDelay = TypingDelay()
        typingDelayTag = TypingDelay()

        binding.apply {
            edTagging.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Each keystroke cancels the search still waiting from the previous one, so
                    // only the last edit in a burst triggers a tag search.
                    typingDelayTag!!.getTypingHandler().removeCallbacks(typingDelayTag!!)
                }

                override fun afterTextChanged(s: Editable) {
                    // Any edit first hides the loader and the popup. An empty field stops there;
                    // otherwise the text is kept, the search is scheduled after the delay, and the
                    // loader is shown.
                    preLoaderTag!!.visibility = View.GONE
                    mPopupTag?.dismiss()
                    if (s.toString().isEmpty()) return
                    keywordTag = s.toString()
                    typingDelayTag!!.setLastTextEdit(System.currentTimeMillis())
                    typingDelayTag!!.getTypingHandler().postDelayed(typingDelayTag!!, typingDelayTag!!.getDelay())
                    preLoaderTag!!.visibility = View.VISIBLE
                }
            })
        }

        typingDelayTag!!.setCallback(object : OnOkay<Boolean> {
            // Runs when the delay elapses. isOkay is decided inside TypingDelay, and only a true
            // result with a non-empty keyword leads to a search.
            override fun okay(isOkay: Boolean) {
                if (isOkay && keywordTag.isNotEmpty()) {
                    val confingHashMap = HashMap<String, String>()
                    // Escape regex metacharacters so the keyword matches literally, then escape it so
                    // it cannot break out of the JSON filter string
                    val safeKeywordTag = StringUtils.escapeRegex(keywordTag).replace("\\", "\\\\").replace("\"", "\\\"")
                    // A JSON filter string asking for tags whose name matches the keyword as a
                    // regular expression with the i option.
                    confingHashMap["filter"] = "{\"name\":{\"\$regex\":\"$safeKeywordTag\",\"\$options\":\"i\"}}"
                    // Results arrive on the observer below, and only SUCCESS emissions are handled
                    // there.
                    viewModel!!.getTags(confingHashMap)
                        .observe(this@ArticleSettingActivity, Observer<Resource<Any>> { dataBean ->
                            if (dataBean.status === ResponseStatus.SUCCESS) {
                                binding.preLoaderTag!!.visibility = View.GONE
                                // A non-empty list fills the popup and shows it; tapping a
                                // suggestion closes the popup and adds that tag as a chip. An
                                // empty or null result closes the popup.
                                if (dataBean.data != null && (dataBean.data as List<TagPojo>).isNotEmpty()) {
                                    val stringAdapter = StringAdapter(dataBean.data)
                                    stringAdapter.setOnClicked(object : OnClickInterfaceObject<TagPojo> {
                                        override fun dataClicked(data: TagPojo) {
                                            mPopupTag!!.dismiss()
                                            addTag(data)
                                        }
                                    })

                                    recyclerView.adapter = stringAdapter
                                    mPopupTag!!.animationStyle = android.R.style.Animation_Dialog
                                    mPopupTag!!.setBackgroundDrawable(ContextCompat.getDrawable(this@ArticleSettingActivity, R.drawable.background_shadow))
                                    mPopupTag!!.isOutsideTouchable = false
                                    // Placed within the window with vertical centering and shifted
                                    // 200 px up; the anchor view only supplies the window.
                                    mPopupTag!!.showAtLocation(binding.titleTagging, Gravity.CENTER_VERTICAL, 0, -200)
                                } else {
                                    mPopupTag!!.dismiss()
                                }

                            }
                        })
                }
            }
        })
    }

    /**
     * For each category and each of its subcategories, compares the subcategory's term_id with the
     * id of every category on the edited article, ignoring case. Every match sets both spinners
     * and the selection. If the article has several matching categories, the last one found by the
     * loops wins.
     */
    private fun selectCategoryIfEditFlowActivated(listOfCategories: ArrayList<String>?) {
        if (isEditFlowActivated() && listOfCategories != null) {
            for (i in listOfCategories.indices) {
                val category: String = listOfCategories[i]
                val listOfSubCategories = categoriesNewPojo!!.data!![category]
                for (j in listOfSubCategories!!.indices) {
                    val subCategoryPojo = listOfSubCategories[j]
                    if (articlePojoToEdit!!.categories != null) {
                        for (k in 0 until articlePojoToEdit!!.categories!!.size) {
                            val realSubCategoryPojo = articlePojoToEdit!!.categories!![k]
                            if (subCategoryPojo.term_id.equals(realSubCategoryPojo.id, ignoreCase = true)) {
                                spinnerCategory!!.setSelected(category)
                                spinnerSubCategory!!.setSelected(subCategoryPojo)
                                selectedCategoriesSubcategoryPojo = subCategoryPojo
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Besides storing the url, hides the upload icon and label so the preview shows in their
     * place.
     */
    private fun setArticleImageUrl(articleImageUrl: String?) {
        articleImageUrl1 = articleImageUrl
        binding.ivUploadIcon.visibility = View.INVISIBLE
        binding.tvUploadIcon.visibility = View.INVISIBLE
    }

    /**
     * The response is read as OnlySuccess, and only success true runs the success path. The
     * loading indicator is hidden for every emission.
     */
    private fun setEditArticleObservers(addArticlePojo: AddArticlePojo, articleId: String) {
        showLoadingAddArticle(true)
        viewModel.editArticle(addArticlePojo, articleId).observe(
            this,
            Observer<Resource<Any>> { dataBean ->
                if ((dataBean.data as OnlySuccess).success == true) {
                    getAddArticleSuccess()
                }
                showLoadingAddArticle(false)
            }
        )

    }

    /**
     * Same handling as the edit path, but posts a new article and also records the write-article
     * tracking event.
     */
    private fun setPostArticleObservers(addArticlePojo: AddArticlePojo) {
        showLoadingAddArticle(true)
        viewModel.postArticle(addArticlePojo).observe(
            this, Observer<Resource<Any>> { dataBean ->
                if ((dataBean.data as OnlySuccess).success == true) {
                    BaseApplication.eventTracker("Write Article", "Write Article Submit Succeed ")
                    getAddArticleSuccess()
                }
                showLoadingAddArticle(false)
            }
        )

    }

    /**
     * The right-hand submit text validates first and then reuses the shared dialog, with submit
     * and save-draft buttons. The left icon goes through onBackPressed. The dialog is created and
     * styled at the end of this method; the submit lambda only runs on a later tap, by which time
     * the dialog exists.
     */
    private fun setToolbar() {
        binding.toolbarWriteReview.setTitle(getString(R.string.article_setting))
        binding.toolbarWriteReview.setIconLeft(R.drawable.ic_icon_bar_close)
        binding.toolbarWriteReview.isToolbarLine(true)
        binding.toolbarWriteReview.setColorTxtRight(R.color.colorRosePink)

        binding.toolbarWriteReview.isVisibleTextRight(getString(R.string.submit)) {

            if (validation()) {
                KeyboardUtils.hideSoftInput(this)
                Utils.log("yooo publish")

                dialogConfirmation!!.setTextYesDialog(
                    getString(R.string.submit)
                )
                dialogConfirmation!!.setTextNoDialog(
                    getString(R.string.save_draft)
                )
                dialogConfirmation!!.setTextDesc(
                    getString(R.string.confirmation_publish_article)
                )
                dialogConfirmation!!.setOnClick(object : OnClickInterfaceObject<Boolean> {
                    override fun dataClicked(data: Boolean) {
                        // Without a connection nothing is sent and a toast is shown. Otherwise yes
                        // publishes as pending and no saves as draft.
                        if (NetworkUtils.isNetworkConnected(ctx)) {
                            if (data) {
                                Utils.log("yooo publishing...")
                                goArticlePublish("pending")
                            } else {
                                goArticlePublish("draft")
                            }
                        } else {
                            Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                        }
                    }
                })

                dialogConfirmation!!.showDialogConfirmation()
            }
        }

        binding.toolbarWriteReview.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })

        // Initial dialog setup. The handler set here finishes the screen on yes; the submit and
        // back flows replace it before each later show.
        dialogConfirmation = DialogConfirmationNew(this)
        dialogConfirmation!!.setTextTitle(
            getString(R.string.konfirmasi)
        )
        dialogConfirmation!!.setTextDesc(
            getString(R.string.confirmation_publish_article)
        )
        dialogConfirmation!!.setDescColor(R.color.titleDialog)
        dialogConfirmation!!.setFontDescDialog("lato_regular")
        dialogConfirmation!!.setTextNoDialog(
            getString(R.string.cancel)
        )
        dialogConfirmation!!.setTextYesDialog(
            getString(R.string.submit)
        )
        dialogConfirmation!!.setFontNoDialog("bold")
        dialogConfirmation!!.setFontYesDialog("bold")
        dialogConfirmation!!.setAllCapsNo()
        dialogConfirmation!!.setAllCapsYes()
        dialogConfirmation!!.setColorYes(R.color.colorRosePink)
        dialogConfirmation!!.setColorNo(R.color.colorRosePink)


        dialogConfirmation!!.setOnClick(object : OnClickInterfaceObject<Boolean> {
            override fun dataClicked(data: Boolean) {
                if (data) {
                    finish()
                    overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
                }
            }
        })
    }

    /**
     * Uploads the cropped image. A successful response stores its id and url, and loading is
     * hidden on each emission.
     */
    private fun setUploadImageObservers(ctx: Context, resultUri: Uri) {
        showLoading(true)
        viewModel.uploadImage(resultUri).observe(
            this@ArticleSettingActivity, Observer<Resource<Any>> { dataBean ->

                if ((dataBean.data as ArticleImageUploadResponse).success == true) {
                    getImageUploadSuccess(dataBean.data)
                }
                showLoading(false)
            }
        )
    }

    /**
     * Binds the category spinner and gives its parts fixed ids so onClick opens the matching
     * dropdown.
     */
    private fun setupSpinnerCategorySociolla() {
        spinnerCategory = findViewById<View>(R.id.spinner_category_brandon) as SpinnerBrandon<String>
        spinnerCategory!!.inputLayoutSpiner.id = categoryInputLayoutSpinerId
        spinnerCategory!!.editTextSpinner.id = categoryEditTextSpinnerId

        spinnerCategory!!.setShowDropDown(false)
        spinnerCategory!!.setupDropDown(
            getString(R.string.select_category)
        )
        spinnerCategory!!.setOnClicked(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                spinnerCategory?.setShowDropDown(false)
                // Choosing a different category clears the subcategory selection and its text, so
                // a subcategory from the old category cannot be submitted. Picking the same
                // category again keeps the selection.
                if (spinnerCategory?.editTextSpinner?.text?.toString() != data) {
                    selectedCategoriesSubcategoryPojo = null
                    spinnerSubCategory?.editTextSpinner?.setText("")
                }

                spinnerCategory?.editTextSpinner?.setText(data)
                populateSubCategory(data)
            }
        })
        spinnerCategory!!.editTextSpinner.setOnClickListener(this)
        spinnerCategory!!.inputLayoutSpiner.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setupSpinnerSubCategorySociolla() {
        spinnerSubCategory = findViewById<View>(R.id.spinner_sub_category_brandon) as SpinnerBrandon<CategoriesSubcategoryArticlePojo>

        spinnerSubCategory!!.inputLayoutSpiner.id = subCategoryInputLayoutSpinerId
        spinnerSubCategory!!.editTextSpinner.id = subCategoryEditTextSpinnerId

        spinnerSubCategory!!.setShowDropDown(false)
        spinnerSubCategory!!.setupDropDown(
            getString(R.string.select_sub_category)
        )
        spinnerSubCategory!!.setOnClicked(object : OnClickInterfaceObject<CategoriesSubcategoryArticlePojo> {
            override fun dataClicked(data: CategoriesSubcategoryArticlePojo) {
                selectedCategoriesSubcategoryPojo = data
                Utils.log("spinnerSubCategory $data")
                spinnerSubCategory!!.setShowDropDown(false)
                // This subcategory's name arrives with an HTML-escaped ampersand, so it is shown
                // with a plain ampersand. The term id is stored as the edit text's tag.
                if (data.name.equals("Tips &amp; Hacks", ignoreCase = true)) {
                    spinnerSubCategory!!.editTextSpinner.setText("Tips & Hacks")
                } else {
                    spinnerSubCategory!!.editTextSpinner.setText(data.name)
                }
                spinnerSubCategory!!.editTextSpinner.setTag(data.term_id)

            }
        })
        spinnerSubCategory!!.editTextSpinner.setOnClickListener(this)
        spinnerSubCategory!!.inputLayoutSpiner.setOnClickListener(this)
    }

    private fun setupSpinners() {
        setupSpinnerCategorySociolla()
        setupSpinnerSubCategorySociolla()
    }

    /**
     * Puts the message in the error view and stops that view's loading animation.
     */
    private fun showError(message: String?) {
        binding.activityErrorView.hideLoading()
        binding.activityErrorView.setErrorMessage(message)
    }

    /**
     * Null-guarded, so calls made before onCreate creates the indicator do nothing.
     */
    private fun showLoadingAddArticle(load: Boolean) {
        if (load) {
            if (loading != null)
                loading!!.show()
        } else {

            if (loading != null)
                loading!!.hide()
        }
    }

    /**
     * Checks the subcategory first and then the image url; the first failing check shows its
     * snackbar and returns false. An image url made only of spaces counts as missing.
     */
    private fun validation(): Boolean {

        if (selectedCategoriesSubcategoryPojo == null) {
            SnackBarUtils.onSuccess(binding.root, "Silakan pilih Subkategori")
            return false
        }

        if (articleImageUrl1 == null) {
            SnackBarUtils.onSuccess(binding.root, "Gambar artikel adalah wajib")
            return false
        }
        if (articleImageUrl1!!.trim { it <= ' ' }.isEmpty()) {
            SnackBarUtils.onSuccess(binding.root, "Gambar artikel adalah wajib")
            return false
        }
        return true
    }

    /**
     * Public and taking a View, so it can be bound as a click handler from the layout. Opens the
     * cropper with guidelines shown, using request code 203, which onActivityResult checks.
     */
    fun cropImage(view: View) {
        startActivityForResult(
            CropImageContract().createIntent(this, CropImageContractOptions(null, CropImageOptions(guidelines = CropImageView.Guidelines.ON))),
            203)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Utils.log("requestCode $requestCode")
        Utils.log("resultCode $resultCode")

        if (requestCode == 203) {
            // On RESULT_OK the cropped image is shown at once and uploaded; the stored url changes
            // only when the upload succeeds. Other result codes leave the state unchanged.
            val result = CropImageContract().parseResult(resultCode, data)

            when (resultCode) {
                RESULT_OK -> {
                    val resultUri = result.uriContent!!

                    binding.imageSetup.setImageURI(resultUri)
                    binding.ivUploadIcon.visibility = View.INVISIBLE
                    binding.tvUploadIcon.visibility = View.INVISIBLE

                    setUploadImageObservers(ctx, resultUri)
                }

                204 -> {
                    result.error
                }

                else -> {
                }
            }
        }


    }

    /**
     * Instead of closing at once, asks for confirmation. The shared dialog gets discard and cancel
     * texts, and yes finishes the screen with a slide-down animation.
     */
    override fun onBackPressed() {
        dialogConfirmation!!.setOnClick(object : OnClickInterfaceObject<Boolean> {
            override fun dataClicked(data: Boolean) {
                if (data) {
                    finish()
                    overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
                }
            }
        })
        KeyboardUtils.hideSoftInput(this)

        dialogConfirmation!!.setTextYesDialog(
            getString(R.string.discard)
        )
        dialogConfirmation!!.setTextNoDialog(
            getString(R.string.cancel)
        )
        dialogConfirmation!!.setTextDesc(
            getString(R.string.you_sure_cancel_this_review)
        )

        dialogConfirmation!!.showDialogConfirmation()
    }

    /**
     * Opens the dropdown of whichever spinner part was tapped, matched through the fixed ids set
     * in the setup methods.
     */
    override fun onClick(view: View) {

        if (view.id == categoryInputLayoutSpinerId || view.id == categoryEditTextSpinnerId) {
            spinnerCategory!!.setShowDropDown(true)
        }
        if (view.id == subCategoryInputLayoutSpinerId || view.id == subCategoryEditTextSpinnerId) {
            spinnerSubCategory!!.setShowDropDown(true)
        }
    }

    /**
     * Order matters here. The dialog is built in setToolbar before back can be pressed, loading
     * exists before getAllArticleList calls show on it, and the spinners are set up before the
     * category list can fill them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArticleSettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        viewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)
        ctx = this

        viewModel!!.init()

        // Any flow other than EDIT is treated as adding a new article.
        articleAddFlowType = Utils.AddEditFlow.detachFrom(intent)

        bundle = intent.extras
        if (bundle != null) {
            articleTitle = bundle!!.getString(KEY_ARTICLE_TITLE)
            articleContent = bundle!!.getString(KEY_ARTICLE_CONTENT)
            articleSummary = bundle!!.getString(KEY_ARTICLE_SUMMARY)

            // Article to edit. The edit flow needs it for its id, tags, image and categories.
            articlePojoToEdit = bundle!!.getParcelable(KEY_ARTICLE_POJO)

        }

        setToolbar()

        loading = ShowLoadingCustom(this)

        populateTagging()
        setupSpinners()
        initViews()

        getAllArticleList()

        if (isEditFlowActivated()) {
            populateEditUI()
        }
    }

    /**
     * The loading indicator is hidden after super.onDestroy so it does not stay on screen once the
     * activity is gone.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        if (loading != null) {
            loading!!.hide()
        }
    }

    /**
     * Counts grants only for request code 1, and only for the read-storage, write-storage and
     * camera permissions. Unless exactly three grants are counted, a toast is shown and the screen
     * finishes. If the camera is denied the count is 2 and the screen closes, and any other
     * request code counts zero and also closes it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Utils.log("requestCode $requestCode")
        val listPermission = ArrayList<Boolean>()

        for (i in permissions.indices) {

            Utils.log("Wait permission: " + permissions[i] + " grantResults: " + grantResults[i])

            if (requestCode == 1) {

                if (permissions[i] == Manifest.permission.READ_EXTERNAL_STORAGE
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED
                ) {
                    Utils.log("permission ready to work: " + permissions[i])
                    listPermission.add(true)

                } else if (permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED
                ) {
                    Utils.log("permission ready to work: " + permissions[i])
                    listPermission.add(true)

                } else if (permissions[i] == Manifest.permission.CAMERA
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED
                ) {
                    Utils.log("permission ready to work: " + permissions[i])
                    listPermission.add(true)

                }
            }
        }

        if (listPermission.size == 3) {
            Utils.log("permission all granted ")
        } else {
            Toast.makeText(this, "Fitur yang di minta tidak dizinkan", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * Public counterpart of showLoadingAddArticle with the same null guard, used by the image
     * upload flow.
     */
    fun showLoading(load: Boolean) {
        if (load) {
            if (loading != null)
                loading!!.show()
        } else {

            if (loading != null)
                loading!!.hide()
        }
    }

    companion object {
        const val KEY_ARTICLE_TITLE = "articleTitle"
        const val KEY_ARTICLE_CONTENT = "articleContent"
        const val KEY_ARTICLE_SUMMARY = "articleSummary"
        const val KEY_ARTICLE_POJO = "articlePojoToEdit"

        /**
         * Launches this screen from AddArticleActivityData. The text fields go in as extras, the
         * flow type is attached to the intent when given, and the article to edit goes in as a
         * parcelable extra, which may be null for a new article.
         */
        fun start(
            addArticleActivityData: AddArticleActivityData,
            articleTitle: String,
            articleContent: String,
            articleSummary: String,
            videoAddFlowType: Utils.AddEditFlow?,
            articlePojo: ArticlePojo?
        ) {
            val bundle = Bundle()
            bundle.putString(KEY_ARTICLE_TITLE, articleTitle)
            bundle.putString(KEY_ARTICLE_CONTENT, articleContent)
            bundle.putString(KEY_ARTICLE_SUMMARY, articleSummary)

            val intent = Intent(addArticleActivityData, ArticleSettingActivity::class.java)
            intent.putExtras(bundle)

            videoAddFlowType?.attachTo(intent)

            intent.putExtra(KEY_ARTICLE_POJO, articlePojo)

            addArticleActivityData.startActivity(intent)
        }
    }
}
