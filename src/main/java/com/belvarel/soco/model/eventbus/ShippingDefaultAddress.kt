/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package com.belvarel.soco.model.eventbus

class ShippingDefaultAddress
