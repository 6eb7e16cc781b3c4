/*
 * Shows one tab of a product screen: either a rating view or one text section (description, how to
 * use, ingredients or brand), chosen by the strings passed to newInstance. onCreate reads the tab
 * type, text type, product and scan flag from the arguments, then clears them, so
 * onSaveInstanceState must write the same four keys back for recreation. onViewCreated toggles
 * rating_view, text_box and webview_description for that choice. Descriptions with images or
 * embedded video load into the WebView; all other text is stripped by noHtmlTextView and set into
 * text_box. The see-more helpers cap text_box at 4 lines when scanned or 7 otherwise, and onClick
 * flips between that cap and full length using isExpandDesc.
 */
package com.belvarel.soco.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.ReviewProductRatingView
import com.belvarel.soco.view.TextViewBrandon

class ReviewProductTabFragment : Fragment(), View.OnClickListener {
    companion object {
        /**
         * TAB_TYPE, TEXT_TYPE, TAB_DATA and IS_SCAN_PRODUCT are bundle keys shared by newInstance,
         * onCreate and onSaveInstanceState; the remaining constants are values compared against
         * type and textType.
         */
        const val TAB_TYPE = "TAB_TYPE"
        const val TEXT_TYPE = "TEXT_TYPE"
        const val TAB_DATA = "TAB_DATA"
        const val IS_SCAN_PRODUCT = "isScanBar"
        /**
         * Values of textType matched in the TEXT branch of onViewCreated; any other value leaves
         * text_box visible but empty.
         */
        const val TEXT_TYPE_DESCRIPTION = "TEXT_TYPE_DESCRIPTION"
        const val TEXT_TYPE_HOW_TO_USE = "HOW_TO_USE"
        const val TEXT_TYPE_INCREDIENTS = "INGREDIENTS"
        const val TEXT_TYPE_BRAND = "TEXT_TYPE_BRAND"
        /**
         * Values of type; any other non-empty type matches no branch, so every view keeps its
         * layout default.
         */
        const val RATING = "RATING"
        const val TEXT = "TEXT"
        /**
         * Packs all four values into the arguments bundle. A null product is allowed: a RATING tab
         * passes it on to the rating view, while a TEXT tab only makes text_box visible and sets
         * no content.
         */
        internal fun newInstance(
            type: String,
            textType: String,
            data: Product?,
            isScanBar: Boolean
        ): ReviewProductTabFragment {
            val currentFragment = ReviewProductTabFragment()
            val args = Bundle()
            args.putString(TAB_TYPE, type)
            args.putString(TEXT_TYPE, textType)
            args.putParcelable(TAB_DATA, data)
            args.putBoolean(IS_SCAN_PRODUCT, isScanBar)
            currentFragment.arguments = args
            return currentFragment
        }
    }

    /**
     * Empty until onCreate fills it from arguments or saved state; an empty type makes
     * onViewCreated skip all tab setup.
     */
    private var type = ""
    private var textType = ""
    private var data: Product? = null
    /**
     * False means collapsed to the 4- or 7-line cap; onClick is the only place that flips it.
     */
    private var isExpandDesc: Boolean = false
    private var isGWP = false
    private var isScanBar: Boolean = false

