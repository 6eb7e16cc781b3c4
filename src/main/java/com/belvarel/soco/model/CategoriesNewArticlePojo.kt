/*
 * Maps string keys to lists of article subcategories in a nullable var that starts as an empty
 * map.
 */
package com.belvarel.soco.model

import java.util.ArrayList
import java.util.HashMap

data class CategoriesNewArticlePojo(
    var data: HashMap<String, ArrayList<CategoriesSubcategoryArticlePojo>>? = HashMap()
)
