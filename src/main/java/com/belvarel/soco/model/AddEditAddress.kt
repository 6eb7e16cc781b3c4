/*
 * Holds an address to add or edit, with city, country, district and province as objects. Only
 * street2, lat_long and is_default have defaults (empty strings, false), so every other argument
 * must be passed.
 */
package com.belvarel.soco.model

class AddEditAddress (var city: City?,
                      var contact_person: String?,
                      var country: Country?,
                      var district: District?,
                      var name: String?,
                      var phone: String?,
                      var postal_code: String?,
                      var province: Province?,
                      var street1: String?,
                      var street2: String = "",
                      var lat_long: String = "",
                      var `is_default`: Boolean=false
    )
