package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse

/**
 * The shopping bag (jobs J20, J21): add to bag, the cart with its selected and unselected rows,
 * quantity steps, selection and bulk delete. A cart belongs to the signed-in user, or for a guest
 * to the user_token_id the app sends (header, body or the cart filter); its id is "cart-<owner>".
 * Items live in [ShopState.carts] as {product_id, product_combination_id, quantity, is_selected}.
 */
class RoutesBag(private val state: ShopState) {

    private val data get() = state.data

    /** The answer to a bag call, or null when [call] is not one of them. */
    fun answer(call: ApiCall): MockResponse? {
        val user = state.userForToken(call.token)
        return when ("${call.method} ${call.path}") {
            "GET user/me/carts" -> owner(call, user)?.let { Reply.ok(cartView(it)) } ?: Reply.unauthorized()
            "POST user/me/carts" -> change(call, owner(call, user) ?: return Reply.unauthorized())
            "POST user/me/carts/select-product" -> select(call, owner(call, user) ?: return Reply.unauthorized())
            "DELETE user/me/carts/products" -> deleteMany(call, owner(call, user) ?: return Reply.unauthorized())
            else -> null
        }
    }

    /** The signed-in user, else the guest's user_token_id (header, body, or the cart filter), else the cart id in the body. */
    private fun owner(call: ApiCall, user: UserRecord?): String? {
        if (user != null) return user.id
        call.headers["user_token_id"]?.takeIf { it.isNotBlank() }?.let { return it }
        call.json?.str("user_token_id")?.takeIf { it.isNotBlank() }?.let { return it }
        call.query["filter"]?.takeIf { it.isNotBlank() }?.let { f ->
            try { Query.parseFilter(f).str("user_token_id") } catch (e: Exception) { null }
        }?.takeIf { it.isNotBlank() }?.let { return it }
        return call.json?.str("id")?.takeIf { it.startsWith(CART) }?.removePrefix(CART)
    }

    private fun items(owner: String) = state.carts.getOrPut(owner) { ArrayList() }

    /**
     * POST user/me/carts: action "add" (add to bag, quantity from the body), "plus"/"minus" (one
     * step from the bag) or "delete". The stock bounds the quantity; minus below 1 is refused.
     */
    private fun change(call: ApiCall, owner: String): MockResponse {
        val body = call.json ?: return Reply.error(400, "A JSON body is required", "BAD_REQUEST")
        val p = body.getAsJsonObject("product") ?: return Reply.error(400, "product is required", "BAD_REQUEST")
        val product = p.str("id")?.toIntOrNull()?.let { data.product(it) } ?: return Reply.notFound("Product")
        val id = product.get("id").asInt
        val combination = p.str("combination_id")?.takeIf { it.isNotBlank() } ?: "$id-1"
        if (combination != "$id-1") return Reply.notFound("Product combination")
        val step = p.get("quantity")?.asInt ?: 1
        val stock = product.get("stock")?.asInt ?: 0
        val list = items(owner)
        val item = list.firstOrNull { it.str("product_combination_id") == combination }
        val now = item?.get("quantity")?.asInt ?: 0
        val wanted = when (body.str("action")?.lowercase()) {
            "add", "plus" -> now + step
            "minus" -> now - step
            "delete" -> 0
            else -> return Reply.error(400, "Unknown action", "BAD_REQUEST")
        }
        if (step < 1) return Reply.error(400, "quantity must be at least 1", "BAD_REQUEST")
        if (wanted > stock) {
            return Reply.error(400, if (stock == 0) "This product is out of stock" else "Sorry, only $stock left in stock", "OUT_OF_STOCK")
        }
        if (item == null && wanted < 1) return Reply.notFound("Cart product")
        if (wanted < 1 && body.str("action") == "minus") return Reply.error(400, "The quantity cannot go below 1", "BAD_REQUEST")
        when {
            wanted < 1 -> list.remove(item)
            item != null -> item.addProperty("quantity", wanted)
            else -> list.add(JsonObject().apply {
                addProperty("product_id", id)
                addProperty("product_combination_id", combination)
                addProperty("quantity", wanted)
                addProperty("is_selected", true)
                addProperty("created_at", state.now())
            })
        }
        return Reply.ok(cartView(owner))
    }

