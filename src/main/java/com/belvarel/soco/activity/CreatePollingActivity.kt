/*
 * Collects a poll question, a set of answer options and an end date, then submits them through
 * PollingViewModel. onCreate builds the loading view, the confirmation dialog, the date picker
 * trigger and a two-column grid that starts with two empty options. Option text is edited in
 * EditAnswerActivity and returns through onActivityResult, which replaces the matching entry in
 * pollingOptions; every change to that list is followed by notifyDataSetChanged. The toolbar
 * submit action validates, shows the confirmation dialog, and a "yes" tap while online calls
 * eventProceedFurther, which validates again, builds a CreatePollingPojo and closes the screen
 * after a successful response.
 */
package com.belvarel.soco.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.belvarel.soco.R
import com.belvarel.soco.adapter.PollingOptionsCreateAdapter
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.UtilsEventBus
import com.belvarel.soco.model.CreatePollingPojo
import com.belvarel.soco.model.RequestPollingOption
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.fragment.DatePickerFragment
import com.belvarel.soco.ui.polling.viewmodel.PollingViewModel
import com.belvarel.soco.view.DialogConfirmationNew
import com.belvarel.soco.view.EditTextBrandon
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent

import java.text.DateFormat
import java.util.Calendar

class CreatePollingActivity : BaseActivity(), PollingOptionsCreateAdapter.PollingOptionEvents,
    DatePickerDialog.OnDateSetListener {

    // Properties
    private var daySelected: Int = 0
    /**
     * Holds a 1-based month because onDateSet adds 1 to the picker value. All three date fields
     * stay 0 until a date is picked, which isDateValid treats as "no date".
     */
    private var monthSelected: Int = 0
    private var yearSelected: Int = 0

    /**
     * The option list passed to the adapter; the add, edit and remove handlers below mutate it and
     * then refresh the adapter.
     */
    private val pollingOptions = arrayListOf<RequestPollingOption>()
    private var pollingOptionsAdapter: PollingOptionsCreateAdapter? = null
    private var showLoadingCustom: ShowLoadingCustom? = null
    private var dialogConfirmation: DialogConfirmationNew? = null
    private lateinit var pollingViewModel: PollingViewModel



    /**
     * Checks the network and validate() again even though the submit flow already did, so a change
     * between dialog and tap is still caught.
     */
    private fun eventProceedFurther() {
        val mIsNetworkConnected = NetworkUtils.isNetworkConnected(this)
        if (mIsNetworkConnected) {
            if (validate()) {
                val pollingPojo: CreatePollingPojo = CreatePollingPojo().apply {
                    // Uses apiRequestDate, so for day 5 and picker month index 2 the string ends
                    // in "-3-5", with no zero padding.
                    end_date = apiRequestDate
                    options = pollingOptions
                    question = findViewById<EditTextBrandon>(R.id.etTitle).text.toString()
                    user_id = BaseApplication.getPrefHelper().newUserId
                }
                showLoadingAddPolling(true)
                // The observer hides the loader on every emission; only success == true posts the
                // polling-added event and finishes, while a failure or missing data leaves the
                // screen open with no message.
                pollingViewModel.postAddPollingVote(pollingPojo).observe(this, { resource ->
                    showLoadingAddPolling(false)
                    if (resource.data?.success == true) {
                        UtilsEventBus.triggerPollingAddedEvent()
                        finish()
                    }
                    showLoadingAddPolling(false)
                })
            }
        } else Toast.makeText(
            this,
            resources?.getString(R.string.connection_error),
            Toast.LENGTH_SHORT
        ).show()
    }

    private val apiRequestDate: String
        get() = "$yearSelected-$monthSelected-$daySelected"

    private fun initViews() {
        showLoadingCustom = ShowLoadingCustom(this).apply {
            setLoadingSoco()
        }
        // Dialog Confirmation
        dialogConfirmation = DialogConfirmationNew(this).apply {
            setTextTitle(getString(R.string.konfirmasi))
            setTextDesc(getString(R.string.confirmation_publish_review))
            setDescColor(R.color.titleDialog)
            setFontDescDialog("lato_regular")

            setTextNoDialog(getString(R.string.cancel))
            setTextYesDialog(getString(R.string.publish))

            setFontNoDialog("bold")
            setFontYesDialog("bold")

            setAllCapsNo()
            setAllCapsYes()

            setColorYes(R.color.colorRosePink)
            setColorNo(R.color.colorRosePink)

            // setUpToolBar's submit action replaces this handler before it shows the dialog, so
            // this close-with-slide-down behaviour applies only while no other handler has been
            // set.
            setOnClick(object : OnClickInterfaceObject<Boolean> {
                override fun dataClicked(data: Boolean) {
                    if (data) {
                        this@CreatePollingActivity.finish()
                        this@CreatePollingActivity.overridePendingTransition(
                            R.anim.slide_in_down,
                            R.anim.slide_out_down
                        )
                    }
                }
            })
        }

        // setclick listener
        findViewById<TextViewBrandon>(R.id.tvSelectDate).setOnClickListener {
            // The picked date is handled by onDateSet below, which this activity implements.
            val newFragment: DialogFragment = DatePickerFragment()
            newFragment.show(supportFragmentManager, resources?.getString(R.string.label_date_picker))
        }
        // Each call appends two more empty options and creates a new adapter, so it runs once from
        // initViews.
        populateInitialDefaultOptions()

    }

    private val isDateValid: Boolean
        get() = daySelected > 0 && monthSelected > 0 && yearSelected > 0

    private fun pollingOptionEdit(option: RequestPollingOption) {
        // indexOf matches by equals, and the option comes back from a Parcelable, so an edit only
        // lands if equals treats the returned copy as the original; otherwise it is silently
        // dropped.
        val index = pollingOptions.indexOf(option)
        if (index != -1) {
            pollingOptions[index] = option
            pollingOptionsAdapter?.notifyDataSetChanged()
        }
    }

    private fun populateInitialData() {
        // The range 0..1 is inclusive, giving two starting options.
        for (index in 0..1) {
            pollingOptions.add(RequestPollingOption())
        }
    }

    private fun populateInitialDefaultOptions() {
        populateInitialData()
        // Two columns, so the up to four options fill at most two rows.
        val gridLayoutManager = GridLayoutManager(this, 2) // columns count
        pollingOptionsAdapter = PollingOptionsCreateAdapter(this, pollingOptions, this)
        val rvGridPollingOption = findViewById<RecyclerView>(R.id.rvGridPollingOption)
        rvGridPollingOption.layoutManager = gridLayoutManager
        rvGridPollingOption.adapter = pollingOptionsAdapter
    }

    private fun setUpToolBar() {
        val toolbarWriteReview = findViewById<ToolbarContent>(R.id.toolbarWriteReview)
        toolbarWriteReview.setTitle(getString(R.string.create_polling))
        toolbarWriteReview.setIconLeft(R.drawable.ic_icon_bar_close)
        toolbarWriteReview.isToolbarLine(true)
        toolbarWriteReview.setColorTxtRight(R.color.colorRosePink)
        // The submit text runs validate() before the dialog opens, so an incomplete form never
        // reaches the confirmation step.
        toolbarWriteReview.isVisibleTextRight(getString(R.string.submit)) {
            KeyboardUtils.hideSoftInput(this)
            if (validate()) {
                dialogConfirmation?.apply {
                    setTextYesDialog(getString(R.string.next))
                    setTextDesc(getString(R.string.confirmation_publish_review))
                    setOnClick(object : OnClickInterfaceObject<Boolean> {
                        override fun dataClicked(data: Boolean) {
                            // Connectivity is checked before the tap result, so an offline "no"
                            // tap still shows the connection toast.
                            if (NetworkUtils.isNetworkConnected(this@CreatePollingActivity)) {
                                if (data) eventProceedFurther()
                            } else {
                                Utils.showToast(
                                    this@CreatePollingActivity,
                                    this@CreatePollingActivity.resources.getString(R.string.connection_error)
                                )
                            }
                        }

                    })
                    showDialogConfirmation()
                }
            }
        }
        toolbarWriteReview.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                this@CreatePollingActivity.onBackPressed()
            }

        })
    }

    private fun showLoadingAddPolling(loading: Boolean) {
        if (loading) showLoadingCustom?.show()
        else showLoadingCustom?.hide()
    }

    private fun showSnackBar(message: String?) {
        message?.let {
            Snackbar.make(findViewById<LinearLayout>(R.id.root), message, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Checks run in order title, options, date and stop at the first failure. An empty option
     * fails with no snackbar, and an empty option list passes this check because any() returns
     * false.
     */
    private fun validate(): Boolean {
        if (findViewById<EditTextBrandon>(R.id.etTitle).text?.toString().isNullOrEmpty()) {
            showSnackBar(resources?.getString(R.string.message_polling_title))
            return false
        } else if (pollingOptions.any { it.option.isNullOrEmpty() }) {
            return false
        } else if (!isDateValid) {
            showSnackBar(resources?.getString(R.string.message_valid_poll_date))
            return false

        }
        return true
    }

    override fun addMorePollingOption() {
        // With 3 options one more is added to reach 4; at 4 the toast is shown and nothing is
        // added.
        if (pollingOptions.size < 4) {
            pollingOptions.add(RequestPollingOption())
            pollingOptionsAdapter?.notifyDataSetChanged()
        } else {
            Toast.makeText(
                this,
                resources?.getString(R.string.message_addMorePollingOption),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for EditAnswerActivity's request code with RESULT_OK are used; the edited
        // option is read from the "pollingOption" extra.
        if (requestCode == EditAnswerActivity.RESULT_EDIT_ANSWER && resultCode == Activity.RESULT_OK) {
            data?.extras?.let {
                val option: RequestPollingOption? = it.getParcelable("pollingOption")
                option?.let {
                    pollingOptionEdit(it)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.create_polling_activity)
        pollingViewModel = ViewModelProvider(this).get(PollingViewModel::class.java)
        initViews()
        setUpToolBar()
        BaseApplication.screenTracker("Create Polling")
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        daySelected = dayOfMonth
        // DatePicker months are 0-based, so the stored month is shifted to 1..12 while the
        // Calendar below keeps the raw index.
        monthSelected = month + 1
        yearSelected = year
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        // The label uses the default locale's date format, separate from the numeric string sent
        // to the API.
        val dateFormat = DateFormat.getDateInstance()
        val format = dateFormat.format(calendar.time)
        findViewById<TextViewBrandon>(R.id.tvSelectDate).text = format
    }

    override fun pollingOptionClicked(option: RequestPollingOption) {
        EditAnswerActivity.start(this, option)
    }

    override fun pollingOptionRemoved(option: RequestPollingOption) {
        // Removes the first equal element; no minimum count is enforced here.
        pollingOptions.remove(option)
        pollingOptionsAdapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Launches the screen with a plain intent and no extras, so every new poll starts empty.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CreatePollingActivity::class.java))
        }
    }
}
