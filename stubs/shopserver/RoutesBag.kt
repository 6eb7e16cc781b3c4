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
            "POST v3/product-availability-alert" -> if (user == null) Reply.unauthorized() else stockAlert(call, user)
            "POST carts/voucher" -> addVoucher(call, owner(call, user) ?: return Reply.unauthorized())
            "DELETE carts/voucher" -> (owner(call, user) ?: return Reply.unauthorized()).let { o ->
                state.cartExtras[o]?.remove("voucher_code"); Reply.ok(cartView(o))
            }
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

    /**
     * POST v3/product-availability-alert: the user asks to be told when a sold-out combination is
     * back; an email is needed, a product still in stock is refused, and asking twice keeps one alert.
     */
    private fun stockAlert(call: ApiCall, user: UserRecord): MockResponse {
        val body = call.json ?: return Reply.error(400, "A JSON body is required", "BAD_REQUEST")
        val email = body.str("email")?.takeIf { it.isNotBlank() } ?: return Reply.error(400, "email is required", "BAD_REQUEST")
        val product = body.get("product_id")?.takeIf { !it.isJsonNull }?.asInt?.let { data.product(it) } ?: return Reply.notFound("Product")
        val id = product.get("id").asInt
        val combination = body.str("combination_id")?.takeIf { it.isNotBlank() } ?: "$id-1"
        if (combination != "$id-1") return Reply.notFound("Product combination")
        if ((product.get("stock")?.asInt ?: 0) > 0) return Reply.error(400, "This product is in stock", "IN_STOCK")
        val alert = state.stockAlerts.firstOrNull { it.str("user_id") == user.id && it.str("combination_id") == combination }
            ?: JsonObject().apply {
                addProperty("user_id", user.id)
                addProperty("product_id", id)
                addProperty("combination_id", combination)
                addProperty("created_at", state.now())
                state.stockAlerts.add(this)
            }
        alert.addProperty("email", email)
        return Reply.ok(alert.deepCopy())
    }

    /**
     * POST carts/voucher {voucher_code}: a current voucher with quota left goes on a bag with
     * selected products; a first-purchase voucher only for a user with no orders yet.
     */
    private fun addVoucher(call: ApiCall, owner: String): MockResponse {
        val code = call.json?.str("voucher_code")?.trim()?.takeIf { it.isNotEmpty() }
            ?: return Reply.error(400, "voucher_code is required", "BAD_REQUEST")
        val voucher = data.vouchers.firstOrNull { it.str("code").equals(code, true) && it.get("status")?.asBoolean != false && it.get("disabled")?.asBoolean != true }
            ?: return Reply.error(400, "The voucher code is not valid", "VOUCHER_NOT_FOUND")
        val now = state.now()
        if ((voucher.str("from_date") ?: "") > now || (voucher.str("to_date") ?: "9") < now) return Reply.error(400, "This voucher has expired", "VOUCHER_EXPIRED")
        if ((voucher.get("available_quota")?.asInt ?: 1) <= 0) return Reply.error(400, "This voucher has run out", "VOUCHER_QUOTA")
        if (items(owner).none { it.get("is_selected")?.asBoolean != false }) return Reply.error(400, "Your bag is empty", "CART_EMPTY")
        if (voucher.str("is_first_purchase_app") == "1" && state.orders.values.any { it.str("user_id") == owner }) {
            return Reply.error(400, "This voucher is for your first purchase only", "VOUCHER_FIRST_PURCHASE")
        }
        state.cartExtras.getOrPut(owner) { JsonObject() }.addProperty("voucher_code", voucher.str("code"))
        return Reply.ok(cartView(owner))
    }

    /** What the applied voucher takes off [amount] (amount or percentage, up to its cap); 0 for a shipping voucher. */
    private fun voucherAmount(voucher: JsonObject, amount: Int): Int {
        val info = voucher.getAsJsonObject("discount_info") ?: return 0
        val cap = voucher.str("max_deduction_amount")?.toIntOrNull() ?: Int.MAX_VALUE
        val off = when (voucher.str("discount_type")) {
            "amount" -> info.get("deduction_amount")?.asInt ?: 0
            "percentage" -> amount * (info.get("deduction_percentage")?.asInt ?: 0) / 100
            else -> 0
        }
        return minOf(off, cap, amount)
    }

    /** The cart as the app's Cart model reads it: selected rows in products, the rest in unselected_products, totals over the selected. */
    private fun cartView(owner: String): JsonObject {
        val wished = state.wishlistIds(state.users[owner])
        val selected = JsonArray()
        val unselected = JsonArray()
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
                addProperty("is_dangerous", product.get("is_dangerous")?.asBoolean ?: false)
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
                after += combination.get("price_after_discount").asInt * qty
                points += combination.get("beauty_points_earned").asInt * qty
            } else {
                unselected.add(row)
            }
        }
        // total_amount is what the selected products sell for; the discount fields appear only
        // when a voucher is applied (the bag shows its remove control for them).
        val voucher = state.cartExtras[owner]?.str("voucher_code")?.let { c -> data.vouchers.firstOrNull { it.str("code") == c } }
        val off = voucher?.let { voucherAmount(it, after) } ?: 0
        return JsonObject().apply {
            addProperty("_id", CART + owner)
            addProperty("cart_id", CART + owner)
            add("products", selected)
            add("unselected_products", unselected)
            add("free_products", JsonArray())
            add("extra_bag_rules", JsonArray())
            add("voucher_payment_rules", JsonArray())
            addProperty("total_amount", after)
            if (voucher != null) {
                addProperty("voucher_code", voucher.str("code"))
                addProperty("voucher_id", voucher.str("code"))
                addProperty("total_discount_amount", off)
                addProperty("applied_voucher_free_shipping", voucher.str("discount_type") == "shipping")
            }
            addProperty("total_amount_after_discount", after - off)
            addProperty("total_price_after_shipping", after - off)
            addProperty("total_amount_after_extra", after - off)
            addProperty("total_extra_charge", 0)
            addProperty("voucher_amount", off)
            addProperty("beauty_points_earned", points)
            addProperty("is_beauty_xchange", false)
            // the owner's default saved address (kept in the profile, see RoutesCheckout), when there is one
            state.users[owner]?.profile?.getAsJsonArray("address")?.map { it.asJsonObject }
                ?.firstOrNull { it.get("is_default")?.asBoolean == true }?.let { add("address", it.deepCopy()) }
        }
    }

    private companion object {
        const val CART = "cart-"
    }
}
