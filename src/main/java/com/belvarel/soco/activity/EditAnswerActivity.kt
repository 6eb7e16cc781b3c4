/*
 * A single poll answer option is edited here and handed back to the screen that opened it as an
 * activity result. start() passes the option in as a parcelable extra. onCreate reads it, fills
 * the text, colors and image preview from it, and wires the toolbar and the color pickers. The
 * ColorPicker callbacks update the selected-color fields, which eventSavePollOption writes back
 * into the same option object before it is returned with RESULT_OK. When an image is attached,
 * saving waits for a two-step upload to succeed.
 */
package com.belvarel.soco.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityEditAnswerBinding
import com.belvarel.soco.fragment.ColorPicker
import com.belvarel.soco.fragment.ColorPicker.ColorSelectionFrom
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.RequestPollingOption
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.DialogConfirmationNew
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.viewmodel.ImageUploadViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Implements ColorPicker.ColorPickerImpl, so the picker dialog reports live, confirmed and
 * cancelled choices back through the three callbacks below.
 */
class EditAnswerActivity : BaseActivity(), ColorPicker.ColorPickerImpl {
    // view binding
    private lateinit var binding: ActivityEditAnswerBinding

    // external data
    private var bundle: Bundle? = null
    /**
     * Read once from the intent extras, mutated in place while saving, then returned whole in the
     * result intent.
     */
    private var pollingOption: RequestPollingOption? = null

    // image picker
    private var localImageUri: Uri? = null

    // ColorPicker
    private var selectedTextColor: Int = R.color.black
    private var selectedBackgroundColor: Int = R.color.faint_pink
    /**
     * These initial hex strings are replaced in handlePollingOptionUI before they can be saved.
     */
    private var selectedTextColorHex: String = Integer.toHexString(R.color.black)
    private var selectedBackgroundColorHex: String = Integer.toHexString(selectedBackgroundColor)
    /**
     * Passed to ColorPicker.newInstance and echoed back in every callback, so it decides whether
     * the text color or the background color changes.
     */
    private val colorPicketTypeTextColor = 101
    private val colorPicketTypeBackgroundColor = 102
    /**
     * The last reported picker source. Its ordinal seeds the next picker that opens.
     */
    private var colorSelectionFrom = ColorSelectionFrom.DEFAULT

    /**
     * Stays null when no option arrived, and onBackPressed then falls back to default back
     * handling.
     */
    private var dialogConfirmation: DialogConfirmationNew? = null
    private var showLoadingCustom: ShowLoadingCustom? = null
    private var viewModel: ImageUploadViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the inflated views pick it up.
        setTheme(R.style.AppTheme_Soco)
        super.onCreate(savedInstanceState)
        binding = ActivityEditAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Scoped to this activity, so the upload LiveData outlives configuration changes.
        viewModel = ViewModelProvider(this)[ImageUploadViewModel::class.java]

        // Created before the early return below, so showLoading can rely on it existing.
        showLoadingCustom = ShowLoadingCustom(this)
        showLoadingCustom?.setLoadingSoco()

        bundle = intent.extras
        bundle?.let {
            pollingOption = it.getParcelable(KEY_POLLING_OPTION)
        }

        // Returning here skips the dialog, the toolbar save action, the UI fill and the color
        // listeners.
        if (pollingOption == null) {
            Toast.makeText(this, getString(R.string.message_polling_null), Toast.LENGTH_LONG).show()
            return
        }

        dialogConfirmation = DialogConfirmationNew(this).apply {
            setTextTitle(getString(R.string.konfirmasi))
            setTextDesc(getString(R.string.confirmation_publish_article))
            setDescColor(com.belvarel.soco.R.color.titleDialog)
            setFontDescDialog("lato_regular")
            setTextNoDialog(getString(R.string.cancel))
            setTextYesDialog(getString(R.string.submit))
            setFontNoDialog("bold")
            setFontYesDialog("bold")
            setAllCapsNo()
            setAllCapsYes()
            setColorYes(com.belvarel.soco.R.color.colorRosePink)
            setColorNo(com.belvarel.soco.R.color.colorRosePink)
            // onBackPressed installs its own handler before it shows the dialog, replacing this
            // one.
            setOnClick(object : OnClickInterfaceObject<Boolean> {
                override fun dataClicked(data: Boolean) {
                    if (data) {
                        eventCancelPollOption()
                        finish()
                        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
                    }
                }
            })
        }
        val fm = this.supportFragmentManager
        fm.beginTransaction().add(R.id.linear1, ColorPicker())

