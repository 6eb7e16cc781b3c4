/*
 * Wraps video subcategories in a nullable var list that starts empty rather than null.
 */
package com.belvarel.soco.model

import java.util.ArrayList

data class CategoriesNewVideoPojo(var data: ArrayList<CategoriesSubcategoryVideoPojo>? = ArrayList())
