package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/**
 * The community: the news feed (GET newsfeeds, as one object grouped by
 * section for the "all" and video pills, as a list for the others), a feed item, its likes,
 * bookmarks, reports and comments, other users' profiles with their posts and followers, follow
 * and unfollow, blocking and reporting a user, and the beauty experts with their roles;
 * my journal's articles, videos, polls and counts, creating a poll and answering it, posting
 * a video or an article with its uploaded cover (new posts wait as pending or draft and stay
 * out of the feed), the article and video categories and the tags.
 * Feed items live in [ShopState.newsfeeds] (seeded from [seed] at the first call after a reset),
 * each with its likes (user ids), bookmarks (user ids), reports and comments; categories and tags
 * in [ShopState.terms], uploaded images in [ShopState.uploads].
 */
class RoutesCommunity(private val state: ShopState) {

    fun answer(call: ApiCall): MockResponse? {
        val s = call.segments
        val user = state.userForToken(call.token)
        if (state.newsfeeds.isEmpty()) seed()
        return when {
            call.method == "GET" && call.path == "newsfeeds" -> feed(call, user)
            call.method == "GET" && call.path in setOf("newsfeeds/trending", "newsfeeds/recommend-content/user", "horoscopes/newsfeed/post") -> shelf(call, user)
            call.method == "GET" && call.path == "glossary/random" ->
                Reply.list(ShopData.catalogList("glossaries").shuffled().take(call.query["limit"]?.toIntOrNull() ?: 3))
            call.method == "GET" && call.path == "profile" -> otherProfile(call, user)
            call.method == "GET" && call.path in setOf("articles", "videos", "votes") -> journal(call, user, call.path.removeSuffix("s"))
            call.method == "GET" && call.path == "article/categories" -> Reply.ok(JsonObject().apply {
                for ((parent, subs) in terms("article_category").groupBy { it.str("parent")!! }) add(parent, JsonArray().apply { subs.forEach { add(it) } })
            })
            call.method == "GET" && call.path == "video/categories" -> Reply.list(terms("video_category"))
            call.method == "GET" && call.path == "video/tags" -> Reply.list(Query.run(terms("tag"), call).items)
            call.method == "POST" && call.path == "article/images" -> upload(call, user ?: return Reply.unauthorized())
            call.method == "GET" && call.host == null && call.path == "pre-signed-url" -> signedUpload(call, user ?: return Reply.unauthorized())
            call.method == "PUT" && call.segments.size == 2 && call.segments[0] == "uploads" -> {
                val image = state.uploads[call.segments[1]]?.takeIf { !it.has("size") } ?: return Reply.notFound("Upload")
                image.addProperty("size", call.body.length)
                image.addProperty("content_type", call.headers["Content-Type"])
                Reply.ok(JsonObject().apply { addProperty("success", true) })
            }
            call.method == "POST" && call.path in setOf("articles", "videos") -> createPost(call, user ?: return Reply.unauthorized(), call.path.removeSuffix("s"))
            call.method == "GET" && call.path == "newsfeed/object/count" -> Reply.list(listOf("article", "video", "review", "vote").map { t ->
                JsonObject().apply {
                    addProperty("object_type", t)
                    addProperty("count", state.newsfeeds.values.count { it.str("object_type") == t && it.str("owner_id") == user?.id })
                }
            })
            call.method == "POST" && call.path == "votes" -> createPoll(call, user ?: return Reply.unauthorized())
            call.method == "POST" && s.size == 5 && s[0] == "votes" && s[2] == "options" && s[4] == "answer" ->
                answer(s[1], s[3], user ?: return Reply.unauthorized())
            call.method == "GET" && call.path == "expert-users/roles" -> Reply.list(experts().map { it.str("expert_role") }.distinct().map { role ->
                JsonObject().apply {
                    addProperty("slug", role)
                    addProperty("name", role!!.replace('-', ' ').replace('_', ' ').replaceFirstChar { it.uppercase() })
                }
            })
            call.method == "GET" && call.path == "expert-users" -> {
                val page = Query.run(experts().map { e -> publicUser(state.users[e.str("_id")]!!, user).apply {
                    for (k in listOf("expert_role", "is_featured_expert_user")) add(k, e.get(k))
                } }, call)
                Reply.list(page.items, page.total)
            }
            call.method == "GET" && call.path == "newsfeeds/related" -> {
                // Published items of the filter's type whose tags or categories name one of its tags, newest first.
                val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
                val tags = filter.getAsJsonArray("tags")?.map { it.asString.lowercase() }.orEmpty()
                val rows = state.newsfeeds.values.filter { item -> item.str("status") == null && item.str("object_type") == (filter.str("type") ?: item.str("object_type")) &&
                    item.str("object_type")?.let { item.get(it) as? JsonObject }?.let { body -> listOf("tags", "category").flatMap { k -> body.getAsJsonArray(k)?.mapNotNull { (it as? JsonObject)?.str("name") }.orEmpty() } + listOfNotNull(body.str("main_category")) }
                        .orEmpty().any { it.lowercase() in tags } }.sortedByDescending { it.str("created_at") }.map { view(it, user) }
                val page = Query.run(rows, ApiCall(call.method, call.host, call.segments, call.query - "filter", call.headers, "", null))
                Reply.list(page.items, page.total)
            }
            s.size == 3 && s[0] == "newsfeed" && call.method == "GET" && s[2] == "likes" -> {
                // The users who like the item, as IsLikePojo reads them (user_id, user), paged by limit and skip.
                val item = item(s[1]) ?: return Reply.notFound("Newsfeed")
                val rows = arr(item, "liked_by").mapNotNull { state.users[it.asString] }.map { u -> JsonObject().apply { addProperty("user_id", u.id); add("user", publicUser(u, user)) } }
                val page = Query.run(rows, call)
                Reply.list(page.items, page.total)
            }
            s.size == 2 && s[0] == "newsfeed" && call.method == "GET" -> item(s[1])?.let { Reply.ok(view(it, user)) } ?: Reply.notFound("Newsfeed")
            s.size == 3 && s[0] == "newsfeed" && call.method == "POST" && s[2] in setOf("likes", "bookmarks", "reports") -> {
                val item = item(s[1]) ?: return Reply.notFound("Newsfeed")
                if (user == null) return Reply.unauthorized()
                when (s[2]) {
                    "likes" -> like(item, user)
                    "bookmarks" -> bookmark(item, user)
                    else -> report(call, item, user)
                }
            }
            s.size == 3 && s[0] == "newsfeed" && s[2] == "comments" -> {
                val item = item(s[1]) ?: return Reply.notFound("Newsfeed")
                when (call.method) {
                    "GET" -> {
                        // Top-level comments carry their replies; a parent_id lists one comment's replies.
                        val parent = call.query["parent_id"]?.takeIf { it.isNotBlank() && it != "0" }
                        val rows = comments(item).map { it.asJsonObject }.filter { it.str("parent_id") == parent }
                        Reply.list(Query.run(rows.map { commentView(it, user, item) }, call, defaultSort = "-created_at").items, rows.size)
                    }
                    "POST" -> comment(call, item, user ?: return Reply.unauthorized(), call.param("parent_id"))
                    else -> null
                }
            }
            s.size == 5 && s[0] == "newsfeed" && s[2] == "comments" && s[4] == "replies" && call.method == "POST" -> {
                // A reply names its thread's comment; a first comment (no such comment, parent_id 0) starts a thread.
                val item = item(s[1]) ?: return Reply.notFound("Newsfeed")
                val thread = comments(item).map { it.asJsonObject }.firstOrNull { it.str("_id") == s[3] }
                if (thread == null && call.param("parent_id") != "0") return Reply.notFound("Comment")
                comment(call, item, user ?: return Reply.unauthorized(), thread?.str("_id"))
            }
            call.method == "DELETE" && s.size in 2..3 && s[0] == "comments" && (s.size == 2 || s[2] == "reply") ->
                deleteComment(s[1], user ?: return Reply.unauthorized())
            call.method == "GET" && s.size == 3 && s[0] == "newsfeeds" && s[1] == "user" -> {
                val owner = s[2]
                val rows = state.newsfeeds.values.filter { it.str("owner_id") == owner }.map { view(it, user) }
                val page = Query.run(rows, call, defaultSort = "-created_at")
                Reply.list(page.items, page.total)
            }
            call.method == "GET" && s.size == 4 && s[0] == "newsfeeds" && s[1] == "user" && s[3] == "countAll" -> {
                // The profile reads the counts by place: article, video, review, vote, reshare, collection, all.
                val own = state.newsfeeds.values.filter { it.str("owner_id") == s[2] }
                val types = listOf("article", "video", "review", "vote", "reshare", "collection")
                Reply.ok(JsonArray().apply {
                    for (t in types + "all") add(JsonObject().apply {
                        addProperty("object_type", t)
                        addProperty("count", if (t == "all") own.size else own.count { it.str("object_type") == t })
                    })
                })
            }
            call.method == "GET" && s.size == 3 && s[0] == "user" && s[2] in setOf("follower", "followee") -> {
                val target = state.users[s[1]] ?: return Reply.notFound("User")
                val ids = if (s[2] == "followee") state.follows[target.id].orEmpty()
                else state.follows.filterValues { target.id in it }.keys
                // each row holds its user under "follower" or "followee", the keys the list's search filters on
                val rows = ids.mapNotNull { state.users[it] }.map { JsonObject().apply { add(s[2], publicUser(it, user)) } }
                val page = Query.run(rows, call)
                Reply.list(page.items.map { it.get(s[2]) }, page.total)
            }
            call.method == "POST" && s.size == 3 && s[0] == "user" && s[2] in setOf("follow", "unfollow") -> {
                if (user == null) return Reply.unauthorized()
                val target = state.users[s[1]] ?: return Reply.notFound("User")
                if (target.id == user.id) return Reply.error(400, "You cannot follow yourself", "BAD_REQUEST")
                val mine = state.follows.getOrPut(user.id) { LinkedHashSet() }
                if (s[2] == "follow") mine.add(target.id) else mine.remove(target.id)
                Reply.list(listOf(JsonObject().apply { addProperty("_id", "${user.id}-${target.id}") }))
            }
            s == listOf("users", "block") && call.method in setOf("POST", "DELETE") -> {
                if (user == null) return Reply.unauthorized()
                val target = call.param("_id")?.let { state.users[it] } ?: return Reply.notFound("User")
                val mine = state.blocks.getOrPut(user.id) { LinkedHashSet() }
                if (call.method == "POST") {
                    mine.add(target.id)
                    state.follows[user.id]?.remove(target.id)
                } else mine.remove(target.id)
                Reply.ok(com.google.gson.JsonPrimitive(true))
            }
            s == listOf("users", "report") && call.method == "POST" -> {
                if (user == null) return Reply.unauthorized()
                val target = call.param("_id")?.let { state.users[it] } ?: return Reply.notFound("User")
                val type = call.param("type")?.trim()
                if (type.isNullOrEmpty()) return Reply.error(400, "type is required", "BAD_REQUEST")
                state.userReports += JsonObject().apply {
                    addProperty("_id", state.newId("ur"))
                    addProperty("user_id", target.id)
                    addProperty("reported_by", user.id)
                    addProperty("type", type)
                    addProperty("others", call.param("others") ?: "")
                    addProperty("created_at", state.now())
                }
                Reply.ok(com.google.gson.JsonPrimitive(true))
            }
            else -> null
        }
    }

