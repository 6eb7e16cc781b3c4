/*
 * Reads name and phone rows from ContactsContract in one query and merges them into one Contact
 * per contact id. initialize must run before getQuery, which hands a Query the stored application
 * context.
 */
package com.belvarel.soco.contacts

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data

/** Reads the device address book through ContactsContract. */
object Contacts {
    private lateinit var context: Context

    fun initialize(ctx: Context) {
        context = ctx.applicationContext
    }

    fun getQuery(): Query = Query(context)

    class Query(private val context: Context) {
        private var onlyWithPhone = false

        fun hasPhoneNumber(): Query = apply { onlyWithPhone = true }

        fun find(): List<Contact> {
            val names = LinkedHashMap<Long, Pair<String?, String?>>()
            val phones = HashMap<Long, MutableList<Contact.PhoneNumber>>()
            context.contentResolver.query(
                Data.CONTENT_URI,
                arrayOf(Data.CONTACT_ID, Data.MIMETYPE, Data.DISPLAY_NAME, StructuredName.GIVEN_NAME, Phone.NUMBER, Phone.NORMALIZED_NUMBER),
                "${Data.MIMETYPE} IN (?, ?)",
                arrayOf(StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE),
                Data.DISPLAY_NAME
            )?.use { c ->
                while (c.moveToNext()) {
                    val id = c.getLong(0)
                    // Columns follow the projection order: 0 id, 1 mime type, 2 display name, 3
                    // given name, 4 number, 5 normalized number. A phone row without a number is
                    // skipped.
                    if (c.getString(1) == Phone.CONTENT_ITEM_TYPE) {
                        val number = c.getString(4) ?: continue
                        phones.getOrPut(id) { mutableListOf() }.add(Contact.PhoneNumber(number, c.getString(5)))
                        // putIfAbsent keeps contacts that have phones but no name row, giving them
                        // a null given name. A later name row for the same id overwrites this
                        // entry.
                        names.putIfAbsent(id, c.getString(2) to null)
                    } else {
                        names[id] = c.getString(2) to c.getString(3)
                    }
                }
            }
            // Results keep the first-seen order of the rows, which are sorted by display name. A
            // contact with two phone rows yields one Contact holding both numbers.
            return names.map { (id, name) -> Contact(name.first, name.second, phones[id].orEmpty()) }
                .filter { !onlyWithPhone || it.phoneNumbers.isNotEmpty() }
        }
    }
}
