package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/**
 * Product collections: a user makes a collection of 3 to 100 catalogue products with a
 * title and description, lists the collections of a user, edits one, switches it between private
 * and public, and deletes it. Kept in [ShopState.collections] as {_id, newsfeed_id, user_id, title,
 * description, cover, is_private, product_ids, created_at, updated_at}.
 */
class RoutesCollections(private val state: ShopState) {

    private val data get() = state.data

    fun answer(call: ApiCall): MockResponse? {
        val user = state.userForToken(call.token)
        val s = call.segments
        return when {
            call.method == "GET" && call.path == "products/trending" -> recommended(call, user)
            call.method == "GET" && call.path == "collections" -> list(call, user)
            call.method == "POST" && call.path == "collections" -> user?.let { create(call, it) } ?: Reply.unauthorized()
            call.method == "GET" && s.size == 3 && s[0] == "collection" && s[2] == "products" -> {
                // One collection with a page of its products (skip, limit); another user's private one stays hidden.
                val c = state.collections[s[1]]?.takeIf { it.str("user_id") == user?.id || !it.get("is_private").asBoolean }
                    ?: return Reply.notFound("Collection")
                Reply.ok(view(c, user).apply { add("products", JsonArray().apply { page(call, getAsJsonArray("products").map { it.asJsonObject }).forEach { add(it) } }) })
            }
            s.size in 2..4 && s[0] == "collection" && call.method in setOf("PUT", "DELETE") -> {
                if (user == null) return Reply.unauthorized()
                val c = state.collections[s[1]]?.takeIf { it.str("user_id") == user.id } ?: return Reply.notFound("Collection")
                when {
                    s.size == 2 && call.method == "PUT" -> edit(call, c)
                    s.size == 2 -> { state.collections.remove(s[1]); Reply.ok(JsonObject().apply { addProperty("is_featured", false) }) }
                    s[2] == "products" && call.method == "PUT" -> addProducts(call, c)
                    s.size == 4 && s[2] == "product" && call.method == "DELETE" -> removeProduct(c, s[3])
                    s[2] == "private" && call.method == "PUT" -> {
                        c.addProperty("is_private", !c.get("is_private").asBoolean)
                        c.addProperty("updated_at", state.now())
                        Reply.ok(JsonObject().apply { addProperty("is_private", c.get("is_private").asBoolean) })
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

    /** GET products/trending: products to put in a collection, in stock, most reviewed first. */
    private fun recommended(call: ApiCall, user: UserRecord?): MockResponse {
        val wished = state.wishlistIds(user)
        val rows = data.products.map { data.productView(it, wished) }.filter { it.get("is_in_stock")?.asBoolean == true }
            .sortedByDescending { it.getAsJsonObject("review_stats")?.get("total_reviews")?.asInt ?: 0 }
        return Reply.list(page(call, rows), rows.size)
    }

    /** GET collections?filter={"user.id": id}: that user's collections, newest first; another user's private ones stay hidden. */
    private fun list(call: ApiCall, viewer: UserRecord?): MockResponse {
        val owner = call.query["filter"]?.let { f -> try { Query.parseFilter(f).str("user.id") } catch (e: Exception) { null } } ?: viewer?.id
        val rows = state.collections.values.filter { it.str("user_id") == owner && (owner == viewer?.id || !it.get("is_private").asBoolean) }
            .sortedByDescending { it.str("created_at") }.map { view(it, viewer) }
        return Reply.list(page(call, rows), rows.size)
    }

    private fun page(call: ApiCall, rows: List<JsonObject>) =
        rows.drop(call.query["skip"]?.toIntOrNull() ?: 0).take(call.query["limit"]?.toIntOrNull() ?: 10)

    /** The products of a create or edit body: 3 to 100 catalogue products, each once. */
    private fun productIds(body: JsonObject): Pair<List<Int>?, MockResponse?> {
        val ids = body.getAsJsonArray("products")?.mapNotNull { it.asJsonObject.str("id")?.toIntOrNull() }?.distinct()
            ?: return null to Reply.error(400, "products is required", "BAD_REQUEST")
        if (ids.size !in 3..100) return null to Reply.error(400, "A collection holds 3 to 100 products", "BAD_REQUEST")
        if (ids.any { data.product(it) == null }) return null to Reply.notFound("Product")
        return ids to null
    }

    /** Title and description of at least 4 characters (as the app asks for them). */
    private fun texts(body: JsonObject): MockResponse? {
        val title = body.str("title")?.trim().orEmpty()
        val description = body.str("description")?.trim().orEmpty()
        return if (title.length < 4 || description.length < 4) Reply.error(400, "Title and description need at least 4 characters", "BAD_REQUEST") else null
    }

    /** POST collections: the new collection and the newsfeed post that carries it (object_id is the collection). */
    private fun create(call: ApiCall, user: UserRecord): MockResponse {
        val body = call.json ?: return Reply.error(400, "A JSON body is required", "BAD_REQUEST")
        texts(body)?.let { return it }
        val (ids, refused) = productIds(body)
        refused?.let { return it }
        val now = state.now()
        val c = JsonObject().apply {
            addProperty("_id", state.newId("col"))
            addProperty("newsfeed_id", state.newId("nf"))
            addProperty("user_id", user.id)
            addProperty("title", body.str("title")!!.trim())
            addProperty("description", body.str("description")!!.trim())
            body.get("cover")?.takeIf { it.isJsonObject }?.let { add("cover", it.deepCopy()) }
            addProperty("is_private", body.get("is_private")?.takeIf { !it.isJsonNull }?.asBoolean ?: false)
            add("product_ids", JsonArray().apply { ids!!.forEach { add(it) } })
            addProperty("created_at", now)
            addProperty("updated_at", now)
        }
        state.collections[c.str("_id")!!] = c
        // the collection's feed post, where its likes and comments are kept (RoutesCommunity finds it by newsfeed_id)
        c.add("post", JsonObject().apply {
            addProperty("_id", c.str("newsfeed_id"))
            addProperty("object_id", c.str("_id"))
            addProperty("object_type", "collection")
            addProperty("verb", "create")
            addProperty("owner_id", user.id)
            addProperty("actor_id", user.id)
            addProperty("visibility_to", if (c.get("is_private").asBoolean) "private" else "soco")
            addProperty("created_at", now)
            addProperty("updated_at", now)
        })
        return Reply.ok(c.getAsJsonObject("post").deepCopy())
    }

    /** PUT collection/{id}: new title, description, cover and visibility (products only when sent). */
    private fun edit(call: ApiCall, c: JsonObject): MockResponse {
        val body = call.json ?: return Reply.error(400, "A JSON body is required", "BAD_REQUEST")
        texts(body)?.let { return it }
        if (body.has("products") && !body.get("products").isJsonNull) {
            val (ids, refused) = productIds(body)
            refused?.let { return it }
            c.add("product_ids", JsonArray().apply { ids!!.forEach { add(it) } })
        }
        c.addProperty("title", body.str("title")!!.trim())
        c.addProperty("description", body.str("description")!!.trim())
        body.get("cover")?.takeIf { it.isJsonObject && it.asJsonObject.str("url") != null }?.let { c.add("cover", it.deepCopy()) }
        body.get("is_private")?.takeIf { !it.isJsonNull }?.let { c.addProperty("is_private", it.asBoolean) }
        c.addProperty("updated_at", state.now())
        return Reply.ok(JsonObject().apply { addProperty("is_featured", false) })
    }

    /** PUT collection/{id}/products: the body's products join the collection (each once, up to 100 in all). */
    private fun addProducts(call: ApiCall, c: JsonObject): MockResponse {
        val added = call.json?.getAsJsonArray("products")?.mapNotNull { it.asJsonObject.str("id")?.toIntOrNull() }
            ?: return Reply.error(400, "products is required", "BAD_REQUEST")
        if (added.any { data.product(it) == null }) return Reply.notFound("Product")
        val ids = (c.getAsJsonArray("product_ids").map { it.asInt } + added).distinct()
        if (ids.size > 100) return Reply.error(400, "A collection holds 3 to 100 products", "BAD_REQUEST")
        c.add("product_ids", JsonArray().apply { ids.forEach { add(it) } })
        c.addProperty("updated_at", state.now())
        return Reply.ok(JsonObject().apply { addProperty("is_featured", false) })
    }

    /** DELETE collection/{id}/product/{productId}: the product leaves the collection, which keeps at least 3. */
    private fun removeProduct(c: JsonObject, productId: String): MockResponse {
        val ids = c.getAsJsonArray("product_ids").map { it.asInt }
        if (productId.toIntOrNull() !in ids) return Reply.notFound("Product")
        if (ids.size <= 3) return Reply.error(400, "A collection holds 3 to 100 products", "BAD_REQUEST")
        c.add("product_ids", JsonArray().apply { ids.filter { it != productId.toInt() }.forEach { add(it) } })
        c.addProperty("updated_at", state.now())
        return Reply.ok(JsonObject().apply { addProperty("is_featured", false) })
    }

    private val seedReviews: List<JsonObject> by lazy { ShopData.catalogList("reviews") }

    /** The product's most liked review (seed or written), as the grid's "read more" reads it (ReviewModel, its writer under user). */
    private fun topReview(id: Int): JsonObject? = (seedReviews + state.reviews).filter { it.get("product_id")?.asInt == id }
        .maxByOrNull { it.get("total_likes")?.asInt ?: 0 }?.deepCopy()?.apply {
            val writer = str("user_id")?.let { state.users[it] }?.profile
            val user = writer?.let { w -> JsonObject().apply { for (k in listOf("_id", "user_name", "name", "image", "is_expert_reviewer")) w.get(k)?.let { add(k, it.deepCopy()) } } }
                ?: getAsJsonObject("user") ?: JsonObject()
            user.addProperty("id", user.str("_id"))
            if (!user.has("is_expert_reviewer")) user.addProperty("is_expert_reviewer", get("is_expert_reviewer")?.asBoolean ?: false)
            add("user", user)
        }

    /** A collection as the app's CollectionData reads it. */
    private fun view(c: JsonObject, viewer: UserRecord?): JsonObject {
        val wished = state.wishlistIds(viewer)
        val products = c.getAsJsonArray("product_ids").mapNotNull { data.product(it.asInt)?.let { p -> data.productView(p, wished).apply { topReview(it.asInt)?.let { r -> add("reviews", r) } } } }
        val owner = state.users[c.str("user_id")]?.profile
        return JsonObject().apply {
            addProperty("_id", c.str("_id"))
            addProperty("newsfeed_id", c.str("newsfeed_id"))
            addProperty("title", c.str("title"))
            addProperty("description", c.str("description"))
            c.get("cover")?.let { add("cover", it.deepCopy()) }
            addProperty("visibility_to", if (c.get("is_private").asBoolean) "private" else "soco")
            addProperty("is_featured", false)
            addProperty("is_deleted", false)
            addProperty("total_products", products.size)
            add("products", JsonArray().apply { products.forEach { add(it) } })
            add("user", JsonObject().apply {
                for (k in listOf("_id", "id", "user_name", "username", "name", "image")) owner?.get(k)?.let { add(k, it.deepCopy()) }
            })
            addProperty("total_likes", 0)
            addProperty("total_views", 0)
            addProperty("created_at", c.str("created_at"))
            addProperty("updated_at", c.str("updated_at"))
        }
    }
}
