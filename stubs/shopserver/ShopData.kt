package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/**
 * The catalogue read from catalog.json (next to this class on the class path, built from
 * stubs/shopserver/catalog.json): countries, app versions, brands, categories, products, catalog
 * rules, flash sales, banners, promotions, campaigns, stores, vouchers. Products are stored short (ids, price,
 * discount, stock) and widened here into the shape the app's Product model reads.
 */
class ShopData(root: JsonObject) {

    val countries: List<JsonObject> = objects(root, "countries")
    val appVersions: List<JsonObject> = objects(root, "app_versions")
    val cities: List<JsonObject> = objects(root, "cities")
    val brands: List<JsonObject> = objects(root, "brands")
    val categories: List<JsonObject> = objects(root, "categories")
    val products: List<JsonObject> = objects(root, "products")
    val catalogRules: List<JsonObject> = objects(root, "catalog_rules")
    val flashSales: List<JsonObject> = objects(root, "flash_sales")
    val banners: List<JsonObject> = objects(root, "banners")
    val promotions: List<JsonObject> = objects(root, "promotions")
    val campaigns: List<JsonObject> = objects(root, "campaigns")
    val stores: List<JsonObject> = objects(root, "stores")
    val vouchers: List<JsonObject> = objects(root, "vouchers")
    val firstPurchaseVoucher: JsonObject? = root.getAsJsonObject("first_purchase_voucher")
    val seedUsers: List<JsonObject> = objects(root, "users")

    fun brand(id: String?): JsonObject? = brands.firstOrNull { it.str("_id") == id }

    fun category(id: String?): JsonObject? = categories.firstOrNull { it.str("_id") == id }

    fun product(id: Int): JsonObject? = products.firstOrNull { it.get("id")?.asInt == id }

    fun productBySlugOrId(key: String): JsonObject? =
        key.toIntOrNull()?.let { product(it) } ?: products.firstOrNull { it.str("slug") == key }

    fun banner(id: String): JsonObject? = banners.firstOrNull { it.str("_id") == id }

    /**
     * A banner in the union of the banner models (ShopPromotion, ExclusiveDailyPojo, BannerSocoPojo,
     * the landing-page Banner). BannerSocoPojo reads "image" as text, the section banners as an
     * object ([imageObject]).
     */
    fun bannerView(b: JsonObject, imageObject: Boolean = false): JsonObject {
        val out = b.deepCopy()
        val url = b.str("image") ?: ""
        val image = JsonObject().apply {
            addProperty("type", "mobile")
            addProperty("url", url)
            addProperty("mobile", url)
            addProperty("desktop", url)
        }
        out.add("images", JsonArray().apply { add(image) })
        out.add("image_mobile", image)
        out.addProperty("banner_mobile", url)
        out.addProperty("is_active", true)
        out.addProperty("status", "active")
        if (imageObject) out.add("image", image) else out.addProperty("image", url)
        return out
    }

    /** True when now lies between the item's start_date and end_date (ISO text compares in order). */
    fun isCurrent(item: JsonObject, now: String): Boolean {
        val start = item.str("start_date")
        val end = item.str("end_date")
        return (start == null || start <= now) && (end == null || end >= now)
    }

