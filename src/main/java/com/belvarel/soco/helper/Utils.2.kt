package com.belvarel.soco.helper

import android.app.Dialog
import android.content.Context
import android.content.CursorLoader
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.FilterCreatedAtPojo
import com.belvarel.soco.model.FilterPojo
import com.belvarel.soco.model.FilterQueryAnswerPojo
import com.belvarel.soco.model.FilterQueryQuestionPojo
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import io.branch.referral.BranchError
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlin.text.Regex

/*
 * Shared helpers: query-map builders for journal, polling and search filters,
 * screen, text and date helpers, validation and deep-link callbacks.
 */
object Utils {

    enum class JournalFilterType {
        POLLING,
        DEFAULT
    }

    // Branch link callback used by generateDeeplinkUrlForVideo
    private fun onVideoDeeplinkGenerated(context: Context, path: String?, error: BranchError?) {
        // On a Branch error nothing is shared and nothing is logged.
        if (error == null) {
            Log.e("MyApp", "got my Branch link to share: $path")
            goShare(context, path)
        }
    }

    // Branch link callback used by generateDeeplinkUrlShopByCategory
    private fun onShopByCategoryDeeplinkGenerated(context: Context, path: String?, error: BranchError?) {
        if (error == null) {
            Log.e("MyApp", "got my Branch link to share: $path")
            goShare(context, path)
        }
    }

    private fun getAndroidScreenSize(context: Context): Point {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        val size = Point()
        size.x = metrics.widthPixels
        size.y = metrics.heightPixels
        return size
    }

    @JvmStatic
    fun getDateHuman(): String {
        // getDateNowFriendly returns dd-MM-yyyy, so the parts are day, month and year in that
        // order.
        val dateParts = getDateNowFriendly().split("-").toTypedArray()
        return dateParts[0] + " " + getMonthStr(dateParts[1]) + " " + dateParts[2]
    }

    private fun getDateNowFriendly(): String {
        val now = Calendar.getInstance().time
        // Locale.ROOT keeps ASCII digits, so splitting on "-" gives three parts.
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
        return df.format(now)
    }

    private fun getDefaultQueryMap(data: Intent, queryMap: HashMap<String, String>): HashMap<String, String> {
        val start_date = data.getStringExtra("start_date")
        val end_date = data.getStringExtra("end_date")
        val sort = data.getStringExtra("sort")

        if (start_date != null) {
            queryMap.put("start_date", start_date)
        }

        if (end_date != null) {
            queryMap.put("end_date", end_date)
        }

        if (sort != null) {
            // Maps the sort label to the API sort key
            val sortLower = sort.toLowerCase(Locale.ROOT)
            // The label is already lowercased, so == and equals(…, true) behave the same. An
            // unknown label leaves any existing sort entry alone.
            when {
                sortLower == "newest" -> queryMap.put("sort", "latest")
                sortLower.equals("oldest", true) -> queryMap.put("sort", "oldest")
                sortLower.equals("drafted", true) -> queryMap.put("sort", "draft")
                sortLower.equals("more likes", true) -> queryMap.put("sort", "like")
                // Both labels map to the same "view" key.
                sortLower.equals("most visited", true) || sortLower.equals("most reviewed", true) -> queryMap.put("sort", "view")
                sortLower.equals("in moderation", true) -> queryMap.put("sort", "pending")
                sortLower.equals("published", true) -> queryMap.put("sort", "publish")
                sortLower.equals("need review", true) -> queryMap.put("sort", "trash")
            }
        }
        return queryMap
    }

    private fun getDefaultSearchQuery(searchText: String?, queryMap: HashMap<String, String>): HashMap<String, String> {
        // A null searchText throws NullPointerException here.
        queryMap.put("q", searchText!!)
        return queryMap
    }

    private fun getDensity(context: Context?): Float {
        // Without a context the density is 0, so anything scaled by it comes out as 0.
        return if (context != null) context.resources.displayMetrics.density else 0f
    }

    @JvmStatic
    fun getDeviceScreenHeight(context: Context?): Int {
        return if (context != null) getAndroidScreenSize(context).y else 0
    }

    @JvmStatic
    fun getDeviceScreenWidth(context: Context?): Int {
        return if (context != null) getAndroidScreenSize(context).x else 0
    }

