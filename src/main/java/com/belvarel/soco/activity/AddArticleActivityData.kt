/*
 * Hosts a rich-text editor for writing a new article or editing an existing one, with a title, a
 * summary, colour pickers, link, image and video insertion, and a live word counter. onCreate
 * inflates the binding, registers on EventBus, reads the flow type and an optional ArticlePojo
 * from the intent, then sets up the toolbar and calls initViews. initViews wires the editor and,
 * in the edit flow, fills the fields. A placeholder is written into the editor as real HTML; it is
 * removed when the editor gains focus and restored when it loses focus empty. The toolbar's next
 * action validates the input and hands it to ArticleSettingActivity, and a successful
 * AddArticleSuccessPojo event closes the screen.
 */
package com.belvarel.soco.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jkcarino.rtexteditorview.RTextEditorView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityWriteArticleBinding
import com.belvarel.soco.fragment.InsertLinkDialogFragment
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ArticlePojo
import com.belvarel.soco.model.eventbus.AddArticleSuccessPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.article.activity.ArticleSettingActivity
import com.belvarel.soco.view.DialogConfirmationNew
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import java.util.StringTokenizer

/**
 * Implements ColorPickerDialogListener so that both colour dialogs report back through
 * onColorSelected, where they are told apart by dialog id.
 */
class AddArticleActivityData : AppCompatActivity(),ColorPickerDialogListener {
    /**
     * Stays null in the add flow. It is set only when the intent carries KEY_ARTICLE_POJO, and is
     * passed on to ArticleSettingActivity.
     */
    private var articlePojoToEdit: ArticlePojo? = null
    /**
     * Read from the intent by Utils.AddEditFlow.detachFrom; only EDIT makes initViews fill the
     * fields from articlePojoToEdit.
     */
    private var articleAddFlowType: Utils.AddEditFlow? = null
    /**
     * Built once in initViews and shared with onBackPressed, which overwrites its click handler
     * and texts, so later showings keep the discard wording.
     */
    private var dialogConfirmation: DialogConfirmationNew? = null
    lateinit var binding : ActivityWriteArticleBinding

    /**
     * The two ids must differ, because onColorSelected picks the text or background colour by
     * comparing against them.
     */
    private val DIALOG_TEXT_BACK_COLOR_ID = 1
    private var DIALOG_TEXT_FORE_COLOR_ID = 0

    /**
     * When back button is pressed, Discard dialog will appear
     */
    override fun onBackPressed() {
        // No super call here: back only closes the screen when the user confirms the dialog.
        // Before initViews has run the dialog is null, and nothing happens.
        dialogConfirmation?.setOnClick(object : OnClickInterfaceObject<Boolean> {
            override fun dataClicked(data: Boolean) {
                if (data) {
                    finish()
                    overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
                }
            }
        })

        KeyboardUtils.hideSoftInput(this)
        // Replaces the publish wording set in initViews; these texts stay on the shared dialog
        // afterwards.
        dialogConfirmation?.setTextYesDialog(getString(R.string.discard))
        dialogConfirmation?.setTextDesc(getString(R.string.you_sure_cancel_this_review))
        dialogConfirmation?.showDialogConfirmation()
    }

    /**
     * Intentionally empty: closing a colour picker without choosing a colour changes nothing.
     */
    override fun onDialogDismissed(dialogId: Int) {

    }

    /**
     * Ids other than the two colour dialog ids are ignored.
     */
    override fun onColorSelected(dialogId: Int, color: Int) {
        if (dialogId == DIALOG_TEXT_FORE_COLOR_ID) {
            binding.editorViewArticle.setTextColor(color)
        } else if (dialogId == DIALOG_TEXT_BACK_COLOR_ID) {
            binding.editorViewArticle.setTextBackgroundColor(color)
        }
    }

