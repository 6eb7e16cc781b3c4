package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** One account: its password, the tokens issued to it, and its profile as user/me answers it. */
class UserRecord(val id: String, var password: String, val profile: JsonObject)

/**
 * Everything the stand-in remembers while it runs: accounts and their tokens, analytics sessions,
 * push tokens, wishlists, recently viewed products, carts, action history, follows and orders.
 * Callers hold the server's lock (ShopServer dispatches one request at a time).
 */
class ShopState(val data: ShopData) {

    val users = LinkedHashMap<String, UserRecord>()
    private val tokens = HashMap<String, String>()
    val sessions = LinkedHashMap<String, JsonObject>()
    val pushTokens = LinkedHashMap<String, JsonObject>()
    /** user id -> wishlist entries {product_id, product_combination_id, created_at}, newest last. */
    val wishlists = HashMap<String, MutableList<JsonObject>>()
    /** user id -> product ids, most recent first. */
    val productViews = HashMap<String, MutableList<Int>>()
    /** cart owner (user id, or the guest cart id) -> items {product_id, product_combination_id, quantity}. */
    val carts = HashMap<String, MutableList<JsonObject>>()
    val actionHistory = HashMap<String, MutableList<JsonObject>>()
    /** user id -> ids of the users they follow. */
    val follows = HashMap<String, MutableSet<String>>()
    /** user id -> ids of the users they block; user reports {_id, user_id, reported_by, type, others, created_at}. */
    val blocks = HashMap<String, MutableSet<String>>()
    val userReports = ArrayList<JsonObject>()
    /** order id -> order; orders wait for payment until a test marks them paid. */
    val orders = LinkedHashMap<String, JsonObject>()
    /** search clicks {_id, user_id, keyword, entity_type, entity_id, source_from, created_at}, oldest first. */
    val searchClicks = ArrayList<JsonObject>()
    /** reset id -> a password reset waiting for its link or code {user_id, password_key/password_token or code, expires_at}. */
    val passwordResets = LinkedHashMap<String, JsonObject>()
    /** code id -> a verification code sent by SMS, WhatsApp or email {user_id, entity, sent_to, code, expires_at}. */
    val otpCodes = LinkedHashMap<String, JsonObject>()
    /** Reviews the users wrote (the catalogue's seed reviews stay in catalog.json). */
    val reviews = ArrayList<JsonObject>()
    /** user id -> point ledger entries (RoutesPoints), oldest first; "user id/mission id" -> check-ins. */
    val pointLedgers = HashMap<String, MutableList<JsonObject>>()
    val checkins = HashMap<String, MutableList<JsonObject>>()
    /** user id -> the user's notifications {_id, notification_category, title_text, content, created_at, seen}. */
    val inboxes = HashMap<String, MutableList<JsonObject>>()
    /** web (SSO) session id -> user id, opened for the in-app browser. */
    val ssoSessions = HashMap<String, String>()
    /** newsfeed id -> feed item with its liked_by, bookmarked_by, reports and comments (RoutesCommunity seeds it). */
    val newsfeeds = LinkedHashMap<String, JsonObject>()
    /** a review's newsfeed id -> its likes {_id, liked_by}, kept out of the feed (RoutesCommunity, counted by RoutesReviews). */
    val reviewLikes = HashMap<String, JsonObject>()
    /** The community's terms {term_id, my_sql_id, name, taxonomy, parent}: article and video categories, tags (RoutesCommunity seeds them). */
    val terms = ArrayList<JsonObject>()
    /** upload id -> an image a user uploaded {_id, user_id, file_name, url, created_at} (RoutesCommunity). */
    val uploads = LinkedHashMap<String, JsonObject>()
    /** Back-in-stock alerts {user_id, email, product_id, combination_id, created_at} (RoutesBag). */
    val stockAlerts = ArrayList<JsonObject>()
    /** cart owner -> what is applied to the bag: {voucher_code, points} (RoutesBag). */
    val cartExtras = HashMap<String, JsonObject>()
    /** collection id -> a user's product collection (RoutesCollections). */
    val collections = LinkedHashMap<String, JsonObject>()
    /** user id -> the cards the payment gateway keeps for the user {_id, masked_card, expired_date, is_expired, saved_token_id} (RoutesCheckout). */
    val savedCards = HashMap<String, MutableList<JsonObject>>()
    /** user id -> the friends the user invited {email, status, is_registered, created_at} or links shared (RoutesPoints). */
    val invitations = HashMap<String, MutableList<JsonObject>>()
    /** user id -> codes of the vouchers the user added to My vouchers (RoutesPoints). */
    val myVouchers = HashMap<String, MutableList<String>>()
    /** reward campaign id -> ids of the users who joined it (RoutesPoints). */
    val campaignJoins = HashMap<String, MutableSet<String>>()
    /** short link -> the link Branch posted for it (RoutesBranch); kept across [reset], as Branch keeps the links it got. */
    val links = LinkedHashMap<String, JsonObject>()
    /** Whether the shop offers store pick-up of a bag (shipping/methods, RoutesCheckout); off unless a test opens it. */
    var storePickup = false

