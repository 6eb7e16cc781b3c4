package com.belvarel.soco.jobs.launch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.belvarel.soco.R
import com.belvarel.soco.activity.SplashActivityClass
import com.belvarel.soco.jobs.points.PointsWalk
import com.belvarel.soco.moengage.CustomPushMessageListener
import com.belvarel.soco.start.StartPath
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Launcher shortcuts and app links go through the splash and the home shell to their screen; a push opens the screen it names. */
@RunWith(RobolectricTestRunner::class)
class LaunchRoutingTest {

    private val p = PointsWalk()
    private val walk = p.walk

    private fun splash(intent: Intent) = intent.setClass(walk.app, SplashActivityClass::class.java)

    /** A returning user (onboarding done) opens the app with [intent]: splash -> home shell -> the screen it names. */
    private fun open(intent: Intent): Activity? {
        walk.online()
        assertNotNull(StartPath.run(walk))
        walk.closeAll()
        while (shadowOf(walk.app).nextStartedActivity != null) Unit
        walk.screens.clear()
        walk.show(splash(intent))
        assertEquals(StartPath.HOME_SHELL, walk.next()?.javaClass?.simpleName)
        return walk.next()
    }

    /** The intent of the launcher shortcut the splash registers for [screen]. */
    /** Opens [url] as a typed link and waits until the screen [screen] it opens shows [text]. */
    private fun linkShows(url: String, screen: String, text: String): Activity {
        val page = open(Intent(Intent.ACTION_VIEW, Uri.parse(url))) ?: error("the link opened no screen after the home shell")
        assertEquals(screen, page.javaClass.simpleName)
        assertTrue(walk.until { walk.views(page.window.decorView).any { it is TextView && it.text.toString() == text } })
        return page
    }

    private fun shortcut(screen: String) = Intent(Intent.ACTION_VIEW).setType("app_shortcut")
        .putExtra("screen_name", screen).putExtra("app_shortcut", "")

    /**
     * A push notification naming my orders, tapped by the signed-in user, opens them (the push service hands the payload to the app's listener);
     * one naming the bag, tapped after a restart (a new listener, which never received it), opens the bag; one carrying a product's
     * web address opens that product.
     */
    @Test
    fun pushOpensTheScreenItNames() {
        assertEquals("MyOrderNewActivity", p.pushed("com.belvarel.soco.myorder.MyOrderNewActivity").javaClass.simpleName)
        val bag = Bundle().apply { putString("gcm_activityName", "com.belvarel.soco.ui.cart.activity.MyBagActivity") }
        CustomPushMessageListener().onNotificationClick(walk.current!!, bag)
        assertEquals("MyBagActivity", walk.next()?.javaClass?.simpleName)
        // A push carrying a product's web address opens that product.
        val link = Bundle().apply { putString("gcm_webUrl", "https://www.shop.example/lumiere-lab/lumiere-lab-hydra-serum") }
        CustomPushMessageListener().run { onNotificationReceived(walk.app, link); onNotificationClick(walk.current!!, link) }
        val pdp = generateSequence { walk.next() }.first { it.javaClass.simpleName == "ProductDetailActivity" }
        assertTrue(walk.until { walk.labelOf(pdp, "name_product") == "Hydra Serum 30ml" })
    }

    /** Two pushes arrive, my orders and then the bag; tapping the older one opens my orders, not the bag. */
    @Test
    fun tappingAnOlderPushOpensTheScreenItNames() {
        p.signedIn()
        val orders = Bundle().apply { putString("gcm_activityName", "com.belvarel.soco.myorder.MyOrderNewActivity") }
        val bag = Bundle().apply { putString("gcm_activityName", "com.belvarel.soco.ui.cart.activity.MyBagActivity") }
        CustomPushMessageListener().run {
            onNotificationReceived(walk.app, orders); onNotificationReceived(walk.app, bag); onNotificationClick(walk.current!!, orders)
        }
        assertEquals("MyOrderNewActivity", walk.next()?.javaClass?.simpleName)
    }