    private fun initViews() {
        binding.editorViewArticle.setIncognitoModeEnabled(true)
        binding.editorToolbar.setEditorView(findViewById<RTextEditorView>(R.id.editor_view_article))
        // Configured with publish wording and a yes-handler that finishes with a slide-down
        // animation; onBackPressed later overrides both.
        dialogConfirmation = DialogConfirmationNew(this)
        dialogConfirmation?.setTextTitle(getString(R.string.konfirmasi))
        dialogConfirmation?.setTextDesc(getString(R.string.confirmation_publish_review))
        dialogConfirmation?.setDescColor(R.color.titleDialog)
        dialogConfirmation?.setFontDescDialog("lato_regular")
        dialogConfirmation?.setTextNoDialog(getString(R.string.cancel))
        dialogConfirmation?.setTextYesDialog(getString(R.string.publish))
        dialogConfirmation?.setFontNoDialog("bold")
        dialogConfirmation?.setFontYesDialog("bold")
        dialogConfirmation?.setAllCapsNo()
        dialogConfirmation?.setAllCapsYes()
        dialogConfirmation?.setColorYes(R.color.colorRosePink)
        dialogConfirmation?.setColorNo(R.color.colorRosePink)
        dialogConfirmation?.setOnClick(object : OnClickInterfaceObject<Boolean> {

            override fun dataClicked(data: Boolean) {
                if (data) {
                    finish()
                    overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
                }
            }
        })
        // Must run before populateEditUI, so that in the edit flow the loaded content replaces the
        // placeholder instead of the other way round.
        setEditorHint()

        binding.addIcon.setOnClickListener { view -> showPopupWindow(view) }
        binding.rteRedo.setOnClickListener { binding.editorViewArticle.redo() }

        binding.rteUndo.setOnClickListener { binding.editorViewArticle.undo() }

        // Strips tags with a regex and counts the space-separated tokens that remain. For example,
        // "<p>Hello big world</p>" becomes "Hello big world", which counts as 3. Text that equals
        // the placeholder, ignoring case, leaves the counter unchanged, so the hint keeps showing
        // "0".
        binding.editorViewArticle.setOnTextChangeListener { text ->
            val parsed: String = text.replace("<[^>]*>".toRegex(), "")
            val string = resources.getString(R.string.write_your_article_here)
            if (parsed.isEmpty()) {
                binding.textviewCount.text = "0"
            } else if (!parsed.equals(string, ignoreCase = true)) {
                this@AddArticleActivityData.runOnUiThread {
                    // Only spaces split tokens, so words separated by line breaks alone count as
                    // one.
                    val tokens = StringTokenizer(parsed, " ")
                    val tokenNumbers: Int = tokens.countTokens()
                    Log.e("add write", tokenNumbers.toString() + "")
                    binding.textviewCount.text = tokenNumbers.toString()
                }
            }
        }

        // Focus changes drive the placeholder: it is removed on gain and restored on loss when the
        // editor is empty.
        binding.editorViewArticle.setOnFocusChangeListener { v, hasFocus -> eventEditorFocusChanged(hasFocus) }

        // The foreground picker has a title and the background picker does not. Neither shows an
        // alpha slider, and both allow custom colours.
        binding.textForeColor.setOnClickListener {
            ColorPickerDialog.newBuilder()
                    .setDialogId(DIALOG_TEXT_FORE_COLOR_ID)
                    .setDialogTitle(R.string.dialog_title_text_color)
                    .setShowAlphaSlider(false)
                    .setAllowCustom(true)
                    .show(this@AddArticleActivityData)
        }

        binding.textBackColor.setOnClickListener {
            ColorPickerDialog.newBuilder()
                    .setDialogId(DIALOG_TEXT_BACK_COLOR_ID)
                    .setShowAlphaSlider(false)
                    .setAllowCustom(true)
                    .show(this@AddArticleActivityData)
        }

        // The toolbar link button inserts a plain HREF link; image and video links come from the
        // popup menu.
        binding.insertLink.setOnClickListener(InsertLinkClickListener(InsertLinkDialogFragment.LinkType.HREF))

        if (isEditFlowActivated) {
            populateEditUI()
        }
    }