    @JvmStatic
    fun getFirstCharacterInCap(myString: String?): String {
        return try {
            // An empty string makes substring throw, which is caught and gives "".
            myString?.substring(0, 1)?.toUpperCase(Locale.ROOT) + myString?.substring(1)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun getJournalPostFilterDefault(queryMap: HashMap<String, String>, journalFilterType: JournalFilterType?): HashMap<String, String> {
        // A default is added only when sort is missing, so a sort set earlier from the intent
        // wins. A null filter type leaves sort unset.
        if (!queryMap.contains("sort")) {
            when (journalFilterType) {
                JournalFilterType.DEFAULT -> {
                    queryMap.put("sort", "latest")
                }
                JournalFilterType.POLLING -> queryMap.put("sort", "latest")

            }
        }
        try {
            val filter = queryMap
                    .get("filter");
            val filterPojo: FilterPojo = if (filter != null) {
                Gson().fromJson(filter, FilterPojo::class.java)
            } else {
                FilterPojo()
            }

            // user_id is always overwritten from prefs. All other fields of an existing filter are
            // kept.
            filterPojo.user_id = BaseApplication.prefHelper.newUserId
            // An empty $or list is set to null, and Gson leaves null fields out by default, so no
            // "$or": [] is sent.
            if (filterPojo.`$or` != null && filterPojo.`$or`!!.size <= 0) {
                filterPojo.`$or` = null
            }
            val jsonTree = Gson().toJsonTree(filterPojo)

            // The filter JSON is read, changed and written back into the same entry. If the stored
            // filter is not valid FilterPojo JSON, the exception is swallowed and the old entry
            // stays as it was.
            queryMap.put("filter", jsonTree.toString());


        } catch (e: Exception) {

        }

        return queryMap
    }

    @JvmStatic
    fun getPathFromURI(context: Context?, contentUri: Uri?): String? {
        val projection = arrayOf("_data")
        val loader = CursorLoader(context, contentUri, projection, null, null, null)
        val cursor = loader.loadInBackground()
        var result: String? = ""
        // With a cursor, the result is the "_data" string, or "" when that column is not a string.
        // Without a cursor, it falls back to the URI path.
        if (cursor != null) {
            val columnIndex = cursor.getColumnIndexOrThrow("_data")
            cursor.moveToFirst()
            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_STRING) {
                result = cursor.getString(columnIndex)
            }
            cursor.close()
            return result
        }
        try {
            result = loader.uri.path
        } catch (e: Exception) {
            Toast.makeText(context, "getPathSDKBaru null bro", Toast.LENGTH_SHORT).show()
        }
        return result
    }

    private fun getPollingQueryMap(data: Intent, queryMap: HashMap<String, String>): HashMap<String, String> {

        val sort = data.getStringExtra("sort")

        if (sort != null) {
            // Maps the sort label to the API sort key
            val sortLower = sort.toLowerCase(Locale.ROOT)
            when {
                sortLower.equals("newest", true) -> queryMap.put("sort", "latest")
                sortLower.equals("oldest", true) -> queryMap.put("sort", "oldest")
                sortLower.equals("drafted", true) -> queryMap.put("sort", "draft")
                sortLower.equals("more visited", true) -> queryMap.put("sort", "view")
                sortLower.equals("most voted", true) -> queryMap.put("sort", "total_answers")
                sortLower.equals("more likes", true) -> queryMap.put("sort", "like")
            }
        }
        try {
            val start_date = data.getStringExtra("start_date")
            val end_date = data.getStringExtra("end_date")
            val filter = queryMap
                    .get("filter");
            val filterPojo: FilterPojo = if (filter != null) {
                Gson().fromJson(filter, FilterPojo::class.java)
            } else {
                FilterPojo()
            }

            filterPojo.user_id = BaseApplication.prefHelper.newUserId
            // A created_at range is added only when both dates are present and non-empty.
            // Otherwise any created_at already in the filter stays.
            if (start_date != "" && end_date != "" && start_date != null && end_date != null) {
                val tmp = FilterCreatedAtPojo()
                tmp.`$gte` = start_date
                tmp.`$lte` = end_date
                filterPojo.created_at = tmp;
            }

            if (filterPojo.`$or` != null && filterPojo.`$or`!!.size <= 0) {
                filterPojo.`$or` = null
            }
            val jsonTree = Gson().toJsonTree(filterPojo)
            queryMap.put("filter", jsonTree.toString());
        } catch (e: Exception) {

        }

        return queryMap
    }

    private fun getPollingSearchQuery(searchText: String?, queryMap: HashMap<String, String>): HashMap<String, String> {


        try {
            val filter = queryMap
                    .get("filter");
            val filterPojo: FilterPojo = if (filter != null) {
                Gson().fromJson(filter, FilterPojo::class.java)
            } else {
                FilterPojo()
            }

            filterPojo.user_id = BaseApplication.prefHelper.newUserId
            val question = FilterQueryQuestionPojo()
            val opt = FilterQueryAnswerPojo()

            // The search text is used as a regex against both the question and every
            // options.option.
            question.`$regex` = searchText
            opt.`$regex` = searchText

            // Match the search text against the question or any option
            val questJson = JsonObject();
            questJson.add("question", Gson().toJsonTree(question))
            val orJson = JsonObject();
            orJson.add("options.option", Gson().toJsonTree(opt))
            if (filterPojo.`$or` == null) {
                filterPojo.`$or` = ArrayList();
            }
            // $or is cleared on every call, so repeated searches replace the question/option pair
            // instead of adding more entries.
            filterPojo.`$or`
                    ?.clear();
            filterPojo.`$or`?.add(questJson)
            filterPojo.`$or`?.add(orJson)

            if (filterPojo.`$or` != null && filterPojo.`$or`!!.size <= 0) {
                filterPojo.`$or` = null
            }
            val jsonTree = Gson().toJsonTree(filterPojo)
            queryMap.put("filter", jsonTree.toString());

        } catch (e: Exception) {

        }

        return queryMap
    }

    private fun getPollingSearchQueryDefault(queryMap: HashMap<String, String>): HashMap<String, String> {
        try {
            val filter = queryMap
                    .get("filter");
            val filterPojo: FilterPojo = if (filter != null) {
                Gson().fromJson(filter, FilterPojo::class.java)
            } else {
                FilterPojo()
            }

            filterPojo.user_id = BaseApplication.prefHelper.newUserId
            if (filterPojo.`$or` != null && filterPojo.`$or`!!.size <= 0) {
                filterPojo.`$or` = null
            }
            val jsonTree = Gson().toJsonTree(filterPojo)
            queryMap.put("filter", jsonTree.toString());

        } catch (e: Exception) {
            e.printStackTrace();
        }
        return queryMap
    }

    @JvmStatic
    fun getTotalCartItemCount(cart: Cart?): Int {
        val products = cart?.products
        var totalCount = 0
        if (products != null && products.size > 0) {
            for (product in products) {
                // A null cart or an empty product list gives 0. A null quantity throws.
                totalCount += product.quantity!!
            }
        }
        return totalCount
    }

    private fun getUrlOfReviewPage(): String = if (BaseApplication.prefHelper.isCountryVN) "https://vn.beautyshop.example" else "https://review.beautyreview.example/"


    private fun getUrlOfSociollaPage(): String = if (BaseApplication.prefHelper.isCountryVN) "https://vn.beautyshop.example" else "https://www.beautyshop.example"

    @JvmStatic
    fun getVideoThumbnailFromYouTubeID(videoUrlId: String?): String? {
        // A null id gives null rather than a URL.
        return if (videoUrlId != null) "https://img.youtube.com/vi/$videoUrlId/hqdefault.jpg" else null
    }

    // Any character outside Latin-1 needs UTF-8
    private fun guessAppropriateEncoding(contents: CharSequence): String? {
        for (i in 0 until contents.length) {
            // Any character above U+00FF lies outside Latin-1, so "café" gives null and "日本" gives
            // "UTF-8". Null means every character fits in one Latin-1 byte.
            if (contents[i] > '\u00ff') {
                return "UTF-8"
            }
        }
        return null
    }

    // Click callback of the learn-more dialog's close button
    private fun onLearnMoreCloseClick(settingsDialog: Ref.ObjectRef<Dialog>, view: View?) {
        // element is read at click time, so the dialog must be assigned to the ref before the
        // button can be clicked.
        settingsDialog.element.dismiss()
    }

    // Click callback that opens the learn-more landing page
    private fun onLearnMoreOpenClick(ctx: Context, view: View?) {
        LandingPageGenericActivity.start(ctx, "waste-down-beauty-up")
    }

    @JvmStatic
    fun hasExpiredPost(time: String): Boolean {
        // Input shaped like "yyyy-MM-ddTHH:mm:ss" needs the T replaced to fit the pattern.
        // parse(String) ignores trailing text such as fractional seconds or a zone suffix.
        // Unparseable input returns false.
        val date_time = time.replace("T", " ");
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        try {
            // Parsing as UTC gives epoch millis, so the comparison with currentTimeMillis does not
            // depend on the device time zone.
            format.timeZone = TimeZone.getTimeZone("UTC")
            val date = format.parse(date_time)
            val timeShow = date!!.time

            // Only a time strictly earlier than now counts as expired.
            if (timeShow < System.currentTimeMillis()) return true
        } catch (e: ParseException) {

        }
        return false;
    }

    @JvmStatic
    fun isAppInstalled(context: Context, appPackage: String?): Boolean {
        var installed = false
        try {
            val packageManager = context.packageManager
            // A null package name throws NullPointerException. Only NameNotFoundException maps to
            // false.
            packageManager.getPackageInfo(appPackage!!, 0)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return installed
    }

    @JvmStatic
    fun isEmailValid(email: CharSequence?): Boolean {
        var pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*"
                + "(\\.[A-Za-z]{2,})$");
        return pattern.matcher(email!!).matches();
    }


    @JvmStatic
    fun isFirstLastNameValid(firstLastName: String): Boolean {
        // matches() needs the whole string to be 1 to 32 characters from the set, so a space
        // anywhere or a 33rd character rejects the name.
        return Regex("[a-z0-9A-Z-_ÀÁÂÃÈÉÊÌÍÒÓÔÕÙÚĂĐĨŨƠàáâãèéêìíòóôõùúăđĩũơƯẠẢẤẦẨẪẬẮẰẲẴẶẸẺẼỀỂưạảấầẩẫậắằẳẵặẹẻẽềểỄỆỈỊỌỎỐỒỔỖỘỚỜỞỠỢỤỦỨỪễệỉịọỏốồổỗộớờởỡợụủứừỬỮỰỲỴÝỶỸửữựỳỵỷỹ]{1,32}")
                .matches(firstLastName)
    }
}
