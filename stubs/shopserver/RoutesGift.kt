package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/**
 * E-gift cards and guest checkout. E-gift cards are the catalogue's "egift_products"
 * (a short product plus its designs, each with the amounts it is sold in: one combination a
 * design and amount); the message templates are "egift_templates". A card goes into the bag as
 * its own row carrying the recipient's details. Guest checkout is open to the pre-order products
 * of "pre_order_products"; carts/guest opens a guest cart for a phone number ([ShopState.carts],
 * its guest details in [ShopState.cartExtras]). [answer] is null for other calls.
 */
class RoutesGift(private val state: ShopState) {

    private val data get() = state.data

    fun answer(call: ApiCall): MockResponse? {
        val s = call.segments
        return when {
            call.method == "GET" && s.size == 3 && s[0] == "v3" && s[1] == "products" ->
                gift(s[2])?.let { Reply.ok(giftView(it)) } ?: preOrder(s[2], call)?.let { Reply.ok(it) }
            call.method == "GET" && call.path == "v3/egift-templates" -> {
                val page = Query.run(templates, call, defaultSort = "position")
                Reply.list(page.items, page.total)
            }
            call.method == "POST" && call.path == "user/me/carts" && call.json?.get("egift")?.isJsonObject == true -> addGift(call)
            call.method == "POST" && call.path == "carts/guest" -> guestCart(call)
            else -> null
        }
    }

    private val gifts: List<JsonObject> by lazy { ShopData.catalogList("egift_products") }
    private val templates: List<JsonObject> by lazy { ShopData.catalogList("egift_templates") }
    private val preOrders: List<JsonObject> by lazy { ShopData.catalogList("pre_order_products") }

    private fun gift(key: String): JsonObject? = gifts.firstOrNull { it.get("id").asInt.toString() == key || it.str("slug") == key }

    /** The combinations of a card: one a design and amount, "<id>-<design>-<amount>". */
    private fun giftCombinations(g: JsonObject): List<JsonObject> {
        val base = data.productView(g).getAsJsonObject("default_combination")
        val id = g.get("id").asInt
        val stock = g.get("stock")?.asInt ?: 0
        return g.getAsJsonArray("designs").flatMapIndexed { d, e ->
            val design = e.asJsonObject
            design.getAsJsonArray("amounts").map { a ->
                val amount = a.asInt
                base.deepCopy().apply {
                    addProperty("_id", "$id-${d + 1}-$amount"); addProperty("id", "$id-${d + 1}-$amount")
                    addProperty("reference", "EGIFT-$id-${d + 1}-$amount")
                    addProperty("price", amount); addProperty("price_after_discount", amount)
                    addProperty("price_after_discount_format", ShopData.rupiah(amount)); addProperty("total_price", amount)
                    addProperty("deduction_type", ""); addProperty("deduction_percentage", 0.0); addProperty("deduction_amount", 0)
                    addProperty("stock", stock); addProperty("beauty_points_earned", 0)
                    addProperty("is_out_of_stock_sociolla", stock <= 0)
                    add("images", JsonArray().apply { add(JsonObject().apply {
                        addProperty("_id", "egift-$id-${d + 1}"); addProperty("url", design.str("image")); addProperty("is_cover", true)
                    }) })
                }
            }
        }
    }

    private fun giftView(g: JsonObject): JsonObject = data.productView(g).apply {
        val combinations = giftCombinations(g)
        addProperty("classification", "egift")
        add("combinations", JsonArray().apply { combinations.forEach { add(it) } })
        add("default_combination", combinations.first().deepCopy())
        addProperty("how_to_use", g.str("how_to_use"))
    }

    /** A pre-order product's detail: the product as the product page reads it (its reviews, the user's own), marked pre-order with its delivery date. */
    private fun preOrder(key: String, call: ApiCall): JsonObject? {
        val product = data.productBySlugOrId(key) ?: return null
        val rule = preOrders.firstOrNull { it.get("product_id").asInt == product.get("id").asInt } ?: return null
        val user = state.userForToken(call.token)
        return RoutesReviews(state).productView(product, user).apply {
            addProperty("is_pre_order", true)
            addProperty("delivery_date", rule.str("delivery_date"))
            for (c in listOf(getAsJsonObject("default_combination")) + getAsJsonArray("combinations").map { it.asJsonObject }) {
                c.addProperty("is_pre_order", true)
                c.addProperty("delivery_date", rule.str("delivery_date"))
                c.addProperty("available_for_guest", true)
            }
        }
    }

    /**
     * POST user/me/carts with an egift: the card (one of its design/amount combinations) goes into
     * the bag as its own row with the recipient's details; the recipient's name and email, the
     * sender's name, a message and a delivery date from today on are required.
     */
    private fun addGift(call: ApiCall): MockResponse {
        val user = state.userForToken(call.token) ?: return Reply.unauthorized()
        val body = call.json!!
        val p = body.getAsJsonObject("product") ?: return Reply.error(400, "product is required", "BAD_REQUEST")
        val g = p.str("id")?.let { gift(it) } ?: return Reply.notFound("E-gift card")
        val combination = giftCombinations(g).firstOrNull { it.str("_id") == p.str("combination_id") }
            ?: return Reply.notFound("Product combination")
        if ((combination.get("stock")?.asInt ?: 0) < 1) return Reply.error(400, "This product is out of stock", "OUT_OF_STOCK")
        val egift = body.getAsJsonObject("egift")
        for (field in listOf("recipient_name", "recipient_email", "sender_name", "message", "delivery_date")) {
            if (egift.str(field).isNullOrBlank()) return Reply.error(400, "$field is required", "BAD_REQUEST")
        }
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(egift.str("recipient_email")!!)) {
            return Reply.error(400, "recipient_email is not valid", "BAD_REQUEST")
        }
        if (egift.str("delivery_date")!! < state.now().take(10)) return Reply.error(400, "delivery_date has passed", "BAD_REQUEST")
        val row = JsonObject().apply {
            addProperty("product_id", g.get("id").asInt)
            addProperty("product_combination_id", combination.str("_id"))
            addProperty("quantity", 1)
            addProperty("unit_price", combination.get("price").asInt)
            addProperty("is_selected", true)
            addProperty("created_at", state.now())
            add("egift", egift.deepCopy().apply { remove("is_confirm"); addProperty("delivery_date", egift.str("delivery_date")!!.take(10) + "T00:00:00.000Z") })
        }
        state.carts.getOrPut(user.id) { ArrayList() }.add(row)
        return Reply.ok(JsonObject().apply { addProperty("cart_id", "cart-${user.id}") })
    }

    /** POST carts/guest {guest_phone_no}: opens a guest cart for a phone number of 9 to 14 digits. */
    private fun guestCart(call: ApiCall): MockResponse {
        val phone = call.param("guest_phone_no")?.trim() ?: ""
        if (!Regex("^\\+?[0-9]{9,14}$").matches(phone)) return Reply.error(400, "INVALID PHONE NUMBER", "INVALID_PHONE_NUMBER")
        val id = state.newId("g")
        state.carts[id] = ArrayList()
        state.cartExtras[id] = JsonObject().apply {
            addProperty("guest_phone_no", phone)
            addProperty("is_guest_checkout", true)
            addProperty("created_at", state.now())
        }
        return Reply.ok(JsonObject().apply { addProperty("id", id); addProperty("is_guest_checkout", true) })
    }
}
