/*
 * Wraps a mutable list of phone number strings in one field.
 */
package com.belvarel.soco.model

import java.util.ArrayList

class ContactRelationPojo(
    var phone_no: ArrayList<String>
)
