package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse

/**
 * The shopping bag, vouchers, points and bank promotions on it, and the wishlist screen's bulk changes: add to bag, the cart with its selected and unselected rows,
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
            "POST v3/users/me/wishlists/bulk" -> if (user == null) Reply.unauthorized() else bulkWishlist(call, user)
            "POST v3/product-availability-alert" -> if (user == null) Reply.unauthorized() else stockAlert(call, user)
            // The bag's offers, from the catalogue's "extra_bags", "special_price_products" (a product's price from a bag
            // total up) and the current free-gift voucher (one with free_products: GLOWGIFT); extra bags and special prices are not seeded yet.
            "GET extrabags" -> Query.run(ShopData.catalogList("extra_bags"), call).let { Reply.list(it.items, it.total) }
            "GET special-price-products" -> {
                val total = call.query["filter"]?.let { f -> Query.parseFilter(f).get("final_amount")?.asInt } ?: 0
                Reply.list(ShopData.catalogList("special_price_products").filter { (it.get("min_amount")?.asInt ?: 0) <= total }.mapNotNull { sp ->
                    data.product(sp.get("product_id").asInt)?.let { data.productView(it, state.wishlistIds(user)) }?.apply {
                        getAsJsonObject("default_combination").addProperty("price_after_discount", sp.get("special_price").asInt)
                    }
                })
            }
            "GET free-gwp-products" -> Reply.ok(data.vouchers.firstOrNull {
                it.has("free_products") && (it.str("from_date") ?: "") <= state.now() && (it.str("to_date") ?: "9") >= state.now() })
            "POST carts/voucher" -> addVoucher(call, owner(call, user) ?: return Reply.unauthorized())
            "DELETE carts/voucher" -> (owner(call, user) ?: return Reply.unauthorized()).let { o ->
                state.cartExtras[o]?.remove("voucher_code"); Reply.ok(cartView(o))
            }
            "GET points/limit" -> user?.let { Reply.ok(JsonPrimitive(pointLimit(it))) } ?: Reply.unauthorized()
            "GET points" -> user?.let { redeemableSteps(call, it) } ?: Reply.unauthorized()
            "POST carts/points" -> user?.let { addPoints(call, it) } ?: Reply.unauthorized()
            "DELETE carts/points" -> user?.let { state.cartExtras[it.id]?.remove("points"); Reply.ok(cartView(it.id)) } ?: Reply.unauthorized()
            "POST payment-promotions" -> owner(call, user)?.let { o -> Reply.list(bankPromos().map { promoView(it, payable(o)) }) } ?: Reply.unauthorized()
            "POST carts/bank-promotion" -> addBankPromo(call, owner(call, user) ?: return Reply.unauthorized())
            "DELETE carts/bank-promotion" -> (owner(call, user) ?: return Reply.unauthorized()).let { o ->
                state.cartExtras[o]?.remove("bank_promotion"); Reply.ok(cartView(o))
            }
            else -> null
        }
    }

    /** The user's points balance (RoutesPoints keeps it in the profile) and what is left of today's redeem limit. */
    private fun balance(user: UserRecord) = user.profile.getAsJsonObject("points")?.get("count")?.asInt ?: 0

    private fun pointLimit(user: UserRecord): Int {
        val today = state.now().substring(0, 10)
        val spent = state.pointLedgers[user.id].orEmpty()
            .filter { it.get("points").asInt < 0 && it.str("created_at").orEmpty().startsWith(today) }.sumOf { -it.get("points").asInt }
        return maxOf(0, DAILY_POINTS - spent)
    }

    /** The most points a bag of [amount] takes: balance, today's limit, and one point per Rp 100 of the bag, in whole hundreds. */
    private fun redeemable(user: UserRecord, amount: Int) = minOf(balance(user), pointLimit(user), amount / POINT_VALUE) / 100 * 100

    /** GET points?filter={"total_amount":n}: the amounts the user can redeem on that bag, largest first. */
    private fun redeemableSteps(call: ApiCall, user: UserRecord): MockResponse {
        val amount = call.query["filter"]?.let { f -> try { Query.parseFilter(f).get("total_amount")?.asInt } catch (e: Exception) { null } } ?: 0
        val max = redeemable(user, amount)
        return Reply.list((max downTo 100 step 100).map { JsonPrimitive(it) })
    }

    /**
     * POST carts/points {points}: points in whole hundreds, from an account older than 30 days,
     * within the balance, today's limit and the bag; not together with a voucher.
     */
    private fun addPoints(call: ApiCall, user: UserRecord): MockResponse {
        val points = call.json?.get("points")?.takeIf { !it.isJsonNull }?.asInt ?: return Reply.error(400, "points is required", "BAD_REQUEST")
        if (points < 100 || points % 100 != 0) return Reply.error(400, "Points are redeemed in hundreds, at least 100", "BAD_REQUEST")
        val created = user.profile.str("created_at").orEmpty()
        if (created > ShopState.iso(java.util.Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000))) {
            return Reply.error(400, "Your account must be older than 30 days to redeem points", "ERR_ACCOUNT_AGE_NOT_ENOUGH")
        }
        if (state.cartExtras[user.id]?.str("voucher_code") != null) return Reply.error(400, "Points cannot be combined with a voucher", "POINTS_WITH_VOUCHER")
        val amount = cartView(user.id).get("total_amount").asInt
        if (amount == 0) return Reply.error(400, "Your bag is empty", "CART_EMPTY")
        if (points > redeemable(user, amount)) return Reply.error(400, "You can redeem at most ${redeemable(user, amount)} points on this bag today", "POINTS_LIMIT")
        state.cartExtras.getOrPut(user.id) { JsonObject() }.addProperty("points", points)
        return Reply.ok(JsonPrimitive("OK"))
    }

    /** The signed-in user, else a guest checkout's cart, else the visitor's user_token_id (header, body, or the cart filter), else the cart id in the body. */
    private fun owner(call: ApiCall, user: UserRecord?): String? {
        if (user != null) return user.id
        guestCart(call)?.let { return it }
        call.headers["user_token_id"]?.takeIf { it.isNotBlank() }?.let { return it }
        call.json?.str("user_token_id")?.takeIf { it.isNotBlank() }?.let { return it }
        call.query["filter"]?.takeIf { it.isNotBlank() }?.let { f ->
            try { Query.parseFilter(f).str("user_token_id") } catch (e: Exception) { null }
        }?.takeIf { it.isNotBlank() }?.let { return it }
        return call.json?.str("id")?.takeIf { it.startsWith(CART) }?.removePrefix(CART)
    }

    /**
     * A guest checkout's cart (opened by carts/guest): the guest_cart_id an add sends under the
     * GUEST-CHECKOUT header, which ties it to the device's user_token_id; else the guest cart tied to that id.
     */
    private fun guestCart(call: ApiCall): String? {
        val device = call.headers["user_token_id"]?.takeIf { it.isNotBlank() } ?: call.json?.str("user_token_id")
        val named = call.json?.str("guest_cart_id")
            ?.takeIf { call.headers["GUEST-CHECKOUT"] == "true" && state.cartExtras[it]?.has("guest_phone_no") == true }
        if (named != null) return named.also { device?.let { d -> state.cartExtras[named]!!.addProperty("user_token_id", d) } }
        return device?.let { d -> state.cartExtras.entries.firstOrNull { it.value.has("guest_phone_no") && it.value.str("user_token_id") == d }?.key }
    }

    private fun items(owner: String) = state.carts.getOrPut(owner) { ArrayList() }

    private val gifts: List<JsonObject> by lazy { ShopData.catalogList("egift_products") }
    private val checkout by lazy { RoutesCheckout(state) }

    /**
     * POST user/me/carts: action "add" (add to bag, quantity from the body), "plus"/"minus" (one
     * step from the bag) or "delete". The stock bounds the quantity; minus below 1 is refused.
     * Beauty Xchange items (beauty_xchange) and other products do not share a bag: an add of the other
     * kind answers CONFLICT_CART_TYPE, and once confirmed (is_confirm) it takes the other kind's rows out.
     * A gift picked from the bag (is_applied_free_product with its voucher) is a row of its own, free
     * when that voucher offers the product.
     */
    private fun change(call: ApiCall, owner: String): MockResponse {
        val body = call.json ?: return Reply.error(400, "A JSON body is required", "BAD_REQUEST")
        val p = body.getAsJsonObject("product") ?: return Reply.error(400, "product is required", "BAD_REQUEST")
        val product = p.str("id")?.toIntOrNull()?.let { data.product(it) } ?: return Reply.notFound("Product")
        val id = product.get("id").asInt
        val combination = p.str("combination_id")?.takeIf { it.isNotBlank() } ?: "$id-1"
        if (combination != "$id-1") return Reply.notFound("Product combination")
        // A pack comes with quantity 0 (its items carry their own quantities): that is one pack.
        val step = p.get("quantity")?.asInt?.takeUnless { it == 0 && p.get("pack")?.isJsonArray == true } ?: 1
        val stock = product.get("stock")?.asInt ?: 0
        val list = items(owner)
        val bx = body.get("beauty_xchange")?.asBoolean == true
        if (body.str("action")?.lowercase() == "add" && list.any { (it.str("buy_option") != null) != bx }) {
            if (body.get("is_confirm")?.asBoolean != true) {
                return Reply.error(400, "Beauty Xchange products and other products cannot be in the bag together", "CONFLICT_CART_TYPE")
            }
            list.removeAll { (it.str("buy_option") != null) != bx }
        }
        val free = p.get("is_applied_free_product")?.asBoolean == true
        if (free && data.vouchers.none { it.str("_id") == p.str("applied_free_products_voucher_id") && it.getAsJsonArray("free_products")?.any { f -> f.asInt == id } == true }) {
            return Reply.error(400, "This gift is not offered", "BAD_REQUEST")
        }
        val item = list.firstOrNull { it.str("product_combination_id") == combination && (it.get("is_applied_free_product")?.asBoolean == true) == free }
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
                // a Beauty Xchange item keeps its red carpet and how it is bought (points or money)
                if (bx) { addProperty("buy_option", p.str("buy_option")); addProperty("redcarpet_id", p.str("redcarpet_id")) }
                // a picked gift keeps the voucher that gives it
                if (free) { addProperty("is_applied_free_product", true); addProperty("applied_free_products_voucher_id", p.str("applied_free_products_voucher_id")) }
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

    /** POST v3/users/me/wishlists/bulk {products: [{product_id, product_combination_id}], action}: the wishlist screen's bulk add or remove, and the bag's move to the wishlist (no action: add). */
    private fun bulkWishlist(call: ApiCall, user: UserRecord): MockResponse {
        val rows = call.json?.getAsJsonArray("products")?.map { it.asJsonObject } ?: return Reply.error(400, "products is required", "BAD_REQUEST")
        val add = when (call.json?.str("action")?.lowercase()) {
            "add", null -> true
            "remove" -> false
            else -> return Reply.error(400, "Unknown action", "BAD_REQUEST")
        }
        val list = state.wishlists.getOrPut(user.id) { ArrayList() }
        for (r in rows) {
            val id = r.str("product_id")?.toIntOrNull()?.takeIf { data.product(it) != null } ?: return Reply.notFound("Product")
            val combination = r.str("product_combination_id")?.takeIf { it.isNotBlank() } ?: "$id-1"
            val existing = list.firstOrNull { it.str("product_combination_id") == combination }
            if (!add) existing?.let { list.remove(it) }
            else if (existing == null) list.add(JsonObject().apply {
                addProperty("product_id", id.toString())
                addProperty("product_combination_id", combination)
                addProperty("created_at", state.now())
            })
        }
        return Reply.ok(JsonObject().apply { addProperty("is_wishlisted", add) })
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

    /** What the applied voucher takes off [amount] (amount or percentage, up to its cap); 0 for a shipping voucher (see RoutesCheckout.shippingOff). */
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

    /** The partner banks' current promotions (their banners, whose more_info holds the terms). */
    private fun bankPromos() = data.banners.filter {
        it.str("location") == "partner_bank_promotion" && data.isCurrent(it, state.now()) && it.getAsJsonObject("more_info")?.has("discount_type") == true
    }

    /** What the bag costs after its voucher and points, before a bank promotion. */
    private fun payable(owner: String) = cartView(owner, withBank = false).get("total_amount_after_discount").asInt

    private fun minOrder(promo: JsonObject) = promo.getAsJsonObject("more_info").str("minimum_purchase")?.toIntOrNull() ?: 0

    /** What [promo] takes off [amount]: nothing below its minimum purchase, else its percentage or amount, up to its cap. */
    private fun bankOff(promo: JsonObject, amount: Int): Int {
        val terms = promo.getAsJsonObject("more_info")
        if (amount < minOrder(promo)) return 0
        val value = terms.get("discount_value")?.asInt ?: 0
        val off = if (terms.str("discount_type") == "percentage") amount * value / 100 else value
        return minOf(off, terms.get("max_discount")?.asInt ?: Int.MAX_VALUE, amount)
    }

    /** A bank promotion as the app's CreditCardPromo reads it, for a bag that costs [amount]; below the minimum it says what is missing. */
    private fun promoView(promo: JsonObject, amount: Int): JsonObject {
        val terms = promo.getAsJsonObject("more_info")
        val missing = maxOf(0, minOrder(promo) - amount)
        return JsonObject().apply {
            addProperty("id_bank_promotion", promo.str("_id"))
            addProperty("id_voucher", terms.str("voucher_code"))
            addProperty("promo_name", promo.str("title"))
            addProperty("bank_name", terms.str("bank_name"))
            addProperty("logo", promo.str("image"))
            addProperty("discount_type", terms.str("discount_type"))
            addProperty("discount_value", terms.get("discount_value")?.asInt)
            addProperty("min_order", minOrder(promo))
            addProperty("is_free_shipping", false)
            addProperty("is_eligible", missing == 0)
            addProperty("additional_total_order", missing)
            if (missing > 0) addProperty("reason", "Add ${ShopData.rupiah(missing)} more to use this promo")
            addProperty("total_paid_after_disc", amount - bankOff(promo, amount))
            addProperty("tnc", promo.str("url"))
            addProperty("start_date", promo.str("start_date"))
            addProperty("end_date", promo.str("end_date"))
        }
    }

    /** POST carts/bank-promotion {id_bank_promotion, voucher_id}: a current promotion goes on a bag that reaches its minimum purchase. */
    private fun addBankPromo(call: ApiCall, owner: String): MockResponse {
        val id = call.json?.str("id_bank_promotion") ?: return Reply.error(400, "id_bank_promotion is required", "BAD_REQUEST")
        val promo = bankPromos().firstOrNull { it.str("_id") == id && call.json?.str("voucher_id").let { v -> v == null || v == it.getAsJsonObject("more_info").str("voucher_code") } }
            ?: return Reply.error(400, "The promo is not valid", "BANK_PROMO_NOT_FOUND")
        if (items(owner).none { it.get("is_selected")?.asBoolean != false }) return Reply.error(400, "Your bag is empty", "CART_EMPTY")
        if (payable(owner) < minOrder(promo)) return Reply.error(400, "Your bag has not reached the minimum purchase for this promo", "BANK_PROMO_MIN_ORDER")
        state.cartExtras.getOrPut(owner) { JsonObject() }.addProperty("bank_promotion", id)
        return Reply.ok(cartView(owner))
    }

    /**
     * The cart as the app's Cart model reads it: selected rows in products, the rest in unselected_products, totals over the selected.
     * A Beauty Xchange row carries its red carpet's prices (value_point, value_amount): bought with points it adds to
     * total_point and costs no money, bought for money it costs value_amount; a picked gift costs nothing.
     */
    private fun cartView(owner: String, withBank: Boolean = true): JsonObject {
        val wished = state.wishlistIds(state.users[owner])
        val selected = JsonArray()
        val unselected = JsonArray()
        var after = 0
        var points = 0
        var totalPoint = 0
        for (item in items(owner)) {
            val product = data.product(item.get("product_id").asInt) ?: gifts.firstOrNull { it.get("id").asInt == item.get("product_id").asInt } ?: continue
            val view = data.productView(product, wished) // at a running flash sale's price
            val combination = view.getAsJsonObject("default_combination")
            // an e-gift card's row (RoutesGift) is sold at the amount the user picked
            item.get("unit_price")?.asInt?.let { amount -> for (k in listOf("price", "price_after_discount", "total_price")) combination.addProperty(k, amount) }
            val carpet = item.str("redcarpet_id")?.let { c -> ShopData.catalogList("red_carpets").firstOrNull { it.str("_id") == c } }
                ?.getAsJsonArray("products")?.map { it.asJsonObject }?.firstOrNull { it.get("id").asInt == product.get("id").asInt }
            carpet?.let { for (k in listOf("value_point", "value_amount")) combination.addProperty(k, it.get(k).asInt) }
            val free = item.get("is_applied_free_product")?.asBoolean ?: false
            val qty = item.get("quantity").asInt
            val isSelected = item.get("is_selected")?.asBoolean ?: true
            val row = JsonObject().apply {
                addProperty("id", product.get("id").asInt)
                addProperty("combination_id", item.str("product_combination_id"))
                addProperty("quantity", qty)
                addProperty("is_available", (product.get("stock")?.asInt ?: 0) >= qty)
                addProperty("is_selected", isSelected)
                item.str("buy_option")?.let { addProperty("buy_option", it); addProperty("redcarpet_id", item.str("redcarpet_id")) }
                addProperty("classification", if (item.has("egift")) "egift" else view.str("classification"))
                item.get("egift")?.let { add("egift_info", it.deepCopy()) }
                addProperty("type", "")
                addProperty("is_applied_free_product", free)
                addProperty("is_pre_order", false)
                addProperty("is_dangerous", product.get("is_dangerous")?.asBoolean ?: false)
                addProperty("url_sociolla", view.str("url_sociolla"))
                add("categories", view.get("categories")?.deepCopy() ?: JsonArray())
                // a bundle's items (its pack_ids, each once with its count), as the bundle sheet lists them (CartPackProduct); none for a plain product
                add("mask_detail", JsonArray())
                (product.getAsJsonArray("pack_ids")?.map { it.asInt } ?: emptyList()).groupingBy { it }.eachCount().let { pack -> add("pack_detail", JsonArray().apply {
                    for ((pid, count) in pack) data.product(pid)?.let { data.productView(it, wished) }?.let { v -> add(JsonObject().apply {
                        addProperty("_id", "$pid-1"); addProperty("combination_id", "$pid-1"); addProperty("product_id", pid); addProperty("quantity", count)
                        add("detail", JsonObject().apply { addProperty("id", pid); addProperty("name", v.str("name")); v.get("brand")?.let { add("brand", it.deepCopy()) }
                            add("combination", v.get("default_combination").deepCopy()); add("image", v.getAsJsonArray("images")[0].deepCopy()) })
                    }) }
                }) }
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
                when {
                    free -> {}
                    item.str("buy_option") == "point" -> totalPoint += (carpet?.get("value_point")?.asInt ?: 0) * qty
                    item.str("buy_option") == "amount" -> after += (carpet?.get("value_amount")?.asInt ?: 0) * qty
                    else -> {
                        after += combination.get("price_after_discount").asInt * qty
                        points += combination.get("beauty_points_earned").asInt * qty
                    }
                }
            } else {
                unselected.add(row)
            }
        }
        // total_amount is what the selected products sell for; the discount fields appear only
        // when a voucher or points are applied (the bag shows its remove control for them).
        val voucher = state.cartExtras[owner]?.str("voucher_code")?.let { c -> data.vouchers.firstOrNull { it.str("code") == c } }
        val pointsApplied = state.cartExtras[owner]?.get("points")?.asInt
        val off = minOf(after, (voucher?.let { voucherAmount(it, after) } ?: 0) + (pointsApplied ?: 0) * POINT_VALUE)
        val bank = state.cartExtras[owner]?.str("bank_promotion")?.takeIf { withBank }?.let { id -> bankPromos().firstOrNull { it.str("_id") == id } }
        val bankOff = bank?.let { bankOff(it, after - off) } ?: 0
        // the saved address the bag was sent to, else the owner's default one (kept in the profile, see RoutesCheckout), when there is one
        val chosen = state.cartExtras[owner]?.str("address_id")
        val address = state.users[owner]?.profile?.getAsJsonArray("address")?.map { it.asJsonObject }?.let { all -> all.firstOrNull { it.str("_id") == chosen }
            ?: all.firstOrNull { it.get("is_default")?.asBoolean == true } }
        // with the delivery fee: of the delivery chosen for the bag (RoutesCheckout), else of the regular one to its address
        val fee = state.cartExtras[owner]?.getAsJsonObject("shipping")?.get("cost")?.asInt ?: address?.let { checkout.fee(it) } ?: 0
        // a shipping voucher takes its discount off that fee, not off the products
        val shipOff = checkout.shippingOff(owner, fee)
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
                addProperty("total_discount_amount", off + shipOff)
                addProperty("applied_voucher_free_shipping", voucher.str("discount_type") == "shipping")
                if (voucher.str("discount_type") == "shipping") addProperty("max_shipping_discount", checkout.shippingOff(owner, Int.MAX_VALUE))
            }
            if (pointsApplied != null) {
                addProperty("point_applied", pointsApplied)
                addProperty("total_discount_amount", off + shipOff)
            }
            if (bankOff > 0) {
                addProperty("total_discount_amount", off + shipOff + bankOff)
                add("bank_promotion_voucher_applied", JsonObject().apply {
                    addProperty("amount", bankOff)
                    addProperty("bank_name", bank!!.getAsJsonObject("more_info").str("bank_name"))
                    addProperty("bank_promotion_id", bank.str("_id"))
                    addProperty("bank_promo_name", bank.str("title"))
                    addProperty("bank_type", "credit_card")
                    addProperty("id", bank.getAsJsonObject("more_info").str("voucher_code"))
                })
            }
            addProperty("total_amount_after_discount", after - off - bankOff)
            addProperty("total_price_after_shipping", after - off - bankOff + fee - shipOff)
            addProperty("total_amount_after_extra", after - off - bankOff)
            addProperty("total_extra_charge", 0)
            addProperty("voucher_amount", off + shipOff)
            addProperty("beauty_points_earned", points)
            addProperty("is_beauty_xchange", items(owner).any { it.str("buy_option") != null })
            addProperty("total_point", totalPoint)
            addProperty("convenience_fee", 0)
            address?.let { add("address", it.deepCopy()) }
        }
    }

    private companion object {
        const val CART = "cart-"
        /** Points a user may redeem a day; one point takes Rp 100 off. */
        const val DAILY_POINTS = 1000
        const val POINT_VALUE = 100
    }
}