    /** POST user/me/carts/select-product: each listed row takes its is_selected. */
    private fun select(call: ApiCall, owner: String): MockResponse {
        val rows = call.json?.getAsJsonArray("products") ?: return Reply.error(400, "products is required", "BAD_REQUEST")
        val list = items(owner)
        for (r in rows) {
            val o = r.asJsonObject
            val item = list.firstOrNull { it.str("product_combination_id") == o.str("combination_id") } ?: continue
            item.addProperty("is_selected", o.get("is_selected")?.asBoolean ?: false)
        }
        return Reply.ok(JsonPrimitive("OK"))
    }

    /** DELETE user/me/carts/products: removes the listed rows. */
    private fun deleteMany(call: ApiCall, owner: String): MockResponse {
        val rows = call.json?.getAsJsonArray("products") ?: return Reply.error(400, "products is required", "BAD_REQUEST")
        val gone = rows.mapNotNull { it.asJsonObject.str("combination_id") }.toSet()
        val list = items(owner)
        val removed = list.filter { it.str("product_combination_id") in gone }
        list.removeAll(removed)
        return Reply.list(removed.map { it.deepCopy() })
    }

    /** The cart as the app's Cart model reads it: selected rows in products, the rest in unselected_products, totals over the selected. */
    private fun cartView(owner: String): JsonObject {
        val wished = state.wishlistIds(state.users[owner])
        val selected = JsonArray()
        val unselected = JsonArray()
        var total = 0
        var after = 0
        var points = 0
        for (item in items(owner)) {
            val product = data.product(item.get("product_id").asInt) ?: continue
            val view = data.productView(product, wished)
            val combination = view.getAsJsonObject("default_combination")
            val qty = item.get("quantity").asInt
            val isSelected = item.get("is_selected")?.asBoolean ?: true
            val row = JsonObject().apply {
                addProperty("id", product.get("id").asInt)
                addProperty("combination_id", item.str("product_combination_id"))
                addProperty("quantity", qty)
                addProperty("is_available", (product.get("stock")?.asInt ?: 0) >= qty)
                addProperty("is_selected", isSelected)
                addProperty("classification", view.str("classification"))
                addProperty("type", "")
                addProperty("is_applied_free_product", false)
                addProperty("is_pre_order", false)
                addProperty("url_sociolla", view.str("url_sociolla"))
                add("categories", view.get("categories")?.deepCopy() ?: JsonArray())
                add("detail", JsonObject().apply {
                    addProperty("id", product.get("id").asInt)
                    addProperty("_id", product.get("id").asInt)
                    addProperty("name", view.str("name"))
                    view.get("brand")?.let { add("brand", it.deepCopy()) }
                    add("combination", combination.deepCopy())
                    add("image", view.getAsJsonArray("images")[0].deepCopy())
                    add("images", view.getAsJsonArray("images").deepCopy())
                    add("review_stats", view.get("review_stats").deepCopy())
                    add("categories", view.get("categories")?.deepCopy() ?: JsonArray())
                })
            }
            if (isSelected) {
                selected.add(row)
                total += combination.get("price").asInt * qty
                after += combination.get("price_after_discount").asInt * qty
                points += combination.get("beauty_points_earned").asInt * qty
            } else {
                unselected.add(row)
            }
        }
        return JsonObject().apply {
            addProperty("_id", CART + owner)
            addProperty("cart_id", CART + owner)
            add("products", selected)
            add("unselected_products", unselected)
            add("free_products", JsonArray())
            add("extra_bag_rules", JsonArray())
            add("voucher_payment_rules", JsonArray())
            addProperty("total_amount", total)
            addProperty("total_discount_amount", total - after)
            addProperty("total_amount_after_discount", after)
            addProperty("total_price_after_shipping", after)
            addProperty("total_amount_after_extra", after)
            addProperty("total_extra_charge", 0)
            addProperty("point_applied", 0)
            addProperty("voucher_amount", 0)
            addProperty("beauty_points_earned", points)
            addProperty("is_beauty_xchange", false)
        }
    }

    private companion object {
        const val CART = "cart-"
    }
}
