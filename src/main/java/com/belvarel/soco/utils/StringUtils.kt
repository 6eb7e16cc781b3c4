/*
 * Cleans and formats text for display. It offers null-tolerant CharSequence checks and slicing, a
 * compact "k" form for large counts, and a fixed chain of replacements that strips bracket-style
 * tags from description text. The same chain is written out inline in contentText, in all three
 * WebView loaders and in noHtmlTextView, so a change to the cleanup must be made in all five
 * places to keep their output alike. The WebView loaders put a CSS block before the cleaned text
 * and pass the result to loadDataWithBaseURL. noHtmlTextView instead parses the cleaned text into
 * a Spanned.
 */
package com.belvarel.soco.utils

import android.annotation.SuppressLint
import android.text.Spanned
import android.view.View
import android.webkit.WebView
import androidx.core.text.HtmlCompat
import java.math.RoundingMode
import java.text.DecimalFormat

object StringUtils {

    /** Puts a backslash before each regex metacharacter, so a search text matches literally. */
    fun escapeRegex(text: String): String = text.replace(Regex("[\\\\^\$.|?*+()\\[\\]{}]"), "\\\\\$0")

    /**
     * True only when both arguments are non-null and CharSequenceUtils.indexOf reports a position
     * at or after index 0. A null on either side gives false.
     */
    @JvmStatic
    fun contains(seq: CharSequence?, searchSeq: CharSequence?): Boolean =
        seq != null && searchSeq != null && CharSequenceUtils.indexOf(seq, searchSeq, 0) >= 0

    /**
     * Two nulls are equal through the identity check, and a single null is not. Lengths are
     * compared before any characters, so the fallback comparison only ever sees inputs of equal
     * length.
     */
    @JvmStatic
    fun equals(cs1: CharSequence?, cs2: CharSequence?): Boolean = when {
        cs1 === cs2 -> true
        cs1 == null || cs2 == null -> false
        cs1.length != cs2.length -> false
        cs1 is String && cs2 is String -> cs1 == cs2
        else -> regionMatches(cs1, false, 0, cs2, 0, Math.max(cs1.length, cs2.length))
    }

    /**
     * True for null, for empty input, or when every char passes Character.isWhitespace. So "  \t"
     * is blank, while text holding a no-break space is not.
     */
    @JvmStatic
    fun isBlank(cs: CharSequence?): Boolean {
        if (cs == null) {
            return true
        }
        val length = cs.length
        if (length == 0) {
            return true
        }
        for (i in 0 until length) {
            if (!Character.isWhitespace(cs[i])) {
                return false
            }
        }
        return true
    }

    private fun isEmpty(cs: CharSequence?): Boolean = cs == null || cs.length == 0

    @JvmStatic
    fun isNotBlank(cs: CharSequence?): Boolean = !isBlank(cs)


    /**
     * Returns -1 when either argument is null. Otherwise it delegates to
     * CharSequenceUtils.lastIndexOf, starting from seq.length so that the whole text is searched.
     */
    @JvmStatic
    fun lastIndexOf(seq: CharSequence?, searchSeq: CharSequence?): Int = if (seq == null || searchSeq == null)
        -1
    else
        CharSequenceUtils.lastIndexOf(seq, searchSeq, seq.length)

