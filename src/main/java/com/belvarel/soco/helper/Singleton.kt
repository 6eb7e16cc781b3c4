package com.belvarel.soco.helper

import com.belvarel.soco.model.NewBeautyProfilePojo

/**
 * Beauty-profile choices shared by the two BeautyProfileFragment screens: the first screen's and
 * the second screen's option lists, and the answers picked so far by section.
 */
object Singleton {
    var modalList1: ArrayList<NewBeautyProfilePojo> = ArrayList()
    var modalList2: ArrayList<NewBeautyProfilePojo> = ArrayList()
    var selectedData: LinkedHashMap<String, List<NewBeautyProfilePojo>>? = null
}
