package com.belvarel.soco.activity

import android.util.ArrayMap
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.belvarel.soco.R
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.Shade
import com.belvarel.soco.model.product.Size
import com.belvarel.soco.pdpPromoVN.PromoHorizontalClickListener
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.CombinationShadeRootContent
import com.belvarel.soco.view.CombinationSizeRootContent
import com.belvarel.soco.view.CombinationVariantRootContent

class ProductDetailActivity : AppCompatActivity(), View.OnClickListener, PromoHorizontalClickListener {
    private var selectedCombinationId: String? = null
    private var sizeList: MutableList<Size> = mutableListOf()
    private val shadeList: MutableList<Shade> = mutableListOf()
    private val variantList: MutableList<Shade> = mutableListOf()
    private var combinationList: MutableList<Combinations> = mutableListOf()
    private var combinationShadeRootContent: CombinationShadeRootContent? = null
    private var combinationSizeRootContent: CombinationSizeRootContent? = null
    private var combinationVariantRootContent: CombinationVariantRootContent? = null
    private val shadeSizeArrayMap: ArrayMap<Size?, MutableList<Shade>> = ArrayMap()
    private val variantSizeArrayMap: ArrayMap<Size?, MutableList<Shade>> = ArrayMap()
    private var nonSpecifyCombination: Combinations? = null
    private var isAllCombinationPreOrder: Boolean = false
    private var combinationData: Combinations? = null

