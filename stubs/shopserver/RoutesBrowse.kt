package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse

/**
 * Browsing the shop: search (suggestions, tabs, trending keywords, the user's search history),
 * categories and brands. [dispatch] answers the paths it knows and null for the others.
 */
class RoutesBrowse(private val state: ShopState) {

    private companion object {
        const val CATALOG = "catalog-api.shopapp.example"
        const val API = "api.shopapp.example"
        /** A product's price after its discount, which the price filters pick by. */
        const val PAID = "default_combination.price_after_discount"
    }

    private val data get() = state.data

    private val searchClicks get() = state.searchClicks

    fun dispatch(call: ApiCall): MockResponse? {
        val s = call.segments
        val user = state.userForToken(call.token)
        return when {
            call.method == "GET" && s == listOf("global-search") -> globalSearch(call, user)
            call.method == "GET" && s == listOf("search", "trending") -> trending(call)
            call.method == "GET" && s == listOf("v3", "search", "suggestions") -> suggestionTabs(call, user)
            call.method == "POST" && s == listOf("search-history-clicks") -> saveClick(call, user)
            call.method == "GET" && s == listOf("search-history-keywords") ->
                if (user == null) Reply.unauthorized() else history(call, user)
            call.method == "DELETE" && s.size == 2 && s[0] == "search-history-keywords" ->
                if (user == null) Reply.unauthorized() else removeKeyword(user, s[1])
            call.method == "DELETE" && s == listOf("search-history-keywords-clear") ->
                if (user == null) Reply.unauthorized() else {
                    searchClicks.removeAll { it.str("user_id") == user.id }
                    Reply.list(emptyList())
                }
            call.method == "GET" && s == listOf("v3", "categories", "children") -> categoryTree(call)
            call.method == "GET" && s.size == 3 && s[0] == "v3" && s[1] == "categories" -> categoryDetail(s[2])
            call.method == "GET" && call.host == CATALOG && s == listOf("search") -> categoryProducts(call, user, false)
            call.method == "GET" && call.host == CATALOG && s == listOf("search", "count") -> categoryProducts(call, user, true)
            // The review side's brand page lists and counts its products on the api host, as search does on the catalogue's.
            call.method == "GET" && call.host == API && (s == listOf("products") || s == listOf("products", "count")) -> categoryProducts(call, user, s.size == 2)
            call.method == "GET" && s == listOf("v3", "brands", "letters") -> brandLetters(call)
            call.method == "GET" && s.size == 3 && s[0] == "v3" && s[1] == "brands" -> brandDetail(s[2])
            call.method == "GET" && s == listOf("v3", "brands") -> Query.run(data.brands.map { brandFull(it) }, call, defaultSort = "name")
                .let { Reply.list(it.items, it.total) }
            call.method == "GET" && s == listOf("brands") -> brandsByKey(call)
            call.method == "GET" && s == listOf("v3", "brands", "distinct", "products") -> brandsOfProducts(call, user)
            call.method == "GET" && s == listOf("v3", "brand-extra") -> Query.run(data.brands.map { brandExtra(it, user, call.host == null) }, call)
                .let { Reply.list(it.items, it.total) }
            call.method == "GET" && s.size == 3 && s[0] in setOf("brand", "category") && s[2] == "vouchers" -> vouchersFor(call, "${s[0]}_ids", s[1])
            call.method == "GET" && s == listOf("v3", "search", "count") -> categoryProducts(call, user, true)
            // the root path (/v3/search) is the write-review product search (RoutesReviews)
            call.method == "GET" && call.host != null && s == listOf("v3", "search") -> categoryProducts(call, user, false)
            call.method == "GET" && s == listOf("product", "ppr") -> {
                // Popular products; every catalogue product is sold in the shop app ("sociolla").
                val rows = products(user).sortedByDescending { popularity(it) }.onEach { it.add("applicable_for", JsonArray().apply { add("sociolla") }) }
                Query.run(rows, call).let { Reply.list(it.items, it.total) }
            }
            call.method == "GET" && s == listOf("v3", "categories", "distinct", "products") -> brandCategories(call)
            call.method == "GET" && s.size == 6 && s[0] == "v3" && s[1] == "campaigns" && s[3] == "sections" && s[5] == "products" ->
                campaignSectionProducts(call, user, s[2], s[4])
            call.method == "GET" && s.size == 6 && s[0] == "v3" && s[1] == "promotions" && s[3] == "section" && s[5] == "products" ->
                promotionSectionProducts(call, user, s[2], s[4])
            else -> null
        }
    }

