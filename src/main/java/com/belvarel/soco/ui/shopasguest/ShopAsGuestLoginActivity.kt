/*
 * Collects a phone number, checks its length on every edit, and sends it through the view model's
 * guest-login call. The caller gets RESULT_OK only when the response succeeds and is flagged as
 * guest checkout; in that case the returned id is saved to preferences first. Back presses and the
 * toolbar arrow return RESULT_CANCELED. While a request is pending, showLoading swaps the submit
 * button for a progress bar.
 */
package com.belvarel.soco.ui.shopasguest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.loginregistration.fragment.LoginViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.ToolbarContent

class ShopAsGuestLoginActivity : AppCompatActivity() {
    private val viewModel by viewModels<LoginViewModel>()
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_as_guest_login)
        setToolbar()
        setTextWatcher()
        findViewById<ButtonBrandonNew>(R.id.submit_btn)
                .setOnClickListener { hitApi()}
    }


    /**
     * Each tap calls loginAsGuset again and observes the result with this activity as the
     * lifecycle owner.
     */
    private fun hitApi() {
        showLoading(true)
        // The number is sent exactly as typed, with no trimming; only its length has been checked
        // by the watcher.
        val phoneNo : String =
            findViewById<AppCompatEditText>(R.id.phone_no_et).text.toString()
        viewModel.loginAsGuset(phoneNo).observe(this){
            showLoading(false)
            // All three checks must hold, so a successful response whose is_guest_checkout is not
            // true is handled like a failure.
            if (it?.status==ResponseStatus.SUCCESS && it.data != null && it.data?.is_guest_checkout==true) {
                // The id is stored before RESULT_OK so the caller can already read the guest login
                // when it resumes.
                BaseApplication.getPrefHelper().setGuestLogin(it.data?.id)
                setResult(RESULT_OK)
                finish()
            } else {
                // A toast appears only when a message is present; a failure with no message just
                // restores the button.
                it?.message?.let { it1 -> Toast.makeText(this, it1, Toast.LENGTH_LONG) }
                    ?.show()
            }
        }
    }

    /**
     * Checks run only after edits, so until the first keystroke the button keeps its layout state.
     */
    private fun setTextWatcher(){
        findViewById<AppCompatEditText>(R.id.phone_no_et).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) { }

            override fun afterTextChanged(editable: Editable?) {
                // A null editable counts as length 0. For example, 8 characters gives the
                // required-phone error, 9 to 14 enable submit, and 15 gives the max-length error.
                if ((editable?.length?:0) < 9) {
                    findViewById<TextView>(R.id.phone_number_error).text = getString(R.string.message_required_phones)
                    findViewById<TextView>(R.id.phone_number_error).visibility = View.VISIBLE
                    findViewById<ButtonBrandonNew>(R.id.submit_btn).isEnabled = false
                    findViewById<ButtonBrandonNew>(R.id.submit_btn).isClickable = false
                }else if ((editable?.length?:0) > 14) {
                    findViewById<TextView>(R.id.phone_number_error).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.phone_number_error).text = getString(R.string.phone_number_ax_lenght)
                    findViewById<ButtonBrandonNew>(R.id.submit_btn).isEnabled = false
                    findViewById<ButtonBrandonNew>(R.id.submit_btn).isClickable = false
                }else{
                    // The error view is only hidden, so its old text stays until the next invalid
                    // edit replaces it.
                    findViewById<TextView>(R.id.phone_number_error).visibility = View.GONE
                    findViewById<ButtonBrandonNew>(R.id.submit_btn).isEnabled = true
                    findViewById<ButtonBrandonNew>(R.id.submit_btn).isClickable = true
                }

            }
        })
    }

    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle("Shop as Guest")
        // The left toolbar icon ends the screen with RESULT_CANCELED, just as the back press does.
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                setResult(RESULT_CANCELED)
                finish()
            }

        })
    }
    /**
     * INVISIBLE keeps the button's space in the layout, while a hidden progress bar is GONE.
     */
    private fun showLoading(show:Boolean){
        findViewById<ButtonBrandonNew>(R.id.submit_btn).visibility = if(show) View.INVISIBLE else View.VISIBLE
        findViewById<ButtonBrandonNew>(R.id.submit_btn).isClickable = !show
        findViewById<ProgressBar>(R.id.progress_loading).visibility = if(show) View.VISIBLE else View.GONE
    }
}