    // Strips shortcode markup and stray numbers, then renders the remaining HTML as text
    private fun noHtmlTextView(descriptionText: String, textBox: TextViewBrandon) {
        // The order of the replacements matters: caption markup is removed while it still has its
        // quotes, the later width patterns match the unquoted form, and bracketed shortcodes
        // containing vc_, stb_ or bjrv_ go before the lone brackets are deleted. Example: [caption
        // id="attachment_12" align="aligncenter" width="650"]Text[/caption] becomes 12" Text, then
        // 12 Text once the quotes are gone; the last regex drops the standalone 12, and trim
        // leaves Text. That last regex removes any whitespace-delimited digits, so "Use 2 drops"
        // becomes "Use  drops".
        val textString = descriptionText
            .replace("[caption id=\"attachment_", "")
            .replace("align=\"aligncenter\" width=\"650\"]", "")
            .replace("[/caption]", "")
            .replace("\"", "")
            .replace("align=aligncenter width=500]", "")
            .replace("align=aligncenter width=", "")
            .replace("\\[(.*?)(vc_|stb_|bjrv_)(.*?)]".toRegex(), "")
            .replace("align=aligncenter width=" + "(?<=\\s|^)\\d+(?=\\s|$)" + "]", "")
            .replace("]", "")
            .replace("[", "")
            .replace("^[ow]{2}$".toRegex(), "")
            .replace("(?<=\\s|^)olumnex(?=\\s|$)".toRegex(), "")
            .replace("(?<=\\s|^)olumn(?=\\s|$)".toRegex(), "")
            .replace("(?<=\\s|^)\\d+(?=\\s|$)".toRegex(), "").trim()
        // Legacy mode separates block elements such as paragraphs with blank lines.
        textBox.text = HtmlCompat.fromHtml(textString, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Only changes the rating view's text. It returns early for a null product, a null
     * classification or a "bundle_virtual" classification (case-insensitive).
     */
    private fun setupReviewCombinations(product: Product?) {
        if (product == null || product.classification == null || product.classification.equals(
                "bundle_virtual", true
            )
        )
            return
        // Guests never see the note. Logged-in users skip it when the product has no combinations
        // or is already reviewed as a whole.
        if (BaseApplication.prefHelper.isLoggedIn()) {
            if (product.combinations.isNullOrEmpty() || product.is_reviewed) return
            // The partly-reviewed note appears only when some combination is reviewed and the
            // product has more than one combination.
            if (product.is_reviewed_combination && (product.combinations?.size ?: 1) > 1) {
                requireView().findViewById<ReviewProductRatingView>(R.id.rating_view)
                    .setupReviewText(
                        resources.getString(R.string.already_reviewed_some_combination),
                        true
                    )
            }
        }
    }

    /**
     * Runs after layout through post, because lineCount is 0 before the TextView has a layout.
     * Example: 6 rendered lines are capped to 4 and the see-more link is shown; 4 lines leave the
     * link hidden.
     */
    private fun showSeeMore(textBox: TextViewBrandon) {
        textBox.post {
            if (textBox.lineCount > 4 ) {
                textBox.maxLines = 4
                requireView().findViewById<LinearLayout>(R.id.linear_see_more)?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.linear_see_more)?.visibility = View.GONE
            }
        }
    }
    /**
     * Same as showSeeMore but with a 7-line cap, used when the product was not reached by
     * scanning; onClick restores the same cap when collapsing.
     */
    private fun showSeeMoreForSevenLine(textBox: TextViewBrandon) {
        textBox.post {
            if (textBox.lineCount > 7) {
                textBox.maxLines = 7
                requireView().findViewById<LinearLayout>(R.id.linear_see_more)?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.linear_see_more)?.visibility = View.GONE
            }
        }
    }


