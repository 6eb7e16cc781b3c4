/*
 * Builds a collapsible panel of attribute rows from a Product's combinations and posts the
 * selected combination on the default EventBus. setData clears all state, then
 * generateCombinationData sorts each combination into size, shade, variant or non-specify buckets.
 * It stamps each attribute with its combination id and stock, fills the three row views and wires
 * their click callbacks. It then adds the needed rows to the linear layout and posts a default
 * combination. A click on any row maps the tapped item back to its Combinations by id and posts
 * it, while the toggle icon collapses or expands the rows. Every constructor runs init, which
 * builds the views that setData relies on.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.Shade
import com.belvarel.soco.model.product.Size
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.CombinationShadeRootContent
import com.belvarel.soco.view.CombinationSizeRootContent
import com.belvarel.soco.view.CombinationVariantRootContent
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus

/**
 * This lists a product's combinations in size, shade and variant rows. It posts the chosen
 * Combinations to EventBus whenever a row entry is picked or the data first loads.
 */
class SeeOtherCombinationView : FrameLayout {
    /**
     * Source for every id lookup in the click handlers and the default pick; each Size or Shade
     * carries a combinationId that must match an _id here.
     */
    private var combinationList: List<Combinations> = ArrayList()
    // for getting combination on the basis of size
    private var sizeList: MutableList<Size> = ArrayList<Size>()

    // for getting combination on the basis of shade
    private var shadeList: MutableList<Shade> = ArrayList<Shade>()

    // for getting combination on the basis of variant
    private var variantList: MutableList<Shade> = ArrayList<Shade>()
    /**
     * Context kept from init for string and drawable lookups.
     */
    private lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder
    /**
     * The three row views are created once in init and reused across setData calls, so only their
     * data and callbacks change per product.
     */
    private lateinit var combinationSizeRootContent: CombinationSizeRootContent
    private lateinit var combinationShadeRootContent: CombinationShadeRootContent
    private lateinit var combinationVariantRootContent: CombinationVariantRootContent
    /**
     * Filled only for combinations that have a size plus a shade, with no variant in the same
     * attributes: each size maps to the shades seen with it. Keys match by equality as Size
     * defines it.
     */
    private var shadeSizeArrayMap = ArrayMap<Size?, MutableList<Shade>>()
    /**
     * Same grouping as shadeSizeArrayMap, but for variants, which share the Shade type.
     */
    private var variantSizeArrayMap = ArrayMap<Size?, MutableList<Shade>>()
    /**
     * Last combination seen with a non_specify attribute; it is posted only when no size, shade or
     * variant list was filled.
     */
    private var nonSpecifyCombination: Combinations? = null


    /**
     * Must reset every field before rebuilding, or a second product would inherit the previous
     * rows and groupings; removeAllViews also detaches the reused row views, since adding a view
     * that still has a parent throws.
     */
    internal fun setData(product: Product, isScanBar: Boolean) {
        viewHolder.mLinearProductAttribute.removeAllViews()
        combinationList = ArrayList()
        sizeList = ArrayList()
        shadeList = ArrayList()
        variantList = ArrayList()
        shadeSizeArrayMap = ArrayMap()
        variantSizeArrayMap = ArrayMap()
        nonSpecifyCombination = null
        generateCombinationData(product, isScanBar)
    }