    @Test
    fun searchShortcutOpensTheShopSearch() {
        assertEquals("ShopGlobalSearchActivity", open(shortcut("search_product"))?.javaClass?.simpleName)
    }

    /** The wishlist needs an account: the shortcut signs the guest in first, then goes on to it. */
    @Test
    fun wishlistShortcutSignsTheGuestInThenOpensTheWishlist() {
        val login = open(shortcut("wishlist")) ?: error("the shortcut opened no screen after the home shell")
        assertEquals("LoginRegistrationContainerActivity", login.javaClass.simpleName)
        p.type(login, "username", "demo@shop.example")
        p.type(login, "password", "password123")
        p.onTop(login, "buttonLogin").performClick()
        assertEquals(StartPath.HOME_SHELL, p.following()?.javaClass?.simpleName)
        assertEquals("WishListActivity", walk.next()?.javaClass?.simpleName)
    }

    @Test
    fun productLinkOpensTheProductItNames() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/lumiere-lab/lumiere-lab-hydra-serum"))
        val pdp = open(link) ?: error("the link opened no screen after the home shell")
        assertEquals("ProductDetailActivity", pdp.javaClass.simpleName)
        assertTrue(walk.until { walk.labelOf(pdp, "name_product") == "Hydra Serum 30ml" })
    }

    /** A shop link of a brand, "/<id>_<slug>", opens that brand's page (here on its promo tab). */
    @Test
    fun brandLinkOpensTheBrandsPage() {
        linkShows("https://www.shop.example/b-2_petal-and-co?tab=promo", "ShopBrandProfileActivity", "Petal & Co")
    }

    /** A tag link, "/tag/<name>", opens the products that carry the tag (here the skin concern Kusam). */
    @Test
    fun tagLinkOpensTheProductsWithThatTag() {
        val page = linkShows("https://www.shop.example/tag/kusam", "SkinCareConcernActivity", "Hydra Serum 30ml")
        assertTrue(walk.until { walk.labelOf(page, "totalProductCount") == "2 Products" })
    }

    /** A shop link of a category, "/<sql id>-<slug>" (here sorted newest first), opens that category with its products. */
    @Test
    fun categoryLinkOpensTheCategoryWithItsProducts() {
        linkShows("https://www.shop.example/121-lips?sort=newest", "ShopByDepartmentDetailActivity1", "Velvet Lip Tint")
    }

    /** A department's link shows its sub-categories (from the server) as tabs; a tab opens that sub-category by its own SQL id. */
    @Test
    fun departmentLinksTabOpensTheSubCategoryByItsId() {
        val page = linkShows("https://www.shop.example/12-makeup", "ShopByDepartmentDetailActivity1", "Lips")
        val tabs = walk.find(page, "tabLayout") as TabLayout
        val lips = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString() == "Lips" }
        assertTrue(walk.touch(page, "tabLayout", "Lips", within = lips.view.also { it.id = R.id.tabLayout }))
        assertEquals(121, walk.next()?.intent?.getIntExtra("DEPARTMENT_MYSQL_ID", 0))
    }

    /** A brand link of the review site, "/brand/<sql id>", opens that brand's page with its products. */
    @Test
    fun reviewBrandLinkOpensTheBrandWithItsProducts() {
        linkShows("https://review.beauty.example/brand/202", "BrandDetailActivity", "Velvet Lip Tint")
    }

    /** Brought to the front with a typed link, the splash routes only the app's own hosts. */
    @Test
    fun broughtToFrontLinkOfAForeignHostIsRefused() {
        fun broughtToFront(url: String) = splash(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "text/html")
            .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT))
        val foreign = walk.show(broughtToFront("https://shop.other.example/"))
        assertTrue(foreign.isFinishing)
        assertNull(shadowOf(walk.app).nextStartedActivity)
        walk.show(broughtToFront("https://www.shop.example/"))
        assertNotNull(walk.next())
    }
}
