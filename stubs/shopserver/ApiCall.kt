package shopserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import okhttp3.Headers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * One request as the routes see it. With the setting soco.api.url the app sends
 * `<setting><original-host>/<path>`, so the first path segment names the host when it holds a dot;
 * paths the app's interfaces write with a leading slash replace the whole base path and arrive
 * without a host.
 */
class ApiCall(
    val method: String,
    val host: String?,
    /** The path after the host, without empty segments, e.g. ["v3", "campaigns", "new-arrival"]. */
    val segments: List<String>,
    val query: Map<String, String>,
    val headers: Headers,
    val body: String,
    private val contentType: String?
) {
    val path: String get() = segments.joinToString("/")

    /** The Authorization header without its "Bearer " prefix; null when absent or blank. */
    val token: String?
        get() {
            val raw = headers["Authorization"]?.trim() ?: return null
            val bare = if (raw.startsWith("Bearer", ignoreCase = true)) raw.substring(6).trim() else raw
            return bare.ifEmpty { null }
        }

    val json: JsonObject? by lazy {
        if (body.isBlank()) null else try {
            val parsed = JsonParser.parseString(body)
            if (parsed.isJsonObject) parsed.asJsonObject else null
        } catch (e: Exception) {
            null
        }
    }

    val form: Map<String, String> by lazy {
        if (contentType?.contains("x-www-form-urlencoded", ignoreCase = true) != true) emptyMap()
        else body.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val key = pair.substringBefore('=')
            val value = if (pair.contains('=')) pair.substringAfter('=') else ""
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }

    /** A value from the form body, then the JSON body, then the query. */
    fun param(name: String): String? =
        form[name] ?: json?.get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: query[name]

    companion object {
        fun from(request: RecordedRequest): ApiCall {
            val url = request.requestUrl
            val all = url?.pathSegments?.filter { it.isNotEmpty() } ?: emptyList()
            val host = all.firstOrNull()?.takeIf { it.contains('.') }
            val segments = if (host != null) all.drop(1) else all
            val query = LinkedHashMap<String, String>()
            if (url != null) {
                for (name in url.queryParameterNames) {
                    query[name] = url.queryParameter(name) ?: ""
                }
            }
            return ApiCall(
                method = request.method ?: "GET",
                host = host,
                segments = segments,
                query = query,
                headers = request.headers,
                body = request.body.readUtf8(),
                contentType = request.getHeader("Content-Type")
            )
        }
    }
}

/** The answers, shaped as the app's envelopes (OnlyData, OnlyDataMeta, OnlyDataList, OnlyDataListMeta) read them. */
object Reply {

    private val gson = Gson()

    private fun meta(code: Int, message: String): JsonObject = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
    }

    fun json(status: Int, body: JsonObject): MockResponse = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(body))

    /** One object (or value): data, success and meta.code together serve every envelope that reads an object. */
    fun ok(data: JsonElement?): MockResponse = json(200, JsonObject().apply {
        add("data", data ?: JsonNull.INSTANCE)
        addProperty("success", true)
        add("meta", meta(200, "OK"))
    })

    /** A list page; total is the count before paging. */
    fun list(items: List<JsonElement>, total: Int = items.size): MockResponse = json(200, JsonObject().apply {
        add("data", JsonArray().apply { items.forEach { add(it) } })
        addProperty("success", true)
        addProperty("count", total)
        add("meta", meta(200, "OK"))
        add("pagination", JsonObject().apply { addProperty("total", total) })
    })

    /**
     * An error as BaseApplication.handleError reads it ({"data":{"message","statusCode","errorCode"}}),
     * with message and errorCode also at the top, where the login screen looks for them.
     */
    fun error(status: Int, message: String, errorCode: String? = null): MockResponse = json(status, JsonObject().apply {
        add("data", JsonObject().apply {
            addProperty("message", message)
            addProperty("statusCode", status)
            if (errorCode != null) addProperty("errorCode", errorCode)
        })
        addProperty("success", false)
        addProperty("message", message)
        if (errorCode != null) addProperty("errorCode", errorCode)
        add("meta", meta(status, message))
    })

    fun unauthorized(): MockResponse = error(401, "Unauthorized", "UNAUTHORIZED")

    fun notFound(what: String): MockResponse = error(404, "$what not found", "NOT_FOUND")

    /** The plain empty envelope for paths the stand-in does not rebuild. */
    fun empty(): MockResponse = MockResponse()
        .setResponseCode(200)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody("{\"data\":[],\"meta\":{\"code\":200}}")
}