    /**
     * If postContent is null, the placeholder set earlier remains in the editor.
     */
    private fun populateEditUI() {
        if (articlePojoToEdit != null) {
            binding.edSelectTitle.setText(articlePojoToEdit!!.postTitle)
            if (articlePojoToEdit!!.postContent != null) {
                binding.editorViewArticle.html = articlePojoToEdit!!.postContent!!
            }
            binding.etSummary.setText(articlePojoToEdit!!.postExcerpt)
        }
    }

    private val isEditFlowActivated: Boolean
        private get() = articleAddFlowType != null && articleAddFlowType === Utils.AddEditFlow.EDIT

    private fun setEditorHint() {
        val string = resources.getString(R.string.write_your_article_here)
        setText(string)
        binding.textviewCount.text = "0"
    }

    private fun setText(characters: String) {
        // Sets the editor HTML on the UI thread.
        runOnUiThread { binding.editorViewArticle.html = characters }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWriteArticleBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Registration lets contentCreated receive events until onDestroy unregisters this
        // activity.
        EventBus.getDefault().register(this)
        // Must come before initViews, which reads the flow type and the article to edit.
        getDataFromIntent()
        setUpToolbar()
        initViews()
        BaseApplication.screenTracker("Write Article")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the text listener before tearing the editor down, so no count updates reach a
        // destroyed view.
        binding.editorViewArticle.setOnTextChangeListener(null)
        binding.editorViewArticle.removeAllViews()
        binding.editorViewArticle.destroy()
        EventBus.getDefault().unregister(this)
    }

    private fun getDataFromIntent() {
        // The article extra is read only if present, so in the add flow articlePojoToEdit stays
        // null.
        articleAddFlowType = Utils.AddEditFlow.detachFrom(intent)
        if (intent.hasExtra(KEY_ARTICLE_POJO)) {
            val extras = intent.extras
            articlePojoToEdit = extras?.getParcelable(KEY_ARTICLE_POJO)
        }
    }

