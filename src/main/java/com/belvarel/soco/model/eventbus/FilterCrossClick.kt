/*
 * Pairs a nullable ManufacturerPojo with an isCategory flag that is false unless set.
 */
package com.belvarel.soco.model.eventbus

import com.belvarel.soco.model.ManufacturerPojo

data class FilterCrossClick(var manufacturerPojo: ManufacturerPojo?,var isCategory: Boolean = false)