    /**
     * Hides the label, the rows and the toggle icon together; withOutNonSpecifyProduct restores
     * all three.
     */
    fun nonSpecifyProduct() {
        viewHolder.mLinearProductAttribute.visibility= View.GONE
        viewHolder.label.visibility= View.GONE
        viewHolder.showHideCombinationsIV.visibility = View.GONE
    }
    fun withOutNonSpecifyProduct() {
        viewHolder.mLinearProductAttribute.visibility=View.VISIBLE
        viewHolder.label.visibility= View.VISIBLE
        viewHolder.showHideCombinationsIV.visibility = View.VISIBLE
    }
    /**
     * Sorts the product's combinations, feeds the row views, installs the click callbacks, then
     * chooses which rows to attach and which combination to post first.
     */
    private fun generateCombinationData(
        product: Product,
        isScanBar: Boolean
    ) {
        val attributeSizeList: MutableList<Size> = ArrayList<Size>()
        // Throws a NullPointerException if the product has no combinations list.
        combinationList = product.combinations!!
        if (this::combinationShadeRootContent.isInitialized)
            combinationShadeRootContent.checkIsScan(isScanBar)
        if (this::combinationSizeRootContent.isInitialized)
            combinationSizeRootContent.checkIsScan(isScanBar)
        if (this::combinationVariantRootContent.isInitialized)
            combinationVariantRootContent.checkIsScan(isScanBar)

        // Branch order matters: size with variant, then size with shade, then size alone with an
        // optional shade or variant second row, then shade, then variant, then non_specify. A
        // combination that matches none of these is skipped.
        product.combinations!!.forEach { combination ->
            if (combination.attributes?.size != null && combination.attributes?.variant != null) {
                viewHolder.label.text = ctx.getString(R.string.see_other_combination)
                // Writes the combination id and stock into the attribute objects themselves, so
                // later clicks on a row item can find their combination; a null stock becomes 0.
                combination.attributes!!.size?.combinationId = combination._id
                combination.attributes!!.size?.stock = combination.stock ?: 0
                combination.attributes!!.variant?.combinationId = combination._id
                combination.attributes!!.variant?.stock = combination.stock ?: 0
                // Folds the two attributes into one size entry, e.g. variant "Red" with size "50
                // ml" gives the name "Red - 50 ml", and the id becomes the size id, " - ", then
                // the variant id.
                combination.attributes?.size?.name =
                    "${combination.attributes?.variant?.name} - ${combination.attributes?.size?.name}"
                combination.attributes?.size?.id =
                    "${combination.attributes?.size?.id} - ${combination.attributes?.variant?.id}"
                // Every combined combination is appended without a duplicate check, and the size
                // row is refreshed after each append.
                sizeList.add(combination.attributes?.size!!)
                if (this::combinationSizeRootContent.isInitialized)
                    combinationSizeRootContent.setData(sizeList, false)
                product.isTwoCombCombined = true
            } else if (combination.attributes?.size != null && combination.attributes?.shade != null) {
                viewHolder.label.text = ctx.getString(R.string.see_other_combination)
                combination.attributes!!.size?.combinationId = combination._id
                combination.attributes!!.size?.stock = combination.stock ?: 0
                combination.attributes!!.shade?.combinationId = combination._id
                combination.attributes!!.shade?.stock = combination.stock ?: 0
                combination.attributes?.size?.name =
                    "${combination.attributes?.shade?.name} - ${combination.attributes?.size?.name}"
                combination.attributes?.size?.id =
                    "${combination.attributes?.size?.id} - ${combination.attributes?.shade?.id}"
                // The merged size entry also takes the shade's value.
                combination.attributes?.size?.value = combination.attributes?.shade?.value
                sizeList.add(combination.attributes?.size!!)
                if (this::combinationSizeRootContent.isInitialized)
                    combinationSizeRootContent.setData(sizeList, false)
                product.isTwoCombCombined = true

            } else if (combination.attributes?.size != null) {
                // With a size and no variant, sizes are de-duplicated here and any shade or
                // variant becomes a second row grouped under its size.
                viewHolder.label.text = ctx.getString(R.string.see_other_sizes)
                combination.attributes!!.size?.combinationId = combination._id
                combination.attributes!!.size?.stock = combination.stock ?: 0
                // Equal sizes from several combinations appear once; the row keeps the combination
                // id and stock of the last one stamped.
                if (!attributeSizeList.contains(combination.attributes!!.size)) {
                    attributeSizeList.add(combination.attributes!!.size!!)
                    // sizeList now refers to the same list object as attributeSizeList, so later
                    // additions show up in both.
                    sizeList = attributeSizeList
                    combinationSizeRootContent.setData(sizeList, false)
                }
                if (combination.attributes?.shade != null) {
                    combination.attributes!!.shade?.combinationId = combination._id
                    combination.attributes!!.shade?.stock = combination.stock ?: 0
                    // Appends this shade to its size's group, skipping duplicates; a new size
                    // starts a one-element group.
                    if (shadeSizeArrayMap.containsKey(combination.attributes!!.size)) {
                        val shadeList = shadeSizeArrayMap[combination.attributes!!.size]!!
                        if (!shadeList.contains(combination.attributes!!.shade!!))
                            shadeList.add(combination.attributes!!.shade!!)
                        shadeSizeArrayMap[combination.attributes!!.size] = shadeList
                    } else {
                        val shadeList: MutableList<Shade> = ArrayList<Shade>()
                        shadeList.add(combination.attributes!!.shade!!)
                        shadeSizeArrayMap[combination.attributes!!.size] = shadeList.toMutableList()
                    }
                    // The shade row always shows the first listed size's shades at this point,
                    // e.g. for sizes [S, M] it shows S's shades until M is clicked.
                    val list = shadeSizeArrayMap[sizeList[0]] ?: ArrayList<Shade>()
                    combinationShadeRootContent.setData(list.toList(), false)
                } else if (combination.attributes?.variant != null) {
                    combination.attributes!!.variant?.combinationId = combination._id
                    combination.attributes!!.variant?.stock = combination.stock ?: 0
                    if (variantSizeArrayMap.containsKey(combination.attributes!!.size)) {
                        val shadeList = variantSizeArrayMap[combination.attributes!!.size]!!
                        if (!shadeList.contains(combination.attributes!!.variant!!))
                            shadeList.add(combination.attributes!!.variant!!)
                        variantSizeArrayMap[combination.attributes!!.size] = shadeList
                    } else {
                        val shadeList: MutableList<Shade> = ArrayList<Shade>()
                        shadeList.add(combination.attributes!!.variant!!)
                        variantSizeArrayMap[combination.attributes!!.size] = shadeList.toMutableList()
                    }
                    // Same rule as the shade row: the variant row starts with the first size's
                    // variants.
                    val list = variantSizeArrayMap[sizeList[0]] ?: ArrayList<Shade>()
                    combinationVariantRootContent.setData(list.toList(), false)
                }
            } else if (combination.attributes?.shade != null) {
                // Shades are appended without de-duplication.
                viewHolder.label.text = ctx.getString(R.string.see_other_shades)
                combination.attributes!!.shade?.combinationId = combination._id
                combination.attributes!!.shade?.stock = combination.stock ?: 0
                shadeList.add(combination.attributes!!.shade!!)
                combinationShadeRootContent.setData(shadeList, false)
            } else if (combination.attributes?.variant != null) {
                viewHolder.label.text = ctx.getString(R.string.see_other_variants)
                combination.attributes!!.variant?.combinationId = combination._id
                combination.attributes!!.variant?.stock = combination.stock ?: 0
                variantList.add(combination.attributes!!.variant!!)
                combinationVariantRootContent.setData(variantList, false)
            } else if(combination.attributes?.non_specify!= null) {
                combination.attributes!!.non_specify?.combinationId = combination._id
                combination.attributes!!.non_specify?.stock = combination.stock ?: 0
                nonSpecifyCombination = combination
            }
        }
        // A size click swaps the second row to that size's shades (or variants) and selects the
        // first one's combination. A size with no group gives an empty row. Variants fall back to
        // the size's own combinationId, and with no groupings at all the size's own id is used. No
        // match posts nothing.
        combinationSizeRootContent.setOnClick(object :
            OnClickInterfaceObject<Size> {
            override fun dataClicked(data: Size) {
                var combintionID: String?
                if (shadeSizeArrayMap.isNotEmpty()) {
                    combinationShadeRootContent.setData(
                        shadeSizeArrayMap.get(data)?.toList() ?: ArrayList(),
                        true
                    )
                    combintionID = shadeSizeArrayMap[data]?.get(0)?.combinationId
                } else if (variantSizeArrayMap.isNotEmpty()) {
                    combinationVariantRootContent.setData(
                        variantSizeArrayMap.get(data)?.toList() ?: ArrayList(),
                        true
                    )
                    combintionID = variantSizeArrayMap[data]?.get(0)?.combinationId ?: data.combinationId
                } else {
                    combintionID = data.combinationId
                }
                val combination = combinationList.find { it._id == combintionID }
                combination?.let { product -> setProductCombinationDetail(product) }
            }
        })
        // Shade and variant clicks post the combination whose _id equals the id stamped on the
        // tapped item.
        combinationShadeRootContent.setOnClick(object :
            OnClickInterfaceObject<Shade> {
            override fun dataClicked(data: Shade) {
                val combination = combinationList.find { it._id == data.combinationId }
                combination?.let { product -> setProductCombinationDetail(product) }
            }
        })
        combinationVariantRootContent.setOnClick(object :
            OnClickInterfaceObject<Shade> {
            override fun dataClicked(data: Shade) {
                val combination = combinationList.find { it._id == data.combinationId }
                combination?.let { product -> setProductCombinationDetail(product) }
            }
        })


        // Attaches at most two rows: the size row, plus the shade or variant row when the first
        // combination's size has a non-empty group. For size plus variant combinations both maps
        // stay empty, so only the size row appears. A shade-only or variant-only product gets just
        // that row.
        when {
            sizeList.isNotEmpty() -> {
                viewHolder.mLinearProductAttribute.addView(combinationSizeRootContent)
                viewHolder.mLinearProductAttribute.apply {
                    when {
                        (shadeSizeArrayMap.containsKey(combinationList[0].attributes!!.size) && shadeSizeArrayMap[combinationList[0].attributes!!.size]!!.size > 0)-> addView(
                            combinationShadeRootContent)
                        (variantSizeArrayMap.containsKey(combinationList[0].attributes!!.size) && variantSizeArrayMap[combinationList[0].attributes!!.size]!!.size > 0)-> addView(
                            combinationVariantRootContent
                        )
                    }}
            }
            shadeList.isNotEmpty() -> {
                viewHolder.mLinearProductAttribute.addView(combinationShadeRootContent)
            }
            variantList.isNotEmpty() -> {
                viewHolder.mLinearProductAttribute.addView(combinationVariantRootContent)
            }
        }
        when {
            // Posts a default selection that mirrors the visible rows: the first size's first
            // shade or variant, otherwise the first size itself, otherwise the first shade or
            // variant entry. The non-specify combination is the last resort. Nothing is posted
            // when no id matches.
            sizeList.isNotEmpty() -> {
                when {
                    shadeSizeArrayMap.containsKey(sizeList[0]) -> {
                        val combination =
                            combinationList.find { it._id == shadeSizeArrayMap[sizeList[0]]?.get(0)?.combinationId }
                        combination?.let { product ->
                            setProductCombinationDetail(product)
                            val desiredStock = product.stock
                        }
                    }
                    variantSizeArrayMap.containsKey(sizeList[0]) -> {
                        val combination = combinationList.find {
                            it._id == variantSizeArrayMap[sizeList[0]]?.get(0)?.combinationId }
                        combination?.let { product ->
                            setProductCombinationDetail(product)
                        }
                    }
                    else -> {
                        val combination = combinationList.find {
                            it._id == sizeList[0].combinationId }
                        combination?.let { product ->
                            setProductCombinationDetail(product)
                        }
                    }
                }
            }
            shadeList.isNotEmpty() -> {
                val combination = combinationList.find {
                    it._id == shadeList[0].combinationId
                }
                combination?.let { product -> setProductCombinationDetail(product) }
            }
            variantList.isNotEmpty() -> {
                val combination = combinationList.find {
                    it._id == variantList[0].combinationId
                }
                combination?.let { product -> setProductCombinationDetail(product) }
            }
            else -> {
                nonSpecifyCombination?.let { product -> setProductCombinationDetail(product) }
            }
        }
    }


