package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

/**
 * The list query language the app sends: `filter` (a JSON object: field or dotted path to a value,
 * a list of values, a Mongo-style operator object such as {"$gt":0} or {"$in":[...]}, or a
 * "value,op" string such as "1,="), `sort` ("-created_at", "position,-id" or {"field":"desc"}),
 * `skip`/`limit` (limit 0: no limit; or `page` with `limit`), `keyword`/`search` (text in name or brand name), and
 * plain query parameters named after a field (e.g. countries?name=Indonesia). A filter key is a
 * field: only items holding a matching value pass (an absent flag counts as false), but for the
 * [options] that shape the answer rather than pick rows. A plain parameter that no item of the
 * collection has is not a field of it and is left out.
 */
object Query {

    class BadQuery(message: String) : Exception(message)

    class Page(val items: List<JsonObject>, val total: Int)

    private val reserved = setOf("filter", "sort", "skip", "limit", "page", "per_page", "fields", "keyword", "search", "q", "section")

    /**
     * Filter keys the app sends to shape the answer (detail level, response format, caching, the cart it is for), not to
     * pick rows; `product_price_rule` names the sale the screen shows, which each caller picks from the whole list itself.
     */
    private val options = setOf(
        "cache", "elasticSearch", "elastic_search", "get_product_detail", "is_product_detail", "is_not_product_detail",
        "is_article_detail", "is_video_detail", "is_glossary_detail", "is_fetch_detail_only", "is_new_response",
        "is_old_response", "is_old_request", "is_revamp", "is_use_filter", "is_pagination", "new_format", "use_sort",
        "isGroupedReshare", "group_by_country", "is_filter_by_review", "field", "sort", "noegift", "cart_id",
        "product_price_rule"
    )

    /**
     * Filters, sorts and pages [items] by the call's query, after [extra] conditions of the route
     * itself; [aliases] renames filter keys the app names differently from the items' fields.
     */
    fun run(
        items: List<JsonObject>, call: ApiCall, extra: JsonObject? = null, defaultSort: String? = null,
        aliases: Map<String, String> = emptyMap()
    ): Page {
        var rows = items
        if (extra != null) rows = filter(rows, extra)
        val filterText = call.query["filter"]
        if (!filterText.isNullOrBlank()) {
            val parsed = parseFilter(filterText)
            for ((from, to) in aliases) parsed.remove(from)?.let { parsed.add(to, it) }
            rows = filter(rows, parsed)
        }
        val plain = JsonObject()
        for ((name, value) in call.query) {
            if (name !in reserved) plain.addProperty(name, value)
        }
        if (plain.size() > 0) rows = filter(rows, plain, loose = true)
        val text = call.query["keyword"] ?: call.query["search"] ?: call.query["q"]
        if (!text.isNullOrBlank()) rows = rows.filter { matchesText(it, text) }
        rows = sort(rows, call.query["sort"] ?: defaultSort)
        val total = rows.size
        val limit = call.query["limit"]?.toIntOrNull() ?: call.query["per_page"]?.toIntOrNull()
        var skip = call.query["skip"]?.toIntOrNull()
        if (skip == null) {
            val page = call.query["page"]?.toIntOrNull()
            skip = if (page != null && limit != null && page > 0) (page - 1) * limit else 0
        }
        rows = rows.drop(skip.coerceAtLeast(0))
        if (limit != null && limit > 0) rows = rows.take(limit)
        return Page(rows, total)
    }

    fun parseFilter(text: String): JsonObject = try {
        val parsed = JsonParser.parseString(text)
        if (!parsed.isJsonObject) throw BadQuery("filter must be a JSON object")
        parsed.asJsonObject
    } catch (e: BadQuery) {
        throw e
    } catch (e: Exception) {
        throw BadQuery("invalid filter: ${e.message}")
    }

    fun filter(items: List<JsonObject>, filter: JsonObject, loose: Boolean = false): List<JsonObject> {
        val conditions = flatten(filter, "").filter { it.first !in options }
        return items.filter { item -> conditions.all { (key, cond) -> holds(items, item, key, cond, loose) } }
    }

