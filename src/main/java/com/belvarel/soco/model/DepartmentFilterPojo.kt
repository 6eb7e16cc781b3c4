/*
 * Holds the state of a product filter screen in one mutable, parcelable object: whether each
 * filter kind is on, whether its button is shown, the values picked for it, and a price range. The
 * @Parcelize annotation generates the Parcelable code, so a whole instance can be put in a Bundle
 * or Intent and read back.
 */
package com.belvarel.soco.model

import android.os.Parcelable
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.ui.masksubscription.model.Subtag
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so DepartmentFilterPojo() gives all flags false, strings empty
 * and collections empty. Since fields are var, they can change in place, and data-class copy() is
 * shallow, so a copy shares the same lists and set.
 */
@Parcelize
data class DepartmentFilterPojo(
    var isBrands: Boolean = false,
    var isOrigin: Boolean = false,
    var isSale: Boolean = false,
    var isAllProduct: Boolean = false,
    var isPreOrder: Boolean = false,
    var isRating: Boolean = false,
    var isPrice: Boolean = false,
    var isSkinConcern: Boolean = false,
    var isSkinType: Boolean = false,
    var isCategoryType: Boolean = false,
    var isAvailableSociolla: Boolean = false,
    var ratingText: String? = "",
    var departmentId: String? = "",
    var maskPlanId: String? = "",
    var fragmentScreen: String? = "",
    var selectedBrands: ArrayList<String>? = arrayListOf(),
    var selectedCountries: ArrayList<ManufacturerPojo>? = arrayListOf(),
    var selectedBrandsManufacture: ArrayList<ManufacturerPojo>? = arrayListOf(),
    var priceParameters: PriceParameters? = PriceParameters(),
    var skinTypes: ArrayList<Subtag>? = arrayListOf<Subtag>(),
    var skinConcern: ArrayList<Subtag>? = arrayListOf(),
    var categoryList: ArrayList<CategorySocoBrand>? = arrayListOf(),
    var selectedCategories: HashSet<ManufacturerPojo>? = hashSetOf(),
    var fromMaskFilter: Boolean = false,
    var isBrandsShowButton: Boolean = false,
    var isOriginShowButton: Boolean = false,
    var isSaleShowButton: Boolean = false,
    var isAllProductShowButton: Boolean = false,
    var isPreOrderShowButton: Boolean = false,
    var isBundleProductShowButton: Boolean = false,
    var isRatingShowButton: Boolean = false,
    var isPriceShowButton: Boolean = false,
    var isSkinConcernShowButton: Boolean = false,
    var isSkinTypeShowButton: Boolean = false,
    var isCategoryTypeShowButton: Boolean = false,
    var isBundle: Boolean = false,
    var selectCategoryList: ArrayList<Children>? = arrayListOf(),
    var isSelectCategoryList: Boolean = false,
    var selectCategoryItem: Children? = Children(),
    var isSelectCategoryItem: Boolean = false
): Parcelable{
    // Must itself be Parcelable so @Parcelize can write it as a property of the outer class; both
    // amounts default to 0.
    @Parcelize
    data class PriceParameters(
        var minimumAmount: Int = 0,
        var maxAmount: Int = 0
    ) : Parcelable
}