    private val random = SecureRandom()
    private var nextSqlId = 70001L

    init {
        for (seed in data.seedUsers) {
            register(seed)
        }
    }

    /** Forgets everything learnt since the start: back to the seed accounts and no sessions, wishlists, carts or orders. */
    fun reset() {
        users.clear()
        tokens.clear()
        sessions.clear()
        pushTokens.clear()
        wishlists.clear()
        productViews.clear()
        carts.clear()
        actionHistory.clear()
        follows.clear()
        blocks.clear()
        userReports.clear()
        orders.clear()
        searchClicks.clear()
        passwordResets.clear()
        otpCodes.clear()
        reviews.clear()
        pointLedgers.clear()
        checkins.clear()
        inboxes.clear()
        ssoSessions.clear()
        newsfeeds.clear()
        reviewLikes.clear()
        terms.clear()
        uploads.clear()
        stockAlerts.clear()
        cartExtras.clear()
        collections.clear()
        savedCards.clear()
        invitations.clear()
        myVouchers.clear()
        campaignJoins.clear()
        storePickup = false
        nextSqlId = 70001L
        for (seed in data.seedUsers) {
            register(seed)
        }
    }

    fun now(): String = iso(Date())

    fun newId(prefix: String): String {
        val bytes = ByteArray(12)
        random.nextBytes(bytes)
        return prefix + bytes.joinToString("") { "%02x".format(it) }
    }

    fun userForToken(token: String?): UserRecord? = token?.let { tokens[it] }?.let { users[it] }

    fun issueToken(user: UserRecord): String {
        val token = newId("tok_")
        tokens[token] = user.id
        return token
    }

    /** Signs a token out; false when it was not signed in. */
    fun revokeToken(token: String): Boolean = tokens.remove(token) != null

    fun findLogin(login: String): UserRecord? {
        val key = login.trim()
        return users.values.firstOrNull { u ->
            u.profile.str("email").equals(key, true) ||
                u.profile.str("user_name").equals(key, true) ||
                (key.isNotEmpty() && key.all { it.isDigit() || it in "+ -" } && digits(key).isNotEmpty() &&
                    digits(u.profile.str("phone_no")) == digits(key))
        }
    }

    private fun digits(s: String?): String = s?.filter { it.isDigit() }?.removePrefix("62")?.removePrefix("0") ?: ""

    fun emailTaken(email: String): Boolean = users.values.any { it.profile.str("email").equals(email.trim(), true) }

    fun userNameTaken(name: String): Boolean = users.values.any { it.profile.str("user_name").equals(name.trim(), true) }

    /** Creates an account from registration fields (user_name, email, password, first_name, ...). */
    fun register(fields: JsonObject): UserRecord {
        val id = newId("u")
        val sqlId = nextSqlId++
        val first = fields.str("first_name") ?: ""
        val last = fields.str("last_name") ?: ""
        val userName = fields.str("user_name")?.takeIf { it.isNotBlank() }
            ?: (fields.str("email") ?: id).substringBefore('@')
        val p = JsonObject()
        p.addProperty("_id", id)
        p.addProperty("id", id)
        p.addProperty("my_sql_id", sqlId)
        p.addProperty("email", fields.str("email")?.trim())
        p.addProperty("user_name", userName)
        p.addProperty("username", userName)
        p.addProperty("first_name", first)
        p.addProperty("last_name", last)
        p.addProperty("name", "$first $last".trim().ifEmpty { userName })
        p.addProperty("gender", fields.str("gender") ?: "")
        p.addProperty("phone_no", fields.str("phone_no") ?: "")
        p.addProperty("phone_code", fields.str("phone_code")?.ifEmpty { null } ?: "+62")
        p.addProperty("date_of_birth", fields.str("date_of_birth"))
        p.addProperty("bio", "")
        p.addProperty("image", "")
        p.addProperty("slug", userName)
        p.addProperty("created_at", now())
        p.addProperty("is_verified_phone", false)
        p.addProperty("is_verified_email", false)
        p.addProperty("is_new_otp_user", true)
        p.addProperty("account_locked", false)
        p.addProperty("is_blocked", false)
        p.addProperty("is_user_blocked", false)
        p.addProperty("is_follow", false)
        p.addProperty("is_mask_subscribed", false)
        p.addProperty("is_user_name_changed", false)
        p.addProperty("is_already_order", false)
        p.addProperty("is_reseller", false)
        p.addProperty("is_expert_reviewer", false)
        p.addProperty("beauty_point_earned", 0)
        p.addProperty("follower_count", 0)
        p.addProperty("followee_count", 0)
        p.addProperty("user_level", "SOCO Star")
        p.add("level", JsonObject().apply {
            add("current", JsonObject().apply {
                addProperty("stage", "SOCO Star")
                addProperty("total_shopping", 0)
                addProperty("total_points_earned", 0)
                addProperty("total_verified_reviews", 0)
                addProperty("total_shopping_count", 0)
            })
            add("next", JsonObject().apply {
                addProperty("stage", "Rising Star")
                addProperty("shopping_needed", 500000)
                addProperty("points_needed", 500)
            })
        })
        p.add("points", JsonObject().apply { addProperty("count", 0) })
        p.add("clients", JsonObject().apply {
            add("sociolla", JsonObject().apply {
                addProperty("user_id", sqlId.toString())
                addProperty("id", sqlId.toString())
            })
        })
        p.add("coachmark_visited", JsonArray())
        p.add("milestone", JsonArray())
        p.add("interest", JsonArray())
        p.add("beauty", JsonArray())
        p.add("address", JsonArray())
        p.addProperty("total_referrals", "0")
        p.addProperty("referral_url", "https://shopapp.example/r/$userName")
        p.addProperty("referral_code", userName.uppercase())
        val country = data.countries.firstOrNull { it.str("phone_code") == p.str("phone_code") } ?: data.countries.firstOrNull()
        if (country != null) {
            p.add("country", JsonObject().apply {
                addProperty("id", country.str("_id"))
                addProperty("name", country.str("name"))
            })
            p.addProperty("locale", if (country.str("name") == "Vietnam") "vi" else "en")
        }
        p.addProperty("is_show_banner", true)
        p.addProperty("is_beauty_profile_completed", false)
        val user = UserRecord(id, fields.str("password") ?: "", p)
        users[id] = user
        joined(user)
        return user
    }

