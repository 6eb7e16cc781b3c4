package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse

/**
 * Product reviews: the Review tab's feed (newsfeeds/reviews), its product shelves
 * (products/featured/trending, products/featured/have-you-tried), a product's reviews (/reviews,
 * reviews/count), writing and editing a review (POST /reviews, PUT /reviews/{id}) and the review
 * product page (products/{id}), a scanned barcode's product (products-ean) and a store QR check-in
 * (users/qr-auth/login). The reviews are the catalogue's seed reviews (catalog.json
 * "reviews") plus those the users wrote ([ShopState.reviews]). [answer] is null for other paths.
 */
class RoutesReviews(private val state: ShopState) {

    private val data get() = state.data

    private val stars = listOf(
        "star_durability", "star_effectiveness", "star_eficiency", "star_long_wear", "star_packaging",
        "star_pigmentation", "star_scent", "star_texture", "star_value_for_money"
    )

    /** The seed reviews of catalog.json. */
    private val seeds: List<JsonObject> by lazy { ShopData.catalogList("reviews") }

    private fun all(): List<JsonObject> = seeds + state.reviews

    fun answer(call: ApiCall): MockResponse? {
        val s = call.segments
        val user = state.userForToken(call.token)
        return when {
            call.method == "GET" && s == listOf("newsfeeds", "reviews") -> feed(call, user)
            call.method == "GET" && s.size == 3 && s[0] == "products" && s[1] == "featured" &&
                s[2] in setOf("trending", "have-you-tried") -> reviewedProducts(call, user, s[2] == "trending")
            call.method == "GET" && s == listOf("reviews") -> reviewList(withPhotos(call), user)
            call.method == "GET" && call.host == null && s == listOf("v3", "search") -> productSearch(call, user)
            call.method == "GET" && s == listOf("reviews", "count") ->
                Reply.ok(com.google.gson.JsonPrimitive(Query.run(all().map { reviewView(it, user) }, withPhotos(call)).total))
            call.method == "POST" && s == listOf("reviews") -> if (user == null) Reply.unauthorized() else write(call, user, null)
            call.method == "PUT" && s.size == 2 && s[0] == "reviews" -> if (user == null) Reply.unauthorized() else {
                val review = state.reviews.firstOrNull { it.str("_id") == s[1] }
                    ?: return if (seeds.any { it.str("_id") == s[1] }) Reply.error(403, "Not your review", "FORBIDDEN") else Reply.notFound("Review")
                if (review.str("user_id") != user.id) Reply.error(403, "Not your review", "FORBIDDEN") else write(call, user, review)
            }
            call.method == "GET" && s == listOf("products-ean") -> productsByEan(call, user)
            call.method == "POST" && s == listOf("users", "qr-auth", "login") -> if (user == null) Reply.unauthorized() else storeCheckIn(call, user)
            call.method == "GET" && s.size == 2 && s[0] == "products" && s[1] != "featured" -> {
                val product = data.productBySlugOrId(s[1]) ?: return Reply.notFound("Product")
                Reply.ok(productView(product, user))
            }
            call.method == "GET" && s.size == 4 && s[0] == "reviews" && s[1] == "brands" && s[3] == "popular" -> {
                // The reviews of the brand's products, the most liked first.
                val brand = data.brands.firstOrNull { b -> listOf("_id", "slug", "my_soco_sql_id").any { b.str(it) == s[2] } } ?: return Reply.notFound("Brand")
                val rows = all().filter { r -> r.get("product_id")?.asInt?.let { data.product(it) }?.str("brand_id") == brand.str("_id") }
                    .sortedByDescending { it.get("total_likes")?.asInt ?: 0 }.map { reviewView(it, user) }
                val page = Query.run(rows, call)
                Reply.list(page.items, page.total)
            }
            else -> null
        }
    }

    /** A product as the review pages and the product page (v3/products/{key}) read it: its review stats counted from the reviews written for it. */
    fun productView(p: JsonObject, user: UserRecord?): JsonObject {
        val id = p.get("id").asInt
        val out = data.productView(p, state.wishlistIds(user))
        val written = all().filter { it.get("product_id")?.asInt == id }
        if (written.isNotEmpty()) {
            val catalogCount = p.get("reviews")?.asInt ?: 0
            val catalogStars = p.get("review_star")?.asDouble ?: 0.0
            val count = catalogCount + state.reviews.count { it.get("product_id")?.asInt == id }
            val sum = catalogStars * catalogCount + state.reviews.filter { it.get("product_id")?.asInt == id }
                .sumOf { it.get("average_rating").asDouble }
            val average = if (count == 0) 0.0 else Math.round(sum / count * 10) / 10.0
            out.getAsJsonObject("review_stats").apply {
                addProperty("total_reviews", count)
                addProperty("average_rating", average)
            }
            out.addProperty("review_star", average)
            out.addProperty("counter_review_rating", average)
            out.addProperty("counter_review_user", count)
            out.addProperty("total_reviews", count)
        }
        // Reviewed: the signed-in user has written a review of it.
        val mine = user != null && written.any { it.str("user_id") == user.id }
        out.addProperty("is_reviewed", mine)
        out.addProperty("is_reviewed_combination", mine)
        return out
    }