        binding.toolbarWriteReview.run {
            setTitle(getString(R.string.edit_answer))
            setIconLeft(R.drawable.ic_icon_bar_back)
            isToolbarLine(true)
            setColorTxtRight(R.color.colorRosePink)

            BaseApplication.screenTracker("Polling Answer screen")

            isVisibleTextRight(getString(R.string.save)) {
                KeyboardUtils.hideSoftInput(this@EditAnswerActivity)

                Utils.log("yooo publish")
                // Cannot be null here, because onCreate returned early when no option arrived.
                val option = pollingOption!!
                // An option with a non-blank image and a local image URI is saved only after the
                // upload returns a URL. Any other option saves straight away.
                if (option.image != null && option.image!!.trim().isNotEmpty() && localImageUri != null) {
                    // When offline, only a toast is shown. Nothing is saved and the screen stays
                    // open.
                    if (NetworkUtils.isNetworkConnected(this@EditAnswerActivity)) {
                        uploadImageToServer()
                    } else {
                        Toast.makeText(this@EditAnswerActivity, this@EditAnswerActivity.resources?.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
                    }
                    return@isVisibleTextRight
                }
                eventSavePollOption()
            }
        }
        // Runs after the binding is inflated and the option is loaded, because it reads both.
        handlePollingOptionUI()

        binding.run {
            toolbarWriteReview.setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    onBackPressed()
                }
            })

            rlSelectTextColor.setOnClickListener {
                pickColor(colorPicketTypeTextColor)
            }

            radioPicColorBackground.setOnClickListener {
                pickColor(colorPicketTypeBackgroundColor)
            }
        }
    }

    companion object {
        const val KEY_POLLING_OPTION = "pollingOption"
        /**
         * Uses RESULT_EDIT_ANSWER as the request code, which lets the caller's result handler tell
         * this screen's result apart.
         */
        fun start(activity: Activity, pollingOption: RequestPollingOption) {
            val bundle = Bundle().apply {
                putParcelable(KEY_POLLING_OPTION, pollingOption)
            }
            Intent(activity, EditAnswerActivity::class.java).also { its ->
                its.putExtras(bundle)
                activity.startActivityForResult(its, RESULT_EDIT_ANSWER)
            }
        }

        const val RESULT_EDIT_ANSWER = 1001
    }

    /**
     * Asks before leaving, unless setup stopped early. Confirming finishes without setting a
     * result.
     */
    override fun onBackPressed() {
        if (dialogConfirmation == null) {
            super.onBackPressed()
            return
        }
        dialogConfirmation!!.setOnClick(object : OnClickInterfaceObject<Boolean> {
            override fun dataClicked(data: Boolean) {
                if (data) {
                    finish()
                    overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
                }
            }
        })
        KeyboardUtils.hideSoftInput(this@EditAnswerActivity)
        // These setters change the shared dialog object, so its texts stay altered for any later
        // showing.
        dialogConfirmation!!.setTextYesDialog(getString(R.string.discard))
        dialogConfirmation!!.setTextDesc(getString(R.string.you_sure_cancel_this_review))
        dialogConfirmation!!.showDialogConfirmation()
    }

    /**
     * Returns RESULT_CANCELED with an empty intent, so the caller receives no option back.
     */
    private fun eventCancelPollOption() {
        val intent = Intent()
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Copies the edited state into the incoming option and returns it. When style is null, the
     * four color writes are skipped and only the text, image and URI are updated.
     */
    private fun eventSavePollOption() {
        // A null local URI leaves any previously stored URI string untouched.
        if (localImageUri != null)
            pollingOption!!.localImageUri = localImageUri.toString()

        pollingOption!!.option = binding.tvAnswer1.text.toString()

        pollingOption!!.style?.color_text = selectedTextColorHex
        pollingOption!!.style?.color_background = selectedBackgroundColorHex

        pollingOption!!.style?.local_color_text = selectedTextColor
        pollingOption!!.style?.local_color_background = selectedBackgroundColor
        val bundle = Bundle()
        bundle.putParcelable(KEY_POLLING_OPTION, pollingOption)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**
     * Computes default hex values first, then overrides them with the option's stored values. An
     * exception anywhere is printed and stops the remaining steps, leaving the defaults in place.
     */
    private fun handlePollingOptionUI() {
        try {
            // getColor resolves the resource id to an ARGB int. For example, 0xFF112233 becomes
            // "ff112233", with no leading '#'.
            selectedTextColorHex = Integer.toHexString(ContextCompat.getColor(this, selectedTextColor))
            selectedBackgroundColorHex = Integer.toHexString(ContextCompat.getColor(this, selectedBackgroundColor))
            // Saved hex colors are kept when the option is saved again without re-picking.
            pollingOption?.style?.color_text?.takeIf { it.isNotEmpty() }?.let { selectedTextColorHex = it }
            pollingOption?.style?.color_background?.takeIf { it.isNotEmpty() }?.let { selectedBackgroundColorHex = it }
            pollingOption?.option?.let {
                binding.tvAnswer1.setText(it)
            }
            // A stored local text color of 0 counts as unset, so the default color and its swatch
            // stay.
            pollingOption?.style?.local_color_text?.run {
                if (!(pollingOption?.style?.local_color_text == 0)) {
                    selectedTextColor = pollingOption!!.style?.local_color_text!!
                    setColorToText(selectedTextColor)
                }
            }
            pollingOption?.style?.local_color_background?.run {
                // Applies the same zero-means-unset rule to the background color.
                if (pollingOption?.style?.local_color_background != 0 && pollingOption?.style?.local_color_background != null) {
                    selectedBackgroundColor = pollingOption!!.style!!.local_color_background!!
                    setColorToBackground(selectedBackgroundColor)
                }
            }

            // A stored URI string is parsed back into a Uri and shown as the preview. This is the
            // only place localImageUri is set.
            pollingOption?.localImageUri?.run {
                localImageUri = Uri.parse(pollingOption?.localImageUri)
                binding.ivAnswer1.setImageURI(localImageUri)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Confirm is the only callback that changes the selected int and hex state. The view is then
     * repainted with the chosen color.
     */
    override fun colorSelectionConfirm(pickerType: Int, hexString: String, selectedColor: Int, colorSelectionFrom: ColorSelectionFrom?) {
        hexString?.run {
            when (pickerType) {
                colorPicketTypeTextColor -> {
                    selectedTextColor = selectedColor
                    selectedTextColorHex = this
                }
                colorPicketTypeBackgroundColor -> {
                    selectedBackgroundColor = selectedColor
                    selectedBackgroundColorHex = this
                }
            }
        }
        setColors(pickerType, selectedColor, colorSelectionFrom)
    }

    /**
     * Repaints with the color the picker held before, and leaves the saved selection as it was.
     */
    override fun colorSelectionCancel(pickerType: Int, hexString: String, previousColor: Int, colorSelectionFrom: ColorSelectionFrom?) {
        setColors(pickerType, previousColor, colorSelectionFrom)
    }

    /**
     * A live preview only. The stored selection waits for confirm or cancel.
     */
    override fun selectedColor(pickerType: Int, hexString: String, color: Int, colorSelectionFrom: ColorSelectionFrom?) {
        setColors(pickerType, color, colorSelectionFrom)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * An unknown picker type yields null, so no picker opens.
     */
    private fun pickColor(pickerType: Int) {
        val color: Int? = when (pickerType) {
            colorPicketTypeTextColor -> this.selectedTextColor
            colorPicketTypeBackgroundColor -> this.selectedBackgroundColor
            else -> null
        }
        color?.run {
            val fragment = ColorPicker.newInstance(pickerType, this, colorSelectionFrom.ordinal)
            // Because the picker is not cancelable, it can only close through the confirm or
            // cancel callbacks.
            fragment.isCancelable = false
            fragment.show(supportFragmentManager, getString(R.string.message_pick_color))
        }
    }


    // COLOR PICKER
    private fun setColorToBackground(color: Int) {
        binding.ivAnswer1.setBackgroundColor(color)
        binding.ivBackgroundColor.setBackgroundColor(color)
    }

    private fun setColorToText(color: Int) {
        binding.tvAnswer1.setTextColor(color)
        binding.ivTextColor.setBackgroundColor(color)
        binding.tvAnswer1.setHintTextColor(color)
    }

    /**
     * A null source keeps the last known one. A picker type that matches neither constant changes
     * nothing.
     */
    private fun setColors(pickerType: Int, color: Int, colorSelectionFrom: ColorSelectionFrom?) {
        colorSelectionFrom?.also {
            this.colorSelectionFrom = it
        }
        when (pickerType) {
            colorPicketTypeTextColor -> {
                setColorToText(color)
            }
            colorPicketTypeBackgroundColor -> {
                setColorToBackground(color)
            }
        }
    }

    /**
     * Runs in two steps. getImageUrl answers first, and its response plus the local URI feed
     * uploadImage. The option's image becomes the returned URL and is saved only when both calls
     * report SUCCESS and the URL is non-null.
     */
    private fun uploadImageToServer() {
        showLoading(true)
        viewModel!!.getImageUrl().observe(this) { (status, response) ->
            showLoading(false)

            if (status == ResponseStatus.SUCCESS) {
                response?.run {
                    // This needs localImageUri, which is set only when the incoming option carried
                    // a localImageUri.
                    // The option is saved only when the upload itself succeeds; on a failed upload
                    // nothing is saved and the screen stays open.
                    viewModel!!.uploadImage(this, localImageUri!!).observe(this@EditAnswerActivity) { (uploadStatus, _) ->
                        if (uploadStatus == ResponseStatus.SUCCESS) this.url?.let {
                            // The remote URL replaces whatever image string the option carried in.
                            pollingOption!!.image = it
                            eventSavePollOption()
                        }
                    }
                }
            }
        }
    }

    fun showLoading(loading: Boolean) {
        if (loading) {
            showLoadingCustom!!.show()
        } else {
            showLoadingCustom!!.hide()
        }
    }


}