    private fun showPopupWindow(view: View) {
        val popup: PopupMenu = PopupMenu(this, view)
        // Force the popup menu to show item icons through its internal popup helper
        try {
            // Scans the declared fields of PopupMenu for "mPopup" and calls, on the helper object
            // it holds, the boolean method named by a string resource, passing true. If any step
            // throws, the error is printed and the popup is still shown without that call.
            val fields: Array<Field> = PopupMenu::class.java.declaredFields
            for (field in fields) {
                if (field.getName().equals("mPopup")) {
                    field.setAccessible(true)
                    val menuPopupHelper =
                        field.get(popup)!!
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.getName())
                    val setForceIcons: Method = classPopupHelper.getMethod(
                        resources.getString(R.string.setforceshowicon),
                        Boolean::class.javaPrimitiveType)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.popup_add_article, popup.menu)
        // The image and unknown items return true from the click listener, while video returns
        // false.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                com.belvarel.soco.R.id.image -> {
                    // onClick is passed null because the listener never reads the view.
                    InsertLinkClickListener(InsertLinkDialogFragment.LinkType.ONLY_IMAGE).onClick(null)
                    return@setOnMenuItemClickListener true
                }
                R.id.video -> {
                    InsertLinkClickListener(InsertLinkDialogFragment.LinkType.ONLY_VIDEO).onClick(null)
                    return@setOnMenuItemClickListener false
                }
                else -> return@setOnMenuItemClickListener true
            }
        }
        popup.show()
    }

    private fun setUpToolbar() {
        binding.toolbarWriteReview.setTitle(getString(R.string.write_article))
        binding.toolbarWriteReview.setIconLeft(R.drawable.ic_icon_bar_close)
        binding.toolbarWriteReview.isToolbarLine(true)
        binding.toolbarWriteReview.setColorTxtRight(R.color.colorRosePink)
        // Next hides the keyboard first, then runs network and input checks in
        // eventProceedFurther.
        binding.toolbarWriteReview.isVisibleTextRight(getString(R.string.next)) {

            KeyboardUtils.hideSoftInput(this)
            eventProceedFurther()
        }
        // The close icon goes through onBackPressed, so it also asks for confirmation before
        // discarding.
        binding.toolbarWriteReview.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    /**
     * A missing network shows a toast and skips validation entirely. When it is present, the
     * validated title, HTML content and summary are passed to ArticleSettingActivity along with
     * the flow type and any article being edited.
     */
    private fun eventProceedFurther() {
        if (NetworkUtils.isNetworkConnected(this)) {
            if (validation()) {
                val articleTitle = binding.edSelectTitle.text.toString()
                val articleContent = binding.editorViewArticle.html
                val articleSummary = binding.etSummary.text!!.toString()

                if (articlePojoToEdit != null) {
                    if (articleAddFlowType != null && articlePojoToEdit != null) {
                        ArticleSettingActivity.start(this, articleTitle, articleContent, articleSummary, articleAddFlowType!!, articlePojoToEdit!!)
                    }
                } else {
                    // In the add flow this dereferences articleAddFlowType with !!, so the intent
                    // must have carried a flow type.
                    ArticleSettingActivity.start(this, articleTitle, articleContent, articleSummary, articleAddFlowType!!,null)
                }
            }
        } else {
            Utils.showToast(this, resources.getString(R.string.connection_error))
        }
    }

    /**
     * Clears old errors, then stops at the first failure in this order: non-blank title, at least
     * 300 words, at least 2 images, non-blank summary, and a summary of at most 160 characters.
     * trim { it <= ' ' } drops spaces and control characters. The length limit is checked on the
     * untrimmed summary, so 161 characters including trailing spaces fails.
     */
    private fun validation(): Boolean {

        ///////////////////// Artikel Judul /////////////////////
        binding.edSelectTitle.setError(null)
        binding.etSummary.setError(null)
        if (binding.edSelectTitle.text.toString().trim { it <= ' ' }.length == 0) {
            binding.edSelectTitle.setError(resources.getString(R.string.message_must_be_filled))
            binding.edSelectTitle.requestFocus()
            return false
        }

        ///////////////////// Artikel Content Describe /////////////////////
        return if (!isArticleWordCountLimitMatched) {
            // The word-count and image failures show a snackbar on the root layout, because the
            // editor has no error field.
            SnackBarUtils.onSuccess(findViewById<RelativeLayout>(R.id.root), resources.getString(R.string.message_article_content))
            false
        } else if (!isMandatoryImageCountsAdded) {
            SnackBarUtils.onSuccess(findViewById<RelativeLayout>(R.id.root), resources.getString(R.string.message_validation_images))
            false
        } else if (binding.etSummary.text!!.toString().trim { it <= ' ' }.length == 0) {
            binding.etSummary.setError(resources.getString(R.string.message_must_be_filled))
            binding.etSummary.requestFocus()
            false
        } else {
            if (binding.etSummary.text!!.toString().length > 160) {
                binding.etSummary.setError(resources.getString(R.string.message_validation_characters))
                binding.etSummary.requestFocus()
                false
            } else
                true
        }
    }

    /**
     * Opens a fresh InsertLinkDialogFragment for the given link type on each click. A link is
     * inserted only when the URL is not blank, with a missing title replaced by "".
     */
    inner class InsertLinkClickListener(private val linkType: InsertLinkDialogFragment.LinkType) : View.OnClickListener {
        override fun onClick(v: View?) {
            val dialog: InsertLinkDialogFragment = InsertLinkDialogFragment.newInstance()
            dialog.setOnInsertClickListener(linkType, object : InsertLinkDialogFragment.OnInsertClickListener {
                override fun onInsertClick(title: String?, url: String?) {
                    if (url != null && url.trim { it <= ' ' }.length > 0) {
                        binding.editorViewArticle.insertLink(title ?: "", url)
                    }
                }

                // The HTML is appended to the end of the current content, not at the cursor.
                override fun onInsertClickHtml(string: String) {
                    val editorHtml: String? = binding.editorViewArticle.html

                    val mHtml: String = editorHtml + string
                    binding.editorViewArticle.html = mHtml
                }
            })
            dialog.show(supportFragmentManager, getString(R.string.insert_link_dialog))
        }

    }

    /**
     * Uses the same tag stripping and space tokenising as the live counter and requires at least
     * 300 tokens. For example, 299 gives false. Any exception also yields false.
     */
    private val isArticleWordCountLimitMatched: Boolean
        get() {
            try {
                val editorHtml: String = binding.editorViewArticle.html
                val parsed: String = editorHtml.replace("<[^>]*>".toRegex(), "")
                val tokens = StringTokenizer(parsed, " ")
                val tokenNumbers: Int = tokens.countTokens()
                if (tokenNumbers >= 300) {
                    return true
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return false
        }
    /**
     * Counts case-sensitive occurrences of the literal "<img src". Each match moves the search 8
     * characters on, the length of that literal, so the same tag is never counted twice. Two or
     * more tags pass. A tag written as "<img alt=... src=..." does not match.
     */
    private val isMandatoryImageCountsAdded: Boolean
        get() {
            val editorHtml: String = binding.editorViewArticle.html
            var index: Int = 0
            var  imageCounts : Int =0
            while (index != -1) {
                index = editorHtml.indexOf("<img src", index, false)
                if (index != -1) {
                    index += 8
                    imageCounts++
                }
            }
            if(imageCounts>=2) {
                return true
            }
            else {
                return false
            }
        }

    private fun eventEditorFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            eventEditorGainFocus()
        } else {
            eventEditorLooseFocus()
        }
    }

    private fun eventEditorGainFocus() {
        val articlePlaceHolder = resources.getString(R.string.write_your_article_here)

        // A null HTML value ends the method without touching the editor.
        val editorHtml: String = binding.editorViewArticle.html ?: return

        val placeHolderTag = articlePlaceHolder.trim { it <= ' ' }.lowercase(Locale.ROOT)

        // If editor contains place holder; remove it
        if (editorHtml.lowercase(Locale.ROOT).contains(placeHolderTag)) {

            // Remove place holder if and only if there is no other thing added in editor
            val htmlLength = editorHtml.length
            val modifiedHtmlLength = articlePlaceHolder.trim { it <= ' ' }.length
            if (htmlLength < modifiedHtmlLength + 10) {
                binding.editorViewArticle.clear()
            }
        }
    }

    private fun eventEditorLooseFocus() {
        val editorHtml: String = binding.editorViewArticle.html ?: return

        // The non-greedy regex removes each tag separately. If only whitespace is left, the editor
        // counts as empty and gets the placeholder back.
        val textOnly: String = editorHtml.replace("<.*?>".toRegex(), "")
        val editorHtmlIsEmpty = textOnly.trim{ it <= ' '}.length == 0
        if (editorHtmlIsEmpty) {
            setEditorHint()
        }
    }

    /**
     * Called through EventBus while registered; the screen closes only when the event reports
     * success.
     */
    @Subscribe
    fun contentCreated(addArticleSuccessPojo: AddArticleSuccessPojo) {
        if (addArticleSuccessPojo.isSuccess) {
            finish()
        }
    }

    companion object {
        /**
         * This key must match the literal used in the second start method and the lookup in
         * getDataFromIntent.
         */
        private const val KEY_ARTICLE_POJO = "articlePojoToEdit"

        /**
         * Opens the editor with only a flow type and a slide-up transition, so no article is
         * preloaded.
         */
        fun start(activity: Activity, videoAddFlowType: Utils.AddEditFlow) {
            val showData = Intent(activity, AddArticleActivityData::class.java)
            videoAddFlowType.attachTo(showData)
            activity.startActivity(showData)
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        }

        /**
         * Attaches the article to edit under the same key that getDataFromIntent reads. It opens
         * without the slide-up transition and accepts any Context.
         */
        fun start(context: Context, videoAddFlowType: Utils.AddEditFlow, articlePojo: ArticlePojo) {
            val dataShow = Intent(context, AddArticleActivityData::class.java)
            videoAddFlowType.attachTo(dataShow)
            dataShow.putExtra("articlePojoToEdit",articlePojo)
            context.startActivity(dataShow)
        }
    }

}
