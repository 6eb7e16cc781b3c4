package com.belvarel.soco.activity

import com.belvarel.soco.model.ManufacturerPojo
import kotlin.comparisons.compareValues

class ManufacturerCountryComparator : Comparator<ManufacturerPojo> {
    override fun compare(o1: ManufacturerPojo, o2: ManufacturerPojo): Int {
        // Sorts by country using compareValues, so a null country comes before any non-null one.
        return compareValues(o1.country, o2.country)
    }
}
