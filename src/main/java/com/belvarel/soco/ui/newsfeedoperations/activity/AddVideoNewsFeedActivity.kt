/*
 * Runs a form for adding or editing a YouTube video post: link, title, description, one category
 * picked from a dialog, and tags picked from a search popup that waits for typing to pause. The
 * presence of the intent extra switches the screen into EDIT mode and pre-fills it from a
 * VideoJournalPojo. The toolbar action validates the form and opens a confirmation dialog. Its two
 * buttons choose the "pending" or "draft" status, and publishVideo then builds an AddVideoContent
 * for the view model's post or edit call. On success the screen shows a message, fires an event
 * bus signal and closes after two seconds.
 */
package com.belvarel.soco.ui.newsfeedoperations.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.StringAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.UtilsEventBus
import com.belvarel.soco.model.AddVideoContent
import com.belvarel.soco.model.CategoriesSubcategoryVideoPojo
import com.belvarel.soco.model.VideoJournalPojo
import com.belvarel.soco.model.pojo.TagPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.newsfeedoperations.viewmodel.AddVideoViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.AddYoutubeLinkView
import com.belvarel.soco.view.DialogConfirmationNew
import com.belvarel.soco.view.EditTextBrandon
import com.belvarel.soco.view.LoaderEditText
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewRadiusNew
import com.belvarel.soco.view.ToolbarContent

class AddVideoNewsFeedActivity : AppCompatActivity() {
    private lateinit var viewModel: AddVideoViewModel
    private lateinit var loading: ShowLoadingCustom
    private lateinit var mPopupTag: PopupWindow
    private val typingDelayTag: TypingDelay = TypingDelay()
    private lateinit var recyclerView : RecyclerView
    /**
     * Holds the mySqlId of each chosen tag as a string, in the order added; addTag does not check
     * for duplicates, so the same id can appear twice.
     */
    private val tagsID : ArrayList<String> = ArrayList()
    /**
     * Non-null only when the screen was started with the extra and the parcel could be read as a
     * VideoJournalPojo.
     */
    private var dataToEdit : VideoJournalPojo? = null
    /**
     * Filled by getAllVideoCategories; its order must match the names shown in showCategoryDialog,
     * because the dialog's clicked index is used to read back from this list.
     */
    private val categoryList : ArrayList<CategoriesSubcategoryVideoPojo> = ArrayList()
    private lateinit var dialogConfirmation: DialogConfirmationNew
    /**
     * Must be non-null before proceedToPublish will open the confirmation dialog; set either by
     * the user in the dialog or by setSpinnerSelection in edit mode.
     */
    private var selectedCategoryPojo: CategoriesSubcategoryVideoPojo? = null
    private val statusPending = "pending"
    private val statusDraft = "draft"
    /**
     * Stays ADD unless getDataFromIntent finds the extra; initViews and publishVideo branch on it.
     */
    private var mode = ADD
    //saat menekan submit, status badge akan ada 2 pilihan, save draft atau submit
    //hold submit status ketika menekan submit
    private var activeSubmitStatus = ""

    /**
     * The overload taking a pojo puts it under the key "data"; getDataFromIntent checks only
     * whether that key is present to pick EDIT mode.
     */
    companion object{
        const val data = "data"
        const val ADD = 2
        const val EDIT= 1
        @JvmStatic
        fun start(ctx: Context, pojo: VideoJournalPojo) {
            val intent = Intent(ctx, AddVideoNewsFeedActivity::class.java)
            intent.putExtra(data,pojo)
            ctx.startActivity(intent)
        }
        @JvmStatic
        fun start(ctx: Context) {
            val intent = Intent(ctx, AddVideoNewsFeedActivity::class.java)
            ctx.startActivity(intent)
        }
    }