    private fun matchesText(item: JsonObject, text: String): Boolean {
        val needle = text.trim().lowercase()
        return listOf("name", "title", "brand.name", "user_name", "slug").any { path ->
            values(item, path).any { it.isJsonPrimitive && it.asString.lowercase().contains(needle) }
        }
    }

    /** Nested plain objects become dotted keys; operator objects, lists and values stay conditions. */
    private fun flatten(filter: JsonObject, prefix: String): List<Pair<String, JsonElement>> {
        val out = ArrayList<Pair<String, JsonElement>>()
        for ((key, value) in filter.entrySet()) {
            if (key == "\$or" || key == "\$and") {
                out.add(key to value)
            } else if (value.isJsonObject && value.asJsonObject.keySet().none { it.startsWith("$") }) {
                out.addAll(flatten(value.asJsonObject, "$prefix$key."))
            } else {
                out.add("$prefix$key" to value)
            }
        }
        return out
    }

    private fun holds(all: List<JsonObject>, item: JsonObject, rawKey: String, cond: JsonElement, loose: Boolean): Boolean {
        if (rawKey == "\$or" && cond.isJsonArray) {
            return cond.asJsonArray.any { it.isJsonObject && filter(listOf(item), it.asJsonObject, loose).isNotEmpty() }
        }
        if (rawKey == "\$and" && cond.isJsonArray) {
            return cond.asJsonArray.all { it.isJsonObject && filter(listOf(item), it.asJsonObject, loose).isNotEmpty() }
        }
        val key = when (rawKey) {
            "get_in_stock" -> "is_in_stock"
            else -> rawKey
        }
        // A plain parameter that names no field of this collection says nothing about its items.
        if (loose && all.none { values(it, key).isNotEmpty() || hasPath(it, key) }) return true
        val found = values(item, key)
        return matches(found, cond)
    }

    private fun matches(found: List<JsonElement>, cond: JsonElement): Boolean {
        if (cond.isJsonObject) {
            return cond.asJsonObject.entrySet().all { (op, arg) -> operator(found, op, arg) }
        }
        if (cond.isJsonArray) return operator(found, "\$in", cond)
        if (cond.isJsonPrimitive && cond.asJsonPrimitive.isString) {
            val m = Regex("^(.*),(=|!=|<>|>=|<=|>|<|like|in)$").find(cond.asString)
            if (m != null) {
                val (value, op) = m.destructured
                val arg = JsonPrimitive(value)
                return when (op) {
                    "=" -> operator(found, "\$eq", arg)
                    "!=", "<>" -> operator(found, "\$ne", arg)
                    ">" -> operator(found, "\$gt", arg)
                    "<" -> operator(found, "\$lt", arg)
                    ">=" -> operator(found, "\$gte", arg)
                    "<=" -> operator(found, "\$lte", arg)
                    "like" -> operator(found, "\$regex", JsonPrimitive(Regex.escape(value.trim('%'))))
                    else -> operator(found, "\$in", JsonArray().apply { value.split('|', ';').forEach { add(it) } })
                }
            }
        }
        return operator(found, "\$eq", cond)
    }

    private fun operator(found: List<JsonElement>, op: String, arg: JsonElement): Boolean = when (op) {
        "\$eq" -> if (found.isEmpty()) arg.isJsonNull || isFalse(arg) else found.any { same(it, arg) }
        "\$ne" -> found.none { same(it, arg) }
        "\$in" -> arg.isJsonArray && arg.asJsonArray.any { a -> found.any { same(it, a) } }
        "\$nin" -> !arg.isJsonArray || arg.asJsonArray.none { a -> found.any { same(it, a) } }
        "\$gt" -> found.any { compare(it, arg)?.let { c -> c > 0 } == true }
        "\$gte" -> found.any { compare(it, arg)?.let { c -> c >= 0 } == true }
        "\$lt" -> found.any { compare(it, arg)?.let { c -> c < 0 } == true }
        "\$lte" -> found.any { compare(it, arg)?.let { c -> c <= 0 } == true }
        "\$exists" -> (found.isNotEmpty()) == !isFalse(arg)
        "\$regex" -> {
            val regex = Regex(arg.asString, RegexOption.IGNORE_CASE)
            found.any { it.isJsonPrimitive && regex.containsMatchIn(it.asString) }
        }
        "\$options" -> true
        else -> throw BadQuery("unknown operator $op")
    }