    private fun author(r: JsonObject): JsonObject {
        val owner = r.str("user_id")?.let { state.users[it] }?.profile
        val u = r.getAsJsonObject("user")?.deepCopy() ?: JsonObject()
        if (owner != null) {
            u.addProperty("_id", owner.str("_id") ?: r.str("user_id"))
            u.addProperty("id", owner.str("_id") ?: r.str("user_id"))
            u.addProperty("user_name", owner.str("user_name"))
            u.addProperty("name", "${owner.str("first_name") ?: ""} ${owner.str("last_name") ?: ""}".trim())
            u.addProperty("firstname", owner.str("first_name"))
        }
        return u
    }

    /** A review as /reviews answers it (ReviewModel, WriteReviewPojo). */
    private fun reviewView(r: JsonObject, user: UserRecord?): JsonObject = r.deepCopy().apply {
        val product = data.product(r.get("product_id").asInt)
        if (product != null) add("product", productView(product, user))
        add("user", author(r))
        add("owner", author(r))
        addProperty("user_id", r.str("user_id") ?: author(r).str("_id"))
        addProperty("is_published", r.get("is_published")?.asBoolean ?: true)
        addProperty("is_editable", user != null && r.str("user_id") == user.id)
        // the seeded likes and those given with Helpful (newsfeed/{id}/likes), as the feed counts its items'
        val likes = state.reviewLikes[r.str("newsfeed_id")]?.getAsJsonArray("liked_by") ?: JsonArray()
        addProperty("total_likes", (r.get("total_likes")?.asInt ?: 0) + likes.size())
        addProperty("has_liked", user != null && likes.any { it.asString == user.id })
    }

    /** A review as the Review tab's feed shows it (NewsFeedPojo with its ReviewPojo). */
    private fun feedView(r: JsonObject, user: UserRecord?): JsonObject = JsonObject().apply {
        val review = reviewView(r, user)
        addProperty("_id", r.str("newsfeed_id"))
        addProperty("newsfeed_id", r.str("newsfeed_id"))
        addProperty("verb", "review")
        addProperty("object_id", r.str("_id"))
        addProperty("object_type", "review")
        addProperty("entity_type", "review")
        addProperty("post_type", "review")
        addProperty("owner_id", r.str("user_id") ?: review.getAsJsonObject("user").str("_id"))
        add("owner", review.getAsJsonObject("user"))
        add("actor", review.getAsJsonObject("user"))
        addProperty("created_at", r.str("created_at"))
        addProperty("total_likes", review.get("total_likes").asInt)
        addProperty("has_liked", review.get("has_liked").asBoolean)
        addProperty("total_comments", 0)
        addProperty("total_reshares", 0)
        addProperty("is_new_response", true)
        addProperty("is_expert_reviewer", r.get("is_expert_reviewer")?.asBoolean ?: false)
        addProperty("is_expert_review", r.get("is_expert_reviewer")?.asBoolean ?: false)
        add("review", review)
    }

    private fun feed(call: ApiCall, user: UserRecord?): MockResponse {
        val page = Query.run(all().map { feedView(it, user) }, call, defaultSort = "-created_at")
        return Reply.list(page.items, page.total)
    }

    private fun reviewList(call: ApiCall, user: UserRecord?): MockResponse {
        val page = Query.run(all().map { reviewView(it, user) }, call, defaultSort = "-created_at")
        return Reply.list(page.items, page.total)
    }

    /** Products that have reviews; trending puts the most reviewed first, have-you-tried the best rated. */
    private fun reviewedProducts(call: ApiCall, user: UserRecord?, trending: Boolean): MockResponse {
        val reviewed = all().map { it.get("product_id").asInt }
        val rows = reviewed.distinct().mapNotNull { data.product(it) }.map { productView(it, user) }
            .sortedByDescending {
                if (trending) it.get("counter_review_user").asDouble else it.get("counter_review_rating").asDouble
            }
        val page = Query.run(Query.filter(rows, productFilter(call)), ApiCall(call.method, call.host, call.segments, call.query - "filter", call.headers, "", null))
        return Reply.list(page.items, page.total)
    }

    /**
     * The write-review product search (GET /v3/search): the filter's "keyword" matches the product
     * or brand name; every catalogue product is a purchasable product with a name and a brand.
     */
    private fun productSearch(call: ApiCall, user: UserRecord?): MockResponse {
        val filter = productFilter(call)
        val keyword = filter.remove("keyword")?.takeIf { !it.isJsonNull }?.asString?.trim()?.lowercase() ?: ""
        val rows = data.products.map { productView(it, user).apply { addProperty("is_purchased_product", true) } }
            .filter { keyword.isEmpty() || (it.str("name") + " " + it.getAsJsonObject("brand")?.str("name")).lowercase().contains(keyword) }
        val page = Query.run(Query.filter(rows, filter), ApiCall(call.method, call.host, call.segments, call.query - "filter", call.headers, "", null))
        return Reply.list(page.items, page.total)
    }