     /**
      * Records the tag id, adds a chip whose view id is the tag's mySqlId (the !! throws if it is
      * null), then hides the keyboard and clears the tag search field.
      */
     fun addTag(data: TagPojo){
        tagsID.add(data.mySqlId.toString())

        val view  = TextViewRadiusNew(this)
        view.setId(data.mySqlId!!)
        view.setOnClick(object  : OnClickInterfaceObject<String>{
            override fun dataClicked(data: String) {
                // Matches the chip's view id against the stored strings, so only the first
                // matching entry is removed; e.g. tagsID ["7","7"] becomes ["7"].
                val foundId = tagsID.find { it.toString() == view.id.toString() }
                foundId?.let {
                    tagsID.remove(it)
                }
            }

        })


        view.setText(data.name +"  x")
        findViewById<LinearLayout>(R.id.linear_add_taggs).addView(view)
        KeyboardUtils.hideSoftInput(this)
        findViewById<LoaderEditText>(R.id.video_tags).setText("")
    }

    /**
     * Returns false and shows an info dialog only for ResponseStatus.ERROR; any other status,
     * including null, returns true and leaves the caller to check the data.
     */
    private fun checkForError(status : ResponseStatus?, message : String?) : Boolean{
        if(status == ResponseStatus.ERROR){
            showError(message)
            return  false
        }

        return true
    }

    /**
     * postSuccess runs only for a non-null result that is not an error and carries data; other
     * results are ignored without any message.
     */
    private fun editVideo(addVideoContent: AddVideoContent, videoId : String){
        viewModel.editVideo(addVideoContent,videoId).observe(this) {
            if(it!=null) {
                if (checkForError(it.status, it.message)) {
                    if (it.data != null) {
                        postSuccess()
                    }
                }
            }
        }
    }

    /**
     * openSpinner is true when the user tapped the category field while the list was empty, so the
     * dialog opens as soon as data arrives. The loader is hidden on every emission, even when no
     * categories came back.
     */
    private fun getAllVideoCategories(openSpinner : Boolean){
        loading.show()
        viewModel.getAllVideoCategories().observe(this, androidx.lifecycle.Observer {
            if (it.data?.data != null) {
                if (it.data!!.data!!.isNotEmpty()) {
                    categoryList.addAll(it.data!!.data!!)
                    // Edit mode matches the stored categories only after the list is filled,
                    // because setSpinnerSelection searches categoryList.
                    if(mode == EDIT) setSpinnerSelection()
                    if(openSpinner) showCategoryDialog()
                }
            }
            loading.hide()
        })
    }

   private fun getDataFromIntent(){
        if(intent.hasExtra(data)){
            mode = EDIT
            // API 33 and later use the typed getter. Older versions cast with as?, so a parcel of
            // another type leaves dataToEdit null while mode is still EDIT.
            dataToEdit = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(data, VideoJournalPojo::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>(data) as? VideoJournalPojo
            }
        }else mode = ADD
    }