    private fun isFalse(e: JsonElement): Boolean =
        e.isJsonPrimitive && (e.asString.equals("false", true) || e.asString == "0")

    /** Loose equality: booleans match true/false/1/0, numbers match their text, strings ignore case. */
    fun same(a: JsonElement, b: JsonElement): Boolean {
        if (a.isJsonNull || b.isJsonNull) return a.isJsonNull && b.isJsonNull
        if (!a.isJsonPrimitive || !b.isJsonPrimitive) return a == b
        val pa = a.asJsonPrimitive
        val pb = b.asJsonPrimitive
        if (pa.isBoolean || pb.isBoolean) return truth(pa) != null && truth(pa) == truth(pb)
        val na = pa.asString.toBigDecimalOrNull()
        val nb = pb.asString.toBigDecimalOrNull()
        if (na != null && nb != null) return na.compareTo(nb) == 0
        return pa.asString.equals(pb.asString, ignoreCase = true)
    }

    private fun truth(p: JsonPrimitive): Boolean? = when {
        p.isBoolean -> p.asBoolean
        p.asString.equals("true", true) || p.asString == "1" -> true
        p.asString.equals("false", true) || p.asString == "0" -> false
        else -> null
    }

    private fun compare(a: JsonElement, b: JsonElement): Int? {
        if (!a.isJsonPrimitive || !b.isJsonPrimitive) return null
        val na = a.asString.toBigDecimalOrNull()
        val nb = b.asString.toBigDecimalOrNull()
        if (na != null && nb != null) return na.compareTo(nb)
        return a.asString.compareTo(b.asString)
    }

    /** The leaf values at a dotted path; lists on the way are walked item by item. */
    fun values(item: JsonElement, path: String): List<JsonElement> {
        var current: List<JsonElement> = listOf(item)
        for (part in path.split('.')) {
            val next = ArrayList<JsonElement>()
            for (e in current) {
                val objects = if (e.isJsonArray) e.asJsonArray.toList() else listOf(e)
                for (o in objects) {
                    if (o.isJsonObject) o.asJsonObject.get(part)?.let { if (!it.isJsonNull) next.add(it) }
                }
            }
            current = next
        }
        return current.flatMap { if (it.isJsonArray) it.asJsonArray.toList() else listOf(it) }
    }

    private fun hasPath(item: JsonObject, path: String): Boolean {
        val parts = path.split('.')
        var current: JsonElement = item
        for (part in parts) {
            if (!current.isJsonObject || !current.asJsonObject.has(part)) return false
            current = current.asJsonObject.get(part)
        }
        return true
    }

    fun sort(items: List<JsonObject>, spec: String?): List<JsonObject> {
        if (spec.isNullOrBlank()) return items
        val keys: List<Pair<String, Boolean>> = if (spec.trim().startsWith("{")) {
            parseFilter(spec).entrySet().map { (field, dir) ->
                val d = dir.asString.lowercase()
                field to (d == "desc" || d == "-1" || d == "descending")
            }
        } else {
            spec.split(',').map { it.trim() }.filter { it.isNotEmpty() }.map {
                if (it.startsWith("-")) it.substring(1) to true else it.removePrefix("+") to false
            }
        }
        val comparator = Comparator<JsonObject> { x, y ->
            for ((field, desc) in keys) {
                val a = values(x, field).firstOrNull()
                val b = values(y, field).firstOrNull()
                val c = when {
                    a == null && b == null -> 0
                    a == null -> return@Comparator 1
                    b == null -> return@Comparator -1
                    a.isJsonPrimitive && b.isJsonPrimitive && a.asJsonPrimitive.isBoolean ->
                        a.asBoolean.compareTo(b.asString.toBoolean())
                    else -> compare(a, b) ?: 0
                }
                if (c != 0) return@Comparator if (desc) -c else c
            }
            0
        }
        return items.sortedWith(comparator)
    }
}