    /** The call's product filter: its {"is_reviewed": true} asks for products that reviews are written for (a product's own is_reviewed is the user's). */
    private fun productFilter(call: ApiCall): JsonObject {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
        filter.remove("is_reviewed")?.let { if (it.asBoolean) filter.add("id", JsonObject().apply {
            add("\$in", JsonArray().apply { all().map { r -> r.get("product_id").asInt }.distinct().forEach { id -> add(id) } })
        }) }
        return filter
    }

    /** The call with its filter's {"images": true} (reviews that have photos; false: that have none) as a condition on having images. */
    private fun withPhotos(call: ApiCall): ApiCall {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: return call
        val images = filter.get("images")?.takeIf { it.isJsonPrimitive } ?: return call
        filter.add("images", JsonObject().apply { addProperty("\$exists", images.asString.equals("true", true) || images.asString == "1") })
        return ApiCall(call.method, call.host, call.segments, call.query + ("filter" to filter.toString()), call.headers, call.body, null)
    }

    /** The scanned barcode (filter {"ean": ...}) as the products that carry it, under "soco"; none when no product does. */
    private fun productsByEan(call: ApiCall, user: UserRecord?): MockResponse {
        val ean = call.query["filter"]?.let { Query.parseFilter(it) }?.str("ean")?.trim()
            ?: return Reply.error(400, "filter.ean is required", "BAD_REQUEST")
        val found = data.products.filter { it.str("ean") == ean }.map { productView(it, user) }
        return Reply.ok(JsonObject().apply { add("soco", JsonArray().apply { found.forEach { add(it) } }) })
    }

    /** A store's QR code names the store by its id; the scan checks the user in there. */
    private fun storeCheckIn(call: ApiCall, user: UserRecord): MockResponse {
        val code = call.param("qr_code")?.trim().orEmpty()
        val store = data.stores.firstOrNull { st -> code.split(' ', '/', '=', '?', '&').any { it == st.str("_id") } }
            ?: return Reply.notFound("Store")
        return Reply.ok(JsonObject().apply {
            addProperty("_id", state.newId("qr"))
            addProperty("qr_code", code)
            addProperty("user_id", user.id)
            addProperty("is_checkout", false)
            addProperty("storeMongoId", store.str("_id"))
            addProperty("storeName", store.str("name"))
            addProperty("storeAddress", store.str("address"))
            addProperty("storeAlias", store.str("alias"))
            addProperty("created_at", state.now())
        })
    }

    /**
     * Writes a new review ([old] null) or edits [old]: the product must exist, at least one star
     * from 1 to 5 and the text are required; a user reviews a product once (the second time edits).
     */
    private fun write(call: ApiCall, user: UserRecord, old: JsonObject?): MockResponse {
        val body = call.json ?: return Reply.error(400, "Body is required", "BAD_REQUEST")
        val productId = body.get("product_id")?.takeIf { !it.isJsonNull }?.asInt ?: old?.get("product_id")?.asInt
            ?: return Reply.error(400, "product_id is required", "BAD_REQUEST")
        if (data.product(productId) == null) return Reply.notFound("Product")
        val given = stars.mapNotNull { k -> body.get(k)?.takeIf { !it.isJsonNull }?.asInt?.let { k to it } }
            .filter { it.second != 0 }
        if (given.any { it.second !in 1..5 }) return Reply.error(400, "Ratings go from 1 to 5", "BAD_REQUEST")
        val details = body.str("details")?.trim()
        if (old == null && (given.isEmpty() || details.isNullOrEmpty()))
            return Reply.error(400, "Rating and review text are required", "BAD_REQUEST")
        if (old == null && state.reviews.any { it.str("user_id") == user.id && it.get("product_id").asInt == productId })
            return Reply.error(409, "You have reviewed this product already", "ALREADY_REVIEWED")
        val r = old ?: JsonObject().apply {
            addProperty("_id", state.newId("rv"))
            addProperty("newsfeed_id", state.newId("nf"))
            addProperty("product_id", productId)
            addProperty("user_id", user.id)
            addProperty("created_at", state.now())
            addProperty("is_verified_purchase", state.orders.values.any { o ->
                o.str("user_id") == user.id && o.toString().contains("\"id\":$productId")
            }.toString())
            addProperty("is_expert_reviewer", false)
            addProperty("total_likes", 0)
            state.reviews.add(this)
        }
        if (!details.isNullOrEmpty()) r.addProperty("details", details)
        for ((k, v) in given) r.addProperty(k, v)
        for (k in listOf("is_recommended", "is_repurchase", "duration_of_used")) body.str(k)?.let { r.addProperty(k, it) }
        body.getAsJsonArray("images")?.let { r.add("images", it.deepCopy()) }
        val rated = stars.mapNotNull { r.get(it)?.asInt }.filter { it > 0 }
        r.addProperty("average_rating", if (rated.isEmpty()) 0.0 else Math.round(rated.average() * 10) / 10.0)
        r.addProperty("updated_at", state.now())
        if (r.get("images") == null) r.add("images", JsonArray())
        return Reply.ok(reviewView(r, user))
    }
}
