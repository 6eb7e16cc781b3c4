/*
 * Routes each call to a handler that answers from the shared ShopState, whose sessions, carts,
 * wishlists, follows and tokens the handlers also change. A call whose host is RoutesBranch.HOST
 * is offered to branch first; any other host outside appHosts gets the empty envelope. The ten
 * section classes are then asked in turn, and the first non-null answer wins. Only then are the
 * routes registered in init tried, in registration order, by verb and exact segment count, with
 * {name} segments captured as parameters. A REQUIRED route with no user for the token answers 401,
 * and a Query.BadQuery from a route handler becomes a 400.
 */
package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse

/**
 * The endpoints the stand-in rebuilds, matched by verb and path (the host segment is dropped: the
 * app's paths do not collide across its hosts, and paths written with a leading slash arrive with
 * no host at all). Each answer is computed from the request and [state].
 */
class Routes(private val state: ShopState) {

    private val data get() = state.data

    /** REQUIRED: no user -> 401. OPTIONAL: a guest (or an unknown token) gets the guest answer. */
    private enum class Auth { NONE, OPTIONAL, REQUIRED }

    private class Route(
        val method: String,
        val pattern: List<String>,
        val auth: Auth,
        val handler: (ApiCall, Map<String, String>, UserRecord?) -> MockResponse
    )

    private val routes = ArrayList<Route>()

    private fun on(method: String, pattern: String, auth: Auth, handler: (ApiCall, Map<String, String>, UserRecord?) -> MockResponse) {
        routes.add(Route(method, pattern.split('/').filter { it.isNotEmpty() }, auth, handler))
    }

    /** The app's own hosts (RestClient, and the article images' upload host); any other host gets the plain empty envelope. */
    private val appHosts = setOf(
        "api.shopapp.example", "catalog-api.shopapp.example", "carts-api.shopapp.example",
        "orders-api.shopapp.example", "payments-api.shopapp.example", "analytics-api.shopapp.example",
        "review-api.shopapp.example", "shipping-api.shopapp.example", "pos-api.shopapp.example",
        "carts-api.beautystore.example", "sso.shopapp.example", "accounts-api.shopapp.example",
        "bj-public-api.beautystore.example", "api.beauty-shop.example"
    )

    private val unknownLogged = HashSet<String>()

    private val account = RoutesAccount(state)
    private val browse = RoutesBrowse(state)
    private val bag = RoutesBag(state)
    private val reviews = RoutesReviews(state)
    private val points = RoutesPoints(state)
    private val settings = RoutesSettings(state)
    private val community = RoutesCommunity(state)
    private val checkout = RoutesCheckout(state)
    private val gift = RoutesGift(state)
    private val collections = RoutesCollections(state)
    private val branch = RoutesBranch(state)

    fun dispatch(call: ApiCall): MockResponse {
        if (call.host == RoutesBranch.HOST) branch.answer(call)?.let { return it }
        if (call.host != null && call.host !in appHosts) return unknown(call)
        gift.answer(call)?.let { return it }
        account.answer(call)?.let { return it }
        browse.dispatch(call)?.let { return it }
        bag.answer(call)?.let { return it }
        collections.answer(call)?.let { return it }
        reviews.answer(call)?.let { return it }
        points.answer(call)?.let { return it }
        settings.answer(call)?.let { return it }
        community.answer(call)?.let { return it }
        checkout.answer(call)?.let { return it }
        for (route in routes) {
            if (route.method != call.method) continue
            val params = match(route.pattern, call.segments) ?: continue
            val user = state.userForToken(call.token)
            if (route.auth == Auth.REQUIRED && user == null) return Reply.unauthorized()
            return try {
                route.handler(call, params, user)
            } catch (e: Query.BadQuery) {
                Reply.error(400, e.message ?: "Bad request", "BAD_REQUEST")
            }
        }
        return unknown(call)
    }

    private fun unknown(call: ApiCall): MockResponse {
        val key = "${call.method} ${call.host ?: "-"} /${call.path}"
        if (unknownLogged.add(key)) System.err.println("shopserver: not rebuilt, empty answer: $key")
        return Reply.empty()
    }