    /**
     * Collapsing restores the cap chosen in onViewCreated (4 if scanned, 7 otherwise) and adds an
     * end ellipsis. Expanding removes both the cap and the ellipsis and keeps the link visible so
     * it can read "see less".
     */
    override fun onClick(view: View) {
        if (view.id == R.id.linear_see_more) {

            if (isExpandDesc) {
                requireView().findViewById<TextViewBrandon>(R.id.text_read_more).text = getString(R.string.see_more)
                if(isScanBar){
                    requireView().findViewById<TextViewBrandon>(R.id.text_box).maxLines = 4
                }else{
                    requireView().findViewById<TextViewBrandon>(R.id.text_box).maxLines = 7
                }
                requireView().findViewById<TextViewBrandon>(R.id.text_box).ellipsize = TextUtils.TruncateAt.END
                isExpandDesc = false
            } else {
                requireView().findViewById<TextViewBrandon>(R.id.text_read_more).text = getString(R.string.see_less)
                requireView().findViewById<TextViewBrandon>(R.id.text_box).maxLines = Int.MAX_VALUE
                requireView().findViewById<TextViewBrandon>(R.id.text_box).ellipsize = null
                isExpandDesc = true
                requireView().findViewById<LinearLayout>(R.id.linear_see_more).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Arguments are read first, then any saved state overwrites them, so after recreation the
     * values come from onSaveInstanceState. A missing boolean reads as false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString(TAB_TYPE, "")
            textType = it.getString(TEXT_TYPE, "")
            data = it.getParcelable<Product>(TAB_DATA)
            isScanBar = it.getBoolean(IS_SCAN_PRODUCT)
            // After this the arguments bundle is empty, so a recreated fragment depends on the
            // values saved in onSaveInstanceState.
            arguments?.clear()
            it.clear()
        }
        savedInstanceState?.let {
            type = it.getString(TAB_TYPE, "")
            textType = it.getString(TEXT_TYPE, "")
            data = it.getParcelable<Product>(TAB_DATA)
            isScanBar = it.getBoolean(IS_SCAN_PRODUCT)
        }
    }

    /**
     * Writes the same keys that onCreate reads, because the arguments were cleared and cannot
     * supply them again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(TAB_TYPE, type)
        outState.putString(TEXT_TYPE, textType)
        outState.putParcelable(TAB_DATA, data)
        outState.putBoolean(IS_SCAN_PRODUCT, isScanBar)
    }

    /**
     * Inflates without attaching to the container; every view id looked up below comes from this
     * layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_review_product_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set for every tab type, but onClick reacts only to this see-more row.
        requireView().findViewById<LinearLayout>(R.id.linear_see_more).setOnClickListener(this)
        // Marks the product when its classification equals either eGift string resource.
        if (data?.classification==resources?.getString(R.string.egift) ||
            data?.classification==resources?.getString(R.string.egift_non_sellable)) {
            isGWP = true
        }
        if (type.isNotEmpty()) {
            when {
                // A rating tab hides both text views and hands the product and scan flag to the
                // rating view; setupReviewCombinations may then replace its text, so it runs after
                // setData.
                type == RATING -> {
                    //Show Rating View
                    requireView().findViewById<ReviewProductRatingView>(R.id.rating_view).visibility =
                        View.VISIBLE
                    //Hide TextBox View No HTML
                    requireView().findViewById<TextViewBrandon>(R.id.text_box).visibility = View.GONE
                    requireView().findViewById<ReviewProductRatingView>(R.id.rating_view)
                        .setData(data, isScanBar)

                    setupReviewCombinations(data)

                    //Hide Webview Html
                    requireView().findViewById<WebView>(R.id.webview_description).visibility =
                        View.GONE
                }
                // text_box is made visible before the product is checked; each text type below
                // hides it again when its source text is empty.
                type == TEXT -> {
                    //Hide Rating View
                    requireView().findViewById<ReviewProductRatingView>(R.id.rating_view).visibility =
                        View.GONE
                    //Show TextBox View No HTML
                    requireView().findViewById<TextViewBrandon>(R.id.text_box).visibility = View.VISIBLE
                    data?.let { product ->
                        when (textType) {
                            TEXT_TYPE_DESCRIPTION -> {
                                // Prefers description, falls back to content, else empty. Example:
                                // description "" and content "<p>Hi</p>" gives "<p>Hi</p>".
                                val descriptionSource =
                                    if (!product.description.isNullOrEmpty()) product.description!! else if (!product.content.isNullOrEmpty()) product.content!! else ""

                                if (!descriptionSource.isNullOrEmpty()) {
                                    // Image tags, .jpg or .png names, iframes and YouTube short or
                                    // embed links send the text to the WebView; all other text is
                                    // rendered as plain text in text_box.
                                    if (descriptionSource.contains("<img src=") || descriptionSource.contains(
                                            ".jpg"
                                        ) ||
                                        descriptionSource.contains(".png") || descriptionSource.contains(
                                            "<iframe src="
                                        ) || descriptionSource.contains(
                                            "https://youtu.be/"
                                        ) || descriptionSource.contains(
                                            "https://www.youtube.com/embed/"
                                        )
                                    ) {
                                        //Show Webview Html
                                        try {
                                            // Sets a 13 default font size, enables JavaScript,
                                            // turns off content and file access, and overlays the
                                            // scrollbars inside the view.
                                            val settings: WebSettings =
                                                requireView().findViewById<WebView>(R.id.webview_description).settings
                                            settings.defaultFontSize = 13
                                            requireView().findViewById<WebView>(R.id.webview_description).settings.javaScriptEnabled =
                                                true
                                            requireView().findViewById<WebView>(R.id.webview_description).settings.allowContentAccess =
                                                false
                                            requireView().findViewById<WebView>(R.id.webview_description).settings.allowFileAccess =
                                                false
                                            requireView().findViewById<WebView>(R.id.webview_description).scrollBarStyle =
                                                WebView.SCROLLBARS_INSIDE_OVERLAY
                                            // A null base URL is passed, and the final argument is
                                            // the history URL. The prepended style block stretches
                                            // images, iframes and video to full width and applies
                                            // a font loaded from the app's font resources.
                                            requireView().findViewById<WebView>(R.id.webview_description)
                                                .loadDataWithBaseURL(
                                                    null,
                                                    "<style>img, iframe,video{display: inline;height: auto;max-width: 100%;width:100%;}@font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}body {font-family: 'Font', lato_regular;color:#222222}</style>" + descriptionSource,
                                                    "text/html",
                                                    "utf-8",
                                                    ""
                                                )
                                        } catch (e: Exception) {
                                            // Errors are only logged; the visibility switch below
                                            // still runs, so the WebView can be shown empty.
                                            e.printStackTrace()
                                        }
                                        requireView().findViewById<TextViewBrandon>(R.id.text_box).visibility =
                                            View.GONE
                                        requireView().findViewById<WebView>(R.id.webview_description).visibility =
                                            View.VISIBLE
                                        // The WebView shows the full content, so the see-more row
                                        // is hidden in this mode.
                                        requireView().findViewById<LinearLayout>(R.id.linear_see_more).visibility = View.GONE


                                    } else {
                                        //Show TextBox View No HTML
                                        requireView().findViewById<TextViewBrandon>(R.id.text_box).visibility =
                                            View.VISIBLE
                                        //Hide Webview HTML
                                        requireView().findViewById<WebView>(R.id.webview_description).visibility =
                                            View.GONE

                                        //Convert HTML to String
                                        noHtmlTextView(
                                            descriptionSource,
                                            requireView().findViewById<TextViewBrandon>(R.id.text_box)
                                        )
                                        // The cap here must match the one onClick restores: 4
                                        // lines when scanned, 7 otherwise.
                                        if(isScanBar){
                                            showSeeMore(requireView().findViewById<TextViewBrandon>(R.id.text_box))
                                        }else{
                                            showSeeMoreForSevenLine(requireView().findViewById<TextViewBrandon>(R.id.text_box))
                                        }
                                    }
                                } else {
                                    //Hide TextBox View No HTML
                                    requireView().findViewById<TextViewBrandon>(R.id.text_box).visibility =
                                        View.GONE
                                    //Hide Webview HTML
                                    requireView().findViewById<WebView>(R.id.webview_description).visibility =
                                        View.GONE
                                }
                            }
                            // Unlike the description branch, how-to-use text never goes to the
                            // WebView and is always stripped to plain text.
                            TEXT_TYPE_HOW_TO_USE -> {
                                if (!product.how_to_use.isNullOrEmpty()) {
                                    //Show TextBox View No HTML
                                    requireView().findViewById<TextViewBrandon>(R.id.text_box).visibility =
                                        View.VISIBLE
                                    //Convert HTML to String
                                    noHtmlTextView(
                                        product.how_to_use!!,
                                        requireView().findViewById<TextViewBrandon>(R.id.text_box)
                                    )
                                } else {
                                    //Hide TextBox View No HTML
                                    requireView().findViewById<TextViewBrandon>(R.id.text_box).visibility =
                                        View.GONE
                                }

                                // The see-more check runs even when text_box was just hidden.
                                if(isScanBar){
                                    showSeeMore(requireView().findViewById<TextViewBrandon>(R.id.text_box))
                                }else{
                                    showSeeMoreForSevenLine(requireView().findViewById<TextViewBrandon>(R.id.text_box))
                                }
                                //Hide Webview Html
                                requireView().findViewById<WebView>(R.id.webview_description).visibility = View.GONE
                            }
                            // Handled like how-to-use: stripped to plain text, never shown in the
                            // WebView.
                            TEXT_TYPE_INCREDIENTS -> {
                                if (!product.ingredients.isNullOrEmpty()) {
                                    //Show TextBox View No HTML
                                    requireView().findViewById<TextViewBrandon>(R.id.text_box).visibility =
                                        View.VISIBLE
                                    //Convert HTML to String
                                    noHtmlTextView(
                                        product.ingredients!!,
                                        requireView().findViewById<TextViewBrandon>(R.id.text_box)
                                    )
                                } else {
                                    //Hide TextBox View No HTML
                                    requireView().findViewById<TextViewBrandon>(R.id.text_box).visibility =
                                        View.GONE
                                }

                                if(isScanBar){
                                    showSeeMore(requireView().findViewById<TextViewBrandon>(R.id.text_box))
                                }else{
                                    showSeeMoreForSevenLine(requireView().findViewById<TextViewBrandon>(R.id.text_box))
                                }
                                //Hide Webview Html
                                requireView().findViewById<WebView>(R.id.webview_description).visibility = View.GONE
                            }

                            // Reads the brand from the data field instead of product; both refer
                            // to the same non-null product inside this let block.
                            TEXT_TYPE_BRAND -> {
                                if (data?.brand != null) {
                                    // Shows the brand text only when the brand has a non-empty
                                    // description; otherwise text_box is hidden.
                                    if ((data?.brand!!?.description?.isNotEmpty()) == true) {
                                        //Convert HTML to String
                                        noHtmlTextView(
                                            data?.brand?.description!!,
                                            requireView().findViewById<TextViewBrandon>(R.id.text_box)
                                        )
                                        //Show TextBox View No HTML
                                        requireView().findViewById<TextViewBrandon>(R.id.text_box).visibility =
                                            View.VISIBLE
                                    } else {
                                        //Hide TextBox View No HTML
                                        requireView().findViewById<TextViewBrandon>(R.id.text_box).visibility =
                                            View.GONE
                                    }
                                } else {
                                    //Hide TextBox View No HTML
                                    requireView().findViewById<TextViewBrandon>(R.id.text_box).visibility =
                                        View.GONE
                                }
                                if(isScanBar){
                                    showSeeMore(requireView().findViewById<TextViewBrandon>(R.id.text_box))
                                }else{
                                    showSeeMoreForSevenLine(requireView().findViewById<TextViewBrandon>(R.id.text_box))
                                }
                                // The WebView stays hidden for every text type except a
                                // media-bearing description.
                                requireView().findViewById<WebView>(R.id.webview_description).visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

}