     /**
      * An empty or null result dismisses the popup. Otherwise a new adapter replaces the old one,
      * and picking a row dismisses the popup and adds the tag. The field's loader is hidden in
      * both cases.
      */
     private fun getTags(tag : String){
        viewModel.getTags(tag).observe(this) {
            if (it.data.isNullOrEmpty()) {
                mPopupTag.dismiss()
            } else {
                val adapter = StringAdapter(it.data)
                adapter.setOnClicked(object : OnClickInterfaceObject<TagPojo> {
                    override fun dataClicked(data: TagPojo) {
                        mPopupTag.dismiss()
                        addTag(data)
                    }
                })
                recyclerView.adapter = adapter

                mPopupTag.animationStyle = android.R.style.Animation_Dialog
                mPopupTag.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_shadow))
                mPopupTag.isOutsideTouchable = false
                mPopupTag.showAsDropDown(findViewById<LoaderEditText>(R.id.video_tags))
            }
            findViewById<LoaderEditText>(R.id.video_tags).setLoaderVisibility(View.GONE)
        }
    }

    /**
     * Joins the ids with commas and no spaces, e.g. ["12","7","30"] gives "12,7,30"; with no tags
     * the result is an empty string.
     */
    private fun getTagsRequest() : String{
        val builder = StringBuilder()

        for (i in 0 until tagsID.size) {
            if (i != 0) {
                builder.append(",")
                builder.append(tagsID.get(i))
            } else {
                builder.append(tagsID.get(i))
            }
        }

        return builder.toString()
    }

    /**
     * The tag popup's width is the smaller of half the screen height and the screen width, e.g.
     * 1080x2340 gives min(1170, 1080) = 1080 px; its height is 150 dp and it is focusable.
     */
    private fun initViews(){
        loading = ShowLoadingCustom(this)
        findViewById<EditTextBrandon>(R.id.spinner_category).setOnKeyListener(null)
        recyclerView = RecyclerView(this)
        recyclerView.setBackgroundResource(R.drawable.background_shadow)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        mPopupTag = PopupWindow(
            recyclerView,
            minOf(Utils.getDeviceScreenHeight(this) / 2, Utils.getDeviceScreenWidth(this)), Utils.dp2px(150f), true
        )
        // Runs when the TypingDelay runnable fires and reports true; an empty field only hides the
        // loader and sends no search.
        typingDelayTag.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    if (findViewById<LoaderEditText>(R.id.video_tags).getVoucherText().length > 0) getTags(findViewById<LoaderEditText>(R.id.video_tags).getVoucherText())
                    else findViewById<LoaderEditText>(R.id.video_tags).setLoaderVisibility(View.GONE)
                }
            }
        })

        findViewById<LoaderEditText>(R.id.video_tags).setOnLoaderEditTextListener(object : LoaderEditText.LoaderEditTextListener {
            // Each edit records the time and posts the delay runnable, while onTextChanged removes
            // any pending one first, so only the post from the latest keystroke survives.
            override fun afterTextChanged(s: Editable?) {
                typingDelayTag.setLastTextEdit(System.currentTimeMillis())
                typingDelayTag.getTypingHandler().postDelayed(typingDelayTag, typingDelayTag.getDelay())
                findViewById<LoaderEditText>(R.id.video_tags).setLoaderVisibility(View.VISIBLE)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                typingDelayTag.getTypingHandler().removeCallbacks(typingDelayTag)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Loads the categories and then opens the dialog if none are cached; otherwise it opens
        // the dialog at once.
        findViewById<EditTextBrandon>(R.id.spinner_category).setOnClickListener(View.OnClickListener {
            if (categoryList.isEmpty()) {
                getAllVideoCategories(true)
            } else {
                showCategoryDialog()
            }
        })

        // The confirmation dialog must exist before the toolbar action can call
        // showDialogConfirmation. The initial category load does not open the dialog, and the form
        // is pre-filled only in edit mode with readable data.
        setUpConfirmationDialog()
        getAllVideoCategories(false)
        if(mode == EDIT && dataToEdit!=null)setUpData()
    }

    /**
     * Chooses the message from activeSubmitStatus, which publishVideo sets before the request, and
     * closes the screen after a 2000 ms delay.
     */
    private fun postSuccess(){
        if(activeSubmitStatus.equals(statusPending,true))SnackBarUtils.onSuccess(findViewById(R.id.nestedScroll),"Terima kasih telah mensubmit video")
        else SnackBarUtils.onSuccess(findViewById(R.id.nestedScroll),"Video anda telah disimpan dalam draft")
        UtilsEventBus.triggerVideoAddedEvent()
        Utils.makeHandler(2000) { finish() }
    }

    private fun postVideo(addVideoContent: AddVideoContent){
        viewModel.postVideo(addVideoContent).observe(this) {
            if(it!=null) {
                if (checkForError(it.status, it.message)) {
                    if (it.data != null) {
                        postSuccess()
                    }
                }
            }
        }
    }

    /**
     * Checks the link, then the title, then the category, stopping at the first failure. The trim
     * drops every character up to and including the space, so a title made only of spaces or
     * control characters counts as empty.
     */
    private fun proceedToPublish(){
        val addYoutubePlayer = findViewById<AddYoutubeLinkView>(R.id.add_youtube_link_view).getVideoUrl()
        val videoTitle = findViewById<EditText>(R.id.video_title).text.toString()

        if(addYoutubePlayer == null || addYoutubePlayer.trim { it <= ' ' }.isEmpty()){
            findViewById<AddYoutubeLinkView>(R.id.add_youtube_link_view).setError("Harus diisi")
            findViewById<AddYoutubeLinkView>(R.id.add_youtube_link_view).requestFocus()
            return
        }
        if(videoTitle.trim { it <= ' ' }.isEmpty()){
            findViewById<EditText>(R.id.video_title).setError("Harus diisi")
            findViewById<EditText>(R.id.video_title).requestFocus()
            return
        }

        if(selectedCategoryPojo == null){
            // The missing-category notice is shown through the success snackbar helper.
            SnackBarUtils.onSuccess(findViewById(R.id.nestedScroll),"Silakan pilih Subkategori")
            return
        }
        dialogConfirmation.showDialogConfirmation()
    }

    /**
     * Stores the status first so postSuccess can pick its message. The description goes into both
     * content fields, the excerpt is a fixed literal, and the same tag string fills both tag
     * fields.
     */
    private fun publishVideo(status : String){
        activeSubmitStatus = status
        val videoURL = findViewById<AddYoutubeLinkView>(R.id.add_youtube_link_view).getVideoUrl()
        val title = findViewById<EditText>(R.id.video_title).text.toString()
        val desc = findViewById<EditText>(R.id.video_description).text.toString()

        val request = AddVideoContent()
        request.video_title = title
        request.video_url = videoURL
        request.video_content = desc
        request.community_content = desc
        if (selectedCategoryPojo != null) request.video_categories = selectedCategoryPojo!!.term_id
        request.video_excerpt = "excerpt"
        request.video_status = status
        request.tags = getTagsRequest()
        request.video_tags = getTagsRequest()
        // Edit mode sends the stored videoID as a string; add mode posts a new video.
        if(mode == EDIT) editVideo(request,dataToEdit!!.videoID.toString() + "")
        else postVideo(request)
    }

    /**
     * For each category of the edited video, this finds the first list entry whose term_id
     * matches, ignoring case. The outer loop keeps going, so the last stored category that matches
     * wins; e.g. stored [A, B] with both present selects B.
     */
    private fun setSpinnerSelection(){
        dataToEdit?.categories?.let {
            val listCategoriesID = dataToEdit!!.categories!!

            for (item in listCategoriesID.indices){
               val selectedID = listCategoriesID[item]

               for (i in 0 until categoryList.size){
                   val currentCategoryID = categoryList[i]
                   if (selectedID.id.equals(currentCategoryID.term_id,true)) {
                       selectedCategoryPojo = currentCategoryID
                       findViewById<EditTextBrandon>(R.id.spinner_category).setText(selectedCategoryPojo!!.name)
                       break
                   }
               }

            }
        }
    }

    /**
     * "Yes" publishes with the pending status and "No" saves as draft. Network state is checked
     * through the application context, and when offline only a toast is shown.
     */
    private fun setUpConfirmationDialog(){
        dialogConfirmation = DialogConfirmationNew(this)
        dialogConfirmation.setTextTitle(getString(R.string.konfirmasi))
        dialogConfirmation.setTextDesc(HtmlCompat.fromHtml(getString(R.string.confirmation_publish_video), HtmlCompat.FROM_HTML_MODE_COMPACT).toString())
        dialogConfirmation.setDescColor(R.color.titleDialog)
        dialogConfirmation.setFontDescDialog("lato_regular")
        dialogConfirmation.setTextNoDialog(getString(R.string.save_draft))
        dialogConfirmation.setTextYesDialog(getString(R.string.publish))
        dialogConfirmation.setFontNoDialog("bold")
        dialogConfirmation.setFontYesDialog("bold")
        dialogConfirmation.setAllCapsNo()
        dialogConfirmation.setAllCapsYes()
        dialogConfirmation.setColorYes(R.color.colorRosePink)
        dialogConfirmation.setColorNo(R.color.colorRosePink)
        dialogConfirmation.setOnClick(object : OnClickInterfaceObject<Boolean> {
            override fun dataClicked(data: Boolean) {
                if (NetworkUtils.isNetworkConnected(BaseApplication.getContext()!!)) {
                    if (data) {
                        //submit video dengan status 'pending'
                        publishVideo(statusPending)
                    } else {
                        //simpan video ke draft dengan status 'draft'
                       publishVideo(statusDraft)
                    }
                } else Utils.showToast(BaseApplication.getContext(),
                    BaseApplication.getContext()!!.resources.getString(R.string.connection_error)
                )
            }

        })
    }

    private fun setUpData(){
        // The URL field is rebuilt from the stored video value through Utils.getVideoURLFromID,
        // not copied directly.
        findViewById<AddYoutubeLinkView>(R.id.add_youtube_link_view).setVideoUrl(Utils.getVideoURLFromID(dataToEdit?.videoUrl?.videoUrlValue))
        findViewById<EditText>(R.id.video_title).setText(dataToEdit!!.postTitle)
        findViewById<EditText>(R.id.video_description).setText(dataToEdit!!.postContent)
        // Existing tags go through addTag, so their ids enter tagsID and will be sent again on
        // save.
        dataToEdit?.tags?.let {
            dataToEdit!!.tags!!.forEach {
                addTag(it)
            }
        }
    }

    /**
     * The right-side text action starts validation only when a network is connected; the left
     * close icon acts like the back button.
     */
    private fun setUpToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_close)
        findViewById<ToolbarContent>(R.id.toolbar).setColorTxtRight(R.color.colorRosePink)
        findViewById<ToolbarContent>(R.id.toolbar).isVisibleTextRight(getString(R.string.add)) {
            if (NetworkUtils.isNetworkConnected(this)) {
                proceedToPublish()
            } else {
                Toast.makeText(this, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
            }
        }


        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.add_video))

        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    /**
     * Builds a name array with the same indexes as categoryList, so the clicked index maps
     * straight back to the pojo.
     */
    private fun showCategoryDialog(){
        val profs = arrayOfNulls<String>(categoryList.size)
        for (i in 0 until categoryList.size) {
            profs[i] = categoryList[i].name
        }
        KeyboardUtils.hideSoftInput(this)
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select Category")
        builder.setItems(profs) { dialog, which ->
            selectedCategoryPojo = categoryList[which]
            findViewById<EditTextBrandon>(R.id.spinner_category).setText(categoryList[which].name)
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()

        // The window's attributes are changed after show(), setting its height to two thirds of
        // the screen, e.g. 2340 px gives 1560 px.
        val window: Window = dialog.window!!
        val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window.attributes)

        layoutParams.height = Utils.getDeviceScreenHeight(this) * 2/3

        window.attributes = layoutParams
    }

    /**
     * Builds a new info dialog for each error, showing the server message with a single button.
     */
    private fun showError(message: String?){
        val dcn = DialogConfirmationNew(this)
        dcn.setMessage(message)
        dcn.setButton(getString(android.R.string.yes),null)
        dcn.setTextTitle("Informasi")
        dcn.showDialogConfirmation()
    }

    /**
     * The view model must exist before initViews starts the category request, and
     * getDataFromIntent must run before initViews, which reads mode and dataToEdit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_video_news_feed)
        viewModel = ViewModelProvider(this).get(AddVideoViewModel::class.java)
        setUpToolBar()
        getDataFromIntent()
        initViews()
        BaseApplication.screenTracker("Add Video")
    }
}
