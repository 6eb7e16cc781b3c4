/*
 * Puts a loaded letter-to-items map on a BrandOriginFragment, casting its ArrayList values to
 * List, then has the fragment rebuild brandList and its letter bar.
 */
package com.belvarel.soco.fragment

import com.google.gson.internal.LinkedTreeMap
import com.belvarel.soco.model.ManufacturerPojo

internal class BrandDataLoadedUpdate(private val fragment: BrandOriginFragment, private val allData: LinkedTreeMap<String, java.util.ArrayList<ManufacturerPojo>>) {
    fun update() {
        fragment.mainAllData = allData as LinkedTreeMap<String, List<ManufacturerPojo>>
        fragment.getBrandAlphabet()
    }
}
