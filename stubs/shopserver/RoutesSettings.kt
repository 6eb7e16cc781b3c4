package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse

/**
 * Settings and notifications: the newsletter choices (kept in the profile as
 * email_beauty/email_event/email_lifestyle/email_promo), deleting one's own account, the
 * notification inbox (each user's copy in [ShopState.inboxes], filled on first use from the seed
 * user's "inbox" in catalog.json; an order notification shows its order's current state) with its unread counts and seen marks, the notification
 * preferences (profile notification_preferences), and the SSO session the in-app browser asks
 * for (POST / ?command=saveSession&jwt=<token>). [answer] gives null for any other call.
 */
class RoutesSettings(private val state: ShopState) {

    private val categories = listOf("info", "event", "pesanan", "promo")
    private val newsletter = listOf("email_beauty", "email_event", "email_lifestyle", "email_promo")
    private val notifFlags = listOf("enable_pesanan", "enable_promo", "enable_info", "enable_event")
    private val checkout by lazy { RoutesCheckout(state) }

    fun answer(call: ApiCall): MockResponse? {
        val key = "${call.method} ${call.path}"
        if (key == "POST " && call.query["command"] == "saveSession") return ssoSession(call)
        val known = key in setOf(
            "GET users", "POST user/me/preferences", "GET users/me/notifications", "GET users/me/notifications/unread/count",
            "POST users/me/notifications/seen", "GET users/me/notification-preferences", "PUT users/me/notification-preferences"
        ) || (call.method == "DELETE" && call.segments.size == 3 && call.segments[0] == "user" && call.segments[2] == "status")
        if (!known) return null
        val user = state.userForToken(call.token) ?: return Reply.unauthorized()
        return when (key) {
            "GET users" -> users(call, user)
            "POST user/me/preferences" -> saveNewsletter(call, user)
            "GET users/me/notifications" -> {
                val rows = inboxFor(user, filterOf(call)).map { withOrder(it) }
                val page = Query.run(rows, call.withoutFilter(), defaultSort = "-created_at")
                Reply.list(page.items, page.total)
            }
            "GET users/me/notifications/unread/count" -> Reply.ok(unreadCount(user))
            "POST users/me/notifications/seen" -> {
                inboxFor(user, filterOf(call)).forEach { it.addProperty("seen", true) }
                Reply.ok(JsonPrimitive("OK"))
            }
            "GET users/me/notification-preferences" -> Reply.ok(notificationPrefs(user))
            "PUT users/me/notification-preferences" -> {
                val prefs = notificationPrefs(user)
                val body = call.json ?: return Reply.error(400, "Bad request", "BAD_REQUEST")
                for (flag in notifFlags) body.get(flag)?.takeIf { it.isJsonPrimitive }?.let { prefs.addProperty(flag, it.asBoolean) }
                prefs.addProperty("updated_at", state.now())
                Reply.ok(prefs)
            }
            else -> deleteAccount(call.segments[1], user)
        }
    }

