package com.belvarel.soco.jobs.reviews

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.widget.EditText
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.Manifest
import com.belvarel.soco.R
import com.belvarel.soco.jobs.points.PointsWalk
import com.belvarel.soco.start.AppWalk
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.robolectric.Shadows.shadowOf
import com.belvarel.soco.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.greenrobot.eventbus.Subscribe
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class ReviewJobsTest {

    private val server = ShopServer.start().also { it.reset() }
    private val walk = AppWalk { println(it) }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (!v.isShown) return out
        if (v is TextView) out += v.text.toString().trim()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun reviewTab(): Activity {
        walk.online()
        val home = StartPath.run(walk) ?: error("no home shell")
        assertTrue(walk.tap(home, "my_account_menu", "Review"))
        walk.look(3)
        return home
    }

    /** The Review tab shows the newest review from the server and shelves of the reviewed products only. */
    @Test
    fun reviewTabShowsNewestReviewAndReviewedProducts() {
        val shown = texts(reviewTab().window.decorView)
        assertTrue(shown.toString(), "Buildable colour that lasts through lunch." in shown)
        assertTrue(shown.toString(), "Hydra Serum 30ml" in shown)
        assertFalse(shown.toString(), "Oat Body Lotion 250ml" in shown)
    }

    /** The curated shelf's See all on the Review tab opens Our curated collection, which lists the reviewed products. */
    @Test
    fun curatedShelfSeeAllOpensTheCollection() {
        val home = reviewTab()
        val seeAll = home.findViewById<View>(R.id.curatedRV).findViewById<View>(R.id.see_all)
        assertTrue(seeAll.isShown)
        seeAll.performClick()
        val curated = walk.next() ?: error("See all opened no screen")
        assertEquals("OurCuratedCollectionActivity", curated.javaClass.simpleName)
        assertTrue(walk.until { "Hydra Serum 30ml" in texts(curated.window.decorView) })
    }

    /** Opens the Hydra Serum's product page from its card on the Shop tab. */
    private fun openHydraSerumFromShop(): Activity {
        walk.online()
        val home = StartPath.run(walk) ?: error("no home shell")
        walk.tap(home, "shopping_menu", "Shop")
        fun names() = walk.views(home.window.decorView).filter { it is TextView && it.text.toString().trim() == "Hydra Serum 30ml" }
        assertTrue(walk.until { names().isNotEmpty() })
        names().firstNotNullOf { generateSequence(it) { v -> v.parent as? View }.firstNotNullOfOrNull { v ->
            v.takeIf { v.hasOnClickListeners() } ?: v.findViewById<View>(R.id.innerLayout)?.takeIf { c -> c.hasOnClickListeners() } } }.performClick()
        return walk.next() ?: error("the card opened no screen")
    }

    /** A product page opened from the Shop tab, scrolled towards its end, loads the product's review cards from the server. */
    @Test
    fun productPageScrolledShowsReviewCards() {
        val pdp = openHydraSerumFromShop()
        assertEquals("ProductDetailActivity", pdp.javaClass.simpleName)
        assertTrue(walk.until { walk.labelOf(pdp, "name_product") != null })
        val reviews = pdp.findViewById<RecyclerView>(R.id.userReviewRecycleView)
        fun card() = (0 until (reviews.adapter?.itemCount ?: 0)).mapNotNull { rowAt(reviews, it) }
            .firstOrNull { it.findViewById<TextView>(R.id.reviewDescriptionTv).text.startsWith("Absorbs fast") }
        val page = pdp.findViewById<androidx.core.widget.NestedScrollView>(R.id.scrollView)
        page.scrollTo(0, page.getChildAt(0).height)
        assertTrue(walk.until { card() != null })
        // a touch on the stars of the rating row under the price opens the product's reviews
        assertTrue(walk.touch(pdp, "ratingBarContent", "Rating", within = pdp.findViewById(R.id.constraint_rating)))
        assertEquals("FilterReviewActivity", walk.next()?.javaClass?.simpleName)
    }

    /** Offline, the product page's write-review button shows the connection error and opens no screen. */
    @Test
    fun productPageWriteReviewOfflineOpensNothing() {
        val pdp = openHydraSerumFromShop()
        assertTrue(walk.until { walk.labelOf(pdp, "name_product") != null })
        val cm = walk.app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance())
        assertTrue(walk.touch(pdp, "addReviewBtn", "Write a review", within = pdp.findViewById(R.id.ratingView)))
        assertEquals(null, walk.next(2000)?.javaClass?.simpleName)
    }

    /** "see all" on the Review tab lists every review the server holds, a review just written first. */
    @Test
    fun recentReviewsListsAllReviewsNewestFirst() {
        val home = reviewTab()
        server.withState { s ->
            s.reviews += com.google.gson.JsonParser.parseString(
                """{"_id":"rv-new","newsfeed_id":"nf-new","product_id":1005,"user":{"name":"Sari"},"details":"Soft skin.",
                "star_texture":5,"average_rating":5.0,"is_expert_reviewer":false,"images":[],"created_at":"${s.now()}"}"""
            ).asJsonObject
        }
        assertTrue(walk.tap(home, "seeRev", "See all reviews"))
        val list = walk.next() ?: error("no review list")
        assertEquals("RecentlyReviewDetail", list.javaClass.simpleName)
        walk.look(2)
        val recycler = allViews(list.window.decorView).filterIsInstance<RecyclerView>().first { (it.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, recycler.adapter!!.itemCount)
        assertTrue(texts(list.window.decorView).contains("Soft skin."))
    }

    /** The recent reviews list reloaded after a review is published shows its reviews again, no loading view left over them. */
    @Test
    fun recentReviewsReloadHidesTheLoadingView() {
        val home = reviewTab()
        assertTrue(walk.tap(home, "seeRev", "See all reviews"))
        val list = walk.next() ?: error("no review list")
        val loading = list.findViewById<View>(R.id.errorView)
        assertTrue(walk.until { !loading.isShown })
        org.greenrobot.eventbus.EventBus.getDefault().post(com.belvarel.soco.soco.event.ReviewPublished(true))
        assertTrue(loading.isShown)
        assertTrue(walk.until { !loading.isShown })
    }

    /** A product's review page, left and opened again, lists each popular product once. */
    @Test
    fun reviewPagePopularProductsOnceAfterReturning() {
        walk.online()
        StartPath.run(walk) ?: error("no home shell")
        val page = org.robolectric.Robolectric.buildActivity(com.belvarel.soco.barcode.activity.ReviewDetailActivity::class.java,
            android.content.Intent(walk.app, com.belvarel.soco.barcode.activity.ReviewDetailActivity::class.java).putExtra("product_id", "1001")).setup()
        val popular = page.get().findViewById<View>(R.id.popular_products_root_title).findViewById<RecyclerView>(R.id.recylerView)
        assertTrue(walk.until { (popular.adapter?.itemCount ?: 0) > 0 })
        walk.look(2)
        val shown = popular.adapter!!.itemCount
        var loaded = 0
        popular.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { loaded++ } })
        page.pause().stop().restart().start().resume()
        assertTrue(walk.until { loaded > 0 })
        assertEquals(shown, popular.adapter!!.itemCount)
    }

    /** Signs the demo user in and opens the write-review screen from the Review tab's button: the home shell and that screen. */
    private fun openWriteReviewSignedIn(): Pair<Activity, Activity> {
        walk.online()
        StartPath.run(walk) ?: error("no home shell")
        val (userId, token) = server.withState { s -> s.findLogin("demo@shop.example")!!.let { it.id to s.issueToken(it) } }
        walk.app.getSharedPreferences("pref_basic", Context.MODE_PRIVATE).edit().putBoolean("IsLoggedIn", true)
            .putString("token_soco", "Bearer $token").putString("user_id", userId).putString("username", "demo").commit()
        walk.closeAll()
        val home = StartPath.run(walk) ?: error("no home shell")
        walk.tap(home, "my_account_menu", "Review")
        assertTrue(walk.tap(home, "floatingActionButton", "Write a review"))
        return home to (walk.next() ?: error("no write review screen"))
    }

    /** A signed-in user finds the product by name, rates it, answers and writes; a short text keeps Publish off, a full one turns it on;
     *  Publish stores the review with its stars on the server and the Review tab underneath reloads with it. */
    @Test
    fun writeAReviewUpToPublish() {
        val (home, w) = openWriteReviewSignedIn()
        fun top(id: String): View = (w as FragmentActivity).supportFragmentManager.fragments.last { it.view != null }
            .requireView().findViewById(walk.app.resources.getIdentifier(id, "id", walk.app.packageName))
        (top("ed_search_product_review") as EditText).setText("Hydra")
        walk.look(2)
        top("linear_product_drown_content").performClick()
        walk.look(2)
        val ratings = top("recycler_rating") as RecyclerView
        assertEquals(3, ratings.adapter!!.itemCount)
        for (row in 0 until 3) {
            ratings.scrollToPosition(row)
            ratings.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            ratings.layout(0, 0, 1080, ratings.measuredHeight)
            val bar = allViews(ratings.findViewHolderForAdapterPosition(row)!!.itemView).filterIsInstance<RatingBar>().single()
            repeat(4) { bar.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
            assertEquals(2f, bar.rating)
        }
        walk.look(1)
        assertTrue(top("highly_recommended_view").isShown)
        top("button_next_active").performClick()
        walk.look(2)
        for (id in listOf("constraint_pill", "yesAbsolutely", "repurchaseYes")) top(id).performClick()
        (top("edReview") as EditText).setText("Nice.")
        walk.look(1)
        assertFalse(top("buttonNext").isEnabled)
        assertTrue(texts(top("edReview").rootView).contains("Hydra Serum 30ml"))
        val text = "Light and quick to sink in. ".repeat(6).trim()
        (top("edReview") as EditText).setText(text)
        walk.look(1)
        assertTrue(top("buttonNext").isEnabled)
        // A photo: the gallery hands back its picture, the add-photo screen its uploaded copy (as the upload service posts it).
        shadowOf(walk.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        top("include_selct_image").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.linear_select_gallery).performClick()
        val pick = shadowOf(walk.app).nextStartedActivity
        val photo = java.io.File(walk.app.cacheDir, "review-photo.jpg").also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(16, 9, 1), "jpg", it) }
        val uri = android.net.Uri.parse("content://gallery${photo.absolutePath}")
        shadowOf(walk.app.contentResolver).registerInputStream(uri, photo.inputStream())
        shadowOf(w).receiveResult(pick, Activity.RESULT_OK, android.content.Intent().setData(uri))
        // The add-photo screen gets its intent as a device hands it over, parcelled: its photo list is its own, not the review's.
        val started = android.os.Parcel.obtain().apply { shadowOf(walk.app).nextStartedActivity.writeToParcel(this, 0); setDataPosition(0) }
        val add = walk.show(android.content.Intent.CREATOR.createFromParcel(started))
        val url = "https://img.shopapp.example/review/photo-1.jpg"
        org.greenrobot.eventbus.EventBus.getDefault().post(arrayListOf(com.belvarel.soco.model.AddPhotoPojo(url, "", "DONE"), com.belvarel.soco.model.AddPhotoPojo(null)))
        assertTrue(walk.tap(add, "buttonAddPhoto", "Add photo"))
        shadowOf(w).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        walk.look(1)
        assertEquals(2, (top("linear_image") as ViewGroup).childCount) // the photo and the picker tile
        top("buttonNext").performClick()
        walk.look(1)
        ShadowDialog.getLatestDialog().findViewById<View>(walk.app.resources.getIdentifier("yes_dialog", "id", walk.app.packageName)).performClick()
        assertTrue(walk.until { server.withState { s -> s.reviews.isNotEmpty() } })
        val review = server.withState { s -> s.reviews.single().deepCopy() }
        assertEquals(1001, review.get("product_id").asInt)
        assertEquals(text, review.get("details").asString)
        assertTrue(review.get("images").toString(), url in review.get("images").toString())
        for (k in listOf("star_effectiveness", "star_texture", "star_packaging")) assertEquals(k, 2, review.get(k)?.asInt)
        assertTrue(walk.until { texts(home.window.decorView).any { it.startsWith("Light and quick to sink in.") } })
        // The shop's product page, scrolled to its reviews, knows the user's review: "Already review", its Add review "Reviewed";
        // so does a pre-order product's (Soft Blush Palette), which the user reviewed meanwhile.
        server.withState { s -> s.reviews += review.deepCopy().apply { addProperty("_id", "rv-1004"); addProperty("product_id", 1004) } }
        for (id in listOf("1001", "1004")) {
            val pdp = walk.show(android.content.Intent(walk.app, com.belvarel.soco.activity.ProductDetailActivity::class.java).putExtra("product_id", id))
            assertTrue(walk.until { walk.labelOf(pdp, "name_product") != null })
            val page = pdp.findViewById<androidx.core.widget.NestedScrollView>(R.id.scrollView)
            page.scrollTo(0, page.getChildAt(0).height)
            assertTrue(texts(pdp.window.decorView).toString(), walk.until { walk.app.getString(R.string.already_review) in texts(pdp.window.decorView) })
            assertTrue(walk.app.getString(R.string.reviwed) in texts(pdp.window.decorView))
        }
    }

    /** A product search on the write-review screen that finds nothing says so, in its own words. */
    @Test
    fun writeAReviewSearchWithoutMatchSaysNoProductFound() {
        val (_, w) = openWriteReviewSignedIn()
        w.findViewById<EditText>(R.id.ed_search_product_review).setText("Sunscreen Stick")
        val message = { w.findViewById<View>(R.id.error_view).findViewById<TextView>(R.id.txtMessage).text.toString() }
        assertTrue(message(), walk.until { message() == walk.app.getString(R.string.no_product_found) })
    }

    /** The scanner hands back an unknown barcode (refused), then the product's: its review page opens; a store QR checks in and opens the store page. */
    @Test
    fun scanProductBarcodeAndStoreQr() {
        val p = PointsWalk()
        val w = p.walk
        val home = p.signedIn()
        shadowOf(w.app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(w.tap(home, "bar_code", "Scan barcode"))
        val intro = w.next() ?: error("no scan tutorial")
        assertTrue(w.tap(intro, "textSkip", "Skip"))
        val scanner = w.next() ?: error("no scanner")
        (scanner as ZXingScannerView.ResultHandler).handleResult(Result("8990000000000", null, null, BarcodeFormat.EAN_13))
        assertTrue(w.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.productNotText) != null })
        val refused = ShadowDialog.getLatestDialog()
        assertEquals(w.app.getString(R.string.not_recognized), refused.findViewById<TextView>(R.id.productNotText).text.toString())
        refused.findViewById<View>(R.id.scanText).performClick()
        scanner.handleResult(Result("8991001000013", null, null, BarcodeFormat.EAN_13))
        val detail = p.following() ?: error("the scan opened no screen")
        assertEquals("ReviewDetailActivity", detail.javaClass.simpleName)
        assertTrue(w.until { "Hydra Serum 30ml" in texts(detail.window.decorView) })
        // Others have reviewed it, the user has not: Write review stays open to the user.
        assertFalse(w.app.getString(R.string.already_review) in texts(detail.window.decorView))
        assertTrue(w.find(detail, "write_review")!!.isEnabled)
        assertTrue(w.tap(home, "bar_code", "Scan barcode"))
        val scanner2 = w.next() as? ZXingScannerView.ResultHandler ?: error("no scanner")
        scanner2.handleResult(Result("Soco store st-1", null, null, BarcodeFormat.QR_CODE))
        val store = p.following() ?: error("the store QR opened no screen")
        assertEquals("StorePageActivity", store.javaClass.simpleName)
        assertEquals("st-1", store.intent.getStringExtra("store_id"))
        assertTrue(w.until { "Shop Senayan City" in texts(store.window.decorView) })
    }

    /** The user's own review on the product page (opened by scanning the product) -> three dots -> edit: the changed text is sent
     *  with PUT, kept on the server and shown on the page. */
    @Test
    fun editOwnReviewOnProductPage() {
        val p = PointsWalk()
        val w = p.walk
        val home = p.signedIn()
        val old = "Sticky at first, but it sinks in after a minute. ".repeat(4).trim()
        server.withState { s ->
            s.reviews += com.google.gson.JsonParser.parseString(
                """{"_id":"rv-mine","newsfeed_id":"nf-mine","product_id":1001,"user_id":"${s.findLogin("demo@shop.example")!!.id}","details":"$old",
                "star_effectiveness":3,"star_texture":3,"star_packaging":3,"average_rating":3.0,"is_recommended":"yes","is_repurchase":"yes",
                "duration_of_used":"1 - 3 Months","images":[],"created_at":"${s.now()}"}"""
            ).asJsonObject
        }
        shadowOf(w.app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(w.tap(home, "bar_code", "Scan barcode"))
        assertTrue(w.tap(w.next() ?: error("no scan tutorial"), "textSkip", "Skip"))
        (w.next() as ZXingScannerView.ResultHandler).handleResult(Result("8991001000013", null, null, BarcodeFormat.EAN_13))
        // The product page's bottom sheets read the display of their activity: Robolectric gives it a display as a device does.
        System.setProperty("robolectric.createActivityContexts", "true")
        val detail = try { p.following() as? FragmentActivity ?: error("the scan opened no screen") } finally { System.clearProperty("robolectric.createActivityContexts") }
        val reviews = detail.findViewById<RecyclerView>(R.id.userReviewRecycleView)
        fun card(start: String) = (0 until (reviews.adapter?.itemCount ?: 0)).mapNotNull { rowAt(reviews, it) }
            .firstOrNull { it.findViewById<TextView>(R.id.reviewDescriptionTv).text.startsWith(start) }
        assertTrue(texts(detail.window.decorView).toString(), w.until { card("Sticky at first") != null })
        assertFalse(w.find(detail, "write_review")!!.isEnabled) // the user's own review: reviewed
        card("Sticky at first")!!.findViewById<View>(R.id.threeDotsImg).performClick()
        assertTrue(w.until { detail.supportFragmentManager.findFragmentByTag("EDIT_DELETE_REVIEW")?.view != null })
        detail.supportFragmentManager.findFragmentByTag("EDIT_DELETE_REVIEW")!!.requireView().findViewById<View>(R.id.editReviewTV).performClick()
        val editor = w.next() as? FragmentActivity ?: error("no review editor")
        fun top(id: Int): View = editor.supportFragmentManager.fragments.last { it.view != null }.requireView().findViewById(id)
        w.look(2)
        top(R.id.button_next_active).performClick()
        w.look(2)
        assertEquals(old, (top(R.id.edReview) as EditText).text.toString())
        val text = "Light and quick to sink in, no stickiness now. ".repeat(4).trim()
        (top(R.id.edReview) as EditText).setText(text)
        w.look(1)
        assertTrue(top(R.id.buttonNext).isEnabled)
        top(R.id.buttonNext).performClick()
        w.look(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_dialog).performClick()
        assertTrue(w.until { server.withState { s -> s.reviews.single().get("details").asString } == text })
        val published = w.next() ?: error("no publish screen")
        assertTrue(w.tap(published, "complete_later_tv", "Later"))
        assertTrue(published.isFinishing)
        // Back on the product page: the walk keeps the screens underneath resumed, so their return is played to them.
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().run { callActivityOnPause(detail); callActivityOnResume(detail) }
        assertTrue(w.until { card("Light and quick to sink in") != null })
    }

    /** "see more reviews" on a product page lists the product's reviews from the server; the rating pill's 5 stars keeps the 5-star ones. */
    @Test
    fun productReviewsFilteredByRating() {
        val p = PointsWalk()
        val w = p.walk
        val home = p.signedIn()
        server.withState { s ->
            listOf(5, 4, 2, 5, 3).forEachIndexed { i, star ->
                s.reviews += com.google.gson.JsonParser.parseString(
                    """{"_id":"rv-f$i","newsfeed_id":"nf-f$i","product_id":1001,"user":{"user_name":"shopper$i","name":"Shopper $i"},
                    "details":"Review $i gives $star stars.","star_texture":$star,"average_rating":$star.0,"images":[],"created_at":"${s.now()}"}"""
                ).asJsonObject
            }
        }
        shadowOf(w.app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(w.tap(home, "bar_code", "Scan barcode"))
        assertTrue(w.tap(w.next() ?: error("no scan tutorial"), "textSkip", "Skip"))
        (w.next() as ZXingScannerView.ResultHandler).handleResult(Result("8991001000013", null, null, BarcodeFormat.EAN_13))
        val detail = p.following() ?: error("the scan opened no screen")
        assertTrue(w.until { w.isShown(detail, "review_count") })
        assertTrue(w.touch(detail, "review_count", "See more reviews"))
        val list = w.next() as? FragmentActivity ?: error("no review list")
        // the reviews of the page shown (each tab has its own page and list)
        fun listed() = (w.views(list.window.decorView).firstOrNull { it.id == R.id.reviewRecycler } as? RecyclerView)?.let { reviews ->
            (0 until (reviews.adapter?.itemCount ?: 0)).mapNotNull { rowAt(reviews, it)?.findViewById<TextView>(R.id.review)?.text?.toString() } }.orEmpty()
        assertTrue(listed().toString(), w.until { listed().size == 6 })
        // the photo tab counts the reviews that have photos (the catalogue's own review of the serum)
        val tabs = list.findViewById<com.google.android.material.tabs.TabLayout>(R.id.reviewTabLayout)
        assertTrue(w.until { tabs.getTabAt(3)?.text?.toString() == "With photos (1)" })
        // a touch on a tab (its view named by its TabItem's id): With photos lists the server's reviews of the serum that have photos, only those; All, all six again
        val withPhotos = (shopserver.ShopData.catalogList("reviews") + server.withState { s -> s.reviews }).filter { it.get("product_id").asInt == 1001 && it.getAsJsonArray("images").size() > 0 }.map { it.get("details").asString }
        fun touchTab(i: Int, idName: String) = w.touch(list, idName, idName, within = tabs.also { it.getTabAt(i)!!.view.id = w.app.resources.getIdentifier(idName, "id", w.app.packageName) })
        assertTrue(touchTab(3, "with_photos_tab"))
        assertTrue(withPhotos.toString(), w.until { listed() == withPhotos })
        assertTrue(touchTab(0, "all_review_tab"))
        assertTrue(listed().toString(), w.until { listed().size == 6 })
        val pills = list.findViewById<RecyclerView>(R.id.filterRecycler)
        val allRatings = w.app.getString(R.string.all_rating)
        val pill = (1 until pills.adapter!!.itemCount).mapNotNull { rowAt(pills, it) }.first { it.findViewById<TextView>(R.id.filter_tv)?.text?.toString() == allRatings }
        assertTrue(w.touch(list, "filter_tv", allRatings, within = pill))
        assertTrue(w.until { list.supportFragmentManager.fragments.any { it is com.google.android.material.bottomsheet.BottomSheetDialogFragment } })
        val sheet = list.supportFragmentManager.fragments.first { it is com.google.android.material.bottomsheet.BottomSheetDialogFragment }
            as com.google.android.material.bottomsheet.BottomSheetDialogFragment
        rowAt(sheet.dialog!!.findViewById(R.id.btmFilterRecyclerSingle), 1)!!.performClick()
        assertTrue(listed().toString(), w.until { listed().map { it.substringBefore(" gives") }.sorted() == listOf("Review 0", "Review 3") })
    }

    /** A scanned QR link that names store_id without a store_id parameter opens no store, and the scanner stays open. */
    @Test
    fun qrLinkWithoutStoreIdKeepsTheScanner() {
        val p = PointsWalk()
        val w = p.walk
        val home = p.signedIn()
        shadowOf(w.app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(w.tap(home, "bar_code", "Scan barcode"))
        assertTrue(w.tap(w.next() ?: error("no scan tutorial"), "textSkip", "Skip"))
        val scanner = w.next() ?: error("no scanner")
        (scanner as ZXingScannerView.ResultHandler).handleResult(Result("https://shopapp.example/store_id/42", null, null, BarcodeFormat.QR_CODE))
        assertEquals(null, w.next(1000))
        assertFalse(scanner.isFinishing)
    }

    /** Runs [block] while the stand-in answers each request with [answer]: given the request and its own answer. */
    private fun <T> serving(answer: (RecordedRequest, () -> MockResponse) -> MockResponse, block: () -> T): T {
        val mock = ShopServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(server) as MockWebServer
        val own = mock.dispatcher
        mock.dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = answer(request) { own.dispatch(request) } }
        try { return block() } finally { mock.dispatcher = own }
    }

    /** The Hydra Serum's review page, its product sent by the server with [change] made to it. */
    private fun reviewPageOfChangedProduct(change: com.google.gson.JsonObject.() -> Unit): Activity {
        walk.online()
        StartPath.run(walk) ?: error("no home shell")
        return serving({ request, own -> own().let { r -> if (request.method != "GET" || !request.requestUrl!!.encodedPath.endsWith("/products/1001")) r
            else r.setBody(com.google.gson.JsonParser.parseString(r.getBody()!!.readUtf8()).asJsonObject.apply { getAsJsonObject("data").change() }.toString()) } }) {
            walk.show(android.content.Intent(walk.app, com.belvarel.soco.barcode.activity.ReviewDetailActivity::class.java).putExtra("product_id", "1001"))
                .also { page -> assertTrue(walk.until { "Hydra Serum 30ml" in texts(page.window.decorView) }) }
        }
    }

    /** A product whose in-stock flag comes without a value shows its review page. */
    @Test
    fun reviewPageOfProductWithoutStockFlag() {
        val page = reviewPageOfChangedProduct { add("is_in_stock", com.google.gson.JsonNull.INSTANCE) }
        assertFalse(page.isFinishing)
    }

    /** The combination picked on the review page of a product whose active flag comes without a value is taken in whole. */
    @Test
    fun reviewPageCombinationOfProductWithoutActiveFlag() {
        val failed = mutableListOf<Throwable>()
        val listener = object { @Subscribe fun on(e: org.greenrobot.eventbus.SubscriberExceptionEvent) { failed += e.throwable } }
        org.greenrobot.eventbus.EventBus.getDefault().register(listener)
        try {
            reviewPageOfChangedProduct { add("is_active_in_sociolla", com.google.gson.JsonNull.INSTANCE) }
        } finally { org.greenrobot.eventbus.EventBus.getDefault().unregister(listener) }
        assertEquals(emptyList<Throwable>(), failed)
    }

    /** A review list whose reload fails on the network ends its loading: the screen takes touches again. */
    @Test
    fun reviewListFailedReloadEndsLoading() {
        val pdp = openHydraSerumFromShop()
        assertTrue(walk.until { walk.labelOf(pdp, "name_product") != null })
        assertTrue(walk.touch(pdp, "ratingBarContent", "Rating", within = pdp.findViewById(R.id.constraint_rating)))
        val list = walk.next() as? FragmentActivity ?: error("no review list")
        val page = list.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        val reviews = page.findViewById<RecyclerView>(R.id.reviewRecycler)
        assertTrue(walk.until { (reviews.adapter?.itemCount ?: 0) > 1 })
        serving({ request, own -> if (request.requestUrl!!.encodedPath == "/reviews") MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) else own() }) {
            org.greenrobot.eventbus.EventBus.getDefault().post(com.belvarel.soco.soco.event.ReviewPublished(true))
            assertTrue(walk.until { list.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 &&
                !page.findViewById<View>(R.id.errorView).isShown })
        }
    }

    /** A review card of the recent reviews list whose product is for sale offers Shop now, which opens the product's page. */
    @Test
    fun recentReviewShopNowOpensTheProduct() {
        val home = reviewTab()
        assertTrue(walk.tap(home, "seeRev", "See all reviews"))
        val list = walk.next() ?: error("no review list")
        walk.look(2)
        val recycler = allViews(list.window.decorView).filterIsInstance<RecyclerView>().first { (it.adapter?.itemCount ?: 0) > 0 }
        val card = walk.drawn(recycler, 0) ?: error("no review card")
        assertTrue(walk.touch(list, "shopNow", "Shop now", within = card))
        assertEquals("ProductDetailActivity", walk.next()?.javaClass?.simpleName)
    }

    /** Row [i] of a list the user scrolled to. */
    private fun rowAt(r: RecyclerView, i: Int): View? {
        r.scrollToPosition(i)
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        r.layout(0, 0, 1080, r.measuredHeight)
        return r.findViewHolderForAdapterPosition(i)?.itemView
    }

    private fun allViews(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) allViews(v.getChildAt(i), out)
        return out
    }

    /** A review's photo strip on the product page shows three of its four photos and "+1"; the second opens the review's
     *  photo gallery on that photo (counter, caption, reviewer), and a thumbnail in the gallery turns the pager to its photo. */
    @Test
    fun reviewPhotoGalleryFromProductPage() {
        val p = PointsWalk()
        val w = p.walk
        val home = p.signedIn()
        shadowOf(w.app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(w.tap(home, "bar_code", "Scan barcode"))
        assertTrue(w.tap(w.next() ?: error("no scan tutorial"), "textSkip", "Skip"))
        (w.next() as ZXingScannerView.ResultHandler).handleResult(Result("8991001000013", null, null, BarcodeFormat.EAN_13))
        val detail = p.following() ?: error("the scan opened no screen")
        val reviews = detail.findViewById<RecyclerView>(R.id.userReviewRecycleView)
        fun card() = (0 until (reviews.adapter?.itemCount ?: 0)).mapNotNull { rowAt(reviews, it) }
            .firstOrNull { it.findViewById<TextView>(R.id.reviewDescriptionTv).text.startsWith("Absorbs fast") }
        assertTrue(w.until { card() != null })
        val strip = card()!!.findViewById<RecyclerView>(R.id.reviewerImageList)
        assertEquals(3, strip.adapter!!.itemCount)
        assertEquals("+1", card()!!.findViewById<TextView>(R.id.totalNumberText).text.toString())
        w.rows(strip)[1].findViewById<View>(R.id.pdpReviewImageView).performClick()
        val gallery = w.next() ?: error("no photo gallery")
        assertEquals("AllReviewPhotosActivity", gallery.javaClass.simpleName)
        fun shown(id: Int) = gallery.findViewById<TextView>(id).text.toString()
        val pager = gallery.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerProductDetail)
        assertEquals(4, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        assertEquals(listOf("Rina Putri", "2", "/4 ", "One drop on the back of my hand."),
            listOf(R.id.nameReviewers, R.id.photoValue, R.id.totalPhotos, R.id.dummyText).map { shown(it) })
        val thumbs = w.rows(gallery.findViewById(R.id.userPhotosRecyclerview))
        assertEquals(4, thumbs.size)
        thumbs[3].findViewById<View>(R.id.imageReview).performClick()
        assertEquals(3, pager.currentItem)
        assertEquals(listOf("4", "My cheek after four weeks."), listOf(R.id.photoValue, R.id.dummyText).map { shown(it) })
    }
}
