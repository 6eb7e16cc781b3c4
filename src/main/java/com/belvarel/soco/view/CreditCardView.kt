/*
 * A FrameLayout that inflates a card layout and shows one CreditCard: a brand icon picked from the
 * masked number's leading digits, a shortened masked number and an expired label. Each constructor
 * runs init, which stores the context, inflates the layout and builds the ViewHolder, so the
 * setters work only after construction. setData picks a mode from the card's from field: in
 * payment mode a tap shows a CVV dialog, and otherwise a tap on delete posts a delete event on the
 * EventBus. The other setters change background, elevation, height and the delete button for list
 * use.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.PaymentEvents
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.ui.payment.adapter.CreditCardAdapter
import com.belvarel.soco.ui.payment.fragment.CreditCardCVVDialog
import org.greenrobot.eventbus.EventBus

class CreditCardView : FrameLayout {
    private lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder
    /**
     * Kept across clicks so that later taps reuse one dialog instance instead of building a new
     * one each time.
     */
    var dialog: CreditCardCVVDialog? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * The three constructors all end here, so ctx and viewHolder are set before any other method
     * can use them.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.credit_card_view, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }


    fun setData(creditCard: CreditCard) {

        creditCard.masked_card?.let {
            // The single-digit checks run first, so "35" is only reached for numbers starting with
            // 3. A number matching no prefix, such as "36...", sets no icon, and the image keeps
            // whatever resource it already had.
            if (it.startsWith("4", true)) {
                // for visa
                viewHolder.cardTypeImage.setImageResource(R.drawable.ic_group_2)
            } else if (it.startsWith("5", true)) {
                // for master card
                viewHolder.cardTypeImage.setImageResource(R.drawable.ic_mastercard_seeklogo_com)
            } else if (it.startsWith("35", true)) {
                // for JCB card
                viewHolder.cardTypeImage.setImageResource(R.drawable.ic_jcb)
            } else if (it.startsWith("34", true) || it.startsWith("37", true)) {
                // for American Express card
                viewHolder.cardTypeImage.setImageResource(R.drawable.ic_american_express)
            }

            // For "411111XXXXXX1111" this passes "4" and "1111" to the masked_card_number format.
            // A value of five characters or fewer leaves the text as it was.
            if (it.length > 5) {
                val firstChar = it.substring(0, 1)
                val lastFour = it.substring(it.length - 4, it.length)
                viewHolder.cardMaskedNumber.text =
                    ctx.getString(R.string.masked_card_number, firstChar, lastFour)
            }

            // The expired label is updated only when masked_card is non-null, since this sits
            // inside the let block.
            if(creditCard.is_expired == true){
                viewHolder.cardExpiredLabel.visibility = View.VISIBLE
            }else{
                viewHolder.cardExpiredLabel.visibility = View.GONE
            }
        }
        if (creditCard.from != null && creditCard.from == CreditCardAdapter.FROM_PAYMENT_ACTIVITY) {
            viewHolder.cardViewLayout.setOnClickListener {

                // Cards without a saved token get a listener that does nothing on tap. The casts
                // below require the view's context to be an AppCompatActivity.
                if (creditCard.saved_token_id != null) {

                    // If the fragment's dialog exists but is hidden, it is shown again and the
                    // handler returns. Otherwise it is shown only when the fragment is neither
                    // added nor visible, so the same fragment is not added to the manager twice.
                    if (dialog != null) {
                        if (dialog?.getDialog() != null) {
                            // an existing dialog that is not showing is shown again
                            if (!dialog?.getDialog()?.isShowing!!) {
                                dialog?.show((ctx as AppCompatActivity).supportFragmentManager, "cvvDialog")
                                return@setOnClickListener
                            }
                        }
                        if (!dialog?.isAdded!!) {
                            if (!dialog?.isVisible!!) {
                                dialog?.show((ctx as AppCompatActivity).supportFragmentManager, "cvvDialog")
                            }
                        }
                    } else {
                        // The first tap creates the dialog from the card's token and the card
                        // itself.
                        dialog =
                            CreditCardCVVDialog.newInstance(creditCard.saved_token_id, creditCard)
                        dialog?.show((ctx as AppCompatActivity).supportFragmentManager, "cvvDialog")
                    }
                }
            }
        } else {
            // Outside payment mode the card lies flat, and no tap listener is set on
            // cardViewLayout. Deleting posts the card's _id for a subscriber to handle.
            viewHolder.cardViewMainLayout.elevation = 0f
            viewHolder.deleteCreditCard.setOnClickListener {
                EventBus.getDefault()
                    .post(PaymentEvents(PaymentEvents.DELETE_CREDIT_CARD, null, null, creditCard._id, true))
            }
        }
    }

    fun setDeleteButtonVisibility(visibility: Int) {
        viewHolder.deleteCreditCard.visibility = visibility
    }

    @SuppressLint("RestrictedApi")
    fun setImageBackground(is_expired: Boolean?, image: Int? = 0) {
        // A null is_expired is treated like false and gets the normal background.
        if (is_expired == true) {
            viewHolder.cardViewMainLayout.background = ContextCompat.getDrawable(ctx,R.drawable.manage_expired_card_bg)
        } else {
            viewHolder.cardViewMainLayout.background = AppCompatDrawableManager.get().getDrawable (ctx, R.drawable.manage_credit_card_bg)
        }
    }

    /**
     * Prepares the card for a plain list: matching background, no elevation, full width with
     * height from content, and no delete button.
     */
    fun setViewForNormalUse(isExpired:Boolean?) {
        setImageBackground(isExpired,R.drawable.manage_credit_card_bg)
        viewHolder.cardViewMainLayout.elevation = 0f
        viewHolder.cardViewMainLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        setDeleteButtonVisibility(View.GONE)
    }

    fun setViewHeight() {
        // Only changes the existing params object, so the new height is applied on the card's next
        // layout pass.
        viewHolder.cardViewMainLayout.layoutParams.height = context.resources.getDimension(R.dimen.size_72dp).toInt()
    }

    /**
     * Finds each child view once in init, and the setters then use these fields.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardTypeImage: ImageView = view.findViewById(R.id.cardTypeImage)
        val cardMaskedNumber: TextView = view.findViewById(R.id.cardMaskedNumber)
        val deleteCreditCard: TextView = view.findViewById(R.id.deleteCreditCard)
        val cardViewLayout: ConstraintLayout = view.findViewById(R.id.cardViewLayout)
        val cardViewMainLayout: CardView = view.findViewById(R.id.cardViewMainLayout)
        val cardExpiredLabel: TextView = view.findViewById(R.id.cardExpiredLabel)
    }
}
