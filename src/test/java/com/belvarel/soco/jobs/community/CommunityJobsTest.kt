package com.belvarel.soco.jobs.community

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.myjournal.activity.MyJournalActivity
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.myjournal.adapter.MyJournalAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.jobs.points.PointsWalk
import com.belvarel.soco.start.AppWalk
import com.belvarel.soco.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import shopserver.str

@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {
    private val server = ShopServer.start().also { it.reset() }
    private val walk = AppWalk { println(it) }

    /** A returning user signed in as the demo account (token kept as the app's login keeps it), on the Newsfeed tab. */
    private fun newsFeed(): Activity {
        walk.online()
        StartPath.run(walk) ?: error("no home shell")
        val (id, token) = server.withState { s -> s.findLogin(DEMO)!!.let { it.id to s.issueToken(it) } }
        BaseApplication.prefHelper.createLoginSession("Demo Shopper", "demo", id, "Bearer $token", "", DEMO)
        walk.closeAll()
        val home = StartPath.run(walk) ?: error("no home shell")
        assertTrue(walk.tap(home, "lin_newsfeed", "Newsfeed"))
        walk.look(3)
        walk.print(home)
        return home
    }

    /** The user taps the first shown view with id [idName] (the feed's first article; hidden tabs hold the same ids). */
    private fun tap(activity: Activity, idName: String): Boolean {
        val id = walk.app.resources.getIdentifier(idName, "id", walk.app.packageName)
        fun first(v: View): View? = if (!v.isShown) null else if (v.id == id) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it)) } }
        val view = first(activity.window.decorView) ?: return false
        println("  the user taps \"$idName\"")
        view.performClick()
        walk.look(2)
        return true
    }

    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v.isShown && v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** A post's statistics line shows its comment count and its reshare count, each in its own text. */
    @Test
    fun postStatisticsShowCommentsAndReshares() {
        val view = com.belvarel.soco.view.UserActionView(walk.app)
        view.setStatistic(com.belvarel.soco.model.pojo.NewsFeedPojo(commentCount = 3, shareCount = 2))
        assertEquals("3 " + walk.app.getString(R.string.comments), view.findViewById<TextView>(R.id.text_comments).text.toString())
        assertEquals("2 " + walk.app.getString(R.string.reshares), view.findViewById<TextView>(R.id.text_reshares).text.toString())
    }

    /** The Newsfeed tab shows the community's articles, newest first, with their authors. */
    @Test
    fun newsFeedShowsTheCommunityArticles() {
        val home = newsFeed()
        val shown = texts(home.window.decorView)
        val sunscreen = shown.indexOf("How to pick a sunscreen you will wear")
        assertTrue("feed shows: $shown", sunscreen >= 0)
        assertTrue(shown.indexOf("Five steps to a calm skin barrier") > sunscreen)
        assertTrue("liawrites" in shown)
        // The feed's popular reviews pager holds the shop's reviews; a review's share opens the review share sheet.
        val pager = walk.find(home, "review_pager") as androidx.viewpager.widget.ViewPager
        assertEquals(2, pager.adapter?.count)
        pager.findViewById<View>(R.id.txt_share).performClick()
        assertTrue(walk.until { (home as FragmentActivity).supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_SHARE_REVIEW")?.view?.isShown == true })
    }

    private fun feedItem(id: String) = server.withState { s -> s.newsfeeds[id]!!.deepCopy() }

    private fun demoId() = server.withState { s -> s.findLogin(DEMO)!!.id }

    /** A heart on an article likes it for the user (the count shows it), a second tap takes it back. */
    @Test
    fun likeAnArticle() {
        val home = newsFeed()
        assertTrue(tap(home, "like_iv"))
        walk.look(2)
        assertEquals(listOf(demoId()), feedItem("nf-article-2").getAsJsonArray("liked_by").map { it.asString })
        assertTrue("1" in texts(home.window.decorView))
        assertTrue(tap(home, "like_iv"))
        walk.look(2)
        assertEquals(0, feedItem("nf-article-2").getAsJsonArray("liked_by").size())
        // The article's likers list (here Lia's like): the user follows her from it and her button turns to Following.
        val lia = liaId()
        server.withState { s -> s.newsfeeds["nf-article-2"]!!.getAsJsonArray("liked_by").add(lia) }
        val likers = walk.show(com.belvarel.soco.ui.newsfeed.activity.BottomLikeActivity.newInstance(walk.app, "nf-article-2", "1"))
        assertTrue(walk.until { walk.isShown(likers, "button_action_like") })
        assertEquals(likers.getString(R.string.label_follow), walk.labelOf(likers, "button_action_like"))
        assertTrue(walk.tap(likers, "button_action_like"))
        assertTrue(walk.until { walk.labelOf(likers, "button_action_like") == likers.getString(R.string.label_following_1) })
        assertEquals(setOf(lia), server.withState { s -> s.follows[demoId()].orEmpty().toSet() })
    }

    /** A like on a poll whose like count is not known yet (null) still shows as liked, as the server answers. */
    @Test
    fun pollLikedWithoutAKnownCountShowsLiked() {
        newsFeed()
        val poll = com.belvarel.soco.model.PollingPojo(id = "nf-article-2", likeCount = null)
        com.belvarel.soco.soco.view.SocoActionPollingTimeline(walk.app).apply { setNewsFeedData(poll) }.goLikeUnlike()
        assertTrue(walk.until { poll.flag != null })
        assertEquals(listOf(demoId()), feedItem("nf-article-2").getAsJsonArray("liked_by").map { it.asString })
        assertEquals(true, poll.hasLiked)
    }

    /** Report an article for spam through the report sheet; the server keeps the report with its reason. */
    @Test
    fun reportAnArticle() {
        val home = newsFeed() as FragmentActivity
        assertTrue(tap(home, "report_iv"))
        val sheet = home.supportFragmentManager.findFragmentByTag("REPORT_VIEW") ?: error("no report sheet")
        val view = sheet.requireView()
        assertTrue(walk.touch(home, "rg_report_spam", "Spam", view))
        assertTrue(walk.touch(home, "button_submit", "Submit", view))
        walk.look(2)
        val reports = feedItem("nf-article-2").getAsJsonArray("reports").map { it.asJsonObject }
        assertEquals(listOf(home.getString(R.string.select_spam)), reports.map { it.get("type").asString })
        assertEquals(demoId(), reports.single().get("user_id").asString)
    }

    /** The user likes an article, opens its page and comments; a blank comment is refused there. */
    @Test
    fun commentOnAnArticle() {
        val home = newsFeed()
        assertTrue(tap(home, "like_iv"))
        assertTrue(walk.until { feedItem("nf-article-2").getAsJsonArray("liked_by")?.size() == 1 })
        assertTrue(tap(home, "comment_iv"))
        val detail = walk.next() ?: error("no article page")
        assertEquals("NewsFeedDetailActivity", detail.javaClass.simpleName)
        val box = walk.find(detail, "ed_reply_content") as android.widget.EditText
        box.setText("   ")
        assertTrue(walk.tap(detail, "img_sending"))
        assertEquals("Please remove blank spaces", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        box.setText("Great tips, thanks!")
        assertTrue(walk.tap(detail, "img_sending"))
        assertTrue(walk.until { box.text.isEmpty() })
        assertTrue(walk.until { "Great tips, thanks!" in texts(detail.window.decorView) }) // the page shows it without being opened again
        val c = feedItem("nf-article-2").getAsJsonArray("comments").single().asJsonObject
        assertEquals(listOf("Great tips, thanks!", demoId()), listOf(c.get("content").asString, c.get("user_id").asString))
        // The article opened again shows the comment under its writer's name.
        val again = walk.show(android.content.Intent(detail.intent))
        assertTrue(walk.until { "Great tips, thanks!" in texts(again.window.decorView) })
        assertTrue("Demo Shopper" in texts(again.window.decorView))
        // Under another user's comment the user replies; the page opened again keeps both comments and the reply.
        val lia = liaId()
        server.withState { s -> s.newsfeeds["nf-article-2"]!!.getAsJsonArray("comments").add(com.google.gson.JsonParser.parseString("""{"_id": "c-lia",
            "newsfeed_id": "nf-article-2", "user_id": "$lia", "content": "Which SPF do you use?", "created_at": "2026-12-10T08:00:00.000Z"}""")) }
        val thread = walk.show(android.content.Intent(detail.intent))
        assertTrue(walk.until { "Which SPF do you use?" in texts(thread.window.decorView) })
        val row = walk.views(thread.window.decorView).filterIsInstance<com.belvarel.soco.soco.view.CommentContentForDetail>()
            .first { "Which SPF do you use?" in texts(it) }
        assertTrue(walk.touch(thread, "text_reply", "Reply", within = row))
        val replyBox = walk.find(thread, "ed_reply_content") as EditText
        replyBox.append("SPF 50, every morning") // after the "@liawrites " that Reply puts in the box
        assertTrue(walk.tap(thread, "img_sending"))
        assertTrue(walk.until { replyBox.text.isEmpty() })
        val reply = feedItem("nf-article-2").getAsJsonArray("comments").map { it.asJsonObject }.single { it.str("parent_id") == "c-lia" }
        assertTrue(reply.str("content")!!.endsWith("SPF 50, every morning"))
        val reopened = walk.show(android.content.Intent(detail.intent))
        assertTrue(walk.until { reply.str("content") in texts(reopened.window.decorView) })
        val shown = texts(reopened.window.decorView)
        assertTrue(shown.toString(), "Great tips, thanks!" in shown && shown.indexOf("Which SPF do you use?") in 0 until shown.indexOf(reply.str("content"))) // the reply under its comment
        // A collection's comments screen posts to the collection's feed post (here one of the user's collections).
        val me = demoId()
        server.withState { s -> s.collections["col-t"] = com.google.gson.JsonParser.parseString("""{"_id": "col-t", "newsfeed_id": "nf-col-t",
            "user_id": "$me", "title": "Glow kit", "description": "Every day", "is_private": false, "product_ids": [1001, 1003, 1005],
            "created_at": "2026-12-12T08:00:00.000Z", "updated_at": "2026-12-12T08:00:00.000Z", "post": {"_id": "nf-col-t", "object_id": "col-t",
            "object_type": "collection", "owner_id": "$me", "actor_id": "$me", "created_at": "2026-12-12T08:00:00.000Z"}}""").asJsonObject }
        BaseApplication.prefHelper.saveToPreference(com.belvarel.soco.data.pref.PrefHelper.KEY_NEW_USERID, me) // as the sign-in keeps it
        val comments = walk.show(android.content.Intent(walk.app, com.belvarel.soco.ui.collections.CollectionsCommentActivity::class.java)
            .putExtra("newsFeedId", "nf-col-t").putExtra("commentcount", "0"))
        assertTrue(walk.touch(comments, "edit_comment", "Comment"))
        (walk.find(comments, "edit_comment") as EditText).setText("Love this kit")
        // Send shows only while the keyboard is up (CollectionsCommentActivity.checkKeyboardOpen); Robolectric opens none
        walk.find(comments, "button_send")!!.performClick()
        val posted = { server.withState { s -> s.collections["col-t"]!!.getAsJsonObject("post").getAsJsonArray("comments")?.map { it.asJsonObject.str("content") } } }
        assertTrue(walk.until { posted() == listOf("Love this kit") })
        assertTrue(walk.until { walk.views(comments.window.decorView).any { it.id == R.id.text_comment && "Love this kit" in (it as TextView).text.toString() && it.width > 0 } })
    }

    /** From the Review tab's expert reviews (shown with featured experts) the user opens the list of all experts. */
    @Test
    fun meetTheExperts() {
        val home = newsFeed()
        assertTrue(walk.tap(home, "my_account_menu", "Review"))
        walk.look(2)
        assertTrue(walk.tap(home, "tv_see_all"))
        val reviews = walk.next() ?: error("no expert reviews")
        assertTrue(walk.until { walk.isShown(reviews, "seeAllLabel") })
        assertTrue(walk.tap(reviews, "seeAllLabel"))
        val experts = walk.next() ?: error("no experts page")
        val list = (walk.find(experts, "meetOurExpertRecycleView") as RecyclerView).adapter as LoadMoreAdapter<*>
        fun names() = list.dataSet.map { (it as UserPojoNew).userNameNew }
        assertTrue(walk.until { names().size == 2 })
        assertEquals(setOf("drmaya", "riomua"), names().toSet())
        assertTrue(walk.until { experts.getString(R.string.makeup_artist) in texts(experts.window.decorView) }) // Rio's role, as the app names it
        // the role pills read the roles' names: "Makeup artist" (its slug is makeup_artist)
        assertTrue(walk.until { "Makeup artist" in texts(walk.find(experts, "filterRecycler")!!) })
        assertFalse("Makeup_artist" in texts(experts.window.decorView))
    }

    private fun id(name: String) = walk.app.resources.getIdentifier(name, "id", walk.app.packageName)

    /** From the feed the user taps the newest article's author and lands on her profile. */
    private fun authorProfile(): FragmentActivity {
        val home = newsFeed()
        assertTrue(tap(home, "user_name_tv"))
        val profile = walk.next() as FragmentActivity
        assertEquals("UserProfileActivity", profile.javaClass.simpleName)
        assertTrue(walk.until { walk.labelOf(profile, "buttonAction") != null })
        assertFalse(walk.isShown(profile, "editProfileTextView") || walk.isShown(profile, "btnDone")) // the own page's only
        walk.print(profile)
        return profile
    }

    private fun liaId() = server.withState { s -> s.users.values.first { it.profile.str("user_name") == "liawrites" }.id }

    /** The user follows an article's author from her profile; the server keeps it, her followers list shows the user (also when searched by name) and her profile counts it. */
    @Test
    fun followAnAuthor() {
        val profile = authorProfile()
        assertEquals(profile.getString(R.string.label_follow), walk.labelOf(profile, "buttonAction"))
        assertTrue(walk.tap(profile, "buttonAction"))
        assertTrue(walk.until { walk.labelOf(profile, "buttonAction") == profile.getString(R.string.label_following_1) })
        walk.print(profile)
        assertEquals(setOf(liaId()), server.withState { s -> s.follows[demoId()].orEmpty().toSet() })
        assertTrue(walk.touch(profile, "count_followers", "Followers"))
        val followers = walk.next() ?: error("no followers list")
        val list = (walk.find(followers, "recyclerView") as RecyclerView).adapter as LoadMoreAdapter<*>
        assertTrue(walk.until { list.itemCount > 0 })
        assertEquals(listOf("demo"), list.dataSet.map { (it as UserPojoNew).userNameNew })
        (walk.find(followers, "edSearch") as EditText).setText("shopper") // her follower found by name
        assertTrue(walk.tap(followers, "btnSearch"))
        assertTrue(walk.until { walk.isShown(followers, "mainLayout") })
        assertEquals(listOf("demo"), list.dataSet.map { (it as UserPojoNew).userNameNew })
        val again = walk.show(android.content.Intent(profile.intent)) // her profile opened again counts the follower
        assertTrue(walk.until { walk.labelOf(again, "count_followers")?.startsWith("1 ") == true })
    }

    /** A report needs a reason of 10 characters when "other" is picked; the user reports, blocks and unblocks the author. */
    @Test
    fun reportBlockAndUnblockAUser() {
        val profile = authorProfile()
        val menu = profile.javaClass.getMethod("getPromotionMenuTimeline").invoke(profile) as View
        assertTrue(walk.tap(profile, "menu_three_dots"))
        assertTrue(walk.touch(profile, "linear_report_menu_timeline", "Report", menu))
        walk.look(1)
        val report = profile.supportFragmentManager.fragments.last().requireView()
        report.findViewById<View>(id("rg_report_others")).performClick()
        val reason = report.findViewById<android.widget.EditText>(id("other_text"))
        val submit = report.findViewById<View>(id("buttonSubmit"))
        reason.setText("fake acct")
        assertFalse(submit.isEnabled)
        reason.setText("Copies my photos without credit")
        assertTrue(submit.isEnabled)
        submit.performClick()
        assertTrue(walk.until { server.withState { s -> s.userReports.size } == 1 })
        val r = server.withState { s -> s.userReports.single().deepCopy() }
        assertEquals(listOf(liaId(), demoId(), profile.getString(R.string.select_others), "Copies my photos without credit"),
            listOf("user_id", "reported_by", "type", "others").map { r.get(it).asString })
        assertTrue(walk.tap(profile, "menu_three_dots"))
        assertTrue(walk.touch(profile, "block_menu", "Block", menu))
        walk.look(1)
        assertTrue(walk.touch(profile, "submit_btn", "Block", within = profile.supportFragmentManager.fragments.last().requireView()))
        assertTrue(walk.until { walk.labelOf(profile, "buttonAction") == profile.getString(R.string.label_unblock) })
        walk.print(profile)
        assertEquals(setOf(liaId()), server.withState { s -> s.blocks[demoId()].orEmpty().toSet() })
        assertTrue(walk.touch(profile, "buttonAction", "Unblock"))
        assertTrue(walk.touch(profile, "submit_btn", "Unblock", within = profile.supportFragmentManager.fragments.last().requireView()))
        assertTrue(walk.until { walk.labelOf(profile, "buttonAction") == profile.getString(R.string.label_follow) })
        assertEquals(emptySet<String>(), server.withState { s -> s.blocks[demoId()].orEmpty().toSet() })
    }

    /**
     * My journal (the user signed in) on the tab [tab] the user taps; the page's view. The tree has no
     * entry to My journal (no menu, tab, link or push route names it), so the test opens it by its intent.
     */
    private fun journal(walk: AppWalk, tab: Int, page: String, j: FragmentActivity =
        walk.show(android.content.Intent(walk.app, MyJournalActivity::class.java)) as FragmentActivity): View {
        (walk.find(j, "tab_layout") as com.google.android.material.tabs.TabLayout).getTabAt(tab)!!.select()
        walk.look(2)
        val f = j.supportFragmentManager.fragments.first { it.javaClass.simpleName == page }
        assertTrue(walk.until { f.view != null })
        return f.requireView()
    }

    /** My journal's articles tab lists the user's own articles, not another writer's; its reviews tab her reviews with their rating. */
    @Test
    fun myJournalListsMyArticlesAndReviews() {
        val p = PointsWalk()
        p.signedIn()
        server.withState { s -> s.reviews += com.google.gson.JsonParser.parseString("""{"_id": "rv-demo", "product_id": 1001,
            "user_id": "${s.findLogin(DEMO)!!.id}", "details": "Light and quick", "star_texture": 4, "star_scent": 5, "average_rating": 4.5,
            "created_at": "2026-12-11T08:00:00.000Z", "images": []}""").asJsonObject }
        val j = p.walk.show(android.content.Intent(p.walk.app, MyJournalActivity::class.java)) as FragmentActivity
        val page = journal(p.walk, 0, "ArticleJournalFragment", j)
        assertTrue(p.walk.until { "My week with a vitamin C serum" in texts(page) })
        assertFalse("How to pick a sunscreen you will wear" in texts(page))
        val reviews = journal(p.walk, 2, "ReviewJournalFragment", j)
        assertTrue(p.walk.until { texts(reviews).containsAll(listOf("Demo Shopper", "Lumiere Lab", "Hydra Serum 30ml", "4.5")) })
        assertFalse("Rina Putri" in texts(reviews))
    }

    /**
     * My journal's articles tab heads its list with the number of articles it shows, and keeps it when the header is
     * drawn again, as a later count reply (each load more page asks for one) redraws it.
     */
    @Test
    fun myJournalHeaderCountsTheArticles() {
        val p = PointsWalk()
        p.signedIn()
        val page = journal(p.walk, 0, "ArticleJournalFragment")
        assertTrue(p.walk.until { "My week with a vitamin C serum" in texts(page) })
        val list = page.findViewById<RecyclerView>(R.id.journal_recycler_view)
        val rows = list.adapter!!.itemCount - 1
        (list.adapter as MyJournalAdapter).totalArticleCount(rows)
        p.walk.look(2)
        assertEquals("ARTICLE ($rows)", page.findViewById<TextView>(R.id.counter_article).text.toString())
    }

    /** The reviews tab's recently bought strip shows each product the user bought once. */
    @Test
    fun myJournalRecentlyBoughtShowsEachProductOnce() {
        val p = PointsWalk()
        p.signedIn()
        server.withState { s -> shopserver.RoutesCheckout.newOrder(s, s.findLogin(DEMO)!!.id, listOf(1001 to 1), "bank_transfer") }
        val reviews = journal(p.walk, 2, "ReviewJournalFragment")
        fun strip() = reviews.findViewById<View>(R.id.recentlyBoughtRootTitle)?.findViewById<RecyclerView>(R.id.recylerView)
        assertTrue(p.walk.until { (strip()?.adapter?.itemCount ?: 0) > 0 })
        p.walk.look(2)
        assertEquals(1, strip()!!.adapter!!.itemCount)
    }

    /** A poll answer whose picture fails to upload (the picked file is gone) is not saved: the answer screen stays open. */
    @Test
    fun pollAnswerWhosePictureFailsToUploadIsNotSaved() {
        val walk = PointsWalk().also { it.signedIn() }.walk
        val option = com.belvarel.soco.model.RequestPollingOption(option = "Retinol", image = "picked",
            localImageUri = java.io.File(walk.app.cacheDir, "gone.jpg").path)
        val edit = walk.show(android.content.Intent(walk.app, com.belvarel.soco.activity.EditAnswerActivity::class.java)
            .putExtra(com.belvarel.soco.activity.EditAnswerActivity.KEY_POLLING_OPTION, option))
        assertTrue(walk.tap(edit, "text_toolbar_right", "Save"))
        walk.look(2)
        assertFalse(edit.isFinishing)
    }

    /**
     * The user creates a poll (a blank question is refused): two answers written on the answer
     * screen, a third added by the Add tile and written, an end date picked; the server keeps it as the user's poll. Only My journal's polls
     * tab opens this screen, and its "create polling" button is hidden (the header's start view is
     * GONE for polls), so the test opens the screen by its intent.
     */
    @Test
    fun createAPoll() {
        val p = PointsWalk()
        val walk = p.walk
        p.signedIn()
        val create = walk.show(android.content.Intent(walk.app, com.belvarel.soco.activity.CreatePollingActivity::class.java))
        assertTrue(walk.touch(create, "text_toolbar_right", "Submit"))
        assertTrue(create.getString(R.string.message_polling_title) in texts(create.window.decorView))
        (walk.find(create, "etTitle") as android.widget.EditText).setText("Which serum goes on first?")
        for ((i, answer) in listOf("Vitamin C", "Niacinamide", "Retinol").withIndex()) {
            if (i == 2) {
                assertTrue(walk.touch(create, "mainHeaderView", "Add"))
                assertEquals(4, (walk.find(create, "rvGridPollingOption") as RecyclerView).adapter!!.itemCount)
            }
            (walk.find(create, "rvGridPollingOption") as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            val edit = walk.next() ?: error("no answer editor")
            (walk.find(edit, "tvAnswer1") as android.widget.EditText).setText(answer)
            assertTrue(walk.tap(edit, "text_toolbar_right", "Save"))
            shadowOf(create).receiveResult(edit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
            walk.look(1)
        }
        assertTrue(walk.touch(create, "tvSelectDate", "End date"))
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply { updateDate(year, 2, 7) }
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        walk.look(1)
        assertTrue(walk.touch(create, "text_toolbar_right", "Submit"))
        ShadowDialog.getLatestDialog().findViewById<View>(id("yes_dialog")).performClick()
        assertTrue(walk.until { create.isFinishing })
        val poll = server.withState { s -> s.newsfeeds.values.single { it.str("object_type") == "vote" }.deepCopy() }
        val vote = poll.getAsJsonObject("vote")
        assertEquals(listOf(demoId(), "Which serum goes on first?", "%04d-03-07T23:59:59.000Z".format(year)),
            listOf(poll.str("owner_id"), vote.str("question"), vote.str("end_date")))
        assertEquals(listOf("Vitamin C", "Niacinamide", "Retinol"), vote.getAsJsonArray("options").map { it.asJsonObject.str("option") })
        // On My journal's polls tab the user votes for the second answer; the server counts it, the row shows the result at once and after a refresh.
        val polls = journal(walk, 3, "PollingJournalFragment")
        fun grid() = polls.findViewById<RecyclerView>(id("rv_grid_polling_option"))
        assertTrue(walk.until { grid()?.findViewHolderForAdapterPosition(1) != null })
        grid().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val answers = { server.withState { s -> s.newsfeeds[poll.str("_id")]!!.getAsJsonObject("answers").deepCopy() } }
        assertTrue(walk.until { answers().size() == 1 })
        assertEquals(vote.getAsJsonArray("options")[1].asJsonObject.str("_id"), answers().get(demoId()).asString)
        assertTrue(walk.until { texts(polls).containsAll(listOf("0%", "100%", "1 Voter")) })
        (androidx.fragment.app.FragmentManager.findFragment<androidx.fragment.app.Fragment>(polls)
            as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(walk.until { texts(polls).containsAll(listOf("0%", "100%", "1 Voter")) })
    }

    /**
     * The user posts a YouTube video (an empty link is refused), its category from the server's list and a
     * tag found by typing; the server keeps it pending, My journal's videos tab shows it. Only My journal opens
     * this screen, and its "add video" button is hidden for videos, so the test opens it by its intent.
     */
    @Test
    fun postAVideo() {
        val p = PointsWalk()
        val walk = p.walk
        p.signedIn()
        val add = walk.show(android.content.Intent(walk.app, com.belvarel.soco.ui.newsfeedoperations.activity.AddVideoNewsFeedActivity::class.java))
        val link = walk.find(add, "etVideoLink") as EditText
        assertTrue(walk.tap(add, "text_toolbar_right", "Add"))
        assertEquals("Harus diisi", link.error?.toString())
        link.setText("https://www.youtube.com/watch?v=dQw4w9WgXcQ")
        (walk.find(add, "video_title") as EditText).setText("My 5-minute morning routine")
        assertTrue(walk.tap(add, "spinner_category", "Category"))
        val categories = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        categories.performItemClick(null, (0 until categories.count).first { categories.adapter.getItem(it) == "Tutorial" }, 0)
        (walk.find(add, "edit_text") as EditText).setText("vitam")
        Thread.sleep(1000) // the user stops typing: the app's typing delay reads the wall clock
        assertTrue(walk.until { shadowOf(walk.app).latestPopupWindow?.contentView is RecyclerView })
        walk.rows(shadowOf(walk.app).latestPopupWindow.contentView as RecyclerView).single().findViewById<View>(id("text_view_content")).performClick()
        assertTrue(walk.tap(add, "text_toolbar_right", "Add"))
        ShadowDialog.getLatestDialog().findViewById<View>(id("yes_dialog")).performClick()
        assertTrue(walk.until { add.isFinishing })
        val item = server.withState { s -> s.newsfeeds.values.single { it.str("object_type") == "video" && it.has("status") }.deepCopy() }
        val video = item.getAsJsonObject("video")
        assertEquals(listOf(demoId(), "pending", "My 5-minute morning routine", "dQw4w9WgXcQ", "Tutorial", "vitamin c"),
            listOf(item.str("owner_id"), video.str("post_status"), video.str("post_title"), video.getAsJsonObject("video_url").str("value"),
                video.str("main_category"), video.getAsJsonArray("tags").single().asJsonObject.str("name")))
        val page = journal(walk, 1, "VideoJournalFragment")
        assertTrue(walk.until { "My 5-minute morning routine" in texts(page) })
    }

    /**
     * The user writes an article: a short body is refused by the editor's word count; 312 words and two
     * pictures pass; on the settings screen a category and subcategory from the server's list and a cover the
     * cropper hands back (the test hands it in, as the library would), uploaded; the server keeps one pending
     * article with that cover, My journal's articles tab shows it. Opened by its intent, as My journal's
     * "start writing" button is hidden.
     */
    @Test
    fun writeAnArticle() {
        val p = PointsWalk()
        val walk = p.walk
        p.signedIn()
        val write = walk.show(android.content.Intent(walk.app, com.belvarel.soco.activity.AddArticleActivityData::class.java)
            .also { com.belvarel.soco.helper.Utils.AddEditFlow.ADD.attachTo(it) })
        (walk.find(write, "edSelectTitle") as EditText).setText("Serum layering, step by step")
        val body = (walk.find(write, "editor_view_article") as ViewGroup).getChildAt(0) as EditText
        body.setText("Too short to publish.")
        assertTrue(walk.tap(write, "text_toolbar_right", "Next"))
        assertEquals("4", walk.labelOf(write, "textviewCount"))
        assertEquals(null, shadowOf(walk.app).peekNextStartedActivity())
        body.setText(List(52) { "Pat two drops on damp skin." }.joinToString(" "))
        for (i in 1..2) {
            assertTrue(walk.tap(write, "addIcon", "+"))
            (shadowOf(walk.app).latestPopupWindow.contentView as android.widget.ListView).performItemClick(null, 0, 0)
            walk.look(1)
            val insert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            insert.findViewById<EditText>(id("link_to"))!!.setText("https://img.example/serum-$i.jpg")
            insert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            walk.look(1)
        }
        (walk.find(write, "etSummary") as EditText).setText("How to layer a serum under sunscreen.")
        assertTrue(walk.tap(write, "text_toolbar_right", "Next"))
        val settings = walk.next() ?: error("no article settings")
        for ((spinner, name) in listOf("spinner_category_brandon" to "Skincare", "spinner_sub_category_brandon" to "Serums")) {
            val s = walk.find(settings, spinner) as com.belvarel.soco.view.SpinnerBrandon<*>
            assertTrue(walk.touch(settings, spinner, name))
            assertTrue(s.findViewById<View>(id("linear_drop_down")).isShown)
            walk.rows(s.findViewById(id("recycler_view_select_bank"))).map { it.findViewById<TextView>(id("text_view_content")) }
                .first { name in it.text }.performClick()
        }
        assertTrue(walk.touch(settings, "imageSetup", "cover"))
        val crop = shadowOf(walk.app).nextStartedActivity
        // The picked picture as the gallery's provider serves it (its content address names the file's path, where the upload reads it).
        val cover = java.io.File(walk.app.cacheDir, "serum-cover.jpg").also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(16, 9, 1), "jpg", it) }
        val uri = android.net.Uri.parse("content://gallery${cover.absolutePath}")
        shadowOf(walk.app.contentResolver).registerInputStream(uri, cover.inputStream())
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, android.content.Intent().putExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT,
            com.canhub.cropper.CropImage.ActivityResult(null, uri, null, FloatArray(8), null, 0, null, 1)))
        assertTrue(walk.until { server.withState { s -> s.uploads.size } == 1 })
        walk.look(1)
        assertTrue(walk.tap(settings, "text_toolbar_right", "Submit"))
        ShadowDialog.getLatestDialog().findViewById<View>(id("yes_dialog")).performClick()
        assertTrue(walk.until { settings.isFinishing })
        val item = server.withState { s -> s.newsfeeds.values.single { it.str("status") != null }.deepCopy() }
        val article = item.getAsJsonObject("article")
        val image = server.withState { s -> s.uploads.values.single().deepCopy() }
        assertEquals(listOf(demoId(), "pending", "Serum layering, step by step", "Serums", image.str("url"), "serum-cover.jpg", 2),
            listOf(item.str("owner_id"), article.str("post_status"), article.str("post_title"), article.str("main_category"),
                article.str("image_s3"), image.str("file_name"), Regex("<img src").findAll(article.str("post_content")!!).count()))
        val page = journal(walk, 0, "ArticleJournalFragment")
        assertTrue(walk.until { "Serum layering, step by step" in texts(page) })
    }

    companion object {
        const val DEMO = "demo@shop.example"
    }
}