    /** users?filter=...&fields=a,b: the matching accounts, newsletter choices only on the caller's own record. */
    private fun users(call: ApiCall, user: UserRecord): MockResponse {
        val rows = state.users.values.map { u ->
            u.profile.deepCopy().apply {
                if (u.id == user.id) for (f in newsletter) addProperty(f, get(f)?.asBoolean ?: false)
                else for (f in newsletter) remove(f)
            }
        }
        val page = Query.run(rows, call)
        val fields = call.query["fields"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val items = if (fields == null) page.items else page.items.map { row ->
            JsonObject().apply { addProperty("_id", row.str("_id")); fields.forEach { f -> row.get(f)?.let { add(f, it) } } }
        }
        return Reply.list(items, page.total)
    }

    private fun saveNewsletter(call: ApiCall, user: UserRecord): MockResponse {
        val values = newsletter.map { call.param(it) }
        if (values.any { it == null }) return Reply.error(400, "All newsletter choices are required", "BAD_REQUEST")
        newsletter.forEachIndexed { i, f -> user.profile.addProperty(f, values[i].toBoolean()) }
        return Reply.ok(JsonPrimitive("OK"))
    }

    /** DELETE user/{id}/status: only the account itself may close it; it can no longer sign in. */
    private fun deleteAccount(id: String, user: UserRecord): MockResponse {
        if (id != user.id) return Reply.error(403, "You can only delete your own account", "FORBIDDEN")
        state.users.remove(user.id)
        state.inboxes.remove(user.id)
        return Reply.ok(JsonPrimitive(true))
    }

    private fun filterOf(call: ApiCall): JsonObject =
        call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()

    private fun ApiCall.withoutFilter() = ApiCall(method, host, segments, query - "filter", headers, "", null)

    /** The user's notifications matching the filter's category ("all" for every one), _id and seen. */
    private fun inboxFor(user: UserRecord, filter: JsonObject): List<JsonObject> {
        val inbox = state.inboxes.getOrPut(user.id) {
            val seed = state.data.seedUsers.firstOrNull { it.str("email").equals(user.profile.str("email"), true) }
            seed?.getAsJsonArray("inbox")?.map { it.asJsonObject.deepCopy().apply { addProperty("seen", false) } }
                ?.toMutableList() ?: ArrayList()
        }
        val category = filter.str("notification_category")?.takeIf { it != "all" }
        val id = filter.str("_id")
        val seen = filter.get("seen")?.takeIf { it.isJsonPrimitive }?.asBoolean
        return inbox.filter {
            (category == null || it.str("notification_category") == category) &&
                (id == null || it.str("_id") == id) && (seen == null || it.get("seen").asBoolean == seen)
        }
    }

    /** An order notification (its object's id an order's _id) with the order's state as it is now (the order as RoutesCheckout shows it). */
    private fun withOrder(n: JsonObject): JsonObject {
        val order = n.get("object")?.takeIf { it.isJsonObject }?.asJsonObject?.str("id")?.let { state.orders[it] } ?: return n
        val view = checkout.view(order)
        return n.deepCopy().apply {
            getAsJsonObject("object").apply {
                for (k in listOf("soco_state", "state", "can_package_received_order", "is_omnichannel", "order_source")) add(k, view.get(k).deepCopy())
                add("can_track_order", view.getAsJsonObject("shipping").get("can_track_order").deepCopy())
                addProperty("reference_no", view.str("reference_code"))
            }
        }
    }

    /** Unread notifications per category; "seen" carries the unread total (the inbox offers "read all" when it is above 0). */
    private fun unreadCount(user: UserRecord): JsonObject {
        val unread = inboxFor(user, JsonObject().apply { addProperty("seen", false) })
        return JsonObject().apply {
            for (c in categories) addProperty(c, unread.count { it.str("notification_category") == c })
            addProperty("seen", unread.size)
        }
    }

    /** Every category is on until the user turns it off. */
    private fun notificationPrefs(user: UserRecord): JsonObject {
        user.profile.getAsJsonObject("notification_preferences")?.let { return it }
        return JsonObject().apply {
            notifFlags.forEach { addProperty(it, true) }
            addProperty("created_at", state.now())
            addProperty("updated_at", state.now())
            user.profile.add("notification_preferences", this)
        }
    }

    /**
     * The SSO broker: the app's bearer token (jwt) opens a web session for the same account; the
     * answer names it in results.data.sso_token and sets it as a cookie.
     */
    private fun ssoSession(call: ApiCall): MockResponse {
        val user = state.userForToken(call.query["jwt"]?.takeIf { it.isNotBlank() })
            ?: return Reply.error(401, "Invalid token", "UNAUTHORIZED")
        val session = state.newId("sso_")
        state.ssoSessions[session] = user.id
        val expires = java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", java.util.Locale.US).apply {
            timeZone = java.util.TimeZone.getTimeZone("UTC")
        }.format(java.util.Date(System.currentTimeMillis() + 86_400_000L))
        return Reply.json(200, JsonObject().apply {
            add("results", JsonObject().apply { add("data", JsonObject().apply { addProperty("sso_token", session) }) })
        }).setHeader("Set-Cookie", "sso_session=$session; Max-Age=86400; path=/; expires=$expires; HttpOnly")
    }
}
