/*
 * Lists, adds and deletes saved payment cards through PaymentViewModel LiveData calls. On create
 * it shows a loading view, sets up the toolbar, form watchers and buttons, then fetches saved
 * cards. A non-empty result fills the card list through handleCreditCardResponse; an empty or
 * failed result opens the entry form instead. A successful save or delete also passes through
 * handleCreditCardResponse and posts CREDIT_CARDS_CHANGED on EventBus. Delete requests arrive as
 * DELETE_CREDIT_CARD events that are matched against the local creditCards list, so the activity
 * must stay registered on EventBus from onCreate to onDestroy.
 */
package com.belvarel.soco.ui.payment.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.PaymentEvents
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.payment.adapter.CreditCardAdapter
import com.belvarel.soco.ui.payment.fragment.CreditCardDeleteDialog
import com.belvarel.soco.ui.payment.fragment.UseAnotherCardDialog
import com.belvarel.soco.ui.payment.viewmodel.PaymentViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements UseAnotherCardDialog.ClickListener, so the dialog opened from addNewCard can refresh
 * the list and the messages through the overrides at the end of the class.
 */
class ManageCreditCardActivity : AppCompatActivity(),
    UseAnotherCardDialog.ClickListener {

    companion object {
        /**
         * The card number watcher inserts this delimiter and Utils.validateCreditCard receives it.
         * saveCard strips the same character before it sends the number.
         */
        private const val CREDIT_CARD_NUMBER_DELIMITER = "-"
        /**
         * String passed as the second argument to UseAnotherCardDialog.show from the addNewCard
         * click.
         */
        private const val MANAGE_CART = "manage_cart"

        /**
         * Launches with no extras; every piece of state is loaded from the view model in onCreate.
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, ManageCreditCardActivity::class.java))
        }
    }

    private lateinit var viewModel: PaymentViewModel
    /**
     * Local copy of the saved cards. It is replaced only when handleCreditCardResponse gets
     * fromApi = true, and deleteCreditCard removes entries from it. Delete events look cards up
     * here by _id.
     */
    private val creditCards = arrayListOf<CreditCard>()
    /**
     * Null until initViews runs. handleCreditCardResponse uses it through ?., so it must be built
     * before any card response is handled.
     */
    private var creditCardAdapter: CreditCardAdapter? = null

    /**
     * Blocking loader. It is shown before save and delete requests and hidden in their observers
     * and in onDestroy.
     */
    private var loading: ShowLoadingCustom? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_credit_card)
        viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        // This registration is paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this)
        // The ErrorView loading stays up until the getSavedCards observer hides it, on success and
        // failure alike.
        findViewById<ErrorView>(R.id.errorView).showLoading()
        setToolBar()
        // initViews runs before getSavedCards so the adapter and the loader exist before any card
        // response arrives.
        initViews()
        getSavedCards()
        BaseApplication.screenTracker("ManageCard")
    }

    /**
     * A card without _id sends no request. Only data.ok == 1 counts as success. On success the
     * card is removed locally and the screen closes if it was the last one. Otherwise the adapter
     * is refilled from the remaining list with fromApi = false, so the local list is kept as it
     * is. The loader is hidden on every response.
     */
    private fun deleteCreditCard(creditCard: CreditCard) {
        if (creditCard._id != null) {
            viewModel.deleteCreditCard(creditCard._id).observe(this@ManageCreditCardActivity, {
                if (it?.data?.ok == 1) {
                    creditCards.remove(creditCard)
                    if (creditCards.isEmpty())
                        finish()
                    else
                        handleCreditCardResponse(creditCards, false)
                    showDeleteMessage()
                    EventBus.getDefault().post(PaymentEvents(PaymentEvents.CREDIT_CARDS_CHANGED))

                }
                loading?.hide()
            })
        }
    }

    /**
     * A success that carries cards fills the list. An empty success or any other status hides the
     * saved-card section and shows the entry form instead.
     */
    private fun getSavedCards() {
        viewModel.getSavedCards().observe(this@ManageCreditCardActivity, {
            if (it?.status == ResponseStatus.SUCCESS) {
                if (!it.data.isNullOrEmpty()) {
                    handleCreditCardResponse(it.data, true)
                } else {
                    findViewById<ConstraintLayout>(R.id.savedCardLayout).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.editableLayout).visibility = View.VISIBLE
                }
            } else {
                findViewById<ConstraintLayout>(R.id.savedCardLayout).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.editableLayout).visibility = View.VISIBLE
            }

            findViewById<ErrorView>(R.id.errorView).hideLoading()
        })
    }

    private fun initViews() {
        loading = ShowLoadingCustom(this)
        creditCardAdapter =
            CreditCardAdapter(CreditCardAdapter.FROM_MANAGE_ACTIVITY)
        findViewById<RecyclerView>(R.id.cardRecyclerView).addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp))
        )
        findViewById<RecyclerView>(R.id.cardRecyclerView).adapter = creditCardAdapter
        findViewById<EditText>(R.id.creditCardNumber).addTextChangedListener(object :
            TextWatcher {
            // Guards against re-entry while the text is being rewritten below
            private var lockCreditCardListener = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the red error state set by the save button. This runs before the
                // lock check, so it also runs on the nested call caused by s.replace.
                findViewById<TextView>(R.id.creditCardNumberLabel).setTextColor(
                    ContextCompat.getColor(this@ManageCreditCardActivity, R.color.warm_grey)
                )
                findViewById<TextView>(R.id.creditCardNumberError).visibility = View.GONE
                // s.replace below fires afterTextChanged again on this same watcher. The flag
                // makes that nested call return at once instead of reformatting again.
                if (s == null || lockCreditCardListener) return
                lockCreditCardListener = true
                val realNumber =
                    StringBuffer(s.toString().replace(CREDIT_CARD_NUMBER_DELIMITER, ""))
                // Insert a delimiter before every group of four digits
                var exclusionLength = 0
                // The range is fixed from the length before any insertion, and exclusionLength
                // shifts each insert past the delimiters already added. Example: 123456789 gets
                // inserts at 4 and 9, giving 1234-5678-9. With 12345678 the loop ends before i =
                // 8, so no trailing delimiter is added.
                for (i in 0 until realNumber.length) {
                    if (i != 0 && i % 4 == 0) {
                        realNumber.insert(i + exclusionLength, CREDIT_CARD_NUMBER_DELIMITER)
                        exclusionLength++
                    }
                }
                // All delimiters were stripped above, so the whole text is rebuilt on each edit,
                // wherever the user typed or deleted.
                s.replace(0, s.length, realNumber.toString())
                lockCreditCardListener = false
            }
        })

        // Formats the expiry as MM/YY, with the same re-entry flag as the card number watcher.
        findViewById<EditText>(R.id.creditCardExpiry).addTextChangedListener(object : TextWatcher {
            private var lockCreditCardListener = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.creditCardExpiryLabel).setTextColor(
                    ContextCompat.getColor(this@ManageCreditCardActivity, R.color.warm_grey)
                )
                findViewById<TextView>(R.id.creditCardExpiryError).visibility = View.GONE
                if (s == null || lockCreditCardListener) return
                lockCreditCardListener = true
                val realNumber =
                    StringBuffer(s.toString().replace("/", ""))

                // The slash appears only once a third digit exists: 12 stays 12, and 1225 becomes
                // 12/25. Extra digits are not cut, so 12256 becomes 12/256.
                if (realNumber.length > 2) {
                    realNumber.insert(2, "/")
                }

                s.replace(0, s.length, realNumber.toString())
                lockCreditCardListener = false            }
        })
        // Opens the add-card dialog with this activity as its listener. It resets the msg1 text to
        // credit_card_msg1 but does not change its visibility.
        findViewById<LinearLayoutCompat>(R.id.addNewCard).setOnClickListener {
            UseAnotherCardDialog.show(this, MANAGE_CART, this)
            findViewById<TextViewBrandon>(R.id.msg1).text = resources.getString(R.string.credit_card_msg1)
        }

        // Returns to the list state: hides the form and msg1 and shows the add button again.
        findViewById<TextView>(R.id.cancel_adding_new_card).setOnClickListener {
            findViewById<FrameLayout>(R.id.cancel_adding_new_card_layout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.editableLayout).visibility = View.GONE
            findViewById<LinearLayoutCompat>(R.id.addNewCard).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.msg1).visibility = View.GONE
        }

        // The number must be non-empty and pass Utils.validateCreditCard with the delimiter. The
        // expiry must then be exactly five characters, as in 12/25. The first field that fails is
        // marked red and the click stops there; the watchers clear the mark on the next edit.
        findViewById<TextView>(R.id.saveNewCard).setOnClickListener {
            if (findViewById<EditText>(R.id.creditCardNumber)?.text?.toString()
                    .isNullOrEmpty() || !Utils.validateCreditCard(
                    findViewById<EditText>(
                        R.id.creditCardNumber
                    ).text.toString(), CREDIT_CARD_NUMBER_DELIMITER
                )
            ) {

                findViewById<TextView>(R.id.creditCardNumberError).visibility = View.VISIBLE
                findViewById<TextView>(R.id.creditCardNumberLabel).setTextColor(
                    ContextCompat.getColor(this@ManageCreditCardActivity, R.color.colorLipstick)
                )
                return@setOnClickListener
            }

            if (findViewById<EditText>(R.id.creditCardExpiry)?.text?.toString()
                    .isNullOrEmpty() || findViewById<EditText>(
                    R.id.creditCardExpiry
                ).text.toString().length != 5
            ) {
                findViewById<TextView>(R.id.creditCardExpiryError).visibility = View.VISIBLE
                findViewById<TextView>(R.id.creditCardExpiryLabel).setTextColor(
                    ContextCompat.getColor(this@ManageCreditCardActivity, R.color.colorLipstick)
                )
                return@setOnClickListener
            }
            // The loader shown here is hidden in the saveCard observer on every response.
            loading?.showWithNonCancelable()
            saveCard()
        }
    }

    /**
     * Builds the request from the form. Dashes are removed from the number, and the expiry is
     * split on the slash into a month and a year prefixed with 20, so 12/25 sends month 12 and
     * year 2025. If the split does not give exactly two parts, month and year stay unset.
     */
    private fun saveCard() {
        val orderRequest = OrderPostRequest()
        orderRequest.source = null
        orderRequest.card_number =
            findViewById<EditText>(R.id.creditCardNumber).text.toString().replace("-", "")
        val expiryMonthYear =
            findViewById<EditText>(R.id.creditCardExpiry).text.toString().split("/")
        if (expiryMonthYear.isNotEmpty() && expiryMonthYear.size == 2) {
            orderRequest.card_exp_month = expiryMonthYear[0]
            orderRequest.card_exp_year = "20" + expiryMonthYear[1]
        }
        // A success counts only if it also carries a non-empty list, and that list replaces the
        // local cards. Clearing the fields fires both watchers, which reset the labels to grey.
        viewModel.saveCreditCard(orderRequest).observe(this, {
            if (it?.status == ResponseStatus.SUCCESS) {
                if (!it.data.isNullOrEmpty()) {
                    SnackBarUtils.onSuccess(findViewById(android.R.id.content), getString(R.string.card_saved))
                    findViewById<EditText>(R.id.creditCardNumber).setText("")
                    findViewById<EditText>(R.id.creditCardExpiry).setText("")
                    handleCreditCardResponse(it.data, true)
                    EventBus.getDefault().post(PaymentEvents(PaymentEvents.CREDIT_CARDS_CHANGED))
                } else {
                    SnackBarUtils.onFailed(findViewById(android.R.id.content), getString(R.string.card_not_saved))
                }
            } else {
                SnackBarUtils.onFailed(findViewById(android.R.id.content), getString(R.string.card_not_saved))
            }
            loading?.hide()
        })
    }

    /**
     * Colours the maksimal_kartu_debit substring of manage_card_msg1 black. When the font loads,
     * it also applies the bold font to the same range. Both spans use the range found by one
     * indexOf lookup.
     */
    private fun setSpannableText() {
        val text1 = resources.getString(R.string.manage_card_msg1)
        val boldPortion = resources.getString(R.string.maksimal_kartu_debit)
        val startIndexOfLink: Int = text1.indexOf(boldPortion)
        val endIndexOfLink: Int = startIndexOfLink + boldPortion.length
        val latoFontRegular: Typeface? = Utils.getFont(this, R.font.lato_bold_xml)
        val spannableStringBuilder = SpannableStringBuilder(text1);
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            ), startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (latoFontRegular != null) {
            spannableStringBuilder.setSpan(
                CustomTypefaceSpan("", latoFontRegular),
                startIndexOfLink,
                endIndexOfLink,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        findViewById<TextViewBrandon>(R.id.msg1).text = spannableStringBuilder
        // LinkMovementMethod lets any clickable spans in msg1 receive taps.
        findViewById<TextViewBrandon>(R.id.msg1).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(resources.getString(R.string.manage_card_title))
        findViewById<ToolbarContent>(R.id.toolbar).setTitleTextSize(18f)
        findViewById<ToolbarContent>(R.id.toolbar).setTitleColor(R.color.purple_brown)
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_back)
        // The left toolbar icon goes back through onBackPressed.
        findViewById<ToolbarContent>(R.id.toolbar)
            .setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    onBackPressed()
                }
            })
    }

    /**
     * Fills cardMessageLayout, the same banner that showDeleteMessage uses, with the new-card
     * text. It is reached through setAddCreditCardMessage.
     */
    private fun showCardMessage() {
        findViewById<View>(R.id.cardMessageLayout).visibility = View.VISIBLE
        findViewById<View>(R.id.cardMessageLayout).findViewById<TextViewBrandon>(R.id.messgaeText).text =
            resources.getString(R.string.new_card_added)
        findViewById<View>(R.id.cardMessageLayout).findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            findViewById<View>(R.id.cardMessageLayout).visibility = View.GONE
        }
        // The message hides itself after 2000 ms. It can also be closed earlier with ivClose.
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<View>(R.id.cardMessageLayout).visibility = View.GONE
        }, 2000)
    }

    /**
     * Uses the same banner, close button and 2000 ms auto-hide as showCardMessage, with the
     * deleted-card text. deleteCreditCard calls it after each successful delete, including one
     * that also finishes the activity.
     */
    private fun showDeleteMessage() {
        findViewById<View>(R.id.cardMessageLayout).visibility = View.VISIBLE
        findViewById<View>(R.id.cardMessageLayout).findViewById<TextViewBrandon>(R.id.messgaeText).text =
            resources.getString(R.string.card_has_deleted)
        findViewById<View>(R.id.cardMessageLayout).findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            findViewById<View>(R.id.cardMessageLayout).visibility = View.GONE
        }
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<View>(R.id.cardMessageLayout).visibility = View.GONE
        }, 2000)
    }

    /**
     * Used once the ten-card limit is reached: makes msg1 visible and fills it with the styled
     * text.
     */
    private fun showMangaeCardMessage() {
        findViewById<TextViewBrandon>(R.id.msg1).visibility = View.VISIBLE
        setSpannableText()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate. Hiding the loader here covers a request still
        // pending when the screen closes.
        EventBus.getDefault().unregister(this)
        loading?.hide()
    }

    /**
     * With this annotation EventBus delivers on the posting thread. Only DELETE_CREDIT_CARD events
     * are acted on. The card is looked up by cardId in the local list, and an unknown id does
     * nothing. showDeleteDialog == true asks for confirmation through CreditCardDeleteDialog; any
     * other value, null included, deletes at once.
     */
    @Subscribe
    fun creditCardEvents(event: PaymentEvents) {
        event.eventId?.let {
            if (it == PaymentEvents.DELETE_CREDIT_CARD) {

                creditCards.find { item ->
                    item._id == event.cardId
                }?.let { card ->
                    if (event.showDeleteDialog == true) {
                        CreditCardDeleteDialog.newInstance(
                            card
                        ).show(supportFragmentManager, "DeleteCardDialog")
                    } else {
                        loading?.showWithNonCancelable()
                        deleteCreditCard(card)
                    }
                }
            }
        }
    }

    /**
     * Shared refresh after load, save and delete. fromApi = true replaces the local list with
     * data. false keeps the local list and ignores data; deleteCreditCard relies on this by
     * passing the list itself. The add button shows only below ten cards: 9 cards show it, while
     * 10 hide it and show msg1 instead. The method ends with the list visible and the form and
     * cancel layout hidden.
     */
    override fun handleCreditCardResponse(data: List<CreditCard>, fromApi: Boolean) {
        if(fromApi){
            creditCards.clear()
            creditCards.addAll(data)
        }
        creditCardAdapter?.addAll(creditCards)
        findViewById<TextViewBrandon>(R.id.cardCount).text =
            getString(R.string.credit_card_count, creditCards.size)

        if (creditCards.size < 10) {
            findViewById<LinearLayoutCompat>(R.id.addNewCard).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.msg1).visibility = View.GONE
        } else {
            findViewById<LinearLayoutCompat>(R.id.addNewCard).visibility = View.GONE
            showMangaeCardMessage()
        }
        findViewById<FrameLayout>(R.id.cancel_adding_new_card_layout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.savedCardLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.editableLayout).visibility = View.GONE
    }

    /**
     * Dialog callback that shows the new-card banner.
     */
    override fun setAddCreditCardMessage() {
        showCardMessage()
    }

    /**
     * Dialog callback that rebuilds the styled msg1 text without changing its visibility.
     */
    override fun setCreditMessage() {
        setSpannableText()
    }

}
