/*
 * Orders ManufacturerPojo objects by country through compareValues, which puts null countries
 * first; any other type fails the cast.
 */
package com.belvarel.soco.activity

import com.belvarel.soco.model.ManufacturerPojo

import kotlin.comparisons.compareValues

class ManufacturerCountryComparator <T>: java.util.Comparator<Any> {
    override fun compare(o0: Any, o1: Any): Int = compareValues((o0 as ManufacturerPojo).country, (o1 as ManufacturerPojo).country)
}