    /**
     * The char loop does no bounds checks, so both ranges must lie inside their texts. equals
     * meets this by calling it only with equal lengths.
     */
    private fun regionMatches(
        cs: CharSequence,
        ignoreCase: Boolean,
        thisStart: Int,
        substring: CharSequence,
        start: Int,
        length: Int
    ): Boolean {
        // When both inputs are Strings, the library regionMatches gets the same arguments. The
        // loop below handles other CharSequence types.
        if (cs is String && substring is String) {
            return cs.regionMatches(thisStart, substring, start, length, ignoreCase)
        }
        var indexThis = thisStart
        var indexSub = start
        var tmpLen = length
        while (tmpLen-- > 0) {
            val c1 = cs[indexThis++]
            val c2 = substring[indexSub++]
            if (c1 == c2) {
                continue
            }
            if (!ignoreCase) {
                return false
            }
            // With ignoreCase, a pair still matches if either its upper-case forms or its
            // lower-case forms agree. Checking both covers letters whose case mapping is not
            // one-to-one.
            if (Character.toUpperCase(c1) != Character.toUpperCase(c2)
                && Character.toLowerCase(c1) != Character.toLowerCase(c2)
            ) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun startsWith(str: CharSequence?, prefix: CharSequence?): Boolean =
        startsWith(str, prefix, false)

    /**
     * Two nulls count as a match and a single null does not. A prefix longer than str fails before
     * any comparison, so "ab" does not start with "abc".
     */
    private fun startsWith(str: CharSequence?, prefix: CharSequence?, ignoreCase: Boolean): Boolean {
        if (str == null || prefix == null) {
            return str == null && prefix == null
        }
        return if (prefix.length > str.length)
            false
        else
            CharSequenceUtils.regionMatches(str, ignoreCase, 0, prefix, 0, prefix.length)
    }

    /**
     * Negative indexes count back from the end: for "hello", -3 and -1 become 2 and 4, giving
     * "ll". An end past the length is clamped to the length, and indexes still negative after the
     * shift are clamped to 0. A start beyond the end returns "" instead of throwing, and null
     * input returns null.
     */
    @JvmStatic
    fun substring(str: String?, startIndex: Int, endIndex: Int): String? {
        var startIndex = startIndex
        var endIndex = endIndex
        if (str == null) {
            return null
        }
        if (endIndex < 0) {
            endIndex += str.length
        }
        if (startIndex < 0) {
            startIndex += str.length
        }
        if (endIndex > str.length) {
            endIndex = str.length
        }
        return if (startIndex > endIndex) {
            EMPTY
        } else str.substring(if (startIndex >= 0) startIndex else 0, if (endIndex >= 0) endIndex else 0)
    }

    /**
     * "a/b/c" with "/" gives "c". An empty str is returned as it is. An empty separator, a missing
     * separator, or a separator at the very end gives "".
     */
    @JvmStatic
    fun substringAfterLast(str: String, separator: String): String {
        if (isEmpty(str)) return str
        if (isEmpty(separator)) return EMPTY
        val pos = str.lastIndexOf(separator)
        return if (pos == INDEX_NOT_FOUND || pos == str.length - separator.length) EMPTY
        else str.substring(pos + separator.length)
    }


    private const val INDEX_NOT_FOUND = -1
    private const val EMPTY = ""
    /**
     * Runs the shared cleanup chain without a final trim, and the order of steps matters. The
     * quoted caption pattern is removed before all double quotes are stripped, which is why the
     * later align patterns are written without quotes. The regex step drops any bracketed span
     * containing vc_, stb_ or bjrv_, so it must run before the lone "]" and "[" are deleted.
     * ^[ow]{2}$ has no multiline flag, so it clears the text only when the whole text is exactly
     * two chars from o and w. The last two steps drop the standalone words olumnex and olumn.
     */
    fun contentText(descriptionText: String) = descriptionText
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

    fun covertToReviewFormat(value: String): String {
        var v = value
        try {
            if (v.toDouble() > 1000) {
                val result = v.toDouble() / 1000
                val df = DecimalFormat("0.#")
                df.roundingMode = RoundingMode.DOWN
                var temp = df.format(result)
                // DecimalFormat uses the default locale's separator. A dot is turned into a comma,
                // and a fraction part containing "0" is dropped, leaving only the whole thousands.
                if (temp.contains(".")) {
                    temp = temp.replace(".", ",")
                    val str = temp.split(",")
                    temp = if (str.size > 1 && str[1].contains("0")) {
                        str[0]
                    } else
                        temp
                }
                v = "${temp}k"
            }
        } catch (e: Exception) {
        }
        return v
    }

    /**
     * Enables JavaScript, file access and DOM storage, and sets a hardware layer and overlay
     * scrollbars. It also sets a transparent background, since 0x00000000 as an ARGB colour has
     * zero alpha. Then it loads the trimmed, cleaned text behind a serif-font style block.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun descriptionInWebViewWithImageDMSerifDisplayRegular(
        webView: WebView,
        descriptionText: String
    ) {
        webView.settings.javaScriptEnabled = true
        webView.settings.allowContentAccess
        webView.settings.allowFileAccess = true
        webView.isHapticFeedbackEnabled = true
        webView.settings.domStorageEnabled = true
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.setBackgroundColor(0x00000000)
        val html = descriptionText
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
            .trim()
        val html1 =
            "<style>img, iframe,video{height: auto;display: inline;max-width: 100%;border: 0;-ms-interpolation-mode: bicubic;vertical-align: middle;position: relative;}@font-face {font-family: 'Font'; src:url(\"file:///android_res/font/dm_serif_display_regular.otf\")}p{font-family: 'Font', dm_serif_display_regular;color:#000000 ;margin:0px ;text-align:center;font-size: 22px ;letter-spacing: 0.05px}body {font-family: 'Font', dm_serif_display_regular;color:#000000;margin:0px;padding:0px;width:100%; height: 100%;text-align:center;text-decoration: none;font-size: 22sp;letter-spacing: 0.05px;text-style:normal;letter-spacing-extra: 8px}</style><head><meta name='viewport' content='target-densityDpi=device-dpi'/></head>"

        // The base URL is null and the history URL is empty. The style block comes first, and the
        // whole string is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, html1 + html, "text/html", "utf-8", "")
    }

    /**
     * Follows the same flow with a default font size of 12. It does not set DOM storage or a layer
     * type, and its style block uses a different bundled font and sets no text alignment.
     */
    fun descriptionInWebviewWithImage(
        webView: WebView,
        descriptionText: String
    ) {
        webView.settings.defaultFontSize = 12
        webView.settings.javaScriptEnabled = true
        webView.settings.allowContentAccess
        webView.settings.allowFileAccess = true
        webView.isHapticFeedbackEnabled = true
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.setBackgroundColor(0x00000000)
        val html = descriptionText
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
            .trim()
        val html1 =
            "<style>img, iframe,video{height: auto;display: inline;max-width: 100%;border: 0;-ms-interpolation-mode: bicubic;vertical-align: middle;position: relative;}@font-face {font-family: 'Font'; src:url(\"file:///android_res/font/brandon_text_regular.otf\")}body {font-family: 'Font', brandon_text_regular;color:#000000;margin:0px;padding:0px;width:100%; height: 100%; text-decoration: none}</style><head><meta name='viewport' content='target-densityDpi=device-dpi'/></head>"

        webView.loadDataWithBaseURL(null, html1 + html, "text/html", "utf-8", "")
    }

    /**
     * Changes no WebView settings, so JavaScript, file access and background stay as the caller
     * left them. It only cleans the text and loads it under the same style block as
     * descriptionInWebviewWithImage.
     */
    fun descriptionInWebviewWithImage1(
        webView: WebView,
        descriptionText: String
    ) {
        val html = descriptionText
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
            .trim()
        val html1 =
            "<style>img, iframe,video{height: auto;display: inline;max-width: 100%;border: 0;-ms-interpolation-mode: bicubic;vertical-align: middle;position: relative;}@font-face {font-family: 'Font'; src:url(\"file:///android_res/font/brandon_text_regular.otf\")}body {font-family: 'Font', brandon_text_regular;color:#000000;margin:0px;padding:0px;width:100%; height: 100%; text-decoration: none}</style><head><meta name='viewport' content='target-densityDpi=device-dpi'/></head>"

        webView.loadDataWithBaseURL(null, html1 + html, "text/html", "utf-8", "")
    }

    /**
     * Cleans and trims the text, then parses it with legacy mode, which separates block elements
     * such as paragraphs with blank lines, into a Spanned for a TextView.
     */
    fun noHtmlTextView(descriptionText: String): Spanned {

        val html = descriptionText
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
            .trim()
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
