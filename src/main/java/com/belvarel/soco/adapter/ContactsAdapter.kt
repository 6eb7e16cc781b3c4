/*
 * Lists contacts as rows with a checkbox and an invite button, and limits the selection to 15
 * phone numbers. Checking a row sets the contact's isChecked flag, adds the contact to
 * lastContactSelected and its first phone number to selectedInvitees, then reports the whole
 * number list through ISelectCallback.getSelected; unchecking reverses these steps. When the count
 * reaches 15, or falls back below it after the limit was hit, the whole list is redrawn so
 * unchecked rows become disabled or enabled again. The invite button reports one contact through
 * getSingleSelected.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.contacts.Contact

class ContactsAdapter(
    val context: Context,
    private var dataSet: ArrayList<Contact>,
    private val iSelectCallback: ISelectCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the first phone number of each checked contact, so every contact must have at least
     * one number; its size drives the 15-item limit.
     */
    private val selectedInvitees: ArrayList<String> = arrayListOf()
    /**
     * Records that the limit was hit, so dropping below 15 triggers one redraw rather than one on
     * every uncheck.
     */
    private var isReachedLimit: Boolean = false
    var lastContactSelected: ArrayList<Contact> = arrayListOf()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkContact: CheckBox = itemView.findViewById(R.id.check_contact)
        var buttonInvite: Button = itemView.findViewById(R.id.button_invite)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_invite_friend, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            // At 15 selections only rows already checked stay usable; for example, with 15 chosen,
            // an unchecked row gets a grey fill, white text and disabled controls.
            if (selectedInvitees.size == 15 && !dataSet[position].isChecked) {
                buttonInvite.setBackgroundResource(R.drawable.fill_grey_radius_4)
                buttonInvite.setTextColor(ContextCompat.getColor(context,R.color.white))
                checkContact.isEnabled = false
                buttonInvite.isEnabled = false
            } else {
                buttonInvite.setBackgroundResource(R.drawable.bg_button_grey_round)
                buttonInvite.setTextColor(ContextCompat.getColor(context,R.color.black))
                checkContact.isEnabled = true
                buttonInvite.isEnabled = true
            }

            checkContact.text = dataSet[position].displayName
            // Clearing the listener first keeps the isChecked restore on a recycled row from
            // firing the old handler and changing the selection.
            checkContact.setOnCheckedChangeListener(null)
            checkContact.isChecked = dataSet[position].isChecked
            checkContact.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    // The flag check keeps a repeated event from adding or removing the same
                    // contact twice.
                    if (!dataSet[position].isChecked) {
                        dataSet[position].isChecked = isChecked
                        lastContactSelected.add(dataSet[position])
                        selectedInvitees.add(dataSet[position].phoneNumbers[0].number)
                    }
                } else {
                    if (dataSet[position].isChecked) {
                        dataSet[position].isChecked = isChecked
                        lastContactSelected.remove(dataSet[position])
                        selectedInvitees.remove(dataSet[position].phoneNumbers[0].number)
                    }
                }
                iSelectCallback.getSelected(selectedInvitees)
                if (selectedInvitees.size == 15) {
                    isReachedLimit = true
                    notifyDataSetChanged()
                } else if (isReachedLimit && selectedInvitees.size < 15) {
                    isReachedLimit = false
                    notifyDataSetChanged()
                }
            }
            buttonInvite.setOnClickListener {
                iSelectCallback.getSingleSelected(dataSet[position])
            }

        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }


    interface ISelectCallback {
        fun getSelected(selectedInvites: ArrayList<String>)

        fun getSingleSelected(selected: Contact)
    }

    fun removeContact(contacts: List<Contact>) {
        dataSet.removeAll(contacts)
        // The removed contacts' numbers leave the selection too, and the reduced list is reported
        // before the redraw.
        selectedInvitees.removeAll(contacts.map { it.phoneNumbers[0].number })
        iSelectCallback.getSelected(selectedInvitees)
        lastContactSelected.removeAll(contacts)
        notifyDataSetChanged()
    }

    fun updateList(dataSet: ArrayList<Contact>) {
        this.dataSet = dataSet
        notifyDataSetChanged()
    }

}