    /**
     * Builds the size, shade and variant pickers from the product's combinations, wires their
     * click handlers and picks a default combination. A null product or one with no combinations
     * falls through to the final else branch.
     */
    private fun generateCombinationData(product: Product?) {
        val tempSizeList: MutableList<Size> = mutableListOf()
        val combinations: MutableList<Combinations> = product?.combinations ?: mutableListOf()
        combinationList = combinations
        val isAllCombinationPreOrder = checkIsAllCombinationPreOrder(product)

        // Iterating combination data to add size,shade,variant to UI List
        combinations.forEach { combination ->
            val combinationSize = combination.attributes?.size
            if (combinationSize != null) {
                combinationSize.combinationId = combination._id
                combinationSize.stock = combination.stock ?: 0
                if((!combinationSize.name.equals("Freebies")) || combination.is_active_in_sociolla != false)
                    tempSizeList.add(combinationSize)
                combinationSize.isPreOrder = combination.is_pre_order
                combinationSize.delivery_date = combination.delivery_date
                combinationSize.isAllCombPreOrder = this.isAllCombinationPreOrder
                combinationSize.isClicked = combination._id == selectedCombinationId
                tempSizeList.add(combinationSize)

                // Helper function to filter out duplicate ids
                fun filterDuplicates(list: List<Size>): List<Size> {
                    val distinctIds = mutableSetOf<Any?>()
                    // Set.add returns false for an id it has already seen, so only the first item
                    // per id is kept. For example, ids [7, 7, 9] become [7, 9].
                    return list.filter { item -> distinctIds.add(item.id) }
                }
                // Applying the filter function and updating sizeList
                sizeList = filterDuplicates(tempSizeList).toMutableList()
                // This runs on every combination that has a size, so the picker ends up holding
                // the list from the last pass.
                combinationSizeRootContent?.setData(sizeList, false)
            }

            val combinationShade = combination.attributes?.shade
            if (combinationSize != null && combinationShade != null) {
                combinationShade.combinationId = combination._id
                combinationShade.stock = combination.stock ?: 0
                combinationShade.isPreOrder = combination.is_pre_order
                combinationShade.delivery_date = combination.delivery_date
                combinationShade.isAllCombPreOrder = isAllCombinationPreOrder
                // Shades are grouped under the Size they belong to. ArrayMap matches keys with
                // equals and hashCode, so sizes that compare equal share one group.
                if (shadeSizeArrayMap.containsKey(combinationSize)) {
                    val tempShadeList = shadeSizeArrayMap[combinationSize] ?: mutableListOf()
                    // Keeps a shade from being listed twice under the same size.
                    if (!tempShadeList.contains(combinationShade)) {
                        tempShadeList.add(combinationShade)
                    }
                    shadeSizeArrayMap[combinationSize] = tempShadeList
                } else {
                    val tempShadeList: MutableList<Shade> = mutableListOf()
                    tempShadeList.add(combinationShade)
                    shadeSizeArrayMap[combinationSize] = tempShadeList.toMutableList()
                }

                combinationShade.isClicked = combination._id == selectedCombinationId
                // sizeList is not empty here because the size block above ran for this same
                // combination. Only the shades of the first size are shown at first.
                combinationShadeRootContent?.setData(shadeSizeArrayMap[sizeList[0]]?.toList() ?: mutableListOf(), false)
                updatePreOrderLabel(combination.is_pre_order, combination.delivery_date)
            }

            val combinationVariant = combination.attributes?.variant
            // A variant is grouped under its size only when the combination has no shade. If a
            // combination has both, the shade wins.
            if (combinationSize != null && combinationShade == null && combinationVariant != null) {
                combinationVariant.combinationId = combination._id
                combinationVariant.stock = combination.stock ?: 0
                combinationVariant.isPreOrder = combination.is_pre_order
                combinationVariant.delivery_date = combination.delivery_date
                combinationVariant.isAllCombPreOrder = isAllCombinationPreOrder
                if (variantSizeArrayMap.containsKey(combinationSize)) {
                    val tempVariantList = variantSizeArrayMap[combinationSize] ?: mutableListOf()
                    if (!tempVariantList.contains(combinationVariant)) {
                        tempVariantList.add(combinationVariant)
                    }
                    variantSizeArrayMap[combinationSize] = tempVariantList
                } else {
                    val tempVariantList: MutableList<Shade> = mutableListOf()
                    tempVariantList.add(combinationVariant)
                    variantSizeArrayMap[combinationSize] = tempVariantList.toMutableList()
                }
                combinationVariant.isClicked = combination._id == selectedCombinationId
                combinationVariantRootContent?.setData(variantSizeArrayMap[sizeList[0]]?.toList() ?: mutableListOf(), false)
                updatePreOrderLabel(combination.is_pre_order, combination.delivery_date)
            }

            // Combinations with a shade but no size form a flat list. When
            // is_out_of_stock_sociolla is set, stock is forced to 0 here and in the two blocks
            // below, but not in the size-grouped blocks above.
            if (combinationSize == null && combinationShade != null) {
                combinationShade.combinationId = combination._id
                combinationShade.stock = combination.stock ?: 0
                if (combination.is_out_of_stock_sociolla) combinationShade.stock = 0
                combinationShade.isPreOrder = combination.is_pre_order
                combinationShade.delivery_date = combination.delivery_date
                combinationShade.isAllCombPreOrder = isAllCombinationPreOrder
                combinationShade.isClicked = combination._id == selectedCombinationId
                shadeList.add(combinationShade)
                combinationShadeRootContent?.setData(shadeList, false)
            }

            if (combinationSize == null && combinationShade == null && combinationVariant != null) {
                combinationVariant.combinationId = combination._id
                combinationVariant.stock = combination.stock ?: 0
                if (combination.is_out_of_stock_sociolla) combinationVariant.stock = 0
                combinationVariant.isPreOrder = combination.is_pre_order
                combinationVariant.delivery_date = combination.delivery_date
                combinationVariant.isAllCombPreOrder = isAllCombinationPreOrder
                combinationVariant.isClicked = combination._id == selectedCombinationId
                variantList.add(combinationVariant)
                combinationVariantRootContent?.setData(variantList, false)
            }

            // non_specify is used only when no other attribute exists. If several combinations
            // qualify, the last one is kept.
            if (combinationSize == null && combinationShade == null && combinationVariant == null) {
                val nonSpecify = combination.attributes?.non_specify
                if (nonSpecify != null) {
                    nonSpecify.combinationId = combination._id
                    nonSpecify.stock = combination.stock ?: 0
                    if (combination.is_out_of_stock_sociolla) nonSpecify.stock = 0
                    nonSpecify.isPreOrder = combination.is_pre_order
                    nonSpecify.delivery_date = combination.delivery_date
                    nonSpecify.isAllCombPreOrder = isAllCombinationPreOrder
                    nonSpecifyCombination = combination
                }
            }
        }

        // Setting on click for product detail attribute
        // On Click for size Attribute
        combinationSizeRootContent?.onClick = object : OnClickInterfaceObject<Size> {
            // setBpomUi runs after the click handler, so it reads whatever combinationData that
            // handler left.
            override fun dataClicked(data: Size) {
                onSizeDataClicked(data)
                setBpomUi(combinationData)
            }
        }

        // On Click for shade Attribute
        combinationShadeRootContent?.onClick = object : OnClickInterfaceObject<Shade> {
            override fun dataClicked(data: Shade) {
                onShadeDataClicked(data)
                setBpomUi(combinationData)
            }
        }

        // On Click for variant Attribute
        combinationVariantRootContent?.onClick = object : OnClickInterfaceObject<Shade> {
            override fun dataClicked(data: Shade) {
                onVariantDataClicked(data)
                setBpomUi(combinationData)
            }
        }

        // Setting shade and size in the View
        if (sizeList.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.linear_product_attribute).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.linear_product_attribute).removeAllViews()
            findViewById<LinearLayout>(R.id.linear_product_attribute).addView(combinationSizeRootContent)
            // Indexing combinationList[0] cannot fail here, because a non-empty sizeList needs at
            // least one combination. The first combination's size decides whether the shade or the
            // variant picker goes under the sizes, and shades take priority.
            if (shadeSizeArrayMap.containsKey(combinationList[0].attributes?.size) &&
                shadeSizeArrayMap[combinationList[0].attributes?.size]?.isNotEmpty() == true
            ) {
                findViewById<LinearLayout>(R.id.linear_product_attribute).addView(combinationShadeRootContent)
            } else if (variantSizeArrayMap.containsKey(combinationList[0].attributes?.size) &&
                variantSizeArrayMap[combinationList[0].attributes?.size]?.isNotEmpty() == true
            ) {
                findViewById<LinearLayout>(R.id.linear_product_attribute).addView(combinationVariantRootContent)
            }
        } else if (shadeList.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.linear_product_attribute).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.linear_product_attribute).addView(combinationShadeRootContent)
        } else if (variantList.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.linear_product_attribute).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.linear_product_attribute).addView(combinationVariantRootContent)
        }

        // Setting default data in the view
        if (sizeList.isNotEmpty()) {
            // By default, the first shade of the first size is selected, then the first variant,
            // and otherwise the size's own combination.
            if (shadeSizeArrayMap.containsKey(sizeList[0])) {
                val selectCombination = combinationList.firstOrNull { it._id == shadeSizeArrayMap[sizeList[0]]?.get(0)?.combinationId }
                selectCombination?.let { setProductCombinationDetail(it) }
            } else if (variantSizeArrayMap.containsKey(sizeList[0])) {
                val selectCombination = combinationList.firstOrNull { it._id == variantSizeArrayMap[sizeList[0]]?.get(0)?.combinationId }
                selectCombination?.let { setProductCombinationDetail(it) }
            } else {
                val selectCombination = combinationList.firstOrNull { it._id == sizeList[0].combinationId }
                selectCombination?.let { setProductCombinationDetail(it) }
            }
            // If a size matches selectedCombinationId, it is clicked programmatically so it
            // overrides the default chosen above. The shade and variant branches below do the
            // same.
            sizeList.firstOrNull { it.isClicked ?: false }?.let { onSizeDataClicked(it) }
        } else if (shadeList.isNotEmpty()) {
            val selectCombination = combinationList.firstOrNull { it._id == shadeList[0].combinationId }
            selectCombination?.let { setProductCombinationDetail(it) }
            shadeList.firstOrNull { it.isClicked ?: false }?.let { onShadeDataClicked(it) }
        } else if (variantList.isNotEmpty()) {
            val selectCombination = combinationList.firstOrNull { it._id == variantList[0].combinationId }
            selectCombination?.let { setProductCombinationDetail(it) }
            variantList.firstOrNull { it.isClicked ?: false }?.let { onVariantDataClicked(it) }
        } else if (nonSpecifyCombination != null) {
            // This is the only default-selection call that passes true.
            nonSpecifyCombination?.let { setProductCombinationDetail(it, true) }
        } else {
            // This branch is reached only when no size, shade, variant or non_specify combination
            // exists. The button layout is hidden only when the product is explicitly inactive. A
            // null product or a null flag leaves it shown.
            if (product?.is_active_in_sociolla == false) {
                findViewById<CardView>(R.id.btn_layout).visibility = View.GONE
            }
        }
    }

}
