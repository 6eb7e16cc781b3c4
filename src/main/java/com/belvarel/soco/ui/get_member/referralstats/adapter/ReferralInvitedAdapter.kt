/*
 * Shows a paged referral list as a RecyclerView with three row kinds: an empty-message row, a
 * loader row and invited-user rows. Data enters through addData and showLoading, which change the
 * list at once and post change notifications through the attached RecyclerView. Before
 * onAttachedToRecyclerView runs, those notifications are skipped. Binding the last row while
 * hasMoredata is true and a lazy-loader listener is set asks for the next page. Reinvite taps go
 * to the OnClickListener, and showLoadingButton moves a row into a loading state and back,
 * replacing it with the model it is given.
 */
package com.belvarel.soco.ui.get_member.referralstats.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.R.id.phone_layout
import com.belvarel.soco.R.id.progressBar
import com.belvarel.soco.R.id.referral_btn_reinvite
import com.belvarel.soco.R.id.referral_phone_name
import com.belvarel.soco.R.id.referral_tv_max_invite
import com.belvarel.soco.R.id.referral_tv_name
import com.belvarel.soco.R.id.referral_tv_phone
import com.belvarel.soco.adapter.LazyLoaderRecycleAdapterListener
import com.belvarel.soco.ui.get_member.referralstats.adapter.holder.EmptyReferralViewHolder
import com.belvarel.soco.ui.get_member.referralstats.adapter.holder.LoadMoreViewHolder
import com.belvarel.soco.ui.get_member.referralstats.model.ReferralStatsModel
import com.belvarel.soco.view.ButtonBrandonNew

class ReferralInvitedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Positions index this list directly, and it mixes EmptyModel, LoaderModel and
     * ReferralDataModel entries, so every adapter position maps to exactly one entry.
     */
    private val data = mutableListOf<ReferralStatsModel>()
    /**
     * Stays null until the adapter is attached, and each posted notification goes through it.
     */
    private var recyclerView : RecyclerView? = null
    private var onClickListener: OnClickListener? = null
    private var lazyLoaderRecycleAdapterListener: LazyLoaderRecycleAdapterListener? = null
    private var hasMoredata = false

    companion object {
        private const val EMPTY_VIEW = 0
        private const val DATA_VIEW = 1
        private const val LOADER_VIEW = 2
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            /**
             * Inflates without attaching to the parent, because RecyclerView adds the item view
             * itself.
             */
            fun createView(parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_referral_invited, parent, false)
                )
            }
        }
    }

    interface OnClickListener {
        fun onItemClicked(userInvitedPojo: ReferralStatsModel.ReferralDataModel, position: Int)
    }

    /**
     * When the list is empty, an empty batch becomes a single EmptyModel that carries textInfo.
     * Any non-empty list, even one holding only a LoaderModel or EmptyModel, takes the append
     * branch, so new rows go after that entry.
     */
    fun addData(referralModel: List<ReferralStatsModel>, textInfo: String) {
        if(data.isEmpty()){
            if(referralModel.isNullOrEmpty()){
                data.add(ReferralStatsModel.EmptyModel(textInfo))
            }else{
                data.addAll(referralModel)
            }
            // The list changes now, but the notification runs on a later pass of the
            // RecyclerView's message queue.
            recyclerView?.post { notifyDataSetChanged() }
        }else{
            // This is read before addAll so the inserted range starts at the old end. For example,
            // 10 rows plus 5 new ones gives notifyItemRangeInserted(10, 5).
            val sizeOriginalList = data.size
            data.addAll(referralModel)
            recyclerView?.post { notifyItemRangeInserted(sizeOriginalList, referralModel.size) }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so these three subtypes cover every ReferralStatsModel.
        return when(data[position]){
            is ReferralStatsModel.EmptyModel -> EMPTY_VIEW
            is ReferralStatsModel.LoaderModel -> LOADER_VIEW
            is ReferralStatsModel.ReferralDataModel -> DATA_VIEW
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * A number matching 08 followed by 1–9 loses its leading 0 and non-digits and gets +62 in
     * front: "0812-345" becomes "+62812345". Any other input keeps only + and digits: "(021) 555"
     * becomes "021555".
     */
    private fun cleansingPhone(phone:String):String{
        return if (Regex("^08[1-9]").containsMatchIn(phone))
            "+62${phone.substring(1, phone.length).replace(Regex("[^0-9]"), "")}"
        else phone.replace(Regex("[^+0-9]"), "")
    }

    private fun maskPhoneNumber(phone:String):String{
        var phone = cleansingPhone(phone)

        // Above 9 characters, the first 6 and the last 3 are kept and everything between becomes
        // five asterisks: "+62812345678" becomes "+62812*****678". At 7 to 9 characters the kept
        // parts overlap, so "12345678" becomes "123456*****678". Six or fewer characters pass
        // through unchanged.
        phone = if(phone.length > (6+3)) phone.replaceRange(6, phone.length - 3, "*****")
        else if(phone.length > 6) phone.substring(0,6)+"*****"+phone.substring(phone.length-3) else phone

        return phone
    }

    /**
     * Returns true only if an ASCII letter is left once digits are removed and the name is
     * trimmed. For example, "0812 345" gives false and "Ana 2" gives true.
     */
    private fun showName(contactName : String) : Boolean{
        var name = contactName.replace(Regex("[0-9]"), "").trim()
        return !(!name.contains(Regex("[a-zA-Z]")) || name.isBlank())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This fires on every bind of the last position while hasMoredata stays true, and that
        // position may be the loader row itself.
        if (lazyLoaderRecycleAdapterListener != null && (position + 1) == itemCount && hasMoredata) {
            if (lazyLoaderRecycleAdapterListener != null)
                lazyLoaderRecycleAdapterListener!!.onRecycleAdapterLoadMore(position, null, null)
        }

        // Holders are told apart by class, and a LoadMoreViewHolder falls through with nothing
        // bound.
        if(holder is EmptyReferralViewHolder) {
            holder.textInfoView.text = (data[position] as ReferralStatsModel.EmptyModel).text
        }else if(holder is ViewHolder){
            val userInvited = data[position] as ReferralStatsModel.ReferralDataModel

            // An invitationMode other than "phone" or "email" leaves these views in whatever state
            // the recycled holder last had.
            when (userInvited.invitationMode) {
                "phone" -> {
                    holder.itemView.findViewById<LinearLayout>(phone_layout).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(referral_tv_name).visibility = View.GONE
                    // A null phone becomes an empty string, and the mask leaves it empty.
                    holder.itemView.findViewById<TextView>(referral_tv_phone).text = maskPhoneNumber(userInvited.phone ?:"")

                    if (!showName(userInvited.name ?:""))
                        holder.itemView.findViewById<TextView>(referral_phone_name).visibility = View.GONE
                    else {
                        holder.itemView.findViewById<TextView>(referral_phone_name).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(referral_phone_name).text = userInvited.name
                    }
                }
                "email" -> {
                    holder.itemView.findViewById<LinearLayout>(phone_layout).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(referral_tv_name).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(referral_tv_name).text = userInvited.email
                }
            }

            // A row in the loading state shows only the progress bar, hiding both the button and
            // the max-invite text.
            if (userInvited.isButtonReinviteLoading) {
                holder.itemView.findViewById<ProgressBar>(progressBar).visibility = View.VISIBLE
                holder.itemView.findViewById<ButtonBrandonNew>(referral_btn_reinvite).visibility = View.GONE
                holder.itemView.findViewById<TextView>(referral_tv_max_invite).visibility = View.GONE
            }else{
                holder.itemView.findViewById<ProgressBar>(progressBar).visibility = View.GONE
                // At a count of 3 or more, the max-invite text shows instead of the button. Below
                // 3 there are three cases: a count of 0 that is not allowed hides both views; an
                // allowed row gets an enabled red reinvite button; any other row (count 1–2, not
                // allowed) gets a disabled grey "reinvited" button.
                if (userInvited.reinviteCount < 3) {
                    if (userInvited.reinviteCount == 0 && !userInvited.isAllowReinvite) {
                        holder.itemView.findViewById<ButtonBrandonNew>(referral_btn_reinvite).visibility = View.GONE
                        holder.itemView.findViewById<TextView>(referral_tv_max_invite).visibility = View.GONE
                    } else if (userInvited.isAllowReinvite) {
                        holder.itemView.findViewById<ButtonBrandonNew>(referral_btn_reinvite).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.fill_red_radius_4)
                        holder.itemView.findViewById<ButtonBrandonNew>(referral_btn_reinvite).text = holder.itemView.context.getString(R.string.referral_reinvite)
                        holder.itemView.findViewById<ButtonBrandonNew>(referral_btn_reinvite).isEnabled = true
                        holder.itemView.findViewById<ButtonBrandonNew>(referral_btn_reinvite).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(referral_tv_max_invite).visibility = View.GONE
                    } else {
                        holder.itemView.findViewById<ButtonBrandonNew>(referral_btn_reinvite).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.fill_grey_radius_4)
                        holder.itemView.findViewById<ButtonBrandonNew>(referral_btn_reinvite).text = holder.itemView.context.getString(R.string.referral_reinvited)
                        holder.itemView.findViewById<ButtonBrandonNew>(referral_btn_reinvite).isEnabled = false
                        holder.itemView.findViewById<ButtonBrandonNew>(referral_btn_reinvite).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(referral_tv_max_invite).visibility = View.GONE
                    }
                } else {
                    holder.itemView.findViewById<ButtonBrandonNew>(referral_btn_reinvite).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(referral_tv_max_invite).visibility = View.VISIBLE
                }
            }

            // The listener is replaced on each bind and captures this bind's model and position.
            holder.itemView.findViewById<ButtonBrandonNew>(referral_btn_reinvite).setOnClickListener{
                onClickListener?.onItemClicked(userInvited, position)
            }
        }
    }

    /**
     * Any view type other than EMPTY_VIEW or LOADER_VIEW gets the invited-user layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            EMPTY_VIEW -> EmptyReferralViewHolder.createView(parent)
            LOADER_VIEW -> LoadMoreViewHolder.createView(parent)
            else -> ViewHolder.createView(parent)
        }
    }

    fun setHasMoreData(hasMore: Boolean){
        hasMoredata = hasMore
    }

    fun setLazyLoaderListener(listener: LazyLoaderRecycleAdapterListener) {
        lazyLoaderRecycleAdapterListener = listener
    }

    fun setOnClickListener(listener: OnClickListener) {
        onClickListener = listener
    }

    /**
     * A load-more request appends a single LoaderModel after the current rows. A full load first
     * clears the list, so the loader becomes the only entry.
     */
    fun showLoading(showLoading: Boolean = true, isLoadMore: Boolean) {
        if(showLoading){
            if(isLoadMore){
                data.add(ReferralStatsModel.LoaderModel)
                // itemCount is read when the posted block runs, not when the loader is added.
                recyclerView?.post { notifyItemInserted(itemCount-1) }
            }else{
                data.clear()
                data.add(ReferralStatsModel.LoaderModel)
                recyclerView?.post { notifyDataSetChanged() }
            }
        }else{
            // Removes the first LoaderModel and reports the index it held.
            val loaderIndex = data.indexOf(ReferralStatsModel.LoaderModel)
            if (loaderIndex >= 0) {
                data.removeAt(loaderIndex)
                recyclerView?.post { notifyItemRemoved(loaderIndex) }
            }
        }
    }

    /**
     * With true, this marks the row at position as loading and rebinds it. With false, it swaps in
     * dataModel. Both paths cast the entry at position to ReferralDataModel.
     */
    fun showLoadingButton(
        showLoading: Boolean,
        position: Int,
        dataModel: ReferralStatsModel.ReferralDataModel
    ) {
        if(showLoading){
            (data[position] as ReferralStatsModel.ReferralDataModel).isButtonReinviteLoading = true
            recyclerView?.post { notifyItemChanged(position) }
        }else{
            // The replacement only happens when position is still inside the list and the row
            // there has the same invitationMode as dataModel.
            if(data.size-1 >= position){
                if((data[position] as ReferralStatsModel.ReferralDataModel).invitationMode == dataModel.invitationMode){
                    // dataModel itself is changed so that it keeps the name already shown for this
                    // row.
                    dataModel.name = (data[position] as ReferralStatsModel.ReferralDataModel).name
                    data[position] = dataModel
                    recyclerView?.post { notifyItemChanged(position) }
                }
            }
        }
    }
}
