/*
 * Builds a search and filter bar from an inflated layout and fills its horizontal strips with
 * chips made at run time: alphabet letters, category or department bullets, and sort chips. The
 * search field's IME search action and the filter button report to listeners stored as nullable
 * fields, so nothing is reported until the matching setter has run. Each strip builder clears its
 * strip and replaces the array that later click handlers and deSelectAlphabet read. Sort state
 * lives in aToZ, rendahTinggi and sortName: call setSortingCategoryFromDeepLinkNotification before
 * setNewBulletDepartment so the preselected chip is highlighted when the chips are built.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.CategoriesPojo
import com.belvarel.soco.model.DepartmentPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject

class SearchFilterContent : FrameLayout {
    /**
     * Assigned in init from the constructor's context and used for every colour lookup and child
     * view built later.
     */
    private lateinit var ctx: Context

    /**
     * Bullets from the latest setBulletDepartment or setBulletDepartmentPojo call; click handlers
     * read this field when tapped, so they recolour whichever array is current at that moment.
     */
    private var textViewRadius: Array<TextViewSimple?>? = null
    /*alphabet letter views*/
    private var textViewBrandon: Array<TextViewBrandon?>? = null

    /**
     * Gets the search text on the IME search action; while null, a search only clears focus and
     * toggles the keyboard.
     */
    private var mActionListener: OnSearchFilterListener? = null

    /**
     * Nothing in this class assigns it, so it stays true and setAToZ keeps each letter's own
     * enable flag.
     */
    private var disableAlphabets = true

    /*sort toggle state: 0 not selected, 1 ascending, 2 descending*/
    var aToZ: Int = 0
    /**
     * Same encoding as aToZ for the price chip: 1 when it shows harga_rendah_tinggi, 2 when it
     * shows harga_tinggi_rendah.
     */
    var rendahTinggi: Int = 0

    /**
     * -1 means no letter is selected; otherwise it indexes textViewBrandon.
     */
    private var selectedAlphabetIndex: Int = -1

    interface OnSearchFilterListener {
        fun onSearch(keyword: String)
    }

    /**
     * Called with an empty string when the filter action is tapped; null makes the tap do nothing.
     */
    private var onClickFilter: OnClickInterfaceObject<String>? = null

    /**
     * Label of the sort chip to preselect, set from a numeric ID by
     * setSortingCategoryFromDeepLinkNotification; empty means no chip is preselected.
     */
    private var sortName: String = ""



    /**
     * All three constructors end in init, so the layout and viewHolder exist before any other
     * method can be called.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Inflates the layout into this view first, because ViewHolder looks up its child views by id
     * and fails without them.
     */
    private fun init(context: Context) {
        ctx = context
        View.inflate(context, R.layout.view_search_filter_content, this)
        viewHolder = ViewHolder(this)
        viewHolder.actionFilter.setOnClickListener {
            onClickFilter?.dataClicked("")
        }

        // Only IME_ACTION_SEARCH is consumed (returns true); other editor actions return false so
        // the default handling still runs.
        viewHolder.edSearch.setOnEditorActionListener(TextView.OnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                viewHolder.edSearch.clearFocus()
                KeyboardUtils.toggleSoftInput(ctx)

                mActionListener?.let {
                    it.onSearch(viewHolder.edSearch.text.toString())
                }

                return@OnEditorActionListener true
            }
            false
        })
    }

    /**
     * Restores the default colour and background of the selected letter and clears the index; it
     * does nothing when no letter is selected or setAToZ has not built any letters.
     */
    fun deSelectAlphabet() {
        if (textViewBrandon != null && textViewBrandon!!.isNotEmpty() && selectedAlphabetIndex != -1 && textViewBrandon!!.size >= selectedAlphabetIndex) {
            textViewBrandon?.get(selectedAlphabetIndex)?.setTextColor(ContextCompat.getColor(ctx, R.color.purpleBrown))
            textViewBrandon?.get(selectedAlphabetIndex)?.setBackgroundResource(R.drawable.background_selectable_default)
            selectedAlphabetIndex = -1
        }
    }


    /**
     * Reads the live field text, so it returns whatever is typed even if no search was submitted.
     */
    fun getSearhKeyword(): String {
        return viewHolder.edSearch.text.toString()
    }

    /**
     * Maps an API sort field to the numeric ID that setSortingCategoryFromDeepLinkNotification
     * decodes, e.g. "-name" gives "5" and then "Z-A". An unknown non-empty value is returned
     * unchanged.
     */
    fun getSortingID(sortingBrandDeepLink: String?): String {
        if (sortingBrandDeepLink != null && sortingBrandDeepLink.isNotEmpty()) {
            when (sortingBrandDeepLink) {
                "-total_orders" -> {
                    return "1"         /*TERLARIS*/
                }
                "-review_stats.total_reviews" -> {
                    return "2"         /*'TERULASAN'*/
                }
                "-created_at" -> {
                    return "3"         /*'TERBARU'*/
                }
                "name" -> {
                    return "4"           /*'A-Z'*/
                }
                "-name" -> {
                    return "5"          /*Z-A*/
                }
                "default_combination.price" -> {
                    return "6"          /*'Lowest Price'*/
                }
                "-default_combination.price" -> {
                    return "7"          /*'Highest Price'*/
                }
                else -> {
                    return sortingBrandDeepLink.toString()
                }
            }

        }
        // Reached for null or empty input: "" stays "", and null becomes the text "null" through
        // Kotlin's nullable toString.
        return sortingBrandDeepLink.toString()
    }

    /**
     * INVISIBLE keeps the lines' space in the layout, so hiding them does not shift the strips.
     */
    fun hideViewLine() {
        viewHolder.lineScroll.visibility = View.INVISIBLE
        viewHolder.lineScroll2.visibility = View.INVISIBLE
        viewHolder.viewDevider.visibility = View.INVISIBLE
    }

    /**
     * Runs the letter's own click listener, so the callback and highlighting behave as if the user
     * tapped it. Disabled letters have no listener, so nothing is reported for them.
     */
    fun selectAlphabetByIndex(index: Int) {
        if (textViewBrandon != null && textViewBrandon!!.isNotEmpty() && textViewBrandon!!.size > index) {
            textViewBrandon?.get(index)?.performClick()
        }
    }

    /**
     * Replaces the alphabet strip with one letter view per item and clears any selection. Enabled
     * letters get a click listener; disabled ones are drawn greyed with none.
     */
    fun setAToZ(click: OnClickInterfaceObject<String>, alBrandAlphabet: ArrayList<BrandAlphabetPojo>) {
        viewHolder.scrollViewHorizontalSearchFilter.visibility = View.VISIBLE
        viewHolder.linearHorizontalSearchFilter.removeAllViews()
        selectedAlphabetIndex = -1
        viewHolder.lineScroll.visibility = View.VISIBLE
        textViewBrandon = arrayOfNulls(alBrandAlphabet.size)
        for (i in 0..alBrandAlphabet.size - 1) {
            textViewBrandon!![i] = TextViewBrandon(ctx, 30, 30)

            // This writes into the caller's pojo, so the forced enable stays on the list after
            // this call.
            if (!disableAlphabets) {
                alBrandAlphabet[i].enable = true
            }
            if (alBrandAlphabet[i].enable == true) {
                textViewBrandon!![i]?.isEnabled = true
                textViewBrandon?.get(i)?.setTextColor(ContextCompat.getColor(ctx, R.color.purpleBrown))
                textViewBrandon?.get(i)?.text = alBrandAlphabet[i].name
                textViewBrandon?.get(i)?.gravity = Gravity.CENTER
                textViewBrandon?.get(i)?.setFont("brandon_regular")
                textViewBrandon?.get(i)?.textSize = 14f
                textViewBrandon?.get(i)?.letterSpacing = 0.21f
                textViewBrandon?.get(i)?.setBackgroundResource(R.drawable.background_selectable_default)
                viewHolder.linearHorizontalSearchFilter.addView(textViewBrandon?.get(i))
                textViewBrandon?.get(i)?.setOnClickListener {

                    // Views are compared by identity, so tapping the letter already selected does
                    // nothing: no callback, no deselect.
                    if (selectedAlphabetIndex == -1 || textViewBrandon?.get(selectedAlphabetIndex) != textViewBrandon?.get(i)) {


                        click.dataClicked(alBrandAlphabet[i].name!!)


                        // Set before recolouring so that deSelectAlphabet can later restore this
                        // letter.
                        selectedAlphabetIndex = i

                        // Matches by text, ignoring case, rather than by index, so every letter
                        // whose name equals the tapped one is highlighted. The others go back to
                        // their enabled or disabled look.
                        textViewBrandon?.forEach {
                            if (it?.text.toString().equals(alBrandAlphabet[i].name, true)) {
                                it?.setBackgroundResource(R.drawable.notif_circle_pink)
                                it?.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                            } else {
                                if (it?.isEnabled == true) {
                                    it?.setTextColor(ContextCompat.getColor(ctx, R.color.purpleBrown))
                                    it?.setBackgroundResource(R.drawable.background_selectable_default)
                                } else {
                                    it?.setTextColor(ContextCompat.getColor(ctx, R.color.colorReviewed))
                                    it?.setBackgroundResource(R.color.bg_tablayout)
                                }
                            }
                        }

                    }

                }
            } else {
                textViewBrandon!![i]?.isEnabled = false
                textViewBrandon?.get(i)?.setTextColor(ContextCompat.getColor(ctx, R.color.colorReviewed))
                textViewBrandon?.get(i)?.text = alBrandAlphabet[i].name
                textViewBrandon?.get(i)?.gravity = Gravity.CENTER
                textViewBrandon?.get(i)?.setFont("brandon_regular")
                textViewBrandon?.get(i)?.textSize = 14f
                textViewBrandon?.get(i)?.letterSpacing = 0.21f
                textViewBrandon?.get(i)?.setBackgroundResource(R.color.bg_tablayout)
                viewHolder.linearHorizontalSearchFilter.addView(textViewBrandon?.get(i))
            }

            // Set on each pass with the same values; with an empty alphabet list the loop never
            // runs and the strip keeps its earlier padding and background.
            viewHolder.linearHorizontalSearchFilter.setPadding(9, 15, 9, 15)
            viewHolder.linearHorizontalSearchFilter.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.white
                )
            )
        }
    }

    /**
     * Replaces the bullet strip with one bullet per category, in list order. A first bullet that
     * has a first-language name is shown as is and only reports its category. Every other bullet
     * is set to colorWarmGray, gets the category id as its view id, and on tap resets all bullets
     * to that colour before reporting its category.
     */
    fun setBulletDepartment(click: OnClickInterfaceObject<CategoriesPojo>, categoriesPojos: List<CategoriesPojo>) {
        viewHolder.scrollViewHorizontalSearchFilter.visibility = View.VISIBLE
        viewHolder.lineScroll.visibility = View.GONE
        textViewRadius = arrayOfNulls(categoriesPojos.size)
        viewHolder.linearHorizontalSearchFilter.removeAllViews()
        for (i in 0..categoriesPojos.size - 1) {
            textViewRadius!![i] =
                TextViewSimple(ctx)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                0,
                Utils.dp2px(10f),
                Utils.dp2px(0f),
                Utils.dp2px(10f)
            )
            // Top and bottom margins of 10dp through Utils.dp2px, with no start or end margin.
            textViewRadius!![i]?.frameRadius?.layoutParams = layoutParams
            if (i == 0) {
                if (categoriesPojos[i].categoryLangs != null) {
                    // The outer check already excludes null, so this only separates an empty list
                    // (name null) from a non-empty one.
                    val name: String? = if (!categoriesPojos[i].categoryLangs.isNullOrEmpty()) {
                        categoriesPojos[i].categoryLangs?.get(0)?.nameCategory
                    } else {
                        null
                    }
                    if (name != null) {
                        textViewRadius!![i]!!.setText(name)
                        textViewRadius!![i]!!.setOnClick(object :
                            OnClickInterfaceObject<String> {
                            override fun dataClicked(data: String) {
                                click.dataClicked(categoriesPojos[i])
                            }
                        })
                    } else {
                        // A first category with no usable name falls back to the same setup as the
                        // later bullets.
                        textViewRadius!![i]!!.setTextColor(R.color.colorWarmGray)
                        if (textViewRadius!![i] != null) {
                            // A missing idCategory becomes "0". toInt needs a decimal integer
                            // string; any other text throws NumberFormatException out of this
                            // method.
                            val categoryId = if (categoriesPojos[i].idCategory != null) categoriesPojos[i].idCategory else "0"
                            textViewRadius!![i]!!.setId(categoryId!!.toInt())
                        }
                        if (categoriesPojos[i].categoryLangs != null) {
                            val n: String? = categoriesPojos[i].categoryLangs?.getOrNull(0)?.nameCategory
                            if (!n.isNullOrEmpty()) {
                                textViewRadius!![i]!!.setText(n)
                            }
                        }
                        textViewRadius!![i]!!.setOnClick(object :
                            OnClickInterfaceObject<String> {
                            override fun dataClicked(data: String) {
                                if (textViewRadius != null) {
                                    for (l in textViewRadius!!) {
                                        l?.setTextColor(R.color.colorWarmGray)
                                    }
                                }
                                click.dataClicked(categoriesPojos[i])
                            }
                        })
                    }
                } else {
                    // Reached only when categoryLangs is null, so the name block below is skipped
                    // and this bullet gets no text.
                    textViewRadius!![i]!!.setTextColor(R.color.colorWarmGray)
                    if (textViewRadius!![i] != null) {
                        val categoryId = if (categoriesPojos[i].idCategory != null) categoriesPojos[i].idCategory else "0"
                        textViewRadius!![i]!!.setId(categoryId!!.toInt())
                    }
                    if (categoriesPojos[i].categoryLangs != null) {
                        val n: String? = categoriesPojos[i].categoryLangs?.get(0)?.nameCategory
                        if (!n.isNullOrEmpty()) {
                            textViewRadius!![i]!!.setText(n)
                        }
                    }
                    textViewRadius!![i]!!.setOnClick(object :
                        OnClickInterfaceObject<String> {
                        override fun dataClicked(data: String) {
                            if (textViewRadius != null) {
                                for (l in textViewRadius!!) {
                                    l?.setTextColor(R.color.colorWarmGray)
                                }
                            }
                            click.dataClicked(categoriesPojos[i])
                        }
                    })
                }
            } else {
                // Later bullets use getOrNull(0), so an empty language list leaves the bullet
                // without text instead of throwing.
                textViewRadius!![i]!!.setTextColor(R.color.colorWarmGray)
                if (textViewRadius!![i] != null) {
                    val categoryId = if (categoriesPojos[i].idCategory != null) categoriesPojos[i].idCategory else "0"
                    textViewRadius!![i]!!.setId(categoryId!!.toInt())
                }
                if (categoriesPojos[i].categoryLangs != null) {
                    val n: String? = categoriesPojos[i].categoryLangs?.getOrNull(0)?.nameCategory
                    if (!n.isNullOrEmpty()) {
                        textViewRadius!![i]!!.setText(n)
                    }
                }
                textViewRadius!![i]!!.setOnClick(object :
                    OnClickInterfaceObject<String> {
                    override fun dataClicked(data: String) {
                        if (textViewRadius != null) {
                            for (l in textViewRadius!!) {
                                l?.setTextColor(R.color.colorWarmGray)
                            }
                        }
                        click.dataClicked(categoriesPojos[i])
                    }
                })
            }
            // Bullets are added in list order, so their position in the strip matches the index i
            // captured by their click handler.
            viewHolder.linearHorizontalSearchFilter.addView(textViewRadius!![i])
        }
    }


    /**
     * Department version of setBulletDepartment. The first bullet always shows its name, is not
     * greyed and only reports its department. The others use mySocoSqlId (0 when null) as their
     * view id and reset all bullets' colour before reporting.
     */
    fun setBulletDepartmentPojo(click: OnClickInterfaceObject<DepartmentPojo>, categoriesPojos: List<DepartmentPojo>) {
        viewHolder.scrollViewHorizontalSearchFilter.visibility = View.VISIBLE
        viewHolder.lineScroll.visibility = View.GONE
        textViewRadius = arrayOfNulls(categoriesPojos.size)
        viewHolder.linearHorizontalSearchFilter.removeAllViews()
        for (i in 0..categoriesPojos.size - 1) {
            textViewRadius!![i] =
                TextViewSimple(ctx)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                0,
                Utils.dp2px(10f),
                Utils.dp2px(0f),
                Utils.dp2px(10f)
            )
            textViewRadius!![i]?.frameRadius?.layoutParams = layoutParams
            if (i == 0) {
                textViewRadius!![i]!!.setText(categoriesPojos[i].name)
                textViewRadius!![i]!!.setOnClick(object :
                    OnClickInterfaceObject<String> {
                    override fun dataClicked(data: String) {
                        click.dataClicked(categoriesPojos[i])
                    }
                })
            } else {
                textViewRadius!![i]!!.setTextColor(R.color.colorWarmGray)
                if (textViewRadius!![i] != null) {
                    val categoryId = if (categoriesPojos[i].mySocoSqlId != null) categoriesPojos[i].mySocoSqlId else 0
                    textViewRadius!![i]!!.setId(categoryId!!.toInt())
                }
                textViewRadius!![i]!!.setText(categoriesPojos[i].name)
                textViewRadius!![i]!!.setOnClick(object :
                    OnClickInterfaceObject<String> {
                    override fun dataClicked(data: String) {
                        if (textViewRadius != null) {
                            for (l in textViewRadius!!) {
                                l?.setTextColor(R.color.colorWarmGray)
                            }
                        }
                        click.dataClicked(categoriesPojos[i])
                    }
                })
            }
            viewHolder.linearHorizontalSearchFilter.addView(textViewRadius!![i])
        }
    }

    /**
     * GONE removes the icon's space, so the filter text moves when it is hidden.
     */
    fun setIconExpand(okay: Boolean) {
        if (okay) {
            viewHolder.imgActionFilter.visibility = View.VISIBLE
        } else {
            viewHolder.imgActionFilter.visibility = View.GONE
        }
    }


    /**
     * Builds the sort chips. Z-A and high-to-low price are not separate chips; they are states of
     * the A-Z and low-to-high chips, which flip direction on repeated taps. The label reported to
     * click is the chip's text after any flip, e.g. "Z-A".
     */
    fun setNewBulletDepartment(
        click: OnClickInterfaceObject<String>,
        categoriesPojos: MutableList<String>,
        removeAtoZ: Boolean
    ) {

        // This removes only the first match and changes the caller's list, so its positions then
        // match the chips built here.
        categoriesPojos.remove("Z-A")
        categoriesPojos.remove(context.getString(R.string.harga_tinggi_rendah))
        viewHolder.scrollViewHorizontalSearchFilter2.visibility = View.VISIBLE
        viewHolder.linearHorizontalSearchFilter2.removeAllViews()



        // No reset of aToZ or rendahTinggi happens in this method, so without a matching sortName
        // they keep the values earlier calls or taps left.
        viewHolder.lineScroll2.visibility = View.VISIBLE

        val tvrn = arrayOfNulls<TextViewRadiusNew>(categoriesPojos.size)
        val l = categoriesPojos.size
        for (i in 0 until l) {
            Utils.log(categoriesPojos[i])
            tvrn[i] = TextViewRadiusNew(ctx)
            val layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            // The params object is attached before setMargins runs; the margins still apply
            // because it is the same object and the chip is not yet laid out. Either branch gives
            // only a 10dp end margin.
            tvrn[i]?.frameRadius?.layoutParams = layoutParams
            if (i == l - 1) {
                layoutParams.setMargins(
                    0,
                    Utils.dp2px(0f),
                    Utils.dp2px(10f),
                    0
                )
            } else {
                layoutParams.setMargins(
                    0,
                    Utils.dp2px(0f),
                    Utils.dp2px(10f),
                    0
                )
            }

            // The view id is the chip's position, 0-based, in the pruned list.
            tvrn[i]!!.setId(i)
            tvrn[i]!!.setText(categoriesPojos[i])
            tvrn[i]!!.setTextColor(R.color.colorWarmGray)
            tvrn[i]?.frameRadius?.setBackgroundResource(R.drawable.background_round_filter_white)

            // Only the two toggleable chips show the black up-and-down image; every other chip has
            // it hidden.
            if (tvrn[i]!!.text.equals("A-Z", true) || tvrn[i]!!.text.equals(
                    context.getString(R.string.harga_rendah_tinggi), true
                )
            ) {
                tvrn[i]?.visibleDropUpAndDownBlackImage()
            } else {
                tvrn[i]?.goneDropUpAndDownBlackImage()
            }


            // Preselection: a chip whose label equals sortName is highlighted. For A-Z or
            // low-to-high price the direction counter is set to 1 and the white up image is shown.
            if (!sortName.equals("", true) && sortName.equals(tvrn[i]?.text, true)) {

                tvrn[i]!!.setTextColor(R.color.white)
                tvrn[i]?.frameRadius?.setBackgroundResource(R.drawable.round_filter_pink_radius_16)

                if (sortName.equals("A-Z", true)) {
                    aToZ = 1
                    tvrn[i]?.visibleDropUpWhiteImage()
                }
                else if (sortName.equals(context.getString(R.string.harga_rendah_tinggi), true)) {
                    rendahTinggi = 1
                    tvrn[i]?.visibleDropUpWhiteImage()
                }


            } else if (!sortName.equals("", true) && sortName.equals("Z-A", true)) {
                if (tvrn[i]?.text.equals("A-Z", true)) {

                    tvrn[i]!!.setTextColor(R.color.white)
                    tvrn[i]?.frameRadius?.setBackgroundResource(R.drawable.round_filter_pink_radius_16)

                    tvrn[i]?.setTextAZAndZA("Z-A")
                    tvrn[i]?.visibleDropDownWhiteImage()
                    aToZ = 2
                }
            } else if (!sortName.equals("", true) && sortName.equals(
                    context.getString(R.string.harga_tinggi_rendah), true
                )
            ) {
                if (tvrn[i]?.text.equals(context.getString(R.string.harga_rendah_tinggi), true)) {

                    tvrn[i]!!.setTextColor(R.color.white)
                    tvrn[i]?.frameRadius?.setBackgroundResource(R.drawable.round_filter_pink_radius_16)

                    tvrn[i]?.setTextAZAndZA(context.getString(R.string.harga_tinggi_rendah))
                    tvrn[i]?.visibleDropDownWhiteImage()
                    rendahTinggi = 2
                }
            }

            // Each tap first resets every chip to white with warm-grey text, then highlights the
            // tapped chip and updates the toggles.
            tvrn[i]!!.setOnClick(object :
                OnClickInterfaceObject<String> {
                @SuppressLint("ResourceType")
                override fun dataClicked(data: String) {

                    for (tv in tvrn) {
                        tv?.setTextColor(R.color.colorWarmGray)
                        tv?.frameRadius?.setBackgroundResource(R.drawable.background_round_filter_white)
                    }
                    tvrn[i]?.setTextColor(R.color.white)
                    tvrn[i]?.frameRadius?.setBackgroundResource(R.drawable.round_filter_pink_radius_16)

                    // Trace for A-Z starting from aToZ 0: the first tap sets 1 (label A-Z, up
                    // image), the second sets 2 (label Z-A, down image), and a third tap on the
                    // chip now labelled Z-A returns to 1.
                    if (tvrn[i]?.text.equals("A-Z", true) ||
                        tvrn[i]?.text.equals("Z-A", true)
                    ) {
                        rendahTinggi = 0
                        // Index 4 must be the low-to-high price chip after the removals. With
                        // fewer than five chips this throws, as this branch has no try.
                        tvrn[4]?.setTextAZAndZA(context.getString(R.string.harga_rendah_tinggi))
                        tvrn[4]?.visibleDropUpAndDownBlackImage()
                        if (tvrn[i]?.text.equals("A-Z", true) && aToZ != 1) {
                            aToZ = 1
                            tvrn[i]?.visibleDropUpWhiteImage()
                            tvrn[i]?.setTextAZAndZA("A-Z")
                        } else if (tvrn[i]?.text.equals("A-Z", true) && aToZ == 1) {
                            aToZ = 2
                            tvrn[i]?.visibleDropDownWhiteImage()
                            tvrn[i]?.setTextAZAndZA("Z-A")
                        } else if (tvrn[i]?.text.equals("Z-A", true) && aToZ == 2) {
                            aToZ = 1
                            tvrn[i]?.visibleDropUpWhiteImage()
                            tvrn[i]?.setTextAZAndZA("A-Z")
                        }
                    } else if (tvrn[i]?.text.equals(context.getString(R.string.harga_rendah_tinggi), true) ||
                        tvrn[i]?.text.equals(context.getString(R.string.harga_tinggi_rendah), true)
                    ) {
                        aToZ = 0
                        // Index 3 must be the A-Z chip; choosing a price sort puts it back to its
                        // neutral label and image.
                        tvrn[3]?.setTextAZAndZA("A-Z")
                        tvrn[3]?.visibleDropUpAndDownBlackImage()

                        if (tvrn[i]?.text.equals(context.getString(R.string.harga_rendah_tinggi), true) && rendahTinggi != 1) {
                            rendahTinggi = 1
                            tvrn[i]?.visibleDropUpWhiteImage()
                            tvrn[i]?.setTextAZAndZA(context.getString(R.string.harga_rendah_tinggi))
                        } else if (tvrn[i]?.text.equals(
                                context.getString(R.string.harga_rendah_tinggi), true
                            ) && rendahTinggi == 1
                        ) {
                            rendahTinggi = 2
                            tvrn[i]?.visibleDropDownWhiteImage()
                            tvrn[i]?.setTextAZAndZA(
                                context.getString(
                                    R.string.harga_tinggi_rendah
                                )
                            )
                        } else if (tvrn[i]?.text.equals(
                                context.getString(R.string.harga_tinggi_rendah), true
                            ) && rendahTinggi == 2
                        ) {
                            rendahTinggi = 1
                            tvrn[i]?.visibleDropUpWhiteImage()
                            tvrn[i]?.setTextAZAndZA(context.getString(R.string.harga_rendah_tinggi))
                        }
                    } else if (!removeAtoZ) {
                        aToZ = 0
                        rendahTinggi = 0
                        // Any exception here, such as an out-of-range index on a list of fewer
                        // than five chips, is only printed, so the tap is still reported below.
                        try {
                            tvrn[3]?.setTextAZAndZA("A-Z")
                            tvrn[3]?.visibleDropUpAndDownBlackImage()
                            tvrn[4]?.setTextAZAndZA(context.getString(R.string.harga_rendah_tinggi))
                            tvrn[4]?.visibleDropUpAndDownBlackImage()
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }
                    }
                    // Reads the text after any relabelling, so the caller learns the direction
                    // chosen, not the original label.
                    click.dataClicked(tvrn[i]?.text!!)
                }
            })

            // Chips are added in list order, which keeps the fixed indices 3 and 4 pointing at the
            // same chips the click handler expects.
            viewHolder.linearHorizontalSearchFilter2.addView(tvrn[i])

        }

    }

    /**
     * Passing null makes later filter taps do nothing.
     */
    fun setOnClickFilter(clicked: OnClickInterfaceObject<String>?) {
        onClickFilter = clicked
    }

    /**
     * Passing null stops search submissions from being reported.
     */
    fun setSearchFilterListener(listener: OnSearchFilterListener?) {
        mActionListener = listener
    }

    fun setShowFilter(isOkay: Boolean) {
        viewHolder.actionFilter.visibility = if (isOkay) View.VISIBLE else View.GONE
    }

    fun setShowSearchBar(isOkay: Boolean) {
        viewHolder.llSearchBar.visibility = if (isOkay) View.VISIBLE else View.GONE
    }

    /**
     * Uses RecyclerView.ViewHolder only as a holder of child views. Each findViewById runs once,
     * when the holder is built, so views replaced in the layout later are not seen.
     */
    inner class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        var scrollViewHorizontalSearchFilter: HorizontalScrollView =
            view.findViewById(R.id.scroll_view_horizontal_search_filter)
        @JvmField
        var scrollViewHorizontalSearchCheckFilter: HorizontalScrollView =
            view.findViewById(R.id.scroll_view_horizontal_search_check_filter)
        var scrollViewHorizontalSearchFilter2: HorizontalScrollView =
            view.findViewById(R.id.scroll_view_horizontal_search_filter2)
        @JvmField
        var linearHorizontalSearchFilter: LinearLayout =
            view.findViewById(R.id.linear_horizontal_search_filter)
        var linearHorizontalSearchFilter2: LinearLayout =
            view.findViewById(R.id.linear_horizontal_search_filter2)
        @JvmField
        var linearHorizontalSearchCheckFilter: LinearLayout =
            view.findViewById(R.id.linear_horizontal_search_check_filter)

        var llSearchBar: LinearLayout = view.findViewById(R.id.llSearchBar)
        var actionFilter: TextViewBrandon = view.findViewById(R.id.action_filter)
        var lineScroll: View = view.findViewById(R.id.line_scroll)
        var lineScroll2: View = view.findViewById(R.id.line_scroll2)
        var viewDevider: View = view.findViewById(R.id.view_devider)
        @JvmField
        var edSearch: EditTextBrandon = view.findViewById(R.id.ed_search)
        var imgActionFilter: ImageView = view.findViewById(R.id.img_action_filter)
    }

    /**
     * Assigned in init, which every constructor calls, so it is set before any public method can
     * run.
     */
    lateinit var viewHolder: ViewHolder

    /**
     * Turns a numeric sort ID from getSortingID into a chip label for setNewBulletDepartment. "7"
     * gives harga_tinggi_rendah, which later shows the price chip in its high-to-low state. Null
     * or an unknown ID leaves sortName unchanged, and the current value is returned either way.
     */
    fun setSortingCategoryFromDeepLinkNotification(sortNameFromCategory: String?): String? {
        sortNameFromCategory?.let {
            when (it) {
                "1" -> sortName = ctx.getString(R.string.terlaris)
                "2" -> sortName = ctx.getString(R.string.review1)
                "3" -> sortName = ctx.getString(R.string.terbaru)
                "4" -> sortName = "A-Z"
                "5" -> sortName = "Z-A"
                "6" -> sortName = ctx.getString(R.string.harga_rendah_tinggi)
                "7" -> sortName = ctx.getString(R.string.harga_tinggi_rendah)

            }
        }
        return sortName
    }
}