    // ---- brands ----

    /**
     * v3/brands/letters: the brands the filter lets through ("letters":[first letters, or a typed name's start], flags,
     * country_tag_id), by name, grouped under their first letter ("#" for a digit or sign), or under the typed name as sent.
     */
    private fun brandLetters(call: ApiCall): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
        if (filter.remove("group_by_country")?.asBoolean == true) return countryLetters()
        val letters = filter.remove("letters")?.asJsonArray?.map { it.asString.let { s -> if (s.length == 1) s.uppercase() else s } }
        filter.remove("cache")
        fun letter(b: JsonObject) = b.str("name")!!.first().uppercaseChar().let { if (it in 'A'..'Z') it.toString() else "#" }
        fun key(b: JsonObject) = letters?.firstOrNull { it.length > 1 && b.str("name")!!.startsWith(it, true) } ?: letter(b)
        val rows = Query.filter(data.brands.map { b ->
            brandView(b).apply {
                addProperty("is_active_in_review", b.get("is_active_in_review")?.asBoolean ?: true)
                addProperty("country", b.str("country"))
                addProperty("country_tag_id", b.str("country_tag_id"))
                addProperty("total_products", data.products.count { it.str("brand_id") == b.str("_id") })
            }
        }, filter).filter { letters == null || key(it) in letters }
        val page = Query.run(rows, ApiCall(call.method, call.host, call.segments, call.query - "filter", call.headers, "", null), defaultSort = "name")
        val grouped = JsonObject()
        // Every letter asked for (all of them without a letters filter) has its bucket, empty or not.
        (letters ?: (('A'..'Z').map { it.toString() } + "#")).forEach { grouped.add(it, JsonArray()) }
        for (b in page.items) {
            val key = key(b)
            (grouped.getAsJsonArray(key) ?: JsonArray().also { grouped.add(key, it) }).add(b)
        }
        return Reply.json(200, JsonObject().apply { addProperty("success", true); add("data", grouped) })
    }

    /** The brands' countries of origin (each once, with its tag id and flag), by name, under their first letter. */
    private fun countryLetters(): MockResponse {
        val grouped = JsonObject()
        data.brands.filter { it.str("country") != null }.distinctBy { it.str("country") }.sortedBy { it.str("country") }.forEach { b ->
            val key = b.str("country")!!.first().uppercaseChar().let { if (it in 'A'..'Z') it.toString() else "#" }
            (grouped.getAsJsonArray(key) ?: JsonArray().also { grouped.add(key, it) }).add(JsonObject().apply {
                addProperty("_id", b.get("country_tag_id")?.asString)
                addProperty("country", b.str("country"))
                addProperty("country_tag_id", b.get("country_tag_id")?.asString)
                addProperty("flag", b.str("flag"))
                addProperty("slug", b.str("country")!!.lowercase())
            })
        }
        return Reply.json(200, JsonObject().apply { addProperty("success", true); add("data", grouped) })
    }

    /**
     * v3/brands/{id or slug}: the brand with its story, origin and product count (v3/brands lists them);
     * an origin's country slug gives the origin (its country, flag and its brands' product count).
     */
    private fun brandDetail(key: String): MockResponse {
        // A shop brand link names it "<id>_<slug>" or "<slug>_<id>": the id at either end.
        val b = data.brands.firstOrNull { it.str("_id") == key.substringBefore("_") || it.str("_id") == key.substringAfterLast("_") || it.str("slug") == key }
        if (b == null) {
            val from = data.brands.filter { it.str("country")?.lowercase() == key }.ifEmpty { return Reply.notFound("Brand") }
            return Reply.ok(JsonObject().apply {
                add("_id", from[0].get("country_tag_id")); add("country_tag_id", from[0].get("country_tag_id"))
                for (k in listOf("country", "flag")) addProperty(k, from[0].str(k))
                addProperty("name", from[0].str("country")); addProperty("slug", key)
                addProperty("total_products", data.products.count { p -> from.any { it.str("_id") == p.str("brand_id") } })
            })
        }
        return Reply.ok(brandFull(b))
    }

    /**
     * GET brands on api.shopapp.example, also as EndpointApi's root path /brands (which arrives without its host):
     * brands by the filter; a my_soco_sql_id that is no number is the brand's slug.
     */
    private fun brandsByKey(call: ApiCall): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
        filter.get("my_soco_sql_id")?.takeIf { it.isJsonPrimitive && it.asString.toIntOrNull() == null }?.let { filter.add("slug", filter.remove("my_soco_sql_id")) }
        val page = Query.run(Query.filter(data.brands.map { brandFull(it) }, filter), ApiCall(call.method, call.host, call.segments,
            call.query - "filter", call.headers, "", null))
        return Reply.list(page.items, page.total)
    }

    private fun brandFull(b: JsonObject): JsonObject = brandView(b).apply {
        for (k in listOf("description", "image", "country", "flag")) addProperty(k, b.str(k))
        add("country_tag_id", b.get("country_tag_id"))
        addProperty("is_active_in_review", b.get("is_active_in_review")?.asBoolean ?: true)
        addProperty("total_products", data.products.count { it.str("brand_id") == b.str("_id") })
        add("my_soco_sql_id", b.get("my_soco_sql_id"))
        addProperty("is_featured", b.get("is_featured")?.asBoolean ?: false)
    }

    /**
     * v3/brands/distinct/products: the brands of the products the filter picks (categories.id, keyword and
     * product conditions); country_tag_id, letters and brand.name pick among those brands.
     */
    private fun brandsOfProducts(call: ApiCall, user: UserRecord?): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
        val keyword = filter.remove("keyword")?.asString?.trim() ?: ""
        val category = filter.get("categories.id")?.takeIf { it.isJsonPrimitive }?.asString?.also { filter.remove("categories.id") }
        val letters = filter.remove("letters")?.asString?.uppercase()
        val brandFilter = JsonObject()
        filter.remove("country_tag_id")?.let { brandFilter.add("country_tag_id", it) }
        filter.remove("brand.name")?.let { brandFilter.add("name", JsonObject().apply { addProperty("\$regex", Regex.escape(it.asString)) }) }
        filter.remove("is_tag")
        val picked = Query.filter(products(user).filter { (keyword.isEmpty() || matches(it, keyword)) &&
            (category == null || inCategory(it.get("id").asInt, category)) }, filter)
        val rows = Query.filter(data.brands.filter { b -> picked.any { it.getAsJsonObject("brand")?.str("_id") == b.str("_id") } }
            .map { brandFull(it) }, brandFilter).filter { letters == null || it.str("name")!!.uppercase().startsWith(letters) }
        val page = Query.run(rows, ApiCall(call.method, call.host, call.segments, call.query - "filter", call.headers, "", null))
        return Reply.list(page.items, page.total)
    }

    /**
     * v3/brand-extra: a brand's shelves (its best-selling, newest, best-rated and most popular products) and its cover,
     * in banners as its address; asked at the root path (/v3/brand-extra, the brand page's slider, [bannerObjects]) as a
     * main banner shown on each of the page's tabs.
     */
    private fun brandExtra(b: JsonObject, user: UserRecord?, bannerObjects: Boolean): JsonObject = JsonObject().apply {
        val own = products(user).filter { it.getAsJsonObject("brand")?.str("_id") == b.str("_id") }
        fun shelf(rows: List<JsonObject>) = JsonArray().apply { rows.forEach { add(it.deepCopy()) } }
        addProperty("_id", "bx-${b.str("_id")}")
        addProperty("brand_id", b.str("_id"))
        addProperty("is_active_in_sociolla", b.get("is_active_in_sociolla")?.asBoolean ?: true)
        add("brand", brandView(b))
        add("banners", JsonArray().apply { b.str("image")?.let { image -> if (!bannerObjects) add(image) else add(JsonObject().apply {
            add("image", JsonObject().apply { addProperty("desktop", image); addProperty("mobile", image) })
            addProperty("title", b.str("name"))
            addProperty("banner_type", "main")
            addProperty("position", 1)
            addProperty("is_active", true)
            for (tab in listOf("home", "product", "promo")) addProperty("is_active_in_${tab}_tab", true)
        }) } })
        add("top_selling_products", shelf(own.sortedByDescending { p -> state.orders.values.sumOf { o ->
            o.getAsJsonArray("items")?.count { it.asJsonObject.get("product_id")?.asInt == p.get("id").asInt } ?: 0 } }))
        add("new_arrival_products", shelf(own.filter { it.get("is_new").asBoolean }.sortedByDescending { it.str("created_at") }))
        add("editors_pick_products", shelf(own.sortedByDescending { it.get("review_star").asDouble }))
        add("most_popular_products", shelf(own.sortedByDescending { popularity(it) }))
        for (k in listOf("faq", "key_ingredients_banner", "shop_by_collection_banner")) add(k, JsonArray())
    }

    /** brand/{id}/vouchers, category/{id}/vouchers: the current vouchers kept for that brand or category ([idsKey] lists them). */
    private fun vouchersFor(call: ApiCall, idsKey: String, id: String): MockResponse {
        val now = state.now()
        val rows = data.vouchers.filter { v -> v.getAsJsonArray(idsKey)?.any { it.asString == id } == true &&
            v.get("status")?.asBoolean != false && v.get("disabled")?.asBoolean != true &&
            (v.str("from_date") ?: "") <= now && (v.str("to_date") ?: "9") >= now }
        val page = Query.run(rows, call)
        return Reply.list(page.items, page.total)
    }

    /** v3/categories/distinct/products?filter={"brand.slug":...,"is_children":true}: the lowest categories that hold the brand's products. */
    private fun brandCategories(call: ApiCall): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
        // One brand (by slug or id), or all brands of an origin (country tag).
        val brands = data.brands.filter { it.str("slug") == filter.str("brand.slug") || it.str("_id") == filter.str("brand.id") ||
            (filter.has("brand.country_tag_id") && it.str("country_tag_id") == filter.str("brand.country_tag_id")) }
        if (brands.isEmpty()) return Reply.list(emptyList())
        val ids = data.products.filter { p -> brands.any { it.str("_id") == p.str("brand_id") } }.map { it.get("id").asInt }
        val rows = data.categories.filter { c -> childrenOf(c.str("_id")).isEmpty() && ids.any { inCategory(it, c.str("_id")) } }
            .map { c -> categoryView(c, 0).apply { addProperty("total_products", ids.count { inCategory(it, c.str("_id")) }) } }
        return Reply.list(rows)
    }

    /** A campaign section's products (the section by title, of the filter's tab_code when one has it), paged by skip and limit. */
    private fun campaignSectionProducts(call: ApiCall, user: UserRecord?, slug: String, title: String): MockResponse {
        val campaign = data.campaigns.firstOrNull { it.str("slug").equals(slug, true) } ?: return Reply.notFound("Campaign")
        val tab = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) }?.str("tab_code")
        val sections = campaign.getAsJsonArray("sections").map { it.asJsonObject } +
            (campaign.getAsJsonObject("childs")?.entrySet()?.flatMap { e -> e.value.asJsonArray.map { it.asJsonObject } } ?: emptyList())
        val section = sections.firstOrNull { it.str("title") == title && it.str("tab_code") == tab }
            ?: sections.firstOrNull { it.str("title") == title } ?: return Reply.notFound("Section")
        val page = Query.run(sectionProducts(section, user), ApiCall(call.method, call.host, call.segments, call.query - "filter", call.headers, "", null))
        return Reply.list(page.items, page.total)
    }

    /** A current promotion's section (by title): its products, paged by skip and limit. */
    private fun promotionSectionProducts(call: ApiCall, user: UserRecord?, slug: String, title: String): MockResponse {
        val promo = data.promotions.firstOrNull { (it.str("slug") == slug || it.str("_id") == slug) && data.isCurrent(it, state.now()) }
            ?: return Reply.notFound("Promotion")
        val section = promo.getAsJsonArray("sections").map { it.asJsonObject }.firstOrNull { it.str("title") == title }
            ?: return Reply.notFound("Section")
        val page = Query.run(sectionProducts(section, user), call)
        return Reply.list(page.items, page.total)
    }

    /** A section's products: those it lists by id, or those its product_query picks (filter, sort, limit). */
    private fun sectionProducts(section: JsonObject, user: UserRecord?): List<JsonObject> {
        val wished = state.wishlistIds(user)
        var rows = section.getAsJsonArray("product_ids")?.mapNotNull { data.product(it.asInt) }?.map { data.productView(it, wished) } ?: emptyList()
        section.getAsJsonObject("product_query")?.let { q ->
            rows = Query.sort(Query.filter(products(user), q.getAsJsonObject("filter") ?: JsonObject()), q.str("sort"))
            q.get("limit")?.asInt?.let { rows = rows.take(it) }
        }
        return rows
    }

    // ---- categories ----

    /** A category node as ShopCategory / Children / DepartmentPojo / CategorySocoBrand read it, [depth] levels of children deep. */
    private fun categoryView(c: JsonObject, depth: Int): JsonObject = JsonObject().apply {
        val id = c.str("_id")
        addProperty("_id", id)
        addProperty("id", id)
        for (key in listOf("name", "slug", "my_soco_sql_id", "my_sociolla_sql_id", "position", "logo")) c.get(key)?.let { add(key, it.deepCopy()) }
        addProperty("link_rewrite", c.str("slug"))
        add("rating_types", c.get("rating_types")?.deepCopy() ?: JsonArray())
        add("banner_for_sociolla", JsonArray())
        addProperty("total_products", data.products.count { p -> inCategory(p.get("id").asInt, id) })
        add("children", JsonArray().apply {
            if (depth > 0) childrenOf(id).forEach { add(categoryView(it, depth - 1)) }
        })
    }

    private fun childrenOf(id: String?): List<JsonObject> =
        Query.sort(data.categories.filter { it.str("parent_id") == id && it.get("is_active")?.asBoolean != false }, "position")

    /**
     * A product lies in a category when the category (or one below it) is the product's own, or
     * lists the product among its product_ids.
     */
    private fun inCategory(productId: Int, categoryId: String?): Boolean {
        val c = data.category(categoryId) ?: return false
        val own = data.product(productId)?.str("category_id") == categoryId
        val listed = c.getAsJsonArray("product_ids")?.any { it.asInt == productId } == true
        return own || listed || childrenOf(categoryId).any { inCategory(productId, it.str("_id")) }
    }

    /** v3/categories/children: the category the filter names (by _id, slug or name) with `depth` levels of children. */
    private fun categoryTree(call: ApiCall): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
        val depth = filter.get("depth")?.asInt ?: 1
        val key = JsonObject().apply {
            filter.entrySet().filter { it.key != "depth" }.forEach { add(it.key, it.value) }
        }
        val found = if (key.size() == 0) null else Query.filter(data.categories, key).firstOrNull()
        return if (found == null) Reply.notFound("Category") else Reply.ok(categoryView(found, depth))
    }

    private fun categoryDetail(key: String): MockResponse {
        // The shop site's category address, "<my_sociolla_sql_id>-<slug>", names it as well.
        val c = data.categories.firstOrNull { it.str("slug") == key || it.str("_id") == key || "${it.str("my_sociolla_sql_id")}-${it.str("slug")}" == key }
            ?: return Reply.notFound("Category")
        return Reply.ok(categoryView(c, 1))
    }

    /** The products of search (and v3/search) ?filter={"categories.id":...,...}: each product lists every category it lies in. */
    private fun categoryProducts(call: ApiCall, user: UserRecord?, countOnly: Boolean): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
        val keyword = filter.remove("keyword")?.asString?.trim() ?: ""
        filter.remove("is_bundle")?.let { filter.addProperty("classification", if (it.asBoolean) "bundle" else "product") }
        // "You might love" (is_you_might_love names the shelf) asks for reviewed products: those with reviews
        filter.remove("is_you_might_love")
        filter.remove("is_reviewed")?.let { if (it.asBoolean) filter.add("review_stats.total_reviews", Query.parseFilter("{\"\$gt\": 0}")) }
        // is_tag: the keyword is the name of a tag (a skin concern or type) the product carries
        val byTag = filter.remove("is_tag")?.asBoolean == true
        val rows = products(user).filter { keyword.isEmpty() || if (byTag) hasTag(it, keyword) else matches(it, keyword) }.map { p ->
            p.apply {
                val id = get("id").asInt
                data.product(id)?.get("tags")?.let { add("tags", it.deepCopy()) }
                // The brand's origin, which origin pages filter on (brand.country_tag_id).
                getAsJsonObject("brand")?.let { b -> b.add("country_tag_id", data.brand(b.str("_id"))?.get("country_tag_id")) }
                add("categories", JsonArray().apply {
                    data.categories.filter { inCategory(id, it.str("_id")) }.forEach { c ->
                        add(JsonObject().apply {
                            addProperty("id", c.str("_id")); addProperty("name", c.str("name"))
                            addProperty("my_sociolla_sql_id", c.get("my_sociolla_sql_id")?.asInt)
                        })
                    }
                })
            }
        }
        val page = Query.run(Query.filter(rows, filter), ApiCall(call.method, call.host, call.segments,
            call.query - "filter", call.headers, "", null))
        return if (countOnly) Reply.ok(JsonPrimitive(page.total)) else Reply.list(page.items, page.total)
    }

    // ---- search ----

    private fun products(user: UserRecord?): List<JsonObject> {
        val wished = state.wishlistIds(user)
        // Each row carries its sold count (total_orders), which the best sellers sort by.
        return data.products.map { p -> data.productView(p, wished).apply {
            addProperty("total_orders", state.orders.values.sumOf { o ->
                o.getAsJsonArray("items")?.filter { it.asJsonObject.get("product_id")?.asInt == p.get("id").asInt }
                    ?.sumOf { it.asJsonObject.get("quantity")?.asInt ?: 1 } ?: 0
            })
        } }
    }

    /** A product matches a keyword when each word is in its name, its brand's name or its category's name. */
    private fun matches(product: JsonObject, keyword: String): Boolean {
        val text = listOf(
            product.str("name"), product.getAsJsonObject("brand")?.str("name"),
            product.getAsJsonObject("default_category")?.str("name")
        ).joinToString(" ") { it ?: "" }.lowercase()
        return keyword.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }.all { text.contains(it) }
    }

    private fun hasTag(product: JsonObject, name: String): Boolean =
        data.product(product.get("id").asInt)?.getAsJsonArray("tags")?.any { it.asJsonObject.str("name").equals(name, true) } == true

    /** A brand as the app's Brands model reads it (its id is numeric there, so only _id is sent). */
    private fun brandView(b: JsonObject): JsonObject = JsonObject().apply {
        addProperty("_id", b.str("_id"))
        addProperty("name", b.str("name"))
        addProperty("slug", b.str("slug"))
        addProperty("logo", b.str("logo"))
        addProperty("available_for_sociolla", b.get("is_active_in_sociolla")?.asBoolean ?: true)
        addProperty("is_active_in_sociolla", b.get("is_active_in_sociolla")?.asBoolean ?: true)
        addProperty("origin", b.str("origin"))
    }

    private fun brandsOf(rows: List<JsonObject>): JsonArray = JsonArray().apply {
        rows.mapNotNull { it.getAsJsonObject("brand")?.str("_id") }.distinct()
            .mapNotNull { data.brand(it) }.forEach { add(brandView(it)) }
    }

    /**
     * global-search: filter {"keyword", "types":[...], min_price, max_price, product conditions}; "brand" finds brands by
     * name, "add-review" finds products (keyword, then the product conditions, sort, skip/limit),
     * "category" finds categories by name.
     */
    private fun globalSearch(call: ApiCall, user: UserRecord?): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
        val keyword = filter.str("keyword")?.trim() ?: ""
        val types = filter.getAsJsonArray("types")?.map { it.asString } ?: listOf("brand", "add-review")
        val conditions = JsonObject()
        for ((key, value) in filter.entrySet()) {
            when (key) {
                "keyword", "types", "is_old_request", "is_old_response", "availability" -> {}
                "sale" -> conditions.add("is_sale", value)
                "is_bundle" -> conditions.addProperty("classification", if (value.asBoolean) "bundle" else "product")
                // the price range's ends: the price a buyer pays
                "min_price", "max_price" -> (conditions.getAsJsonObject(PAID) ?: JsonObject().also { conditions.add(PAID, it) })
                    .add(if (key == "min_price") "\$gte" else "\$lte", value)
                else -> conditions.add(key, value)
            }
        }
        val skip = call.query["skip"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: 10
        val out = JsonObject()
        var found = products(user).filter { keyword.isEmpty() || matches(it, keyword) }
        // Each row carries its tags, which the app's skin type and concern filter picks by (tags.name).
        found.forEach { p -> data.product(p.get("id").asInt)?.get("tags")?.let { p.add("tags", it.deepCopy()) } }
        // The app's named orders (its sort sheet's) each sort by what the name says; other values name fields.
        val named = mapOf("cheapest" to PAID, "expensive" to "-$PAID", "aToZ" to "name", "zToA" to "-name", "newest" to "-created_at",
            "most-review" to "-review_stats.total_reviews", "most-purchased" to "-total_orders")
        found = Query.sort(Query.filter(found, conditions), call.query["sort"].let { named[it] ?: it })
        val brands = data.brands.filter { keyword.isNotEmpty() && it.str("name")!!.lowercase().contains(keyword.lowercase()) }
        if ("add-review" in types) {
            out.addProperty("add-review_count", found.size)
            out.add("add-review", JsonArray().apply { found.drop(skip).take(limit).forEach { add(it) } })
            out.addProperty("exact_product", found.any { it.str("name").equals(keyword, true) })
        }
        if ("brand" in types) {
            out.addProperty("brand_count", brands.size)
            out.add("brand", JsonArray().apply { brands.drop(skip).take(limit).forEach { add(brandView(it)) } })
            out.addProperty("exact_brand", brands.any { it.str("name").equals(keyword, true) })
        }
        if ("user" in types) {
            // People by name or user name, with the viewer's relation to each; the viewer is never among them.
            val people = state.users.values.filter { u ->
                u.id != user?.id && keyword.isNotEmpty() && listOf("name", "user_name").any { u.profile.str(it)?.contains(keyword, true) == true }
            }
            out.addProperty("user_count", people.size)
            out.addProperty("exact_user", people.any { it.profile.str("user_name").equals(keyword, true) })
            out.add("user", JsonArray().apply {
                people.drop(skip).take(limit).forEach { u -> add(JsonObject().apply {
                    addProperty("_id", u.id); addProperty("id", u.id)
                    for (k in listOf("name", "user_name", "first_name", "last_name", "image", "bio")) addProperty(k, u.profile.str(k))
                    addProperty("username", u.profile.str("user_name"))
                    addProperty("is_follow", user != null && u.id in state.follows[user.id].orEmpty())
                    addProperty("has_relation", state.relation(user, u))
                }) }
            })
        }
        for (type in listOf("article", "video").filter { it in types }) {
            // Community posts of that type whose title has the keyword, newest first.
            val posts = state.newsfeeds.values.filter { p -> p.str("object_type") == type &&
                p.getAsJsonObject(type)?.str("post_title")?.contains(keyword, true) == true }.sortedByDescending { it.str("created_at") }
            out.addProperty("${type}_count", posts.size)
            out.add(type, JsonArray().apply { posts.drop(skip).take(limit).forEach { add(it.deepCopy()) } })
            if (type == "video") out.addProperty("exact_video", posts.any { it.getAsJsonObject(type).str("post_title").equals(keyword, true) })
        }
        if ("category" in types) {
            out.add("category", JsonArray().apply {
                data.categories.filter { keyword.isNotEmpty() && it.str("name")!!.lowercase().contains(keyword.lowercase()) }
                    .forEach { c -> add(JsonObject().apply {
                        addProperty("id", c.str("_id")); addProperty("_id", c.str("_id"))
                        addProperty("name", c.str("name")); addProperty("slug", c.str("slug"))
                    }) }
            })
        }
        return Reply.json(200, JsonObject().apply {
            add("data", out)
            addProperty("success", true)
            add("meta", JsonObject().apply { addProperty("code", 200) })
        })
    }

    /** The keywords searched most (by everyone), most first. */
    private fun trending(call: ApiCall): MockResponse {
        val counts = searchClicks.mapNotNull { it.str("keyword")?.trim()?.lowercase()?.takeIf { k -> k.isNotEmpty() } }
            .groupingBy { it }.eachCount()
        val rows = counts.entries.sortedByDescending { it.value }.map { it.key }
        val limit = call.query["limit"]?.toIntOrNull() ?: 5
        return Reply.list(rows.take(limit).map { JsonPrimitive(it) }, rows.size)
    }

    /** Products most viewed and most bought first, then by review count. */
    private fun popularity(p: JsonObject): Int {
        val id = p.get("id").asInt
        val views = state.productViews.values.sumOf { list -> list.count { it == id } }
        val bought = state.orders.values.sumOf { o ->
            o.getAsJsonArray("items")?.count { it.asJsonObject.get("product_id")?.asInt == id } ?: 0
        }
        return (bought * 10 + views) * 100000 + (p.get("counter_review_user")?.asInt ?: 0)
    }

    private fun tab(rows: List<JsonObject>): JsonObject = JsonObject().apply {
        add("products", JsonArray().apply { rows.take(10).forEach { add(it) } })
        add("brands", brandsOf(rows))
    }

    /**
     * v3/search/suggestions: without a keyword the landing tabs (new_exclusive, trending), with a
     * keyword the tabs of what matches it (best_seller, new_arrival, trending).
     */
    private fun suggestionTabs(call: ApiCall, user: UserRecord?): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
        val keyword = filter.str("keyword")?.trim() ?: ""
        val rows = products(user).filter { keyword.isEmpty() || matches(it, keyword) }
        val newest = rows.filter { it.get("is_new").asBoolean }.sortedByDescending { it.str("created_at") }
        val popular = rows.sortedByDescending { popularity(it) }
        val out = JsonObject()
        if (keyword.isEmpty()) {
            val types = filter.getAsJsonArray("types")?.map { it.asString } ?: listOf("new_exclusive", "trending")
            if ("new_exclusive" in types) out.add("new_exclusive", tab(newest))
            if ("trending" in types) out.add("trending", tab(popular))
        } else {
            out.add("best_seller", tab(rows.sortedByDescending { it.get("counter_review_user").asInt }))
            out.add("new_arrival", tab(newest))
            out.add("trending", tab(popular))
        }
        return Reply.ok(out)
    }

    private fun saveClick(call: ApiCall, user: UserRecord?): MockResponse {
        val keyword = call.param("keyword")?.trim()
        if (keyword.isNullOrEmpty()) return Reply.error(400, "keyword is required", "BAD_REQUEST")
        searchClicks.add(JsonObject().apply {
            addProperty("_id", state.newId("sh"))
            addProperty("user_id", user?.id)
            addProperty("keyword", keyword)
            addProperty("entity_type", call.param("entity_type"))
            addProperty("entity_id", call.param("entity_id"))
            addProperty("source_from", if (call.headers["SOC-PLATFORM"]?.contains("android") != false) "android" else "web")
            addProperty("created_at", state.now())
        })
        return Reply.json(200, JsonObject().apply { addProperty("success", true) })
    }

    /** The user's searched keywords, newest first, each keyword once (with the id of its newest click). */
    private fun history(call: ApiCall, user: UserRecord): MockResponse {
        val mine = searchClicks.filter { it.str("user_id") == user.id }.asReversed()
            .distinctBy { it.str("keyword")!!.lowercase() }
            .map { c -> JsonObject().apply {
                addProperty("_id", c.str("_id")); addProperty("keyword", c.str("keyword"))
                addProperty("source_from", c.str("source_from")); addProperty("created_at", c.str("created_at"))
            } }
        val page = Query.run(mine, call)
        return Reply.list(page.items, page.total)
    }

    /** Removes the keyword of that click from the user's history (all its clicks). */
    private fun removeKeyword(user: UserRecord, id: String): MockResponse {
        val click = searchClicks.firstOrNull { it.str("_id") == id && it.str("user_id") == user.id }
            ?: return Reply.notFound("Search keyword")
        val keyword = click.str("keyword")!!
        searchClicks.removeAll { it.str("user_id") == user.id && it.str("keyword").equals(keyword, true) }
        return Reply.ok(JsonObject().apply { addProperty("_id", id); addProperty("keyword", keyword) })
    }
}
