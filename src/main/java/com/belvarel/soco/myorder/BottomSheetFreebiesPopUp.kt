/*
 * Loads freebie pop-up data for an id passed through the fragment arguments, shows a loading state
 * in the error view, and then either fills in a claim message and banner image or shows an error
 * whose retry repeats the request. The lifecycle sets the order: onAttach reads the id,
 * onCreateDialog inflates the layout, wires the views and starts the request, and onStart expands
 * the sheet. The confirm button only forwards to the listener set through setListener; the sheet
 * does not dismiss itself on confirm.
 */
package com.belvarel.soco.myorder

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.ErrorView

class BottomSheetFreebiesPopUp : BottomSheetDialogFragment() {

    private lateinit var ctx: Context
    private var clickListener: ClickListener? = null
    private var idFreebies: String? = null
    private lateinit var myView: View
    private var mBehavior: BottomSheetBehavior<View?>? = null
    private var viewModel: MyShoppingViewModel? = null
    /**
     * These lazy lookups all read myView, which is assigned in onCreateDialog, so touching any of
     * them before then throws because myView is lateinit.
     */
    private val buttonConfirm by lazy { myView.findViewById<ButtonBrandonNew>(R.id.button_confirm) }
    private val freebiesOrderImage by lazy { myView.findViewById<AppCompatImageView>(R.id.freebiesOrderImage) }
    private val imgCross by lazy { myView.findViewById<AppCompatImageView>(R.id.imgCross) }
    private val errorView by lazy { myView.findViewById<ErrorView>(R.id.errorView) }
    private val freebiewLL by lazy { myView.findViewById<LinearLayout>(R.id.freebiewLL) }
    private val claimMessage by lazy { myView.findViewById<TextView>(R.id.claimMessage) }

    interface ClickListener {
        fun onSelect(dialog: BottomSheetFreebiesPopUp)
    }

    companion object {
        /**
         * The id travels in the arguments Bundle so it is still there if the fragment is
         * recreated; the context must be an AppCompatActivity or the cast throws
         * ClassCastException.
         */
        fun show(context: Context, idFreebies: String?): BottomSheetFreebiesPopUp {
            val fragment = BottomSheetFreebiesPopUp()
            val bundle = Bundle()
            bundle.putString("idFreebies", idFreebies)
            fragment.arguments = bundle
            val manager: FragmentManager =
                (context as AppCompatActivity).supportFragmentManager
            fragment.show(manager, "freebies_pop_up")
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
        arguments?.let {
            // A null id passed to show comes back here as the default empty string, so idFreebies
            // stays null only when there are no arguments at all.
            idFreebies = it.getString("idFreebies", "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView =
            View.inflate(context, R.layout.bottomsheet_freebies_pop_confirm, null)
        dialog.setContentView(myView)
        initViews(myView)
        // myView has a parent only after setContentView, so this must follow it; the parent is the
        // sheet container whose behavior onStart expands.
        mBehavior = BottomSheetBehavior.from(myView.parent as View)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully open each time the fragment starts, instead of opening at the
        // collapsed peek height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun initViews(view: View) {
        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        imgCross.setOnClickListener {
            dialog?.dismiss()
        }

        buttonConfirm.setOnClickListener {
            clickListener?.onSelect(this@BottomSheetFreebiesPopUp)
        }

        errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                hitFreebiesPopUpApi()
            }

        })

        // The first request starts here, during onCreateDialog, before the dialog is on screen.
        hitFreebiesPopUpApi()
    }

    /**
     * Each call, including each retry, shows loading again and adds an observer, tied to this
     * fragment's lifecycle, to the LiveData that getFreebiesPopUpData returns.
     */
    @SuppressLint("SetTextI18n")
    private fun hitFreebiesPopUpApi() {
        showLoading()
        idFreebies?.let { viewModel?.getFreebiesPopUpData(it) }?.observe(this) { resource ->
            if (resource != null && resource.status == ResponseStatus.SUCCESS && resource.data != null) {
                hideLoading()
                // Joins the localized prefix and the freebie title with one space.
                claimMessage.text =
                    "${ctx.resources.getString(R.string.claim_message)} ${resource.data.title}"
                ImageUtils.setImageByUrl(
                    ctx,
                    freebiesOrderImage,
                    resource.data.banner
                )
            } else {
                showError(resource.message)
            }
        } ?: run {
            // Runs when idFreebies or viewModel is null, so no request is made and the generic
            // error text is shown.
            showError(ctx.resources.getString(R.string.error_general))
        }
    }

    /**
     * This does not set the error view's visibility, so it relies on showLoading having already
     * made it visible.
     */
    private fun showError(message: String?) {
        errorView.hideLoading()
        errorView.setErrorMessage(message)
        freebiewLL.visibility = View.GONE
    }

    private fun showLoading() {
        errorView.showLoading()
        errorView.visibility = View.VISIBLE
        freebiewLL.visibility = View.GONE
    }

    private fun hideLoading() {
        errorView.hideLoading()
        errorView.visibility = View.GONE
        freebiewLL.visibility = View.VISIBLE
    }


    /**
     * If no listener is set, confirm taps do nothing.
     */
    fun setListener(listener: ClickListener) {
        clickListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
