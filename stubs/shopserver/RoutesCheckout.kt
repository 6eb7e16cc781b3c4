package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/**
 * Orders, re-order, tracking, cancelling and package received, placing an order from the bag,
 * the bank-transfer confirmation, saved addresses and their regions, the bag's delivery address
 * (address_id in [ShopState.cartExtras]) and the offline
 * stores, store pick-up of a bag (a guest checkout's bag too), the payment methods and the saved cards. An order lives in [ShopState.orders] as
 * {_id, reference_code, user_id (a guest checkout's: its cart id), cart_id, status, created_at, payment {code, name}, items [{product_id,
 * product_combination_id, quantity, unit_price}], pickup_store_id, history [{status, at}], shipping {shipping_type,
 * address_id or pickup_store_id, cost}, bank_account {account_number, name, bank_name}, bank_id (the shop's account a bank transfer
 * pays to), card {saved_token_id, masked_card} (the saved card a card payment charges)}; the answer
 * shapes it as the app's BankTransferResponse. Payment is the billing service's: a new order waits
 * for payment until [ShopServer.markOrderPaid].
 */
class RoutesCheckout(private val state: ShopState) {

    private val data get() = state.data
    private val bag = RoutesBag(state)
    private val points = RoutesPoints(state)

    /** The shop's bank accounts (catalog.json "bank_accounts"), one per bank-transfer method, which a bank transfer pays to. */
    private val banks: List<JsonObject> by lazy { ShopData.catalogList("bank_accounts") }