    /**
     * Each constructor runs init, so viewHolder and the three row views exist before setData is
     * called.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        this.ctx = context
        // Inflates the layout straight into this FrameLayout as its child.
        inflate(context, R.layout.see_other_combination_view, this)
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, height of the content.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        viewHolder = ViewHolder(this)
        combinationShadeRootContent = CombinationShadeRootContent(ctx)
        combinationSizeRootContent = CombinationSizeRootContent(ctx)
        combinationVariantRootContent = CombinationVariantRootContent(ctx)
        // toggle button to handle visibility
        viewHolder.showHideCombinationsIV.setOnClickListener {
            // The current visibility of the rows decides the next state, so the toggle needs no
            // separate flag.
            if (viewHolder.mLinearProductAttribute.visibility == View.VISIBLE) {
                hideCombinationsAndUpdateIcon()
            } else {
                showCombinationsAndUpdateIcon()
            }
        }
    }

    /**
     * Collapsed rows show the down arrow.
     */
    private fun hideCombinationsAndUpdateIcon() {
        viewHolder.mLinearProductAttribute.visibility = View.GONE
        viewHolder.showHideCombinationsIV.setImageDrawable(
            ContextCompat.getDrawable(
                ctx, R.drawable.ic_arrow_down_rvw
            )
        )
    }

    /**
     * Expanded rows show the up arrow.
     */
    private fun showCombinationsAndUpdateIcon() {
        viewHolder.mLinearProductAttribute.visibility = View.VISIBLE
        viewHolder.showHideCombinationsIV.setImageDrawable(
            ContextCompat.getDrawable(
                ctx, R.drawable.ic_arrow_up_rvw
            )
        )
    }

    /**
     * Caches the label, row container and toggle icon found in the inflated layout; it is built
     * once in init.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var label: TextViewBrandon
        var mLinearProductAttribute: LinearLayout
        var showHideCombinationsIV: AppCompatImageView

        init {
            mLinearProductAttribute = view.findViewById(R.id.linear_product_attribute)
            label = view.findViewById(R.id.label)
            showHideCombinationsIV = view.findViewById(R.id.show_hide_combinations_iv)
        }
    }

    /**
     * Single exit point for selections: posts the Combinations object on the default EventBus for
     * any subscriber.
     */
    private fun setProductCombinationDetail(
        combination: Combinations
    ) {
        EventBus.getDefault().post(combination)
    }
}