    /**
     * A product as the app's Product model reads it, at the price of the flash sale live now that has it
     * (onFlashSale) unless [flashSale] is false. [wishlisted] marks the combinations the viewer has on their
     * wishlist; bundles list their pack contents once (no deeper).
     */
    fun productView(p: JsonObject, wishlisted: Set<String> = emptySet(), withPack: Boolean = true, flashSale: Boolean = true): JsonObject {
        val id = p.get("id").asInt
        val price = p.get("price").asInt
        val discount = p.get("discount_percentage")?.asInt ?: 0
        val after = price - price * discount / 100
        val stock = p.get("stock")?.asLong ?: 0L
        val inStock = stock > 0
        val brand = brand(p.str("brand_id"))
        val category = category(p.str("category_id"))
        val slug = p.str("slug") ?: id.toString()
        val imageUrl = "https://static.shopapp.example/products/$slug.jpg"
        val combinationId = "$id-1"

        val image = JsonObject().apply {
            addProperty("_id", "img-$id")
            addProperty("url", imageUrl)
            addProperty("is_cover", true)
        }
        val combination = JsonObject().apply {
            addProperty("_id", combinationId)
            addProperty("id", combinationId)
            addProperty("reference", "SKU-$id")
            addProperty("price", price)
            addProperty("price_after_discount", after)
            addProperty("price_after_discount_format", rupiah(after))
            addProperty("total_price", after)
            addProperty("deduction_type", if (discount > 0) "percentage" else "")
            addProperty("deduction_percentage", discount.toDouble())
            addProperty("deduction_amount", price - after)
            addProperty("stock", stock)
            addProperty("beauty_points_earned", after / 1000)
            addProperty("is_wishlist", combinationId in wishlisted)
            add("images", JsonArray().apply { add(image.deepCopy()) })
            addProperty("is_active_in_sociolla", true)
            addProperty("is_active_in_review", true)
            addProperty("is_active_in_offline_store", p.get("is_active_in_offline_store")?.asBoolean ?: false) // sold in the shops (the product page's store section)
            addProperty("is_out_of_stock_sociolla", !inStock)
            addProperty("is_out_of_stock_sociolla_vn", !inStock)
            addProperty("enabled_in_freebies", false)
            addProperty("is_pre_order", false)
            addProperty("is_flashsale", false)
            addProperty("show_flashsale_pdp", false)
            addProperty("is_verified_purchase", false)
            addProperty("sold_quota", 0)
            addProperty("total_quota", 0)
            addProperty("max_display_quota", 0)
            addProperty("total_masks", 0)
            addProperty("available_for_guest", p.get("available_for_guest")?.asBoolean ?: true) // a product the seed keeps from guests (false) is refused at a guest's store pick-up
            addProperty("ean_no", "899${id}0000")
            addProperty("tracker_combination_name", p.str("name"))
            // One combination a product: its attribute is "non specify", as for a product without variants.
            add("attributes", JsonObject().apply { add("non_specify", JsonObject().apply { addProperty("id", "ns-$id"); addProperty("name", "Non Specify"); addProperty("value", "-") }) })
        }

        val out = JsonObject()
        out.addProperty("id", id)
        out.addProperty("my_sociolla_sql_id", p.get("my_sociolla_sql_id")?.asInt ?: id)
        out.addProperty("slug", slug)
        out.addProperty("name", p.str("name"))
        out.addProperty("description", p.str("description"))
        out.addProperty("content", p.str("description"))
        out.addProperty("how_to_use", p.str("how_to_use"))
        out.addProperty("ingredients", p.str("ingredients"))
        out.addProperty("created_at", p.str("created_at"))
        out.addProperty("enabled_at_sociolla", p.str("created_at"))
        out.addProperty("status", "active")
        out.addProperty("classification", if (p.get("is_bundle_pack")?.isJsonObject == true) "bundle" else "product")
        if (brand != null) {
            out.add("brand", JsonObject().apply {
                addProperty("id", brand.str("_id"))
                addProperty("_id", brand.str("_id"))
                addProperty("name", brand.str("name"))
                addProperty("slug", brand.str("slug"))
                addProperty("my_soco_sql_id", brand.get("my_soco_sql_id")?.asInt)
                addProperty("logo", brand.str("logo"))
                addProperty("image", brand.str("image"))
                // The brand's origin, which the origin filter picks products by (brand.country, brand.country_tag_id, brand.region; no region is "").
                addProperty("country", brand.str("country"))
                add("country_tag_id", brand.get("country_tag_id"))
                addProperty("region", brand.str("region") ?: "")
                addProperty("is_active_in_sociolla", true)
            })
        }
        if (category != null) {
            out.add("default_category", JsonObject().apply {
                addProperty("id", category.str("_id"))
                addProperty("name", category.str("name"))
                addProperty("my_soco_sql_id", category.get("my_soco_sql_id")?.asInt)
                add("rating_types", category.get("rating_types")?.deepCopy() ?: JsonArray())
            })
            out.add("categories", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", category.str("_id"))
                    addProperty("name", category.str("name"))
                    addProperty("my_soco_sql_id", category.get("my_soco_sql_id")?.asInt)
                    addProperty("my_sociolla_sql_id", category.get("my_sociolla_sql_id")?.asInt)
                    addProperty("is_active", true)
                })
            })
        }
        out.add("images", JsonArray().apply { add(image) })
        out.addProperty("image", imageUrl)
        out.addProperty("price", price)
        out.addProperty("price_range", rupiah(price))
        if (discount > 0) out.addProperty("price_after_discount_range", rupiah(after))
        out.addProperty("discount_range", if (discount > 0) "$discount%" else "")
        if (discount > 0) out.addProperty("discount_percentage", discount.toString())
        out.add("default_combination", combination)
        out.add("combinations", JsonArray().apply { add(combination.deepCopy()) })
        val rating = p.get("review_star")?.asDouble ?: 0.0
        val reviews = p.get("reviews")?.asInt ?: 0
        out.add("review_stats", JsonObject().apply {
            addProperty("total_reviews", reviews)
            addProperty("average_rating", rating)
            addProperty("total_recommended_count", reviews * 8 / 10)
        })
        out.addProperty("review_star", rating)
        out.addProperty("counter_review_rating", rating)
        out.addProperty("counter_review_user", reviews)
        out.addProperty("is_in_stock", inStock)
        out.addProperty("is_in_stock_original", inStock)
        out.addProperty("is_out_of_stock_sociolla", !inStock)
        out.addProperty("is_out_of_stock_sociolla_vn", !inStock)
        out.addProperty("is_active", true)
        out.addProperty("is_active_in_sociolla", true)
        out.addProperty("is_active_in_sociolla_vn", true)
        out.addProperty("is_active_in_review", true)
        out.addProperty("is_active_in_offline_store", p.get("is_active_in_offline_store")?.asBoolean ?: false)
        out.addProperty("is_new", p.get("is_new")?.asBoolean ?: false)
        out.addProperty("just_arrived", p.get("is_new")?.asBoolean ?: false)
        out.addProperty("is_sale", discount > 0)
        out.addProperty("is_exclusive", false)
        out.addProperty("is_online", true)
        out.addProperty("is_dangerous", p.get("is_dangerous")?.asBoolean ?: false)
        out.addProperty("is_pre_order", false)
        out.addProperty("is_reviewed", false)
        out.addProperty("is_bookmarked", combinationId in wishlisted)
        out.addProperty("max_limit", 5)
        out.addProperty("max_qty", 5)
        out.addProperty("sku", "SKU-$id")
        out.addProperty("url_sociolla", "https://www.shop.example/${brand?.str("slug") ?: "brand"}/$slug")
        out.addProperty("url_share", "https://shopapp.example/s/$slug")
        val pack = p.get("is_bundle_pack")
        if (pack != null && pack.isJsonObject) out.add("is_bundle_pack", pack.deepCopy())
        if (withPack) {
            val packIds = p.getAsJsonArray("pack_ids")
            if (packIds != null) {
                out.add("pack_detail", JsonArray().apply {
                    packIds.forEach { pid -> product(pid.asInt)?.let { add(productView(it, wishlisted, false)) } }
                })
            }
        }
        return if (flashSale) onFlashSale(out, p, ShopState.iso(Date())) else out
    }

    /** The product [view] at the price and quota that its [item] of [sale] gives it now. */
    fun onSale(view: JsonObject, sale: JsonObject, item: JsonObject, now: String): JsonObject {
        val start = sale.str("start_date") ?: ""
        val end = sale.str("end_date") ?: ""
        val live = start <= now && now <= end
        val price = view.get("price").asInt
        val total = item.get("total_quota")?.asInt ?: 0
        val sold = item.get("sold_quota")?.asInt ?: 0
        // once its quota is sold the product is back at its regular price
        val discount = if (sold < total) item.get("discount_percentage")?.asInt ?: 0 else view.get("discount_percentage")?.asString?.toIntOrNull() ?: 0
        val after = price - price * discount / 100
        val inStock = sold < total && view.get("is_in_stock").asBoolean
        view.addProperty("sold_quota", sold)
        view.addProperty("total_quota", total)
        view.addProperty("available_quota", total - sold)
        view.addProperty("starting_counter", 0)
        view.addProperty("is_live", live)
        view.addProperty("hasStarted", start <= now)
        view.addProperty("is_coming_soon", now < start)
        view.addProperty("is_ended", now > end)
        view.addProperty("is_in_stock", inStock)
        if (discount > 0) view.addProperty("price_after_discount_range", ShopData.rupiah(after)) else view.remove("price_after_discount_range")
        if (discount > 0) view.addProperty("discount_percentage", discount.toString()) else view.remove("discount_percentage")
        view.addProperty("discount_range", if (discount > 0) "$discount%" else "")
        for (key in listOf("default_combination", "combinations")) {
            val combos = view.get(key)
            val list = if (combos.isJsonArray) combos.asJsonArray.map { it.asJsonObject } else listOf(combos.asJsonObject)
            for (c in list) {
                c.addProperty("price_after_discount", after)
                c.addProperty("price_after_discount_format", ShopData.rupiah(after))
                c.addProperty("total_price", after)
                c.addProperty("deduction_type", "percentage")
                c.addProperty("deduction_percentage", discount.toDouble())
                c.addProperty("deduction_amount", price - after)
                c.addProperty("is_flashsale", true)
                c.addProperty("show_flashsale_pdp", live)
                c.addProperty("sold_quota", sold)
                c.addProperty("total_quota", total)
                c.addProperty("max_display_quota", total)
                c.addProperty("fs_start_date", start)
                c.addProperty("fs_end_date", end)
            }
        }
        return view
    }

    /**
     * The product [view] of [p] at the price of the flash sale live at [now] that has it, if any; once its
     * quota is sold it is a product like any other again (its regular price and stock), but in the sale's own list.
     */
    fun onFlashSale(view: JsonObject, p: JsonObject, now: String): JsonObject =
        flashSales.filter { (it.str("start_date") ?: "") <= now && now <= (it.str("end_date") ?: "") }.firstNotNullOfOrNull { sale ->
            sale.getAsJsonArray("items")?.map { it.asJsonObject }?.firstOrNull { it.get("product_id").asInt == p.get("id").asInt && (it.get("sold_quota")?.asInt ?: 0) < (it.get("total_quota")?.asInt ?: 0) }
                ?.let { onSale(view, sale, it, now) }
        } ?: view

    companion object {

        fun load(): ShopData = ShopData(JsonParser.parseString(catalogText()).asJsonObject)

        private fun catalogText(): String {
            val resource = ShopData::class.java.getResource("catalog.json")
                ?: ShopData::class.java.getResource("/shopserver/catalog.json")
                ?: ShopData::class.java.getResource("/catalog.json")
            return when {
                System.getProperty("shopserver.catalog") != null -> File(System.getProperty("shopserver.catalog")).readText()
                resource != null -> resource.readText()
                File("stubs/shopserver/catalog.json").isFile -> File("stubs/shopserver/catalog.json").readText()
                else -> throw IllegalStateException("shopserver: catalog.json is not on the class path")
            }
        }

        /** The catalogue's list named [key] (none when it has no such list), for the routes that keep their own. */
        fun catalogList(key: String): List<JsonObject> =
            JsonParser.parseString(catalogText()).asJsonObject.getAsJsonArray(key)?.map { it.asJsonObject } ?: emptyList()

        private fun objects(root: JsonObject, name: String): List<JsonObject> =
            root.getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()

        fun rupiah(amount: Int): String =
            "Rp" + NumberFormat.getIntegerInstance(Locale("in", "ID")).format(amount.toLong())
    }
}

/** The text of a member, or null when it is absent or JSON null. */
fun JsonObject.str(name: String): String? {
    val e: JsonElement = get(name) ?: return null
    return if (e.isJsonNull) null else if (e.isJsonPrimitive) e.asString else e.toString()
}