    /** The answer to a checkout or order call, or null when [call] is not one of them. */
    fun answer(call: ApiCall): MockResponse? {
        val s = call.segments
        val key = "${call.method} ${call.path}"
        val storeCall = key == "GET stores/me" || (call.method == "GET" && s.size == 2 && s[0] == "stores" && s[1] != "me")
        if (storeCall) return stores(call)
        if (key == "GET vouchers/stores") return storeVouchers(call)
        if (key == "POST payments/callback") {
            // The payment gateway's word on an order (id_order), as the waiting screens poll it (PaymentResponse's payment_status):
            // pending until it is paid, failed once cancelled; with an Indomaret order's payment code
            val order = state.orders[call.json?.str("id_order") ?: ""] ?: return Reply.notFound("Order")
            return Reply.ok(JsonObject().apply {
                addProperty("id_order", order.str("_id")); addProperty("reference_code", order.str("reference_code")); addProperty("redirect_url", "")
                addProperty("payment_status", when (order.str("status")) { "awaiting_payment" -> "pending"; "cancelled" -> "failed"; else -> "success" })
                view(order).get("payment_code")?.let { add("payment_code", it) }
            })
        }
        if (key == "GET orders/configuration") {
            // The order filter's choices: the kinds of order and where it was placed (online, and the stores when the filter asks for their info).
            val stores = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it).get("is_display_store_info")?.asBoolean } == true
            return Reply.ok(JsonObject().apply {
                add("order_type", JsonArray().apply { for ((value, name) in listOf("regular" to "Regular", "egift" to "E-Gift")) add(JsonObject().apply { addProperty("value", value); addProperty("name", name) }) })
                add("order_at", JsonArray().apply {
                    add(JsonObject().apply { addProperty("_id", "online"); addProperty("name", "Online") })
                    if (stores) data.stores.filter { it.get("is_active")?.asBoolean != false }.forEach { st -> add(JsonObject().apply { addProperty("_id", st.str("_id")); addProperty("name", st.str("name")) }) }
                })
            })
        }
        if (call.method == "GET" && s.size == 1 && s[0] in PARENT) return regions(call)
        if (key == "GET users/me/addresses" || key == "POST addresses/new" || (s.size == 2 && s[0] == "addresses") ||
            (s.size == 3 && s[0] == "address" && s[2] == "default")) {
            return addresses(call, state.userForToken(call.token) ?: return Reply.unauthorized())
        }
        if (key == "GET payment-methods") return paymentMethods(call)
        if (key == "GET midtrans-tokens" || key == "POST midtrans-token" || (call.method == "DELETE" && s.size == 2 && s[0] == "midtrans-token")) {
            val cards = state.savedCards.getOrPut((state.userForToken(call.token) ?: return Reply.unauthorized()).id) { ArrayList() }
            if (call.method == "GET") return Reply.list(cards)
            if (call.method == "POST") return saveCard(call, cards)
            val card = cards.firstOrNull { it.str("_id") == s[1] } ?: return Reply.notFound("Card")
            cards.remove(card)
            return Reply.ok(JsonObject().apply { addProperty("n", 1); addProperty("ok", 1); addProperty("deletedCount", 1) })
        }
        if (key == "POST user/me/shippings" && guest(call, call.json?.str("cart_id")) != null) return chooseShipping(call, null)
        if (key == "POST user/me/shippings" || key == "POST payments/bank_transfer") {
            val user = state.userForToken(call.token) ?: return Reply.unauthorized()
            return if (s[0] == "payments") savedBankAccount(call, user) else chooseShipping(call, user)
        }
        if (key == "GET shipping/methods") return Reply.ok(JsonObject().apply { addProperty("Delivery", true); addProperty("In-store Pickup", state.storePickup) })
        if (key == "GET user/me/carts/stores") return pickupStores(call)
        if (key == "POST users/me/orders") guest(call, call.json?.str("cart_id"))?.let { return place(call, it) }
        if (key == "GET user/me/shippings") return shippingFees(call, state.userForToken(call.token) ?: return Reply.unauthorized())
        if (call.method == "PUT" && s.size == 4 && s[0] == "carts" && s[2] == "address") return cartAddress(call, state.userForToken(call.token) ?: return Reply.unauthorized())
        val orderCall = key in setOf("GET user/me/orders", "GET user/me/orders/self-pick-up", "GET user/me/orders/count",
            "POST carts/reorder", "GET cancellation-reasons", "POST users/me/orders") ||
            (s.size == 3 && s[0] == "order" && s[2] in setOf("track", "cancelled")) || (s.size == 2 && s[0] == "payment-confirms") ||
            (call.method == "PUT" && s.size == 4 && s[0] == "order" && s[2] == "status")
        if (!orderCall) return null
        val user = state.userForToken(call.token) ?: return Reply.unauthorized()
        return when {
            key == "GET user/me/orders" -> list(call, mine(user))
            key == "GET user/me/orders/self-pick-up" -> list(call, mine(user).filter { it.str("pickup_store_id") != null })
            key == "GET user/me/orders/count" -> Reply.json(200, JsonObject().apply {
                addProperty("data", mine(user).map { view(it) }.let { Query.run(it, searchable(call, it)).total })
                addProperty("success", true)
            })
            key == "POST carts/reorder" -> reorder(call, user)
            key == "GET cancellation-reasons" -> Reply.list(REASONS.mapIndexed { i, r ->
                JsonObject().apply { addProperty("_id", "cr-${i + 1}"); addProperty("cancellation_reason", r) }
            })
            key == "POST users/me/orders" -> place(call, user.id)
            else -> {
                val order = mine(user).firstOrNull { it.str("_id") == s[1] } ?: return Reply.notFound("Order")
                if (s[0] == "payment-confirms") confirm(call, order) else if (s[2] == "track") track(order)
                else if (s[2] == "status") received(s[3], order, user) else cancel(call, order)
            }
        }
    }

    private fun mine(user: UserRecord) = state.orders.values.filter { it.str("user_id") == user.id }

    private fun list(call: ApiCall, orders: List<JsonObject>): MockResponse {
        val views = orders.map { view(it) }
        val page = Query.run(views, searchable(call, views), defaultSort = "-created_at")
        return Reply.list(page.items, page.total)
    }

    /** The call with the alternatives of its "\$or" filter cut to those naming a field the orders have (the search asks for several). */
    private fun searchable(call: ApiCall, views: List<JsonObject>): ApiCall {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: return call
        val any = filter.getAsJsonArray("\$or") ?: return call
        filter.add("\$or", JsonArray().apply {
            any.filter { c -> c.asJsonObject.keySet().all { k -> views.any { v -> Query.values(v, k).isNotEmpty() } } }.forEach { add(it) }
        })
        return ApiCall(call.method, call.host, call.segments, call.query + ("filter" to filter.toString()), call.headers, call.body, null)
    }

    /**
     * Places an order for [owner] (a user, or a guest checkout's cart): the selected rows of the bag,
     * priced from the catalogue, paid by the body's payment method, picked up at the chosen store if any; the rows leave the bag.
     */
    private fun place(call: ApiCall, owner: String): MockResponse {
        val body = call.json ?: JsonObject()
        val cart = state.carts[owner].orEmpty().filter { it.get("is_selected")?.asBoolean != false }
        if (cart.isEmpty()) return Reply.error(400, "Your bag is empty", "CART_EMPTY")
        val payment = body.get("payment_method")?.let { if (it.isJsonObject) it.asJsonObject.str("code") else it.asString }
            ?: body.str("payment_code") ?: return Reply.error(400, "payment_method is required", "BAD_REQUEST")
        val chosen = state.cartExtras[owner]?.getAsJsonObject("shipping")
        val storeId = call.headers["pickup_store_id"]?.takeIf { it.isNotBlank() } ?: chosen?.str("pickup_store_id")
        if (storeId != null && data.stores.none { it.str("_id") == storeId && it.get("is_active")?.asBoolean == true })
            return Reply.notFound("Store")
        // a saved card is charged by its token, which must be one the gateway keeps for the buyer
        val card = body.str("save_token_id")?.let { token -> state.savedCards[owner].orEmpty().firstOrNull { it.str("saved_token_id") == token }
            ?: return Reply.error(400, "The saved card was not found", "CARD_NOT_FOUND") }
        val order = newOrder(state, owner, cart.map { it.get("product_id").asInt to it.get("quantity").asInt }, payment, storeId)
        card?.let { order.add("card", JsonObject().apply { addProperty("saved_token_id", it.str("saved_token_id")); addProperty("masked_card", it.str("masked_card")) }) }
        if (chosen != null) order.add("shipping", chosen.deepCopy())
        (body.get("sociolla") as? JsonObject)?.str("bank_id")?.let { order.addProperty("bank_id", it) }
        // the voucher on the bag is used by the order (My vouchers lists it under used)
        state.cartExtras[owner]?.str("voucher_code")?.let { order.addProperty("voucher_code", it) }
        body.str("account_number")?.let { number ->
            order.add("bank_account", JsonObject().apply {
                addProperty("_id", "ba-" + owner + "-" + number); addProperty("account_number", number)
                addProperty("name", body.str("account_name")); addProperty("bank_name", body.str("bank_name") ?: body.str("payment_type"))
            })
        }
        state.carts[owner]?.removeAll(cart)
        state.cartExtras[owner]?.remove("shipping")
        return Reply.ok(view(order))
    }

    /**
     * GET payment-methods: the methods the shop takes, grouped as the app lists them; the filter's
     * code conditions leave some out (the app drops pay-at-cashier, and cash on delivery for a
     * pick-up or express bag in Vietnam).
     */
    private fun paymentMethods(call: ApiCall): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
        for (k in listOf("new_format", "available_for", "cart_id")) filter.remove(k)
        val rows = Query.filter(METHODS.map { (group, code, name) ->
            JsonObject().apply {
                addProperty("_id", "pm-$code"); addProperty("code", if (group == "bank_transfer") "bank_transfer" else code)
                addProperty("name", name); addProperty("group", group); addProperty("is_active", true); addProperty("is_eligible", true)
                addProperty("logo", "https://img.shopapp.example/pay/$code.png")
                if (group == "bank_transfer") add("bank_transfer_list", JsonObject().apply {
                    val account = banks.first { it.str("code") == code }
                    addProperty("_id", account.str("_id")); addProperty("account_name", account.str("account_name")); addProperty("account_branch", account.str("account_branch"))
                    addProperty("account_number", account.str("account_number")); addProperty("is_active", true)
                    add("bank", JsonObject().apply { addProperty("name", account.str("bank_name")) })
                })
            }
        }, filter)
        return Reply.ok(JsonObject().apply {
            for (group in listOf("recommendation_payment_method", "e_wallet", "credit_debit_card", "virtual_account", "bank_transfer", "others")) {
                add(group, JsonArray().apply { rows.filter { it.str("group") == group }.forEach { add(it) } })
            }
        })
    }

    /**
     * POST user/me/shippings {address_id, shipping_type, cart_id, pick_up_store}: the delivery the user
     * chose for the bag (one of the user's saved addresses and its fee), or the store of a pick-up
     * (while the shop offers it; a guest checkout's bag, [user] null, is always picked up), kept with the bag until the order is placed.
     */
    private fun chooseShipping(call: ApiCall, user: UserRecord?): MockResponse {
        val body = call.json ?: return Reply.error(400, "A JSON body is required", "BAD_REQUEST")
        val type = body.str("shipping_type") ?: "regular"
        if (type == "self_pick_up" || user == null) {
            if (!state.storePickup || type != "self_pick_up") return Reply.error(400, "Store pick-up is not available", "BAD_REQUEST")
            val id = body.getAsJsonObject("pick_up_store")?.let { it.str("id") ?: it.str("_id") }
            val store = data.stores.firstOrNull { it.str("_id") == id && it.get("is_active")?.asBoolean == true } ?: return Reply.notFound("Store")
            state.cartExtras.getOrPut(user?.id ?: guest(call, body.str("cart_id"))!!) { JsonObject() }.add("shipping", JsonObject().apply {
                addProperty("shipping_type", type); addProperty("pickup_store_id", store.str("_id")); addProperty("cost", 0)
            })
            return Reply.ok(JsonObject().apply { addProperty("success", true) })
        }
        val address = user.profile.getAsJsonArray("address")?.map { it.asJsonObject }?.firstOrNull { it.str("_id") == body.str("address_id") }
            ?: return Reply.error(400, "Please choose a shipping address", "BAD_REQUEST")
        state.cartExtras.getOrPut(user.id) { JsonObject() }.add("shipping", JsonObject().apply {
            addProperty("shipping_type", type); addProperty("address_id", address.str("_id"))
            addProperty("cost", fee(address))
        })
        return Reply.ok(JsonObject().apply { addProperty("success", true) })
    }

    /** POST payments/bank_transfer {bank_transfer: "BANK BCA"}: the account the user last paid that bank from, if any. */
    private fun savedBankAccount(call: ApiCall, user: UserRecord): MockResponse {
        val bank = call.json?.str("bank_transfer")?.removePrefix("BANK ")?.trim() ?: ""
        val last = mine(user).lastOrNull { o -> o.getAsJsonObject("bank_account")?.str("bank_name")?.contains(bank, true) == true }
        return Reply.json(200, JsonObject().apply {
            addProperty("success", true)
            add("data", JsonObject().apply { last?.let { add("user_bank_account", it.getAsJsonObject("bank_account").deepCopy()) } })
        })
    }

    /** POST carts/reorder {cart_id}: the products of the user's order placed from that cart go back into the bag. */
    private fun reorder(call: ApiCall, user: UserRecord): MockResponse {
        val cartId = call.json?.str("cart_id") ?: return Reply.error(400, "cart_id is required", "BAD_REQUEST")
        val order = mine(user).firstOrNull { it.str("cart_id") == cartId } ?: return Reply.notFound("Order")
        val rows = state.carts.getOrPut(user.id) { ArrayList() }
        for (item in order.getAsJsonArray("items").map { it.asJsonObject }) {
            val product = data.product(item.get("product_id").asInt) ?: continue
            val stock = product.get("stock")?.asInt ?: 0
            val row = rows.firstOrNull { it.str("product_combination_id") == item.str("product_combination_id") }
            val wanted = minOf(stock, (row?.get("quantity")?.asInt ?: 0) + item.get("quantity").asInt)
            if (wanted < 1) continue
            if (row != null) row.addProperty("quantity", wanted) else rows.add(JsonObject().apply {
                addProperty("product_id", item.get("product_id").asInt)
                addProperty("product_combination_id", item.str("product_combination_id"))
                addProperty("quantity", wanted)
                addProperty("is_selected", true)
                addProperty("created_at", state.now())
            })
        }
        return bag.answer(ApiCall("GET", null, listOf("user", "me", "carts"), emptyMap(), call.headers, "", null))!!
    }

    /** GET order/{id}/track: the order's steps, newest first. */
    private fun track(order: JsonObject): MockResponse = Reply.list(order.getAsJsonArray("history").reversed().map {
        val step = it.asJsonObject
        JsonObject().apply {
            addProperty("status", STATES[step.str("status")] ?: step.str("status"))
            addProperty("date", step.str("at"))
            addProperty("description", "Order ${order.str("reference_code")}: ${STATES[step.str("status")]}")
        }
    })

    /** PUT order/{id}/cancelled: only an order that still waits for payment can be cancelled, with a reason. */
    private fun cancel(call: ApiCall, order: JsonObject): MockResponse {
        val reason = call.json?.str("cancellation_reason")
        if (reason.isNullOrBlank()) return Reply.error(400, "Please choose a reason", "BAD_REQUEST")
        if (order.str("status") != "awaiting_payment") return Reply.error(400, "This order can no longer be cancelled", "NOT_CANCELLABLE")
        setStatus(state, order, "cancelled")
        order.addProperty("cancellation_reason", reason)
        return Reply.ok(view(order))
    }

    /**
     * PUT order/{id}/status/{status id}: the buyer's word that a shipped order's package arrived (the
     * only status id the app sends, [RECEIVED]): the order is delivered, and the points its items earn
     * (their beauty_points_earned) go to the user's ledger and are answered as earned_point.
     */
    private fun received(statusId: String, order: JsonObject, user: UserRecord): MockResponse {
        if (statusId != RECEIVED) return Reply.error(400, "Unknown order status", "BAD_REQUEST")
        if (order.str("status") != "shipped") return Reply.error(400, "This order has not been shipped", "NOT_SHIPPED")
        setStatus(state, order, "delivered")
        val earned = order.getAsJsonArray("items").map { it.asJsonObject }.sumOf { item ->
            (data.product(item.get("product_id").asInt)?.let { data.productView(it).getAsJsonObject("default_combination").get("beauty_points_earned").asInt } ?: 0) * item.get("quantity").asInt
        }
        points.earn(user, earned, "Order #${order.str("reference_code")}")
        return Reply.ok(view(order).apply { addProperty("earned_point", earned) })
    }

    /** PUT /carts/{cart}/address/{id}: the user's bag goes to their saved address {id}; the bag then shows it (RoutesBag). */
    private fun cartAddress(call: ApiCall, user: UserRecord): MockResponse {
        if (call.segments[1] != "cart-${user.id}") return Reply.notFound("Cart")
        val address = user.profile.getAsJsonArray("address")?.map { it.asJsonObject }?.firstOrNull { it.str("_id") == call.segments[3] }
            ?: return Reply.notFound("Address")
        state.cartExtras.getOrPut(user.id) { JsonObject() }.addProperty("address_id", address.str("_id"))
        return Reply.ok(address)
    }

    /**
     * POST payment-confirms/{order}: the buyer's word that a bank transfer was sent (bank, account
     * number of at least 8 digits, holder, proof image). The order stays unpaid: only the billing
     * service marks it paid; until then it shows "Payment Confirm".
     */
    private fun confirm(call: ApiCall, order: JsonObject): MockResponse {
        val body = call.json ?: return Reply.error(400, "A JSON body is required", "BAD_REQUEST")
        if (order.str("status") != "awaiting_payment") return Reply.error(400, "This order does not wait for payment", "BAD_REQUEST")
        if (order.getAsJsonObject("payment").str("code") != "bank_transfer") return Reply.error(400, "Only bank transfers are confirmed", "BAD_REQUEST")
        val number = body.str("account_number")?.trim() ?: ""
        if (number.length < 8 && number != "000") return Reply.error(400, "The account number needs at least 8 digits", "BAD_REQUEST")
        if (body.str("bank_name").isNullOrBlank() || body.str("account_name").isNullOrBlank())
            return Reply.error(400, "Bank name and account name are required", "BAD_REQUEST")
        order.add("payment_confirmation", JsonObject().apply {
            for (k in listOf("bank_name", "account_number", "account_name", "bank_id", "image")) addProperty(k, body.str(k))
            addProperty("at", state.now())
        })
        return Reply.ok(view(order))
    }

    /** The order as BankTransferResponse reads it (also the order of an order notification, RoutesSettings). */
    fun view(order: JsonObject): JsonObject {
        val status = order.str("status")!!
        val products = JsonArray()
        var total = 0
        var quantity = 0
        for (item in order.getAsJsonArray("items").map { it.asJsonObject }) {
            val product = data.product(item.get("product_id").asInt)?.let { data.productView(it) } ?: continue
            val qty = item.get("quantity").asInt
            val unit = item.get("unit_price").asInt
            total += unit * qty
            quantity += qty
            products.add(JsonObject().apply {
                addProperty("_id", product.get("id").asString)
                addProperty("id", product.get("id").asInt)
                addProperty("product_id", product.get("id").asString)
                addProperty("name", product.str("name"))
                product.get("brand")?.let { add("brand", it.deepCopy()) }
                add("images", product.getAsJsonArray("images").deepCopy())
                addProperty("image", product.getAsJsonArray("images")[0].asJsonObject.str("url"))
                addProperty("combination_id", item.str("product_combination_id"))
                addProperty("quantity", qty)
                addProperty("price", unit)
                addProperty("unit_price", unit)
                addProperty("unit_price_after_discount", unit)
                addProperty("price_after_discount", unit * qty)
                addProperty("is_active_in_sociolla", true)
            })
        }
        val store = order.str("pickup_store_id")?.let { id -> data.stores.firstOrNull { it.str("_id") == id } }
        val shipping = order.getAsJsonObject("shipping")?.get("cost")?.asInt ?: 0
        return JsonObject().apply {
            for (k in listOf("_id", "reference_code", "cart_id", "created_at", "updated_at", "cancellation_reason")) order.get(k)?.let { add(k, it.deepCopy()) }
            addProperty("order_source", "app")
            addProperty("order_type", "regular")
            add("payment_method", order.getAsJsonObject("payment").deepCopy().apply {
                addProperty("id", str("code"))
                // a bank transfer's How to pay shows the shop's account it pays to (the first when the order names none)
                if (str("code") == "bank_transfer") add("sociolla", (banks.firstOrNull { it.str("_id") == order.str("bank_id") } ?: banks.first()).deepCopy().apply {
                    addProperty("bank_id", str("_id"))
                })
            })
            addProperty("soco_state", STATES[status] ?: status)
            val confirmed = status == "awaiting_payment" && order.has("payment_confirmation")
            add("state", JsonObject().apply { addProperty("_id", status); addProperty("name", if (confirmed) "Payment Confirm" else
                AWAITING[order.getAsJsonObject("payment").str("code")]?.takeIf { status == "awaiting_payment" } ?: STATES[status] ?: status) })
            addProperty("is_payment_confirm", confirmed)
            add("state_histories", JsonArray())
            add("products", products)
            addProperty("price", total)
            addProperty("price_after_discount", total)
            addProperty("total_amount_after_extra", total)
            addProperty("total_paid", total + shipping)
            addProperty("total_paid_app", total + shipping)
            addProperty("total_quantity", quantity)
            addProperty("total_shipping", shipping)
            addProperty("total_discount", 0)
            addProperty("can_cancel_order", status == "awaiting_payment")
            addProperty("can_package_received_order", status == "shipped")
            addProperty("is_eligible_for_return", false)
            addProperty("is_partial_refund", false)
            addProperty("is_omnichannel", store != null)
            add("voucher_bank_promo", JsonObject())
            add("voucher_applied", JsonObject())
            add("shipping", JsonObject().apply {
                addProperty("can_track_order", status in setOf("shipped", "delivered"))
                addProperty("delivery_type", if (store != null) "pickup" else "regular")
                addProperty("code", order.str("reference_code"))
                addProperty("tracking_link", "https://track.shopapp.example/")
                // a pick-up order's date it became ready to collect (the app shows two weeks on as the last day)
                order.getAsJsonArray("history").lastOrNull { it.asJsonObject.str("status") == "ready_to_pickup" }?.let { addProperty("pickup_date", it.asJsonObject.str("at")) }
                if (store != null) add("pick_up_store", JsonObject().apply {
                    addProperty("id", store.str("_id")); addProperty("name", store.str("name"))
                })
            })
            if (store != null) addProperty("pickup_store_id", store.str("_id"))
            // the payment gateway's part of the answer (PaymentResponseNew): the order's code, the amount, a virtual account's number, Indomaret's payment code or Kredivo's page
            addProperty("order_id", order.str("reference_code")); addProperty("id_order", order.str("_id")); addProperty("gross_amount", (total + shipping).toString())
            val code = order.getAsJsonObject("payment").str("code")!!
            if (code.endsWith("_virtual_account")) add("va_numbers", JsonArray().apply { add(JsonObject().apply {
                addProperty("bank", code.substringBefore('_')); addProperty("va_number", "80777" + order.str("reference_code")!!.filter { it.isDigit() })
            }) })
            if (code == "indomaret") addProperty("payment_code", "2577" + order.str("reference_code")!!.filter { it.isDigit() })
            if (code == "midtrans_kredivo") addProperty("redirect_url", "https://pay.shopapp.example/kredivo/" + order.str("_id")) // Kredivo's checkout page the waiting screen opens
        }
    }

    /**
     * POST midtrans-token {card_number, card_exp_month, card_exp_year}: the card is kept as the
     * payment gateway tokenises it (its saved token id, the number masked); the gateway refuses a
     * number that fails the Luhn check or an expired card. Answers the user's saved cards.
     */
    private fun saveCard(call: ApiCall, cards: MutableList<JsonObject>): MockResponse {
        val body = call.json ?: JsonObject()
        val number = body.str("card_number")?.filter { it.isDigit() } ?: ""
        val luhn = number.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum()
        if (number.length !in 13..19 || luhn % 10 != 0) return Reply.error(400, "Invalid card number", "INVALID_CARD")
        val month = body.str("card_exp_month")?.toIntOrNull() ?: 0
        val expiry = "${body.str("card_exp_year")}-${month.toString().padStart(2, '0')}"
        if (month !in 1..12 || expiry < state.now().take(7)) return Reply.error(400, "The card has expired", "CARD_EXPIRED")
        val masked = number.take(6) + "*".repeat(number.length - 10) + number.takeLast(4)
        if (cards.none { it.str("masked_card") == masked }) cards.add(JsonObject().apply {
            addProperty("_id", state.newId("card")); addProperty("masked_card", masked); addProperty("saved_token_id", state.newId("tok"))
            addProperty("expired_date", expiry); addProperty("is_expired", false)
        })
        return Reply.list(cards)
    }

    /** The guest checkout's cart [cartId] names (with or without the "cart-" of its view), or null. */
    private fun guest(call: ApiCall, cartId: String?): String? =
        cartId?.removePrefix("cart-")?.takeIf { state.userForToken(call.token) == null && state.cartExtras[it]?.has("guest_phone_no") == true }

    /**
     * GET user/me/carts/stores: the active stores the bag (the user's, or the guest cart the filter
     * names) can be picked up from, each with the bag's rows it lacks (none: stock is the shop's), the
     * store the bag last chose (or the pickup_store_id header names) marked selected. A guest's bag with products
     * the seed keeps from guests (available_for_guest false) is refused with 400 naming them (innerError).
     */
    private fun pickupStores(call: ApiCall): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) }
        val owner = state.userForToken(call.token)?.id ?: guest(call, filter?.str("id")) ?: return Reply.unauthorized()
        // a guest's bag holding products not sold to guests is refused, naming them (the app offers to remove them)
        val barred = state.carts[owner].orEmpty().filter { row -> state.userForToken(call.token) == null &&
            data.product(row.get("product_id").asInt)?.get("available_for_guest")?.asBoolean == false }
        if (barred.isNotEmpty()) return Reply.json(400, JsonObject().apply {
            addProperty("success", false); addProperty("errorCode", "PRODUCT_NOT_AVAILABLE_FOR_GUEST")
            add("data", JsonObject().apply {
                addProperty("statusCode", 400); addProperty("errorCode", "PRODUCT_NOT_AVAILABLE_FOR_GUEST"); addProperty("name", "BadRequest")
                addProperty("message", "Some products are not available for guest checkout")
                add("innerError", JsonArray().apply { barred.forEach { row -> add(JsonObject().apply {
                    addProperty("product_id", row.get("product_id").asInt); addProperty("combination_id", row.str("product_combination_id"))
                }) } })
            })
        })
        val chosen = call.headers["pickup_store_id"]?.takeIf { it.isNotBlank() }
            ?: state.cartExtras[owner]?.getAsJsonObject("shipping")?.str("pickup_store_id")
        return Reply.list(data.stores.filter { it.get("is_active")?.asBoolean != false }.map { st ->
            st.deepCopy().apply {
                addProperty("id", st.str("_id"))
                add("city", JsonObject().apply { addProperty("name", st.getAsJsonObject("information")?.str("city")); addProperty("id", st.str("alias")) })
                add("products", JsonArray()); addProperty("is_out_of_stock", false)
                addProperty("selected", st.str("_id") == chosen)
            }
        })
    }

    /** GET stores/me: the active stores grouped by city (nearest first when the filter carries a position); GET stores/{id}: one store. */
    private fun stores(call: ApiCall): MockResponse {
        val id = call.segments[1]
        if (id != "me") {
            val store = data.stores.firstOrNull { it.str("_id") == id || it.str("alias") == id } ?: return Reply.notFound("Store")
            return Reply.ok(store)
        }
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
        val lat = filter.remove("latitude")?.asString?.toDoubleOrNull()
        val lng = filter.remove("longitude")?.asString?.toDoubleOrNull()
        var rows = Query.filter(data.stores, filter).map { it.deepCopy() }
        if (lat != null && lng != null) {
            rows.forEach { it.addProperty("distance", Math.round(km(lat, lng, it.str("latitude")!!.toDouble(), it.str("longitude")!!.toDouble()) * 10) / 10.0) }
            rows = rows.sortedBy { it.get("distance").asDouble }
        }
        val groups = LinkedHashMap<String, JsonArray>()
        for (store in rows) groups.getOrPut(store.getAsJsonObject("information")?.str("city") ?: "") { JsonArray() }.add(store)
        return Reply.list(groups.map { (city, list) ->
            JsonObject().apply { addProperty("city", city); addProperty("province", city); add("stores", list) }
        })
    }

    /** GET vouchers/stores: the vouchers in force that a store shows (its id in store_ids), as the store page asks for them by store_id. */
    private fun storeVouchers(call: ApiCall): MockResponse {
        val now = state.now()
        val current = data.vouchers.filter { (it.str("from_date") ?: "") <= now && (it.str("to_date") ?: "9") >= now }
        val page = Query.run(current, call, aliases = mapOf("store_id" to "store_ids"))
        // the voucher sheet titles a voucher by its voucher_info header: a voucher without one is titled by its name
        return Reply.list(page.items.map { v -> v.deepCopy().apply { if (!has("voucher_info")) add("voucher_info", JsonObject().apply {
            addProperty("header", v.str("name")); addProperty("body", v.str("description")); addProperty("to_date", v.str("to_date")) }) } }, page.total)
    }

    /** GET provinces (filter country_id), districts (city_id), sorted by name (cities: RoutesAccount). */
    private fun regions(call: ApiCall): MockResponse {
        val level = call.segments[0]
        val rows = REGIONS.filter { it[0] == level }.map { r ->
            JsonObject().apply {
                addProperty("_id", r[1]); addProperty("id", r[1]); addProperty("code", r[1].substringAfter('-'))
                addProperty("name", r[2]); addProperty(PARENT[level], r[3])
            }
        }
        val page = Query.run(rows, call, defaultSort = "name")
        return Reply.list(page.items, page.total)
    }

    /**
     * The user's saved addresses (kept in the profile's "address" list, as user/me shows them):
     * list, add, edit, delete and choose the default. A name is used once per user; the region
     * must be a district of the city, of the province, of the country sent.
     */
    private fun addresses(call: ApiCall, user: UserRecord): MockResponse {
        val list = user.profile.getAsJsonArray("address") ?: JsonArray().also { user.profile.add("address", it) }
        val all = { JsonObject().apply { add("address", list.deepCopy()) } }
        val s = call.segments
        if (call.method == "GET") return Reply.list(listOf(all()))
        if (call.method == "POST" && s[0] == "addresses") {
            val address = checked(call.json, list, null) ?: return refusal!!
            address.addProperty("_id", state.newId("ad"))
            address.addProperty("id", address.str("_id"))
            if (list.size() == 0) address.addProperty("is_default", true)
            if (address.get("is_default").asBoolean) list.forEach { it.asJsonObject.addProperty("is_default", false) }
            list.add(address)
            return Reply.ok(address)
        }
        val id = s[1]
        val old = list.map { it.asJsonObject }.firstOrNull { it.str("_id") == id } ?: return Reply.notFound("Address")
        return when (call.method) {
            "DELETE" -> {
                list.remove(old)
                if (old.get("is_default").asBoolean && list.size() > 0) list[0].asJsonObject.addProperty("is_default", true)
                // The app reads this answer's data as a list (OnlyData<OnlySuccessData, ...>).
                Reply.ok(JsonArray().apply { add(JsonObject().apply { addProperty("success", true) }) })
            }
            "PUT" -> {
                if (s[0] == "addresses") {
                    val address = checked(call.json, list, id) ?: return refusal!!
                    for ((k, v) in address.entrySet()) if (k != "is_default" || v.asBoolean) old.add(k, v)
                }
                if (s[0] == "address" || old.get("is_default").asBoolean) {
                    list.forEach { it.asJsonObject.addProperty("is_default", it.asJsonObject === old) }
                }
                Reply.ok(all())
            }
            else -> null
        } ?: Reply.error(405, "Method not allowed", "BAD_REQUEST")
    }

    private var refusal: MockResponse? = null

    /** The address the body describes, its region names taken from the region table; null (with [refusal] set) when it is refused. */
    private fun checked(body: JsonObject?, list: JsonArray, selfId: String?): JsonObject? {
        fun refuse(message: String): JsonObject? { refusal = Reply.error(400, message, "BAD_REQUEST"); return null }
        body ?: return refuse("A JSON body is required")
        for (field in listOf("name", "contact_person", "phone", "street1")) {
            if (body.str(field).isNullOrBlank()) return refuse("$field is required")
        }
        val name = body.str("name")!!.trim()
        if (list.any { it.asJsonObject.str("_id") != selfId && it.asJsonObject.str("name").equals(name, true) })
            return refuse("Address with same 'name' exist")
        val chain = ArrayList<List<String>>()
        var id = body.getAsJsonObject("district")?.str("id")
        for (level in listOf("districts", "cities", "provinces")) {
            val row = if (level == "cities") data.cities.firstOrNull { it.str("_id") == id }?.let { listOf(level, it.str("_id")!!, it.str("name")!!, it.str("province_id")!!) }
                else REGIONS.firstOrNull { it[0] == level && it[1] == id }
            chain.add(row ?: return refuse("Please choose the province, city and district"))
            id = row[3]
        }
        if (body.getAsJsonObject("country")?.str("id").let { it != null && it != id }) return refuse("The district is not in this country")
        fun region(r: List<String>) = JsonObject().apply { addProperty("_id", r[1]); addProperty("id", r[1]); addProperty("name", r[2]); addProperty("code", r[1].substringAfter('-')) }
        return JsonObject().apply {
            addProperty("name", name)
            for (field in listOf("contact_person", "phone", "postal_code", "street1", "street2", "lat_long")) addProperty(field, body.str(field) ?: "")
            add("district", region(chain[0]))
            add("city", region(chain[1]))
            add("province", region(chain[2]))
            add("country", JsonObject().apply { addProperty("id", id); addProperty("name", COUNTRIES[id]) })
            addProperty("is_default", body.get("is_default")?.asBoolean ?: false)
        }
    }

    /**
     * GET user/me/shippings (filter {address_id, total_amount_after_discount}): the regular delivery
     * fee to that saved address, lower inside the warehouse's province (DKI Jakarta) than beyond it.
     */
    private fun shippingFees(call: ApiCall, user: UserRecord): MockResponse {
        val id = call.query["filter"]?.let { try { Query.parseFilter(it).str("address_id") } catch (e: Exception) { null } }
        val address = user.profile.getAsJsonArray("address")?.map { it.asJsonObject }?.firstOrNull { it.str("_id") == id }
            ?: return Reply.notFound("Address")
        val cost = fee(address)
        val off = shippingOff(user.id, cost)
        return Reply.ok(JsonObject().apply {
            add("regular", JsonObject().apply {
                addProperty("name", "Regular"); addProperty("type", "regular"); addProperty("cost", cost - off)
                addProperty("actual_shipping_fee", cost); addProperty("shipping_discount", off); addProperty("is_active_in_time", true)
                add("free_shipping_rules", JsonObject().apply { addProperty("min_order", 0); addProperty("max_discount", "0") }) // no free-shipping offer
            })
        })
    }

    /** The regular delivery fee to [address]: lower inside the warehouse's province (DKI Jakarta) than beyond it. */
    fun fee(address: JsonObject) = if (address.getAsJsonObject("province")?.str("id") == "31") 9000 else 18000

    /** What the shipping voucher on [owner]'s bag takes off a delivery [fee]: its shipping discount, up to its cap and the fee; 0 without one. */
    fun shippingOff(owner: String, fee: Int): Int {
        val voucher = state.cartExtras[owner]?.str("voucher_code")?.let { c -> data.vouchers.firstOrNull { it.str("code") == c } }
            ?.takeIf { it.str("discount_type") == "shipping" } ?: return 0
        val cap = voucher.str("max_deduction_amount")?.toIntOrNull() ?: Int.MAX_VALUE
        return minOf(voucher.getAsJsonObject("discount_info")?.get("shipping_fee_discount")?.asInt ?: 0, cap, fee)
    }

    companion object {
        /** The order statuses and the state names the app shows for them. */
        val STATES = linkedMapOf(
            "awaiting_payment" to "Waiting Payment", "payment_accepted" to "Payment accepted",
            "in_progress" to "Order in progress", "shipped" to "Shipped", "delivered" to "Delivered",
            "cancelled" to "Cancelled", "ready_to_pickup" to "Ready to Pickup"
        )

        /** The status id the app sends when the buyer confirms a package received. */
        private const val RECEIVED = "5e4ff829b421f336a2168bc8"

        /** The state name of an order waiting for payment by a Vietnamese wallet or card gateway. */
        private val AWAITING = mapOf("momo" to "Awaiting MoMo Payment", "shopeepay" to "Awaiting Shopeepay Payment",
            "vnpay" to "Awaiting VNPAY Payment", "onepay" to "Awaiting Onepay payment")

        private val PARENT = mapOf("provinces" to "country_id", "districts" to "city_id")
        private val COUNTRIES = mapOf("5c1aa60e56941c32a3245bf6" to "Indonesia", "5c1aa60e56941c32a3245bd5" to "Vietnam")

        /** The provinces and districts addresses are placed in (level, id, name, parent id); the cities are the catalogue's. */
        private val REGIONS = listOf(
            listOf("provinces", "31", "DKI Jakarta", "5c1aa60e56941c32a3245bf6"),
            listOf("provinces", "32", "Jawa Barat", "5c1aa60e56941c32a3245bf6"),
            listOf("provinces", "51", "Bali", "5c1aa60e56941c32a3245bf6"), // outside the provinces dangerous goods are shipped to
            listOf("districts", "317101", "Kebayoran Baru", "3171"),
            listOf("districts", "317102", "Setiabudi", "3171"),
            listOf("districts", "317301", "Menteng", "3173"),
            listOf("districts", "327301", "Coblong", "3273"),
            listOf("districts", "320401", "Soreang", "3204"),
            listOf("districts", "517101", "Denpasar Selatan", "5171")
        )

        /** The payment methods: (group, code, name). */
        private val METHODS = listOf(
            Triple("bank_transfer", "bca_transfer", "BCA Transfer"), Triple("bank_transfer", "bni_transfer", "BNI Transfer"),
            Triple("virtual_account", "bca_virtual_account", "BCA Virtual Account"), Triple("credit_debit_card", "credit_debit_card", "Credit / Debit Card"),
            Triple("e_wallet", "gopay", "GoPay"), Triple("others", "indomaret", "Indomaret"), Triple("others", "midtrans_kredivo", "Kredivo"),
            Triple("others", "cash_on_delivery", "Cash on Delivery"), Triple("others", "pay_at_cashier", "Pay at Cashier")
        )

        private val REASONS = listOf("I want to change the payment method", "I want to change the address", "I changed my mind")

        /**
         * A new order of [userId] for [items] (product id to quantity) at today's prices (a running flash sale's for its products),
         * waiting for payment by [payment]; [storeId] makes it a store pick-up order.
         */
        fun newOrder(state: ShopState, userId: String, items: List<Pair<Int, Int>>, payment: String, storeId: String? = null): JsonObject {
            val id = state.newId("o")
            val order = JsonObject().apply {
                addProperty("_id", id)
                addProperty("reference_code", "SO" + (100000 + state.orders.size + 1))
                addProperty("user_id", userId)
                addProperty("cart_id", "cart-$id")
                addProperty("created_at", state.now())
                addProperty("updated_at", state.now())
                add("payment", JsonObject().apply { addProperty("code", payment); addProperty("name", payment.replace('_', ' ')) })
                add("items", JsonArray().apply {
                    for ((productId, qty) in items) {
                        val product = state.data.product(productId) ?: continue
                        val view = state.data.productView(product)
                        add(JsonObject().apply {
                            addProperty("product_id", productId)
                            addProperty("product_combination_id", "$productId-1")
                            addProperty("quantity", qty)
                            addProperty("unit_price", view.getAsJsonObject("default_combination").get("price_after_discount").asInt)
                        })
                    }
                })
                if (storeId != null) addProperty("pickup_store_id", storeId)
                add("history", JsonArray())
            }
            setStatus(state, order, "awaiting_payment")
            state.orders[id] = order
            return order
        }

        /** Moves [order] to [status], noting the step in its history. */
        fun setStatus(state: ShopState, order: JsonObject, status: String) {
            order.addProperty("status", status)
            order.addProperty("updated_at", state.now())
            order.getAsJsonArray("history").add(JsonObject().apply { addProperty("status", status); addProperty("at", state.now()) })
        }
    }
}