    /**
     * Now that [user]'s account is made, the invitations of its email or phone are joined (is_registered) and name
     * the user (_id, name, user_name, image, as a joined row reads them); each inviter's total_referrals counts its joined invitations.
     */
    fun joined(user: UserRecord) {
        val email = user.profile.str("email")?.lowercase()
        val phone = digits(user.profile.str("phone_no"))
        for ((inviter, sent) in invitations) {
            sent.filter { (email != null && it.str("email") == email) || (phone.isNotEmpty() && digits(it.str("phone")) == phone) }
                .forEach {
                    it.addProperty("is_registered", true); it.addProperty("status", "joined")
                    for (key in listOf("_id", "name", "user_name", "image")) it.add(key, user.profile.get(key).deepCopy())
                }
            users[inviter]?.profile?.addProperty("total_referrals", sent.count { it.get("is_registered")?.asBoolean == true }.toString())
        }
    }

    /** The user as the login answer's UserDataPojo reads it. */
    fun loginView(user: UserRecord): JsonObject {
        val p = user.profile
        return JsonObject().apply {
            for (key in listOf(
                "_id", "user_name", "email", "first_name", "last_name", "name", "phone_no", "my_sql_id",
                "is_new_otp_user", "is_verified_email", "is_verified_phone", "account_locked"
            )) {
                p.get(key)?.let { add(key, it.deepCopy()) }
            }
            add("clients", p.get("clients").deepCopy())
            add("points", p.get("points").deepCopy())
        }
    }

    /** Profile fields a PUT users/{id} may change; identity, level and points belong to the server. */
    private val locked = setOf("_id", "id", "my_sql_id", "email", "password", "level", "points", "clients", "created_at", "user_level")

    fun updateProfile(user: UserRecord, body: JsonObject) {
        for ((key, value) in body.entrySet()) {
            if (key in locked) continue
            user.profile.add(key, value.deepCopy())
            when (key) {
                "user_name" -> {
                    user.profile.add("username", value.deepCopy())
                    user.profile.addProperty("is_user_name_changed", true)
                }
                "nick_name" -> user.profile.add("name", value.deepCopy())
            }
        }
        if (body.has("first_name") || body.has("last_name")) {
            val name = "${user.profile.str("first_name") ?: ""} ${user.profile.str("last_name") ?: ""}".trim()
            if (name.isNotEmpty() && !body.has("nick_name") && !body.has("name")) user.profile.addProperty("name", name)
        }
    }

    /** The viewer's relation to [target], as the people rows carry it: friend, following, follow_by or follow. */
    fun relation(viewer: UserRecord?, target: UserRecord): String {
        val follows = viewer != null && target.id in this.follows[viewer.id].orEmpty()
        val followedBy = viewer != null && viewer.id in this.follows[target.id].orEmpty()
        return when {
            follows && followedBy -> "friend"
            follows -> "following"
            followedBy -> "follow_by"
            else -> "follow"
        }
    }

    fun wishlistIds(user: UserRecord?): Set<String> =
        user?.let { wishlists[it.id] }?.mapNotNull { it.str("product_combination_id") }?.toSet() ?: emptySet()

    /** Marks an order paid (the billing service's part); false when no such order awaits payment. */
    fun markOrderPaid(orderId: String): Boolean {
        val order = orders[orderId] ?: return false
        if (order.str("status") != "awaiting_payment") return false
        order.addProperty("status", "payment_accepted")
        order.addProperty("paid_at", now())
        return true
    }

    companion object {
        fun iso(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date)
    }
}