    /**
     * GET profile with filter {"user_name": ...} naming another user: that user's profile with the
     * viewer's relation (follow, following, follow_by, friend). The viewer's own profile is left
     * to the account routes (null).
     */
    private fun otherProfile(call: ApiCall, viewer: UserRecord?): MockResponse? {
        val name = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) }?.str("user_name") ?: return null
        val target = state.users.values.firstOrNull { it.profile.str("user_name").equals(name, true) } ?: return Reply.notFound("User")
        if (target.id == viewer?.id) return null
        val follows = viewer != null && target.id in state.follows[viewer.id].orEmpty()
        return Reply.ok(target.profile.deepCopy().apply {
            for (k in listOf("email", "phone_no", "address", "clients", "points")) remove(k)
            addProperty("is_follow", follows)
            addProperty("follower_count", state.follows.count { target.id in it.value })
            addProperty("followee_count", state.follows[target.id].orEmpty().size)
            addProperty("is_user_blocked", viewer != null && target.id in state.blocks[viewer.id].orEmpty())
            addProperty("has_relation", state.relation(viewer, target))
        })
    }

    private fun experts(): List<JsonObject> = state.users.values.map { it.profile }.filter { it.get("expert_role") != null }

    /** A feed item, a collection's post (kept on the collection, out of the feed's lists) or a review's likes (in [ShopState.reviewLikes]). */
    private fun item(id: String): JsonObject? = state.newsfeeds[id]
        ?: state.collections.values.firstOrNull { it.str("newsfeed_id") == id }?.getAsJsonObject("post")
        ?: (seedReviews + state.reviews).firstOrNull { it.str("newsfeed_id") == id }?.let { state.reviewLikes.getOrPut(id) { JsonObject().apply { addProperty("_id", id) } } }

    private fun arr(item: JsonObject, name: String): JsonArray =
        item.getAsJsonArray(name) ?: JsonArray().also { item.add(name, it) }

    private fun comments(item: JsonObject) = arr(item, "comments")

    private fun has(item: JsonObject, name: String, user: UserRecord?) =
        user != null && arr(item, name).any { it.asString == user.id }

    /**
     * GET newsfeeds. The "all" and video pills read one object grouped by section (video, article,
     * collection, review; for videos short and long); the other pills and the reels read a list.
     * The filter's object_type and _id select; its flags (type, is_revamp, ...) only name the view.
     */
    private fun feed(call: ApiCall, user: UserRecord?): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
        val select = JsonObject()
        for (key in listOf("object_type", "_id", "owner_id")) filter.get(key)?.let { select.add(key, it) }
        val rows = Query.filter(state.newsfeeds.values.filter { it.str("status") == null }, select).map { view(it, user) }
        val types = filter.getAsJsonObject("object_type")?.getAsJsonArray("\$in")?.map { it.asString }.orEmpty()
        val grouped = "video" in types && filter.get("is_new_response") == null
        if (!grouped) {
            val page = Query.run(rows, ApiCall(call.method, call.host, call.segments, call.query - "filter", call.headers, "", null))
            return Reply.list(page.items, page.total)
        }
        val sorted = Query.sort(rows, call.query["sort"] ?: "-created_at")
        val skip = call.query["skip"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull()
        fun section(pick: (JsonObject) -> Boolean) = JsonArray().apply {
            sorted.filter(pick).drop(skip).let { if (limit != null) it.take(limit) else it }.forEach { add(it) }
        }
        val out = JsonObject()
        if (types.size == 1) {
            out.add("short", section { it.str("video_type") == "short" })
            out.add("long", section { it.str("video_type") != "short" })
        } else {
            out.add("video", section { it.str("object_type") == "video" })
            out.add("article", section { it.str("object_type") == "article" })
            out.add("collection", section { it.str("object_type") == "collection" })
            // the reviews (the catalogue's and the users'), most liked first, each under "review" as ReviewModelPojo reads it
            out.add("review", JsonArray().apply { reviews().drop(skip).let { if (limit != null) it.take(limit) else it }.forEach { r -> add(JsonObject().apply { add("review", r) }) } })
        }
        return Reply.ok(out)
    }

    private val seedReviews: List<JsonObject> by lazy { ShopData.catalogList("reviews") }

    /** The reviews, most liked first, with their product and writer (a user's own review names its writer by user_id). */
    private fun reviews(): List<JsonObject> = (seedReviews + state.reviews).sortedByDescending { it.get("total_likes")?.asInt ?: 0 }.map { r ->
        r.deepCopy().apply {
            state.data.product(r.get("product_id").asInt)?.let { add("product", state.data.productView(it)) }
            state.users[r.str("user_id") ?: ""]?.profile?.let { w -> add("user", JsonObject().apply { for (k in listOf("_id", "user_name", "name", "image")) w.get(k)?.let { add(k, it.deepCopy()) } }) }
        }
    }

    /**
     * The Home tab's shelves of published feed items: newsfeeds/trending (the filter's "types", most liked
     * first), newsfeeds/recommend-content/user (of the "types", other users' posts, newest first) and
     * horoscopes/newsfeed/post (the newest horoscope post); the rest of the filter picks among them.
     */
    private fun shelf(call: ApiCall, user: UserRecord?): MockResponse {
        val filter = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) } ?: JsonObject()
        val types = if (call.segments[0] == "horoscopes") listOf("horoscope") else filter.remove("types")?.asJsonArray?.map { it.asString }
        val trending = call.path == "newsfeeds/trending"
        val rows = state.newsfeeds.values.filter { it.str("status") == null && (types == null || it.str("object_type") in types) &&
            (trending || it.str("owner_id") != user?.id) }.map { view(it, user).apply { if (!has("total_views")) addProperty("total_views", 0) } }
        val sorted = if (trending) rows.sortedByDescending { it.get("total_likes").asInt } else rows.sortedByDescending { it.str("created_at") }
        val page = Query.run(Query.filter(sorted, filter), ApiCall(call.method, call.host, call.segments, call.query - "filter", call.headers, "", null))
        return Reply.list(if (types == listOf("horoscope")) page.items.take(1) else page.items, page.total)
    }

    /**
     * My journal: GET /articles (the article itself, as ArticlePojo reads it) and GET /votes
     * (the feed item with its poll) of the filter's user_id, newest first.
     */
    private fun journal(call: ApiCall, user: UserRecord?, type: String): MockResponse {
        val owner = call.query["filter"]?.takeIf { it.isNotBlank() }?.let { Query.parseFilter(it) }?.str("user_id") ?: user?.id
        val rows = state.newsfeeds.values.filter { it.str("object_type") == type && it.str("owner_id") == owner }
            .sortedByDescending { it.str("created_at") }
            .map { item -> if (type == "vote") view(item, user) else item.getAsJsonObject(type).deepCopy().apply { addProperty("post_date", item.str("created_at")) } }
        val page = Query.run(rows, ApiCall(call.method, call.host, call.segments, call.query - "filter" - "sort", call.headers, "", null))
        return Reply.list(page.items, page.total)
    }

    /**
     * POST /votes: a poll of the user's question and 2 to 4 answered options, open until
     * end_date ("y-M-d", kept as the end of that day); it joins the feed as a "vote" item.
     */
    private fun createPoll(call: ApiCall, user: UserRecord): MockResponse {
        val body = call.json ?: return Reply.error(400, "body is required", "BAD_REQUEST")
        val question = body.str("question")?.trim()
        val options = body.getAsJsonArray("options")?.map { it.asJsonObject }.orEmpty()
        if (question.isNullOrEmpty()) return Reply.error(400, "question is required", "BAD_REQUEST")
        if (options.size !in 2..4 || options.any { it.str("option").isNullOrBlank() }) return Reply.error(400, "2 to 4 options are required", "BAD_REQUEST")
        val end = body.str("end_date")?.split('-')?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 3 }
            ?: return Reply.error(400, "end_date is required", "BAD_REQUEST")
        val id = state.newId("nf-vote")
        val at = state.now()
        state.newsfeeds[id] = JsonObject().apply {
            addProperty("_id", id)
            addProperty("object_id", "o-$id")
            addProperty("object_type", "vote")
            addProperty("owner_id", user.id)
            addProperty("actor_id", user.id)
            addProperty("created_at", at)
            add("answers", JsonObject())
            add("vote", JsonObject().apply {
                addProperty("_id", "v-$id")
                addProperty("question", question)
                addProperty("end_date", "%04d-%02d-%02dT23:59:59.000Z".format(end[0], end[1], end[2]))
                add("options", JsonArray().apply {
                    options.forEachIndexed { i, o ->
                        add(JsonObject().apply {
                            addProperty("_id", "v-$id-${i + 1}")
                            addProperty("option", o.str("option")!!.trim())
                            o.get("image")?.let { add("image", it) }
                            o.get("style")?.let { add("style", it) }
                        })
                    }
                })
            })
        }
        return Reply.json(200, JsonObject().apply { addProperty("success", true) })
    }

    private fun terms(taxonomy: String) = state.terms.filter { it.str("taxonomy") == taxonomy }.map { it.deepCopy() }

    /** The user's image [name], kept with the address it is served at under [folder]. */
    private fun keepImage(user: UserRecord, name: String, folder: String): JsonObject {
        val id = state.newId("img")
        return JsonObject().apply {
            addProperty("_id", id)
            addProperty("user_id", user.id)
            addProperty("file_name", name)
            addProperty("url", "https://img.shopapp.example/$folder/$id/$name")
            addProperty("created_at", state.now())
        }.also { state.uploads[id] = it }
    }

    /** POST article/images (multipart, the part "file" with its file name): the user's image, kept with the address it is served at. */
    private fun upload(call: ApiCall, user: UserRecord): MockResponse {
        val name = Regex("filename=\"([^\"]+)\"").find(call.body)?.groupValues?.get(1) ?: return Reply.error(400, "file is required", "BAD_REQUEST")
        val image = keepImage(user, name, "articles")
        val id = image.str("_id")
        return Reply.ok(JsonObject().apply { addProperty("id", id); add("url", image.get("url")) })
    }

    /**
     * GET /pre-signed-url?fileName&contentType: an address on this server where the app PUTs the file
     * once (signedUrl), and the address the image is served at afterwards (url).
     */
    private fun signedUpload(call: ApiCall, user: UserRecord): MockResponse {
        val name = call.query["fileName"]?.takeIf { it.isNotBlank() } ?: return Reply.error(400, "fileName is required", "BAD_REQUEST")
        val image = keepImage(user, name, "uploads")
        val id = image.str("_id")
        return Reply.ok(JsonObject().apply {
            addProperty("signedUrl", "https://${call.headers["Host"]}/api.shopapp.example/uploads/$id")
            addProperty("key", id)
            add("url", image.get("url"))
        })
    }

    /**
     * POST /articles (article_title, article_content, article_excerpt, article_categories, article_tags,
     * article_image: an upload of the user's) or POST /videos (video_title, video_url of YouTube,
     * video_content, video_categories, video_tags): the post joins the user's journal as pending or
     * draft, shaped as ArticlePojo or VideoJournalPojo read it.
     */
    /** A news feed item of [type] ("article", "video", ...) that [ownerId] posted at [at], holding [body]. */
    private fun feedItem(id: String, ownerId: String, type: String, at: String, body: JsonObject) = JsonObject().apply {
        addProperty("_id", id)
        addProperty("object_id", "o-$id")
        addProperty("object_type", type)
        addProperty("owner_id", ownerId)
        addProperty("actor_id", ownerId)
        addProperty("created_at", at)
        if (type == "video") addProperty("video_type", "long")
        add(type, body)
    }

    private fun createPost(call: ApiCall, user: UserRecord, type: String): MockResponse {
        val body = call.json ?: return Reply.error(400, "body is required", "BAD_REQUEST")
        fun bad(message: String) = Reply.error(400, message, "BAD_REQUEST")
        val title = body.str("${type}_title")?.trim()
        val status = body.str("${type}_status")
        if (title.isNullOrEmpty()) return bad("${type}_title is required")
        if (status !in setOf("pending", "draft")) return bad("${type}_status must be pending or draft")
        val category = terms("${type}_category").firstOrNull { it.str("term_id") == body.str("${type}_categories") } ?: return bad("${type}_categories is unknown")
        val tags = body.str("${type}_tags").orEmpty().split(',').filter { it.isNotBlank() }.map { id ->
            terms("tag").firstOrNull { (if (type == "video") it.str("my_sql_id") else it.str("term_id")) == id.trim() } ?: return bad("tag $id is unknown")
        }
        val post = JsonObject()
        if (type == "article") {
            val content = body.str("article_content")
            val image = state.uploads[body.str("article_image") ?: ""]?.takeIf { it.str("user_id") == user.id } ?: return bad("article_image is required")
            if (content.isNullOrBlank()) return bad("article_content is required")
            post.addProperty("post_content", content)
            post.addProperty("post_excerpt", body.str("article_excerpt"))
            post.add("image_s3", image.get("url"))
        } else {
            val youtube = Regex("(?:v=|youtu\\.be/|embed/)([\\w-]{11})").find(body.str("video_url") ?: "")?.groupValues?.get(1)
                ?: return Reply.error(400, "The video is not a YouTube link", "INVALID_YOUTUBE_URL_OR_ID")
            post.addProperty("post_content", body.str("video_content"))
            post.add("video_url", JsonObject().apply { addProperty("value", youtube) })
        }
        val id = state.newId("nf-$type")
        val at = state.now()
        post.apply {
            addProperty("ID", 1 + (state.newsfeeds.values.mapNotNull { it.getAsJsonObject(it.str("object_type"))?.get("ID")?.asInt }.maxOrNull() ?: 9000))
            addProperty("_id", "$type-$id")
            addProperty("post_title", title)
            addProperty("post_status", status)
            addProperty("post_modified_gmt", at)
            addProperty("newsfeed_id", id)
            addProperty("object_type", type)
            addProperty("main_category", category.str("name"))
            add("category", JsonArray().apply { add(JsonObject().apply { add("id", category.get("term_id")); add("name", category.get("name")) }) })
            add("tags", JsonArray().apply { tags.forEach { add(it) } })
            add("author_detail", JsonObject().apply { add("name", user.profile.get("name")) })
        }
        state.newsfeeds[id] = feedItem(id, user.id, type, at, post).apply { addProperty("status", status) }
        return Reply.json(200, JsonObject().apply { addProperty("success", true) })
    }

    /** POST /votes/{vote}/options/{option}/answer: one answer per user, while the poll is open. */
    private fun answer(voteId: String, optionId: String, user: UserRecord): MockResponse {
        val item = state.newsfeeds.values.firstOrNull { it.getAsJsonObject("vote")?.str("_id") == voteId } ?: return Reply.notFound("Vote")
        val vote = item.getAsJsonObject("vote")
        if (vote.getAsJsonArray("options").none { it.asJsonObject.str("_id") == optionId }) return Reply.notFound("Option")
        if (vote.str("end_date")!! < state.now()) return Reply.error(400, "The polling has ended", "POLL_ENDED")
        val answers = item.getAsJsonObject("answers")
        if (answers.has(user.id)) return Reply.error(400, "You have already voted", "ALREADY_VOTED")
        answers.addProperty(user.id, optionId)
        return Reply.json(200, JsonObject().apply { add("data", voteView(item, user)) })
    }

    /** The poll with its counts and the viewer's own answer. */
    private fun voteView(item: JsonObject, viewer: UserRecord?): JsonObject = item.getAsJsonObject("vote").deepCopy().apply {
        val answers = item.getAsJsonObject("answers").entrySet().map { it.key to it.value.asString }
        addProperty("total_answers", answers.size)
        for (o in getAsJsonArray("options")) o.asJsonObject.addProperty("total_answers", answers.count { it.second == o.asJsonObject.str("_id") })
        val mine = answers.firstOrNull { it.first == viewer?.id }?.second
        addProperty("voted", mine != null)
        if (mine != null) add("my_vote", JsonObject().apply { addProperty("vote_option_id", mine) })
    }

    /** A feed item as NewsFeedPojo reads it, with its likes, the viewer's like and bookmark and the live counts. */
    private fun view(item: JsonObject, viewer: UserRecord?): JsonObject = item.deepCopy().apply {
        for (k in listOf("liked_by", "bookmarked_by", "reports", "comments", "answers")) remove(k)
        if (item.has("answers")) {
            add("vote", voteView(item, viewer))
            state.users[item.str("actor_id")]?.let { add("actor", publicUser(it, viewer)) }
        }
        val likes = arr(item, "liked_by").size()
        addProperty("total_likes", likes)
        addProperty("total_comments", comments(item).size())
        addProperty("has_liked", has(item, "liked_by", viewer))
        add("likes", JsonArray().apply { arr(item, "liked_by").mapNotNull { state.users[it.asString] }.forEach { add(likeView(item, it, viewer)) } })
        addProperty("has_bookmarked", has(item, "bookmarked_by", viewer))
        addProperty("is_report", arr(item, "reports").any { it.asJsonObject.str("user_id") == viewer?.id })
        state.users[item.str("owner_id")]?.let { add("owner", publicUser(it, viewer)) }
        getAsJsonObject("article")?.apply {
            addProperty("like_count", likes)
            addProperty("comment_count", comments(item).size())
        }
    }

    /** A like as NewNewsFeedLikePojo reads it: the liker and the feed item's id. */
    private fun likeView(item: JsonObject, liker: UserRecord, viewer: UserRecord?) = JsonObject().apply {
        addProperty("_id", "${item.str("_id")}-${liker.id}")
        addProperty("newsfeed_id", item.str("_id"))
        add("user", publicUser(liker, viewer))
        addProperty("has_liked", true)
    }

    /** POST newsfeed/{id}/likes toggles the user's like; the answer says whether it now stands. */
    private fun like(item: JsonObject, user: UserRecord): MockResponse {
        val liked = arr(item, "liked_by")
        val had = liked.remove(com.google.gson.JsonPrimitive(user.id))
        if (!had) liked.add(user.id)
        return Reply.ok(JsonObject().apply {
            addProperty("_id", "${item.str("_id")}-${user.id}")
            addProperty("newsfeed_id", item.str("_id"))
            add("user", publicUser(user, user))
            addProperty("has_liked", !had)
            addProperty("created_at", state.now())
        })
    }

    /** POST newsfeed/{id}/bookmarks toggles the bookmark; has_bookmarked is text, as BookMarkPojo reads it. */
    private fun bookmark(item: JsonObject, user: UserRecord): MockResponse {
        val marked = arr(item, "bookmarked_by")
        val had = marked.remove(com.google.gson.JsonPrimitive(user.id))
        if (!had) marked.add(user.id)
        return Reply.ok(JsonObject().apply {
            addProperty("newsfeed_id", item.str("_id"))
            addProperty("has_bookmarked", (!had).toString())
        })
    }

    /** POST newsfeed/{id}/reports (form field type): one report per user; a second one is refused. */
    private fun report(call: ApiCall, item: JsonObject, user: UserRecord): MockResponse {
        val type = call.param("type")?.trim()
        if (type.isNullOrEmpty()) return Reply.error(400, "type is required", "BAD_REQUEST")
        val reports = arr(item, "reports")
        if (reports.any { it.asJsonObject.str("user_id") == user.id }) {
            return Reply.error(400, "You have already reported this content", "ALREADY_REPORTED")
        }
        val entry = JsonObject().apply {
            addProperty("_id", state.newId("r"))
            addProperty("newsfeed_id", item.str("_id"))
            addProperty("user_id", user.id)
            addProperty("type", type)
            addProperty("created_at", state.now())
        }
        reports.add(entry)
        return Reply.ok(entry.deepCopy())
    }

    /** A comment (content from the JSON or form body) under [parent] or at the top: empty content is refused. */
    private fun comment(call: ApiCall, item: JsonObject, user: UserRecord, parent: String?): MockResponse {
        val content = call.param("content")?.trim()
        if (content.isNullOrEmpty()) return Reply.error(400, "content is required", "BAD_REQUEST")
        val entry = JsonObject().apply {
            addProperty("_id", state.newId("c"))
            addProperty("newsfeed_id", item.str("_id"))
            addProperty("user_id", user.id)
            addProperty("content", content)
            parent?.takeIf { it.isNotBlank() && it != "0" }?.let { addProperty("parent_id", it) }
            addProperty("created_at", state.now())
        }
        comments(item).add(entry)
        return Reply.ok(commentView(entry, user))
    }

    /** DELETE comments/{id} (and comments/{id}/reply): the user's own comment leaves its item, with the replies under it. */
    private fun deleteComment(id: String, user: UserRecord): MockResponse {
        val items = state.newsfeeds.values + state.collections.values.mapNotNull { it.getAsJsonObject("post") }
        val list = items.map { comments(it) }.firstOrNull { l -> l.any { it.asJsonObject.str("_id") == id } } ?: return Reply.notFound("Comment")
        val c = list.map { it.asJsonObject }.first { it.str("_id") == id }
        if (c.str("user_id") != user.id) return Reply.error(403, "You can only delete your own comment", "FORBIDDEN")
        list.filter { it.asJsonObject.str("_id") == id || it.asJsonObject.str("parent_id") == id }.forEach { list.remove(it) }
        return Reply.ok(commentView(c, user))
    }

    /**
     * A comment as CommentPojo reads it: its writer's "name" is the first name, beside "lastname" (the app joins the two).
     * The thread's comment id stays out (the model reads parent_id as a number); a comment of [item] holds its replies.
     */
    private fun commentView(c: JsonObject, viewer: UserRecord?, item: JsonObject? = null): JsonObject = c.deepCopy().apply {
        remove("parent_id")
        val replies = item?.let { comments(it).map { r -> r.asJsonObject }.filter { r -> r.str("parent_id") == c.str("_id") } }.orEmpty()
        add("replies", JsonArray().apply { replies.forEach { add(commentView(it, viewer)) } })
        addProperty("object_type", "newsfeed")
        addProperty("updated_at", str("created_at"))
        addProperty("total_likes", 0)
        addProperty("total_replies", replies.size)
        state.users[c.str("user_id")]?.let { add("user", publicUser(it, viewer).apply { addProperty("name", it.profile.str("first_name")) }) }
    }

    private fun publicUser(u: UserRecord, viewer: UserRecord?): JsonObject {
        val p = u.profile
        return JsonObject().apply {
            for (k in listOf("_id", "id", "user_name", "username", "name", "first_name", "last_name", "image", "user_level", "bio")) {
                p.get(k)?.let { add(k, it.deepCopy()) }
            }
            addProperty("firstname", p.str("first_name"))
            addProperty("lastname", p.str("last_name"))
            addProperty("is_expert_reviewer", p.get("is_expert_reviewer")?.asBoolean ?: false)
            addProperty("follower_count", state.follows.count { u.id in it.value })
            addProperty("followee_count", state.follows[u.id].orEmpty().size)
            addProperty("is_follow", viewer != null && u.id in state.follows[viewer.id].orEmpty())
            addProperty("has_relation", state.relation(viewer, u))
        }
    }

    /** The community's seed: two beauty experts (one featured); a beauty writer's articles and the demo user's article; categories and tags. */
    private fun seed() {
        var n = 0
        fun term(taxonomy: String, name: String, parent: String? = null) = state.terms.add(JsonObject().apply {
            n++
            addProperty("term_id", "${100 + n}")
            addProperty("my_sql_id", 500 + n)
            addProperty("name", name)
            addProperty("taxonomy", taxonomy)
            parent?.let { addProperty("parent", it) }
        })
        for ((parent, subs) in listOf("Skincare" to listOf("Serums", "Sun care"), "Makeup" to listOf("Lips", "Tips &amp; Hacks"))) subs.forEach { term("article_category", it, parent) }
        listOf("Tutorial", "Review", "Get ready with me").forEach { term("video_category", it) }
        listOf("vitamin c", "niacinamide", "sunscreen", "lipstick").forEach { term("tag", it) }
        for ((name, role) in listOf("drmaya" to "dermatologist", "riomua" to "makeup_artist")) {
            state.users.values.firstOrNull { it.profile.str("user_name") == name }?.profile?.apply {
                addProperty("is_expert_reviewer", true)
                addProperty("expert_role", role)
                addProperty("is_featured_expert_user", role == "dermatologist")
            }
        }
        val writer = state.users.values.firstOrNull { it.profile.str("user_name") == "liawrites" } ?: return
        val demo = state.users.values.firstOrNull { it.profile.str("user_name") == "demo" }
        fun post(id: String, owner: UserRecord?, type: String, at: String, body: JsonObject) {
            if (owner == null) return
            state.newsfeeds[id] = feedItem(id, owner.id, type, at, body).apply { addProperty("post_date", at) }
        }
        fun article(title: String, slug: String, category: String) = JsonObject().apply {
            addProperty("_id", "art-$slug")
            addProperty("post_title", title)
            addProperty("post_name", slug)
            addProperty("slug", slug)
            addProperty("image_s3", "https://img.shopapp.example/articles/$slug.jpg")
            add("category", JsonArray().apply { add(JsonObject().apply { addProperty("name", category) }) })
        }
        post("nf-article-1", writer, "article", "2026-12-10T08:00:00.000Z", article("Five steps to a calm skin barrier", "calm-skin-barrier", "Skincare"))
        post("nf-article-2", writer, "article", "2026-12-12T09:30:00.000Z", article("How to pick a sunscreen you will wear", "pick-a-sunscreen", "Sun care"))
        post("nf-article-3", demo, "article", "2026-12-08T10:00:00.000Z", article("My week with a vitamin C serum", "vitamin-c-week", "Skincare"))
        // an approved (published) video, as a posted one reads once the shop approves it
        post("nf-video-1", writer, "video", "2026-12-11T08:00:00.000Z", JsonObject().apply {
            addProperty("ID", 9001); addProperty("_id", "video-nf-video-1"); addProperty("newsfeed_id", "nf-video-1"); addProperty("object_type", "video")
            addProperty("post_title", "SPF: how much is enough"); addProperty("post_status", "publish"); addProperty("main_category", "Tutorial")
            addProperty("post_content", "A quick guide to the two-finger rule."); add("video_url", JsonObject().apply { addProperty("value", "aqz-KE-bpKQ") })
            add("author_detail", JsonObject().apply { add("name", writer.profile.get("name")) })
        })
        // the shop's horoscope of the season, as Home reads it (HoroscopePojo)
        state.newsfeeds["nf-horoscope-1"] = feedItem("nf-horoscope-1", "shop", "horoscope", "2026-12-14T07:00:00.000Z", JsonObject().apply {
            addProperty("_id", "hs-sagitarius"); addProperty("summary", "A bold week: try the colour you keep saving for later.")
            addProperty("content", "Your skin loves a slow routine this week: double cleanse and sleep early.")
            add("types", JsonObject().apply { addProperty("name", "Sagitarius"); addProperty("start_date", "2026-11-22"); addProperty("end_date", "2026-12-21") })
        }).apply { addProperty("post_date", "2026-12-14T07:00:00.000Z") }
    }
}