    private fun match(pattern: List<String>, segments: List<String>): Map<String, String>? {
        if (pattern.size != segments.size) return null
        val params = HashMap<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = segments[i]
            else if (p != segments[i]) return null
        }
        return params
    }

    init {
        // ---- start: countries, app version, banners, push token, analytics sessions ----
        on("GET", "countries", Auth.NONE) { call, _, _ ->
            val page = Query.run(data.countries, call)
            Reply.list(page.items, page.total)
        }
        on("GET", "app-versions/{platform}", Auth.OPTIONAL) { call, p, _ ->
            val rows = data.appVersions.filter { it.str("platform").equals(p["platform"], true) }
            val page = Query.run(rows, call)
            Reply.list(page.items.map { it.deepCopy().apply { remove("platform") } }, page.total)
        }
        on("GET", "banners/all", Auth.OPTIONAL) { call, _, _ -> allBanners(call) }
        on("GET", "banners", Auth.OPTIONAL) { call, _, _ ->
            val now = state.now()
            val current = data.banners.filter { data.isCurrent(it, now) }.map { data.bannerView(it) }
            // status=true asks for the banners in force (the current ones), not for a field's value
            val page = Query.run(current, ApiCall(call.method, call.host, call.segments, call.query - "status", call.headers, call.body, null), defaultSort = "position")
            Reply.list(page.items, page.total)
        }
        on("GET", "banners/{id}", Auth.OPTIONAL) { _, p, _ ->
            val banner = data.banner(p["id"]!!) ?: return@on Reply.notFound("Banner")
            Reply.ok(data.bannerView(banner))
        }
        on("POST", "push-notification/save-token", Auth.OPTIONAL) { call, _, user ->
            val token = call.param("token")
            if (token.isNullOrBlank()) return@on Reply.error(400, "token is required", "BAD_REQUEST")
            state.pushTokens[token] = JsonObject().apply {
                addProperty("token", token)
                addProperty("device", call.param("device") ?: "android")
                addProperty("user_id", user?.id)
                addProperty("updated_at", state.now())
            }
            Reply.ok(JsonObject().apply { addProperty("success", "true") })
        }
        on("POST", "push-notification/delete-token", Auth.OPTIONAL) { call, _, _ ->
            val removed = call.param("token")?.let { state.pushTokens.remove(it) } != null
            Reply.ok(JsonObject().apply { addProperty("success", removed.toString()) })
        }
        on("POST", "sessions/me", Auth.OPTIONAL) { call, _, user -> openSession(call, user) }
        on("POST", "sessions/me/{sid}", Auth.OPTIONAL) { call, p, _ ->
            // getAverageSessionClose posts to "sessions/me/:{id}"; postSessionEvent to "sessions/me/{id}".
            val raw = p["sid"]!!
            val closing = raw.startsWith(":")
            val sid = raw.removePrefix(":")
            val session = state.sessions[sid] ?: state.sessions.values.firstOrNull { it.str("session_id") == sid }
                ?: return@on Reply.notFound("Session")
            session.getAsJsonArray("events").add(call.json ?: JsonObject())
            session.addProperty("updated_at", state.now())
            if (closing) session.addProperty("closed_at", state.now())
            Reply.ok(JsonPrimitive(true))
        }
        on("GET", "user/me/visit", Auth.OPTIONAL) { call, _, user ->
            val sid = call.headers["session_id"]
            val session = sid?.let { s -> state.sessions[s] ?: state.sessions.values.firstOrNull { it.str("session_id") == s } }
            session?.getAsJsonArray("events")?.add(JsonObject().apply {
                addProperty("verb", "visit")
                addProperty("user_id", user?.id ?: call.headers["user_id"])
                addProperty("at", state.now())
            })
            Reply.ok(JsonPrimitive(session != null))
        }

        // ---- sign-in, registration, the signed-in user ----
        on("POST", "auth/login/mobile", Auth.NONE) { call, _, _ -> login(call) }
        on("POST", "auth/register/mobile", Auth.NONE) { call, _, _ -> register(call) }
        on("GET", "user/me", Auth.REQUIRED) { _, _, user -> Reply.ok(me(user!!)) }
        on("GET", "profile", Auth.REQUIRED) { _, _, user -> Reply.ok(me(user!!)) }
        on("PUT", "users/{id}", Auth.REQUIRED) { call, p, user ->
            if (p["id"] != user!!.id) return@on Reply.error(403, "You can only change your own account", "FORBIDDEN")
            val body = call.json ?: return@on Reply.error(400, "A JSON body is required", "BAD_REQUEST")
            state.updateProfile(user, body)
            Reply.ok(me(user))
        }
        on("GET", "user/me/vouchers", Auth.REQUIRED) { call, _, _ ->
            val now = state.now()
            val current = data.vouchers.filter { inForce(it, now) }
            val page = Query.run(current, call)
            Reply.list(page.items, page.total)
        }
        on("POST", "user/action/history", Auth.OPTIONAL) { call, _, user ->
            val body = call.json ?: return@on Reply.error(400, "A JSON body is required", "BAD_REQUEST")
            val entry = body.deepCopy().apply { addProperty("created_at", state.now()) }
            state.actionHistory.getOrPut(user?.id ?: "guest") { ArrayList() }.add(entry)
            Reply.ok(entry)
        }

        // ---- shop tab: products, catalog rules, promotions, campaigns, wishlists, carts, stores ----
        on("GET", "v3/products", Auth.OPTIONAL) { call, _, user ->
            val page = Query.run(productViews(user), call)
            Reply.list(page.items, page.total)
        }
        on("GET", "v3/products/{key}", Auth.OPTIONAL) { _, p, user ->
            val product = data.productBySlugOrId(p["key"]!!) ?: return@on Reply.notFound("Product")
            if (user != null) {
                val views = state.productViews.getOrPut(user.id) { ArrayList() }
                val id = product.get("id").asInt
                views.remove(id)
                views.add(0, id)
            }
            Reply.ok(reviews.productView(product, user))
        }
        // ---- the product page's shelves: the bundles that pack the product, what people also buy, related products ----
        on("GET", "v3/products/{key}/bundles", Auth.OPTIONAL) { call, p, user ->
            val id = data.productBySlugOrId(p["key"]!!)?.get("id")?.asInt ?: return@on Reply.notFound("Product")
            val rows = productViews(user).filter { b -> data.product(b.get("id").asInt)?.getAsJsonArray("pack_ids")?.any { it.asInt == id } == true }
            val page = Query.run(rows, call)
            Reply.list(page.items, page.total)
        }
        on("GET", "v3/people-also-buy/{key}", Auth.OPTIONAL) { _, p, user ->
            // The other products in stock: those bought in the same orders as this one first, then the most reviewed.
            val id = data.productBySlugOrId(p["key"]!!)?.get("id")?.asInt ?: return@on Reply.notFound("Product")
            val bought = state.orders.values.map { o -> o.getAsJsonArray("items")?.map { it.asJsonObject.get("product_id").asInt }.orEmpty() }.filter { id in it }.flatten()
            val rows = productViews(user).filter { it.get("id").asInt != id && it.get("is_in_stock").asBoolean }
                .sortedWith(compareByDescending<JsonObject> { r -> bought.count { it == r.get("id").asInt } }.thenByDescending { it.get("counter_review_user").asInt })
            Reply.list(rows.take(10), rows.size)
        }
        on("GET", "v3/product-recommendation-sociolla/{key}", Auth.OPTIONAL) { _, p, user ->
            // Related products: the others of its category, then of its brand, best rated first.
            val product = data.productBySlugOrId(p["key"]!!) ?: return@on Reply.notFound("Product")
            val rows = productViews(user).filter { it.get("id").asInt != product.get("id").asInt }
                .filter { data.product(it.get("id").asInt)!!.let { o -> o.str("category_id") == product.str("category_id") || o.str("brand_id") == product.str("brand_id") } }
                .sortedWith(compareByDescending<JsonObject> { data.product(it.get("id").asInt)!!.str("category_id") == product.str("category_id") }.thenByDescending { it.get("review_star").asDouble })
            Reply.list(rows.take(10), rows.size)
        }
        on("GET", "vouchers/products/{key}", Auth.OPTIONAL) { call, p, _ ->
            // The vouchers in force for the product: those naming it (product_ids) or its brand or category, and those naming none.
            val product = data.productBySlugOrId(p["key"]!!) ?: return@on Reply.notFound("Product")
            val rows = productVouchers(product).map { v -> v.deepCopy().apply {
                if (!has("is_display_sociolla")) addProperty("is_display_sociolla", true)
                add("voucher_info", JsonObject().apply { addProperty("header", v.str("name")); addProperty("body", v.str("description")) })
            } }
            val page = Query.run(rows, call)
            Reply.list(page.items, page.total)
        }
        on("GET", "vouchers/best-deal", Auth.OPTIONAL) { call, _, user ->
            // The combination's price (a flash sale's aside) after the most its vouchers in force (as above) take off, as a string; "0" when none does.
            val filter = call.query["filter"]?.let { Query.parseFilter(it) } ?: JsonObject()
            val product = data.productBySlugOrId(filter.str("id") ?: "") ?: return@on Reply.notFound("Product")
            val combinations = data.productView(product, flashSale = false).getAsJsonArray("combinations").map { it.asJsonObject }
            val price = (combinations.firstOrNull { it.str("_id") == filter.str("combination_id") } ?: combinations.first()).get("price_after_discount").asInt
            val ordered = user != null && state.orders.values.any { it.str("user_id") == user.id }
            val off = productVouchers(product).filter { !(ordered && it.str("is_first_purchase_app") == "1") }.maxOfOrNull { v ->
                val info = v.getAsJsonObject("discount_info")
                val cut = when (v.str("discount_type")) {
                    "amount" -> info?.get("deduction_amount")?.asInt ?: 0
                    "percentage" -> price * (info?.get("deduction_percentage")?.asInt ?: 0) / 100
                    else -> 0
                }
                minOf(cut, v.str("max_deduction_amount")?.toIntOrNull() ?: Int.MAX_VALUE, price)
            } ?: 0
            Reply.ok(com.google.gson.JsonPrimitive(if (off > 0) (price - off).toString() else "0"))
        }
        on("GET", "v3/product-views", Auth.OPTIONAL) { call, _, user ->
            val wished = state.wishlistIds(user)
            val viewed = user?.let { state.productViews[it.id] }?.mapNotNull { data.product(it) }
                ?.map { data.productView(it, wished) } ?: emptyList()
            val page = Query.run(viewed, call)
            Reply.list(page.items, page.total)
        }
        on("GET", "v3/catalog-rules", Auth.OPTIONAL) { call, _, user -> catalogRules(call, user) }
        on("GET", "v3/catalog-rules/detail", Auth.OPTIONAL) { call, _, user -> catalogRules(call, user) }
        on("GET", "v3/promotions", Auth.OPTIONAL) { call, _, user ->
            val now = state.now()
            val rows = data.promotions.filter { data.isCurrent(it, now) }.map { promotionView(it, user) }
            val page = Query.run(rows, call)
            Reply.list(page.items, page.total)
        }
        on("GET", "v3/promotions/{slug}", Auth.OPTIONAL) { _, p, user ->
            val promo = data.promotions.firstOrNull { it.str("slug") == p["slug"] || it.str("_id") == p["slug"] }
                ?.takeIf { data.isCurrent(it, state.now()) }
                ?: return@on Reply.notFound("Promotion")
            Reply.ok(promotionView(promo, user))
        }
        on("GET", "v3/campaigns/{slug}", Auth.OPTIONAL) { _, p, user ->
            val campaign = data.campaigns.firstOrNull { it.str("slug").equals(p["slug"], true) }
                ?: return@on Reply.notFound("Campaign")
            Reply.ok(campaignView(campaign, user))
        }
        on("GET", "v3/product-price-rules/new", Auth.OPTIONAL) { call, _, user ->
            val now = state.now()
            val wished = state.wishlistIds(user)
            val brand = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it).str("brand_name") }
            val rows = data.flashSales.filter { (it.str("end_date") ?: "") >= now }.map { flashSaleView(it, now, wished, brand) }
            // latest start first: the shop tab takes the last sale it lists as the one running now
            val page = Query.run(rows, call, defaultSort = "-start_date")
            Reply.list(page.items, page.total)
        }
        on("GET", "first-purchase-voucher", Auth.OPTIONAL) { _, _, user ->
            val ordered = user != null && state.orders.values.any { it.str("user_id") == user.id }
            if (ordered || data.firstPurchaseVoucher == null) Reply.ok(null) else Reply.ok(data.firstPurchaseVoucher)
        }
        on("GET", "user/me/carts/count", Auth.OPTIONAL) { call, _, user ->
            val owner = user?.id ?: call.headers["user_token_id"]
            val count = owner?.let { state.carts[it] }?.sumOf { it.get("quantity")?.asInt ?: 1 } ?: 0
            Reply.ok(JsonPrimitive(count))
        }
        on("GET", "stores/me/nearest", Auth.OPTIONAL) { call, _, _ -> nearestStores(call) }
        on("GET", "v3/users/me/wishlists", Auth.REQUIRED) { call, _, user ->
            val page = Query.run(wishlistProducts(user!!), call)
            Reply.list(page.items, page.total)
        }
        on("GET", "v3/users/me/wishlists/count", Auth.REQUIRED) { call, _, user ->
            val n = Query.run(wishlistProducts(user!!), call).total // through the list's own filter
            Reply.json(200, JsonObject().apply {
                addProperty("data", n)
                addProperty("count", n)
                addProperty("success", true)
                add("meta", JsonObject().apply { addProperty("code", 200) })
            })
        }
        on("POST", "v3/users/me/wishlists", Auth.REQUIRED) { call, _, user -> updateWishlist(call, user!!) }

        // ---- home tab: products for the user, best sellers, people to follow ----
        on("GET", "products/trending/weekly", Auth.OPTIONAL) { call, _, user ->
            val page = Query.run(productViews(user), call, defaultSort = "-counter_review_user")
            Reply.list(page.items, page.total)
        }
        on("GET", "products/{shop}/recommendation", Auth.OPTIONAL) { call, _, user ->
            // In stock and not on the user's wishlist yet, best rated first.
            val rows = productViews(user).filter {
                it.get("is_in_stock").asBoolean && !it.get("is_bookmarked").asBoolean
            }
            val page = Query.run(rows, call, defaultSort = "-review_star")
            Reply.list(page.items, page.total)
        }
        on("GET", "v3/best-seller", Auth.OPTIONAL) { _, _, _ ->
            // The category tabs of the best-seller lists: categories that hold products, by position.
            val tabs = JsonArray()
            Query.sort(data.categories, "position")
                .filter { c -> data.products.any { it.str("category_id") == c.str("_id") } }
                .forEach { c -> tabs.add(JsonObject().apply { addProperty("_id", c.str("_id")); addProperty("name", c.str("name")) }) }
            Reply.list(listOf(JsonObject().apply { add("id_categories", tabs); add("list", tabs.deepCopy()) }))
        }
        on("GET", "recently-boughts", Auth.REQUIRED) { call, _, user ->
            val wished = state.wishlistIds(user)
            val ids = state.orders.values.filter { it.str("user_id") == user!!.id }.reversed()
                .flatMap { o -> o.getAsJsonArray("items")?.mapNotNull { it.asJsonObject.get("product_id")?.asInt } ?: emptyList() }
                .distinct()
            val page = Query.run(ids.mapNotNull { data.product(it) }.map { data.productView(it, wished) }, call)
            Reply.list(page.items, page.total)
        }
        on("GET", "user/me/recommended-user", Auth.REQUIRED) { call, _, user ->
            val followed = state.follows[user!!.id].orEmpty()
            val rows = state.users.values.filter { it.id != user.id && it.id !in followed }.map { publicUser(it, user) }
            // The app sends skip=1&limit=5 on every call: skip counts pages here.
            val limit = call.query["limit"]?.toIntOrNull() ?: 5
            val pageNo = (call.query["skip"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            Reply.list(rows.drop((pageNo - 1) * limit).take(limit), rows.size)
        }
        on("POST", "user/{id}/follow", Auth.REQUIRED) { _, p, user -> follow(user!!, p["id"]!!, true) }
        on("POST", "user/{id}/unfollow", Auth.REQUIRED) { _, p, user -> follow(user!!, p["id"]!!, false) }
        on("POST", "search-history-clicks", Auth.OPTIONAL) { call, _, user ->
            val entry = (call.json ?: JsonObject()).deepCopy().apply { addProperty("created_at", state.now()) }
            state.actionHistory.getOrPut(user?.id ?: "guest") { ArrayList() }.add(entry)
            Reply.json(200, JsonObject().apply {
                addProperty("success", true)
                add("meta", JsonObject().apply { addProperty("code", 200) })
            })
        }
        on("POST", "user/me/actions", Auth.OPTIONAL) { call, _, user ->
            val entry = (call.json ?: JsonObject()).deepCopy().apply { addProperty("created_at", state.now()) }
            state.actionHistory.getOrPut(user?.id ?: "guest") { ArrayList() }.add(entry)
            Reply.ok(JsonPrimitive(true))
        }
    }

    /** The user's own profile, with point_beauty: the points balance (points.count, the ledger's, RoutesPoints). */
    private fun me(u: UserRecord): JsonObject = u.profile.deepCopy().apply { addProperty("point_beauty", u.profile.getAsJsonObject("points").get("count").asInt) }

    /** Another user as the app's UserPojo reads it. */
    private fun publicUser(u: UserRecord, viewer: UserRecord?): JsonObject {
        val p = u.profile
        return JsonObject().apply {
            addProperty("id", u.id)
            addProperty("_id", u.id)
            addProperty("user_name", p.str("user_name"))
            addProperty("username", p.str("user_name"))
            addProperty("name", p.str("name"))
            addProperty("image", p.str("image"))
            addProperty("gender", p.str("gender"))
            addProperty("user_level", p.str("user_level"))
            addProperty("is_expert_reviewer", p.get("is_expert_reviewer")?.asBoolean ?: false)
            addProperty("total_post", 0)
            addProperty("is_follow", viewer != null && u.id in state.follows[viewer.id].orEmpty())
        }
    }

    private fun follow(user: UserRecord, targetId: String, on: Boolean): MockResponse {
        val target = state.users[targetId] ?: return Reply.notFound("User")
        if (target.id == user.id) return Reply.error(400, "You cannot follow yourself", "BAD_REQUEST")
        val mine = state.follows.getOrPut(user.id) { LinkedHashSet() }
        val changed = if (on) mine.add(target.id) else mine.remove(target.id)
        if (changed) {
            val step = if (on) 1 else -1
            user.profile.addProperty("followee_count", (user.profile.get("followee_count")?.asInt ?: 0) + step)
            target.profile.addProperty("follower_count", (target.profile.get("follower_count")?.asInt ?: 0) + step)
        }
        return Reply.list(listOf(JsonObject().apply { addProperty("_id", target.id) }))
    }

    /** The vouchers in force for [product]: those naming it (product_ids) or its brand or category, and those naming none. */
    private fun productVouchers(product: JsonObject): List<JsonObject> {
        val now = state.now()
        return data.vouchers.filter { v ->
            v.get("status")?.asBoolean != false && v.get("disabled")?.asBoolean != true && inForce(v, now) &&
                listOf("product_ids" to product.get("id").asString, "brand_ids" to product.str("brand_id"), "category_ids" to product.str("category_id"))
                    .let { keys -> keys.none { v.has(it.first) } || keys.any { (k, id) -> v.getAsJsonArray(k)?.any { it.asString == id } == true } }
        }
    }

    /** A voucher in force at [now]: begun, not ended, with quota left. */
    private fun inForce(v: JsonObject, now: String) =
        (v.str("from_date") ?: "") <= now && (v.str("to_date") ?: "9") >= now && (v.get("available_quota")?.asInt ?: 1) > 0

    private fun productViews(user: UserRecord?): List<JsonObject> {
        val wished = state.wishlistIds(user)
        return data.products.map { data.productView(it, wished) }
    }

    private fun productsById(ids: JsonArray?, user: UserRecord?): JsonArray {
        val wished = state.wishlistIds(user)
        return JsonArray().apply {
            ids?.forEach { id -> data.product(id.asInt)?.let { add(data.productView(it, wished)) } }
        }
    }

    private fun bannersById(ids: JsonArray?): JsonArray = JsonArray().apply {
        ids?.forEach { id -> data.banner(id.asString)?.let { add(data.bannerView(it, imageObject = true)) } }
    }

    /** banners/all: the current banners grouped by location, for the locations the filter asks for; the rest of the filter (a store page's stores.id) picks among them. */
    private fun allBanners(call: ApiCall): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) }
        val asked: List<String> = filter?.remove("locations")?.asJsonArray?.map { it.asString }
            ?: data.banners.mapNotNull { it.str("location") }.distinct()
        val now = state.now()
        val out = JsonObject()
        for (location in asked) {
            val rows = Query.filter(data.banners.filter { it.str("location") == location && data.isCurrent(it, now) }, filter ?: JsonObject())
            out.add(location, JsonArray().apply {
                Query.sort(rows, "position").forEach { add(data.bannerView(it)) }
            })
        }
        return Reply.ok(out)
    }

    private fun openSession(call: ApiCall, user: UserRecord?): MockResponse {
        val body = call.json ?: JsonObject()
        val events = JsonArray()
        var sessionId = call.headers["session_id"]?.takeIf { it.isNotBlank() } ?: body.str("session_id")
        body.get("events")?.let { e ->
            val parsed: JsonElement? = if (e.isJsonPrimitive) {
                try { JsonParser.parseString(e.asString) } catch (x: Exception) { e }
            } else e
            if (parsed != null) {
                events.add(parsed)
                if (sessionId == null && parsed.isJsonObject) sessionId = parsed.asJsonObject.str("session_id")
            }
        }
        val id = state.newId("s")
        val now = state.now()
        val session = JsonObject().apply {
            addProperty("_id", id)
            addProperty("__v", 0)
            addProperty("session_id", sessionId ?: id)
            addProperty("source", call.headers["SOC-PLATFORM"] ?: "android")
            addProperty("user_id", user?.id)
            addProperty("created_at", now)
            addProperty("updated_at", now)
            add("events", events)
        }
        state.sessions[id] = session
        return Reply.ok(session.deepCopy().apply {
            remove("events")
            addProperty("success", true)
        })
    }

    private fun login(call: ApiCall): MockResponse {
        val login = call.param("email")?.trim()
        val password = call.param("password")
        if (login.isNullOrEmpty() || password.isNullOrEmpty()) {
            return Reply.error(400, "Email and password are required", "BAD_REQUEST")
        }
        val user = state.findLogin(login) ?: return Reply.error(404, "User not found", "USER_NOT_FOUND")
        // a store-registered record that has not finished the quick sign-up has no app password yet (RoutesAccount resends its link)
        if (user.profile.get("is_registered_offline")?.asBoolean == true && user.profile.get("is_profile_created")?.asBoolean != true) {
            return Reply.error(400, "UNFINISH_QUICK_REGISTER", "UNFINISH_QUICK_REGISTER")
        }
        if (user.password != password) return Reply.error(400, "Incorrect password", "INCORRECT_PASSWORD")
        val token = state.issueToken(user)
        return Reply.ok(JsonObject().apply {
            addProperty("token", token)
            // The shop client's token, which the registration screen waits for before it goes on.
            add("user", state.loginView(user).also { it.getAsJsonObject("clients").getAsJsonObject("sociolla").addProperty("token", token) })
        })
    }

    /**
     * auth/register/mobile. The registration screen compares the error message with EMAIL_EXISTS,
     * USERNAME_EXISTS, "INVALID PHONE NUMBER" and "Register failed", so those are the messages.
     */
    private fun register(call: ApiCall): MockResponse {
        val fields = JsonObject()
        for (name in listOf("user_name", "email", "password", "first_name", "last_name", "gender", "phone_no",
            "referral_code", "phone_code", "screen_location", "utm_source", "utm_medium", "utm_campaign")) {
            call.param(name)?.let { fields.addProperty(name, it.trim()) }
        }
        val email = fields.str("email") ?: ""
        val password = call.param("password") ?: ""
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email) || password.isEmpty()) {
            return Reply.error(400, "Register failed", "REGISTER_FAILED")
        }
        fields.addProperty("password", password)
        val phone = fields.str("phone_no") ?: ""
        if (phone.isNotEmpty() && !Regex("^\\+?[0-9]{6,15}$").matches(phone)) {
            return Reply.error(400, "INVALID PHONE NUMBER", "INVALID_PHONE_NUMBER")
        }
        if (state.emailTaken(email)) return Reply.error(403, "EMAIL_EXISTS", "EMAIL_EXISTS")
        val userName = fields.str("user_name") ?: ""
        if (userName.isNotEmpty() && state.userNameTaken(userName)) return Reply.error(403, "USERNAME_EXISTS", "USERNAME_EXISTS")
        val user = state.register(fields)
        val token = state.issueToken(user)
        return Reply.ok(JsonObject().apply {
            add("user", state.loginView(user))
            addProperty("token", token)
        })
    }

    private fun catalogRules(call: ApiCall, user: UserRecord?): MockResponse {
        val rows = data.catalogRules.map { rule ->
            rule.deepCopy().apply {
                // FeaturedProductPojo reads "product", StorePageProductModel "products".
                val products = productsById(rule.getAsJsonArray("product_ids"), user)
                add("product", products)
                add("products", products.deepCopy())
                remove("product_ids")
            }
        }
        val page = Query.run(rows, call)
        return Reply.list(page.items, page.total)
    }

    private fun sectionView(section: JsonObject, user: UserRecord?): JsonObject {
        val out = section.deepCopy()
        val query = section.getAsJsonObject("product_query")
        val products = when {
            query != null -> {
                var rows = productViews(user)
                query.getAsJsonObject("filter")?.let { rows = Query.filter(rows, it) }
                rows = Query.sort(rows, query.str("sort"))
                query.get("limit")?.asInt?.let { rows = rows.take(it) }
                JsonArray().apply { rows.forEach { add(it) } }
            }
            else -> productsById(section.getAsJsonArray("product_ids"), user)
        }
        out.add("product", products)
        out.add("banner", bannersById(section.getAsJsonArray("banner_ids")))
        out.remove("product_ids")
        out.remove("banner_ids")
        out.remove("product_query")
        return out
    }

    private fun promotionView(promo: JsonObject, user: UserRecord?): JsonObject = promo.deepCopy().apply {
        add("sections", JsonArray().apply {
            promo.getAsJsonArray("sections")?.forEach { add(sectionView(it.asJsonObject, user)) }
        })
    }

    private fun campaignView(campaign: JsonObject, user: UserRecord?): JsonObject = campaign.deepCopy().apply {
        add("sections", JsonArray().apply {
            campaign.getAsJsonArray("sections")?.forEach { add(sectionView(it.asJsonObject, user)) }
        })
        if (!has("childs")) add("childs", JsonObject())
    }

    /**
     * A flash sale with its state now (live, coming soon, ended) and its products at the sale price
     * (those of [brand] only, when given); brand_name lists the brands of those products.
     */
    private fun flashSaleView(sale: JsonObject, now: String, wished: Set<String>, brand: String? = null): JsonObject {
        val start = sale.str("start_date") ?: ""
        val end = sale.str("end_date") ?: ""
        val live = start <= now && now <= end
        val out = sale.deepCopy()
        out.remove("items")
        out.addProperty("is_live", live)
        out.addProperty("hasStarted", start <= now)
        out.addProperty("is_coming_soon", now < start)
        out.addProperty("is_ended", now > end)
        out.add("products", JsonArray().apply {
            sale.getAsJsonArray("items")?.forEach { e ->
                val item = e.asJsonObject
                val product = data.product(item.get("product_id").asInt) ?: return@forEach
                val view = data.productView(product, wished, flashSale = false) // priced by this sale below
                if (brand != null && !view.getAsJsonObject("brand").str("name").equals(brand, true)) return@forEach
                view.addProperty("_id", "${sale.str("_id")}-${product.get("id").asInt}")
                add(data.onSale(view, sale, item, now))
            }
        })
        out.add("brand_name", JsonArray().apply {
            out.getAsJsonArray("products").map { it.asJsonObject.getAsJsonObject("brand").str("name") }.distinct().forEach { add(it) }
        })
        return out
    }

    private fun nearestStores(call: ApiCall): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) }
        val lat = filter?.str("latitude")?.toDoubleOrNull()
        val lng = filter?.str("longitude")?.toDoubleOrNull()
        var rows = data.stores.filter { it.get("is_active")?.asBoolean != false }.map { it.deepCopy() }
        if (lat != null && lng != null) {
            for (store in rows) {
                val sLat = store.str("latitude")?.toDoubleOrNull()
                val sLng = store.str("longitude")?.toDoubleOrNull()
                if (sLat != null && sLng != null) {
                    store.addProperty("distance", Math.round(km(lat, lng, sLat, sLng) * 10) / 10.0)
                }
            }
            rows = Query.sort(rows, "distance")
        }
        return Reply.list(rows, rows.size)
    }

    private fun wishlistProducts(user: UserRecord): List<JsonObject> {
        val wished = state.wishlistIds(user)
        return state.wishlists[user.id].orEmpty().asReversed().mapNotNull { entry ->
            entry.str("product_id")?.toIntOrNull()?.let { data.product(it) }?.let { data.productView(it, wished) }
        }
    }

    /** Adds or removes one product combination; without an action the call toggles it. */
    private fun updateWishlist(call: ApiCall, user: UserRecord): MockResponse {
        val productId = call.param("product_id")?.toIntOrNull()
        val product = productId?.let { data.product(it) } ?: return Reply.notFound("Product")
        val combination = call.param("product_combination_id")?.takeIf { it.isNotBlank() } ?: "$productId-1"
        val list = state.wishlists.getOrPut(user.id) { ArrayList() }
        val existing = list.firstOrNull { it.str("product_combination_id") == combination }
        val add = when (call.param("action")?.lowercase()) {
            "add", "insert", "wishlist" -> true
            "remove", "delete", "unwishlist" -> false
            else -> existing == null
        }
        if (add && existing == null) {
            list.add(JsonObject().apply {
                addProperty("product_id", product.get("id").asInt.toString())
                addProperty("product_combination_id", combination)
                addProperty("created_at", state.now())
            })
        } else if (!add && existing != null) {
            list.remove(existing)
        }
        return Reply.ok(JsonObject().apply { addProperty("is_wishlisted", add) })
    }
}

/** The great-circle distance in km between two points (latitude, longitude). */
internal fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
        Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2)
    return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
}
